package com.brimenex.savime.model.filtersapply;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

/**
 * The chosen stores, products, brands or models of the current filters.
 */
public class StoresProductsBrandsModels {

    @Expose
    private List<StoresProductsBrandsModelsItem> data;

    public StoresProductsBrandsModels() {
    }

    /**
     * Never null: callers read its size straight away.
     */
    public List<StoresProductsBrandsModelsItem> getData() {
        if (data == null) return new ArrayList<>();
        return data;
    }
}
