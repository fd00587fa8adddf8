// Stand-in for Realm's io.realm.internal.Table (old 0.87 API), written for this project's callers.
package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * An in-memory table: a list of typed columns and a list of rows holding one cell per column.
 * This is the storage the generated proxies read and write through their row. Rows keep their
 * order; removing one moves the later rows up by one.
 */
public class Table {

    /**
     * Values for the nullable argument of addColumn.
     */
    public static final boolean NULLABLE = true;
    public static final boolean NOT_NULLABLE = false;

    /**
     * What getPrimaryKey returns for a table without a primary key. It differs from
     * TableOrView.NO_MATCH, so it never equals the getColumnIndex result of a missing column.
     */
    private static final long NO_PRIMARY_KEY = -2;

    /**
     * One column: its name, type, whether it takes null, whether it has a search index and, for
     * a link column, the table it points into.
     */
    private static final class Column {
        final String name;
        final RealmFieldType type;
        final boolean nullable;
        final Table linkTarget;
        boolean indexed;

        Column(String name, RealmFieldType type, boolean nullable, Table linkTarget) {
            this.name = name;
            this.type = type;
            this.nullable = nullable;
            this.linkTarget = linkTarget;
        }
    }

    /**
     * One row. The cells list has one entry per column; a link cell holds the target Record, so
     * a link survives row moves in the target table. index is kept equal to the row's position.
     */
    static final class Record {
        final List<Object> cells = new ArrayList<Object>();
        int index;
        boolean attached = true;
    }

    private final ImplicitTransaction group;
    private final String name;
    private final List<Column> columns = new ArrayList<Column>();
    private final List<Record> rows = new ArrayList<Record>();
    private long primaryKey = NO_PRIMARY_KEY;

    Table(ImplicitTransaction group, String name) {
        this.group = group;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    // ---------------------------------------------------------------- columns

    /**
     * Adds a value column at the end and fills it with the default value in every existing row.
     *
     * @return the new column's index
     */
    public long addColumn(RealmFieldType type, String name, boolean nullable) {
        if (type == null) {
            throw new IllegalArgumentException("A column needs a type.");
        }
        if (type == RealmFieldType.OBJECT) {
            throw new IllegalArgumentException("Use addColumnLink() to add a link column.");
        }
        return addColumn(new Column(checkNewColumnName(name), type, nullable, null));
    }

    /**
     * Adds a link column pointing into target. Links always take null, and every existing row
     * starts with a null link.
     *
     * @return the new column's index
     */
    public long addColumnLink(RealmFieldType type, String name, Table target) {
        if (type != RealmFieldType.OBJECT) {
            throw new IllegalArgumentException("Only OBJECT link columns are supported, not " + type);
        }
        if (target == null) {
            throw new IllegalArgumentException("A link column needs a target table.");
        }
        return addColumn(new Column(checkNewColumnName(name), type, true, target));
    }

    private String checkNewColumnName(String name) {
        if (name == null || name.length() == 0) {
            throw new IllegalArgumentException("A column needs a non-empty name.");
        }
        if (getColumnIndex(name) != TableOrView.NO_MATCH) {
            throw new IllegalArgumentException("Column '" + name + "' already exists in " + this.name);
        }
        return name;
    }

    private long addColumn(Column column) {
        columns.add(column);
        Object defaultValue = defaultValue(column);
        for (Record record : rows) {
            record.cells.add(copyIn(defaultValue));
        }
        return columns.size() - 1;
    }

    public long getColumnCount() {
        return columns.size();
    }

    public String getColumnName(long columnIndex) {
        return column(columnIndex).name;
    }

    public RealmFieldType getColumnType(long columnIndex) {
        return column(columnIndex).type;
    }

    /**
     * @return the index of the column with this name, or TableOrView.NO_MATCH
     */
    public long getColumnIndex(String columnName) {
        if (columnName == null) {
            throw new IllegalArgumentException("Column name can not be null.");
        }
        for (int i = 0; i < columns.size(); i++) {
            if (columns.get(i).name.equals(columnName)) {
                return i;
            }
        }
        return TableOrView.NO_MATCH;
    }

    public boolean isColumnNullable(long columnIndex) {
        return column(columnIndex).nullable;
    }

    public Table getLinkTarget(long columnIndex) {
        Column column = column(columnIndex);
        if (column.linkTarget == null) {
            throw new IllegalArgumentException("Column '" + column.name + "' is not a link column.");
        }
        return column.linkTarget;
    }

    /**
     * Only INTEGER, STRING and BOOLEAN columns can carry a search index.
     */
    public void addSearchIndex(long columnIndex) {
        Column column = column(columnIndex);
        if (column.type != RealmFieldType.INTEGER && column.type != RealmFieldType.STRING
                && column.type != RealmFieldType.BOOLEAN) {
            throw new IllegalArgumentException("A search index is not supported on " + column.type
                    + " column '" + column.name + "'.");
        }
        column.indexed = true;
    }

    public boolean hasSearchIndex(long columnIndex) {
        return column(columnIndex).indexed;
    }

    /**
     * Makes the named INTEGER or STRING column the primary key; null removes the primary key.
     *
     * @throws IllegalArgumentException if the column is missing, has another type, or already
     *                                  holds the same value in two rows
     */
    public void setPrimaryKey(String columnName) {
        if (columnName == null) {
            primaryKey = NO_PRIMARY_KEY;
            return;
        }
        long index = getColumnIndex(columnName);
        if (index == TableOrView.NO_MATCH) {
            throw new IllegalArgumentException("Column '" + columnName + "' does not exist in " + name);
        }
        Column column = column(index);
        if (column.type != RealmFieldType.INTEGER && column.type != RealmFieldType.STRING) {
            throw new IllegalArgumentException("A primary key must be an INTEGER or STRING column, '"
                    + columnName + "' is " + column.type);
        }
        for (int i = 0; i < rows.size(); i++) {
            Object value = rows.get(i).cells.get((int) index);
            if (findFirst((int) index, value, i + 1) != TableOrView.NO_MATCH) {
                throw new IllegalArgumentException("Column '" + columnName
                        + "' holds duplicate values and cannot be a primary key: " + value);
            }
        }
        primaryKey = index;
    }

    /**
     * @return the primary key column's index, or a negative value other than NO_MATCH when the
     * table has none
     */
    public long getPrimaryKey() {
        return primaryKey;
    }

    /**
     * Same names, types, nullability and link target names, in the same order.
     */
    public boolean hasSameSchema(Table other) {
        if (other == null || other.columns.size() != columns.size()) {
            return false;
        }
        for (int i = 0; i < columns.size(); i++) {
            Column a = columns.get(i);
            Column b = other.columns.get(i);
            if (!a.name.equals(b.name) || a.type != b.type || a.nullable != b.nullable) {
                return false;
            }
            if ((a.linkTarget == null) != (b.linkTarget == null)) {
                return false;
            }
            if (a.linkTarget != null && !a.linkTarget.name.equals(b.linkTarget.name)) {
                return false;
            }
        }
        return true;
    }

    // ---------------------------------------------------------------- rows

    /**
     * Number of rows.
     */
    public long size() {
        return rows.size();
    }

    /**
     * Appends a row with every cell at its default: null in nullable columns, otherwise 0,
     * false, "" or an empty byte array.
     *
     * @return the new row's index
     * @throws IllegalArgumentException if the table has a primary key and another row already
     *                                  holds the default key value
     */
    public long addEmptyRow() {
        if (primaryKey >= 0) {
            Object key = defaultValue(column(primaryKey));
            if (findFirst((int) primaryKey, key, 0) != TableOrView.NO_MATCH) {
                throw new IllegalArgumentException("Primary key value already exists: " + key);
            }
        }
        Record record = new Record();
        for (Column column : columns) {
            record.cells.add(copyIn(defaultValue(column)));
        }
        record.index = rows.size();
        rows.add(record);
        return record.index;
    }

    /**
     * Appends a row with default cells and the primary key cell set to primaryKeyValue (a
     * number or numeric text for an INTEGER key, any value's text for a STRING key).
     *
     * @return the new row's index
     * @throws IllegalArgumentException if the table has no primary key, the value does not fit
     *                                  it, or another row holds it already
     */
    public long addEmptyRowWithPrimaryKey(Object primaryKeyValue) {
        if (primaryKey < 0) {
            throw new IllegalArgumentException(name + " has no primary key.");
        }
        Column keyColumn = column(primaryKey);
        Object key = primaryKeyValue;
        if (key != null && keyColumn.type == RealmFieldType.INTEGER) {
            if (key instanceof Long || key instanceof Integer || key instanceof Short || key instanceof Byte) {
                key = ((Number) key).longValue();
            } else {
                try {
                    key = Long.parseLong(key.toString());
                } catch (NumberFormatException e) {
                    throw new IllegalArgumentException("'" + primaryKeyValue + "' is not a valid integer primary key.");
                }
            }
        } else if (key != null) {
            key = key.toString();
        }
        if (key == null && !keyColumn.nullable) {
            throw new IllegalArgumentException("The primary key of " + name + " cannot be null.");
        }
        if (findFirst((int) primaryKey, key, 0) != TableOrView.NO_MATCH) {
            throw new IllegalArgumentException("Primary key value already exists: " + key);
        }
        Record record = new Record();
        for (Column column : columns) {
            record.cells.add(copyIn(defaultValue(column)));
        }
        record.cells.set((int) primaryKey, key);
        record.index = rows.size();
        rows.add(record);
        return record.index;
    }

    /**
     * Removes a row. The rows after it move up by one, and links in any table of the group that
     * pointed at the removed row become null.
     */
    public void remove(long rowIndex) {
        Record removed = record(rowIndex);
        rows.remove((int) rowIndex);
        for (int i = (int) rowIndex; i < rows.size(); i++) {
            rows.get(i).index = i;
        }
        removed.attached = false;
        for (Table table : group.tables()) {
            table.nullifyLinksTo(removed);
        }
    }

    private void nullifyLinksTo(Record target) {
        for (int c = 0; c < columns.size(); c++) {
            if (columns.get(c).linkTarget == null) {
                continue;
            }
            for (Record record : rows) {
                if (record.cells.get(c) == target) {
                    record.cells.set(c, null);
                }
            }
        }
    }

    /**
     * The row at rowIndex. The row object follows its row if earlier rows are removed.
     */
    public UncheckedRow getUncheckedRow(long rowIndex) {
        return new UncheckedRow(this, record(rowIndex));
    }

    /**
     * @return the index of the first row whose INTEGER cell in columnIndex equals value, or
     * TableOrView.NO_MATCH
     */
    public long findFirstLong(long columnIndex, long value) {
        Column column = column(columnIndex);
        if (column.type != RealmFieldType.INTEGER) {
            throw new IllegalArgumentException("Column '" + column.name + "' is not an INTEGER column.");
        }
        return findFirst((int) columnIndex, value, 0);
    }

    private long findFirst(int columnIndex, Object value, int fromRow) {
        for (int i = fromRow; i < rows.size(); i++) {
            Object cell = rows.get(i).cells.get(columnIndex);
            if (value == null ? cell == null : value.equals(cell)) {
                return i;
            }
        }
        return TableOrView.NO_MATCH;
    }

    // ---------------------------------------------------------------- cell access for UncheckedRow

    Object get(Record record, long columnIndex, RealmFieldType expected) {
        checkAttached(record);
        checkType(columnIndex, expected);
        return record.cells.get((int) columnIndex);
    }

    void set(Record record, long columnIndex, RealmFieldType expected, Object value) {
        checkAttached(record);
        Column column = checkType(columnIndex, expected);
        if (value == null && !column.nullable) {
            throw new IllegalArgumentException("Column '" + column.name + "' does not take null.");
        }
        if (columnIndex == primaryKey) {
            long other = findFirst((int) columnIndex, value, 0);
            if (other != TableOrView.NO_MATCH && rows.get((int) other) != record) {
                throw new IllegalArgumentException("Primary key value already exists: " + value);
            }
        }
        record.cells.set((int) columnIndex, value);
    }

    /**
     * Resolves a link cell to the target record, or null.
     */
    Record getLinkRecord(Record record, long columnIndex) {
        return (Record) get(record, columnIndex, RealmFieldType.OBJECT);
    }

    /**
     * Points a link cell at the row targetRowIndex of the column's target table.
     */
    void setLink(Record record, long columnIndex, long targetRowIndex) {
        Table target = getLinkTarget(columnIndex);
        set(record, columnIndex, RealmFieldType.OBJECT, target.record(targetRowIndex));
    }

    private Column checkType(long columnIndex, RealmFieldType expected) {
        Column column = column(columnIndex);
        if (column.type != expected) {
            throw new IllegalArgumentException("Column '" + column.name + "' is " + column.type
                    + ", not " + expected + ".");
        }
        return column;
    }

    private void checkAttached(Record record) {
        if (!record.attached) {
            throw new IllegalStateException("The row has been removed from " + name + ".");
        }
    }

    private Column column(long columnIndex) {
        if (columnIndex < 0 || columnIndex >= columns.size()) {
            throw new ArrayIndexOutOfBoundsException("Column index " + columnIndex + " is out of range 0.."
                    + (columns.size() - 1) + " in " + name);
        }
        return columns.get((int) columnIndex);
    }

    private Record record(long rowIndex) {
        if (rowIndex < 0 || rowIndex >= rows.size()) {
            throw new ArrayIndexOutOfBoundsException("Row index " + rowIndex + " is out of range 0.."
                    + (rows.size() - 1) + " in " + name);
        }
        return rows.get((int) rowIndex);
    }

    private static Object defaultValue(Column column) {
        if (column.nullable) {
            return null;
        }
        switch (column.type) {
            case INTEGER:
                return 0L;
            case FLOAT:
                return 0f;
            case BOOLEAN:
                return Boolean.FALSE;
            case STRING:
                return "";
            case BINARY:
                return new byte[0];
            default:
                return null;
        }
    }

    /**
     * Byte arrays are copied on the way in and out, so a caller cannot change a cell behind the
     * table's back.
     */
    static Object copyIn(Object value) {
        if (value instanceof byte[]) {
            return Arrays.copyOf((byte[]) value, ((byte[]) value).length);
        }
        return value;
    }
}
