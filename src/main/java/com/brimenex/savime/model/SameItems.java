/*
 * Holds product comparison data from JSON: identifying text (brand, model, subcategory, size),
 * lowest and highest priced items as Flyer objects, and lists of same, best-value and alternative
 * Flyer items. tabs and options nest further SameItems instances. Every getter of a reference
 * field substitutes an empty string, empty list or new empty object for null, so chains such as
 * getTabs().getSame_items() need no null checks. The *_withLanguage methods pick Arabic or English
 * text from AppSettings.curentLanguageIsAr.
 */
package com.brimenex.savime.model;

import com.google.gson.annotations.Expose;
import com.brimenex.savime.utils.AppSettings;

import java.util.ArrayList;
import java.util.List;

public class SameItems {

    @Expose
    private int value_driver;

    @Expose
    private int total_items_updated;

    @Expose
    private int variance;

    /**
     * tabs and options are nested SameItems. Their getters return a fresh empty instance when the
     * field is null, and that instance is not stored, so changes made to it are lost.
     */
    @Expose
    private SameItems tabs;

    /**
     * This getter sits above the total_items field it reads; the placement has no effect in Java.
     */
    public int getTotal_items() {
        return total_items;
    }

    @Expose
    private int total_items;

    @Expose
    private String tag;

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
    private int item_id;

    @Expose
    private SameItems options;



    @Expose
    private String size;


    @Expose
    private String size_metric;


    @Expose
    private String size_metric_ar;

    @Expose
    private Flyer lowest_price_item;


    @Expose
    private Flyer highest_price_item;

    @Expose
    private List<Flyer> same_items;


    @Expose
    private List<Flyer> bestvalue_items;


    @Expose
    private List<Flyer> alternative_items;

    public String getTag() {
        if (tag == null) {
            return "";
        }
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Returns an empty string for null or for the literal "0", so a zero placeholder is not shown
     * as a model name. For example, "0" gives "" while "X1" gives "X1".
     */
    public String getModel() {

        if (model == null) {
            return "";
        } else if (model.toLowerCase().equals("0")) {
            return "";
        }

        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }


    public String getModel_ar() {

        if (model_ar == null) {
            return "";
        } else if (model_ar.toLowerCase().equals("0")) {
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

    public void setBrand(String brand) {
        this.brand = brand;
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

    public int getItem_id() {
        return item_id;
    }

    public SameItems getTabs() {
        if (tabs == null) {
            return new SameItems();
        }
        return tabs;
    }

    /**
     * A null list yields a new empty ArrayList on each call, and adding to it does not change
     * same_items. getBestvalue_items and getAlternative_items behave the same way.
     */
    public List<Flyer> getSame_items() {
        if (same_items == null) {
            return new ArrayList();
        }
        return same_items;
    }


    public String getSubcategory_withLanguage() {

        if (AppSettings.curentLanguageIsAr) {
            return getSubcategory_ar();
        }

        return getSubcategory();
    }


    /**
     * Brand, model and size metric are trimmed after the language is chosen, but
     * getSubcategory_withLanguage is not, so leading or trailing spaces survive there.
     */
    public String getBrand_withLanguage() {

        if (AppSettings.curentLanguageIsAr) {
            return getBrand_ar().trim();
        }

        return getBrand().trim();
    }

    public String getModel_withLanguage() {

        if (AppSettings.curentLanguageIsAr) {
            return getModel_ar().trim();
        }

        return getModel().trim();
    }


    public SameItems getOptions() {
        if (options == null) {
            return new SameItems();
        }
        return options;
    }

    public void setOptions(SameItems options) {
        this.options = options;
    }

    public int getValue_driver() {
        return value_driver;
    }


    /**
     * A missing price item gives a new empty Flyer rather than null, so callers can read its
     * fields directly; the instance is not kept.
     */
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

    public String getSize_metric() {
        if (size_metric == null) {
            return "";
        }
        return size_metric;
    }

    public String getSize_metric_ar() {
        if (size_metric_ar == null) {
            return "";
        }
        return size_metric_ar;
    }

    public String getSize_metric_withLanguage() {

        if (AppSettings.curentLanguageIsAr) {
            return getSize_metric_ar().trim();
        }

        return getSize_metric().trim();
    }

    /**
     * Uses equalsIgnoreCase where getModel uses toLowerCase().equals. For the string "0" both
     * behave the same, so "0" and null both give an empty string.
     */
    public String getSize() {
        if (size == null) {
            return "";
        }

        if (size.equalsIgnoreCase("0")) {
            return "";
        }


        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public List<Flyer> getBestvalue_items() {
        if (bestvalue_items == null) {
            return new ArrayList();
        }
        return bestvalue_items;
    }

    public List<Flyer> getAlternative_items() {
        if (alternative_items == null) {
            return new ArrayList();
        }
        return alternative_items;
    }

    public int getVariance() {
        return variance;
    }

    public int getTotal_items_updated() {
        return total_items_updated;
    }
}
