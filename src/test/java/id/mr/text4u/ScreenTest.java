/*
 * Holds the tests and helpers that both screen subclasses inherit. Each subclass passes its
 * activity class, its text view id and its saved-area id. Before every test, startScreen launches
 * that activity with a launcher intent and runs the main looper for one second. The tests then act
 * on real views and inspect the preview bitmap, the text view, started intents and the files under
 * the TEXT4U directory. The static helpers also serve LaunchTest and the subclasses: idle and
 * saveAndWait advance the Robolectric main looper, and preview, pixels and inkWidth read what the
 * preview loop drew.
 */
package id.mr.text4u;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.EmbossMaskFilter;
import android.graphics.Matrix;
import android.graphics.MaskFilter;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.gifdecoder.GifHeaderParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The jobs both screens share, each started from its launcher intent and driven through its own
 * views; ColorScreenTest and PictureScreenTest run them on each screen.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {
    /**
     * assertGalleryOpened requires the ACTION_VIEW intent to carry exactly this data URI.
     */
    static final String GALLERY = "content://media/internal/images/media";

    /**
     * Both are replaced by startScreen before each test. The controller lets subclasses drive the
     * lifecycle further, for example to destroy the screen.
     */
    protected ActivityController<? extends Activity> controller;
    protected Activity activity;

    private final Class<? extends Activity> screen;
    /** The TextView the preview is drawn from. */
    private final int textId;
    /** The layout that the saves capture. */
    private final int savedAreaId;

    /**
     * Package-private, so only subclasses in this package set the screen and its two ids.
     */
    ScreenTest(Class<? extends Activity> screen, int textId, int savedAreaId) {
        this.screen = screen;
        this.textId = textId;
        this.savedAreaId = savedAreaId;
    }

    /** What the screen shows once saveFoto has written its JPEG. */
    protected abstract void assertShownAfterSaveFoto();

    @Before
    public void startScreen() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("id.mr.text4u", screen.getName());
        // setup() takes the activity through create, start, resume and visible.
        controller = Robolectric.buildActivity(screen, launch).setup();
        activity = controller.get();
        // One second of looper time lets the preview loop draw before a test reads imageView.
        idle(1000);
    }

    @Test
    public void typedTextReachesThePreview() {
        // The default text is measured first; a single "I" must take less than half that width.
        int defaultWidth = inkWidth(preview(activity));
        ((EditText) activity.findViewById(R.id.editText)).setText("I");
        // 600 ms lets the preview loop redraw with the new text.
        idle(600);
        assertEquals("I", text().getText().toString());
        assertTrue(inkWidth(preview(activity)) < defaultWidth / 2);
    }

    @Test
    public void releasingTheSizeBarSetsTheTextSize() {
        SeekBar bar = activity.findViewById(R.id.seekBar1);
        int height = preview(activity).getHeight();
        bar.setProgress(80);
        // setProgress from code does not call onStopTrackingTouch, so the test calls it here to
        // apply the size.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        // 80 sp is converted to pixels with the screen's display metrics; at a scale of 1 that is
        // 80 pixels.
        float expected = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 80,
                activity.getResources().getDisplayMetrics());
        assertEquals(expected, text().getTextSize(), 0.01f);
        idle(600);
        // After a redraw, the bigger text must give a taller preview bitmap.
        assertTrue(preview(activity).getHeight() > height);
    }

    @Test
    public void radioButtonsSetAndClearTheMaskFilter() {
        Paint paint = text().getPaint();
        activity.findViewById(R.id.rb_emboss).performClick();
        MaskFilter emboss = paint.getMaskFilter();
        assertTrue(emboss instanceof EmbossMaskFilter);
        activity.findViewById(R.id.rb_deboss).performClick();
        assertTrue(paint.getMaskFilter() instanceof EmbossMaskFilter);
        // Deboss must install a new filter, not reuse the emboss one.
        assertNotSame(emboss, paint.getMaskFilter());
        activity.findViewById(R.id.rb_normal).performClick();
        assertNull(paint.getMaskFilter());
    }

    @Test
    public void eachFontButtonAppliesItsOwnTypeface() {
        // -3 to -1 name buttonCalk3 to buttonCalk1, and 1 to 67 name button1 to button67. 0 is
        // skipped because neither name uses it.
        for (int i = -3; i <= 67; i++) {
            if (i == 0) {
                continue;
            }
            String name = i < 0 ? "buttonCalk" + -i : "button" + i;
            Button button = activity.findViewById(
                    activity.getResources().getIdentifier(name, "id", activity.getPackageName()));
            button.performClick();
            // The id name is the message, so a failure shows which button applied the wrong
            // typeface.
            assertSame(name, button.getTypeface(), text().getTypeface());
        }
    }

    @Test
    public void pickedPictureBecomesTheBackground() throws Exception {
        Intent pick = pickPicture();
        File picture = new File(activity.getCacheDir(), "picked.png");
        Bitmap red = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        // Writes a 40 by 30 red PNG that the screen will load as the picked picture.
        try (FileOutputStream out = new FileOutputStream(picture)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Registers Pictures under the authority that the URI below uses.
        Robolectric.setupContentProvider(Pictures.class, "id.mr.text4u.pictures");
        // The URI's path is the file's absolute path, and Pictures returns that path as the DATA
        // column.
        Uri picked = Uri.parse("content://id.mr.text4u.pictures" + picture.getAbsolutePath());

        // The result goes to the activity as the answer to the pick request captured above.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutFiller).getVisibility());
        Bitmap shown = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.imageViewBG)).getDrawable()).getBitmap();
        assertEquals(40, shown.getWidth());
        // A width of 40 and a red centre pixel at 20, 15 show that the file was loaded unscaled.
        assertEquals(Color.RED, shown.getPixel(20, 15));
    }

    @Test
    public void cancelledPickClosesTheScreen() {
        // A cancelled pick carries no data intent.
        shadowOf(activity).receiveResult(pickPicture(), Activity.RESULT_CANCELED, null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void dragZoomAndThirdFingerMoveTheText() {
        ImageView view = activity.findViewById(R.id.imageView);
        // One finger dragged from 10,10 to 50,60 must move the text by 40 and 50.
        touch(view, MotionEvent.ACTION_DOWN, 10, 10);
        touch(view, MotionEvent.ACTION_MOVE, 50, 60);
        touch(view, MotionEvent.ACTION_UP, 50, 60);
        assertEquals(40f, matrixValue(view, Matrix.MTRANS_X), 0.01f);
        assertEquals(50f, matrixValue(view, Matrix.MTRANS_Y), 0.01f);

        touch(view, MotionEvent.ACTION_DOWN, 100, 100);
        // A second finger lands 100 pixels from the first. Moving it until they are 200 apart must
        // double the scale.
        touch(view, pointerDown(1), 100, 100, 200, 100);
        touch(view, MotionEvent.ACTION_MOVE, 100, 100, 300, 100);
        assertEquals(2f, matrixValue(view, Matrix.MSCALE_X), 0.01f);

        // A third finger is added. The second finger then moves from the right of the first to
        // below it, and the skew entry must grow past 1 in size.
        touch(view, pointerDown(2), 100, 100, 300, 100, 200, 200);
        touch(view, MotionEvent.ACTION_MOVE, 100, 100, 100, 300, 200, 200);
        assertTrue(Math.abs(matrixValue(view, Matrix.MSKEW_X)) > 1f);
    }

    @Test
    public void fingersTooCloseDoNotZoom() {
        ImageView view = activity.findViewById(R.id.imageView);
        touch(view, MotionEvent.ACTION_DOWN, 100, 100);
        // With the fingers only 5 pixels apart, a later spread must leave the matrix at identity.
        touch(view, pointerDown(1), 100, 100, 105, 100);
        touch(view, MotionEvent.ACTION_MOVE, 100, 100, 300, 100);
        assertTrue(view.getImageMatrix().isIdentity());
    }

    @Test
    public void saveFotoWritesAJpegOfTheSavedArea() {
        // The JPEG is checked right after the click, with no looper wait, so the file must already
        // exist.
        button("JPEG").performClick();
        File[] saved = saved("TEXT4U_", ".jpg");
        assertEquals(1, saved.length);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // inJustDecodeBounds reads only the header, which gives the MIME type and the size without
        // decoding pixels.
        BitmapFactory.decodeFile(saved[0].getPath(), options);
        View area = activity.findViewById(savedAreaId);
        assertEquals("image/jpeg", options.outMimeType);
        // The JPEG must have the saved area's laid-out width and height.
        assertEquals(area.getWidth(), options.outWidth);
        assertEquals(area.getHeight(), options.outHeight);
        assertShownAfterSaveFoto();
    }

    @Test
    public void saveToGifWritesSeventeenFramesAndOpensTheGallery() throws Exception {
        saveAndWait("GIF");
        File[] gifs = saved("TEXT4U_", ".gif");
        assertEquals(1, gifs.length);
        assertEquals(17, framesOf(gifs[0]));
        // A GIF save writes no TG_ frame files.
        assertEquals(0, saved("TG_", ".png").length);
        assertGalleryOpened();
    }

    @Test
    public void galleryButtonOpensTheGallery() {
        button("Gallery").performClick();
        assertGalleryOpened();
    }

    private Intent pickPicture() {
        button("Picture").performClick();
        // The pick intent is taken off the started-for-result queue, so later checks see only
        // newer intents.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());
        return pick;
    }

    TextView text() {
        return activity.findViewById(textId);
    }

    void assertGalleryOpened() {
        // Each call takes the next started intent off the queue. null means nothing was started.
        Intent gallery = shadowOf(activity).getNextStartedActivity();
        assertNotNull(gallery);
        assertEquals(Intent.ACTION_VIEW, gallery.getAction());
        assertEquals(GALLERY, gallery.getDataString());
    }

    /** The button of the screen's layout that shows the given label. */
    Button button(String label) {
        for (Button button : viewsOf(activity.getWindow().getDecorView(), Button.class)) {
            // contentEquals compares the button text as characters, whatever CharSequence type it
            // is.
            if (label.contentEquals(button.getText())) {
                return button;
            }
        }
        // The failure message names the missing label.
        throw new AssertionError("no button " + label);
    }

    /** Every view of the given type under root, in layout order. */
    static <T extends View> List<T> viewsOf(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        // A view that matches is not searched further, so matches nested inside it are not
        // returned.
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(viewsOf(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    static File[] saved(String prefix, String suffix) {
        File[] files = new File(Environment.getExternalStorageDirectory(), "TEXT4U")
                .listFiles((dir, name) -> name.startsWith(prefix) && name.endsWith(suffix));
        // listFiles returns null when the TEXT4U directory does not exist, so that case gives an
        // empty array.
        return files == null ? new File[0] : files;
    }

    static int framesOf(File gif) throws Exception {
        // The frame count comes from parsing the whole GIF with the header parser.
        return new GifHeaderParser().setData(Files.readAllBytes(gif.toPath())).parseHeader().getNumFrames();
    }

    static void idle(long millis) {
        // Advances the Robolectric clock by millis and runs the main-looper tasks due in that
        // time.
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    /**
     * Presses a save button, then runs the main looper while the save's background tasks work,
     * until the save opens the gallery.
     */
    void saveAndWait(String label) throws InterruptedException {
        button(label).performClick();
        // The loop stops once an activity start is queued or after 1200 rounds, which is 60
        // seconds of looper time. peek leaves the intent queued for assertGalleryOpened. The real
        // sleep gives the background threads time to run.
        for (int i = 0; i < 1200 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
            idle(50);
            Thread.sleep(5);
        }
    }

    static Bitmap preview(Activity activity) {
        ImageView view = activity.findViewById(R.id.imageView);
        // The cast expects the preview loop to have set a BitmapDrawable.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    static int[] pixels(Bitmap bitmap) {
        // Pixels are stored row by row, with a stride of one bitmap width.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return pixels;
    }

    /** Width of the columns that hold drawn (not transparent) pixels. */
    static int inkWidth(Bitmap bitmap) {
        int[] pixels = pixels(bitmap);
        int left = Integer.MAX_VALUE;
        // right stays at -1 while no pixel has ink, and that gives a width of 0.
        int right = -1;
        for (int i = 0; i < pixels.length; i++) {
            if (Color.alpha(pixels[i]) != 0) {
                // The column is the index modulo the width; for example, with width 100, index 250
                // is column 50.
                left = Math.min(left, i % bitmap.getWidth());
                right = Math.max(right, i % bitmap.getWidth());
            }
        }
        // For example, ink from column 10 to column 19 gives 10.
        return right < 0 ? 0 : right - left + 1;
    }

    private static float matrixValue(ImageView view, int index) {
        float[] values = new float[9];
        view.getImageMatrix().getValues(values);
        return values[index];
    }

    private static int pointerDown(int index) {
        // The pointer index goes in the action's upper bits; index 1 gives ACTION_POINTER_DOWN (5)
        // plus 1 shifted by 8, which is 261.
        return MotionEvent.ACTION_POINTER_DOWN | (index << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
    }

    /** Sends one touch event with a pointer at each x, y pair. */
    private static void touch(View view, int action, float... xy) {
        // Coordinates come in x, y pairs; an odd trailing value is ignored.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            // Pointer ids are set equal to their index, so a pointer keeps its id from one event
            // to the next.
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        long now = SystemClock.uptimeMillis();
        // Down time and event time are the same. Meta state, button state, device, edge flags,
        // source and flags are 0, and precision is 1.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    /** Answers a picked content URI with a DATA column that names the file in its path. */
    public static class Pictures extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // One column and one row, which is the form of the DATA lookup the screen makes.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{uri.getPath()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Only query returns data; the other methods report nothing.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
