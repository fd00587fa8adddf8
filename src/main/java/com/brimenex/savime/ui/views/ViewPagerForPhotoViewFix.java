package com.brimenex.savime.ui.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.brimenex.savime.helpers.LogHelper;

/**
 * A ViewPager for pages of zoomable photos. A pinch on a photo can hand the pager a pointer it
 * has not seen, and ViewPager then throws IllegalArgumentException ("pointerIndex out of range");
 * this pager drops such an event instead of crashing.
 */
public class ViewPagerForPhotoViewFix extends ViewPager {
    private static final String TAG = ViewPagerForPhotoViewFix.class.getName();

    public ViewPagerForPhotoViewFix(Context context) {
        super(context);
    }

    public ViewPagerForPhotoViewFix(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            LogHelper.e(TAG, e.toString());
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            LogHelper.e(TAG, e.toString());
            return false;
        }
    }
}
