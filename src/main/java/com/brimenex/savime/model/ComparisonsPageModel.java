package com.brimenex.savime.model;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * A page of the comparisons this device has unlocked.
 */
public class ComparisonsPageModel {

    @Expose
    private List<ComparisonItemModel> data;

    public List<ComparisonItemModel> getData() {
        return data;
    }
}
