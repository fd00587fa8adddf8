/*
 * Reads pagination that may arrive in either of two JSON shapes. One shape has total, per_page and
 * last_page along with from and to markers; the other has total_items, items_per_page and
 * number_of_pages. Each getter uses the first shape when both from and to are non-null and the
 * second otherwise, while current_page is shared by both.
 */
package com.brimenex.savime.model.flyeritem;

import com.google.gson.annotations.Expose;

public class PaginationItemFlyer {

    @Expose
    private int total;
    @Expose
    private int per_page;
    @Expose
    private int current_page;
    @Expose
    private int last_page;
    /**
     * These two fields are only checked for null and never read as values; together they mark the
     * first shape.
     */
    @Expose
    private String from;
    @Expose
    private String to;


    @Expose
    private int number_of_pages;


    public int getNumber_of_pages() {
        // For example, from "1", to "20" and last_page 4 give 4. With from null the getter returns
        // number_of_pages, which is 0 if that key was absent as well.
        if (from != null && to != null) {
            return last_page;
        }
        return number_of_pages;
    }


    public int getCurrent_page() {
        return current_page;
    }


    public int getTotal_items() {
        if (from != null && to != null) {
            return total;
        }
        return total_items;
    }


    @Expose
    private int total_items;

    public int getItems_per_page() {
        if (from != null && to != null) {
            return per_page;
        }
        return items_per_page;
    }


    @Expose
    private int items_per_page;
}
