// Stand-in for androidx's obfuscated DividerItemDecoration (l_2): the drawable drawn between rows.
package androidx.recyclerview.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

public class l_2 {
    public Drawable drawable;

    public l_2(Context context) {
        TypedArray attributes = context.obtainStyledAttributes(new int[] {android.R.attr.listDivider});
        drawable = attributes.getDrawable(0);
        attributes.recycle();
    }

    public void g(Drawable drawable) { this.drawable = drawable; }
}
