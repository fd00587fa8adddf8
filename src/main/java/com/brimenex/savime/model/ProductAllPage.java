/*
 * One page of products with its pagination data, as parsed by Gson. Both getters return a new
 * empty list or PaginationFilters on each call when that part is missing, so an empty reply reads
 * as zero products with default pagination.
 */
package com.brimenex.savime.model;

import com.google.gson.annotations.Expose;
import com.brimenex.savime.model.filters.PaginationFilters;

import java.util.ArrayList;
import java.util.List;

public class ProductAllPage {
    
    @Expose
    private List<ProductModel> data;
    @Expose
    private PaginationFilters pagination;
    
    public ProductAllPage() {
    }
    
    public PaginationFilters getPagination() {
        if (pagination == null) {
            return new PaginationFilters();
        }
        return pagination;
    }
    
    public List<ProductModel> getData() {
        if (data == null) {
            return new ArrayList<>();
        }
        return data;
    }
}
