/*
 * Shows sticker thumbnails loaded from asset paths and hands the tapped sticker's path, not its
 * index, to an OnClickData listener. The adapter starts empty and shows items only after addData
 * fills its own list.
 */
package com.peldevo.AutoCutPaste.backgrounderaser.backgroundchanger.background.remover.Adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peldevo.AutoCutPaste.backgrounderaser.backgroundchanger.background.remover.I.OnClickData;
import com.peldevo.AutoCutPaste.backgrounderaser.backgroundchanger.background.remover.R;

import java.util.ArrayList;

public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.ViewHolder> {

    OnClickData click;
    Context context;
    /**
     * Owned by the adapter: addData copies into it rather than keeping the caller's list, so later
     * changes to that list are not shown.
     */
    ArrayList<String> items = new ArrayList<>();

    public StickerAdapter(Activity stickerActivity, OnClickData click) {
        context = stickerActivity;
        this.click = click;
    }

    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view;
        view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_sticker, viewGroup, false);
        return new ViewHolder(view);
    }

    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int i) {
        // Each bind calls EffectAdapter.loadFromAsset again with a 200x200 target, the same call
        // FrameAdapter uses.
        viewHolder.simg.setImageBitmap(EffectAdapter.loadFromAsset(context, new int[]{200, 200}, items.get(i)));
        viewHolder.itemView.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View view) {
                        // items is read at click time, so the path comes from the current list
                        // contents at index i.
                        click.onItemClick(items.get(i));
                    }
                });
    }

    public int getItemCount() {
        return items.size();
    }

    public void addData(ArrayList<String> arr) {
        items.clear();
        items.addAll(arr);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView simg;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            simg = itemView.findViewById(R.id.simg);
        }

    }

}
