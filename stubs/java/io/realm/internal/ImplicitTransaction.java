// Stand-in for Realm's io.realm.internal.ImplicitTransaction (old 0.87 API), written for this project's callers.
package io.realm.internal;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The group of in-memory tables that the generated proxies work on (their initTable and
 * validateTable receive it). Tables are kept by name for the lifetime of the group; they are not
 * written to disk.
 */
public class ImplicitTransaction {

    private final String path;
    private final Map<String, Table> tables = new LinkedHashMap<String, Table>();

    /**
     * @param path the path reported by getPath, i.e. the path of the Realm this group belongs to
     */
    public ImplicitTransaction(String path) {
        this.path = path;
    }

    public boolean hasTable(String name) {
        return tables.containsKey(name);
    }

    /**
     * Returns the table with this name, creating an empty one (no columns, no rows) the first
     * time a name is asked for, as a write transaction does.
     */
    public Table getTable(String name) {
        if (name == null || name.length() == 0) {
            throw new IllegalArgumentException("A table needs a non-empty name.");
        }
        Table table = tables.get(name);
        if (table == null) {
            table = new Table(this, name);
            tables.put(name, table);
        }
        return table;
    }

    public String getPath() {
        return path;
    }

    /**
     * All tables of the group, for the link clean-up when a row is removed.
     */
    Iterable<Table> tables() {
        return tables.values();
    }
}
