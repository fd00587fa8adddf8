/*
 * Counts the filters actually in effect in an ApplyFilters object. cleanFiltersList drops each
 * active key whose current selection is empty or at its default, and always drops "similar". The
 * product and store variants also drop their own key. For example, active [new_offers, stores,
 * similar] with no new-offers selection and two stores counts 1, or 0 for stores. The two static
 * fields hold filter state shared with other screens.
 */
package com.brimenex.savime.utils;

import com.brimenex.savime.model.filters.ApplyFilters;
import com.brimenex.savime.model.filtersapply.FilterResultCurrent;

import java.util.List;

public class FiltersHelper {

    public static ApplyFilters applyFilters = new ApplyFilters();
    public static ApplyFilters startApplyFilters = new ApplyFilters();

    public static boolean isFilterUsed(ApplyFilters applyFilters) {
        List<String> list = cleanFiltersList(applyFilters);
        return list.size() != 0;
    }

    public static int getFiltersCont(ApplyFilters applyFilters) {
        List<String> list = cleanFiltersList(applyFilters);
        return list.size();
    }

    public static int getFiltersContForProducts(ApplyFilters applyFilters) {
        List<String> list = cleanFiltersList(applyFilters);
        list.remove("products");
        return list.size();
    }

    public static int getFiltersContForStores(ApplyFilters applyFilters) {
        List<String> list = cleanFiltersList(applyFilters);
        list.remove("stores");
        return list.size();
    }

    /**
     * Works on the list that getActive_filters returns and removes entries from it in place.
     */
    private static List<String> cleanFiltersList(ApplyFilters applyFilters) {
        List<String> list = applyFilters.getActive_filters();
        FilterResultCurrent current = applyFilters.getCurrent();
        if (list.contains("new_offers"))
            if (current.getNew_offers().getNew_offers_is_selected() == 0) {
                list.remove("new_offers");
            }

        if (list.contains("sources"))
            if (current.getSources().getType().equalsIgnoreCase("both")) {
                list.remove("sources");
            }

        if (list.contains("bestprice"))
            if (current.getBestprice().getBestprice_is_selected() == 0) {
                list.remove("bestprice");
            }

        if (list.contains("followed"))
            if (current.getFollowed().getFollowed_is_selected() == 0) {
                list.remove("followed");
            }

        if (list.contains("products"))
            if (current.getProducts().getData().size() == 0) {
                list.remove("products");
            }


        if (list.contains("stores"))
            if (current.getStores().getData().size() == 0) {
                list.remove("stores");
            }

        if (list.contains("brands"))
            if (current.getBrands().getData().size() == 0) {
                list.remove("brands");
            }

        if (list.contains("models"))
            if (current.getModels().getData().size() == 0) {
                list.remove("models");
            }

        if (list.contains("sizes"))
            if (current.getSizes().getData().size() == 0) {
                list.remove("sizes");
            }

        // "similar" is never counted, whether or not it was active.
        list.remove("similar");

        return list;
    }
}
