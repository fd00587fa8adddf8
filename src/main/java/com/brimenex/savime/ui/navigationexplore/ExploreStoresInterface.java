/*
 * Callbacks for the store list: card taps and the hosting activity.
 */
package com.brimenex.savime.ui.navigationexplore;

import android.app.Activity;

public interface ExploreStoresInterface {

    void onClickStoreItem(int pos, int retailerId, int isNewItem);
    Activity getActivity();
}
