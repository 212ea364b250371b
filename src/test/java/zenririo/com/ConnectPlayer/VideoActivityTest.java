/*
 * Robolectric tests for the folder screen: its title, banner and sorted list, refresh, opening a
 * video and going back home, the folder filter of both loaders, and how the swipe layout chooses
 * between vertical pulls and sideways drags.
 */
package zenririo.com.ConnectPlayer;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import zenririo.com.ConnectPlayer.adpterclasses.SparkLoader;
import zenririo.com.ConnectPlayer.custom.CustomSwipeToRefresh;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest extends VideoFiles {

    /**
     * Idling after setup delivers anything posted to the main looper, so the list is filled before
     * the test reads it.
     */
    private VideoActivity open(String folder) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class).putExtra("folder", folder);
        VideoActivity activity = Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    @Test
    public void listsTheFolderByNameRefreshesAndOpensAVideo() throws Exception {
        String beach = video("Movies/beach.mp4", 5000);
        String zoo = video("Movies/Zoo.mp4", 5000);
        String ant = video("Movies/ant.mp4", 5000);
        VideoActivity activity = open(folder.getRoot() + "/Movies");
        ListView list = activity.findViewById(R.id.gridview);

        // The title is the folder's last path segment in upper case.
        assertEquals("MOVIES", ((TextView) activity.findViewById(R.id.foldernameontop)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.banner).getVisibility());
        assertEquals(3, list.getAdapter().getCount());
        // Added after the first load, cat.mp4 shows only once onRefresh reloads.
        String cat = video("Movies/cat.mp4", 5000);
        activity.onRefresh();
        idle();
        assertEquals(4, list.getAdapter().getCount());

        shadowOf(list).performItemClick(1);
        Intent next = started(Videoplay.class);
        assertEquals(ant, next.getStringExtra("key"));
        assertEquals(1, next.getIntExtra("position", -1));
        // The list is ordered by path with upper case first: Zoo, ant, beach, cat. Row 1 is
        // therefore ant.
        assertArrayEquals(new String[]{zoo, ant, beach, cat}, next.getStringArrayExtra("value"));
        activity.onBackPressed();
        started(FolderActivity.class);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loadersTakeOnlyTheFolderOwnVideos() throws Exception {
        String own = video("Movies/a.mp4", 5000);
        // A file in a subfolder and one in Movies2, whose path starts with the same text, must
        // both be left out.
        video("Movies/sub/b.mp4", 5000);
        video("Movies2/c.mp4", 5000);
        String dir = folder.getRoot() + "/Movies";

        List<VideoItem> items = new VideoAsyncLoader(RuntimeEnvironment.getApplication(), dir).loadInBackground();
        assertEquals(1, items.size());
        assertEquals(own, items.get(0).getFilePath());
        items = new SparkLoader(RuntimeEnvironment.getApplication(), dir).loadInBackground();
        assertEquals(1, items.size());
        assertEquals(own, items.get(0).getFilePath());
    }

    @Test
    public void pullToRefreshLeavesHorizontalDragsAlone() throws Exception {
        video("Movies/a.mp4", 5000);
        CustomSwipeToRefresh swipe = open(folder.getRoot() + "/Movies").findViewById(R.id.swipeLayout);

        swipe.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // A mostly vertical drag of 190 px is intercepted for the refresh.
        assertTrue(swipe.onInterceptTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, 200, 0)));
        swipe.onInterceptTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // A drag that moves 190 px both ways is not intercepted, which leaves it to the list.
        assertFalse(swipe.onInterceptTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_MOVE, 200, 200, 0)));
    }
}
