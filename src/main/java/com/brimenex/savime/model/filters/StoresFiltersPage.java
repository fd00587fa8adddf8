/*
 * Holds one page of retailers matching the filters, parsed by Gson, with the pagination data for
 * that page.
 */
package com.brimenex.savime.model.filters;

import com.google.gson.annotations.Expose;
import com.brimenex.savime.model.RetailerModel;

import java.util.ArrayList;
import java.util.List;

public class StoresFiltersPage {

    @Expose
    private PaginationFilters pagination;
    @Expose
    private List<RetailerModel> data = null;

    public PaginationFilters getPagination() {
        return pagination;
    }

    public void setPagination(PaginationFilters pagination) {
        this.pagination = pagination;
    }

    /**
     * A missing retailer list yields a new empty list that is not stored, so additions to it
     * vanish; pagination gets no default and may be null.
     */
    public List<RetailerModel> getData() {
        if (data == null) {
            return new ArrayList<>();
        }
        return data;
    }

    public void setData(List<RetailerModel> data) {
        this.data = data;
    }

}
