/*
 * Callbacks that a category row uses to report a toggle and to reach its host Activity.
 */
package com.brimenex.savime.ui.homesettings;

import android.app.Activity;

public interface FollowedCategoryInterface {
    void onClickFollowedCategoryItem(int pos, int itemID, boolean isOpen);
    Activity getActivity();
}
