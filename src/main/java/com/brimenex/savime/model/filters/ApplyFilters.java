/*
 * Gson-bound response holding the names of the active filters, the current filter result and the
 * number of matching offers. The list and current-result getters turn a missing value into a new
 * empty object, so callers need no null checks.
 */
package com.brimenex.savime.model.filters;

import com.google.gson.annotations.Expose;
import com.brimenex.savime.model.filtersapply.FilterResultCurrent;

import java.util.ArrayList;
import java.util.List;

public class ApplyFilters {

    @Expose
    private List<String> active_filters = null;
    @Expose
    private FilterResultCurrent current;
    @Expose
    private int result_offers_count;

    /**
     * While the field is null, each call returns a fresh empty list that is not stored, so items
     * added to it are lost.
     */
    public List<String> getActive_filters() {
        if (active_filters == null) {
            return new ArrayList<>();
        }
        return active_filters;
    }

    public void setActive_filters(List<String> active_filters) {
        this.active_filters = active_filters;
    }

    /**
     * A missing current result gives a new default FilterResultCurrent on every call, never the
     * same instance twice.
     */
    public FilterResultCurrent getCurrent() {
        if (current == null) {
            return new FilterResultCurrent();
        }
        return current;
    }

    public void setCurrent(FilterResultCurrent current) {
        this.current = current;
    }

    /**
     * Stays 0 when the JSON has no such key, since an int field keeps its default.
     */
    public int getResult_offers_count() {
        return result_offers_count;
    }

    public void setResult_offers_count(int result_offers_count) {
        this.result_offers_count = result_offers_count;
    }
}
