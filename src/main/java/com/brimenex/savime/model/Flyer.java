/*
 * Holds one flyer or offer item as mapped by Gson, plus local state for display such as saved,
 * selected, ad and "new" flags. An instance comes from JSON, from a copy of another Flyer, from a
 * FlyerItemRealm row, from a SavedListRealm list, or from a name and size metric pair. Most string
 * getters turn null into "", so callers rarely check for null. The *_withLanguage getters choose
 * the Arabic or English field from the global AppSettings.curentLanguageIsAr each time they are
 * called. The derived fields expires_at_in_days and isNewLabelNeed stay at their defaults until
 * update_expires_at_in_days and update_isNewLabelNeed run, and both parse dates in "yyyy-MM-dd
 * HH:mm:ss".
 */
package com.brimenex.savime.model;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.brimenex.savime.R;
import com.brimenex.savime.database.model.FlyerItemRealm;
import com.brimenex.savime.database.model.SavedListRealm;
import com.brimenex.savime.helpers.LogHelper;
import com.brimenex.savime.utils.AppSettings;
import com.brimenex.savime.utils.Utilits;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class Flyer {

    /**
     * Log tag passed to LogHelper.e whenever parsing a date, price or category fails.
     */
    private final static String TAG = Flyer.class.getName();

    /**
     * Leaves every field at its Java default: 0, false or null. The null-safe getters still return
     * "" or an empty list for the null fields.
     */
    public Flyer(){

    }


    /**
     * Copies field by field through the getters. Lists, retailer, byte arrays and nested Flyer
     * objects are copied by reference, so the new object shares them with the source. String
     * fields read through null-safe getters arrive as "" where the source held null, but
     * updated_at and expires_at are copied raw.
     */
    public Flyer(Flyer item) {
        this.id = item.getId();
        this.expires_at = item.getExpires_at();
        this.move_to_live_at = item.getMove_to_live_at();
        this.full_image_url = item.getFull_image_url();
        this.full_image_width = item.getFull_image_width();
        this.full_image_height = item.getFull_image_height();
        this.card_image_url = item.getCard_image_url();
        this.card_image_width = item.getCard_image_width();
        this.card_image_height = item.getCard_image_height();
        this.updated_at = item.getUpdated_at();
        this.retailer = item.getRetailer();
        this.country_id = item.getCountry_id();
        this.parent_flyer_id = item.getParent_flyer_id();
        this.retailer_id = item.getRetailer_id();
        this.price_before = item.getPrice_before();
        this.price_after = item.getPrice_after();
        this.discount = item.getDiscount();
        this.coordinate_x = item.getCoordinate_x();
        this.coordinate_y = item.getCoordinate_y();
        // getTags returns a new empty list when the source has none, so the copy never holds null
        // tags even when the source does.
        this.tags = item.getTags();
        this.byte_card_image = item.getByte_card_image();
        this.isSave = item.isSave();
        this.isNewLabelNeed = item.isNewLabelNeed();
        this.expires_at_in_days = item.getExpires_at_in_days();
        this.koefForSizeImage = item.getKoefForSizeImage();
        this.timeToEndFlyer = item.getTimeToEndFlyer();
        // When the source has no click items, the copy receives a new empty list instead of null.
        this.items_for_click = item.getItems_for_click();
        this.category_id = item.getCategory_id();
        this.online_item = item.getOnline_item();
        this.online_url_en = item.getOnline_url_en();
        this.online_url_ar = item.getOnline_url_ar();
        this.full_image_url_en = item.getFull_image_url_en();
        this.full_image_url_ar = item.getFull_image_url_ar();
        this.card_image_url_en = item.getCard_image_url_en();
        this.card_image_url_ar = item.getCard_image_url_ar();
        this.retailer_name = item.getRetailer_name();
        this.retailer_name_ar = item.getRetailer_name_ar();
        this.retailer_logo_url_cropped_en = item.getRetailer_logo_url_cropped_en();
        this.retailer_logo_url_cropped_ar = item.getRetailer_logo_url_cropped_ar();
        this.name = item.getName();
        this.name_en = item.getName_en();
        this.name_ar = item.getName_ar();
        this.id = item.getId();
        this.timeCreate = item.getTimeCreate();
        this.byte_full_image = item.getByte_full_image();
        itsAd = item.isItsAd();
        itsLast = item.isItsLast();
        isSelected = item.isSelected();

        this.size_metric=item.getSize_metric();
        this.qty=item.getQty();
        this.price_per_size=item.getPrice_per_size();
        this.value_saving=item.getValue_saving();
        this.size=item.getSize();
        this.is_bestvalue=item.getIs_bestvalue();
        this.is_lowest=item.getIs_lowest();
        this.item_title=item.getItem_title();
        this.item_title_ar=item.getItem_title_ar();
        this.size_metric_ar=item.getSize_metric_ar();
        this.money_saving=item.getMoney_saving();
        this.value_for_money=item.getValue_for_money();
        // getBestvalue_item and getLowest_item create an empty nested Flyer on the source when it
        // is missing, so after this copy the source and the copy reference the same nested
        // instance.
        this.bestvalue_item=item.getBestvalue_item();
        this.lowest_item=item.getLowest_item();
        this.title_without_metric_ar=item.getTitle_without_metric_ar();
        this.title_without_metric_en=item.getTitle_without_metric_en();

        this.size=item.getSize();

        this.compare_count=item.getCompare_count();
        this.is_followed=item.getIs_followed();
        this.is_unlocked =item.getIs_unlocked();
    }

    /**
     * Maps a flat Realm row onto this object. The single category value is wrapped in a
     * one-element list. The best value and lowest price items are rebuilt as nested Flyer objects
     * from the row's prefixed columns.
     */
    public Flyer(FlyerItemRealm item) {
        this.id = item.getId();
        this.country_id = item.getCountry_id();
        this.parent_flyer_id = item.getParent_flyer_id();
        this.retailer_id = item.getRetailer_id();
        this.expires_at = item.getExpires_at();
        this.move_to_live_at = item.getMove_to_live_at();
        this.price_before = item.getPrice_before();
        this.price_after = item.getPrice_after();
        this.discount = item.getDiscount();
        this.full_image_url = item.getFull_image_url();
        this.full_image_width = item.getFull_image_width();
        this.full_image_height = item.getFull_image_height();
        this.card_image_url = item.getCard_image_url();
        this.card_image_width = item.getCard_image_width();
        this.card_image_height = item.getCard_image_height();
        this.coordinate_x = item.getCoordinate_x();
        this.coordinate_y = item.getCoordinate_y();
        try {
            // The list is created before the conversion. If Integer.valueOf throws, the error is
            // logged and category_id stays an empty list, not null.
            this.category_id = new ArrayList<>();
            this.category_id.add(Integer.valueOf(item.getCategory_id()));
        } catch (Exception e) {
            LogHelper.e(TAG, e.toString());
        }

        this.online_item = item.getOnline_item();
        // The Realm column read through getOnline_url fills the English online URL.
        this.online_url_en = item.getOnline_url();
        this.online_url_ar = item.getOnline_url_ar();
        this.full_image_url_en = item.getFull_image_url_en();
        this.full_image_url_ar = item.getFull_image_url_ar();
        this.card_image_url_en = item.getCard_image_url_en();
        this.card_image_url_ar = item.getCard_image_url_ar();
        this.retailer_name = item.getRetailer_name();
        this.retailer_name_ar = item.getRetailer_name_ar();
        this.retailer_logo_url_cropped_en = item.getRetailer_logo_url_cropped_en();
        this.retailer_logo_url_cropped_ar = item.getRetailer_logo_url_cropped_ar();
        this.is_bestvalue = item.getIs_bestvalue();
        this.is_lowest = item.getIs_lowest();
        this.item_title = item.getItem_title();
        this.item_title_ar = item.getItem_title_ar();
        this.size_metric_ar = item.getSize_metric_ar();
        this.money_saving = item.getMoney_saving();
        this.value_for_money = item.getValue_for_money();
        this.price_per_size = item.getPrice_per_size();
        this.size_metric = item.getSize_metric();
        this.size = item.getSize();
        // The first call to getBestvalue_item creates the nested Flyer. The following lines then
        // write straight into its private fields, which Java allows from inside the same class.
        getBestvalue_item().id = item.getBestvalue_item_id();
        getBestvalue_item().price_after = item.getBestvalue_item_price_after();
        getBestvalue_item().price_per_size = item.getBestvalue_item_price_per_size();
        getBestvalue_item().retailer_logo_url_cropped_ar = item.getBestvalue_item_retailer_logo_url_cropped_ar();
        getBestvalue_item().retailer_logo_url_cropped_en = item.getBestvalue_item_retailer_logo_url_cropped_en();

        // Same pattern for the lowest price item: the first getLowest_item call allocates it, and
        // the next four lines fill it.
        getLowest_item().id = item.getLowest_item_id();
        getLowest_item().price_after = item.getLowest_item_price_after();
        getLowest_item().price_per_size = item.getLowest_item_price_per_size();
        getLowest_item().retailer_logo_url_cropped_ar = item.getLowest_item_retailer_logo_url_cropped_ar();
        getLowest_item().retailer_logo_url_cropped_en = item.getLowest_item_retailer_logo_url_cropped_en();

        this.title_without_metric_ar = item.getTitle_without_metric_ar();
        this.title_without_metric_en = item.getTitle_without_metric_en();

        this.is_followed =item.getIs_followed();
    }

    /**
     * The Name
     */
    private String name;
    /**
     * The Name in en
     */
    private String name_en;
    /**
     * The Name in ar
     */
    private String name_ar;

    /**
     * The ID of the API
     */
    @Expose
    private int id;
    /**
     * The creation time
     */
    private long timeCreate;

    /**
     * Must run before getExpires_at_in_days gives anything but "". It needs an Activity only to
     * load the localized message strings.
     */
    public void update_expires_at_in_days(Activity activity) {
        this.expires_at_in_days = getDateAgo(expires_at, activity);
    }

    /**
     * Parses the date in standard format and describes how long is left until it
     *
     * @param date - date
     * @return - text with the time left, or empty on error
     */
    private String getDateAgo(String date, Activity activity) {
        // The parser uses the device's default time zone, so expires_at is read as local
        // wall-clock time.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.UK);
        Date endAt = null;
        try {
            endAt = dateFormat.parse(date);
            // Milliseconds left until expiry. The value is negative once expires_at has passed.
            long difference = endAt.getTime() - System.currentTimeMillis();
            // Both divisions truncate toward zero. For example, 36 hours left gives days 1 and
            // hours 36, and 5 hours overdue gives days 0 and hours -5.
            long days = difference / (1000 * 60 * 60 * 24);
            long hours = difference / (1000 * 60 * 60);
            // Catches anything less than one full day away, including items up to a day overdue
            // (days 0, negative hours) and older ones (days below 0). For example, 10 hours left
            // gives days 0 and hours 10, so the result is "ends today".
            if ((days == 0 && hours < 24) || days < 0) {
                return activity.getString(R.string.msg_EndsToday);
            } else {
                // Reached only when days is at least 1. Between 24 and 47 hours left, such as 36,
                // gives "ends tomorrow".
                if (hours < 48 && hours >= 24) {
                    return activity.getString(R.string.msg_EndsTomorrow);
                } else {
                    // From 48 hours on, the whole day count is put into the template. For example,
                    // 80 hours gives days 3, so the message uses "3".
                    return String.format(activity.getString(R.string.msg_Ends_in_days), String.valueOf(days));
                }
            }
        } catch (Exception e) {
            // A null or badly formatted date, or a null activity, throws inside the try. The error
            // is logged and the method falls through to return "".
            LogHelper.e(TAG, e.toString());
        }
        return "";
    }

    /**
     * Takes the current time as a string in the same format as move_to_live_at and stores the
     * result for isNewLabelNeed.
     */
    public void update_isNewLabelNeed(String dateNowWithLog) {
        isNewLabelNeed = checkSetNewLabalInFlyer(dateNowWithLog);
    }

    /**
     * Is checks that is flyer to mark as new then return val of it.
     *
     * @param dateNowWithLog date for check
     * @return result of check
     */
    private boolean checkSetNewLabalInFlyer(String dateNowWithLog) {
        // Parsed with the same pattern and default time zone as getDateAgo, so both strings are
        // compared on the same basis.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.UK);
        Date now;
        Date f_live_at;
        // A null or blank current time, or a null or blank move_to_live_at, skips parsing and
        // gives false.
        if (dateNowWithLog != null && dateNowWithLog.trim().length() != 0) {
            if (move_to_live_at != null && move_to_live_at.trim().length() != 0) {
                try {
                    now = dateFormat.parse(dateNowWithLog);
                    f_live_at = dateFormat.parse(move_to_live_at);

                    long nowMillis = now.getTime();
                    long liveAtMillis = f_live_at.getTime();

                    // The label is needed only while now is strictly earlier than move_to_live_at.
                    // For example, now 10:00 and live at 12:00 on the same day gives true, while
                    // equal times give false.
                    if (nowMillis < liveAtMillis)
                        return true;
                } catch (Exception e) {
                    // An unparsable string is logged, and the method returns false rather than
                    // throwing.
                    LogHelper.e(TAG, e.toString());
                }
            }
        }
        return false;
    }

    /**
     * Gets id.
     *
     * @return the id
     */
    public int getId() {
        return id;
    }

    /**
     * Sets id.
     *
     * @param id
     */
    public void setId(int id) {

        this.id = id;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    /**
     * The Update_at
     */
    @Expose
    private String updated_at;

    /**
     * Gets expires at.
     *
     * @return the expires at
     */
    public String getExpires_at() {
        return expires_at;
    }

    /**
     * The Expires_at
     */
    @Expose
    private String expires_at;

    /**
     * Returns "" instead of null, so callers can pass the result straight to string checks.
     */
    public String getFull_image_url() {
        return (full_image_url == null) ? "" : full_image_url;
    }

    public int getFull_image_width() {
        return full_image_width;
    }

    public int getFull_image_height() {
        return full_image_height;
    }

    /**
     * The Full_image
     */
    @Expose
    private String full_image_url;
    /**
     * The Full_image_width
     */
    @Expose
    private int full_image_width;

    /**
     * The Full_image_height
     */
    @Expose
    private int full_image_height;

    /**
     * Gets card_image_url.
     *
     * @return the card_image_url
     */
    public String getCard_image_url() {
        return (card_image_url == null) ? "" : card_image_url;
    }

    /**
     * Returns the stored array itself, so changes made by the caller show up in this object.
     */
    public byte[] getByte_full_image() {
        return byte_full_image;
    }

    public int getCard_image_width() {
        return card_image_width;
    }

    public int getCard_image_height() {
        return card_image_height;
    }

    @Expose
    private String card_image_url;
    /**
     * The Card_image_width
     */
    @Expose
    private int card_image_width;
    /**
     * The Card_image_height
     */
    @Expose
    private int card_image_height;

    public RetailerModel getRetailer() {
        return retailer;
    }

    /**
     * The Retailer
     */
    @Expose
    private RetailerModel retailer;


    /**
     * The Is save
     */
    private boolean isSave;
    /**
     * Is flyer selected
     */
    private boolean isSelected;

    public boolean isSave() {
        return isSave;
    }

    public void setSave(boolean save) {
        isSave = save;
    }

    public byte[] getByte_card_image() {
        return byte_card_image;
    }

    /**
     * The full image bytes
     */
    private byte[] byte_full_image;

    private byte[] byte_card_image;


    /**
     * Gets expires_at_in_days
     *
     * @return the getExpires at in days
     */
    public String getExpires_at_in_days() {
        // Empty until update_expires_at_in_days has run, or when that run failed to parse.
        return (expires_at_in_days == null) ? "" : expires_at_in_days;
    }

    /**
     * The Expires_at_in_days
     */
    private String expires_at_in_days;

    /**
     * Gets is new label need
     *
     * @return the is new
     */
    public boolean isNewLabelNeed() {
        return isNewLabelNeed;
    }

    /**
     * The Is new label need
     */
    private boolean isNewLabelNeed;

    /**
     * The Koef for size image
     */
    private float koefForSizeImage;

    /**
     * Gets koef for size image
     *
     * @return the koef for size image
     */
    public float getKoefForSizeImage() {
        return koefForSizeImage;
    }

    /**
     * Sets koef for size image
     *
     * @param koefForSizeImage the koef for size image
     */
    public void setKoefForSizeImage(float koefForSizeImage) {
        this.koefForSizeImage = koefForSizeImage;
    }

    /**
     * The Time to end flyer
     */
    private long timeToEndFlyer;

    /**
     * Gets time to end flyer
     *
     * @return the time to end flyer
     */
    public long getTimeToEndFlyer() {
        return timeToEndFlyer;
    }

    /**
     * Sets time to end flyer
     *
     * @param timeToEndFlyer the time to end flyer
     */
    public void setTimeToEndFlyer(long timeToEndFlyer) {
        this.timeToEndFlyer = timeToEndFlyer;
    }

    /**
     * The Move_to_live_at
     */
    @Expose
    private String move_to_live_at;

    /**
     * Gets move to live at.
     *
     * @return the move to live at
     */
    public String getMove_to_live_at() {
        // Null becomes "", which checkSetNewLabalInFlyer would treat as missing in any case.
        return (move_to_live_at == null) ? "" : move_to_live_at;
    }

    /**
     * Gets country id.
     *
     * @return the country id
     */
    public int getCountry_id() {
        return country_id;
    }

    /**
     * The Country_id
     */
    @Expose
    private int country_id;
    /**
     * The Parent flyer id
     */
    @Expose
    private int parent_flyer_id;
    /**
     * Gets parent flyer id.
     *
     * @return the parent flyer id
     */
    public int getParent_flyer_id() {
        return parent_flyer_id;
    }

    /**
     * Gets retailer id.
     *
     * @return the retailer id
     */
    public int getRetailer_id() {
        return retailer_id;
    }

    /**
     * The Retailer_id
     */
    @Expose
    private int retailer_id;

    /**
     * Gets price before.
     *
     * @return the price before
     */
    public String getPrice_before() {
        // Prices arrive as strings. This getter gives "" for null, and the *_float getters convert
        // the value.
        return (price_before == null) ? "" : price_before;
    }

    /**
     * Gets Price_before as float.
     *
     * @return the Price before
     */
    public float getPrice_before_float() {
        // "" and exactly "0" give 0 without parsing. Other text goes through Float.valueOf, so
        // "12.50" gives 12.5, and text such as "abc" is logged and gives 0.
        float i = 0;
        // Blank strings are caught here by trim. The after-price check below uses isEmpty instead,
        // so a blank after-price reaches Float.valueOf, which throws; the error is logged and the
        // result is 0.
        if (getPrice_before().trim().length() > 0 && !getPrice_before().equalsIgnoreCase("0")) {
            try {
                i = Float.valueOf(getPrice_before());
            } catch (Exception e) {
                LogHelper.e(TAG, e.toString());
            }
        }
        return i;
    }

    /**
     * Gets price after.
     */
    public String getPrice_after() {
        return (price_after == null) ? "" : price_after;
    }

    /**
     * The Price_before
     */
    @Expose
    private String price_before;

    /**
     * Gets Price_after as float.
     *
     * @return the price after
     */
    public float getPrice_after_float() {
        float i = 0;
        if (!getPrice_after().isEmpty() && !getPrice_after().equalsIgnoreCase("0")) {
            try {
                i = Float.valueOf(getPrice_after());
            } catch (Exception e) {
                LogHelper.e(TAG, e.toString());
            }
        }

        return i;
    }

    /**
     * Prefers the after-price when it is positive, otherwise the before-price. For example, after
     * "0" and before "12.5" gives 12.5. Unparsable values count as 0 through the float getters.
     */
    public float getPrice_Current_float() {
        if (getPrice_after_float() > 0) {
            return getPrice_after_float();
        } else {
            return getPrice_before_float();
        }
    }

    /**
     * The Price_after
     */
    @Expose
    private String price_after;

    /**
     * Gets discount.
     *
     * @return the discount
     */
    public int getDiscount() {
        // Read by the copy and Realm constructors; nothing shown here computes it from the prices.
        return discount;
    }

    /**
     * The Discount
     */
    @Expose
    private int discount;

    /**
     * Gets coordinate x.
     *
     * @return the coordinate x
     */
    public int getCoordinate_x() {
        return coordinate_x;
    }

    /**
     * The coordinate_x
     */
    @Expose
    private int coordinate_x;

    /**
     * The Coordinate_y
     */
    @Expose
    private int coordinate_y;

    /**
     * Gets coordinate_y
     *
     * @return the  coordinate_y
     */
    public int getCoordinate_y() {
        return coordinate_y;
    }

    //-- Item info

    /**
     * The Tags
     */
    @Expose
    private List<Tags> tags;

    /**
     * Inner, non-static tag type. Its mother list holds related tags, and the Arabic lookups read
     * names from there.
     */
    public class Tags {

        /**
         * The Name
         */
        @Expose
        private String name;

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Null name becomes "", so joining never adds the text "null".
         */
        public String getName() {
            return (name == null) ? "" : name;
        }

        public String getType() {
            return (type == null) ? "" : type;
        }

        /**
         * The Type
         */
        @Expose
        private String type;


        public void setType(String type) {
            this.type = type;
        }

        /**
         * Returns a new empty list when mother is null. Items added to that list are not kept.
         */
        public List<Tags> getMother() {
            return (mother == null) ? new ArrayList<Tags>() : mother;
        }

        /**
         * mother
         */
        @Expose
        private List<Tags> mother;
    }

    /**
     * Gets tags.
     *
     * @return the tags
     */
    public List<Tags> getTags() {
        // A fresh empty list is returned when tags is null. Items added to it are not stored in
        // this object.
        return (tags == null) ? new ArrayList<Tags>() : tags;
    }

    /**
     * Joins the names of the tags with the given type
     *
     * @return the joined names
     */
    private String getStrinFromTag_en(String tagSearsh) {
        // Joins the names of top-level tags whose type matches, ignoring case, with single spaces.
        // For example, brand "Alpha", model "X1" and brand "Beta" give "Alpha Beta" for "brand".
        // No match gives "".
        StringBuilder allStrins = new StringBuilder();
        for (Tags item : getTags()) {
            if (item.getType().equalsIgnoreCase(tagSearsh)) {
                allStrins.append(" ").append(item.getName());
            }
        }
        return allStrins.toString().trim();
    }

    /**
     * Looks only inside the mother list of each matching top-level tag and keeps the mother
     * entries of the same type. The top-level tag's own name is never used.
     */
    private String getStrinFromTag_ar(String tagSearsh) {
        StringBuilder allStrins = new StringBuilder();
        for (Tags item : getTags()) {
            if (item.getType().equalsIgnoreCase(tagSearsh)) {
                for (Tags item_mot : item.getMother()) {
                    if (item_mot.getType().equalsIgnoreCase(tagSearsh)) {
                        allStrins.append(" ").append(item_mot.getName());
                    }
                }
            }
        }
        return allStrins.toString().trim();
    }

    public String getBrend_FromTag_en() {
        return getStrinFromTag_en("brand");
    }

    public String getBrend_FromTag_ar() {
        return getStrinFromTag_ar("brand");
    }

    public String getModel_FromTag_en() {
        return getStrinFromTag_en("model");
    }

    public String getModel_FromTag_ar() {
        return getStrinFromTag_ar("model");
    }

    public String getProductCategory_FromTag_en() {
        return getStrinFromTag_en("product category");
    }

    public String getProductCategory_FromTag_ar() {
        return getStrinFromTag_ar("product category");
    }

    /**
     * Reads the global language flag each time, so the result follows the current setting rather
     * than the one in force when the object was built.
     */
    public String getBrend_FromTag_withLanguage() {
        if (AppSettings.curentLanguageIsAr) {
            return getBrend_FromTag_ar();
        } else {
            return getBrend_FromTag_en();
        }
    }

    public String getModel_FromTag_withLanguage() {
        if (AppSettings.curentLanguageIsAr) {
            return getModel_FromTag_ar();
        } else {
            return getModel_FromTag_en();
        }
    }

    public String getProductCategory_FromTag_withLanguage() {
        if (AppSettings.curentLanguageIsAr) {
            return getProductCategory_FromTag_ar();
        } else {
            return getProductCategory_FromTag_en();
        }
    }

    /**
     * The items for click
     */
    private List<Flyer> items_for_click;

    /**
     * Gets items_for_click
     *
     * @return the items_for_click
     */
    public List<Flyer> getItems_for_click() {
        // As with tags, a missing list gives a new empty list, and items added to it are not kept.
        return (items_for_click == null) ? new ArrayList<Flyer>() : items_for_click;
    }

    /**
     * Sets items for click.
     */
    public void setItems_for_click(List<Flyer> items_for_click) {
        this.items_for_click = items_for_click;
    }

    /**
     * The category id
     */
    @Expose
    private List<Integer> category_id;

    /**
     * Gets category id
     *
     * @return the category id
     */
    public List<Integer> getCategory_id() {
        // Unlike the other list getters, this can return null, for example after the default
        // constructor or JSON without category_id.
        return category_id;
    }

    /**
     * The Is  advert
     */
    private boolean itsAd;

    public boolean isItsAd() {
        return itsAd;
    }

    public void setItsAd(boolean itsAd) {
        this.itsAd = itsAd;
    }

    /**
     * The Is  last
     */
    private boolean itsLast;

    public boolean isItsLast() {
        return itsLast;
    }

    public void setItsLast(boolean itsLast) {
        this.itsLast = itsLast;
    }

    public int getOnline_item() {
        return online_item;
    }

    /**
     * Only the value 1 counts as online. 0, 2 and negative values all give false.
     */
    public boolean getOnline_item_bool() {
        return (getOnline_item() == 1);
    }

    public String getOnline_url_en() {
        return (online_url_en == null) ? "" : online_url_en;
    }

    public String getOnline_url_ar() {
        return (online_url_ar == null) ? "" : online_url_ar;
    }

    public String getFull_image_url_en() {
        return (full_image_url_en == null) ? "" : full_image_url_en;
    }

    public String getFull_image_url_ar() {
        return (full_image_url_ar == null) ? "" : full_image_url_ar;
    }

    public String getCard_image_url_en() {
        return (card_image_url_en == null) ? "" : card_image_url_en;
    }

    public String getCard_image_url_ar() {
        return (card_image_url_ar == null) ? "" : card_image_url_ar;
    }

    public String getRetailer_name() {
        return (retailer_name == null) ? "" : retailer_name;
    }

    public String getRetailer_name_ar() {
        return (retailer_name_ar == null) ? "" : retailer_name_ar;
    }

    public String getRetailer_logo_url_cropped_en() {
        return (retailer_logo_url_cropped_en == null) ? "" : retailer_logo_url_cropped_en;
    }

    public String getRetailer_logo_url_cropped_ar() {
        return (retailer_logo_url_cropped_ar == null) ? "" : retailer_logo_url_cropped_ar;
    }

    @Expose
    private int online_item;

    @Expose
    private String online_url_en;

    @Expose
    private String online_url_ar;

    @Expose
    private String full_image_url_en;

    @Expose
    private String full_image_url_ar;

    @Expose
    private String card_image_url_en;

    @Expose
    private String card_image_url_ar;

    @Expose
    private String retailer_name;

    @Expose
    private String retailer_name_ar;

    @Expose
    private String retailer_logo_url_cropped_en;

    @Expose
    private String retailer_logo_url_cropped_ar;

    /**
     * Gets name.
     *
     * @return the name
     */
    public String getName() {
        // Null becomes "". setName can put null back, and this getter hides it again.
        return (name == null) ? "" : name;
    }

    /**
     * Sets name.
     *
     * @param name the name
     */
    public void setName(String name) {
        this.name = name;
    }


    /**
     * Gets name in en .
     *
     * @return the name
     */
    public String getName_en() {
        return (name_en == null) ? "" : name_en;
    }

    /**
     * Sets name in en .
     *
     * @param name_en the name in en
     */
    public void setName_en(String name_en) {
        this.name_en = name_en;
    }

    public String getName_ar() {
        return (name_ar == null) ? "" : name_ar;
    }

    public void setName_ar(String name_ar) {
        this.name_ar = name_ar;
    }

    /**
     * Gets potential saving.
     *
     * @return the potential saving
     */
    public float getpotentialSaving() {
        // Before-price minus after-price, floored at 0. For example, 20 and 15 give 5. With a
        // missing after-price the result is the whole before-price (20 - 0), and an after-price
        // above the before-price gives 0.
        float saving = getPrice_before_float() - getPrice_after_float();
        if (saving < 0)
            saving = 0;
        return saving;
    }

    public long getTimeCreate() {
        return timeCreate;
    }

    public boolean isSelected() {
        return isSelected;
    }

    @Expose
    private String size_metric;
    @Expose
    private float qty;
    @Expose
    private float price_per_size;
    @Expose
    private float value_saving;
    @Expose
    private String size;
    @Expose
    private int is_bestvalue;
    @Expose
    private int is_lowest;
    @Expose
    private String item_title;
    @Expose
    private String item_title_ar;
    @Expose
    private String size_metric_ar;
    @Expose
    private float money_saving;
    @Expose
    private int value_for_money;
    /**
     * Nested Flyer for the best value alternative. It is read through getBestvalue_item, which
     * never returns null.
     */
    @Expose
    private Flyer bestvalue_item;
    @Expose
    private Flyer lowest_item;

    /**
     * Not exposed, so these titles come only from the copy and Realm constructors.
     */
    private String title_without_metric_ar;
    private String title_without_metric_en;

    /**
     * Read from the JSON key "offers_count", not from the field name.
     */
    @Expose
    @SerializedName("offers_count")
    private int compare_count;

    @Expose
    private int is_followed;

    @Expose
    private int is_unlocked;

    /**
     * Only name and size_metric are set. Every other field keeps its Java default, such as id 0.
     */
    public Flyer(String nameLsit, String size_metric) {
        this.name = nameLsit;
        this.size_metric = size_metric;
    }

    /**
     * Represents a saved list as a Flyer. Only the three names, id and timeCreate come from the
     * list, and everything else stays at its default.
     */
    public Flyer(SavedListRealm list) {
        this.name = list.getName();
        this.name_en = list.getName_en();
        this.name_ar = list.getName_ar();
        this.id = list.getId();
        this.timeCreate = list.getTimeCreate();
    }

    public String getSize_metric() {
        return (size_metric == null) ? "" : size_metric;
    }

    public float getQty() {
        return qty;
    }

    /**
     * Not set by any constructor shown, so it stays 0 until setBestvalues_counter is called.
     */
    public int getBestvalues_counter() {
        return bestvalues_counter;
    }

    public void setBestvalues_counter(int bestvalues_counter) {
        this.bestvalues_counter = bestvalues_counter;
    }

    public float getPrice_per_size() {
        return price_per_size;
    }

    public float getValue_saving() {
        return value_saving;
    }

    public String getSize() {
        return (size == null) ? "" : size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public int getIs_bestvalue() {
        return is_bestvalue;
    }

    /**
     * True when either flag is positive. For example, is_bestvalue 0 and is_lowest 1 give true.
     */
    public boolean isBestValueOrIsLowest(){
        if(is_bestvalue>0||is_lowest>0){
            return true;
        }
        return false;
    }

    public int getIs_lowest() {
        return is_lowest;
    }

    public String getItem_title() {
        return (item_title == null) ? "" : item_title;
    }

    public String getItem_title_ar() {
        return (item_title_ar == null) ? "" : item_title_ar;
    }

    public String getSize_metric_ar() {
        return (size_metric_ar == null) ? "" : size_metric_ar;
    }

    public float getMoney_saving() {
        return money_saving;
    }

    public int getValue_for_money() {
        return value_for_money;
    }

    /**
     * Creates and stores an empty Flyer on first read, so even a getter call changes this object
     * and later reads return that same instance.
     */
    public Flyer getBestvalue_item() {
        if (bestvalue_item == null) {
            bestvalue_item = new Flyer();
        }
        return bestvalue_item;
    }

    public Flyer getLowest_item() {
        if (lowest_item == null) {
            lowest_item = new Flyer();
        }
        return lowest_item;
    }

    public String getTitle_without_metric_ar() {
        return (title_without_metric_ar == null) ? "" : title_without_metric_ar;
    }

    public String getTitle_without_metric_en() {
        return (title_without_metric_en == null) ? "" : title_without_metric_en;
    }

    public String getTitle_without_metric_withLanguage() {
        if (AppSettings.curentLanguageIsAr) {
            return getTitle_without_metric_ar();
        } else {
            return getTitle_without_metric_en();
        }
    }


    /**
     * A blank or "0" size gives "". Otherwise the trimmed size is followed by the metric for the
     * current language, so "500" and "g" give "500 g".
     */
    public String getSizeWithMetric_withLanguage() {
        String result = "";
        if (!TextUtils.isEmpty(getSize()) && !getSize().equalsIgnoreCase("0")) {
            result = getSize().trim();
            if (!TextUtils.isEmpty(getSize_metric_withLanguage())) {
                result = String.format(Locale.US, "%s %s", result, getSize_metric_withLanguage()).trim();
            }
        }
        // A bare "1" with no metric is hidden, so size "1" with an empty metric gives "". Size "1"
        // with metric "kg" stays "1 kg". The _en and _ar versions below have no such rule.
        if (result.equalsIgnoreCase("1"))
            result = "";

        return result;
    }

    public String getSizeWithMetric_en() {
        String result = "";
        if (!TextUtils.isEmpty(getSize()) && !getSize().equalsIgnoreCase("0")) {
            result = getSize().trim();
            if (!TextUtils.isEmpty(getSize_metric())) {
                result = String.format(Locale.US, "%s %s", result, getSize_metric()).trim();
            }
        }
        return result;
    }

    public String getSizeWithMetric_ar() {
        String result = "";
        if (!TextUtils.isEmpty(getSize()) && !getSize().equalsIgnoreCase("0")) {
            result = getSize().trim();
            if (!TextUtils.isEmpty(getSize_metric_ar())) {
                result = String.format(Locale.US, "%s %s", result, getSize_metric_ar()).trim();
            }
        }
        return result;
    }

    /**
     * Empty unless price_per_size is positive. The rounded value from Utilits.roundOff is followed
     * by AppSettings.cityCurrency and then, when a metric exists, "/" and the metric, as in
     * "<rounded> <currency>/kg".
     */
    public String getPricePerSizeWithMetric_withLanguage() {
        String result = "";
        if ((getPrice_per_size() > 0.0f)) {
            result = String.format("%s %s", Utilits.roundOff(getPrice_per_size()), AppSettings.cityCurrency).trim();
            if (!TextUtils.isEmpty(getSize_metric_withLanguage())) {
                result = String.format("%s/%s", result, getSize_metric_withLanguage()).trim();
            }
        }
        return result;
    }

    /**
     * Gets size_metric in the current language.
     *
     * @return the size_metric
     */
    public String getSize_metric_withLanguage() {
        if (AppSettings.curentLanguageIsAr) {
            return getSize_metric_ar();
        } else {
            return getSize_metric();
        }
    }

    public String getItem_title_withLanguage() {
        if (AppSettings.curentLanguageIsAr) {
            return getItem_title_ar();
        } else {
            return getItem_title();
        }
    }

    public String getRetailer_logo_url_cropped_withLanguage() {
        if (AppSettings.curentLanguageIsAr) {
            return getRetailer_logo_url_cropped_ar();
        } else {
            return getRetailer_logo_url_cropped_en();
        }
    }

    public String getRetailer_name_withLanguage() {
        if (AppSettings.curentLanguageIsAr) {
            return getRetailer_name_ar();
        } else {
            return getRetailer_name();
        }
    }

    /**
     * Only online items (online_item == 1) use a language-specific card URL, and they fall back to
     * the generic card_image_url when that URL is null or blank. Other items always use the
     * generic URL.
     */
    public String getCard_image_url_withLanguage() {
        if (getOnline_item_bool()) {
            if (AppSettings.curentLanguageIsAr) {
                if (card_image_url_ar == null || card_image_url_ar.trim().length() <= 0) {
                    return getCard_image_url();
                } else {
                    return getCard_image_url_ar();
                }
            } else {
                if (card_image_url_en == null || card_image_url_en.trim().length() <= 0) {
                    return getCard_image_url();
                } else {
                    return getCard_image_url_en();
                }
            }
        } else {
            return getCard_image_url();
        }
    }

    /**
     * Same selection as the card image: language-specific for online items when it is non-blank,
     * otherwise the generic full_image_url.
     */
    public String getFull_image_url_withLanguage() {
        if (getOnline_item_bool()) {
            if (AppSettings.curentLanguageIsAr) {
                if (full_image_url_ar == null || full_image_url_ar.trim().length() <= 0) {
                    return getFull_image_url();
                } else {
                    return getFull_image_url_ar();
                }
            } else {
                if (full_image_url_en == null || full_image_url_en.trim().length() <= 0) {
                    return getFull_image_url();
                } else {
                    return getFull_image_url_en();
                }
            }
        } else {
            return getFull_image_url();
        }
    }

    /**
     * No fallback here. If the URL for the current language is missing, the result is "" even when
     * the other language's URL exists.
     */
    public String getOnline_url_withLanguage() {
        if (AppSettings.curentLanguageIsAr) {
            return getOnline_url_ar();
        } else {
            return getOnline_url_en();
        }
    }

    public String title_without_metric_withLanguage() {
        if (AppSettings.curentLanguageIsAr) {
            return getTitle_without_metric_ar();
        } else {
            return getTitle_without_metric_en();
        }
    }

    /**
     * Gets compare_count
     *
     * @return the compare_count
     */
    public int getCompare_count() {
        return compare_count;
    }

    public int getIs_followed() {
        return is_followed;
    }

    public void setIs_followed(int is_followed) {
        this.is_followed = is_followed;
    }

    public int getIs_unlocked() {
        return is_unlocked;
    }

    public void setIs_unlocked(int is_unlocked) {
        this.is_unlocked = is_unlocked;
    }

    /**
     * Any positive stored value counts as followed. setIsFollowed writes back only 1 or 0.
     */
    public boolean isFollowed(){
        return this.is_followed>0;
    }

    public void setIsFollowed(boolean isFollowed){
        if(isFollowed){
            this.is_followed = 1;
        }else{
            this.is_followed = 0;
        }
    }

    private int bestvalues_counter;
}
