// Stand-in for PhotoView (com.github.chrisbanes.photoview) OnPhotoTapListener, written for this
// project's callers.
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

/**
 * Told about a tap on the displayed image.
 */
public interface OnPhotoTapListener {

    /**
     * @param view the tapped view
     * @param x    tap position as a fraction (0..1) of the displayed image's width
     * @param y    tap position as a fraction (0..1) of the displayed image's height
     */
    void onPhotoTap(ImageView view, float x, float y);
}
