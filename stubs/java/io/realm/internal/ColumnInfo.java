// Stand-in for Realm's io.realm.internal.ColumnInfo (old 0.87 API), written for this project's callers.
package io.realm.internal;

import io.realm.exceptions.RealmMigrationNeededException;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Base of the proxies' XColumnInfo classes, which resolve each field's column index once.
 */
public class ColumnInfo {

    private Map<String, Long> indicesMap = Collections.emptyMap();

    /**
     * Returns the index of the column named columnName in table.
     *
     * @throws RealmMigrationNeededException if the table has no such column
     */
    protected final long getValidColumnIndex(String realmPath, Table table, String className, String columnName) {
        long index = table.getColumnIndex(columnName);
        if (index == TableOrView.NO_MATCH) {
            throw new RealmMigrationNeededException(realmPath,
                    "Field '" + columnName + "' not found for type " + className);
        }
        return index;
    }

    /**
     * Records the field name to column index map; a copy is kept, so later changes to the
     * caller's map do not leak in.
     */
    protected final void setIndicesMap(Map<String, Long> indicesMap) {
        this.indicesMap = Collections.unmodifiableMap(new HashMap<String, Long>(indicesMap));
    }
}
