/*
 * Opens a tapped part. The part is saved as JSON under the PART setting, then a new
 * DetailsFragment is added over framePart and put on the back stack, so back removes it and the
 * list shows again.
 */
package app.reader;

import com.eman.stone.Controller;
import com.eman.stone.R;

import models.NovelPart;

// open the tapped part: save it under "PART" and show its DetailsFragment over the list.
public final class PartClickListener {
    public final PartFragment fragment;

    public PartClickListener(final PartFragment partFragment) {
        this.fragment = partFragment;
    }

    public final void onClick(final NovelPart part) {
        Controller.saveSetting(this.fragment.s(), "PART", this.fragment.gson.toJson(part));
        this.fragment.detailsFragment = new DetailsFragment();
        this.fragment.getFragmentManager().beginTransaction()
                .add(R.id.framePart, this.fragment.detailsFragment).addToBackStack(null).commit();
    }
}
