/*
 * Holds one exposed integer flag for the followed filter, read back through a plain getter.
 */
package com.brimenex.savime.model.filtersapply;

import com.google.gson.annotations.Expose;

public class FilterResultFollowed {
    @Expose
    private int followed_is_selected;

    public int getFollowed_is_selected() {
        return followed_is_selected;
    }
}
