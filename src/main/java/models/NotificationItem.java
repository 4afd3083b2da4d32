/*
 * Holds one notifications row as strings, plus the unread flag, which chooses the query's filter.
 */
package models;

// a row of the notifications table; unread is only set on the template of a query
public class NotificationItem {
    public String id;
    public String title;
    public String body;
    public String download;
    public String read;
    public String date;
    public boolean unread;
}
