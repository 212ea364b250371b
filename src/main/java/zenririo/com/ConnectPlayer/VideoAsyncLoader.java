/*
 * Builds, off the main thread, the list of videos in one folder. It takes every media path from
 * fun.getAllMedia and keeps those whose parent directory is the given folder, as items carrying
 * name and path.
 */
package zenririo.com.ConnectPlayer;

import android.content.AsyncTaskLoader;
import android.content.Context;

import java.io.File;
import java.util.ArrayList;

public class VideoAsyncLoader extends AsyncTaskLoader<ArrayList<VideoItem>>  {

    /**
     * These fields are static, so each new loader overwrites them for all instances.
     */
    static String folderPath;
    static Context c;
    public VideoAsyncLoader(Context context,String path) {
        super(context);
        folderPath=path;c=context;
    }
    @Override
    public ArrayList<VideoItem> loadInBackground() {
        return getVideoItems(getContext());
    }
    private static ArrayList<VideoItem> getVideoItems(Context context) {
        ArrayList<VideoItem> videoItems = new ArrayList<VideoItem>();

        // keep only the media files whose parent directory is the selected folder
        ArrayList<String> s= fun.getAllMedia(c);
        for(int i=0;i<s.size();i++){
            File f=new File(s.get(i));
              // The paths must match exactly, so "/sdcard/Movies/" would not match
              // "/sdcard/Movies".
              if(new File(f.getParent()).getAbsolutePath().equals(folderPath))
            {
                VideoItem p = new VideoItem();
                p.setFileName(f.getName());

                p.setFilePath(s.get(i));
                videoItems.add(p);
            }

        }

        return videoItems;
    }
}
