package id.mr.text4u;

/** The shared jobs on the picture screen, where a saved JPEG opens the gallery. */
public class PictureScreenTest extends ScreenTest {

    public PictureScreenTest() {
        super(Activity_picture_background.class, R.id.tvNewPicture, R.id.parent_image_rl);
    }

    @Override
    protected void assertShownAfterSaveFoto() {
        assertGalleryOpened();
    }
}
