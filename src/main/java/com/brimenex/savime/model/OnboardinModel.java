/*
 * One onboarding item parsed by Gson, with English and Arabic brand, model and subcategory text.
 * Those text getters turn null into an empty string. That lets the language getters pick a side
 * from the global AppSettings.curentLanguageIsAr at each call, and lets getTitle_withLanguage test
 * isEmpty without null checks. The selected flag is local state only.
 */
package com.brimenex.savime.model;

import com.google.gson.annotations.Expose;
import com.brimenex.savime.utils.AppSettings;

public class OnboardinModel {
    
    @Expose
    private int id;
    @Expose
    private String brand_en;
    @Expose
    private String brand_ar;
    @Expose
    private String model_en;
    @Expose
    private String model_ar;
    @Expose
    private String image;
    @Expose
    private int position;
    @Expose
    private String subcategory_en;
    @Expose
    private String subcategory_ar;
    private boolean selected;
    
    public OnboardinModel() {
    }
    
    public int getId() {
        return id;
    }
    
    public String getBrand_en() {
        if (brand_en == null) {
            return "";
        }
        return brand_en;
    }
    
    public String getBrand_ar() {
        if (brand_ar == null) {
            return "";
        }
        return brand_ar;
    }
    
    public String getModel_en() {
        if (model_en == null) {
            return "";
        }
        return model_en;
    }
    
    public String getModel_ar() {
        if (model_ar == null) {
            return "";
        }
        return model_ar;
    }
    
    /**
     * Unlike the text getters, this returns null when the JSON had no image.
     */
    public String getImage() {
        return image;
    }
    
    public String getSubcategory_en() {
        if (subcategory_en == null) {
            return "";
        }
        return subcategory_en;
    }
    
    public String getSubcategory_ar() {
        if (subcategory_ar == null) {
            return "";
        }
        return subcategory_ar;
    }
    
    public int getPosition() {
        return position;
    }
    
    public void setPosition(int position) {
        this.position = position;
    }
    
    public boolean isSelected() {
        return selected;
    }
    
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
    
    public String getBrand_withLanguage() {
        if (AppSettings.curentLanguageIsAr) {
            return getBrand_ar();
        }
        return getBrand_en();
    }
    
    public String getModel_withLanguage() {
        if (AppSettings.curentLanguageIsAr) {
            return getModel_ar();
        }
        return getModel_en();
    }
    
    public String getSubcategory_withLanguage() {
        if (AppSettings.curentLanguageIsAr) {
            return getSubcategory_ar();
        }
        return getSubcategory_en();
    }
    
    /**
     * Joins brand with model when both exist, otherwise whichever one exists with the subcategory;
     * trim drops the space left by an empty part. For example, brand "BrandA", model "" and
     * subcategory "Phones" give "BrandA Phones". Brand "BrandA" with model and subcategory both ""
     * gives "BrandA". All three empty gives "".
     */
    public String getTitle_withLanguage() {
        String brand = getBrand_withLanguage();
        String model = getModel_withLanguage();
        String subcategory = getSubcategory_withLanguage();
        
        if (!brand.isEmpty() && !model.isEmpty()) {
            return String.format("%s %s", brand, model).trim();
        } else if (!brand.isEmpty()) {
            return String.format("%s %s", brand, subcategory).trim();
        } else if (!model.isEmpty()) {
            return String.format("%s %s", model, subcategory).trim();
        } else {
            return subcategory;
        }
        
    }
}
