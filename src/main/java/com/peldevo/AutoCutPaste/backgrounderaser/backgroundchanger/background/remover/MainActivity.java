/*
 * Places SubActivity.mainBitmap inside a chosen frame and passes the framed result on to
 * EditActivity. Two layouts exist side by side, and the orientation field decides which one is
 * visible, which frame list the adapter shows, and which frame view receives a click. The frame
 * asset paths are listed once in onCreate, and ClickData decodes the chosen frame into the visible
 * frame view. A single Matrix, driven by onTouch, moves, scales and rotates both image views. The
 * done button snapshots the visible layout into MData.framedBitmap, then opens EditActivity from
 * the interstitial callback.
 */
package com.peldevo.AutoCutPaste.backgrounderaser.backgroundchanger.background.remover;

import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldevo.AutoCutPaste.backgrounderaser.backgroundchanger.background.remover.Adapter.EffectAdapter;
import com.peldevo.AutoCutPaste.backgrounderaser.backgroundchanger.background.remover.Adapter.FrameAdapter;
import com.peldevo.AutoCutPaste.backgrounderaser.backgroundchanger.background.remover.I.ClickData;
import com.peldevo.AutoCutPaste.backgrounderaser.backgroundchanger.background.remover.Utils.MData;

import java.util.ArrayList;

/**
 * Frame editor. The user picks portrait frames (orientation 0, asset folder "P") or landscape
 * frames (orientation 1, folder "L"), moves the shared bitmap by touch, then a snapshot of the
 * visible layout is stored in MData.framedBitmap.
 */
public class MainActivity extends AppCompatActivity implements View.OnTouchListener {

    /**
     * Static handle to the activity, assigned in onCreate, so it points at the most recently
     * created instance.
     */
    public static MainActivity frameEditActivity;
    ImageView portraitButton, landscapeButton;
    ImageView mainImage, mainImage1;
    ImageView img_frame, img_frame1, img_done;
    RelativeLayout mainLayout, mainL2;
    RecyclerView recyclerData;
    String[] portraitFrames;
    String[] landscapeFrames;
    String[] frames;
    ClickData clickData;
    FrameAdapter adapter;
    LinearLayout portraitOption, landscapeOption;
    /**
     * Copy of matrix taken when a gesture starts; each move rebuilds from it, so offsets and
     * scales are measured from the start and do not compound.
     */
    Matrix savedMatrix = new Matrix();
    /**
     * Finger position at ACTION_DOWN; drag offsets are measured from here.
     */
    PointF start = new PointF();
    /**
     * 0 means no gesture, otherwise DRAG or ZOOM; ACTION_MOVE reads it to choose which transform
     * to apply.
     */
    int mode = 0;
    static final int DRAG = 1;
    static final int ZOOM = 2;
    /**
     * Non-null only while a two-finger gesture is active; the move step rotates only when it is
     * set.
     */
    float[] lastEvent = null;
    /**
     * One transform shared by mainImage and mainImage1, so the picture keeps its placement when
     * the orientation switches.
     */
    Matrix matrix = new Matrix();
    /**
     * Finger spacing at the second touch, used as the divisor for the scale factor.
     */
    float oldDist = 1f;
    PointF mid = new PointF();
    float rot = 0f;
    private float lastRotateDegree;
    /**
     * Angle between the two fingers when the second one touched; rotation is applied relative to
     * it.
     */
    float initialRotation = 0f;
    /**
     * 0 selects portrait (mainL2, img_frame1, portraitFrames) and 1 selects landscape (mainLayout,
     * img_frame, landscapeFrames).
     */
    int orientation = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        FbGeneral.getInstance().loadFbBanner(this, findViewById(R.id.llBanner));
        portraitOption = findViewById(R.id.b1);
        landscapeOption = findViewById(R.id.b2);
        portraitButton = findViewById(R.id.t1);
        landscapeButton = findViewById(R.id.t2);
        frameEditActivity = this;
        mainImage = findViewById(R.id.mainImage);
        mainImage1 = findViewById(R.id.mainImage1);
        img_frame = findViewById(R.id.img_frame);
        img_frame1 = findViewById(R.id.img_frame1);

        img_done = findViewById(R.id.img_done);
        // Both views show the same bitmap, so SubActivity.mainBitmap must already be set before
        // this screen opens.
        mainImage.setImageBitmap(SubActivity.mainBitmap);
        mainImage1.setImageBitmap(SubActivity.mainBitmap);
        mainImage.setOnTouchListener(this);
        mainImage1.setOnTouchListener(this);

        recyclerData = findViewById(R.id.recyclerData);
        mainLayout = findViewById(R.id.mainLayout);
        mainL2 = findViewById(R.id.mainL2);

        // Start in portrait, matching orientation = 0 and frames = portraitFrames below.
        mainLayout.setVisibility(View.GONE);
        mainL2.setVisibility(View.VISIBLE);

        // A failed listing leaves portraitFrames null and skips the prefixing below.
        try {
            // list returns names relative to the folder, so each entry gets its folder prefix back
            // to form a full asset path, e.g. "a.png" becomes "P/a.png".
            portraitFrames = getAssets().list("P");
        } catch (Exception e) {
        }
        if (portraitFrames != null) {
            ArrayList<String> path = new ArrayList<>();
            for (String str : portraitFrames) path.add("P/" + str);
            portraitFrames = path.toArray(new String[0]);
        }
        try {
            landscapeFrames = getAssets().list("L");
        } catch (Exception e) {
        }
        if (landscapeFrames != null) {
            ArrayList<String> path = new ArrayList<>();
            for (String str : landscapeFrames) path.add("L/" + str);
            landscapeFrames = path.toArray(new String[0]);
        }


        portraitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orientation = 0;
                mainLayout.setVisibility(View.GONE);
                mainL2.setVisibility(View.VISIBLE);
                portraitButton.setImageResource(R.drawable.select_portrait);
                landscapeButton.setImageResource(R.drawable.landscape);
                frames = portraitFrames;
                // frames and orientation change together because onItemClick chooses its array by
                // orientation.
                adapter.addData(frames);
                adapter.notifyDataSetChanged();
            }
        });

        landscapeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orientation = 1;
                mainLayout.setVisibility(View.VISIBLE);
                mainL2.setVisibility(View.GONE);
                portraitButton.setImageResource(R.drawable.portrait);
                landscapeButton.setImageResource(R.drawable.select_landscape);
                frames = landscapeFrames;
                adapter.addData(frames);
                adapter.notifyDataSetChanged();
            }
        });

        frames = portraitFrames;
        clickData = new ClickData() {
            @Override
            public void onItemClick(int position) {
                // Indexes portraitFrames or landscapeFrames by orientation, not frames, so the
                // adapter's list must match the current mode. Frames decode at the target view's
                // current size, which is 0x0 before layout.
                if (orientation == 0) {
                    int h = img_frame1.getHeight();
                    int w = img_frame1.getWidth();
                    img_frame1.setImageBitmap(EffectAdapter.loadFromAsset(MainActivity.this, new int[]{w, h}, portraitFrames[position]));
                } else {
                    int h = img_frame.getHeight();
                    int w = img_frame.getWidth();
                    img_frame.setImageBitmap(EffectAdapter.loadFromAsset(MainActivity.this, new int[]{w, h}, landscapeFrames[position]));
                }
            }
        };

        // The adapter starts with the portrait list, matching the initial orientation of 0.
        adapter = new FrameAdapter(this, frames, clickData);
        recyclerData.setHasFixedSize(true);
        recyclerData.setNestedScrollingEnabled(false);
        recyclerData.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerData.setAdapter(adapter);
        img_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orientation == 0) {
                    // Turning the cache off discards the previous snapshot, so buildDrawingCache
                    // captures the frame and image as they look now and not an older capture.
                    mainL2.setDrawingCacheEnabled(false);
                    mainL2.setDrawingCacheEnabled(true);
                    mainL2.buildDrawingCache();

                    MData.framedBitmap = mainL2.getDrawingCache();

                } else {
                    mainLayout.setDrawingCacheEnabled(false);
                    mainLayout.setDrawingCacheEnabled(true);
                    mainLayout.buildDrawingCache();
                    MData.framedBitmap = mainLayout.getDrawingCache();
                }
                // EditActivity opens only from the interstitial callback; the snapshot is stored
                // before the ad shows.
                FbGeneral.getInstance().displayFBInterstitial(MainActivity.this, new FbGeneral.FbCallback() {
                    @Override
                    public void callbackCall() {
                        Intent intent = new Intent(MainActivity.this, EditActivity.class);
                        startActivity(intent);
                    }
                });
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ImageView view = (ImageView) v;
        // ACTION_MASK removes the pointer-index bits, so POINTER_DOWN and POINTER_UP match for any
        // finger.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Saving here means a new drag continues from wherever the last gesture left the
                // image.
                savedMatrix.set(matrix);
                start.set(event.getX(), event.getY());
                mode = DRAG;
                lastEvent = null;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Spacing, pivot and start angle are fixed at the second touch and reused for
                // every move until the gesture ends.
                oldDist = spacing(event);
                savedMatrix.set(matrix);
                midPoint(mid, event);
                mode = ZOOM;
                lastEvent = new float[4];
                lastEvent[0] = event.getY(0);
                lastEvent[1] = event.getY(1);
                lastEvent[2] = event.getY(0);
                lastEvent[3] = event.getY(1);
                initialRotation = rotation(event);
                lastRotateDegree = rotationToStartPoint(event);
                break;
            // No break, so this falls into ACTION_UP: lifting either finger ends the gesture, and
            // the remaining finger does nothing until a new ACTION_DOWN.
            case MotionEvent.ACTION_POINTER_UP:
                mode = 0;
                lastEvent = null;
            case MotionEvent.ACTION_UP:
                mode = 0;
                lastEvent = null;
                break;
            case MotionEvent.ACTION_MOVE:
                switch (mode) {
                    case ZOOM:
                        // Pointer index 1 is read, so this needs exactly two pointers; moves with
                        // three or more fingers are ignored.
                        if (event.getPointerCount() == 2) {
                            float r = spacing(event);
                            matrix.set(savedMatrix);
                            // Scale is the current spacing over the start spacing, e.g. 150 / 100
                            // gives 1.5 about mid. Below 10 px the fingers are nearly together and
                            // scaling is skipped.
                            if (r > 10f) {
                                float scale = r / oldDist;
                                matrix.postScale(scale, scale, mid.x, mid.y);
                            }
                            if (lastEvent != null) {
                                rot = rotation(event);
                                float r2 = rot - initialRotation;
                                // The angle change is doubled, so turning the fingers 15° turns
                                // the image 30°.
                                matrix.postRotate(r2 * 2, mid.x, mid.y);
                            }
                        }
                        break;
                    case DRAG:
                        matrix.set(savedMatrix);
                        // Example: a touch down at (50,50) that moves to (80,20) translates the
                        // saved matrix by (30,-30).
                        matrix.postTranslate(event.getX() - start.x, event.getY() - start.y);
                        break;
                }
                break;
        }
        // The matrix is applied to whichever view was touched after every event, including down
        // and up.
        view.setImageMatrix(matrix);
        // Returning true consumes ACTION_DOWN, so the later MOVE and UP events are delivered here.
        return true;
    }

    /**
     * With the point (0,0), the mapped position reduces to the translation entries values[2] and
     * values[5]. Returns the angle in degrees from that point to the first finger.
     */
    private float rotationToStartPoint(MotionEvent event) {
        float[] values = new float[9];
        matrix.getValues(values);
        float pointX = 0;
        float pointY = 0;
        float mappedX = values[0] * pointX + values[1] * pointY + values[2];
        float mappedY = values[3] * pointX + values[4] * pointY + values[5];
        return (float) Math.toDegrees(Math.atan2(event.getY(0) - mappedY, event.getX(0) - mappedX));
    }

    /**
     * Straight-line distance between the first two pointers, e.g. (0,0) and (30,40) give 50.
     */
    private float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Writes into the given PointF, e.g. fingers at (100,200) and (300,400) give (200,300).
     */
    private void midPoint(PointF point, MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }

    /**
     * Angle of the line from pointer 1 to pointer 0, in degrees from -180 to 180, e.g. pointer 0
     * straight below pointer 1 gives 90.
     */
    private float rotation(MotionEvent event) {
        double delta_x = (event.getX(0) - event.getX(1));
        double delta_y = (event.getY(0) - event.getY(1));
        double radians = Math.atan2(delta_y, delta_x);
        return (float) Math.toDegrees(radians);
    }

    /**
     * Goes back the same way as the system back key.
     */
    public void imgBack(View v) {
        onBackPressed();
    }
}
