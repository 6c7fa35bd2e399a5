package id.mr.text4u;

import static org.junit.Assert.assertNotNull;

import android.graphics.Point;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The preview loop can run before the text view has a size; each gradient must still build. */
@RunWith(RobolectricTestRunner.class)
public class GradientManagerTest {

    @Test
    public void gradientsBuildForATextViewWithNoSize() {
        // Before layout the size is 0 by 0. Without the guard the radial radius would be 0, which
        // RadialGradient rejects.
        GradientManager manager = new GradientManager(RuntimeEnvironment.getApplication(), new Point(0, 0));
        assertNotNull(manager.getRandomLinearGradient());
        assertNotNull(manager.getRandomRadialGradient());
        assertNotNull(manager.getRandomSweepGradient());
    }
}
