/*
 * Lets a CountryLocationRealm model live in a twelve-column Realm table by overriding every
 * accessor, so each read and write goes straight to the bound table row rather than to Java
 * fields. Static helpers create the table with id as an indexed primary key (initTable), check an
 * existing file's schema column by column (validateTable), and build managed objects from a
 * JSONObject, from a streaming JsonReader or from a standalone instance, upserting by id when
 * asked. The nested column-info class resolves each field's column index once. validateTable
 * returns that info and the proxy constructor receives it, so every accessor depends on indices
 * looked up against the same table. createDetachedCopy goes the other way, copying row values into
 * a plain model instance.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.brimenex.savime.database.model.CountryLocationRealm;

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

public class CountryLocationRealmRealmProxy extends CountryLocationRealm
        implements RealmObjectProxy {

    /**
     * Field names in the same order initTable adds the columns. The list is wrapped read-only, so
     * callers of getFieldNames share it but cannot change it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("name_en");
        fieldNames.add("name_ar");
        fieldNames.add("icon");
        fieldNames.add("timezone");
        fieldNames.add("flyer_items_enabled");
        fieldNames.add("flyer_items_inprogress");
        fieldNames.add("currency_en");
        fieldNames.add("currency_ar");
        fieldNames.add("subscription");
        fieldNames.add("free_minutes_ok");
        fieldNames.add("trial_days");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Per-table column indices that every accessor uses to pick its cell in the row. The
     * constructor casts its argument to this type, so passing column info built for another class
     * fails with a ClassCastException.
     */
    private final CountryLocationRealmColumnInfo columnInfo;

    /**
     * Only the column info is set here. Callers assign realm and row afterwards, as
     * createOrUpdateUsingJsonObject and copyOrUpdate do. Every accessor dereferences both, so
     * neither may be called before they are set.
     */
    CountryLocationRealmRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (CountryLocationRealmColumnInfo) columnInfo;
    }

    @Override
    @SuppressWarnings("cast")
    public int getId() {
        // Each accessor checks the Realm first, so a closed or otherwise invalid Realm fails
        // before the row is touched.
        realm.checkIfValid();
        // The integer column holds a long, and the int cast keeps only the low 32 bits. A stored
        // 4294967297 would therefore read back as 1. Values written through setId always fit,
        // because they start as int.
        return (int) row.getLong(columnInfo.idIndex);
    }

    @Override
    public void setId(int value) {
        realm.checkIfValid();
        // Widening int to long cannot lose data, so any int round-trips unchanged through this
        // column.
        row.setLong(columnInfo.idIndex, (long) value);
    }

    @Override
    public String getName_en() {
        realm.checkIfValid();
        return row.getString(columnInfo.name_enIndex);
    }

    @Override
    public void setName_en(String value) {
        realm.checkIfValid();
        // A null string is written as a real null cell rather than an empty string. This relies on
        // name_en being nullable, which initTable sets and validateTable insists on.
        if (value == null) {
            row.setNull(columnInfo.name_enIndex);
            return;
        }
        row.setString(columnInfo.name_enIndex, value);
    }

    @Override
    public String getName_ar() {
        realm.checkIfValid();
        return row.getString(columnInfo.name_arIndex);
    }

    @Override
    public void setName_ar(String value) {
        realm.checkIfValid();
        // Same null handling as name_en. The column is nullable by both initTable and
        // validateTable.
        if (value == null) {
            row.setNull(columnInfo.name_arIndex);
            return;
        }
        row.setString(columnInfo.name_arIndex, value);
    }

    @Override
    public String getIcon() {
        realm.checkIfValid();
        return row.getString(columnInfo.iconIndex);
    }

    @Override
    public void setIcon(String value) {
        realm.checkIfValid();
        // A null icon clears the cell through setNull. A non-null value is stored as given.
        if (value == null) {
            row.setNull(columnInfo.iconIndex);
            return;
        }
        row.setString(columnInfo.iconIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int getTimezone() {
        realm.checkIfValid();
        // Read as a long and narrowed to int, the same way as id and trial_days.
        return (int) row.getLong(columnInfo.timezoneIndex);
    }

    @Override
    public void setTimezone(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.timezoneIndex, (long) value);
    }

    @Override
    public boolean isFlyer_items_enabled() {
        realm.checkIfValid();
        // Boolean columns are created non-nullable, so a primitive boolean always has a stored
        // value to return and the setter below needs no null branch.
        return row.getBoolean(columnInfo.flyer_items_enabledIndex);
    }

    @Override
    public void setFlyer_items_enabled(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.flyer_items_enabledIndex, value);
    }

    @Override
    public boolean isFlyer_items_inprogress() {
        realm.checkIfValid();
        return row.getBoolean(columnInfo.flyer_items_inprogressIndex);
    }

    @Override
    public void setFlyer_items_inprogress(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.flyer_items_inprogressIndex, value);
    }

    @Override
    public String getCurrency_en() {
        realm.checkIfValid();
        return row.getString(columnInfo.currency_enIndex);
    }

    @Override
    public void setCurrency_en(String value) {
        realm.checkIfValid();
        // Currency strings follow the nullable-string pattern: a null argument becomes setNull and
        // returns early, so setString is never handed null.
        if (value == null) {
            row.setNull(columnInfo.currency_enIndex);
            return;
        }
        row.setString(columnInfo.currency_enIndex, value);
    }

    @Override
    public String getCurrency_ar() {
        realm.checkIfValid();
        return row.getString(columnInfo.currency_arIndex);
    }

    @Override
    public void setCurrency_ar(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.currency_arIndex);
            return;
        }
        row.setString(columnInfo.currency_arIndex, value);
    }

    @Override
    public boolean isSubscription() {
        realm.checkIfValid();
        // Non-nullable boolean column, read directly with no null case.
        return row.getBoolean(columnInfo.subscriptionIndex);
    }

    @Override
    public void setSubscription(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.subscriptionIndex, value);
    }

    @Override
    public String getFree_minutes_ok() {
        realm.checkIfValid();
        return row.getString(columnInfo.free_minutes_okIndex);
    }

    @Override
    public void setFree_minutes_ok(String value) {
        realm.checkIfValid();
        // Although its name reads like a flag, this column is a nullable string, and it is handled
        // exactly like the other string fields.
        if (value == null) {
            row.setNull(columnInfo.free_minutes_okIndex);
            return;
        }
        row.setString(columnInfo.free_minutes_okIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int getTrial_days() {
        realm.checkIfValid();
        // Narrowed from long to int like the other integer columns.
        return (int) row.getLong(columnInfo.trial_daysIndex);
    }

    @Override
    public void setTrial_days(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.trial_daysIndex, (long) value);
    }

    public static Table initTable(ImplicitTransaction transaction) {
        // The table is only built when it is missing. An existing table is returned as it is,
        // without any check of its columns; checking columns is left to validateTable.
        if (!transaction.hasTable("class_CountryLocationRealm")) {
            Table table = transaction.getTable("class_CountryLocationRealm");
            // The third argument is the nullable flag. Only the STRING columns get true, which is
            // the pairing validateTable later enforces column by column.
            table.addColumn(RealmFieldType.INTEGER, "id", false);
            table.addColumn(RealmFieldType.STRING, "name_en", true);
            table.addColumn(RealmFieldType.STRING, "name_ar", true);
            table.addColumn(RealmFieldType.STRING, "icon", true);
            table.addColumn(RealmFieldType.INTEGER, "timezone", false);
            table.addColumn(RealmFieldType.BOOLEAN, "flyer_items_enabled", false);
            table.addColumn(RealmFieldType.BOOLEAN, "flyer_items_inprogress", false);
            table.addColumn(RealmFieldType.STRING, "currency_en", true);
            table.addColumn(RealmFieldType.STRING, "currency_ar", true);
            table.addColumn(RealmFieldType.BOOLEAN, "subscription", false);
            table.addColumn(RealmFieldType.STRING, "free_minutes_ok", true);
            table.addColumn(RealmFieldType.INTEGER, "trial_days", false);
            // The search index is added before id is made primary key. validateTable rejects a
            // table that lacks either of them.
            table.addSearchIndex(table.getColumnIndex("id"));
            table.setPrimaryKey("id");
            return table;
        }
        return transaction.getTable("class_CountryLocationRealm");
    }

    public static CountryLocationRealmColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_CountryLocationRealm")) {
            // A missing table is reported as a migration problem instead of being created here,
            // unlike in initTable.
            throw new RealmMigrationNeededException(transaction.getPath(), "The CountryLocationRealm class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_CountryLocationRealm");
        // The count must be exactly 12, so an extra column fails just as a missing one does. For
        // example, a file with 13 columns throws "expected 12 but was 13".
        if (table.getColumnCount() != 12) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 12 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Builds a name-to-type map over columns 0 through 11. Reading exactly 12 indices is only
        // sound because the count check above has already passed.
        for (long i = 0; i < 12; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // The column info is built before the per-field checks because the nullability checks
        // below look columns up through its indices.
        final CountryLocationRealmColumnInfo columnInfo = new CountryLocationRealmColumnInfo(transaction.getPath(), table);

        // The id column needs five things to pass: it must be present, be INTEGER, be
        // non-nullable, be the table's primary key, and carry a search index. These are the same
        // properties initTable gives it.
        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'id' does support null values in the existing Realm file. Use corresponding boxed type for field 'id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // getPrimaryKey returns a column index, so this compares index to index. A primary key on
        // any other column fails here.
        if (table.getPrimaryKey() != table.getColumnIndex("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'id' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("id"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("name_en")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'name_en' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name_en") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'name_en' in existing Realm file.");
        }
        // String fields must be nullable, the reverse of the rule for int and boolean fields. A
        // non-nullable name_en column is rejected even though non-null values would still fit in
        // it.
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
        if (!columnTypes.containsKey("icon")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'icon' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("icon") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'icon' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.iconIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'icon' is required. Either set @Required to field 'icon' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("timezone")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'timezone' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("timezone") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'timezone' in existing Realm file.");
        }
        // Primitive fields must be non-nullable, because an int getter has no way to return a null
        // cell.
        if (table.isColumnNullable(columnInfo.timezoneIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'timezone' does support null values in the existing Realm file. Use corresponding boxed type for field 'timezone' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("flyer_items_enabled")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'flyer_items_enabled' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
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
        // Each field's checks run in the same order: presence, then type, then nullability. The
        // first failure throws, so one attempt reports only one problem.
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
        if (columnTypes.get("free_minutes_ok") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'free_minutes_ok' in existing Realm file.");
        }
        // free_minutes_ok is checked as a nullable STRING, which matches how initTable created it.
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
        // Reached only when all 12 columns passed. The returned info is what proxies for this
        // table are constructed with.
        return columnInfo;
    }

    /**
     * Returns the shared read-only list, in column order.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    @SuppressWarnings("cast")
    public static CountryLocationRealm createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        CountryLocationRealm obj = null;
        // With update set and a non-null id, the method looks for an existing row with that key.
        // findFirstLong returns -1 when none matches, and in that case obj stays null and a new
        // object is created below.
        if (update) {
            Table table = realm.getTable(CountryLocationRealm.class);
            long pkColumnIndex = table.getPrimaryKey();
            if (!json.isNull("id")) {
                long rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
                if (rowIndex != -1L) {
                    // The proxy is bound directly to the found row, so no new row is created and
                    // the fields below overwrite that row in place.
                    obj = new CountryLocationRealmRealmProxy(realm.schema.getColumnInfo(CountryLocationRealm.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        // Creation path: either update was false or no row matched. A present id is used as the
        // new object's primary key, and an absent id key creates the object without one.
        if (obj == null) {
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = realm.createObject(CountryLocationRealm.class, null);
                } else {
                    obj = realm.createObject(CountryLocationRealm.class, (int) json.getInt("id"));
                }
            } else {
                obj = realm.createObject(CountryLocationRealm.class);
            }
        }
        // The id is written again even for a found row. This is the same value, because the row
        // was found by that id.
        if (json.has("id")) {
            if (json.isNull("id")) {
                // JSON null for a primitive field throws. The object created or found above is not
                // removed by this method, and fields handled earlier remain as they were set.
                throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
            } else {
                obj.setId((int) json.getInt("id"));
            }
        }
        // A key missing from the JSON leaves that column unchanged, while an explicit null clears
        // it. For example, with update true, {"id":5,"icon":null} on an existing row 5 clears icon
        // and keeps every other column.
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
        if (json.has("icon")) {
            if (json.isNull("icon")) {
                obj.setIcon(null);
            } else {
                obj.setIcon((String) json.getString("icon"));
            }
        }
        if (json.has("timezone")) {
            if (json.isNull("timezone")) {
                // Same rule as id: timezone is an int column and cannot hold null.
                throw new IllegalArgumentException("Trying to set non-nullable field timezone to null.");
            } else {
                obj.setTimezone((int) json.getInt("timezone"));
            }
        }
        if (json.has("flyer_items_enabled")) {
            if (json.isNull("flyer_items_enabled")) {
                throw new IllegalArgumentException("Trying to set non-nullable field flyer_items_enabled to null.");
            } else {
                obj.setFlyer_items_enabled((boolean) json.getBoolean("flyer_items_enabled"));
            }
        }
        if (json.has("flyer_items_inprogress")) {
            if (json.isNull("flyer_items_inprogress")) {
                throw new IllegalArgumentException("Trying to set non-nullable field flyer_items_inprogress to null.");
            } else {
                obj.setFlyer_items_inprogress((boolean) json.getBoolean("flyer_items_inprogress"));
            }
        }
        if (json.has("currency_en")) {
            if (json.isNull("currency_en")) {
                obj.setCurrency_en(null);
            } else {
                obj.setCurrency_en((String) json.getString("currency_en"));
            }
        }
        if (json.has("currency_ar")) {
            if (json.isNull("currency_ar")) {
                obj.setCurrency_ar(null);
            } else {
                obj.setCurrency_ar((String) json.getString("currency_ar"));
            }
        }
        if (json.has("subscription")) {
            if (json.isNull("subscription")) {
                throw new IllegalArgumentException("Trying to set non-nullable field subscription to null.");
            } else {
                obj.setSubscription((boolean) json.getBoolean("subscription"));
            }
        }
        if (json.has("free_minutes_ok")) {
            if (json.isNull("free_minutes_ok")) {
                obj.setFree_minutes_ok(null);
            } else {
                obj.setFree_minutes_ok((String) json.getString("free_minutes_ok"));
            }
        }
        if (json.has("trial_days")) {
            if (json.isNull("trial_days")) {
                throw new IllegalArgumentException("Trying to set non-nullable field trial_days to null.");
            } else {
                obj.setTrial_days((int) json.getInt("trial_days"));
            }
        }
        // Returns the managed object, whether it was found or newly created.
        return obj;
    }

    public static CountryLocationRealm createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The object is always created up front without a primary key value, and this path never
        // looks for an existing row, so streaming never updates.
        CountryLocationRealm obj = realm.createObject(CountryLocationRealm.class);
        // Keys may come in any order. Each value is consumed by exactly one branch, so the reader
        // stays positioned at the next name.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // peek only looks at the next token. skipValue then consumes the null before the
                // exception, so the reader is positioned past the bad value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
                } else {
                    obj.setId((int) reader.nextInt());
                }
            } else if (name.equals("name_en")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setName_en(null);
                } else {
                    // nextString is used for every string field. A JSON null never reaches it
                    // because of the peek check just above.
                    obj.setName_en((String) reader.nextString());
                }
            } else if (name.equals("name_ar")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setName_ar(null);
                } else {
                    obj.setName_ar((String) reader.nextString());
                }
            } else if (name.equals("icon")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setIcon(null);
                } else {
                    obj.setIcon((String) reader.nextString());
                }
            } else if (name.equals("timezone")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field timezone to null.");
                } else {
                    obj.setTimezone((int) reader.nextInt());
                }
            } else if (name.equals("flyer_items_enabled")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field flyer_items_enabled to null.");
                } else {
                    obj.setFlyer_items_enabled((boolean) reader.nextBoolean());
                }
            } else if (name.equals("flyer_items_inprogress")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field flyer_items_inprogress to null.");
                } else {
                    obj.setFlyer_items_inprogress((boolean) reader.nextBoolean());
                }
            } else if (name.equals("currency_en")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCurrency_en(null);
                } else {
                    obj.setCurrency_en((String) reader.nextString());
                }
            } else if (name.equals("currency_ar")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCurrency_ar(null);
                } else {
                    obj.setCurrency_ar((String) reader.nextString());
                }
            } else if (name.equals("subscription")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field subscription to null.");
                } else {
                    obj.setSubscription((boolean) reader.nextBoolean());
                }
            } else if (name.equals("free_minutes_ok")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setFree_minutes_ok(null);
                } else {
                    obj.setFree_minutes_ok((String) reader.nextString());
                }
            } else if (name.equals("trial_days")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field trial_days to null.");
                } else {
                    obj.setTrial_days((int) reader.nextInt());
                }
            } else {
                // Unknown keys are skipped together with their whole value, nested or not, so
                // extra JSON fields are tolerated.
                reader.skipValue();
            }
        }
        // Consumes the closing brace. The caller's reader is left just after this object.
        reader.endObject();
        return obj;
    }

    public static CountryLocationRealm copyOrUpdate(Realm realm, CountryLocationRealm object, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        // An object already managed by a Realm with the same file path is returned unchanged.
        // Identity is judged by path alone, not by the Realm instance.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        CountryLocationRealm realmObject = null;
        // canUpdate starts as the caller's flag and drops to false when no row has this id, which
        // sends the object to copy instead.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(CountryLocationRealm.class);
            long pkColumnIndex = table.getPrimaryKey();
            // getId returns a primitive int, so a standalone object whose id was never set is
            // looked up as 0.
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getId());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                realmObject = new CountryLocationRealmRealmProxy(realm.schema.getColumnInfo(CountryLocationRealm.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // The source object is mapped to its managed proxy before update runs, so a later
                // lookup in the same pass can find it.
                cache.put(object, (RealmObjectProxy) realmObject);
            }
        }
        if (canUpdate) {
            // Found row: overwrite it in place. Otherwise a new row is created keyed by the
            // object's id.
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    public static CountryLocationRealm copy(Realm realm, CountryLocationRealm newObject, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        // Creates the row with the source id as its primary key value. The source object itself is
        // not attached; a separate managed object is returned.
        CountryLocationRealm realmObject = realm.createObject(CountryLocationRealm.class, newObject.getId());
        // The cache entry is added before the fields are copied, so it points at the new proxy as
        // soon as the proxy exists.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        // This rewrites the primary key with the value that was just used to create the row.
        realmObject.setId(newObject.getId());
        realmObject.setName_en(newObject.getName_en());
        realmObject.setName_ar(newObject.getName_ar());
        realmObject.setIcon(newObject.getIcon());
        realmObject.setTimezone(newObject.getTimezone());
        realmObject.setFlyer_items_enabled(newObject.isFlyer_items_enabled());
        realmObject.setFlyer_items_inprogress(newObject.isFlyer_items_inprogress());
        realmObject.setCurrency_en(newObject.getCurrency_en());
        realmObject.setCurrency_ar(newObject.getCurrency_ar());
        realmObject.setSubscription(newObject.isSubscription());
        realmObject.setFree_minutes_ok(newObject.getFree_minutes_ok());
        realmObject.setTrial_days(newObject.getTrial_days());
        return realmObject;
    }

    public static CountryLocationRealm createDetachedCopy(CountryLocationRealm realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        // Depth beyond maxDepth, or a null input, yields null rather than a copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmObject> cachedObject = cache.get(realmObject);
        CountryLocationRealm standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (CountryLocationRealm)cachedObject.object;
            } else {
                standaloneObject = (CountryLocationRealm) cachedObject.object;
                // The object had been seen at a deeper level, so minDepth is lowered and its
                // fields are copied again below. For example, first met at depth 3 and now at
                // depth 1: 1 < 3, so it is refilled and minDepth becomes 1, and a later visit at
                // depth 2 just returns it.
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // A plain model instance with no realm or row assigned here. It is cached with the
            // current depth before its fields are filled.
            standaloneObject = new CountryLocationRealm();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        // Every field is read from the managed object and stored into the standalone copy, so
        // later changes to the row do not reach the copy.
        standaloneObject.setId(realmObject.getId());
        standaloneObject.setName_en(realmObject.getName_en());
        standaloneObject.setName_ar(realmObject.getName_ar());
        standaloneObject.setIcon(realmObject.getIcon());
        standaloneObject.setTimezone(realmObject.getTimezone());
        standaloneObject.setFlyer_items_enabled(realmObject.isFlyer_items_enabled());
        standaloneObject.setFlyer_items_inprogress(realmObject.isFlyer_items_inprogress());
        standaloneObject.setCurrency_en(realmObject.getCurrency_en());
        standaloneObject.setCurrency_ar(realmObject.getCurrency_ar());
        standaloneObject.setSubscription(realmObject.isSubscription());
        standaloneObject.setFree_minutes_ok(realmObject.getFree_minutes_ok());
        standaloneObject.setTrial_days(realmObject.getTrial_days());
        return standaloneObject;
    }

    /**
     * Every column except id is overwritten. id is left alone because realmObject was found by
     * that same key, so the primary key never changes here.
     */
    static CountryLocationRealm update(Realm realm, CountryLocationRealm realmObject, CountryLocationRealm newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setName_en(newObject.getName_en());
        realmObject.setName_ar(newObject.getName_ar());
        realmObject.setIcon(newObject.getIcon());
        realmObject.setTimezone(newObject.getTimezone());
        realmObject.setFlyer_items_enabled(newObject.isFlyer_items_enabled());
        realmObject.setFlyer_items_inprogress(newObject.isFlyer_items_inprogress());
        realmObject.setCurrency_en(newObject.getCurrency_en());
        realmObject.setCurrency_ar(newObject.getCurrency_ar());
        realmObject.setSubscription(newObject.isSubscription());
        realmObject.setFree_minutes_ok(newObject.getFree_minutes_ok());
        // Returns the same managed object it was given, now holding newObject's values.
        realmObject.setTrial_days(newObject.getTrial_days());
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object is described without reading its row, because every getter would fail
        // its validity check.
        if (!isValid()) {
            return "Invalid object";
        }
        // The output takes the form CountryLocationRealm = [{id:1},{name_en:...},...], with each
        // field wrapped in braces and separated by commas. Null strings print as the text null.
        StringBuilder stringBuilder = new StringBuilder("CountryLocationRealm = [");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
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
        stringBuilder.append("{icon:");
        stringBuilder.append(getIcon() != null ? getIcon() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timezone:");
        stringBuilder.append(getTimezone());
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

    @Override
    public int hashCode() {
        // The hash is built from where the object lives, meaning Realm path, table name and row
        // index, not from field values. Two proxies on the same row therefore hash alike even
        // after a field changes.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        // Standard 17/31 accumulation. A null path or table name contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XORing its high and low halves. A small index
        // such as 5 contributes just 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class is required, so a plain CountryLocationRealm never equals a proxy, even
        // with identical field values.
        if (o == null || getClass() != o.getClass()) return false;
        CountryLocationRealmRealmProxy aCountryLocationRealm = (CountryLocationRealmRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aCountryLocationRealm.realm.getPath();
        // Paths must both be null or be equal strings, and the table name check below follows the
        // same rule.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aCountryLocationRealm.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The same Realm file, table and row index mean the same stored object, matching what
        // hashCode combines.
        if (row.getIndex() != aCountryLocationRealm.row.getIndex()) return false;

        return true;
    }

    public static String getTableName() {
        // This is the same table name that initTable and validateTable use for this model.
        return "class_CountryLocationRealm";
    }

    /**
     * Holds one resolved column index per field, looked up by name once so the accessors can use
     * plain numbers.
     */
    static final class CountryLocationRealmColumnInfo extends ColumnInfo {
        public final long idIndex;
        public final long name_enIndex;
        public final long name_arIndex;
        public final long iconIndex;
        public final long timezoneIndex;
        public final long flyer_items_enabledIndex;
        public final long flyer_items_inprogressIndex;
        public final long currency_enIndex;
        public final long currency_arIndex;
        public final long subscriptionIndex;
        public final long free_minutes_okIndex;
        public final long trial_daysIndex;

        CountryLocationRealmColumnInfo(String path, Table table) {
            // Sized for the 12 columns. Each index is recorded both in its field and under its
            // name in this map.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(12);
            // Each lookup goes through getValidColumnIndex with the path, table, class name and
            // field name, in the same field order as FIELD_NAMES.
            idIndex = getValidColumnIndex(path, table, "CountryLocationRealm", "id");
            indicesMap.put("id", idIndex);
            name_enIndex = getValidColumnIndex(path, table, "CountryLocationRealm", "name_en");
            indicesMap.put("name_en", name_enIndex);
            name_arIndex = getValidColumnIndex(path, table, "CountryLocationRealm", "name_ar");
            indicesMap.put("name_ar", name_arIndex);
            iconIndex = getValidColumnIndex(path, table, "CountryLocationRealm", "icon");
            indicesMap.put("icon", iconIndex);
            timezoneIndex = getValidColumnIndex(path, table, "CountryLocationRealm", "timezone");
            indicesMap.put("timezone", timezoneIndex);
            flyer_items_enabledIndex = getValidColumnIndex(path, table, "CountryLocationRealm", "flyer_items_enabled");
            indicesMap.put("flyer_items_enabled", flyer_items_enabledIndex);
            flyer_items_inprogressIndex = getValidColumnIndex(path, table, "CountryLocationRealm", "flyer_items_inprogress");
            indicesMap.put("flyer_items_inprogress", flyer_items_inprogressIndex);
            currency_enIndex = getValidColumnIndex(path, table, "CountryLocationRealm", "currency_en");
            indicesMap.put("currency_en", currency_enIndex);
            currency_arIndex = getValidColumnIndex(path, table, "CountryLocationRealm", "currency_ar");
            indicesMap.put("currency_ar", currency_arIndex);
            subscriptionIndex = getValidColumnIndex(path, table, "CountryLocationRealm", "subscription");
            indicesMap.put("subscription", subscriptionIndex);
            free_minutes_okIndex = getValidColumnIndex(path, table, "CountryLocationRealm", "free_minutes_ok");
            indicesMap.put("free_minutes_ok", free_minutes_okIndex);
            trial_daysIndex = getValidColumnIndex(path, table, "CountryLocationRealm", "trial_days");
            indicesMap.put("trial_days", trial_daysIndex);

            // Passes the name-to-index map to the ColumnInfo base class, once all 12 entries have
            // been added.
            setIndicesMap(indicesMap);
        }
    }
}
