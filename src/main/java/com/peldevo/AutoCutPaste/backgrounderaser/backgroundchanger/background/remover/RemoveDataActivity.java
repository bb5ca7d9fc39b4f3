package com.peldevo.AutoCutPaste.backgrounderaser.backgroundchanger.background.remover;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayDeque;

/**
 * Background eraser. A tap clears every pixel connected to the tapped one whose colour is close
 * to it; Done hands the result to MainActivity through SubActivity.mainBitmap.
 */
public class RemoveDataActivity extends AppCompatActivity implements View.OnTouchListener {

    /**
     * Largest difference per colour channel that still counts as the tapped colour.
     */
    static final int TOLERANCE = 40;
    ImageView imgRemove, bDone;
    Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remove_data);
        imgRemove = findViewById(R.id.imgRemove);
        bDone = findViewById(R.id.bDone);
        bitmap = SubActivity.pickedBitmap.copy(Bitmap.Config.ARGB_8888, true);
        imgRemove.setImageBitmap(bitmap);
        imgRemove.setOnTouchListener(this);

        bDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SubActivity.mainBitmap = bitmap;
                FbGeneral.getInstance().displayFBInterstitial(RemoveDataActivity.this, new FbGeneral.FbCallback() {
                    @Override
                    public void callbackCall() {
                        startActivity(new Intent(RemoveDataActivity.this, MainActivity.class));
                    }
                });
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            return true;
        }
        // View coordinates back to bitmap pixels through the inverse of the image matrix.
        Matrix inverse = new Matrix();
        imgRemove.getImageMatrix().invert(inverse);
        float[] point = {event.getX() - imgRemove.getPaddingLeft(), event.getY() - imgRemove.getPaddingTop()};
        inverse.mapPoints(point);
        int x = (int) (point[0] * bitmap.getWidth() / imgRemove.getDrawable().getIntrinsicWidth());
        int y = (int) (point[1] * bitmap.getHeight() / imgRemove.getDrawable().getIntrinsicHeight());
        if (x >= 0 && y >= 0 && x < bitmap.getWidth() && y < bitmap.getHeight()) {
            clearArea(x, y);
            imgRemove.invalidate();
        }
        return true;
    }

    /**
     * Flood fill over 4-neighbours: clears each connected pixel within TOLERANCE of the seed
     * colour. Cleared pixels have alpha 0, so they are never taken again.
     */
    private void clearArea(int x, int y) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int seed = pixels[y * w + x];
        if (Color.alpha(seed) == 0) {
            return;
        }
        ArrayDeque<Integer> queue = new ArrayDeque<>();
        queue.add(y * w + x);
        while (!queue.isEmpty()) {
            int p = queue.poll();
            int c = pixels[p];
            if (Color.alpha(c) == 0
                    || Math.abs(Color.red(c) - Color.red(seed)) > TOLERANCE
                    || Math.abs(Color.green(c) - Color.green(seed)) > TOLERANCE
                    || Math.abs(Color.blue(c) - Color.blue(seed)) > TOLERANCE) {
                continue;
            }
            pixels[p] = Color.TRANSPARENT;
            int px = p % w;
            if (px > 0) queue.add(p - 1);
            if (px < w - 1) queue.add(p + 1);
            if (p >= w) queue.add(p - w);
            if (p < w * (h - 1)) queue.add(p + w);
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
    }

    public void imgBack(View view) {
        onBackPressed();
    }
}
