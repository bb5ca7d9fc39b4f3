/*
 * Stand-in for GPUImage, an OpenGL ES renderer that cannot draw here (see README).
 * It keeps the image and the filters it is given and applies no shader.
 */
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageContrastFilter extends GPUImageFilter {
    private float contrast;

    public void setContrast(float contrast) {
        this.contrast = contrast;
    }

    public float getContrast() {
        return contrast;
    }
}
