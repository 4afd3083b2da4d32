// Stand-in for material's FloatingActionButton: a plain button with a word on it.
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * This stub is a plain Button, unlike material's FloatingActionButton, which is an ImageButton.
 */
public class FloatingActionButton extends Button {
    public FloatingActionButton(Context context, AttributeSet attrs) { super(context, attrs); }
}
