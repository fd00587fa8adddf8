package com.brimenex.savime.ui.views;

import android.content.Context;
import android.widget.Scroller;

/**
 * A Scroller that always takes the same time to settle a page, however far it goes. The pagers
 * put it in place of ViewPager's own scroller when they turn pages themselves.
 */
public class FixedSpeedScroller extends Scroller {

    private static final int DURATION = 400;

    public FixedSpeedScroller(Context context) {
        super(context);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, DURATION);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, DURATION);
    }
}
