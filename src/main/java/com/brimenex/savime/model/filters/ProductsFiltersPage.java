/*
 * Holds one page of products matching the applied filters, parsed by Gson, with its pagination
 * data.
 */
package com.brimenex.savime.model.filters;

import com.google.gson.annotations.Expose;
import com.brimenex.savime.model.ProductModel;

import java.util.ArrayList;
import java.util.List;

public class ProductsFiltersPage {

    @Expose
    private PaginationFilters pagination;
    @Expose
    private List<ProductModel> data = null;

    public PaginationFilters getPagination() {
        return pagination;
    }

    public void setPagination(PaginationFilters pagination) {
        this.pagination = pagination;
    }

    /**
     * A missing product list yields a fresh empty list that is not stored, so callers can loop
     * without a null check, but additions are dropped.
     */
    public List<ProductModel> getData() {
        if (data == null) {
            return new ArrayList<>();
        }
        return data;
    }

    public void setData(List<ProductModel> data) {
        this.data = data;
    }

}
