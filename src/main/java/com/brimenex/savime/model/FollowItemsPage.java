package com.brimenex.savime.model;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of the followed offers shown on Home.
 */
public class FollowItemsPage {

    @Expose
    private int current_page;
    @Expose
    private int last_page;
    @Expose
    private List<Flyer> items;

    public int getCurrent_page() {
        return current_page;
    }

    public int getLast_page() {
        return last_page;
    }

    /**
     * Never null, as in Item_PageFlyer.
     */
    public List<Flyer> getItems() {
        if (items == null) return new ArrayList<>();
        return items;
    }
}
