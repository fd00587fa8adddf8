/*
 * Callbacks the search base uses to clear shown results and load results for a query.
 */
package com.brimenex.savime.ui.filters.base;

public interface FilterSearchInterface {
    void loadPage(String searchText);
    void cleanDataInAdapter();
}
