package com.brimenex.savime.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of a store's flyer pages; total counts the pages of all pages.
 */
public class PageFlyer {

    @Expose
    private int current_page;
    @Expose
    private int last_page;
    @Expose
    private int total;
    @Expose
    @SerializedName("data")
    private List<Flyer> arrayFlyers;

    public int getCurrent_page() {
        return current_page;
    }

    public int getLast_page() {
        return last_page;
    }

    public int getTotal() {
        return total;
    }

    /**
     * Never null, as in Item_PageFlyer.
     */
    public List<Flyer> getArrayFlyers() {
        if (arrayFlyers == null) return new ArrayList<>();
        return arrayFlyers;
    }
}
