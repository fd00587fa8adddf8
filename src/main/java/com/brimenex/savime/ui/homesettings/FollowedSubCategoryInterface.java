/*
 * Callback for the followed sub-category list: handles unfollow taps and supplies the host
 * activity.
 */
package com.brimenex.savime.ui.homesettings;

import android.app.Activity;

public interface FollowedSubCategoryInterface {
    void onClickUnFollowSubCategoryItem(int position, int subCategoryId, int categoryItemId, String titleItem);

    public Activity getActivity();
}
