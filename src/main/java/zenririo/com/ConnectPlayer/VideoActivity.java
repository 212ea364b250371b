/*
 * Lists the videos of one folder, whose path comes from the "folder" intent extra, and opens the
 * tapped one in Videoplay. A loader scans media in the background; its callbacks sort the result
 * by file name and copy it into the list the adapter shows. Each tap sends the chosen path, its
 * list position and every path in the folder to the player. The list is reloaded on create, on
 * every resume and on pull-to-refresh.
 */
package zenririo.com.ConnectPlayer;

import android.app.LoaderManager;
import android.content.Intent;
import android.content.Loader;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class VideoActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {
    TextView foldername,foldernameontop;
    ListView listView;
    String folderPath;
    private ArrayList<VideoItem> videoItems = new ArrayList<VideoItem>();
    private VideoAdapter adapter;
    private Loader loader;
    SwipeRefreshLayout swipeLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        // Resets the static playback position held by Videoplay to zero each time this list is
        // created.
        Videoplay.stopPosition=0;
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // A VmPolicy built with no detections enabled replaces any VM policy already set for the
        // process.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        AdView ads = findViewById(R.id.banner);
        InterstitialAd inter;
        //loadadds add object init
        inter=fun.loadadds(ads,getApplicationContext());
        // The banner is made visible only when loadadds returns an interstitial rather than null.
        if(inter!=null) {
            ads.setVisibility(View.VISIBLE);
        }
        //folder code
        foldernameontop= findViewById(R.id.foldernameontop);
        Intent intent=getIntent();
        folderPath=intent.getStringExtra("folder");
        // folderPath must not be null, because new File(null) throws NullPointerException.
        foldernameontop.setText(new File(folderPath).getName().toUpperCase());
        listView=findViewById(R.id.gridview);
        swipeLayout = findViewById(R.id.swipeLayout);
        //pull to refresh code
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(R.color.primary, R.color.primary_dark);
        //end pull to refresh

        adapter=new VideoAdapter(this,R.layout.photo_item,videoItems);
        listView.setAdapter(adapter);
        // open the tapped video in the player, passing the whole folder list
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Paths are copied in the same order the adapter shows them, so tap position i is
                // also the index of the chosen path in totalpaths.
                String[] totalpaths = new String[videoItems.size()];
                for(int k=0;k<videoItems.size();k++)
                    totalpaths[k] = videoItems.get(k).getFilePath();

                String path = ((VideoItem)adapterView.getItemAtPosition(i)).getFilePath();
                Intent intent=new Intent(VideoActivity.this,Videoplay.class);
                intent.putExtra("key",path);
                intent.putExtra("position",i);
                intent.putExtra("value", totalpaths);
                startActivity(intent);
            }
        });
        // lmcb is a field, so it already exists here. The base AsyncTaskLoader does not start
        // loading by itself, which is why refresh calls forceLoad.
        loader = getLoaderManager().initLoader(0, null, lmcb);
        refresh();
    }
    LoaderManager.LoaderCallbacks<ArrayList<VideoItem>> lmcb = new LoaderManager.LoaderCallbacks<ArrayList<VideoItem>>() {
        @Override
        public Loader<ArrayList<VideoItem>> onCreateLoader(int id, Bundle args) {
            return new VideoAsyncLoader(getApplicationContext(),folderPath);
        }

        @Override
        public void onLoadFinished(Loader<ArrayList<VideoItem>> loader, ArrayList<VideoItem> data) {
            // The adapter holds this same list object, so it is cleared and refilled in place
            // rather than replaced; notifyDataSetChanged then redraws the rows.
            videoItems.clear();
            Collections.sort(data, new Comparator<VideoItem>() {
                @Override
                public int compare(VideoItem o1, VideoItem o2) {
                    // The comparison is case-sensitive, so "Z.mp4" sorts before "b.mp4".
                    return o1.getFileName().compareTo(o2.getFileName());
                }
            });
            for(VideoItem i : data)
                videoItems.add(i);
            adapter.notifyDataSetChanged();
            // Stops the spinner that refresh turned on.
            swipeLayout.setRefreshing(false);

        }

        @Override
        public void onLoaderReset(Loader<ArrayList<VideoItem>> loader) {

        }
    };

    @Override
    public void onResume() {
        super.onResume();
        //load the videos again
        refresh();
    }

    @Override
    public void onRefresh() {
        //pull to refresh code
        refresh();
    }
    /**
     * Must run after onCreate has set loader and swipeLayout.
     */
    private void refresh() {
        swipeLayout.setRefreshing(true);
        loader.forceLoad();
    }

    @Override
    public void onBackPressed() {
        // Back always opens FolderActivity and finishes this screen, instead of returning to
        // whatever came before.
        Intent in =new  Intent(VideoActivity.this,FolderActivity.class);
        startActivity(in);
        finish();
    }
}
