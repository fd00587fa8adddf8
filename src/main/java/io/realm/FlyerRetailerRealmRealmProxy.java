/*
 * Binds the FlyerRetailerRealm model to a Realm table of sixteen columns, so that every getter and
 * setter reads or writes a column of the current row instead of a Java field. Schema work comes
 * first: initTable creates the table with its columns, primary key and search index, and
 * validateTable checks an existing table and builds the FlyerRetailerRealmColumnInfo that holds
 * each column's index. A proxy needs that column info plus the inherited realm and row before any
 * accessor can run. The static helpers then fill rows from a JSONObject, a streaming JsonReader or
 * another object, reuse the row with the same id when asked to update, or copy a managed row out
 * into a plain FlyerRetailerRealm. equals and hashCode both treat the Realm path, table name and
 * row index as the proxy's identity.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.brimenex.savime.database.model.FlyerRetailerRealm;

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

/**
 * Overrides every accessor of the model so that values live in the table row. Callers hold it
 * typed as FlyerRetailerRealm, which is why the static helpers set obj.realm and obj.row through
 * the base type right after construction.
 */
public class FlyerRetailerRealmRealmProxy extends FlyerRetailerRealm
        implements RealmObjectProxy {

    /**
     * Field names in the same order as the columns added in initTable and indexed in
     * FlyerRetailerRealmColumnInfo; if a field is added or renamed, all three lists must change
     * together.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("name");
        fieldNames.add("isUpdate");
        fieldNames.add("name_en");
        fieldNames.add("name_ar");
        fieldNames.add("country_id");
        fieldNames.add("emails");
        fieldNames.add("phone");
        fieldNames.add("website");
        fieldNames.add("logo_url_en");
        fieldNames.add("logo_url_ar");
        fieldNames.add("logo_url_cropped_ar");
        fieldNames.add("logo_url_cropped_en");
        fieldNames.add("is_online");
        fieldNames.add("online_flyers");
        fieldNames.add("online_items");
        // Wrapped as unmodifiable because getFieldNames hands out this shared static list itself,
        // so a caller trying to add or remove a name gets an UnsupportedOperationException instead
        // of changing it for everyone.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Column indexes resolved once for this table, so each accessor reaches its column by a stored
     * long instead of looking the name up on every call.
     */
    private final FlyerRetailerRealmColumnInfo columnInfo;

    /**
     * The cast means the argument must be the FlyerRetailerRealmColumnInfo built for this class;
     * any other ColumnInfo subclass fails here with a ClassCastException.
     */
    FlyerRetailerRealmRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (FlyerRetailerRealmColumnInfo)columnInfo;
    }

    @SuppressWarnings("cast")
    public int getId() {
        // Each accessor checks the owning Realm first, so a read or write through a proxy whose
        // Realm can no longer be used fails before the row is touched.
        realm.checkIfValid();
        // Integer columns hold 64-bit values and are narrowed to int on read; values written
        // through setId are ints widened to long, so they come back unchanged.
        return (int) row.getLong(columnInfo.idIndex);
    }

    public void setId(int value) {
        realm.checkIfValid();
        // id is the primary key column, and copyOrUpdate and createOrUpdateUsingJsonObject look
        // rows up by it, so changing it here changes which row later updates will match.
        row.setLong(columnInfo.idIndex, value);
    }

    @SuppressWarnings("cast")
    public String getName() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.nameIndex);
    }

    public void setName(String value) {
        realm.checkIfValid();
        // String columns are created nullable, so a null value is stored as a null cell through
        // setNull instead of being passed to setString.
        if (value == null) {
            row.setNull(columnInfo.nameIndex);
            return;
        }
        row.setString(columnInfo.nameIndex, value);
    }

    @SuppressWarnings("cast")
    public int getIsUpdate() {
        realm.checkIfValid();
        // isUpdate is a plain int column that cannot be null; the getter never returns null, and
        // an unset row reads as whatever the table holds by default.
        return (int) row.getLong(columnInfo.isUpdateIndex);
    }

    public void setIsUpdate(int value) {
        realm.checkIfValid();
        // The int is widened to long for storage; reading it back through getIsUpdate narrows it
        // again without loss.
        row.setLong(columnInfo.isUpdateIndex, value);
    }

    @SuppressWarnings("cast")
    public String getName_en() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.name_enIndex);
    }

    public void setName_en(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.name_enIndex);
            return;
        }
        row.setString(columnInfo.name_enIndex, value);
    }

    @SuppressWarnings("cast")
    public String getName_ar() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.name_arIndex);
    }

    public void setName_ar(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.name_arIndex);
            return;
        }
        row.setString(columnInfo.name_arIndex, value);
    }

    @SuppressWarnings("cast")
    public int getCountry_id() {
        realm.checkIfValid();
        // country_id is stored as a non-nullable integer with no index or key; lookups by it would
        // need a table scan.
        return (int) row.getLong(columnInfo.country_idIndex);
    }

    public void setCountry_id(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.country_idIndex, value);
    }

    @SuppressWarnings("cast")
    public String getEmails() {
        realm.checkIfValid();
        // emails is a single nullable string column; whatever structure a caller puts in the text
        // is stored as is.
        return (java.lang.String) row.getString(columnInfo.emailsIndex);
    }

    public void setEmails(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.emailsIndex);
            return;
        }
        row.setString(columnInfo.emailsIndex, value);
    }

    @SuppressWarnings("cast")
    public String getPhone() {
        realm.checkIfValid();
        // Same pattern as getName: a check of the Realm, then a read of the string cell at the
        // resolved index, which may return null.
        return (java.lang.String) row.getString(columnInfo.phoneIndex);
    }

    public void setPhone(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.phoneIndex);
            return;
        }
        row.setString(columnInfo.phoneIndex, value);
    }

    @SuppressWarnings("cast")
    public String getWebsite() {
        realm.checkIfValid();
        // website is kept as free text; nothing here checks its form.
        return (java.lang.String) row.getString(columnInfo.websiteIndex);
    }

    public void setWebsite(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.websiteIndex);
            return;
        }
        row.setString(columnInfo.websiteIndex, value);
    }

    @SuppressWarnings("cast")
    public String getLogo_url_en() {
        realm.checkIfValid();
        // The English and Arabic logo URLs, plain and cropped, are four separate nullable string
        // columns with no link between them.
        return (java.lang.String) row.getString(columnInfo.logo_url_enIndex);
    }

    public void setLogo_url_en(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.logo_url_enIndex);
            return;
        }
        row.setString(columnInfo.logo_url_enIndex, value);
    }

    @SuppressWarnings("cast")
    public String getLogo_url_ar() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.logo_url_arIndex);
    }

    public void setLogo_url_ar(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.logo_url_arIndex);
            return;
        }
        row.setString(columnInfo.logo_url_arIndex, value);
    }

    @SuppressWarnings("cast")
    public String getLogo_url_cropped_ar() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.logo_url_cropped_arIndex);
    }

    public void setLogo_url_cropped_ar(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.logo_url_cropped_arIndex);
            return;
        }
        row.setString(columnInfo.logo_url_cropped_arIndex, value);
    }

    @SuppressWarnings("cast")
    public String getLogo_url_cropped_en() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.logo_url_cropped_enIndex);
    }

    public void setLogo_url_cropped_en(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.logo_url_cropped_enIndex);
            return;
        }
        row.setString(columnInfo.logo_url_cropped_enIndex, value);
    }

    @SuppressWarnings("cast")
    public String getIs_online() {
        realm.checkIfValid();
        // is_online is typed as String, not boolean, so any text or null can be stored and read
        // back; code comparing it must compare strings.
        return (java.lang.String) row.getString(columnInfo.is_onlineIndex);
    }

    public void setIs_online(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.is_onlineIndex);
            return;
        }
        row.setString(columnInfo.is_onlineIndex, value);
    }

    @SuppressWarnings("cast")
    public int getOnline_flyers() {
        realm.checkIfValid();
        // online_flyers is a non-nullable int column, narrowed from the stored long like the other
        // integer getters.
        return (int) row.getLong(columnInfo.online_flyersIndex);
    }

    public void setOnline_flyers(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.online_flyersIndex, value);
    }

    @SuppressWarnings("cast")
    public int getOnline_items() {
        realm.checkIfValid();
        // online_items follows the same integer pattern as online_flyers and is the last of the
        // sixteen columns.
        return (int) row.getLong(columnInfo.online_itemsIndex);
    }

    public void setOnline_items(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.online_itemsIndex, value);
    }

    /**
     * Creates the backing table on first use and returns it; on later calls it returns the
     * existing table without checking its columns, which is left to validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        // Columns are added only when the table is absent, so running this against an existing
        // Realm never adds duplicate columns.
        if(!transaction.hasTable("class_FlyerRetailerRealm")) {
            Table table = transaction.getTable("class_FlyerRetailerRealm");
            // The third argument marks a column nullable: the five int columns are added
            // non-nullable and the eleven string columns nullable, matching the checks in
            // validateTable.
            table.addColumn(RealmFieldType.INTEGER, "id", false);
            table.addColumn(RealmFieldType.STRING, "name", true);
            table.addColumn(RealmFieldType.INTEGER, "isUpdate", false);
            table.addColumn(RealmFieldType.STRING, "name_en", true);
            table.addColumn(RealmFieldType.STRING, "name_ar", true);
            table.addColumn(RealmFieldType.INTEGER, "country_id", false);
            table.addColumn(RealmFieldType.STRING, "emails", true);
            table.addColumn(RealmFieldType.STRING, "phone", true);
            table.addColumn(RealmFieldType.STRING, "website", true);
            table.addColumn(RealmFieldType.STRING, "logo_url_en", true);
            table.addColumn(RealmFieldType.STRING, "logo_url_ar", true);
            table.addColumn(RealmFieldType.STRING, "logo_url_cropped_ar", true);
            table.addColumn(RealmFieldType.STRING, "logo_url_cropped_en", true);
            table.addColumn(RealmFieldType.STRING, "is_online", true);
            table.addColumn(RealmFieldType.INTEGER, "online_flyers", false);
            table.addColumn(RealmFieldType.INTEGER, "online_items", false);
            // The search index is added before the primary key is set; validateTable later
            // requires both on id.
            table.addSearchIndex(table.getColumnIndex("id"));
            // With id as primary key, createObject with an id value and the findFirstLong lookups
            // in the copy and JSON helpers all work on this column.
            table.setPrimaryKey("id");
            return table;
        }
        return transaction.getTable("class_FlyerRetailerRealm");
    }

    /**
     * Checks an existing table against the model and returns the column indexes for it, throwing
     * RealmMigrationNeededException at the first mismatch so that a stale file is not used with
     * the wrong layout.
     */
    public static FlyerRetailerRealmColumnInfo validateTable(ImplicitTransaction transaction) {
        if(!transaction.hasTable("class_FlyerRetailerRealm")) {
            // A missing table means the file predates this class, so the Realm path is put in the
            // exception to show which file needs migrating.
            throw new RealmMigrationNeededException(transaction.getPath(), "The FlyerRetailerRealm class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_FlyerRetailerRealm");
        // The column count must be exactly 16; one extra or one missing column fails here before
        // any per-field check runs.
        if(table.getColumnCount() != 16) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 16 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Builds a name-to-type map of all 16 columns so the per-field checks below can test
        // presence and type by name regardless of column order.
        for(long i = 0; i < 16; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Column indexes are resolved before the field checks, since the nullability checks below
        // look columns up through these stored indexes.
        final FlyerRetailerRealmColumnInfo columnInfo = new FlyerRetailerRealmColumnInfo(transaction.getPath(), table);

        // Each field is checked in three steps: the name must exist, the type must match, then
        // nullability must match; the first failing step throws.
        if(!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if(columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'id' in existing Realm file.");
        }
        // int fields must be in non-nullable columns, because the getters return a primitive and
        // could not represent a null cell.
        if(table.isColumnNullable(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'id' does support null values in the existing Realm file. Use corresponding boxed type for field 'id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // The primary key must be exactly the id column; a table keyed on another column, or with
        // no key, fails here.
        if (table.getPrimaryKey() != table.getColumnIndex("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'id' in existing Realm file. Add @PrimaryKey.");
        }
        // The search index on id is also required, matching what initTable adds.
        if (!table.hasSearchIndex(table.getColumnIndex("id"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if(!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if(columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'name' in existing Realm file.");
        }
        // String fields take the opposite nullability rule from int fields: the column must accept
        // null, since the setters store null through setNull.
        if(!table.isColumnNullable(columnInfo.nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'name' is required. Either set @Required to field 'name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if(!columnTypes.containsKey("isUpdate")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'isUpdate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if(columnTypes.get("isUpdate") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'isUpdate' in existing Realm file.");
        }
        // Same non-nullable rule as id for the isUpdate column, but with no key or index checks.
        if(table.isColumnNullable(columnInfo.isUpdateIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'isUpdate' does support null values in the existing Realm file. Use corresponding boxed type for field 'isUpdate' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if(!columnTypes.containsKey("name_en")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'name_en' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if(columnTypes.get("name_en") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'name_en' in existing Realm file.");
        }
        // Each string field below repeats the exists, STRING type and nullable checks used for
        // name.
        if(!table.isColumnNullable(columnInfo.name_enIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'name_en' is required. Either set @Required to field 'name_en' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if(!columnTypes.containsKey("name_ar")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'name_ar' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if(columnTypes.get("name_ar") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'name_ar' in existing Realm file.");
        }
        if(!table.isColumnNullable(columnInfo.name_arIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'name_ar' is required. Either set @Required to field 'name_ar' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if(!columnTypes.containsKey("country_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'country_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if(columnTypes.get("country_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'country_id' in existing Realm file.");
        }
        // country_id is an int field, so its column must not accept nulls.
        if(table.isColumnNullable(columnInfo.country_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'country_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'country_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if(!columnTypes.containsKey("emails")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'emails' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if(columnTypes.get("emails") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'emails' in existing Realm file.");
        }
        if(!table.isColumnNullable(columnInfo.emailsIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'emails' is required. Either set @Required to field 'emails' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if(!columnTypes.containsKey("phone")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'phone' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if(columnTypes.get("phone") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'phone' in existing Realm file.");
        }
        if(!table.isColumnNullable(columnInfo.phoneIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'phone' is required. Either set @Required to field 'phone' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if(!columnTypes.containsKey("website")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'website' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if(columnTypes.get("website") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'website' in existing Realm file.");
        }
        if(!table.isColumnNullable(columnInfo.websiteIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'website' is required. Either set @Required to field 'website' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if(!columnTypes.containsKey("logo_url_en")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'logo_url_en' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if(columnTypes.get("logo_url_en") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'logo_url_en' in existing Realm file.");
        }
        if(!table.isColumnNullable(columnInfo.logo_url_enIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'logo_url_en' is required. Either set @Required to field 'logo_url_en' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if(!columnTypes.containsKey("logo_url_ar")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'logo_url_ar' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if(columnTypes.get("logo_url_ar") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'logo_url_ar' in existing Realm file.");
        }
        if(!table.isColumnNullable(columnInfo.logo_url_arIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'logo_url_ar' is required. Either set @Required to field 'logo_url_ar' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if(!columnTypes.containsKey("logo_url_cropped_ar")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'logo_url_cropped_ar' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if(columnTypes.get("logo_url_cropped_ar") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'logo_url_cropped_ar' in existing Realm file.");
        }
        if(!table.isColumnNullable(columnInfo.logo_url_cropped_arIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'logo_url_cropped_ar' is required. Either set @Required to field 'logo_url_cropped_ar' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if(!columnTypes.containsKey("logo_url_cropped_en")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'logo_url_cropped_en' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if(columnTypes.get("logo_url_cropped_en") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'logo_url_cropped_en' in existing Realm file.");
        }
        if(!table.isColumnNullable(columnInfo.logo_url_cropped_enIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'logo_url_cropped_en' is required. Either set @Required to field 'logo_url_cropped_en' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if(!columnTypes.containsKey("is_online")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'is_online' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if(columnTypes.get("is_online") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'is_online' in existing Realm file.");
        }
        // is_online is validated as a nullable STRING column, matching its String getter and
        // setter.
        if(!table.isColumnNullable(columnInfo.is_onlineIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'is_online' is required. Either set @Required to field 'is_online' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if(!columnTypes.containsKey("online_flyers")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'online_flyers' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if(columnTypes.get("online_flyers") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'online_flyers' in existing Realm file.");
        }
        // online_flyers and online_items are the last int fields and get the same non-nullable
        // check.
        if(table.isColumnNullable(columnInfo.online_flyersIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'online_flyers' does support null values in the existing Realm file. Use corresponding boxed type for field 'online_flyers' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if(!columnTypes.containsKey("online_items")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'online_items' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if(columnTypes.get("online_items") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'online_items' in existing Realm file.");
        }
        if(table.isColumnNullable(columnInfo.online_itemsIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'online_items' does support null values in the existing Realm file. Use corresponding boxed type for field 'online_items' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // Reaching this point means all 16 fields passed, so the returned indexes are the ones the
        // accessors will use.
        return columnInfo;
    }

    /**
     * Returns the shared unmodifiable list, not a copy.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Writes the keys found in a JSONObject into either an existing row with the same id, when
     * update is true and one is found, or a newly created row. Keys absent from the JSON are not
     * touched, so an update keeps their old values.
     */
    public static FlyerRetailerRealm createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        FlyerRetailerRealm obj = null;
        if (update) {
            Table table = realm.getTable(FlyerRetailerRealm.class);
            long pkColumnIndex = table.getPrimaryKey();
            // -1 is the not-found value that findFirstLong returns, so it doubles as the starting
            // value when no id can be looked up.
            long rowIndex = -1L;
            // A missing or null id gives no lookup, and the code falls through to creating a new
            // row.
            if (!json.isNull("id")) {
                // For example, with update true and {"id": 42} in the JSON, this finds the row
                // whose key is 42; if none exists rowIndex stays -1 and a new row is created
                // below.
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
            }
            if (rowIndex != -1L) {
                // Wraps the found row in a fresh proxy using the column info held by the Realm's
                // schema for this class.
                obj = new io.realm.FlyerRetailerRealmRealmProxy(realm.schema.getColumnInfo(FlyerRetailerRealm.class));
                obj.realm = realm;
                // The proxy reads and writes the found row directly, so the field assignments
                // below overwrite it in place.
                obj.row = table.getUncheckedRow(rowIndex);
            }
        }
        // obj is still null here when update is false, when the id was missing or null, or when no
        // row matched.
        if (obj == null) {
            // Three ways to create the row: with a null key when id is JSON null, with the given
            // int key when id has a value, or with no key argument when id is absent.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (FlyerRetailerRealm) realm.createObject(FlyerRetailerRealm.class, null);
                } else {
                    obj = (FlyerRetailerRealm) realm.createObject(FlyerRetailerRealm.class, json.getInt("id"));
                }
            } else {
                obj = (FlyerRetailerRealm) realm.createObject(FlyerRetailerRealm.class);
            }
        }
        // The id is set again after creation because the same block runs for a found row; its
        // value always equals the key used for lookup or creation.
        if (json.has("id")) {
            if (json.isNull("id")) {
                // JSON null for an int field throws, since the column cannot hold null; the row
                // has already been found or created when this happens.
                throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
            } else {
                obj.setId((int) json.getInt("id"));
            }
        }
        // For string fields a JSON null is stored as null, and any other value is read as a string
        // through getString.
        if (json.has("name")) {
            if (json.isNull("name")) {
                obj.setName(null);
            } else {
                obj.setName((String) json.getString("name"));
            }
        }
        // The int fields use getInt and reject JSON null, in the same way as id.
        if (json.has("isUpdate")) {
            if (json.isNull("isUpdate")) {
                throw new IllegalArgumentException("Trying to set non-nullable field isUpdate to null.");
            } else {
                obj.setIsUpdate((int) json.getInt("isUpdate"));
            }
        }
        if (json.has("name_en")) {
            if (json.isNull("name_en")) {
                obj.setName_en(null);
            } else {
                obj.setName_en((String) json.getString("name_en"));
            }
        }
        if (json.has("name_ar")) {
            if (json.isNull("name_ar")) {
                obj.setName_ar(null);
            } else {
                obj.setName_ar((String) json.getString("name_ar"));
            }
        }
        // country_id follows the int pattern; getInt throws JSONException if the value cannot be
        // read as a number.
        if (json.has("country_id")) {
            if (json.isNull("country_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field country_id to null.");
            } else {
                obj.setCountry_id((int) json.getInt("country_id"));
            }
        }
        // The remaining string fields repeat the name pattern, each guarded by has so absent keys
        // leave the column alone.
        if (json.has("emails")) {
            if (json.isNull("emails")) {
                obj.setEmails(null);
            } else {
                obj.setEmails((String) json.getString("emails"));
            }
        }
        if (json.has("phone")) {
            if (json.isNull("phone")) {
                obj.setPhone(null);
            } else {
                obj.setPhone((String) json.getString("phone"));
            }
        }
        if (json.has("website")) {
            if (json.isNull("website")) {
                obj.setWebsite(null);
            } else {
                obj.setWebsite((String) json.getString("website"));
            }
        }
        if (json.has("logo_url_en")) {
            if (json.isNull("logo_url_en")) {
                obj.setLogo_url_en(null);
            } else {
                obj.setLogo_url_en((String) json.getString("logo_url_en"));
            }
        }
        if (json.has("logo_url_ar")) {
            if (json.isNull("logo_url_ar")) {
                obj.setLogo_url_ar(null);
            } else {
                obj.setLogo_url_ar((String) json.getString("logo_url_ar"));
            }
        }
        if (json.has("logo_url_cropped_ar")) {
            if (json.isNull("logo_url_cropped_ar")) {
                obj.setLogo_url_cropped_ar(null);
            } else {
                obj.setLogo_url_cropped_ar((String) json.getString("logo_url_cropped_ar"));
            }
        }
        if (json.has("logo_url_cropped_en")) {
            if (json.isNull("logo_url_cropped_en")) {
                obj.setLogo_url_cropped_en(null);
            } else {
                obj.setLogo_url_cropped_en((String) json.getString("logo_url_cropped_en"));
            }
        }
        if (json.has("is_online")) {
            if (json.isNull("is_online")) {
                obj.setIs_online(null);
            } else {
                obj.setIs_online((String) json.getString("is_online"));
            }
        }
        // online_flyers and online_items close the list with the int pattern.
        if (json.has("online_flyers")) {
            if (json.isNull("online_flyers")) {
                throw new IllegalArgumentException("Trying to set non-nullable field online_flyers to null.");
            } else {
                obj.setOnline_flyers((int) json.getInt("online_flyers"));
            }
        }
        if (json.has("online_items")) {
            if (json.isNull("online_items")) {
                throw new IllegalArgumentException("Trying to set non-nullable field online_items to null.");
            } else {
                obj.setOnline_items((int) json.getInt("online_items"));
            }
        }
        // The returned object is the managed proxy, not a detached copy, so later setter calls on
        // it write to the table.
        return obj;
    }

    /**
     * Reads one JSON object from a stream into a new row. Unlike the JSONObject version it never
     * looks up an existing row and takes no update flag.
     */
    public static FlyerRetailerRealm createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The row is created before any key is read, with no primary key argument, because the id
        // may appear anywhere in the stream or not at all.
        FlyerRetailerRealm obj = realm.createObject(FlyerRetailerRealm.class);
        // The reader must be positioned at the start of an object; the matching endObject at the
        // end leaves it just after that object.
        reader.beginObject();
        // Keys are handled in the order the stream gives them; a key that appears twice is written
        // twice and the last value wins.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // peek shows the next token without consuming it, so null can be told apart from a
                // number before nextInt is called.
                if (reader.peek() == JsonToken.NULL) {
                    // skipValue consumes the null token before the throw, leaving the reader just
                    // past that value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
                } else {
                    // nextInt throws if the value is not a number or does not fit in an int, so
                    // overflow does not reach the setter.
                    obj.setId((int) reader.nextInt());
                }
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    // For a nullable string field the null token is consumed and null stored, and
                    // the loop continues with the next key.
                    reader.skipValue();
                    obj.setName(null);
                } else {
                    obj.setName((String) reader.nextString());
                }
            } else if (name.equals("isUpdate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field isUpdate to null.");
                } else {
                    obj.setIsUpdate((int) reader.nextInt());
                }
            } else if (name.equals("name_en")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setName_en(null);
                } else {
                    obj.setName_en((String) reader.nextString());
                }
            } else if (name.equals("name_ar")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setName_ar(null);
                } else {
                    obj.setName_ar((String) reader.nextString());
                }
            } else if (name.equals("country_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field country_id to null.");
                } else {
                    obj.setCountry_id((int) reader.nextInt());
                }
            } else if (name.equals("emails")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setEmails(null);
                } else {
                    obj.setEmails((String) reader.nextString());
                }
            } else if (name.equals("phone")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setPhone(null);
                } else {
                    obj.setPhone((String) reader.nextString());
                }
            } else if (name.equals("website")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setWebsite(null);
                } else {
                    obj.setWebsite((String) reader.nextString());
                }
            } else if (name.equals("logo_url_en")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setLogo_url_en(null);
                } else {
                    obj.setLogo_url_en((String) reader.nextString());
                }
            } else if (name.equals("logo_url_ar")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setLogo_url_ar(null);
                } else {
                    obj.setLogo_url_ar((String) reader.nextString());
                }
            } else if (name.equals("logo_url_cropped_ar")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setLogo_url_cropped_ar(null);
                } else {
                    obj.setLogo_url_cropped_ar((String) reader.nextString());
                }
            } else if (name.equals("logo_url_cropped_en")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setLogo_url_cropped_en(null);
                } else {
                    obj.setLogo_url_cropped_en((String) reader.nextString());
                }
            } else if (name.equals("is_online")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setIs_online(null);
                } else {
                    obj.setIs_online((String) reader.nextString());
                }
            } else if (name.equals("online_flyers")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field online_flyers to null.");
                } else {
                    obj.setOnline_flyers((int) reader.nextInt());
                }
            } else if (name.equals("online_items")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field online_items to null.");
                } else {
                    obj.setOnline_items((int) reader.nextInt());
                }
            } else {
                // Keys not in the field list are skipped along with their value, which may be a
                // nested object or array, so unknown JSON keys are ignored.
                reader.skipValue();
            }
        }
        // Closing the object here is required; without it the reader would be left inside the
        // object for the caller.
        reader.endObject();
        return obj;
    }

    /**
     * Turns an object into a managed one in this Realm: returns it unchanged if it already belongs
     * to this Realm, updates the row with the same id when update is true and one exists, and
     * otherwise copies it into a new row.
     */
    public static FlyerRetailerRealm copyOrUpdate(Realm realm, FlyerRetailerRealm object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // Realms are matched by file path, so an object from another open Realm file is copied,
        // not returned.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        FlyerRetailerRealm realmObject = null;
        // canUpdate starts as the requested flag and drops to false when no row has the object's
        // id, which routes the call to copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(FlyerRetailerRealm.class);
            long pkColumnIndex = table.getPrimaryKey();
            // For example, an object with id 42: if the table already has key 42, its row is
            // reused; if not, rowIndex is -1 and a new row is made.
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getId());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                realmObject = new io.realm.FlyerRetailerRealmRealmProxy(realm.schema.getColumnInfo(FlyerRetailerRealm.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // The source object is cached against its managed proxy, so other code sharing
                // this cache can reuse the same managed object for it.
                cache.put(object, (RealmObjectProxy) realmObject);
            }
        }
        // copy receives the original update flag, not canUpdate, even though it only creates rows.
        return canUpdate ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a new row keyed by the source object's id and copies every field into it; a row with
     * that key must not already exist.
     */
    public static FlyerRetailerRealm copy(Realm realm, FlyerRetailerRealm newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // The key is given at creation so the primary key column is filled before any other field
        // is written.
        FlyerRetailerRealm realmObject = realm.createObject(FlyerRetailerRealm.class, newObject.getId());
        // The cache entry is added before the fields are copied, mapping the source object to its
        // new managed proxy.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        // id is written again with the same value it was created with, so the column ends up as
        // the source's id either way.
        realmObject.setId(newObject.getId());
        realmObject.setName(newObject.getName());
        realmObject.setIsUpdate(newObject.getIsUpdate());
        realmObject.setName_en(newObject.getName_en());
        realmObject.setName_ar(newObject.getName_ar());
        realmObject.setCountry_id(newObject.getCountry_id());
        realmObject.setEmails(newObject.getEmails());
        realmObject.setPhone(newObject.getPhone());
        realmObject.setWebsite(newObject.getWebsite());
        realmObject.setLogo_url_en(newObject.getLogo_url_en());
        realmObject.setLogo_url_ar(newObject.getLogo_url_ar());
        realmObject.setLogo_url_cropped_ar(newObject.getLogo_url_cropped_ar());
        realmObject.setLogo_url_cropped_en(newObject.getLogo_url_cropped_en());
        realmObject.setIs_online(newObject.getIs_online());
        realmObject.setOnline_flyers(newObject.getOnline_flyers());
        realmObject.setOnline_items(newObject.getOnline_items());
        return realmObject;
    }

    /**
     * Builds a plain FlyerRetailerRealm that is not tied to any Realm, copying all sixteen field
     * values from a managed object. The cache maps each source to its copy and the shallowest
     * depth at which it was copied.
     */
    public static FlyerRetailerRealm createDetachedCopy(FlyerRetailerRealm realmObject, int currentDepth, int maxDepth, Map<RealmObject, RealmObjectProxy.CacheData<RealmObject>> cache) {
        // Beyond maxDepth or for a null source there is nothing to copy; for example currentDepth
        // 3 with maxDepth 2 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache lets the same source reached twice yield one copy instead of two.
        RealmObjectProxy.CacheData<RealmObject> cachedObject = cache.get(realmObject);
        FlyerRetailerRealm unmanagedObject;
        if (cachedObject != null) {
            // Reuse the cached object; refill it if it is now reached at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // If the cached copy was made at the same or a shallower depth it is returned as
                // is; for example cached at depth 1 and reached again at depth 2.
                return (FlyerRetailerRealm)cachedObject.object;
            }
            // Reached at a shallower depth than before, for example cached at 2 and now at 1, the
            // same copy is refilled and its recorded depth lowered.
            unmanagedObject = (FlyerRetailerRealm)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new FlyerRetailerRealm();
            // The new copy is stored before its fields are filled, with the depth at which it was
            // first reached.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, unmanagedObject));
        }
        // Copy all fields
        unmanagedObject.setId(realmObject.getId());
        // Every field is read through the managed getters, so each read checks the Realm, and the
        // copy holds plain values afterwards.
        unmanagedObject.setName(realmObject.getName());
        unmanagedObject.setIsUpdate(realmObject.getIsUpdate());
        unmanagedObject.setName_en(realmObject.getName_en());
        unmanagedObject.setName_ar(realmObject.getName_ar());
        unmanagedObject.setCountry_id(realmObject.getCountry_id());
        unmanagedObject.setEmails(realmObject.getEmails());
        unmanagedObject.setPhone(realmObject.getPhone());
        unmanagedObject.setWebsite(realmObject.getWebsite());
        unmanagedObject.setLogo_url_en(realmObject.getLogo_url_en());
        unmanagedObject.setLogo_url_ar(realmObject.getLogo_url_ar());
        unmanagedObject.setLogo_url_cropped_ar(realmObject.getLogo_url_cropped_ar());
        unmanagedObject.setLogo_url_cropped_en(realmObject.getLogo_url_cropped_en());
        unmanagedObject.setIs_online(realmObject.getIs_online());
        unmanagedObject.setOnline_flyers(realmObject.getOnline_flyers());
        unmanagedObject.setOnline_items(realmObject.getOnline_items());
        return unmanagedObject;
    }

    /**
     * Overwrites every field except id on an existing managed row with the values from another
     * object, and returns that managed object.
     */
    static FlyerRetailerRealm update(Realm realm, FlyerRetailerRealm realmObject, FlyerRetailerRealm newObject, Map<RealmObject, RealmObjectProxy> cache) {
        // id is skipped because the row was matched by that id, so the key already holds the right
        // value.
        realmObject.setName(newObject.getName());
        realmObject.setIsUpdate(newObject.getIsUpdate());
        realmObject.setName_en(newObject.getName_en());
        realmObject.setName_ar(newObject.getName_ar());
        realmObject.setCountry_id(newObject.getCountry_id());
        realmObject.setEmails(newObject.getEmails());
        realmObject.setPhone(newObject.getPhone());
        realmObject.setWebsite(newObject.getWebsite());
        realmObject.setLogo_url_en(newObject.getLogo_url_en());
        realmObject.setLogo_url_ar(newObject.getLogo_url_ar());
        realmObject.setLogo_url_cropped_ar(newObject.getLogo_url_cropped_ar());
        realmObject.setLogo_url_cropped_en(newObject.getLogo_url_cropped_en());
        realmObject.setIs_online(newObject.getIs_online());
        realmObject.setOnline_flyers(newObject.getOnline_flyers());
        // The cache argument is not read or written here; copyOrUpdate has already added the entry
        // for this pair.
        realmObject.setOnline_items(newObject.getOnline_items());
        return realmObject;
    }

    @Override
    public String toString() {
        // A proxy whose row is no longer usable prints a fixed text instead of reading columns
        // that would fail.
        if (!isValid()) {
            return "Invalid object";
        }
        // The output has the form FlyerRetailerRealm = [{id:7},{name:null},{isUpdate:0},...], with
        // one brace pair per field in column order, separated by commas.
        StringBuilder stringBuilder = new StringBuilder("FlyerRetailerRealm = [");
                stringBuilder.append("{id:");
                stringBuilder.append(getId());
                stringBuilder.append("}");
                stringBuilder.append(",");
                stringBuilder.append("{name:");
                // A null string is printed as the text null, and each string getter is called
                // twice, once for the test and once for the value.
                stringBuilder.append(getName() != null ? getName() : "null");
                stringBuilder.append("}");
                stringBuilder.append(",");
                stringBuilder.append("{isUpdate:");
                stringBuilder.append(getIsUpdate());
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
                stringBuilder.append("{logo_url_en:");
                stringBuilder.append(getLogo_url_en() != null ? getLogo_url_en() : "null");
                stringBuilder.append("}");
                stringBuilder.append(",");
                stringBuilder.append("{logo_url_ar:");
                stringBuilder.append(getLogo_url_ar() != null ? getLogo_url_ar() : "null");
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
                stringBuilder.append("{is_online:");
                stringBuilder.append(getIs_online() != null ? getIs_online() : "null");
                stringBuilder.append("}");
                stringBuilder.append(",");
                stringBuilder.append("{online_flyers:");
                stringBuilder.append(getOnline_flyers());
                stringBuilder.append("}");
                stringBuilder.append(",");
                stringBuilder.append("{online_items:");
                stringBuilder.append(getOnline_items());
                stringBuilder.append("}");
        // The closing bracket is added after the last field, so the result has no trailing comma.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // The hash uses the Realm path, table name and row index, the same three values equals
        // compares, so equal proxies get equal hashes.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        // Starts at 17 and multiplies by 31 before adding each part, so the order of path, table
        // and row index affects the result.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR with its upper half; for example index 5
        // gives 5, and index 2^32 + 3 gives 3 XOR 1, which is 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // The same instance is equal to itself without reading any Realm state.
        if (this == o) return true;
        // Only another proxy of this exact class can be equal, so a plain FlyerRetailerRealm with
        // the same field values never is.
        if (o == null || getClass() != o.getClass()) return false;
        FlyerRetailerRealmRealmProxy aFlyerRetailerRealm = (FlyerRetailerRealmRealmProxy)o;

        String realmName = realm.getPath();
        String otherRealmName = aFlyerRetailerRealm.realm.getPath();
        // The paths are compared null-safely: two null paths count as equal, while null against a
        // non-null path does not.
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aFlyerRetailerRealm.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // After path and table match, the row index decides; two proxies over the same row are
        // equal even if created separately.
        if (row.getIndex() != aFlyerRetailerRealm.row.getIndex()) return false;

        return true;
    }

    /**
     * Table names are the class name with a class_ prefix, the same literal used by initTable and
     * validateTable.
     */
    public static String getTableName() {
        return "class_FlyerRetailerRealm";
    }

    /**
     * Holds the index of each of the sixteen columns as looked up in one table, both as fields for
     * the accessors and as a name-to-index map given to the base class.
     */
    static final class FlyerRetailerRealmColumnInfo extends ColumnInfo {
        /**
         * Each index is final and set once in the constructor, so it stays valid only as long as
         * the table's column layout does not change.
         */
        public final long idIndex;
        public final long nameIndex;
        public final long isUpdateIndex;
        public final long name_enIndex;
        public final long name_arIndex;
        public final long country_idIndex;
        public final long emailsIndex;
        public final long phoneIndex;
        public final long websiteIndex;
        public final long logo_url_enIndex;
        public final long logo_url_arIndex;
        public final long logo_url_cropped_arIndex;
        public final long logo_url_cropped_enIndex;
        public final long is_onlineIndex;
        public final long online_flyersIndex;
        public final long online_itemsIndex;

        FlyerRetailerRealmColumnInfo(String path, Table table) {
            // The map is keyed by field name and holds the same values as the fields below.
            Map<String, Long> indicesMap = new HashMap<String, Long>(16);
            // Each line looks up a column by name, stores it in the field, and puts the same value
            // in the map through the value of the assignment.
            indicesMap.put("id", this.idIndex = getValidColumnIndex(path, table, "FlyerRetailerRealm", "id"));
            indicesMap.put("name", this.nameIndex = getValidColumnIndex(path, table, "FlyerRetailerRealm", "name"));
            indicesMap.put("isUpdate", this.isUpdateIndex = getValidColumnIndex(path, table, "FlyerRetailerRealm", "isUpdate"));
            indicesMap.put("name_en", this.name_enIndex = getValidColumnIndex(path, table, "FlyerRetailerRealm", "name_en"));
            indicesMap.put("name_ar", this.name_arIndex = getValidColumnIndex(path, table, "FlyerRetailerRealm", "name_ar"));
            indicesMap.put("country_id", this.country_idIndex = getValidColumnIndex(path, table, "FlyerRetailerRealm", "country_id"));
            indicesMap.put("emails", this.emailsIndex = getValidColumnIndex(path, table, "FlyerRetailerRealm", "emails"));
            indicesMap.put("phone", this.phoneIndex = getValidColumnIndex(path, table, "FlyerRetailerRealm", "phone"));
            indicesMap.put("website", this.websiteIndex = getValidColumnIndex(path, table, "FlyerRetailerRealm", "website"));
            indicesMap.put("logo_url_en", this.logo_url_enIndex = getValidColumnIndex(path, table, "FlyerRetailerRealm", "logo_url_en"));
            indicesMap.put("logo_url_ar", this.logo_url_arIndex = getValidColumnIndex(path, table, "FlyerRetailerRealm", "logo_url_ar"));
            indicesMap.put("logo_url_cropped_ar", this.logo_url_cropped_arIndex = getValidColumnIndex(path, table, "FlyerRetailerRealm", "logo_url_cropped_ar"));
            indicesMap.put("logo_url_cropped_en", this.logo_url_cropped_enIndex = getValidColumnIndex(path, table, "FlyerRetailerRealm", "logo_url_cropped_en"));
            indicesMap.put("is_online", this.is_onlineIndex = getValidColumnIndex(path, table, "FlyerRetailerRealm", "is_online"));
            indicesMap.put("online_flyers", this.online_flyersIndex = getValidColumnIndex(path, table, "FlyerRetailerRealm", "online_flyers"));
            indicesMap.put("online_items", this.online_itemsIndex = getValidColumnIndex(path, table, "FlyerRetailerRealm", "online_items"));

            // Handing the map to the base class makes the indexes reachable by field name as well
            // as through the fields.
            setIndicesMap(indicesMap);
        }
    }
}
