/*
 * Holds the sources filter type as a string and reports "both" when the JSON left it out.
 */
package com.brimenex.savime.model.filtersapply;

import com.google.gson.annotations.Expose;

public class FilterResultSources {

    @Expose
    private String type;

    public String getType() {
        if (type == null) return "both";
        return type;
    }

    /**
     * Passing null here makes getType fall back to "both" again.
     */
    public void setType(String type) {
        this.type = type;
    }
}
