package com.brimenex.savime.model;

import com.brimenex.savime.model.filters.PaginationFilters;
import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * A page of the products this device follows; pagination.total counts them all.
 */
public class FollowsProductsPage {

    @Expose
    private PaginationFilters pagination;
    @Expose
    private List<FollowProductCategory> data;

    public PaginationFilters getPagination() {
        return pagination;
    }

    public List<FollowProductCategory> getData() {
        return data;
    }
}
