/*
 * Adapter for a background colour strip whose first two tiles are fixed drawables and whose
 * remaining tiles are colour resources from the given array. Each tile is a LinearLayout painted
 * through its background, and a tap passes the tile's position to the OnItemClickListener, which
 * the caller maps back to its own array.
 */
package com.peldevo.AutoCutPaste.backgrounderaser.backgroundchanger.background.remover.Adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peldevo.AutoCutPaste.backgrounderaser.backgroundchanger.background.remover.I.OnItemClickListener;
import com.peldevo.AutoCutPaste.backgrounderaser.backgroundchanger.background.remover.R;

public class AdapterBgColor extends RecyclerView.Adapter<AdapterBgColor.ViewHolder> {

    Context context;
    int[] color;
    OnItemClickListener click;

    public AdapterBgColor(Activity bgActivity, int[] colorCode, OnItemClickListener click) {
        context = bgActivity;
        color = colorCode;
        this.click = click;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view;
        view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.i_c_, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        // Positions 0 and 1 ignore color[0] and color[1] and show the none_ and color_re___00
        // drawables instead.
        if (position == 0) {
            viewHolder.colorLayout.setBackground(context.getResources().getDrawable(R.drawable.none_));
        } else if (position == 1) {
            viewHolder.colorLayout.setBackground(context.getResources().getDrawable(R.drawable.color_re___00));
        } else {
            // From index 2 on, each entry must be a colour resource id: getColor throws
            // Resources.NotFoundException otherwise, and unlike AdapterBg there is no drawable
            // fallback here.
            viewHolder.colorLayout.setBackgroundColor(this.context.getResources().getColor(this.color[position]));
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                click.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A one-entry array shows only the none_ tile, because the count comes straight from the
        // array length.
        return color.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout colorLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            colorLayout = itemView.findViewById(R.id.ll);
        }
    }

}
