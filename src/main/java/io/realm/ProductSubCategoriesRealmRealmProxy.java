/*
 * Maps the ProductSubCategoriesRealm model onto a Realm table named
 * "class_ProductSubCategoriesRealm", whose 19 columns are either non-nullable INTEGER or nullable
 * STRING, with "id" as its indexed primary key. initTable creates that table when it is absent,
 * and validateTable checks an existing table column by column and returns the column-info object
 * that records where each column sits. A proxy built with that info reads and writes its bound row
 * through the overridden getters and setters, and every one of them calls realm.checkIfValid()
 * before touching the row. Static helpers fill rows from a JSONObject, from a streaming JsonReader
 * or from another model instance; copyOrUpdate picks between update and copy by looking up the
 * primary key, while createDetachedCopy goes the other way, into a plain model object. equals and
 * hashCode identify a proxy by Realm file path, table name and row index, not by field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.brimenex.savime.database.model.ProductSubCategoriesRealm;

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
 * Instances stand in for the model class wherever a managed object is handed out, so code typed
 * against the model reads and writes the database row. The inherited realm and row fields are not
 * set by the constructor. Callers such as createOrUpdateUsingJsonObject and copyOrUpdate assign
 * both right after constructing. No accessor here works before that, because each one dereferences
 * realm and row.
 */
public class ProductSubCategoriesRealmRealmProxy extends com.brimenex.savime.database.model.ProductSubCategoriesRealm
        implements RealmObjectProxy {

    /**
     * Holds the position of every model column inside the table. Each position is resolved by
     * column name in the given table, so the values follow the column order actually stored in the
     * file, not the order of the declarations here. Proxies read these longs on each get and set
     * instead of looking names up every time.
     */
    static final class ProductSubCategoriesRealmColumnInfo extends ColumnInfo {
        /**
         * Each field is one column position. The 19 fields match, name for name, the 19 columns
         * added by initTable and the 19 names in FIELD_NAMES. Adding a model field therefore means
         * touching all three lists, plus the count and the checks in validateTable.
         */
        public final long idIndex;
        public final long nameIndex;
        public final long idMainCategoriesIndex;
        public final long nameMainCategoriesIndex;
        public final long isCheckIndex;
        public final long isUpdateIndex;
        public final long isApplyIndex;
        public final long name_enIndex;
        public final long name_arIndex;
        public final long country_idIndex;
        public final long isFavoriteIndex;
        public final long isSyncWithApiIndex;
        public final long flyers_countIndex;
        public final long positionNumberIndex;
        public final long isNewItemIndex;
        public final long last_flyer_atIndex;
        public final long items_countIndex;
        public final long last_item_atIndex;
        public final long value_for_moneyIndex;

        ProductSubCategoriesRealmColumnInfo(String path, Table table) {
            // An initial capacity of 19 makes HashMap allocate 32 buckets with a resize threshold
            // of 24, so the 19 entries put below fit without rehashing.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(19);
            this.idIndex = getValidColumnIndex(path, table, "ProductSubCategoriesRealm", "id");
            indicesMap.put("id", idIndex);

            this.nameIndex = getValidColumnIndex(path, table, "ProductSubCategoriesRealm", "name");
            indicesMap.put("name", nameIndex);
            this.idMainCategoriesIndex = getValidColumnIndex(
                    path, table, "ProductSubCategoriesRealm", "idMainCategories");
            indicesMap.put("idMainCategories", idMainCategoriesIndex);
            this.nameMainCategoriesIndex = getValidColumnIndex(
                    path, table, "ProductSubCategoriesRealm", "nameMainCategories");
            indicesMap.put("nameMainCategories", nameMainCategoriesIndex);
            this.isCheckIndex = getValidColumnIndex(path, table, "ProductSubCategoriesRealm", "isCheck");
            indicesMap.put("isCheck", isCheckIndex);
            this.isUpdateIndex = getValidColumnIndex(path, table, "ProductSubCategoriesRealm", "isUpdate");
            indicesMap.put("isUpdate", isUpdateIndex);
            this.isApplyIndex = getValidColumnIndex(path, table, "ProductSubCategoriesRealm", "isApply");
            indicesMap.put("isApply", isApplyIndex);
            this.name_enIndex = getValidColumnIndex(path, table, "ProductSubCategoriesRealm", "name_en");
            indicesMap.put("name_en", name_enIndex);
            this.name_arIndex = getValidColumnIndex(path, table, "ProductSubCategoriesRealm", "name_ar");
            indicesMap.put("name_ar", name_arIndex);
            this.country_idIndex = getValidColumnIndex(
                    path, table, "ProductSubCategoriesRealm", "country_id");
            indicesMap.put("country_id", country_idIndex);
            this.isFavoriteIndex = getValidColumnIndex(
                    path, table, "ProductSubCategoriesRealm", "isFavorite");
            indicesMap.put("isFavorite", isFavoriteIndex);
            this.isSyncWithApiIndex = getValidColumnIndex(
                    path, table, "ProductSubCategoriesRealm", "isSyncWithApi");
            indicesMap.put("isSyncWithApi", isSyncWithApiIndex);
            this.flyers_countIndex = getValidColumnIndex(
                    path, table, "ProductSubCategoriesRealm", "flyers_count");
            indicesMap.put("flyers_count", flyers_countIndex);
            this.positionNumberIndex = getValidColumnIndex(
                    path, table, "ProductSubCategoriesRealm", "positionNumber");
            indicesMap.put("positionNumber", positionNumberIndex);
            this.isNewItemIndex = getValidColumnIndex(
                    path, table, "ProductSubCategoriesRealm", "isNewItem");
            indicesMap.put("isNewItem", isNewItemIndex);
            this.last_flyer_atIndex = getValidColumnIndex(
                    path, table, "ProductSubCategoriesRealm", "last_flyer_at");
            indicesMap.put("last_flyer_at", last_flyer_atIndex);
            this.items_countIndex = getValidColumnIndex(
                    path, table, "ProductSubCategoriesRealm", "items_count");
            indicesMap.put("items_count", items_countIndex);
            this.last_item_atIndex = getValidColumnIndex(
                    path, table, "ProductSubCategoriesRealm", "last_item_at");
            indicesMap.put("last_item_at", last_item_atIndex);
            this.value_for_moneyIndex = getValidColumnIndex(
                    path, table, "ProductSubCategoriesRealm", "value_for_money");
            indicesMap.put("value_for_money", value_for_moneyIndex);

            // The map is handed to the ColumnInfo base only after all 19 entries are in place, so
            // a lookup by field name through the base class sees the complete set.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Column positions for the table this proxy's row lives in. The field is final and set once by
     * the constructor, so all accessors on one proxy use the same positions.
     */
    private final ProductSubCategoriesRealmColumnInfo columnInfo;
    /**
     * Field names in declaration order, built once when the class loads.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("name");
        fieldNames.add("idMainCategories");
        fieldNames.add("nameMainCategories");
        fieldNames.add("isCheck");
        fieldNames.add("isUpdate");
        fieldNames.add("isApply");
        fieldNames.add("name_en");
        fieldNames.add("name_ar");
        fieldNames.add("country_id");
        fieldNames.add("isFavorite");
        fieldNames.add("isSyncWithApi");
        fieldNames.add("flyers_count");
        fieldNames.add("positionNumber");
        fieldNames.add("isNewItem");
        fieldNames.add("last_flyer_at");
        fieldNames.add("items_count");
        fieldNames.add("last_item_at");
        fieldNames.add("value_for_money");
        // Wrapping the list in unmodifiableList means callers of getFieldNames get a list that
        // rejects add, remove and set with UnsupportedOperationException.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The argument is cast to the nested column-info type, so passing column info built for
     * another model class fails here with ClassCastException. No row is bound yet; the caller must
     * assign realm and row before any accessor runs.
     */
    ProductSubCategoriesRealmRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (ProductSubCategoriesRealmColumnInfo) columnInfo;
    }

    @SuppressWarnings("cast")
    public int getId() {
        // Runs before the row is read, so an unusable Realm is reported by checkIfValid instead of
        // being read through the row handle.
        realm.checkIfValid();
        // Integer columns hold 64-bit longs, and the cast keeps only the low 32 bits. Values
        // stored through setId always fit, but a long such as 4294967297 written by other code
        // would come back as 1.
        return (int) row.getLong(columnInfo.idIndex);
    }

    public void setId(int value) {
        realm.checkIfValid();
        // The int is widened to long with its sign kept, so -1 is stored as -1L and reads back as
        // -1.
        row.setLong(columnInfo.idIndex, value);
    }

    @SuppressWarnings("cast")
    public String getName() {
        realm.checkIfValid();
        // Casting a String to java.lang.String changes nothing at run time; the
        // @SuppressWarnings("cast") on the method only silences the redundant-cast warning.
        return (java.lang.String) row.getString(columnInfo.nameIndex);
    }

    public void setName(String value) {
        realm.checkIfValid();
        // name is a nullable STRING column, so null is written as a database null with setNull
        // instead of being passed to setString. The early return makes the two writes exclusive.
        if (value == null) {
            row.setNull(columnInfo.nameIndex);
            return;
        }
        row.setString(columnInfo.nameIndex, (String) value);
    }

    @SuppressWarnings("cast")
    public int getIdMainCategories() {
        realm.checkIfValid();
        // The same 32-bit narrowing as in getId applies to every int getter in this class.
        return (int) row.getLong(columnInfo.idMainCategoriesIndex);
    }

    public void setIdMainCategories(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.idMainCategoriesIndex, value);
    }

    @SuppressWarnings("cast")
    public String getNameMainCategories() {
        realm.checkIfValid();
        // nameMainCategories is its own string column on this row; nothing in this class keeps it
        // in step with idMainCategories.
        return (java.lang.String) row.getString(columnInfo.nameMainCategoriesIndex);
    }

    public void setNameMainCategories(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.nameMainCategoriesIndex);
            return;
        }
        row.setString(columnInfo.nameMainCategoriesIndex, (String) value);
    }

    /**
     * isCheck, like isUpdate, isApply, isFavorite, isSyncWithApi and isNewItem, is an int in an
     * INTEGER column (see initTable). Any int value is stored as given; nothing here limits it to
     * 0 or 1.
     */
    @SuppressWarnings("cast")
    public int getIsCheck() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.isCheckIndex);
    }

    public void setIsCheck(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.isCheckIndex, value);
    }

    @SuppressWarnings("cast")
    public int getIsUpdate() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.isUpdateIndex);
    }

    public void setIsUpdate(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.isUpdateIndex, value);
    }

    @SuppressWarnings("cast")
    public int getIsApply() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.isApplyIndex);
    }

    public void setIsApply(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.isApplyIndex, value);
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
        row.setString(columnInfo.name_enIndex, (String) value);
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
        row.setString(columnInfo.name_arIndex, (String) value);
    }

    /**
     * country_id is a plain non-nullable INTEGER column, not a link to another table, so no
     * existence check happens on write.
     */
    @SuppressWarnings("cast")
    public int getCountry_id() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.country_idIndex);
    }

    public void setCountry_id(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.country_idIndex, value);
    }

    @SuppressWarnings("cast")
    public int getIsFavorite() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.isFavoriteIndex);
    }

    public void setIsFavorite(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.isFavoriteIndex, value);
    }

    @SuppressWarnings("cast")
    public int getIsSyncWithApi() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.isSyncWithApiIndex);
    }

    public void setIsSyncWithApi(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.isSyncWithApiIndex, value);
    }

    @SuppressWarnings("cast")
    public int getFlyers_count() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.flyers_countIndex);
    }

    public void setFlyers_count(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.flyers_countIndex, value);
    }

    @SuppressWarnings("cast")
    public int getPositionNumber() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.positionNumberIndex);
    }

    public void setPositionNumber(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.positionNumberIndex, value);
    }

    @SuppressWarnings("cast")
    public int getIsNewItem() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.isNewItemIndex);
    }

    public void setIsNewItem(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.isNewItemIndex, value);
    }

    @SuppressWarnings("cast")
    public String getLast_flyer_at() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.last_flyer_atIndex);
    }

    public void setLast_flyer_at(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.last_flyer_atIndex);
            return;
        }
        row.setString(columnInfo.last_flyer_atIndex, (String) value);
    }

    @SuppressWarnings("cast")
    public int getItems_count() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.items_countIndex);
    }

    public void setItems_count(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.items_countIndex, value);
    }

    @SuppressWarnings("cast")
    public String getLast_item_at() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.last_item_atIndex);
    }

    public void setLast_item_at(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.last_item_atIndex);
            return;
        }
        row.setString(columnInfo.last_item_atIndex, (String) value);
    }

    @SuppressWarnings("cast")
    public int getValue_for_money() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.value_for_moneyIndex);
    }

    public void setValue_for_money(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.value_for_moneyIndex, value);
    }

    /**
     * Creates the table on first use, or returns the existing one. The shape of an existing table
     * is not checked here; validateTable does that.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_ProductSubCategoriesRealm")) {
            // This getTable call sits in the branch where hasTable was false, and the result then
            // receives every column, so it yields a new, empty table.
            Table table = transaction.getTable("class_ProductSubCategoriesRealm");
            // In a new table, columns get positions in this order, from id at 0 to value_for_money
            // at 18. The third argument is nullability: true for the 6 STRING columns and false
            // for the 13 INTEGER columns, which is exactly what validateTable later demands.
            table.addColumn(RealmFieldType.INTEGER, "id", false);
            table.addColumn(RealmFieldType.STRING, "name", true);
            table.addColumn(RealmFieldType.INTEGER, "idMainCategories", false);
            table.addColumn(RealmFieldType.STRING, "nameMainCategories", true);
            table.addColumn(RealmFieldType.INTEGER, "isCheck", false);
            table.addColumn(RealmFieldType.INTEGER, "isUpdate", false);
            table.addColumn(RealmFieldType.INTEGER, "isApply", false);
            table.addColumn(RealmFieldType.STRING, "name_en", true);
            table.addColumn(RealmFieldType.STRING, "name_ar", true);
            table.addColumn(RealmFieldType.INTEGER, "country_id", false);
            table.addColumn(RealmFieldType.INTEGER, "isFavorite", false);
            table.addColumn(RealmFieldType.INTEGER, "isSyncWithApi", false);
            table.addColumn(RealmFieldType.INTEGER, "flyers_count", false);
            table.addColumn(RealmFieldType.INTEGER, "positionNumber", false);
            table.addColumn(RealmFieldType.INTEGER, "isNewItem", false);
            table.addColumn(RealmFieldType.STRING, "last_flyer_at", true);
            table.addColumn(RealmFieldType.INTEGER, "items_count", false);
            table.addColumn(RealmFieldType.STRING, "last_item_at", true);
            table.addColumn(RealmFieldType.INTEGER, "value_for_money", false);
            // The search index is added before the primary key is set. validateTable rejects a
            // table where id lacks either one.
            table.addSearchIndex(table.getColumnIndex("id"));
            table.setPrimaryKey("id");
            return table;
        }
        // An existing table is returned as found, even if its columns differ from the ones above.
        return transaction.getTable("class_ProductSubCategoriesRealm");
    }

    /**
     * Checks run in a fixed order, and the first failure throws RealmMigrationNeededException with
     * the file path. The table must exist and have exactly 19 columns. Then each field must be
     * present, have the expected type and have the expected nullability; id must also be the
     * primary key and carry a search index. On success the built column info is returned for
     * proxies to share.
     */
    public static ProductSubCategoriesRealmColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_ProductSubCategoriesRealm")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The ProductSubCategoriesRealm class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_ProductSubCategoriesRealm");
        // The count must match exactly, so a table with an extra column (20) fails just as one
        // with a missing column (18) does.
        if (table.getColumnCount() != 19) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Field count does not match - expected 19 but was " + table.getColumnCount());
        }
        // Maps column name to type, so each later check can look a field up by name regardless of
        // its position.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Iterating up to 19 stays in range only because the count check above has already passed.
        for (long i = 0; i < 19; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // The column info is built before the per-field checks, and its indices are what the
        // nullability checks below pass to isColumnNullable.
        final ProductSubCategoriesRealmColumnInfo columnInfo = new ProductSubCategoriesRealmColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // get returns the stored type here because containsKey has just confirmed the name. The
        // comparison is by enum identity.
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Invalid type 'int' for field 'id' in existing Realm file.");
        }
        // Integer fields must be non-nullable, mirroring the false passed to addColumn in
        // initTable.
        if (table.isColumnNullable(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'id' does support null values in the existing Realm file. Use corresponding boxed type for field 'id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // Compares the position of the table's primary-key column with the position of id, so a
        // table keyed on any other column fails.
        if (table.getPrimaryKey() != table.getColumnIndex("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'id' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("id"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Invalid type 'String' for field 'name' in existing Realm file.");
        }
        // String fields are checked the other way round: a non-nullable string column fails,
        // because the string setters in this class write nulls with setNull and the column must
        // accept them.
        if (!table.isColumnNullable(columnInfo.nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'name' is required. Either set @Required to field 'name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        // idMainCategories and the fields after it repeat the same presence, type and nullability
        // checks; only id has the extra key and index checks.
        if (!columnTypes.containsKey("idMainCategories")) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Missing field 'idMainCategories' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("idMainCategories") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Invalid type 'int' for field 'idMainCategories' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.idMainCategoriesIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'idMainCategories' does support null values in the existing Realm file. Use corresponding boxed type for field 'idMainCategories' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("nameMainCategories")) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Missing field 'nameMainCategories' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("nameMainCategories") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Invalid type 'String' for field 'nameMainCategories' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.nameMainCategoriesIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'nameMainCategories' is required. Either set @Required to field 'nameMainCategories' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("isCheck")) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Missing field 'isCheck' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isCheck") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Invalid type 'int' for field 'isCheck' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.isCheckIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'isCheck' does support null values in the existing Realm file. Use corresponding boxed type for field 'isCheck' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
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
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'isUpdate' does support null values in the existing Realm file. Use corresponding boxed type for field 'isUpdate' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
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
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'isApply' does support null values in the existing Realm file. Use corresponding boxed type for field 'isApply' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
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
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'name_en' is required. Either set @Required to field 'name_en' or migrate using io.realm.internal.Table.convertColumnToNullable().");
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
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'name_ar' is required. Either set @Required to field 'name_ar' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("country_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Missing field 'country_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("country_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Invalid type 'int' for field 'country_id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.country_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'country_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'country_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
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
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'isFavorite' does support null values in the existing Realm file. Use corresponding boxed type for field 'isFavorite' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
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
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'isSyncWithApi' does support null values in the existing Realm file. Use corresponding boxed type for field 'isSyncWithApi' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("flyers_count")) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Missing field 'flyers_count' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("flyers_count") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Invalid type 'int' for field 'flyers_count' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.flyers_countIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'flyers_count' does support null values in the existing Realm file. Use corresponding boxed type for field 'flyers_count' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("positionNumber")) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Missing field 'positionNumber' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("positionNumber") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Invalid type 'int' for field 'positionNumber' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.positionNumberIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'positionNumber' does support null values in the existing Realm file. Use corresponding boxed type for field 'positionNumber' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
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
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'isNewItem' does support null values in the existing Realm file. Use corresponding boxed type for field 'isNewItem' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("last_flyer_at")) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Missing field 'last_flyer_at' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("last_flyer_at") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Invalid type 'String' for field 'last_flyer_at' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.last_flyer_atIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'last_flyer_at' is required. Either set @Required to field 'last_flyer_at' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("items_count")) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Missing field 'items_count' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("items_count") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Invalid type 'int' for field 'items_count' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.items_countIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'items_count' does support null values in the existing Realm file. Use corresponding boxed type for field 'items_count' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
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
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'last_item_at' is required. Either set @Required to field 'last_item_at' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("value_for_money")) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Missing field 'value_for_money' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("value_for_money") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Invalid type 'int' for field 'value_for_money' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.value_for_moneyIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'value_for_money' does support null values in the existing Realm file. Use corresponding boxed type for field 'value_for_money' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // Reached only when every check above has passed.
        return columnInfo;
    }

    /**
     * Returns the shared unmodifiable list itself, not a copy.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * With update true and a non-null "id", the row with that primary key is looked up and, if
     * found, bound to a new proxy; otherwise a new object is created. Then each key present in the
     * JSON is written through the setters, and absent keys leave their columns as they were.
     * Example: {"id":5,"name":null} with update true and row 5 existing binds to that row,
     * rewrites id as 5, nulls name and leaves the other 17 columns unchanged.
     */
    @SuppressWarnings("cast")
    public static com.brimenex.savime.database.model.ProductSubCategoriesRealm createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        com.brimenex.savime.database.model.ProductSubCategoriesRealm obj = null;
        if (update) {
            Table table = realm.getTable(com.brimenex.savime.database.model.ProductSubCategoriesRealm.class);
            // The primary-key column position is read from the table, not assumed.
            long pkColumnIndex = table.getPrimaryKey();
            if (!json.isNull("id")) {
                // findFirstLong returns -1 when no row has that key, and that case falls through
                // to creation below.
                long rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
                if (rowIndex != -1L) {
                    // The proxy gets the schema's column info, and then realm and row are set by
                    // hand because the constructor binds neither.
                    obj = new ProductSubCategoriesRealmRealmProxy(realm.schema.getColumnInfo(com.brimenex.savime.database.model.ProductSubCategoriesRealm.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        // obj is still null here when update was false or when the lookup found no row.
        if (obj == null) {
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (com.brimenex.savime.database.model.ProductSubCategoriesRealm) realm.createObject(com.brimenex.savime.database.model.ProductSubCategoriesRealm.class, null);
                } else {
                    // The id is read as an int for createObject, so the new row starts with this
                    // primary key.
                    obj = (com.brimenex.savime.database.model.ProductSubCategoriesRealm) realm.createObject(com.brimenex.savime.database.model.ProductSubCategoriesRealm.class, json.getInt("id"));
                }
            } else {
                obj = realm.createObject(com.brimenex.savime.database.model.ProductSubCategoriesRealm.class);
            }
        }
        // Writing id again on a row found by lookup stores the same value it was found by.
        if (json.has("id")) {
            if (json.isNull("id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
            } else {
                obj.setId(json.getInt("id"));
            }
        }
        // has and isNull are tested separately, so an absent key leaves name alone while an
        // explicit JSON null clears it.
        if (json.has("name")) {
            if (json.isNull("name")) {
                obj.setName(null);
            } else {
                obj.setName(json.getString("name"));
            }
        }
        // Integer fields reject an explicit JSON null with IllegalArgumentException. Fields are
        // handled in this fixed order, so the fields handled before the failing one have already
        // been written to the row when the exception is thrown.
        if (json.has("idMainCategories")) {
            if (json.isNull("idMainCategories")) {
                throw new IllegalArgumentException("Trying to set non-nullable field idMainCategories to null.");
            } else {
                // JSONObject.getInt accepts numbers and numeric strings, and throws JSONException
                // for a value it cannot turn into a number.
                obj.setIdMainCategories(json.getInt("idMainCategories"));
            }
        }
        if (json.has("nameMainCategories")) {
            if (json.isNull("nameMainCategories")) {
                obj.setNameMainCategories(null);
            } else {
                obj.setNameMainCategories(json.getString("nameMainCategories"));
            }
        }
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
        if (json.has("country_id")) {
            if (json.isNull("country_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field country_id to null.");
            } else {
                obj.setCountry_id(json.getInt("country_id"));
            }
        }
        if (json.has("isFavorite")) {
            if (json.isNull("isFavorite")) {
                throw new IllegalArgumentException("Trying to set non-nullable field isFavorite to null.");
            } else {
                obj.setIsFavorite(json.getInt("isFavorite"));
            }
        }
        if (json.has("isSyncWithApi")) {
            if (json.isNull("isSyncWithApi")) {
                throw new IllegalArgumentException("Trying to set non-nullable field isSyncWithApi to null.");
            } else {
                obj.setIsSyncWithApi(json.getInt("isSyncWithApi"));
            }
        }
        if (json.has("flyers_count")) {
            if (json.isNull("flyers_count")) {
                throw new IllegalArgumentException("Trying to set non-nullable field flyers_count to null.");
            } else {
                obj.setFlyers_count(json.getInt("flyers_count"));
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
        if (json.has("items_count")) {
            if (json.isNull("items_count")) {
                throw new IllegalArgumentException("Trying to set non-nullable field items_count to null.");
            } else {
                obj.setItems_count(json.getInt("items_count"));
            }
        }
        if (json.has("last_item_at")) {
            if (json.isNull("last_item_at")) {
                obj.setLast_item_at(null);
            } else {
                obj.setLast_item_at(json.getString("last_item_at"));
            }
        }
        if (json.has("value_for_money")) {
            if (json.isNull("value_for_money")) {
                throw new IllegalArgumentException("Trying to set non-nullable field value_for_money to null.");
            } else {
                obj.setValue_for_money(json.getInt("value_for_money"));
            }
        }
        // obj is non-null here, because a creation branch ran whenever no row was bound.
        return obj;
    }

    /**
     * Unlike the JSONObject variant, this method creates a new object before reading anything and
     * does no primary-key lookup. Keys are applied to that fresh object in the order they appear
     * in the stream. A key that appears twice is applied twice, and the later value is the one
     * kept.
     */
    @SuppressWarnings("cast")
    public static com.brimenex.savime.database.model.ProductSubCategoriesRealm createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        com.brimenex.savime.database.model.ProductSubCategoriesRealm obj = realm.createObject(com.brimenex.savime.database.model.ProductSubCategoriesRealm.class);
        reader.beginObject();
        // Loops over the object's name/value pairs until hasNext reports the closing brace.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    // skipValue consumes the null token before the exception is thrown, leaving
                    // the reader past that value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
                } else {
                    // JsonReader.nextInt throws NumberFormatException when the value cannot be
                    // represented exactly as an int, for example 1.5.
                    obj.setId(reader.nextInt());
                }
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    // For nullable fields the null token must be consumed with skipValue;
                    // otherwise the next nextName call would meet a value instead of a name.
                    reader.skipValue();
                    obj.setName(null);
                } else {
                    obj.setName(reader.nextString());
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
            } else if (name.equals("isCheck")) {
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
            } else if (name.equals("country_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field country_id to null.");
                } else {
                    obj.setCountry_id(reader.nextInt());
                }
            } else if (name.equals("isFavorite")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field isFavorite to null.");
                } else {
                    obj.setIsFavorite(reader.nextInt());
                }
            } else if (name.equals("isSyncWithApi")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field isSyncWithApi to null.");
                } else {
                    obj.setIsSyncWithApi(reader.nextInt());
                }
            } else if (name.equals("flyers_count")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field flyers_count to null.");
                } else {
                    obj.setFlyers_count(reader.nextInt());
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
            } else if (name.equals("items_count")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field items_count to null.");
                } else {
                    obj.setItems_count(reader.nextInt());
                }
            } else if (name.equals("last_item_at")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setLast_item_at(null);
                } else {
                    obj.setLast_item_at(reader.nextString());
                }
            } else if (name.equals("value_for_money")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field value_for_money to null.");
                } else {
                    obj.setValue_for_money(reader.nextInt());
                }
            } else {
                // Unknown keys are skipped together with their whole value, nested objects
                // included, so extra fields in the input are ignored.
                reader.skipValue();
            }
        }
        // endObject consumes the closing brace, leaving the reader positioned after this object.
        reader.endObject();
        return obj;
    }

    /**
     * An object already managed by a Realm with the same file path is returned as is, so no second
     * row is made. Otherwise, with update true, the row with the same id is looked up. If found,
     * it is bound to a proxy, cached and overwritten by update; if not, canUpdate becomes false
     * and copy creates a new row. Example: update true with id 7 absent from the table leads to
     * copy, which creates a row keyed 7.
     */
    public static com.brimenex.savime.database.model.ProductSubCategoriesRealm copyOrUpdate(Realm realm, com.brimenex.savime.database.model.ProductSubCategoriesRealm object, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        // Realms are compared by path string, so an object managed by a Realm on another file is
        // copied, not returned.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        com.brimenex.savime.database.model.ProductSubCategoriesRealm realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.brimenex.savime.database.model.ProductSubCategoriesRealm.class);
            long pkColumnIndex = table.getPrimaryKey();
            // The key comes from getId on the source, which may be a plain model instance.
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getId());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                realmObject = new ProductSubCategoriesRealmRealmProxy(realm.schema.getColumnInfo(com.brimenex.savime.database.model.ProductSubCategoriesRealm.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // The source is mapped to its managed counterpart before update runs, so the
                // caller's cache records the pairing.
                cache.put(object, (RealmObjectProxy) realmObject);
            }
        }
        return canUpdate ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates the row with the source's id as primary key, records the source-to-managed pair in
     * the cache at once, and then copies all 19 fields, id included, from the source to the new
     * row.
     */
    public static com.brimenex.savime.database.model.ProductSubCategoriesRealm copy(Realm realm, com.brimenex.savime.database.model.ProductSubCategoriesRealm newObject, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        ProductSubCategoriesRealm realmObject = realm.createObject(ProductSubCategoriesRealm.class, newObject.getId());
        // Because the pair is cached before the fields are copied, the mapping already exists if
        // one of the setters below throws.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setId(newObject.getId());
        realmObject.setName(newObject.getName());
        realmObject.setIdMainCategories(newObject.getIdMainCategories());
        realmObject.setNameMainCategories(newObject.getNameMainCategories());
        realmObject.setIsCheck(newObject.getIsCheck());
        realmObject.setIsUpdate(newObject.getIsUpdate());
        realmObject.setIsApply(newObject.getIsApply());
        realmObject.setName_en(newObject.getName_en());
        realmObject.setName_ar(newObject.getName_ar());
        realmObject.setCountry_id(newObject.getCountry_id());
        realmObject.setIsFavorite(newObject.getIsFavorite());
        realmObject.setIsSyncWithApi(newObject.getIsSyncWithApi());
        realmObject.setFlyers_count(newObject.getFlyers_count());
        realmObject.setPositionNumber(newObject.getPositionNumber());
        realmObject.setIsNewItem(newObject.getIsNewItem());
        realmObject.setLast_flyer_at(newObject.getLast_flyer_at());
        realmObject.setItems_count(newObject.getItems_count());
        realmObject.setLast_item_at(newObject.getLast_item_at());
        realmObject.setValue_for_money(newObject.getValue_for_money());
        return realmObject;
    }

    /**
     * The depth limit controls how far a detached copy reaches: a null object, or a call with
     * currentDepth above maxDepth, returns null. The cache maps managed objects to the copies
     * already made and to the shallowest depth each was made at. Example: a copy first made at
     * depth 2 is returned as is when met at depth 3; when met at depth 1, the same instance is
     * refilled below and its minDepth drops to 1.
     */
    public static com.brimenex.savime.database.model.ProductSubCategoriesRealm createDetachedCopy(com.brimenex.savime.database.model.ProductSubCategoriesRealm realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmObject> cachedObject = cache.get(realmObject);
        com.brimenex.savime.database.model.ProductSubCategoriesRealm unmanagedObject;
        // A cache hit means this managed object has already been copied in the current detach run.
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.brimenex.savime.database.model.ProductSubCategoriesRealm)cachedObject.object;
            }
            unmanagedObject = (com.brimenex.savime.database.model.ProductSubCategoriesRealm)cachedObject.object;
            // Lowering minDepth records that this copy has now been filled from the shallower
            // depth.
            cachedObject.minDepth = currentDepth;
        } else {
            // The copy is an instance of the model class itself, not a proxy, and has no realm or
            // row assigned.
            unmanagedObject = new com.brimenex.savime.database.model.ProductSubCategoriesRealm();
            // The new copy is cached before its fields are filled.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, unmanagedObject));
        }
        // All 19 values are read from the managed object through its getters and written into the
        // plain instance.
        unmanagedObject.setId(realmObject.getId());
        unmanagedObject.setName(realmObject.getName());
        unmanagedObject.setIdMainCategories(realmObject.getIdMainCategories());
        unmanagedObject.setNameMainCategories(realmObject.getNameMainCategories());
        unmanagedObject.setIsCheck(realmObject.getIsCheck());
        unmanagedObject.setIsUpdate(realmObject.getIsUpdate());
        unmanagedObject.setIsApply(realmObject.getIsApply());
        unmanagedObject.setName_en(realmObject.getName_en());
        unmanagedObject.setName_ar(realmObject.getName_ar());
        unmanagedObject.setCountry_id(realmObject.getCountry_id());
        unmanagedObject.setIsFavorite(realmObject.getIsFavorite());
        unmanagedObject.setIsSyncWithApi(realmObject.getIsSyncWithApi());
        unmanagedObject.setFlyers_count(realmObject.getFlyers_count());
        unmanagedObject.setPositionNumber(realmObject.getPositionNumber());
        unmanagedObject.setIsNewItem(realmObject.getIsNewItem());
        unmanagedObject.setLast_flyer_at(realmObject.getLast_flyer_at());
        unmanagedObject.setItems_count(realmObject.getItems_count());
        unmanagedObject.setLast_item_at(realmObject.getLast_item_at());
        unmanagedObject.setValue_for_money(realmObject.getValue_for_money());
        return unmanagedObject;
    }

    /**
     * Overwrites every column except id, because copyOrUpdate located the target row by that same
     * id.
     */
    static com.brimenex.savime.database.model.ProductSubCategoriesRealm update(Realm realm, com.brimenex.savime.database.model.ProductSubCategoriesRealm realmObject, com.brimenex.savime.database.model.ProductSubCategoriesRealm newObject, Map<RealmObject, RealmObjectProxy> cache) {
        // Values from newObject replace the row's values, nulls in the string fields included.
        realmObject.setName(newObject.getName());
        realmObject.setIdMainCategories(newObject.getIdMainCategories());
        realmObject.setNameMainCategories(newObject.getNameMainCategories());
        realmObject.setIsCheck(newObject.getIsCheck());
        realmObject.setIsUpdate(newObject.getIsUpdate());
        realmObject.setIsApply(newObject.getIsApply());
        realmObject.setName_en(newObject.getName_en());
        realmObject.setName_ar(newObject.getName_ar());
        realmObject.setCountry_id(newObject.getCountry_id());
        realmObject.setIsFavorite(newObject.getIsFavorite());
        realmObject.setIsSyncWithApi(newObject.getIsSyncWithApi());
        realmObject.setFlyers_count(newObject.getFlyers_count());
        realmObject.setPositionNumber(newObject.getPositionNumber());
        realmObject.setIsNewItem(newObject.getIsNewItem());
        realmObject.setLast_flyer_at(newObject.getLast_flyer_at());
        realmObject.setItems_count(newObject.getItems_count());
        realmObject.setLast_item_at(newObject.getLast_item_at());
        realmObject.setValue_for_money(newObject.getValue_for_money());
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An object whose row is no longer valid prints "Invalid object" instead of calling
        // getters that would reach the row.
        if (!isValid()) {
            return "Invalid object";
        }
        // Produces one {name:value} pair per field, separated by commas and in declaration order,
        // for example ProductSubCategoriesRealm = [{id:3},{name:null},{idMainCategories:1},...].
        // Null strings print as the word null.
        StringBuilder stringBuilder = new StringBuilder("ProductSubCategoriesRealm = [");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        // The explicit null check gives the same text that StringBuilder.append would produce for
        // a null String.
        stringBuilder.append(getName() != null ? getName() : "null");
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
        stringBuilder.append("{isFavorite:");
        stringBuilder.append(getIsFavorite());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isSyncWithApi:");
        stringBuilder.append(getIsSyncWithApi());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{flyers_count:");
        stringBuilder.append(getFlyers_count());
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
        stringBuilder.append("{items_count:");
        stringBuilder.append(getItems_count());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{last_item_at:");
        stringBuilder.append(getLast_item_at() != null ? getLast_item_at() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{value_for_money:");
        stringBuilder.append(getValue_for_money());
        stringBuilder.append("}");
        // No comma precedes the closing bracket, since it follows the last field.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Built from the same three values that equals compares, so two proxies on the same row of
        // the same file get the same hash.
        String realmName = realm.getPath();
        // The name of the row's table, together with the path, separates rows that share an index
        // but sit in different tables or files.
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        // Uses the common 17/31 combination; a null path or table name contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by xoring its two halves. Index 5 gives 5, while
        // index 4294967297 (2^32 + 1) gives 0, because its high and low halves are both 1 and the
        // cast drops the remaining bit.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means a plain model instance never equals a proxy, even with
        // identical field values.
        if (o == null || getClass() != o.getClass()) return false;

        ProductSubCategoriesRealmRealmProxy aProductSubCategoriesRealm = (ProductSubCategoriesRealmRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aProductSubCategoriesRealm.realm.getPath();
        // Paths are compared null-safely: they match only if both are null or both are equal
        // strings.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aProductSubCategoriesRealm.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row indices must match as well. Field values are not compared at all, so two proxy
        // instances on one row are equal whatever they hold.
        if (row.getIndex() != aProductSubCategoriesRealm.row.getIndex()) return false;

        return true;
    }

    /**
     * The "class_" prefix matches the name used in initTable and validateTable; all three have to
     * agree.
     */
    public static String getTableName() {
        return "class_ProductSubCategoriesRealm";
    }

}
