/*
 * Holds one retailer record in two shapes: Gson maps the @Expose fields to JSON keys, and two
 * constructors copy values out of the Realm entities FlyerRetailerRealm and
 * RetailerSubCategoriesRealm. The int flags without @Expose hold selection, check, update,
 * favorite, sync and new-item state, and are set through a constructor or a setter. Display code
 * reads names and logos through the *_withLanguage methods. Those methods pick the Arabic or
 * English getter from the static AppSettings.curentLanguageIsAr flag on each call, and those
 * getters turn null into an empty string.
 */
package com.brimenex.savime.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.brimenex.savime.database.model.FlyerRetailerRealm;
import com.brimenex.savime.database.model.RetailerSubCategoriesRealm;
import com.brimenex.savime.utils.AppSettings;

import java.util.List;

public class RetailerModel {

    @Expose
    private int id;

    /**
     * The JSON key category_id is read into this field. The sub-category constructor copies it
     * from getIdMainCategories, and nameMainCategories, declared further down, is copied alongside
     * it.
     */
    @Expose
    @SerializedName("category_id")
    private int idMainCategories;

    private int isSelectAllIsCheck;

    private int isSelectAll;

    @Expose
    private String name;

    @Expose
    private String name_ar;

    @Expose
    private String name_en;

    @Expose
    private String logo_url_ar;

    @Expose
    private String logo_url_en;

    @Expose
    private String status;

    @Expose
    private String logo_url;

    private int isCheck;

    // Store Basic Info

    @Expose
    private String emails;

    @Expose
    private int country_id;


    /**
     * Mapped from the JSON key position and copied from getPositionNumber by the sub-category
     * constructor.
     */
    @Expose
    @SerializedName("position")
    private int positionNumber;

    @Expose
    private String website;

    @Expose
    private String phone;

    /**
     * A nested list of the same type, filled only from JSON or setPopular_stores. Neither Realm
     * constructor sets it, so the getter can return null.
     */
    @Expose
    @SerializedName("popular_stores")
    private List<RetailerModel> popular_stores;

    // Options

    @Expose
    @SerializedName("is_store_selected")
    private int is_store_selected;

    // Counting

    @Expose
    private int count_flyers;

    /**
     * count_items and items_count are separate fields with separate getters. The sub-category
     * constructor copies each from its own Realm getter, so neither is derived from the other.
     */
    @Expose
    private int count_items;

    @Expose
    private int items_count;

    /**
     * flyers_count is distinct from count_flyers and no constructor sets it; it comes only from
     * JSON or setFlyers_count.
     */
    @Expose
    private int flyers_count;

    // Sync Data

    private int isUpdate;

    /**
     * Stored as an int. getIsFavoriteBool counts any value above 0 as a favorite, so 0 and
     * negative values read as false.
     */
    private int isFavorite;

    private int isSyncWithApi;

    private int isNewItem;


    @Expose
    private String logo_url_cropped_ar;

    @Expose
    private String logo_url_cropped_en;

    @Expose
    private String last_flyer_at;

    @Expose
    private String last_item_at;

    /**
     * is_online is held as a String, while online_flyers and online_items below are ints; both
     * Realm constructors copy all three.
     */
    @Expose
    private String is_online;

    @Expose
    private int online_flyers;

    @Expose
    private int online_items;


    /*
   FOR ITEM LIST
    */
    private boolean isAddEditItem = false;

    /**
     * A raw List with no element type. It is set only by the List constructor or setRetailers and
     * is returned unchanged by getRetailers.
     */
    @Expose
    private List retailers;

    /**
     * Leaves every int at 0 and every reference null, so getters without a null check, such as
     * getName or getEmails, return null until a value is set.
     */
    public RetailerModel() {
    }

    /**
     * Copies identity, contact, logo and online fields from a FlyerRetailerRealm. status,
     * logo_url, isCheck, isFavorite, the flyer and item counts and the category fields are not
     * copied and keep their defaults.
     */
    public RetailerModel(FlyerRetailerRealm result) {
        this.id = result.getId();
        this.name = result.getName();
        this.isUpdate = result.getIsUpdate();
        this.name_ar = result.getName_ar();
        this.name_en = result.getName_en();
        this.country_id = result.getCountry_id();
        this.emails = result.getEmails();
        this.phone = result.getPhone();
        this.website = result.getWebsite();
        this.logo_url_en = result.getLogo_url_en();
        this.logo_url_ar = result.getLogo_url_ar();
        this.logo_url_cropped_ar = result.getLogo_url_cropped_ar();
        this.logo_url_cropped_en = result.getLogo_url_cropped_en();
        this.online_flyers = result.getOnline_flyers();
        this.online_items = result.getOnline_items();
        this.is_online = result.getIs_online();
    }


    /**
     * Copies a wider set than the flyer constructor, including status, plain logo_url, check,
     * favorite, sync, position, category and count fields. nameMainCategories is declared below
     * the getters, but Java lets the constructor assign it regardless. flyers_count,
     * popular_stores, is_store_selected and the select-all flags are not copied.
     */
    public RetailerModel(RetailerSubCategoriesRealm result) {
        this.id = result.getId();
        this.status = result.getStatus();
        this.name = result.getName();
        this.logo_url = result.getLogo_url();
        this.isCheck = result.getIsCheck();

        this.isUpdate = result.getIsUpdate();
        this.idMainCategories = result.getIdMainCategories();
        this.nameMainCategories = result.getNameMainCategories();

        this.name_ar = result.getName_ar();
        this.name_en = result.getName_en();
        this.logo_url_ar = result.getLogo_url_ar();
        this.logo_url_en = result.getLogo_url_en();
        this.count_flyers = result.getCount_flyers();
        this.isFavorite = result.getIsFavorite();

        this.country_id = result.getCountry_id();
        this.emails = result.getEmails();
        this.phone = result.getPhone();
        this.website = result.getWebsite();
        this.isSyncWithApi = result.getIsSyncWithApi();

        this.positionNumber = result.getPositionNumber();
        this.isNewItem = result.getIsNewItem();

        this.last_flyer_at = result.getLast_flyer_at();

        this.logo_url_cropped_ar = result.getLogo_url_cropped_ar();
        this.logo_url_cropped_en = result.getLogo_url_cropped_en();

        this.count_items = result.getCount_items();
        this.items_count = result.getItems_count();
        this.last_item_at = result.getLast_item_at();


        this.is_online = result.getIs_online();
        this.online_flyers = result.getOnline_flyers();
        this.online_items = result.getOnline_items();
    }

    /**
     * Sets only retailers; every other field keeps its default, so getName returns null and the
     * localized name and logo getters return an empty string.
     */
    public RetailerModel(List retailers) {
        this.retailers = retailers;
    }

    public int getId() {
        return id;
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

    public void setId(int id) {
        this.id = id;
    }

    public int getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(int isCheck) {
        this.isCheck = isCheck;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getLogo_url() {
        return logo_url;
    }

    public void setLogo_url(String logo_url) {
        this.logo_url = logo_url;
    }

    // Categories

    private String nameMainCategories;

    public int getIdMainCategories() {
        return idMainCategories;
    }

    public void setIdMainCategories(int idMainCategories) {
        this.idMainCategories = idMainCategories;
    }

    public String getNameMainCategories() {
        return nameMainCategories;
    }

    public void setNameMainCategories(String nameMainCategories) {
        this.nameMainCategories = nameMainCategories;
    }

    /**
     * Unlike getName, the localized name and logo getters turn a null field into an empty string,
     * so callers can concatenate or compare without a null check. The setters still store null as
     * given.
     */
    public String getName_en() {
        if (name_en == null) {
            return "";
        }
        return name_en;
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

    public String getLogo_url_en() {
        if (logo_url_en == null) {
            return "";
        }
        return logo_url_en;
    }

    public void setLogo_url_en(String logo_url_en) {
        this.logo_url_en = logo_url_en;
    }

    public String getLogo_url_ar() {
        if (logo_url_ar == null) {
            return "";
        }
        return logo_url_ar;
    }

    public void setLogo_url_ar(String logo_url_ar) {
        this.logo_url_ar = logo_url_ar;
    }

    public int getCount_flyers() {
        return count_flyers;
    }

    public void setCount_flyers(int count_flyers) {
        this.count_flyers = count_flyers;
    }

    public int getIsFavorite() {
        return isFavorite;
    }

    /**
     * A stored value of 1 or 2 gives true, while 0 or -1 gives false.
     */
    public boolean getIsFavoriteBool() {
        return isFavorite > 0;
    }

    public void setIsFavorite(int isFavorite) {
        this.isFavorite = isFavorite;
    }

    public int getIsSelectAll() {
        return isSelectAll;
    }

    public void setIsSelectAll(int isSelectAll) {
        this.isSelectAll = isSelectAll;
    }

    public int getIsSelectAllIsCheck() {
        return isSelectAllIsCheck;
    }

    public void setIsSelectAllIsCheck(int isSelectAllIsCheck) {
        this.isSelectAllIsCheck = isSelectAllIsCheck;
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

    public int getIsSyncWithApi() {
        return isSyncWithApi;
    }

    public void setIsSyncWithApi(int isSyncWithApi) {
        this.isSyncWithApi = isSyncWithApi;
    }

    /**
     * Returns the raw list as stored, possibly null; this class does not fix its element type.
     */
    public List getRetailers() {
        return retailers;
    }

    public void setRetailers(List retailers) {
        this.retailers = retailers;
    }

    public int getPositionNumber() {
        return positionNumber;
    }

    public void setPositionNumber(int positionNumber) {
        this.positionNumber = positionNumber;
    }

    public int getIsNewItem() {
        return isNewItem;
    }

    public void setIsNewItem(int isNewItem) {
        this.isNewItem = isNewItem;
    }

    public String getLast_flyer_at() {
        return last_flyer_at;
    }

    public void setLast_flyer_at(String last_flyer_at) {
        this.last_flyer_at = last_flyer_at;
    }

    public String getLogo_url_cropped_ar() {
        if (logo_url_cropped_ar == null) {
            return "";
        }
        return logo_url_cropped_ar;
    }

    public void setLogo_url_cropped_ar(String logo_url_cropped_ar) {
        this.logo_url_cropped_ar = logo_url_cropped_ar;
    }

    public String getLogo_url_cropped_en() {
        if (logo_url_cropped_en == null) {
            return "";
        }
        return logo_url_cropped_en;
    }

    public void setLogo_url_cropped_en(String logo_url_cropped_en) {
        this.logo_url_cropped_en = logo_url_cropped_en;
    }

    public List<RetailerModel> getPopular_stores() {
        return popular_stores;
    }

    public void setPopular_stores(List<RetailerModel> popular_stores) {
        this.popular_stores = popular_stores;
    }

    public int getFlyers_count() {
        return flyers_count;
    }

    public void setFlyers_count(int flyers_count) {
        this.flyers_count = flyers_count;
    }

    public int getCount_items() {
        return count_items;
    }

    public void setCount_items(int count_items) {
        this.count_items = count_items;
    }

    public int getItems_count() {
        return items_count;
    }

    public void setItems_count(int items_count) {
        this.items_count = items_count;
    }

    public String getLast_item_at() {
        return last_item_at;
    }

    public void setLast_item_at(String last_item_at) {
        this.last_item_at = last_item_at;
    }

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

    public int getIs_store_selected() {
        return is_store_selected;
    }

    public void setIs_store_selected(int is_store_selected) {
        this.is_store_selected = is_store_selected;
    }

    /**
     * Only the exact value 1 counts as selected: a stored 1 gives true, while 0 or 2 give false.
     * Compare getIsFavoriteBool, which accepts any positive value.
     */
    public boolean isStoreFilterSelected() {
        return is_store_selected == 1;
    }

    public boolean isAddEditItem() {
        return isAddEditItem;
    }

    public void setAddEditItem(boolean addEditItem) {
        isAddEditItem = addEditItem;
    }

    /**
     * AppSettings.curentLanguageIsAr is read on every call, so a language switch changes the
     * result without rebuilding the model. Because it goes through getLogo_url_ar or
     * getLogo_url_en, the result is never null.
     */
    public String getLogo_url_withLanguage() {
        if (AppSettings.curentLanguageIsAr) {
            return getLogo_url_ar();
        }

        return getLogo_url_en();
    }

    /**
     * Uses the same language switch for the name. It never falls back to getName, so a retailer
     * whose name is set but whose chosen localized name is null yields an empty string.
     */
    public String getName_withLanguage() {
        if (AppSettings.curentLanguageIsAr) {
            return getName_ar();
        }

        return getName_en();

    }

    /**
     * Chooses the cropped logo by the same flag. The result is an empty string when the chosen
     * language's cropped URL is null, even if the other language has one.
     */
    public String getLogo_url_cropped_withLanguage() {
        if (AppSettings.curentLanguageIsAr) {
            return getLogo_url_cropped_ar();
        }
        return getLogo_url_cropped_en();
    }


}
