/*
 * Gson-mapped counts of new and followed items with a count_since string; unlike most getters
 * here, getCount_since can return null.
 */
package com.brimenex.savime.model;

import com.google.gson.annotations.Expose;

public class CountNewItemsModel {

    @Expose
    private int count_new;

    @Expose
    private int count_followed;

    @Expose
    private String count_since;

    public int getCount_new() {
        return count_new;
    }

    public int getCount_followed() {
        return count_followed;
    }

    public String getCount_since() {
        return count_since;
    }

}
