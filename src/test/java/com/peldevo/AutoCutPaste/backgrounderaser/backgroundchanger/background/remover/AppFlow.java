/*
 * Static helpers that drive Robolectric activities along the path a user takes between screens.
 * openEditor puts a bitmap in SubActivity.mainBitmap, where RemoveDataActivity's Done leaves its
 * result. It then builds MainActivity, taps img_done and builds EditActivity from the intent that
 * tap started. Under Robolectric the main looper holds posted work until it is idled, so idle runs
 * before the editor is returned and before list items are looked up.
 */
package com.peldevo.AutoCutPaste.backgrounderaser.backgroundchanger.background.remover;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Test helpers: the steps a user takes between screens. */
public final class AppFlow {

    /** The editor as the frame editor's Done opens it, on a photo that the eraser handed on. */
    public static ActivityController<EditActivity> openEditor() {
        // An opaque green 120 by 160 photo, used as the eraser's output.
        SubActivity.mainBitmap = solid(120, 160, 0xFF00AA00);
        MainActivity frames = Robolectric.buildActivity(MainActivity.class).setup().get();
        frames.findViewById(R.id.img_done).performClick();
        Intent next = shadowOf(frames).getNextStartedActivity();
        ActivityController<EditActivity> editor = Robolectric.buildActivity(EditActivity.class, next).setup();
        // Runs the posted work, such as layout, so the editor's views are ready for the tests.
        idle();
        return editor;
    }

    public static Bitmap solid(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    public static File writePng(File file, Bitmap bitmap) throws IOException {
        // Creates any missing parent folders before the file is written.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    public static Uri pngUri(Bitmap bitmap) throws IOException {
        // Always uses the same cache file, so each call overwrites the previous picked.png.
        return Uri.fromFile(writePng(new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png"), bitmap));
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The laid-out item view at a position of a list. */
    public static View item(RecyclerView list, int position) {
        idle();
        // findViewHolderForAdapterPosition returns null for a position that isn't laid out, which
        // is why idle runs first.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A touch with one pointer per (x, y) pair. */
    public static void touch(View view, int action, float... xy) {
        // Values come in (x, y) pairs; an odd value left over is dropped by the integer division.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            // Pointer ids run from 0 upward in argument order.
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        long now = SystemClock.uptimeMillis();
        // The action is passed as given, so a caller has to encode the pointer index for
        // pointer-down or pointer-up events. Down time and event time are both now, and the
        // precision is 1.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, count, properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0));
    }
}
