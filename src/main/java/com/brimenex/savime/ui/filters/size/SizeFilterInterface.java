/*
 * Callbacks that rows use for the premium prompt, tick changes and the host activity.
 */
package com.brimenex.savime.ui.filters.size;

import android.app.Activity;

public interface SizeFilterInterface {
    void showPremiumSortingPrompt();
    void onSelectItem(int position, String name, boolean isChecked);
    Activity getActivity();
}
