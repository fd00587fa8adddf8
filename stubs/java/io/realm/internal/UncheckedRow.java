// Stand-in for Realm's io.realm.internal.UncheckedRow (old 0.87 API), written for this project's callers.
package io.realm.internal;

import io.realm.RealmFieldType;

/**
 * One row of a Table, as held in RealmObject.row by a generated proxy. Every getter and setter
 * checks the column's type; a removed row throws IllegalStateException on any cell access.
 */
public class UncheckedRow {

    private final Table table;
    private final Table.Record record;

    UncheckedRow(Table table, Table.Record record) {
        this.table = table;
        this.record = record;
    }

    public Table getTable() {
        return table;
    }

    /**
     * The row's current position in its table.
     */
    public long getIndex() {
        return record.index;
    }

    /**
     * False once the row has been removed from its table.
     */
    public boolean isAttached() {
        return record.attached;
    }

    /**
     * A null cell of a nullable INTEGER column reads as 0.
     */
    public long getLong(long columnIndex) {
        Object value = table.get(record, columnIndex, RealmFieldType.INTEGER);
        return value == null ? 0L : (Long) value;
    }

    public void setLong(long columnIndex, long value) {
        table.set(record, columnIndex, RealmFieldType.INTEGER, value);
    }

    public String getString(long columnIndex) {
        return (String) table.get(record, columnIndex, RealmFieldType.STRING);
    }

    /**
     * @throws IllegalArgumentException for null in a column that does not take null
     */
    public void setString(long columnIndex, String value) {
        table.set(record, columnIndex, RealmFieldType.STRING, value);
    }

    public boolean getBoolean(long columnIndex) {
        Object value = table.get(record, columnIndex, RealmFieldType.BOOLEAN);
        return value != null && (Boolean) value;
    }

    public void setBoolean(long columnIndex, boolean value) {
        table.set(record, columnIndex, RealmFieldType.BOOLEAN, value);
    }

    public float getFloat(long columnIndex) {
        Object value = table.get(record, columnIndex, RealmFieldType.FLOAT);
        return value == null ? 0f : (Float) value;
    }

    public void setFloat(long columnIndex, float value) {
        table.set(record, columnIndex, RealmFieldType.FLOAT, value);
    }

    /**
     * @return a copy of the stored bytes, or null
     */
    public byte[] getBinaryByteArray(long columnIndex) {
        return (byte[]) Table.copyIn(table.get(record, columnIndex, RealmFieldType.BINARY));
    }

    /**
     * Stores a copy of value; null only in a column that takes null.
     */
    public void setBinaryByteArray(long columnIndex, byte[] value) {
        table.set(record, columnIndex, RealmFieldType.BINARY, Table.copyIn(value));
    }

    /**
     * Sets a cell of any nullable column to null.
     *
     * @throws IllegalArgumentException if the column does not take null
     */
    public void setNull(long columnIndex) {
        table.set(record, columnIndex, table.getColumnType(columnIndex), null);
    }

    public boolean isNullLink(long columnIndex) {
        return table.getLinkRecord(record, columnIndex) == null;
    }

    /**
     * @return the linked row's index in the link's target table, or TableOrView.NO_MATCH for a
     * null link
     */
    public long getLink(long columnIndex) {
        Table.Record target = table.getLinkRecord(record, columnIndex);
        return target == null ? TableOrView.NO_MATCH : target.index;
    }

    /**
     * Links this row to row targetRowIndex of the column's target table.
     */
    public void setLink(long columnIndex, long targetRowIndex) {
        table.setLink(record, columnIndex, targetRowIndex);
    }

    public void nullifyLink(long columnIndex) {
        table.set(record, columnIndex, RealmFieldType.OBJECT, null);
    }
}
