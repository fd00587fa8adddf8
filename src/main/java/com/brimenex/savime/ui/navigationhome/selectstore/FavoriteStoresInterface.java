/*
 * Callbacks the adapter uses to report store taps and obtain an activity for image loading.
 */
package com.brimenex.savime.ui.navigationhome.selectstore;

import android.app.Activity;

public interface FavoriteStoresInterface {
	void onClickStoreItem(int adapterPosition, int idItem, int isFollowing);
	Activity getActivity();
}
