/*
 * Callback for the unlocked comparisons list: handles remove taps and supplies the host activity.
 */
package com.brimenex.savime.ui.homesettings;

import android.app.Activity;

public interface UnlockedComparisonsInterface {
    void onClickRemoveComparisonItem(int position, int id, String titleItem);

    public Activity getActivity();
}
