/*
 * Stores one flyer as a Realm database object, built from a Flyer model by copying its fields one
 * by one. The int id is the primary key, so Realm keeps at most one stored flyer per id value. The
 * retailer is held as a nested FlyerRetailerRealm object created from the flyer's retailer model.
 * Image URLs, sizes and timestamps come from the model, but the three byte-array image fields
 * start as null and are filled only through their setters. Getters for the online and localized
 * image URL fields turn a null into an empty string, while the other getters return the stored
 * value as is.
 */
package com.brimenex.savime.database.model;

import com.brimenex.savime.model.Flyer;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Marked deprecated, so the compiler warns at each use of this class.
 */
@Deprecated
public class FlyerRealm extends RealmObject {
    /**
     * Realm allows only one stored object per primary key value, so saving another flyer with the
     * same id refers to the same stored row.
     */
    @PrimaryKey
    private int id;
    /**
     * Timestamps are kept as strings exactly as the model supplies them, with no parsing or format
     * check here.
     */
    private String updated_at;
    private String expires_at;
    private FlyerRetailerRealm retailer;
    private String move_to_live_at;
    private int online_item;
    /**
     * online_url has no language suffix but holds the English online URL, which the model
     * constructor copies from getOnline_url_en.
     */
    private String online_url, online_url_ar, full_image_url, card_image_url;
    private String full_image_url_en, full_image_url_ar, card_image_url_en, card_image_url_ar;
    /**
     * The model constructor sets none of these three byte arrays, so they stay null until a setter
     * stores image data.
     */
    private byte[] byte_full_image, byte_card_image, byte_logo_store_image;

    /**
     * Pixel sizes are copied from the model and stay 0 when the no-argument constructor is used.
     */
    private int full_image_width, full_image_height, card_image_width, card_image_height;

    /**
     * Realm needs a public no-argument constructor to create instances when it reads from the
     * database, and every field keeps its Java default here.
     */
    public FlyerRealm() {
    }

    /**
     * Copies the model field by field into a new object, and nothing is written to Realm until a
     * caller stores it.
     */
    public FlyerRealm(Flyer flyerModel) {
        this.id = flyerModel.getId();
        this.updated_at = flyerModel.getUpdated_at();
        this.expires_at = flyerModel.getExpires_at();
        this.full_image_url = flyerModel.getFull_image_url();
        this.full_image_width = flyerModel.getFull_image_width();
        this.full_image_height = flyerModel.getFull_image_height();
        this.card_image_url = flyerModel.getCard_image_url();
        this.card_image_width = flyerModel.getCard_image_width();
        this.card_image_height = flyerModel.getCard_image_height();
        // The flyer model must carry a retailer, because the FlyerRetailerRealm constructor reads
        // its id at once and a null there raises a NullPointerException.
        this.retailer = new FlyerRetailerRealm(flyerModel.getRetailer());
        this.move_to_live_at = flyerModel.getMove_to_live_at();
        this.online_item = flyerModel.getOnline_item();
        // The English URL goes into the unsuffixed field, which getOnline_url later returns.
        this.online_url = flyerModel.getOnline_url_en();
        this.online_url_ar = flyerModel.getOnline_url_ar();
        this.full_image_url_en = flyerModel.getFull_image_url_en();
        this.full_image_url_ar = flyerModel.getFull_image_url_ar();
        this.card_image_url_en = flyerModel.getCard_image_url_en();
        this.card_image_url_ar = flyerModel.getCard_image_url_ar();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public String getExpires_at() {
        return expires_at;
    }

    public void setExpires_at(String expires_at) {
        this.expires_at = expires_at;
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

    public FlyerRetailerRealm getRetailer() {
        return retailer;
    }

    public void setRetailer(FlyerRetailerRealm retailer) {
        this.retailer = retailer;
    }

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

    public String getMove_to_live_at() {
        return move_to_live_at;
    }

    public void setMove_to_live_at(String move_to_live_at) {
        this.move_to_live_at = move_to_live_at;
    }

    public byte[] getByte_logo_store_image() {
        return byte_logo_store_image;
    }

    public void setByte_logo_store_image(byte[] byte_logo_store_image) {
        this.byte_logo_store_image = byte_logo_store_image;
    }

    public int getOnline_item() {
        return online_item;
    }

    public void setOnline_item(int online_item) {
        this.online_item = online_item;
    }

    /**
     * Returns "" instead of null, so string methods can be called on the result without a null
     * check. For example, a flyer saved with no English online URL gives "" here.
     */
    public String getOnline_url() {
        if (online_url == null)
            return "";
        return online_url;
    }

    public void setOnline_url(String online_url) {
        this.online_url = online_url;
    }

    public String getOnline_url_ar() {
        if (online_url_ar == null)
            return "";
        return online_url_ar;
    }

    public void setOnline_url_ar(String online_url_ar) {
        this.online_url_ar = online_url_ar;
    }

    /**
     * Follows the same null-to-empty rule as getOnline_url, as do the other three localized image
     * URL getters below.
     */
    public String getFull_image_url_en() {
        if (full_image_url_en == null)
            return "";
        return full_image_url_en;
    }

    public void setFull_image_url_en(String full_image_url_en) {
        this.full_image_url_en = full_image_url_en;
    }

    public String getFull_image_url_ar() {
        if (full_image_url_ar == null)
            return "";
        return full_image_url_ar;
    }

    public void setFull_image_url_ar(String full_image_url_ar) {
        this.full_image_url_ar = full_image_url_ar;
    }

    public String getCard_image_url_en() {
        if (card_image_url_en == null)
            return "";
        return card_image_url_en;
    }

    public void setCard_image_url_en(String card_image_url_en) {
        this.card_image_url_en = card_image_url_en;
    }

    public String getCard_image_url_ar() {
        if (card_image_url_ar == null)
            return "";
        return card_image_url_ar;
    }

    public void setCard_image_url_ar(String card_image_url_ar) {
        this.card_image_url_ar = card_image_url_ar;
    }
}
