/*
 * Runs the whole app under Robolectric the way a person would use it. Each test starts a
 * MainActivity and drives it with taps, menu clicks and back presses. It then checks the action
 * bar, the rows shown, the saved settings and the database. RecyclerView here keeps every row in
 * its rows LinearLayout, so the helpers read rows straight from there. Fragment transactions and
 * snackbar timeouts run on the main looper, so the helpers idle it after each step before
 * checking.
 */
package com.eman.stone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.DatabaseUtils;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.SnackbarContentLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.reader.DetailsFragment;

// What the app does, through the started app as a person uses it.
@RunWith(RobolectricTestRunner.class)
public class ReaderTest {
    static final String SECTION_TITLE = "قصص قصيرة";
    MainActivity activity;

    @Before
    public void start() {
        // setup() takes the activity through create, start and resume; the tests read the part
        // list straight away, so it is in place once this returns.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void startShowsTheShippedSectionsPartList() {
        LinearLayout parts = rows(R.id.rvPart);
        System.out.println("Action bar: " + title());
        for (int index = 0; index < parts.getChildCount(); index++) {
            System.out.println("Part: " + text(parts.getChildAt(index), R.id.tvPartTitle) + " | " + text(parts.getChildAt(index), R.id.tvPartDescription));
        }
        assertEquals(SECTION_TITLE, title());
        // The section the app ships with has three parts.
        assertEquals(3, parts.getChildCount());
        // Gson writes each field as "name":"value", so this finds the section's path in the saved
        // JSON.
        assertTrue(Controller.readSetting("SH_SECTION").contains("\"path\":\"novel\""));
    }

    @Test
    public void partListShowsEachPartInOrderAndOpensTheTappedOne() {
        LinearLayout parts = rows(R.id.rvPart);
        assertEquals("الجزء الأول: البئر", text(parts.getChildAt(0), R.id.tvPartTitle));
        assertEquals("تبدأ الحكاية عند بئر قديمة في طرف القرية.", text(parts.getChildAt(0), R.id.tvPartDescription));
        // part 3 has no desc.txt
        assertEquals("الجزء الثالث: العودة", text(parts.getChildAt(2), R.id.tvPartTitle));
        // A part with no description shows an empty string.
        assertEquals("", text(parts.getChildAt(2), R.id.tvPartDescription));
        openPart(1);
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.framePart) instanceof DetailsFragment);
        // Row index 1 is the second part, so the saved PART JSON carries number 2.
        assertTrue(Controller.readSetting("PART").contains("\"number\":\"2\""));
    }

    @Test
    public void readingShowsThePartsTextAndBackClosesIt() {
        RecyclerView page = openPart(1);
        // Child 0 of the page list is the first page's TextView.
        assertTrue(((TextView) page.rows.getChildAt(0)).getText().toString().startsWith("خرج سالم قبل الفجر"));
        assertEquals("الجزء الثاني: الطريق", title());
        activity.onBackPressed();
        idle();
        // Back pops the DetailsFragment, so its page list is gone and the title returns to the
        // section's.
        assertNull(activity.findViewById(R.id.rvPages));
        assertEquals(SECTION_TITLE, title());
    }

    @Test
    public void bookmarkShowsTheSnackbarAndTheBookmarkedPartResumesThere() {
        RecyclerView page = openPart(1);
        // Scrolls the page list down 200 pixels. The scroll listener adds that to savedScrollY,
        // which the bookmark below saves as SCROLL_Y.
        page.b0(0, 200, false);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The child count before any snackbar, so the bar's view lands at this index.
        int children = content.getChildCount();
        View save = activity.findViewById(R.id.llContainerSave);
        save.performClick();
        View first = content.getChildAt(children);
        // a second bookmark while the first shows takes its place
        save.performClick();
        // Still only one extra child: the first bar left before the second was added, which is why
        // the view at that index changed.
        assertEquals(children + 1, content.getChildCount());
        assertNotSame(first, content.getChildAt(children));
        SnackbarContentLayout bar = (SnackbarContentLayout) ((ViewGroup) content.getChildAt(children)).getChildAt(0);
        assertEquals("تم إضافة شارة مرجعية", bar.getMessageView().getText().toString());
        // The bookmark saves the number of the open part, 2, under this key.
        assertEquals("2", Controller.readSetting("LAST_READ_SECTION1"));
        assertEquals("200", Controller.readSetting("SCROLL_Y"));
        // 2750 ms is the timeout the snackbar manager gives a duration of 0; once it passes, the
        // bar's view is removed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2750));
        assertEquals(children, content.getChildCount());

        activity.onBackPressed();
        idle();
        // Reopening the bookmarked part resumes at the saved 200 pixels, while a different part
        // starts at the top.
        assertEquals(200, openPart(1).getScrollY());
        activity.onBackPressed();
        idle();
        assertEquals(0, openPart(0).getScrollY());
    }

    @Test
    public void shareSendsTheStoreLink() {
        openPart(0);
        activity.findViewById(R.id.llContainerShare).performClick();
        // getNextStartedActivity returns the oldest recorded intent and removes it, so a later
        // call gives the next one, or null.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("text/plain", intent.getType());
        assertEquals("https://play.google.com/store/apps/details?id=com.eman.stone", intent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void notificationsListTheUnreadNewestFirstAndATapMarksItReadAndOpensItsLink() {
        // Two rows are unread with different dates, and one is read with the newest date. The list
        // must leave out the read row and show the later unread one first.
        Controller.database.getWritableDatabase().execSQL("INSERT INTO notifications (title, body, download, read, mydate) VALUES"
                + " ('قديم', 'أ', NULL, 0, '2026-12-01 09:00'), ('جديد', 'ب', 'https://example.com/part4.pdf', 0, '2026-12-10 09:00'),"
                + " ('مقروء', 'ج', NULL, 1, '2026-12-12 09:00')");
        LinearLayout rows = openNotifications();
        assertEquals("الإشعارات", title());
        assertEquals(2, rows.getChildCount());
        // The fragment closes the shared cursor once it has read the rows.
        assertTrue(Controller.database.cursor.isClosed());
        assertEquals("جديد", text(rows.getChildAt(0), R.id.tvNotificationTitle));
        assertEquals("قديم", text(rows.getChildAt(1), R.id.tvNotificationTitle));
        // Tapping the first row marks it read in the table and starts a VIEW intent on its link.
        rows.getChildAt(0).performClick();
        assertEquals(1, DatabaseUtils.longForQuery(Controller.database.getReadableDatabase(),
                "SELECT read FROM notifications WHERE title = ?", new String[] {"جديد"}));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.com/part4.pdf", intent.getDataString());
        // a row without a link opens nothing
        rows.getChildAt(1).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void notificationsOpenOnAnEmptyListWhenThereAreNone() {
        // With an empty table, the list opens with no rows.
        assertEquals(0, openNotifications().getChildCount());
    }

    @Test
    public void themeModePaintsTheFrameInItsColours() {
        // THEME_MODE is not set yet, so the day colours apply: a white frame with black text.
        assertEquals(Color.WHITE, ((ColorDrawable) activity.findViewById(R.id.framePart).getBackground()).getColor());
        assertEquals(Color.BLACK, ((TextView) rows(R.id.rvPart).getChildAt(0).findViewById(R.id.tvPartTitle)).getCurrentTextColor());
        // Night is saved before the part opens, so the new DetailsFragment's frame paints black
        // with white text.
        Controller.saveSetting(activity, "THEME_MODE", "night");
        RecyclerView page = openPart(0);
        assertEquals(Color.BLACK, ((ColorDrawable) activity.findViewById(R.id.frameDet).getBackground()).getColor());
        assertEquals(Color.WHITE, ((TextView) page.rows.getChildAt(0)).getCurrentTextColor());
    }

    /**
     * Taps the part row at index, idles so the transaction runs, and returns the page list of the
     * DetailsFragment now shown.
     */
    RecyclerView openPart(int index) {
        rows(R.id.rvPart).getChildAt(index).performClick();
        idle();
        return activity.findViewById(R.id.rvPages);
    }

    LinearLayout openNotifications() {
        // Menu item 0 is the only item, the notifications.
        shadowOf(activity).clickMenuItem(0);
        idle();
        return rows(R.id.rvNotfications);
    }

    LinearLayout rows(int id) {
        return ((RecyclerView) activity.findViewById(id)).rows;
    }

    String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    String title() {
        return activity.getActionBar().getTitle().toString();
    }

    /**
     * Runs the main-looper tasks that are due now, without moving the clock forward.
     */
    void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
