/*
 * Declares what a host must supply so shared code can reach its Activity and Realm instance, read
 * a source string and item count, and forward per-position flyer actions such as follow, unlock,
 * share, save and delete.
 */
package com.brimenex.savime.ui.base;

import android.app.Activity;
import android.widget.ImageView;

import io.realm.Realm;

public interface OffersFlyersInterface {
    Activity getActivity();
    Realm getRealm();
    String getSource();
    int getSizeItems();
    void openFlyerImage(int position, ImageView iv);
    void clickFollowUnFollow(boolean follow, int storeId, int position, String view);
    void clickUnlockCompare(int flyerId, int position, String view);
    boolean needShowAdInEnd();
    boolean needShowProgressBarInEnd();
    void shareFlyer(int position, ImageView iv, ImageView logo);
    void saveFlyer(int position, ImageView iv);
    void deleteSavedFlyer(int position, boolean deleteFromServer);
}
