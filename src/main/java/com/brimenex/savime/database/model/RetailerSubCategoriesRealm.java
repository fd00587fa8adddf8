/*
 * Realm-stored copy of a retailer, keyed by id, built from a RetailerModel or filled through
 * setters. The copy constructor fills every stored field from the model except isApply,
 * isSelectAll and isSelectAllIsCheck, which start at 0 and change only through their setters. The
 * String getters turn a stored null into an empty string, so callers can use the value without
 * null checks. getLast_item_at is the exception and can return null, and getIs_online applies its
 * own default.
 */
package com.brimenex.savime.database.model;

import com.brimenex.savime.model.RetailerModel;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RetailerSubCategoriesRealm extends RealmObject {

    /**
     * Realm primary key, so ids must be unique among stored rows. A plain insert of an existing id
     * is rejected by Realm, while its insert-or-update calls overwrite the row that has that id.
     */
    @PrimaryKey
    private int id;
    private String status;
    private String name;
    private String logo_url;
    private int isCheck;//is check => 0 or 1
    private int isUpdate;//is update => 0 or 1 // Сhanged or not
    private int idMainCategories;//Id Main Categories
    private String nameMainCategories;//Name Main Categories
    private String name_ar;
    private String name_en;
    private String logo_url_ar;
    private String logo_url_en;
    private int count_flyers;
    private int isFavorite;
    /**
     * isApply, isSelectAll and isSelectAllIsCheck are not set by the copy constructor, so a
     * freshly converted retailer has 0 in all three until their setters are called.
     */
    private int isApply;
    private int isSelectAll;
    private int isSelectAllIsCheck;
    private int country_id;
    private String emails;
    private String phone;
    private String website;

    private int isSyncWithApi; // 0 or 1

    private int positionNumber;
    private int isNewItem; // 0 or 1
    private String last_flyer_at;
    private String logo_url_cropped_ar;
    private String logo_url_cropped_en;

    /**
     * Kept apart from items_count: each is copied from its own RetailerModel getter, and neither
     * is derived from the other here.
     */
    private int count_items;
    private int items_count;
    private String last_item_at;
    /**
     * Stored as text rather than as an int flag like the other flags, and meant to be read through
     * getIs_online.
     */
    private String is_online;
    private int online_flyers;
    private int online_items;


    /**
     * No-argument constructor that Realm needs in order to create managed instances; it leaves
     * every field at its default of 0 or null.
     */
    public RetailerSubCategoriesRealm() {
    }


    /**
     * Builds an unmanaged object that is stored only once a caller hands it to Realm. Strings are
     * copied as they are, so nulls from the model stay null here and only become "" when read
     * through the getters.
     */
    public RetailerSubCategoriesRealm(RetailerModel retailerModel) {
        this.id = retailerModel.getId();
        this.status = retailerModel.getStatus();
        this.name = retailerModel.getName();
        this.logo_url = retailerModel.getLogo_url();
        this.isCheck = retailerModel.getIsCheck();
        this.isUpdate = retailerModel.getIsUpdate();
        this.idMainCategories = retailerModel.getIdMainCategories();
        this.nameMainCategories = retailerModel.getNameMainCategories();
        this.name_ar = retailerModel.getName_ar();
        this.name_en = retailerModel.getName_en();
        this.logo_url_ar = retailerModel.getLogo_url_ar();
        this.logo_url_en = retailerModel.getLogo_url_en();
        this.count_flyers = retailerModel.getCount_flyers();
        this.isFavorite = retailerModel.getIsFavorite();
        this.country_id = retailerModel.getCountry_id();
        this.emails = retailerModel.getEmails();
        this.phone = retailerModel.getPhone();
        this.website = retailerModel.getWebsite();
        this.isSyncWithApi = retailerModel.getIsSyncWithApi();
        this.positionNumber = retailerModel.getPositionNumber();
        this.isNewItem = retailerModel.getIsNewItem();
        this.last_flyer_at = retailerModel.getLast_flyer_at();
        this.logo_url_cropped_ar = retailerModel.getLogo_url_cropped_ar();
        this.logo_url_cropped_en = retailerModel.getLogo_url_cropped_en();
        this.count_items = retailerModel.getCount_items();
        this.items_count = retailerModel.getItems_count();
        this.last_item_at = retailerModel.getLast_item_at();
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

    public String getStatus() {
        // Null-to-empty rule shared by the other String getters: a row saved without a status
        // reads as "" rather than null, although setStatus(null) can still store null.
        if (status == null) return "";
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getName() {
        if (name == null) return "";
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo_url() {
        if (logo_url == null) return "";
        return logo_url;
    }

    public void setLogo_url(String logo_url) {
        this.logo_url = logo_url;
    }

    /**
     * Returns the stored int unchanged; nothing here limits it to 0 or 1, so that rule is kept
     * only by callers.
     */
    public int getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(int isCheck) {
        this.isCheck = isCheck;
    }

    public int getIsUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(int isUpdate) {
        this.isUpdate = isUpdate;
    }

    public int getIdMainCategories() {
        return idMainCategories;
    }

    public void setIdMainCategories(int idMainCategories) {
        this.idMainCategories = idMainCategories;
    }

    public String getNameMainCategories() {
        if (nameMainCategories == null) return "";
        return nameMainCategories;
    }

    public void setNameMainCategories(String nameMainCategories) {
        this.nameMainCategories = nameMainCategories;
    }

    public String getName_en() {
        if (name_en == null) return "";
        return name_en;
    }

    public void setName_en(String name_en) {
        this.name_en = name_en;
    }

    public String getName_ar() {
        if (name_ar == null) return "";
        return name_ar;
    }

    public void setName_ar(String name_ar) {
        this.name_ar = name_ar;
    }

    public String getLogo_url_en() {
        if (logo_url_en == null) return "";
        return logo_url_en;
    }

    public void setLogo_url_en(String logo_url_en) {
        this.logo_url_en = logo_url_en;
    }

    public String getLogo_url_ar() {
        if (logo_url_ar == null) return "";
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

    public void setIsFavorite(int isFavorite) {
        this.isFavorite = isFavorite;
    }

    public int getIsApply() {
        return isApply;
    }

    public void setIsApply(int isApply) {
        this.isApply = isApply;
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
        if (emails == null) return "";
        return emails;
    }

    public void setEmails(String emails) {
        this.emails = emails;
    }

    public String getPhone() {
        if (phone == null) return "";
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getWebsite() {
        if (website == null) return "";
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
        if (last_flyer_at == null) return "";
        return last_flyer_at;
    }

    public void setLast_flyer_at(String last_flyer_at) {
        this.last_flyer_at = last_flyer_at;
    }

    public String getLogo_url_cropped_ar() {
        if (logo_url_cropped_ar == null) return "";
        return logo_url_cropped_ar;
    }

    public void setLogo_url_cropped_ar(String logo_url_cropped_ar) {
        this.logo_url_cropped_ar = logo_url_cropped_ar;
    }

    public String getLogo_url_cropped_en() {
        if (logo_url_cropped_en == null) return "";
        return logo_url_cropped_en;
    }

    public void setLogo_url_cropped_en(String logo_url_cropped_en) {
        this.logo_url_cropped_en = logo_url_cropped_en;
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
        // Unlike the other String getters this one has no null check, so a retailer whose model
        // had no last item time returns null.
        return last_item_at;
    }

    public void setLast_item_at(String last_item_at) {
        this.last_item_at = last_item_at;
    }

    public String getIs_online() {
        // Missing or empty values read as "no"; anything else is trimmed, so " yes " reads as
        // "yes". A value made only of spaces is not empty, so it passes the check and reads as ""
        // after trimming, not "no".
        if (is_online == null || is_online.isEmpty()) return "no";
        return is_online.trim();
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
