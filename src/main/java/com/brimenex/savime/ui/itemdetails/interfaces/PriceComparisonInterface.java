/*
 * Contract for a price-comparison list host: it receives taps by position and supplies the item
 * count, the Activity and the current flyer id.
 */
package com.brimenex.savime.ui.itemdetails.interfaces;

import android.app.Activity;

public interface PriceComparisonInterface {
    public void onClickPriceComparisonItem(int position);
    public int getSizePriceComparisonItems();
    public Activity getActivity();
    public int getCurrentFlyerId();
}
