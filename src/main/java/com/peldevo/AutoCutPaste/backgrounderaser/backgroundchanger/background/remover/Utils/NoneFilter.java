package com.peldevo.AutoCutPaste.backgrounderaser.backgroundchanger.background.remover.Utils;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * The "no effect" filter: it leaves the image as it is.
 */
public class NoneFilter extends GPUImageFilter {
}
