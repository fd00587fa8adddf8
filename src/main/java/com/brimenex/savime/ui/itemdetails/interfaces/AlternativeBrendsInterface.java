/*
 * Contract between an alternative-brands list and its host: the list reports taps by position and
 * asks the host for the item count, the Activity, a string size value, the current flyer id and a
 * SameItems.
 */
package com.brimenex.savime.ui.itemdetails.interfaces;

import android.app.Activity;

import com.brimenex.savime.model.SameItems;

public interface AlternativeBrendsInterface {
    public void onClickAlternativeBrendsItem(int position);
    public int getSizeAlternativeBrendsItems();
    public Activity getActivity();
    public String getMaxAlternativeBrendsSize();
    public int getCurrentFlyerId();
    public SameItems getSameItem();
}
