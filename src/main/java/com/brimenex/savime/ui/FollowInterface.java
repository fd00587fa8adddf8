/*
 * Declares callbacks that take category, sub-category list and item ids, plus accessors for a
 * source string and a RelativeLayout; the behaviour is left to each implementing class.
 */
package com.brimenex.savime.ui;

import android.widget.RelativeLayout;

import java.util.List;

public interface FollowInterface {
    void unFollowSubCategoryItem(boolean flag, int categoryId, int subCategoryListId, int subCategoryItemId);

    void comparisonUnLockedSusses(int categoryId, int subCategoryListId);

    void updateItemsFollowUnFollowUnlock(List<Integer> subCategoryIds, String subCategoryListName);

    String getSource();

    RelativeLayout getPromptContainer();
}
