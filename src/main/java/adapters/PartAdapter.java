/*
 * Binds the part list to item_part rows: each entry is cast to NovelPart, and its title and
 * description go into the row's two text views. A tap on a row passes that part to clickListener.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eman.stone.R;

import java.util.ArrayList;

import app.reader.PartClickListener;
import models.NovelPart;

// a row per part: its title and description; a tap goes to clickListener
public class PartAdapter extends RecyclerView.Adapter {
    /**
     * Although declared as Object, every entry is cast to NovelPart when its row is bound, so any
     * other type throws ClassCastException at that point.
     */
    public final ArrayList<Object> parts;
    /**
     * The row's lambda reads this field only when the row is tapped, so it has to be set by then.
     */
    public PartClickListener clickListener;

    public PartAdapter(ArrayList<Object> parts) {
        this.parts = parts;
    }

    @Override
    public int getItemCount() {
        return parts.size();
    }

    @Override
    public View onCreateRow(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_part, parent, false);
    }

    @Override
    public void onBindRow(View row, int position) {
        NovelPart part = (NovelPart) parts.get(position);
        ((TextView) row.findViewById(R.id.tvPartTitle)).setText(part.title);
        ((TextView) row.findViewById(R.id.tvPartDescription)).setText(part.description);
        row.setOnClickListener(view -> clickListener.onClick(part));
    }
}
