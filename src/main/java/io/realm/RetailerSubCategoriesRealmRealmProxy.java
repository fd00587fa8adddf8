/*
 * Maps one row of the class_RetailerSubCategoriesRealm table onto the model type, so that each
 * getter and setter reads or writes a column of the bound row instead of a Java field. Static
 * methods create the table with 33 columns keyed by the integer id, check that an existing table
 * still matches that layout, and fill rows from a JSONObject, a JsonReader stream or an unmanaged
 * model instance. Column positions come from the nested column-info class: validateTable builds it
 * once per table, it is handed to the constructor, and every accessor calls realm.checkIfValid
 * before it touches the inherited row. Copies back out to plain instances go through
 * createDetachedCopy, while equals and hashCode identify a proxy by Realm path, table name and row
 * index.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.brimenex.savime.database.model.RetailerSubCategoriesRealm;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RetailerSubCategoriesRealmRealmProxy extends com.brimenex.savime.database.model.RetailerSubCategoriesRealm
        implements RealmObjectProxy {

    /**
     * Column names in the same order in which initTable adds them. The static block wraps the list
     * as unmodifiable, so getFieldNames can hand out this one shared instance and callers cannot
     * change it. It holds 33 names, the same count validateTable demands of an existing table.
     */
    private static final List<String> FIELD_NAMES;
    /**
     * Column positions for this table, used by every accessor of this proxy. The constructor casts
     * the ColumnInfo it receives to the nested type, so passing any other ColumnInfo subclass
     * fails there with a ClassCastException.
     */
    private final RetailerSubCategoriesRealmColumnInfo columnInfo;

    static {
        // Listed in the same order in which initTable adds the columns and the nested column-info
        // class resolves them: 17 integer fields and 16 string fields, 33 in all.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("status");
        fieldNames.add("name");
        fieldNames.add("name_en");
        fieldNames.add("name_ar");
        fieldNames.add("logo_url_en");
        fieldNames.add("logo_url_ar");
        fieldNames.add("count_flyers");
        fieldNames.add("logo_url");
        fieldNames.add("isCheck");
        fieldNames.add("isUpdate");
        fieldNames.add("isApply");
        fieldNames.add("isFavorite");
        fieldNames.add("idMainCategories");
        fieldNames.add("nameMainCategories");
        fieldNames.add("isSelectAll");
        fieldNames.add("isSelectAllIsCheck");
        fieldNames.add("country_id");
        fieldNames.add("emails");
        fieldNames.add("phone");
        fieldNames.add("website");
        fieldNames.add("isSyncWithApi");
        fieldNames.add("positionNumber");
        fieldNames.add("isNewItem");
        fieldNames.add("last_flyer_at");
        fieldNames.add("logo_url_cropped_ar");
        fieldNames.add("logo_url_cropped_en");
        fieldNames.add("count_items");
        fieldNames.add("items_count");
        fieldNames.add("online_flyers");
        fieldNames.add("online_items");
        fieldNames.add("last_item_at");
        fieldNames.add("is_online");
        // unmodifiableList wraps the list rather than copying it. The local list is not referenced
        // again after this point, so the wrapper is the only handle left on it.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Package-private: the shown callers pass realm.schema.getColumnInfo for the model class.
     * realm and row are not set here; createOrUpdateUsingJsonObject and copyOrUpdate assign both
     * straight after construction and before any accessor runs.
     */
    RetailerSubCategoriesRealmRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (RetailerSubCategoriesRealmColumnInfo) columnInfo;
    }

    /**
     * Reads the primary-key column as a long and narrows it to int. A stored value outside the int
     * range keeps only its low 32 bits, e.g. 4294967301 (2^32 + 5) reads back as 5.
     */
    @Override
    public int getId() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.idIndex);
    }

    /**
     * The int widens to long without loss. copy already passes the id to createObject and then
     * calls this setter with the same value, while update never calls it, because the row was
     * found by that id.
     */
    @Override
    public void setId(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.idIndex, value);
    }

    /**
     * status is a nullable string column (the true flag in initTable), so this getter can return
     * null as well as text.
     */
    @Override
    public String getStatus() {
        realm.checkIfValid();
        return row.getString(columnInfo.statusIndex);
    }

    /**
     * A null argument goes to setNull, and the early return keeps setString from ever receiving
     * null. Both JSON loaders depend on this to clear the column when the key is present with a
     * JSON null.
     */
    @Override
    public void setStatus(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.statusIndex);
            return;
        }
        row.setString(columnInfo.statusIndex, value);
    }

    /**
     * checkIfValid runs before any column is read, so use of a closed Realm, or use from a thread
     * other than the owning one, is reported before row is touched.
     */
    @Override
    public String getName() {
        realm.checkIfValid();
        return row.getString(columnInfo.nameIndex);
    }

    /**
     * Null routing is the same as in setStatus. The column was added as nullable, and
     * validateTable rejects a table in which it is not.
     */
    @Override
    public void setName(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.nameIndex);
            return;
        }
        row.setString(columnInfo.nameIndex, value);
    }

    /**
     * Returns whatever the row holds for name_en, with no fallback to name or name_ar when it is
     * null; each language column stands alone.
     */
    @Override
    public String getName_en() {
        realm.checkIfValid();
        return row.getString(columnInfo.name_enIndex);
    }

    /**
     * Writes name_en only; name and name_ar keep their current values.
     */
    @Override
    public void setName_en(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.name_enIndex);
            return;
        }
        row.setString(columnInfo.name_enIndex, value);
    }

    /**
     * An empty string and null are distinct here: only null goes through setNull, so "" reads back
     * as "" and not as null.
     */
    @Override
    public String getName_ar() {
        realm.checkIfValid();
        return row.getString(columnInfo.name_arIndex);
    }

    /**
     * Only null clears name_ar; an empty string is stored as a real value.
     */
    @Override
    public void setName_ar(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.name_arIndex);
            return;
        }
        row.setString(columnInfo.name_arIndex, value);
    }

    /**
     * Returns the stored text unchanged; nothing in this class checks that it forms a URL.
     */
    @Override
    public String getLogo_url_en() {
        realm.checkIfValid();
        return row.getString(columnInfo.logo_url_enIndex);
    }

    /**
     * Any non-null string is stored as given. The JSON loaders pass getString or nextString output
     * here, so a numeric JSON value arrives as its text, e.g. 12 becomes "12".
     */
    @Override
    public void setLogo_url_en(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.logo_url_enIndex);
            return;
        }
        row.setString(columnInfo.logo_url_enIndex, value);
    }

    /**
     * Same nullable string handling as the other logo columns; the getter can return null.
     */
    @Override
    public String getLogo_url_ar() {
        realm.checkIfValid();
        return row.getString(columnInfo.logo_url_arIndex);
    }

    /**
     * Written independently of logo_url_en and logo_url; none of the logo columns is derived from
     * another.
     */
    @Override
    public void setLogo_url_ar(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.logo_url_arIndex);
            return;
        }
        row.setString(columnInfo.logo_url_arIndex, value);
    }

    /**
     * count_flyers is non-nullable, so every row holds a number here; a row created without this
     * field set reads 0.
     */
    @Override
    public int getCount_flyers() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.count_flyersIndex);
    }

    /**
     * There is no range check, so negative counts are stored as given. A JSON null for this field
     * never reaches here, because both loaders throw IllegalArgumentException first.
     */
    @Override
    public void setCount_flyers(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.count_flyersIndex, value);
    }

    /**
     * Returns the nullable logo_url column as stored.
     */
    @Override
    public String getLogo_url() {
        realm.checkIfValid();
        return row.getString(columnInfo.logo_urlIndex);
    }

    /**
     * null clears the column through setNull; any other value overwrites it.
     */
    @Override
    public void setLogo_url(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.logo_urlIndex);
            return;
        }
        row.setString(columnInfo.logo_urlIndex, value);
    }

    /**
     * Stored in an integer column, not a boolean one, so any int value round-trips. Nothing in
     * this class gives meaning to particular values.
     */
    @Override
    public int getIsCheck() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.isCheckIndex);
    }

    /**
     * Accepts any int. The loaders read this key with getInt or nextInt, so a JSON true or false
     * for it fails inside the JSON library and never reaches this setter.
     */
    @Override
    public void setIsCheck(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.isCheckIndex, value);
    }

    /**
     * Read from a non-nullable integer column and narrowed to int like the other integer getters.
     */
    @Override
    public int getIsUpdate() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.isUpdateIndex);
    }

    /**
     * Overwrites isUpdate with no check on its value; writing it does not touch any other flag
     * column.
     */
    @Override
    public void setIsUpdate(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.isUpdateIndex, value);
    }

    /**
     * A plain integer read; a row that never had it written reads 0.
     */
    @Override
    public int getIsApply() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.isApplyIndex);
    }

    /**
     * Each flag column has its own setter; setting isApply leaves isCheck, isUpdate and the others
     * unchanged.
     */
    @Override
    public void setIsApply(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.isApplyIndex, value);
    }

    /**
     * Non-nullable, so a favourite state of "unknown" cannot be stored as null in this column.
     */
    @Override
    public int getIsFavorite() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.isFavoriteIndex);
    }

    /**
     * Writes the value as given; validateTable requires this column to stay non-nullable.
     */
    @Override
    public void setIsFavorite(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.isFavoriteIndex, value);
    }

    /**
     * A plain integer column with no link to another table, so nothing here keeps it in step with
     * any other row.
     */
    @Override
    public int getIdMainCategories() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.idMainCategoriesIndex);
    }

    /**
     * Only this column changes; nameMainCategories is stored separately and is not updated with
     * it.
     */
    @Override
    public void setIdMainCategories(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.idMainCategoriesIndex, value);
    }

    /**
     * Nullable string that stands alone from idMainCategories; the two can disagree, as neither
     * setter touches the other.
     */
    @Override
    public String getNameMainCategories() {
        realm.checkIfValid();
        return row.getString(columnInfo.nameMainCategoriesIndex);
    }

    /**
     * Same null routing as the other string setters: null goes to setNull, anything else to
     * setString.
     */
    @Override
    public void setNameMainCategories(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.nameMainCategoriesIndex);
            return;
        }
        row.setString(columnInfo.nameMainCategoriesIndex, value);
    }

    /**
     * Integer flag column; any stored value is returned, not only 0 or 1.
     */
    @Override
    public int getIsSelectAll() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.isSelectAllIndex);
    }

    /**
     * Written as given, with no link to isSelectAllIsCheck.
     */
    @Override
    public void setIsSelectAll(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.isSelectAllIndex, value);
    }

    /**
     * Read from its own non-nullable integer column.
     */
    @Override
    public int getIsSelectAllIsCheck() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.isSelectAllIsCheckIndex);
    }

    /**
     * Stored without any check against isSelectAll or isCheck.
     */
    @Override
    public void setIsSelectAllIsCheck(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.isSelectAllIsCheckIndex, value);
    }

    /**
     * Non-nullable integer, so "no country" cannot be held as null; a row created without it reads
     * 0.
     */
    @Override
    public int getCountry_id() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.country_idIndex);
    }

    /**
     * Written as given; the int widens to the column's long.
     */
    @Override
    public void setCountry_id(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.country_idIndex, value);
    }

    /**
     * One string column. Nothing here splits or joins multiple addresses, so any list inside it is
     * kept as plain text.
     */
    @Override
    public String getEmails() {
        realm.checkIfValid();
        return row.getString(columnInfo.emailsIndex);
    }

    /**
     * null clears the column; any other text replaces it whole.
     */
    @Override
    public void setEmails(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.emailsIndex);
            return;
        }
        row.setString(columnInfo.emailsIndex, value);
    }

    /**
     * Returned as the stored text, with no format check.
     */
    @Override
    public String getPhone() {
        realm.checkIfValid();
        return row.getString(columnInfo.phoneIndex);
    }

    /**
     * Any non-null string is stored unchanged, including an empty one.
     */
    @Override
    public void setPhone(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.phoneIndex);
            return;
        }
        row.setString(columnInfo.phoneIndex, value);
    }

    /**
     * Nullable string; the getter returns null when the column holds null.
     */
    @Override
    public String getWebsite() {
        realm.checkIfValid();
        return row.getString(columnInfo.websiteIndex);
    }

    /**
     * Stores the text as given, without any URL check.
     */
    @Override
    public void setWebsite(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.websiteIndex);
            return;
        }
        row.setString(columnInfo.websiteIndex, value);
    }

    /**
     * Integer column read and narrowed to int; there is no boolean conversion.
     */
    @Override
    public int getIsSyncWithApi() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.isSyncWithApiIndex);
    }

    /**
     * Writes any int; both JSON loaders throw before this point if the incoming value is JSON
     * null.
     */
    @Override
    public void setIsSyncWithApi(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.isSyncWithApiIndex, value);
    }

    /**
     * Nothing here keeps positions unique or contiguous across rows; two rows may hold the same
     * number.
     */
    @Override
    public int getPositionNumber() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.positionNumberIndex);
    }

    /**
     * Stored as given, with no reordering of other rows.
     */
    @Override
    public void setPositionNumber(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.positionNumberIndex, value);
    }

    /**
     * Non-nullable integer flag, read like the other integer columns.
     */
    @Override
    public int getIsNewItem() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.isNewItemIndex);
    }

    /**
     * Writes any int value to isNewItem.
     */
    @Override
    public void setIsNewItem(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.isNewItemIndex, value);
    }

    /**
     * Held as text, not as a date column: no parsing or format check happens on read or write.
     */
    @Override
    public String getLast_flyer_at() {
        realm.checkIfValid();
        return row.getString(columnInfo.last_flyer_atIndex);
    }

    /**
     * Any string is accepted as the timestamp text; null clears it.
     */
    @Override
    public void setLast_flyer_at(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.last_flyer_atIndex);
            return;
        }
        row.setString(columnInfo.last_flyer_atIndex, value);
    }

    /**
     * Nullable string, independent of logo_url_ar and logo_url_cropped_en.
     */
    @Override
    public String getLogo_url_cropped_ar() {
        realm.checkIfValid();
        return row.getString(columnInfo.logo_url_cropped_arIndex);
    }

    /**
     * null goes through setNull; otherwise the text is stored unchanged.
     */
    @Override
    public void setLogo_url_cropped_ar(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.logo_url_cropped_arIndex);
            return;
        }
        row.setString(columnInfo.logo_url_cropped_arIndex, value);
    }

    /**
     * Returns the stored text or null.
     */
    @Override
    public String getLogo_url_cropped_en() {
        realm.checkIfValid();
        return row.getString(columnInfo.logo_url_cropped_enIndex);
    }

    /**
     * Written on its own; the ar variant keeps its value.
     */
    @Override
    public void setLogo_url_cropped_en(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.logo_url_cropped_enIndex);
            return;
        }
        row.setString(columnInfo.logo_url_cropped_enIndex, value);
    }

    /**
     * count_items and items_count are two separate columns; this getter reads only count_items.
     */
    @Override
    public int getCount_items() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.count_itemsIndex);
    }

    /**
     * Writing count_items does not change items_count.
     */
    @Override
    public void setCount_items(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.count_itemsIndex, value);
    }

    /**
     * Separate from count_items; the two can hold different values.
     */
    @Override
    public int getItems_count() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.items_countIndex);
    }

    /**
     * Only items_count changes.
     */
    @Override
    public void setItems_count(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.items_countIndex, value);
    }

    /**
     * Non-nullable integer; a row created without it reads 0.
     */
    @Override
    public int getOnline_flyers() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.online_flyersIndex);
    }

    /**
     * Writes online_flyers as given, with no link to count_flyers.
     */
    @Override
    public void setOnline_flyers(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.online_flyersIndex, value);
    }

    /**
     * Read from its own integer column and narrowed to int.
     */
    @Override
    public int getOnline_items() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.online_itemsIndex);
    }

    /**
     * Stored without any check against count_items or items_count.
     */
    @Override
    public void setOnline_items(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.online_itemsIndex, value);
    }

    /**
     * Text timestamp column, with no parsing, like last_flyer_at.
     */
    @Override
    public String getLast_item_at() {
        realm.checkIfValid();
        return row.getString(columnInfo.last_item_atIndex);
    }

    /**
     * null clears last_item_at; anything else is stored as text.
     */
    @Override
    public void setLast_item_at(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.last_item_atIndex);
            return;
        }
        row.setString(columnInfo.last_item_atIndex, value);
    }

    /**
     * A nullable string column despite the name, so it holds text or null and not a number or
     * boolean.
     */
    @Override
    public String getIs_online() {
        realm.checkIfValid();
        return row.getString(columnInfo.is_onlineIndex);
    }

    /**
     * Both loaders read this key with getString or nextString, so a JSON true arrives here as
     * "true".
     */
    @Override
    public void setIs_online(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.is_onlineIndex);
            return;
        }
        row.setString(columnInfo.is_onlineIndex, value);
    }

    /**
     * Returns the table for this model, creating it first when the transaction lacks it. A new
     * table gets all 33 columns, with every INTEGER column non-nullable and every STRING column
     * nullable, which is exactly the nullability validateTable later demands. The search index on
     * id is added before setPrimaryKey, and validateTable rejects a table that lacks either one.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_RetailerSubCategoriesRealm")) {
            // getTable hands back a table under the class_ name, and the steps below add the
            // columns to it.
            Table table = transaction.getTable("class_RetailerSubCategoriesRealm");
            // The last argument is the nullable flag: false for each INTEGER column here, true for
            // each STRING column.
            table.addColumn(RealmFieldType.INTEGER, "id", false);
            table.addColumn(RealmFieldType.STRING, "status", true);
            table.addColumn(RealmFieldType.STRING, "name", true);
            table.addColumn(RealmFieldType.STRING, "name_en", true);
            table.addColumn(RealmFieldType.STRING, "name_ar", true);
            table.addColumn(RealmFieldType.STRING, "logo_url_en", true);
            table.addColumn(RealmFieldType.STRING, "logo_url_ar", true);
            table.addColumn(RealmFieldType.INTEGER, "count_flyers", false);
            table.addColumn(RealmFieldType.STRING, "logo_url", true);
            table.addColumn(RealmFieldType.INTEGER, "isCheck", false);
            table.addColumn(RealmFieldType.INTEGER, "isUpdate", false);
            table.addColumn(RealmFieldType.INTEGER, "isApply", false);
            table.addColumn(RealmFieldType.INTEGER, "isFavorite", false);
            table.addColumn(RealmFieldType.INTEGER, "idMainCategories", false);
            table.addColumn(RealmFieldType.STRING, "nameMainCategories", true);
            table.addColumn(RealmFieldType.INTEGER, "isSelectAll", false);
            table.addColumn(RealmFieldType.INTEGER, "isSelectAllIsCheck", false);
            table.addColumn(RealmFieldType.INTEGER, "country_id", false);
            table.addColumn(RealmFieldType.STRING, "emails", true);
            table.addColumn(RealmFieldType.STRING, "phone", true);
            table.addColumn(RealmFieldType.STRING, "website", true);
            table.addColumn(RealmFieldType.INTEGER, "isSyncWithApi", false);
            table.addColumn(RealmFieldType.INTEGER, "positionNumber", false);
            table.addColumn(RealmFieldType.INTEGER, "isNewItem", false);
            table.addColumn(RealmFieldType.STRING, "last_flyer_at", true);
            table.addColumn(RealmFieldType.STRING, "logo_url_cropped_ar", true);
            table.addColumn(RealmFieldType.STRING, "logo_url_cropped_en", true);
            table.addColumn(RealmFieldType.INTEGER, "count_items", false);
            table.addColumn(RealmFieldType.INTEGER, "items_count", false);
            table.addColumn(RealmFieldType.INTEGER, "online_flyers", false);
            table.addColumn(RealmFieldType.INTEGER, "online_items", false);
            table.addColumn(RealmFieldType.STRING, "last_item_at", true);
            table.addColumn(RealmFieldType.STRING, "is_online", true);
            // The index on id comes first, then the primary key. The JSON and copy paths look rows
            // up with findFirstLong on the primary-key column, which is id.
            table.addSearchIndex(table.getColumnIndex("id"));
            table.setPrimaryKey("id");
            return table;
        }
        // For an existing table, no column is added or checked here, so a layout that no longer
        // matches is caught only by validateTable.
        return transaction.getTable("class_RetailerSubCategoriesRealm");
    }

    /**
     * Confirms that an existing table matches the 33-field layout and returns the column positions
     * that every proxy of this class uses. Each mismatch throws RealmMigrationNeededException
     * carrying the Realm path, and checking stops at the first failure. The order is: table
     * present, exactly 33 columns, then presence, type and nullability for each field, with id
     * also checked for its primary key and search index.
     */
    public static RetailerSubCategoriesRealmColumnInfo validateTable(ImplicitTransaction transaction) {
        // No table at all: nothing can be validated, so the migration exception is thrown straight
        // away.
        if (!transaction.hasTable("class_RetailerSubCategoriesRealm")) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "The RetailerSubCategoriesRealm class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_RetailerSubCategoriesRealm");
        final long columnCount = table.getColumnCount();
        // The count must be exact. A table with one extra column fails here just as one with a
        // column missing does, e.g. 34 columns gives "expected 33 but was 34".
        if (columnCount != 33) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Field count does not match - expected 33 but was " + columnCount);
        }
        // A name-to-type map built once, so each field check below is a single map lookup.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks, so every index used below, such as idIndex, comes
        // from this object.
        final RetailerSubCategoriesRealmColumnInfo columnInfo =
                new RetailerSubCategoriesRealmColumnInfo(transaction.getPath(), table);

        // Each field gets the same three checks in turn: present by name, right type, right
        // nullability.
        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // The message names the Java type int, while the check compares against
        // RealmFieldType.INTEGER.
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Invalid type 'int' for field 'id' in existing Realm file.");
        }
        // Integer columns must not allow null: a nullable id column fails here, matching the false
        // flag in initTable.
        if (table.isColumnNullable(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Field 'id' does support null values in the existing Realm file. Use corresponding boxed type for field 'id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // The table's primary key must be id's column index; a table with no primary key, or with
        // the key on another column, fails.
        if (table.getPrimaryKey() != table.getColumnIndex("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Primary key not defined for field 'id' in existing Realm file. Add @PrimaryKey.");
        }
        // A search index is also required on id, matching the addSearchIndex call in initTable.
        if (!table.hasSearchIndex(table.getColumnIndex("id"))) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        // From here on, checks for the other fields follow in FIELD_NAMES order.
        if (!columnTypes.containsKey("status")) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Missing field 'status' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("status") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Invalid type 'String' for field 'status' in existing Realm file.");
        }
        // String columns are the reverse case: the column must allow null, since the setters store
        // null through setNull. A non-nullable status column fails here.
        if (!table.isColumnNullable(columnInfo.statusIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Field 'status' is required. Either set @Required to field 'status' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Invalid type 'String' for field 'name' in existing Realm file.");
        }
        // A non-nullable name column fails here even when no row holds null in it.
        if (!table.isColumnNullable(columnInfo.nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Field 'name' is required. Either set @Required to field 'name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("name_en")) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Missing field 'name_en' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name_en") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Invalid type 'String' for field 'name_en' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.name_enIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Field 'name_en' is required. Either set @Required to field 'name_en' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("name_ar")) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Missing field 'name_ar' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name_ar") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Invalid type 'String' for field 'name_ar' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.name_arIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Field 'name_ar' is required. Either set @Required to field 'name_ar' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("logo_url_en")) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Missing field 'logo_url_en' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("logo_url_en") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Invalid type 'String' for field 'logo_url_en' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.logo_url_enIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Field 'logo_url_en' is required. Either set @Required to field 'logo_url_en' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("logo_url_ar")) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Missing field 'logo_url_ar' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("logo_url_ar") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Invalid type 'String' for field 'logo_url_ar' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.logo_url_arIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Field 'logo_url_ar' is required. Either set @Required to field 'logo_url_ar' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        // count_flyers is the first integer field after id; like the rest, it is checked only for
        // type and non-nullability, not for an index or key.
        if (!columnTypes.containsKey("count_flyers")) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Missing field 'count_flyers' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("count_flyers") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Invalid type 'int' for field 'count_flyers' in existing Realm file.");
        }
        // Fails when the column allows null, since getCount_flyers returns an int and has no way
        // to report null.
        if (table.isColumnNullable(columnInfo.count_flyersIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Field 'count_flyers' does support null values in the existing Realm file. Use corresponding boxed type for field 'count_flyers' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("logo_url")) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Missing field 'logo_url' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("logo_url") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Invalid type 'String' for field 'logo_url' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.logo_urlIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Field 'logo_url' is required. Either set @Required to field 'logo_url' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("isCheck")) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Missing field 'isCheck' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isCheck") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Invalid type 'int' for field 'isCheck' in existing Realm file.");
        }
        // Integer flag columns such as isCheck follow the same non-nullable rule as the count
        // columns.
        if (table.isColumnNullable(columnInfo.isCheckIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Field 'isCheck' does support null values in the existing Realm file. Use corresponding boxed type for field 'isCheck' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("isUpdate")) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Missing field 'isUpdate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isUpdate") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Invalid type 'int' for field 'isUpdate' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.isUpdateIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Field 'isUpdate' does support null values in the existing Realm file. Use corresponding boxed type for field 'isUpdate' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("isApply")) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Missing field 'isApply' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isApply") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Invalid type 'int' for field 'isApply' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.isApplyIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Field 'isApply' does support null values in the existing Realm file. Use corresponding boxed type for field 'isApply' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("isFavorite")) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Missing field 'isFavorite' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isFavorite") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Invalid type 'int' for field 'isFavorite' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.isFavoriteIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Field 'isFavorite' does support null values in the existing Realm file. Use corresponding boxed type for field 'isFavorite' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // idMainCategories is checked only for type and nullability; unlike id, it needs no index
        // or primary key.
        if (!columnTypes.containsKey("idMainCategories")) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Missing field 'idMainCategories' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("idMainCategories") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Invalid type 'int' for field 'idMainCategories' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.idMainCategoriesIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Field 'idMainCategories' does support null values in the existing Realm file. Use corresponding boxed type for field 'idMainCategories' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("nameMainCategories")) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Missing field 'nameMainCategories' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("nameMainCategories") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Invalid type 'String' for field 'nameMainCategories' in existing Realm file.");
        }
        // nameMainCategories must be nullable, like every string column.
        if (!table.isColumnNullable(columnInfo.nameMainCategoriesIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Field 'nameMainCategories' is required. Either set @Required to field 'nameMainCategories' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("isSelectAll")) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Missing field 'isSelectAll' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isSelectAll") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Invalid type 'int' for field 'isSelectAll' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.isSelectAllIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Field 'isSelectAll' does support null values in the existing Realm file. Use corresponding boxed type for field 'isSelectAll' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("isSelectAllIsCheck")) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Missing field 'isSelectAllIsCheck' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isSelectAllIsCheck") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Invalid type 'int' for field 'isSelectAllIsCheck' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.isSelectAllIsCheckIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Field 'isSelectAllIsCheck' does support null values in the existing Realm file. Use corresponding boxed type for field 'isSelectAllIsCheck' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("country_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Missing field 'country_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("country_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Invalid type 'int' for field 'country_id' in existing Realm file.");
        }
        // Fails when country_id allows null, matching the int getter.
        if (table.isColumnNullable(columnInfo.country_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Field 'country_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'country_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("emails")) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Missing field 'emails' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("emails") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Invalid type 'String' for field 'emails' in existing Realm file.");
        }
        // The emails column must accept null for setEmails(null) to work.
        if (!table.isColumnNullable(columnInfo.emailsIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Field 'emails' is required. Either set @Required to field 'emails' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("phone")) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Missing field 'phone' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("phone") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Invalid type 'String' for field 'phone' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.phoneIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Field 'phone' is required. Either set @Required to field 'phone' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("website")) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Missing field 'website' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("website") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Invalid type 'String' for field 'website' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.websiteIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Field 'website' is required. Either set @Required to field 'website' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("isSyncWithApi")) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Missing field 'isSyncWithApi' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isSyncWithApi") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Invalid type 'int' for field 'isSyncWithApi' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.isSyncWithApiIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Field 'isSyncWithApi' does support null values in the existing Realm file. Use corresponding boxed type for field 'isSyncWithApi' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // positionNumber has no uniqueness or index requirement here, only INTEGER and non-null.
        if (!columnTypes.containsKey("positionNumber")) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Missing field 'positionNumber' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("positionNumber") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Invalid type 'int' for field 'positionNumber' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.positionNumberIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Field 'positionNumber' does support null values in the existing Realm file. Use corresponding boxed type for field 'positionNumber' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("isNewItem")) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Missing field 'isNewItem' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isNewItem") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Invalid type 'int' for field 'isNewItem' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.isNewItemIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Field 'isNewItem' does support null values in the existing Realm file. Use corresponding boxed type for field 'isNewItem' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("last_flyer_at")) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Missing field 'last_flyer_at' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("last_flyer_at") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Invalid type 'String' for field 'last_flyer_at' in existing Realm file.");
        }
        // Text timestamp columns are validated as ordinary nullable strings.
        if (!table.isColumnNullable(columnInfo.last_flyer_atIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Field 'last_flyer_at' is required. Either set @Required to field 'last_flyer_at' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("logo_url_cropped_ar")) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Missing field 'logo_url_cropped_ar' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("logo_url_cropped_ar") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Invalid type 'String' for field 'logo_url_cropped_ar' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.logo_url_cropped_arIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Field 'logo_url_cropped_ar' is required. Either set @Required to field 'logo_url_cropped_ar' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("logo_url_cropped_en")) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Missing field 'logo_url_cropped_en' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("logo_url_cropped_en") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Invalid type 'String' for field 'logo_url_cropped_en' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.logo_url_cropped_enIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Field 'logo_url_cropped_en' is required. Either set @Required to field 'logo_url_cropped_en' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("count_items")) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Missing field 'count_items' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("count_items") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Invalid type 'int' for field 'count_items' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.count_itemsIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Field 'count_items' does support null values in the existing Realm file. Use corresponding boxed type for field 'count_items' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // items_count gets its own presence check; count_items passing does not cover it.
        if (!columnTypes.containsKey("items_count")) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Missing field 'items_count' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("items_count") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Invalid type 'int' for field 'items_count' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.items_countIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Field 'items_count' does support null values in the existing Realm file. Use corresponding boxed type for field 'items_count' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("online_flyers")) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Missing field 'online_flyers' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("online_flyers") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Invalid type 'int' for field 'online_flyers' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.online_flyersIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Field 'online_flyers' does support null values in the existing Realm file. Use corresponding boxed type for field 'online_flyers' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("online_items")) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Missing field 'online_items' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("online_items") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Invalid type 'int' for field 'online_items' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.online_itemsIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Field 'online_items' does support null values in the existing Realm file. Use corresponding boxed type for field 'online_items' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("last_item_at")) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Missing field 'last_item_at' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("last_item_at") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Invalid type 'String' for field 'last_item_at' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.last_item_atIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Field 'last_item_at' is required. Either set @Required to field 'last_item_at' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        // is_online is checked as STRING, not INTEGER, so a table that stores it as a number fails
        // the type check below.
        if (!columnTypes.containsKey("is_online")) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Missing field 'is_online' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("is_online") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Invalid type 'String' for field 'is_online' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.is_onlineIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Field 'is_online' is required. Either set @Required to field 'is_online' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        // Every check has passed; the caller keeps this object and passes it to each proxy's
        // constructor.
        return columnInfo;
    }

    /**
     * The same name used as a literal in initTable and validateTable: the class_ prefix followed
     * by the model class name.
     */
    public static String getTableName() {
        return "class_RetailerSubCategoriesRealm";
    }

    /**
     * Returns the shared unmodifiable list; an add or remove on it throws
     * UnsupportedOperationException.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Fills a row from a JSONObject. With update true it first looks for an existing row whose id
     * matches json's id and writes over that row; otherwise, or when no row matches, it creates a
     * new object. Only keys present in json are written, so with update true any column whose key
     * is absent keeps its old value. A JSON null is stored as null for string fields and throws
     * IllegalArgumentException for int fields, and fields handled before that throw are already
     * written.
     */
    public static com.brimenex.savime.database.model.RetailerSubCategoriesRealm createOrUpdateUsingJsonObject(
            Realm realm, JSONObject json, boolean update) throws JSONException {
        com.brimenex.savime.database.model.RetailerSubCategoriesRealm obj = null;
        if (update) {
            Table table = realm.getTable(com.brimenex.savime.database.model.RetailerSubCategoriesRealm.class);
            long pkColumnIndex = table.getPrimaryKey();
            // -1 stands for "no matching row", both when id is absent or null and when
            // findFirstLong finds nothing.
            long rowIndex = -1L;
            // isNull is true both for a missing key and for an explicit JSON null, so either case
            // skips the lookup.
            if (!json.isNull("id")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
            }
            // An existing row was found: it is wrapped in a fresh proxy with this table's column
            // info, and realm and row are bound directly, without createObject.
            if (rowIndex != -1L) {
                obj = new RetailerSubCategoriesRealmRealmProxy(
                        realm.schema.getColumnInfo(com.brimenex.savime.database.model.RetailerSubCategoriesRealm.class));
                obj.realm = realm;
                obj.row = table.getUncheckedRow(rowIndex);
            }
        }
        // Reached when update is false or no row matched. When id is present, its value is passed
        // to createObject as the primary-key value.
        if (obj == null) {
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = realm.createObject(com.brimenex.savime.database.model.RetailerSubCategoriesRealm.class, null);
                } else {
                    obj = realm.createObject(com.brimenex.savime.database.model.RetailerSubCategoriesRealm.class,
                            json.getInt("id"));
                }
            } else {
                // No id key at all: the object is created without a primary-key value.
                obj = realm.createObject(com.brimenex.savime.database.model.RetailerSubCategoriesRealm.class);
            }
        }
        // id is applied again through the setter. A JSON null for id throws here, after the object
        // has already been created above.
        if (json.has("id")) {
            if (json.isNull("id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
            } else {
                obj.setId(json.getInt("id"));
            }
        }
        // String fields: present and null clears the column, present with a value stores the
        // getString output, absent leaves the column alone. Example: {"status": null} sets status
        // to null, while {} leaves it as it was.
        if (json.has("status")) {
            if (json.isNull("status")) {
                obj.setStatus(null);
            } else {
                obj.setStatus(json.getString("status"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                obj.setName(null);
            } else {
                obj.setName(json.getString("name"));
            }
        }
        if (json.has("name_en")) {
            if (json.isNull("name_en")) {
                obj.setName_en(null);
            } else {
                obj.setName_en(json.getString("name_en"));
            }
        }
        if (json.has("name_ar")) {
            if (json.isNull("name_ar")) {
                obj.setName_ar(null);
            } else {
                obj.setName_ar(json.getString("name_ar"));
            }
        }
        if (json.has("logo_url_en")) {
            if (json.isNull("logo_url_en")) {
                obj.setLogo_url_en(null);
            } else {
                obj.setLogo_url_en(json.getString("logo_url_en"));
            }
        }
        if (json.has("logo_url_ar")) {
            if (json.isNull("logo_url_ar")) {
                obj.setLogo_url_ar(null);
            } else {
                obj.setLogo_url_ar(json.getString("logo_url_ar"));
            }
        }
        // Int fields cannot hold null, so a JSON null throws. getInt also narrows a fractional
        // value, e.g. 3.7 is stored as 3.
        if (json.has("count_flyers")) {
            if (json.isNull("count_flyers")) {
                throw new IllegalArgumentException("Trying to set non-nullable field count_flyers to null.");
            } else {
                obj.setCount_flyers(json.getInt("count_flyers"));
            }
        }
        if (json.has("logo_url")) {
            if (json.isNull("logo_url")) {
                obj.setLogo_url(null);
            } else {
                obj.setLogo_url(json.getString("logo_url"));
            }
        }
        // The integer flags follow the count_flyers pattern: a null throws, and anything else goes
        // through getInt.
        if (json.has("isCheck")) {
            if (json.isNull("isCheck")) {
                throw new IllegalArgumentException("Trying to set non-nullable field isCheck to null.");
            } else {
                obj.setIsCheck(json.getInt("isCheck"));
            }
        }
        if (json.has("isUpdate")) {
            if (json.isNull("isUpdate")) {
                throw new IllegalArgumentException("Trying to set non-nullable field isUpdate to null.");
            } else {
                obj.setIsUpdate(json.getInt("isUpdate"));
            }
        }
        if (json.has("isApply")) {
            if (json.isNull("isApply")) {
                throw new IllegalArgumentException("Trying to set non-nullable field isApply to null.");
            } else {
                obj.setIsApply(json.getInt("isApply"));
            }
        }
        if (json.has("isFavorite")) {
            if (json.isNull("isFavorite")) {
                throw new IllegalArgumentException("Trying to set non-nullable field isFavorite to null.");
            } else {
                obj.setIsFavorite(json.getInt("isFavorite"));
            }
        }
        if (json.has("idMainCategories")) {
            if (json.isNull("idMainCategories")) {
                throw new IllegalArgumentException("Trying to set non-nullable field idMainCategories to null.");
            } else {
                obj.setIdMainCategories(json.getInt("idMainCategories"));
            }
        }
        // nameMainCategories follows the string pattern, independent of whether idMainCategories
        // was present.
        if (json.has("nameMainCategories")) {
            if (json.isNull("nameMainCategories")) {
                obj.setNameMainCategories(null);
            } else {
                obj.setNameMainCategories(json.getString("nameMainCategories"));
            }
        }
        if (json.has("isSelectAll")) {
            if (json.isNull("isSelectAll")) {
                throw new IllegalArgumentException("Trying to set non-nullable field isSelectAll to null.");
            } else {
                obj.setIsSelectAll(json.getInt("isSelectAll"));
            }
        }
        if (json.has("isSelectAllIsCheck")) {
            if (json.isNull("isSelectAllIsCheck")) {
                throw new IllegalArgumentException("Trying to set non-nullable field isSelectAllIsCheck to null.");
            } else {
                obj.setIsSelectAllIsCheck(json.getInt("isSelectAllIsCheck"));
            }
        }
        if (json.has("country_id")) {
            if (json.isNull("country_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field country_id to null.");
            } else {
                obj.setCountry_id(json.getInt("country_id"));
            }
        }
        // The contact fields below (emails, phone, website) are nullable strings and can be
        // cleared by an explicit JSON null.
        if (json.has("emails")) {
            if (json.isNull("emails")) {
                obj.setEmails(null);
            } else {
                obj.setEmails(json.getString("emails"));
            }
        }
        if (json.has("phone")) {
            if (json.isNull("phone")) {
                obj.setPhone(null);
            } else {
                obj.setPhone(json.getString("phone"));
            }
        }
        if (json.has("website")) {
            if (json.isNull("website")) {
                obj.setWebsite(null);
            } else {
                obj.setWebsite(json.getString("website"));
            }
        }
        if (json.has("isSyncWithApi")) {
            if (json.isNull("isSyncWithApi")) {
                throw new IllegalArgumentException("Trying to set non-nullable field isSyncWithApi to null.");
            } else {
                obj.setIsSyncWithApi(json.getInt("isSyncWithApi"));
            }
        }
        if (json.has("positionNumber")) {
            if (json.isNull("positionNumber")) {
                throw new IllegalArgumentException("Trying to set non-nullable field positionNumber to null.");
            } else {
                obj.setPositionNumber(json.getInt("positionNumber"));
            }
        }
        if (json.has("isNewItem")) {
            if (json.isNull("isNewItem")) {
                throw new IllegalArgumentException("Trying to set non-nullable field isNewItem to null.");
            } else {
                obj.setIsNewItem(json.getInt("isNewItem"));
            }
        }
        if (json.has("last_flyer_at")) {
            if (json.isNull("last_flyer_at")) {
                obj.setLast_flyer_at(null);
            } else {
                obj.setLast_flyer_at(json.getString("last_flyer_at"));
            }
        }
        if (json.has("logo_url_cropped_ar")) {
            if (json.isNull("logo_url_cropped_ar")) {
                obj.setLogo_url_cropped_ar(null);
            } else {
                obj.setLogo_url_cropped_ar(json.getString("logo_url_cropped_ar"));
            }
        }
        if (json.has("logo_url_cropped_en")) {
            if (json.isNull("logo_url_cropped_en")) {
                obj.setLogo_url_cropped_en(null);
            } else {
                obj.setLogo_url_cropped_en(json.getString("logo_url_cropped_en"));
            }
        }
        // count_items and items_count are read from separate keys; a JSON with only one of them
        // updates only that column.
        if (json.has("count_items")) {
            if (json.isNull("count_items")) {
                throw new IllegalArgumentException("Trying to set non-nullable field count_items to null.");
            } else {
                obj.setCount_items(json.getInt("count_items"));
            }
        }
        if (json.has("items_count")) {
            if (json.isNull("items_count")) {
                throw new IllegalArgumentException("Trying to set non-nullable field items_count to null.");
            } else {
                obj.setItems_count(json.getInt("items_count"));
            }
        }
        if (json.has("online_flyers")) {
            if (json.isNull("online_flyers")) {
                throw new IllegalArgumentException("Trying to set non-nullable field online_flyers to null.");
            } else {
                obj.setOnline_flyers(json.getInt("online_flyers"));
            }
        }
        if (json.has("online_items")) {
            if (json.isNull("online_items")) {
                throw new IllegalArgumentException("Trying to set non-nullable field online_items to null.");
            } else {
                obj.setOnline_items(json.getInt("online_items"));
            }
        }
        if (json.has("last_item_at")) {
            if (json.isNull("last_item_at")) {
                obj.setLast_item_at(null);
            } else {
                obj.setLast_item_at(json.getString("last_item_at"));
            }
        }
        // is_online is read with getString, so a JSON boolean or number is stored as its text.
        if (json.has("is_online")) {
            if (json.isNull("is_online")) {
                obj.setIs_online(null);
            } else {
                obj.setIs_online(json.getString("is_online"));
            }
        }
        // Returns the bound object, whether it was found or created.
        return obj;
    }

    /**
     * Always creates a new object first, with no primary-key value, then reads one JSON object
     * from the reader and writes each recognised key in the order in which the keys arrive. There
     * is no update lookup, so an existing row with the same id is not reused. Unknown keys are
     * skipped whole, including nested objects or arrays.
     */
    public static com.brimenex.savime.database.model.RetailerSubCategoriesRealm createUsingJsonStream(Realm realm,
            JsonReader reader) throws IOException {
        com.brimenex.savime.database.model.RetailerSubCategoriesRealm obj = realm.createObject(
                com.brimenex.savime.database.model.RetailerSubCategoriesRealm.class);
        // The reader must be positioned at the start of an object; beginObject throws otherwise.
        reader.beginObject();
        // A key repeated in the stream is written each time it appears, so the last occurrence
        // wins.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // peek comes before any read, so a JSON null can be consumed with skipValue before
                // the non-nullable id is rejected.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
                } else {
                    // nextInt throws if the next token cannot be read as an int, e.g. 1.5.
                    obj.setId(reader.nextInt());
                }
            } else if (name.equals("status")) {
                // For nullable strings the null token is consumed first and then stored as null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setStatus(null);
                } else {
                    // nextString also accepts a number token and returns its text.
                    obj.setStatus(reader.nextString());
                }
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setName(null);
                } else {
                    obj.setName(reader.nextString());
                }
            } else if (name.equals("name_en")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setName_en(null);
                } else {
                    obj.setName_en(reader.nextString());
                }
            } else if (name.equals("name_ar")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setName_ar(null);
                } else {
                    obj.setName_ar(reader.nextString());
                }
            } else if (name.equals("logo_url_en")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setLogo_url_en(null);
                } else {
                    obj.setLogo_url_en(reader.nextString());
                }
            } else if (name.equals("logo_url_ar")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setLogo_url_ar(null);
                } else {
                    obj.setLogo_url_ar(reader.nextString());
                }
            } else if (name.equals("count_flyers")) {
                // Same rule as id: a null is skipped and then rejected, since count_flyers has no
                // null state.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field count_flyers to null.");
                } else {
                    obj.setCount_flyers(reader.nextInt());
                }
            } else if (name.equals("logo_url")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setLogo_url(null);
                } else {
                    obj.setLogo_url(reader.nextString());
                }
            } else if (name.equals("isCheck")) {
                // Each integer flag branch repeats that pattern: skipValue, then throw, or else
                // nextInt.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field isCheck to null.");
                } else {
                    obj.setIsCheck(reader.nextInt());
                }
            } else if (name.equals("isUpdate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field isUpdate to null.");
                } else {
                    obj.setIsUpdate(reader.nextInt());
                }
            } else if (name.equals("isApply")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field isApply to null.");
                } else {
                    obj.setIsApply(reader.nextInt());
                }
            } else if (name.equals("isFavorite")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field isFavorite to null.");
                } else {
                    obj.setIsFavorite(reader.nextInt());
                }
            } else if (name.equals("idMainCategories")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field idMainCategories to null.");
                } else {
                    obj.setIdMainCategories(reader.nextInt());
                }
            } else if (name.equals("nameMainCategories")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setNameMainCategories(null);
                } else {
                    obj.setNameMainCategories(reader.nextString());
                }
            } else if (name.equals("isSelectAll")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field isSelectAll to null.");
                } else {
                    obj.setIsSelectAll(reader.nextInt());
                }
            } else if (name.equals("isSelectAllIsCheck")) {
                // The pattern is unchanged for isSelectAllIsCheck; only the message text wraps
                // across lines.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException(
                            "Trying to set non-nullable field isSelectAllIsCheck to null.");
                } else {
                    obj.setIsSelectAllIsCheck(reader.nextInt());
                }
            } else if (name.equals("country_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field country_id to null.");
                } else {
                    obj.setCountry_id(reader.nextInt());
                }
            } else if (name.equals("emails")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setEmails(null);
                } else {
                    obj.setEmails(reader.nextString());
                }
            } else if (name.equals("phone")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setPhone(null);
                } else {
                    obj.setPhone(reader.nextString());
                }
            } else if (name.equals("website")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setWebsite(null);
                } else {
                    obj.setWebsite(reader.nextString());
                }
            } else if (name.equals("isSyncWithApi")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field isSyncWithApi to null.");
                } else {
                    obj.setIsSyncWithApi(reader.nextInt());
                }
            } else if (name.equals("positionNumber")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field positionNumber to null.");
                } else {
                    obj.setPositionNumber(reader.nextInt());
                }
            } else if (name.equals("isNewItem")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field isNewItem to null.");
                } else {
                    obj.setIsNewItem(reader.nextInt());
                }
            } else if (name.equals("last_flyer_at")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setLast_flyer_at(null);
                } else {
                    obj.setLast_flyer_at(reader.nextString());
                }
            } else if (name.equals("logo_url_cropped_ar")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setLogo_url_cropped_ar(null);
                } else {
                    obj.setLogo_url_cropped_ar(reader.nextString());
                }
            } else if (name.equals("logo_url_cropped_en")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setLogo_url_cropped_en(null);
                } else {
                    obj.setLogo_url_cropped_en(reader.nextString());
                }
            } else if (name.equals("count_items")) {
                // count_items and items_count are matched by exact, case-sensitive name, like
                // every key here.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field count_items to null.");
                } else {
                    obj.setCount_items(reader.nextInt());
                }
            } else if (name.equals("items_count")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field items_count to null.");
                } else {
                    obj.setItems_count(reader.nextInt());
                }
            } else if (name.equals("online_flyers")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field online_flyers to null.");
                } else {
                    obj.setOnline_flyers(reader.nextInt());
                }
            } else if (name.equals("online_items")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field online_items to null.");
                } else {
                    obj.setOnline_items(reader.nextInt());
                }
            } else if (name.equals("last_item_at")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setLast_item_at(null);
                } else {
                    obj.setLast_item_at(reader.nextString());
                }
            } else if (name.equals("is_online")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setIs_online(null);
                } else {
                    obj.setIs_online(reader.nextString());
                }
            } else {
                // For an unrecognised key, skipValue consumes its whole value, so the loop resumes
                // at the next name.
                reader.skipValue();
            }
        }
        // endObject closes the object opened by beginObject and leaves the reader just past it.
        reader.endObject();
        return obj;
    }

    /**
     * Brings an object into this realm. An object already bound to a Realm at the same path is
     * returned unchanged. With update true and a row whose id matches object.getId(), that row is
     * wrapped, recorded in cache and overwritten through update; otherwise copy creates a new row.
     */
    public static com.brimenex.savime.database.model.RetailerSubCategoriesRealm copyOrUpdate(Realm realm,
            com.brimenex.savime.database.model.RetailerSubCategoriesRealm object, boolean update,
            Map<RealmObject, RealmObjectProxy> cache) {
        // Compared by path, so an object bound to another Realm instance open on the same file
        // also counts as already present.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        com.brimenex.savime.database.model.RetailerSubCategoriesRealm realmObject = null;
        // canUpdate drops to false when no row matches, which sends the call to copy even though
        // update was requested.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.brimenex.savime.database.model.RetailerSubCategoriesRealm.class);
            long pkColumnIndex = table.getPrimaryKey();
            // The lookup uses the object's int id widened to long, on the primary-key column set
            // in initTable.
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getId());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                realmObject = new RetailerSubCategoriesRealmRealmProxy(
                        realm.schema.getColumnInfo(com.brimenex.savime.database.model.RetailerSubCategoriesRealm.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // cache maps the source object to the proxy that now stands for it in this realm.
                cache.put(object, (RealmObjectProxy) realmObject);
            }
        }
        // Only one of the two paths runs: update for an existing row, copy for a new one.
        return (canUpdate) ? update(realm, realmObject, object, cache)
                : copy(realm, object, update, cache);
    }

    /**
     * Creates a new row with newObject's id as the primary key, records it in cache against
     * newObject, then copies all 33 fields through the setters, so each write goes to the new row.
     */
    public static com.brimenex.savime.database.model.RetailerSubCategoriesRealm copy(Realm realm,
            com.brimenex.savime.database.model.RetailerSubCategoriesRealm newObject, boolean update,
            Map<RealmObject, RealmObjectProxy> cache) {
        com.brimenex.savime.database.model.RetailerSubCategoriesRealm realmObject = realm.createObject(
                com.brimenex.savime.database.model.RetailerSubCategoriesRealm.class,
                newObject.getId());
        // The cache entry is added before the field copy starts.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        // Writes the same id that createObject already received for the new row.
        realmObject.setId(newObject.getId());
        // The string fields copy null across as null, through the proxy setters' setNull branch.
        realmObject.setStatus(newObject.getStatus());
        realmObject.setName(newObject.getName());
        realmObject.setName_en(newObject.getName_en());
        realmObject.setName_ar(newObject.getName_ar());
        realmObject.setLogo_url_en(newObject.getLogo_url_en());
        realmObject.setLogo_url_ar(newObject.getLogo_url_ar());
        realmObject.setCount_flyers(newObject.getCount_flyers());
        realmObject.setLogo_url(newObject.getLogo_url());
        realmObject.setIsCheck(newObject.getIsCheck());
        realmObject.setIsUpdate(newObject.getIsUpdate());
        realmObject.setIsApply(newObject.getIsApply());
        realmObject.setIsFavorite(newObject.getIsFavorite());
        realmObject.setIdMainCategories(newObject.getIdMainCategories());
        realmObject.setNameMainCategories(newObject.getNameMainCategories());
        realmObject.setIsSelectAll(newObject.getIsSelectAll());
        realmObject.setIsSelectAllIsCheck(newObject.getIsSelectAllIsCheck());
        realmObject.setCountry_id(newObject.getCountry_id());
        realmObject.setEmails(newObject.getEmails());
        realmObject.setPhone(newObject.getPhone());
        realmObject.setWebsite(newObject.getWebsite());
        realmObject.setIsSyncWithApi(newObject.getIsSyncWithApi());
        realmObject.setPositionNumber(newObject.getPositionNumber());
        realmObject.setIsNewItem(newObject.getIsNewItem());
        realmObject.setLast_flyer_at(newObject.getLast_flyer_at());
        realmObject.setLogo_url_cropped_ar(newObject.getLogo_url_cropped_ar());
        realmObject.setLogo_url_cropped_en(newObject.getLogo_url_cropped_en());
        realmObject.setCount_items(newObject.getCount_items());
        realmObject.setItems_count(newObject.getItems_count());
        realmObject.setOnline_flyers(newObject.getOnline_flyers());
        realmObject.setOnline_items(newObject.getOnline_items());
        realmObject.setLast_item_at(newObject.getLast_item_at());
        realmObject.setIs_online(newObject.getIs_online());
        return realmObject;
    }

    /**
     * Builds an unmanaged copy of a managed object, using cache to return one copy per source
     * object. A request beyond maxDepth, or a null source, gives null. When the object was first
     * copied at a greater depth and is now reached at a smaller one, the same copy is reused and
     * refreshed.
     */
    public static com.brimenex.savime.database.model.RetailerSubCategoriesRealm createDetachedCopy(
            com.brimenex.savime.database.model.RetailerSubCategoriesRealm realmObject, int currentDepth, int maxDepth,
            Map<RealmObject, CacheData<RealmObject>> cache) {
        // Example: with maxDepth 2, depth 3 returns null, while depths 0 to 2 proceed.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmObject> cachedObject = cache.get(realmObject);
        com.brimenex.savime.database.model.RetailerSubCategoriesRealm standaloneObject;
        if (cachedObject != null) {
            // Already copied at this depth or a smaller one: that copy is returned as is. Example:
            // cached with minDepth 1 and now requested at depth 2, so the copy comes back without
            // its fields being read again.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.brimenex.savime.database.model.RetailerSubCategoriesRealm) cachedObject.object;
            } else {
                // Reached at a smaller depth than before, e.g. cached at 3 and now at 1: the same
                // instance is reused, minDepth is lowered to 1 and the fields below are refreshed.
                standaloneObject = (com.brimenex.savime.database.model.RetailerSubCategoriesRealm) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // First visit: a plain instance from the no-arg constructor, cached with the current
            // depth before any field is read.
            standaloneObject = new com.brimenex.savime.database.model.RetailerSubCategoriesRealm();
            cache.put(realmObject,
                    new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        // Each getter reads a column of the managed row. The setters are the model class's own,
        // since standaloneObject is a plain instance and not a proxy.
        standaloneObject.setId(realmObject.getId());
        standaloneObject.setStatus(realmObject.getStatus());
        standaloneObject.setName(realmObject.getName());
        standaloneObject.setName_en(realmObject.getName_en());
        standaloneObject.setName_ar(realmObject.getName_ar());
        standaloneObject.setLogo_url_en(realmObject.getLogo_url_en());
        standaloneObject.setLogo_url_ar(realmObject.getLogo_url_ar());
        standaloneObject.setCount_flyers(realmObject.getCount_flyers());
        standaloneObject.setLogo_url(realmObject.getLogo_url());
        standaloneObject.setIsCheck(realmObject.getIsCheck());
        standaloneObject.setIsUpdate(realmObject.getIsUpdate());
        standaloneObject.setIsApply(realmObject.getIsApply());
        standaloneObject.setIsFavorite(realmObject.getIsFavorite());
        standaloneObject.setIdMainCategories(realmObject.getIdMainCategories());
        standaloneObject.setNameMainCategories(realmObject.getNameMainCategories());
        standaloneObject.setIsSelectAll(realmObject.getIsSelectAll());
        standaloneObject.setIsSelectAllIsCheck(realmObject.getIsSelectAllIsCheck());
        standaloneObject.setCountry_id(realmObject.getCountry_id());
        standaloneObject.setEmails(realmObject.getEmails());
        standaloneObject.setPhone(realmObject.getPhone());
        standaloneObject.setWebsite(realmObject.getWebsite());
        standaloneObject.setIsSyncWithApi(realmObject.getIsSyncWithApi());
        standaloneObject.setPositionNumber(realmObject.getPositionNumber());
        standaloneObject.setIsNewItem(realmObject.getIsNewItem());
        standaloneObject.setLast_flyer_at(realmObject.getLast_flyer_at());
        standaloneObject.setLogo_url_cropped_ar(realmObject.getLogo_url_cropped_ar());
        standaloneObject.setLogo_url_cropped_en(realmObject.getLogo_url_cropped_en());
        standaloneObject.setCount_items(realmObject.getCount_items());
        standaloneObject.setItems_count(realmObject.getItems_count());
        standaloneObject.setOnline_flyers(realmObject.getOnline_flyers());
        standaloneObject.setOnline_items(realmObject.getOnline_items());
        standaloneObject.setLast_item_at(realmObject.getLast_item_at());
        standaloneObject.setIs_online(realmObject.getIs_online());
        return standaloneObject;
    }

    /**
     * Overwrites an existing managed row with newObject's values, field by field. id is not
     * written, because copyOrUpdate found this row by that same id.
     */
    static com.brimenex.savime.database.model.RetailerSubCategoriesRealm update(Realm realm,
            com.brimenex.savime.database.model.RetailerSubCategoriesRealm realmObject,
            com.brimenex.savime.database.model.RetailerSubCategoriesRealm newObject,
            Map<RealmObject, RealmObjectProxy> cache) {
        // Every other field is copied, including nulls, so a null string in newObject clears the
        // column.
        realmObject.setStatus(newObject.getStatus());
        realmObject.setName(newObject.getName());
        realmObject.setName_en(newObject.getName_en());
        realmObject.setName_ar(newObject.getName_ar());
        realmObject.setLogo_url_en(newObject.getLogo_url_en());
        realmObject.setLogo_url_ar(newObject.getLogo_url_ar());
        realmObject.setCount_flyers(newObject.getCount_flyers());
        realmObject.setLogo_url(newObject.getLogo_url());
        realmObject.setIsCheck(newObject.getIsCheck());
        realmObject.setIsUpdate(newObject.getIsUpdate());
        realmObject.setIsApply(newObject.getIsApply());
        realmObject.setIsFavorite(newObject.getIsFavorite());
        realmObject.setIdMainCategories(newObject.getIdMainCategories());
        realmObject.setNameMainCategories(newObject.getNameMainCategories());
        realmObject.setIsSelectAll(newObject.getIsSelectAll());
        realmObject.setIsSelectAllIsCheck(newObject.getIsSelectAllIsCheck());
        realmObject.setCountry_id(newObject.getCountry_id());
        realmObject.setEmails(newObject.getEmails());
        realmObject.setPhone(newObject.getPhone());
        realmObject.setWebsite(newObject.getWebsite());
        realmObject.setIsSyncWithApi(newObject.getIsSyncWithApi());
        realmObject.setPositionNumber(newObject.getPositionNumber());
        realmObject.setIsNewItem(newObject.getIsNewItem());
        realmObject.setLast_flyer_at(newObject.getLast_flyer_at());
        realmObject.setLogo_url_cropped_ar(newObject.getLogo_url_cropped_ar());
        realmObject.setLogo_url_cropped_en(newObject.getLogo_url_cropped_en());
        realmObject.setCount_items(newObject.getCount_items());
        realmObject.setItems_count(newObject.getItems_count());
        realmObject.setOnline_flyers(newObject.getOnline_flyers());
        realmObject.setOnline_items(newObject.getOnline_items());
        realmObject.setLast_item_at(newObject.getLast_item_at());
        realmObject.setIs_online(newObject.getIs_online());
        return realmObject;
    }

    /**
     * Returns "Invalid object" when isValid is false, without reading any column. Otherwise it
     * lists every field in column order, e.g. RetailerSubCategoriesRealm =
     * [{id:5},{status:null},{name:abc},...]; a null string prints as the word null.
     */
    @Override
    public String toString() {
        // The check comes before any getter, since each getter calls checkIfValid.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RetailerSubCategoriesRealm = [");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(getStatus() != null ? getStatus() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(getName() != null ? getName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name_en:");
        stringBuilder.append(getName_en() != null ? getName_en() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name_ar:");
        stringBuilder.append(getName_ar() != null ? getName_ar() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{logo_url_en:");
        stringBuilder.append(getLogo_url_en() != null ? getLogo_url_en() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{logo_url_ar:");
        stringBuilder.append(getLogo_url_ar() != null ? getLogo_url_ar() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{count_flyers:");
        stringBuilder.append(getCount_flyers());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{logo_url:");
        stringBuilder.append(getLogo_url() != null ? getLogo_url() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isCheck:");
        stringBuilder.append(getIsCheck());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isUpdate:");
        stringBuilder.append(getIsUpdate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isApply:");
        stringBuilder.append(getIsApply());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isFavorite:");
        stringBuilder.append(getIsFavorite());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{idMainCategories:");
        stringBuilder.append(getIdMainCategories());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nameMainCategories:");
        stringBuilder.append(getNameMainCategories() != null ? getNameMainCategories() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isSelectAll:");
        stringBuilder.append(getIsSelectAll());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isSelectAllIsCheck:");
        stringBuilder.append(getIsSelectAllIsCheck());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{country_id:");
        stringBuilder.append(getCountry_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{emails:");
        stringBuilder.append(getEmails() != null ? getEmails() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{phone:");
        stringBuilder.append(getPhone() != null ? getPhone() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{website:");
        stringBuilder.append(getWebsite() != null ? getWebsite() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isSyncWithApi:");
        stringBuilder.append(getIsSyncWithApi());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{positionNumber:");
        stringBuilder.append(getPositionNumber());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isNewItem:");
        stringBuilder.append(getIsNewItem());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{last_flyer_at:");
        stringBuilder.append(getLast_flyer_at() != null ? getLast_flyer_at() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{logo_url_cropped_ar:");
        stringBuilder.append(getLogo_url_cropped_ar() != null ? getLogo_url_cropped_ar() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{logo_url_cropped_en:");
        stringBuilder.append(getLogo_url_cropped_en() != null ? getLogo_url_cropped_en() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{count_items:");
        stringBuilder.append(getCount_items());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{items_count:");
        stringBuilder.append(getItems_count());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{online_flyers:");
        stringBuilder.append(getOnline_flyers());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{online_items:");
        stringBuilder.append(getOnline_items());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{last_item_at:");
        stringBuilder.append(getLast_item_at() != null ? getLast_item_at() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_online:");
        stringBuilder.append(getIs_online() != null ? getIs_online() : "null");
        stringBuilder.append("}");
        // A single closing bracket ends the list; the last field has no trailing comma.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Combines path, table name and row index with the 17/31 scheme. These are the same three
     * values that equals compares, so equal proxies get equal hashes. Example with a null path, a
     * null table name and rowIndex 5: 31*17 = 527, 31*527 = 16337, 31*16337 + 5 = 506452.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits by XOR of its high and low halves, e.g. rowIndex 5
        // gives 5, and 2^32 + 5 gives 4.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row index of the same-named table in a
     * Realm with the same path. No object of any other class, including the plain model type, is
     * ever equal, because getClass must match exactly.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        RetailerSubCategoriesRealmRealmProxy aRetailerSubCategoriesRealm = (RetailerSubCategoriesRealmRealmProxy) o;

        String path = realm.getPath();
        String otherPath = aRetailerSubCategoriesRealm.realm.getPath();
        // A null-safe comparison: two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null)
            return false;

        String tableName = row.getTable().getName();
        String otherTableName = aRetailerSubCategoriesRealm.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null)
            return false;

        // Row positions are compared last, after path and table name have matched.
        if (row.getIndex() != aRetailerSubCategoriesRealm.row.getIndex())
            return false;

        return true;
    }

    /**
     * Holds the position of each of the 33 columns, resolved by name from the table in the
     * constructor. Every proxy built with this object reads its indices from here, and all the
     * fields are final.
     */
    static final class RetailerSubCategoriesRealmColumnInfo extends ColumnInfo {

        /**
         * Positions are fixed at construction, so a proxy's view of the layout cannot change after
         * validateTable builds this object.
         */
        public final long idIndex;
        public final long statusIndex;
        public final long nameIndex;
        public final long name_enIndex;
        public final long name_arIndex;
        public final long logo_url_enIndex;
        public final long logo_url_arIndex;
        public final long count_flyersIndex;
        public final long logo_urlIndex;
        public final long isCheckIndex;
        public final long isUpdateIndex;
        public final long isApplyIndex;
        public final long isFavoriteIndex;
        public final long idMainCategoriesIndex;
        public final long nameMainCategoriesIndex;
        public final long isSelectAllIndex;
        public final long isSelectAllIsCheckIndex;
        public final long country_idIndex;
        public final long emailsIndex;
        public final long phoneIndex;
        public final long websiteIndex;
        public final long isSyncWithApiIndex;
        public final long positionNumberIndex;
        public final long isNewItemIndex;
        public final long last_flyer_atIndex;
        public final long logo_url_cropped_arIndex;
        public final long logo_url_cropped_enIndex;
        public final long count_itemsIndex;
        public final long items_countIndex;
        public final long online_flyersIndex;
        public final long online_itemsIndex;
        public final long last_item_atIndex;
        public final long is_onlineIndex;

        /**
         * Each column is looked up by name through the inherited getValidColumnIndex, and its
         * position is stored in the matching field and in the name-to-position map.
         */
        RetailerSubCategoriesRealmColumnInfo(String path, Table table) {
            // Capacity 33 rounds up to a table of 64 with a threshold of 48 at the default load
            // factor, so all 33 entries fit without a resize.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(33);
            // The path and the model name "RetailerSubCategoriesRealm" are passed with each column
            // name.
            this.idIndex = getValidColumnIndex(path, table, "RetailerSubCategoriesRealm", "id");
            indicesMap.put("id", this.idIndex);

            this.statusIndex = getValidColumnIndex(path, table, "RetailerSubCategoriesRealm", "status");
            indicesMap.put("status", this.statusIndex);

            this.nameIndex = getValidColumnIndex(path, table, "RetailerSubCategoriesRealm", "name");
            indicesMap.put("name", this.nameIndex);

            this.name_enIndex = getValidColumnIndex(path, table, "RetailerSubCategoriesRealm", "name_en");
            indicesMap.put("name_en", this.name_enIndex);

            this.name_arIndex = getValidColumnIndex(path, table, "RetailerSubCategoriesRealm", "name_ar");
            indicesMap.put("name_ar", this.name_arIndex);

            this.logo_url_enIndex = getValidColumnIndex(path, table, "RetailerSubCategoriesRealm", "logo_url_en");
            indicesMap.put("logo_url_en", this.logo_url_enIndex);

            this.logo_url_arIndex = getValidColumnIndex(path, table, "RetailerSubCategoriesRealm", "logo_url_ar");
            indicesMap.put("logo_url_ar", this.logo_url_arIndex);

            this.count_flyersIndex = getValidColumnIndex(path, table, "RetailerSubCategoriesRealm", "count_flyers");
            indicesMap.put("count_flyers", this.count_flyersIndex);

            this.logo_urlIndex = getValidColumnIndex(path, table, "RetailerSubCategoriesRealm", "logo_url");
            indicesMap.put("logo_url", this.logo_urlIndex);

            this.isCheckIndex = getValidColumnIndex(path, table, "RetailerSubCategoriesRealm", "isCheck");
            indicesMap.put("isCheck", this.isCheckIndex);

            this.isUpdateIndex = getValidColumnIndex(path, table, "RetailerSubCategoriesRealm", "isUpdate");
            indicesMap.put("isUpdate", this.isUpdateIndex);

            this.isApplyIndex = getValidColumnIndex(path, table, "RetailerSubCategoriesRealm", "isApply");
            indicesMap.put("isApply", this.isApplyIndex);

            this.isFavoriteIndex = getValidColumnIndex(path, table, "RetailerSubCategoriesRealm", "isFavorite");
            indicesMap.put("isFavorite", this.isFavoriteIndex);

            this.idMainCategoriesIndex = getValidColumnIndex(path, table, "RetailerSubCategoriesRealm", "idMainCategories");
            indicesMap.put("idMainCategories", this.idMainCategoriesIndex);

            this.nameMainCategoriesIndex = getValidColumnIndex(path, table, "RetailerSubCategoriesRealm",
                    "nameMainCategories");
            indicesMap.put("nameMainCategories", this.nameMainCategoriesIndex);

            this.isSelectAllIndex = getValidColumnIndex(path, table, "RetailerSubCategoriesRealm", "isSelectAll");
            indicesMap.put("isSelectAll", this.isSelectAllIndex);

            this.isSelectAllIsCheckIndex = getValidColumnIndex(path, table, "RetailerSubCategoriesRealm",
                    "isSelectAllIsCheck");
            indicesMap.put("isSelectAllIsCheck", this.isSelectAllIsCheckIndex);

            this.country_idIndex = getValidColumnIndex(path, table, "RetailerSubCategoriesRealm", "country_id");
            indicesMap.put("country_id", this.country_idIndex);

            this.emailsIndex = getValidColumnIndex(path, table, "RetailerSubCategoriesRealm", "emails");
            indicesMap.put("emails", this.emailsIndex);

            this.phoneIndex = getValidColumnIndex(path, table, "RetailerSubCategoriesRealm", "phone");
            indicesMap.put("phone", this.phoneIndex);

            this.websiteIndex = getValidColumnIndex(path, table, "RetailerSubCategoriesRealm", "website");
            indicesMap.put("website", this.websiteIndex);

            this.isSyncWithApiIndex = getValidColumnIndex(path, table, "RetailerSubCategoriesRealm", "isSyncWithApi");
            indicesMap.put("isSyncWithApi", this.isSyncWithApiIndex);

            this.positionNumberIndex = getValidColumnIndex(path, table, "RetailerSubCategoriesRealm", "positionNumber");
            indicesMap.put("positionNumber", this.positionNumberIndex);

            this.isNewItemIndex = getValidColumnIndex(path, table, "RetailerSubCategoriesRealm", "isNewItem");
            indicesMap.put("isNewItem", this.isNewItemIndex);

            this.last_flyer_atIndex = getValidColumnIndex(path, table, "RetailerSubCategoriesRealm", "last_flyer_at");
            indicesMap.put("last_flyer_at", this.last_flyer_atIndex);

            this.logo_url_cropped_arIndex = getValidColumnIndex(path, table, "RetailerSubCategoriesRealm",
                    "logo_url_cropped_ar");
            indicesMap.put("logo_url_cropped_ar", this.logo_url_cropped_arIndex);

            this.logo_url_cropped_enIndex = getValidColumnIndex(path, table, "RetailerSubCategoriesRealm",
                    "logo_url_cropped_en");
            indicesMap.put("logo_url_cropped_en", this.logo_url_cropped_enIndex);

            this.count_itemsIndex = getValidColumnIndex(path, table, "RetailerSubCategoriesRealm", "count_items");
            indicesMap.put("count_items", this.count_itemsIndex);

            this.items_countIndex = getValidColumnIndex(path, table, "RetailerSubCategoriesRealm", "items_count");
            indicesMap.put("items_count", this.items_countIndex);

            this.online_flyersIndex = getValidColumnIndex(path, table, "RetailerSubCategoriesRealm", "online_flyers");
            indicesMap.put("online_flyers", this.online_flyersIndex);

            this.online_itemsIndex = getValidColumnIndex(path, table, "RetailerSubCategoriesRealm", "online_items");
            indicesMap.put("online_items", this.online_itemsIndex);

            this.last_item_atIndex = getValidColumnIndex(path, table, "RetailerSubCategoriesRealm", "last_item_at");
            indicesMap.put("last_item_at", this.last_item_atIndex);

            this.is_onlineIndex = getValidColumnIndex(path, table, "RetailerSubCategoriesRealm", "is_online");
            indicesMap.put("is_online", this.is_onlineIndex);

            // Hands the finished map, all 33 entries, to the inherited setIndicesMap.
            setIndicesMap(indicesMap);
        }
    }
}
