/*
 * Callbacks through which the flyer pager adapter reads the pager position and activity and
 * reports taps, loads and end-page actions.
 */
package com.brimenex.savime.ui.onestore.swipeflyers;

import android.app.Activity;

import com.brimenex.savime.model.Flyer;

public interface SwipeFlyersInterface {
    void showNote();
    void loadPage();
    void openDetailItem(Flyer flyer);
    void onPhotoTap();
    int getOnlineItemsCount();
    void onClickSeeOnLineOffers();
    int getPosition();
    Activity getActivity();
}
