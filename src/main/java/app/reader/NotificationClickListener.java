/*
 * Runs when a notification row is tapped. It writes read = 1 for the row's pk_i_id and sets the
 * item's in-memory read field to match. It then rebinds the fragment's list and, when the item has
 * a download link, starts a view activity on it.
 */
package app.reader;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.eman.stone.Controller;

import models.NotificationItem;

// mark the tapped notification read, then open its download link when it has one.
public final class NotificationClickListener {
    public final NotificationsFragment fragment;

    public NotificationClickListener(final NotificationsFragment notificationsFragment) {
        this.fragment = notificationsFragment;
    }

    public final void onClick(final NotificationItem item) {
        final ContentValues values = new ContentValues();
        values.put("read", 1);
        Controller.database.getWritableDatabase().update("notifications", values, "pk_i_id = ?", new String[] {item.id});
        item.read = "1";
        // Rebinds every row of the notification list from the adapter's list.
        this.fragment.notificationAdapter.c();
        // TextUtils.isEmpty is true for null as well as for "", so a notification stored with a
        // NULL download opens nothing.
        if (!TextUtils.isEmpty(item.download)) {
            this.fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.download)));
        }
    }
}
