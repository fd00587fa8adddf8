// Stand-in for PhotoView (com.github.chrisbanes.photoview) PhotoViewAttacher, written for this
// project's callers.
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

/**
 * Zoom handling for an ImageView. Zooming is not rebuilt in this stand-in, so attaching changes
 * nothing about how the image is shown, and {@link #update()} only redraws the view so it picks
 * up a newly set drawable.
 */
public class PhotoViewAttacher {

    private final ImageView imageView;

    public PhotoViewAttacher(ImageView imageView) {
        if (imageView == null) {
            throw new IllegalArgumentException("imageView must not be null");
        }
        this.imageView = imageView;
    }

    /** Call after the view's drawable changed. */
    public void update() {
        imageView.requestLayout();
        imageView.invalidate();
    }
}
