package com.peldevo.AutoCutPaste.backgrounderaser.backgroundchanger.background.remover.I;

/**
 * Position callback; TColor reports swatch taps through this interface.
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}
