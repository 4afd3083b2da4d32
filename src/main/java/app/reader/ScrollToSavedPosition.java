package app.reader;

import com.eman.stone.Controller;

// restore last scroll position within the page list
// after layout, from the "SCROLL_Y" store-key.
public final class ScrollToSavedPosition implements Runnable {
    public final DetailsFragment fragment;

    public ScrollToSavedPosition(final DetailsFragment detailsFragment) {
        this.fragment = detailsFragment;
    }

    @Override
    public final void run() {
        // read saved offset ("SCROLL_Y"), default to 0 if absent, then scroll
        final String scrollY=Controller.readSetting("SCROLL_Y");
        // An empty SCROLL_Y means 0. Any other value must be a decimal integer, or parseInt throws
        // NumberFormatException.
        this.fragment.pageList.b0(0, Integer.parseInt(scrollY.isEmpty()?"0":scrollY), false);
    }
}
