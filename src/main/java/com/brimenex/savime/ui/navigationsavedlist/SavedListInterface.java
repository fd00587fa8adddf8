/*
 * Callbacks a saved-list card uses to report clicks and check positions.
 */
package com.brimenex.savime.ui.navigationsavedlist;

public interface SavedListInterface {

    void onClickSavedListCard(int position);

    int getSizeSavedListArray();
}
