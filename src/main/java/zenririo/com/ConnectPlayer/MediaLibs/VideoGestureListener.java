package zenririo.com.ConnectPlayer.MediaLibs;

/**
 * Callbacks for tap and scroll gestures made over the video.
 */
public interface VideoGestureListener {

    void onSingleTap();

    void onVerticalScroll(float percent, int value);

    // "forward" is relative to the viewer.
    void onHorizontalScroll(boolean forward);
}
