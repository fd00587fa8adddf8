/*
 * Gson-bound size entry with a size value, Arabic and English metric labels, a counter and a
 * selection flag, plus local display state for a check mark and a letter heading. getName builds
 * the shown label from the size and the metric chosen by the global AppSettings.curentLanguageIsAr
 * flag; every string getter turns null into an empty string.
 */
package com.brimenex.savime.model.filters;

import com.google.gson.annotations.Expose;
import com.brimenex.savime.utils.AppSettings;
import com.brimenex.savime.utils.Utilits;

public class SizeFilters {

    @Expose
    private int counter;
    @Expose
    private int is_size_selected;
    @Expose
    private String size;
    @Expose
    private String size_metric_ar;
    @Expose
    private String size_metric_en;

    /**
     * Not marked with Expose; these start as false, false and null and are changed only through
     * the setters.
     */
    private boolean showAlphabetTitle = false;
    private boolean isCheck = false;
    private String alphabetTitle;

    public String getSize() {
        if (size == null) {
            return "";
        }
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    /**
     * Capitalises through Utilits.makeFirstCharUpperCase on each read without changing the stored
     * value.
     */
    public String getSize_metric_en() {
        if (size_metric_en == null) {
            return "";
        }
        return Utilits.makeFirstCharUpperCase(size_metric_en);
    }

    public void setSize_metric_en(String size_metric_en) {
        this.size_metric_en = size_metric_en;
    }

    public String getSize_metric_ar() {
        if (size_metric_ar == null) {
            return "";
        }
        return size_metric_ar;
    }

    public void setSize_metric_ar(String size_metric_ar) {
        this.size_metric_ar = size_metric_ar;
    }

    public int getCounter() {
        return counter;
    }

    public void setCounter(int counter) {
        this.counter = counter;
    }

    public int getIs_size_selected() {
        return is_size_selected;
    }

    public void setIs_size_selected(int is_size_selected) {
        this.is_size_selected = is_size_selected;
    }

    /**
     * Only 1 means selected; any other value, including 0, gives false.
     */
    public boolean isSizeSelected() {
        return is_size_selected == 1;
    }

    /**
     * Reads the same field as showAlphabetTitle below; both return the identical value.
     */
    public boolean isShowAlphabetTitle() {
        return showAlphabetTitle;
    }

    public String getAlphabetTitle() {
        if (alphabetTitle == null) {
            return "";
        }
        return alphabetTitle;
    }

    public void setAlphabetTitle(String alphabetTitle) {
        this.alphabetTitle = alphabetTitle;
    }

    public boolean showAlphabetTitle() {
        return showAlphabetTitle;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setShowAlphabetTitle(boolean showAlphabetTitle) {
        this.showAlphabetTitle = showAlphabetTitle;
    }

    /**
     * Changes no state: it returns the Arabic metric when the global flag is true and the English
     * one otherwise, each empty when missing.
     */
    public String setSizeMetric_withLanguage() {
        if (AppSettings.curentLanguageIsAr) {
            return getSize_metric_ar();
        } else {
            return getSize_metric_en();
        }
    }

    /**
     * Joins size and metric with one space; size "42" with a null metric gives "42 " with a
     * trailing space, and both missing give a single space.
     */
    public String getName() {
        return String.format("%s %s", getSize(), setSizeMetric_withLanguage());
    }
}
