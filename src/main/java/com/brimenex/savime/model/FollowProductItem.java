/*
 * Gson-mapped followed product with English and Arabic brand and model names that builds a
 * language-dependent title with the same rules as ComparisonItemModel. Its subcategory names carry
 * no @Expose, so they are filled through the setters. The title falls back to them only when brand
 * or model is missing.
 */
package com.brimenex.savime.model;

import com.google.gson.annotations.Expose;
import com.brimenex.savime.utils.AppSettings;

public class FollowProductItem {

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

    private String subcategory_en;
    private String subcategory_ar;

    public int getId() {
        return id;
    }

    public String getBrand_en() {
        if(brand_en == null) return "";
        return brand_en;
    }

    public String getBrand_ar() {
        if(brand_ar == null) return "";
        return brand_ar;
    }

    public String getModel_en() {
        if(model_en == null) return "";
        return model_en;
    }

    public String getModel_ar() {
        if(model_ar == null) return "";
        return model_ar;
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

    public String getBrand_withLanguage(){
        if(AppSettings.curentLanguageIsAr){
            return getBrand_ar();
        }else{
            return getBrand_en();
        }
    }

    public String getModel_withLanguage(){
        if(AppSettings.curentLanguageIsAr){
            return getModel_ar();
        }else{
            return getModel_en();
        }
    }

    public String getSubcategory_withLanguage(){
        if(AppSettings.curentLanguageIsAr){
            return getSubcategory_ar();
        }else{
            return getSubcategory_en();
        }
    }

    /**
     * With brand "", model "Z" and subcategory "Phone" the result is "Z Phone"; when all three are
     * empty the result is "".
     */
    public String getTitle_withLanguage(){
        String b = getBrand_withLanguage();
        String m = getModel_withLanguage();
        String c = getSubcategory_withLanguage();
        if(!b.isEmpty() && !m.isEmpty()){
            return String.format("%s %s", b, m).trim();
        }else if(!b.isEmpty()){
            return String.format("%s %s", b, c).trim();
        }else if(!m.isEmpty()){
            return String.format("%s %s", m, c).trim();
        }
        return c;
    }

}
