/*
 * Robolectric tests for the full-screen player: fling navigation and its ends, tap and volume
 * gestures, the position kept across pause and resume, and the two back paths. The paths need not
 * exist, because only the path recorded on the VideoView is checked.
 */
package zenririo.com.ConnectPlayer;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowVideoView;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoplayTest extends VideoFiles {
    private final String[] paths = {"/videos/a.mp4", "/videos/b.mp4", "/videos/c.mp4"};

    /**
     * setup() runs create, start and resume, so onResume has already sought to stopPosition, which
     * VideoFiles resets to 0.
     */
    private ActivityController<Videoplay> play(int position) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Videoplay.class)
                .putExtra("key", paths[position]).putExtra("position", position).putExtra("value", paths);
        return Robolectric.buildActivity(Videoplay.class, intent).setup();
    }

    /**
     * Down, a halfway move and up within 20 ms make a fling of (dx, dy) from the view's centre;
     * with both at zero it is a tap.
     */
    private static void swipe(View view, float dx, float dy) {
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x + dx / 2, y + dy / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }

    @Test
    public void swipesStepThroughNeighboursAndStopAtTheEnds() {
        VideoView video = play(1).get().findViewById(R.id.videoView);
        ShadowVideoView shadow = shadowOf(video);
        assertEquals(paths[1], shadow.getVideoPath());
        // A left swipe from index 1 loads index 2; a second left swipe would need index 3 and
        // leaves c playing.
        swipe(video, -200, 0);
        assertEquals(paths[2], shadow.getVideoPath());
        swipe(video, -200, 0);
        assertEquals(paths[2], shadow.getVideoPath());
        // Two right swipes step from 2 to 1 to 0; a third would give -1 and is ignored.
        swipe(video, 200, 0);
        swipe(video, 200, 0);
        assertEquals(paths[0], shadow.getVideoPath());
        swipe(video, 200, 0);
        assertEquals(paths[0], shadow.getVideoPath());
    }

    @Test
    public void tapTogglesControlsAndVerticalSwipeSetsVolume() {
        Videoplay activity = play(0).get();
        VideoView video = activity.findViewById(R.id.videoView);
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);

        swipe(video, 0, 0);
        // A single tap is confirmed only after the double-tap timeout, so the looper is advanced
        // by a second.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(activity.controller.isShowing());
        swipe(video, 0, 0);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(activity.controller.isShowing());

        // A full-height upward fling gives percent 1, so value reaches max from any start; the
        // downward one gives -1 and clamps to 0.
        swipe(video, 0, -video.getHeight());
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        swipe(video, 0, video.getHeight());
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void keepsItsPlaceAcrossPauseAndResume() {
        ActivityController<Videoplay> controller = play(0);
        VideoView video = controller.get().findViewById(R.id.videoView);

        video.seekTo(4000);
        // Pausing without finishing records 4000 in stopPosition.
        controller.pause();
        assertEquals(4000, Videoplay.stopPosition);
        video.seekTo(0);
        // Resume seeks back from 0 to 4000 and starts playback.
        controller.resume();
        assertEquals(4000, video.getCurrentPosition());
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
    }

    @Test
    public void backAfterTheGridOpensTheHomeScreen() {
        // Set before launch, the value a grid tap leaves.
        fun.currentback = 2;
        Videoplay activity = play(0).get();

        activity.onBackPressed();
        started(FolderActivity.class);
        assertEquals(0, fun.currentback);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backOtherwiseShowsTheScreenBelow() {
        Videoplay activity = play(0).get();

        activity.onBackPressed();
        // With currentback at 0, back only finishes and starts nothing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }
}
