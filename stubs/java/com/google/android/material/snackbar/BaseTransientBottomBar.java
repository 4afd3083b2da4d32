// Stand-in for material's BaseTransientBottomBar: the bar's view, added to its parent when the
// snackbar manager (i) shows it and removed when the manager dismisses it.
package com.google.android.material.snackbar;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BaseTransientBottomBar {
    public final ViewGroup parent;
    // the bar's view; child 0 is the content layout
    public final FrameLayout c;
    // the duration: 0 long, -1 short, -2 until dismissed, else milliseconds
    public int e;
    public final c m = new c();

    public BaseTransientBottomBar(Context context, ViewGroup parent, View content) {
        this.parent = parent;
        c = new FrameLayout(context);
        c.addView(content);
        // the shown view keeps its bar alive, as the manager holds the callback weakly
        c.setTag(this);
    }

    public int g() { return e; }

    // the manager's callback: a() shows the bar, b(event) dismisses it
    public class c implements i.b_2 {
        @Override
        public void a() {
            // The view is added at once here, without the slide-in animation that material's bar
            // runs.
            parent.addView(BaseTransientBottomBar.this.c, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
            i.b().onShown(this);
        }

        @Override
        public void b(int event) {
            parent.removeView(BaseTransientBottomBar.this.c);
            i.b().onDismissed(this);
        }
    }
}
