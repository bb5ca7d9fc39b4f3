package com.peldevo.AutoCutPaste.backgrounderaser.backgroundchanger.background.remover.I;

/**
 * Callback that receives the position of a clicked list item.
 */
public interface ClickData {
    void onItemClick(int position);
}
