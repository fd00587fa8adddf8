package com.brimenex.savime.model.filters;

import com.google.gson.annotations.Expose;

/**
 * The selected source filter: "both", "online" or "offline".
 */
public class SourceFilters {

    @Expose
    private String selected_type;

    public String getSelected_type() {
        return selected_type;
    }
}
