package id.mr.text4u;

import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;

import org.junit.Test;

/** The shared jobs on the picture screen, where a saved JPEG opens the gallery. */
public class PictureScreenTest extends ScreenTest {

    public PictureScreenTest() {
        super(Activity_picture_background.class, R.id.tvNewPicture, R.id.parent_image_rl);
    }

    @Override
    protected void assertShownAfterSaveFoto() {
        assertGalleryOpened();
    }

    @Test
    public void destroyedScreenStopsRedrawing() {
        Bitmap shown = preview(activity);
        // After destroy the loop must not replace the bitmap. assertSame checks it is the same
        // object, not just the same pixels.
        controller.pause().stop().destroy();
        idle(600);
        assertSame(shown, preview(activity));
    }
}
