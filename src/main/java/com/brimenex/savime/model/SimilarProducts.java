/*
 * Holds product comparison data from JSON: brand, model, subcategory and size text in Arabic and
 * English, lowest and highest priced Flyer items, similar Flyer items, size variants, nested
 * options and tabs, and pagination data. Every getter of a reference field swaps null for an empty
 * string, empty list or new empty object, so chained calls do not hit a null field on this object.
 * The *_withLanguage methods pick Arabic or English by AppSettings.curentLanguageIsAr and, unlike
 * those in SameItems, do not trim.
 */
package com.brimenex.savime.model;

import com.google.gson.annotations.Expose;
import com.brimenex.savime.model.flyeritem.PaginationItemFlyer;
import com.brimenex.savime.utils.AppSettings;

import java.util.ArrayList;
import java.util.List;

public class SimilarProducts {

    @Expose
    private String model;

    @Expose
    private String model_ar;

    @Expose
    private String brand;

    @Expose
    private String brand_ar;

    @Expose
    private String subcategory;

    @Expose
    private String subcategory_ar;

    @Expose
    private SimilarProducts options;

    /**
     * The id is a String here, and getId returns an empty string when it is null.
     */
    @Expose
    private String id;

    @Expose
    private boolean include_model;

    @Expose
    private Flyer lowest_price_item;


    @Expose
    private Flyer highest_price_item;

    @Expose
    private List<Flyer> similar_items;

    /**
     * sizes holds further SimilarProducts, each read through the same null-substituting getters. A
     * null list gives a new empty ArrayList that is not stored.
     */
    @Expose
    private List<SimilarProducts> sizes;

    @Expose
    private SimilarProducts tabs;

    @Expose
    private String size_metric;

    @Expose
    private String size_metric_ar;


    @Expose
    private String size;


    @Expose
    private PaginationItemFlyer pagination;


    public String getId() {

        if (id == null) {
            return "";
        }

        return id;
    }

    public String getModel() {

        if (model == null) {
            return "";
        }

        return model;
    }

    /**
     * Unlike SameItems.getModel, neither model getter here filters out a literal "0"; only null
     * becomes empty.
     */
    public String getModel_ar() {

        if (model_ar == null) {
            return "";
        }

        return model_ar;
    }

    public String getBrand() {
        if (brand == null) {
            return "";
        }
        return brand;
    }

    public String getBrand_ar() {
        if (brand_ar == null) {
            return "";
        }
        return brand_ar;
    }


    public String getSubcategory() {
        if (subcategory == null) {
            return "";
        }
        return subcategory;
    }

    public String getSubcategory_ar() {
        if (subcategory_ar == null) {
            return "";
        }
        return subcategory_ar;
    }

    public boolean isInclude_model() {
        return include_model;
    }

    public String getBrand_withLanguage() {
        if (AppSettings.curentLanguageIsAr) {
            return getBrand_ar();
        }
        return getBrand();
    }

    public String getModel_withLanguage() {
        if (AppSettings.curentLanguageIsAr) {
            return getModel_ar();
        }
        return getModel();
    }

    public String getSubcategory_withLanguage() {

        if (AppSettings.curentLanguageIsAr) {
            return getSubcategory_ar();
        }
        return getSubcategory();

    }

    /**
     * options and tabs return a fresh empty SimilarProducts when null, so further getters on them
     * yield empty strings and lists.
     */
    public SimilarProducts getOptions() {
        if (options == null) {
            return new SimilarProducts();
        }
        return options;
    }

    public String getSize_metric() {

        if (size_metric == null) {
            return "";
        }
        return size_metric;
    }

    public Flyer getLowest_price_item() {
        if (lowest_price_item == null) {
            return new Flyer();
        }
        return lowest_price_item;
    }

    public Flyer getHighest_price_item() {
        if (highest_price_item == null) {
            return new Flyer();
        }

        return highest_price_item;
    }

    public List<Flyer> getSimilar_items() {
        if (similar_items == null) {
            return new ArrayList();
        }
        return similar_items;
    }

    public List<SimilarProducts> getSizes() {
        if (sizes == null) {
            return new ArrayList();
        }
        return sizes;
    }

    /**
     * Blanks out null and the words true and false in any letter case, so a boolean-like size
     * value is not shown. For example, "TRUE" gives "" and "500" gives "500"; a "0" passes
     * through.
     */
    public String getSize() {
        if (size == null) {
            return "";
        } else if (size.equalsIgnoreCase("false") || size.equalsIgnoreCase("true")) {
            return "";
        }


        return size;
    }

    public SimilarProducts getTabs() {
        if (tabs == null) {
            return new SimilarProducts();
        }
        return tabs;
    }

    /**
     * A missing pagination block gives a new empty PaginationItemFlyer that is not kept on this
     * object; setPagination replaces the stored one.
     */
    public PaginationItemFlyer getPagination() {

        if (pagination == null) {
            return new PaginationItemFlyer();
        }

        return pagination;
    }

    public void setPagination(PaginationItemFlyer pagination) {
        this.pagination = pagination;
    }

    public String getSize_metric_ar() {
        if (size_metric_ar == null) {
            return "";
        }
        return size_metric_ar;
    }

    public String getSize_metric_withLanguage() {
        if (AppSettings.curentLanguageIsAr) {
            return getSize_metric_ar();
        }

        return getSize_metric();
    }
}
