package com.peldevo.AutoCutPaste.backgrounderaser.backgroundchanger.background.remover.Utils;

import android.graphics.Bitmap;

/**
 * Hands the framed snapshot from MainActivity to EditActivity.
 */
public class MData {
    public static Bitmap framedBitmap;
}
