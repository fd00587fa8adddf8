/*
 * Stores one country entry as a Realm row keyed by id, with English and Arabic names, an icon
 * string, a timezone number, currency labels, feature flags and trial days. It is filled either by
 * Realm through the empty constructor or by copying from a LocationCityCountry, the same source
 * type the city model reads. The getters and setters only read and write single columns.
 */
package com.brimenex.savime.database.model;

import com.brimenex.savime.model.LocationCityCountry;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class CountryLocationRealm extends RealmObject {

    /**
     * The copying constructor fills this key from getmCityLocationId(), so the source's
     * city-location id becomes the country id. Rows with equal ids map to one stored country.
     */
    @PrimaryKey
    private int id;
    private String name_en;
    private String name_ar;
    private String icon;
    /**
     * Holds the int returned by getTimezone() as it is; nothing here converts it or checks its
     * range.
     */
    private int timezone;
    private boolean flyer_items_enabled;
    private boolean flyer_items_inprogress;
    private String currency_en;
    private String currency_ar;
    private boolean subscription;
    private String free_minutes_ok;
    private int trial_days;

    /**
     * Realm needs this no-argument constructor to create instances; all fields then hold Java
     * defaults.
     */
    public CountryLocationRealm() {
    }

    /**
     * Fills all twelve columns from the given LocationCityCountry, including trial_days, and takes
     * free_minutes_ok from getFree_minutes(). A null argument throws NullPointerException at the
     * first getter call. The new object stays unmanaged until it is passed to Realm.
     */
    public CountryLocationRealm(LocationCityCountry locationCityCountry) {
        id = locationCityCountry.getmCityLocationId();
        name_ar = locationCityCountry.getName_ar();
        name_en = locationCityCountry.getName_en();
        icon = locationCityCountry.getIcon();
        timezone = locationCityCountry.getTimezone();
        flyer_items_enabled = locationCityCountry.isFlyer_items_enabled();
        flyer_items_inprogress = locationCityCountry.isFlyer_items_inprogress();
        currency_en = locationCityCountry.getCurrency_en();
        currency_ar = locationCityCountry.getCurrency_ar();
        subscription = locationCityCountry.isSubscription();
        free_minutes_ok = locationCityCountry.getFree_minutes();
        trial_days = locationCityCountry.getTrial_days();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getTimezone() {
        return timezone;
    }

    public void setTimezone(int timezone) {
        this.timezone = timezone;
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
