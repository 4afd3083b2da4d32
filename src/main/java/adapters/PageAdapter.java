/*
 * Lists a part's pages as plain TextViews built in code, one per PageContent, each showing its
 * page text.
 */
package adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import models.PageContent;

// a row per page: its text
public class PageAdapter extends RecyclerView.Adapter {
    public final ArrayList<PageContent> pages;

    public PageAdapter(ArrayList<PageContent> pages) {
        this.pages = pages;
    }

    @Override
    public int getItemCount() {
        return pages.size();
    }

    @Override
    public View onCreateRow(ViewGroup parent) {
        TextView text = new TextView(parent.getContext());
        // With one argument, setTextSize takes scaled pixels (sp), so the size follows the user's
        // font setting; the padding on the next line is in raw pixels.
        text.setTextSize(20);
        text.setPadding(32, 32, 32, 32);
        return text;
    }

    @Override
    public void onBindRow(View row, int position) {
        ((TextView) row).setText(pages.get(position).text);
    }
}
