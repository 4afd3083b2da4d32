// Stand-in for androidx's RecyclerView: a ScrollView holding its adapter's rows in a LinearLayout.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;

/**
 * This stub is a ScrollView that keeps a view for every row at once, unlike androidx's
 * RecyclerView, a ViewGroup that recycles off-screen rows.
 */
public class RecyclerView extends ScrollView {
    public final LinearLayout rows;
    public final ArrayList<OnScrollListener> scrollListeners = new ArrayList<>();

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new LinearLayout(context);
        addView(rows, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) { rows.setOrientation(layoutManager.orientation); }

    public void setAdapter(Adapter adapter) {
        adapter.recyclerView = this;
        adapter.c();
    }

    // adds the divider between rows
    public void g(l_2 divider) {
        rows.setDividerDrawable(divider.drawable);
        rows.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
    }

    public void h(OnScrollListener listener) { scrollListeners.add(listener); }

    // scrolls by dx, dy pixels
    public void b0(int dx, int dy, boolean smooth) { scrollBy(dx, dy); }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);
        for (OnScrollListener listener : scrollListeners) listener.onScrolled(this, x - oldX, y - oldY);
    }

    public abstract static class Adapter {
        public RecyclerView recyclerView;

        public abstract int getItemCount();

        public abstract View onCreateRow(ViewGroup parent);

        public abstract void onBindRow(View row, int position);

        // redraws the rows from the data, keeping the row views that are still needed
        public final void c() {
            if (recyclerView == null) return;
            LinearLayout rows = recyclerView.rows;
            int count = getItemCount();
            while (rows.getChildCount() > count) rows.removeViewAt(count);
            while (rows.getChildCount() < count) rows.addView(onCreateRow(rows));
            for (int position = 0; position < count; position++) onBindRow(rows.getChildAt(position), position);
        }
    }

    public abstract static class OnScrollListener {
        public abstract void onScrolled(RecyclerView recyclerView, int dx, int dy);
    }
}
