/*
 * Screen that summarises the current filter selections and lets the user toggle three on/off
 * filters (best price, followed items, new offers) or open a sub-screen for each other filter. On
 * creation it picks, from the intent extras, which initial request to send. Each response replaces
 * the shared FiltersHelper.applyFilters, and initial loads also replace
 * FiltersHelper.startApplyFilters, which acts as the baseline for the reset/apply bar. updateItems
 * redraws every summary line and toggle from applyFilters.getCurrent(); it runs on resume and
 * after every response, success or failure. Reset sends a reset request and closes the screen;
 * apply only closes it.
 */
package com.brimenex.savime.ui.filters;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brimenex.savime.R;
import com.brimenex.savime.firebase.analytics.Analytics;
import com.brimenex.savime.helpers.LogHelper;
import com.brimenex.savime.model.filters.ApplyFilters;
import com.brimenex.savime.model.filtersapply.FilterResultCurrent;
import com.brimenex.savime.model.filtersapply.FilterResultSizeItem;
import com.brimenex.savime.model.filtersapply.StoresProductsBrandsModelsItem;
import com.brimenex.savime.ui.LoginActivity;
import com.brimenex.savime.ui.VerifyEmailActivity;
import com.brimenex.savime.ui.filters.base.FilterInterface;
import com.brimenex.savime.ui.filters.base.FiltersBaseActivity;
import com.brimenex.savime.ui.filters.brand.BrandFilterActivity;
import com.brimenex.savime.ui.filters.model.ModelFilterActivity;
import com.brimenex.savime.ui.filters.products.ProductsFilterActivity;
import com.brimenex.savime.ui.filters.size.SizeFilterActivity;
import com.brimenex.savime.ui.filters.stores.StoresFilterActivity;
import com.brimenex.savime.ui.prompts.premium.PremiumPrompt;
import com.brimenex.savime.ui.subscription.PaymentStatusResult;
import com.brimenex.savime.utils.AppConstants;
import com.brimenex.savime.utils.AppSettings;
import com.brimenex.savime.utils.FiltersHelper;
import com.brimenex.savime.utils.RequestHelper;
import com.brimenex.savime.utils.SpHelper;
import com.brimenex.savime.utils.Utilits;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit.Callback;
import retrofit.Response;

/**
 * Registers itself through setFilterInterface, so onClickApplyBtn below is the FilterInterface
 * callback for the apply button. service and filtersType come from FiltersBaseActivity.
 */
public class FiltersActivity extends FiltersBaseActivity implements FilterInterface {
    private static final String TAG = FiltersActivity.class.getCanonicalName();

    private static final int CONTENT_VIEW = R.layout.filters_activity;

    /**
     * Caps the summary text, but the two users count differently: the size line stops at 15
     * distinct entries, while getTextForLineTwo breaks only once the index exceeds 15, so it shows
     * up to 16 names.
     */
    private static int MAX_TEXT_ITEM = 15;

    @BindView(R.id.filterBestPriceSelected)
    AppCompatImageView filterBestPriceSelected;

    @BindView(R.id.filterFollowedItemsSelected)
    AppCompatImageView filterFollowedItemsSelected;
    /**
     * Looked up by hand in onCreate rather than bound by ButterKnife, so it is set before any
     * request can toggle its visibility.
     */
    private NestedScrollView filters_ScrollView;

    @BindView(R.id.filters_progress_bar)
    ProgressBar filters_progress_bar;

    @BindView(R.id.filterNewOffersSelected)
    AppCompatImageView filterNewOffersSelected;

    @BindView(R.id.filtersResetApply)
    View filtersResetApply;

    @BindView(R.id.shadow_filter_apply)
    View shadow_filter_apply;

    @BindView(R.id.filterStoreItem)
    RelativeLayout filterStoreItem;

    @BindView(R.id.filterProductsItem)
    RelativeLayout filterProductsItem;

    @BindView(R.id.reset_filter_btn)
    TextView reset_filter_btn;

    @BindView(R.id.apply_filter_btn)
    TextView apply_filter_btn;

    /**
     * Each of these three holds 0 or 1. A click flips it locally before its request goes out, and
     * updateItems overwrites it with the server value from applyFilters.
     */
    private int isBestPriceSelected = 0;
    private int isFollowedItemsSelected = 0;
    private int isNewOffersSelected = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(CONTENT_VIEW);
        filters_ScrollView = findViewById(R.id.filters_ScrollView);
        // Done right after setContentView and before the extras are read, so the base class has
        // the interface from the start.
        setFilterInterface(this);

        // Must precede the extras branch, because each request method starts by calling
        // showProgressBarHidePageItems, which uses the bound filters_progress_bar.
        ButterKnife.bind(this);

        // Gives the reset/apply count a fresh ApplyFilters as its baseline until an initial
        // response replaces it.
        FiltersHelper.startApplyFilters = new ApplyFilters();

        // Extras are checked in this order and only the first match is used. The
        // "filters_all_items" branch and the fallback both call loadStartData; only the first one
        // sets filtersType, and the fallback leaves whatever value the base class holds.
        if (getIntent().hasExtra("filters_products_id")) {
            filtersType = AppConstants.Filter.products;
            sendOneProductFilter(getIntent().getStringExtra("filters_products_id"));
        } else if (getIntent().hasExtra("filters_stores_id")) {
            filtersType = AppConstants.Filter.stores;
            sendOneStoresFilter(getIntent().getStringExtra("filters_stores_id"));
        } else if (getIntent().hasExtra("filters_similar_id")) {
            filtersType = AppConstants.Filter.similar;
            sendSimilarFilter(getIntent().getStringExtra("filters_similar_id"));
        } else if (getIntent().hasExtra("filters_all_items")) {
            filtersType = AppConstants.Filter.all_items;
            loadStartData();
        } else {
            loadStartData();
        }

        // Runs after filtersType is set, because updatePremiumLabel reads it to hide the store or
        // product row.
        initUi();
        sendFBEvent();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Also runs right after onCreate, before the asynchronous initial request has answered, so
        // the first draw shows whatever FiltersHelper.applyFilters already holds. Later resumes
        // show changes made to it while a sub-screen was in front.
        updateItems();
    }

    private void initUi() {
        setToolBarTitle(getString(R.string.filters));
        updatePremiumLabel();
    }

    private void updateItems() {
        // Every section of getCurrent() is read without null checks, so applyFilters and each of
        // its sections must be non-null here.
        FilterResultCurrent filterResultCurrent = FiltersHelper.applyFilters.getCurrent();

        updateLineTwoStoresProductsBrandsModelsItem(filterResultCurrent.getStores().getData(), (TextView) findViewById(R.id.storesFiltersLine2));
        updateLineTwoStoresProductsBrandsModelsItem(filterResultCurrent.getProducts().getData(), (TextView) findViewById(R.id.productsFiltersLine2));
        updateLineTwoStoresProductsBrandsModelsItem(filterResultCurrent.getBrands().getData(), (TextView) findViewById(R.id.brandFiltersLine2));
        updateLineTwoStoresProductsBrandsModelsItem(filterResultCurrent.getModels().getData(), (TextView) findViewById(R.id.modelFiltersLine2));
        updateLineTwoSizeItem(filterResultCurrent.getSizes().getData());
        updateLineTwoPriceRange(filterResultCurrent.getPrices().getPriceFrom(), filterResultCurrent.getPrices().getPriceTo());
        updateLineTwoOffersSours(filterResultCurrent.getSources().getType());

        // Replaces any local toggle with the server state. If a request failed, the checkbox
        // therefore falls back to the last value the server returned.
        isBestPriceSelected = filterResultCurrent.getBestprice().getBestprice_is_selected();
        updateBestPriceItem();

        isFollowedItemsSelected = filterResultCurrent.getFollowed().getFollowed_is_selected();
        updateFollowedItem();

        isNewOffersSelected = filterResultCurrent.getNew_offers().getNew_offers_is_selected();
        updateNewOffers();

        // Comes last, so the apply button's count reflects the applyFilters just drawn.
        updateResetApplyButtonsVisibility();
    }


    @OnClick(R.id.reset_filter_btn)
    void onClick_reset_filter_btn() {
        Analytics.postEvent(
                "Filters",
                "Controls",
                "Reset_filter");

        // Called here, just as after each toggle, before leaving the screen.
        updateReloadFlags();
        // The reset request is only started; the screen finishes immediately without waiting for
        // its result.
        RequestHelper.filtersReset(this);
        finish();
    }

    @Override
    public void onClickApplyBtn() {
        Analytics.postEvent(
                "Filters",
                "Controls",
                "Apply_filter");
        // Nothing is sent here: each toggle has already been sent on its own, so applying only
        // closes the screen.
        finish();
    }

    //Send requests
    private void loadStartData() {
        showProgressBarHidePageItems();

        // Fetches the filters already stored for this device id. The enqueued callback updates the
        // shared state and then redraws.
        service.getFiltersApply(AppSettings.getAndroidDeviseID(this)).enqueue(new Callback<ApplyFilters>() {
            @Override
            public void onResponse(Response<ApplyFilters> response) {
                try {
                    if (response != null && response.body() != null) {
                        // Both fields are assigned from the same response body, so right after the
                        // load the current count and the baseline count agree.
                        FiltersHelper.applyFilters = response.body();
                        FiltersHelper.startApplyFilters = response.body();
                    } else {
                        LogHelper.e(TAG, "getFiltersPrice response = null");
                    }
                } catch (Exception e) {
                    LogHelper.e(TAG, e.toString());
                }
                // Called on both the success and the error path, so the spinner always goes away
                // and updateItems always runs.
                hideProgressBarShowPageItems();
            }

            @Override
            public void onFailure(Throwable t) {
                LogHelper.e(TAG, "getFiltersPrice: onFailure: " + t.toString());
                hideProgressBarShowPageItems();
            }
        });
    }

    private void sendBestPrice() {
        // Sends the flag the click handler has already flipped. Only applyFilters is replaced, so
        // startApplyFilters keeps the baseline. Example: a tap turns 0 into 1, the call fails, and
        // onFailure calls updateItems, which reads the old 0 back from applyFilters and redraws
        // the item as unselected.
        service.setFiltersBestPrice(AppSettings.getAndroidDeviseID(this), isBestPriceSelected)
                .enqueue(new Callback<ApplyFilters>() {
                    @Override
                    public void onResponse(Response<ApplyFilters> response) {
                        try {
                            if (response != null && response.body() != null) {
                                FiltersHelper.applyFilters = response.body();
                            } else {
                                LogHelper.e(TAG, "setFiltersBestPrice response = null");
                            }
                        } catch (Exception e) {
                            LogHelper.e(TAG, e.toString());
                        }
                        updateItems();
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        LogHelper.e(TAG, "setFiltersBestPrice: onFailure: " + t.toString());
                        updateItems();
                    }
                });
    }

    private void sendFollowedItem() {
        // Same flow as sendBestPrice, for the followed-items flag.
        service.setFiltersFollowed(AppSettings.getAndroidDeviseID(this), isFollowedItemsSelected)
                .enqueue(new Callback<ApplyFilters>() {
                    @Override
                    public void onResponse(Response<ApplyFilters> response) {
                        try {
                            if (response != null && response.body() != null) {
                                FiltersHelper.applyFilters = response.body();

                            } else {
                                LogHelper.e(TAG, "setFiltersFollowed response = null");
                            }
                        } catch (Exception e) {
                            LogHelper.e(TAG, e.toString());
                        }

                        updateItems();
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        LogHelper.e(TAG, "setFiltersFollowed: onFailure: " + t.toString());
                        updateItems();
                    }
                });
    }

    private void sendNewOffers() {
        // Same flow as sendBestPrice, for the new-offers flag.
        service.setFiltersNewOffers(AppSettings.getAndroidDeviseID(this), isNewOffersSelected)
                .enqueue(new Callback<ApplyFilters>() {
                    @Override
                    public void onResponse(Response<ApplyFilters> response) {
                        try {
                            if (response != null && response.body() != null) {
                                FiltersHelper.applyFilters = response.body();
                            } else {
                                LogHelper.e(TAG, "setFiltersNewOffers response = null");
                            }
                        } catch (Exception e) {
                            LogHelper.e(TAG, e.toString());
                        }
                        updateItems();
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        LogHelper.e(TAG, "setFiltersNewOffers: onFailure: " + t.toString());
                        updateItems();
                    }
                });
    }

    /**
     * Used when the screen is opened for one product. Because the response also becomes
     * startApplyFilters, the preselected product is part of the baseline, and
     * updateResetApplyButtonsVisibility then counts with getFiltersContForProducts.
     */
    private void sendOneProductFilter(String productID) {
        showProgressBarHidePageItems();

        service.setFiltersProducts(AppSettings.getAndroidDeviseID(this), productID)
                .enqueue(new Callback<ApplyFilters>() {
                    @Override
                    public void onResponse(Response<ApplyFilters> response) {
                        try {
                            if (response != null && response.body() != null) {
                                FiltersHelper.applyFilters = response.body();
                                FiltersHelper.startApplyFilters = response.body();
                            } else {
                                LogHelper.e(TAG, "setFiltersProducts response = null");
                            }
                        } catch (Exception e) {
                            LogHelper.e(TAG, e.toString());
                        }

                        hideProgressBarShowPageItems();
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        hideProgressBarShowPageItems();
                        LogHelper.e(TAG, "setFiltersProducts: onFailure: " + t.toString());
                    }
                });
    }

    /**
     * Store counterpart of sendOneProductFilter. Its response is also the baseline, which is
     * counted with getFiltersContForStores.
     */
    private void sendOneStoresFilter(String storeID) {
        showProgressBarHidePageItems();

        service.setFiltersStores(AppSettings.getAndroidDeviseID(this), storeID)
                .enqueue(new Callback<ApplyFilters>() {
                    @Override
                    public void onResponse(Response<ApplyFilters> response) {
                        try {
                            if (response != null && response.body() != null) {
                                FiltersHelper.applyFilters = response.body();
                                FiltersHelper.startApplyFilters = response.body();
                            } else {
                                LogHelper.e(TAG, "setFiltersStores response = null");
                            }
                        } catch (Exception e) {
                            LogHelper.e(TAG, e.toString());
                        }

                        hideProgressBarShowPageItems();
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        hideProgressBarShowPageItems();
                        LogHelper.e(TAG, "setFiltersStores: onFailure: " + t.toString());
                    }
                });
    }

    /**
     * Sends the offer id as a similar-items filter. The response replaces both the current filters
     * and the baseline, as in the other initial loads.
     */
    private void sendSimilarFilter(String offerID) {
        showProgressBarHidePageItems();

        service.setFilterSimilar(AppSettings.getAndroidDeviseID(this), offerID)
                .enqueue(new Callback<ApplyFilters>() {
                    @Override
                    public void onResponse(Response<ApplyFilters> response) {
                        try {
                            if (response != null && response.body() != null) {
                                FiltersHelper.applyFilters = response.body();
                                FiltersHelper.startApplyFilters = response.body();
                            } else {
                                LogHelper.e(TAG, "setFilterSimilar response = null");
                            }
                        } catch (Exception e) {
                            LogHelper.e(TAG, e.toString());
                        }

                        hideProgressBarShowPageItems();
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        hideProgressBarShowPageItems();
                        LogHelper.e(TAG, "setFilterSimilar: onFailure: " + t.toString());
                    }
                });
    }

    /**
     * While a load is in flight the whole filter list is hidden, so no row can be clicked against
     * stale state.
     */
    private void showProgressBarHidePageItems() {
        filters_progress_bar.setVisibility(View.VISIBLE);
        filters_ScrollView.setVisibility(View.GONE);
    }

    private void hideProgressBarShowPageItems() {
        // Fills every line before the scroll view becomes visible, so the list never shows stale
        // text.
        updateItems();
        filters_progress_bar.setVisibility(View.GONE);
        filters_ScrollView.setVisibility(View.VISIBLE);
    }

    //Click interfaces
    @OnClick(R.id.filterStoreItem)
    void onClick_filterStoreItem() {
        startActivity(new Intent(this, StoresFilterActivity.class));
    }

    @OnClick(R.id.filterProductsItem)
    void onClick_filterProductsItem() {
        startActivity(new Intent(this, ProductsFilterActivity.class));
    }

    @OnClick(R.id.filterPriceRangeItem)
    void onClick_filterPriceRangeItem() {
        Analytics.postEvent(
                "Filters",
                "Selections",
                "Price_range");

        // Price range and offer source open sub-screens from this package, so no import is needed
        // for them.
        startActivity(new Intent(this, PriceRangeFilterActivity.class));
    }

    @OnClick(R.id.filterOffersSource)
    void onClick_filterOffersSource() {
        startActivity(new Intent(this, SourceFilterActivity.class));
    }

    @OnClick(R.id.filterBrandItem)
    void onClick_filterBrandItem() {
        Analytics.postEvent(
                "Filters",
                "Selections",
                "Brand");

        startActivity(new Intent(this, BrandFilterActivity.class));
    }

    @OnClick(R.id.filterModelItem)
    void onClick_filterModelItem() {
        Analytics.postEvent(
                "Filters",
                "Selections",
                "Model");

        startActivity(new Intent(this, ModelFilterActivity.class));
    }

    @OnClick(R.id.filterSizeItem)
    void onClick_filterSizeItem() {
        Analytics.postEvent(
                "Filters",
                "Selections",
                "Size");

        startActivity(new Intent(this, SizeFilterActivity.class));
    }

    @OnClick(R.id.filterBestPriceItem)
    void onClick_filterBestPriceItem() {
        // Free users get the prompt instead. The flag, the request and the reload flags are all
        // left untouched.
        if (AppSettings.appStatusIsFreeUser()) {
            showPremiumSortingPrompt();
            return;
        }
        // Analytics are posted only when the filter is switched on, not when it is switched off.
        if (isBestPriceSelected == 0) {
            isBestPriceSelected = 1;
            Analytics.postEvent(
                    "Filters",
                    "Selections",
                    "Best_price");
        } else {
            isBestPriceSelected = 0;
        }

        // The icon is redrawn first for immediate feedback. The request callback redraws again
        // from the server result through updateItems.
        updateBestPriceItem();
        sendBestPrice();
        updateReloadFlags();
    }

    @OnClick(R.id.filterFollowedItem)
    void onClick_filterFollowedItem() {
        // Same gate as best price: for free users, followed items cannot be toggled.
        if (AppSettings.appStatusIsFreeUser()) {
            showPremiumSortingPrompt();
            return;
        }

        if (isFollowedItemsSelected == 0) {
            isFollowedItemsSelected = 1;
        } else {
            isFollowedItemsSelected = 0;
        }

        updateFollowedItem();
        sendFollowedItem();
        updateReloadFlags();
    }


    @OnClick(R.id.filterNewOffersItem)
    void onClick_filterNewOffersItem() {
        // No free-user check here, unlike best price and followed items, so every user can toggle
        // new offers.
        if (isNewOffersSelected == 0) {
            isNewOffersSelected = 1;
            Analytics.postEvent(
                    "Filters",
                    "Selections",
                    "New_only");
        } else {
            isNewOffersSelected = 0;
        }

        updateNewOffers();
        sendNewOffers();
        updateReloadFlags();
    }
    //END Click interfaces


    private void updateBestPriceItem() {
        // For free users the item is always drawn unselected and dimmed to 0.22, whatever the flag
        // holds.
        if (AppSettings.appStatusIsFreeUser()) {
            filterBestPriceSelected.setImageResource(R.drawable.ic_filters_circle_not_selected);
            filterBestPriceSelected.setAlpha(0.22f);
            return;
        }
        // Alpha is reset to 1 because the same view may have been dimmed by the free-user branch
        // on an earlier call.
        filterBestPriceSelected.setAlpha(1f);
        if (isBestPriceSelected == 0) {
            filterBestPriceSelected.setImageResource(R.drawable.ic_filters_circle_not_selected);
        } else {
            filterBestPriceSelected.setImageResource(R.drawable.ic_filters_circle_selected);
        }
    }

    private void updateFollowedItem() {

        if (AppSettings.appStatusIsFreeUser()) {
            filterFollowedItemsSelected.setImageResource(R.drawable.ic_filters_circle_not_selected);
            filterFollowedItemsSelected.setAlpha(0.22f);
            return;
        }
        filterFollowedItemsSelected.setAlpha(1f);
        if (isFollowedItemsSelected == 0) {
            filterFollowedItemsSelected.setImageResource(R.drawable.ic_filters_circle_not_selected);
        } else {
            filterFollowedItemsSelected.setImageResource(R.drawable.ic_filters_circle_selected);
        }
    }

    private void updateNewOffers() {

        // New offers has no free-user state, so it is always fully opaque.
        filterNewOffersSelected.setAlpha(1f);
        if (isNewOffersSelected == 0) {
            filterNewOffersSelected.setImageResource(R.drawable.ic_filters_circle_not_selected);
        } else {
            filterNewOffersSelected.setImageResource(R.drawable.ic_filters_circle_selected);
        }
    }


    //Update UI items
    private void updatePremiumLabel() {
        // The premium badges share one visibility value: VISIBLE for free users, GONE otherwise.
        int visibility = 0;
        boolean isFree = true;
        if (AppSettings.appStatusIsFreeUser()) {
            visibility = View.VISIBLE;
        } else {
            isFree = false;
            visibility = View.GONE;
        }

        findViewById(R.id.filtersBrandPremium).setVisibility(visibility);
        findViewById(R.id.filtersModelPremium).setVisibility(visibility);
        findViewById(R.id.filtersSizePremium).setVisibility(visibility);
        findViewById(R.id.filtersPriceRangePremium).setVisibility(visibility);
        findViewById(R.id.filtersBestPricePremium).setVisibility(visibility);
        findViewById(R.id.filtersFollowedItemsPremium).setVisibility(visibility);
        // Only free users get the four premium lines dimmed to 0.8. Because this runs once from
        // initUi, the dimming reflects the status at creation.
        if (isFree) {
            findViewById(R.id.filterBrandLine).setAlpha(0.8f);
            findViewById(R.id.filterModelLine).setAlpha(0.8f);
            findViewById(R.id.filterSizelLine).setAlpha(0.8f);
            findViewById(R.id.filterPriceRangelLine).setAlpha(0.8f);
        }

        // When the screen is opened for one store or one product, that row is hidden, since that
        // filter is already fixed by the caller.
        if (this.filtersType.equalsIgnoreCase(AppConstants.Filter.stores)) {
            filterStoreItem.setVisibility(View.GONE);
        }
        if (this.filtersType.equalsIgnoreCase(AppConstants.Filter.products)) {
            filterProductsItem.setVisibility(View.GONE);
        }
    }

    private void updateResetApplyButtonsVisibility() {
        // By default all filters are counted. Store and product screens swap in their own
        // counters, in both current and baseline, so the preset filter is counted the same way on
        // both sides.
        int contFilters = FiltersHelper.getFiltersCont(FiltersHelper.applyFilters);
        int startContFilters = FiltersHelper.getFiltersCont(FiltersHelper.startApplyFilters);

        if (this.filtersType.equalsIgnoreCase(AppConstants.Filter.stores)) {
            contFilters = FiltersHelper.getFiltersContForStores(FiltersHelper.applyFilters);
            startContFilters = FiltersHelper.getFiltersContForStores(FiltersHelper.startApplyFilters);
        } else if (this.filtersType.equalsIgnoreCase(AppConstants.Filter.products)) {
            contFilters = FiltersHelper.getFiltersContForProducts(FiltersHelper.applyFilters);
            startContFilters = FiltersHelper.getFiltersContForProducts(FiltersHelper.startApplyFilters);
        }

        // The bar hides only when both counts are zero or less. Example: one filter was set at
        // opening and the user removes it, giving current 0 and baseline 1, so the bar stays
        // visible and the change can be applied or reset.
        if (contFilters <= 0 && startContFilters <= 0) {
            filtersResetApply.setVisibility(View.GONE);
            shadow_filter_apply.setVisibility(View.GONE);
        } else {
            // The button label is the filters_apply_results format filled with the server's
            // matching-offer count.
            String sResultCont = String.format(
                    getString(R.string.filters_apply_results),
                    String.valueOf(FiltersHelper.applyFilters.getResult_offers_count()));
            apply_filter_btn.setText(sResultCont);
            filtersResetApply.setVisibility(View.VISIBLE);
            shadow_filter_apply.setVisibility(View.VISIBLE);
        }
    }


    private void updateLineTwoStoresProductsBrandsModelsItem(List<StoresProductsBrandsModelsItem> data, TextView lineTwo_TextView) {
        String text = getTextForLineTwo(data);

        // Trimmed before the check, so a blank result hides the line instead of showing
        // whitespace.
        if (text.trim().length() > 0) {
            lineTwo_TextView.setText(text);
            lineTwo_TextView.setVisibility(View.VISIBLE);
        } else {
            lineTwo_TextView.setVisibility(View.GONE);
        }
    }

    private void updateLineTwoSizeItem(List<FilterResultSizeItem> data) {
        List<String> textItems = new ArrayList<String>();
        StringBuilder sbItems = new StringBuilder();
        // Builds a comma-separated list of "size metric" strings, trimmed so that an empty metric
        // leaves just the size. Duplicates are skipped. Example: ("42","EU"), ("42","EU"),
        // ("43","") gives "42 EU, 43".
        for (int i = 0; i < data.size(); i++) {

            // Checked before adding, so at most MAX_TEXT_ITEM distinct entries are shown. Extra
            // entries and duplicates are dropped silently.
            if (textItems.size() >= MAX_TEXT_ITEM) {
                break;
            }

            String textItem = String.format(
                    "%s %s",
                    data.get(i).getSize(),
                    data.get(i).getSize_metric_byLanguage()).trim();

            if (!textItems.contains(textItem)) {
                if (textItems.size() > 0) {
                    sbItems.append(", ");
                }
                textItems.add(textItem);
                sbItems.append(textItem);
            }
        }
        String text = sbItems.toString().trim();
        TextView lineTwo_TextView = findViewById(R.id.sizeFiltersLine2);
        if (text.trim().length() > 0) {
            lineTwo_TextView.setText(text);
            lineTwo_TextView.setVisibility(View.VISIBLE);
        } else {
            lineTwo_TextView.setVisibility(View.GONE);
        }
    }

    private void updateLineTwoPriceRange(Float priceFrom, Float priceTo) {
        TextView priceRangeFiltersLine2 = findViewById(R.id.priceRangeFiltersLine2);

        // The Float values are unboxed, so both must be non-null. The line hides only when both
        // are zero; from 0 to 100 is still shown.
        if (priceFrom == 0 && priceTo == 0) {
            priceRangeFiltersLine2.setVisibility(View.GONE);
        } else {
            // US locale fixes "." as the decimal separator whatever the device locale is. "#.##"
            // keeps at most two decimals and drops trailing zeros: 12.5 gives "12.5", 100.0 gives
            // "100", and 9.999 rounds to "10".
            DecimalFormat decimalFormat =
                    (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);
            decimalFormat.applyPattern("#.##");

            String priceFrom_String = decimalFormat.format(priceFrom);
            String priceTo_String = decimalFormat.format(priceTo);
            // The filters_from_to format takes four arguments in this order: from, currency, to,
            // currency.
            String text = String.format(
                    getString(R.string.filters_from_to),
                    priceFrom_String,
                    AppSettings.cityCurrency,
                    priceTo_String,
                    AppSettings.cityCurrency);
            priceRangeFiltersLine2.setText(text);
            priceRangeFiltersLine2.setVisibility(View.VISIBLE);
        }
    }

    private void updateLineTwoOffersSours(String type) {
        TextView offersSourceFiltersLine2 = findViewById(R.id.offersSourceFiltersLine2);

        // An empty type or "both" means no source restriction, so the line hides. "offline" and
        // "online" map to localized strings, and any other value is shown as received.
        if (type.isEmpty() || type.equalsIgnoreCase("both")) {
            offersSourceFiltersLine2.setVisibility(View.GONE);
        } else {
            if (type.equalsIgnoreCase("offline")) {
                offersSourceFiltersLine2.setText(R.string.filters_in_store_only);
            } else if (type.equalsIgnoreCase("online")) {
                offersSourceFiltersLine2.setText(R.string.filters_online_only);
            } else {
                offersSourceFiltersLine2.setText(type);
            }

            offersSourceFiltersLine2.setVisibility(View.VISIBLE);
        }
    }

    private String getTextForLineTwo(List<StoresProductsBrandsModelsItem> data) {
        StringBuilder sbItems = new StringBuilder();
        for (int i = 0; i < data.size(); i++) {

            // Stops only once i exceeds MAX_TEXT_ITEM, so indices 0 to 15 are used, which is up to
            // 16 names.
            if (i > MAX_TEXT_ITEM) {
                break;
            }

            // Names get their first letter capitalised unless the current language is Arabic,
            // where they are appended unchanged.
            if (!AppSettings.curentLanguageIsAr) {
                sbItems.append(Utilits.makeFirstCharUpperCase(data.get(i).getName_withLanguage()));
            } else {
                sbItems.append(data.get(i).getName_withLanguage());
            }

            // No comma goes after the last element or after index MAX_TEXT_ITEM. Example: 3 items
            // give "A, B, C", and 20 items give 16 names with 15 separators.
            if (i != data.size() - 1 && i != MAX_TEXT_ITEM) {
                sbItems.append(", ");
            }
        }
        return sbItems.toString();
    }


    @Override
    public RelativeLayout getToolbar() {
        // Gives the base class this screen's toolbar container; setToolBarTitle in initUi runs
        // after setContentView, so the view exists.
        return findViewById(R.id.filterToolBarView);
    }

    public void showPremiumSortingPrompt() {
        Intent intent;
        // The checks run in order and only the first match is used. A billing issue opens the
        // payment result with result false. A trial with an unconfirmed email opens email
        // verification for logged-in users and login otherwise. Every other status opens the
        // premium prompt on tab 2.
        if (AppSettings.appSatusIs_Billing_issue()) {
            intent = new Intent(this, PaymentStatusResult.class);
            intent.putExtra("result", false);
            startActivity(intent);

        } else if (AppSettings.appStatusIs_TrialNotConfirmEmail()) {

            if (SpHelper.isUserLogined(this)) {
                intent = new Intent(this, VerifyEmailActivity.class);
                intent.putExtra("can_click_continue_to_savi_text", true);
                startActivity(intent);
            } else {
                intent = new Intent(this, LoginActivity.class);
                intent.putExtra("can_click_bask", true);
                intent.putExtra("show_sign_up_text", true);

                startActivity(intent);
            }

        } else {
            intent = new Intent(this, PremiumPrompt.class);
            intent.putExtra("tab_number", 2);
            startActivity(intent);
        }
    }

    private void sendFBEvent() {
        // "Open_filter" is posted on every creation.
        Analytics.postEvent(
                "Filters",
                "Controls",
                "Open_filter");

        // The source event is posted only when a non-empty "Source" extra was passed.
        if (getIntent().hasExtra("Source") && !getIntent().getStringExtra("Source").isEmpty()) {
            Analytics.postEvent(
                    "Filters",
                    "Source",
                    getIntent().getStringExtra("Source"));
        }

    }
}
