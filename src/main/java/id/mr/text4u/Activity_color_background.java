/*
 * Lets the user type a caption, drawn in a TextView with a random linear, radial or sweep gradient
 * every 600 ms and copied into an ImageView that follows drag, pinch and three-finger rotate
 * gestures over a chosen color or gallery image. The layout can be saved as one JPEG, as one still
 * written in the background, or as a looping GIF of frames captured every 250 ms. The static
 * timestamp tanggalSimpanFile and listFileName carry file names from capture to encoding. If an
 * interstitial ad is loaded, a finished background save shows it, and closing it opens the image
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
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
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Random;

public class Activity_color_background extends Activity implements View.OnTouchListener{
    /**
     * The banner filled in onCreate; onPause, onResume and onDestroy pass the lifecycle on to each
     * banner field that is non-null.
     */
    private AdView mAdViewNew;
    private AdView mAdViewNew2;
    /**
     * Requested again after every close through requestNewInterstitial; shown when a background
     * save finishes, and its close handler chooses between opening the gallery and finishing the
     * activity.
     */
    private InterstitialAd mInterstitialAdNew;

    /**
     * Timestamp that names the current output file. The writer tasks read it again in both
     * doInBackground and onPostExecute, so it must not change between a capture and the end of
     * that capture's write.
     */
    static String tanggalSimpanFile;
    /**
     * Name of the last JPEG written by setPicGallerySave, set only after the file has been closed
     * without an IOException.
     */
    static String namaFileTerakhir;

    public static ImageView imageView;

    /**
     * Gesture state for imageView: mode is NONE, DRAG or ZOOM, matrix is the transform shown on
     * the image, and savedMatrix is the copy taken when a gesture starts, so each move is computed
     * from that baseline instead of being piled onto the previous move.
     */
    private int mode = NONE;
    private Matrix matrix = new Matrix();
    private Matrix savedMatrix = new Matrix();
    /**
     * First finger position at ACTION_DOWN; drag offsets are measured from it.
     */
    private PointF start = new PointF();
    /**
     * Midpoint of the first two fingers when the pinch began; scaling keeps this point fixed.
     */
    private PointF mid = new PointF();
    /**
     * Finger distance at the start of a pinch; each move's scale factor is the new distance
     * divided by this one.
     */
    private float oldDist = 1f;
    /**
     * Angle in degrees between the first two fingers when the second finger went down; rotation
     * during the gesture is measured against it.
     */
    private float d = 0f;
    private float newRot = 0f;
    /**
     * Positions of the first two fingers at ACTION_POINTER_DOWN, stored as x0, x1, y0, y1; a
     * non-null value marks a multi-finger gesture and allows rotation.
     */
    private float[] lastEvent = null;
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;

    ////// declarations

    int finalWidth;
    int finalHeight;
    private Shader shader;
    /**
     * Rebuilt on every redraw tick from the TextView's current width and height.
     */
    private GradientManager mGradientManager;
    private Context mContext;
    /**
     * Chooses which of the three gradient kinds each redraw tick uses.
     */
    private final Random mRandom = new Random();
    private int mWidth;
    private int mHeight;
    // Declare Variable
    private LinearLayout layoutFiller;
    /**
     * Request code passed to the gallery picker and checked in onActivityResult.
     */
    private static int RESULT_LOAD_IMG = 1;
    private String imgDecodableString;
    private FrameLayout frameLayout;
    public static ImageView imageViewBG;
    /**
     * Drives the redraw loop (runnable); removeMessages(0) on it stops that loop without touching
     * captures queued on handlerSave.
     */
    private Handler handler=new Handler();
    /**
     * Typefaces loaded from assets in onCreate, each shared by one preview button and one
     * setTipeHuruf click handler.
     */
    private static Typeface tfNewa;
    private static Typeface tfNewb;
    private static Typeface tfNewc;
    private static Typeface tfNewd;
    private static Typeface tfNewe;
    private static Typeface tfNewf;
    private static Typeface tfNewg;
    private static Typeface tfNewh;
    private static Typeface tfNewi;
    private static Typeface tfNewj;
    private static Typeface tfNewk;
    private static Typeface tfNewl;
    private static Typeface tfNewm;
    private static Typeface tfNewn;
    private static Typeface tfNewo;
    private static Typeface tfNewp;
    private static Typeface tfNewq;
    private static Typeface tfNewr;
    private static Typeface tfNews;
    private static Typeface tfNewt;
    private static Typeface tfNewu;
    private static Typeface tfNewv;
    private static Typeface tfNeww;
    private static Typeface tfNewx;
    private static Typeface tfNewy;
    private static Typeface tfNewz;
    private static Typeface tfNewaa;
    private static Typeface tfNewab;
    private static Typeface tfNewac;
    private static Typeface tfNewad;
    private static Typeface tfNewae;
    private static Typeface tfNewaf;
    private static Typeface tfNewag;
    private static Typeface tfNewah;
    private static Typeface tfNewai;
    private static Typeface tfNewaj;
    private static Typeface tfNewak;
    private static Typeface tfNewal;
    private static Typeface tfNewam;
    private static Typeface tfNewan;
    private static Typeface tfNewao;
    private static Typeface tfNewap;
    private static Typeface tfNewaq;
    private static Typeface tfNewar;
    private static Typeface tfNewas;
    private static Typeface tfNewat;
    private static Typeface tfNewau;
    private static Typeface tfNewav;
    private static Typeface tfNewaw;
    private static Typeface tfNewax;
    private static Typeface tfNeway;
    private static Typeface tfNewaz;
    private static Typeface tfNewba;
    private static Typeface tfNewbb;
    private static Typeface tfNewbc;
    private static Typeface tfNewbd;
    private static Typeface tfNewbe;
    private static Typeface tfNewbf;
    private static Typeface tfNewbg;
    private static Typeface tfNewbh;
    private static Typeface tfNewbi;
    private static Typeface tfNewbj;
    private static Typeface tfNewbk;
    private static Typeface tfNewbl;
    private static Typeface tfNewbm;
    private static Typeface tfNewbn;
    private static Typeface tfNewbo;

    private TextView mTVnew;
    /**
     * Passed to TaskSaveGIF's constructor when a GIF is built.
     */
    SeekBar timeFrameBar;
    private SeekBar seekBar;
    private RadioGroup mRGnew;
    /**
     * Source of the caption; when it is empty the redraw loop shows TEXT4U instead.
     */
    private static EditText editText;
    /**
     * Last value reported by seekBar; applied as the text size in sp only when the user lifts the
     * finger.
     */
    private static int progress;
    /**
     * Degrees passed to rotateImage in setIsiView; set to 0 in onCreate and not changed in this
     * class, so the copied bitmap keeps the TextView's orientation.
     */
    private static float derajat;

    private static Bitmap c2;
    /**
     * frameLayout's drawing-cache bitmap handed to the save tasks; it belongs to the view, and
     * destroyDrawingCache releases it.
     */
    private static Bitmap layoutBitmap;
    private static Bitmap src;
    private static Bitmap dest;
    private static Bitmap dest2;
    private static Double rasio;
    private ProgressDialog loadingDialog;
    /**
     * One progress dialog shared by saveToGif and saveToImage; the writer tasks hide and cancel it
     * in onPostExecute.
     */
    private ProgressDialog progressDialog2;

    /**
     * Index of the first entry in listFileName that genGIF encodes; set to 0 in onCreate.
     */
    private int indeks;
    /**
     * Milliseconds of GIF capture so far: reset by saveToGif and raised by 250 for each saved
     * frame.
     */
    private static int intSave;
    /**
     * Multiplier of the capture length, intKata*4*250 ms, which is 4000 ms for the value 4 set in
     * onCreate.
     */
    private static int intKata;
    /**
     * True from the start of a background save until its writer task finishes.
     */
    private boolean boelSave;
    /**
     * Set true when a background save completes; the interstitial's close handler then opens the
     * gallery instead of finishing the activity.
     */
    private boolean afterSave;

    private int cacahSave;
    private static FileOutputStream outputStream;
    private File filePath;
    private int k;

    /**
     * Drives the capture loop (runnableSave) apart from handler, so the redraw loop keeps changing
     * the gradient between captured frames.
     */
    private Handler handlerSave=new Handler();
    /**
     * Bitmaps passed to the encoder during genGIF; cleared at the end of each encode.
     */
    private ArrayList<Bitmap> listBitmap = new ArrayList<Bitmap>();
    /**
     * One encoder and one byte buffer serve every GIF; genGIF restarts the encoder on bos and
     * resets bos when it is done.
     */
    private AnimatedGifEncoder encoder= new AnimatedGifEncoder();
    private ByteArrayOutputStream bos = new ByteArrayOutputStream();
    /**
     * Paths of the frame files captured for the pending GIF, in capture order; genGIF encodes them
     * in that order, deletes the files and clears the list.
     */
    private ArrayList<String> listFileName = new ArrayList<String>();

    private Button buttonNewChalk1;
    private Button buttonNewChalk2;
    private Button buttonNewChalk3;

    /**
     * Preview buttons, each drawn in the font that its click handler selects.
     */
    Button buttonNewa;
    Button buttonNewb;
    Button buttonNewc;
    Button buttonNewd;
    Button buttonNewe;
    Button buttonNewf;
    Button buttonNewg;
    Button buttonNewh;
    Button buttonNewi;
    Button buttonNewj;
    Button buttonNewk;
    Button buttonNewl;
    Button buttonNewm;
    Button buttonNewn;
    Button buttonNewo;
    Button buttonNewp;
    Button buttonNewq;
    Button buttonNewr;
    Button buttonNews;
    Button buttonNewt;
    Button buttonNewu;
    Button buttonNewv;
    Button buttonNeww;
    Button buttonNewx;
    Button buttonNewy;
    Button buttonNewz;

    Button buttonNewaa;
    Button buttonNewab;
    Button buttonNewac;
    Button buttonNewad;
    Button buttonNewae;
    Button buttonNewaf;
    Button buttonNewag;
    Button buttonNewah;
    Button buttonNewai;
    Button buttonNewaj;
    Button buttonNewak;
    Button buttonNewal;
    Button buttonNewam;
    Button buttonNewan;
    Button buttonNewao;
    Button buttonNewap;
    Button buttonNewaq;
    Button buttonNewar;
    Button buttonNewas;
    Button buttonNewat;
    Button buttonNewau;
    Button buttonNewav;
    Button buttonNewaw;
    Button buttonNewax;
    Button buttonNeway;
    Button buttonNewaz;

    Button buttonNewba;
    Button buttonNewbb;
    Button buttonNewbc;
    Button buttonNewbd;
    Button buttonNewbe;
    Button buttonNewbf;
    Button buttonNewbg;
    Button buttonNewbh;
    Button buttonNewbi;
    Button buttonNewbj;
    Button buttonNewbk;
    Button buttonNewbl;
    Button buttonNewbm;
    Button buttonNewbn;
    Button buttonNewbo;

    /**
     * Color last picked through setTextColor; the picker also paints frameLayout's background with
     * it.
     */
    int forecolor = Color.BLACK;
    /**
     * Holds android.R.color.background_light, a resource id rather than a color value, until the
     * picker stores a picked color here.
     */
    int backcolor = android.R.color.background_light;


    /**
     * Builds the screen: resets the save state, loads ads, binds views and listeners, loads every
     * font from assets and schedules the first redraw tick. A missing font asset makes
     * Typeface.createFromAsset throw, which stops the activity from starting.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_color_background);

        timeFrameBar=(SeekBar)findViewById(R.id.timeframe);

        k=0;
        indeks=0;
        intKata=4;
        boelSave=false;
        afterSave=false;

        // ADMOB //////////////////////////////////////////////////////////////////////////////
        MobileAds.initialize(this,"YOUR_ADMOB_APP_ID");

        mInterstitialAdNew = new InterstitialAd(getApplicationContext());
        // set the ad unit ID
        mInterstitialAdNew.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");

        // isLoaded() is false for an ad object that was just built, so a request is made at this
        // point.
        if (!mInterstitialAdNew.isLoaded()) {
            requestNewInterstitial();
        }

        // Set an AdListener.
        mInterstitialAdNew.setAdListener(new AdListener() {
            // Closing the ad ends the post-save flow when afterSave is true: the redraw loop stops
            // and the image collection opens. If the ad is closed while afterSave is false, the
            // activity finishes. In both cases a new ad is requested, because a shown interstitial
            // has to be loaded again before it can be shown.
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
                if(afterSave) {
                    handler.removeMessages(0);
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("content://media/internal/images/media"));
                    startActivity(intent);
                }
                else{
                    finish();
                }
            }
        });

        ///////////////////////////////////////////////////////////////////////
        mAdViewNew = (AdView) findViewById(R.id.ad_view);
        AdRequest adRequest=new AdRequest.Builder().build();
        mAdViewNew.loadAd(adRequest);
        ///////////////////////////////////////////////////////////////////////

        mContext = getApplicationContext();
        frameLayout=(FrameLayout)findViewById(R.id.frameLayout);
        layoutFiller=(LinearLayout)findViewById(R.id.layoutFiller);
        imageViewBG=(ImageView)findViewById(R.id.imageViewBG);
        imageView = (ImageView) findViewById(R.id.imageView);
        imageView.setOnTouchListener(this);
        seekBar=(SeekBar)findViewById(R.id.seekBar1);
        editText=(EditText)findViewById(R.id.editText);
        mTVnew=(TextView)findViewById(R.id.tv);
        mRGnew=(RadioGroup)findViewById(R.id.rg);

        progressDialog2 = new ProgressDialog(Activity_color_background.this);
        // Hides the soft keyboard when a key event carrying Enter arrives; soft-keyboard IME
        // actions usually come with a null event and are left alone. Returning false lets the
        // EditText continue with its own handling.
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(editText.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return false;
            }
        });

        // Sets or clears a mask filter on the TextView's paint. The change appears on the next
        // redraw tick, which draws the TextView in a software layer, where mask filters are
        // honoured, and copies it through setIsiView.
        mRGnew.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(checkedId==R.id.rb_normal) {
                    mTVnew.getPaint().setMaskFilter(null);
                }
                else if(checkedId==R.id.rb_emboss){
                    // Light comes from the direction {1,5,1}; the deboss filter below uses
                    // {0,-1,0.5} with a stronger specular of 13.
                    EmbossMaskFilter emboss=new EmbossMaskFilter(new float[]{1, 5, 1}, 0.8f,8,7);
                    mTVnew.getPaint().setMaskFilter(emboss);
                }
                else if(checkedId==R.id.rb_deboss){
                    EmbossMaskFilter embossMaskFilter=new EmbossMaskFilter(new float[]{0,-1,0.5f},0.8f,13,7);
                    mTVnew.getPaint().setMaskFilter(embossMaskFilter);
                }
            }
        });

        // Mirrors every edit into the TextView; the redraw loop also sets the text on each tick,
        // so the ImageView copy shows the new caption within 600 ms.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                mTVnew.setText(editText.getText().toString());
            }
        });


        // setProgress runs before the listener is attached, so the value 40 never reaches the
        // progress field; progress keeps its last value, 0 before the first drag in this process,
        // until the bar moves.
        seekBar.setProgress(40);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            // The size is applied only when the drag ends, and the TextView is copied into
            // imageView once at that moment rather than on every progress step.
            @Override
            public void onStopTrackingTouch(SeekBar arg0) {
                mTVnew.setTextSize(progress);
                mTVnew.setVisibility(View.VISIBLE);
                setIsiView();
            }

            @Override
            public void onStartTrackingTouch(SeekBar arg0) {
            }

            @Override
            public void onProgressChanged(SeekBar arg0, int progressValue, boolean arg2) {
                progress = progressValue;

            }
        });

        derajat=0;
        ///////////////////////////////////////////////////////////////////////////////////////
        buttonNewChalk1=(Button)findViewById(R.id.buttonCalk1);
        buttonNewChalk2=(Button)findViewById(R.id.buttonCalk2);
        buttonNewChalk3=(Button)findViewById(R.id.buttonCalk3);

        buttonNewa=(Button)findViewById(R.id.button1);
        buttonNewb=(Button)findViewById(R.id.button2);
        buttonNewc=(Button)findViewById(R.id.button3);
        buttonNewd=(Button)findViewById(R.id.button4);
        buttonNewe=(Button)findViewById(R.id.button5);
        buttonNewf=(Button)findViewById(R.id.button6);
        buttonNewg=(Button)findViewById(R.id.button7);
        buttonNewh=(Button)findViewById(R.id.button8);
        buttonNewi=(Button)findViewById(R.id.button9);
        buttonNewj=(Button)findViewById(R.id.button10);
        buttonNewk=(Button)findViewById(R.id.button11);
        buttonNewl=(Button)findViewById(R.id.button12);
        buttonNewm=(Button)findViewById(R.id.button13);
        buttonNewn=(Button)findViewById(R.id.button14);
        buttonNewo=(Button)findViewById(R.id.button15);
        buttonNewp=(Button)findViewById(R.id.button16);
        buttonNewq=(Button)findViewById(R.id.button17);
        buttonNewr=(Button)findViewById(R.id.button18);
        buttonNews=(Button)findViewById(R.id.button19);
        buttonNewt=(Button)findViewById(R.id.button20);
        buttonNewu=(Button)findViewById(R.id.button21);
        buttonNewv=(Button)findViewById(R.id.button22);
        buttonNeww=(Button)findViewById(R.id.button23);
        buttonNewx=(Button)findViewById(R.id.button24);
        buttonNewy=(Button)findViewById(R.id.button25);
        buttonNewz=(Button)findViewById(R.id.button26);

        buttonNewaa=(Button)findViewById(R.id.button27);
        buttonNewab=(Button)findViewById(R.id.button28);
        buttonNewac=(Button)findViewById(R.id.button29);
        buttonNewad=(Button)findViewById(R.id.button30);
        buttonNewae=(Button)findViewById(R.id.button31);
        buttonNewaf=(Button)findViewById(R.id.button32);
        buttonNewag=(Button)findViewById(R.id.button33);
        buttonNewah=(Button)findViewById(R.id.button34);
        buttonNewai=(Button)findViewById(R.id.button35);
        buttonNewaj=(Button)findViewById(R.id.button36);
        buttonNewak=(Button)findViewById(R.id.button37);
        buttonNewal=(Button)findViewById(R.id.button38);
        buttonNewam=(Button)findViewById(R.id.button39);
        buttonNewan=(Button)findViewById(R.id.button40);
        buttonNewao=(Button)findViewById(R.id.button41);
        buttonNewap=(Button)findViewById(R.id.button42);
        buttonNewaq=(Button)findViewById(R.id.button43);
        buttonNewar=(Button)findViewById(R.id.button44);
        buttonNewas=(Button)findViewById(R.id.button45);
        buttonNewat=(Button)findViewById(R.id.button46);
        buttonNewau=(Button)findViewById(R.id.button47);
        buttonNewav=(Button)findViewById(R.id.button48);
        buttonNewaw=(Button)findViewById(R.id.button49);
        buttonNewax=(Button)findViewById(R.id.button50);
        buttonNeway=(Button)findViewById(R.id.button51);
        buttonNewaz=(Button)findViewById(R.id.button52);

        buttonNewba=(Button)findViewById(R.id.button53);
        buttonNewbb=(Button)findViewById(R.id.button54);
        buttonNewbc=(Button)findViewById(R.id.button55);
        buttonNewbd=(Button)findViewById(R.id.button56);
        buttonNewbe=(Button)findViewById(R.id.button57);
        buttonNewbf=(Button)findViewById(R.id.button58);
        buttonNewbg=(Button)findViewById(R.id.button59);
        buttonNewbh=(Button)findViewById(R.id.button60);
        buttonNewbi=(Button)findViewById(R.id.button61);
        buttonNewbj=(Button)findViewById(R.id.button62);
        buttonNewbk=(Button)findViewById(R.id.button63);
        buttonNewbl=(Button)findViewById(R.id.button64);
        buttonNewbm=(Button)findViewById(R.id.button65);
        buttonNewbn=(Button)findViewById(R.id.button66);
        buttonNewbo=(Button)findViewById(R.id.button67);

        tfNewChalk1 = Typeface.createFromAsset(getAssets(),"fonts/chalk1.ttf");
        tfNewChalk2 = Typeface.createFromAsset(getAssets(),"fonts/chalk2.ttf");
        tfNewChalk3 = Typeface.createFromAsset(getAssets(),"fonts/chalk3.ttf");

        tfNewa = Typeface.createFromAsset(getAssets(),"fonts/a.ttf");
        tfNewb = Typeface.createFromAsset(getAssets(),"fonts/b.ttf");
        tfNewc = Typeface.createFromAsset(getAssets(),"fonts/c.ttf");
        tfNewd = Typeface.createFromAsset(getAssets(),"fonts/d.ttf");
        tfNewe = Typeface.createFromAsset(getAssets(),"fonts/e.ttf");
        tfNewf = Typeface.createFromAsset(getAssets(),"fonts/f.ttf");
        tfNewg = Typeface.createFromAsset(getAssets(),"fonts/g.otf");
        tfNewh = Typeface.createFromAsset(getAssets(),"fonts/h.ttf");
        tfNewi = Typeface.createFromAsset(getAssets(),"fonts/i.ttf");
        tfNewj = Typeface.createFromAsset(getAssets(),"fonts/j.ttf");
        tfNewk = Typeface.createFromAsset(getAssets(),"fonts/k.ttf");
        tfNewl = Typeface.createFromAsset(getAssets(),"fonts/l.ttf");
        tfNewm = Typeface.createFromAsset(getAssets(),"fonts/m.otf");
        tfNewn = Typeface.createFromAsset(getAssets(),"fonts/n.ttf");
        tfNewo = Typeface.createFromAsset(getAssets(),"fonts/o.otf");
        tfNewp = Typeface.createFromAsset(getAssets(),"fonts/p.ttf");
        tfNewq = Typeface.createFromAsset(getAssets(),"fonts/q.otf");
        tfNewr = Typeface.createFromAsset(getAssets(),"fonts/r.ttf");
        tfNews = Typeface.createFromAsset(getAssets(),"fonts/s.otf");
        tfNewt = Typeface.createFromAsset(getAssets(),"fonts/t.otf");
        tfNewu = Typeface.createFromAsset(getAssets(),"fonts/u.ttf");
        tfNewv = Typeface.createFromAsset(getAssets(),"fonts/v.ttf");
        tfNeww = Typeface.createFromAsset(getAssets(),"fonts/w.ttf");
        tfNewx = Typeface.createFromAsset(getAssets(),"fonts/x.ttf");
        tfNewy = Typeface.createFromAsset(getAssets(),"fonts/y.ttf");
        tfNewz = Typeface.createFromAsset(getAssets(),"fonts/z.ttf");

        tfNewaa = Typeface.createFromAsset(getAssets(),"fonts/aa.ttf");
        tfNewab = Typeface.createFromAsset(getAssets(),"fonts/ab.ttf");
        tfNewac = Typeface.createFromAsset(getAssets(),"fonts/ac.ttf");
        tfNewad = Typeface.createFromAsset(getAssets(),"fonts/ad.ttf");
        tfNewae = Typeface.createFromAsset(getAssets(),"fonts/ae.otf");
        tfNewaf = Typeface.createFromAsset(getAssets(),"fonts/af.ttf");
        tfNewag = Typeface.createFromAsset(getAssets(),"fonts/ag.ttf");
        tfNewah = Typeface.createFromAsset(getAssets(),"fonts/ah.ttf");
        tfNewai = Typeface.createFromAsset(getAssets(),"fonts/ai.ttf");
        tfNewaj = Typeface.createFromAsset(getAssets(),"fonts/aj.ttf");
        tfNewak = Typeface.createFromAsset(getAssets(),"fonts/ak.ttf");
        tfNewal = Typeface.createFromAsset(getAssets(),"fonts/al.ttf");
        tfNewam = Typeface.createFromAsset(getAssets(),"fonts/am.ttf");
        tfNewan = Typeface.createFromAsset(getAssets(),"fonts/an.ttf");
        tfNewao = Typeface.createFromAsset(getAssets(),"fonts/ao.ttf");
        tfNewap = Typeface.createFromAsset(getAssets(),"fonts/ap.ttf");
        tfNewaq = Typeface.createFromAsset(getAssets(),"fonts/aq.ttf");
        tfNewar = Typeface.createFromAsset(getAssets(),"fonts/ar.ttf");
        tfNewas = Typeface.createFromAsset(getAssets(),"fonts/as.ttf");
        tfNewat = Typeface.createFromAsset(getAssets(),"fonts/at.ttf");
        tfNewau = Typeface.createFromAsset(getAssets(),"fonts/au.ttf");
        tfNewav = Typeface.createFromAsset(getAssets(),"fonts/av.ttf");
        tfNewaw = Typeface.createFromAsset(getAssets(),"fonts/aw.ttf");
        tfNewax = Typeface.createFromAsset(getAssets(),"fonts/ax.ttf");
        tfNeway = Typeface.createFromAsset(getAssets(),"fonts/ay.ttf");
        tfNewaz = Typeface.createFromAsset(getAssets(),"fonts/az.ttf");

        tfNewba = Typeface.createFromAsset(getAssets(),"fonts/ba.ttf");
        tfNewbb = Typeface.createFromAsset(getAssets(),"fonts/bb.otf");
        tfNewbc = Typeface.createFromAsset(getAssets(),"fonts/bc.ttf");
        tfNewbd = Typeface.createFromAsset(getAssets(),"fonts/bd.ttf");
        tfNewbe = Typeface.createFromAsset(getAssets(),"fonts/be.ttf");
        tfNewbf = Typeface.createFromAsset(getAssets(),"fonts/bf.ttf");
        tfNewbg = Typeface.createFromAsset(getAssets(),"fonts/bg.ttf");
        tfNewbh = Typeface.createFromAsset(getAssets(),"fonts/bh.ttf");
        tfNewbi = Typeface.createFromAsset(getAssets(),"fonts/bi.ttf");
        tfNewbj = Typeface.createFromAsset(getAssets(),"fonts/bj.ttf");
        tfNewbk = Typeface.createFromAsset(getAssets(),"fonts/bk.ttf");
        tfNewbl = Typeface.createFromAsset(getAssets(),"fonts/bl.ttf");
        tfNewbm = Typeface.createFromAsset(getAssets(),"fonts/bm.ttf");
        tfNewbn = Typeface.createFromAsset(getAssets(),"fonts/bn.ttf");
        tfNewbo = Typeface.createFromAsset(getAssets(),"fonts/bo.ttf");

        // Each button previews its own font at 30 sp in white.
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
        /////
        handler.removeMessages(0);
        // First redraw tick one second after creation; onResume runs right after onCreate and
        // clears and reposts it, so only one chain of ticks starts.
        handler.postDelayed(runnable, 1000);
    }

    ///////////////////////////////////////////////////////////////////////////////////////



    public void setTextColor(View view) {
        // Opens the color picker in mode 0, so the picked color is stored in forecolor.
        showColorPickerDialogDemo(0);
    }

    /**
     * Shows a picker that starts at white. An inputtype of 0 stores the pick in forecolor and any
     * other value stores it in backcolor, while frameLayout's background takes the picked color in
     * both cases, and that background is what captures and saves record.
     */
    private void showColorPickerDialogDemo(final int inputtype) {
        new ColorPickerDialog(this, Color.WHITE, new ColorPickerDialog.OnColorSelectedListener() {
            @Override
            public void onColorSelected(int color) {
                if (inputtype == 0) {
                    forecolor = color;
                } else backcolor=color;
                frameLayout.setBackgroundColor(color);
            }
        }).show();
    }

    /**
     * Starts a GIF save: zeroes the capture clock, makes sure the TEXT4U folder exists and posts
     * the first capture at once. From there runnableSave and SaveImageAsync alternate until the
     * clock passes the limit, and then TaskSaveGIF encodes the frames.
     */
    public void saveToGif(View view) {
        progressDialog2.show();
        intSave=0;
        createDirIfNotExists("TEXT4U");
        boelSave=true;
        afterSave=false;
        handlerSave.postDelayed(runnableSave, 0);
    }

    /**
     * Informational dialog whose OK button cancels it; it can also be cancelled with back.
     */
    private void showDialogFinish(){
        AlertDialog.Builder builder=new AlertDialog.Builder(this, R.style.AlertDialogStyle);
        builder.setTitle("GiffText");
        builder.setMessage("Gif file has been saved.\nClick 'Gallery' button to open it");
        builder.setCancelable(true);
        builder.setNeutralButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        AlertDialog alert=builder.create();
        alert.show();
    }

    /**
     * Opens the system image picker; its result comes back to onActivityResult under
     * RESULT_LOAD_IMG.
     */
    public void pilihGallery(View view) {
        Intent i=new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(i, RESULT_LOAD_IMG);
    }

    /**
     * Handles the picker result. For a successful pick, the image's file path is looked up in
     * MediaStore and decoded into the background view. Any other outcome, including the user
     * backing out of the picker, stops the redraw loop and closes the activity. Exceptions such as
     * a null cursor are swallowed, so nothing changes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if(requestCode==RESULT_LOAD_IMG && resultCode== RESULT_OK && data!=null){
                Uri selectedImage=data.getData();
                // The DATA column holds the picked image's file path, which decodeFile needs.
                String[] fileColumn={MediaStore.Images.Media.DATA};
                Cursor cursor=getContentResolver().query(selectedImage, fileColumn, null, null, null);
                cursor.moveToFirst();
                int columnIndex=cursor.getColumnIndex(fileColumn[0]);
                String picturePath=cursor.getString(columnIndex);
                cursor.close();
                layoutFiller.setVisibility(View.VISIBLE);
                // decodeFile returns null for a file it cannot decode, which leaves the background
                // view empty; the image is decoded at full size with no sampling.
                imageViewBG.setImageBitmap(BitmapFactory.decodeFile(picturePath));
            }
            else {
                handler.removeMessages(0);
                finish();
            }
        } catch (Exception e) {
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////
    // Captures one frame of the layout and saves it; SaveImageAsync schedules the next one
    private Runnable runnableSave=new Runnable() {
        @Override
        public void run() {
            // With the cache enabled, getDrawingCache returns the rendered layout, including the
            // current gradient and the transformed caption image.
            frameLayout.setDrawingCacheEnabled(true);
            frameLayout.buildDrawingCache();
            layoutBitmap=frameLayout.getDrawingCache();
            // Millisecond resolution gives frames taken 250 ms apart different file names; with
            // second resolution, four frames per second would share one name.
            tanggalSimpanFile=new SimpleDateFormat("yyyyMMddHHmmssSSS").format(Calendar.getInstance().getTime());
            new SaveImageAsync(Activity_color_background.this,layoutBitmap).execute();
        }
    };


    /**
     * Encodes the captured frames into a GIF on a background thread, then scans the result and
     * runs the same ad-or-gallery ending as a single save. genGIF writes the file itself;
     * doInBackground only wraps it.
     */
    public class TaskSaveGIF extends AsyncTask<Void,Integer,String> {
        private String resp;
        SeekBar bar;

        /**
         * Stamped on the main thread before execute(), so genGIF and onPostExecute build the same
         * file name from tanggalSimpanFile.
         */
        public TaskSaveGIF(SeekBar seekBar){
            tanggalSimpanFile=new SimpleDateFormat("yyyyMMddHHmmssSSS").format(Calendar.getInstance().getTime());
        }

        @Override
        protected String doInBackground(Void... params) {

            // genGIF resets bos before it returns bos.toByteArray(), so the array written here is
            // empty, and closing a ByteArrayOutputStream has no effect, so bos stays usable for
            // the next GIF. resp stays null on success, and onPostExecute does not read it.
            try {
                bos.write(genGIF());
                bos.flush();
                bos.close();

            } catch (FileNotFoundException e1) {
                e1.printStackTrace();
                resp=e1.getMessage();
            } catch (IOException e) {
                e.printStackTrace();
                resp=e.getMessage();
            }
            return resp;
        }
        @Override
        protected void onPostExecute(String result) {
            // Scanning lets the gallery index the new GIF; the callback only logs the path and
            // URI.
            MediaScannerConnection.scanFile(getApplicationContext(),
                    new String[]{Environment.getExternalStorageDirectory() + "/TEXT4U/TEXT4U_" + tanggalSimpanFile + ".gif"}, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, Uri uri) {
                            Log.i("ExternalStorage", "Scanned " + path + ":");
                            Log.i("ExternalStorage", "-> uri=" + uri);
                        }
                    });
            // After the dialog is dismissed and the save is marked finished, a loaded interstitial
            // is shown and its close handler opens the gallery; if none is loaded, the redraw loop
            // stops and the gallery opens directly.
            progressDialog2.hide();
            progressDialog2.cancel();
            boelSave=false;
            afterSave=true;
            if (mInterstitialAdNew.isLoaded()) {
                mInterstitialAdNew.show();
            }
            else {
                handler.removeMessages(0);
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("content://media/internal/images/media"));
                startActivity(intent);
            }
        }

        /**
         * Produces the GIF: starts the encoder on bos, adds one frame for each listed file from
         * indeks on, deletes each frame file once it is encoded, copies the encoded bytes to
         * TEXT4U_<stamp>.gif under external storage, and clears the frame lists and bos for the
         * next save.
         */
        private byte[] genGIF(){
            // 250 ms per frame matches the capture interval, so playback runs at capture speed,
            // and repeat 0 makes viewers loop the animation without end. With 17 frames, one loop
            // lasts 17 × 250 = 4250 ms.
            encoder.setDelay(250);
            encoder.setRepeat(0);
            encoder.start(bos);
            // listSize is read once; no capture is scheduled while encoding runs, so the list does
            // not grow during the loop.
            int listSize=listFileName.size();
            // A frame that throws is skipped by the empty catch, so the GIF ends up with fewer
            // frames instead of failing.
            for(int i=indeks;i<listSize;i++){
                try {
                    // Each frame is encoded from the bitmap just decoded, so a frame file that
                    // fails to open does not shift the frames after it.
                    FileInputStream frameStream = new FileInputStream(listFileName.get(i));
                    Bitmap frame = BitmapFactory.decodeStream(frameStream);
                    frameStream.close();
                    listBitmap.add(frame);
                    encoder.addFrame(frame);
                    frame.recycle();
                    // the frame file is no longer needed once it is encoded
                    File f=new File(listFileName.get(i));
                    f.delete();
                    // A scan request for the deleted path lets the media store drop its entry for
                    // the frame.
                    Intent intent= new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    intent.setData(Uri.fromFile(f));
                    sendBroadcast(intent);
                } catch (Exception e) {
                }
            }
            // finish() writes the GIF trailer into bos; only after this are the bytes complete
            // enough to copy to the file.
            encoder.finish();

            filePath=new File(Environment.getExternalStorageDirectory() + "/TEXT4U/TEXT4U_" + tanggalSimpanFile + ".gif");
            try {
                outputStream = new FileOutputStream(filePath);
                outputStream.write(bos.toByteArray());
                outputStream.close();
            } catch (FileNotFoundException e) {
                // genGIF runs on the background thread, and a toast must be shown from the
                // main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getApplicationContext(),"error1",Toast.LENGTH_LONG).show();
                    }
                });
            } catch (IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getApplicationContext(),"error2",Toast.LENGTH_LONG).show();
                    }
                });
            }
            // Clearing the lists and resetting bos returns the shared state to empty, so the next
            // GIF does not contain these frames or bytes.
            listBitmap.clear();///////////////////////////////////////
            listFileName.clear();//////////////////////////////////////
            bos.reset();
            return bos.toByteArray();
        }


        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
        }
    }

    /**
     * Writes one captured layout bitmap to TG_<stamp>.png in the TEXT4U folder and then ends the
     * save with an interstitial or the gallery. It differs from SaveImageAsync only in that
     * ending: no frame path is recorded and no further capture is scheduled.
     */
    public class SaveImageAsync_Only extends AsyncTask<Void,String,Void> {
        private Bitmap image;
        private Context mContext;
        private ProgressDialog mProgressDialog;
        public SaveImageAsync_Only(Context context,Bitmap image) {
            this.mContext = context;
            this.image=image;
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            try{
                ///////
                ByteArrayOutputStream bytes=new ByteArrayOutputStream();
                // The bitmap is compressed in memory as JPEG at quality 100, so the file holds
                // JPEG data whatever the extension in its name.
                image.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                byte[] byteData = bytes.toByteArray();
                ByteArrayInputStream bais = new ByteArrayInputStream(byteData);
                ///////

                OutputStream output = new FileOutputStream(Environment.getExternalStorageDirectory() + "/TEXT4U/TG_" + tanggalSimpanFile + ".png");


                // Copies the data in 128-byte chunks and publishes a percentage after each; for
                // 1000 bytes the first chunk gives 128*100/1000 = 12. The int product counter*100
                // stays in range for images under about 21 MB, and onProgressUpdate only calls
                // super, so the percentages are not displayed.
                byte[] buffer = new byte[128];
                int size = byteData.length; //get the size & length of bitmap
                int bytesRead = 0;
                int counter = 0;
                while ((bytesRead = bais.read(buffer)) > 0) {
                    counter += bytesRead;
                    publishProgress(Integer.toString(counter*100/size));

                    output.write(buffer,0 ,bytesRead);
                }
                output.close();
            }
            catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }
        /**
         * Runs on the main thread after the write: scans the file, then destroys frameLayout's
         * drawing cache. Destroying it only here keeps the bitmap alive while doInBackground is
         * compressing it.
         */
        protected void onPostExecute(Void result) {
            MediaScannerConnection.scanFile(getApplicationContext(),
                    new String[]{Environment.getExternalStorageDirectory() + "/TEXT4U/TG_" + tanggalSimpanFile + ".png"}, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, Uri uri) {
                            Log.i("ExternalStorage", "Scanned " + path + ":");
                            Log.i("ExternalStorage", "-> uri=" + uri);
                        }
                    });
            frameLayout.destroyDrawingCache();
            progressDialog2.hide();
            progressDialog2.cancel();
            boelSave=false;
            afterSave=true;

            // The redraw loop stops before either ending, so the layout no longer changes behind
            // the ad or the gallery.
            handler.removeMessages(0);
            if (mInterstitialAdNew.isLoaded()) {
                mInterstitialAdNew.show();
            }
            else {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("content://media/internal/images/media"));
                startActivity(intent);
            }
        }
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
        }

    }

    /**
     * Writes one GIF frame the same way SaveImageAsync_Only writes a still, then, in
     * onPostExecute, records the frame's path and either schedules the next capture or starts
     * encoding. It is the second half of the loop that runnableSave begins.
     */
    public class SaveImageAsync extends AsyncTask<Void,String,Void> {
        private Bitmap image;
        private Context mContext;
        private ProgressDialog mProgressDialog;
        public SaveImageAsync(Context context,Bitmap image) {
            this.mContext = context;
            this.image=image;
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            try{
                ///////
                ByteArrayOutputStream bytes=new ByteArrayOutputStream();
                image.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                byte[] byteData = bytes.toByteArray();
                ByteArrayInputStream bais = new ByteArrayInputStream(byteData);
                ///////

                OutputStream output = new FileOutputStream(Environment.getExternalStorageDirectory() + "/TEXT4U/TG_" + tanggalSimpanFile + ".png");


                byte[] buffer = new byte[128];
                int size = byteData.length; //get the size & length of bitmap
                int bytesRead = 0;
                int counter = 0;
                while ((bytesRead = bais.read(buffer)) > 0) {
                    counter += bytesRead;
                    publishProgress(Integer.toString(counter*100/size));

                    output.write(buffer,0 ,bytesRead);
                }
                output.close();
            }
            catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }
        protected void onPostExecute(Void result) {
            MediaScannerConnection.scanFile(getApplicationContext(),
                    new String[]{Environment.getExternalStorageDirectory() + "/TEXT4U/TG_" + tanggalSimpanFile + ".png"}, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, Uri uri) {
                            Log.i("ExternalStorage", "Scanned " + path + ":");
                            Log.i("ExternalStorage", "-> uri=" + uri);
                        }
                    });
            // The path is added only after its write finishes, so listFileName holds one entry per
            // completed frame, in capture order.
            listFileName.add(Environment.getExternalStorageDirectory() + "/TEXT4U/TG_" + tanggalSimpanFile + ".png");

            // Destroying the cache releases this frame's bitmap, which the write no longer needs,
            // and makes the next runnableSave capture a fresh rendering.
            frameLayout.destroyDrawingCache();
            // Frame count with intKata 4: intCacah is 4*4*250 = 4000, and after n frames intSave
            // is 250n, so 250n > 4000 first holds at n = 17 and the GIF gets 17 frames.
            intSave=intSave+250;
            int intCacah=intKata*4*250;

            if (intSave>intCacah){
                // enough frames captured, build the GIF
                handlerSave.removeMessages(0);
                // The constructor ignores the SeekBar argument and restamps tanggalSimpanFile, so
                // the GIF name is taken at build time, not when capture started.
                new TaskSaveGIF(timeFrameBar).execute();
            }
            else{
                // The next capture starts 250 ms after this write ends, so the real spacing
                // between frames is 250 ms plus the write time.
                handlerSave.postDelayed(runnableSave, 250);
            }
        }
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
        }

    }

    /**
     * Copies the TextView's current rendering, with its gradient, font, size and mask filter, into
     * imageView, where the touch matrix places it, then hides the TextView so that only the copy
     * is seen. INVISIBLE keeps the TextView's layout size, so the next redraw tick still reads its
     * measured width and height.
     */
    public void setIsiView(){
        mTVnew.setDrawingCacheEnabled(true);
        mTVnew.buildDrawingCache();
        Bitmap bitmap=mTVnew.getDrawingCache();
        bitmap = rotateImage(bitmap, derajat);
        imageView.setImageBitmap(bitmap);
        mTVnew.setVisibility(View.INVISIBLE);
    }

    /**
     * Returns a copy of src rotated by degree with filtering; createBitmap sizes the result to the
     * rotated bounds, so rotating a 200×50 bitmap by 90 degrees gives a 50×200 one.
     */
    public static Bitmap rotateImage(Bitmap src, float degree) {
        // create new matrix object
        Matrix matrix = new Matrix();
        // setup rotation degree
        matrix.postRotate(degree);

        Bitmap bmp = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
        return bmp;
    }

    /**
     * Opens a viewer on the internal images collection, the same target the save endings use.
     */
    public void openGallery(View view) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("content://media/internal/images/media")));
    }

    /**
     * Click handler that saves the layout synchronously as a JPEG.
     */
    public void saveFoto(View view) {
        setPicGallerySave();
    }

    /**
     * Saves the current layout as TEXT4U_<stamp>.jpg on the main thread, without the progress
     * dialog or ad that the background saves use. The stamp has second resolution and the stream
     * opens with append false, so two saves within one second write the same file and the later
     * one replaces it.
     */
    private void setPicGallerySave() {
        createDirIfNotExists("TEXT4U");
        frameLayout.setDrawingCacheEnabled(true);
        frameLayout.buildDrawingCache();
        Bitmap bm=frameLayout.getDrawingCache();

        // The drawing cache is drawn onto a new RGB_565 bitmap, which has no alpha channel, so
        // transparent areas of the layout come out black in the JPEG.
        Bitmap image = Bitmap.createBitmap(bm.getWidth(), bm.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(image);
        canvas.drawBitmap(bm, 0, 0, null);

        tanggalSimpanFile=new SimpleDateFormat("yyyyMMddHHmmss").format(Calendar.getInstance().getTime());

        try {
            FileOutputStream fileOutputStream=new FileOutputStream(new File(Environment.getExternalStorageDirectory() + "/TEXT4U/TEXT4U_" + tanggalSimpanFile + ".jpg"),false);
            image.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
            fileOutputStream.close();
            namaFileTerakhir="TEXT4U_" + tanggalSimpanFile + ".jpg";
        } catch (IOException e) {
            e.printStackTrace();
        }

        MediaScannerConnection.scanFile(this,
                new String[]{Environment.getExternalStorageDirectory() + "/TEXT4U/TEXT4U_" + tanggalSimpanFile + ".jpg"}, null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                        Log.i("ExternalStorage", "Scanned " + path + ":");
                        Log.i("ExternalStorage", "-> uri=" + uri);
                    }
                });
        // Unlike the background saves, this one also disables the cache, so frameLayout keeps no
        // cached bitmap until the next save enables it again.
        frameLayout.destroyDrawingCache();
        frameLayout.setDrawingCacheEnabled(false);
        Toast.makeText(getApplicationContext(), "File has been saved, open in Gallery", Toast.LENGTH_LONG).show();
    }

    /**
     * Creates the folder under the external storage root if needed and returns true when the
     * folder already exists or mkdirs succeeds, false otherwise. The callers in this class ignore
     * the result, so a failed mkdirs only shows up later as a failed file write.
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
     * Pauses both banners before the activity pauses. The redraw loop keeps its posts here;
     * onResume resets it and onDestroy removes it.
     */
    @Override
    public void onPause() {
        if (mAdViewNew != null) {
            mAdViewNew.pause();
        }
        if (mAdViewNew2 != null) {
            mAdViewNew2.pause();
        }
        super.onPause();
    }

    /**
     * Resumes the banners and restarts the redraw loop one second later; clearing pending posts
     * first keeps exactly one chain of ticks, including when onResume follows onCreate's own post.
     */
    @Override
    public void onResume() {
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

    @Override
    public void onDestroy() {
        if (mAdViewNew != null) {
            mAdViewNew.destroy();
        }
        if (mAdViewNew2 != null) {
            mAdViewNew2.destroy();
        }
        // A posted runnable is a what=0 message, so this also stops the redraw loop.
        handler.removeMessages(0);
        super.onDestroy();
    }

    /**
     * Starts an asynchronous load; isLoaded() becomes true only when it completes, and until then
     * the save endings go straight to the gallery.
     */
    private void requestNewInterstitial() {
        AdRequest adRequestNew = new AdRequest.Builder().build();
        mInterstitialAdNew.loadAd(adRequestNew);
    }

    /////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // TEXT //
    private Runnable runnable=new Runnable() {
        // Each tick builds a new GradientManager sized to the TextView, picks one of three
        // gradient kinds with equal chance, refreshes the caption and copies the result into
        // imageView. Captures on handlerSave run between ticks, so a GIF records the gradient
        // changes.
        @Override
        public void run() {
            mTVnew.setVisibility(View.VISIBLE);
            // Width and height are read on every tick, so the gradient follows the TextView after
            // a font or text size change.
            mWidth = mTVnew.getWidth();
            mHeight = mTVnew.getHeight();
            Point point = new Point(mWidth, mHeight);
            mGradientManager = new GradientManager(mContext, point);

            // nextInt(3) returns 0, 1 or 2: 0 picks a linear gradient, 1 a radial one and 2 a
            // sweep one.
            final int index = mRandom.nextInt(3);
            if (index == 0) {
                shader = mGradientManager.getRandomLinearGradient();
                // An empty field shows the default caption TEXT4U, so the copied image never holds
                // empty text.
                if(editText.length()>0){
                    mTVnew.setText(editText.getText().toString());
                }else {
                    mTVnew.setText("TEXT4U");
                }
            } else if (index == 1) {
                shader = mGradientManager.getRandomRadialGradient();
                if(editText.length()>0){
                    mTVnew.setText(editText.getText().toString());
                }else {
                    mTVnew.setText("TEXT4U");
                }
            } else {
                shader = mGradientManager.getRandomSweepGradient();
                if(editText.length()>0){
                    mTVnew.setText(editText.getText().toString());
                }else {
                    mTVnew.setText("TEXT4U");
                }
            }
            // The shader and any mask filter chosen in the radio group are drawn in a software
            // layer, which honours mask filters.
            mTVnew.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            mTVnew.getPaint().setShader(shader);

            setIsiView();
            // The runnable reposts itself until handler.removeMessages(0) removes the post.
            handler.postDelayed(this, 600);
        }
    };

    // CALB //
    public void setTipeHurufBts(View view) {
        // Layout click handler: sets one font on the TextView, makes it visible so it can be
        // copied, and copies it into imageView at once instead of waiting for the next redraw
        // tick.
        mTVnew.setTypeface(tfbacktoschool);
        mTVnew.setVisibility(View.VISIBLE);
        setIsiView();
    }

    private static Typeface tfbacktoschool;

    public void setTipeHurufFood(View view) {
        mTVnew.setTypeface(tfFood);
        mTVnew.setVisibility(View.VISIBLE);
        setIsiView();
    }

    private static Typeface tfFood;

    public void setTipeHurufChalk1(View view) {
        mTVnew.setTypeface(tfNewChalk1);
        mTVnew.setVisibility(View.VISIBLE);
        setIsiView();
    }

    private static Typeface tfNewChalk1;

    public void setTipeHurufChalk2(View view) {
        mTVnew.setTypeface(tfNewChalk2);
        mTVnew.setVisibility(View.VISIBLE);
        setIsiView();
    }

    private static Typeface tfNewChalk2;

    public void setTipeHurufChalk3(View view) {
        mTVnew.setTypeface(tfNewChalk3);
        mTVnew.setVisibility(View.VISIBLE);
        setIsiView();
    }

    private static Typeface tfNewChalk3;

    /**
     * Same pattern for the lettered fonts, each bound to the typeface loaded in onCreate from the
     * asset with the same letters.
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

    ///////////////////////////////////////////////////////////////////////////////
    /// IMAGEVIEW ///

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Turns touches on imageView into its image matrix: one finger drags, two fingers more
        // than 10 px apart scale around their starting midpoint, and with a third finger down the
        // image also turns. Each move rebuilds the transform from savedMatrix, and every call
        // applies the matrix and consumes the event.
        ImageView view = (ImageView) v;

        // ACTION_MASK removes the pointer index bits, so a second finger reports
        // ACTION_POINTER_DOWN whatever its index.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:

                savedMatrix.set(matrix);
                start.set(event.getX(), event.getY());
                mode = DRAG;
                lastEvent = null;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:

                // A distance of 10 px or less is not taken as a pinch start, so mode stays DRAG
                // and the baseline is not moved.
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
                // d holds the starting angle; later moves rotate by the difference from it.
                d = rotation(event);

                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:

                // Lifting any finger ends the gesture, so a finger left on the screen does not
                // drag until it is lifted and put down again.
                mode = NONE;
                lastEvent = null;
                break;
            case MotionEvent.ACTION_MOVE:

                if (mode == DRAG) {
                    // Drag example: a start at (100,100) and a finger now at (130,90) give a
                    // translation of (30,-10) applied on top of savedMatrix.
                    matrix.set(savedMatrix);
                    float dx = event.getX() - start.x; //create the transformation in the matrix of points
                    float dy = event.getY() - start.y;
                    matrix.postTranslate(dx, dy); // apply the translation to the matrix.
                } else if (mode == ZOOM) {
                    //pinch zooming
                    float newDist = spacing(event);
                    if (newDist > 10f) {
                        matrix.set(savedMatrix);
                        // Example: fingers 100 px apart at the start and 150 px apart now give a
                        // scale of 1.5 around mid; 50 px apart gives 0.5.
                        float scale = (newDist / oldDist); //setting the scaling of the matrix...if scale > 1 means zoom in...if scale < 1 means zoom out
                        matrix.postScale(scale, scale, mid.x, mid.y);
                    }

                    //Rotation
                    if (lastEvent != null && event.getPointerCount() == 3) {
                        // Rotation runs only while exactly three pointers are down, but the angle
                        // comes from pointers 0 and 1. When the matrix was reset to savedMatrix
                        // just above, r is the total turn since the pinch began rather than a
                        // single step.
                        newRot = rotation(event);
                        float r = newRot - d;
                        float[] values = new float[9];
                        matrix.getValues(values);
                        float tx = values[2];
                        float ty = values[5];
                        float sx = values[0];
                        // The pivot is the translation plus half the view size scaled by sx; for
                        // example tx 40, width 300 and sx 1.5 give 40 + 150 * 1.5 = 265.
                        float xc = (view.getWidth() / 2) * sx;
                        float yc = (view.getHeight() / 2) * sx;
                        matrix.postRotate(r, tx + xc, ty + yc);
                    }
                }
                break;
        }

        view.setImageMatrix(matrix);
        return true; // indicate event was handled
    }

    /**
     * Distance between pointers 0 and 1; pointers at (0,0) and (30,40) are 50 px apart. The event
     * must carry at least two pointers.
     */
    private float spacing(MotionEvent event) {

        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Stores the average of pointers 0 and 1 in point; (0,0) and (100,40) give (50,20).
     */
    private void midPoint(PointF point, MotionEvent event) {

        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }

    /**
     * Angle in degrees of the line from pointer 1 to pointer 0, from atan2, so it lies between
     * -180 and 180; pointer 0 at (200,100) and pointer 1 at (100,0) give 45.
     */
    private float rotation(MotionEvent event) {
        double delta_x = (event.getX(0) - event.getX(1));
        double delta_y = (event.getY(0) - event.getY(1));
        double radians = Math.atan2(delta_y, delta_x);
        return (float) Math.toDegrees(radians);
    }

    /**
     * Background version of a single save: captures frameLayout, stamps a millisecond name and
     * hands the bitmap to SaveImageAsync_Only, whose completion dismisses the dialog and shows the
     * ad or the gallery. It sets boelSave and afterSave as saveToGif does but leaves the GIF clock
     * alone.
     */
    public void saveToImage(View view) {
        progressDialog2.show();
        createDirIfNotExists("TEXT4U");
        boelSave=true;
        afterSave=false;

        frameLayout.setDrawingCacheEnabled(true);
        frameLayout.buildDrawingCache();
        layoutBitmap=frameLayout.getDrawingCache();
        tanggalSimpanFile=new SimpleDateFormat("yyyyMMddHHmmssSSS").format(Calendar.getInstance().getTime());
        new SaveImageAsync_Only(Activity_color_background.this,layoutBitmap).execute();
    }


}
