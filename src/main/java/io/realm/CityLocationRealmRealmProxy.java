/*
 * Maps the CityLocationRealm model onto a Realm table of seventeen columns, so every property read
 * or write goes straight to a stored row rather than to a Java field. The nested column-info class
 * resolves each column's index once per table. Each accessor checks the inherited realm, then
 * reads or writes the inherited row at that index. Static helpers create or validate the table
 * schema, build managed objects from a JSONObject or a streaming JsonReader, copy or update
 * unmanaged objects into a Realm keyed by mCityLocationId, and copy managed objects back out.
 * Equality and hashing depend on realm path, table name and row index, not on field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.brimenex.savime.database.model.CityLocationRealm;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.TableOrView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CityLocationRealmRealmProxy extends CityLocationRealm
    implements RealmObjectProxy {

    /**
     * Holds the column index of each of the seventeen persisted fields, looked up by name in one
     * table, so accessors never search by name on each call. validateTable builds one and returns
     * it. The proxy constructor casts whatever ColumnInfo it receives to this type, so the two
     * must always come from the same class.
     */
    static final class CityLocationRealmColumnInfo extends ColumnInfo {

        /**
         * Each index is final and set exactly once in the constructor. It is the column's position
         * in the table, not a property value, and stays valid only while the table's column layout
         * stays as validated.
         */
        public final long mCityLocationIdIndex;
        public final long mNameIndex;
        public final long name_enIndex;
        public final long name_arIndex;
        public final long country_idIndex;
        public final long flyers_countIndex;
        public final long retailers_countIndex;
        public final long country_name_enIndex;
        public final long country_name_arIndex;
        public final long flyer_items_enabledIndex;
        public final long flyer_items_inprogressIndex;
        public final long currency_enIndex;
        public final long currency_arIndex;
        public final long items_countIndex;
        public final long subscriptionIndex;
        public final long free_minutes_okIndex;
        public final long trial_daysIndex;

        /**
         * Resolves each field name through getValidColumnIndex against the given table, passing
         * the path and class name for error reporting, and records the result twice: in a typed
         * field for the fast accessors and in a name-to-index map for the ColumnInfo base class.
         * The order of lookups follows FIELD_NAMES but does not have to match it.
         */
        CityLocationRealmColumnInfo(String path, Table table) {
            // Initial capacity 17 matches the seventeen entries put below.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(17);
            this.mCityLocationIdIndex = getValidColumnIndex(path, table, "CityLocationRealm", "mCityLocationId");
            indicesMap.put("mCityLocationId", this.mCityLocationIdIndex);
            this.mNameIndex = getValidColumnIndex(path, table, "CityLocationRealm", "mName");
            indicesMap.put("mName", this.mNameIndex);
            this.name_enIndex = getValidColumnIndex(path, table, "CityLocationRealm", "name_en");
            indicesMap.put("name_en", this.name_enIndex);
            this.name_arIndex = getValidColumnIndex(path, table, "CityLocationRealm", "name_ar");
            indicesMap.put("name_ar", this.name_arIndex);
            this.country_idIndex = getValidColumnIndex(path, table, "CityLocationRealm", "country_id");
            indicesMap.put("country_id", this.country_idIndex);
            this.flyers_countIndex = getValidColumnIndex(path, table, "CityLocationRealm", "flyers_count");
            indicesMap.put("flyers_count", this.flyers_countIndex);
            this.retailers_countIndex = getValidColumnIndex(path, table, "CityLocationRealm", "retailers_count");
            indicesMap.put("retailers_count", this.retailers_countIndex);
            this.country_name_enIndex = getValidColumnIndex(path, table, "CityLocationRealm", "country_name_en");
            indicesMap.put("country_name_en", this.country_name_enIndex);
            this.country_name_arIndex = getValidColumnIndex(path, table, "CityLocationRealm", "country_name_ar");
            indicesMap.put("country_name_ar", this.country_name_arIndex);
            this.flyer_items_enabledIndex = getValidColumnIndex(path, table, "CityLocationRealm", "flyer_items_enabled");
            indicesMap.put("flyer_items_enabled", this.flyer_items_enabledIndex);
            this.flyer_items_inprogressIndex = getValidColumnIndex(path, table, "CityLocationRealm", "flyer_items_inprogress");
            indicesMap.put("flyer_items_inprogress", this.flyer_items_inprogressIndex);
            this.currency_enIndex = getValidColumnIndex(path, table, "CityLocationRealm", "currency_en");
            indicesMap.put("currency_en", this.currency_enIndex);
            this.currency_arIndex = getValidColumnIndex(path, table, "CityLocationRealm", "currency_ar");
            indicesMap.put("currency_ar", this.currency_arIndex);
            this.items_countIndex = getValidColumnIndex(path, table, "CityLocationRealm", "items_count");
            indicesMap.put("items_count", this.items_countIndex);
            this.subscriptionIndex = getValidColumnIndex(path, table, "CityLocationRealm", "subscription");
            indicesMap.put("subscription", this.subscriptionIndex);
            this.free_minutes_okIndex = getValidColumnIndex(path, table, "CityLocationRealm", "free_minutes_ok");
            indicesMap.put("free_minutes_ok", this.free_minutes_okIndex);
            this.trial_daysIndex = getValidColumnIndex(path, table, "CityLocationRealm", "trial_days");
            indicesMap.put("trial_days", this.trial_daysIndex);

            // Hands the finished name-to-index map to the ColumnInfo base. It runs after all
            // seventeen puts, so the base class only ever sees the complete map.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Column positions for this object's table, shared with other proxies built from the same
     * column info; every getter and setter indexes the inherited row with one of these values.
     */
    private final CityLocationRealmColumnInfo columnInfo;

    /**
     * Names of all persisted fields, in the same order as the columns added in initTable. Adding
     * or removing a field means changing this list, initTable, the column-info class, the count
     * check in validateTable and the copy methods together.
     */
    private static final List<String> FIELD_NAMES;
    static {
        // Filled in a static block so the list is built once when the class loads.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("mCityLocationId");
        fieldNames.add("mName");
        fieldNames.add("name_en");
        fieldNames.add("name_ar");
        fieldNames.add("country_id");
        fieldNames.add("flyers_count");
        fieldNames.add("retailers_count");
        fieldNames.add("country_name_en");
        fieldNames.add("country_name_ar");
        fieldNames.add("flyer_items_enabled");
        fieldNames.add("flyer_items_inprogress");
        fieldNames.add("currency_en");
        fieldNames.add("currency_ar");
        fieldNames.add("items_count");
        fieldNames.add("subscription");
        fieldNames.add("free_minutes_ok");
        fieldNames.add("trial_days");
        // Wrapped as unmodifiable so callers of getFieldNames share one list they cannot change.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Takes the base ColumnInfo type and casts it; passing column info of any other class fails
     * here with ClassCastException. The inherited realm and row fields are not set here and must
     * be assigned by the caller before any accessor runs, as the JSON and copy helpers below do.
     */
    CityLocationRealmRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (CityLocationRealmColumnInfo) columnInfo;
    }

    @Override
    public int getmCityLocationId() {
        // Every accessor calls checkIfValid on the inherited realm first, so no row is touched
        // until that check passes.
        realm.checkIfValid();
        // The column holds a 64-bit integer and the int cast keeps only the low 32 bits; a stored
        // 2147483648 would read back as -2147483648. Values written through setmCityLocationId
        // always fit, since they start as int.
        return (int) row.getLong(columnInfo.mCityLocationIdIndex);
    }

    @Override
    public void setmCityLocationId(int value) {
        realm.checkIfValid();
        // The int widens to long without loss. This column is the table's primary key, as
        // initTable sets up, so this setter rewrites the key of the row in place.
        row.setLong(columnInfo.mCityLocationIdIndex, value);
    }

    @Override
    public String getmName() {
        realm.checkIfValid();
        // Returns null for a null cell; string columns are created nullable in initTable and
        // validateTable requires them to stay so.
        return (java.lang.String) row.getString(columnInfo.mNameIndex);
    }

    @Override
    public void setmName(String value) {
        realm.checkIfValid();
        // A null value takes the setNull path and returns early, so setString only receives
        // non-null text. Every String setter below uses this same pattern.
        if (value == null) {
            row.setNull(columnInfo.mNameIndex);
            return;
        }
        row.setString(columnInfo.mNameIndex, (String) value);
    }

    @Override
    public String getName_en() {
        realm.checkIfValid();
        // Reads the English name column; same null behaviour as getmName.
        return (java.lang.String) row.getString(columnInfo.name_enIndex);
    }

    @Override
    public void setName_en(String value) {
        realm.checkIfValid();
        // Null clears the cell; any other string, including an empty one, is stored as given.
        if (value == null) {
            row.setNull(columnInfo.name_enIndex);
            return;
        }
        row.setString(columnInfo.name_enIndex, (String) value);
    }

    @Override
    public String getName_ar() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.name_arIndex);
    }

    @Override
    public void setName_ar(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.name_arIndex);
            return;
        }
        row.setString(columnInfo.name_arIndex, (String) value);
    }

    @Override
    public int getCountry_id() {
        realm.checkIfValid();
        // Narrowed from long like the id getter. country_id is a non-nullable integer column, so
        // there is no null case.
        return (int) row.getLong(columnInfo.country_idIndex);
    }

    @Override
    public void setCountry_id(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.country_idIndex, value);
    }

    @Override
    public int getFlyers_count() {
        realm.checkIfValid();
        // Counts are stored as 64-bit integers and narrowed to int on read, the same as every int
        // property here.
        return (int) row.getLong(columnInfo.flyers_countIndex);
    }

    @Override
    public void setFlyers_count(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.flyers_countIndex, value);
    }

    @Override
    public int getRetailers_count() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.retailers_countIndex);
    }

    @Override
    public void setRetailers_count(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.retailers_countIndex, value);
    }

    @Override
    public String getCountry_name_en() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.country_name_enIndex);
    }

    @Override
    public void setCountry_name_en(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.country_name_enIndex);
            return;
        }
        row.setString(columnInfo.country_name_enIndex, (String) value);
    }

    @Override
    public String getCountry_name_ar() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.country_name_arIndex);
    }

    @Override
    public void setCountry_name_ar(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.country_name_arIndex);
            return;
        }
        row.setString(columnInfo.country_name_arIndex, (String) value);
    }

    @Override
    public boolean isFlyer_items_enabled() {
        realm.checkIfValid();
        // Boolean columns are non-nullable, so the getter always returns a plain true or false
        // with no null case.
        return (boolean) row.getBoolean(columnInfo.flyer_items_enabledIndex);
    }

    @Override
    public void setFlyer_items_enabled(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.flyer_items_enabledIndex, value);
    }

    @Override
    public boolean isFlyer_items_inprogress() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.flyer_items_inprogressIndex);
    }

    @Override
    public void setFlyer_items_inprogress(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.flyer_items_inprogressIndex, value);
    }

    @Override
    public String getCurrency_en() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.currency_enIndex);
    }

    @Override
    public void setCurrency_en(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.currency_enIndex);
            return;
        }
        row.setString(columnInfo.currency_enIndex, (String) value);
    }

    @Override
    public String getCurrency_ar() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.currency_arIndex);
    }

    @Override
    public void setCurrency_ar(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.currency_arIndex);
            return;
        }
        row.setString(columnInfo.currency_arIndex, (String) value);
    }

    @Override
    public int getItems_count() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.items_countIndex);
    }

    @Override
    public void setItems_count(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.items_countIndex, value);
    }

    @Override
    public boolean isSubscription() {
        realm.checkIfValid();
        // Reads the subscription flag from its own non-nullable boolean column.
        return (boolean) row.getBoolean(columnInfo.subscriptionIndex);
    }

    @Override
    public void setSubscription(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.subscriptionIndex, value);
    }

    @Override
    public String getFree_minutes_ok() {
        realm.checkIfValid();
        // free_minutes_ok is a nullable string column, not a boolean, so this getter can return
        // null.
        return (java.lang.String) row.getString(columnInfo.free_minutes_okIndex);
    }

    @Override
    public void setFree_minutes_ok(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.free_minutes_okIndex);
            return;
        }
        row.setString(columnInfo.free_minutes_okIndex, (String) value);
    }

    @Override
    public int getTrial_days() {
        realm.checkIfValid();
        // Narrowed from the long column like the other int getters.
        return (int) row.getLong(columnInfo.trial_daysIndex);
    }

    @Override
    public void setTrial_days(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.trial_daysIndex, value);
    }

    /**
     * Creates the class_CityLocationRealm table the first time it is needed and returns it. When
     * the table already exists it is returned unchanged: no columns are added and none are checked
     * here, which is left to validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_CityLocationRealm")) {
            Table table = transaction.getTable("class_CityLocationRealm");
            // Columns are added in FIELD_NAMES order. Integers and booleans are NOT_NULLABLE and
            // strings NULLABLE, which is the exact layout validateTable later expects for the int,
            // boolean and String properties.
            table.addColumn(RealmFieldType.INTEGER, "mCityLocationId", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "mName", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "name_en", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "name_ar", Table.NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "country_id", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "flyers_count", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "retailers_count", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "country_name_en", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "country_name_ar", Table.NULLABLE);
            table.addColumn(RealmFieldType.BOOLEAN, "flyer_items_enabled", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.BOOLEAN, "flyer_items_inprogress", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "currency_en", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "currency_ar", Table.NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "items_count", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.BOOLEAN, "subscription", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "free_minutes_ok", Table.NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "trial_days", Table.NOT_NULLABLE);
            // mCityLocationId gets a search index and becomes the primary key. The findFirstLong
            // lookups in createOrUpdateUsingJsonObject and copyOrUpdate search this key column,
            // and validateTable requires both the index and the key.
            table.addSearchIndex(table.getColumnIndex("mCityLocationId"));
            table.setPrimaryKey("mCityLocationId");
            return table;
        }
        // Reached only when hasTable reported the table present, so this returns the existing
        // table.
        return transaction.getTable("class_CityLocationRealm");
    }

    /**
     * Checks that an existing table matches this class exactly and returns its column info. Any
     * mismatch throws RealmMigrationNeededException carrying the Realm path. The checks run in a
     * fixed order and stop at the first failure, so only one problem is reported per call.
     */
    public static CityLocationRealmColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_CityLocationRealm")) {
            // A missing table is reported before anything else is read.
            throw new RealmMigrationNeededException(transaction.getPath(), "The CityLocationRealm class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_CityLocationRealm");
        final long columnCount = table.getColumnCount();
        // The count must be exactly 17. A table with one extra column fails here with expected 17
        // but was 18, before any check on a single field runs.
        if (columnCount != 17) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 17 but was " + columnCount);
        }
        // Maps each column name to its stored type so that the per-field checks can test both
        // presence and type by name.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because the nullability tests below need the resolved
        // column indices from it.
        final CityLocationRealmColumnInfo columnInfo = new CityLocationRealmColumnInfo(transaction.getPath(), table);

        // Each field is checked in up to three steps: the name must exist, the stored type must
        // match, and nullability must match the Java type of the property.
        if (!columnTypes.containsKey("mCityLocationId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'mCityLocationId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mCityLocationId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'mCityLocationId' in existing Realm file.");
        }
        // An int property cannot hold null, so an INTEGER column marked nullable is rejected here.
        if (table.isColumnNullable(columnInfo.mCityLocationIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'mCityLocationId' does support null values in the existing Realm file. Use corresponding boxed type for field 'mCityLocationId' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // The table's primary key must be the mCityLocationId column itself, compared by column
        // index.
        if (table.getPrimaryKey() != table.getColumnIndex("mCityLocationId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'mCityLocationId' in existing Realm file. Add @PrimaryKey.");
        }
        // A search index must also exist on the key column, matching what initTable creates.
        if (!table.hasSearchIndex(table.getColumnIndex("mCityLocationId"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'mCityLocationId' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("mName")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'mName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'mName' in existing Realm file.");
        }
        // String properties must map to nullable columns; a non-nullable string column is
        // rejected, the opposite of the int rule.
        if (!table.isColumnNullable(columnInfo.mNameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'mName' is required. Either set @Required to field 'mName' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("name_en")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'name_en' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name_en") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'name_en' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.name_enIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'name_en' is required. Either set @Required to field 'name_en' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("name_ar")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'name_ar' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name_ar") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'name_ar' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.name_arIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'name_ar' is required. Either set @Required to field 'name_ar' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("country_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'country_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("country_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'country_id' in existing Realm file.");
        }
        // country_id follows the int rule: INTEGER type and not nullable.
        if (table.isColumnNullable(columnInfo.country_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'country_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'country_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("flyers_count")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'flyers_count' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("flyers_count") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'flyers_count' in existing Realm file.");
        }
        // flyers_count is held to the same int rule, as are retailers_count, items_count and
        // trial_days below.
        if (table.isColumnNullable(columnInfo.flyers_countIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'flyers_count' does support null values in the existing Realm file. Use corresponding boxed type for field 'flyers_count' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("retailers_count")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'retailers_count' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("retailers_count") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'retailers_count' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.retailers_countIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'retailers_count' does support null values in the existing Realm file. Use corresponding boxed type for field 'retailers_count' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("country_name_en")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'country_name_en' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("country_name_en") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'country_name_en' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.country_name_enIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'country_name_en' is required. Either set @Required to field 'country_name_en' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("country_name_ar")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'country_name_ar' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("country_name_ar") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'country_name_ar' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.country_name_arIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'country_name_ar' is required. Either set @Required to field 'country_name_ar' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("flyer_items_enabled")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'flyer_items_enabled' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // Boolean fields must be stored as BOOLEAN and not nullable, the same rule as ints.
        if (columnTypes.get("flyer_items_enabled") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'flyer_items_enabled' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.flyer_items_enabledIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'flyer_items_enabled' does support null values in the existing Realm file. Use corresponding boxed type for field 'flyer_items_enabled' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("flyer_items_inprogress")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'flyer_items_inprogress' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("flyer_items_inprogress") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'flyer_items_inprogress' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.flyer_items_inprogressIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'flyer_items_inprogress' does support null values in the existing Realm file. Use corresponding boxed type for field 'flyer_items_inprogress' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("currency_en")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'currency_en' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("currency_en") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'currency_en' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.currency_enIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'currency_en' is required. Either set @Required to field 'currency_en' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("currency_ar")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'currency_ar' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("currency_ar") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'currency_ar' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.currency_arIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'currency_ar' is required. Either set @Required to field 'currency_ar' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("items_count")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'items_count' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("items_count") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'items_count' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.items_countIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'items_count' does support null values in the existing Realm file. Use corresponding boxed type for field 'items_count' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("subscription")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'subscription' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("subscription") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'subscription' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.subscriptionIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'subscription' does support null values in the existing Realm file. Use corresponding boxed type for field 'subscription' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("free_minutes_ok")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'free_minutes_ok' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // free_minutes_ok is checked as a nullable STRING column, consistent with its String
        // accessors.
        if (columnTypes.get("free_minutes_ok") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'free_minutes_ok' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.free_minutes_okIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'free_minutes_ok' is required. Either set @Required to field 'free_minutes_ok' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("trial_days")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'trial_days' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("trial_days") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'trial_days' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.trial_daysIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'trial_days' does support null values in the existing Realm file. Use corresponding boxed type for field 'trial_days' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // Reaching this line means all seventeen fields passed; this column info is what proxies
        // of this class then use.
        return columnInfo;
    }

    /**
     * The table name is the class_ prefix followed by the class name, and it must match the
     * literal used in initTable and validateTable.
     */
    public static String getTableName() {
        return "class_CityLocationRealm";
    }

    /**
     * Returns the shared unmodifiable list built in the static block, the same instance on every
     * call.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Builds or updates a managed object from a JSONObject. With update true and a non-null id, it
     * first looks for an existing row by primary key and wraps it. Otherwise it creates a new row.
     * Only keys present in the JSON are written afterwards, so keys missing from the JSON leave
     * the row's current values alone.
     */
    @SuppressWarnings("cast")
    public static com.brimenex.savime.database.model.CityLocationRealm createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        com.brimenex.savime.database.model.CityLocationRealm obj = null;
        if (update) {
            Table table = realm.getTable(com.brimenex.savime.database.model.CityLocationRealm.class);
            // The key column position is read from the table itself rather than from the column
            // info.
            long pkColumnIndex = table.getPrimaryKey();
            // JSONObject.isNull is true for both an absent key and an explicit null, so either
            // case skips the lookup and falls through to creation.
            if (!json.isNull("mCityLocationId")) {
                // Example: with update true and {"mCityLocationId": 5}, this finds the row whose
                // key is 5, or gets NO_MATCH when none exists.
                long rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("mCityLocationId"));
                if (rowIndex != TableOrView.NO_MATCH) {
                    // A fresh proxy is bound to the found row by assigning its inherited realm and
                    // row fields directly; no new row is created on this path.
                    obj = new io.realm.CityLocationRealmRealmProxy(realm.schema.getColumnInfo(com.brimenex.savime.database.model.CityLocationRealm.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        // Creation path, reached when update was false, the id was null or absent, or no row
        // matched.
        if (obj == null) {
            if (json.has("mCityLocationId")) {
                // A present but null id is passed on as a null primary key. The field loop below
                // then throws for that same null.
                if (json.isNull("mCityLocationId")) {
                    obj = realm.createObject(com.brimenex.savime.database.model.CityLocationRealm.class, null);
                } else {
                    // The id is read here with getInt, while the lookup above used getLong.
                    obj = realm.createObject(com.brimenex.savime.database.model.CityLocationRealm.class, json.getInt("mCityLocationId"));
                }
            } else {
                // With no id key at all, the object is created without a primary key value.
                obj = realm.createObject(com.brimenex.savime.database.model.CityLocationRealm.class);
            }
        }
        // Writes the id again; on both paths this is the value already used to find or create the
        // row.
        if (json.has("mCityLocationId")) {
            if (json.isNull("mCityLocationId")) {
                // Non-nullable fields throw on an explicit JSON null. The row already exists by
                // now, and writes to fields handled earlier in this call are not rolled back here.
                throw new IllegalArgumentException("Trying to set non-nullable field mCityLocationId to null.");
            } else {
                ((com.brimenex.savime.database.model.CityLocationRealm) obj).setmCityLocationId((int) json.getInt("mCityLocationId"));
            }
        }
        // Nullable string fields accept an explicit JSON null and clear the cell through the
        // setter.
        if (json.has("mName")) {
            if (json.isNull("mName")) {
                ((com.brimenex.savime.database.model.CityLocationRealm) obj).setmName(null);
            } else {
                ((com.brimenex.savime.database.model.CityLocationRealm) obj).setmName((String) json.getString("mName"));
            }
        }
        if (json.has("name_en")) {
            if (json.isNull("name_en")) {
                ((com.brimenex.savime.database.model.CityLocationRealm) obj).setName_en(null);
            } else {
                ((com.brimenex.savime.database.model.CityLocationRealm) obj).setName_en((String) json.getString("name_en"));
            }
        }
        if (json.has("name_ar")) {
            if (json.isNull("name_ar")) {
                ((com.brimenex.savime.database.model.CityLocationRealm) obj).setName_ar(null);
            } else {
                ((com.brimenex.savime.database.model.CityLocationRealm) obj).setName_ar((String) json.getString("name_ar"));
            }
        }
        // Example: {"country_id": 7} stores 7, {"country_id": null} throws
        // IllegalArgumentException, and no country_id key leaves the column as it was.
        if (json.has("country_id")) {
            if (json.isNull("country_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field country_id to null.");
            } else {
                ((com.brimenex.savime.database.model.CityLocationRealm) obj).setCountry_id((int) json.getInt("country_id"));
            }
        }
        if (json.has("flyers_count")) {
            if (json.isNull("flyers_count")) {
                throw new IllegalArgumentException("Trying to set non-nullable field flyers_count to null.");
            } else {
                ((com.brimenex.savime.database.model.CityLocationRealm) obj).setFlyers_count((int) json.getInt("flyers_count"));
            }
        }
        if (json.has("retailers_count")) {
            if (json.isNull("retailers_count")) {
                throw new IllegalArgumentException("Trying to set non-nullable field retailers_count to null.");
            } else {
                ((com.brimenex.savime.database.model.CityLocationRealm) obj).setRetailers_count((int) json.getInt("retailers_count"));
            }
        }
        if (json.has("country_name_en")) {
            if (json.isNull("country_name_en")) {
                ((com.brimenex.savime.database.model.CityLocationRealm) obj).setCountry_name_en(null);
            } else {
                ((com.brimenex.savime.database.model.CityLocationRealm) obj).setCountry_name_en((String) json.getString("country_name_en"));
            }
        }
        if (json.has("country_name_ar")) {
            if (json.isNull("country_name_ar")) {
                ((com.brimenex.savime.database.model.CityLocationRealm) obj).setCountry_name_ar(null);
            } else {
                ((com.brimenex.savime.database.model.CityLocationRealm) obj).setCountry_name_ar((String) json.getString("country_name_ar"));
            }
        }
        // Booleans are read with getBoolean; a JSON null throws, as for the int fields.
        if (json.has("flyer_items_enabled")) {
            if (json.isNull("flyer_items_enabled")) {
                throw new IllegalArgumentException("Trying to set non-nullable field flyer_items_enabled to null.");
            } else {
                ((com.brimenex.savime.database.model.CityLocationRealm) obj).setFlyer_items_enabled((boolean) json.getBoolean("flyer_items_enabled"));
            }
        }
        if (json.has("flyer_items_inprogress")) {
            if (json.isNull("flyer_items_inprogress")) {
                throw new IllegalArgumentException("Trying to set non-nullable field flyer_items_inprogress to null.");
            } else {
                ((com.brimenex.savime.database.model.CityLocationRealm) obj).setFlyer_items_inprogress((boolean) json.getBoolean("flyer_items_inprogress"));
            }
        }
        if (json.has("currency_en")) {
            if (json.isNull("currency_en")) {
                ((com.brimenex.savime.database.model.CityLocationRealm) obj).setCurrency_en(null);
            } else {
                ((com.brimenex.savime.database.model.CityLocationRealm) obj).setCurrency_en((String) json.getString("currency_en"));
            }
        }
        if (json.has("currency_ar")) {
            if (json.isNull("currency_ar")) {
                ((com.brimenex.savime.database.model.CityLocationRealm) obj).setCurrency_ar(null);
            } else {
                ((com.brimenex.savime.database.model.CityLocationRealm) obj).setCurrency_ar((String) json.getString("currency_ar"));
            }
        }
        if (json.has("items_count")) {
            if (json.isNull("items_count")) {
                throw new IllegalArgumentException("Trying to set non-nullable field items_count to null.");
            } else {
                ((com.brimenex.savime.database.model.CityLocationRealm) obj).setItems_count((int) json.getInt("items_count"));
            }
        }
        if (json.has("subscription")) {
            if (json.isNull("subscription")) {
                throw new IllegalArgumentException("Trying to set non-nullable field subscription to null.");
            } else {
                ((com.brimenex.savime.database.model.CityLocationRealm) obj).setSubscription((boolean) json.getBoolean("subscription"));
            }
        }
        // A JSON null clears free_minutes_ok, since it is a String property.
        if (json.has("free_minutes_ok")) {
            if (json.isNull("free_minutes_ok")) {
                ((com.brimenex.savime.database.model.CityLocationRealm) obj).setFree_minutes_ok(null);
            } else {
                ((com.brimenex.savime.database.model.CityLocationRealm) obj).setFree_minutes_ok((String) json.getString("free_minutes_ok"));
            }
        }
        if (json.has("trial_days")) {
            if (json.isNull("trial_days")) {
                throw new IllegalArgumentException("Trying to set non-nullable field trial_days to null.");
            } else {
                ((com.brimenex.savime.database.model.CityLocationRealm) obj).setTrial_days((int) json.getInt("trial_days"));
            }
        }
        // Returns the managed object, whether it was looked up or newly created.
        return obj;
    }

    /**
     * Streams one JSON object into a newly created managed object. Unlike the JSONObject path, it
     * never looks for an existing row by key and always creates a row before reading any token.
     */
    @SuppressWarnings("cast")
    public static com.brimenex.savime.database.model.CityLocationRealm createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The row is created without a primary key argument; a later mCityLocationId name sets the
        // key through the setter.
        com.brimenex.savime.database.model.CityLocationRealm obj = realm.createObject(com.brimenex.savime.database.model.CityLocationRealm.class);
        // Consumes the opening brace; the reader must be positioned at the start of an object.
        reader.beginObject();
        while (reader.hasNext()) {
            // Names may arrive in any order. Each branch consumes exactly one value, so the reader
            // is always left on the next name or the closing brace.
            String name = reader.nextName();
            if (name.equals("mCityLocationId")) {
                // peek distinguishes a null token from a value. The null is consumed with
                // skipValue before throwing, so the reader is past it when the exception leaves.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field mCityLocationId to null.");
                } else {
                    ((com.brimenex.savime.database.model.CityLocationRealm) obj).setmCityLocationId((int) reader.nextInt());
                }
            } else if (name.equals("mName")) {
                // For nullable fields, the null token is consumed and the cell is cleared.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com.brimenex.savime.database.model.CityLocationRealm) obj).setmName(null);
                } else {
                    ((com.brimenex.savime.database.model.CityLocationRealm) obj).setmName((String) reader.nextString());
                }
            } else if (name.equals("name_en")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com.brimenex.savime.database.model.CityLocationRealm) obj).setName_en(null);
                } else {
                    ((com.brimenex.savime.database.model.CityLocationRealm) obj).setName_en((String) reader.nextString());
                }
            } else if (name.equals("name_ar")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com.brimenex.savime.database.model.CityLocationRealm) obj).setName_ar(null);
                } else {
                    ((com.brimenex.savime.database.model.CityLocationRealm) obj).setName_ar((String) reader.nextString());
                }
            } else if (name.equals("country_id")) {
                // nextInt throws if the token is not a number that fits in an int, so the setter
                // never sees a malformed value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field country_id to null.");
                } else {
                    ((com.brimenex.savime.database.model.CityLocationRealm) obj).setCountry_id((int) reader.nextInt());
                }
            } else if (name.equals("flyers_count")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field flyers_count to null.");
                } else {
                    ((com.brimenex.savime.database.model.CityLocationRealm) obj).setFlyers_count((int) reader.nextInt());
                }
            } else if (name.equals("retailers_count")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field retailers_count to null.");
                } else {
                    ((com.brimenex.savime.database.model.CityLocationRealm) obj).setRetailers_count((int) reader.nextInt());
                }
            } else if (name.equals("country_name_en")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com.brimenex.savime.database.model.CityLocationRealm) obj).setCountry_name_en(null);
                } else {
                    ((com.brimenex.savime.database.model.CityLocationRealm) obj).setCountry_name_en((String) reader.nextString());
                }
            } else if (name.equals("country_name_ar")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com.brimenex.savime.database.model.CityLocationRealm) obj).setCountry_name_ar(null);
                } else {
                    ((com.brimenex.savime.database.model.CityLocationRealm) obj).setCountry_name_ar((String) reader.nextString());
                }
            } else if (name.equals("flyer_items_enabled")) {
                // nextBoolean needs a true or false token; any other token type makes the reader
                // throw.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field flyer_items_enabled to null.");
                } else {
                    ((com.brimenex.savime.database.model.CityLocationRealm) obj).setFlyer_items_enabled((boolean) reader.nextBoolean());
                }
            } else if (name.equals("flyer_items_inprogress")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field flyer_items_inprogress to null.");
                } else {
                    ((com.brimenex.savime.database.model.CityLocationRealm) obj).setFlyer_items_inprogress((boolean) reader.nextBoolean());
                }
            } else if (name.equals("currency_en")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com.brimenex.savime.database.model.CityLocationRealm) obj).setCurrency_en(null);
                } else {
                    ((com.brimenex.savime.database.model.CityLocationRealm) obj).setCurrency_en((String) reader.nextString());
                }
            } else if (name.equals("currency_ar")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com.brimenex.savime.database.model.CityLocationRealm) obj).setCurrency_ar(null);
                } else {
                    ((com.brimenex.savime.database.model.CityLocationRealm) obj).setCurrency_ar((String) reader.nextString());
                }
            } else if (name.equals("items_count")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field items_count to null.");
                } else {
                    ((com.brimenex.savime.database.model.CityLocationRealm) obj).setItems_count((int) reader.nextInt());
                }
            } else if (name.equals("subscription")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field subscription to null.");
                } else {
                    ((com.brimenex.savime.database.model.CityLocationRealm) obj).setSubscription((boolean) reader.nextBoolean());
                }
            } else if (name.equals("free_minutes_ok")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com.brimenex.savime.database.model.CityLocationRealm) obj).setFree_minutes_ok(null);
                } else {
                    ((com.brimenex.savime.database.model.CityLocationRealm) obj).setFree_minutes_ok((String) reader.nextString());
                }
            } else if (name.equals("trial_days")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field trial_days to null.");
                } else {
                    ((com.brimenex.savime.database.model.CityLocationRealm) obj).setTrial_days((int) reader.nextInt());
                }
            } else {
                // Unknown names are skipped along with their whole value, nested objects and
                // arrays included, so extra JSON fields are ignored.
                reader.skipValue();
            }
        }
        // Consumes the closing brace once hasNext reports no more names in this object.
        reader.endObject();
        return obj;
    }

    /**
     * Returns a managed counterpart of the given object. An object already managed by a Realm at
     * the same path comes back unchanged. Otherwise, with update true, an existing row with the
     * same id is overwritten in place, and in every other case a new row is created through copy.
     */
    public static com.brimenex.savime.database.model.CityLocationRealm copyOrUpdate(Realm realm, com.brimenex.savime.database.model.CityLocationRealm object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // Same-Realm objects are recognised by path alone; no copy is made and the cache is not
        // touched.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        com.brimenex.savime.database.model.CityLocationRealm realmObject = null;
        // canUpdate starts equal to update and drops to false when no row has the object's id,
        // which switches the final step to copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.brimenex.savime.database.model.CityLocationRealm.class);
            long pkColumnIndex = table.getPrimaryKey();
            // Example: an unmanaged object with id 12 and update true finds the row keyed 12, or
            // NO_MATCH if none exists.
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getmCityLocationId());
            if (rowIndex == TableOrView.NO_MATCH) {
                canUpdate = false;
            } else {
                realmObject = new io.realm.CityLocationRealmRealmProxy(realm.schema.getColumnInfo(com.brimenex.savime.database.model.CityLocationRealm.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // The source object is mapped to its managed proxy in the cache before any field
                // is written.
                cache.put(object, (RealmObjectProxy) realmObject);
            }
        }
        // update writes into the found row. copy creates a new row and still receives the update
        // flag.
        return canUpdate ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a new row with newObject's id as primary key, then writes every field from the
     * source object's getters, the id included.
     */
    public static com.brimenex.savime.database.model.CityLocationRealm copy(Realm realm, com.brimenex.savime.database.model.CityLocationRealm newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        com.brimenex.savime.database.model.CityLocationRealm realmObject = realm.createObject(com.brimenex.savime.database.model.CityLocationRealm.class, newObject.getmCityLocationId());
        // The cache entry is added before the fields are copied, recording the source-to-managed
        // pairing for the caller.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((com.brimenex.savime.database.model.CityLocationRealm) realmObject).setmCityLocationId(((com.brimenex.savime.database.model.CityLocationRealm) newObject).getmCityLocationId());
        ((com.brimenex.savime.database.model.CityLocationRealm) realmObject).setmName(((com.brimenex.savime.database.model.CityLocationRealm) newObject).getmName());
        ((com.brimenex.savime.database.model.CityLocationRealm) realmObject).setName_en(((com.brimenex.savime.database.model.CityLocationRealm) newObject).getName_en());
        ((com.brimenex.savime.database.model.CityLocationRealm) realmObject).setName_ar(((com.brimenex.savime.database.model.CityLocationRealm) newObject).getName_ar());
        ((com.brimenex.savime.database.model.CityLocationRealm) realmObject).setCountry_id(((com.brimenex.savime.database.model.CityLocationRealm) newObject).getCountry_id());
        ((com.brimenex.savime.database.model.CityLocationRealm) realmObject).setFlyers_count(((com.brimenex.savime.database.model.CityLocationRealm) newObject).getFlyers_count());
        ((com.brimenex.savime.database.model.CityLocationRealm) realmObject).setRetailers_count(((com.brimenex.savime.database.model.CityLocationRealm) newObject).getRetailers_count());
        ((com.brimenex.savime.database.model.CityLocationRealm) realmObject).setCountry_name_en(((com.brimenex.savime.database.model.CityLocationRealm) newObject).getCountry_name_en());
        ((com.brimenex.savime.database.model.CityLocationRealm) realmObject).setCountry_name_ar(((com.brimenex.savime.database.model.CityLocationRealm) newObject).getCountry_name_ar());
        ((com.brimenex.savime.database.model.CityLocationRealm) realmObject).setFlyer_items_enabled(((com.brimenex.savime.database.model.CityLocationRealm) newObject).isFlyer_items_enabled());
        ((com.brimenex.savime.database.model.CityLocationRealm) realmObject).setFlyer_items_inprogress(((com.brimenex.savime.database.model.CityLocationRealm) newObject).isFlyer_items_inprogress());
        ((com.brimenex.savime.database.model.CityLocationRealm) realmObject).setCurrency_en(((com.brimenex.savime.database.model.CityLocationRealm) newObject).getCurrency_en());
        ((com.brimenex.savime.database.model.CityLocationRealm) realmObject).setCurrency_ar(((com.brimenex.savime.database.model.CityLocationRealm) newObject).getCurrency_ar());
        ((com.brimenex.savime.database.model.CityLocationRealm) realmObject).setItems_count(((com.brimenex.savime.database.model.CityLocationRealm) newObject).getItems_count());
        ((com.brimenex.savime.database.model.CityLocationRealm) realmObject).setSubscription(((com.brimenex.savime.database.model.CityLocationRealm) newObject).isSubscription());
        ((com.brimenex.savime.database.model.CityLocationRealm) realmObject).setFree_minutes_ok(((com.brimenex.savime.database.model.CityLocationRealm) newObject).getFree_minutes_ok());
        ((com.brimenex.savime.database.model.CityLocationRealm) realmObject).setTrial_days(((com.brimenex.savime.database.model.CityLocationRealm) newObject).getTrial_days());
        // Returns the managed copy; newObject is only read.
        return realmObject;
    }

    /**
     * Makes an unmanaged CityLocationRealm holding the managed object's current values. The depth
     * bounds and the cache let a caller copy a graph of objects without making two copies of one
     * object.
     */
    public static com.brimenex.savime.database.model.CityLocationRealm createDetachedCopy(com.brimenex.savime.database.model.CityLocationRealm realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        // Null input, or a depth past the limit, yields null. For example, maxDepth 0 with
        // currentDepth 1 returns null, while currentDepth 0 copies.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache is keyed by the managed object and keeps each copy together with the smallest
        // depth it was reached at.
        CacheData<com.brimenex.savime.database.model.CityLocationRealm> cachedObject = (CacheData) cache.get(realmObject);
        com.brimenex.savime.database.model.CityLocationRealm unmanagedObject;
        if (cachedObject != null) {
            // Return the cached copy, or refill it when it is now reached at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return cachedObject.object;
            } else {
                unmanagedObject = cachedObject.object;
                // Example: a copy cached at minDepth 2 and reached again at depth 1 is refilled
                // below, and its minDepth becomes 1.
                cachedObject.minDepth = currentDepth;
            }
        } else {
            unmanagedObject = new com.brimenex.savime.database.model.CityLocationRealm();
            // A new copy is cached before its fields are filled.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, unmanagedObject));
        }
        ((com.brimenex.savime.database.model.CityLocationRealm) unmanagedObject).setmCityLocationId(((com.brimenex.savime.database.model.CityLocationRealm) realmObject).getmCityLocationId());
        ((com.brimenex.savime.database.model.CityLocationRealm) unmanagedObject).setmName(((com.brimenex.savime.database.model.CityLocationRealm) realmObject).getmName());
        ((com.brimenex.savime.database.model.CityLocationRealm) unmanagedObject).setName_en(((com.brimenex.savime.database.model.CityLocationRealm) realmObject).getName_en());
        ((com.brimenex.savime.database.model.CityLocationRealm) unmanagedObject).setName_ar(((com.brimenex.savime.database.model.CityLocationRealm) realmObject).getName_ar());
        ((com.brimenex.savime.database.model.CityLocationRealm) unmanagedObject).setCountry_id(((com.brimenex.savime.database.model.CityLocationRealm) realmObject).getCountry_id());
        ((com.brimenex.savime.database.model.CityLocationRealm) unmanagedObject).setFlyers_count(((com.brimenex.savime.database.model.CityLocationRealm) realmObject).getFlyers_count());
        ((com.brimenex.savime.database.model.CityLocationRealm) unmanagedObject).setRetailers_count(((com.brimenex.savime.database.model.CityLocationRealm) realmObject).getRetailers_count());
        ((com.brimenex.savime.database.model.CityLocationRealm) unmanagedObject).setCountry_name_en(((com.brimenex.savime.database.model.CityLocationRealm) realmObject).getCountry_name_en());
        ((com.brimenex.savime.database.model.CityLocationRealm) unmanagedObject).setCountry_name_ar(((com.brimenex.savime.database.model.CityLocationRealm) realmObject).getCountry_name_ar());
        ((com.brimenex.savime.database.model.CityLocationRealm) unmanagedObject).setFlyer_items_enabled(((com.brimenex.savime.database.model.CityLocationRealm) realmObject).isFlyer_items_enabled());
        ((com.brimenex.savime.database.model.CityLocationRealm) unmanagedObject).setFlyer_items_inprogress(((com.brimenex.savime.database.model.CityLocationRealm) realmObject).isFlyer_items_inprogress());
        ((com.brimenex.savime.database.model.CityLocationRealm) unmanagedObject).setCurrency_en(((com.brimenex.savime.database.model.CityLocationRealm) realmObject).getCurrency_en());
        ((com.brimenex.savime.database.model.CityLocationRealm) unmanagedObject).setCurrency_ar(((com.brimenex.savime.database.model.CityLocationRealm) realmObject).getCurrency_ar());
        ((com.brimenex.savime.database.model.CityLocationRealm) unmanagedObject).setItems_count(((com.brimenex.savime.database.model.CityLocationRealm) realmObject).getItems_count());
        ((com.brimenex.savime.database.model.CityLocationRealm) unmanagedObject).setSubscription(((com.brimenex.savime.database.model.CityLocationRealm) realmObject).isSubscription());
        ((com.brimenex.savime.database.model.CityLocationRealm) unmanagedObject).setFree_minutes_ok(((com.brimenex.savime.database.model.CityLocationRealm) realmObject).getFree_minutes_ok());
        ((com.brimenex.savime.database.model.CityLocationRealm) unmanagedObject).setTrial_days(((com.brimenex.savime.database.model.CityLocationRealm) realmObject).getTrial_days());
        // Every field was read through the managed getters, so each read went through the validity
        // check. The returned object is a new instance or the cached one.
        return unmanagedObject;
    }

    /**
     * Writes every field except mCityLocationId from newObject into realmObject. The key is
     * skipped because copyOrUpdate found this row by that same key.
     */
    static com.brimenex.savime.database.model.CityLocationRealm update(Realm realm, com.brimenex.savime.database.model.CityLocationRealm realmObject, com.brimenex.savime.database.model.CityLocationRealm newObject, Map<RealmObject, RealmObjectProxy> cache) {
        ((com.brimenex.savime.database.model.CityLocationRealm) realmObject).setmName(((com.brimenex.savime.database.model.CityLocationRealm) newObject).getmName());
        ((com.brimenex.savime.database.model.CityLocationRealm) realmObject).setName_en(((com.brimenex.savime.database.model.CityLocationRealm) newObject).getName_en());
        ((com.brimenex.savime.database.model.CityLocationRealm) realmObject).setName_ar(((com.brimenex.savime.database.model.CityLocationRealm) newObject).getName_ar());
        ((com.brimenex.savime.database.model.CityLocationRealm) realmObject).setCountry_id(((com.brimenex.savime.database.model.CityLocationRealm) newObject).getCountry_id());
        ((com.brimenex.savime.database.model.CityLocationRealm) realmObject).setFlyers_count(((com.brimenex.savime.database.model.CityLocationRealm) newObject).getFlyers_count());
        ((com.brimenex.savime.database.model.CityLocationRealm) realmObject).setRetailers_count(((com.brimenex.savime.database.model.CityLocationRealm) newObject).getRetailers_count());
        ((com.brimenex.savime.database.model.CityLocationRealm) realmObject).setCountry_name_en(((com.brimenex.savime.database.model.CityLocationRealm) newObject).getCountry_name_en());
        ((com.brimenex.savime.database.model.CityLocationRealm) realmObject).setCountry_name_ar(((com.brimenex.savime.database.model.CityLocationRealm) newObject).getCountry_name_ar());
        ((com.brimenex.savime.database.model.CityLocationRealm) realmObject).setFlyer_items_enabled(((com.brimenex.savime.database.model.CityLocationRealm) newObject).isFlyer_items_enabled());
        ((com.brimenex.savime.database.model.CityLocationRealm) realmObject).setFlyer_items_inprogress(((com.brimenex.savime.database.model.CityLocationRealm) newObject).isFlyer_items_inprogress());
        ((com.brimenex.savime.database.model.CityLocationRealm) realmObject).setCurrency_en(((com.brimenex.savime.database.model.CityLocationRealm) newObject).getCurrency_en());
        ((com.brimenex.savime.database.model.CityLocationRealm) realmObject).setCurrency_ar(((com.brimenex.savime.database.model.CityLocationRealm) newObject).getCurrency_ar());
        ((com.brimenex.savime.database.model.CityLocationRealm) realmObject).setItems_count(((com.brimenex.savime.database.model.CityLocationRealm) newObject).getItems_count());
        ((com.brimenex.savime.database.model.CityLocationRealm) realmObject).setSubscription(((com.brimenex.savime.database.model.CityLocationRealm) newObject).isSubscription());
        ((com.brimenex.savime.database.model.CityLocationRealm) realmObject).setFree_minutes_ok(((com.brimenex.savime.database.model.CityLocationRealm) newObject).getFree_minutes_ok());
        ((com.brimenex.savime.database.model.CityLocationRealm) realmObject).setTrial_days(((com.brimenex.savime.database.model.CityLocationRealm) newObject).getTrial_days());
        // Returns the same managed object it was given, now holding newObject's values.
        return realmObject;
    }

    /**
     * Lists each field as {name:value} between CityLocationRealm = [ and ], separated by commas,
     * and prints null for a null string. Output begins, for example, CityLocationRealm =
     * [{mCityLocationId:5},{mName:null},
     */
    @Override
    public String toString() {
        // An object whose row is no longer valid prints Invalid object and reads no field.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CityLocationRealm = [");
        stringBuilder.append("{mCityLocationId:");
        stringBuilder.append(getmCityLocationId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mName:");
        stringBuilder.append(getmName() != null ? getmName() : "null");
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
        stringBuilder.append("{country_id:");
        stringBuilder.append(getCountry_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{flyers_count:");
        stringBuilder.append(getFlyers_count());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{retailers_count:");
        stringBuilder.append(getRetailers_count());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{country_name_en:");
        stringBuilder.append(getCountry_name_en() != null ? getCountry_name_en() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{country_name_ar:");
        stringBuilder.append(getCountry_name_ar() != null ? getCountry_name_ar() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{flyer_items_enabled:");
        stringBuilder.append(isFlyer_items_enabled());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{flyer_items_inprogress:");
        stringBuilder.append(isFlyer_items_inprogress());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{currency_en:");
        stringBuilder.append(getCurrency_en() != null ? getCurrency_en() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{currency_ar:");
        stringBuilder.append(getCurrency_ar() != null ? getCurrency_ar() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{items_count:");
        stringBuilder.append(getItems_count());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subscription:");
        stringBuilder.append(isSubscription());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{free_minutes_ok:");
        stringBuilder.append(getFree_minutes_ok() != null ? getFree_minutes_ok() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{trial_days:");
        stringBuilder.append(getTrial_days());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes where the object lives, not its values: realm path, table name and row index are
     * combined with the usual 17 and 31 multipliers. The hash matches what equals compares, so two
     * proxies on one row hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by xor-ing its high and low halves: index 3 gives
        // 3, and index 4294967296 gives 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they are the same class and point at the same row, meaning the
     * same realm path, table name and row index. Field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass means a plain unmanaged CityLocationRealm is never equal to a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        io.realm.CityLocationRealmRealmProxy aCityLocationRealm = (CityLocationRealmRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aCityLocationRealm.realm.getPath();
        // Path comparison handles null: two null paths count as equal, and a null against a
        // non-null path does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aCityLocationRealm.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, after path and table name match.
        if (row.getIndex() != aCityLocationRealm.row.getIndex()) return false;

        return true;
    }

}
