/*
 * Callbacks through which a brand row reports a tap back to its screen.
 */
package com.brimenex.savime.ui.filters.brand;

import android.app.Activity;

public interface BrandFilterInterface {
    void onSelectItem(int position, int id, boolean is_selected);
    void showPremiumSortingPrompt();
    Activity getActivity();
}
