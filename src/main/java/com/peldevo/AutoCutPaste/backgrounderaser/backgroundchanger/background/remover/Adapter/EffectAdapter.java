/*
 * Shows asset images as square thumbnails in a RecyclerView strip and reports taps by asset path.
 * Each bind decodes its asset through loadFromAsset, aiming for the item side `height`, so a
 * thumbnail is never decoded much larger than its square. onClick calls the listener given to
 * setOnItemClickListener without a null check, so that setter has to run before the first tap.
 */
package com.peldevo.AutoCutPaste.backgrounderaser.backgroundchanger.background.remover.Adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.io.InputStream;

/**
 * Effect thumbnail strip, each item a square of the list's height. A click passes the item's
 * asset path.
 */
public class EffectAdapter extends RecyclerView.Adapter<EffectAdapter.ViewHolder> {
    Context context;
    String[] items;
    /**
     * Side of each square item in pixels; the same value is the decode target passed to
     * loadFromAsset.
     */
    int height;
    OnItemClickListener clickListener;

    public EffectAdapter(String[] items, Activity activity, int height) {
        this.items = items;
        this.context = activity;
        this.height = height;
    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        ImageView imageView = new ImageView(context);
        // The ImageView is the whole item view, so it takes RecyclerView.LayoutParams directly.
        imageView.setLayoutParams(new RecyclerView.LayoutParams(height, height));
        imageView.setPadding(4, 4, 4, 4);
        return new ViewHolder(imageView);
    }

    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int i) {
        // Decoding happens on every bind; the bitmap is subsampled only as far as it stays at
        // least height by height.
        viewHolder.thumb.setImageBitmap(loadFromAsset(context, new int[]{height, height}, items[i]));
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // `i` is the position captured at bind time, so the path sent is the one this
                // holder was last bound to.
                clickListener.onItemClick(view, items[i]);
            }
        });
    }

    public int getItemCount() {
        return items.length;
    }

    /**
     * Decodes an asset, subsampled by powers of two while it stays at least size[0] by size[1]. A
     * 0 width or height decodes it whole. Returns null when the asset can't be read.
     */
    public static Bitmap loadFromAsset(Context context, int[] size, String path) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // First pass reads only the image size into outWidth and outHeight and allocates no
            // pixels.
            options.inJustDecodeBounds = true;
            try (InputStream in = context.getAssets().open(path)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            // Example: a 512 by 512 asset with size 100 by 100 gives 256 (sample 2), then 128
            // (sample 4). 64 would fall below 100, so the loop stops at 4 and the decoded bitmap
            // is 128 pixels wide.
            int sample = 1;
            if (size[0] > 0 && size[1] > 0) {
                while (options.outWidth / (sample * 2) >= size[0] && options.outHeight / (sample * 2) >= size[1]) {
                    sample *= 2;
                }
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            // The stream is opened again because the bounds pass has already consumed the first
            // one.
            try (InputStream in = context.getAssets().open(path)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (IOException e) {
            return null;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, String path);
    }

    /**
     * The item view is the ImageView itself, so the holder only casts it.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView thumb;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            thumb = (ImageView) itemView;
        }
    }
}
