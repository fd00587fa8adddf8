/*
 * Lets a filter screen supply its toolbar container and handle Apply presses for the base
 * activity.
 */
package com.brimenex.savime.ui.filters.base;

import android.widget.RelativeLayout;

public interface FilterInterface {
    RelativeLayout getToolbar();

    void onClickApplyBtn();
}
