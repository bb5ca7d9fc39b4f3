/*
 * Stand-in for GPUImage, an OpenGL ES renderer that cannot draw here (see README).
 * It keeps the image and the filters it is given and applies no shader.
 */
package jp.co.cyberagent.android.gpuimage.filter;

/** A filter that leaves the image as it is. */
public class GPUImageFilter {
}
