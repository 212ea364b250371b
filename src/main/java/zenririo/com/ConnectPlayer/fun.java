/*
 * Static helpers and state used by several screens: the MediaStore video query, ad loading, and
 * the currentback flag that tells the back handlers where to return.
 */
package zenririo.com.ConnectPlayer;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

/**
 * Shared helpers: the device's videos, the ads, and which screen back returns to.
 */
public class fun {
    // 1 while the home screen plays a recent video inline, 2 once a grid tap finished the home screen.
    public static int currentback;

    // The paths of all videos in MediaStore, newest first.
    public static ArrayList<String> getAllMedia(Context context) {
        ArrayList<String> paths = new ArrayList<String>();
        // The projection holds only DATA, so column 0 is the file path.
        Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media.DATA}, null, null, MediaStore.Video.Media.DATE_ADDED + " DESC");
        // A null cursor gives an empty list rather than an exception.
        if (cursor == null)
            return paths;
        while (cursor.moveToNext())
            paths.add(cursor.getString(0));
        cursor.close();
        return paths;
    }

    // Loads the banner and an interstitial, or nothing once the ad-removal item is owned.
    public static InterstitialAd loadadds(AdView ads, Context context) {
        // Any key other than the string "null" skips both ad requests and returns null, so callers
        // must check before showing the interstitial.
        if (!Utils.getProKey().equals("null"))
            return null;
        ads.loadAd(new AdRequest.Builder().build());
        InterstitialAd inter = new InterstitialAd(context);
        inter.loadAd(new AdRequest.Builder().build());
        return inter;
    }
}
