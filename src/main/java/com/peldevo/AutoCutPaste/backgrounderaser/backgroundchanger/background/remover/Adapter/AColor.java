/*
 * Shows one swatch tile per entry of an int array of resource ids and reports taps by position.
 * onCreateViewHolder inflates the tile layout, onBindViewHolder paints its ImageView from
 * colors[position], and the OnItemClickListener receives the position of the tapped tile; the
 * array length sets the item count.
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

public class AColor extends RecyclerView.Adapter<AColor.ViewHolder> {
    Context context;
    int[] colors;
    OnItemClickListener clickListener;

    public AColor(Activity activity, int[] colors, OnItemClickListener clickListener, int i) {
        this.context = activity;
        this.colors = colors;
        this.clickListener = clickListener;
    }

    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.i_colo_, viewGroup, false));
    }

    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        try {
            // Each id is first tried as a colour resource; getColor throws
            // Resources.NotFoundException for an id of another type, such as a drawable, and the
            // catch then shows that id as the image instead of a background fill.
            viewHolder.swatch.setBackgroundColor(context.getResources().getColor(this.colors[position]));
        } catch (Exception e) {
            viewHolder.swatch.setImageDrawable(context.getResources().getDrawable(this.colors[position]));
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The position captured at bind time is reported, and it indexes the same colors
                // array the caller passed in.
                clickListener.onItemClick(position);
            }
        });
    }

    public int getItemCount() {
        return this.colors.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView swatch;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            swatch = itemView.findViewById(R.id.i_);
        }
    }
}
