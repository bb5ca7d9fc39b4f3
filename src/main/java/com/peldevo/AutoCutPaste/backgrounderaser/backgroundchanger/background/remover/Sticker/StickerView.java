/*
 * Draws one bitmap through `matrix`, which maps bitmap pixels to view coordinates. Placement,
 * drawing, the corner handles and hit tests all read that same matrix. ACTION_DOWN picks a
 * gesture: the delete handle calls onDeleteClick, the resize handle starts RESIZE, and a point on
 * the bitmap starts MOVE. Each ACTION_MOVE then updates the matrix by the change since the
 * previous point, until UP or CANCEL resets the mode. bitmap must be set before the first layout,
 * because onSizeChanged, onDraw and touch handling all read it. operationListener, and for a first
 * tap EditActivity.current, must be set before the sticker is touched.
 */
package com.peldevo.AutoCutPaste.backgrounderaser.backgroundchanger.background.remover.Sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.MotionEvent;
import android.view.View;

import com.peldevo.AutoCutPaste.backgrounderaser.backgroundchanger.background.remover.EditActivity;
import com.peldevo.AutoCutPaste.backgrounderaser.backgroundchanger.background.remover.R;

/**
 * One sticker bitmap over the whole sticker area. In edit it shows a frame, a delete handle at
 * the top-left corner and a scale-and-rotate handle at the bottom-right corner. Touches outside
 * the bitmap and its handles are left to the views below.
 */
public class StickerView extends View {

    /**
     * Gesture modes; one is chosen on ACTION_DOWN and holds until UP or CANCEL.
     */
    static final int NONE = 0;
    static final int MOVE = 1;
    static final int RESIZE = 2;
    Bitmap bitmap;
    Bitmap deleteIcon, resizeIcon;
    Matrix matrix = new Matrix();
    /**
     * The filter flag smooths the scaled or rotated bitmap. setColor attaches its tint to this
     * paint, so only the sticker is tinted, while the icons draw with a null paint.
     */
    Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Controls both drawing the frame and handles and whether the handles respond to touches.
     */
    boolean inEdit;
    int mode = NONE;
    /**
     * The previous touch point; each move applies only the change since this point.
     */
    float lastX, lastY;
    OperationListener operationListener;

    public StickerView(Context context) {
        super(context);
        deleteIcon = BitmapFactory.decodeResource(getResources(), R.drawable.sticker_delete);
        resizeIcon = BitmapFactory.decodeResource(getResources(), R.drawable.sticker_resize);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2f);
    }

    public void setStickerBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    /**
     * Tints the sticker with the given colour.
     */
    public void setColor(int color) {
        // SRC_ATOP keeps the bitmap's own alpha, so transparent pixels stay clear and visible ones
        // take the colour.
        paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // First placement: centred, scaled to half the area in its tighter direction.
        if (oldw == 0 && oldh == 0) {
            // Example: a 1000 by 800 area and a 400 by 200 bitmap give min(1.25, 2) = 1.25, which
            // is 500 by 250 on screen, then a translation of (250, 275) to centre it.
            float scale = Math.min(w / 2f / bitmap.getWidth(), h / 2f / bitmap.getHeight());
            matrix.setScale(scale, scale);
            matrix.postTranslate((w - bitmap.getWidth() * scale) / 2, (h - bitmap.getHeight() * scale) / 2);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(bitmap, matrix, paint);
        if (inEdit) {
            float[] c = corners();
            // Four edges; the modulo joins the last corner back to the first.
            for (int i = 0; i < 8; i += 2) {
                canvas.drawLine(c[i], c[i + 1], c[(i + 2) % 8], c[(i + 3) % 8], framePaint);
            }
            // Handle icons are centred on the mapped corners, so they follow any move, scale or
            // rotation, though the icons themselves are drawn upright.
            canvas.drawBitmap(deleteIcon, c[0] - deleteIcon.getWidth() / 2f, c[1] - deleteIcon.getHeight() / 2f, null);
            canvas.drawBitmap(resizeIcon, c[4] - resizeIcon.getWidth() / 2f, c[5] - resizeIcon.getHeight() / 2f, null);
        }
    }

    /**
     * The bitmap's corners on screen: top-left, top-right, bottom-right, bottom-left.
     */
    float[] corners() {
        float w = bitmap.getWidth();
        float h = bitmap.getHeight();
        float[] c = {0, 0, w, 0, w, h, 0, h};
        matrix.mapPoints(c);
        return c;
    }

    /**
     * Hit area is an upright box the size of the icon, centred on the handle point.
     */
    boolean onHandle(Bitmap icon, float hx, float hy, float x, float y) {
        return Math.abs(x - hx) <= icon.getWidth() / 2f && Math.abs(y - hy) <= icon.getHeight() / 2f;
    }

    boolean insideBitmap(float x, float y) {
        // Mapping the touch back into bitmap space makes the hit test exact for a rotated or
        // scaled sticker.
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] p = {x, y};
        inverse.mapPoints(p);
        return p[0] >= 0 && p[1] >= 0 && p[0] <= bitmap.getWidth() && p[1] <= bitmap.getHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float[] c = corners();
                // Delete is checked before resize and leaves mode at NONE, so the rest of that
                // gesture changes nothing.
                if (inEdit && onHandle(deleteIcon, c[0], c[1], x, y)) {
                    operationListener.onDeleteClick();
                    return true;
                }
                if (inEdit && onHandle(resizeIcon, c[4], c[5], x, y)) {
                    mode = RESIZE;
                } else if (insideBitmap(x, y)) {
                    mode = MOVE;
                    // A first tap on an unselected sticker both selects it and starts a move in
                    // the same gesture.
                    if (!inEdit) {
                        operationListener.onEdit(this);
                        operationListener.onTop(this);
                        EditActivity.current.showStickerPanel();
                    }
                } else {
                    // Returning false on DOWN means this view gets no more events from the
                    // gesture, so the views below receive them.
                    return false;
                }
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mode == MOVE) {
                    matrix.postTranslate(x - lastX, y - lastY);
                } else if (mode == RESIZE) {
                    // Scale by the change of distance from the centre, rotate by the change of
                    // angle about it.
                    float[] centre = {bitmap.getWidth() / 2f, bitmap.getHeight() / 2f};
                    matrix.mapPoints(centre);
                    // Scale is the new distance from the centre over the old one; the angle is the
                    // difference of the two directions. Example: with the centre at (500,400),
                    // going from (600,400) to (700,400) gives a scale of 2 and 0 degrees, and
                    // going from (600,400) to (500,500) gives a scale of 1 and 90 degrees.
                    float scale = (float) (Math.hypot(x - centre[0], y - centre[1]) / Math.hypot(lastX - centre[0], lastY - centre[1]));
                    double degrees = Math.toDegrees(Math.atan2(y - centre[1], x - centre[0]) - Math.atan2(lastY - centre[1], lastX - centre[0]));
                    // Both steps pivot on the mapped centre, so the centre stays fixed on screen.
                    matrix.postScale(scale, scale, centre[0], centre[1]);
                    matrix.postRotate((float) degrees, centre[0], centre[1]);
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clearing the mode makes any later MOVE without a new DOWN do nothing.
                mode = NONE;
                return true;
        }
        // Other actions, such as extra pointers, are claimed only while a gesture is active.
        return mode != NONE;
    }

    /**
     * onDeleteClick carries no view, so a listener has to know which sticker it was given to.
     */
    public interface OperationListener {
        void onDeleteClick();

        void onEdit(StickerView stickerView);

        void onTop(StickerView stickerView);
    }
}
