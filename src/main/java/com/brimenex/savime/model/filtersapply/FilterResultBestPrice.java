/*
 * Holds one exposed integer flag for the best-price filter, read back through a plain getter that
 * has no null fallback.
 */
package com.brimenex.savime.model.filtersapply;

import com.google.gson.annotations.Expose;

public class FilterResultBestPrice {
    @Expose
    private int bestprice_is_selected;

    public int getBestprice_is_selected() {
        return bestprice_is_selected;
    }
}
