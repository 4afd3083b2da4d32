// Stand-in for material's Snackbar: a bottom bar with a message and an optional action.
package com.google.android.material.snackbar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class Snackbar extends BaseTransientBottomBar {
    // the two content style attributes; when the theme gives both, the mtrl content layout is used
    public static final int[] t = {android.R.attr.buttonStyle, android.R.attr.textViewStyle};
    // has an action
    public boolean s;

    /**
     * contentViewCallback is ignored here, while material's Snackbar passes it on to animate its
     * content.
     */
    public Snackbar(Context context, ViewGroup parent, View content, SnackbarContentLayout contentViewCallback) {
        super(context, parent, content);
    }
}
