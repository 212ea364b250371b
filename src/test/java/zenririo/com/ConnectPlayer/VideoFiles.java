/*
 * Base for the Robolectric tests. Each test gets a temporary folder served through DeviceVideos,
 * AsyncTasks and Glide run on the calling thread, and fun.currentback and Videoplay.stopPosition
 * start at 0. video() writes small MP4 files, and started() pops and checks the next launched
 * Intent.
 */
package zenririo.com.ConnectPlayer;

import android.content.Intent;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;

import device.DeviceVideos;

import static com.google.common.util.concurrent.MoreExecutors.newDirectExecutorService;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

// Test helper: MP4 files for the device stand-in; the app's statics reset.
public abstract class VideoFiles {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Each file's modified time is 1000 ms past the previous one, so a file written later sorts as
     * newer.
     */
    private long modified = 1_000_000_000L;

    @Before
    public void serve() {
        DeviceVideos.serve(folder.getRoot());
        // Runs each AsyncTask body inline, so a load finishes before the next line runs.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Glide loads on this thread, so none of them lands in a later test
        if (!Glide.isSetup())
            Glide.setup(new GlideBuilder(RuntimeEnvironment.getApplication())
                    .setDiskCacheService(newDirectExecutorService()).setResizeService(newDirectExecutorService()));
        fun.currentback = 0;
        Videoplay.stopPosition = 0;
    }

    // An MP4 holding only its moov/mvhd box; each one is newer than the last.
    String video(String path, int millis) throws Exception {
        File file = new File(folder.getRoot(), path);
        file.getParentFile().mkdirs();
        // A 36-byte moov box wraps a 28-byte mvhd box: version and flags, creation and
        // modification times, a timescale of 1000, then the duration. The duration in units
        // therefore equals millis.
        Files.write(file.toPath(), ByteBuffer.allocate(36).putInt(36).put("moov".getBytes()).putInt(28)
                .put("mvhd".getBytes()).putInt(0).putInt(0).putInt(0).putInt(1000).putInt(millis).array());
        file.setLastModified(modified += 1000);
        return file.getAbsolutePath();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent started(Class<?> activity) {
        // getNextStartedActivity removes the Intent it returns and gives null when none is left,
        // which fails here.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(activity.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
