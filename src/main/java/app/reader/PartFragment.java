/*
 * Builds the list of parts for the section stored under SH_SECTION and shows it in a RecyclerView.
 * D does the asset work up front: it counts the entries in the section's asset folder, then
 * decodes title.txt and an optional desc.txt for each number from 1 to that count. Each result
 * becomes a NovelPart whose path ends in a separator. O wraps the collected parts in a PartAdapter
 * with a PartClickListener and a theme-dependent divider, and K reports the section title to the
 * host through PartListener.
 */
package app.reader;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.n_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.l_2;

import com.eman.stone.Controller;
import com.eman.stone.R;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import adapters.PartAdapter;
import models.NovelPart;
import models.Section;

// the chapter-list fragment: lists "parts" (chapters) of the current
// section, read from <section path>/<n>/title.txt (and desc.txt) in the assets.
public class PartFragment extends n_2
{
    // callbacks implemented by the host activity
    public PartListener listener;
    /**
     * Filled in D in part-number order; it is typed as Object, although only NovelPart values are
     * added here.
     */
    public ArrayList<Object> parts;
    public Gson gson;
    public PartAdapter partAdapter;
    public RecyclerView partList;
    public Section selectedSection;
    public String sectionPath;
    public FrameLayout frame;
    /**
     * D reuses this for the part currently being read, so after D it holds the last part's path.
     */
    public String partPath;
    public DetailsFragment detailsFragment;

    public interface PartListener
    {
        void onSectionClosed(String message);
        void onSectionOpened(String message);
        void onDetailsDismissed();
    }

    @Override
    public final void C(Context c)
    {
        super.C(c);
        // The cast is unchecked: a host that does not implement PartListener causes a
        // ClassCastException here.
        this.listener=(PartListener)c;
    }

    @Override
    public final void D(Bundle savedInstanceState)
    {
        super.D(savedInstanceState);
        int i=1;
        G = true;
        if (x != null)  x.F.b(this); else  this.H =true;
        this.parts=new ArrayList<>();
        String sectionJson=Controller.readSetting("SH_SECTION");
        this.gson=new Gson();
        this.selectedSection=this.gson.fromJson(sectionJson, Section.class);
        this.sectionPath=this.selectedSection.path;
        AssetManager assetManager=W().getResources().getAssets();
        try {
            // The number of entries in the folder decides how many parts are read, and the parts
            // are opened by number rather than by the listed names. For a section path S, three
            // entries lead to S/1/, S/2/ and S/3/.
            String [] fileList=assetManager.list(this.sectionPath);
            if (fileList!=null) {
                while (i<=fileList.length) {
                    NovelPart part=new NovelPart();
                    this.partPath=this.sectionPath+File.separator+i+ File.separator;
                    StringBuilder sb=new StringBuilder();
                    // A missing title.txt throws out of the loop to the outer handlers. The parts
                    // read before it are kept and the rest are skipped.
                    InputStream in= s().getAssets().open(this.partPath+"title.txt");
                    BufferedReader reader=new BufferedReader(new InputStreamReader(in));
                    while (true) {
                        String line=reader.readLine();
                        if (line==null)
                            break;
                        byte []b= Controller.decoder.decode(line);
                        // Decoded lines are joined with no separator.
                        sb.append(new String(b));
                    }
                    reader.close();
                    part.title=sb.toString();
                    StringBuilder sb2=new StringBuilder();
                    // Errors while listing the folder or reading desc.txt are caught here and only
                    // leave the description empty; the part is still added.
                    try {
                        List<String> files=Arrays.asList(s().getResources().getAssets().list(this.partPath));
                        if (files.contains("desc.txt")) {
                            InputStream in2= s().getAssets().open(this.partPath+"desc.txt");
                            BufferedReader reader2=new BufferedReader(new InputStreamReader(in2));
                            while (true) {
                                String line2=reader2.readLine();
                                if (line2==null)
                                    break;
                                byte []b2= Controller.decoder.decode(line2);
                                sb2.append(new String(b2));
                            }
                            reader2.close();
                        }
                    } catch (IOException iOException) {
                        iOException.printStackTrace();
                    }
                    part.description=sb2.toString();
                    // number is the 1-based folder index as text. DetailsFragment compares it with
                    // the stored last-read value and appends 0.txt to path.
                    part.number=""+i;
                    part.path=this.partPath;
                    part.sectionId=this.selectedSection.id;
                    this.parts.add(part);
                    i++;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    @Override
    public final View E(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_frag_part, container, false);
    }

    @Override
    public final void J()
    {
        J=true;
    }

    @Override
    public final void K()
    {
        // This needs O to have set frame and partAdapter first.
        J=true;
        Controller.setupFrame(this.frame);
        this.partAdapter.c();
        this.listener.onSectionOpened(this.selectedSection.title);
    }

    @Override
    public final void O(View view)
    {
        frame=view.findViewById(R.id.framePart);
        partList=view.findViewById(R.id.rvPart);
        partAdapter=new PartAdapter(this.parts);
        partAdapter.clickListener=new PartClickListener(this);
        LinearLayoutManager partsLayoutManager=new LinearLayoutManager(LinearLayout.VERTICAL);
        partList.setLayoutManager(partsLayoutManager);
        l_2 divider=new l_2(s());
        // Night mode picks the light divider, and any other theme mode picks the dark one.
        Drawable drawable=this.s().getResources().getDrawable(Controller.getThemeMode().equals("night") ? R.drawable.line_divider_light : R.drawable.line_divider_dark);
        divider.g(drawable);
        partList.g(divider);
        partList.setAdapter(this.partAdapter);
    }
}
