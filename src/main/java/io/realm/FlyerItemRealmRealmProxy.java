/*
 * Maps the FlyerItemRealm model onto a Realm table row. Each model getter and setter is replaced
 * by one that reads or writes one of 56 columns through the inherited realm and row fields, using
 * column indexes held in FlyerItemRealmColumnInfo. initTable creates the class_FlyerItemRealm
 * table with those columns and an indexed integer primary key on id. validateTable checks an
 * existing file against the same layout and returns the indexes. Static factories build managed
 * objects from a JSONObject, a streaming JsonReader or an unmanaged instance, reusing a row with
 * the same id when updating; createDetachedCopy reads a managed row back into a plain object.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.brimenex.savime.database.model.FlyerItemRealm;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.android.JsonUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed form of FlyerItemRealm. An instance only works once its inherited realm and row fields
 * point at a table row. The factories below arrange that either by assigning both fields directly
 * or by obtaining the object from realm.createObject. All field state lives in the table. The
 * proxy itself keeps nothing but the column index cache it was given at construction, so every
 * read and write goes straight to the row.
 */
public class FlyerItemRealmRealmProxy extends com.brimenex.savime.database.model.FlyerItemRealm implements RealmObjectProxy {

    /**
     * Caches the table column index of every persisted field so accessors can address cells by
     * number instead of looking up names on each call. The indexes are resolved once against a
     * concrete Table and never change afterwards. An instance therefore only fits a table whose
     * column layout matches the one it was built from.
     */
    static final class FlyerItemRealmColumnInfo extends ColumnInfo {

        /**
         * Column of the primary key. initTable gives it a search index and marks it as the key;
         * validateTable rejects a file where either is missing.
         */
        public final long idIndex;
        public final long country_idIndex;
        public final long parent_flyer_idIndex;
        public final long retailer_idIndex;
        public final long expires_atIndex;
        public final long move_to_live_atIndex;
        /**
         * Prices are kept as STRING columns, not numbers, so no numeric parsing or range check
         * happens on them anywhere in this class.
         */
        public final long price_beforeIndex;
        public final long price_afterIndex;
        public final long discountIndex;
        public final long full_image_urlIndex;
        public final long full_image_widthIndex;
        public final long full_image_heightIndex;
        public final long card_image_urlIndex;
        public final long card_image_widthIndex;
        public final long card_image_heightIndex;
        /**
         * Coordinates are INTEGER columns read back as int, with no unit or range enforced here.
         */
        public final long coordinate_xIndex;
        public final long coordinate_yIndex;
        /**
         * The three byte_ columns are the BINARY ones: nullable, and their accessors move whole
         * byte arrays in and out of the row.
         */
        public final long byte_full_imageIndex;
        public final long byte_card_imageIndex;
        public final long byte_logo_store_imageIndex;
        public final long category_idIndex;
        public final long online_itemIndex;
        public final long online_urlIndex;
        public final long online_url_arIndex;
        public final long full_image_url_enIndex;
        public final long full_image_url_arIndex;
        public final long card_image_url_enIndex;
        public final long card_image_url_arIndex;
        public final long retailer_nameIndex;
        public final long retailer_name_arIndex;
        public final long retailer_logo_url_cropped_enIndex;
        public final long retailer_logo_url_cropped_arIndex;
        public final long idSavedListRealmIndex;
        public final long is_bestvalueIndex;
        public final long is_lowestIndex;
        public final long item_titleIndex;
        public final long item_title_arIndex;
        /**
         * One of four FLOAT columns, with price_per_size and the two *_price_per_size fields.
         * Every other numeric field is an INTEGER column.
         */
        public final long money_savingIndex;
        public final long value_for_moneyIndex;
        public final long price_per_sizeIndex;
        public final long size_metric_arIndex;
        public final long size_metricIndex;
        public final long sizeIndex;
        /**
         * The bestvalue_item_ and lowest_item_ groups are plain columns on this same row. No link
         * to another row is declared for them, so nothing here follows their ids anywhere.
         */
        public final long bestvalue_item_idIndex;
        public final long bestvalue_item_price_afterIndex;
        public final long bestvalue_item_price_per_sizeIndex;
        public final long bestvalue_item_retailer_logo_url_cropped_enIndex;
        public final long bestvalue_item_retailer_logo_url_cropped_arIndex;
        public final long lowest_item_idIndex;
        public final long lowest_item_price_afterIndex;
        public final long lowest_item_price_per_sizeIndex;
        public final long lowest_item_retailer_logo_url_cropped_enIndex;
        public final long lowest_item_retailer_logo_url_cropped_arIndex;
        public final long title_without_metric_arIndex;
        public final long title_without_metric_enIndex;
        /**
         * Last of the 56 columns, in the same position as in FIELD_NAMES and in initTable.
         */
        public final long is_followedIndex;

        /**
         * Looks up each of the 56 columns by name through getValidColumnIndex, passing the file
         * path and the class name so a failed lookup can name both, and records each name-to-index
         * pair. The order of lookups matches FIELD_NAMES and initTable. Lookups go by name,
         * though, so a table whose columns sit in another order still resolves every field to the
         * right cell.
         */
        FlyerItemRealmColumnInfo(String path, Table table) {
            // Sized for the 56 entries that follow; the map is passed to ColumnInfo once every
            // lookup has finished.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(56);
            // Each assignment is paired with the put that follows it. Adding a column means adding
            // both lines, or the public field and the name map would disagree.
            this.idIndex = getValidColumnIndex(path, table, "FlyerItemRealm", "id");
            indicesMap.put("id", this.idIndex);
            this.country_idIndex = getValidColumnIndex(path, table, "FlyerItemRealm", "country_id");
            indicesMap.put("country_id", this.country_idIndex);
            this.parent_flyer_idIndex = getValidColumnIndex(path, table, "FlyerItemRealm", "parent_flyer_id");
            indicesMap.put("parent_flyer_id", this.parent_flyer_idIndex);
            this.retailer_idIndex = getValidColumnIndex(path, table, "FlyerItemRealm", "retailer_id");
            indicesMap.put("retailer_id", this.retailer_idIndex);
            this.expires_atIndex = getValidColumnIndex(path, table, "FlyerItemRealm", "expires_at");
            indicesMap.put("expires_at", this.expires_atIndex);
            this.move_to_live_atIndex = getValidColumnIndex(path, table, "FlyerItemRealm", "move_to_live_at");
            indicesMap.put("move_to_live_at", this.move_to_live_atIndex);
            this.price_beforeIndex = getValidColumnIndex(path, table, "FlyerItemRealm", "price_before");
            indicesMap.put("price_before", this.price_beforeIndex);
            this.price_afterIndex = getValidColumnIndex(path, table, "FlyerItemRealm", "price_after");
            indicesMap.put("price_after", this.price_afterIndex);
            this.discountIndex = getValidColumnIndex(path, table, "FlyerItemRealm", "discount");
            indicesMap.put("discount", this.discountIndex);
            this.full_image_urlIndex = getValidColumnIndex(path, table, "FlyerItemRealm", "full_image_url");
            indicesMap.put("full_image_url", this.full_image_urlIndex);
            this.full_image_widthIndex = getValidColumnIndex(path, table, "FlyerItemRealm", "full_image_width");
            indicesMap.put("full_image_width", this.full_image_widthIndex);
            this.full_image_heightIndex = getValidColumnIndex(path, table, "FlyerItemRealm", "full_image_height");
            indicesMap.put("full_image_height", this.full_image_heightIndex);
            this.card_image_urlIndex = getValidColumnIndex(path, table, "FlyerItemRealm", "card_image_url");
            indicesMap.put("card_image_url", this.card_image_urlIndex);
            this.card_image_widthIndex = getValidColumnIndex(path, table, "FlyerItemRealm", "card_image_width");
            indicesMap.put("card_image_width", this.card_image_widthIndex);
            this.card_image_heightIndex = getValidColumnIndex(path, table, "FlyerItemRealm", "card_image_height");
            indicesMap.put("card_image_height", this.card_image_heightIndex);
            this.coordinate_xIndex = getValidColumnIndex(path, table, "FlyerItemRealm", "coordinate_x");
            indicesMap.put("coordinate_x", this.coordinate_xIndex);
            this.coordinate_yIndex = getValidColumnIndex(path, table, "FlyerItemRealm", "coordinate_y");
            indicesMap.put("coordinate_y", this.coordinate_yIndex);
            this.byte_full_imageIndex = getValidColumnIndex(path, table, "FlyerItemRealm", "byte_full_image");
            indicesMap.put("byte_full_image", this.byte_full_imageIndex);
            this.byte_card_imageIndex = getValidColumnIndex(path, table, "FlyerItemRealm", "byte_card_image");
            indicesMap.put("byte_card_image", this.byte_card_imageIndex);
            this.byte_logo_store_imageIndex = getValidColumnIndex(path, table, "FlyerItemRealm", "byte_logo_store_image");
            indicesMap.put("byte_logo_store_image", this.byte_logo_store_imageIndex);
            this.category_idIndex = getValidColumnIndex(path, table, "FlyerItemRealm", "category_id");
            indicesMap.put("category_id", this.category_idIndex);
            this.online_itemIndex = getValidColumnIndex(path, table, "FlyerItemRealm", "online_item");
            indicesMap.put("online_item", this.online_itemIndex);
            this.online_urlIndex = getValidColumnIndex(path, table, "FlyerItemRealm", "online_url");
            indicesMap.put("online_url", this.online_urlIndex);
            this.online_url_arIndex = getValidColumnIndex(path, table, "FlyerItemRealm", "online_url_ar");
            indicesMap.put("online_url_ar", this.online_url_arIndex);
            this.full_image_url_enIndex = getValidColumnIndex(path, table, "FlyerItemRealm", "full_image_url_en");
            indicesMap.put("full_image_url_en", this.full_image_url_enIndex);
            this.full_image_url_arIndex = getValidColumnIndex(path, table, "FlyerItemRealm", "full_image_url_ar");
            indicesMap.put("full_image_url_ar", this.full_image_url_arIndex);
            this.card_image_url_enIndex = getValidColumnIndex(path, table, "FlyerItemRealm", "card_image_url_en");
            indicesMap.put("card_image_url_en", this.card_image_url_enIndex);
            this.card_image_url_arIndex = getValidColumnIndex(path, table, "FlyerItemRealm", "card_image_url_ar");
            indicesMap.put("card_image_url_ar", this.card_image_url_arIndex);
            this.retailer_nameIndex = getValidColumnIndex(path, table, "FlyerItemRealm", "retailer_name");
            indicesMap.put("retailer_name", this.retailer_nameIndex);
            this.retailer_name_arIndex = getValidColumnIndex(path, table, "FlyerItemRealm", "retailer_name_ar");
            indicesMap.put("retailer_name_ar", this.retailer_name_arIndex);
            this.retailer_logo_url_cropped_enIndex = getValidColumnIndex(path, table, "FlyerItemRealm", "retailer_logo_url_cropped_en");
            indicesMap.put("retailer_logo_url_cropped_en", this.retailer_logo_url_cropped_enIndex);
            this.retailer_logo_url_cropped_arIndex = getValidColumnIndex(path, table, "FlyerItemRealm", "retailer_logo_url_cropped_ar");
            indicesMap.put("retailer_logo_url_cropped_ar", this.retailer_logo_url_cropped_arIndex);
            this.idSavedListRealmIndex = getValidColumnIndex(path, table, "FlyerItemRealm", "idSavedListRealm");
            indicesMap.put("idSavedListRealm", this.idSavedListRealmIndex);
            this.is_bestvalueIndex = getValidColumnIndex(path, table, "FlyerItemRealm", "is_bestvalue");
            indicesMap.put("is_bestvalue", this.is_bestvalueIndex);
            this.is_lowestIndex = getValidColumnIndex(path, table, "FlyerItemRealm", "is_lowest");
            indicesMap.put("is_lowest", this.is_lowestIndex);
            this.item_titleIndex = getValidColumnIndex(path, table, "FlyerItemRealm", "item_title");
            indicesMap.put("item_title", this.item_titleIndex);
            this.item_title_arIndex = getValidColumnIndex(path, table, "FlyerItemRealm", "item_title_ar");
            indicesMap.put("item_title_ar", this.item_title_arIndex);
            this.money_savingIndex = getValidColumnIndex(path, table, "FlyerItemRealm", "money_saving");
            indicesMap.put("money_saving", this.money_savingIndex);
            this.value_for_moneyIndex = getValidColumnIndex(path, table, "FlyerItemRealm", "value_for_money");
            indicesMap.put("value_for_money", this.value_for_moneyIndex);
            this.price_per_sizeIndex = getValidColumnIndex(path, table, "FlyerItemRealm", "price_per_size");
            indicesMap.put("price_per_size", this.price_per_sizeIndex);
            this.size_metric_arIndex = getValidColumnIndex(path, table, "FlyerItemRealm", "size_metric_ar");
            indicesMap.put("size_metric_ar", this.size_metric_arIndex);
            this.size_metricIndex = getValidColumnIndex(path, table, "FlyerItemRealm", "size_metric");
            indicesMap.put("size_metric", this.size_metricIndex);
            this.sizeIndex = getValidColumnIndex(path, table, "FlyerItemRealm", "size");
            indicesMap.put("size", this.sizeIndex);
            this.bestvalue_item_idIndex = getValidColumnIndex(path, table, "FlyerItemRealm", "bestvalue_item_id");
            indicesMap.put("bestvalue_item_id", this.bestvalue_item_idIndex);
            this.bestvalue_item_price_afterIndex = getValidColumnIndex(path, table, "FlyerItemRealm", "bestvalue_item_price_after");
            indicesMap.put("bestvalue_item_price_after", this.bestvalue_item_price_afterIndex);
            this.bestvalue_item_price_per_sizeIndex = getValidColumnIndex(path, table, "FlyerItemRealm", "bestvalue_item_price_per_size");
            indicesMap.put("bestvalue_item_price_per_size", this.bestvalue_item_price_per_sizeIndex);
            this.bestvalue_item_retailer_logo_url_cropped_enIndex = getValidColumnIndex(path, table, "FlyerItemRealm", "bestvalue_item_retailer_logo_url_cropped_en");
            indicesMap.put("bestvalue_item_retailer_logo_url_cropped_en", this.bestvalue_item_retailer_logo_url_cropped_enIndex);
            this.bestvalue_item_retailer_logo_url_cropped_arIndex = getValidColumnIndex(path, table, "FlyerItemRealm", "bestvalue_item_retailer_logo_url_cropped_ar");
            indicesMap.put("bestvalue_item_retailer_logo_url_cropped_ar", this.bestvalue_item_retailer_logo_url_cropped_arIndex);
            this.lowest_item_idIndex = getValidColumnIndex(path, table, "FlyerItemRealm", "lowest_item_id");
            indicesMap.put("lowest_item_id", this.lowest_item_idIndex);
            this.lowest_item_price_afterIndex = getValidColumnIndex(path, table, "FlyerItemRealm", "lowest_item_price_after");
            indicesMap.put("lowest_item_price_after", this.lowest_item_price_afterIndex);
            this.lowest_item_price_per_sizeIndex = getValidColumnIndex(path, table, "FlyerItemRealm", "lowest_item_price_per_size");
            indicesMap.put("lowest_item_price_per_size", this.lowest_item_price_per_sizeIndex);
            this.lowest_item_retailer_logo_url_cropped_enIndex = getValidColumnIndex(path, table, "FlyerItemRealm", "lowest_item_retailer_logo_url_cropped_en");
            indicesMap.put("lowest_item_retailer_logo_url_cropped_en", this.lowest_item_retailer_logo_url_cropped_enIndex);
            this.lowest_item_retailer_logo_url_cropped_arIndex = getValidColumnIndex(path, table, "FlyerItemRealm", "lowest_item_retailer_logo_url_cropped_ar");
            indicesMap.put("lowest_item_retailer_logo_url_cropped_ar", this.lowest_item_retailer_logo_url_cropped_arIndex);
            this.title_without_metric_arIndex = getValidColumnIndex(path, table, "FlyerItemRealm", "title_without_metric_ar");
            indicesMap.put("title_without_metric_ar", this.title_without_metric_arIndex);
            this.title_without_metric_enIndex = getValidColumnIndex(path, table, "FlyerItemRealm", "title_without_metric_en");
            indicesMap.put("title_without_metric_en", this.title_without_metric_enIndex);
            this.is_followedIndex = getValidColumnIndex(path, table, "FlyerItemRealm", "is_followed");
            indicesMap.put("is_followed", this.is_followedIndex);

            // Runs only after all 56 lookups, so the map it receives always holds an entry for
            // every column.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Set once by the constructor. Every accessor reads its column index from here, which is why a
     * proxy must be built with column info for this exact table.
     */
    private final FlyerItemRealmColumnInfo columnInfo;
    /**
     * Persisted field names in column order, exposed through getFieldNames. Filled at class load
     * and then wrapped read-only.
     */
    private static final List<String> FIELD_NAMES;
    static {
        // Order mirrors the addColumn calls in initTable and the lookups in
        // FlyerItemRealmColumnInfo. Keep all three in step when adding or removing a field.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("country_id");
        fieldNames.add("parent_flyer_id");
        fieldNames.add("retailer_id");
        fieldNames.add("expires_at");
        fieldNames.add("move_to_live_at");
        fieldNames.add("price_before");
        fieldNames.add("price_after");
        fieldNames.add("discount");
        fieldNames.add("full_image_url");
        fieldNames.add("full_image_width");
        fieldNames.add("full_image_height");
        fieldNames.add("card_image_url");
        fieldNames.add("card_image_width");
        fieldNames.add("card_image_height");
        fieldNames.add("coordinate_x");
        fieldNames.add("coordinate_y");
        fieldNames.add("byte_full_image");
        fieldNames.add("byte_card_image");
        fieldNames.add("byte_logo_store_image");
        fieldNames.add("category_id");
        fieldNames.add("online_item");
        fieldNames.add("online_url");
        fieldNames.add("online_url_ar");
        fieldNames.add("full_image_url_en");
        fieldNames.add("full_image_url_ar");
        fieldNames.add("card_image_url_en");
        fieldNames.add("card_image_url_ar");
        fieldNames.add("retailer_name");
        fieldNames.add("retailer_name_ar");
        fieldNames.add("retailer_logo_url_cropped_en");
        fieldNames.add("retailer_logo_url_cropped_ar");
        fieldNames.add("idSavedListRealm");
        fieldNames.add("is_bestvalue");
        fieldNames.add("is_lowest");
        fieldNames.add("item_title");
        fieldNames.add("item_title_ar");
        fieldNames.add("money_saving");
        fieldNames.add("value_for_money");
        fieldNames.add("price_per_size");
        fieldNames.add("size_metric_ar");
        fieldNames.add("size_metric");
        fieldNames.add("size");
        fieldNames.add("bestvalue_item_id");
        fieldNames.add("bestvalue_item_price_after");
        fieldNames.add("bestvalue_item_price_per_size");
        fieldNames.add("bestvalue_item_retailer_logo_url_cropped_en");
        fieldNames.add("bestvalue_item_retailer_logo_url_cropped_ar");
        fieldNames.add("lowest_item_id");
        fieldNames.add("lowest_item_price_after");
        fieldNames.add("lowest_item_price_per_size");
        fieldNames.add("lowest_item_retailer_logo_url_cropped_en");
        fieldNames.add("lowest_item_retailer_logo_url_cropped_ar");
        fieldNames.add("title_without_metric_ar");
        fieldNames.add("title_without_metric_en");
        fieldNames.add("is_followed");
        // The wrapper is the only reference that leaves this block, so the list can't change after
        // class initialisation.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Package-private, so proxies are made only from inside this package, as the factories below
     * do. The cast expects the FlyerItemRealmColumnInfo produced for this class. Any other
     * ColumnInfo subtype fails with ClassCastException here at construction rather than later on
     * first field access.
     */
    FlyerItemRealmRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (FlyerItemRealmColumnInfo) columnInfo;
    }

    /**
     * Reads id from the row. The long cell is narrowed to int, so a stored 4294967297 would come
     * back as 1. checkIfValid runs first, so an unusable Realm is reported before the row is
     * touched.
     */
    @SuppressWarnings("cast")
    public int getId() {
        // Every accessor starts with this check; keep it ahead of any row call in a new accessor.
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.idIndex);
    }

    /**
     * Writes id in place, widening to long, which is exact for every int. copyOrUpdate and the
     * JSON update path find rows by this value, so changing it moves the row to a new key for
     * later lookups.
     */
    public void setId(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.idIndex, (long) value);
    }

    /**
     * INTEGER column, non-nullable in both initTable and validateTable, so this getter has no null
     * path. The int cast drops any high bits a wider stored value might carry.
     */
    @SuppressWarnings("cast")
    public int getCountry_id() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.country_idIndex);
    }

    /**
     * Plain widening write. The JSON factories reach it only with a non-null value and throw
     * IllegalArgumentException on JSON null instead.
     */
    public void setCountry_id(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.country_idIndex, (long) value);
    }

    /**
     * Same int-over-long mapping as getId. The value is not checked against any other table.
     */
    @SuppressWarnings("cast")
    public int getParent_flyer_id() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.parent_flyer_idIndex);
    }

    /**
     * Stores any int, including zero and negatives; no range is enforced here.
     */
    public void setParent_flyer_id(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.parent_flyer_idIndex, (long) value);
    }

    /**
     * Reads retailer_id as int. retailer_name and the logo URL columns are separate cells on this
     * row and are not derived from this id here.
     */
    @SuppressWarnings("cast")
    public int getRetailer_id() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.retailer_idIndex);
    }

    /**
     * Changing the id does not touch retailer_name or the logo columns, which have their own
     * setters.
     */
    public void setRetailer_id(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.retailer_idIndex, (long) value);
    }

    /**
     * String columns are created nullable, so this may return null. toString copes with that by
     * printing the text null. The value is whatever text was stored; nothing here parses it as a
     * time.
     */
    public String getExpires_at() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.expires_atIndex);
    }

    /**
     * Null goes through setNull and returns early, so setString only ever receives a non-null
     * value. validateTable guarantees this column is nullable, so setNull is accepted. The cast on
     * the other path changes nothing.
     */
    public void setExpires_at(String value) {
        realm.checkIfValid();
        // The early return is what keeps a null from reaching setString.
        if (value == null) {
            row.setNull(columnInfo.expires_atIndex);
            return;
        }
        row.setString(columnInfo.expires_atIndex, (String) value);
    }

    /**
     * Nullable String read. It is copied verbatim by copy, update and createDetachedCopy, with no
     * conversion in any direction.
     */
    public String getMove_to_live_at() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.move_to_live_atIndex);
    }

    /**
     * Same null-to-setNull pattern as setExpires_at. A JSON null for this key arrives here as a
     * Java null rather than as an exception.
     */
    public void setMove_to_live_at(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.move_to_live_atIndex);
            return;
        }
        row.setString(columnInfo.move_to_live_atIndex, (String) value);
    }

    /**
     * Price text as stored, possibly null. The JSON paths take it with getString or nextString.
     */
    public String getPrice_before() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.price_beforeIndex);
    }

    /**
     * Null clears the cell; any other string, including an empty one, is stored as given.
     */
    public void setPrice_before(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.price_beforeIndex);
            return;
        }
        row.setString(columnInfo.price_beforeIndex, (String) value);
    }

    /**
     * Nullable price text, kept independently of price_before. No relation between the two is
     * checked here.
     */
    public String getPrice_after() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.price_afterIndex);
    }

    /**
     * Writes the text as given. Nothing compares it with price_before or recomputes discount.
     */
    public void setPrice_after(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.price_afterIndex);
            return;
        }
        row.setString(columnInfo.price_afterIndex, (String) value);
    }

    /**
     * INTEGER column narrowed to int. It is stored separately from the price strings and is not
     * derived from them in this class.
     */
    @SuppressWarnings("cast")
    public int getDiscount() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.discountIndex);
    }

    /**
     * Any int is accepted, so a negative or over-100 value is stored unchanged.
     */
    public void setDiscount(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.discountIndex, (long) value);
    }

    /**
     * Nullable URL text. The _en and _ar variants are separate columns, so this getter returns
     * only this cell.
     */
    public String getFull_image_url() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.full_image_urlIndex);
    }

    /**
     * Null maps to setNull. Setting this does not change full_image_url_en or full_image_url_ar.
     */
    public void setFull_image_url(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.full_image_urlIndex);
            return;
        }
        row.setString(columnInfo.full_image_urlIndex, (String) value);
    }

    /**
     * Width as int from an INTEGER cell; zero is an ordinary value here, not a missing marker.
     */
    @SuppressWarnings("cast")
    public int getFull_image_width() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.full_image_widthIndex);
    }

    /**
     * Non-nullable int write; the JSON factories reject a null width before it reaches this
     * setter.
     */
    public void setFull_image_width(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.full_image_widthIndex, (long) value);
    }

    /**
     * Read like full_image_width. The two are not checked against each other or against the
     * byte_full_image data.
     */
    @SuppressWarnings("cast")
    public int getFull_image_height() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.full_image_heightIndex);
    }

    /**
     * Widening write of any int.
     */
    public void setFull_image_height(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.full_image_heightIndex, (long) value);
    }

    /**
     * Nullable card image URL, independent of the full image URL and of the _en and _ar variants.
     */
    public String getCard_image_url() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.card_image_urlIndex);
    }

    /**
     * Null clears the cell; a non-null string is stored without validation.
     */
    public void setCard_image_url(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.card_image_urlIndex);
            return;
        }
        row.setString(columnInfo.card_image_urlIndex, (String) value);
    }

    /**
     * Card width as int. Narrowing from long only matters if a value outside the int range was
     * stored by other means.
     */
    @SuppressWarnings("cast")
    public int getCard_image_width() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.card_image_widthIndex);
    }

    /**
     * Widening write; validateTable requires this column to be non-nullable, which matches the
     * primitive parameter.
     */
    public void setCard_image_width(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.card_image_widthIndex, (long) value);
    }

    /**
     * Card height as int, stored independently of card_image_width.
     */
    @SuppressWarnings("cast")
    public int getCard_image_height() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.card_image_heightIndex);
    }

    /**
     * Stores the given height unchanged.
     */
    public void setCard_image_height(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.card_image_heightIndex, (long) value);
    }

    /**
     * Reads coordinate_x as int. Both coordinates are INTEGER columns, so fractional positions
     * can't be kept.
     */
    @SuppressWarnings("cast")
    public int getCoordinate_x() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.coordinate_xIndex);
    }

    /**
     * Widening write; a JSON float such as 12.5 would have to pass through getInt or nextInt
     * before reaching here.
     */
    public void setCoordinate_x(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.coordinate_xIndex, (long) value);
    }

    /**
     * Same mapping as getCoordinate_x, for the y column.
     */
    @SuppressWarnings("cast")
    public int getCoordinate_y() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.coordinate_yIndex);
    }

    /**
     * Stores y independently of x.
     */
    public void setCoordinate_y(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.coordinate_yIndex, (long) value);
    }

    /**
     * Returns the BINARY cell as a byte array, or possibly null, since the column is nullable.
     * toString prints such arrays by identity rather than by content.
     */
    public byte[] getByte_full_image() {
        realm.checkIfValid();
        return (byte[]) row.getBinaryByteArray(columnInfo.byte_full_imageIndex);
    }

    /**
     * Null clears the cell via setNull. A non-null array, including an empty one, is handed to
     * setBinaryByteArray.
     */
    public void setByte_full_image(byte[] value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.byte_full_imageIndex);
            return;
        }
        row.setBinaryByteArray(columnInfo.byte_full_imageIndex, (byte[]) value);
    }

    /**
     * Nullable binary read for the card image, separate from byte_full_image.
     */
    public byte[] getByte_card_image() {
        realm.checkIfValid();
        return (byte[]) row.getBinaryByteArray(columnInfo.byte_card_imageIndex);
    }

    /**
     * Same null handling as setByte_full_image. The JSON paths feed it with the output of
     * JsonUtils.stringToBytes.
     */
    public void setByte_card_image(byte[] value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.byte_card_imageIndex);
            return;
        }
        row.setBinaryByteArray(columnInfo.byte_card_imageIndex, (byte[]) value);
    }

    /**
     * Nullable binary read for the store logo data.
     */
    public byte[] getByte_logo_store_image() {
        realm.checkIfValid();
        return (byte[]) row.getBinaryByteArray(columnInfo.byte_logo_store_imageIndex);
    }

    /**
     * Null maps to setNull; otherwise the whole array is written to the cell.
     */
    public void setByte_logo_store_image(byte[] value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.byte_logo_store_imageIndex);
            return;
        }
        row.setBinaryByteArray(columnInfo.byte_logo_store_imageIndex, (byte[]) value);
    }

    /**
     * INTEGER column read as int.
     */
    @SuppressWarnings("cast")
    public int getCategory_id() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.category_idIndex);
    }

    /**
     * Widening write; no category table is consulted.
     */
    public void setCategory_id(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.category_idIndex, (long) value);
    }

    /**
     * Stored as an int, not a boolean, so any int value round-trips; nothing limits it to 0 or 1.
     */
    @SuppressWarnings("cast")
    public int getOnline_item() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.online_itemIndex);
    }

    /**
     * Accepts any int. The JSON paths reject only null here, not out-of-range numbers.
     */
    public void setOnline_item(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.online_itemIndex, (long) value);
    }

    /**
     * Nullable URL text, separate from online_url_ar.
     */
    public String getOnline_url() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.online_urlIndex);
    }

    /**
     * Null clears the cell. The value is not tied to online_item in any check here.
     */
    public void setOnline_url(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.online_urlIndex);
            return;
        }
        row.setString(columnInfo.online_urlIndex, (String) value);
    }

    /**
     * Nullable URL text for the _ar variant.
     */
    public String getOnline_url_ar() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.online_url_arIndex);
    }

    /**
     * Same null handling as the other String setters.
     */
    public void setOnline_url_ar(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.online_url_arIndex);
            return;
        }
        row.setString(columnInfo.online_url_arIndex, (String) value);
    }

    /**
     * Nullable _en URL, a column distinct from full_image_url.
     */
    public String getFull_image_url_en() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.full_image_url_enIndex);
    }

    /**
     * Null maps to setNull; otherwise the string is stored as given.
     */
    public void setFull_image_url_en(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.full_image_url_enIndex);
            return;
        }
        row.setString(columnInfo.full_image_url_enIndex, (String) value);
    }

    /**
     * Nullable _ar URL read.
     */
    public String getFull_image_url_ar() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.full_image_url_arIndex);
    }

    /**
     * Writes only this column; the other full image URL variants are left as they are.
     */
    public void setFull_image_url_ar(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.full_image_url_arIndex);
            return;
        }
        row.setString(columnInfo.full_image_url_arIndex, (String) value);
    }

    /**
     * Nullable _en card URL.
     */
    public String getCard_image_url_en() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.card_image_url_enIndex);
    }

    /**
     * Null clears the cell; otherwise the string is stored.
     */
    public void setCard_image_url_en(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.card_image_url_enIndex);
            return;
        }
        row.setString(columnInfo.card_image_url_enIndex, (String) value);
    }

    /**
     * Nullable _ar card URL.
     */
    public String getCard_image_url_ar() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.card_image_url_arIndex);
    }

    /**
     * Same null pattern as setCard_image_url_en.
     */
    public void setCard_image_url_ar(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.card_image_url_arIndex);
            return;
        }
        row.setString(columnInfo.card_image_url_arIndex, (String) value);
    }

    /**
     * Nullable retailer name text, not looked up from retailer_id.
     */
    public String getRetailer_name() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.retailer_nameIndex);
    }

    /**
     * Null clears the cell; the name is stored as given.
     */
    public void setRetailer_name(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.retailer_nameIndex);
            return;
        }
        row.setString(columnInfo.retailer_nameIndex, (String) value);
    }

    /**
     * Nullable _ar retailer name, independent of retailer_name.
     */
    public String getRetailer_name_ar() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.retailer_name_arIndex);
    }

    /**
     * Writes only the _ar name column.
     */
    public void setRetailer_name_ar(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.retailer_name_arIndex);
            return;
        }
        row.setString(columnInfo.retailer_name_arIndex, (String) value);
    }

    /**
     * Nullable _en logo URL for this row's retailer, distinct from the bestvalue_ and lowest_ logo
     * columns.
     */
    public String getRetailer_logo_url_cropped_en() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.retailer_logo_url_cropped_enIndex);
    }

    /**
     * Null maps to setNull; a string is stored without checks.
     */
    public void setRetailer_logo_url_cropped_en(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.retailer_logo_url_cropped_enIndex);
            return;
        }
        row.setString(columnInfo.retailer_logo_url_cropped_enIndex, (String) value);
    }

    /**
     * Nullable _ar logo URL.
     */
    public String getRetailer_logo_url_cropped_ar() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.retailer_logo_url_cropped_arIndex);
    }

    /**
     * Writes only the _ar logo column.
     */
    public void setRetailer_logo_url_cropped_ar(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.retailer_logo_url_cropped_arIndex);
            return;
        }
        row.setString(columnInfo.retailer_logo_url_cropped_arIndex, (String) value);
    }

    /**
     * Plain INTEGER column. No link to another table is declared, so this is just a stored int.
     */
    @SuppressWarnings("cast")
    public int getIdSavedListRealm() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.idSavedListRealmIndex);
    }

    /**
     * Widening write of any int; no existence check against another table.
     */
    public void setIdSavedListRealm(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.idSavedListRealmIndex, (long) value);
    }

    /**
     * Stored as an int flag; any value round-trips unchanged.
     */
    @SuppressWarnings("cast")
    public int getIs_bestvalue() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.is_bestvalueIndex);
    }

    /**
     * Accepts any int, so callers decide what non-zero means.
     */
    public void setIs_bestvalue(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.is_bestvalueIndex, (long) value);
    }

    /**
     * Int flag read, stored separately from is_bestvalue.
     */
    @SuppressWarnings("cast")
    public int getIs_lowest() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.is_lowestIndex);
    }

    /**
     * Widening write; nothing here keeps is_lowest and is_bestvalue consistent with each other.
     */
    public void setIs_lowest(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.is_lowestIndex, (long) value);
    }

    /**
     * Nullable title text, independent of item_title_ar and the title_without_metric columns.
     */
    public String getItem_title() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.item_titleIndex);
    }

    /**
     * Null clears the cell; otherwise the title is stored as given.
     */
    public void setItem_title(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.item_titleIndex);
            return;
        }
        row.setString(columnInfo.item_titleIndex, (String) value);
    }

    /**
     * Nullable _ar title read.
     */
    public String getItem_title_ar() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.item_title_arIndex);
    }

    /**
     * Writes only the _ar title column.
     */
    public void setItem_title_ar(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.item_title_arIndex);
            return;
        }
        row.setString(columnInfo.item_title_arIndex, (String) value);
    }

    /**
     * Reads a FLOAT cell. Non-nullable, so there is always a float value here.
     */
    public float getMoney_saving() {
        realm.checkIfValid();
        return (float) row.getFloat(columnInfo.money_savingIndex);
    }

    /**
     * Stores a float. The JSON paths reach it by narrowing a double, so 1.1 from JSON is stored as
     * the nearest float to 1.1.
     */
    public void setMoney_saving(float value) {
        realm.checkIfValid();
        row.setFloat(columnInfo.money_savingIndex, (float) value);
    }

    /**
     * Int column despite the money-related name; any int round-trips.
     */
    @SuppressWarnings("cast")
    public int getValue_for_money() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.value_for_moneyIndex);
    }

    /**
     * Widening write; the JSON paths reject a null value before calling this.
     */
    public void setValue_for_money(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.value_for_moneyIndex, (long) value);
    }

    /**
     * FLOAT cell read. It is not recomputed from size or the price strings here.
     */
    public float getPrice_per_size() {
        realm.checkIfValid();
        return (float) row.getFloat(columnInfo.price_per_sizeIndex);
    }

    /**
     * Stores the float as given; NaN or negative values aren't filtered.
     */
    public void setPrice_per_size(float value) {
        realm.checkIfValid();
        row.setFloat(columnInfo.price_per_sizeIndex, (float) value);
    }

    /**
     * Nullable _ar unit text.
     */
    public String getSize_metric_ar() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.size_metric_arIndex);
    }

    /**
     * Null clears the cell; otherwise the text is stored.
     */
    public void setSize_metric_ar(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.size_metric_arIndex);
            return;
        }
        row.setString(columnInfo.size_metric_arIndex, (String) value);
    }

    /**
     * Nullable unit text.
     */
    public String getSize_metric() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.size_metricIndex);
    }

    /**
     * Same null handling as the other String setters.
     */
    public void setSize_metric(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.size_metricIndex);
            return;
        }
        row.setString(columnInfo.size_metricIndex, (String) value);
    }

    /**
     * Size is a String column, so values like 500 and 500g are both just text here.
     */
    public String getSize() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.sizeIndex);
    }

    /**
     * Null clears the cell; no parsing into a number happens.
     */
    public void setSize(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.sizeIndex);
            return;
        }
        row.setString(columnInfo.sizeIndex, (String) value);
    }

    /**
     * Int read. As a plain column it is not resolved to another row.
     */
    @SuppressWarnings("cast")
    public int getBestvalue_item_id() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.bestvalue_item_idIndex);
    }

    /**
     * Stores any int; no check that a row with this id exists.
     */
    public void setBestvalue_item_id(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.bestvalue_item_idIndex, (long) value);
    }

    /**
     * Nullable price text for the bestvalue_ group, kept on this row.
     */
    public String getBestvalue_item_price_after() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.bestvalue_item_price_afterIndex);
    }

    /**
     * Null maps to setNull; otherwise the text is stored.
     */
    public void setBestvalue_item_price_after(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.bestvalue_item_price_afterIndex);
            return;
        }
        row.setString(columnInfo.bestvalue_item_price_afterIndex, (String) value);
    }

    /**
     * FLOAT cell read, non-nullable.
     */
    public float getBestvalue_item_price_per_size() {
        realm.checkIfValid();
        return (float) row.getFloat(columnInfo.bestvalue_item_price_per_sizeIndex);
    }

    /**
     * Stores the float unchanged.
     */
    public void setBestvalue_item_price_per_size(float value) {
        realm.checkIfValid();
        row.setFloat(columnInfo.bestvalue_item_price_per_sizeIndex, (float) value);
    }

    /**
     * Nullable _en logo URL within the bestvalue_ group.
     */
    public String getBestvalue_item_retailer_logo_url_cropped_en() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.bestvalue_item_retailer_logo_url_cropped_enIndex);
    }

    /**
     * Null clears the cell; otherwise the string is stored.
     */
    public void setBestvalue_item_retailer_logo_url_cropped_en(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.bestvalue_item_retailer_logo_url_cropped_enIndex);
            return;
        }
        row.setString(columnInfo.bestvalue_item_retailer_logo_url_cropped_enIndex, (String) value);
    }

    /**
     * Nullable _ar logo URL within the bestvalue_ group.
     */
    public String getBestvalue_item_retailer_logo_url_cropped_ar() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.bestvalue_item_retailer_logo_url_cropped_arIndex);
    }

    /**
     * Writes only this column.
     */
    public void setBestvalue_item_retailer_logo_url_cropped_ar(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.bestvalue_item_retailer_logo_url_cropped_arIndex);
            return;
        }
        row.setString(columnInfo.bestvalue_item_retailer_logo_url_cropped_arIndex, (String) value);
    }

    /**
     * Int read for the lowest_ group, stored like bestvalue_item_id.
     */
    @SuppressWarnings("cast")
    public int getLowest_item_id() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.lowest_item_idIndex);
    }

    /**
     * Stores any int without lookup.
     */
    public void setLowest_item_id(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.lowest_item_idIndex, (long) value);
    }

    /**
     * Nullable price text for the lowest_ group.
     */
    public String getLowest_item_price_after() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.lowest_item_price_afterIndex);
    }

    /**
     * Null maps to setNull; otherwise the text is stored.
     */
    public void setLowest_item_price_after(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.lowest_item_price_afterIndex);
            return;
        }
        row.setString(columnInfo.lowest_item_price_afterIndex, (String) value);
    }

    /**
     * FLOAT cell read, non-nullable.
     */
    public float getLowest_item_price_per_size() {
        realm.checkIfValid();
        return (float) row.getFloat(columnInfo.lowest_item_price_per_sizeIndex);
    }

    /**
     * Stores the float unchanged.
     */
    public void setLowest_item_price_per_size(float value) {
        realm.checkIfValid();
        row.setFloat(columnInfo.lowest_item_price_per_sizeIndex, (float) value);
    }

    /**
     * Nullable _en logo URL within the lowest_ group.
     */
    public String getLowest_item_retailer_logo_url_cropped_en() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.lowest_item_retailer_logo_url_cropped_enIndex);
    }

    /**
     * Null clears the cell; otherwise the string is stored.
     */
    public void setLowest_item_retailer_logo_url_cropped_en(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.lowest_item_retailer_logo_url_cropped_enIndex);
            return;
        }
        row.setString(columnInfo.lowest_item_retailer_logo_url_cropped_enIndex, (String) value);
    }

    /**
     * Nullable _ar logo URL within the lowest_ group.
     */
    public String getLowest_item_retailer_logo_url_cropped_ar() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.lowest_item_retailer_logo_url_cropped_arIndex);
    }

    /**
     * Writes only this column.
     */
    public void setLowest_item_retailer_logo_url_cropped_ar(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.lowest_item_retailer_logo_url_cropped_arIndex);
            return;
        }
        row.setString(columnInfo.lowest_item_retailer_logo_url_cropped_arIndex, (String) value);
    }

    /**
     * Nullable _ar title variant. It is stored separately, so it is not recomputed from
     * item_title_ar.
     */
    public String getTitle_without_metric_ar() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.title_without_metric_arIndex);
    }

    /**
     * Null clears the cell; otherwise the text is stored.
     */
    public void setTitle_without_metric_ar(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.title_without_metric_arIndex);
            return;
        }
        row.setString(columnInfo.title_without_metric_arIndex, (String) value);
    }

    /**
     * Nullable _en title variant, stored independently of item_title.
     */
    public String getTitle_without_metric_en() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.title_without_metric_enIndex);
    }

    /**
     * Same null handling as the other String setters.
     */
    public void setTitle_without_metric_en(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.title_without_metric_enIndex);
            return;
        }
        row.setString(columnInfo.title_without_metric_enIndex, (String) value);
    }

    /**
     * Int flag read from the last column.
     */
    @SuppressWarnings("cast")
    public int getIs_followed() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.is_followedIndex);
    }

    /**
     * Widening write; any int is kept.
     */
    public void setIs_followed(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.is_followedIndex, (long) value);
    }

    /**
     * Creates the table and its 56 columns the first time. If the table already exists it is
     * returned untouched and its layout is not checked here; validateTable does that.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_FlyerItemRealm")) {
            // Fetches the table by name while it is still absent; the addColumn calls that follow
            // give it every column.
            Table table = transaction.getTable("class_FlyerItemRealm");
            // The third argument is nullability: false for every int and float field, true for
            // every String and byte[] field. In a new table, the order of these calls fixes the
            // index each column receives.
            table.addColumn(RealmFieldType.INTEGER, "id", false);
            table.addColumn(RealmFieldType.INTEGER, "country_id", false);
            table.addColumn(RealmFieldType.INTEGER, "parent_flyer_id", false);
            table.addColumn(RealmFieldType.INTEGER, "retailer_id", false);
            table.addColumn(RealmFieldType.STRING, "expires_at", true);
            table.addColumn(RealmFieldType.STRING, "move_to_live_at", true);
            table.addColumn(RealmFieldType.STRING, "price_before", true);
            table.addColumn(RealmFieldType.STRING, "price_after", true);
            table.addColumn(RealmFieldType.INTEGER, "discount", false);
            table.addColumn(RealmFieldType.STRING, "full_image_url", true);
            table.addColumn(RealmFieldType.INTEGER, "full_image_width", false);
            table.addColumn(RealmFieldType.INTEGER, "full_image_height", false);
            table.addColumn(RealmFieldType.STRING, "card_image_url", true);
            table.addColumn(RealmFieldType.INTEGER, "card_image_width", false);
            table.addColumn(RealmFieldType.INTEGER, "card_image_height", false);
            table.addColumn(RealmFieldType.INTEGER, "coordinate_x", false);
            table.addColumn(RealmFieldType.INTEGER, "coordinate_y", false);
            table.addColumn(RealmFieldType.BINARY, "byte_full_image", true);
            table.addColumn(RealmFieldType.BINARY, "byte_card_image", true);
            table.addColumn(RealmFieldType.BINARY, "byte_logo_store_image", true);
            table.addColumn(RealmFieldType.INTEGER, "category_id", false);
            table.addColumn(RealmFieldType.INTEGER, "online_item", false);
            table.addColumn(RealmFieldType.STRING, "online_url", true);
            table.addColumn(RealmFieldType.STRING, "online_url_ar", true);
            table.addColumn(RealmFieldType.STRING, "full_image_url_en", true);
            table.addColumn(RealmFieldType.STRING, "full_image_url_ar", true);
            table.addColumn(RealmFieldType.STRING, "card_image_url_en", true);
            table.addColumn(RealmFieldType.STRING, "card_image_url_ar", true);
            table.addColumn(RealmFieldType.STRING, "retailer_name", true);
            table.addColumn(RealmFieldType.STRING, "retailer_name_ar", true);
            table.addColumn(RealmFieldType.STRING, "retailer_logo_url_cropped_en", true);
            table.addColumn(RealmFieldType.STRING, "retailer_logo_url_cropped_ar", true);
            table.addColumn(RealmFieldType.INTEGER, "idSavedListRealm", false);
            table.addColumn(RealmFieldType.INTEGER, "is_bestvalue", false);
            table.addColumn(RealmFieldType.INTEGER, "is_lowest", false);
            table.addColumn(RealmFieldType.STRING, "item_title", true);
            table.addColumn(RealmFieldType.STRING, "item_title_ar", true);
            table.addColumn(RealmFieldType.FLOAT, "money_saving", false);
            table.addColumn(RealmFieldType.INTEGER, "value_for_money", false);
            table.addColumn(RealmFieldType.FLOAT, "price_per_size", false);
            table.addColumn(RealmFieldType.STRING, "size_metric_ar", true);
            table.addColumn(RealmFieldType.STRING, "size_metric", true);
            table.addColumn(RealmFieldType.STRING, "size", true);
            table.addColumn(RealmFieldType.INTEGER, "bestvalue_item_id", false);
            table.addColumn(RealmFieldType.STRING, "bestvalue_item_price_after", true);
            table.addColumn(RealmFieldType.FLOAT, "bestvalue_item_price_per_size", false);
            table.addColumn(RealmFieldType.STRING, "bestvalue_item_retailer_logo_url_cropped_en", true);
            table.addColumn(RealmFieldType.STRING, "bestvalue_item_retailer_logo_url_cropped_ar", true);
            table.addColumn(RealmFieldType.INTEGER, "lowest_item_id", false);
            table.addColumn(RealmFieldType.STRING, "lowest_item_price_after", true);
            table.addColumn(RealmFieldType.FLOAT, "lowest_item_price_per_size", false);
            table.addColumn(RealmFieldType.STRING, "lowest_item_retailer_logo_url_cropped_en", true);
            table.addColumn(RealmFieldType.STRING, "lowest_item_retailer_logo_url_cropped_ar", true);
            table.addColumn(RealmFieldType.STRING, "title_without_metric_ar", true);
            table.addColumn(RealmFieldType.STRING, "title_without_metric_en", true);
            table.addColumn(RealmFieldType.INTEGER, "is_followed", false);
            // The search index is added before the primary key is set. validateTable later demands
            // both on id.
            table.addSearchIndex(table.getColumnIndex("id"));
            table.setPrimaryKey("id");
            return table;
        }
        // Existing-table path; no columns are added.
        return transaction.getTable("class_FlyerItemRealm");
    }

    /**
     * Checks that an existing file's class_FlyerItemRealm table matches this model exactly, then
     * returns the column indexes for proxies. Each mismatch is reported as a
     * RealmMigrationNeededException carrying the file path. The first failing check ends
     * validation, so each call reports a single problem.
     */
    public static FlyerItemRealmColumnInfo validateTable(ImplicitTransaction transaction) {
        // Missing table: the model exists in code but not in the file.
        if (!transaction.hasTable("class_FlyerItemRealm")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The FlyerItemRealm class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_FlyerItemRealm");
        // Exact count. A table with an extra column fails here just like one missing a column,
        // before any per-field check. For example, a file with 57 columns gives "expected 56 but
        // was 57".
        if (table.getColumnCount() != 56) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 56 but was " + table.getColumnCount());
        }
        // Name-to-type map over all columns. The per-field checks query it by name, so column
        // position doesn't matter to them.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Indexes 0 to 55 are all valid here because the count check above passed.
        for (long i = 0; i < 56; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the field checks because the nullability tests address columns by index
        // taken from this object.
        final FlyerItemRealmColumnInfo columnInfo = new FlyerItemRealmColumnInfo(transaction.getPath(), table);

        // Every field gets the same checks in the same order: present, right type, right
        // nullability. Integer and float fields must be non-nullable, matching primitive Java
        // types; String and byte[] fields must be nullable.
        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // Type check by exact RealmFieldType; an INTEGER column is required for the int field.
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'id' in existing Realm file.");
        }
        // Primitive int can't hold null, so a nullable id column is rejected.
        if (table.isColumnNullable(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'id' does support null values in the existing Realm file. Use corresponding boxed type for field 'id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // Compares the table's primary key column with id's column index. No other field gets a
        // key or index check.
        if (table.getPrimaryKey() != table.getColumnIndex("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'id' in existing Realm file. Add @PrimaryKey.");
        }
        // The search index on id is required as well, matching what initTable creates.
        if (!table.hasSearchIndex(table.getColumnIndex("id"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        // From here each int field repeats the three id checks without the key and index ones.
        if (!columnTypes.containsKey("country_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'country_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("country_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'country_id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.country_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'country_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'country_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("parent_flyer_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'parent_flyer_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("parent_flyer_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'parent_flyer_id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.parent_flyer_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'parent_flyer_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'parent_flyer_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("retailer_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'retailer_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("retailer_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'retailer_id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.retailer_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'retailer_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'retailer_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // First String field. The nullability test is inverted: it fails when the column is not
        // nullable, because a String field may hold null.
        if (!columnTypes.containsKey("expires_at")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'expires_at' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("expires_at") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'expires_at' in existing Realm file.");
        }
        // Without a nullable column, the setters' setNull branch would have no valid target.
        if (!table.isColumnNullable(columnInfo.expires_atIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'expires_at' is required. Either set @Required to field 'expires_at' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("move_to_live_at")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'move_to_live_at' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("move_to_live_at") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'move_to_live_at' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.move_to_live_atIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'move_to_live_at' is required. Either set @Required to field 'move_to_live_at' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("price_before")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'price_before' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("price_before") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'price_before' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.price_beforeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'price_before' is required. Either set @Required to field 'price_before' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("price_after")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'price_after' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("price_after") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'price_after' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.price_afterIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'price_after' is required. Either set @Required to field 'price_after' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("discount")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'discount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("discount") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'discount' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.discountIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'discount' does support null values in the existing Realm file. Use corresponding boxed type for field 'discount' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("full_image_url")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'full_image_url' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("full_image_url") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'full_image_url' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.full_image_urlIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'full_image_url' is required. Either set @Required to field 'full_image_url' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("full_image_width")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'full_image_width' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("full_image_width") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'full_image_width' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.full_image_widthIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'full_image_width' does support null values in the existing Realm file. Use corresponding boxed type for field 'full_image_width' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("full_image_height")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'full_image_height' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("full_image_height") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'full_image_height' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.full_image_heightIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'full_image_height' does support null values in the existing Realm file. Use corresponding boxed type for field 'full_image_height' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("card_image_url")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'card_image_url' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("card_image_url") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'card_image_url' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.card_image_urlIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'card_image_url' is required. Either set @Required to field 'card_image_url' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("card_image_width")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'card_image_width' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("card_image_width") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'card_image_width' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.card_image_widthIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'card_image_width' does support null values in the existing Realm file. Use corresponding boxed type for field 'card_image_width' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("card_image_height")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'card_image_height' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("card_image_height") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'card_image_height' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.card_image_heightIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'card_image_height' does support null values in the existing Realm file. Use corresponding boxed type for field 'card_image_height' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("coordinate_x")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'coordinate_x' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("coordinate_x") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'coordinate_x' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.coordinate_xIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'coordinate_x' does support null values in the existing Realm file. Use corresponding boxed type for field 'coordinate_x' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("coordinate_y")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'coordinate_y' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("coordinate_y") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'coordinate_y' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.coordinate_yIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'coordinate_y' does support null values in the existing Realm file. Use corresponding boxed type for field 'coordinate_y' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // Binary columns follow the String rule: type BINARY and nullable.
        if (!columnTypes.containsKey("byte_full_image")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'byte_full_image' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("byte_full_image") != RealmFieldType.BINARY) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'byte[]' for field 'byte_full_image' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.byte_full_imageIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'byte_full_image' is required. Either set @Required to field 'byte_full_image' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("byte_card_image")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'byte_card_image' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("byte_card_image") != RealmFieldType.BINARY) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'byte[]' for field 'byte_card_image' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.byte_card_imageIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'byte_card_image' is required. Either set @Required to field 'byte_card_image' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("byte_logo_store_image")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'byte_logo_store_image' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("byte_logo_store_image") != RealmFieldType.BINARY) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'byte[]' for field 'byte_logo_store_image' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.byte_logo_store_imageIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'byte_logo_store_image' is required. Either set @Required to field 'byte_logo_store_image' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("category_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'category_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("category_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'category_id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.category_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'category_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'category_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("online_item")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'online_item' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("online_item") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'online_item' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.online_itemIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'online_item' does support null values in the existing Realm file. Use corresponding boxed type for field 'online_item' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("online_url")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'online_url' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("online_url") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'online_url' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.online_urlIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'online_url' is required. Either set @Required to field 'online_url' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("online_url_ar")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'online_url_ar' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("online_url_ar") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'online_url_ar' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.online_url_arIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'online_url_ar' is required. Either set @Required to field 'online_url_ar' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("full_image_url_en")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'full_image_url_en' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("full_image_url_en") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'full_image_url_en' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.full_image_url_enIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'full_image_url_en' is required. Either set @Required to field 'full_image_url_en' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("full_image_url_ar")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'full_image_url_ar' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("full_image_url_ar") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'full_image_url_ar' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.full_image_url_arIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'full_image_url_ar' is required. Either set @Required to field 'full_image_url_ar' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("card_image_url_en")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'card_image_url_en' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("card_image_url_en") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'card_image_url_en' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.card_image_url_enIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'card_image_url_en' is required. Either set @Required to field 'card_image_url_en' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("card_image_url_ar")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'card_image_url_ar' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("card_image_url_ar") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'card_image_url_ar' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.card_image_url_arIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'card_image_url_ar' is required. Either set @Required to field 'card_image_url_ar' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("retailer_name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'retailer_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("retailer_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'retailer_name' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.retailer_nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'retailer_name' is required. Either set @Required to field 'retailer_name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("retailer_name_ar")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'retailer_name_ar' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("retailer_name_ar") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'retailer_name_ar' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.retailer_name_arIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'retailer_name_ar' is required. Either set @Required to field 'retailer_name_ar' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("retailer_logo_url_cropped_en")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'retailer_logo_url_cropped_en' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("retailer_logo_url_cropped_en") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'retailer_logo_url_cropped_en' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.retailer_logo_url_cropped_enIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'retailer_logo_url_cropped_en' is required. Either set @Required to field 'retailer_logo_url_cropped_en' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("retailer_logo_url_cropped_ar")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'retailer_logo_url_cropped_ar' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("retailer_logo_url_cropped_ar") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'retailer_logo_url_cropped_ar' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.retailer_logo_url_cropped_arIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'retailer_logo_url_cropped_ar' is required. Either set @Required to field 'retailer_logo_url_cropped_ar' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("idSavedListRealm")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'idSavedListRealm' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("idSavedListRealm") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'idSavedListRealm' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.idSavedListRealmIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'idSavedListRealm' does support null values in the existing Realm file. Use corresponding boxed type for field 'idSavedListRealm' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("is_bestvalue")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'is_bestvalue' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("is_bestvalue") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'is_bestvalue' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.is_bestvalueIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'is_bestvalue' does support null values in the existing Realm file. Use corresponding boxed type for field 'is_bestvalue' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("is_lowest")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'is_lowest' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("is_lowest") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'is_lowest' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.is_lowestIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'is_lowest' does support null values in the existing Realm file. Use corresponding boxed type for field 'is_lowest' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("item_title")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'item_title' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("item_title") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'item_title' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.item_titleIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'item_title' is required. Either set @Required to field 'item_title' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("item_title_ar")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'item_title_ar' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("item_title_ar") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'item_title_ar' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.item_title_arIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'item_title_ar' is required. Either set @Required to field 'item_title_ar' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        // Float fields follow the int rule: FLOAT type and not nullable, matching the primitive
        // float field.
        if (!columnTypes.containsKey("money_saving")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'money_saving' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("money_saving") != RealmFieldType.FLOAT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'float' for field 'money_saving' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.money_savingIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'money_saving' does support null values in the existing Realm file. Use corresponding boxed type for field 'money_saving' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("value_for_money")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'value_for_money' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("value_for_money") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'value_for_money' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.value_for_moneyIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'value_for_money' does support null values in the existing Realm file. Use corresponding boxed type for field 'value_for_money' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("price_per_size")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'price_per_size' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("price_per_size") != RealmFieldType.FLOAT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'float' for field 'price_per_size' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.price_per_sizeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'price_per_size' does support null values in the existing Realm file. Use corresponding boxed type for field 'price_per_size' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("size_metric_ar")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'size_metric_ar' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("size_metric_ar") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'size_metric_ar' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.size_metric_arIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'size_metric_ar' is required. Either set @Required to field 'size_metric_ar' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("size_metric")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'size_metric' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("size_metric") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'size_metric' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.size_metricIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'size_metric' is required. Either set @Required to field 'size_metric' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("size")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'size' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("size") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'size' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.sizeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'size' is required. Either set @Required to field 'size' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("bestvalue_item_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'bestvalue_item_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("bestvalue_item_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'bestvalue_item_id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.bestvalue_item_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'bestvalue_item_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'bestvalue_item_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("bestvalue_item_price_after")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'bestvalue_item_price_after' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("bestvalue_item_price_after") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'bestvalue_item_price_after' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.bestvalue_item_price_afterIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'bestvalue_item_price_after' is required. Either set @Required to field 'bestvalue_item_price_after' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("bestvalue_item_price_per_size")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'bestvalue_item_price_per_size' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("bestvalue_item_price_per_size") != RealmFieldType.FLOAT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'float' for field 'bestvalue_item_price_per_size' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.bestvalue_item_price_per_sizeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'bestvalue_item_price_per_size' does support null values in the existing Realm file. Use corresponding boxed type for field 'bestvalue_item_price_per_size' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("bestvalue_item_retailer_logo_url_cropped_en")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'bestvalue_item_retailer_logo_url_cropped_en' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("bestvalue_item_retailer_logo_url_cropped_en") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'bestvalue_item_retailer_logo_url_cropped_en' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.bestvalue_item_retailer_logo_url_cropped_enIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'bestvalue_item_retailer_logo_url_cropped_en' is required. Either set @Required to field 'bestvalue_item_retailer_logo_url_cropped_en' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("bestvalue_item_retailer_logo_url_cropped_ar")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'bestvalue_item_retailer_logo_url_cropped_ar' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("bestvalue_item_retailer_logo_url_cropped_ar") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'bestvalue_item_retailer_logo_url_cropped_ar' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.bestvalue_item_retailer_logo_url_cropped_arIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'bestvalue_item_retailer_logo_url_cropped_ar' is required. Either set @Required to field 'bestvalue_item_retailer_logo_url_cropped_ar' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("lowest_item_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'lowest_item_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("lowest_item_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'lowest_item_id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.lowest_item_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'lowest_item_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'lowest_item_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("lowest_item_price_after")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'lowest_item_price_after' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("lowest_item_price_after") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'lowest_item_price_after' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.lowest_item_price_afterIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'lowest_item_price_after' is required. Either set @Required to field 'lowest_item_price_after' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("lowest_item_price_per_size")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'lowest_item_price_per_size' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("lowest_item_price_per_size") != RealmFieldType.FLOAT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'float' for field 'lowest_item_price_per_size' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.lowest_item_price_per_sizeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'lowest_item_price_per_size' does support null values in the existing Realm file. Use corresponding boxed type for field 'lowest_item_price_per_size' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("lowest_item_retailer_logo_url_cropped_en")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'lowest_item_retailer_logo_url_cropped_en' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("lowest_item_retailer_logo_url_cropped_en") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'lowest_item_retailer_logo_url_cropped_en' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.lowest_item_retailer_logo_url_cropped_enIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'lowest_item_retailer_logo_url_cropped_en' is required. Either set @Required to field 'lowest_item_retailer_logo_url_cropped_en' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("lowest_item_retailer_logo_url_cropped_ar")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'lowest_item_retailer_logo_url_cropped_ar' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("lowest_item_retailer_logo_url_cropped_ar") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'lowest_item_retailer_logo_url_cropped_ar' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.lowest_item_retailer_logo_url_cropped_arIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'lowest_item_retailer_logo_url_cropped_ar' is required. Either set @Required to field 'lowest_item_retailer_logo_url_cropped_ar' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("title_without_metric_ar")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'title_without_metric_ar' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("title_without_metric_ar") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'title_without_metric_ar' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.title_without_metric_arIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'title_without_metric_ar' is required. Either set @Required to field 'title_without_metric_ar' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("title_without_metric_en")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'title_without_metric_en' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("title_without_metric_en") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'title_without_metric_en' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.title_without_metric_enIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'title_without_metric_en' is required. Either set @Required to field 'title_without_metric_en' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("is_followed")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'is_followed' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("is_followed") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'is_followed' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.is_followedIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'is_followed' does support null values in the existing Realm file. Use corresponding boxed type for field 'is_followed' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // Reached only when every field passes. The returned indexes belong to this table.
        return columnInfo;
    }

    /**
     * The same class_ prefixed name that initTable and validateTable use; all three must agree.
     */
    public static String getTableName() {
        return "class_FlyerItemRealm";
    }

    /**
     * Returns the shared read-only list, not a new one per call.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Builds or refreshes a managed FlyerItemRealm from a JSONObject. With update set and a
     * non-null id matching a row, that row is reused; otherwise a new object is created. Each
     * known key present in the JSON is then written through the proxy setters. Keys absent from
     * the JSON leave the object's current values alone, and unknown keys are never read.
     */
    @SuppressWarnings("cast")
    public static com.brimenex.savime.database.model.FlyerItemRealm createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        com.brimenex.savime.database.model.FlyerItemRealm obj = null;
        // Update path: look for an existing row by primary key before creating anything.
        if (update) {
            Table table = realm.getTable(com.brimenex.savime.database.model.FlyerItemRealm.class);
            // Asks the table which column is the key instead of assuming id's position.
            long pkColumnIndex = table.getPrimaryKey();
            // isNull is also true when the key is absent, so JSON without an id skips the lookup
            // and goes on to creation.
            if (!json.isNull("id")) {
                // Searches the key column with the long form of id; for id 42 the lookup value is
                // 42L.
                long rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
                // A result of -1 is treated as no match, which leaves obj null so a new object is
                // created below.
                if (rowIndex != -1L) {
                    // Wraps the found row in a fresh proxy by assigning realm and row directly,
                    // the same way copyOrUpdate does.
                    obj = new io.realm.FlyerItemRealmRealmProxy(realm.schema.getColumnInfo(com.brimenex.savime.database.model.FlyerItemRealm.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        // Creation path, taken when update is false or no matching row was found.
        if (obj == null) {
            // What createObject receives depends on the id key: an explicit null, a number, or
            // nothing at all.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    // JSON null id: null is passed as the key value; the id block below then
                    // throws on the same null.
                    obj = realm.createObject(com.brimenex.savime.database.model.FlyerItemRealm.class, null);
                } else {
                    // Numeric id: the row is created with this key value, for example 42.
                    obj = realm.createObject(com.brimenex.savime.database.model.FlyerItemRealm.class, json.getInt("id"));
                }
            } else {
                // No id key: the object is created without a primary key argument.
                obj = realm.createObject(com.brimenex.savime.database.model.FlyerItemRealm.class);
            }
        }
        // id is written again through setId on both paths, so obj carries the JSON value whichever
        // branch produced it.
        if (json.has("id")) {
            if (json.isNull("id")) {
                // Primitive int fields can't hold null, so a JSON null is rejected. Fields already
                // written to obj stay written when this throws.
                throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
            } else {
                obj.setId((int) json.getInt("id"));
            }
        }
        // Each int field follows this pattern: skip if absent, throw on null, otherwise getInt and
        // set.
        if (json.has("country_id")) {
            if (json.isNull("country_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field country_id to null.");
            } else {
                obj.setCountry_id((int) json.getInt("country_id"));
            }
        }
        if (json.has("parent_flyer_id")) {
            if (json.isNull("parent_flyer_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field parent_flyer_id to null.");
            } else {
                obj.setParent_flyer_id((int) json.getInt("parent_flyer_id"));
            }
        }
        if (json.has("retailer_id")) {
            if (json.isNull("retailer_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field retailer_id to null.");
            } else {
                obj.setRetailer_id((int) json.getInt("retailer_id"));
            }
        }
        // Nullable String fields turn a JSON null into a null passed to the setter, which clears
        // the cell instead of throwing.
        if (json.has("expires_at")) {
            if (json.isNull("expires_at")) {
                obj.setExpires_at(null);
            } else {
                // getString also accepts non-string JSON values, such as a number, and returns
                // their text form.
                obj.setExpires_at((java.lang.String) json.getString("expires_at"));
            }
        }
        if (json.has("move_to_live_at")) {
            if (json.isNull("move_to_live_at")) {
                obj.setMove_to_live_at(null);
            } else {
                obj.setMove_to_live_at((java.lang.String) json.getString("move_to_live_at"));
            }
        }
        if (json.has("price_before")) {
            if (json.isNull("price_before")) {
                obj.setPrice_before(null);
            } else {
                obj.setPrice_before((java.lang.String) json.getString("price_before"));
            }
        }
        if (json.has("price_after")) {
            if (json.isNull("price_after")) {
                obj.setPrice_after(null);
            } else {
                obj.setPrice_after((java.lang.String) json.getString("price_after"));
            }
        }
        if (json.has("discount")) {
            if (json.isNull("discount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field discount to null.");
            } else {
                obj.setDiscount((int) json.getInt("discount"));
            }
        }
        if (json.has("full_image_url")) {
            if (json.isNull("full_image_url")) {
                obj.setFull_image_url(null);
            } else {
                obj.setFull_image_url((java.lang.String) json.getString("full_image_url"));
            }
        }
        if (json.has("full_image_width")) {
            if (json.isNull("full_image_width")) {
                throw new IllegalArgumentException("Trying to set non-nullable field full_image_width to null.");
            } else {
                obj.setFull_image_width((int) json.getInt("full_image_width"));
            }
        }
        if (json.has("full_image_height")) {
            if (json.isNull("full_image_height")) {
                throw new IllegalArgumentException("Trying to set non-nullable field full_image_height to null.");
            } else {
                obj.setFull_image_height((int) json.getInt("full_image_height"));
            }
        }
        if (json.has("card_image_url")) {
            if (json.isNull("card_image_url")) {
                obj.setCard_image_url(null);
            } else {
                obj.setCard_image_url((java.lang.String) json.getString("card_image_url"));
            }
        }
        if (json.has("card_image_width")) {
            if (json.isNull("card_image_width")) {
                throw new IllegalArgumentException("Trying to set non-nullable field card_image_width to null.");
            } else {
                obj.setCard_image_width((int) json.getInt("card_image_width"));
            }
        }
        if (json.has("card_image_height")) {
            if (json.isNull("card_image_height")) {
                throw new IllegalArgumentException("Trying to set non-nullable field card_image_height to null.");
            } else {
                obj.setCard_image_height((int) json.getInt("card_image_height"));
            }
        }
        if (json.has("coordinate_x")) {
            if (json.isNull("coordinate_x")) {
                throw new IllegalArgumentException("Trying to set non-nullable field coordinate_x to null.");
            } else {
                obj.setCoordinate_x((int) json.getInt("coordinate_x"));
            }
        }
        if (json.has("coordinate_y")) {
            if (json.isNull("coordinate_y")) {
                throw new IllegalArgumentException("Trying to set non-nullable field coordinate_y to null.");
            } else {
                obj.setCoordinate_y((int) json.getInt("coordinate_y"));
            }
        }
        if (json.has("byte_full_image")) {
            if (json.isNull("byte_full_image")) {
                obj.setByte_full_image(null);
            } else {
                // Binary fields arrive as JSON strings and are converted to bytes by
                // JsonUtils.stringToBytes before being stored.
                obj.setByte_full_image(JsonUtils.stringToBytes(json.getString("byte_full_image")));
            }
        }
        if (json.has("byte_card_image")) {
            if (json.isNull("byte_card_image")) {
                obj.setByte_card_image(null);
            } else {
                obj.setByte_card_image(JsonUtils.stringToBytes(json.getString("byte_card_image")));
            }
        }
        if (json.has("byte_logo_store_image")) {
            if (json.isNull("byte_logo_store_image")) {
                obj.setByte_logo_store_image(null);
            } else {
                obj.setByte_logo_store_image(JsonUtils.stringToBytes(json.getString("byte_logo_store_image")));
            }
        }
        if (json.has("category_id")) {
            if (json.isNull("category_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field category_id to null.");
            } else {
                obj.setCategory_id((int) json.getInt("category_id"));
            }
        }
        if (json.has("online_item")) {
            if (json.isNull("online_item")) {
                throw new IllegalArgumentException("Trying to set non-nullable field online_item to null.");
            } else {
                obj.setOnline_item((int) json.getInt("online_item"));
            }
        }
        if (json.has("online_url")) {
            if (json.isNull("online_url")) {
                obj.setOnline_url(null);
            } else {
                obj.setOnline_url((java.lang.String) json.getString("online_url"));
            }
        }
        if (json.has("online_url_ar")) {
            if (json.isNull("online_url_ar")) {
                obj.setOnline_url_ar(null);
            } else {
                obj.setOnline_url_ar((java.lang.String) json.getString("online_url_ar"));
            }
        }
        if (json.has("full_image_url_en")) {
            if (json.isNull("full_image_url_en")) {
                obj.setFull_image_url_en(null);
            } else {
                obj.setFull_image_url_en((java.lang.String) json.getString("full_image_url_en"));
            }
        }
        if (json.has("full_image_url_ar")) {
            if (json.isNull("full_image_url_ar")) {
                obj.setFull_image_url_ar(null);
            } else {
                obj.setFull_image_url_ar((java.lang.String) json.getString("full_image_url_ar"));
            }
        }
        if (json.has("card_image_url_en")) {
            if (json.isNull("card_image_url_en")) {
                obj.setCard_image_url_en(null);
            } else {
                obj.setCard_image_url_en((java.lang.String) json.getString("card_image_url_en"));
            }
        }
        if (json.has("card_image_url_ar")) {
            if (json.isNull("card_image_url_ar")) {
                obj.setCard_image_url_ar(null);
            } else {
                obj.setCard_image_url_ar((java.lang.String) json.getString("card_image_url_ar"));
            }
        }
        if (json.has("retailer_name")) {
            if (json.isNull("retailer_name")) {
                obj.setRetailer_name(null);
            } else {
                obj.setRetailer_name((java.lang.String) json.getString("retailer_name"));
            }
        }
        if (json.has("retailer_name_ar")) {
            if (json.isNull("retailer_name_ar")) {
                obj.setRetailer_name_ar(null);
            } else {
                obj.setRetailer_name_ar((java.lang.String) json.getString("retailer_name_ar"));
            }
        }
        if (json.has("retailer_logo_url_cropped_en")) {
            if (json.isNull("retailer_logo_url_cropped_en")) {
                obj.setRetailer_logo_url_cropped_en(null);
            } else {
                obj.setRetailer_logo_url_cropped_en((java.lang.String) json.getString("retailer_logo_url_cropped_en"));
            }
        }
        if (json.has("retailer_logo_url_cropped_ar")) {
            if (json.isNull("retailer_logo_url_cropped_ar")) {
                obj.setRetailer_logo_url_cropped_ar(null);
            } else {
                obj.setRetailer_logo_url_cropped_ar((java.lang.String) json.getString("retailer_logo_url_cropped_ar"));
            }
        }
        if (json.has("idSavedListRealm")) {
            if (json.isNull("idSavedListRealm")) {
                throw new IllegalArgumentException("Trying to set non-nullable field idSavedListRealm to null.");
            } else {
                obj.setIdSavedListRealm((int) json.getInt("idSavedListRealm"));
            }
        }
        if (json.has("is_bestvalue")) {
            if (json.isNull("is_bestvalue")) {
                throw new IllegalArgumentException("Trying to set non-nullable field is_bestvalue to null.");
            } else {
                obj.setIs_bestvalue((int) json.getInt("is_bestvalue"));
            }
        }
        if (json.has("is_lowest")) {
            if (json.isNull("is_lowest")) {
                throw new IllegalArgumentException("Trying to set non-nullable field is_lowest to null.");
            } else {
                obj.setIs_lowest((int) json.getInt("is_lowest"));
            }
        }
        if (json.has("item_title")) {
            if (json.isNull("item_title")) {
                obj.setItem_title(null);
            } else {
                obj.setItem_title((java.lang.String) json.getString("item_title"));
            }
        }
        if (json.has("item_title_ar")) {
            if (json.isNull("item_title_ar")) {
                obj.setItem_title_ar(null);
            } else {
                obj.setItem_title_ar((java.lang.String) json.getString("item_title_ar"));
            }
        }
        if (json.has("money_saving")) {
            if (json.isNull("money_saving")) {
                throw new IllegalArgumentException("Trying to set non-nullable field money_saving to null.");
            } else {
                // Float fields are read as double and narrowed, so precision beyond about seven
                // significant digits is lost.
                obj.setMoney_saving((float) json.getDouble("money_saving"));
            }
        }
        if (json.has("value_for_money")) {
            if (json.isNull("value_for_money")) {
                throw new IllegalArgumentException("Trying to set non-nullable field value_for_money to null.");
            } else {
                obj.setValue_for_money((int) json.getInt("value_for_money"));
            }
        }
        if (json.has("price_per_size")) {
            if (json.isNull("price_per_size")) {
                throw new IllegalArgumentException("Trying to set non-nullable field price_per_size to null.");
            } else {
                obj.setPrice_per_size((float) json.getDouble("price_per_size"));
            }
        }
        if (json.has("size_metric_ar")) {
            if (json.isNull("size_metric_ar")) {
                obj.setSize_metric_ar(null);
            } else {
                obj.setSize_metric_ar((java.lang.String) json.getString("size_metric_ar"));
            }
        }
        if (json.has("size_metric")) {
            if (json.isNull("size_metric")) {
                obj.setSize_metric(null);
            } else {
                obj.setSize_metric((java.lang.String) json.getString("size_metric"));
            }
        }
        if (json.has("size")) {
            if (json.isNull("size")) {
                obj.setSize(null);
            } else {
                obj.setSize((java.lang.String) json.getString("size"));
            }
        }
        if (json.has("bestvalue_item_id")) {
            if (json.isNull("bestvalue_item_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field bestvalue_item_id to null.");
            } else {
                obj.setBestvalue_item_id((int) json.getInt("bestvalue_item_id"));
            }
        }
        if (json.has("bestvalue_item_price_after")) {
            if (json.isNull("bestvalue_item_price_after")) {
                obj.setBestvalue_item_price_after(null);
            } else {
                obj.setBestvalue_item_price_after((java.lang.String) json.getString("bestvalue_item_price_after"));
            }
        }
        if (json.has("bestvalue_item_price_per_size")) {
            if (json.isNull("bestvalue_item_price_per_size")) {
                throw new IllegalArgumentException("Trying to set non-nullable field bestvalue_item_price_per_size to null.");
            } else {
                obj.setBestvalue_item_price_per_size((float) json.getDouble("bestvalue_item_price_per_size"));
            }
        }
        if (json.has("bestvalue_item_retailer_logo_url_cropped_en")) {
            if (json.isNull("bestvalue_item_retailer_logo_url_cropped_en")) {
                obj.setBestvalue_item_retailer_logo_url_cropped_en(null);
            } else {
                obj.setBestvalue_item_retailer_logo_url_cropped_en((java.lang.String) json.getString("bestvalue_item_retailer_logo_url_cropped_en"));
            }
        }
        if (json.has("bestvalue_item_retailer_logo_url_cropped_ar")) {
            if (json.isNull("bestvalue_item_retailer_logo_url_cropped_ar")) {
                obj.setBestvalue_item_retailer_logo_url_cropped_ar(null);
            } else {
                obj.setBestvalue_item_retailer_logo_url_cropped_ar((java.lang.String) json.getString("bestvalue_item_retailer_logo_url_cropped_ar"));
            }
        }
        if (json.has("lowest_item_id")) {
            if (json.isNull("lowest_item_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field lowest_item_id to null.");
            } else {
                obj.setLowest_item_id((int) json.getInt("lowest_item_id"));
            }
        }
        if (json.has("lowest_item_price_after")) {
            if (json.isNull("lowest_item_price_after")) {
                obj.setLowest_item_price_after(null);
            } else {
                obj.setLowest_item_price_after((java.lang.String) json.getString("lowest_item_price_after"));
            }
        }
        if (json.has("lowest_item_price_per_size")) {
            if (json.isNull("lowest_item_price_per_size")) {
                throw new IllegalArgumentException("Trying to set non-nullable field lowest_item_price_per_size to null.");
            } else {
                obj.setLowest_item_price_per_size((float) json.getDouble("lowest_item_price_per_size"));
            }
        }
        if (json.has("lowest_item_retailer_logo_url_cropped_en")) {
            if (json.isNull("lowest_item_retailer_logo_url_cropped_en")) {
                obj.setLowest_item_retailer_logo_url_cropped_en(null);
            } else {
                obj.setLowest_item_retailer_logo_url_cropped_en((java.lang.String) json.getString("lowest_item_retailer_logo_url_cropped_en"));
            }
        }
        if (json.has("lowest_item_retailer_logo_url_cropped_ar")) {
            if (json.isNull("lowest_item_retailer_logo_url_cropped_ar")) {
                obj.setLowest_item_retailer_logo_url_cropped_ar(null);
            } else {
                obj.setLowest_item_retailer_logo_url_cropped_ar((java.lang.String) json.getString("lowest_item_retailer_logo_url_cropped_ar"));
            }
        }
        if (json.has("title_without_metric_ar")) {
            if (json.isNull("title_without_metric_ar")) {
                obj.setTitle_without_metric_ar(null);
            } else {
                obj.setTitle_without_metric_ar((java.lang.String) json.getString("title_without_metric_ar"));
            }
        }
        if (json.has("title_without_metric_en")) {
            if (json.isNull("title_without_metric_en")) {
                obj.setTitle_without_metric_en(null);
            } else {
                obj.setTitle_without_metric_en((java.lang.String) json.getString("title_without_metric_en"));
            }
        }
        if (json.has("is_followed")) {
            if (json.isNull("is_followed")) {
                throw new IllegalArgumentException("Trying to set non-nullable field is_followed to null.");
            } else {
                obj.setIs_followed((int) json.getInt("is_followed"));
            }
        }
        // The returned object is managed in realm, whichever path produced it.
        return obj;
    }

    /**
     * Reads one JSON object token by token and writes recognised keys into a newly created managed
     * object. Unlike the JSONObject variant, this never looks up an existing row and has no update
     * flag. Keys may come in any order, and a repeated key is simply applied again, so its last
     * value wins.
     */
    public static com.brimenex.savime.database.model.FlyerItemRealm createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Created before reading so each field can be written as soon as its token arrives. No key
        // value is passed; id is set later only if the stream contains it.
        com.brimenex.savime.database.model.FlyerItemRealm obj = realm.createObject(com.brimenex.savime.database.model.FlyerItemRealm.class);
        // Requires the next token to open an object; a reader positioned elsewhere fails here.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // peek chooses between the null branch and the value branch without consuming the
                // token.
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, which leaves the reader after
                    // the value; the exception still ends parsing.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
                } else {
                    obj.setId((int) reader.nextInt());
                }
            } else if (name.equals("country_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field country_id to null.");
                } else {
                    obj.setCountry_id((int) reader.nextInt());
                }
            } else if (name.equals("parent_flyer_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field parent_flyer_id to null.");
                } else {
                    obj.setParent_flyer_id((int) reader.nextInt());
                }
            } else if (name.equals("retailer_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field retailer_id to null.");
                } else {
                    obj.setRetailer_id((int) reader.nextInt());
                }
            } else if (name.equals("expires_at")) {
                // Nullable String fields consume the null token and clear the cell instead of
                // throwing.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setExpires_at(null);
                } else {
                    obj.setExpires_at((java.lang.String) reader.nextString());
                }
            } else if (name.equals("move_to_live_at")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setMove_to_live_at(null);
                } else {
                    obj.setMove_to_live_at((java.lang.String) reader.nextString());
                }
            } else if (name.equals("price_before")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setPrice_before(null);
                } else {
                    obj.setPrice_before((java.lang.String) reader.nextString());
                }
            } else if (name.equals("price_after")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setPrice_after(null);
                } else {
                    obj.setPrice_after((java.lang.String) reader.nextString());
                }
            } else if (name.equals("discount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field discount to null.");
                } else {
                    obj.setDiscount((int) reader.nextInt());
                }
            } else if (name.equals("full_image_url")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setFull_image_url(null);
                } else {
                    obj.setFull_image_url((java.lang.String) reader.nextString());
                }
            } else if (name.equals("full_image_width")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field full_image_width to null.");
                } else {
                    obj.setFull_image_width((int) reader.nextInt());
                }
            } else if (name.equals("full_image_height")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field full_image_height to null.");
                } else {
                    obj.setFull_image_height((int) reader.nextInt());
                }
            } else if (name.equals("card_image_url")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCard_image_url(null);
                } else {
                    obj.setCard_image_url((java.lang.String) reader.nextString());
                }
            } else if (name.equals("card_image_width")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field card_image_width to null.");
                } else {
                    obj.setCard_image_width((int) reader.nextInt());
                }
            } else if (name.equals("card_image_height")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field card_image_height to null.");
                } else {
                    obj.setCard_image_height((int) reader.nextInt());
                }
            } else if (name.equals("coordinate_x")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field coordinate_x to null.");
                } else {
                    obj.setCoordinate_x((int) reader.nextInt());
                }
            } else if (name.equals("coordinate_y")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field coordinate_y to null.");
                } else {
                    obj.setCoordinate_y((int) reader.nextInt());
                }
            } else if (name.equals("byte_full_image")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setByte_full_image(null);
                } else {
                    // Same JsonUtils.stringToBytes conversion as the JSONObject path.
                    obj.setByte_full_image(JsonUtils.stringToBytes(reader.nextString()));
                }
            } else if (name.equals("byte_card_image")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setByte_card_image(null);
                } else {
                    obj.setByte_card_image(JsonUtils.stringToBytes(reader.nextString()));
                }
            } else if (name.equals("byte_logo_store_image")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setByte_logo_store_image(null);
                } else {
                    obj.setByte_logo_store_image(JsonUtils.stringToBytes(reader.nextString()));
                }
            } else if (name.equals("category_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field category_id to null.");
                } else {
                    obj.setCategory_id((int) reader.nextInt());
                }
            } else if (name.equals("online_item")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field online_item to null.");
                } else {
                    obj.setOnline_item((int) reader.nextInt());
                }
            } else if (name.equals("online_url")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setOnline_url(null);
                } else {
                    obj.setOnline_url((java.lang.String) reader.nextString());
                }
            } else if (name.equals("online_url_ar")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setOnline_url_ar(null);
                } else {
                    obj.setOnline_url_ar((java.lang.String) reader.nextString());
                }
            } else if (name.equals("full_image_url_en")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setFull_image_url_en(null);
                } else {
                    obj.setFull_image_url_en((java.lang.String) reader.nextString());
                }
            } else if (name.equals("full_image_url_ar")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setFull_image_url_ar(null);
                } else {
                    obj.setFull_image_url_ar((java.lang.String) reader.nextString());
                }
            } else if (name.equals("card_image_url_en")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCard_image_url_en(null);
                } else {
                    obj.setCard_image_url_en((java.lang.String) reader.nextString());
                }
            } else if (name.equals("card_image_url_ar")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCard_image_url_ar(null);
                } else {
                    obj.setCard_image_url_ar((java.lang.String) reader.nextString());
                }
            } else if (name.equals("retailer_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setRetailer_name(null);
                } else {
                    obj.setRetailer_name((java.lang.String) reader.nextString());
                }
            } else if (name.equals("retailer_name_ar")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setRetailer_name_ar(null);
                } else {
                    obj.setRetailer_name_ar((java.lang.String) reader.nextString());
                }
            } else if (name.equals("retailer_logo_url_cropped_en")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setRetailer_logo_url_cropped_en(null);
                } else {
                    obj.setRetailer_logo_url_cropped_en((java.lang.String) reader.nextString());
                }
            } else if (name.equals("retailer_logo_url_cropped_ar")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setRetailer_logo_url_cropped_ar(null);
                } else {
                    obj.setRetailer_logo_url_cropped_ar((java.lang.String) reader.nextString());
                }
            } else if (name.equals("idSavedListRealm")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field idSavedListRealm to null.");
                } else {
                    obj.setIdSavedListRealm((int) reader.nextInt());
                }
            } else if (name.equals("is_bestvalue")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field is_bestvalue to null.");
                } else {
                    obj.setIs_bestvalue((int) reader.nextInt());
                }
            } else if (name.equals("is_lowest")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field is_lowest to null.");
                } else {
                    obj.setIs_lowest((int) reader.nextInt());
                }
            } else if (name.equals("item_title")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setItem_title(null);
                } else {
                    obj.setItem_title((java.lang.String) reader.nextString());
                }
            } else if (name.equals("item_title_ar")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setItem_title_ar(null);
                } else {
                    obj.setItem_title_ar((java.lang.String) reader.nextString());
                }
            } else if (name.equals("money_saving")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field money_saving to null.");
                } else {
                    // nextDouble followed by narrowing to float, as in the JSONObject path.
                    obj.setMoney_saving((float) reader.nextDouble());
                }
            } else if (name.equals("value_for_money")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field value_for_money to null.");
                } else {
                    obj.setValue_for_money((int) reader.nextInt());
                }
            } else if (name.equals("price_per_size")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field price_per_size to null.");
                } else {
                    obj.setPrice_per_size((float) reader.nextDouble());
                }
            } else if (name.equals("size_metric_ar")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSize_metric_ar(null);
                } else {
                    obj.setSize_metric_ar((java.lang.String) reader.nextString());
                }
            } else if (name.equals("size_metric")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSize_metric(null);
                } else {
                    obj.setSize_metric((java.lang.String) reader.nextString());
                }
            } else if (name.equals("size")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSize(null);
                } else {
                    obj.setSize((java.lang.String) reader.nextString());
                }
            } else if (name.equals("bestvalue_item_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field bestvalue_item_id to null.");
                } else {
                    obj.setBestvalue_item_id((int) reader.nextInt());
                }
            } else if (name.equals("bestvalue_item_price_after")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setBestvalue_item_price_after(null);
                } else {
                    obj.setBestvalue_item_price_after((java.lang.String) reader.nextString());
                }
            } else if (name.equals("bestvalue_item_price_per_size")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field bestvalue_item_price_per_size to null.");
                } else {
                    obj.setBestvalue_item_price_per_size((float) reader.nextDouble());
                }
            } else if (name.equals("bestvalue_item_retailer_logo_url_cropped_en")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setBestvalue_item_retailer_logo_url_cropped_en(null);
                } else {
                    obj.setBestvalue_item_retailer_logo_url_cropped_en((java.lang.String) reader.nextString());
                }
            } else if (name.equals("bestvalue_item_retailer_logo_url_cropped_ar")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setBestvalue_item_retailer_logo_url_cropped_ar(null);
                } else {
                    obj.setBestvalue_item_retailer_logo_url_cropped_ar((java.lang.String) reader.nextString());
                }
            } else if (name.equals("lowest_item_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field lowest_item_id to null.");
                } else {
                    obj.setLowest_item_id((int) reader.nextInt());
                }
            } else if (name.equals("lowest_item_price_after")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setLowest_item_price_after(null);
                } else {
                    obj.setLowest_item_price_after((java.lang.String) reader.nextString());
                }
            } else if (name.equals("lowest_item_price_per_size")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field lowest_item_price_per_size to null.");
                } else {
                    obj.setLowest_item_price_per_size((float) reader.nextDouble());
                }
            } else if (name.equals("lowest_item_retailer_logo_url_cropped_en")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setLowest_item_retailer_logo_url_cropped_en(null);
                } else {
                    obj.setLowest_item_retailer_logo_url_cropped_en((java.lang.String) reader.nextString());
                }
            } else if (name.equals("lowest_item_retailer_logo_url_cropped_ar")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setLowest_item_retailer_logo_url_cropped_ar(null);
                } else {
                    obj.setLowest_item_retailer_logo_url_cropped_ar((java.lang.String) reader.nextString());
                }
            } else if (name.equals("title_without_metric_ar")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setTitle_without_metric_ar(null);
                } else {
                    obj.setTitle_without_metric_ar((java.lang.String) reader.nextString());
                }
            } else if (name.equals("title_without_metric_en")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setTitle_without_metric_en(null);
                } else {
                    obj.setTitle_without_metric_en((java.lang.String) reader.nextString());
                }
            } else if (name.equals("is_followed")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field is_followed to null.");
                } else {
                    obj.setIs_followed((int) reader.nextInt());
                }
            } else {
                // Unknown keys are skipped together with their values, including nested objects or
                // arrays, so extra fields don't stop parsing.
                reader.skipValue();
            }
        }
        // Consumes the closing brace so a caller reading an array of objects can continue with the
        // next element.
        reader.endObject();
        return obj;
    }

    /**
     * Turns any FlyerItemRealm into one managed by realm. An object already managed by a Realm at
     * the same path is returned as is. Otherwise, with update set, an existing row with the same
     * id is overwritten field by field, and if none exists a new row is created by copy. cache
     * records source-to-managed pairs for the caller.
     */
    public static com.brimenex.savime.database.model.FlyerItemRealm copyOrUpdate(Realm realm, com.brimenex.savime.database.model.FlyerItemRealm object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // Paths are compared, not instances, so two Realm instances on the same file count as the
        // same store. An unmanaged object has a null realm and goes on to be copied.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        com.brimenex.savime.database.model.FlyerItemRealm realmObject = null;
        // A local flag lets a failed lookup fall back to copy while the original update value is
        // still passed along.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.brimenex.savime.database.model.FlyerItemRealm.class);
            long pkColumnIndex = table.getPrimaryKey();
            // getId works on managed and unmanaged inputs alike, since both expose the model
            // getter.
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getId());
            if (rowIndex != -1L) {
                realmObject = new io.realm.FlyerItemRealmRealmProxy(realm.schema.getColumnInfo(com.brimenex.savime.database.model.FlyerItemRealm.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // On this path the source is mapped to the existing row's proxy; copy adds its own
                // entry on the other path.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // No row with this id, so fall back to creating one.
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            // update is forwarded unchanged to copy.
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row keyed by the source's id and copies all 56 fields from the source getters
     * to the proxy setters, in column order. The model has no link fields, so nothing recurses.
     */
    public static com.brimenex.savime.database.model.FlyerItemRealm copy(Realm realm, com.brimenex.savime.database.model.FlyerItemRealm newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // The key is supplied at creation, so the new row has its id from the start.
        com.brimenex.savime.database.model.FlyerItemRealm realmObject = realm.createObject(com.brimenex.savime.database.model.FlyerItemRealm.class, newObject.getId());
        // Registered right after creation and before any field is copied.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        // Writes the same id value that createObject already received.
        realmObject.setId(newObject.getId());
        realmObject.setCountry_id(newObject.getCountry_id());
        realmObject.setParent_flyer_id(newObject.getParent_flyer_id());
        realmObject.setRetailer_id(newObject.getRetailer_id());
        realmObject.setExpires_at(newObject.getExpires_at());
        realmObject.setMove_to_live_at(newObject.getMove_to_live_at());
        realmObject.setPrice_before(newObject.getPrice_before());
        realmObject.setPrice_after(newObject.getPrice_after());
        realmObject.setDiscount(newObject.getDiscount());
        realmObject.setFull_image_url(newObject.getFull_image_url());
        realmObject.setFull_image_width(newObject.getFull_image_width());
        realmObject.setFull_image_height(newObject.getFull_image_height());
        realmObject.setCard_image_url(newObject.getCard_image_url());
        realmObject.setCard_image_width(newObject.getCard_image_width());
        realmObject.setCard_image_height(newObject.getCard_image_height());
        realmObject.setCoordinate_x(newObject.getCoordinate_x());
        realmObject.setCoordinate_y(newObject.getCoordinate_y());
        // Byte arrays are handed across by reference from the source getter to the managed setter.
        realmObject.setByte_full_image(newObject.getByte_full_image());
        realmObject.setByte_card_image(newObject.getByte_card_image());
        realmObject.setByte_logo_store_image(newObject.getByte_logo_store_image());
        realmObject.setCategory_id(newObject.getCategory_id());
        realmObject.setOnline_item(newObject.getOnline_item());
        realmObject.setOnline_url(newObject.getOnline_url());
        realmObject.setOnline_url_ar(newObject.getOnline_url_ar());
        realmObject.setFull_image_url_en(newObject.getFull_image_url_en());
        realmObject.setFull_image_url_ar(newObject.getFull_image_url_ar());
        realmObject.setCard_image_url_en(newObject.getCard_image_url_en());
        realmObject.setCard_image_url_ar(newObject.getCard_image_url_ar());
        realmObject.setRetailer_name(newObject.getRetailer_name());
        realmObject.setRetailer_name_ar(newObject.getRetailer_name_ar());
        realmObject.setRetailer_logo_url_cropped_en(newObject.getRetailer_logo_url_cropped_en());
        realmObject.setRetailer_logo_url_cropped_ar(newObject.getRetailer_logo_url_cropped_ar());
        realmObject.setIdSavedListRealm(newObject.getIdSavedListRealm());
        realmObject.setIs_bestvalue(newObject.getIs_bestvalue());
        realmObject.setIs_lowest(newObject.getIs_lowest());
        realmObject.setItem_title(newObject.getItem_title());
        realmObject.setItem_title_ar(newObject.getItem_title_ar());
        realmObject.setMoney_saving(newObject.getMoney_saving());
        realmObject.setValue_for_money(newObject.getValue_for_money());
        realmObject.setPrice_per_size(newObject.getPrice_per_size());
        realmObject.setSize_metric_ar(newObject.getSize_metric_ar());
        realmObject.setSize_metric(newObject.getSize_metric());
        realmObject.setSize(newObject.getSize());
        realmObject.setBestvalue_item_id(newObject.getBestvalue_item_id());
        realmObject.setBestvalue_item_price_after(newObject.getBestvalue_item_price_after());
        realmObject.setBestvalue_item_price_per_size(newObject.getBestvalue_item_price_per_size());
        realmObject.setBestvalue_item_retailer_logo_url_cropped_en(newObject.getBestvalue_item_retailer_logo_url_cropped_en());
        realmObject.setBestvalue_item_retailer_logo_url_cropped_ar(newObject.getBestvalue_item_retailer_logo_url_cropped_ar());
        realmObject.setLowest_item_id(newObject.getLowest_item_id());
        realmObject.setLowest_item_price_after(newObject.getLowest_item_price_after());
        realmObject.setLowest_item_price_per_size(newObject.getLowest_item_price_per_size());
        realmObject.setLowest_item_retailer_logo_url_cropped_en(newObject.getLowest_item_retailer_logo_url_cropped_en());
        realmObject.setLowest_item_retailer_logo_url_cropped_ar(newObject.getLowest_item_retailer_logo_url_cropped_ar());
        realmObject.setTitle_without_metric_ar(newObject.getTitle_without_metric_ar());
        realmObject.setTitle_without_metric_en(newObject.getTitle_without_metric_en());
        realmObject.setIs_followed(newObject.getIs_followed());
        return realmObject;
    }

    /**
     * Reads a managed object back into a plain FlyerItemRealm that keeps no realm or row.
     * currentDepth and maxDepth bound recursion in models with links; this model has none, so they
     * only decide whether this object is copied at all. For example, currentDepth 2 with maxDepth
     * 1 returns null.
     */
    public static com.brimenex.savime.database.model.FlyerItemRealm createDetachedCopy(com.brimenex.savime.database.model.FlyerItemRealm realmObject, int currentDepth, int maxDepth, Map<RealmObject, RealmObjectProxy.CacheData<RealmObject>> cache) {
        // Past the depth limit, or with no object, the result is null rather than a copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // cache maps a managed object to the plain copy already made and the shallowest depth it
        // was made at.
        RealmObjectProxy.CacheData<RealmObject> cachedObject = cache.get(realmObject);
        com.brimenex.savime.database.model.FlyerItemRealm standaloneObject;
        if (cachedObject != null) {
            // Already copied at this depth or shallower, so reuse it. For example, cached with
            // minDepth 1 and visited again at depth 3, the cached copy is returned unchanged.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.brimenex.savime.database.model.FlyerItemRealm)cachedObject.object;
            }
            // Reached at a shallower depth than before: the same instance is reused, its fields
            // are refreshed and minDepth is lowered, for example from 3 to 1.
            standaloneObject = (com.brimenex.savime.database.model.FlyerItemRealm) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            // First visit: a new plain instance is recorded with the current depth before its
            // fields are copied.
            standaloneObject = new com.brimenex.savime.database.model.FlyerItemRealm();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        // Each getter here goes through the managed proxy, so every read checks the Realm first;
        // the setters target the plain model.
        standaloneObject.setId(realmObject.getId());
        standaloneObject.setCountry_id(realmObject.getCountry_id());
        standaloneObject.setParent_flyer_id(realmObject.getParent_flyer_id());
        standaloneObject.setRetailer_id(realmObject.getRetailer_id());
        standaloneObject.setExpires_at(realmObject.getExpires_at());
        standaloneObject.setMove_to_live_at(realmObject.getMove_to_live_at());
        standaloneObject.setPrice_before(realmObject.getPrice_before());
        standaloneObject.setPrice_after(realmObject.getPrice_after());
        standaloneObject.setDiscount(realmObject.getDiscount());
        standaloneObject.setFull_image_url(realmObject.getFull_image_url());
        standaloneObject.setFull_image_width(realmObject.getFull_image_width());
        standaloneObject.setFull_image_height(realmObject.getFull_image_height());
        standaloneObject.setCard_image_url(realmObject.getCard_image_url());
        standaloneObject.setCard_image_width(realmObject.getCard_image_width());
        standaloneObject.setCard_image_height(realmObject.getCard_image_height());
        standaloneObject.setCoordinate_x(realmObject.getCoordinate_x());
        standaloneObject.setCoordinate_y(realmObject.getCoordinate_y());
        standaloneObject.setByte_full_image(realmObject.getByte_full_image());
        standaloneObject.setByte_card_image(realmObject.getByte_card_image());
        standaloneObject.setByte_logo_store_image(realmObject.getByte_logo_store_image());
        standaloneObject.setCategory_id(realmObject.getCategory_id());
        standaloneObject.setOnline_item(realmObject.getOnline_item());
        standaloneObject.setOnline_url(realmObject.getOnline_url());
        standaloneObject.setOnline_url_ar(realmObject.getOnline_url_ar());
        standaloneObject.setFull_image_url_en(realmObject.getFull_image_url_en());
        standaloneObject.setFull_image_url_ar(realmObject.getFull_image_url_ar());
        standaloneObject.setCard_image_url_en(realmObject.getCard_image_url_en());
        standaloneObject.setCard_image_url_ar(realmObject.getCard_image_url_ar());
        standaloneObject.setRetailer_name(realmObject.getRetailer_name());
        standaloneObject.setRetailer_name_ar(realmObject.getRetailer_name_ar());
        standaloneObject.setRetailer_logo_url_cropped_en(realmObject.getRetailer_logo_url_cropped_en());
        standaloneObject.setRetailer_logo_url_cropped_ar(realmObject.getRetailer_logo_url_cropped_ar());
        standaloneObject.setIdSavedListRealm(realmObject.getIdSavedListRealm());
        standaloneObject.setIs_bestvalue(realmObject.getIs_bestvalue());
        standaloneObject.setIs_lowest(realmObject.getIs_lowest());
        standaloneObject.setItem_title(realmObject.getItem_title());
        standaloneObject.setItem_title_ar(realmObject.getItem_title_ar());
        standaloneObject.setMoney_saving(realmObject.getMoney_saving());
        standaloneObject.setValue_for_money(realmObject.getValue_for_money());
        standaloneObject.setPrice_per_size(realmObject.getPrice_per_size());
        standaloneObject.setSize_metric_ar(realmObject.getSize_metric_ar());
        standaloneObject.setSize_metric(realmObject.getSize_metric());
        standaloneObject.setSize(realmObject.getSize());
        standaloneObject.setBestvalue_item_id(realmObject.getBestvalue_item_id());
        standaloneObject.setBestvalue_item_price_after(realmObject.getBestvalue_item_price_after());
        standaloneObject.setBestvalue_item_price_per_size(realmObject.getBestvalue_item_price_per_size());
        standaloneObject.setBestvalue_item_retailer_logo_url_cropped_en(realmObject.getBestvalue_item_retailer_logo_url_cropped_en());
        standaloneObject.setBestvalue_item_retailer_logo_url_cropped_ar(realmObject.getBestvalue_item_retailer_logo_url_cropped_ar());
        standaloneObject.setLowest_item_id(realmObject.getLowest_item_id());
        standaloneObject.setLowest_item_price_after(realmObject.getLowest_item_price_after());
        standaloneObject.setLowest_item_price_per_size(realmObject.getLowest_item_price_per_size());
        standaloneObject.setLowest_item_retailer_logo_url_cropped_en(realmObject.getLowest_item_retailer_logo_url_cropped_en());
        standaloneObject.setLowest_item_retailer_logo_url_cropped_ar(realmObject.getLowest_item_retailer_logo_url_cropped_ar());
        standaloneObject.setTitle_without_metric_ar(realmObject.getTitle_without_metric_ar());
        standaloneObject.setTitle_without_metric_en(realmObject.getTitle_without_metric_en());
        standaloneObject.setIs_followed(realmObject.getIs_followed());
        return standaloneObject;
    }

    /**
     * Overwrites every non-key field of an existing managed row with the values from newObject, in
     * column order. id is skipped because copyOrUpdate found the row by that same id.
     */
    static com.brimenex.savime.database.model.FlyerItemRealm update(Realm realm, com.brimenex.savime.database.model.FlyerItemRealm realmObject, com.brimenex.savime.database.model.FlyerItemRealm newObject, Map<RealmObject, RealmObjectProxy> cache) {
        // Starts at country_id. A field added to the model needs a line here, in copy and in
        // createDetachedCopy.
        realmObject.setCountry_id(newObject.getCountry_id());
        realmObject.setParent_flyer_id(newObject.getParent_flyer_id());
        realmObject.setRetailer_id(newObject.getRetailer_id());
        realmObject.setExpires_at(newObject.getExpires_at());
        realmObject.setMove_to_live_at(newObject.getMove_to_live_at());
        realmObject.setPrice_before(newObject.getPrice_before());
        realmObject.setPrice_after(newObject.getPrice_after());
        realmObject.setDiscount(newObject.getDiscount());
        realmObject.setFull_image_url(newObject.getFull_image_url());
        realmObject.setFull_image_width(newObject.getFull_image_width());
        realmObject.setFull_image_height(newObject.getFull_image_height());
        realmObject.setCard_image_url(newObject.getCard_image_url());
        realmObject.setCard_image_width(newObject.getCard_image_width());
        realmObject.setCard_image_height(newObject.getCard_image_height());
        realmObject.setCoordinate_x(newObject.getCoordinate_x());
        realmObject.setCoordinate_y(newObject.getCoordinate_y());
        realmObject.setByte_full_image(newObject.getByte_full_image());
        realmObject.setByte_card_image(newObject.getByte_card_image());
        realmObject.setByte_logo_store_image(newObject.getByte_logo_store_image());
        realmObject.setCategory_id(newObject.getCategory_id());
        realmObject.setOnline_item(newObject.getOnline_item());
        realmObject.setOnline_url(newObject.getOnline_url());
        realmObject.setOnline_url_ar(newObject.getOnline_url_ar());
        realmObject.setFull_image_url_en(newObject.getFull_image_url_en());
        realmObject.setFull_image_url_ar(newObject.getFull_image_url_ar());
        realmObject.setCard_image_url_en(newObject.getCard_image_url_en());
        realmObject.setCard_image_url_ar(newObject.getCard_image_url_ar());
        realmObject.setRetailer_name(newObject.getRetailer_name());
        realmObject.setRetailer_name_ar(newObject.getRetailer_name_ar());
        realmObject.setRetailer_logo_url_cropped_en(newObject.getRetailer_logo_url_cropped_en());
        realmObject.setRetailer_logo_url_cropped_ar(newObject.getRetailer_logo_url_cropped_ar());
        realmObject.setIdSavedListRealm(newObject.getIdSavedListRealm());
        realmObject.setIs_bestvalue(newObject.getIs_bestvalue());
        realmObject.setIs_lowest(newObject.getIs_lowest());
        realmObject.setItem_title(newObject.getItem_title());
        realmObject.setItem_title_ar(newObject.getItem_title_ar());
        realmObject.setMoney_saving(newObject.getMoney_saving());
        realmObject.setValue_for_money(newObject.getValue_for_money());
        realmObject.setPrice_per_size(newObject.getPrice_per_size());
        realmObject.setSize_metric_ar(newObject.getSize_metric_ar());
        realmObject.setSize_metric(newObject.getSize_metric());
        realmObject.setSize(newObject.getSize());
        realmObject.setBestvalue_item_id(newObject.getBestvalue_item_id());
        realmObject.setBestvalue_item_price_after(newObject.getBestvalue_item_price_after());
        realmObject.setBestvalue_item_price_per_size(newObject.getBestvalue_item_price_per_size());
        realmObject.setBestvalue_item_retailer_logo_url_cropped_en(newObject.getBestvalue_item_retailer_logo_url_cropped_en());
        realmObject.setBestvalue_item_retailer_logo_url_cropped_ar(newObject.getBestvalue_item_retailer_logo_url_cropped_ar());
        realmObject.setLowest_item_id(newObject.getLowest_item_id());
        realmObject.setLowest_item_price_after(newObject.getLowest_item_price_after());
        realmObject.setLowest_item_price_per_size(newObject.getLowest_item_price_per_size());
        realmObject.setLowest_item_retailer_logo_url_cropped_en(newObject.getLowest_item_retailer_logo_url_cropped_en());
        realmObject.setLowest_item_retailer_logo_url_cropped_ar(newObject.getLowest_item_retailer_logo_url_cropped_ar());
        realmObject.setTitle_without_metric_ar(newObject.getTitle_without_metric_ar());
        realmObject.setTitle_without_metric_en(newObject.getTitle_without_metric_en());
        realmObject.setIs_followed(newObject.getIs_followed());
        return realmObject;
    }

    /**
     * Builds a one-line dump of all 56 fields as {name:value} pairs separated by commas, inside
     * FlyerItemRealm = [ and ]. Nullable fields print the text null instead of appending a null
     * reference. For example, an object with id 7 starts FlyerItemRealm = [{id:7},{country_id:...
     */
    @Override
    public String toString() {
        // When isValid is false, the row isn't read and this fixed text is returned.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("FlyerItemRealm = [");
        stringBuilder.append("{");
        stringBuilder.append("id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("country_id:");
        stringBuilder.append(getCountry_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("parent_flyer_id:");
        stringBuilder.append(getParent_flyer_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("retailer_id:");
        stringBuilder.append(getRetailer_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("expires_at:");
        // Each nullable String is read twice, once for the test and once for the value.
        stringBuilder.append(getExpires_at() != null ? getExpires_at() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("move_to_live_at:");
        stringBuilder.append(getMove_to_live_at() != null ? getMove_to_live_at() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("price_before:");
        stringBuilder.append(getPrice_before() != null ? getPrice_before() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("price_after:");
        stringBuilder.append(getPrice_after() != null ? getPrice_after() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("discount:");
        stringBuilder.append(getDiscount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("full_image_url:");
        stringBuilder.append(getFull_image_url() != null ? getFull_image_url() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("full_image_width:");
        stringBuilder.append(getFull_image_width());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("full_image_height:");
        stringBuilder.append(getFull_image_height());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("card_image_url:");
        stringBuilder.append(getCard_image_url() != null ? getCard_image_url() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("card_image_width:");
        stringBuilder.append(getCard_image_width());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("card_image_height:");
        stringBuilder.append(getCard_image_height());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("coordinate_x:");
        stringBuilder.append(getCoordinate_x());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("coordinate_y:");
        stringBuilder.append(getCoordinate_y());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("byte_full_image:");
        // StringBuilder.append of a byte[] adds the array's Object identity string, such as [B
        // followed by a hash, not its bytes.
        stringBuilder.append(getByte_full_image() != null ? getByte_full_image() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("byte_card_image:");
        stringBuilder.append(getByte_card_image() != null ? getByte_card_image() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("byte_logo_store_image:");
        stringBuilder.append(getByte_logo_store_image() != null ? getByte_logo_store_image() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("category_id:");
        stringBuilder.append(getCategory_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("online_item:");
        stringBuilder.append(getOnline_item());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("online_url:");
        stringBuilder.append(getOnline_url() != null ? getOnline_url() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("online_url_ar:");
        stringBuilder.append(getOnline_url_ar() != null ? getOnline_url_ar() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("full_image_url_en:");
        stringBuilder.append(getFull_image_url_en() != null ? getFull_image_url_en() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("full_image_url_ar:");
        stringBuilder.append(getFull_image_url_ar() != null ? getFull_image_url_ar() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("card_image_url_en:");
        stringBuilder.append(getCard_image_url_en() != null ? getCard_image_url_en() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("card_image_url_ar:");
        stringBuilder.append(getCard_image_url_ar() != null ? getCard_image_url_ar() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("retailer_name:");
        stringBuilder.append(getRetailer_name() != null ? getRetailer_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("retailer_name_ar:");
        stringBuilder.append(getRetailer_name_ar() != null ? getRetailer_name_ar() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("retailer_logo_url_cropped_en:");
        stringBuilder.append(getRetailer_logo_url_cropped_en() != null ? getRetailer_logo_url_cropped_en() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("retailer_logo_url_cropped_ar:");
        stringBuilder.append(getRetailer_logo_url_cropped_ar() != null ? getRetailer_logo_url_cropped_ar() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("idSavedListRealm:");
        stringBuilder.append(getIdSavedListRealm());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("is_bestvalue:");
        stringBuilder.append(getIs_bestvalue());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("is_lowest:");
        stringBuilder.append(getIs_lowest());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("item_title:");
        stringBuilder.append(getItem_title() != null ? getItem_title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("item_title_ar:");
        stringBuilder.append(getItem_title_ar() != null ? getItem_title_ar() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("money_saving:");
        stringBuilder.append(getMoney_saving());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("value_for_money:");
        stringBuilder.append(getValue_for_money());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("price_per_size:");
        stringBuilder.append(getPrice_per_size());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("size_metric_ar:");
        stringBuilder.append(getSize_metric_ar() != null ? getSize_metric_ar() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("size_metric:");
        stringBuilder.append(getSize_metric() != null ? getSize_metric() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("size:");
        stringBuilder.append(getSize() != null ? getSize() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("bestvalue_item_id:");
        stringBuilder.append(getBestvalue_item_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("bestvalue_item_price_after:");
        stringBuilder.append(getBestvalue_item_price_after() != null ? getBestvalue_item_price_after() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("bestvalue_item_price_per_size:");
        stringBuilder.append(getBestvalue_item_price_per_size());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("bestvalue_item_retailer_logo_url_cropped_en:");
        stringBuilder.append(getBestvalue_item_retailer_logo_url_cropped_en() != null ? getBestvalue_item_retailer_logo_url_cropped_en() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("bestvalue_item_retailer_logo_url_cropped_ar:");
        stringBuilder.append(getBestvalue_item_retailer_logo_url_cropped_ar() != null ? getBestvalue_item_retailer_logo_url_cropped_ar() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("lowest_item_id:");
        stringBuilder.append(getLowest_item_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("lowest_item_price_after:");
        stringBuilder.append(getLowest_item_price_after() != null ? getLowest_item_price_after() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("lowest_item_price_per_size:");
        stringBuilder.append(getLowest_item_price_per_size());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("lowest_item_retailer_logo_url_cropped_en:");
        stringBuilder.append(getLowest_item_retailer_logo_url_cropped_en() != null ? getLowest_item_retailer_logo_url_cropped_en() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("lowest_item_retailer_logo_url_cropped_ar:");
        stringBuilder.append(getLowest_item_retailer_logo_url_cropped_ar() != null ? getLowest_item_retailer_logo_url_cropped_ar() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("title_without_metric_ar:");
        stringBuilder.append(getTitle_without_metric_ar() != null ? getTitle_without_metric_ar() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("title_without_metric_en:");
        stringBuilder.append(getTitle_without_metric_en() != null ? getTitle_without_metric_en() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("is_followed:");
        stringBuilder.append(getIs_followed());
        stringBuilder.append("}");
        // The last field has no trailing comma; the bracket closes the list.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes the identity of the stored row, not field values. It combines the Realm file path,
     * the table name and the row index with the usual 17 and 31 scheme, matching what equals
     * compares. Two proxies on the same row hash alike even when created separately.
     */
    @Override
    public int hashCode() {
        // Inputs are read from the realm and row, so this needs an attached proxy.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by XORing its high half into its low half; for
        // index 5 the high half is 0 and the term is 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row index of the same table in the same
     * Realm file; field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass check means a proxy never equals a plain FlyerItemRealm, even with
        // identical fields.
        if (o == null || getClass() != o.getClass()) return false;

        FlyerItemRealmRealmProxy aFlyerItemRealm = (FlyerItemRealmRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aFlyerItemRealm.realm.getPath();
        // Path comparison: equal when both paths are null or both are the same string.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aFlyerItemRealm.row.getTable().getName();
        // Same null-tolerant comparison for the table names.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Last check: the same row index.
        if (row.getIndex() != aFlyerItemRealm.row.getIndex()) return false;

        return true;
    }

}
