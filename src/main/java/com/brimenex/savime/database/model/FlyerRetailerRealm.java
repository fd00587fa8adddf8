/*
 * Holds a flyer's retailer as a Realm object, which FlyerRealm embeds as its retailer field,
 * filled by copying fields from a RetailerModel. The int id is the primary key, so Realm keeps one
 * stored retailer per id value. The constructor copies names, contact details, logo URLs, the
 * online flag and the online counts, but never sets isUpdate, which stays 0 until setIsUpdate is
 * called. Every getter returns the stored value unchanged, so a string the model gave as null
 * comes back as null.
 */
package com.brimenex.savime.database.model;

import com.brimenex.savime.model.RetailerModel;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class FlyerRetailerRealm extends RealmObject {

    @PrimaryKey
    private int id;
    /**
     * is_online is kept as a String rather than a boolean, exactly as the model returns it.
     */
    private String name, name_en, name_ar, emails, phone, website, logo_url_en, logo_url_ar, logo_url_cropped_ar, logo_url_cropped_en, is_online;
    private int country_id, online_flyers, online_items;
    /**
     * Not copied from the model, so only setIsUpdate changes it from its default of 0.
     */
    private int isUpdate;

    /**
     * Realm needs a public no-argument constructor to build instances when it reads stored
     * objects.
     */
    public FlyerRetailerRealm() {
    }

    /**
     * The model must not be null, since its getters are called directly, and FlyerRealm's
     * constructor passes its flyer's retailer straight into this constructor.
     */
    public FlyerRetailerRealm(RetailerModel retailerModel) {
        this.id = retailerModel.getId();
        this.name = retailerModel.getName();
        this.name_en = retailerModel.getName_en();
        this.name_ar = retailerModel.getName_ar();
        this.country_id = retailerModel.getCountry_id();
        this.emails = retailerModel.getEmails();
        this.phone = retailerModel.getPhone();
        this.website = retailerModel.getWebsite();
        this.logo_url_en = retailerModel.getLogo_url_en();
        this.logo_url_ar = retailerModel.getLogo_url_ar();
        this.logo_url_cropped_ar = retailerModel.getLogo_url_cropped_ar();
        this.logo_url_cropped_en = retailerModel.getLogo_url_cropped_en();
        this.is_online = retailerModel.getIs_online();
        this.online_flyers = retailerModel.getOnline_flyers();
        this.online_items = retailerModel.getOnline_items();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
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
        return name_en;
    }

    public void setName_en(String name_en) {
        this.name_en = name_en;
    }

    public String getName_ar() {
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

    public String getEmails() {
        return emails;
    }

    public void setEmails(String emails) {
        this.emails = emails;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getLogo_url_en() {
        return logo_url_en;
    }

    public void setLogo_url_en(String logo_url_en) {
        this.logo_url_en = logo_url_en;
    }

    public String getLogo_url_ar() {
        return logo_url_ar;
    }

    public void setLogo_url_ar(String logo_url_ar) {
        this.logo_url_ar = logo_url_ar;
    }

    public String getLogo_url_cropped_ar() {
        return logo_url_cropped_ar;
    }

    public void setLogo_url_cropped_ar(String logo_url_cropped_ar) {
        this.logo_url_cropped_ar = logo_url_cropped_ar;
    }

    public String getLogo_url_cropped_en() {
        return logo_url_cropped_en;
    }

    public void setLogo_url_cropped_en(String logo_url_cropped_en) {
        this.logo_url_cropped_en = logo_url_cropped_en;
    }

    /**
     * Callers get the raw String, and nothing here converts it to a boolean.
     */
    public String getIs_online() {
        return is_online;
    }

    public void setIs_online(String is_online) {
        this.is_online = is_online;
    }

    public int getOnline_flyers() {
        return online_flyers;
    }

    public void setOnline_flyers(int online_flyers) {
        this.online_flyers = online_flyers;
    }

    public int getOnline_items() {
        return online_items;
    }

    public void setOnline_items(int online_items) {
        this.online_items = online_items;
    }
}
