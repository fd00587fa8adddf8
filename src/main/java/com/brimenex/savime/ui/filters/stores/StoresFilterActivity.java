/*
 * Shows the stores a user can pick as a filter in a two-column grid. Stores are fetched page by
 * page from the service and appended when the scroll view reaches its bottom. Each response
 * replaces lastLoadPageStores, whose pagination gives the next page number and the last page,
 * while labelLoadingFlyersIsEnd holds back a new request until the current one ends. Taps from
 * StoresFilterAdapter come back through onClickStoreItem, which flips the item's check, updates
 * the base class selection and the local deselected list, and shows the apply button only while
 * some check differs from the server's selected state. Applying sends the selection to the
 * service, stores a returned body in FiltersHelper.applyFilters and closes the screen.
 */
package com.brimenex.savime.ui.filters.stores;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brimenex.savime.R;
import com.brimenex.savime.firebase.analytics.Analytics;
import com.brimenex.savime.helpers.LogHelper;
import com.brimenex.savime.model.RetailerModel;
import com.brimenex.savime.model.filters.ApplyFilters;
import com.brimenex.savime.model.filters.StoresFiltersPage;
import com.brimenex.savime.ui.filters.base.FilterInterface;
import com.brimenex.savime.ui.filters.base.FilterSearchInterface;
import com.brimenex.savime.ui.filters.base.FiltersSearchBaseActivity;
import com.brimenex.savime.utils.AppSettings;
import com.brimenex.savime.utils.FiltersHelper;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.Response;

public class StoresFilterActivity extends FiltersSearchBaseActivity implements FilterInterface, StoresFilterInterface,
        FilterSearchInterface {

    private static final String TAG = StoresFilterActivity.class.getName();

    private static final int CONTENT_VIEW = R.layout.filters_stores;

    /**
     * The next page loads once the visible range comes within this many items of the end of the
     * list.
     */
    private static int ITEM_IN_END_FOR_LOAD_NEXT_PAGE = 5;
    /**
     * Page size sent to the service, also used to work out the adapter positions that a later page
     * fills.
     */
    private static int COUNT_PER_PAGE = 30;

    @BindView(R.id.text_in_search) TextView textInSearch;
    @BindView(R.id.filters_stores_progress_bar) ProgressBar filters_stores_progress_bar;
    @BindView(R.id.filters_stores_progress_bar_bottom) ProgressBar filters_stores_progress_bar_bottom;
    @BindView(R.id.filtersStores_RV) RecyclerView filtersStores_RV;
    /**
     * Created when page 1 arrives; later pages keep it and only notify insertions.
     */
    private RecyclerView.Adapter adapterStores;

    private NestedScrollView filtersStoreScrollView;
    private LinearLayoutManager filtersStoreLayoutManager;
    /**
     * All stores loaded so far, in page order; the adapter holds this same list object, so
     * appended items show after a notify call.
     */
    private List<RetailerModel> filtersStoresList = new ArrayList<>();
    /**
     * Page number of the next or current request; 1 also means the adapter is rebuilt when the
     * response arrives.
     */
    private int numberLastLoadPage;
    /**
     * Last page body received, or null before any; its pagination supplies the current page and
     * the page count.
     */
    private StoresFiltersPage lastLoadPageStores;

    /**
     * True while no page request is running; cleared before a request and set again in both
     * callbacks, so scroll events cannot start overlapping loads.
     */
    private boolean labelLoadingFlyersIsEnd = true;

    private List<String> selectedItems = new ArrayList<>();

    /**
     * Ids the user unchecked in this screen, so server-selected stores are not re-checked on reload.
     */
    private List<Integer> deselectedStoreIds = new ArrayList<>();

    /**
     * Query of the current listing, reused when later pages are requested.
     */
    private String lastQuery = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(CONTENT_VIEW);

        // Registers this activity as the base class's filter and search handler.
        setFilterInterface(this);
        setSearchInterface(this);
        
        // Binding has to come before initUi, which reads the bound views.
        ButterKnife.bind(this);
        initUi();
        // With lastLoadPageStores still null, loadPage forces page 1, so an empty query fetches
        // the first page of all stores.
        loadPage("");
    }

    private void initUi() {

        textInSearch.setText(getString(R.string.filters_search_for_stores));

        findViewById(R.id.filtersSearchToolBar)
                .setVisibility(View.GONE);
        filters_stores_progress_bar.setVisibility(View.GONE);
        filters_stores_progress_bar_bottom.setVisibility(View.GONE);

        filtersStoreScrollView = (NestedScrollView) findViewById(R.id.filtersStoreScrollView);
        // GridLayoutManager extends LinearLayoutManager, so the field type still offers
        // findFirstVisibleItemPosition.
        filtersStoreLayoutManager = new GridLayoutManager(this, 2);
        filtersStores_RV.setLayoutManager(filtersStoreLayoutManager);
        // A zero change duration makes item changes redraw at once, with no cross-fade.
        filtersStores_RV.getItemAnimator()
                .setChangeDuration(0);

        labelLoadingFlyersIsEnd = true;
        filtersStoreScrollView.getViewTreeObserver()
                .addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                    @Override
                    public void onScrollChanged() {
                        // Distance between the bottom of the content and the bottom of the visible area
                        int curY = filtersStoreScrollView.getChildAt(filtersStoreScrollView.getChildCount() - 1)
                                .getBottom() - (filtersStoreScrollView.getHeight() + filtersStoreScrollView.getScrollY());
                        // Fires only at the exact bottom; tryLoadNextPage adds its own in-flight
                        // and position checks.
                        if (curY == 0) {
                            tryLoadNextPage();
                        }
                    }
                });

        hideApplyButton();
        setToolBarTitle(getString(R.string.filters_stores));
    }

    /**
     * Requests the next page when nothing is loading and the visible range reaches the tail;
     * example: 30 items, first visible 20, 6 visible gives 26 >= 30 - 5, so it loads currentPage +
     * 1.
     */
    private void tryLoadNextPage() {
        int visibleItemCount = filtersStoreLayoutManager.getChildCount();
        int totalItemCount = filtersStoreLayoutManager.getItemCount();
        int pastVisiblesItems = filtersStoreLayoutManager.findFirstVisibleItemPosition();
        if (labelLoadingFlyersIsEnd && (visibleItemCount + pastVisiblesItems) >= totalItemCount - ITEM_IN_END_FOR_LOAD_NEXT_PAGE) {
            labelLoadingFlyersIsEnd = false;
            // With no page yet, the request starts from page 1.
            if (lastLoadPageStores == null) {
                numberLastLoadPage = 1;
            } else {
                numberLastLoadPage = lastLoadPageStores.getPagination()
                        .getCurrentPage() + 1;
            }
            // Reuses the last query so that the next page belongs to the same listing.
            loadPage(lastQuery);
        }
    }

    /**
     * Fetches page numberLastLoadPage for the query and merges it into the list; callers set the
     * page number first, except before any page is loaded, when it is forced to 1.
     */
    @Override public void loadPage(String query) {
        lastQuery = query;
        if (lastLoadPageStores == null) {
            filtersStores_RV.stopScroll();
            numberLastLoadPage = 1;

        } else if (numberLastLoadPage > lastLoadPageStores.getPagination()
                .getNumberOfPages()) {
            // Past the last page, the method returns without a request.
            return;
        }
        // The first page shows the central spinner; later pages show the bottom one.
        if (numberLastLoadPage == 1) {
            filters_stores_progress_bar.setVisibility(View.VISIBLE);
        } else {
            filters_stores_progress_bar_bottom.setVisibility(View.VISIBLE);
        }
        service.getFiltersStores(AppSettings.getAndroidDeviseID(this), numberLastLoadPage, COUNT_PER_PAGE, query)
                .enqueue(new Callback<StoresFiltersPage>() {
                    @Override
                    public void onResponse(Response<StoresFiltersPage> response) {
                        try {
                            if (response != null && response.body() != null) {
                                // Stored before the list is updated, so the next tryLoadNextPage
                                // reads this page's number.
                                lastLoadPageStores = response.body();
                                updateStoreRecyclerView(response.body()
                                        .getData());
                            } else {
                                LogHelper.e(TAG, "filtersStores response = null");
                            }
                        } catch (Exception ex) {
                            LogHelper.e(TAG, ex.toString());
                        }
                        // Reset after both a body and a logged error, so later scrolls can load
                        // again.
                        labelLoadingFlyersIsEnd = true;
                        filters_stores_progress_bar.setVisibility(View.GONE);
                        filters_stores_progress_bar_bottom.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        LogHelper.e(TAG, "filtersStores: onFailure: " + t.toString());
                        labelLoadingFlyersIsEnd = true;
                        filters_stores_progress_bar.setVisibility(View.GONE);
                        filters_stores_progress_bar_bottom.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Marks checks on the incoming items, appends the ones not yet present and tells the adapter.
     */
    private void updateStoreRecyclerView(List<RetailerModel> storesList) {

        for (RetailerModel item : storesList) {
            // Checks are synced both ways. Ids already selected here are marked checked, and items
            // the server reports as selected are added to the selection unless the user unchecked them.
            if (selectedContains(item.getId())) {
                item.setIsCheck(1);
            }

            // deselectedStoreIds lets a user's uncheck win over the server's selected flag.
            if (item.isStoreFilterSelected() && !deselectedStoreIds.contains(item.getId())) {
                item.setIsCheck(1);
                selectedAddId(item.getId());
            }
        }


        for (RetailerModel item : storesList) {
            // contains uses RetailerModel's equals, so an item that equals one already in the list
            // is skipped.
            if (filtersStoresList.contains(item))
                continue;
            filtersStoresList.add(item);
        }

        // Page 1 gets a new adapter over the shared list; this also covers the emptied list from
        // cleanDataInAdapter.
        if (numberLastLoadPage == 1) {
            adapterStores = new StoresFilterAdapter(this, filtersStoresList, this);
            filtersStores_RV.setAdapter(adapterStores);
        } else {

            // Notifies this page's slots and stops at the list end; example: page 3 covers
            // positions 60 to 89, and with 75 items only 60 to 74 are notified.
            for (int i = 0; i < COUNT_PER_PAGE; i++) {
                if (((numberLastLoadPage - 1) * COUNT_PER_PAGE + i) >= adapterStores.getItemCount()) {
                    break;

                }
                adapterStores.notifyItemInserted((numberLastLoadPage - 1) * COUNT_PER_PAGE + i);
            }
        }
    }

    /**
     * Sends the selected ids to the service and closes the screen once the reply or failure
     * arrives.
     */
    private void onClickApply() {
        filters_stores_progress_bar.setVisibility(View.VISIBLE);
        service.setFiltersStores(AppSettings.getAndroidDeviseID(this), getSelectedItems())
                .enqueue(new Callback<ApplyFilters>() {
                    @Override
                    public void onResponse(Response<ApplyFilters> response) {
                        filters_stores_progress_bar.setVisibility(View.GONE);
                        try {
                            if (response != null && response.body() != null) {
                                FiltersHelper.applyFilters = response.body();
                            } else {
                                LogHelper.e(TAG, "setFiltersStores response = null");
                            }
                        } catch (Exception ex) {
                            LogHelper.e(TAG, ex.toString());
                        }
                        // The screen closes in both callbacks, so a failed apply also leaves it.
                        finish();
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        filters_stores_progress_bar.setVisibility(View.GONE);
                        LogHelper.e(TAG, "setFiltersStores: onFailure: " + t.toString());
                        finish();
                    }
                });
    }

    /**
     * Compares each loaded item's server flag with its check and stops at the first difference; if
     * the user undoes every change, the apply button hides again.
     */
    private void updateShowApply() {

        boolean isChange = false;
        for (int i = 0; i < filtersStoresList.size() && !isChange; i++) {
            if (filtersStoresList.get(i)
                    .getIs_store_selected() != filtersStoresList.get(i)
                    .getIsCheck()) {
                isChange = true;
            }
        }

        if (isChange) {
            showApplyButton();
        } else {
            hideApplyButton();
        }
    }

    @Override
    public void onClickStoreItem(int itemPosition, int storeId, int isCheck) {
        boolean isFound = false;
        for (int i = 0; i < filtersStoresList.size() && !isFound; i++) {
            if (filtersStoresList.get(i)
                    .getId() == storeId) {
                if (isCheck == 0) {
                    Analytics.postEvent("Filters", "Selections", "Store_selected");
                    filtersStoresList.get(i)
                            .setIsCheck(1);
                    selectedAddId(storeId);
                    // Boxing picks remove(Object), which removes the id by value; remove(int)
                    // would remove by index.
                    deselectedStoreIds.remove(Integer.valueOf(storeId));
                } else {
                    filtersStoresList.get(i)
                            .setIsCheck(0);
                    selectedRemoveId(storeId);
                    // Remembers the uncheck so that a reload does not check a server-selected
                    // store again.
                    deselectedStoreIds.add(storeId);
                }
                isFound = true;
            }
        }

        updateShowApply();
    }

    @Override
    public void onClickApplyBtn() {
        onClickApply();
    }

    @Override
    public RelativeLayout getToolbar() {
        return findViewById(R.id.filterToolBarView);
    }

    /**
     * Resets paging and empties the list, then rebuilds an empty adapter because the page is 1;
     * the next loadPage starts from page 1.
     */
    @Override
    public void cleanDataInAdapter() {
        lastLoadPageStores = null;
        numberLastLoadPage = 1;
        filtersStoresList.clear();
        updateStoreRecyclerView(filtersStoresList);
    }


    @Override
    public Activity getActivity() {
        return this;
    }

}
