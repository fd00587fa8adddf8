/*
 * Keeps the price range bounds as strings from JSON and turns each one into a float when it is
 * read, giving 0 when a value is unset or unreadable.
 */
package com.brimenex.savime.model.filtersapply;

import com.google.gson.annotations.Expose;
import com.brimenex.savime.helpers.LogHelper;

public class FilterResultPrices {

    @Expose
    private String price_from;
    @Expose
    private String price_to;

    public void setPrice_from(String price_from) {
        this.price_from = price_from;
    }

    public void setPrice_to(String price_to) {
        this.price_to = price_to;
    }

    public float getPriceFrom() {

        // Both Java null and the literal text "null", in any case, count as unset and return 0
        // without logging.
        if (price_from != null && !price_from.equalsIgnoreCase("null")) {
            float result = 0;
            // Text that will not parse, such as "abc" or "", is logged and yields 0. A result of 0
            // cannot tell an unset bound apart from a real zero.
            try {
                result = Float.parseFloat(price_from);
            } catch (Exception e) {
                LogHelper.e("FilterResultPrices", e.toString());
            }
            return result;
        }
        return 0;
    }


    public float getPriceTo() {

        // Follows the same rules as getPriceFrom. For example, "12.5" gives 12.5f, while "NULL" or
        // unparsable text gives 0.
        if (price_to != null && !price_to.equalsIgnoreCase("null")) {
            float result = 0;
            try {
                result = Float.parseFloat(price_to);
            } catch (Exception e) {
                LogHelper.e("FilterResultPrices", e.toString());
            }
            return result;
        }
        return 0;
    }
}
