/*
 * Runs a text-on-picture editor: the user picks a background image, types text painted with a
 * randomly chosen gradient shader plus a chosen font, size and emboss style, then drags, pinches
 * and rotates the rendered text by touch. The text is laid out in a TextView that is kept
 * invisible; setIsiView copies its drawing cache into an ImageView, and the touch handler
 * transforms that ImageView. A runnable re-randomizes the gradient every 600 ms. Saving either
 * copies the composed RelativeLayout into one JPEG, or captures it every 250 ms into temporary
 * frame files that TaskSaveGIF encodes into a looping GIF. Both save paths name files from the
 * shared static timestamp tglSimpanFile, and both end by showing an interstitial ad or opening the
 * gallery.
 */
package id.mr.text4u;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.EmbossMaskFilter;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.gifencoder.AnimatedGifEncoder;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Random;

/**
 * Is its own touch listener so one set of gesture fields (matrix, savedMatrix, mode, start, mid,
 * oldDist, d) can follow a gesture across the MotionEvents sent to imageView.
 */
public class Activity_picture_background extends Activity  implements View.OnTouchListener{

    /**
     * Built again on every render with the text view's current width and height, so each gradient
     * is sized to the text as it is laid out at that moment.
     */
    private GradientManager mGradientManager;
    private Context mContext;
    private TextView mTVnew;

    /**
     * Read from mTVnew just before setText, so they describe the layout of the previous text, not
     * the text about to be set.
     */
    private int mWidth, mHeight;

    private Shader shader;
    private RadioGroup mRGnew;
    private Random mRandom = new Random();

    /**
     * Sets the GIF length. Frames keep being captured until intSave exceeds intKata*4*250; with
     * the value 4 set in onCreate, the limit is 4000 ms.
     */
    private  static int intKata;


    private  static EditText editText;

    private RelativeLayout parent_image_rl;
    private LinearLayout layoutFiller;
    public static ImageView imageViewBG;
    public static   ImageView imageView;

    /**
     * Degrees passed to rotateImage by setIsiView; onCreate sets it to 0.
     */
    private  static float derajat;
    /**
     * Latest size-slider value, stored on every change and applied as the text size only when the
     * thumb is released.
     */
    private  static int progress;

    // These matrices will be used to scale points of the image
    private Matrix matrix = new Matrix();
    /**
     * Snapshot of matrix taken when a finger goes down. Each move rebuilds matrix from this
     * snapshot plus the total offset, scale or angle since then, so deltas never pile up from one
     * event to the next.
     */
    private Matrix savedMatrix = new Matrix();

    // The 3 states (events) which the user is trying to perform
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;
    /**
     * Set to DRAG on the first finger and to ZOOM when a second finger lands more than 10 px away;
     * any finger lifting resets it to NONE.
     */
    private int mode = NONE;

    // these PointF objects are used to record the point(s) the user is touching
    private PointF start = new PointF();
    /**
     * Midpoint of the two fingers when the second one landed; it is the fixed pivot for every
     * scale step in that gesture.
     */
    private PointF mid = new PointF();
    /**
     * Finger distance when the second finger landed; each zoom step scales by the current distance
     * divided by this.
     */
    private float oldDist = 1f;
    /**
     * Angle between the first two fingers when the second landed; the rotation applied is the
     * current angle minus this baseline.
     */
    private float d = 0f;
    private float newRot = 0f;
    /**
     * Non-null only from a second finger landing until the next down or up event; the move handler
     * only checks it for null.
     */
    private float[] lastEvent = null;


    private static Bitmap c2 = null;
    /**
     * Request code passed to startActivityForResult by pilihGallery and matched in
     * onActivityResult.
     */
    private static int RESULT_LOAD_IMG = 1;
    private SeekBar seekBar;
    private Button buttonNewChalk1, buttonNewChalk2, buttonNewChalk3;
    /**
     * Font preview buttons; onCreate gives each one the typeface of the same letter suffix, so
     * every button shows its own font.
     */
    Button buttonNewa,buttonNewb,buttonNewc,buttonNewd, buttonNewe, buttonNewf, buttonNewg,buttonNewh,buttonNewi,buttonNewj,
            buttonNewk,buttonNewl,buttonNewm,buttonNewn,buttonNewo,buttonNewp,buttonNewq, buttonNewr, buttonNews, buttonNewt,
            buttonNewu,buttonNewv,buttonNeww,buttonNewx,buttonNewy,buttonNewz,

            buttonNewaa,buttonNewab,buttonNewac,buttonNewad,
            buttonNewae,buttonNewaf,buttonNewag,buttonNewah,buttonNewai,buttonNewaj,
            buttonNewak,buttonNewal,buttonNewam,buttonNewan,
            buttonNewao,buttonNewap,buttonNewaq,buttonNewar,buttonNewas,buttonNewat,
            buttonNewau,buttonNewav,buttonNewaw,buttonNewax,
            buttonNeway,buttonNewaz,


            buttonNewba,buttonNewbb,buttonNewbc,buttonNewbd,
            buttonNewbe,buttonNewbf,buttonNewbg,buttonNewbh,buttonNewbi,buttonNewbj,
            buttonNewbk,buttonNewbl,buttonNewbm,buttonNewbn,
            buttonNewbo

            ;

    /**
     * Typefaces from the app's assets, loaded in onCreate and read by the matching setTipeHuruf
     * handlers. They are static, so each onCreate replaces the shared values.
     */
    private static Typeface tfNewChalk1, tfNewChalk2, tfNewChalk3,
            tfNewa, tfNewb, tfNewc, tfNewd, tfNewe, tfNewf, tfNewg, tfNewh, tfNewi, tfNewj, tfNewk,
            tfNewl , tfNewm , tfNewn , tfNewo , tfNewp , tfNewq , tfNewr, tfNews, tfNewt, tfNewu,
            tfNewv , tfNeww , tfNewx , tfNewy , tfNewz,

            tfNewaa, tfNewab, tfNewac, tfNewad,
            tfNewae, tfNewaf, tfNewag, tfNewah, tfNewai, tfNewaj,
            tfNewak, tfNewal, tfNewam, tfNewan,
            tfNewao, tfNewap, tfNewaq, tfNewar, tfNewas, tfNewat,
            tfNewau, tfNewav, tfNewaw, tfNewax,
            tfNeway, tfNewaz,


            tfNewba, tfNewbb, tfNewbc, tfNewbd,
            tfNewbe, tfNewbf, tfNewbg, tfNewbh, tfNewbi, tfNewbj,
            tfNewbk, tfNewbl, tfNewbm, tfNewbn,
            tfNewbo

            ;

    private AdView mAdViewNew, mAdViewNew2;
    private InterstitialAd mInterstitialAdNew;

    /**
     * Passed into TaskSaveGIF when the frame loop finishes.
     */
    SeekBar timeFrameBar;

    /**
     * File name of the last JPEG written by setPicGallerySave; it is set only after the write
     * succeeds.
     */
    static String namaFileAkhir;

    /**
     * Drawing cache of parent_image_rl for the frame being saved. The bitmap belongs to the view
     * and must stay intact until SaveImageAsync has compressed it.
     */
    private static Bitmap layoutBitmap=null;
    /**
     * Capture time covered so far, in ms. It rises by 250 per finished frame and is reset to 0 by
     * saveToGif.
     */
    private static int intSave;
    private boolean boelSave;
    /**
     * Chooses what closing the interstitial does: true opens the gallery after a save, false
     * finishes the activity.
     */
    private boolean afterSave;

    /**
     * Drives the gradient animation loop, while handlerSave drives frame capture. removeMessages
     * on one of them leaves the other's pending work in place.
     */
    private Handler handler = new Handler();
    private Handler handlerSave = new Handler();

    /**
     * Frames decoded during GIF encoding. Each is recycled right after the encoder takes it, and
     * the list is cleared after every GIF.
     */
    private ArrayList<Bitmap> listBitmap = new ArrayList<Bitmap>();
    /**
     * One encoder shared by every GIF save; it writes into bos.
     */
    private AnimatedGifEncoder encoder = new AnimatedGifEncoder();
    /**
     * In-memory GIF output. It is copied to the .gif file and then reset, so each save starts from
     * an empty buffer.
     */
    private ByteArrayOutputStream bos = new ByteArrayOutputStream();
    private static FileOutputStream outputStream;
    private File filePath;
    /**
     * Paths of the temporary frame files in capture order. genGIF reads from indeks to the end,
     * then clears the list.
     */
    private ArrayList<String> listFileName = new ArrayList<String>();
    /**
     * Index of the first frame to encode; onCreate sets it to 0, so every captured frame is used.
     */
    private int indeks;
    /**
     * Shared timestamp used in file names. Frame capture, the background write, the media scan and
     * the GIF name all read this static between steps. Frames and GIFs use millisecond precision;
     * the JPEG path uses seconds.
     */
    static String tglSimpanFile;

    private ProgressDialog loadingDialog;
    private ProgressDialog progressDialog2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_background);


        timeFrameBar = (SeekBar) findViewById(R.id.timeframe);


        // Reset per-instance save state. The static intKata gets its value here, so the GIF length
        // depends on onCreate having run.
        indeks = 0;
        intKata = 4;
        boelSave = false;
        afterSave = false;


        // Initializes the ads SDK before the interstitial and the banner send their first
        // requests.
        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");

        mInterstitialAdNew = new InterstitialAd(getApplicationContext());
        mInterstitialAdNew.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        // A freshly created interstitial has no ad loaded, so this sends the first request; later
        // requests come from onAdClosed.
        if (!mInterstitialAdNew.isLoaded()) {
            requestNewInterstitial();
        }

        // Each time an interstitial closes, the next one is requested right away, so one can be
        // ready for the next save.
        mInterstitialAdNew.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Load the next interstitial.
                requestNewInterstitial();

                // afterSave is set by both save paths before they show the ad. Closing the ad
                // after a save opens the image gallery; any other close ends this activity.
                if(afterSave){
                    // buka gallery
                    Intent i = new Intent(Intent.ACTION_VIEW,
                            MediaStore.Images.Media.INTERNAL_CONTENT_URI);
                    startActivity(i);
                }
                else{
                    finish();
                }
            }

        });


        mAdViewNew = (AdView) findViewById(R.id.ad_view);
        // The banner ad loads once here; onPause, onResume and onDestroy pass lifecycle events to
        // it.
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdViewNew.loadAd(adRequest);


        // Application context handed to every GradientManager built during renders.
        mContext = getApplicationContext();

        parent_image_rl = (RelativeLayout) findViewById(R.id.parent_image_rl);
        layoutFiller = (LinearLayout) findViewById(R.id.layoutFiller);
        imageViewBG = (ImageView) findViewById(R.id.imageViewBG);
        imageView = (ImageView) findViewById(R.id.imageView);
        // Touches move the rendered text image, not the text view, so gestures change only where
        // the text image is drawn inside the layout.
        imageView.setOnTouchListener(this);

        seekBar = (SeekBar) findViewById(R.id.seekBar1);
        editText = (EditText)findViewById(R.id.editText);

        mTVnew = (TextView) findViewById(R.id.tvNewPicture);
        mRGnew = (RadioGroup) findViewById(R.id.rg);

        progressDialog2 = new ProgressDialog(this);

        // Hides the keyboard only for events that arrive with a KeyEvent for Enter; IME actions
        // delivered with a null event leave it open. Returning false lets the editor keep its
        // default handling.
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(editText.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return false;
            }
        });

        // Sets or clears a mask filter on the text view's paint. It shows up in imageView only at
        // the next setIsiView, which the animation runnable calls every 600 ms.
        mRGnew.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_normal){
                    mTVnew.getPaint().setMaskFilter(null);
                } else if (checkedId == R.id.rb_emboss){
                    // EmbossMaskFilter takes the light direction, ambient light, specular strength
                    // and blur radius; the deboss variant differs in direction, specular strength
                    // and blur radius.
                    EmbossMaskFilter emboss_new = new EmbossMaskFilter(new float[]{1, 5, 1}, 0.8f, 8, 7);
                    mTVnew.getPaint().setMaskFilter(emboss_new);
                } else if (checkedId == R.id.rb_deboss){
                    EmbossMaskFilter deboss_new = new EmbossMaskFilter(new float[]{0, -1, 0.5f}, 0.8f, 13, 7);
                    mTVnew.getPaint().setMaskFilter(deboss_new);
                }
            }
        });

        // Every edit re-renders with a fresh random gradient and copies the whole field into the
        // text view, so mTVnew always holds the latest text.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                mTVnew.setVisibility(View.VISIBLE);
                mWidth = mTVnew.getWidth();
                mHeight = mTVnew.getHeight();

                Point mPoint = new Point(mWidth, mHeight);
                mGradientManager = new GradientManager(mContext, mPoint);

                // nextInt(3) returns 0, 1 or 2 with equal odds, choosing a linear, radial or sweep
                // gradient.
                final int pickedGradient = mRandom.nextInt(3);

                if (pickedGradient == 0) {
                    shader = mGradientManager.getRandomLinearGradient();
                    mTVnew.setText(editText.getText().toString());
                } else if (pickedGradient == 1) {
                    shader = mGradientManager.getRandomRadialGradient();
                    mTVnew.setText(editText.getText().toString());
                } else {
                    shader = mGradientManager.getRandomSweepGradient();
                    mTVnew.setText(editText.getText().toString());
                }
                // Software layer so the shader and any mask filter set from the radio group are
                // drawn; mask filters are not supported under hardware acceleration.
                mTVnew.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                mTVnew.getPaint().setShader(shader);

                // Copies the newly styled text into imageView and hides the text view again.
                setIsiView();
            }
        });


        // Called before the listener is attached, so it only places the thumb and does not set the
        // progress field.
        seekBar.setProgress(40);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Text size is applied only on release, in sp units; values seen while dragging
                // only update progress.
                mTVnew.setTextSize(progress);
                mTVnew.setVisibility(View.VISIBLE);
                setIsiView();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progresValue, boolean fromUser) {
                progress = progresValue;
            }
        });




        // Rotation for setIsiView stays at 0 unless derajat is changed elsewhere.
        derajat = 0;


        buttonNewChalk1 = (Button) findViewById(R.id.buttonCalk1);
        buttonNewChalk2 = (Button) findViewById(R.id.buttonCalk2);
        buttonNewChalk3 = (Button) findViewById(R.id.buttonCalk3);

        // Layout ids button1 to button67 map in order onto the letter-suffixed fields a to z, aa
        // to az and ba to bo.
        buttonNewa = (Button) findViewById(R.id.button1);
        buttonNewb = (Button) findViewById(R.id.button2);
        buttonNewc = (Button) findViewById(R.id.button3);
        buttonNewd = (Button) findViewById(R.id.button4);
        buttonNewe = (Button) findViewById(R.id.button5);
        buttonNewf = (Button) findViewById(R.id.button6);
        buttonNewg = (Button) findViewById(R.id.button7);
        buttonNewh = (Button) findViewById(R.id.button8);
        buttonNewi = (Button) findViewById(R.id.button9);
        buttonNewj = (Button) findViewById(R.id.button10);
        buttonNewk = (Button) findViewById(R.id.button11);
        buttonNewl = (Button) findViewById(R.id.button12);

        buttonNewm = (Button) findViewById(R.id.button13);
        buttonNewn = (Button) findViewById(R.id.button14);
        buttonNewo = (Button) findViewById(R.id.button15);
        buttonNewp = (Button) findViewById(R.id.button16);
        buttonNewq = (Button) findViewById(R.id.button17);
        buttonNewr = (Button) findViewById(R.id.button18);
        buttonNews = (Button) findViewById(R.id.button19);
        buttonNewt = (Button) findViewById(R.id.button20);

        buttonNewu = (Button) findViewById(R.id.button21);
        buttonNewv = (Button) findViewById(R.id.button22);
        buttonNeww = (Button) findViewById(R.id.button23);
        buttonNewx = (Button) findViewById(R.id.button24);
        buttonNewy = (Button) findViewById(R.id.button25);
        buttonNewz = (Button) findViewById(R.id.button26);


        buttonNewaa = (Button) findViewById(R.id.button27);
        buttonNewab = (Button) findViewById(R.id.button28);
        buttonNewac = (Button) findViewById(R.id.button29);
        buttonNewad = (Button) findViewById(R.id.button30);
        buttonNewae = (Button) findViewById(R.id.button31);
        buttonNewaf = (Button) findViewById(R.id.button32);
        buttonNewag = (Button) findViewById(R.id.button33);
        buttonNewah = (Button) findViewById(R.id.button34);
        buttonNewai = (Button) findViewById(R.id.button35);
        buttonNewaj = (Button) findViewById(R.id.button36);

        buttonNewak = (Button) findViewById(R.id.button37);
        buttonNewal = (Button) findViewById(R.id.button38);
        buttonNewam = (Button) findViewById(R.id.button39);
        buttonNewan = (Button) findViewById(R.id.button40);
        buttonNewao = (Button) findViewById(R.id.button41);
        buttonNewap = (Button) findViewById(R.id.button42);

        buttonNewaq = (Button) findViewById(R.id.button43);
        buttonNewar = (Button) findViewById(R.id.button44);
        buttonNewas = (Button) findViewById(R.id.button45);
        buttonNewat = (Button) findViewById(R.id.button46);
        buttonNewau = (Button) findViewById(R.id.button47);
        buttonNewav = (Button) findViewById(R.id.button48);

        buttonNewaw = (Button) findViewById(R.id.button49);
        buttonNewax = (Button) findViewById(R.id.button50);
        buttonNeway = (Button) findViewById(R.id.button51);
        buttonNewaz = (Button) findViewById(R.id.button52);





        buttonNewba = (Button) findViewById(R.id.button53);
        buttonNewbb = (Button) findViewById(R.id.button54);
        buttonNewbc = (Button) findViewById(R.id.button55);
        buttonNewbd = (Button) findViewById(R.id.button56);
        buttonNewbe = (Button) findViewById(R.id.button57);
        buttonNewbf = (Button) findViewById(R.id.button58);
        buttonNewbg = (Button) findViewById(R.id.button59);
        buttonNewbh = (Button) findViewById(R.id.button60);
        buttonNewbi = (Button) findViewById(R.id.button61);
        buttonNewbj = (Button) findViewById(R.id.button62);

        buttonNewbk = (Button) findViewById(R.id.button63);
        buttonNewbl = (Button) findViewById(R.id.button64);
        buttonNewbm = (Button) findViewById(R.id.button65);
        buttonNewbn = (Button) findViewById(R.id.button66);
        buttonNewbo = (Button) findViewById(R.id.button67);


        // createFromAsset throws if the asset cannot be found, so each path, including whether it
        // ends in .ttf or .otf, must match a file under assets/fonts.
        tfNewChalk1 = Typeface.createFromAsset(getAssets(), "fonts/chalk1.ttf");
        tfNewChalk2 = Typeface.createFromAsset(getAssets(), "fonts/chalk2.ttf");
        tfNewChalk3 = Typeface.createFromAsset(getAssets(), "fonts/chalk3.ttf");

        //26char
        tfNewa = Typeface.createFromAsset(getAssets(), "fonts/a.ttf");
        tfNewb = Typeface.createFromAsset(getAssets(), "fonts/b.ttf");
        tfNewc = Typeface.createFromAsset(getAssets(), "fonts/c.ttf");
        tfNewd = Typeface.createFromAsset(getAssets(), "fonts/d.ttf");
        tfNewe = Typeface.createFromAsset(getAssets(), "fonts/e.ttf");
        tfNewf = Typeface.createFromAsset(getAssets(), "fonts/f.ttf");
        tfNewg = Typeface.createFromAsset(getAssets(), "fonts/g.otf");
        tfNewh = Typeface.createFromAsset(getAssets(), "fonts/h.ttf");
        tfNewi = Typeface.createFromAsset(getAssets(), "fonts/i.ttf");
        tfNewj = Typeface.createFromAsset(getAssets(), "fonts/j.ttf");
        tfNewk = Typeface.createFromAsset(getAssets(), "fonts/k.ttf");
        tfNewl = Typeface.createFromAsset(getAssets(), "fonts/l.ttf");
        tfNewm = Typeface.createFromAsset(getAssets(), "fonts/m.otf");
        tfNewn = Typeface.createFromAsset(getAssets(), "fonts/n.ttf");
        tfNewo = Typeface.createFromAsset(getAssets(), "fonts/o.otf");
        tfNewp = Typeface.createFromAsset(getAssets(), "fonts/p.ttf");
        tfNewq = Typeface.createFromAsset(getAssets(), "fonts/q.otf");
        tfNewr = Typeface.createFromAsset(getAssets(), "fonts/r.ttf");
        tfNews = Typeface.createFromAsset(getAssets(), "fonts/s.otf");
        tfNewt = Typeface.createFromAsset(getAssets(), "fonts/t.otf");
        tfNewu = Typeface.createFromAsset(getAssets(), "fonts/u.ttf");
        tfNewv = Typeface.createFromAsset(getAssets(), "fonts/v.ttf");
        tfNeww = Typeface.createFromAsset(getAssets(), "fonts/w.ttf");
        tfNewx = Typeface.createFromAsset(getAssets(), "fonts/x.ttf");
        tfNewy = Typeface.createFromAsset(getAssets(), "fonts/y.ttf");
        tfNewz = Typeface.createFromAsset(getAssets(), "fonts/z.ttf");

        //52char
        tfNewaa = Typeface.createFromAsset(getAssets(), "fonts/aa.ttf");
        tfNewab = Typeface.createFromAsset(getAssets(), "fonts/ab.ttf");
        tfNewac = Typeface.createFromAsset(getAssets(), "fonts/ac.ttf");
        tfNewad = Typeface.createFromAsset(getAssets(), "fonts/ad.ttf");
        tfNewae = Typeface.createFromAsset(getAssets(), "fonts/ae.otf");
        tfNewaf = Typeface.createFromAsset(getAssets(), "fonts/af.ttf");
        tfNewag = Typeface.createFromAsset(getAssets(), "fonts/ag.ttf");
        tfNewah = Typeface.createFromAsset(getAssets(), "fonts/ah.ttf");
        tfNewai = Typeface.createFromAsset(getAssets(), "fonts/ai.ttf");
        tfNewaj = Typeface.createFromAsset(getAssets(), "fonts/aj.ttf");
        tfNewak = Typeface.createFromAsset(getAssets(), "fonts/ak.ttf");
        tfNewal = Typeface.createFromAsset(getAssets(), "fonts/al.ttf");
        tfNewam = Typeface.createFromAsset(getAssets(), "fonts/am.ttf");
        tfNewan = Typeface.createFromAsset(getAssets(), "fonts/an.ttf");
        tfNewao = Typeface.createFromAsset(getAssets(), "fonts/ao.ttf");
        tfNewap = Typeface.createFromAsset(getAssets(), "fonts/ap.ttf");
        tfNewaq = Typeface.createFromAsset(getAssets(), "fonts/aq.ttf");
        tfNewar = Typeface.createFromAsset(getAssets(), "fonts/ar.ttf");
        tfNewas = Typeface.createFromAsset(getAssets(), "fonts/as.ttf");
        tfNewat = Typeface.createFromAsset(getAssets(), "fonts/at.ttf");
        tfNewau = Typeface.createFromAsset(getAssets(), "fonts/au.ttf");
        tfNewav = Typeface.createFromAsset(getAssets(), "fonts/av.ttf");
        tfNewaw = Typeface.createFromAsset(getAssets(), "fonts/aw.ttf");
        tfNewax = Typeface.createFromAsset(getAssets(), "fonts/ax.ttf");
        tfNeway = Typeface.createFromAsset(getAssets(), "fonts/ay.ttf");
        tfNewaz = Typeface.createFromAsset(getAssets(), "fonts/az.ttf");

        //68char
        tfNewba = Typeface.createFromAsset(getAssets(), "fonts/ba.ttf");
        tfNewbb = Typeface.createFromAsset(getAssets(), "fonts/bb.otf");
        tfNewbc = Typeface.createFromAsset(getAssets(), "fonts/bc.ttf");
        tfNewbd = Typeface.createFromAsset(getAssets(), "fonts/bd.ttf");
        tfNewbe = Typeface.createFromAsset(getAssets(), "fonts/be.ttf");
        tfNewbf = Typeface.createFromAsset(getAssets(), "fonts/bf.ttf");
        tfNewbg = Typeface.createFromAsset(getAssets(), "fonts/bg.ttf");
        tfNewbh = Typeface.createFromAsset(getAssets(), "fonts/bh.ttf");
        tfNewbi = Typeface.createFromAsset(getAssets(), "fonts/bi.ttf");
        tfNewbj = Typeface.createFromAsset(getAssets(), "fonts/bj.ttf");
        tfNewbk = Typeface.createFromAsset(getAssets(), "fonts/bk.ttf");
        tfNewbl = Typeface.createFromAsset(getAssets(), "fonts/bl.ttf");
        tfNewbm = Typeface.createFromAsset(getAssets(), "fonts/bm.ttf");
        tfNewbn = Typeface.createFromAsset(getAssets(), "fonts/bn.ttf");
        tfNewbo = Typeface.createFromAsset(getAssets(), "fonts/bo.ttf");


        // Each preview button is drawn in its own typeface at 30 sp in white.
        buttonNewChalk1.setTypeface(tfNewChalk1);
        buttonNewChalk1.setTextSize(30);
        buttonNewChalk1.setTextColor(Color.WHITE);

        buttonNewChalk2.setTypeface(tfNewChalk2);
        buttonNewChalk2.setTextSize(30);
        buttonNewChalk2.setTextColor(Color.WHITE);

        buttonNewChalk3.setTypeface(tfNewChalk3);
        buttonNewChalk3.setTextSize(30);
        buttonNewChalk3.setTextColor(Color.WHITE);

        buttonNewa.setTypeface(tfNewa);
        buttonNewa.setTextSize(30);
        buttonNewa.setTextColor(Color.WHITE);

        buttonNewb.setTypeface(tfNewb);
        buttonNewb.setTextSize(30);
        buttonNewb.setTextColor(Color.WHITE);

        buttonNewc.setTypeface(tfNewc);
        buttonNewc.setTextSize(30);
        buttonNewc.setTextColor(Color.WHITE);

        buttonNewd.setTypeface(tfNewd);
        buttonNewd.setTextSize(30);
        buttonNewd.setTextColor(Color.WHITE);

        buttonNewe.setTypeface(tfNewe);
        buttonNewe.setTextSize(30);
        buttonNewe.setTextColor(Color.WHITE);

        buttonNewf.setTypeface(tfNewf);
        buttonNewf.setTextSize(30);
        buttonNewf.setTextColor(Color.WHITE);

        buttonNewg.setTypeface(tfNewg);
        buttonNewg.setTextSize(30);
        buttonNewg.setTextColor(Color.WHITE);

        buttonNewh.setTypeface(tfNewh);
        buttonNewh.setTextSize(30);
        buttonNewh.setTextColor(Color.WHITE);

        buttonNewi.setTypeface(tfNewi);
        buttonNewi.setTextSize(30);
        buttonNewi.setTextColor(Color.WHITE);

        buttonNewj.setTypeface(tfNewj);
        buttonNewj.setTextSize(30);
        buttonNewj.setTextColor(Color.WHITE);

        buttonNewk.setTypeface(tfNewk);
        buttonNewk.setTextSize(30);
        buttonNewk.setTextColor(Color.WHITE);

        buttonNewl.setTypeface(tfNewl);
        buttonNewl.setTextSize(30);
        buttonNewl.setTextColor(Color.WHITE);

        buttonNewm.setTypeface(tfNewm);
        buttonNewm.setTextSize(30);
        buttonNewm.setTextColor(Color.WHITE);

        buttonNewn.setTypeface(tfNewn);
        buttonNewn.setTextSize(30);
        buttonNewn.setTextColor(Color.WHITE);

        buttonNewo.setTypeface(tfNewo);
        buttonNewo.setTextSize(30);
        buttonNewo.setTextColor(Color.WHITE);

        buttonNewp.setTypeface(tfNewp);
        buttonNewp.setTextSize(30);
        buttonNewp.setTextColor(Color.WHITE);

        buttonNewq.setTypeface(tfNewq);
        buttonNewq.setTextSize(30);
        buttonNewq.setTextColor(Color.WHITE);

        buttonNewr.setTypeface(tfNewr);
        buttonNewr.setTextSize(30);
        buttonNewr.setTextColor(Color.WHITE);

        buttonNews.setTypeface(tfNews);
        buttonNews.setTextSize(30);
        buttonNews.setTextColor(Color.WHITE);

        buttonNewt.setTypeface(tfNewt);
        buttonNewt.setTextSize(30);
        buttonNewt.setTextColor(Color.WHITE);

        buttonNewu.setTypeface(tfNewu);
        buttonNewu.setTextSize(30);
        buttonNewu.setTextColor(Color.WHITE);

        buttonNewv.setTypeface(tfNewv);
        buttonNewv.setTextSize(30);
        buttonNewv.setTextColor(Color.WHITE);

        buttonNeww.setTypeface(tfNeww);
        buttonNeww.setTextSize(30);
        buttonNeww.setTextColor(Color.WHITE);

        buttonNewx.setTypeface(tfNewx);
        buttonNewx.setTextSize(30);
        buttonNewx.setTextColor(Color.WHITE);

        buttonNewy.setTypeface(tfNewy);
        buttonNewy.setTextSize(30);
        buttonNewy.setTextColor(Color.WHITE);

        buttonNewz.setTypeface(tfNewz);
        buttonNewz.setTextSize(30);
        buttonNewz.setTextColor(Color.WHITE);



        buttonNewaa.setTypeface(tfNewaa);
        buttonNewaa.setTextSize(30);
        buttonNewaa.setTextColor(Color.WHITE);

        buttonNewab.setTypeface(tfNewab);
        buttonNewab.setTextSize(30);
        buttonNewab.setTextColor(Color.WHITE);

        buttonNewac.setTypeface(tfNewac);
        buttonNewac.setTextSize(30);
        buttonNewac.setTextColor(Color.WHITE);

        buttonNewad.setTypeface(tfNewad);
        buttonNewad.setTextSize(30);
        buttonNewad.setTextColor(Color.WHITE);

        buttonNewae.setTypeface(tfNewae);
        buttonNewae.setTextSize(30);
        buttonNewae.setTextColor(Color.WHITE);

        buttonNewaf.setTypeface(tfNewaf);
        buttonNewaf.setTextSize(30);
        buttonNewaf.setTextColor(Color.WHITE);

        buttonNewag.setTypeface(tfNewag);
        buttonNewag.setTextSize(30);
        buttonNewag.setTextColor(Color.WHITE);

        buttonNewah.setTypeface(tfNewah);
        buttonNewah.setTextSize(30);
        buttonNewah.setTextColor(Color.WHITE);

        buttonNewai.setTypeface(tfNewai);
        buttonNewai.setTextSize(30);
        buttonNewai.setTextColor(Color.WHITE);

        buttonNewaj.setTypeface(tfNewaj);
        buttonNewaj.setTextSize(30);
        buttonNewaj.setTextColor(Color.WHITE);

        buttonNewak.setTypeface(tfNewak);
        buttonNewak.setTextSize(30);
        buttonNewak.setTextColor(Color.WHITE);

        buttonNewal.setTypeface(tfNewal);
        buttonNewal.setTextSize(30);
        buttonNewal.setTextColor(Color.WHITE);

        buttonNewam.setTypeface(tfNewam);
        buttonNewam.setTextSize(30);
        buttonNewam.setTextColor(Color.WHITE);

        buttonNewan.setTypeface(tfNewan);
        buttonNewan.setTextSize(30);
        buttonNewan.setTextColor(Color.WHITE);

        buttonNewao.setTypeface(tfNewao);
        buttonNewao.setTextSize(30);
        buttonNewao.setTextColor(Color.WHITE);

        buttonNewap.setTypeface(tfNewap);
        buttonNewap.setTextSize(30);
        buttonNewap.setTextColor(Color.WHITE);

        buttonNewaq.setTypeface(tfNewaq);
        buttonNewaq.setTextSize(30);
        buttonNewaq.setTextColor(Color.WHITE);

        buttonNewar.setTypeface(tfNewar);
        buttonNewar.setTextSize(30);
        buttonNewar.setTextColor(Color.WHITE);

        buttonNewas.setTypeface(tfNewas);
        buttonNewas.setTextSize(30);
        buttonNewas.setTextColor(Color.WHITE);

        buttonNewat.setTypeface(tfNewat);
        buttonNewat.setTextSize(30);
        buttonNewat.setTextColor(Color.WHITE);

        buttonNewau.setTypeface(tfNewau);
        buttonNewau.setTextSize(30);
        buttonNewau.setTextColor(Color.WHITE);

        buttonNewav.setTypeface(tfNewav);
        buttonNewav.setTextSize(30);
        buttonNewav.setTextColor(Color.WHITE);

        buttonNewaw.setTypeface(tfNewaw);
        buttonNewaw.setTextSize(30);
        buttonNewaw.setTextColor(Color.WHITE);

        buttonNewax.setTypeface(tfNewax);
        buttonNewax.setTextSize(30);
        buttonNewax.setTextColor(Color.WHITE);

        buttonNeway.setTypeface(tfNeway);
        buttonNeway.setTextSize(30);
        buttonNeway.setTextColor(Color.WHITE);

        buttonNewaz.setTypeface(tfNewaz);
        buttonNewaz.setTextSize(30);
        buttonNewaz.setTextColor(Color.WHITE);



        buttonNewba.setTypeface(tfNewba);
        buttonNewba.setTextSize(30);
        buttonNewba.setTextColor(Color.WHITE);

        buttonNewbb.setTypeface(tfNewbb);
        buttonNewbb.setTextSize(30);
        buttonNewbb.setTextColor(Color.WHITE);

        buttonNewbc.setTypeface(tfNewbc);
        buttonNewbc.setTextSize(30);
        buttonNewbc.setTextColor(Color.WHITE);

        buttonNewbd.setTypeface(tfNewbd);
        buttonNewbd.setTextSize(30);
        buttonNewbd.setTextColor(Color.WHITE);

        buttonNewbe.setTypeface(tfNewbe);
        buttonNewbe.setTextSize(30);
        buttonNewbe.setTextColor(Color.WHITE);

        buttonNewbf.setTypeface(tfNewbf);
        buttonNewbf.setTextSize(30);
        buttonNewbf.setTextColor(Color.WHITE);

        buttonNewbg.setTypeface(tfNewbg);
        buttonNewbg.setTextSize(30);
        buttonNewbg.setTextColor(Color.WHITE);

        buttonNewbh.setTypeface(tfNewbh);
        buttonNewbh.setTextSize(30);
        buttonNewbh.setTextColor(Color.WHITE);

        buttonNewbi.setTypeface(tfNewbi);
        buttonNewbi.setTextSize(30);
        buttonNewbi.setTextColor(Color.WHITE);

        buttonNewbj.setTypeface(tfNewbj);
        buttonNewbj.setTextSize(30);
        buttonNewbj.setTextColor(Color.WHITE);

        buttonNewbk.setTypeface(tfNewbk);
        buttonNewbk.setTextSize(30);
        buttonNewbk.setTextColor(Color.WHITE);

        buttonNewbl.setTypeface(tfNewbl);
        buttonNewbl.setTextSize(30);
        buttonNewbl.setTextColor(Color.WHITE);

        buttonNewbm.setTypeface(tfNewbm);
        buttonNewbm.setTextSize(30);
        buttonNewbm.setTextColor(Color.WHITE);

        buttonNewbn.setTypeface(tfNewbn);
        buttonNewbn.setTextSize(30);
        buttonNewbn.setTextColor(Color.WHITE);

        buttonNewbo.setTypeface(tfNewbo);
        buttonNewbo.setTextSize(30);
        buttonNewbo.setTextColor(Color.WHITE);


        // Messages posted with post or postDelayed carry code 0, so removeMessages(0) also drops a
        // pending animation runnable before one is scheduled. The first render runs after 1000 ms.
        handler.removeMessages(0);
        handler.postDelayed(runnable, 1000);

    }

    /**
     * Has the View-parameter signature Android uses for click handlers. It starts a chain: capture
     * a frame now, save it off the main thread, then capture the next one 250 ms after each save
     * completes, until intSave passes the limit and TaskSaveGIF builds the GIF.
     */
    public void saveToGif(View view) {
        // The dialog stays up for the whole frame loop and is closed in TaskSaveGIF.onPostExecute.
        progressDialog2.show();
        intSave = 0;

        // The result is ignored. If the folder cannot be created, each frame write fails with an
        // IOException that SaveImageAsync only prints.
        createDirIfNotExists("TEXT4U");
        boelSave = true;
        // A zero delay queues the first capture to run on the main thread right after this click
        // handler returns.
        handlerSave.postDelayed(runnableSave, 0);
    }

    private void showDialogFinish(){
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, R.style.AlertDialogStyle);
        alertDialogBuilder.setTitle("GiffText");
        alertDialogBuilder.setMessage("Gif file has been saved.\nClick 'Gallery' button to open it");
        alertDialogBuilder.setCancelable(true);
        alertDialogBuilder.setNeutralButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    private void stopSaveAuto() {
        tglSimpanFile = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(Calendar.getInstance().getTime());

        encoder.setDelay(250);
        encoder.setRepeat(5);
        encoder.start(bos);

        final int listSize = listFileName.size();

        for (int i = indeks; i < listSize; ++i) {
            try {
                FileInputStream frameStream = new FileInputStream(listFileName.get(i));
                Bitmap frame = BitmapFactory.decodeStream(frameStream);
                frameStream.close();
                listBitmap.add(frame);
                encoder.addFrame(frame);
                frame.recycle();

                File fdelete = new File(listFileName.get(i));
                fdelete.delete();

                Intent scanFileIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                scanFileIntent.setData(Uri.fromFile(fdelete));
                sendBroadcast(scanFileIntent);

            } catch (Exception ex) {

            }
        }

        encoder.finish();


        filePath =  new File(Environment.getExternalStorageDirectory()+"/TEXT4U/TEXT4U_" + tglSimpanFile + ".gif");
        try {
            outputStream = new FileOutputStream(filePath);
            outputStream.write(bos.toByteArray());
            outputStream.close();

        } catch(FileNotFoundException e) {
            Toast.makeText(getApplicationContext(), "error1", Toast.LENGTH_LONG).show();
        }
        catch (IOException e) {
            Toast.makeText(getApplicationContext(), "error2", Toast.LENGTH_LONG).show();

        }

        listBitmap.clear();
        listFileName.clear();
        bos.reset();

        MediaScannerConnection.scanFile(this,
                new String[]{Environment.getExternalStorageDirectory()+"/TEXT4U/TEXT4U_" + tglSimpanFile + ".gif"}, null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    public void onScanCompleted(String path, Uri uri) {
                        Log.i("ExternalStorage", "Scanned " + path + ":");
                        Log.i("ExternalStorage", "-> uri=" + uri);
                    }
                });

        loadingDialog.dismiss();
        boelSave = false;
    }

    /**
     * Captures one frame on the main thread, where the view's drawing cache must be built, then
     * hands the bitmap to SaveImageAsync.
     */
    private Runnable runnableSave = new Runnable() {
        @Override
        public void run() {
            // buat parent_image_rl jd bitmap
            parent_image_rl.setDrawingCacheEnabled(true);
            parent_image_rl.buildDrawingCache();
            // The cache bitmap is owned by the view. It is released only in
            // SaveImageAsync.onPostExecute, after the background compress has finished reading it.
            layoutBitmap = parent_image_rl.getDrawingCache();

            // A new millisecond timestamp gives each frame its own file name. SaveImageAsync reads
            // this static field later, and the next capture is not queued until this frame's
            // onPostExecute, so the value is not replaced during the write.
            tglSimpanFile = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(Calendar.getInstance().getTime());

            // write the current frame to a temporary file
            new SaveImageAsync(Activity_picture_background.this, layoutBitmap).execute();
        }
    };


    /**
     * Takes one frame captured from parent_image_rl, encodes it as JPEG at quality 100 off the
     * main thread, writes it to TEXT4U/TG_<timestamp>.png and then drives the next step of the
     * frame loop.
     */
    public class SaveImageAsync extends AsyncTask<Void, String, Void> {

        private Context mContext;
        private Bitmap image;
        private ProgressDialog mProgressDialog;

        public SaveImageAsync(Context context, Bitmap image) {
            this.mContext = context;
            this.image = image;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Compresses the frame to memory first, then copies it to the file in 128-byte chunks,
            // publishing the running percentage; onProgressUpdate ignores it.
            try {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                image.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                byte[] bitmapdata = bos.toByteArray();

                ByteArrayInputStream fis = new ByteArrayInputStream(bitmapdata);

                FileOutputStream fos = new FileOutputStream(Environment.getExternalStorageDirectory()+"/TEXT4U/TG_" + tglSimpanFile + ".png");

                byte[] buf = new byte[128];
                int totalLen = bitmapdata.length;
                int len = 0;
                int soFar = 0;
                while ((len = fis.read(buf)) > 0) {
                    soFar += len;
                    // Percent uses integer division: with totalLen 1000, the first chunk reports
                    // 128*100/1000 = 12 and the last chunk reports 100.
                    this.publishProgress(Integer.toString(soFar*100/totalLen ));
                    fos.write(buf, 0, len);
                }
                fos.close();

            } catch (IOException e) {
                e.printStackTrace();
            }

            return null;
        }


        // Records the frame file and schedules the next frame until enough frames exist, then builds the GIF.
        @Override
        protected void onPostExecute(Void result)
        {
            // Tell the media scanner about the new file so that it is
            // immediately available to the user.
            MediaScannerConnection.scanFile(getApplicationContext(),
                    new String[]{Environment.getExternalStorageDirectory()+"/TEXT4U/TG_" + tglSimpanFile + ".png"}, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        public void onScanCompleted(String path, Uri uri) {
                            Log.i("ExternalStorage", "Scanned " + path + ":");
                            Log.i("ExternalStorage", "-> uri=" + uri);
                        }
                    });
            listFileName.add(Environment.getExternalStorageDirectory()+"/TEXT4U/TG_" + tglSimpanFile + ".png"); //save list name file
            // Safe to drop the cache only now, since doInBackground has finished compressing
            // layoutBitmap.
            parent_image_rl.destroyDrawingCache();
            intSave = intSave + 250;

            // With intKata 4 the limit is 4*4*250 = 4000. After frame 16 intSave is 4000, which is
            // not greater, so another frame is queued; after frame 17 it is 4250 and the GIF is
            // built. That gives 17 frames per GIF.
            if(intSave>(intKata*4*250)){
                // Drops any capture still queued on handlerSave before encoding starts.
                handlerSave.removeMessages(0);
                new TaskSaveGIF(timeFrameBar).execute();
            }
            else{

                // The next capture runs 250 ms after this save completes, so the real spacing
                // between frames is 250 ms plus the save time.
                handlerSave.postDelayed(runnableSave, 250);
            }

        }

        @Override
        protected void onProgressUpdate(String... progress) {
        }
    }



    /**
     * Encodes the collected frame files into a GIF on a background thread, then on the main thread
     * scans the file, closes the progress dialog and shows the interstitial or opens the gallery.
     */
    public class TaskSaveGIF extends AsyncTask<Void, Integer, String> {
        SeekBar bar;
        public TaskSaveGIF(SeekBar bar) {
            // Sets a new timestamp on the main thread before execute, so the GIF gets its own
            // name. genGIF uses it in the background and onPostExecute uses it again for the scan.
            tglSimpanFile = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(Calendar.getInstance().getTime());
        }

        @Override
        protected void onProgressUpdate(Integer... values) {

        }

        @Override
        protected String doInBackground(Void... strings) {

            try {

                // genGIF has already written the GIF file. It resets bos before returning, so the
                // array written here is empty. Closing a ByteArrayOutputStream has no effect, so
                // bos stays usable for the next save.
                bos.write(genGIF());

                bos.flush();
                bos.close();
                return null;
            } catch (FileNotFoundException fe) {
                fe.printStackTrace();

                return fe.getMessage();
            } catch (IOException ie) {
                ie.printStackTrace();

                return ie.getMessage();
            }
        }

        @Override
        protected void onPostExecute(String bytes) {
            // Tell the media scanner about the new file so that it is
            // immediately available to the user.
            MediaScannerConnection.scanFile(getApplicationContext(),
                    new String[]{Environment.getExternalStorageDirectory()+"/TEXT4U/TEXT4U_" + tglSimpanFile + ".gif"}, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        public void onScanCompleted(String path, Uri uri) {
                            Log.i("ExternalStorage", "Scanned " + path + ":");
                            Log.i("ExternalStorage", "-> uri=" + uri);
                        }
                    });

            // Hides and cancels the dialog opened by saveToGif.
            progressDialog2.hide();
            progressDialog2.cancel();


            boelSave = false;
            // afterSave true makes closing the ad open the gallery instead of finishing the
            // activity.
            afterSave = true;
            if(mInterstitialAdNew.isLoaded()){
                mInterstitialAdNew.show();
            }
            else{
                // Stops the gradient animation loop before leaving for the gallery when no ad is
                // shown.
                handler.removeMessages(0);

                // buka gallery
                Intent i = new Intent(Intent.ACTION_VIEW,
                        MediaStore.Images.Media.INTERNAL_CONTENT_URI);
                startActivity(i);
            }

        }


        /**
         * A 250 ms frame delay matches the capture interval, and repeat 0 makes the GIF loop
         * indefinitely. Frames are read back from disk in capture order, starting at indeks.
         */
        private  byte[] genGIF() {
            encoder.setDelay(250);
            encoder.setRepeat(0);
            encoder.start(bos);

            final int listSize = listFileName.size();

            // Any exception inside one frame skips the rest of that frame's steps, including
            // deleting its temporary file; the other frames are still encoded.
            for (int i = indeks; i < listSize; ++i) {
                try {
                    FileInputStream frameStream = new FileInputStream(listFileName.get(i));
                    Bitmap frame = BitmapFactory.decodeStream(frameStream);
                    frameStream.close();
                    listBitmap.add(frame);
                    encoder.addFrame(frame);
                    // addFrame has already read the frame's pixels, so the bitmap can be recycled
                    // right away. This keeps at most one decoded frame in memory.
                    frame.recycle();

                    File fdelete = new File(listFileName.get(i));
                    fdelete.delete();

                    // Tells the media scanner the temporary frame file is gone, so it is removed
                    // from the media library.
                    Intent scanFileIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    scanFileIntent.setData(Uri.fromFile(fdelete));
                    sendBroadcast(scanFileIntent);

                } catch (Exception ex) {

                }
            }

            // Writes the GIF trailer into bos; the buffer is complete only after this call.
            encoder.finish();


            filePath =  new File(Environment.getExternalStorageDirectory()+"/TEXT4U/TEXT4U_" + tglSimpanFile + ".gif");
            try {
                outputStream = new FileOutputStream(filePath);
                outputStream.write(bos.toByteArray());
                outputStream.close();

            } catch(FileNotFoundException e) {
                // genGIF runs on the background thread, and a toast must be shown from the
                // main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getApplicationContext(), "error1", Toast.LENGTH_LONG).show();
                    }
                });
            }
            catch (IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getApplicationContext(), "error2", Toast.LENGTH_LONG).show();
                    }
                });

            }

            // Empties the frame lists and bos so the next save starts with no leftover frames or
            // bytes.
            listBitmap.clear();
            listFileName.clear();
            bos.reset();


            return bos.toByteArray();
        }
    }


    /**
     * Animation loop: every 600 ms it picks a new random gradient, renders either the typed text
     * or "TEXT4U" when the field is empty, and copies the result into imageView. During a GIF save
     * this runs next to the 250 ms captures, so successive frames show changing gradients.
     */
    private Runnable runnable =new Runnable() {
        @Override
        public void run() {
            mTVnew.setVisibility(View.VISIBLE);
            mWidth = mTVnew.getWidth();
            mHeight = mTVnew.getHeight();

            Point mPoint = new Point(mWidth, mHeight);
            mGradientManager = new GradientManager(mContext, mPoint);

            final int pickedGradient = mRandom.nextInt(3);

            if (pickedGradient == 0) {
                shader = mGradientManager.getRandomLinearGradient();
                // An empty field falls back to the text "TEXT4U", so there is always something to
                // render.
                if ( editText.length() > 0){
                    mTVnew.setText(editText.getText().toString());
                }
                else{
                    mTVnew.setText("TEXT4U");
                }
            } else if (pickedGradient == 1) {
                shader = mGradientManager.getRandomRadialGradient();
                if ( editText.length() > 0){
                    mTVnew.setText(editText.getText().toString());
                }
                else{
                    mTVnew.setText("TEXT4U");
                }
            } else {
                shader = mGradientManager.getRandomSweepGradient();
                if ( editText.length() > 0){
                    mTVnew.setText(editText.getText().toString());
                }
                else{
                    mTVnew.setText("TEXT4U");
                }
            }
            mTVnew.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            mTVnew.getPaint().setShader(shader);

            setIsiView();
            // Reposts itself, so the loop runs until removeMessages(0) on handler, called from
            // onResume, onDestroy, onActivityResult's cancel path and TaskSaveGIF.
            handler.postDelayed(this, 600);
        }
    };




    /**
     * Opens the system picker for external images; the choice comes back in onActivityResult under
     * RESULT_LOAD_IMG.
     */
    public void pilihGallery(View view) {
        Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        startActivityForResult(i, RESULT_LOAD_IMG);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        try {
            // Any other result, such as the user backing out of the picker (RESULT_CANCELED),
            // takes the else branch and closes this activity.
            if (requestCode == RESULT_LOAD_IMG && resultCode == RESULT_OK && null != data) {
                Uri selectedImage = data.getData();
                String[] filePathColumn = {MediaStore.Images.Media.DATA};


                // Resolves the picked URI to a file path through the DATA column. A null cursor or
                // missing column throws, and the empty catch leaves the background as it was.
                Cursor cursor = getContentResolver().query(selectedImage,
                        filePathColumn, null, null, null);
                cursor.moveToFirst();

                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                String picturePath = cursor.getString(columnIndex);
                cursor.close();

                layoutFiller.setVisibility(View.VISIBLE);
                // Decodes the file at full resolution. If decoding fails, decodeFile returns null
                // and the background image is cleared.
                imageViewBG.setImageBitmap(BitmapFactory.decodeFile(picturePath));
            } else {
                // Stops the animation loop before the activity finishes.
                handler.removeMessages(0);
                finish();
            }
        } catch (Exception e) {

        }

    }


    // Renders the text view into the rotated image view and hides the text view
    public void setIsiView(){


        // The drawing cache captures the text with its current typeface, size, shader and mask
        // filter. Callers make mTVnew visible before calling, and this method hides it again once
        // the copy is made.
        mTVnew.setDrawingCacheEnabled(true);
        mTVnew.buildDrawingCache();
        Bitmap bm =mTVnew.getDrawingCache();
        // With derajat at 0 the result is an unrotated copy of the same size.
        Bitmap bmRotate = rotateImage(bm, derajat);
        imageView.setImageBitmap(bmRotate);
        mTVnew.setVisibility(View.INVISIBLE);

    }

    /**
     * Rotates around the bitmap's origin. createBitmap sizes the result to the rotated bounds, so
     * a 200x50 source turned 90 degrees becomes 50x200; filter true smooths the resampled pixels.
     */
    public static Bitmap rotateImage(Bitmap src, float degree) {
        // create new matrix object
        Matrix matrix = new Matrix();
        // setup rotation degree
        matrix.postRotate(degree);
        // return new bitmap rotated using matrix
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
    }

    /**
     * Opens the gallery listing internal-storage images; it is the same intent both save paths
     * use.
     */
    public void openGallery(View view) {
        Intent i = new Intent(Intent.ACTION_VIEW,
                MediaStore.Images.Media.INTERNAL_CONTENT_URI);
        startActivity(i);
    }



    public void saveFoto(View view) {
        setPicGallerySave();
    }

    /**
     * Saves one still image of the whole composition, background plus transformed text, as a JPEG
     * in TEXT4U.
     */
    private void setPicGallerySave() {
        createDirIfNotExists("TEXT4U");
        // create bitmap screen capture
        parent_image_rl.setDrawingCacheEnabled(true);
        parent_image_rl.buildDrawingCache();

        Bitmap bitmap = parent_image_rl.getDrawingCache();
        // RGB_565 has no alpha channel, so the copy made for the JPEG is fully opaque.
        Bitmap bm2=Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),Bitmap.Config.RGB_565);
        Canvas canvas1 = new Canvas(bm2);
        canvas1.drawBitmap(bitmap, 0.0f, 0.0f, null);

        // Second precision: two saves within the same second get the same name, and the second one
        // overwrites the first because the stream opens with append false.
        tglSimpanFile = new SimpleDateFormat("yyyyMMddHHmmss").format(Calendar.getInstance().getTime());

        File imageFile = null;
        try {
            imageFile = new File(Environment.getExternalStorageDirectory() + "/TEXT4U/TEXT4U_" + tglSimpanFile + ".jpg");
            FileOutputStream fout = new FileOutputStream(imageFile, false);
            bm2.compress(Bitmap.CompressFormat.JPEG, 90, fout);
            fout.close();

            // Set only after a successful write; after an IOException it keeps its earlier value.
            namaFileAkhir = "TEXT4U_" + tglSimpanFile + ".jpg";

        } catch (IOException e) {
            e.printStackTrace();
        }

        // add imagefile to gallery to display on media scanner
        MediaScannerConnection.scanFile(Activity_picture_background.this,
                new String[]{Environment.getExternalStorageDirectory() + "/TEXT4U/TEXT4U_" + tglSimpanFile + ".jpg"},
                null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    public void onScanCompleted(String path, Uri uri) {
                        Log.i("ExternalStorage", "Scanned " + path + ":");
                        Log.i("ExternalStorage", "-> uri=" + uri);
                    }
                });



        // Releases the cache and turns caching off, so the next capture rebuilds from the current
        // layout; runnableSave turns caching back on itself.
        parent_image_rl.destroyDrawingCache();
        parent_image_rl.setDrawingCacheEnabled(false);

        // Closing the ad opens the gallery because afterSave is true; with no ad loaded, the
        // gallery opens right away.
        afterSave = true;
        if(mInterstitialAdNew.isLoaded()){
            mInterstitialAdNew.show();
        }
        else{
            // buka gallery
            Intent i = new Intent(Intent.ACTION_VIEW,
                    MediaStore.Images.Media.INTERNAL_CONTENT_URI);
            startActivity(i);
        }


    }


    /**
     * Takes a path relative to the external storage root. Returns true when the folder already
     * exists or mkdirs creates it along with any missing parents, and false when creation fails.
     */
    public static boolean createDirIfNotExists(String path) {
        boolean ret = true;

        File file = new File(Environment.getExternalStorageDirectory(), path);
        if (!file.exists()) {
            if (!file.mkdirs()) {
                Log.e("TravellerLog :: ", "Problem creating Image folder");
                ret = false;
            }
        }
        return ret;
    }


    /**
     * Pauses the banner ads while the activity is in the background; the null checks skip an ad
     * view that was never assigned.
     */
    @Override public void onPause() {
        if (mAdViewNew != null) {
            mAdViewNew.pause();
        }
        if (mAdViewNew2 != null) {
            mAdViewNew2.pause();
        }
        super.onPause();
    }


    /**
     * Resumes the banners and restarts the animation loop. At launch both onCreate and onResume
     * queue the runnable; removeMessages(0) here drops the first one, so only one loop runs.
     */
    @Override public void onResume() {

        super.onResume();
        if (mAdViewNew != null) {
            mAdViewNew.resume();
        }
        if (mAdViewNew2 != null) {
            mAdViewNew2.resume();
        }

        handler.removeMessages(0);
        handler.postDelayed(runnable, 1000);
    }


    /** Called before the activity is destroyed. */
    @Override public void onDestroy() {
        if (mAdViewNew != null) {
            mAdViewNew.destroy();
        }
        if (mAdViewNew2 != null) {
            mAdViewNew2.destroy();
        }
        // Stops the animation loop so the runnable no longer touches this activity's views after
        // it is destroyed.
        handler.removeMessages(0);
        super.onDestroy();
    }


    /**
     * Loads a new interstitial. It is called at startup and after each ad closes, so a save
     * usually finds one ready.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        mInterstitialAdNew.loadAd(adRequest);
    }

    /**
     * Each font handler follows the same three steps: set the typeface, make the text view visible
     * so its drawing cache can be built, then re-render it into imageView.
     */
    public void setTipeHurufChalk1(View view) {
        mTVnew.setTypeface(tfNewChalk1);
        mTVnew.setVisibility(View.VISIBLE);
        setIsiView();
    }

    public void setTipeHurufChalk2(View view) {
        mTVnew.setTypeface(tfNewChalk2);
        mTVnew.setVisibility(View.VISIBLE);
        setIsiView();
    }

    public void setTipeHurufChalk3(View view) {
        mTVnew.setTypeface(tfNewChalk3);
        mTVnew.setVisibility(View.VISIBLE);
        setIsiView();
    }


    /**
     * Handlers A to Z use the typefaces from the fonts/a to fonts/z assets.
     */
    public void setTipeHurufA(View view) {
        mTVnew.setTypeface(tfNewa);
        mTVnew.setVisibility(View.VISIBLE);
        setIsiView();
    }

    public void setTipeHurufB(View view) {
        mTVnew.setTypeface(tfNewb);
        mTVnew.setVisibility(View.VISIBLE);
        setIsiView();
    }

    public void setTipeHurufC(View view) {
        mTVnew.setTypeface(tfNewc);
        mTVnew.setVisibility(View.VISIBLE);
        setIsiView();
    }

    public void setTipeHurufD(View view) {
        mTVnew.setTypeface(tfNewd);
        mTVnew.setVisibility(View.VISIBLE);
        setIsiView();
    }

    public void setTipeHurufE(View view) {
        mTVnew.setTypeface(tfNewe);
        mTVnew.setVisibility(View.VISIBLE);
        setIsiView();
    }

    public void setTipeHurufF(View view) {
        mTVnew.setTypeface(tfNewf);
        mTVnew.setVisibility(View.VISIBLE);
        setIsiView();
    }

    public void setTipeHurufG(View view) {
        mTVnew.setTypeface(tfNewg);
        mTVnew.setVisibility(View.VISIBLE);
        setIsiView();
    }

    public void setTipeHurufH(View view) {
        mTVnew.setTypeface(tfNewh);
        mTVnew.setVisibility(View.VISIBLE);
        setIsiView();
    }

    public void setTipeHurufI(View view) {
        mTVnew.setTypeface(tfNewi);
        mTVnew.setVisibility(View.VISIBLE);
        setIsiView();
    }

    public void setTipeHurufJ(View view) {
        mTVnew.setTypeface(tfNewj);
        mTVnew.setVisibility(View.VISIBLE);
        setIsiView();
    }

    public void setTipeHurufK(View view) {
        mTVnew.setTypeface(tfNewk);
        mTVnew.setVisibility(View.VISIBLE);
        setIsiView();
    }

    public void setTipeHurufL(View view) {
        mTVnew.setTypeface(tfNewl);
        mTVnew.setVisibility(View.VISIBLE);
        setIsiView();
    }

    public void setTipeHurufM(View view) {
        mTVnew.setTypeface(tfNewm);
        mTVnew.setVisibility(View.VISIBLE);
        setIsiView();
    }

    public void setTipeHurufN(View view) {
        mTVnew.setTypeface(tfNewn);
        mTVnew.setVisibility(View.VISIBLE);
        setIsiView();
    }

    public void setTipeHurufO(View view) {
        mTVnew.setTypeface(tfNewo);
        mTVnew.setVisibility(View.VISIBLE);
        setIsiView();
    }

    public void setTipeHurufP(View view) {
        mTVnew.setTypeface(tfNewp);
        mTVnew.setVisibility(View.VISIBLE);
        setIsiView();
    }

    public void setTipeHurufQ(View view) {
        mTVnew.setTypeface(tfNewq);
        mTVnew.setVisibility(View.VISIBLE);
        setIsiView();
    }

    public void setTipeHurufR(View view) {
        mTVnew.setTypeface(tfNewr);
        mTVnew.setVisibility(View.VISIBLE);
        setIsiView();
    }

    public void setTipeHurufS(View view) {
        mTVnew.setTypeface(tfNews);
        mTVnew.setVisibility(View.VISIBLE);
        setIsiView();
    }

    public void setTipeHurufT(View view) {
        mTVnew.setTypeface(tfNewt);
        mTVnew.setVisibility(View.VISIBLE);
        setIsiView();
    }

    public void setTipeHurufU(View view) {
        mTVnew.setTypeface(tfNewu);
        mTVnew.setVisibility(View.VISIBLE);
        setIsiView();
    }

    public void setTipeHurufV(View view) {
        mTVnew.setTypeface(tfNewv);
        mTVnew.setVisibility(View.VISIBLE);
        setIsiView();
    }

    public void setTipeHurufW(View view) {
        mTVnew.setTypeface(tfNeww);
        mTVnew.setVisibility(View.VISIBLE);
        setIsiView();
    }

    public void setTipeHurufX(View view) {
        mTVnew.setTypeface(tfNewx);
        mTVnew.setVisibility(View.VISIBLE);
        setIsiView();
    }

    public void setTipeHurufY(View view) {
        mTVnew.setTypeface(tfNewy);
        mTVnew.setVisibility(View.VISIBLE);
        setIsiView();
    }

    public void setTipeHurufZ(View view) {
        mTVnew.setTypeface(tfNewz);
        mTVnew.setVisibility(View.VISIBLE);
        setIsiView();
    }






    /**
     * Handlers AA to AZ use the typefaces from the fonts/aa to fonts/az assets.
     */
    public void setTipeHurufAA(View view) {
        mTVnew.setTypeface(tfNewaa);
        mTVnew.setVisibility(View.VISIBLE);
        setIsiView();
    }

    public void setTipeHurufAB(View view) {
        mTVnew.setTypeface(tfNewab);
        mTVnew.setVisibility(View.VISIBLE);
        setIsiView();
    }

    public void setTipeHurufAC(View view) {
        mTVnew.setTypeface(tfNewac);
        mTVnew.setVisibility(View.VISIBLE);
        setIsiView();
    }

    public void setTipeHurufAD(View view) {
        mTVnew.setTypeface(tfNewad);
        mTVnew.setVisibility(View.VISIBLE);
        setIsiView();
    }

    public void setTipeHurufAE(View view) {
        mTVnew.setTypeface(tfNewae);
        mTVnew.setVisibility(View.VISIBLE);
        setIsiView();
    }

    public void setTipeHurufAF(View view) {
        mTVnew.setTypeface(tfNewaf);
        mTVnew.setVisibility(View.VISIBLE);
        setIsiView();
    }

    public void setTipeHurufAG(View view) {
        mTVnew.setTypeface(tfNewag);
        mTVnew.setVisibility(View.VISIBLE);
        setIsiView();
    }

    public void setTipeHurufAH(View view) {
        mTVnew.setTypeface(tfNewah);
        mTVnew.setVisibility(View.VISIBLE);
        setIsiView();
    }

    public void setTipeHurufAI(View view) {
        mTVnew.setTypeface(tfNewai);
        mTVnew.setVisibility(View.VISIBLE);
        setIsiView();
    }

    public void setTipeHurufAJ(View view) {
        mTVnew.setTypeface(tfNewaj);
        mTVnew.setVisibility(View.VISIBLE);
        setIsiView();
    }

    public void setTipeHurufAK(View view) {
        mTVnew.setTypeface(tfNewak);
        mTVnew.setVisibility(View.VISIBLE);
        setIsiView();
    }

    public void setTipeHurufAL(View view) {
        mTVnew.setTypeface(tfNewal);
        mTVnew.setVisibility(View.VISIBLE);
        setIsiView();
    }

    public void setTipeHurufAM(View view) {
        mTVnew.setTypeface(tfNewam);
        mTVnew.setVisibility(View.VISIBLE);
        setIsiView();
    }

    public void setTipeHurufAN(View view) {
        mTVnew.setTypeface(tfNewan);
        mTVnew.setVisibility(View.VISIBLE);
        setIsiView();
    }

    public void setTipeHurufAO(View view) {
        mTVnew.setTypeface(tfNewao);
        mTVnew.setVisibility(View.VISIBLE);
        setIsiView();
    }

    public void setTipeHurufAP(View view) {
        mTVnew.setTypeface(tfNewap);
        mTVnew.setVisibility(View.VISIBLE);
        setIsiView();
    }

    public void setTipeHurufAQ(View view) {
        mTVnew.setTypeface(tfNewaq);
        mTVnew.setVisibility(View.VISIBLE);
        setIsiView();
    }

    public void setTipeHurufAR(View view) {
        mTVnew.setTypeface(tfNewar);
        mTVnew.setVisibility(View.VISIBLE);
        setIsiView();
    }

    public void setTipeHurufAS(View view) {
        mTVnew.setTypeface(tfNewas);
        mTVnew.setVisibility(View.VISIBLE);
        setIsiView();
    }

    public void setTipeHurufAT(View view) {
        mTVnew.setTypeface(tfNewat);
        mTVnew.setVisibility(View.VISIBLE);
        setIsiView();
    }

    public void setTipeHurufAU(View view) {
        mTVnew.setTypeface(tfNewau);
        mTVnew.setVisibility(View.VISIBLE);
        setIsiView();
    }

    public void setTipeHurufAV(View view) {
        mTVnew.setTypeface(tfNewav);
        mTVnew.setVisibility(View.VISIBLE);
        setIsiView();
    }

    public void setTipeHurufAW(View view) {
        mTVnew.setTypeface(tfNewaw);
        mTVnew.setVisibility(View.VISIBLE);
        setIsiView();
    }

    public void setTipeHurufAX(View view) {
        mTVnew.setTypeface(tfNewax);
        mTVnew.setVisibility(View.VISIBLE);
        setIsiView();
    }

    public void setTipeHurufAY(View view) {
        mTVnew.setTypeface(tfNeway);
        mTVnew.setVisibility(View.VISIBLE);
        setIsiView();
    }

    public void setTipeHurufAZ(View view) {
        mTVnew.setTypeface(tfNewaz);
        mTVnew.setVisibility(View.VISIBLE);
        setIsiView();
    }






    /**
     * Handlers BA to BO use the typefaces from the fonts/ba to fonts/bo assets.
     */
    public void setTipeHurufBA(View view) {
        mTVnew.setTypeface(tfNewba);
        mTVnew.setVisibility(View.VISIBLE);
        setIsiView();
    }

    public void setTipeHurufBB(View view) {
        mTVnew.setTypeface(tfNewbb);
        mTVnew.setVisibility(View.VISIBLE);
        setIsiView();
    }

    public void setTipeHurufBC(View view) {
        mTVnew.setTypeface(tfNewbc);
        mTVnew.setVisibility(View.VISIBLE);
        setIsiView();
    }

    public void setTipeHurufBD(View view) {
        mTVnew.setTypeface(tfNewbd);
        mTVnew.setVisibility(View.VISIBLE);
        setIsiView();
    }

    public void setTipeHurufBE(View view) {
        mTVnew.setTypeface(tfNewbe);
        mTVnew.setVisibility(View.VISIBLE);
        setIsiView();
    }

    public void setTipeHurufBF(View view) {
        mTVnew.setTypeface(tfNewbf);
        mTVnew.setVisibility(View.VISIBLE);
        setIsiView();
    }

    public void setTipeHurufBG(View view) {
        mTVnew.setTypeface(tfNewbg);
        mTVnew.setVisibility(View.VISIBLE);
        setIsiView();
    }

    public void setTipeHurufBH(View view) {
        mTVnew.setTypeface(tfNewbh);
        mTVnew.setVisibility(View.VISIBLE);
        setIsiView();
    }

    public void setTipeHurufBI(View view) {
        mTVnew.setTypeface(tfNewbi);
        mTVnew.setVisibility(View.VISIBLE);
        setIsiView();
    }

    public void setTipeHurufBJ(View view) {
        mTVnew.setTypeface(tfNewbj);
        mTVnew.setVisibility(View.VISIBLE);
        setIsiView();
    }

    public void setTipeHurufBK(View view) {
        mTVnew.setTypeface(tfNewbk);
        mTVnew.setVisibility(View.VISIBLE);
        setIsiView();
    }

    public void setTipeHurufBL(View view) {
        mTVnew.setTypeface(tfNewbl);
        mTVnew.setVisibility(View.VISIBLE);
        setIsiView();
    }

    public void setTipeHurufBM(View view) {
        mTVnew.setTypeface(tfNewbm);
        mTVnew.setVisibility(View.VISIBLE);
        setIsiView();
    }

    public void setTipeHurufBN(View view) {
        mTVnew.setTypeface(tfNewbn);
        mTVnew.setVisibility(View.VISIBLE);
        setIsiView();
    }

    public void setTipeHurufBO(View view) {
        mTVnew.setTypeface(tfNewbo);
        mTVnew.setVisibility(View.VISIBLE);
        setIsiView();
    }


    /**
     * Turns one-finger drags into translation, two-finger pinches into scaling around their
     * midpoint, and three-finger moves into added rotation. Every step is rebuilt from savedMatrix
     * and then applied to the touched ImageView.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ImageView view1 = (ImageView) v;

        // Handle touch events here...
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            // ACTION_MASK strips the pointer-index bits, so POINTER_DOWN and POINTER_UP match
            // whichever finger caused them.
            case MotionEvent.ACTION_DOWN:
                savedMatrix.set(matrix);
                start.set(event.getX(), event.getY());
                mode = DRAG;
                lastEvent = null;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Fingers 10 px apart or less do not start a zoom; mode stays DRAG, but lastEvent
                // and the baseline angle are still recorded.
                oldDist = spacing(event);
                if (oldDist > 10f) {
                    savedMatrix.set(matrix);
                    midPoint(mid, event);
                    mode = ZOOM;
                }
                lastEvent = new float[4];
                lastEvent[0] = event.getX(0);
                lastEvent[1] = event.getX(1);
                lastEvent[2] = event.getY(0);
                lastEvent[3] = event.getY(1);
                d = rotation(event);
                break;
            case MotionEvent.ACTION_UP:
            // Lifting any finger ends the gesture. A finger still down does not drag until a new
            // ACTION_DOWN starts over.
            case MotionEvent.ACTION_POINTER_UP:
                mode = NONE;
                lastEvent = null;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    // Offset is measured from the first touch, not the previous event. Moving from
                    // (100,100) to (130,90) translates the snapshot by (30,-10).
                    matrix.set(savedMatrix);
                    float dx = event.getX() - start.x; // create the transformation in the matrix of points
                    float dy = event.getY() - start.y;
                    matrix.postTranslate(dx, dy); // store the translation
                } else if (mode == ZOOM) {
                    float newDist = spacing(event);
                    if (newDist > 10f) {
                        matrix.set(savedMatrix);
                        // Fingers that start 100 px apart and move to 150 px give a scale of 1.5,
                        // centred on mid.
                        float scale = (newDist / oldDist);
                        // the mid point stays fixed while scaling
                        matrix.postScale(scale, scale, mid.x, mid.y);
                    }
                    // Rotation is added only while three pointers are down, using the angle of the
                    // first two against the baseline d.
                    if (lastEvent != null && event.getPointerCount() == 3) {
                        newRot = rotation(event);
                        float rr = newRot - d;
                        float[] values = new float[9];
                        matrix.getValues(values);
                        float tx = values[2];
                        float ty = values[5];
                        float sx = values[0];
                        // Pivot is the image origin plus half the view size times the x scale. The
                        // int division drops halves: a width of 301 with sx 2 gives xc = 150*2 =
                        // 300.
                        float xc = (view1.getWidth() / 2) * sx;
                        float yc = (view1.getHeight() / 2) * sx;
                        matrix.postRotate(rr, tx + xc, ty + yc);
                    }
                }
                break;
        }

        // setImageMatrix takes effect only when the ImageView's scale type is MATRIX.
        view1.setImageMatrix(matrix); // display the transformation on screen
        // Returning true keeps this view receiving the later events of the same gesture.
        return true; // indicate event was handled
    }

    /**
     * Straight-line distance between the first two pointers: offsets of 3 and 4 give 5.
     */
    private float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Averages the first two pointers: (100,200) and (300,400) give (200,300).
     */
    private void midPoint(PointF point, MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }

    /**
     * Calculate the degree to be rotated by.
     *
     * @param event
     * @return Degrees
     */
    private float rotation(MotionEvent event) {
        double delta_x = (event.getX(0) - event.getX(1));
        double delta_y = (event.getY(0) - event.getY(1));
        // atan2 returns values from -180 to 180 degrees after conversion. Offsets dx 0 and dy 10
        // give 90; swapping the two fingers shifts the result by 180.
        double radians = Math.atan2(delta_y, delta_x);
        return (float) Math.toDegrees(radians);
    }




    private void showMessage(){
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, R.style.AlertDialogStyle);
        alertDialogBuilder.setTitle("TEXT4U");
        alertDialogBuilder.setMessage("You cannot write text before klik picture");
        alertDialogBuilder.setCancelable(true);
        alertDialogBuilder.setNeutralButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

}
