package com.brimenex.savime.model;

import com.google.gson.annotations.Expose;

/**
 * A search suggestion: a text and the product category it belongs to.
 */
public class SearchSuggestionModel {

    @Expose
    private String name;
    @Expose
    private int category_id;
    @Expose
    private String category_name;
    @Expose
    private String category_name_ar;

    public String getName() {
        return name;
    }

    public int getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getCategory_name_ar() {
        return category_name_ar;
    }
}
