/*
 * Holds one page of model filter entries from a Gson-parsed response, together with its pagination
 * data.
 */
package com.brimenex.savime.model.filters;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class ModelFiltersPage {

    @Expose
    private PaginationFilters pagination;
    @Expose
    private List<ModelFilters> data = null;

    public PaginationFilters getPagination() {
        return pagination;
    }

    public void setPagination(PaginationFilters pagination) {
        this.pagination = pagination;
    }

    /**
     * When data is null a new empty list is returned and not kept, so additions to it are lost;
     * getPagination has no such fallback and may return null.
     */
    public List<ModelFilters> getData() {
        if (data == null) {
            return new ArrayList<>();
        }
        return data;
    }

    public void setData(List<ModelFilters> data) {
        this.data = data;
    }

}
