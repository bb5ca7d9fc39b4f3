/*
 * Checks the frame screen that shows SubActivity.mainBitmap. The orientation controls swap which
 * of two layouts is visible and which frame image a list tap fills. One-finger drags and
 * two-finger pinches change the photo's image matrix. The done control stores the visible layout's
 * pixels in MData.framedBitmap and then starts EditActivity. open() builds a fresh activity before
 * each test.
 */
package com.peldevo.AutoCutPaste.backgrounderaser.backgroundchanger.background.remover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldevo.AutoCutPaste.backgrounderaser.backgroundchanger.background.remover.Utils.MData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    MainActivity frames;

    @Before
    public void open() {
        // The static input is set before the build so it is in place when the activity's setup
        // runs; the colour is opaque, so it can be compared exactly with a stored pixel later.
        SubActivity.mainBitmap = AppFlow.solid(100, 100, 0xFF3366CC);
        frames = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppFlow.idle();
    }

    /**
     * Clicks the first list item and returns the bitmap then shown in the given frame view; the
     * cast assumes that view holds a BitmapDrawable.
     */
    private Bitmap tapFirstFrame(int frameView) {
        AppFlow.item((RecyclerView) frames.findViewById(R.id.recyclerData), 0).performClick();
        return ((BitmapDrawable) ((ImageView) frames.findViewById(frameView)).getDrawable()).getBitmap();
    }

    @Test
    public void orientationControlsSwapTheFramesAndTheShownArea() {
        frames.findViewById(R.id.t2).performClick();
        assertEquals(View.VISIBLE, frames.findViewById(R.id.mainLayout).getVisibility());
        assertEquals(View.GONE, frames.findViewById(R.id.mainL2).getVisibility());
        // The landscape frame is expected in img_frame and is checked only by its width exceeding
        // its height.
        Bitmap landscape = tapFirstFrame(R.id.img_frame);
        assertTrue(landscape.getWidth() > landscape.getHeight());

        frames.findViewById(R.id.t1).performClick();
        assertEquals(View.VISIBLE, frames.findViewById(R.id.mainL2).getVisibility());
        assertEquals(View.GONE, frames.findViewById(R.id.mainLayout).getVisibility());
        Bitmap portrait = tapFirstFrame(R.id.img_frame1);
        assertTrue(portrait.getHeight() > portrait.getWidth());
    }

    @Test
    public void dragMovesAndPinchScalesWithoutTurning() {
        ImageView image = frames.findViewById(R.id.mainImage1);
        // Down at (50, 50) and a move to (80, 90) is a drag of (30, 40); the asserted translation
        // equals this drag, so the image is expected to start untranslated.
        AppFlow.touch(image, MotionEvent.ACTION_DOWN, 50, 50);
        AppFlow.touch(image, MotionEvent.ACTION_MOVE, 80, 90);
        AppFlow.touch(image, MotionEvent.ACTION_UP, 80, 90);
        float[] values = new float[9];
        image.getImageMatrix().getValues(values);
        assertEquals(30f, values[Matrix.MTRANS_X], 0.01f);
        assertEquals(40f, values[Matrix.MTRANS_Y], 0.01f);

        AppFlow.touch(image, MotionEvent.ACTION_DOWN, 100, 100);
        // ACTION_POINTER_DOWN with pointer index 1 adds a second finger at (200, 100), 100 pixels
        // from the first; moving the fingers to 50 and 250 makes the gap 200, so the expected
        // scale is 200 / 100 = 2, and a zero skew shows the pinch did not turn the image.
        AppFlow.touch(image, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 200, 100);
        AppFlow.touch(image, MotionEvent.ACTION_MOVE, 50, 100, 250, 100);
        image.getImageMatrix().getValues(values);
        assertEquals(2f, values[Matrix.MSCALE_X], 0.01f);
        assertEquals(0f, values[Matrix.MSKEW_X], 0.01f);
    }

    @Test
    public void doneStoresTheShownAreaAndOpensTheEditor() {
        // The portrait layout is read because it is the one visible by default; the stored bitmap
        // must match its size, and (5, 50), near the left edge at mid height, must still be the
        // photo colour.
        View portrait = frames.findViewById(R.id.mainL2);
        frames.findViewById(R.id.img_done).performClick();
        assertEquals(portrait.getWidth(), MData.framedBitmap.getWidth());
        assertEquals(portrait.getHeight(), MData.framedBitmap.getHeight());
        assertEquals(0xFF3366CC, MData.framedBitmap.getPixel(5, 50));
        assertEquals(EditActivity.class.getName(), shadowOf(frames).getNextStartedActivity().getComponent().getClassName());
    }
}
