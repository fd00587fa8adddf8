/*
 * Plain JUnit tests that parse filter-state JSON with Gson into ApplyFilters and check the counts
 * FiltersHelper gives. A filter counts when its current block holds data or a selection; neutral
 * values, missing blocks and similar do not.
 */
package com.brimenex.savime.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brimenex.savime.model.filters.ApplyFilters;
import com.google.gson.Gson;

import org.junit.Test;

/**
 * The count of active filters, as the server's filter state reports them.
 */
public class FiltersHelperTest {

    /**
     * Uses default Gson mapping, so the JSON keys must match the serialized names of ApplyFilters.
     */
    private static ApplyFilters parse(String json) {
        return new Gson().fromJson(json, ApplyFilters.class);
    }

    @Test
    public void neutralFiltersAndSimilarDoNotCount() {
        ApplyFilters filters = parse("{\"active_filters\":[\"stores\",\"products\",\"brands\",\"sizes\","
                + "\"sources\",\"bestprice\",\"followed\",\"new_offers\",\"similar\"],"
                + "\"current\":{\"stores\":{\"data\":[{\"id\":5,\"name_en\":\"Mart\",\"name_ar\":\"مارت\"}]},"
                + "\"products\":{\"data\":[]},"
                + "\"sizes\":{\"data\":[{\"size\":\"1\",\"size_metric_en\":\"kg\",\"size_metric_ar\":\"كغ\"}]},"
                + "\"sources\":{\"type\":\"both\"},"
                + "\"bestprice\":{\"bestprice_is_selected\":1},"
                + "\"followed\":{\"followed_is_selected\":0},"
                + "\"new_offers\":{\"new_offers_is_selected\":0}}}");

        // stores and sizes hold data, best price is on; the rest are neutral or "similar"
        assertEquals(3, FiltersHelper.getFiltersCont(filters));
        // Any counted filter makes the filters count as used.
        assertTrue(FiltersHelper.isFilterUsed(filters));
    }

    @Test
    public void aStoreOrProductListLeavesItsOwnFilterOutOfItsCount() {
        String json = "{\"active_filters\":[\"stores\",\"products\"],"
                + "\"current\":{\"stores\":{\"data\":[{\"id\":5}]},\"products\":{\"data\":[{\"id\":9}]}}}";

        // One store and one product are chosen: each list leaves out its own filter and counts 1,
        // while the general count is 2.
        assertEquals(1, FiltersHelper.getFiltersContForStores(parse(json)));
        assertEquals(1, FiltersHelper.getFiltersContForProducts(parse(json)));
        assertEquals(2, FiltersHelper.getFiltersCont(parse(json)));
    }

    @Test
    public void activeNamesWithoutTheirCurrentBlockAreNeutral() {
        // With no current block at all, names alone do not make a filter used, and parsing still
        // succeeds.
        ApplyFilters filters = parse("{\"active_filters\":[\"brands\",\"models\",\"sources\"]}");

        assertFalse(FiltersHelper.isFilterUsed(filters));
    }
}
