/*
 * Gives the adapter's rows access to their host's activity, Realm instance, source label and
 * spinner flag.
 */
package com.brimenex.savime.ui.onestore.alternative;

import android.app.Activity;

import io.realm.Realm;

public interface AlternativeInterface {
    void onClickItem(int itemPosition, int lastPosition);

    boolean needShowProgresBarInEnd();
    Realm getmRealm();

    Activity getActivity();

    String getSource();
}
