/*
 * Stores one city entry as a Realm database row keyed by mCityLocationId, holding English and
 * Arabic names, the country's id and names, counts, currency labels and feature flags. Instances
 * come either from Realm through the empty constructor or from a LocationCityCountry, whose values
 * the second constructor copies field by field. The getters and setters then read and write single
 * columns, and the class adds no checks of its own.
 */
package com.brimenex.savime.database.model;

import com.brimenex.savime.model.LocationCityCountry;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm persists each non-static, non-transient field of a RealmObject subclass as a column, so
 * adding, removing or renaming a field changes the stored schema and needs a Realm migration on
 * devices that already hold data.
 */
public class CityLocationRealm extends RealmObject {

    /**
     * Realm keeps only one stored row per key value, so two cities with the same id cannot
     * coexist. Saving a second one either fails or replaces the first, depending on the Realm call
     * used.
     */
    @PrimaryKey
    private int mCityLocationId;
    private String mName;
    private String name_en;
    private String name_ar;
    private int country_id;
    private int flyers_count;
    private int retailers_count;
    private String country_name_en;
    private String country_name_ar;
    private boolean flyer_items_enabled;
    private boolean flyer_items_inprogress;
    private String currency_en;
    private String currency_ar;
    private int items_count;
    private boolean subscription;
    /**
     * Filled from LocationCityCountry.getFree_minutes(), so the column name and the source getter
     * name differ.
     */
    private String free_minutes_ok;
    /**
     * The copying constructor does not set this field, so it stays 0 until setTrial_days is
     * called.
     */
    private int trial_days;

    /**
     * Realm creates instances through this public no-argument constructor. Every int starts at 0,
     * every boolean at false and every String at null.
     */
    public CityLocationRealm() {
    }

    /**
     * Builds an unmanaged object by reading each getter of the source once. A null argument throws
     * NullPointerException at the first call. The object is not stored until it is handed to Realm
     * inside a write transaction.
     */
    public CityLocationRealm(LocationCityCountry locationCityCountry) {
        mCityLocationId = locationCityCountry.getmCityLocationId();
        mName = locationCityCountry.getmName();
        name_ar = locationCityCountry.getName_ar();
        name_en = locationCityCountry.getName_en();
        country_id = locationCityCountry.getCountry_id();
        flyers_count = locationCityCountry.getFlyers_count();
        retailers_count = locationCityCountry.getRetailers_count();
        country_name_en = locationCityCountry.getCountry_name_en();
        country_name_ar = locationCityCountry.getCountry_name_ar();
        flyer_items_enabled = locationCityCountry.isFlyer_items_enabled();
        flyer_items_inprogress = locationCityCountry.isFlyer_items_inprogress();
        currency_en = locationCityCountry.getCurrency_en();
        currency_ar = locationCityCountry.getCurrency_ar();
        items_count = locationCityCountry.getItems_count();
        subscription = locationCityCountry.isSubscription();
        free_minutes_ok = locationCityCountry.getFree_minutes();
    }

    public int getmCityLocationId() {
        return mCityLocationId;
    }

    /**
     * Realm rejects a change of the primary key on a managed object, so only call this on an
     * instance that has not been saved yet.
     */
    public void setmCityLocationId(int mCityLocationId) {
        this.mCityLocationId = mCityLocationId;
    }

    public String getmName() {
        return mName;
    }

    public void setmName(String mName) {
        this.mName = mName;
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

    public int getFlyers_count() {
        return flyers_count;
    }

    public void setFlyers_count(int flyers_count) {
        this.flyers_count = flyers_count;
    }

    public int getRetailers_count() {
        return retailers_count;
    }

    public void setRetailers_count(int retailers_count) {
        this.retailers_count = retailers_count;
    }

    public String getCountry_name_en() {
        return country_name_en;
    }

    public void setCountry_name_en(String country_name_en) {
        this.country_name_en = country_name_en;
    }

    public String getCountry_name_ar() {
        return country_name_ar;
    }

    public void setCountry_name_ar(String country_name_ar) {
        this.country_name_ar = country_name_ar;
    }

    public boolean isFlyer_items_enabled() {
        return flyer_items_enabled;
    }

    public void setFlyer_items_enabled(boolean flyer_items_enabled) {
        this.flyer_items_enabled = flyer_items_enabled;
    }

    public boolean isFlyer_items_inprogress() {
        return flyer_items_inprogress;
    }

    public void setFlyer_items_inprogress(boolean flyer_items_inprogress) {
        this.flyer_items_inprogress = flyer_items_inprogress;
    }

    public String getCurrency_en() {
        return currency_en;
    }

    public void setCurrency_en(String currency_en) {
        this.currency_en = currency_en;
    }

    public String getCurrency_ar() {
        return currency_ar;
    }

    public void setCurrency_ar(String currency_ar) {
        this.currency_ar = currency_ar;
    }

    public int getItems_count() {
        return items_count;
    }

    public void setItems_count(int items_count) {
        this.items_count = items_count;
    }

    public boolean isSubscription() {
        return subscription;
    }

    public void setSubscription(boolean subscription) {
        this.subscription = subscription;
    }

    public String getFree_minutes_ok() {
        return free_minutes_ok;
    }

    public void setFree_minutes_ok(String free_minutes_ok) {
        this.free_minutes_ok = free_minutes_ok;
    }

    public int getTrial_days() {
        return trial_days;
    }

    public void setTrial_days(int trial_days) {
        this.trial_days = trial_days;
    }
}
