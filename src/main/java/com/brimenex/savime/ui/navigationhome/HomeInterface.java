/*
 * Callbacks through which the followed-store list reaches the screen hosting it.
 */
package com.brimenex.savime.ui.navigationhome;

import android.app.Activity;

public interface HomeInterface {
    void updateCountOfNewFollowedOffer();

    Activity getActivity();

    void onClickStoreItem(int pos, int id);

    void onClickAddEdit();

}
