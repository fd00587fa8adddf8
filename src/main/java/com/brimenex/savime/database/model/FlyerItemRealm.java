/*
 * Stores one flyer item as a Realm row keyed by id. The row holds text prices, a discount, image
 * URLs and sizes, coordinates, retailer names and logos, title and size text, and comparison
 * figures. The related best-value and lowest-priced items are flattened into plain columns. The
 * copying constructor reads a Flyer and its two nested items into these columns, keeping only the
 * first category id. The three byte arrays and idSavedListRealm are set only through their
 * setters. Getters for the online URLs and the language-specific image URLs turn null into an
 * empty string; all other getters return stored values unchanged.
 */
package com.brimenex.savime.database.model;

import com.brimenex.savime.model.Flyer;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * As a RealmObject subclass, each field is a persisted column. The nested best-value and lowest
 * items are copied into primitive and String columns rather than stored as links, so later changes
 * to those items elsewhere do not reach this row.
 */
public class FlyerItemRealm extends RealmObject {

    /**
     * Unique per stored row. Saving a second item with an existing id either fails or replaces the
     * earlier row, depending on the Realm call used.
     */
    @PrimaryKey
    private int id;
    private int country_id;
    private int parent_flyer_id;
    private int retailer_id;
    /**
     * Both timestamps are kept as the raw strings from Flyer; nothing here parses or validates
     * them.
     */
    private String expires_at;
    private String move_to_live_at;
    /**
     * Prices are stored as text, unlike price_per_size and money_saving, which are floats. Any
     * arithmetic on them requires the caller to parse them first.
     */
    private String price_before;
    private String price_after;
    private int discount;
    private String full_image_url;
    private int full_image_width;
    private int full_image_height;
    private String card_image_url;
    private int card_image_width;
    private int card_image_height;
    /**
     * Copied unchanged from Flyer; nothing here checks them against the image width or height.
     */
    private int coordinate_x;
    private int coordinate_y;
    /**
     * Holds one category only. The constructor keeps the first entry of Flyer's category list and
     * leaves 0 when that list is null or empty.
     */
    private int category_id;
    private int online_item;
    /**
     * Filled from getOnline_url_en(), so this column without a suffix carries the English URL,
     * alongside online_url_ar.
     */
    private String online_url;
    private String online_url_ar;
    private String full_image_url_en;
    private String full_image_url_ar;
    private String card_image_url_en;
    private String card_image_url_ar;
    private String retailer_name;
    private String retailer_name_ar;
    private String retailer_logo_url_cropped_en;
    private String retailer_logo_url_cropped_ar;

    private int is_bestvalue;
    private int is_lowest;
    private String item_title;
    private String item_title_ar;
    private String size_metric_ar;
    private int value_for_money;
    private float price_per_size;
    private String size_metric;
    private float money_saving;

    /**
     * The next five columns flatten Flyer.getBestvalue_item() into this row; the lowest_item_
     * group below does the same for getLowest_item().
     */
    private int bestvalue_item_id;
    private String bestvalue_item_price_after;
    private float bestvalue_item_price_per_size;
    private String bestvalue_item_retailer_logo_url_cropped_en;
    private String bestvalue_item_retailer_logo_url_cropped_ar;

    private int lowest_item_id;
    private String lowest_item_price_after;
    private float lowest_item_price_per_size;
    private String lowest_item_retailer_logo_url_cropped_en;
    private String lowest_item_retailer_logo_url_cropped_ar;

    private String title_without_metric_ar;
    private String title_without_metric_en;
    private String size;

    private int is_followed;

    /**
     * Not set by the copying constructor, so it is 0 until setIdSavedListRealm is called.
     */
    private int idSavedListRealm;

    /**
     * This and the next two arrays hold image bytes separately from the URL columns. The
     * constructor never fills them, so each is null until its setter runs.
     */
    private byte[] byte_full_image;

    private byte[] byte_card_image;

    private byte[] byte_logo_store_image;

    /**
     * Used by Realm to create instances; every field takes its Java default.
     */
    public FlyerItemRealm() {
    }

    /**
     * Copies a Flyer into a new unmanaged row, field by field. The argument, its best-value item
     * and its lowest item must all be non-null, because their getters are called without checks
     * and a null one throws NullPointerException partway through. Only the category list is
     * guarded.
     */
    public FlyerItemRealm(Flyer flyer) {

        id = flyer.getId();
        country_id = flyer.getCountry_id();
        parent_flyer_id = flyer.getParent_flyer_id();
        retailer_id = flyer.getRetailer_id();
        expires_at = flyer.getExpires_at();
        move_to_live_at = flyer.getMove_to_live_at();
        price_before = flyer.getPrice_before();
        price_after = flyer.getPrice_after();
        discount = flyer.getDiscount();
        full_image_url = flyer.getFull_image_url();
        full_image_width = flyer.getFull_image_width();
        full_image_height = flyer.getFull_image_height();
        card_image_url = flyer.getCard_image_url();
        card_image_width = flyer.getCard_image_width();
        card_image_height = flyer.getCard_image_height();
        coordinate_x = flyer.getCoordinate_x();
        coordinate_y = flyer.getCoordinate_y();

        // Both checks are needed: calling isEmpty on null would throw, and get(0) on an empty list
        // throws IndexOutOfBoundsException. For example, a list [7, 12] stores 7 and an empty list
        // leaves 0. A null first element would still fail when it is unboxed to int.
        if(flyer.getCategory_id()!=null && !flyer.getCategory_id().isEmpty()){
            category_id = flyer.getCategory_id().get(0);
        }

        online_item = flyer.getOnline_item();
        online_url = flyer.getOnline_url_en();
        online_url_ar = flyer.getOnline_url_ar();
        full_image_url_en = flyer.getFull_image_url_en();
        full_image_url_ar = flyer.getFull_image_url_ar();
        card_image_url_en = flyer.getCard_image_url_en();
        card_image_url_ar = flyer.getCard_image_url_ar();
        retailer_name = flyer.getRetailer_name();
        retailer_name_ar = flyer.getRetailer_name_ar();
        retailer_logo_url_cropped_en = flyer.getRetailer_logo_url_cropped_en();
        retailer_logo_url_cropped_ar = flyer.getRetailer_logo_url_cropped_ar();

        is_bestvalue = flyer.getIs_bestvalue();
        is_lowest = flyer.getIs_lowest();
        item_title = flyer.getItem_title();
        item_title_ar = flyer.getItem_title_ar();
        size_metric_ar = flyer.getSize_metric_ar();
        value_for_money = flyer.getValue_for_money();
        price_per_size = flyer.getPrice_per_size();
        size_metric = flyer.getSize_metric();
        money_saving = flyer.getMoney_saving();

        // There is no null check on getBestvalue_item(), so a Flyer without one throws
        // NullPointerException here. The item is fetched five times, so each call must return the
        // same item for the five columns to agree.
        bestvalue_item_id = flyer.getBestvalue_item().getId();
        bestvalue_item_price_after = flyer.getBestvalue_item().getPrice_after();
        bestvalue_item_price_per_size = flyer.getBestvalue_item().getPrice_per_size();
        bestvalue_item_retailer_logo_url_cropped_en = flyer.getBestvalue_item().getRetailer_logo_url_cropped_en();
        bestvalue_item_retailer_logo_url_cropped_ar = flyer.getBestvalue_item().getRetailer_logo_url_cropped_ar();

        // The lowest item is flattened the same way and must also be non-null.
        lowest_item_id = flyer.getLowest_item().getId();
        lowest_item_price_after = flyer.getLowest_item().getPrice_after();
        lowest_item_price_per_size = flyer.getLowest_item().getPrice_per_size();
        lowest_item_retailer_logo_url_cropped_en = flyer.getLowest_item().getRetailer_logo_url_cropped_en();
        lowest_item_retailer_logo_url_cropped_ar = flyer.getLowest_item().getRetailer_logo_url_cropped_ar();

        title_without_metric_ar = flyer.getTitle_without_metric_ar();
        title_without_metric_en = flyer.getTitle_without_metric_en();
        size = flyer.getSize();

        // Any column added to this class and not copied in this constructor keeps its Java default
        // (0, false or null) in rows built from a Flyer.
        is_followed = flyer.getIs_followed();
    }

    public int getId() {
        return id;
    }

    /**
     * Realm rejects a change of the primary key on a managed object, so only call this on an
     * instance that has not been saved yet.
     */
    public void setId(int id) {
        this.id = id;
    }

    public int getCountry_id() {
        return country_id;
    }

    public void setCountry_id(int country_id) {
        this.country_id = country_id;
    }

    public int getParent_flyer_id() {
        return parent_flyer_id;
    }

    public void setParent_flyer_id(int parent_flyer_id) {
        this.parent_flyer_id = parent_flyer_id;
    }

    public int getRetailer_id() {
        return retailer_id;
    }

    public void setRetailer_id(int retailer_id) {
        this.retailer_id = retailer_id;
    }

    public String getExpires_at() {
        return expires_at;
    }

    public void setExpires_at(String expires_at) {
        this.expires_at = expires_at;
    }

    public String getMove_to_live_at() {
        return move_to_live_at;
    }

    public void setMove_to_live_at(String move_to_live_at) {
        this.move_to_live_at = move_to_live_at;
    }

    public String getPrice_before() {
        return price_before;
    }

    public void setPrice_before(String price_before) {
        this.price_before = price_before;
    }

    public String getPrice_after() {
        return price_after;
    }

    public void setPrice_after(String price_after) {
        this.price_after = price_after;
    }

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public String getFull_image_url() {
        return full_image_url;
    }

    public void setFull_image_url(String full_image_url) {
        this.full_image_url = full_image_url;
    }

    public int getFull_image_width() {
        return full_image_width;
    }

    public void setFull_image_width(int full_image_width) {
        this.full_image_width = full_image_width;
    }

    public int getFull_image_height() {
        return full_image_height;
    }

    public void setFull_image_height(int full_image_height) {
        this.full_image_height = full_image_height;
    }

    public String getCard_image_url() {
        return card_image_url;
    }

    public void setCard_image_url(String card_image_url) {
        this.card_image_url = card_image_url;
    }

    public int getCard_image_width() {
        return card_image_width;
    }

    public void setCard_image_width(int card_image_width) {
        this.card_image_width = card_image_width;
    }

    public int getCard_image_height() {
        return card_image_height;
    }

    public void setCard_image_height(int card_image_height) {
        this.card_image_height = card_image_height;
    }

    public int getCoordinate_x() {
        return coordinate_x;
    }

    public void setCoordinate_x(int coordinate_x) {
        this.coordinate_x = coordinate_x;
    }

    public int getCoordinate_y() {
        return coordinate_y;
    }

    public void setCoordinate_y(int coordinate_y) {
        this.coordinate_y = coordinate_y;
    }

    /**
     * Returns whatever the setter stored, and null when no image data was set, so callers must
     * check before decoding.
     */
    public byte[] getByte_full_image() {
        return byte_full_image;
    }

    public void setByte_full_image(byte[] byte_full_image) {
        this.byte_full_image = byte_full_image;
    }

    public byte[] getByte_card_image() {
        return byte_card_image;
    }

    public void setByte_card_image(byte[] byte_card_image) {
        this.byte_card_image = byte_card_image;
    }

    public byte[] getByte_logo_store_image() {
        return byte_logo_store_image;
    }

    public void setByte_logo_store_image(byte[] byte_logo_store_image) {
        this.byte_logo_store_image = byte_logo_store_image;
    }

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public int getOnline_item() {
        return online_item;
    }

    public void setOnline_item(int online_item) {
        this.online_item = online_item;
    }

    /**
     * Returns an empty string instead of null, so callers can compare or call string methods
     * without a null check. The setter still accepts null, and the stored column may be null.
     */
    public String getOnline_url() {
        if (online_url == null) {
            return "";
        }
        return online_url;
    }

    public void setOnline_url(String online_url) {
        this.online_url = online_url;
    }

    /**
     * Applies the same null-to-empty rule as getOnline_url.
     */
    public String getOnline_url_ar() {
        if (online_url_ar == null) {
            return "";
        }
        return online_url_ar;
    }

    public void setOnline_url_ar(String online_url_ar) {
        this.online_url_ar = online_url_ar;
    }

    /**
     * The four language-specific image URL getters apply the same null-to-empty rule, unlike
     * getFull_image_url and getCard_image_url, which can return null.
     */
    public String getFull_image_url_en() {
        if (full_image_url_en == null) {
            return "";
        }
        return full_image_url_en;
    }

    public void setFull_image_url_en(String full_image_url_en) {
        this.full_image_url_en = full_image_url_en;
    }

    public String getFull_image_url_ar() {
        if (full_image_url_ar == null) {
            return "";
        }
        return full_image_url_ar;
    }

    public void setFull_image_url_ar(String full_image_url_ar) {
        this.full_image_url_ar = full_image_url_ar;
    }

    public String getCard_image_url_en() {
        if (card_image_url_en == null) {
            return "";
        }
        return card_image_url_en;
    }

    public void setCard_image_url_en(String card_image_url_en) {
        this.card_image_url_en = card_image_url_en;
    }

    public String getCard_image_url_ar() {
        if (card_image_url_ar == null) {
            return "";
        }
        return card_image_url_ar;
    }

    public void setCard_image_url_ar(String card_image_url_ar) {
        this.card_image_url_ar = card_image_url_ar;
    }

    public String getRetailer_name() {
        return retailer_name;
    }

    public void setRetailer_name(String retailer_name) {
        this.retailer_name = retailer_name;
    }

    public String getRetailer_name_ar() {
        return retailer_name_ar;
    }

    public void setRetailer_name_ar(String retailer_name_ar) {
        this.retailer_name_ar = retailer_name_ar;
    }

    public String getRetailer_logo_url_cropped_en() {
        return retailer_logo_url_cropped_en;
    }

    public void setRetailer_logo_url_cropped_en(String retailer_logo_url_cropped_en) {
        this.retailer_logo_url_cropped_en = retailer_logo_url_cropped_en;
    }

    public String getRetailer_logo_url_cropped_ar() {
        return retailer_logo_url_cropped_ar;
    }

    public void setRetailer_logo_url_cropped_ar(String retailer_logo_url_cropped_ar) {
        this.retailer_logo_url_cropped_ar = retailer_logo_url_cropped_ar;
    }

    public int getIdSavedListRealm() {
        return idSavedListRealm;
    }

    public void setIdSavedListRealm(int idSavedListRealm) {
        this.idSavedListRealm = idSavedListRealm;
    }

    /**
     * Stored as an int, as Flyer gives it; nothing here limits it to 0 or 1, and the same holds
     * for is_lowest and is_followed.
     */
    public int getIs_bestvalue() {
        return is_bestvalue;
    }

    public void setIs_bestvalue(int is_bestvalue) {
        this.is_bestvalue = is_bestvalue;
    }

    public int getIs_lowest() {
        return is_lowest;
    }

    public void setIs_lowest(int is_lowest) {
        this.is_lowest = is_lowest;
    }

    public String getItem_title() {
        return item_title;
    }

    public void setItem_title(String item_title) {
        this.item_title = item_title;
    }

    public String getItem_title_ar() {
        return item_title_ar;
    }

    public void setItem_title_ar(String item_title_ar) {
        this.item_title_ar = item_title_ar;
    }

    public String getSize_metric_ar() {
        return size_metric_ar;
    }

    public void setSize_metric_ar(String size_metric_ar) {
        this.size_metric_ar = size_metric_ar;
    }

    /**
     * money_saving and the price-per-size values are floats and carry float rounding, while the
     * related price_after values stay as text.
     */
    public float getMoney_saving() {
        return money_saving;
    }

    public void setMoney_saving(float money_saving) {
        this.money_saving = money_saving;
    }

    public int getValue_for_money() {
        return value_for_money;
    }

    public void setValue_for_money(int value_for_money) {
        this.value_for_money = value_for_money;
    }

    public float getPrice_per_size() {
        return price_per_size;
    }

    public void setPrice_per_size(float price_per_size) {
        this.price_per_size = price_per_size;
    }

    public String getSize_metric() {
        return size_metric;
    }

    public void setSize_metric(String size_metric) {
        this.size_metric = size_metric;
    }

    public int getBestvalue_item_id() {
        return bestvalue_item_id;
    }

    public void setBestvalue_item_id(int bestvalue_item_id) {
        this.bestvalue_item_id = bestvalue_item_id;
    }

    public String getBestvalue_item_price_after() {
        return bestvalue_item_price_after;
    }

    public void setBestvalue_item_price_after(String bestvalue_item_price_after) {
        this.bestvalue_item_price_after = bestvalue_item_price_after;
    }

    public float getBestvalue_item_price_per_size() {
        return bestvalue_item_price_per_size;
    }

    public void setBestvalue_item_price_per_size(float bestvalue_item_price_per_size) {
        this.bestvalue_item_price_per_size = bestvalue_item_price_per_size;
    }

    public int getLowest_item_id() {
        return lowest_item_id;
    }

    public void setLowest_item_id(int lowest_item_id) {
        this.lowest_item_id = lowest_item_id;
    }

    public String getLowest_item_price_after() {
        return lowest_item_price_after;
    }

    public void setLowest_item_price_after(String lowest_item_price_after) {
        this.lowest_item_price_after = lowest_item_price_after;
    }

    public float getLowest_item_price_per_size() {
        return lowest_item_price_per_size;
    }

    public void setLowest_item_price_per_size(float lowest_item_price_per_size) {
        this.lowest_item_price_per_size = lowest_item_price_per_size;
    }

    public String getBestvalue_item_retailer_logo_url_cropped_en() {
        return bestvalue_item_retailer_logo_url_cropped_en;
    }

    public void setBestvalue_item_retailer_logo_url_cropped_en(String bestvalue_item_retailer_logo_url_cropped_en) {
        this.bestvalue_item_retailer_logo_url_cropped_en = bestvalue_item_retailer_logo_url_cropped_en;
    }

    public String getBestvalue_item_retailer_logo_url_cropped_ar() {
        return bestvalue_item_retailer_logo_url_cropped_ar;
    }

    public void setBestvalue_item_retailer_logo_url_cropped_ar(String bestvalue_item_retailer_logo_url_cropped_ar) {
        this.bestvalue_item_retailer_logo_url_cropped_ar = bestvalue_item_retailer_logo_url_cropped_ar;
    }

    public String getLowest_item_retailer_logo_url_cropped_en() {
        return lowest_item_retailer_logo_url_cropped_en;
    }

    public void setLowest_item_retailer_logo_url_cropped_en(String lowest_item_retailer_logo_url_cropped_en) {
        this.lowest_item_retailer_logo_url_cropped_en = lowest_item_retailer_logo_url_cropped_en;
    }

    public String getLowest_item_retailer_logo_url_cropped_ar() {
        return lowest_item_retailer_logo_url_cropped_ar;
    }

    public void setLowest_item_retailer_logo_url_cropped_ar(String lowest_item_retailer_logo_url_cropped_ar) {
        this.lowest_item_retailer_logo_url_cropped_ar = lowest_item_retailer_logo_url_cropped_ar;
    }

    public String getTitle_without_metric_ar() {
        return title_without_metric_ar;
    }

    public void setTitle_without_metric_ar(String title_without_metric_ar) {
        this.title_without_metric_ar = title_without_metric_ar;
    }

    public String getTitle_without_metric_en() {
        return title_without_metric_en;
    }

    public void setTitle_without_metric_en(String title_without_metric_en) {
        this.title_without_metric_en = title_without_metric_en;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public int getIs_followed() {
        return is_followed;
    }

    /**
     * On a managed object, Realm only allows this and every other setter inside a write
     * transaction; outside one, the call throws.
     */
    public void setIs_followed(int is_followed) {
        this.is_followed = is_followed;
    }
}
