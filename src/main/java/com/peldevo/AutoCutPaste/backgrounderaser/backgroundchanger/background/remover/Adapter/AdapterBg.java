/*
 * Backs a grid of background choices built from an int array of resource ids and reports taps by
 * position to an OnItemClickListener. Tile 0 always shows the none_ drawable whatever bglist[0]
 * holds, so callers can treat position 0 as the no-background choice. Every other tile shows
 * bglist[position] as a colour or, failing that, as a drawable.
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

import com.peldevo.AutoCutPaste.backgrounderaser.backgroundchanger.background.remover.I.OnItemClickListener;
import com.peldevo.AutoCutPaste.backgrounderaser.backgroundchanger.background.remover.R;

public class AdapterBg extends RecyclerView.Adapter<AdapterBg.ViewHolder> {
    Context context;
    int[] bglist;
    OnItemClickListener clickListener;
    int kind;

    public AdapterBg(Activity activity, int[] bglist, OnItemClickListener clickListener, int kind) {
        this.context = activity;
        this.bglist = bglist;
        this.clickListener = clickListener;
        this.kind = kind;
    }

    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_bg, viewGroup, false));
    }

    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        // Colour first, then drawable, as in AColor. Position 0 is handled the same way in both
        // branches, so it never depends on the array content.
        // A recycled holder keeps the last tile's icon and colour, so both are cleared first.
        viewHolder.simg.setImageDrawable(null);
        viewHolder.simg.setBackground(null);
        try {
            if (position == 0) {
                viewHolder.simg.setImageDrawable(context.getDrawable(R.drawable.none_));
            } else {
                // getColor throws Resources.NotFoundException when the id is not a colour
                // resource, which sends drawable ids to the catch block, where the same position
                // is retried as an image drawable.
                viewHolder.simg.setBackgroundColor(this.context.getResources().getColor(this.bglist[position]));
            }
        } catch (Exception e) {
            if (position == 0) {
                viewHolder.simg.setImageDrawable(context.getDrawable(R.drawable.none_));
            } else {
                viewHolder.simg.setImageDrawable(context.getResources().getDrawable(this.bglist[position]));
            }
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The position reported is the one captured when the tile was bound; a rebind
                // after the array changes refreshes it.
                clickListener.onItemClick(position);
            }
        });
    }

    public int getItemCount() {
        // Every array entry makes a tile, including index 0, whose value is never displayed.
        return this.bglist.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView simg;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            simg = itemView.findViewById(R.id._img_bg_);
        }
    }
}
