/*
 * Lists frame images named by asset paths and keeps one of them highlighted as selected. Binding
 * loads each thumbnail through EffectAdapter.loadFromAsset and draws a black padded card behind
 * the selected tile. A tap reports the index to ClickData, moves selectedPosition and rebinds
 * every tile so the old highlight is cleared.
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
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.peldevo.AutoCutPaste.backgrounderaser.backgroundchanger.background.remover.I.ClickData;
import com.peldevo.AutoCutPaste.backgrounderaser.backgroundchanger.background.remover.R;

public class FrameAdapter extends RecyclerView.Adapter<FrameAdapter.ViewHolder> {
    Context context;
    ClickData data;
    String[] paths;
    /**
     * Index of the highlighted tile; it starts at 0, so the first frame is shown selected before
     * any tap.
     */
    int selectedPosition = 0;
    int spacingPx;

    public FrameAdapter(Activity context, String[] paths, ClickData clickData) {
        this.context = context;
        this.paths = paths;
        this.data = clickData;
        this.spacingPx = (int) (context.getResources().getDisplayMetrics().density * 3.0f);
    }

    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_frame, viewGroup, false));
    }

    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int i) {
        // Each bind decodes the asset at path paths[i] with a 200x200 target, on the calling
        // thread.
        viewHolder.img_d.setImageBitmap(EffectAdapter.loadFromAsset(context, new int[]{200, 200}, paths[i]));
        // The unselected look is restored first because holders are recycled; without this, a tile
        // reused from the selected slot would keep its black card and padding.
        viewHolder.card_.setCardBackgroundColor(Color.TRANSPARENT);
        viewHolder.card_.setContentPadding(0, 0, 0, 0);
        if (this.selectedPosition == i) {
            viewHolder.card_.setCardBackgroundColor(ContextCompat.getColor(context, R.color.black));
            viewHolder.card_.setContentPadding(5, 5, 5, 5);

        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                data.onItemClick(i);
                // The listener is told before selectedPosition changes, and notifyDataSetChanged
                // then redraws all tiles, which removes the highlight from the previously selected
                // one.
                selectedPosition = i;
                notifyDataSetChanged();
            }
        });
    }

    public int getItemCount() {
        return this.paths.length;
    }

    public void addData(String[] paths) {
        // selectedPosition is kept, so the same index stays highlighted in the new array; if the
        // new array is shorter, no tile shows it.
        this.paths = paths;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img_d;
        CardView card_;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            img_d = itemView.findViewById(R.id.img_d);
            card_ = itemView.findViewById(R.id.card_);

        }
    }
}
