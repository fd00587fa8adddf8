/*
 * Contract for a best-value list host: it receives taps by position and supplies the item count,
 * the Activity, a string length value and the current flyer id.
 */
package com.brimenex.savime.ui.itemdetails.interfaces;

import android.app.Activity;

public interface BestValueInterface {
    public void onClickBestValueItem(int position);
    public int getSizeBestValueItems();
    public Activity getActivity();
    public String getMaxLengthBestValueSize();
    public int getCurrentFlyerId();
}
