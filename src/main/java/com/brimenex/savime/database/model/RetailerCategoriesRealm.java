/*
 * Stores a retailer category as a Realm object keyed by its int id, copied from a RetailerModel.
 * The constructor takes the names, the isUpdate value, the country, the position and the last
 * flyer timestamp. The getters for name, name_en, name_ar and last_flyer_at return an empty string
 * in place of null, so readers never get null for those four text fields.
 */
package com.brimenex.savime.database.model;

import com.brimenex.savime.model.RetailerModel;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RetailerCategoriesRealm extends RealmObject {

    @PrimaryKey
    private int id;
    private String name;
    private int isUpdate;
    private String name_en;
    private String name_ar;
    private int country_id;
    private int positionNumber;
    /**
     * Copied as a raw string, and getLast_flyer_at turns a missing value into "".
     */
    private String last_flyer_at;

    /**
     * Realm needs a public no-argument constructor to create instances from stored objects.
     */
    public RetailerCategoriesRealm() {
    }

    /**
     * The model must not be null. isUpdate is copied from it here, unlike in FlyerRetailerRealm,
     * where it stays 0.
     */
    public RetailerCategoriesRealm(RetailerModel retailerModel) {
        this.id = retailerModel.getId();
        this.name = retailerModel.getName();
        this.isUpdate = retailerModel.getIsUpdate();
        this.name_ar = retailerModel.getName_ar();
        this.name_en = retailerModel.getName_en();
        this.country_id = retailerModel.getCountry_id();
        this.positionNumber = retailerModel.getPositionNumber();
        this.last_flyer_at = retailerModel.getLast_flyer_at();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * For example, a category stored with a null name reads back as "", so string methods can be
     * called on the result without a null check.
     */
    public String getName() {
        if (name == null)
            return "";
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIsUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(int isUpdate) {
        this.isUpdate = isUpdate;
    }

    public String getName_en() {
        if (name_en == null)
            return "";
        return name_en;
    }

    public void setName_en(String name_en) {
        this.name_en = name_en;
    }

    public String getName_ar() {
        if (name_ar == null)
            return "";
        return name_ar;
    }

    public void setName_ar(String name_ar) {
        this.name_ar = name_ar;
    }

    public int getCountry_id() {
        return country_id;
    }

    public void setCountry_id(int country_id) {
        this.country_id = country_id;
    }

    public int getPositionNumber() {
        return positionNumber;
    }

    public void setPositionNumber(int positionNumber) {
        this.positionNumber = positionNumber;
    }

    public String getLast_flyer_at() {
        if (last_flyer_at == null)
            return "";
        return last_flyer_at;
    }

    public void setLast_flyer_at(String last_flyer_at) {
        this.last_flyer_at = last_flyer_at;
    }
}
