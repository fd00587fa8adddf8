/*
 * Callbacks an onboarding product item uses to report taps to its host.
 */
package com.brimenex.savime.ui.onboardingproducts;

import android.app.Activity;

public interface OnboardingProductsInterface {
    void onClickItem(int id, int position);

    Activity getActivity();
}
