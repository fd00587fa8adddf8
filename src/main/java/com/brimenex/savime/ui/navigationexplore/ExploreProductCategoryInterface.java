/*
 * Callbacks for the category list: row taps and the hosting activity.
 */
package com.brimenex.savime.ui.navigationexplore;

import android.app.Activity;

public interface ExploreProductCategoryInterface {

    void onClickProductCategoryItem(int pos, int categoryId, String categoryName);
    Activity getActivity();
}
