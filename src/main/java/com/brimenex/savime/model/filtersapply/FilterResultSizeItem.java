/*
 * Describes one size option: the raw size value plus English and Arabic unit labels. The string
 * getters turn null into an empty string. getSizeFloat parses the size for numeric use, and
 * getSize_metric_byLanguage picks the label that matches the app-wide
 * AppSettings.curentLanguageIsAr flag.
 */
package com.brimenex.savime.model.filtersapply;

import com.google.gson.annotations.Expose;
import com.brimenex.savime.helpers.LogHelper;
import com.brimenex.savime.utils.AppSettings;

public class FilterResultSizeItem {

    @Expose
    private String size;

    public String getSize() {
        if (size == null) return "";
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    @Expose
    private String size_metric_en;

    public String getSize_metric_en() {
        if (size_metric_en == null) return "";
        return size_metric_en;
    }

    public void setSize_metric_en(String size_metric_en) {
        this.size_metric_en = size_metric_en;
    }

    @Expose
    private String size_metric_ar;

    public String getSize_metric_ar() {
        if (size_metric_ar == null) return "";
        return size_metric_ar;
    }

    public void setSize_metric_ar(String size_metric_ar) {
        this.size_metric_ar = size_metric_ar;
    }

    public float getSizeFloat() {

        // An unset size, or the text "null", returns 0 without logging.
        if (size == null || size.equalsIgnoreCase("null")) {
            return 0;
        }

        float result = 0;
        // A size that will not parse, such as "XL", is logged and returns 0. Letter sizes and a
        // size of zero therefore give the same float.
        try {
            result = Float.parseFloat(size);
        } catch (Exception e) {
            LogHelper.e("FilterResultPrices", e.toString());
        }
        return result;

    }

    public String getSize_metric_byLanguage() {
        // The static flag is read on every call, so the label follows a language switch without
        // rebuilding the item. A missing label comes back as "" and does not fall back to the
        // other language.
        if (AppSettings.curentLanguageIsAr) {
            return getSize_metric_ar();
        } else {
            return getSize_metric_en();
        }
    }
}
