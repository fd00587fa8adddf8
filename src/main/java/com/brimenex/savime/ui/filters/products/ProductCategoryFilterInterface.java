/*
 * Callback for category-row taps, plus the activity used to build the nested child lists.
 */
package com.brimenex.savime.ui.filters.products;

import android.app.Activity;

public interface ProductCategoryFilterInterface {
    void onClickProductCategoryItem(int productCategoryAdapterPosition,int productCategoryId,int follow);
    Activity getActivity();
}
