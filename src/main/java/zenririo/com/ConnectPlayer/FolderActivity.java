/*
 * Builds the home screen from one newest-first list of video paths taken from MediaStore: a list
 * of the distinct parent folders, a pager of recent videos with pod and arrow navigation, a
 * horizontal grid of the same paths, and a list of other apps built from four resource arrays. The
 * same allpaths array feeds the pager, the grid and the full-screen launch, so a position in one
 * is a position in the others. fun.currentback and Videoplay.stopPosition carry state to and from
 * the playback screens.
 */
package zenririo.com.ConnectPlayer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.VideoView;

import com.bhargavms.podslider.PodSlider;

import zenririo.com.ConnectPlayer.Recyclerview.RecyclerViewAdaptor;
import zenririo.com.ConnectPlayer.adpterclasses.OtherAppsAdapter;
import zenririo.com.ConnectPlayer.viewpager.CustomPagerAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Home screen: the recent videos pager, the folders that hold videos, the video grid and other apps.
 */
public class FolderActivity extends AppCompatActivity {
    /**
     * Holds the most recently created instance; every onCreate reassigns it, and nothing here
     * clears it.
     */
    public static Activity a;
    /**
     * Newest first, as fun.getAllMedia returns it; an index into this array is what Videoplay
     * receives as "position".
     */
    String[] allpaths;
    ViewPager pager;
    PodSlider slider;
    VideoView video;
    ImageView fullscreen, prev, next;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_folder);
        a = this;
        ArrayList<String> media = fun.getAllMedia(this);
        allpaths = media.toArray(new String[0]);

        // the folders that hold videos, each once
        final ArrayList<String> folders = new ArrayList<String>();
        // Folders keep the order of their newest video. With a.mp4 and b.mp4 in Movies and c.mp4
        // in Camera, and b newest, the list is Movies then Camera. contains() scans the whole
        // list, so each path costs time in proportion to the folders found so far.
        for (String path : media) {
            String folder = new File(path).getParentFile().getAbsolutePath();
            if (!folders.contains(folder))
                folders.add(folder);
        }
        ListView folderlist = findViewById(R.id.folders);
        folderlist.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, folders));
        folderlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Passes the absolute folder path, not a display name.
                Intent intent = new Intent(FolderActivity.this, VideoActivity.class);
                intent.putExtra("folder", folders.get(i));
                startActivity(intent);
                // VideoActivity opens this screen again on back
                finish();
            }
        });

        // recent videos pager
        pager = findViewById(R.id.pager);
        slider = findViewById(R.id.slider);
        video = findViewById(R.id.inlinevideo);
        fullscreen = findViewById(R.id.fullscreen);
        prev = findViewById(R.id.prev);
        next = findViewById(R.id.next);
        // The adapter gets the inline video and its buttons, so a page's play button can hide the
        // pager and play in place; onBackPressed swaps them back.
        pager.setAdapter(new CustomPagerAdapter(this, allpaths, pager, video, fullscreen, slider, prev, next));
        // One pod per video, matching the pager's pages, so a pod index and a page index coincide.
        slider.setNumberOfPods(allpaths.length);
        // Pods and pager drive each other: each listener sets the other side's position.
        slider.setPodClickListener(new PodSlider.OnPodClickListener() {
            @Override
            public void onPodClick(int position) {
                pager.setCurrentItem(position);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                slider.setCurrentlySelectedPod(position);
            }
        });
        prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the first or last page the target lies outside the adapter, and ViewPager
                // clamps it, so the button then does nothing.
                pager.setCurrentItem(pager.getCurrentItem() - 1);
            }
        });
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pager.setCurrentItem(pager.getCurrentItem() + 1);
            }
        });
        // the video playing inline goes on full screen from where it is
        fullscreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the path last written under "recent"; null when nothing was written.
                String path = getSharedPreferences("recent", MODE_PRIVATE).getString("path", null);
                // Copied before the pause so that Videoplay.onResume seeks to the same spot: 2500
                // ms inline continues at 2500 ms full screen.
                Videoplay.stopPosition = video.getCurrentPosition();
                video.pause();
                Intent intent = new Intent(FolderActivity.this, Videoplay.class);
                intent.putExtra("key", path);
                // indexOf gives -1 when the stored path is not in allpaths.
                intent.putExtra("position", Arrays.asList(allpaths).indexOf(path));
                intent.putExtra("value", allpaths);
                // This screen is not finished, so back from Videoplay returns here.
                startActivity(intent);
            }
        });

        // video grid
        String[] names = new String[allpaths.length];
        // Grid labels are bare file names in allpaths order, so label i belongs to path i.
        for (int i = 0; i < allpaths.length; i++)
            names[i] = new File(allpaths[i]).getName();
        RecyclerView grid = findViewById(R.id.grid);
        grid.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        grid.setAdapter(new RecyclerViewAdaptor(this, allpaths, names));

        // other apps
        ListView otherapps = findViewById(R.id.otherapps);
        // The four arrays are parallel: row i takes element i of each, so they must have equal
        // lengths.
        otherapps.setAdapter(new OtherAppsAdapter(this, getResources().getStringArray(R.array.otherapps_names),
                getResources().getStringArray(R.array.otherapps_icons), getResources().getStringArray(R.array.otherapps_links),
                getResources().getStringArray(R.array.otherapps_descriptions), otherapps));
    }

    @Override
    public void onBackPressed() {
        // Any value other than 1 falls through to the normal back behaviour.
        if (fun.currentback != 1) {
            super.onBackPressed();
            return;
        }
        // stop the inline video and show the pager again
        fun.currentback = 0;
        // Playback is stopped rather than paused, so the next inline play loads afresh.
        video.stopPlayback();
        video.setVisibility(View.GONE);
        fullscreen.setVisibility(View.GONE);
        pager.setVisibility(View.VISIBLE);
        slider.setVisibility(View.VISIBLE);
        prev.setVisibility(View.VISIBLE);
        next.setVisibility(View.VISIBLE);
    }
}
