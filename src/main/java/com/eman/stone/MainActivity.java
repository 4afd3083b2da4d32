/*
 * Starts the reader. On first run it saves the app's one section as JSON under SH_SECTION, then
 * adds a PartFragment to the content view unless the activity is being restored. The options menu
 * has a single item, which swaps in a NotificationsFragment on the back stack. The fragments
 * report through the listener methods below, and each report becomes the action bar title. The
 * section title is remembered so that closing a part can bring it back.
 */
package com.eman.stone;

import android.app.FragmentManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.q_2;

import com.google.gson.Gson;

import app.reader.DetailsFragment;
import app.reader.NotificationsFragment;
import app.reader.PartFragment;
import models.Section;

// the start: the selected section's part list, the notifications in the options menu, and the
// fragments' titles in the action bar
public class MainActivity extends q_2 implements PartFragment.PartListener, DetailsFragment.OnFragPartListener,
        NotificationsFragment.OnNotificationListener {
    /**
     * Set by onSectionOpened; onDetailsDismissed puts the title back from it.
     */
    public String sectionTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The section is written only when the key is missing, so a section that is already saved
        // is never overwritten.
        if (Controller.readSetting("SH_SECTION").isEmpty()) {
            // the one section that the app ships
            Section section = new Section();
            section.id = "1";
            section.title = "قصص قصيرة";
            section.path = "novel";
            Controller.saveSetting(this, "SH_SECTION", new Gson().toJson(section));
        }
        // On re-creation the fragment manager restores the fragments itself, and adding another
        // here would stack a second list on top.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(android.R.id.content, new PartFragment()).commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add("الإشعارات");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any item opens the notifications, since the menu only ever has one.
        getFragmentManager().beginTransaction().replace(android.R.id.content, new NotificationsFragment())
                .addToBackStack(null).commit();
        return true;
    }

    @Override
    public void onBackPressed() {
        // back closes the part or the notifications before it leaves the app
        FragmentManager fragments = getFragmentManager();
        // This is checked before the pop, because after the pop the DetailsFragment is no longer
        // in framePart.
        boolean closesPart = fragments.findFragmentById(R.id.framePart) instanceof DetailsFragment;
        // popBackStackImmediate returns false only when the back stack is empty, and only then
        // does the activity handle back itself, which leaves the app.
        if (!fragments.popBackStackImmediate()) super.onBackPressed();
        else if (closesPart) onDetailsDismissed();
    }

    @Override
    public void onSectionOpened(String message) {
        sectionTitle = message;
        setTitle(message);
    }

    @Override
    public void onSectionClosed(String message) {
        setTitle(message);
    }

    @Override
    public void onDetailsDismissed() {
        setTitle(sectionTitle);
    }

    @Override
    public void onPartSelected(String message) {
        setTitle(message);
    }

    @Override
    public void onTitleChanged(String title) {
        setTitle(title);
    }
}
