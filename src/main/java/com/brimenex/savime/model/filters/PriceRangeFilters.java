/*
 * Price bounds that Gson reads from snake_case keys through SerializedName: the full range on
 * offer and the range the user has chosen. There are only getters, so values come only from
 * parsing, and a key missing from the JSON leaves its float at 0.
 */
package com.brimenex.savime.model.filters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PriceRangeFilters {

    @Expose
    @SerializedName("price_from")
    private float priceFrom;
    @Expose
    @SerializedName("price_to")
    private float priceTo;
    @Expose
    @SerializedName("selected_price_from")
    private float selectedPriceFrom;
    @Expose
    @SerializedName("selected_price_to")
    private float selectedPriceTo;

    public float getPriceFrom() {
        return priceFrom;
    }


    public float getPriceTo() {
        return priceTo;
    }

    public float getSelectedPriceFrom() {
        return selectedPriceFrom;
    }

    public float getSelectedPriceTo() {
        return selectedPriceTo;
    }
}
