/*
 * Carries a search result read from JSON: the search text, a list of RetailerModel matches and a
 * list of SearchSuggestionModel entries, each list with its own count field.
 */
package com.brimenex.savime.model;

import com.google.gson.annotations.Expose;

import java.util.List;

public class SearchModel {

    @Expose
    private String search_string;

    /**
     * The count fields are read as sent and are not computed from list sizes, so they can differ
     * from getRetailers().size().
     */
    @Expose
    private int retailers_count;

    @Expose
    private List<RetailerModel> retailers;

    @Expose
    private int suggestions_count;

    @Expose
    private List<SearchSuggestionModel> suggestions;


    public String getSearch_string() {
        return search_string;
    }

    public void setSearch_string(String search_string) {
        this.search_string = search_string;
    }

    public int getRetailers_count() {
        return retailers_count;
    }

    public void setRetailers_count(int retailers_count) {
        this.retailers_count = retailers_count;
    }

    /**
     * These list getters return null when the key was absent, so callers must check before
     * iterating.
     */
    public List<RetailerModel> getRetailers() {
        return retailers;
    }

    public void setRetailers(List<RetailerModel> retailers) {
        this.retailers = retailers;
    }

    public int getSuggestions_count() {
        return suggestions_count;
    }

    public void setSuggestions_count(int suggestions_count) {
        this.suggestions_count = suggestions_count;
    }

    public List<SearchSuggestionModel> getSuggestions() {
        return suggestions;
    }

    public void setSuggestions(List<SearchSuggestionModel> suggestions) {
        this.suggestions = suggestions;
    }

}
