/*
 * Shows colour swatches from an array of colour strings in a RecyclerView. Each swatch is the i_
 * image of an i_colo_ row, with its background set from Color.parseColor. A tap reports only the
 * position to the listener given at construction, so the caller maps it back to the colour.
 */
package com.peldevo.AutoCutPaste.backgrounderaser.backgroundchanger.background.remover.Adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peldevo.AutoCutPaste.backgrounderaser.backgroundchanger.background.remover.I.OnItemClickListener;
import com.peldevo.AutoCutPaste.backgrounderaser.backgroundchanger.background.remover.R;

/**
 * Text colour swatches from "#RRGGBB" strings. A click reports the item's position.
 */
public class TColor extends RecyclerView.Adapter<TColor.ViewHolder> {
    Context context;
    String[] colors;
    /**
     * The listener is set only in the constructor; there is no setter.
     */
    OnItemClickListener clickListener;

    public TColor(Activity activity, String[] colors, OnItemClickListener clickListener) {
        this.context = activity;
        this.colors = colors;
        this.clickListener = clickListener;
    }

    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.i_colo_, viewGroup, false));
    }

    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        // Color.parseColor accepts "#RRGGBB" and "#AARRGGBB" and throws IllegalArgumentException
        // for anything it can't parse.
        viewHolder.swatch.setBackgroundColor(Color.parseColor(colors[position]));
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The position is the one captured when this holder was bound.
                clickListener.onItemClick(position);
            }
        });
    }

    public int getItemCount() {
        return colors.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView swatch;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            swatch = itemView.findViewById(R.id.i_);
        }
    }
}
