/*
 * Stand-in for GPUImage, an OpenGL ES renderer that cannot draw here (see README).
 * It keeps the image and the filters it is given and applies no shader.
 */
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;

public class GPUImage {
    private Bitmap image;

    public void setImage(Bitmap bitmap) {
        image = bitmap;
    }

    /** A copy of the image as it is shown: no shader runs here. */
    public Bitmap getBitmapWithFilterApplied() {
        return image.copy(Bitmap.Config.ARGB_8888, true);
    }
}
