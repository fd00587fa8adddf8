/*
 * Gson-mapped group of followed products under one subcategory, holding its id, English and Arabic
 * names and a FollowProductItem list, plus a local open flag. Null names read as empty strings and
 * a null list as a new empty list. getSubcategory_withLanguage picks the name by
 * AppSettings.curentLanguageIsAr.
 */
package com.brimenex.savime.model;

import com.google.gson.annotations.Expose;
import com.brimenex.savime.utils.AppSettings;

import java.util.ArrayList;
import java.util.List;

public class FollowProductCategory {

    @Expose
    private int subcategory_id;

    @Expose
    private String subcategory_en;

    @Expose
    private String subcategory_ar;

    @Expose
    private List<FollowProductItem> items;

    private boolean open = true;

    public int getSubcategory_id() {
        return subcategory_id;
    }

    public void setSubcategory_id(int subcategory_id) {
        this.subcategory_id = subcategory_id;
    }

    public String getSubcategory_en() {
        if(subcategory_en == null) return "";
        return subcategory_en;
    }

    public void setSubcategory_en(String subcategory_en) {
        this.subcategory_en = subcategory_en;
    }

    public String getSubcategory_ar() {
        if(subcategory_ar == null) return "";
        return subcategory_ar;
    }

    public void setSubcategory_ar(String subcategory_ar) {
        this.subcategory_ar = subcategory_ar;
    }

    public List<FollowProductItem> getItems() {
        // The empty list is not stored, so items added to it are lost; use setItems to keep them.
        if(items == null) return new ArrayList<>();
        return items;
    }

    public void setItems(List<FollowProductItem> items) {
        this.items = items;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public String getSubcategory_withLanguage() {
        if(AppSettings.curentLanguageIsAr){
            return getSubcategory_ar();
        }else{
            return getSubcategory_en();
        }
    }
}
