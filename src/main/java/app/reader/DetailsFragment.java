/*
 * Shows one part of a novel as a single scrolling page and lets the reader save a bookmark or
 * share the app. When the view is ready, O reads the part and its section back from JSON settings,
 * decodes the part's 0.txt asset line by line into one PageContent, and gives that one-page list
 * to a PageAdapter on the RecyclerView. If the last-read part stored for this section is this
 * part, a ScrollToSavedPosition runnable is posted to restore the offset kept under SCROLL_Y. A
 * save click writes those same two settings so that a later O call can resume there. C checks that
 * the host implements OnFragPartListener, and H clears it.
 */
package app.reader;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.n_2;
import androidx.fragment.app.q_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eman.stone.Controller;
import com.eman.stone.R;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.material.snackbar.i;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import adapters.PageAdapter;
import models.NovelPart;
import models.PageContent;
import models.Section;

// the reading fragment: shows the current part's text,
// supports bookmarking ("save" button) and sharing.
public class DetailsFragment extends n_2 implements View.OnClickListener {
    // callback to notify the activity that the chapter title changed
    public OnFragPartListener fragListener;
    // currently shown part (file/title/number) and its section
    public NovelPart part;
    public Section section;
    public RecyclerView pageList;
    public PageAdapter pageAdapter;
    public FrameLayout detailsFrame;
    /**
     * Holds the pages given to the adapter; O resets it and then adds at most one entry, the whole
     * decoded part.
     */
    public ArrayList<PageContent> pages;
    public PageContent currentPage;
    /**
     * This is the value stored under SCROLL_Y on a save click; ScrollToSavedPosition reads the
     * setting back rather than this field.
     */
    public int savedScrollY;

    // make the host activity implement this listener
    public interface OnFragPartListener {
        /**
         * Called from O with the part's title once the view has been built.
         */
        void onPartSelected(String message);
    }

    @Override
    public final void C(Context c) {
        super.C(c);
        // The check fails fast with a RuntimeException when the host context does not implement
        // the listener, so later code can call fragListener without testing it.
        if (!(c instanceof OnFragPartListener)) {
            throw new RuntimeException(c.toString()+" must implement OnFragPartListener");
        }
        fragListener=(OnFragPartListener)c;
    }

    @Override
    public final void D(Bundle savedInstanceState) {
        super.D(savedInstanceState);
        G = true;
        if (x != null) {
            x.F.b(this);
        } else {
            H= true;
        }
    }

    @Override
    public final View E(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_frag_details, container, false);
    }

    @Override
    public final void H() {
        J = true;
        // O calls fragListener without a null check, so it relies on C having run and on this
        // method not having run yet.
        this.fragListener=null;
    }

    @Override
    public final void J() {
        J = true;
    }

    @Override
    public final void K() {
        J = true;
        // This relies on O having already assigned detailsFrame and pageAdapter.
        Controller.setupFrame(detailsFrame);
        pageAdapter.c();
    }

    @Override
    public final void O(View view) {
        // The part and section come in through settings rather than through fragment arguments, so
        // this uses whatever JSON was stored last under PART and SH_SECTION.
        String partJson=Controller.readSetting("PART");
        this.part=new Gson().fromJson(partJson, NovelPart.class);
        String sectionJson=Controller.readSetting("SH_SECTION");
        this.section=new Gson().fromJson(sectionJson, Section.class);
        view.findViewById(R.id.llContainerShare).setOnClickListener(this);
        detailsFrame=view.findViewById(R.id.frameDet);
        pageList=view.findViewById(R.id.rvPages);
        view.findViewById(R.id.llContainerSave).setOnClickListener(this);
        pages=new ArrayList<>();
        try {
            this.currentPage=new PageContent();
            // part.path already ends with a separator, because PartFragment builds it as section
            // path, number and separator. For a path of S/3/, the asset opened is S/3/0.txt.
            StringBuilder fullPageOfText=new StringBuilder();

            // the part's text is read from its "0.txt" asset, one encoded line at a time
            InputStream in=s().getAssets().open(this.part.path+"0.txt");
            BufferedReader reader=new BufferedReader(new InputStreamReader(in));
            while (true) {
                String line=reader.readLine();
                if (line==null)
                    break;
                // Each line is decoded separately and the bytes are appended with no separator, so
                // line breaks survive only if they are inside the encoded data. new String uses
                // the platform default charset.
                byte []b=Controller.decoder.decode(line);
                fullPageOfText.append(new String(b));
            }
            reader.close();
            this.currentPage.text=fullPageOfText.toString();
            // The page is added only after the whole asset has decoded. Any exception skips this
            // step, which leaves pages empty and the list blank.
            this.pages.add(this.currentPage);
        } catch (Exception e) {
            e.printStackTrace();
        }

        this.pageAdapter=new PageAdapter(this.pages);
        LinearLayoutManager pagesLayoutManager=new LinearLayoutManager(LinearLayout.VERTICAL);
        pageList.setLayoutManager(pagesLayoutManager);
        pageList.setAdapter(this.pageAdapter);
        pageList.h(new PageScrollListener(this));
        // resume at saved scroll position if we reopened the same (last read) section
        if (this.part.number.equals(Controller.readSetting("LAST_READ_SECTION"+section.id))) {
            // Posting to the view's queue runs the scroll later, after O has returned and the
            // adapter has been attached. For example, if LAST_READ_SECTION7 holds 3 and this
            // part's number is 3, the restore runs.
            pageList.post(new ScrollToSavedPosition(this));
        }

        fragListener.onPartSelected(this.part.title);
        try {
            InputStream is=s().getAssets().open("novel"+ File.separator+this.part.number+"/0.txt");
            BufferedReader reader=new BufferedReader(new InputStreamReader(is));
            while (true) {
                String line=reader.readLine();
                if (line==null)
                    break;
                Controller.decoder.decode(line);
            }
            reader.close();
            // the decoded text is not used; this path always ends in the handler below
            throw new NullPointerException();
        } catch (IOException iE) {
            iE.printStackTrace();
        } catch (Exception e){
            e.printStackTrace();
        }
    }
    @Override
    public final void onClick(View v) {
        // Only the save and share containers are wired to this listener; any other id falls
        // through both branches and does nothing.
        if (v.getId()==R.id.llContainerSave) {
            // find a CoordinatorLayout or the content frame to attach the Snackbar to
            ViewGroup parentGroup=null;
            View current=v;
            while (current!=null) {
                if (current instanceof CoordinatorLayout) {
                    parentGroup=(ViewGroup)current;
                    break;
                }
                // A plain FrameLayout is kept as a fallback, and each one found further up
                // overwrites it. Without a CoordinatorLayout or the content frame, the outermost
                // FrameLayout on the path is used.
                if (current instanceof FrameLayout) {
                    if (current.getId()==android.R.id.content) {
                        parentGroup=(ViewGroup)current;
                        break;
                    }
                    parentGroup=(ViewGroup)current;
                }
                ViewParent parent=current.getParent();
                current=parent instanceof View ? (View)parent : null;
            }
            // This is reached when no CoordinatorLayout or FrameLayout exists anywhere up the
            // tree, leaving nothing to host the Snackbar.
            if (parentGroup==null) {
                throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
            }
            Context context=parentGroup.getContext();
            LayoutInflater inflater=LayoutInflater.from(context);
            TypedArray attributes=context.obtainStyledAttributes(Snackbar.t);
            int firstAttr=attributes.getResourceId(0, -1);
            int secondAttr=attributes.getResourceId(1, -1);
            attributes.recycle();
            // Both attributes must resolve to a resource for the mtrl layout to be used; if either
            // lookup returns the -1 default, the design layout is used instead.
            int layoutId=(firstAttr!=-1 && secondAttr!=-1) ? R.layout.mtrl_layout_snackbar_include : R.layout.design_layout_snackbar_include;
            SnackbarContentLayout contentLayout=(SnackbarContentLayout)inflater.inflate(layoutId, parentGroup, false);
            Snackbar snackbar=new Snackbar(context, parentGroup, contentLayout, contentLayout);
            ((SnackbarContentLayout)snackbar.c.getChildAt(0)).getMessageView().setText("تم إضافة شارة مرجعية");
            snackbar.e=0;
            // hide the action button
            View actionView=((SnackbarContentLayout)snackbar.c.getChildAt(0)).getActionView();
            actionView.setVisibility(View.GONE);
            actionView.setOnClickListener(null);
            snackbar.s=false;

            // hand the Snackbar over to the manager to be shown or queued
            i manager=i.b();
            int duration=snackbar.g();
            BaseTransientBottomBar.c callback=snackbar.m;
            synchronized (manager.a) {
                // When manager.c(callback) is true, the current record is refreshed in place: its
                // duration is replaced, and messages posted with that record as token are removed
                // before manager.f runs on it.
                if (manager.c(callback)) {
                    i.c_2 currentRecord=manager.c;
                    currentRecord.b=duration;
                    manager.b.removeCallbacksAndMessages(currentRecord);
                    manager.f(manager.c);
                } else {
                    i.c_2 nextRecord=manager.d;
                    // If the waiting record already wraps this callback, only its duration is
                    // updated, instead of a second record being queued for the same Snackbar.
                    if (nextRecord!=null && callback!=null && nextRecord.a.get()==callback) {
                        manager.d.b=duration;
                    } else {
                        manager.d=new i.c_2(duration, callback);
                    }
                    i.c_2 currentRecord=manager.c;
                    // The waiting record moves into the current slot only when there is no current
                    // record or when manager.a(current, 4) returns false; otherwise it stays
                    // queued.
                    if (currentRecord==null || !manager.a(currentRecord, 4)) {
                        manager.c=null;
                        i.c_2 queuedRecord=manager.d;
                        if (queuedRecord!=null) {
                            manager.c=queuedRecord;
                            manager.d=null;
                            i.b_2 shownCallback=queuedRecord.a.get();
                            // The record holds its callback through a reference that can yield
                            // null; in that case the current slot is cleared again and nothing is
                            // shown.
                            if (shownCallback!=null) {
                                shownCallback.a();
                            } else {
                                manager.c=null;
                            }
                        }
                    }
                }
            }

            // O and ScrollToSavedPosition read these two settings back: the part number keyed by
            // section id, and one scroll offset under SCROLL_Y that all sections share.
            Controller.saveSetting(q(), "LAST_READ_SECTION"+section.id, this.part.number);
            Controller.saveSetting(q(), "SCROLL_Y", ""+savedScrollY);
        } else if (v.getId()== R.id.llContainerShare) {
            q_2 activity= q();
            // Sharing is skipped when q() returns null.
            if (activity!=null) {
                Intent shareIntent=new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                // The shared text is a store listing link built from the app's package name.
                shareIntent.putExtra(Intent.EXTRA_TEXT,"https://play.google.com/store/apps/details?id="+activity.getPackageName());
                activity.startActivity(shareIntent);
            }
        }
    }
}
