/*
 * Callbacks for the subcategory list: row taps that carry the parent category id, and the hosting
 * activity.
 */
package com.brimenex.savime.ui.navigationexplore;

import android.app.Activity;

public interface ExploreProductSubCategoryInterface {

    void onClickProductSubCategoryItem(int pos, int productSubCategoryId, int isNewItem, int categoryId);
    Activity getActivity();
}
