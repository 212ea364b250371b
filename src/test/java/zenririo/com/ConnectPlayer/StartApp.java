/*
 * Launches the app's launcher activity under Robolectric with native graphics, using videos from
 * the folder named by the "videos" system property. It then reports what shows: the activity's
 * class name, every visible non-empty text, each list's row count, and a PNG of the window drawn
 * to target/screen.png.
 */
package zenririo.com.ConnectPlayer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import device.DeviceVideos;

import static org.robolectric.Shadows.shadowOf;

// The start; see README.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        DeviceVideos.serve(new File(System.getProperty("videos")));
        Context context = RuntimeEnvironment.getApplication();
        // The class comes from the manifest's launcher entry, so the run follows whichever screen
        // the app declares as its start.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        // The sleep gives work on other threads time to post back; idling the main looper then
        // runs what was posted, before the screen is read.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        View screen = activity.getWindow().getDecorView();
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        print(screen);
        // createBitmap throws if the window was never laid out and its width or height is 0.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/screen.png");
    }

    private void print(View view) {
        // isShown is false when this view or any ancestor is hidden, so a hidden subtree is
        // skipped whole.
        if (!view.isShown())
            return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println("  text: " + ((TextView) view).getText());
        if (view instanceof AdapterView)
            System.out.println("  list " + name(view) + ": " + ((AdapterView<?>) view).getCount() + " rows");
        if (view instanceof RecyclerView)
            System.out.println("  list " + name(view) + ": " + ((RecyclerView) view).getAdapter().getItemCount() + " rows");
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i));
    }

    /**
     * Expects the list to have an id; getResourceEntryName throws for an id with no resource name.
     */
    private String name(View view) {
        return view.getResources().getResourceEntryName(view.getId());
    }
}
