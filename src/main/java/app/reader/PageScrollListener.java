/*
 * Adds each vertical scroll step to the DetailsFragment's savedScrollY, so the field keeps the
 * running offset; horizontal steps are ignored. For example, scrolling down 200 and then up 50
 * leaves 150.
 */
package app.reader;

import androidx.recyclerview.widget.RecyclerView;

// keep the fragment's savedScrollY at the page list's scroll offset.
public final class PageScrollListener extends RecyclerView.OnScrollListener {
    public final DetailsFragment fragment;

    public PageScrollListener(final DetailsFragment detailsFragment) {
        this.fragment = detailsFragment;
    }

    @Override
    public final void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
        this.fragment.savedScrollY += dy;
    }
}
