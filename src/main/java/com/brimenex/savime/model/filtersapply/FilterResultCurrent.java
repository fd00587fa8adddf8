/*
 * Groups the current filter state read from JSON: four StoresProductsBrandsModels sections, sizes,
 * prices, three selection flags and the sources type. Each getter returns a freshly built empty
 * object when its section is absent, so callers can chain calls such as getPrices().getPriceFrom()
 * without null checks.
 */
package com.brimenex.savime.model.filtersapply;

import com.google.gson.annotations.Expose;

public class FilterResultCurrent {
    @Expose
    private StoresProductsBrandsModels stores;

    public StoresProductsBrandsModels getStores() {
        // A missing section gives a new default instance on every call that is never stored back.
        // Changes made to that returned object are therefore lost while the field stays null.
        if (stores == null) return new StoresProductsBrandsModels();
        return stores;
    }

    @Expose
    private StoresProductsBrandsModels products;

    public StoresProductsBrandsModels getProducts() {
        if (products == null) return new StoresProductsBrandsModels();
        return products;
    }

    @Expose
    private StoresProductsBrandsModels brands;

    public StoresProductsBrandsModels getBrands() {
        if (brands == null) return new StoresProductsBrandsModels();
        return brands;
    }

    @Expose
    private StoresProductsBrandsModels models;

    public StoresProductsBrandsModels getModels() {
        if (models == null) return new StoresProductsBrandsModels();
        return models;
    }

    @Expose
    private FilterResultSizeModel sizes;

    public FilterResultSizeModel getSizes() {
        if (sizes == null) return new FilterResultSizeModel();
        return sizes;
    }

    @Expose
    private FilterResultPrices prices;

    public FilterResultPrices getPrices() {
        if (prices == null) return new FilterResultPrices();
        return prices;
    }

    @Expose
    private FilterResultBestPrice bestprice;

    public FilterResultBestPrice getBestprice() {
        // The default FilterResultBestPrice reports bestprice_is_selected as 0.
        if (bestprice == null) return new FilterResultBestPrice();
        return bestprice;
    }


    @Expose
    private FilterResultFollowed followed;

    public FilterResultFollowed getFollowed() {
        if (followed == null) return new FilterResultFollowed();
        return followed;
    }

    @Expose
    private FilterResultNewOffers new_offers;

    public FilterResultNewOffers getNew_offers() {
        if (new_offers == null) return new FilterResultNewOffers();
        return new_offers;
    }

    @Expose
    private FilterResultSources sources;

    public FilterResultSources getSources() {
        // A default FilterResultSources reports its type as "both".
        if (sources == null) return new FilterResultSources();
        return sources;
    }

}
