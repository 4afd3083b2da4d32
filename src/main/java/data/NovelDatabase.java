/*
 * Opens novel.db at version 1 and, on first open, creates its one table. Each row has an
 * auto-increment id, a title, a body, an optional download link, a read flag that defaults to 0,
 * and a date held as text. notificationQuery builds the list's SELECT from a template item.
 */
package data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import models.NotificationItem;

// the local database: the notifications the app has received
public class NovelDatabase extends SQLiteOpenHelper {
    public Cursor cursor;

    public NovelDatabase(Context context) {
        super(context, "novel.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE notifications (pk_i_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, body TEXT,"
                + " download TEXT, read INTEGER NOT NULL DEFAULT 0, mydate TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}

    // the SELECT for the template's rows, newest first; unread keeps the unread rows only
    public static String notificationQuery(NotificationItem template) {
        // mydate is sorted as text, so newest-first holds only while every date has the same
        // zero-padded year-month-day form. Example: with unread set, the query becomes SELECT *
        // FROM notifications WHERE read = 0 ORDER BY mydate DESC.
        return "SELECT * FROM notifications" + (template.unread ? " WHERE read = 0" : "") + " ORDER BY mydate DESC";
    }
}
