// Stand-in for androidx's LinearLayoutManager: the orientation of RecyclerView's rows, as LinearLayout's.
package androidx.recyclerview.widget;

/**
 * This stub holds only an orientation, unlike androidx's LinearLayoutManager, which takes a
 * Context and lays out the rows itself.
 */
public class LinearLayoutManager {
    public final int orientation;

    public LinearLayoutManager(int orientation) { this.orientation = orientation; }
}
