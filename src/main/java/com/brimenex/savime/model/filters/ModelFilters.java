/*
 * Gson-bound model entry with Arabic and English names, a count and a selection flag from the
 * server. Three local fields hold display state: a check mark and an optional letter heading with
 * its visibility. getName_withLanguage chooses the name by the global
 * AppSettings.curentLanguageIsAr flag, and both name getters return an empty string for a missing
 * name.
 */
package com.brimenex.savime.model.filters;

import com.google.gson.annotations.Expose;
import com.brimenex.savime.utils.AppSettings;
import com.brimenex.savime.utils.Utilits;

public class ModelFilters {

    @Expose
    private int count;
    @Expose
    private String name_ar;
    @Expose
    private String name_en;
    @Expose
    private int id;
    @Expose
    private int is_model_selected;

    /**
     * These fields carry no Expose, unlike the parsed ones above; they start as false, false and
     * null and are changed only by their setters.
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
     * Applies Utilits.makeFirstCharUpperCase to the stored name on every read; the field keeps its
     * original form.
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

    public int getIs_model_selected() {
        return is_model_selected;
    }

    public void setIs_model_selected(int is_model_selected) {
        this.is_model_selected = is_model_selected;
    }

    /**
     * Only the value 1 counts as selected, so 0, 2 or any other number yields false.
     */
    public boolean isModelSelected() {
        return is_model_selected == 1;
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
     * Checks the global flag at call time, so a language switch shows up at once; with the flag
     * false and name_en null the result is an empty string.
     */
    public String getName_withLanguage() {
        if (AppSettings.curentLanguageIsAr) {
            return getName_ar();
        } else {
            return getName_en();
        }
    }
}
