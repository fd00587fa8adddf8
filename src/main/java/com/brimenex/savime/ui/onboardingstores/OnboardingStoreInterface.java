/*
 * Callbacks the store adapter uses to report taps and reach the hosting activity.
 */
package com.brimenex.savime.ui.onboardingstores;

import android.app.Activity;

public interface OnboardingStoreInterface {

    void onClickItem(int catId, int section_number);
    Activity getActivity();
}
