/*
 * Runs every ScreenTest job on Activity_color_background and adds checks for its colour dialog,
 * its PNG frame save and a GIF save that fails. A colour is chosen by moving the dialog's three
 * bars and pressing OK or Cancel. The frameLayout's ColorDrawable is then read back.
 */
package id.mr.text4u;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.SeekBar;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

/** The shared jobs on the colour screen, and the jobs it has alone. */
public class ColorScreenTest extends ScreenTest {

    public ColorScreenTest() {
        // On this screen the preview text is tv, and the saves capture frameLayout.
        super(Activity_color_background.class, R.id.tv, R.id.frameLayout);
    }

    @Override
    protected void assertShownAfterSaveFoto() {
        // After the JPEG save, this screen is checked by the text of its latest toast.
        assertEquals("File has been saved, open in Gallery", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pickedColoursBecomeTheBackground() {
        // idle(0) runs the main-looper work left by the click before the background is read.
        pickColour(255, 128, 0).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        assertEquals(Color.rgb(255, 128, 0), background());
        // A second pick shows that the background follows each choice, not only the first one.
        pickColour(0, 0, 255).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        assertEquals(Color.BLUE, background());
    }

    @Test
    public void cancelledColourPickKeepsTheBackground() {
        int before = background();
        pickColour(0, 0, 255).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertEquals(before, background());
    }

    @Test
    public void saveToImageWritesOneFrameAndOpensTheGallery() throws Exception {
        saveAndWait("Frame");
        // Frame saves write TG_ files ending in .png into the TEXT4U directory.
        File[] frames = saved("TG_", ".png");
        assertEquals(1, frames.length);
        assertTrue(frames[0].length() > 0);
        assertGalleryOpened();
    }

    @Test
    public void savedFrameOutlivesALaterGif() throws Exception {
        saveAndWait("Frame");
        assertGalleryOpened();
        saveAndWait("GIF");
        // The GIF save leaves the earlier frame in place and writes a GIF of 17 frames.
        assertEquals(1, saved("TG_", ".png").length);
        assertEquals(17, framesOf(saved("TEXT4U_", ".gif")[0]));
    }

    @Test
    public void gifThatCannotBeWrittenIsReported() throws Exception {
        // A plain file named unmounted is created, and the storage directory is then set beneath
        // it. No directory can exist under a file, so the GIF write must fail.
        File unmounted = new File(activity.getCacheDir(), "unmounted");
        assertTrue(unmounted.createNewFile());
        ShadowEnvironment.setExternalStorageDirectory(new File(unmounted, "sdcard").toPath());
        saveAndWait("GIF");
        // The failure shows the toast "error1", and the gallery is still opened.
        assertEquals("error1", ShadowToast.getTextOfLatestToast());
        assertGalleryOpened();
    }

    private int background() {
        // The cast holds only while the background is a plain colour drawable.
        return ((ColorDrawable) activity.findViewById(R.id.frameLayout).getBackground()).getColor();
    }

    /** Opens the colour dialog from its button and sets its red, green and blue bars. */
    private AlertDialog pickColour(int red, int green, int blue) {
        button("Colour").performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        List<SeekBar> bars = viewsOf(dialog.getWindow().getDecorView(), SeekBar.class);
        // The dialog adds its bars in the order red, green, blue.
        assertEquals(3, bars.size());
        // setProgress also fires the dialog's own listener, so its swatch follows the new values.
        bars.get(0).setProgress(red);
        bars.get(1).setProgress(green);
        bars.get(2).setProgress(blue);
        return dialog;
    }
}
