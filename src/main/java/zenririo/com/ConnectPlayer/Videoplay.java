/*
 * Plays the video whose path arrives as "key" in a full-screen VideoView with a MediaController,
 * and treats "value" as the ordered list that horizontal flings walk through, starting at
 * "position". Touches on the video go to a GestureDetector, whose callbacks call the
 * VideoGestureListener methods: taps toggle the controller, horizontal flings change the video,
 * and vertical flings set the music volume. The static stopPosition links pause, resume and the
 * screen that sets it before launching.
 */
package zenririo.com.ConnectPlayer;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.MediaController;
import android.widget.VideoView;

import zenririo.com.ConnectPlayer.MediaLibs.VideoGestureListener;

/**
 * Plays "key" full screen; swipes step through "value" or set the volume.
 */
public class Videoplay extends AppCompatActivity implements VideoGestureListener {
    // Where playback goes on from when this screen resumes.
    public static int stopPosition;
    VideoView videoView;
    MediaController controller;
    AudioManager audio;
    String[] paths;
    int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_videoplay);
        Intent intent = getIntent();
        paths = intent.getStringArrayExtra("value");
        position = intent.getIntExtra("position", 0);
        audio = (AudioManager) getSystemService(AUDIO_SERVICE);
        videoView = findViewById(R.id.videoView);
        controller = new MediaController(this);
        controller.setAnchorView(videoView);
        controller.setMediaPlayer(videoView);
        videoView.setMediaController(controller);
        videoView.setVideoPath(intent.getStringExtra("key"));

        final GestureDetector detector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down lets the touch listener claim the gesture; with false the
                // view would not get the move and up events that flings and taps need.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Fires only after the double-tap timeout passes with no second tap.
                onSingleTap();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                float dx = e2.getX() - e1.getX();
                float dy = e2.getY() - e1.getY();
                // The larger axis decides, and ties go to volume. A fling of dx -200, dy 30
                // changes the video; one of dx 30, dy -200 changes the volume.
                if (Math.abs(dx) > Math.abs(dy)) {
                    // a swipe to the left brings the next video
                    onHorizontalScroll(dx < 0);
                } else {
                    // an upward swipe over the whole screen raises the volume from none to full
                    float percent = -dy / videoView.getHeight();
                    // Example with max 15, volume 5 and an upward fling over half the height:
                    // percent is 0.5, round(7.5) is 8, and value is 13. A full-height fling either
                    // way ends clamped at 15 or 0.
                    int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                    int value = audio.getStreamVolume(AudioManager.STREAM_MUSIC) + Math.round(percent * max);
                    onVerticalScroll(percent, Math.max(0, Math.min(max, value)));
                }
                return true;
            }
        });
        videoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return detector.onTouchEvent(event);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Seeks before starting, so the first resume begins wherever the launching screen left
        // stopPosition.
        videoView.seekTo(stopPosition);
        videoView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // the next video opened starts from its beginning
        stopPosition = isFinishing() ? 0 : videoView.getCurrentPosition();
        videoView.pause();
    }

    @Override
    public void onSingleTap() {
        if (controller.isShowing())
            controller.hide();
        else
            controller.show();
    }

    @Override
    public void onVerticalScroll(float percent, int value) {
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, value, 0);
    }

    @Override
    public void onHorizontalScroll(boolean forward) {
        int step = forward ? position + 1 : position - 1;
        // The ends do not wrap: with three paths, a forward step from index 2 tries 3, and nothing
        // changes.
        if (step < 0 || step >= paths.length)
            return;
        position = step;
        videoView.setVideoPath(paths[position]);
        videoView.start();
    }

    @Override
    public void onBackPressed() {
        // the grid finished the home screen, so open it again
        if (fun.currentback == 2) {
            fun.currentback = 0;
            startActivity(new Intent(this, FolderActivity.class));
        }
        // Finishes in both cases; super.onBackPressed is never called.
        finish();
    }
}
