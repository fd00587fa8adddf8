/*
 * Gson-mapped record reused at several nesting levels: the same type holds headings with en and ar
 * text, a product subcategory, and items with names, size metrics, a Flyer list and an update
 * time. Every getter for an object, string or list returns a new empty BestValueModel, an empty
 * string or a new empty ArrayList instead of null. Callers can therefore chain calls such as
 * getHeadings().getEn() without null checks.
 */
package com.brimenex.savime.model;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class BestValueModel {

    @Expose
    private BestValueModel headings;

    @Expose
    private String en;

    @Expose
    private String ar;

    @Expose
    private BestValueModel product_subcategory;

    @Expose
    private int id;

    @Expose
    private String name_en;

    @Expose
    private String name_ar;

    @Expose
    private String size_metric_en;

    @Expose
    private String size_metric_ar;

    @Expose
    private List<Flyer> items;

    @Expose
    private String updated_at;

    public BestValueModel getHeadings() {
        // A fresh instance is made on each call while the field is null, so setting values on it
        // does not change this object.
        if(headings == null) return new BestValueModel();
        return headings;
    }

    public void setHeadings(BestValueModel headings) {
        this.headings = headings;
    }

    public String getEn() {
        if(en == null) return "";
        return en;
    }

    public void setEn(String en) {
        this.en = en;
    }

    public String getAr() {
        if(ar == null) return "";
        return ar;
    }

    public void setAr(String ar) {
        this.ar = ar;
    }

    public BestValueModel getProduct_subcategory() {
        if(product_subcategory == null) return new BestValueModel();
        return product_subcategory;
    }

    public void setProduct_subcategory(BestValueModel product_subcategory) {
        this.product_subcategory = product_subcategory;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName_en() {
        if(name_en == null) return "";
        return name_en;
    }

    public void setName_en(String name_en) {
        this.name_en = name_en;
    }

    public String getName_ar() {
        if(name_ar == null) return "";
        return name_ar;
    }

    public void setName_ar(String name_ar) {
        this.name_ar = name_ar;
    }

    public String getSize_metric_en() {
        if(size_metric_en == null) return "";
        return size_metric_en;
    }

    public void setSize_metric_en(String size_metric_en) {
        this.size_metric_en = size_metric_en;
    }

    public String getSize_metric_ar() {
        if(size_metric_ar == null) return "";
        return size_metric_ar;
    }

    public void setSize_metric_ar(String size_metric_ar) {
        this.size_metric_ar = size_metric_ar;
    }

    public List<Flyer> getItems() {
        // The empty list is new on each call and not stored, so adding to it leaves items
        // unchanged; use setItems to keep a list.
        if(items == null) return new ArrayList<>();
        return items;
    }

    public void setItems(List<Flyer> items) {
        this.items = items;
    }

    public String getUpdated_at() {
        if(updated_at == null) return  "";
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

}
