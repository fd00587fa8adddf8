// Stand-in for Realm's io.realm.internal.TableOrView (old 0.87 API), written for this project's callers.
package io.realm.internal;

/**
 * Only the "not found" marker that the generated proxies compare lookup results with.
 */
public interface TableOrView {

    /**
     * Returned by Table.findFirstLong (and Table.getColumnIndex) when nothing matches.
     */
    long NO_MATCH = -1;
}
