/*
 * Lists saved image files as thumbnails and opens one full-screen when it is tapped. Each row is
 * an item_sticker view whose simg image gets a subsampled decode of the file at that position. A
 * tap starts ShowImgActivity with the file path under the "img" extra, the key that activity
 * reads. The adapter keeps the caller's list reference, so any change to that list needs a notify
 * call to show.
 */
package com.peldevo.AutoCutPaste.backgrounderaser.backgroundchanger.background.remover.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peldevo.AutoCutPaste.backgrounderaser.backgroundchanger.background.remover.R;
import com.peldevo.AutoCutPaste.backgrounderaser.backgroundchanger.background.remover.ShowImgActivity;

import java.util.ArrayList;

/**
 * Saved images as thumbnails. A click opens the image in ShowImgActivity.
 */
public class ListAdater extends RecyclerView.Adapter<ListAdater.ViewHolder> {
    Activity activity;
    ArrayList<String> paths;

    public ListAdater(Activity activity, ArrayList<String> paths) {
        this.activity = activity;
        this.paths = paths;
    }

    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_sticker, viewGroup, false));
    }

    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        // Saved images have the editor's size, so a quarter in each direction makes a thumbnail.
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Sampling 4 keeps one pixel in 16; for example, a 1080 by 1920 file decodes as 270 by
        // 480.
        options.inSampleSize = 4;
        // An unreadable path makes decodeFile return null, which leaves the thumbnail empty.
        viewHolder.simg.setImageBitmap(BitmapFactory.decodeFile(paths.get(position), options));
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(activity, ShowImgActivity.class);
                // The key "img" must stay the same as the one ShowImgActivity reads.
                intent.putExtra("img", paths.get(position));
                activity.startActivity(intent);
            }
        });
    }

    public int getItemCount() {
        return paths.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView simg;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            simg = itemView.findViewById(R.id.simg);
        }
    }
}
