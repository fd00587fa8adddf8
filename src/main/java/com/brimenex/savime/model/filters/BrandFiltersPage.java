/*
 * Holds one page of brand filter entries from a Gson-parsed response, together with its pagination
 * data.
 */
package com.brimenex.savime.model.filters;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class BrandFiltersPage {

    @Expose
    private PaginationFilters pagination;
    @Expose
    private List<BrandFilters> data = null;

    public PaginationFilters getPagination() {
        return pagination;
    }

    public void setPagination(PaginationFilters pagination) {
        this.pagination = pagination;
    }

    /**
     * A missing list gives a new empty list that is not stored, so items added to it are dropped;
     * pagination gets no such default and may be null.
     */
    public List<BrandFilters> getData() {
        if (data == null) {
            return new ArrayList<>();
        }
        return data;
    }

    public void setData(List<BrandFilters> data) {
        this.data = data;
    }

}
