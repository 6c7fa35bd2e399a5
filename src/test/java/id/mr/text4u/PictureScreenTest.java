package id.mr.text4u;

import android.app.Activity;

/** The shared jobs on the picture screen, where a saved JPEG opens the gallery. */
public class PictureScreenTest extends ScreenTest {

    @Override
    protected Class<? extends Activity> screen() {
        return Activity_picture_background.class;
    }

    @Override
    protected int textId() {
        return R.id.tvNewPicture;
    }

    @Override
    protected int savedAreaId() {
        return R.id.parent_image_rl;
    }

    @Override
    protected void assertShownAfterSaveFoto() {
        assertGalleryOpened();
    }
}
