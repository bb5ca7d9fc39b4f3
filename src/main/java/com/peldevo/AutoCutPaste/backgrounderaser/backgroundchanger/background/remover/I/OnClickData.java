package com.peldevo.AutoCutPaste.backgrounderaser.backgroundchanger.background.remover.I;

/**
 * Callback that receives the path string of a clicked item.
 */
public interface OnClickData {
    void onItemClick(String path);
}
