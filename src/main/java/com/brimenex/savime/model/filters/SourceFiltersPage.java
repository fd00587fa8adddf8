/*
 * Wraps one Gson-parsed SourceFilters object under the counters key, with no pagination;
 * getCounters returns null when the key is missing.
 */
package com.brimenex.savime.model.filters;

import com.google.gson.annotations.Expose;

public class SourceFiltersPage {

    @Expose
    private SourceFilters counters;

    public SourceFilters getCounters() {
        return counters;
    }

    public void setCounters(SourceFilters counters) {
        this.counters = counters;
    }

}
