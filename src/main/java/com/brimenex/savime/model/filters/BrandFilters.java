/*
 * Gson-bound brand entry with Arabic and English names, a count and a selection flag from the
 * server. Three local fields hold display state: a check mark and an optional letter heading with
 * its visibility. getName_withLanguage picks the name by the global AppSettings.curentLanguageIsAr
 * flag, and both name getters return an empty string for a missing name.
 */
package com.brimenex.savime.model.filters;

import com.google.gson.annotations.Expose;
import com.brimenex.savime.utils.AppSettings;
import com.brimenex.savime.utils.Utilits;

public class BrandFilters {

    @Expose
    private int count;
    @Expose
    private String name_ar;
    @Expose
    private String name_en;
    @Expose
    private int id;
    @Expose
    private int is_brand_selected;

    /**
     * Unlike the fields above, these lack Expose; they start as false, false and null and change
     * only through the setters below.
     */
    private boolean showAlphabetTitle = false;
    private boolean isCheck = false;
    private String alphabetTitle;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Passes the stored name through Utilits.makeFirstCharUpperCase on each read and leaves the
     * field itself as it is.
     */
    public String getName_en() {
        if (name_en == null) {
            return "";
        }
        return Utilits.makeFirstCharUpperCase(name_en);
    }

    public void setName_en(String name_en) {
        this.name_en = name_en;
    }

    public String getName_ar() {
        if (name_ar == null) {
            return "";
        }
        return name_ar;
    }

    public void setName_ar(String name_ar) {
        this.name_ar = name_ar;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getIs_brand_selected() {
        return is_brand_selected;
    }

    public void setIs_brand_selected(int is_brand_selected) {
        this.is_brand_selected = is_brand_selected;
    }

    /**
     * Only the value 1 counts as selected; 0 or any other number gives false.
     */
    public boolean isBrandSelected() {
        return is_brand_selected == 1;
    }

    public String getAlphabetTitle() {
        if (alphabetTitle == null) {
            return "";
        }
        return alphabetTitle;
    }

    public void setAlphabetTitle(String alphabetTitle) {
        this.alphabetTitle = alphabetTitle;
    }

    public boolean showAlphabetTitle() {
        return showAlphabetTitle;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setShowAlphabetTitle(boolean showAlphabetTitle) {
        this.showAlphabetTitle = showAlphabetTitle;
    }

    /**
     * Reads the global flag on every call, so the result follows a language change without
     * rebuilding the entry; with the flag true and name_ar null it returns an empty string.
     */
    public String getName_withLanguage() {
        if (AppSettings.curentLanguageIsAr) {
            return getName_ar();
        } else {
            return getName_en();
        }
    }
}
