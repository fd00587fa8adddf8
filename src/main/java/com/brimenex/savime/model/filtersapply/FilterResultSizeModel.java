package com.brimenex.savime.model.filtersapply;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

/**
 * The chosen sizes of the current filters.
 */
public class FilterResultSizeModel {

    @Expose
    private List<FilterResultSizeItem> data;

    public FilterResultSizeModel() {
    }

    /**
     * Never null: callers read its size straight away.
     */
    public List<FilterResultSizeItem> getData() {
        if (data == null) return new ArrayList<>();
        return data;
    }
}
