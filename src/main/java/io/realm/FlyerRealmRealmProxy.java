/*
 * Maps the FlyerRealm model onto the Realm table class_FlyerRealm. Each accessor override reads or
 * writes one column of the backing row, using column indices held in FlyerRealmColumnInfo. Static
 * methods handle the table's life cycle and data entry: initTable creates the 21 columns with id
 * as an indexed primary key, and validateTable checks an existing file against that layout and
 * returns the resolved indices. The JSON, copy and update routines then fill managed objects field
 * by field, sharing a cache map so that an object reached twice maps to one result. The single
 * retailer link is handed to FlyerRetailerRealmRealmProxy for table creation, JSON parsing,
 * copying and detached copies.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.brimenex.savime.database.model.FlyerRealm;
import com.brimenex.savime.database.model.FlyerRetailerRealm;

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
 * A managed FlyerRealm whose accessors work on the inherited realm and row. Values are fetched
 * from or stored into the row on every call, not kept in this object, so reads always reflect the
 * row's current content.
 */
public class FlyerRealmRealmProxy extends FlyerRealm
        implements RealmObjectProxy {

    /**
     * Field names in the same order as the columns added in initTable and resolved in
     * FlyerRealmColumnInfo; getFieldNames hands out this shared list.
     */
    private static final List<String> FIELD_NAMES;

    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("updated_at");
        fieldNames.add("expires_at");
        fieldNames.add("full_image_url");
        fieldNames.add("full_image_width");
        fieldNames.add("full_image_height");
        fieldNames.add("card_image_url");
        fieldNames.add("card_image_width");
        fieldNames.add("card_image_height");
        fieldNames.add("retailer");
        fieldNames.add("byte_full_image");
        fieldNames.add("byte_card_image");
        fieldNames.add("byte_logo_store_image");
        fieldNames.add("move_to_live_at");
        fieldNames.add("online_item");
        fieldNames.add("online_url");
        fieldNames.add("online_url_ar");
        fieldNames.add("full_image_url_en");
        fieldNames.add("full_image_url_ar");
        fieldNames.add("card_image_url_en");
        fieldNames.add("card_image_url_ar");
        // Wrapped as unmodifiable, so a caller of getFieldNames that tries to add or remove an
        // entry gets UnsupportedOperationException instead of corrupting the list for everyone.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Column indices resolved once per schema; every accessor addresses the row by these numbers
     * rather than by column name.
     */
    private final FlyerRealmColumnInfo columnInfo;

    /**
     * The cast throws ClassCastException if given column info for another class. The realm and row
     * are not set here; createOrUpdateUsingJsonObject and copyOrUpdate assign both right after
     * construction, and any accessor called before that would dereference them unset.
     */
    FlyerRealmRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (FlyerRealmColumnInfo) columnInfo;
    }

    /**
     * The column holds a long and is narrowed to int. Values written through setId always fit, but
     * a stored long such as 4294967297 would read back as 1 after the cast.
     */
    @Override
    @SuppressWarnings("cast")
    public int getId() {
        // Each accessor checks the owning Realm before touching the row, so use of an unusable
        // Realm raises an exception instead of reading stale or foreign data.
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.idIndex);
    }

    /**
     * id is the primary key column; this writes it directly, and the int widens to long without
     * loss. initTable and validateTable both keep the column non-nullable, so there is no null
     * branch.
     */
    @Override
    public void setId(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.idIndex, value);
    }

    /**
     * Returns null when the column holds null, which the nullable string column allows.
     */
    @Override
    public String getUpdated_at() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.updated_atIndex);
    }

    /**
     * A null goes to setNull because setString is only used for real strings. The column is
     * created NULLABLE in initTable, and validateTable insists it stays nullable.
     */
    @Override
    public void setUpdated_at(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.updated_atIndex);
            return;
        }
        row.setString(columnInfo.updated_atIndex, value);
    }

    /**
     * Nullable string column read as stored; no date parsing or range check happens here despite
     * the field name.
     */
    @Override
    public String getExpires_at() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.expires_atIndex);
    }

    /**
     * Same null handling as setUpdated_at: null clears the cell, anything else is stored verbatim.
     */
    @Override
    public void setExpires_at(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.expires_atIndex);
            return;
        }
        row.setString(columnInfo.expires_atIndex, value);
    }

    @Override
    public String getFull_image_url() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.full_image_urlIndex);
    }

    @Override
    public void setFull_image_url(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.full_image_urlIndex);
            return;
        }
        row.setString(columnInfo.full_image_urlIndex, value);
    }

    /**
     * Non-nullable integer column, so the getter has no null case and always yields a number
     * narrowed from the stored long.
     */
    @Override
    @SuppressWarnings("cast")
    public int getFull_image_width() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.full_image_widthIndex);
    }

    /**
     * Plain int write; validateTable requires this column to be INTEGER and not nullable, which is
     * why no null path exists.
     */
    @Override
    public void setFull_image_width(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.full_image_widthIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int getFull_image_height() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.full_image_heightIndex);
    }

    @Override
    public void setFull_image_height(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.full_image_heightIndex, value);
    }

    /**
     * Card image address, stored independently of the full image address; nothing links the two
     * values.
     */
    @Override
    public String getCard_image_url() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.card_image_urlIndex);
    }

    @Override
    public void setCard_image_url(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.card_image_urlIndex);
            return;
        }
        row.setString(columnInfo.card_image_urlIndex, value);
    }

    /**
     * Card width and height follow the same int rules as the full image dimensions: no nulls, long
     * storage, int narrowing on read.
     */
    @Override
    @SuppressWarnings("cast")
    public int getCard_image_width() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.card_image_widthIndex);
    }

    @Override
    public void setCard_image_width(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.card_image_widthIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int getCard_image_height() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.card_image_heightIndex);
    }

    @Override
    public void setCard_image_height(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.card_image_heightIndex, value);
    }

    /**
     * A link column is either empty or points at a row of class_FlyerRetailerRealm. An empty link
     * yields null; otherwise realm.get wraps the target row index returned by getLink as a
     * FlyerRetailerRealm.
     */
    @Override
    public FlyerRetailerRealm getRetailer() {
        realm.checkIfValid();
        if (row.isNullLink(columnInfo.retailerIndex)) {
            return null;
        }
        return realm.get(FlyerRetailerRealm.class, row.getLink(columnInfo.retailerIndex));
    }

    /**
     * Links the flyer to an existing managed retailer, or clears the link when given null. The
     * value is never copied here, so it must already live in this Realm.
     */
    @Override
    public void setRetailer(FlyerRetailerRealm value) {
        realm.checkIfValid();

        if (value == null) {
            row.nullifyLink(columnInfo.retailerIndex);
            return;
        }

        // Rejects a value whose isValid is false, so no link is made to a row that cannot be used;
        // the exception leaves the current link unchanged.
        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }

        // The check is a reference comparison of Realm instances, not of file paths, so even
        // another instance on the same file is refused. copy and update avoid this by converting
        // the retailer through FlyerRetailerRealmRealmProxy.copyOrUpdate before linking.
        if (value.realm != this.realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }

        // The link records only the target's row index inside the retailer table; it carries no
        // copy of the retailer's data.
        row.setLink(columnInfo.retailerIndex, value.row.getIndex());
    }

    /**
     * Binary column returned as a byte array, or null when the cell is null.
     */
    @Override
    public byte[] getByte_full_image() {
        realm.checkIfValid();
        return (byte[]) row.getBinaryByteArray(columnInfo.byte_full_imageIndex);
    }

    /**
     * Null clears the binary cell; any other array, including an empty one, is stored as given.
     */
    @Override
    public void setByte_full_image(byte[] value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.byte_full_imageIndex);
            return;
        }
        row.setBinaryByteArray(columnInfo.byte_full_imageIndex, value);
    }

    @Override
    public byte[] getByte_card_image() {
        realm.checkIfValid();
        return (byte[]) row.getBinaryByteArray(columnInfo.byte_card_imageIndex);
    }

    @Override
    public void setByte_card_image(byte[] value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.byte_card_imageIndex);
            return;
        }
        row.setBinaryByteArray(columnInfo.byte_card_imageIndex, value);
    }

    /**
     * Third binary column, with the same nullable rules as the full and card image bytes.
     */
    @Override
    public byte[] getByte_logo_store_image() {
        realm.checkIfValid();
        return (byte[]) row.getBinaryByteArray(columnInfo.byte_logo_store_imageIndex);
    }

    @Override
    public void setByte_logo_store_image(byte[] value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.byte_logo_store_imageIndex);
            return;
        }
        row.setBinaryByteArray(columnInfo.byte_logo_store_imageIndex, value);
    }

    /**
     * Nullable string column; the value is kept exactly as supplied, with no parsing or checks.
     */
    @Override
    public String getMove_to_live_at() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.move_to_live_atIndex);
    }

    @Override
    public void setMove_to_live_at(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.move_to_live_atIndex);
            return;
        }
        row.setString(columnInfo.move_to_live_atIndex, value);
    }

    /**
     * Non-nullable integer column: an unset row reads a number, never null, and JSON input rejects
     * null for it.
     */
    @Override
    @SuppressWarnings("cast")
    public int getOnline_item() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.online_itemIndex);
    }

    @Override
    public void setOnline_item(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.online_itemIndex, value);
    }

    /**
     * online_url and online_url_ar are separate nullable columns; neither getter falls back to the
     * other when its own value is null.
     */
    @Override
    public String getOnline_url() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.online_urlIndex);
    }

    @Override
    public void setOnline_url(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.online_urlIndex);
            return;
        }
        row.setString(columnInfo.online_urlIndex, value);
    }

    @Override
    public String getOnline_url_ar() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.online_url_arIndex);
    }

    @Override
    public void setOnline_url_ar(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.online_url_arIndex);
            return;
        }
        row.setString(columnInfo.online_url_arIndex, value);
    }

    /**
     * Each language variant of the image addresses (_en, _ar) is an independent nullable string
     * column; no variant is derived from the plain full_image_url or card_image_url.
     */
    @Override
    public String getFull_image_url_en() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.full_image_url_enIndex);
    }

    @Override
    public void setFull_image_url_en(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.full_image_url_enIndex);
            return;
        }
        row.setString(columnInfo.full_image_url_enIndex, value);
    }

    @Override
    public String getFull_image_url_ar() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.full_image_url_arIndex);
    }

    @Override
    public void setFull_image_url_ar(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.full_image_url_arIndex);
            return;
        }
        row.setString(columnInfo.full_image_url_arIndex, value);
    }

    @Override
    public String getCard_image_url_en() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.card_image_url_enIndex);
    }

    @Override
    public void setCard_image_url_en(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.card_image_url_enIndex);
            return;
        }
        row.setString(columnInfo.card_image_url_enIndex, value);
    }

    @Override
    public String getCard_image_url_ar() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.card_image_url_arIndex);
    }

    @Override
    public void setCard_image_url_ar(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.card_image_url_arIndex);
            return;
        }
        row.setString(columnInfo.card_image_url_arIndex, value);
    }

    /**
     * Creates the class_FlyerRealm table with all 21 columns only when the transaction does not
     * have it yet. Otherwise the existing table is returned untouched and its layout is not
     * checked here; validateTable does that.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_FlyerRealm")) {
            Table table = transaction.getTable("class_FlyerRealm");
            // Columns are added in the same order as FIELD_NAMES. Primitive int fields become
            // NOT_NULLABLE INTEGER columns, while String and byte[] fields become NULLABLE.
            table.addColumn(RealmFieldType.INTEGER, "id", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "updated_at", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "expires_at", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "full_image_url", Table.NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "full_image_width", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "full_image_height", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "card_image_url", Table.NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "card_image_width", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "card_image_height", Table.NOT_NULLABLE);
            // The link column needs its target table, so the retailer table and its columns are
            // set up first when the transaction lacks them.
            if (!transaction.hasTable("class_FlyerRetailerRealm")) {
                FlyerRetailerRealmRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "retailer", transaction.getTable("class_FlyerRetailerRealm"));
            table.addColumn(RealmFieldType.BINARY, "byte_full_image", Table.NULLABLE);
            table.addColumn(RealmFieldType.BINARY, "byte_card_image", Table.NULLABLE);
            table.addColumn(RealmFieldType.BINARY, "byte_logo_store_image", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "move_to_live_at", Table.NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "online_item", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "online_url", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "online_url_ar", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "full_image_url_en", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "full_image_url_ar", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "card_image_url_en", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "card_image_url_ar", Table.NULLABLE);
            // id gets a search index before being made the primary key; validateTable later
            // demands both, so dropping either step would make a freshly created file fail
            // validation.
            table.addSearchIndex(table.getColumnIndex("id"));
            table.setPrimaryKey("id");
            return table;
        }
        return transaction.getTable("class_FlyerRealm");
    }

    /**
     * Checks an existing file against the layout initTable builds. The first mismatch throws
     * RealmMigrationNeededException carrying the file path, and success returns the resolved
     * column indices.
     */
    public static FlyerRealmColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_FlyerRealm")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The FlyerRealm class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_FlyerRealm");
        // The count must be exactly 21. Extra columns fail as well as missing ones: a table with
        // 22 columns reports expected 21 but was 22.
        if (table.getColumnCount() != 21) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 21 but was " + table.getColumnCount());
        }
        // Collects name to type for every column, so each field check below is a map lookup rather
        // than a scan.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < 21; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks, because the nullability and link checks need the
        // resolved indices it holds.
        final FlyerRealmColumnInfo columnInfo = new FlyerRealmColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // Each int field must be an INTEGER column and must not be nullable, which matches the
        // primitive int accessors that have no null case.
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'id' does support null values in the existing Realm file. Use corresponding boxed type for field 'id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // The table's primary key must be the id column itself; a key on any other column, or
        // none, fails here.
        if (table.getPrimaryKey() != table.getColumnIndex("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'id' in existing Realm file. Add @PrimaryKey.");
        }
        // Also requires the search index on id that initTable adds alongside the primary key.
        if (!table.hasSearchIndex(table.getColumnIndex("id"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        // Each String field must be a STRING column that is nullable, since its setter writes null
        // through setNull.
        if (!columnTypes.containsKey("updated_at")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'updated_at' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("updated_at") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'updated_at' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.updated_atIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'updated_at' is required. Either set @Required to field 'updated_at' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("expires_at")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'expires_at' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("expires_at") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'expires_at' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.expires_atIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'expires_at' is required. Either set @Required to field 'expires_at' or migrate using io.realm.internal.Table.convertColumnToNullable().");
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
        // The retailer column must be an OBJECT link, the retailer table must exist, and the table
        // the link points at must have the same schema as class_FlyerRetailerRealm.
        if (!columnTypes.containsKey("retailer")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'retailer' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("retailer") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'FlyerRetailerRealm' for field 'retailer'");
        }
        if (!transaction.hasTable("class_FlyerRetailerRealm")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_FlyerRetailerRealm' for field 'retailer'");
        }
        Table table_1 = transaction.getTable("class_FlyerRetailerRealm");
        // Compares the link target's schema with the retailer table's schema, not just their
        // names; the error message reports both table names.
        if (!table.getLinkTarget(columnInfo.retailerIndex).hasSameSchema(table_1)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'retailer': '" + table.getLinkTarget(columnInfo.retailerIndex).getName() + "' expected - was '" + table_1.getName() + "'");
        }
        // The three byte[] fields must be nullable BINARY columns, matching setters that write
        // null through setNull.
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
        if (!columnTypes.containsKey("move_to_live_at")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'move_to_live_at' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("move_to_live_at") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'move_to_live_at' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.move_to_live_atIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'move_to_live_at' is required. Either set @Required to field 'move_to_live_at' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        // Same integer and non-null rules as the other int fields.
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
        // Reached only when all 21 fields passed their checks; the indices returned are those
        // computed at the start.
        return columnInfo;
    }

    /**
     * Returns the shared unmodifiable list, so callers see the column names in schema order and
     * cannot change them.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Builds or refreshes a managed FlyerRealm from a JSONObject. With update set, a row whose id
     * matches is reused; otherwise a new object is created. After that, only the keys present in
     * the JSON are written.
     */
    public static FlyerRealm createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        FlyerRealm obj = null;
        // Update mode looks up an existing row by primary key before anything is created, so
        // repeated imports of the same id overwrite one row.
        if (update) {
            Table table = realm.getTable(FlyerRealm.class);
            long pkColumnIndex = table.getPrimaryKey();
            // org.json's isNull is true both for a missing key and for a JSON null, so either case
            // skips the lookup and falls through to creation.
            if (!json.isNull("id")) {
                // findFirstLong returns -1 when no row has this id, which leaves obj null and
                // leads to creation below.
                long rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
                if (rowIndex != -1L) {
                    // Wraps the found row in a fresh proxy. realm and row are assigned before any
                    // setter runs, because every setter dereferences both.
                    obj = new FlyerRealmRealmProxy(realm.schema.getColumnInfo(FlyerRealm.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        // Creates an object when no existing row was reused: with the id as primary key value if
        // the JSON has one, with a null key if the id is JSON null, and without a key when the id
        // key is absent.
        if (obj == null) {
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = realm.createObject(FlyerRealm.class, null);
                } else {
                    obj = realm.createObject(FlyerRealm.class, json.getInt("id"));
                }
            } else {
                obj = realm.createObject(FlyerRealm.class);
            }
        }
        // The id is written again after creation; on the update path this rewrites the same value.
        // A JSON null id is rejected with IllegalArgumentException at this point.
        if (json.has("id")) {
            if (json.isNull("id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
            } else {
                obj.setId((int) json.getInt("id"));
            }
        }
        // A present key with JSON null clears the column, and an absent key leaves it alone. So in
        // update mode {"id":7,"online_url":null} clears only online_url on row 7 and keeps every
        // other stored value.
        if (json.has("updated_at")) {
            if (json.isNull("updated_at")) {
                obj.setUpdated_at(null);
            } else {
                obj.setUpdated_at((String) json.getString("updated_at"));
            }
        }
        if (json.has("expires_at")) {
            if (json.isNull("expires_at")) {
                obj.setExpires_at(null);
            } else {
                obj.setExpires_at((String) json.getString("expires_at"));
            }
        }
        if (json.has("full_image_url")) {
            if (json.isNull("full_image_url")) {
                obj.setFull_image_url(null);
            } else {
                obj.setFull_image_url((String) json.getString("full_image_url"));
            }
        }
        // Null for an int field throws. Fields handled before this one have already been written
        // to the row by then.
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
                obj.setCard_image_url((String) json.getString("card_image_url"));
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
        // A nested retailer object is passed to FlyerRetailerRealmRealmProxy with the same update
        // flag, and the managed object it returns is linked; JSON null clears the link.
        if (json.has("retailer")) {
            if (json.isNull("retailer")) {
                obj.setRetailer(null);
            } else {
                FlyerRetailerRealm retailerObj = FlyerRetailerRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("retailer"), update);
                obj.setRetailer(retailerObj);
            }
        }
        // Binary fields arrive as JSON strings and are turned into bytes by
        // JsonUtils.stringToBytes before storage.
        if (json.has("byte_full_image")) {
            if (json.isNull("byte_full_image")) {
                obj.setByte_full_image(null);
            } else {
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
        if (json.has("move_to_live_at")) {
            if (json.isNull("move_to_live_at")) {
                obj.setMove_to_live_at(null);
            } else {
                obj.setMove_to_live_at((String) json.getString("move_to_live_at"));
            }
        }
        // online_item follows the int rule: a number is stored, and null throws
        // IllegalArgumentException.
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
                obj.setOnline_url((String) json.getString("online_url"));
            }
        }
        if (json.has("online_url_ar")) {
            if (json.isNull("online_url_ar")) {
                obj.setOnline_url_ar(null);
            } else {
                obj.setOnline_url_ar((String) json.getString("online_url_ar"));
            }
        }
        if (json.has("full_image_url_en")) {
            if (json.isNull("full_image_url_en")) {
                obj.setFull_image_url_en(null);
            } else {
                obj.setFull_image_url_en((String) json.getString("full_image_url_en"));
            }
        }
        if (json.has("full_image_url_ar")) {
            if (json.isNull("full_image_url_ar")) {
                obj.setFull_image_url_ar(null);
            } else {
                obj.setFull_image_url_ar((String) json.getString("full_image_url_ar"));
            }
        }
        if (json.has("card_image_url_en")) {
            if (json.isNull("card_image_url_en")) {
                obj.setCard_image_url_en(null);
            } else {
                obj.setCard_image_url_en((String) json.getString("card_image_url_en"));
            }
        }
        if (json.has("card_image_url_ar")) {
            if (json.isNull("card_image_url_ar")) {
                obj.setCard_image_url_ar(null);
            } else {
                obj.setCard_image_url_ar((String) json.getString("card_image_url_ar"));
            }
        }
        // The returned object is managed by the given realm whether it was found or newly created.
        return obj;
    }

    /**
     * Reads one JSON object from a streaming reader into a newly created managed FlyerRealm. There
     * is no update lookup here: the object is created first without a key, and id is set only when
     * its name is met in the stream.
     */
    public static FlyerRealm createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        FlyerRealm obj = realm.createObject(FlyerRealm.class);
        // The reader must be positioned at an object start; name and value pairs are consumed
        // until hasNext reports none left, so fields are applied in stream order.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // The token is peeked before being consumed. skipValue moves the reader past the
                // null before the exception, so the reader is not left on the null token.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
                } else {
                    // nextInt throws if the token cannot be read as an int, for example 1.5,
                    // leaving earlier fields already written.
                    obj.setId((int) reader.nextInt());
                }
            } else if (name.equals("updated_at")) {
                // Nullable string fields consume the null with skipValue and then clear the
                // column, so the reader always advances one value per name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setUpdated_at(null);
                } else {
                    obj.setUpdated_at((String) reader.nextString());
                }
            } else if (name.equals("expires_at")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setExpires_at(null);
                } else {
                    obj.setExpires_at((String) reader.nextString());
                }
            } else if (name.equals("full_image_url")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setFull_image_url(null);
                } else {
                    obj.setFull_image_url((String) reader.nextString());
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
                    obj.setCard_image_url((String) reader.nextString());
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
            } else if (name.equals("retailer")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setRetailer(null);
                } else {
                    // The nested retailer is read from the same reader by the retailer proxy,
                    // which consumes the whole nested object and leaves the reader at this
                    // object's next name.
                    FlyerRetailerRealm retailerObj = FlyerRetailerRealmRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setRetailer(retailerObj);
                }
            } else if (name.equals("byte_full_image")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setByte_full_image(null);
                } else {
                    // Binary values are read as strings and converted by JsonUtils.stringToBytes,
                    // as in the JSONObject path.
                    obj.setByte_full_image((byte[]) JsonUtils.stringToBytes(reader.nextString()));
                }
            } else if (name.equals("byte_card_image")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setByte_card_image(null);
                } else {
                    obj.setByte_card_image((byte[]) JsonUtils.stringToBytes(reader.nextString()));
                }
            } else if (name.equals("byte_logo_store_image")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setByte_logo_store_image(null);
                } else {
                    obj.setByte_logo_store_image((byte[]) JsonUtils.stringToBytes(reader.nextString()));
                }
            } else if (name.equals("move_to_live_at")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setMove_to_live_at(null);
                } else {
                    obj.setMove_to_live_at((String) reader.nextString());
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
                    obj.setOnline_url((String) reader.nextString());
                }
            } else if (name.equals("online_url_ar")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setOnline_url_ar(null);
                } else {
                    obj.setOnline_url_ar((String) reader.nextString());
                }
            } else if (name.equals("full_image_url_en")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setFull_image_url_en(null);
                } else {
                    obj.setFull_image_url_en((String) reader.nextString());
                }
            } else if (name.equals("full_image_url_ar")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setFull_image_url_ar(null);
                } else {
                    obj.setFull_image_url_ar((String) reader.nextString());
                }
            } else if (name.equals("card_image_url_en")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCard_image_url_en(null);
                } else {
                    obj.setCard_image_url_en((String) reader.nextString());
                }
            } else if (name.equals("card_image_url_ar")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCard_image_url_ar(null);
                } else {
                    obj.setCard_image_url_ar((String) reader.nextString());
                }
            } else {
                // Unknown names have their value skipped, including nested objects or arrays, so
                // extra JSON keys do not stop parsing.
                reader.skipValue();
            }
        }
        // Closes the object, so the reader sits after it when the method returns.
        reader.endObject();
        return obj;
    }

    /**
     * Brings a FlyerRealm into the given realm. An object already backed by a Realm at the same
     * path is returned unchanged. Otherwise update mode reuses the row with a matching id, and any
     * other case creates a copy; cache maps source objects to their managed results.
     */
    public static FlyerRealm copyOrUpdate(Realm realm, FlyerRealm object, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        // Compares file paths, not Realm instances, so an object from another instance on the same
        // file is returned as is rather than duplicated.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        FlyerRealm realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(FlyerRealm.class);
            long pkColumnIndex = table.getPrimaryKey();
            // Looks up the primary key using the source object's id getter; a return of -1 means
            // no stored row has it.
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getId());
            if (rowIndex == -1L) {
                // With no matching row the copy path is taken, but it still receives the original
                // update flag, so the nested retailer may be updated in place.
                canUpdate = false;
            } else {
                realmObject = new FlyerRealmRealmProxy(realm.schema.getColumnInfo(FlyerRealm.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // The source is cached against the reused proxy before update runs, so a retailer
                // chain that leads back to this flyer resolves to the same managed object.
                cache.put(object, (RealmObjectProxy) realmObject);
            }
        }
        return canUpdate ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a new managed row keyed by the source's id and fills every column from the source
     * object. The retailer link is resolved through the cache or through the retailer proxy's
     * copyOrUpdate.
     */
    public static FlyerRealm copy(Realm realm, FlyerRealm newObject, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        FlyerRealm realmObject = realm.createObject(FlyerRealm.class, newObject.getId());
        // Caching happens right after creation and before the retailer is handled, so a cycle back
        // to this source finds the new object instead of recursing.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        // The id was already supplied to createObject; it is written again here with the same
        // value.
        realmObject.setId(newObject.getId());
        realmObject.setUpdated_at(newObject.getUpdated_at());
        realmObject.setExpires_at(newObject.getExpires_at());
        realmObject.setFull_image_url(newObject.getFull_image_url());
        realmObject.setFull_image_width(newObject.getFull_image_width());
        realmObject.setFull_image_height(newObject.getFull_image_height());
        realmObject.setCard_image_url(newObject.getCard_image_url());
        realmObject.setCard_image_width(newObject.getCard_image_width());
        realmObject.setCard_image_height(newObject.getCard_image_height());
        FlyerRetailerRealm retailerObj = newObject.getRetailer();
        if (retailerObj != null) {
            // A retailer already brought in during this call is reused from the cache, so two
            // flyers sharing one source retailer link to a single managed row.
            FlyerRetailerRealm cachetailerObj = (FlyerRetailerRealm) cache.get(retailerObj);
            if (cachetailerObj != null) {
                realmObject.setRetailer(cachetailerObj);
            } else {
                // An uncached retailer is brought in with the same update flag. The result is
                // managed by this realm, which satisfies setRetailer's same-Realm rule.
                realmObject.setRetailer(FlyerRetailerRealmRealmProxy.copyOrUpdate(realm, retailerObj, update, cache));
            }
        } else {
            realmObject.setRetailer(null);
        }
        realmObject.setByte_full_image(newObject.getByte_full_image());
        realmObject.setByte_card_image(newObject.getByte_card_image());
        realmObject.setByte_logo_store_image(newObject.getByte_logo_store_image());
        realmObject.setMove_to_live_at(newObject.getMove_to_live_at());
        realmObject.setOnline_item(newObject.getOnline_item());
        realmObject.setOnline_url(newObject.getOnline_url());
        realmObject.setOnline_url_ar(newObject.getOnline_url_ar());
        realmObject.setFull_image_url_en(newObject.getFull_image_url_en());
        realmObject.setFull_image_url_ar(newObject.getFull_image_url_ar());
        realmObject.setCard_image_url_en(newObject.getCard_image_url_en());
        realmObject.setCard_image_url_ar(newObject.getCard_image_url_ar());
        return realmObject;
    }

    /**
     * Makes an unmanaged FlyerRealm copy of a managed one, following the retailer link up to
     * maxDepth levels. The cache maps each source object to its copy and the smallest depth it was
     * copied at.
     */
    public static FlyerRealm createDetachedCopy(FlyerRealm realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        // Beyond the depth limit, or for a null link, the result is null. With maxDepth 0 the
        // flyer at depth 0 is copied but its retailer, at depth 1, becomes null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmObject> cachedObject = cache.get(realmObject);
        FlyerRealm standaloneObject;
        if (cachedObject != null) {
            // A copy made at the same or a shallower depth already went at least as deep, so it is
            // returned directly.
            if (currentDepth >= cachedObject.minDepth) {
                return (FlyerRealm) cachedObject.object;
            } else {
                // A copy made deeper than now is reused and refilled below with the smaller depth.
                // For example, first reached at depth 2 and now at depth 1, the retailer link gets
                // one more level.
                standaloneObject = (FlyerRealm) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            standaloneObject = new FlyerRealm();
            // New copies are cached before their fields and link are filled, so a link cycle back
            // to this object returns the same instance.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        // Values come from the managed getters, so the source Realm must still be usable; each
        // getter checks it first.
        standaloneObject.setId(realmObject.getId());
        standaloneObject.setUpdated_at(realmObject.getUpdated_at());
        standaloneObject.setExpires_at(realmObject.getExpires_at());
        standaloneObject.setFull_image_url(realmObject.getFull_image_url());
        standaloneObject.setFull_image_width(realmObject.getFull_image_width());
        standaloneObject.setFull_image_height(realmObject.getFull_image_height());
        standaloneObject.setCard_image_url(realmObject.getCard_image_url());
        standaloneObject.setCard_image_width(realmObject.getCard_image_width());
        standaloneObject.setCard_image_height(realmObject.getCard_image_height());

        // Deep copy of retailer
        standaloneObject.setRetailer(FlyerRetailerRealmRealmProxy.createDetachedCopy(realmObject.getRetailer(), currentDepth + 1, maxDepth, cache));
        // Byte arrays are passed on as the source getter returns them; this method makes no
        // further copy.
        standaloneObject.setByte_full_image(realmObject.getByte_full_image());
        standaloneObject.setByte_card_image(realmObject.getByte_card_image());
        standaloneObject.setByte_logo_store_image(realmObject.getByte_logo_store_image());
        standaloneObject.setMove_to_live_at(realmObject.getMove_to_live_at());
        standaloneObject.setOnline_item(realmObject.getOnline_item());
        standaloneObject.setOnline_url(realmObject.getOnline_url());
        standaloneObject.setOnline_url_ar(realmObject.getOnline_url_ar());
        standaloneObject.setFull_image_url_en(realmObject.getFull_image_url_en());
        standaloneObject.setFull_image_url_ar(realmObject.getFull_image_url_ar());
        standaloneObject.setCard_image_url_en(realmObject.getCard_image_url_en());
        standaloneObject.setCard_image_url_ar(realmObject.getCard_image_url_ar());
        return standaloneObject;
    }

    /**
     * Overwrites every field of an existing managed row with the source object's values except id,
     * which is the key used to find the row and stays as stored.
     */
    static FlyerRealm update(Realm realm, FlyerRealm realmObject, FlyerRealm newObject, Map<RealmObject, RealmObjectProxy> cache) {
        // Fields are copied regardless of null, so a source with a null string or byte[] clears
        // the stored value.
        realmObject.setUpdated_at(newObject.getUpdated_at());
        realmObject.setExpires_at(newObject.getExpires_at());
        realmObject.setFull_image_url(newObject.getFull_image_url());
        realmObject.setFull_image_width(newObject.getFull_image_width());
        realmObject.setFull_image_height(newObject.getFull_image_height());
        realmObject.setCard_image_url(newObject.getCard_image_url());
        realmObject.setCard_image_width(newObject.getCard_image_width());
        realmObject.setCard_image_height(newObject.getCard_image_height());
        FlyerRetailerRealm retailerObj = newObject.getRetailer();
        if (retailerObj != null) {
            // As in copy, a retailer already processed in this operation is taken from the cache,
            // so shared retailers map to one managed row.
            FlyerRetailerRealm cachetailerObj = (FlyerRetailerRealm) cache.get(retailerObj);
            if (cachetailerObj != null) {
                realmObject.setRetailer(cachetailerObj);
            } else {
                // Always passes true here, so the nested retailer is also updated in place when a
                // matching row exists, whatever flag the top-level call had.
                realmObject.setRetailer(FlyerRetailerRealmRealmProxy.copyOrUpdate(realm, retailerObj, true, cache));
            }
        } else {
            realmObject.setRetailer(null);
        }
        realmObject.setByte_full_image(newObject.getByte_full_image());
        realmObject.setByte_card_image(newObject.getByte_card_image());
        realmObject.setByte_logo_store_image(newObject.getByte_logo_store_image());
        realmObject.setMove_to_live_at(newObject.getMove_to_live_at());
        realmObject.setOnline_item(newObject.getOnline_item());
        realmObject.setOnline_url(newObject.getOnline_url());
        realmObject.setOnline_url_ar(newObject.getOnline_url_ar());
        realmObject.setFull_image_url_en(newObject.getFull_image_url_en());
        realmObject.setFull_image_url_ar(newObject.getFull_image_url_ar());
        realmObject.setCard_image_url_en(newObject.getCard_image_url_en());
        realmObject.setCard_image_url_ar(newObject.getCard_image_url_ar());
        return realmObject;
    }

    /**
     * Returns a bracketed list of field:value pairs for a live object, or "Invalid object" when
     * isValid is false, so no accessor runs on an unusable row.
     */
    @Override
    public String toString() {
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("FlyerRealm = [");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updated_at:");
        stringBuilder.append(getUpdated_at() != null ? getUpdated_at() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{expires_at:");
        stringBuilder.append(getExpires_at() != null ? getExpires_at() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{full_image_url:");
        stringBuilder.append(getFull_image_url() != null ? getFull_image_url() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{full_image_width:");
        stringBuilder.append(getFull_image_width());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{full_image_height:");
        stringBuilder.append(getFull_image_height());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{card_image_url:");
        stringBuilder.append(getCard_image_url() != null ? getCard_image_url() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{card_image_width:");
        stringBuilder.append(getCard_image_width());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{card_image_height:");
        stringBuilder.append(getCard_image_height());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{retailer:");
        // The retailer is shown only as its type name or null; its fields are not expanded.
        stringBuilder.append(getRetailer() != null ? "FlyerRetailerRealm" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{byte_full_image:");
        // The ternary's type is Object, so StringBuilder.append(Object) writes the array's default
        // toString rather than its bytes.
        stringBuilder.append(getByte_full_image() != null ? getByte_full_image() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{byte_card_image:");
        stringBuilder.append(getByte_card_image() != null ? getByte_card_image() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{byte_logo_store_image:");
        stringBuilder.append(getByte_logo_store_image() != null ? getByte_logo_store_image() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{move_to_live_at:");
        stringBuilder.append(getMove_to_live_at() != null ? getMove_to_live_at() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{online_item:");
        stringBuilder.append(getOnline_item());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{online_url:");
        stringBuilder.append(getOnline_url() != null ? getOnline_url() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{online_url_ar:");
        stringBuilder.append(getOnline_url_ar() != null ? getOnline_url_ar() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{full_image_url_en:");
        stringBuilder.append(getFull_image_url_en() != null ? getFull_image_url_en() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{full_image_url_ar:");
        stringBuilder.append(getFull_image_url_ar() != null ? getFull_image_url_ar() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{card_image_url_en:");
        stringBuilder.append(getCard_image_url_en() != null ? getCard_image_url_en() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{card_image_url_ar:");
        stringBuilder.append(getCard_image_url_ar() != null ? getCard_image_url_ar() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Identity hash built from Realm path, table name and row index with the usual 31 multiplier.
     * The row index is folded to 32 bits, e.g. index 5 contributes 5, so two proxies for the same
     * row hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // XOR of the high and low halves keeps both parts of the 64-bit index in the result.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they share Realm path, table name and row index; field values are
     * never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass equality means a standalone FlyerRealm is never equal to a proxy, even with
        // identical field values.
        if (o == null || getClass() != o.getClass()) return false;
        FlyerRealmRealmProxy aFlyerRealm = (FlyerRealmRealmProxy)o;

        String realmName = realm.getPath();
        String otherRealmName = aFlyerRealm.realm.getPath();
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aFlyerRealm.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row index is the last test; same file and table with a different index is a different
        // object.
        if (row.getIndex() != aFlyerRealm.row.getIndex()) return false;

        return true;
    }

    /**
     * Table name with the class_ prefix, the same string initTable and validateTable use.
     */
    public static String getTableName() {
        return "class_FlyerRealm";
    }

    /**
     * Holds the column index of each of the 21 fields, resolved by name against one table; every
     * accessor reads its index from here.
     */
    static final class FlyerRealmColumnInfo extends ColumnInfo {
        public final long idIndex;
        public final long updated_atIndex;
        public final long expires_atIndex;
        public final long full_image_urlIndex;
        public final long full_image_widthIndex;
        public final long full_image_heightIndex;
        public final long card_image_urlIndex;
        public final long card_image_widthIndex;
        public final long card_image_heightIndex;
        public final long retailerIndex;
        public final long byte_full_imageIndex;
        public final long byte_card_imageIndex;
        public final long byte_logo_store_imageIndex;
        public final long move_to_live_atIndex;
        public final long online_itemIndex;
        public final long online_urlIndex;
        public final long online_url_arIndex;
        public final long full_image_url_enIndex;
        public final long full_image_url_arIndex;
        public final long card_image_url_enIndex;
        public final long card_image_url_arIndex;

        /**
         * Resolves every field's column through getValidColumnIndex with the file path and class
         * name. Each index is kept both in a final field for direct use and in a name to index map
         * sized for 21 entries.
         */
        FlyerRealmColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(21);
            this.idIndex = getValidColumnIndex(path, table, "FlyerRealm", "id");
            indicesMap.put("id", this.idIndex);
            this.updated_atIndex = getValidColumnIndex(path, table, "FlyerRealm", "updated_at");
            indicesMap.put("updated_at", this.updated_atIndex);
            this.expires_atIndex = getValidColumnIndex(path, table, "FlyerRealm", "expires_at");
            indicesMap.put("expires_at", this.expires_atIndex);
            this.full_image_urlIndex = getValidColumnIndex(path, table, "FlyerRealm", "full_image_url");
            indicesMap.put("full_image_url", this.full_image_urlIndex);
            this.full_image_widthIndex = getValidColumnIndex(path, table, "FlyerRealm", "full_image_width");
            indicesMap.put("full_image_width", this.full_image_widthIndex);
            this.full_image_heightIndex = getValidColumnIndex(path, table, "FlyerRealm", "full_image_height");
            indicesMap.put("full_image_height", this.full_image_heightIndex);
            this.card_image_urlIndex = getValidColumnIndex(path, table, "FlyerRealm", "card_image_url");
            indicesMap.put("card_image_url", this.card_image_urlIndex);
            this.card_image_widthIndex = getValidColumnIndex(path, table, "FlyerRealm", "card_image_width");
            indicesMap.put("card_image_width", this.card_image_widthIndex);
            this.card_image_heightIndex = getValidColumnIndex(path, table, "FlyerRealm", "card_image_height");
            indicesMap.put("card_image_height", this.card_image_heightIndex);
            this.retailerIndex = getValidColumnIndex(path, table, "FlyerRealm", "retailer");
            indicesMap.put("retailer", this.retailerIndex);
            this.byte_full_imageIndex = getValidColumnIndex(path, table, "FlyerRealm", "byte_full_image");
            indicesMap.put("byte_full_image", this.byte_full_imageIndex);
            this.byte_card_imageIndex = getValidColumnIndex(path, table, "FlyerRealm", "byte_card_image");
            indicesMap.put("byte_card_image", this.byte_card_imageIndex);
            this.byte_logo_store_imageIndex = getValidColumnIndex(path, table, "FlyerRealm", "byte_logo_store_image");
            indicesMap.put("byte_logo_store_image", this.byte_logo_store_imageIndex);
            this.move_to_live_atIndex = getValidColumnIndex(path, table, "FlyerRealm", "move_to_live_at");
            indicesMap.put("move_to_live_at", this.move_to_live_atIndex);
            this.online_itemIndex = getValidColumnIndex(path, table, "FlyerRealm", "online_item");
            indicesMap.put("online_item", this.online_itemIndex);
            this.online_urlIndex = getValidColumnIndex(path, table, "FlyerRealm", "online_url");
            indicesMap.put("online_url", this.online_urlIndex);
            this.online_url_arIndex = getValidColumnIndex(path, table, "FlyerRealm", "online_url_ar");
            indicesMap.put("online_url_ar", this.online_url_arIndex);
            this.full_image_url_enIndex = getValidColumnIndex(path, table, "FlyerRealm", "full_image_url_en");
            indicesMap.put("full_image_url_en", this.full_image_url_enIndex);
            this.full_image_url_arIndex = getValidColumnIndex(path, table, "FlyerRealm", "full_image_url_ar");
            indicesMap.put("full_image_url_ar", this.full_image_url_arIndex);
            this.card_image_url_enIndex = getValidColumnIndex(path, table, "FlyerRealm", "card_image_url_en");
            indicesMap.put("card_image_url_en", this.card_image_url_enIndex);
            this.card_image_url_arIndex = getValidColumnIndex(path, table, "FlyerRealm", "card_image_url_ar");
            indicesMap.put("card_image_url_ar", this.card_image_url_arIndex);

            // Passes the completed name to index map to the ColumnInfo base class, after all 21
            // entries are present.
            setIndicesMap(indicesMap);
        }
    }
}
