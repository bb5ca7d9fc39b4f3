/*
 * Checks stickers in the editor: picking one from the sticker list, choosing among stacked
 * stickers by touch, tinting, fading, hiding r222, deleting through a corner handle, and dragging
 * and scaling. Most tests add stickers through add(), which sets the static
 * StickerListActivity.StickerBitmap and delivers the list's result straight to the editor. The
 * first test drives the list activity itself. Geometry comes from corners(), whose pairs at
 * indices 0–1 and 4–5 are used as opposite corners. The static EditActivity.mCurrentView and
 * EditActivity.r222 show which sticker is current and whether r222 is shown.
 */
package com.peldevo.AutoCutPaste.backgrounderaser.backgroundchanger.background.remover.Sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.peldevo.AutoCutPaste.backgrounderaser.backgroundchanger.background.remover.AppFlow;
import com.peldevo.AutoCutPaste.backgrounderaser.backgroundchanger.background.remover.EditActivity;
import com.peldevo.AutoCutPaste.backgrounderaser.backgroundchanger.background.remover.R;
import com.peldevo.AutoCutPaste.backgrounderaser.backgroundchanger.background.remover.StickerListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StickerTest {
    EditActivity editor;
    ViewGroup stickerLayout;

    @Before
    public void open() {
        editor = AppFlow.openEditor().get();
        stickerLayout = editor.findViewById(R.id.stickerLayout);
    }

    /** Adds a sticker the way a pick from the sticker list returns it. */
    private StickerView add(Bitmap bitmap) {
        editor.findViewById(R.id.bSticker).performClick();
        // The bitmap is set after the click but before the result is delivered, so it is in place
        // when the editor handles that result.
        StickerListActivity.StickerBitmap = bitmap;
        ShadowActivity shadow = shadowOf(editor);
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        AppFlow.idle();
        // The newest sticker is taken as the last child, so add() depends on new stickers being
        // appended to stickerLayout.
        return (StickerView) stickerLayout.getChildAt(stickerLayout.getChildCount() - 1);
    }

    private static int centrePixel(StickerView sticker) {
        // Draws the sticker view into a bitmap of the view's size and samples the midpoint of two
        // opposite corners, which stays the sticker's centre when it is moved, scaled or turned.
        Bitmap drawn = Bitmap.createBitmap(sticker.getWidth(), sticker.getHeight(), Bitmap.Config.ARGB_8888);
        sticker.draw(new Canvas(drawn));
        float[] c = sticker.corners();
        return drawn.getPixel((int) (c[0] + c[4]) / 2, (int) (c[1] + c[5]) / 2);
    }

    @Test
    public void pickedStickerIsAddedInEdit() throws Exception {
        editor.findViewById(R.id.bSticker).performClick();
        ShadowActivity.IntentForResult open = shadowOf(editor).getNextStartedActivityForResult();
        // The same captured intent is used later to deliver the list's result to the editor.
        assertEquals(12, open.requestCode);
        StickerListActivity list = Robolectric.buildActivity(StickerListActivity.class, open.intent).setup().get();
        list.findViewById(R.id.bSs3).performClick();
        // The tab for the chosen set is expected to be tinted with cc6 and another tab to keep a
        // white tint, both with SRC_ATOP; the equality relies on the filters comparing colour and
        // mode.
        assertEquals(new PorterDuffColorFilter(list.getResources().getColor(R.color.cc6), PorterDuff.Mode.SRC_ATOP),
                ((ImageView) list.findViewById(R.id.i_s_3)).getColorFilter());
        assertEquals(new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP),
                ((ImageView) list.findViewById(R.id.i_s_1)).getColorFilter());
        RecyclerView grid = list.findViewById(R.id.recyclerSticker);
        assertEquals(2, grid.getAdapter().getItemCount());
        View first = AppFlow.item(grid, 0);
        Bitmap shown = ((BitmapDrawable) ((ImageView) first).getDrawable()).getBitmap();
        // The first grid item must show the first image of the S3 asset folder, compared pixel by
        // pixel with sameAs.
        assertTrue(BitmapFactory.decodeStream(list.getAssets().open("sticker/S3/s3_1.png")).sameAs(shown));

        first.performClick();
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        // The list and the editor are built separately, so the result reaches the editor only by
        // this hand delivery, with the original request intent and no data intent.
        shadowOf(editor).receiveResult(open.intent, Activity.RESULT_OK, null);
        assertEquals(1, stickerLayout.getChildCount());
        StickerView sticker = (StickerView) stickerLayout.getChildAt(0);
        assertTrue(sticker.inEdit);
        assertSame(sticker, EditActivity.mCurrentView);
    }

    @Test
    public void touchSelectsTheStickerUnderItThenTintFadeDeleteAndClose() {
        StickerView wide = add(AppFlow.solid(240, 60, Color.RED));
        StickerView tall = add(AppFlow.solid(60, 240, Color.BLUE));
        // Adding a sticker selects it and deselects the one added before.
        assertTrue(tall.inEdit);
        assertFalse(wide.inEdit);

        // Left part of the wide sticker: outside the tall one above it, which leaves the touch
        float[] c = wide.corners();
        // Corner 0 to corner 1 is taken as the top edge; for an unturned 240-wide sticker, x lies
        // 24 pixels in from its left, clear of a 60-wide sticker centred at the same point, and y
        // is the vertical midpoint.
        float x = c[0] + (c[2] - c[0]) * 0.1f;
        float y = (c[1] + c[5]) / 2;
        AppFlow.touch(stickerLayout, MotionEvent.ACTION_DOWN, x, y);
        AppFlow.touch(stickerLayout, MotionEvent.ACTION_UP, x, y);
        assertTrue(wide.inEdit);
        assertFalse(tall.inEdit);
        assertSame(wide, EditActivity.mCurrentView);
        assertEquals(View.VISIBLE, EditActivity.r222.getVisibility());

        AppFlow.item((RecyclerView) editor.findViewById(R.id.recyclerStickerEdit), 0).performClick();
        // Item 0 of the edit list is expected to tint the sticker with c1, seen at its centre
        // pixel.
        assertEquals(editor.getResources().getColor(R.color.c1), centrePixel(wide));
        // Accepting the colour dialog with its positive button is expected to leave the sticker
        // white at its centre.
        editor.findViewById(R.id.select_Color).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppFlow.idle();
        assertEquals(Color.WHITE, centrePixel(wide));
        ((SeekBar) editor.findViewById(R.id.opSeek)).setProgress(50);
        // Progress 50 is expected to set the view's own alpha to 0.5, not to change the tint.
        assertEquals(0.5f, wide.getAlpha(), 0.001f);

        editor.findViewById(R.id.img_d_01).performClick();
        // Advancing the main looper's clock by 500 ms runs any work posted with a delay up to that
        // before the visibility and selection checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.GONE, EditActivity.r222.getVisibility());
        assertFalse(wide.inEdit);
        assertFalse(tall.inEdit);

        // Selected again, its delete handle removes it
        AppFlow.touch(stickerLayout, MotionEvent.ACTION_DOWN, x, y);
        AppFlow.touch(stickerLayout, MotionEvent.ACTION_UP, x, y);
        // Corners are read again after reselecting; the touch at corner 0 is expected to hit the
        // delete handle there, leaving tall as the only child.
        c = wide.corners();
        AppFlow.touch(stickerLayout, MotionEvent.ACTION_DOWN, c[0], c[1]);
        assertEquals(1, stickerLayout.getChildCount());
        assertSame(tall, stickerLayout.getChildAt(0));
    }

    @Test
    public void dragMovesTheStickerAndTheHandleScalesIt() {
        StickerView sticker = add(AppFlow.solid(100, 100, Color.RED));
        float[] c = sticker.corners();
        float cx = (c[0] + c[4]) / 2;
        float cy = (c[1] + c[5]) / 2;
        // Dragging from the centre by (20, 10) must move corner 0 by exactly that amount.
        AppFlow.touch(sticker, MotionEvent.ACTION_DOWN, cx, cy);
        AppFlow.touch(sticker, MotionEvent.ACTION_MOVE, cx + 20, cy + 10);
        AppFlow.touch(sticker, MotionEvent.ACTION_UP, cx + 20, cy + 10);
        float[] moved = sticker.corners();
        assertEquals(c[0] + 20, moved[0], 0.01f);
        assertEquals(c[1] + 10, moved[1], 0.01f);

        // The handle is taken at corners 4–5, opposite corner 0. A (15, 15) drag moves it about
        // 21.2 pixels, so for an unturned square the diagonal grows about 42.4 when scaling about
        // the centre, or about 21.2 about the fixed corner; both pass the bound of 20.
        AppFlow.touch(sticker, MotionEvent.ACTION_DOWN, moved[4], moved[5]);
        AppFlow.touch(sticker, MotionEvent.ACTION_MOVE, moved[4] + 15, moved[5] + 15);
        AppFlow.touch(sticker, MotionEvent.ACTION_UP, moved[4] + 15, moved[5] + 15);
        float[] scaled = sticker.corners();
        assertTrue(Math.hypot(scaled[4] - scaled[0], scaled[5] - scaled[1]) > Math.hypot(moved[4] - moved[0], moved[5] - moved[1]) + 20);
    }
}
