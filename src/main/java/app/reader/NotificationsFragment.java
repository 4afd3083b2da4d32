/*
 * Lists notifications from the local database in a RecyclerView and tells the host activity which
 * screen title to show. C requires the host to implement OnNotificationListener, and O runs the
 * query and builds the adapter. K later uses both the listener and that adapter, so C and O must
 * both run before K.
 */
package app.reader;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.n_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.l_2;

import com.eman.stone.Controller;
import com.eman.stone.R;

import java.util.ArrayList;

import adapters.NotificationAdapter;
import models.NotificationItem;
import data.NovelDatabase;

// notifications list fragment ("الإشعارات"), loads rows from
// the local database.
public class NotificationsFragment extends n_2
{
    public OnNotificationListener listener;

    public ArrayList<NotificationItem> notifications;
    public NotificationAdapter notificationAdapter;
    public RecyclerView notificationList;

    // implemented by the host activity; show given screen title
    public interface OnNotificationListener
    {
        void onTitleChanged(String title);
    }

    @Override
    public final void C(Context c)
    {
        super.C(c);
        // The host must implement the listener, because K calls it without a null check.
        if (!(c instanceof OnNotificationListener)) {
            throw new RuntimeException(c.toString()+" must implement OnFragPartListener");
        }
        listener=(OnNotificationListener)c;
    }

    @Override
    public final void D(Bundle savedInstanceState)
    {
        super.D(savedInstanceState);
        Bundle bundle=this.l;
        if (bundle!=null) {
            String param1=bundle.getString("param1");
            String param2=this.l.getString("param2");
        }
    }

    @Override
    public final View E(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_notifications, container, false);
    }

    @Override
    public final void J()
    {
        J = true;
    }

    @Override
    public final void K()
    {
        J= true;
        // This needs C and O to have run, since listener and notificationAdapter are both used
        // here without checks.
        listener.onTitleChanged("الإشعارات");
        this.notificationAdapter.c();
    }

    @Override
    public final void O(View view)
    {
        this.notificationList=view.findViewById(R.id.rvNotfications);
        // Only the unread flag is set on the template; NovelDatabase.notificationQuery builds the
        // SQL from it.
        NotificationItem template=new NotificationItem();
        template.unread=true;

        NovelDatabase database=Controller.database;
        ArrayList<NotificationItem> items=new ArrayList<>();
        // The cursor is stored on the shared database object, so each query made through that
        // object replaces it. It is closed right after the loop.
        database.cursor=database.getReadableDatabase().rawQuery(NovelDatabase.notificationQuery(template),null);
        // When the result is empty, moveToFirst returns false, so the list and adapter start empty
        // rather than failing.
        if (database.cursor.moveToFirst()) {
            do {
                NotificationItem item=new NotificationItem();
                // Prefixing with an empty string turns a null column value into the text null for
                // id, read and date. Title, body and download stay null.
                item.id=""+database.cursor.getString(database.cursor.getColumnIndex("pk_i_id"));
                item.title=database.cursor.getString(database.cursor.getColumnIndex("title"));
                item.body=database.cursor.getString(database.cursor.getColumnIndex("body"));
                item.download=database.cursor.getString(database.cursor.getColumnIndex("download"));
                item.read=""+database.cursor.getString(database.cursor.getColumnIndex("read"));
                item.date=""+database.cursor.getString(database.cursor.getColumnIndex("mydate"));
                items.add(item);
            } while (database.cursor.moveToNext());
        }
        database.cursor.close();

        this.notifications=items;
        this.notificationAdapter = new NotificationAdapter(items);
        // Clicks are handled by a NotificationClickListener that is given this fragment.
        this.notificationAdapter.clickListener = new NotificationClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(LinearLayout.VERTICAL);
        this.notificationList.setLayoutManager(linearLayoutManager);
        l_2 dividerItemDecoration = new l_2(s());
        this.notificationList.g(dividerItemDecoration);
        this.notificationList.setAdapter(this.notificationAdapter);
    }
}
