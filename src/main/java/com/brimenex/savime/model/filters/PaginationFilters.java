/*
 * Gson fills these paging values from a reply's pagination object. The getters expose them under
 * camelCase names, and a missing number reads as 0.
 */
package com.brimenex.savime.model.filters;

import com.google.gson.annotations.Expose;

/**
 * Paging of a filter list; search_string echoes the search the page answers.
 */
public class PaginationFilters {

    @Expose
    private int current_page;
    @Expose
    private int number_of_pages;
    @Expose
    private int total;
    @Expose
    private String search_string;

    public PaginationFilters() {
    }

    public int getCurrentPage() {
        return current_page;
    }

    /**
     * BrandFilterActivity stops requesting pages once its next page number exceeds this.
     */
    public int getNumberOfPages() {
        return number_of_pages;
    }

    public int getTotal() {
        return total;
    }

    /**
     * Compared, ignoring case, with the latest search text to drop late replies.
     */
    public String getSearchString() {
        return search_string;
    }
}
