/*
 * Lets store rows report taps and supply the activity used to load images.
 */
package com.brimenex.savime.ui.filters.stores;

import android.app.Activity;

public interface StoresFilterInterface {

    void onClickStoreItem(int position, int store_id, int isCheck);

    Activity getActivity();
}
