/*
 * Robolectric tests for the home screen, fed with MP4 files from VideoFiles. They cover the folder
 * list and opening a folder, inline play to full screen and back, pager navigation, grid durations
 * and taps, and the other-apps rows. Each launch is checked through the Intent that
 * VideoFiles.started returns.
 */
package zenririo.com.ConnectPlayer;

import android.content.Intent;
import android.content.res.Resources;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FolderActivityTest extends VideoFiles {

    @Test
    public void listsEachFolderOnceNewestFirstAndOpensIt() throws Exception {
        // b is written last and so is newest, which puts Movies first. Camera, whose only file is
        // older, comes next, and Movies is not listed twice.
        String movies = new File(video("Movies/a.mp4", 5000)).getParent();
        String camera = new File(video("Camera/c.mp4", 5000)).getParent();
        video("Movies/b.mp4", 5000);
        ListView folders = Robolectric.setupActivity(FolderActivity.class).findViewById(R.id.folders);

        assertEquals(2, folders.getAdapter().getCount());
        assertEquals(movies, folders.getAdapter().getItem(0));
        // Row 1 is Camera; the folder extra carries its absolute path.
        shadowOf(folders).performItemClick(1);
        assertEquals(camera, started(VideoActivity.class).getStringExtra("folder"));
    }

    @Test
    public void pagerPlaysInlineGoesFullScreenAndBackShowsThePager() throws Exception {
        video("old.mp4", 5000);
        String newest = video("new.mp4", 5000);
        FolderActivity activity = Robolectric.setupActivity(FolderActivity.class);
        ViewPager pager = activity.findViewById(R.id.pager);
        VideoView video = activity.findViewById(R.id.inlinevideo);

        // Page 0 holds the newest file; its play button must hide the pager and load that path
        // inline.
        pager.getChildAt(0).findViewById(R.id.playit).performClick();
        assertEquals(View.GONE, pager.getVisibility());
        assertEquals(newest, shadowOf(video).getVideoPath());
        video.seekTo(2500);
        activity.findViewById(R.id.fullscreen).performClick();
        assertEquals(newest, started(Videoplay.class).getStringExtra("key"));
        // The fullscreen button copies the inline position before pausing, so the player will
        // resume at 2500.
        assertEquals(2500, Videoplay.stopPosition);

        // Back during inline play must restore the pager without finishing, which happens only
        // when currentback is 1.
        activity.onBackPressed();
        assertEquals(View.VISIBLE, pager.getVisibility());
        assertEquals(View.GONE, video.getVisibility());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void gridLeavesABrokenVideosDurationBlank() throws Exception {
        // An empty file has no readable duration, so the grid's label should stay empty.
        new File(folder.getRoot(), "broken.mp4").createNewFile();
        RecyclerView grid = Robolectric.setupActivity(FolderActivity.class).findViewById(R.id.grid);

        assertEquals("", text(grid.findViewHolderForAdapterPosition(0).itemView, R.id.duration));
    }

    @Test
    public void prevNextAndPodsTurnPages() throws Exception {
        video("a.mp4", 5000);
        video("b.mp4", 5000);
        video("c.mp4", 5000);
        FolderActivity activity = Robolectric.setupActivity(FolderActivity.class);
        ViewPager pager = activity.findViewById(R.id.pager);
        View slider = activity.findViewById(R.id.slider);

        activity.findViewById(R.id.next).performClick();
        assertEquals(1, pager.getCurrentItem());
        activity.findViewById(R.id.prev).performClick();
        assertEquals(0, pager.getCurrentItem());
        // An up event at the right edge of the slider selects the last pod, whose listener moves
        // the pager to item 2.
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, slider.getWidth() - 1, 1, 0));
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void gridShowsMinutesAndSecondsAndATapPlaysAndFinishesHome() throws Exception {
        // Written in this order, a newest-first list puts mid, long and short in the grid.
        String[] paths = {video("short.mp4", 5000), video("long.mp4", 4530000), video("mid.mp4", 83500)};
        FolderActivity activity = Robolectric.setupActivity(FolderActivity.class);
        RecyclerView grid = activity.findViewById(R.id.grid);

        // 83500 ms shows as 01:23 with the half second dropped; 4530000 ms shows as 75:30, with
        // the minutes not folded into hours.
        String[] durations = {"01:23", "75:30", "00:05"};
        for (int i = 0; i < 3; i++)
            assertEquals(durations[i], text(grid.findViewHolderForAdapterPosition(i).itemView, R.id.duration));
        // Index 1 is long.mp4. The tap must pass its path, its index and the whole newest-first
        // array, set currentback to 2 and finish the home screen.
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.thumbs).performClick();
        Intent next = started(Videoplay.class);
        assertEquals(paths[1], next.getStringExtra("key"));
        assertEquals(1, next.getIntExtra("position", -1));
        assertArrayEquals(new String[]{paths[2], paths[1], paths[0]}, next.getStringArrayExtra("value"));
        assertEquals(2, fun.currentback);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void otherAppsRowsShowEachArrayInItsPlace() {
        FolderActivity activity = Robolectric.setupActivity(FolderActivity.class);
        ListView apps = activity.findViewById(R.id.otherapps);
        Resources res = activity.getResources();

        assertEquals(res.getStringArray(R.array.otherapps_names).length, apps.getAdapter().getCount());
        // Inflating row 0 directly checks the binding without scrolling the list.
        View row = apps.getAdapter().getView(0, null, apps);
        assertEquals(res.getStringArray(R.array.otherapps_links)[0], text(row, R.id.storelink));
        assertEquals(res.getStringArray(R.array.otherapps_descriptions)[0], text(row, R.id.description));
    }

    /**
     * Reads a TextView's text by id; throws if the id is missing or the view is not a TextView.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
