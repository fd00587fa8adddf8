/*
 * Callback for subcategory-row taps, which also carries the parent category id, plus the activity
 * that hosts the lists.
 */
package com.brimenex.savime.ui.filters.products;

import android.app.Activity;

public interface ProductSubCategoryFilterInterface {
    void onClickProductSubCategoryItem(int productSubCategoryAdapterPosition,int productSubCategoryId,int productCategoryId,int follow);
    Activity getActivity();
}
