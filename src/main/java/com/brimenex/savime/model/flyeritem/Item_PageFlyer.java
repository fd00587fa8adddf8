/*
 * Models one page of flyer results: pagination data, the list of Flyer items, a price range and a
 * best-values count. The getters replace missing data with defaults: a new empty pagination, a new
 * empty list, "0" for the range bounds and 0 for the counter. Callers can therefore read them
 * without null checks.
 */
package com.brimenex.savime.model.flyeritem;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.brimenex.savime.helpers.LogHelper;
import com.brimenex.savime.model.Flyer;

import java.util.ArrayList;
import java.util.List;

public class Item_PageFlyer {

    private static final String TAG = Item_PageFlyer.class.getName();


    @Expose
    private PaginationItemFlyer pagination;

    public PaginationItemFlyer getPagination() {
        if (pagination == null) return new PaginationItemFlyer();
        return pagination;
    }


    @SerializedName("items")
    @Expose
    private List<Flyer> items;

    public List<Flyer> getItems() {
        // The empty list is created fresh on each call and never stored, so adding to it does not
        // change this page.
        if (items == null) return new ArrayList<>();
        return items;
    }

    private String min_price_range_offer;

    public String getMin_price_range_offer() {
        // Both null and "" give "0", so the result is never empty. Any other text is passed on
        // unchecked.
        if (min_price_range_offer == null || min_price_range_offer.length() == 0) return "0";
        return min_price_range_offer;
    }

    public void setMin_price_range_offer(String min_price_range_offer) {
        this.min_price_range_offer = min_price_range_offer;
    }

    private String max_price_range_offer;

    public String getMax_price_range_offer() {
        if (max_price_range_offer == null || max_price_range_offer.length() == 0) return "0";
        return max_price_range_offer;
    }

    public void setMax_price_range_offer(String max_price_range_offer) {
        this.max_price_range_offer = max_price_range_offer;
    }


    /**
     * The counter is kept as a string but handed out as an int: the setter stores String.valueOf
     * and the getter parses it back.
     */
    @Expose
    private String bestvalues_counter;

    public int getBestvalues_counter() {
        int result = 0;
        // A null or non-numeric value such as "abc" makes parseInt throw; the error is logged and
        // 0 is returned. For example, "7" gives 7.
        try {
            result = Integer.parseInt(bestvalues_counter);
        } catch (Exception e) {
            LogHelper.e(TAG, e.toString());
            result = 0;
        }
        return result;
    }

    public void setBestvalues_counter(int bestvalues_counter) {
        // For example, setBestvalues_counter(12) stores "12", which getBestvalues_counter reads
        // back as 12.
        this.bestvalues_counter = String.valueOf(bestvalues_counter);

    }
}
