/*
 * Binds the notification list to rows: each NotificationItem gets an inflated item_notification
 * row whose three text views take its title, body and date. Rows are built and rebound from the
 * same list object the adapter was given, so a change to that list shows only after the rows are
 * redrawn.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eman.stone.R;

import java.util.ArrayList;

import app.reader.NotificationClickListener;
import models.NotificationItem;

// a row per notification: its title, body and date; a tap goes to clickListener
public class NotificationAdapter extends RecyclerView.Adapter {
    public final ArrayList<NotificationItem> notifications;
    /**
     * The row's lambda reads this field when the row is tapped, not when it is bound, so it must
     * be set before the first tap.
     */
    public NotificationClickListener clickListener;

    public NotificationAdapter(ArrayList<NotificationItem> notifications) {
        this.notifications = notifications;
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    @Override
    public View onCreateRow(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification, parent, false);
    }

    @Override
    public void onBindRow(View row, int position) {
        // position must stay below getItemCount(), because it indexes notifications directly.
        NotificationItem item = notifications.get(position);
        ((TextView) row.findViewById(R.id.tvNotificationTitle)).setText(item.title);
        ((TextView) row.findViewById(R.id.tvNotificationBody)).setText(item.body);
        ((TextView) row.findViewById(R.id.tvNotificationDate)).setText(item.date);
        row.setOnClickListener(view -> clickListener.onClick(item));
    }
}
