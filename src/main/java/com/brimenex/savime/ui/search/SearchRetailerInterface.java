/*
 * Supplies the search list adapters with the host Activity and a search tag.
 */
package com.brimenex.savime.ui.search;

import android.app.Activity;

public interface SearchRetailerInterface {
    Activity getActivity();
    String getSearchTag();
}
