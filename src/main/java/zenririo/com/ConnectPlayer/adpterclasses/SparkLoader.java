/*
 * Loads, off the main thread, the videos that lie directly in one folder. It filters every path
 * fun.getAllMedia returns and wraps each match in a VideoItem holding the file name and full path.
 */
package zenririo.com.ConnectPlayer.adpterclasses;

import android.content.AsyncTaskLoader;
import android.content.Context;

import zenririo.com.ConnectPlayer.VideoItem;
import zenririo.com.ConnectPlayer.fun;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SparkLoader extends AsyncTaskLoader<List<VideoItem>> {
    /**
     * Both fields are static, so every loader shares them and the latest constructor call sets the
     * folder and context used by all loads.
     */
    static  String folderPath;
    static Context appContext;
    public SparkLoader(Context context, String folderPath) {
        super(context);
        SparkLoader.folderPath = folderPath;
        appContext = context;
    }

    @Override
    public List<VideoItem> loadInBackground() {
        return getVideoItems(getContext());
    }

    private static List<VideoItem> getVideoItems(Context context) {
        List<VideoItem> videoItems = new ArrayList<>();

        ArrayList<String> videos = fun.getAllMedia(appContext);

        // Keep only the videos that sit directly in the selected folder
        for (int i = 0; i < videos.size(); i++) {
            File file = new File(videos.get(i));

            File parent = new File(file.getParent());
            // This is an exact string match. With folderPath /sdcard/Movies, /sdcard/Movies/a.mp4
            // is kept but /sdcard/Movies/Trips/b.mp4 is not.
            if (parent.getAbsolutePath().equals(folderPath)) {
                VideoItem videoItem = new VideoItem();
                videoItem.setFileName(file.getName());
                videoItem.setFilePath(videos.get(i));
                videoItems.add(videoItem);
            }
        }

        return videoItems;
    }
}
