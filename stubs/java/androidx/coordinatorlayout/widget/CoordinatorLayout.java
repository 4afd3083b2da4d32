// Stand-in for androidx's CoordinatorLayout: a FrameLayout that a snackbar may sit in.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * This stub is a FrameLayout that runs no child behaviours, unlike androidx's CoordinatorLayout,
 * which is a ViewGroup that does.
 */
public class CoordinatorLayout extends FrameLayout {
    public CoordinatorLayout(Context context, AttributeSet attrs) { super(context, attrs); }
}
