/*
 * Represents one named entry with a numeric id and English and Arabic names. The name getters map
 * null to "", and getName_withLanguage returns the name for the language selected by
 * AppSettings.curentLanguageIsAr.
 */
package com.brimenex.savime.model.filtersapply;

import com.google.gson.annotations.Expose;
import com.brimenex.savime.utils.AppSettings;

public class StoresProductsBrandsModelsItem {

    /**
     * The fields are package-private, so classes in this package can set them directly without
     * going through the setters.
     */
    @Expose
    int id;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Expose
    String name_en;

    public String getName_en() {
        if (name_en == null) return "";
        return name_en;
    }

    public void setName_en(String name_en) {
        this.name_en = name_en;
    }

    @Expose
    String name_ar;

    public String getName_ar() {
        if (name_ar == null) return "";
        return name_ar;
    }

    public void setName_ar(String name_ar) {
        this.name_ar = name_ar;
    }

    public String getName_withLanguage() {
        // The flag is checked on each call. If the Arabic name is missing, the result is "" rather
        // than the English name.
        if (AppSettings.curentLanguageIsAr) {
            return getName_ar();
        } else {
            return getName_en();
        }
    }
}
