/*
 * Holds one location, a city or a country, either filled by Gson from the JSON keys set by
 * @SerializedName or copied from a stored Realm city or country row through the two constructors.
 * A country can carry its cities in the nested cities list of this same class. getCities returns a
 * new empty list when that list is absent, so loops need no null check, but anything added to that
 * fallback list is not kept. @Parcel lets Parceler wrap the object for passing between Android
 * components. Most fields have no setter and are only read after parsing or construction.
 */
package com.brimenex.savime.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.brimenex.savime.database.model.CityLocationRealm;
import com.brimenex.savime.database.model.CountryLocationRealm;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class LocationCityCountry {
    
    /**
     * Keyed "id" in JSON, and the country constructor also stores the country's id here, so for a
     * country object this holds the country id rather than a city id.
     */
    @SerializedName("id")
    @Expose
    private int mCityLocationId;

    @SerializedName("name")
    @Expose
    private String mName;

    @SerializedName("name_en")
    @Expose
    private String name_en;

    @SerializedName("name_ar")
    @Expose
    private String name_ar;

    @SerializedName("country_id")
    @Expose
    private int country_id;
    
    @SerializedName("icon")
    @Expose
    private String icon;
    
    @SerializedName("timezone")
    @Expose
    private int timezone;

    @SerializedName("flyers_count")
    @Expose
    private int flyers_count;

    @SerializedName("retailers_count")
    @Expose
    private int retailers_count;

    @SerializedName("country_name_en")
    @Expose
    private String country_name_en;

    @SerializedName("country_name_ar")
    @Expose
    private String country_name_ar;

    /**
     * Nested records of this same class, which lets one country object hold its cities. Gson
     * leaves this null when the key is absent.
     */
    @SerializedName("cities")
    @Expose
    private List<LocationCityCountry> cities;
    
    /**
     * Keyed "Server_DateTime" and parsed as a whole nested object of this class. It is separate
     * from server_date_time, whose JSON key "server_date-time" differs in case and punctuation and
     * is kept as plain text.
     */
    @SerializedName("Server_DateTime")
    @Expose
    private LocationCityCountry server_DateTime;

    @SerializedName("server_date-time")
    @Expose
    private String server_date_time;

    @Expose
    private boolean flyer_items_enabled;

    @Expose
    private boolean flyer_items_inprogress;

    @Expose
    private String currency_en;

    @Expose
    private String currency_ar;
    
    @Expose
    private int items_count;
    @Expose
    private boolean subscription;
    @Expose
    private String free_minutes;
    @Expose
    private int trial_days;

    public LocationCityCountry() {
    }

    /**
     * Copies a stored city row. Icon, timezone, cities and both server time fields are not set on
     * this path and stay null or 0.
     */
    public LocationCityCountry(CityLocationRealm cityLocationRealm) {
        this.mCityLocationId = cityLocationRealm.getmCityLocationId();
        this.mName = cityLocationRealm.getmName();
        this.name_ar = cityLocationRealm.getName_ar();
        this.name_en = cityLocationRealm.getName_en();
        this.country_id = cityLocationRealm.getCountry_id();
        this.flyers_count = cityLocationRealm.getFlyers_count();
        this.retailers_count = cityLocationRealm.getRetailers_count();
        this.country_name_en = cityLocationRealm.getCountry_name_en();
        this.country_name_ar = cityLocationRealm.getCountry_name_ar();
        this.flyer_items_enabled = cityLocationRealm.isFlyer_items_enabled();
        this.flyer_items_inprogress = cityLocationRealm.isFlyer_items_inprogress();
        this.currency_en = cityLocationRealm.getCurrency_en();
        this.currency_ar = cityLocationRealm.getName_ar();
        this.items_count = cityLocationRealm.getItems_count();
        this.subscription = cityLocationRealm.isSubscription();
        this.free_minutes = cityLocationRealm.getFree_minutes_ok();
        this.trial_days = cityLocationRealm.getTrial_days();
    }

    /**
     * Copies a stored country row. mName, country_id, the flyer, retailer and item counts, the
     * country name fields and free_minutes are not set and stay null, 0 or false.
     */
    public LocationCityCountry(CountryLocationRealm cityLocationRealm) {
        this.mCityLocationId = cityLocationRealm.getId();
        this.name_ar = cityLocationRealm.getName_ar();
        this.name_en = cityLocationRealm.getName_en();
        this.icon = cityLocationRealm.getIcon();
        this.timezone = cityLocationRealm.getTimezone();
        this.flyer_items_enabled = cityLocationRealm.isFlyer_items_enabled();
        this.flyer_items_inprogress = cityLocationRealm.isFlyer_items_inprogress();
        this.currency_en = cityLocationRealm.getCurrency_en();
        this.currency_ar = cityLocationRealm.getName_ar();
        this.subscription = cityLocationRealm.isSubscription();
        this.trial_days = cityLocationRealm.getTrial_days();
    }

    public int getmCityLocationId() {
        return mCityLocationId;
    }

    public String getmName() {
        return mName;
    }
    
    /**
     * Prints only the id and the three name fields; nested cities and all other values are left
     * out.
     */
    @Override
    public String toString() {
        return "LocationCityCountry{" +
                "mCityLocationId=" + mCityLocationId +
                ", mName='" + mName + '\'' + ", name_en='" + name_en + '\'' + ", name_ar='" + name_ar + '\'' +
                '}';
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
    
    public String getIcon() {
        return icon;
    }
    
    public int getTimezone() {
        return timezone;
    }
    
    public List<LocationCityCountry> getCities() {
        // A fresh list is built on each call when nothing was parsed, so two calls give different
        // objects and changes to this empty list are lost.
        if(cities==null){
            return new ArrayList<>();
        }
        return cities;
    }
    
    public int getFlyers_count() {
        return flyers_count;
    }
    
    public int getRetailers_count() {
        return retailers_count;
    }
    
    public String getCountry_name_en() {
        return country_name_en;
    }
    
    public String getCountry_name_ar() {
        return country_name_ar;
    }

    public LocationCityCountry getServer_DateTime() {
        return server_DateTime;
    }

    public String getServer_date_time() {
        return server_date_time;
    }

    public boolean isFlyer_items_enabled() {
        return flyer_items_enabled;
    }

    public boolean isFlyer_items_inprogress() {
        return flyer_items_inprogress;
    }

    public String getCurrency_en() {
        return currency_en;
    }

    public String getCurrency_ar() {
        return currency_ar;
    }
    
    public int getItems_count() {
        return items_count;
    }
    
    public boolean isSubscription() {
        return subscription;
    }
    
    public void setSubscription(boolean subscription) {
        this.subscription = subscription;
    }

    public String getFree_minutes() {
        return free_minutes;
    }

    public int getTrial_days() {
        return trial_days;
    }

}
