/*
 * Hosts the editing screen for the cut-out picture held in MData.framedBitmap. gp shows that
 * picture through GPUImage filters, lBg behind it takes a color, a bundled image or a picked
 * photo, and stickerLayout holds movable sticker views. Effect thumbnails feed gpuEffect, which
 * applies a lookup filter, while the seven adjust seek bars feed adjustF, which rebuilds one
 * filter group from all of them. Stickers come from asset folders, TextStickerActivity and
 * StickerListActivity, and the current one is tracked in the static mCurrentView or stickerV.
 * Saving copies gp's filtered bitmap into mainImg, hides gp, draws mainlayout into a PNG and opens
 * ShowImgActivity with its path.
 */
package com.peldevo.AutoCutPaste.backgrounderaser.backgroundchanger.background.remover;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldevo.AutoCutPaste.backgrounderaser.backgroundchanger.background.remover.Adapter.AColor;
import com.peldevo.AutoCutPaste.backgrounderaser.backgroundchanger.background.remover.Adapter.AdapterBg;
import com.peldevo.AutoCutPaste.backgrounderaser.backgroundchanger.background.remover.Adapter.AdapterBgColor;
import com.peldevo.AutoCutPaste.backgrounderaser.backgroundchanger.background.remover.Adapter.EffectAdapter;
import com.peldevo.AutoCutPaste.backgrounderaser.backgroundchanger.background.remover.Adapter.StickerAdapter;
import com.peldevo.AutoCutPaste.backgrounderaser.backgroundchanger.background.remover.I.OnClickData;
import com.peldevo.AutoCutPaste.backgrounderaser.backgroundchanger.background.remover.I.OnItemClickListener;
import com.peldevo.AutoCutPaste.backgrounderaser.backgroundchanger.background.remover.Sticker.StickerView;
import com.peldevo.AutoCutPaste.backgrounderaser.backgroundchanger.background.remover.Sticker.Sticker_V;
import com.peldevo.AutoCutPaste.backgrounderaser.backgroundchanger.background.remover.Utils.MData;
import com.peldevo.AutoCutPaste.backgrounderaser.backgroundchanger.background.remover.Utils.NoneFilter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import jp.co.cyberagent.android.gpuimage.GPUImageView;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGammaFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;

import yuku.ambilwarna.AmbilWarnaDialog;

public class EditActivity extends Activity {

    /**
     * Created only after recyclerFilter's first layout in loadEffect, so it is null until then;
     * effectClick reads it and must run only after it is assigned.
     */
    public EffectAdapter effectAdapter;
    /**
     * mainImg stays GONE while editing; the save step fills it with gp's filtered still and shows
     * it so the capture includes the filtered picture.
     */
    ImageView mainImg, bSave, img_d_01, i_b_1, i_b_2, select_Color, i_b_3, i_b_4, i_b_5, i_a_1, i_a_2, i_a_3, i_a_4, i_a_5, i_a_6, i_a_7;
    GPUImageView gp;
    Bitmap textBitmap;
    RelativeLayout mainlayout;
    SharedPreferences.Editor editor;
    SharedPreferences sharedpreferences;
    /**
     * Static handles shared by every instance of this activity; onCreate sets current and replaces
     * the two view lists, while mCurrentView and stickerV keep whatever they last held.
     */
    public static EditActivity current;
    public static ArrayList<View> views_list;
    RelativeLayout stickerLayout;
    /**
     * The StickerView in edit mode, or null before the first one is added; the sticker color
     * picker, the tint list and the opacity bar all act on it. setCurrentEdit clears edit mode on
     * both this and stickerV before marking a new one.
     */
    public static StickerView mCurrentView;
    public static Sticker_V stickerV;
    /**
     * Stacking list of added stickers: addTextSticker appends, onDeleteClick removes and onTop
     * moves an entry to the end.
     */
    public static ArrayList<View> mViews_stickers;
    /**
     * The two panels that viewSlideUpDown swaps: img_d_01 shows r111 and hides r222,
     * showStickerPanel does the reverse.
     */
    public static LinearLayout r111, r222;
    int bg_img;
    RecyclerView recyclerFilter, recyclerImages, recyclerSticker,
            recyclerStickerEdit, recyclerColor;
    String f_img;
    LinearLayout lBg;
    /**
     * Turns true the first time gpuEffect builds a lookup filter and is not set back to false in
     * this class, so the none entry can only reset gp after some lookup has been applied.
     */
    boolean lookupApplied;
    public String[] listItem;
    /**
     * Name of the chosen effect; the default is the entry gpuEffect treats as applying no lookup.
     */
    public String filter = "thumb_effect_00001";

    LinearLayout bAdjust, bText, bColor, bBrightness, bContrast, bClarity, bTemperature,
            bShadows, bVignette, bHighlight;

    LinearLayout bFilter;
    RelativeLayout rBrightness, rContrast, rClarity, rTemperature,
            rShadows, rVignette, rHighlight;

    SeekBar seekBrightess, seekContrast, seekClarity, seekTemperature,
            seekShadows, seekHighlight, seekVignette;

    CardView ProgressLayout;
    LinearLayout bSs1, bSs2, bSs3, bSs4, bSs5, bSs6, bSs7, bSs8;
    LinearLayout bSticker, bImage;
    LinearLayout llAdjust;
    TextView i_s_1, i_s_2, i_s_3, i_s_4, i_s_5, i_s_6,
            i_s_7, i_s_8;
    LinearLayout bottomPanel1, bottomPanel2, bottomPanel3, bottomPanel4, bottomPanel5,
            bottomPanel6, bottomPanel7;
    /**
     * Starting color of both color pickers; only the sticker color picker writes it, the
     * background picker leaves it unchanged.
     */
    int myColor = Color.WHITE;
    SeekBar opSeek;

    StickerAdapter stickerAdapter;

    /**
     * Bundled backgrounds indexed by the adapter position clickImages receives; entry 0 is the
     * none choice, which drops gp's inset instead of setting a background.
     */
    int[] imgList = {
            R.drawable.none_, R.drawable.i_1, R.drawable.i_2, R.drawable.i_3,
            R.drawable.i_4, R.drawable.i_5, R.drawable.i_6, R.drawable.i_7,
            R.drawable.i_8, R.drawable.i_9, R.drawable.i_10, R.drawable.i_11,
            R.drawable.i_12, R.drawable.i_13, R.drawable.i_14, R.drawable.i_15,
            R.drawable.i_16,
            R.drawable.i_17, R.drawable.i_18,
            R.drawable.i_20};

    /**
     * Indexed by clickbgColor's position: entries 0 and 1 are drawables handled as the none and
     * custom-picker choices, and entries from 2 on are color resources applied to lBg.
     */
    int[] colorList = {
            R.drawable.none_,
            R.drawable.color_re___00,
            R.color.c1, R.color.c2, R.color.c3, R.color.c4, R.color.c5, R.color.c6, R.color.c7, R.color.c8,
            R.color.c9, R.color.c10, R.color.c11, R.color.c12, R.color.c13, R.color.c14, R.color.c15
    };

    /**
     * Sticker tint colors; clickEdit maps the tapped position straight into this array, and the
     * order is not numeric, so position 1 is c15 and position 2 is c2.
     */
    int[] c_list = {
            R.color.c1, R.color.c15, R.color.c2,
            R.color.c3, R.color.c4, R.color.c5, R.color.c6,
            R.color.c7, R.color.c8, R.color.c9,
            R.color.c10, R.color.c11, R.color.c12,
            R.color.c13, R.color.c14, R.color.c16, R.color.c17, R.color.c18,
            R.color.c19, R.color.c20, R.color.c21, R.color.c22, R.color.c23,
            R.color.c24, R.color.c25, R.color.c26, R.color.c27, R.color.c28,
            R.color.c29, R.color.c30, R.color.c31, R.color.c32, R.color.c33,
            R.color.c34, R.color.c35, R.color.c36, R.color.c37, R.color.c38,
            R.color.c39, R.color.c40
    };

    OnItemClickListener clickbgColor;
    OnItemClickListener clickImages;
    OnItemClickListener clickEdit;
    /**
     * Last background choice: 0 means gp fills its parent with no margins, and any other value,
     * including request code 190 for a picked photo, makes the save step give mainImg the same 25
     * px margins as gp.
     */
    int bgIndex = 0;

    /**
     * Set by the delayed save step and read later by the callback that opens ShowImgActivity with
     * its path.
     */
    File mediaFile;
    OnClickData click;

    /**
     * Full asset paths for the sticker folders S1 to S8, filled in onCreate; an array stays null
     * if listing its folder throws.
     */
    String[] stickerList, stickerList2, stickerList3,
            stickerList4, stickerList5, stickerList6,
            stickerList7, stickerList8;

    int SData = 0;
    /**
     * Backing list handed to stickerAdapter; each category button clears and refills it before
     * calling addData.
     */
    ArrayList<String> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);
        current = this;
        FbGeneral.getInstance().loadFbBanner(this, findViewById(R.id.llBanner));

        opSeek = findViewById(R.id.opSeek);
        select_Color = findViewById(R.id.select_Color);

        recyclerStickerEdit = findViewById(R.id.recyclerStickerEdit);

        bottomPanel1 = findViewById(R.id.ll1);
        bottomPanel2 = findViewById(R.id.ll2);
        bottomPanel3 = findViewById(R.id.ll3);
        bottomPanel4 = findViewById(R.id.ll4);
        bottomPanel5 = findViewById(R.id.ll5);
        bottomPanel6 = findViewById(R.id.ll6);
        bottomPanel7 = findViewById(R.id.ll7);

        r111 = findViewById(R.id.r111);
        r222 = findViewById(R.id.r222);

        img_d_01 = findViewById(R.id.img_d_01);
        // Brings r111 back, slides r222 away and takes every sticker out of edit mode.
        img_d_01.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                viewSlideUpDown(r111, r222);

                if (mCurrentView != null) {
                    mCurrentView.setInEdit(false);
                }

                if (stickerV != null) {
                    stickerV.setInEdit(false);
                }
            }
        });


        // Opens a color picker starting at myColor; OK stores the choice in myColor and applies it
        // to the sticker in mCurrentView, Cancel changes nothing.
        select_Color.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                AmbilWarnaDialog ambilWarnaDialog = new AmbilWarnaDialog(EditActivity.this, myColor, new AmbilWarnaDialog.OnAmbilWarnaListener() {
                    public void onOk(AmbilWarnaDialog dialog, int color) {
                        // color is the color selected by the user.
                        myColor = color;

                        mCurrentView.setColor(color);

                    }

                    public void onCancel(AmbilWarnaDialog dialog) {
                        // cancel was selected by the user
                    }
                });
                ambilWarnaDialog.show();
            }
        });


        bFilter = findViewById(R.id.bFilter);
        bAdjust = findViewById(R.id.bAdjust);

        i_b_1 = findViewById(R.id.i_b_1);
        i_b_2 = findViewById(R.id.i_b_2);
        i_b_3 = findViewById(R.id.i_b_3);
        i_b_4 = findViewById(R.id.i_b_4);
        i_b_5 = findViewById(R.id.i_b_5);

        i_a_1 = findViewById(R.id.i_a_1);
        i_a_2 = findViewById(R.id.i_a_2);
        i_a_3 = findViewById(R.id.i_a_3);
        i_a_4 = findViewById(R.id.i_a_4);
        i_a_5 = findViewById(R.id.i_a_5);

        i_a_6 = findViewById(R.id.i_a_6);
        i_a_7 = findViewById(R.id.i_a_7);

        sharedpreferences = getSharedPreferences("Share_",
                MODE_PRIVATE);
        editor = sharedpreferences.edit();

        list.clear();


        // The static lists are replaced on each onCreate, so stickers from an earlier instance are
        // not held in them.
        mViews_stickers = new ArrayList<>();
        views_list = new ArrayList();


        mainlayout = findViewById(R.id.mainlayout);
        bSave = findViewById(R.id.bSave);

        lBg = findViewById(R.id.lBg);
        gp = findViewById(R.id.gp);
        mainImg = findViewById(R.id.mainImg);
        mainImg.setVisibility(View.GONE);

        ProgressLayout = findViewById(R.id.ProgressLayout);
        stickerLayout = findViewById(R.id.stickerLayout);

        llAdjust = findViewById(R.id.llAdjust);

        bSs1 = findViewById(R.id.bSs1);
        bSs2 = findViewById(R.id.bSs2);
        bSs3 = findViewById(R.id.bSs3);
        bSs4 = findViewById(R.id.bSs4);
        bSs5 = findViewById(R.id.bSs5);
        bSs6 = findViewById(R.id.bSs6);
        bSs7 = findViewById(R.id.bSs7);
        bSs8 = findViewById(R.id.bSs8);

        i_s_1 = findViewById(R.id.i_s_1);
        i_s_2 = findViewById(R.id.i_s_2);
        i_s_3 = findViewById(R.id.i_s_3);
        i_s_4 = findViewById(R.id.i_s_4);
        i_s_5 = findViewById(R.id.i_s_5);
        i_s_6 = findViewById(R.id.i_s_6);
        i_s_7 = findViewById(R.id.i_s_7);
        i_s_8 = findViewById(R.id.i_s_8);


        // MData.framedBitmap must already hold the cut-out bitmap before this activity starts. The
        // canvas is sized to it in pixels.
        int height = MData.framedBitmap.getHeight();
        int width = MData.framedBitmap.getWidth();

        // Layout params take raw pixels, not dp, so a 1080 x 1440 bitmap gives mainlayout 1080 x
        // 1440 px whatever the screen density.
        mainlayout.getLayoutParams().height = height;
        mainlayout.getLayoutParams().width = width;
        // gp shows the bitmap through its current filter; adjustF and gpuEffect each replace that
        // filter later.
        gp.setImage(MData.framedBitmap);


        // Folder named after the app_name string under the external storage root, where the save
        // writes its PNG. mkdir creates only the last level, so mkdirs follows to create missing
        // parents too.
        File mediaStorageDir = new File(Environment.getExternalStorageDirectory() + "/"
                + getApplicationContext().getString(R.string.app_name));
        mediaStorageDir.mkdir();
        if (!mediaStorageDir.exists()) {
            mediaStorageDir.mkdirs();
        }

        // Tapping the canvas takes all stickers out of edit mode, and when a StickerView is
        // current and r222 is visible, also slides r111 back in.
        mainlayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                if (mCurrentView != null) {
                    mCurrentView.setInEdit(false);

                    if (r222.getVisibility() == View.VISIBLE) {
                        viewSlideUpDown(r111, r222);
                    }

                }

                if (stickerV != null) {
                    stickerV.setInEdit(false);
                }

            }
        });

        bSticker = findViewById(R.id.bSticker);
        bColor = findViewById(R.id.bColor);
        bImage = findViewById(R.id.bImage);
        bText = findViewById(R.id.bText);

        recyclerFilter = findViewById(R.id.recyclerFilter);
        recyclerSticker = findViewById(R.id.recyclerSticker);
        recyclerColor = findViewById(R.id.recyclerColor);
        recyclerImages = findViewById(R.id.recyclerImages);


        bBrightness = findViewById(R.id.bBrightness);
        bContrast = findViewById(R.id.bContrast);
        bClarity = findViewById(R.id.bClarity);
        bTemperature = findViewById(R.id.bTemperature);
        bHighlight = findViewById(R.id.bHighlight);
        bShadows = findViewById(R.id.bShadows);
        bVignette = findViewById(R.id.bVignette);


        rBrightness = findViewById(R.id.rBrightness);
        rContrast = findViewById(R.id.rContrast);
        rClarity = findViewById(R.id.rClarity);
        rTemperature = findViewById(R.id.rTemperature);
        rHighlight = findViewById(R.id.rHighlight);
        rShadows = findViewById(R.id.rShadows);
        rVignette = findViewById(R.id.rVignette);

        seekBrightess = findViewById(R.id.seekBrightess);
        seekContrast = findViewById(R.id.seekContrast);
        seekClarity = findViewById(R.id.seekClarity);
        seekTemperature = findViewById(R.id.seekTemperature);
        seekHighlight = findViewById(R.id.seekHighlight);
        seekShadows = findViewById(R.id.seekShadows);
        seekVignette = findViewById(R.id.seekVignette);


        // Each adjust button shows its own seek panel through ShowAdjust and sets all seven icons,
        // using the s_ image only for the chosen one; the six handlers below follow the same
        // pattern for their own panel.
        bBrightness.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                llAdjust.setVisibility(View.VISIBLE);

                ShowAdjust(rBrightness);

                i_a_1.setImageResource(R.drawable.s_brightness);

                i_a_2.setImageResource(R.drawable.contrast);

                i_a_3.setImageResource(R.drawable.clarity);
                i_a_4.setImageResource(R.drawable.temperature);
                i_a_5.setImageResource(R.drawable.highlight);

                i_a_6.setImageResource(R.drawable.shadows);
                i_a_7.setImageResource(R.drawable.vignette);
            }
        });


        bContrast.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                llAdjust.setVisibility(View.VISIBLE);

                ShowAdjust(rContrast);

                i_a_1.setImageResource(R.drawable.brightness);

                i_a_2.setImageResource(R.drawable.s_contrast);

                i_a_3.setImageResource(R.drawable.clarity);
                i_a_4.setImageResource(R.drawable.temperature);
                i_a_5.setImageResource(R.drawable.highlight);

                i_a_6.setImageResource(R.drawable.shadows);
                i_a_7.setImageResource(R.drawable.vignette);
            }
        });


        bClarity.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                llAdjust.setVisibility(View.VISIBLE);

                ShowAdjust(rClarity);

                i_a_1.setImageResource(R.drawable.brightness);

                i_a_2.setImageResource(R.drawable.contrast);

                i_a_3.setImageResource(R.drawable.s_clarity);
                i_a_4.setImageResource(R.drawable.temperature);
                i_a_5.setImageResource(R.drawable.highlight);

                i_a_6.setImageResource(R.drawable.shadows);
                i_a_7.setImageResource(R.drawable.vignette);

            }
        });

        bTemperature.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                llAdjust.setVisibility(View.VISIBLE);

                ShowAdjust(rTemperature);

                i_a_1.setImageResource(R.drawable.brightness);

                i_a_2.setImageResource(R.drawable.contrast);

                i_a_3.setImageResource(R.drawable.clarity);
                i_a_4.setImageResource(R.drawable.s_temperature);
                i_a_5.setImageResource(R.drawable.highlight);

                i_a_6.setImageResource(R.drawable.shadows);
                i_a_7.setImageResource(R.drawable.vignette);

            }
        });

        bHighlight.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                llAdjust.setVisibility(View.VISIBLE);

                ShowAdjust(rHighlight);

                i_a_1.setImageResource(R.drawable.brightness);

                i_a_2.setImageResource(R.drawable.contrast);

                i_a_3.setImageResource(R.drawable.clarity);
                i_a_4.setImageResource(R.drawable.temperature);
                i_a_5.setImageResource(R.drawable.s_highlight);

                i_a_6.setImageResource(R.drawable.shadows);
                i_a_7.setImageResource(R.drawable.vignette);

            }
        });

        bShadows.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                llAdjust.setVisibility(View.VISIBLE);

                ShowAdjust(rShadows);

                i_a_1.setImageResource(R.drawable.brightness);

                i_a_2.setImageResource(R.drawable.contrast);

                i_a_3.setImageResource(R.drawable.clarity);
                i_a_4.setImageResource(R.drawable.temperature);
                i_a_5.setImageResource(R.drawable.highlight);

                i_a_6.setImageResource(R.drawable.s_shadows);
                i_a_7.setImageResource(R.drawable.vignette);

            }
        });

        bVignette.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                llAdjust.setVisibility(View.VISIBLE);

                ShowAdjust(rVignette);

                i_a_1.setImageResource(R.drawable.brightness);

                i_a_2.setImageResource(R.drawable.contrast);

                i_a_3.setImageResource(R.drawable.clarity);
                i_a_4.setImageResource(R.drawable.temperature);
                i_a_5.setImageResource(R.drawable.highlight);

                i_a_6.setImageResource(R.drawable.shadows);
                i_a_7.setImageResource(R.drawable.s_vignette);

            }
        });


        //Bottom Panel Switch

        bFilter.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                recyclerSticker.setVisibility(View.GONE);

                llAdjust.setVisibility(View.GONE);

                bottomShow(bottomPanel2);

                i_b_1.setImageResource(R.drawable.s_filter);
                i_b_2.setImageResource(R.drawable.adjust);
                i_b_4.setImageResource(R.drawable.color_);
                i_b_5.setImageResource(R.drawable.image);


            }
        });

        // Opens the adjust panel on brightness; the i_a_* icons are not reset here, so they keep
        // whatever selection was last drawn.
        bAdjust.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                recyclerSticker.setVisibility(View.GONE);
                bottomShow(bottomPanel3);
                ShowAdjust(rBrightness);
                llAdjust.setVisibility(View.VISIBLE);

                i_b_1.setImageResource(R.drawable.filter);
                i_b_2.setImageResource(R.drawable.s_adjust);
                i_b_4.setImageResource(R.drawable.color_);
                i_b_5.setImageResource(R.drawable.image);

            }
        });


        // The sticker list opens only once FbGeneral calls back; its result returns under request
        // 12 and onActivityResult reads it.
        bSticker.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                FbGeneral.getInstance().displayFBInterstitial(EditActivity.this, new FbGeneral.FbCallback() {
                    @Override
                    public void callbackCall() {
                        Intent intent = new Intent(EditActivity.this,
                                StickerListActivity.class);
                        startActivityForResult(intent, 12);
                    }
                });


            }
        });

        bColor.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                recyclerSticker.setVisibility(View.GONE);


                llAdjust.setVisibility(View.GONE);
                bottomShow(bottomPanel5);

                i_b_1.setImageResource(R.drawable.filter);
                i_b_2.setImageResource(R.drawable.adjust);
                i_b_4.setImageResource(R.drawable.s_color);
                i_b_5.setImageResource(R.drawable.image);

            }
        });

        bImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                recyclerSticker.setVisibility(View.GONE);

                llAdjust.setVisibility(View.GONE);
                bottomShow(bottomPanel6);

                i_b_1.setImageResource(R.drawable.filter);
                i_b_2.setImageResource(R.drawable.adjust);
                i_b_4.setImageResource(R.drawable.color_);
                i_b_5.setImageResource(R.drawable.s_img);
            }
        });

        // The text screen opens only once FbGeneral calls back; its result returns under request
        // 10.
        bText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                recyclerSticker.setVisibility(View.GONE);

                llAdjust.setVisibility(View.GONE);

                FbGeneral.getInstance().displayFBInterstitial(EditActivity.this, new FbGeneral.FbCallback() {
                    @Override
                    public void callbackCall() {
                        Intent intent = new Intent(EditActivity.this,
                                TextStickerActivity.class);
                        startActivityForResult(intent, 10);
                    }
                });

            }
        });


        // Horizontal effect list; loadEffect defers creating its adapter until this view has been
        // laid out.
        recyclerFilter.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        loadEffect();
        // Every adjust seek bar calls adjustF on any progress change, whether from the user or
        // from code, and adjustF reads all seven bars, so one change re-applies the whole set.
        seekBrightess.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                adjustF();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        seekContrast.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                adjustF();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        seekClarity.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                adjustF();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        seekTemperature.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                adjustF();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        seekHighlight.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                adjustF();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        seekShadows.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                adjustF();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        seekVignette.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                adjustF();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


        // getAssets().list returns bare file names, so each is prefixed with its folder to form a
        // path EffectAdapter.loadFromAsset can open; for example a.png in sticker/S1 becomes
        // sticker/S1/a.png. On an exception the array stays null.
        try {
            stickerList = getAssets().list("sticker/S1");
        } catch (Exception e) {
        }

        if (stickerList != null) {
            ArrayList<String> strings = new ArrayList<>();

            for (String e : stickerList) {
                strings.add("sticker/S1/" + e);
            }

            stickerList = strings.toArray(new String[0]);
        }

        // The same listing and prefixing repeats below for folders S2 to S8.
        try {
            stickerList2 = getAssets().list("sticker/S2");
        } catch (Exception e) {
        }

        if (stickerList2 != null) {
            ArrayList<String> strings = new ArrayList<>();

            for (String e : stickerList2) {
                strings.add("sticker/S2/" + e);
            }

            stickerList2 = strings.toArray(new String[0]);
        }

        try {
            stickerList3 = getAssets().list("sticker/S3");
        } catch (Exception e) {
        }

        if (stickerList3 != null) {
            ArrayList<String> strings = new ArrayList<>();

            for (String e : stickerList3) {
                strings.add("sticker/S3/" + e);
            }

            stickerList3 = strings.toArray(new String[0]);
        }

        try {
            stickerList4 = getAssets().list("sticker/S4");
        } catch (Exception e) {
        }

        if (stickerList4 != null) {
            ArrayList<String> strings = new ArrayList<>();

            for (String e : stickerList4) {
                strings.add("sticker/S4/" + e);
            }

            stickerList4 = strings.toArray(new String[0]);
        }


        try {
            stickerList5 = getAssets().list("sticker/S5");
        } catch (Exception e) {
        }

        if (stickerList5 != null) {
            ArrayList<String> strings = new ArrayList<>();

            for (String e : stickerList5) {
                strings.add("sticker/S5/" + e);
            }

            stickerList5 = strings.toArray(new String[0]);
        }

        try {
            stickerList6 = getAssets().list("sticker/S6");
        } catch (Exception e) {
        }

        if (stickerList6 != null) {
            ArrayList<String> strings = new ArrayList<>();

            for (String e : stickerList6) {
                strings.add("sticker/S6/" + e);
            }

            stickerList6 = strings.toArray(new String[0]);
        }


        try {
            stickerList7 = getAssets().list("sticker/S7");
        } catch (Exception e) {
        }

        if (stickerList7 != null) {
            ArrayList<String> strings = new ArrayList<>();

            for (String e : stickerList7) {
                strings.add("sticker/S7/" + e);
            }

            stickerList7 = strings.toArray(new String[0]);
        }


        try {
            stickerList8 = getAssets().list("sticker/S8");
        } catch (Exception e) {
        }

        if (stickerList8 != null) {
            ArrayList<String> strings = new ArrayList<>();

            for (String e : stickerList8) {
                strings.add("sticker/S8/" + e);
            }

            stickerList8 = strings.toArray(new String[0]);
        }


        //Sticker Adapter

        click = new OnClickData() {
            // A tapped sticker path hides the grid, loads the asset with a 720 x 720 size argument
            // and adds it as a StickerView through addTextSticker.
            @Override
            public void onItemClick(String path) {
                recyclerSticker.setVisibility(View.GONE);
                Bitmap asset = EffectAdapter.loadFromAsset(EditActivity.this, new int[]{720, 720}, path);
                addTextSticker(asset);
            }
        };

        stickerAdapter = new StickerAdapter(EditActivity.this, click);

        recyclerSticker.setHasFixedSize(true);
        // Three-column grid for the sticker thumbnails of the selected category.
        recyclerSticker.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerSticker.setAdapter(stickerAdapter);

        // The grid starts on category S1 before any category button is tapped.
        list.addAll(Arrays.asList(stickerList));
        stickerAdapter.addData(list);


        // Each category button shows the grid, replaces its contents with that folder's paths,
        // sets SData and highlights its label through S_color; the handlers below differ only in
        // folder, label and SData, which is 1 for S2 and S4 and 0 for the rest.
        bSs1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerSticker.setVisibility(View.VISIBLE);
                list.clear();
                list.addAll(Arrays.asList(stickerList));
                stickerAdapter.addData(list);
                SData = 0;

                S_color(i_s_1);
            }
        });
        bSs2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerSticker.setVisibility(View.VISIBLE);
                list.clear();
                list.addAll(Arrays.asList(stickerList2));
                stickerAdapter.addData(list);
                SData = 1;
                S_color(i_s_2);
            }
        });
        bSs3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerSticker.setVisibility(View.VISIBLE);
                list.clear();
                list.addAll(Arrays.asList(stickerList3));
                stickerAdapter.addData(list);
                SData = 0;
                S_color(i_s_3);
            }
        });
        bSs4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerSticker.setVisibility(View.VISIBLE);
                list.clear();
                list.addAll(Arrays.asList(stickerList4));
                stickerAdapter.addData(list);
                SData = 1;
                S_color(i_s_4);
            }
        });
        bSs5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerSticker.setVisibility(View.VISIBLE);
                list.clear();
                list.addAll(Arrays.asList(stickerList5));
                stickerAdapter.addData(list);
                SData = 0;
                S_color(i_s_5);
            }
        });
        bSs6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerSticker.setVisibility(View.VISIBLE);
                list.clear();
                list.addAll(Arrays.asList(stickerList6));
                stickerAdapter.addData(list);
                SData = 0;
                S_color(i_s_6);
            }
        });
        bSs7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerSticker.setVisibility(View.VISIBLE);
                list.clear();
                list.addAll(Arrays.asList(stickerList7));
                stickerAdapter.addData(list);
                SData = 0;
                S_color(i_s_7);
            }
        });
        bSs8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerSticker.setVisibility(View.VISIBLE);
                list.clear();
                list.addAll(Arrays.asList(stickerList8));
                stickerAdapter.addData(list);
                SData = 0;
                S_color(i_s_8);
            }
        });


        clickbgColor = new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // shownIndex keeps the previous choice so a cancelled picker can put bgIndex back.
                final int shownIndex = bgIndex;
                bgIndex = position;

                // The none choice only drops gp's margins; lBg keeps whatever background it had,
                // and bgIndex 0 tells the save not to inset mainImg.
                if (position == 0) {
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                    );
                    layoutParams.setMargins(0, 0, 0, 0);

                    gp.setLayoutParams(layoutParams);
                } else if (position == 1) {
                    AmbilWarnaDialog ambilWarnaDialog = new AmbilWarnaDialog(EditActivity.this, myColor, new AmbilWarnaDialog.OnAmbilWarnaListener() {
                        public void onOk(AmbilWarnaDialog dialog, int color) {
                            // color is the color selected by the user.

                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                            );
                            layoutParams.setMargins(25, 25, 25, 25);

                            gp.setLayoutParams(layoutParams);
                            bg_img = position;
                            lBg.setBackgroundColor(color);

                        }

                        public void onCancel(AmbilWarnaDialog dialog) {
                            // cancel was selected by the user: the background and margins stay
                            bgIndex = shownIndex;
                        }
                    });
                    ambilWarnaDialog.show();
                } else {
                    // Positions from 2 map to color resources, so position 2 reads R.color.c1; gp
                    // is inset 25 px on each side and lBg takes that color.
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                    );
                    layoutParams.setMargins(25, 25, 25, 25);

                    gp.setLayoutParams(layoutParams);
                    bg_img = position;
                    lBg.setBackgroundColor(
                            getResources().getColor(colorList[position]));
                }
            }
        };

        // Same pattern as clickbgColor for bundled images: position 0 removes gp's inset, and any
        // other position insets gp and draws imgList[position] as lBg's background.
        clickImages = new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                bgIndex = position;

                if (position == 0) {
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                    );
                    layoutParams.setMargins(0, 0, 0, 0);

                    gp.setLayoutParams(layoutParams);
                } else {
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                    );
                    layoutParams.setMargins(25, 25, 25, 25);

                    gp.setLayoutParams(layoutParams);
                    bg_img = position;
                    lBg.setBackground(getResources().getDrawable(imgList[position]));
                }
            }
        };

        clickEdit = new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Tints the current StickerView with the color at that position, such as c15 for
                // position 1.
                int color_index = c_list[position];
                mCurrentView.setColor(getResources().getColor(color_index));
            }
        };


        // Progress maps to sticker alpha in hundredths, so 50 gives 0.5 and 100 gives 1.0.
        opSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                mCurrentView.setAlpha(i * 0.01f);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Each adapter gets the array whose index its click listener uses, so the arrays, adapters
        // and listeners must stay aligned.
        AdapterBg adapterBg = new AdapterBg(EditActivity.this, imgList, clickImages, 11);
        recyclerColor.setNestedScrollingEnabled(false);
        recyclerImages.setLayoutManager(new LinearLayoutManager(EditActivity.this, LinearLayoutManager.HORIZONTAL, false));
        recyclerImages.setAdapter(adapterBg);
        adapterBg.notifyDataSetChanged();
        recyclerImages.setHasFixedSize(true);


        AdapterBgColor adapterBgColor = new AdapterBgColor(EditActivity.this, colorList, clickbgColor);
        recyclerColor.setNestedScrollingEnabled(false);
        recyclerColor.setLayoutManager(new LinearLayoutManager(EditActivity.this, LinearLayoutManager.HORIZONTAL, false));
        recyclerColor.setAdapter(adapterBgColor);
        adapterBgColor.notifyDataSetChanged();
        recyclerColor.setHasFixedSize(true);

        AColor aColor = new AColor(EditActivity.this, c_list, clickEdit, 10);
        recyclerStickerEdit.setHasFixedSize(true);
        recyclerStickerEdit.setLayoutManager(new LinearLayoutManager(EditActivity.this, LinearLayoutManager.HORIZONTAL, false));
        recyclerStickerEdit.setAdapter(aColor);


        // Saving runs in two stages: first clear edit mode and put gp's filtered bitmap into
        // mainImg, then, 1500 ms later, hide gp, draw mainlayout into a bitmap and write it as a
        // PNG.
        bSave.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {


                try {


                    ProgressLayout.setVisibility(View.VISIBLE);

                    // Clearing edit mode first keeps each sticker's edit state out of the saved
                    // picture.
                    if (mCurrentView != null) {
                        mCurrentView.setInEdit(false);
                    }

                    if (stickerV != null) {
                        stickerV.setInEdit(false);
                    }


                    // gp draws through OpenGL, which a Canvas drawing of the layout does not pick
                    // up, so the filtered result is copied into the plain ImageView mainImg for
                    // the capture.
                    mainImg.setImageBitmap(gp.getGPUImage().getBitmapWithFilterApplied());
                    mainImg.setVisibility(View.VISIBLE);

                    // A non-zero bgIndex means gp carries 25 px margins, so mainImg gets the same
                    // inset and sits where gp was.
                    if (bgIndex != 0) {

                        RelativeLayout.LayoutParams layoutParams_img = new RelativeLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                        );
                        layoutParams_img.setMargins(25, 25, 25, 25);
                        mainImg.setLayoutParams(layoutParams_img);

                    }


                    // The delay gives mainImg's new bitmap and params a layout pass before the
                    // capture; exceptions inside the runnable go to its own catch, not the outer
                    // one.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {

                            gp.setVisibility(View.GONE);


                            // Names follow IMG_yyyyMMdd_HHmmss.png in the default locale and time
                            // zone; two saves within one second get the same name, and
                            // FileOutputStream then overwrites the earlier file.
                            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss")
                                    .format(new Date());
                            String imageFileName = "IMG_" + timeStamp + ".png";
                            mediaFile = new File(mediaStorageDir.getPath() + File.separator
                                    + imageFileName);

                            try {
                                mainlayout.setDrawingCacheEnabled(true);
                                mainlayout.buildDrawingCache();

                                // The capture has the size of mainlayout, which onCreate set to
                                // the pixel size of MData.framedBitmap.
                                Bitmap layout_bm = getBitmapFromView(mainlayout);

                                // The stream closes even when compress throws; PNG is lossless, so
                                // the quality value 100 has no effect.
                                try (FileOutputStream fos = new FileOutputStream(mediaFile)) {
                                    layout_bm.compress(Bitmap.CompressFormat.PNG, 100, fos);
                                }

                                Toast.makeText(EditActivity.this, "Image Save", Toast.LENGTH_SHORT).show();

                                // ShowImgActivity receives the file path under the extra key img
                                // only once FbGeneral calls back; the same callback finishes
                                // MainActivity.frameEditActivity and this activity.
                                FbGeneral.getInstance().displayFBInterstitial(EditActivity.this, new FbGeneral.FbCallback() {
                                    @Override
                                    public void callbackCall() {
                                        Intent i = new Intent(EditActivity.this, ShowImgActivity.class);
                                        i.putExtra("img", mediaFile.toString());
                                        startActivity(i);
                                        MainActivity.frameEditActivity.finish();
                                        EditActivity.this.finish();
                                    }
                                });

                                // The progress card hides right after the callback is handed over,
                                // without waiting for it to run.
                                ProgressLayout.setVisibility(View.GONE);

                            } catch (Exception e) {
                                // Any failure while capturing or writing shows a message and
                                // closes this activity, discarding the edits.
                                Log.e("TAG", "onClick: ");
                                Toast.makeText(EditActivity.this, "Some Problem", Toast.LENGTH_SHORT).show();
                                ProgressLayout.setVisibility(View.GONE);
                                EditActivity.this.finish();
                            }


                        }
                    }, 1500);


                } catch (Exception e) {
                    // Only failures before the delayed step land here, such as reading gp's
                    // filtered bitmap; the activity then stays open.
                    Toast.makeText(EditActivity.this, "Some Problem", Toast.LENGTH_SHORT).show();
                    Log.e("file", "onClick: " + e);
                }

            }
        });


    }

    /**
     * Lists the effects asset folder, keeps names containing thumb_ as effects/ paths and builds
     * the effect list once recyclerFilter has a size; if listing fails, listItem stays null and no
     * adapter is set.
     */
    public void loadEffect() {
        try {
            listItem = getAssets().list("effects");
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (listItem != null) {
            ArrayList<String> strings = new ArrayList<>();

            for (String s : listItem) {
                if (s.contains("thumb_")) {
                    strings.add("effects/" + s);
                }
            }

            listItem = strings.toArray(new String[0]);

            // The listener removes itself on its first call, so the adapter is built and
            // effectClick is wired only once per activity.
            recyclerFilter.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The adapter needs the laid-out height of the list
                    recyclerFilter.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    effectAdapter = new EffectAdapter(listItem, EditActivity.this, recyclerFilter.getHeight());
                    recyclerFilter.setAdapter(effectAdapter);
                    // effectClick needs effectAdapter, so it runs only after the assignment above.
                    effectClick();
                }
            });
        }
    }

    /**
     * Each tapped effect stores its name in filter and f_img and re-applies it through gpuEffect.
     */
    public void effectClick() {
        effectAdapter.setOnItemClickListener((v, f) -> {
            filter = f;

            f_img = f;

            Log.e("okkkk", "effectClick: " + f);

            gpuEffect();
        });
    }

    /**
     * Builds a group with one lookup filter whose table is the effect path with thumb_ removed, so
     * effects/thumb_x.png loads effects/x.png with a 512 x 512 size argument. The
     * thumb_effect_00001 entry gets no lookup; once lookupApplied is true, that entry sets
     * NoneFilter and any other sets the lookup group.
     */
    public void gpuEffect() {
        try {
            GPUImageFilterGroup textureFilterGroup = new GPUImageFilterGroup();
            if (!this.filter.contains("thumb_effect_00001")) {
                GPUImageLookupFilter gpuLookupFilter = new GPUImageLookupFilter();
                gpuLookupFilter.setBitmap(EffectAdapter.loadFromAsset(this, new int[]{512, 512}, this.filter.replace("thumb_", "")));
                textureFilterGroup.addFilter(gpuLookupFilter);
                lookupApplied = true;
            }

            // Until some other effect has been applied, choosing thumb_effect_00001 leaves gp's
            // filter as it is.
            if (lookupApplied) {

                if (this.filter.contains("thumb_effect_00001.png")) {
                    gp.setFilter(new NoneFilter());
                    gp.requestRender();
                } else {
                    // setFilter replaces the whole filter on gp, so this drops any adjustF group,
                    // and the next adjustF call replaces this one in turn.
                    gp.setFilter(textureFilterGroup);
                    gp.requestRender();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("okk", "gpuEffect: " + e);
        }
    }

    /**
     * Leaves the editor without saving.
     */
    public void imgBack(View view) {
        finish();
    }

    /**
     * Picks a photo for the background; onActivityResult takes it under request 190.
     */
    public void imgPickBg(View view) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, 190);
    }

    /**
     * Hides panels 2 to 6, leaving panels 1 and 7 as they are.
     */
    private void bottomHide() {
        bottomPanel2.setVisibility(View.GONE);
        bottomPanel3.setVisibility(View.GONE);
        bottomPanel4.setVisibility(View.GONE);
        bottomPanel5.setVisibility(View.GONE);
        bottomPanel6.setVisibility(View.GONE);
    }

    /**
     * Hides panels 2 to 6 and then shows v, so v ends up as the only visible one among them;
     * panels 1 and 7 are not touched.
     */
    private void bottomShow(View v) {
        bottomPanel2.setVisibility(View.GONE);
        bottomPanel3.setVisibility(View.GONE);
        bottomPanel4.setVisibility(View.GONE);
        bottomPanel5.setVisibility(View.GONE);
        bottomPanel6.setVisibility(View.GONE);
        v.setVisibility(View.VISIBLE);

    }

    /**
     * Hides all seven adjust panels and then shows v, so only the chosen slider is on screen.
     */
    private void ShowAdjust(View v) {
        rBrightness.setVisibility(View.GONE);
        rContrast.setVisibility(View.GONE);
        rClarity.setVisibility(View.GONE);
        rTemperature.setVisibility(View.GONE);
        rHighlight.setVisibility(View.GONE);
        rShadows.setVisibility(View.GONE);
        rVignette.setVisibility(View.GONE);

        v.setVisibility(View.VISIBLE);
    }


    private void adjustF() {

        int curve = 2;
        GPUImageFilterGroup filterGroup = new GPUImageFilterGroup();

        // Brightness becomes a gamma around the midpoint 6: gamma = 1 + (p - 6) * 0.1 and the
        // filter gets 2 - gamma, so p 6 gives 1.0, p 0 gives 1.6 and p 10 gives 0.6.
        float gamma = 1 + (seekBrightess.getProgress() - 6) * 0.1f;
        GPUImageGammaFilter filter = new GPUImageGammaFilter();
        filter.setGamma(curve - gamma);
        filterGroup.addFilter(filter);

        // Contrast starts at 1.0 for progress 0 and rises by 0.1 per step, so progress 5 gives
        // 1.5.
        float contrast = 1 + seekContrast.getProgress() * 0.1f;
        GPUImageContrastFilter contrastFilter = new GPUImageContrastFilter();
        contrastFilter.setContrast(contrast);
        filterGroup.addFilter(contrastFilter);

        // Sharpness is progress times 0.1, so 0 adds no sharpening and 10 gives 1.0.
        float sharpness = seekClarity.getProgress() * 0.1f;
        GPUImageSharpenFilter sharpnessFilter = new GPUImageSharpenFilter();
        sharpnessFilter.setSharpness(sharpness);
        filterGroup.addFilter(sharpnessFilter);


        // Temperature steps are 200 below 6 and 400 from 6 on, added to 5000 in int arithmetic: p
        // 6 gives 5000, p 0 gives 5000 - 6 * 200 = 3800 and p 10 gives 5000 + 4 * 400 = 6600.
        int temp = 0;
        if (seekTemperature.getProgress() < 6) {
            temp = 200;
        } else {
            temp = 400;
        }
        float temperatureFloat = 5000 + (seekTemperature.getProgress() - 6) * temp;
        GPUImageWhiteBalanceFilter temperatureFilter = new GPUImageWhiteBalanceFilter();
        temperatureFilter.setTemperature(temperatureFloat);
        filterGroup.addFilter(temperatureFilter);


        // h is progress times 10 and highlights become 1 - h * 0.08, so p 0 keeps 1.0 and p 1
        // gives 0.2, while shadows stay at 0.08.
        int h = seekHighlight.getProgress() * 10;
        GPUImageHighlightShadowFilter highLight = new GPUImageHighlightShadowFilter();
        highLight.setHighlights(1.0f - (h) * 0.08f);
        highLight.setShadows(0.08f);
        filterGroup.addFilter(highLight);


        // A second highlight-shadow pass holds highlights at 0.92 and raises shadows by 0.08 per
        // step, so progress 5 gives 0.4.
        GPUImageHighlightShadowFilter shadow = new GPUImageHighlightShadowFilter();
        shadow.setHighlights(0.92f);
        shadow.setShadows(seekShadows.getProgress() * 0.08f);
        filterGroup.addFilter(shadow);

        // vig is 0 at progress 0 and three times progress otherwise, so p 5 gives vig 15 and a
        // vignette end of 1 - 0.15 = 0.85.
        int vig = 0;
        if (seekVignette.getProgress() == 0) {
            vig = seekVignette.getProgress();
        } else {
            vig = seekVignette.getProgress() * 3;
        }

        PointF centerPoint = new PointF();
        centerPoint.x = 0.5f;
        centerPoint.y = 0.5f;

        // At progress 0 the vignette uses start 1 and end 1.0; other values start at 0.3. Both use
        // black, centered at (0.5, 0.5).
        if (seekVignette.getProgress() == 0) {
            filterGroup.addFilter(new GPUImageVignetteFilter(centerPoint, new float[]{0.0f, 0.0f, 0.0f}, 1, 1.0f - vig * 0.01f));
        } else {
            filterGroup.addFilter(new GPUImageVignetteFilter(centerPoint, new float[]{0.0f, 0.0f, 0.0f}, 0.3f, 1.0f - vig * 0.01f));
        }

        // Every call builds a new group from all seven bars and replaces gp's filter, including
        // any lookup effect gpuEffect had set.
        gp.setFilter(filterGroup);
        gp.requestRender();

    }


    /**
     * Adds a StickerView holding b to stickerLayout, records it in mViews_stickers and makes it
     * the sticker in edit mode; asset, text and list stickers all come through here.
     */
    public void addTextSticker(Bitmap b) {
        final StickerView stickerView = new StickerView(EditActivity.this);
        stickerView.setStickerBitmap(b);
        stickerView.setOperationListener(new StickerView.OperationListener() {

            @Override
            public void onDeleteClick() {
                // Deleting removes the view from both the stacking list and the layout, so neither
                // keeps a reference to it.
                mViews_stickers.remove(stickerView);
                stickerLayout.removeView(stickerView);
            }

            @Override
            public void onEdit(StickerView stickerView) {

                // Moves edit mode from the previous StickerView to the tapped one, which also
                // becomes the target of the color and opacity controls.
                mCurrentView.setInEdit(false);
                mCurrentView = stickerView;
                mCurrentView.setInEdit(true);
            }

            @Override
            public void onTop(StickerView stickerView) {
                // Moves the sticker to the end of mViews_stickers; only the list order changes
                // here, stickerLayout's child order is not touched.
                int position = mViews_stickers.indexOf(stickerView);
                StickerView stickerTextView = (StickerView) mViews_stickers.remove(position);
                mViews_stickers.add(mViews_stickers.size(), stickerTextView);
            }
        });

        // The layout's own params are pinned to its current pixel size and centered, and the same
        // params object is reused for the new child, so the sticker view spans all of
        // stickerLayout. stickerLayout must already be laid out, or both sizes read as 0.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) stickerLayout.getLayoutParams();
        params.width = stickerLayout.getWidth();
        params.height = stickerLayout.getHeight();
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        stickerLayout.setLayoutParams(params);
        stickerLayout.addView(stickerView, params);
        mViews_stickers.add(stickerView);
        setCurrentEdit(stickerView);

    }


    public void addTextSticker11(Bitmap b) {
        // Same steps for a Sticker_V, which setCurrentEdit tracks in stickerV instead of
        // mCurrentView.
        final Sticker_V stickerView = new Sticker_V(EditActivity.this);
        stickerView.setStickerBitmap(b);
        stickerView.setOperationListener(new Sticker_V.OperationListener() {

            @Override
            public void onDeleteClick() {
                mViews_stickers.remove(stickerView);
                stickerLayout.removeView(stickerView);
            }

            @Override
            public void onEdit(Sticker_V stickerView) {

                stickerV.setInEdit(false);
                stickerV = stickerView;
                stickerV.setInEdit(true);
            }

            @Override
            public void onTop(Sticker_V stickerView) {
                int position = mViews_stickers.indexOf(stickerView);
                StickerView stickerTextView = (StickerView) mViews_stickers.remove(position);
                mViews_stickers.add(mViews_stickers.size(), stickerTextView);
            }
        });

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) stickerLayout.getLayoutParams();
        params.width = stickerLayout.getWidth();
        params.height = stickerLayout.getHeight();
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        stickerLayout.setLayoutParams(params);
        stickerLayout.addView(stickerView, params);
        mViews_stickers.add(stickerView);
        setCurrentEdit(stickerView);

    }

    /**
     * Turns edit mode off on both current views before marking the new Sticker_V, so only it shows
     * as edited.
     */
    private void setCurrentEdit(Sticker_V stickerView) {

        if (mCurrentView != null) {
            mCurrentView.setInEdit(false);
        }

        if (stickerV != null) {
            stickerV.setInEdit(false);
        }

        this.stickerV = stickerView;
        stickerV.setInEdit(true);
    }

    /**
     * StickerView counterpart: after clearing both, the new view becomes mCurrentView, the target
     * of the color picker, tint list and opacity bar.
     */
    private void setCurrentEdit(StickerView stickerView) {

        if (mCurrentView != null) {
            mCurrentView.setInEdit(false);
        }

        if (stickerV != null) {
            stickerV.setInEdit(false);
        }

        this.mCurrentView = stickerView;
        mCurrentView.setInEdit(true);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK results are used; 10 and 12 read the bitmap each activity leaves in its
        // static field, and 190 reads the photo picked through imgPickBg.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 10) {
                textBitmap = TextStickerActivity.textSticker1;
                addTextSticker(textBitmap);
            } else if (requestCode == 12) {
                addTextSticker(StickerListActivity.StickerBitmap);
            } else if (requestCode == 190) {
                try {
                    // If data is null, the NullPointerException from getData lands in the catch
                    // below, which shows the error message.
                    Uri imageUri = data.getData();
                    RelativeLayout.LayoutParams layoutParams_img = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                    );
                    layoutParams_img.setMargins(25, 25, 25, 25);

                    gp.setLayoutParams(layoutParams_img);
                    bgIndex = requestCode;

                    // The picked image becomes the lBg background and fills its bounds, with gp
                    // set back to 25 px margins, and the save keeps them since bgIndex is not 0.
                    try (InputStream in = getContentResolver().openInputStream(imageUri)) {
                        // Drawable.createFromStream returns null when the stream can't be decoded,
                        // and setBackground(null) then clears lBg's background.
                        Drawable drawable = Drawable.createFromStream(in, imageUri.toString());

                        lBg.setBackground(drawable);
                    }
                } catch (Exception e) {
                    Log.e("okkk", "onActivityResult: " + e);
                    Toast.makeText(EditActivity.this, "Some Problem", Toast.LENGTH_SHORT).show();
                }
            }
        }

    }


    /**
     * Bitmap.createBitmap throws IllegalArgumentException when width or height is 0, so the view
     * must be laid out first; the bitmap starts transparent, so undrawn areas stay clear in the
     * PNG.
     */
    public Bitmap getBitmapFromView(View view) {
        //Define a bitmap with the same size as the view
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        //Bind a canvas to it
        Canvas canvas = new Canvas(returnedBitmap);
        // draw the view on the canvas
        view.draw(canvas);
        //return the bitmap
        return returnedBitmap;
    }


    /**
     * Sets all five bottom icons white, then tints m with bb_4 to mark it.
     */
    private void bottomIColor(ImageView m) {
        i_b_1.setColorFilter(getResources().getColor(R.color.white));
        i_b_2.setColorFilter(getResources().getColor(R.color.white));
        i_b_3.setColorFilter(getResources().getColor(R.color.white));
        i_b_4.setColorFilter(getResources().getColor(R.color.white));
        i_b_5.setColorFilter(getResources().getColor(R.color.white));

        m.setColorFilter(getResources().getColor(R.color.bb_4));
    }


    /**
     * Sets all seven adjust icons white, then tints m with cc6 to mark it.
     */
    private void up_Img_Color(ImageView m) {
        i_a_1.setColorFilter(getResources().getColor(R.color.white));
        i_a_2.setColorFilter(getResources().getColor(R.color.white));
        i_a_3.setColorFilter(getResources().getColor(R.color.white));
        i_a_4.setColorFilter(getResources().getColor(R.color.white));
        i_a_5.setColorFilter(getResources().getColor(R.color.white));
        i_a_6.setColorFilter(getResources().getColor(R.color.white));
        i_a_7.setColorFilter(getResources().getColor(R.color.white));

        m.setColorFilter(getResources().getColor(R.color.cc6));
    }

    /**
     * Sets all eight category labels white, then gives m the cc6 color to mark the selected
     * category.
     */
    private void S_color(TextView m) {
        i_s_1.setTextColor(getResources().getColor(R.color.white));
        i_s_2.setTextColor(getResources().getColor(R.color.white));
        i_s_3.setTextColor(getResources().getColor(R.color.white));
        i_s_4.setTextColor(getResources().getColor(R.color.white));
        i_s_5.setTextColor(getResources().getColor(R.color.white));
        i_s_6.setTextColor(getResources().getColor(R.color.white));
        i_s_7.setTextColor(getResources().getColor(R.color.white));
        i_s_8.setTextColor(getResources().getColor(R.color.white));

        m.setTextColor(getResources().getColor(R.color.cc6));
    }

    /**
     * Animations from the latest viewSlideUpDown call, reloaded on each call.
     */
    private Animation slideUpAnimation;
    private Animation slideDownAnimation;

    /**
     * Reverse of the img_d_01 tap: r222 slides in and r111 slides out.
     */
    public void showStickerPanel() {
        viewSlideUpDown(r222, r111);
    }

    /**
     * show becomes visible at once and slides up, while hide stays visible during its slide-down
     * and turns GONE only when that animation ends.
     */
    public void viewSlideUpDown(final View show, final View hide) {
        show.setVisibility(View.VISIBLE);

        slideUpAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
        show.startAnimation(slideUpAnimation);

        slideDownAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);
        hide.startAnimation(slideDownAnimation);


        slideDownAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                hide.setVisibility(View.GONE);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    public Bitmap getBitmapFromView1(View view) {
        view.setDrawingCacheEnabled(true);
        Bitmap b = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);

        return b;
    }

    private void changeBitmapColor(Bitmap sourceBitmap, ImageView m, int color) {
        Bitmap resultBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0,
                sourceBitmap.getWidth() - 1, sourceBitmap.getHeight() - 1);
        Paint p = new Paint();
        ColorFilter filter = new LightingColorFilter(color, 1);
        p.setColorFilter(filter);
        m.setImageBitmap(resultBitmap);
        Canvas canvas = new Canvas(resultBitmap);
        canvas.drawBitmap(resultBitmap, 0, 0, p);


    }

}
