/*
 * Finds the app's MAIN/LAUNCHER activities through the package manager, expects exactly two, and
 * starts each one with a copy of the launcher intent. For each screen it runs the main looper for
 * one second, checks the text view, and keeps the first preview bitmap. It then runs 600 ms more
 * and requires the preview pixels to have changed.
 */
package id.mr.text4u;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/**
 * Starts every launcher activity of the manifest as the launcher does: one second later each
 * shows "TEXT4U", drawn by its preview loop into imageView, in colours that change on each redraw.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void eachLauncherScreenShowsTheAnimatedPreview() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> screens = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0);
        // A third launcher entry, or a missing one, fails here before any screen is started.
        assertEquals(2, screens.size());
        for (ResolveInfo screen : screens) {
            Intent launch = new Intent(main).setClassName(screen.activityInfo.packageName, screen.activityInfo.name);
            Activity activity = Robolectric.buildActivity(
                    Class.forName(screen.activityInfo.name).asSubclass(Activity.class), launch).setup().get();
            ScreenTest.idle(1000);

            // The colour screen draws from tv, and the other screen draws from tvNewPicture.
            TextView text = activity.findViewById(activity instanceof Activity_color_background ? R.id.tv : R.id.tvNewPicture);
            assertEquals("TEXT4U", text.getText().toString());
            Bitmap first = ScreenTest.preview(activity);
            // The activity name is the assertion message, so a failure shows which screen had an
            // empty preview.
            assertTrue(screen.activityInfo.name, ScreenTest.inkWidth(first) > 0);
            // The pixels are copied now, because the next redraw may replace the bitmap.
            int[] firstPixels = ScreenTest.pixels(first);
            ScreenTest.idle(600);
            // The arrays must differ, since each redraw uses new random gradient colours.
            assertFalse(screen.activityInfo.name, Arrays.equals(firstPixels, ScreenTest.pixels(ScreenTest.preview(activity))));
        }
    }
}
