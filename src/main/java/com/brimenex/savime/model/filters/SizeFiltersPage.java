/*
 * Holds one page of size filter entries from a Gson-parsed response, together with its pagination
 * data.
 */
package com.brimenex.savime.model.filters;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class SizeFiltersPage {

    @Expose
    private PaginationFilters pagination;
    @Expose
    private List<SizeFilters> data = null;

    public PaginationFilters getPagination() {
        return pagination;
    }

    public void setPagination(PaginationFilters pagination) {
        this.pagination = pagination;
    }

    /**
     * A missing list gives a new unstored empty list, so additions to it are lost; pagination has
     * no default and may be null.
     */
    public List<SizeFilters> getData() {
        if (data == null) {
            return new ArrayList<>();
        }
        return data;
    }

    public void setData(List<SizeFilters> data) {
        this.data = data;
    }

}
