/*
 * Checks the background eraser. A tap on one background pixel must make the connected background
 * transparent, a slightly darker stripe included, while the enclosed blue square is kept. The done
 * control then hands the result on through SubActivity.mainBitmap and starts MainActivity. Taps
 * are placed by mapping bitmap pixels through the view's image matrix.
 */
package com.peldevo.AutoCutPaste.backgrounderaser.backgroundchanger.background.remover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.MotionEvent;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemoveDataActivityTest {

    /** Taps the photo at a bitmap pixel, mapped to the screen through the image matrix. */
    private static void tapPixel(ImageView view, float x, float y) {
        // Adding 0.5 aims at the pixel's centre, so the mapped point cannot round onto a
        // neighbour. Padding is added because the image matrix maps into the area inside the
        // padding; with scale 2 and no translation, pixel (5, 5) maps to (11, 11) before padding.
        float[] point = {x + 0.5f, y + 0.5f};
        view.getImageMatrix().mapPoints(point);
        AppFlow.touch(view, MotionEvent.ACTION_DOWN, point[0] + view.getPaddingLeft(), point[1] + view.getPaddingTop());
    }

    @Test
    public void tapClearsTheConnectedBackgroundAndDoneHandsTheResultOn() {
        // White background with a near-white stripe, and a blue square in the middle
        Bitmap photo = AppFlow.solid(100, 100, Color.WHITE);
        for (int x = 0; x < 100; x++) {
            // Grey 230 differs from white by 25 on each channel, and the later clear alpha at (50,
            // 10) shows the fill is expected to take in this stripe.
            photo.setPixel(x, 10, Color.rgb(230, 230, 230));
        }
        for (int x = 30; x < 70; x++) {
            for (int y = 30; y < 70; y++) {
                photo.setPixel(x, y, Color.BLUE);
            }
        }
        SubActivity.pickedBitmap = photo;
        RemoveDataActivity eraser = Robolectric.buildActivity(RemoveDataActivity.class).setup().get();
        ImageView image = eraser.findViewById(R.id.imgRemove);

        tapPixel(image, 5, 5);
        eraser.findViewById(R.id.bDone).performClick();
        Bitmap result = SubActivity.mainBitmap;
        assertEquals(0, Color.alpha(result.getPixel(5, 5)));
        assertEquals(0, Color.alpha(result.getPixel(50, 10)));
        // (95, 95) lies below the stripe in row 10, so clearing it from the tap at (5, 5) needs
        // the fill to cross the stripe.
        assertEquals(0, Color.alpha(result.getPixel(95, 95)));
        assertEquals(Color.BLUE, result.getPixel(50, 50));
        assertEquals(MainActivity.class.getName(), shadowOf(eraser).getNextStartedActivity().getComponent().getClassName());

        // A tap on a clear pixel, or outside the photo, changes nothing
        Bitmap before = result.copy(Bitmap.Config.ARGB_8888, false);
        tapPixel(image, 5, 5);
        tapPixel(image, 50, -5);
        assertTrue(before.sameAs(result));
    }
}
