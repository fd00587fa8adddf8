/*
 * Contract for an alternative-products list host: it receives taps by position and supplies the
 * item count, the Activity and the current flyer id.
 */
package com.brimenex.savime.ui.itemdetails.interfaces;

import android.app.Activity;

public interface AlternativeProductInterface {
    public void onClickAlternativeProductItem(int position);
    public int getSizeAlternativeProductItems();
    public Activity getActivity();
    public int getCurrentFlyerId();
}
