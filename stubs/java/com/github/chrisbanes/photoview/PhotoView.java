// Stand-in for PhotoView (com.github.chrisbanes.photoview) PhotoView, written for this project's
// callers.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ImageView;

/**
 * An ImageView that reports taps on its image as fractions of the image. Zooming is not rebuilt:
 * the image is drawn as a plain ImageView draws it.
 *
 * <p>A tap is a touch that goes down and up without moving past the touch slop; it is routed
 * through {@link #performClick()}. A performClick() with no touch before it (as from
 * accessibility or a test) counts as a tap on the image's centre. Taps that land outside the
 * displayed image are not reported.
 */
public class PhotoView extends ImageView {

    private OnPhotoTapListener onPhotoTapListener;

    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean tapCandidate;
    private boolean hasPendingTap;
    private float pendingTapX;
    private float pendingTapY;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        onPhotoTapListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                tapCandidate = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getX() - downX) > touchSlop || Math.abs(event.getY() - downY) > touchSlop) {
                    tapCandidate = false;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (tapCandidate) {
                    tapCandidate = false;
                    hasPendingTap = true;
                    pendingTapX = event.getX();
                    pendingTapY = event.getY();
                    performClick();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_POINTER_DOWN:
                tapCandidate = false;
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();

        RectF image = displayedImageRect();
        float x;
        float y;
        if (hasPendingTap) {
            x = pendingTapX;
            y = pendingTapY;
            hasPendingTap = false;
        } else {
            x = image == null ? getWidth() / 2f : image.centerX();
            y = image == null ? getHeight() / 2f : image.centerY();
        }

        OnPhotoTapListener listener = onPhotoTapListener;
        if (listener == null) {
            return handled;
        }
        float fractionX;
        float fractionY;
        if (image != null) {
            if (!image.contains(x, y)) {
                return handled;
            }
            fractionX = (x - image.left) / image.width();
            fractionY = (y - image.top) / image.height();
        } else {
            fractionX = getWidth() > 0 ? x / getWidth() : 0.5f;
            fractionY = getHeight() > 0 ? y / getHeight() : 0.5f;
        }
        listener.onPhotoTap(this, fractionX, fractionY);
        return true;
    }

    /**
     * Where the drawable is drawn, in view coordinates, or null when there is no drawable with a
     * size or the view has not been laid out.
     */
    private RectF displayedImageRect() {
        Drawable drawable = getDrawable();
        if (drawable == null || getWidth() <= 0 || getHeight() <= 0) {
            return null;
        }
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        if (width <= 0 || height <= 0) {
            return null;
        }
        RectF rect = new RectF(0, 0, width, height);
        Matrix matrix = getImageMatrix();
        if (matrix != null) {
            matrix.mapRect(rect);
        }
        rect.offset(getPaddingLeft(), getPaddingTop());
        if (rect.width() <= 0 || rect.height() <= 0) {
            return null;
        }
        return rect;
    }
}
