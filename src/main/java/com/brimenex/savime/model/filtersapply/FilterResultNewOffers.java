/*
 * Holds one exposed integer flag for the new-offers filter, read back through a plain getter.
 */
package com.brimenex.savime.model.filtersapply;

import com.google.gson.annotations.Expose;

public class FilterResultNewOffers {
    @Expose
    private int new_offers_is_selected;

    public int getNew_offers_is_selected() {
        return new_offers_is_selected;
    }
}
