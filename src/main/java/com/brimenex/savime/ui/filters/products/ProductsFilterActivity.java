/*
 * Shows the server's product categories as a paged, expandable checklist and sends the user's
 * checked subcategories back as the product filter. onCreate binds the views and requests page
 * one. loadPage fetches a page, and updateStoreRecyclerView merges it into filtersStoresList,
 * marking children checked from the local selection or the server flag. Scrolling to the bottom
 * asks tryLoadNextPage for the next page. Checkbox taps update the selection and
 * userDeselectedIds, and updateShowApply shows the apply button only while some check state
 * differs from the server flag; onClickApply posts the selection, stores the reply in
 * FiltersHelper.applyFilters and closes the screen.
 */
package com.brimenex.savime.ui.filters.products;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.brimenex.savime.model.ProductModel;
import com.brimenex.savime.model.filters.ApplyFilters;
import com.brimenex.savime.model.filters.ProductsFiltersPage;
import com.brimenex.savime.ui.filters.base.FilterInterface;
import com.brimenex.savime.ui.filters.base.FilterSearchInterface;
import com.brimenex.savime.ui.filters.base.FiltersSearchBaseActivity;
import com.brimenex.savime.utils.AppSettings;
import com.brimenex.savime.utils.FiltersHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import retrofit.Callback;
import retrofit.Response;

public class ProductsFilterActivity extends FiltersSearchBaseActivity implements FilterInterface, FilterSearchInterface, ProductCategoryFilterInterface, ProductSubCategoryFilterInterface {
    private static final String TAG = ProductsFilterActivity.class.getName();
    private static final int CONTENT_VIEW = R.layout.filters_products;
    /**
     * Page size sent to the server; it also fixes which adapter positions are notified for each
     * later page.
     */
    private static int COUNT_PER_PAGE = 30;
    /**
     * How close to the last item the visible rows must reach before tryLoadNextPage fetches more.
     */
    private static int ITEM_IN_END_FOR_LOAD_NEXT_PAGE = 1;
    private List<ProductModel> filtersStoresList = new ArrayList<>();
    private NestedScrollView filtersStoreScrollView;
    private LinearLayoutManager filtersStoreLayoutManager;

    @BindView(R.id.filters_products_progress_bar)
    ProgressBar filters_products_progress_bar;
    @BindView(R.id.filters_products_progress_bar_bottom)
    ProgressBar filters_products_progress_bar_bottom;

    /**
     * True while no product request is in flight; tryLoadNextPage checks it so that repeated
     * scroll events cannot start overlapping page loads.
     */
    private boolean labelLoadingFlyersIsEnd = true;
    @BindView(R.id.filtersProducts_RV)
    RecyclerView filtersProducts_RV;
    private RecyclerView.Adapter adapterStores;

    /**
     * Page number the next request asks for; it is 1 whenever nothing has been loaded or the data
     * were cleared.
     */
    private int numberLastLoadPage;
    private List<String> selectedItems = new ArrayList<>();
    /**
     * Text of the most recent request, compared with each response's search string so that replies
     * to an older query are dropped.
     */
    private String lastSearchText = "";

    // Ids the user unchecked on this screen, so the server flag does not check them again.
    private final Set<Integer> userDeselectedIds = new HashSet<>();
    @BindView(R.id.text_in_search)
    TextView textInSearch;
    @BindView(R.id.noResultsForFiler) TextView noResultsForFiler;
    /**
     * Most recently accepted page, whose pagination supplies the current page and page count; null
     * means the next load starts over from page 1.
     */
    private  ProductsFiltersPage lastLoadPageStores;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(CONTENT_VIEW);

        setFilterInterface((FilterInterface) ProductsFilterActivity.this);
        setSearchInterface((FilterSearchInterface) ProductsFilterActivity.this);

        // Binding must come before initUi, which uses the bound views at once.
        ButterKnife.bind(this);
        initUi();
        loadPage("");
    }

    private void initUi() {
        textInSearch.setText(getString(R.string.filters_search_for_products));
        filters_products_progress_bar.setVisibility(View.GONE);
        filters_products_progress_bar_bottom.setVisibility(View.GONE);
        filtersStoreScrollView = (NestedScrollView) findViewById(R.id.filtersProductScrollView);
        filtersStoreLayoutManager = new LinearLayoutManager(this);
        filtersProducts_RV.setLayoutManager(filtersStoreLayoutManager);
        // A zero change duration makes checkbox updates redraw at once instead of fading.
        filtersProducts_RV.getItemAnimator().setChangeDuration(0);
        labelLoadingFlyersIsEnd = true;

        filtersStoreScrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {

                // The scroll view's last child holds the content, so comparing its bottom with the
                // visible bottom edge tells how far is left to scroll.
                View view = filtersStoreScrollView.getChildAt(filtersStoreScrollView.getChildCount() - 1);

                int diff = (view.getBottom() - (filtersStoreScrollView.getHeight() + filtersStoreScrollView
                        .getScrollY()));

                // scrolled to the very bottom
                if (diff == 0) {
                    // Only an exact zero triggers, so a load starts when the content bottom meets
                    // the viewport bottom.
                    tryLoadNextPage();
                }
            }
        });

        hideApplyButton();
        setToolBarTitle(getString(R.string.filters_products));
    }

    /**
     * Fetches more only when no request is running, the search text is empty and the visible rows
     * reach the end; e.g. 10 rows visible from position 20 with 31 items gives 30 >= 31 - 1, so
     * page currentPage + 1 is requested.
     */
    private void tryLoadNextPage(){
        int childCount = filtersStoreLayoutManager.getChildCount();
        int itemCount = filtersStoreLayoutManager.getItemCount();
        int firstVisibleItem = filtersStoreLayoutManager.findFirstVisibleItemPosition();

        if (labelLoadingFlyersIsEnd && TextUtils.isEmpty(getSearchText()) && (childCount + firstVisibleItem >= itemCount - ITEM_IN_END_FOR_LOAD_NEXT_PAGE)) {
            labelLoadingFlyersIsEnd = false;

            if (lastLoadPageStores == null) {
                numberLastLoadPage = 1;
            } else {
                numberLastLoadPage = lastLoadPageStores.getPagination().getCurrentPage() + 1;
            }
            loadPage("");
        }
    }

    @Override
    public void loadPage(final String searchText) {

        // With no page held, the request always goes ahead as page 1. Once a page is held, a page
        // past the server's page count or any search text ends the call, so a search runs only
        // after cleanDataInAdapter has cleared lastLoadPageStores.
        if (lastLoadPageStores == null) {
            filtersProducts_RV.stopScroll();
            numberLastLoadPage = 1;
        } else {
            if (numberLastLoadPage > lastLoadPageStores.getPagination().getNumberOfPages() || !TextUtils.isEmpty(searchText)) {
                return;
            }
        }
        labelLoadingFlyersIsEnd = false;

            if(numberLastLoadPage == 1){
                filters_products_progress_bar.setVisibility(View.VISIBLE);
            }else {
                filters_products_progress_bar_bottom.setVisibility(View.VISIBLE);
            }


        noResultsForFiler.setText("");
        noResultsForFiler.setVisibility(View.GONE);
        lastSearchText = searchText;
        service.getFiltersProducts(AppSettings.getAndroidDeviseID(this), numberLastLoadPage, COUNT_PER_PAGE, searchText).enqueue(new Callback<ProductsFiltersPage>() {
            @Override
            public void onResponse(Response<ProductsFiltersPage> response) {
                try {
                    if (response != null && response.body() != null) {

                        // A response whose search string differs, ignoring case, from the latest
                        // request belongs to an older query and is not shown.
                        if(lastSearchText.equalsIgnoreCase(response.body().getPagination().getSearchString())) {
                            lastLoadPageStores = response.body();

                            // Results of a search arrive with their categories expanded;
                            // unsearched pages start collapsed.
                            updateStoreRecyclerView(response.body().getData(), searchText.isEmpty() ? false : true);
                        }else return;

                    } else {
                        LogHelper.e(TAG, "getFiltersProducts response = null");
                    }
                } catch (Exception e) {
                    LogHelper.e(TAG, e.toString());
                }
                // Runs after success, a null body or a caught error, so scrolling can trigger the
                // next load again.
                labelLoadingFlyersIsEnd = true;
                filters_products_progress_bar.setVisibility(View.GONE);
                filters_products_progress_bar_bottom.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Throwable t) {
                LogHelper.e(TAG, "getFiltersProducts: onFailure: " + t.toString());
                labelLoadingFlyersIsEnd = true;
                filters_products_progress_bar.setVisibility(View.GONE);
                filters_products_progress_bar_bottom.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Appends a page of categories to filtersStoresList and marks their children checked; page 1
     * gets a new adapter, and later pages notify the inserted positions.
     */
    private void updateStoreRecyclerView(List<ProductModel> productModels, boolean isOpenList){
        // Only a search with zero results shows the no-results text; an empty unsearched page
        // shows nothing.
        if(!lastSearchText.isEmpty() && productModels.size() == 0) {
            noResultsForFiler.setText(String.format(getString(R.string.title_NoResultsfor), lastSearchText));
            noResultsForFiler.setVisibility(View.VISIBLE);
        }

        for (ProductModel model: productModels) {
            model.setOpen(isOpenList);
            if(model.getChildren().size() > 0){
                for (int i=0; i<model.getChildren().size(); i++){
                    // A child already in the local selection stays checked when it is loaded
                    // again, and its category opens.
                    if(selectedContains(model.getChildren().get(i).getId())){
                        model.getChildren().get(i).setIsCheck(1);
                        model.setOpen(true);
                    }
                    // The server's selected flag checks a child and adds it to the selection
                    // unless the user unchecked it on this screen, so a later page or search does
                    // not undo that uncheck.
                    if(model.getChildren().get(i).isProductFilterSelected() && !userDeselectedIds.contains(model.getChildren().get(i).getId())){
                        model.getChildren().get(i).setIsCheck(1);
                        selectedAddId(model.getChildren().get(i).getId());
                        model.setOpen(true);
                    }
                }
                // Only categories with at least one child enter the list.
                filtersStoresList.add(model);
            }
        }
        for (ProductModel model: productModels) {
            if(!filtersStoresList.contains(model) && model.getChildren().size() > 0)
                filtersStoresList.add(model);
        }
        // Page 1, including the empty reload from cleanDataInAdapter, replaces the adapter over
        // the shared list.
        if(numberLastLoadPage == 1) {

            adapterStores = new ProductCategoryFilterAdapter(ProductsFilterActivity.this, filtersStoresList, ProductsFilterActivity.this);
            filtersProducts_RV.setAdapter(adapterStores);
        }else {
            // Notifies positions from (page - 1) * 30 onward while they are below the item count;
            // for page 2 with 45 items, that is positions 30 to 44.
            for (int i = 0; i < COUNT_PER_PAGE; i++) {
                if (!(((numberLastLoadPage - 1) * COUNT_PER_PAGE) + i < adapterStores.getItemCount()))
                    break;
                adapterStores.notifyItemInserted(((numberLastLoadPage - 1) * COUNT_PER_PAGE) + i);
            }
        }

    }

    /**
     * Sends the selected ids and saves the reply in the static FiltersHelper.applyFilters; the
     * screen finishes on success, on a null body and on failure alike.
     */
    private void onClickApply() {
        filters_products_progress_bar.setVisibility(View.VISIBLE);
        service.setFiltersProducts(AppSettings.getAndroidDeviseID(this), getSelectedItems()).enqueue(new Callback<ApplyFilters>() {
            @Override
            public void onResponse(Response<ApplyFilters> response) {

                filters_products_progress_bar.setVisibility(View.GONE);
                try {
                    if (response != null && response.body() != null) {

                        FiltersHelper.applyFilters = response.body();

                    } else {
                        LogHelper.e(TAG, "setFiltersProducts response = null");
                    }
                } catch (Exception e) {
                    LogHelper.e(TAG, e.toString());
                }
                finish();
            }
            @Override
            public void onFailure(Throwable t) {
                filters_products_progress_bar.setVisibility(View.GONE);
                LogHelper.e(TAG, "setFiltersProducts: onFailure: " + t.toString());
                finish();
            }
        });
    }

    @Override
    public void onClickApplyBtn() {
       onClickApply();
    }

    @Override
    public void onClickProductCategoryItem(int position, int idCategory, int expanded) {
        boolean findItem = false;
        for (int i=0; i<filtersStoresList.size() && !findItem; i++){
            if(filtersStoresList.get(i).getId() == idCategory) {
                filtersStoresList.get(i).setOpen(!filtersStoresList.get(i).isOpen());
                findItem = true;
            }
        }
    }

    @Override
    public void onClickProductSubCategoryItem(int position, int idProductCategory, int idPCategory, int action) {
        boolean findItem = false;
        for (int i=0; i<filtersStoresList.size() && !findItem; i++){
            if(filtersStoresList.get(i).getId() == idPCategory) {
                for (int ii=0; ii<filtersStoresList.get(i).getChildren().size() && !findItem; ii++){
                    if (filtersStoresList.get(i).getChildren().get(ii).getId() == idProductCategory){
                        if(action == 0){
                            filtersStoresList.get(i).getChildren().get(ii).setIsCheck(1);
                            selectedAddId(idProductCategory);
                            userDeselectedIds.remove(idProductCategory);
                            Analytics.postEvent("Filters", "Selections", "Product_selected");

                        }else {
                            filtersStoresList.get(i).getChildren().get(ii).setIsCheck(0);
                            selectedRemoveId(idProductCategory);
                            userDeselectedIds.add(idProductCategory);
                        }
                        findItem = true;
                    }
                }
            }
        }
        updateShowApply();
    }

    /**
     * The loops stop at the first child whose check state differs from the server flag, so the
     * button shows if any child changed and hides when every child matches.
     */
    private void updateShowApply(){
        boolean isShow = false;
        for (int i=0; i<filtersStoresList.size() && !isShow; i++){
            List<ProductModel> productModelList = filtersStoresList.get(i).getChildren();
            for (int ii=0; ii<productModelList.size() && !isShow; ii++){
                if (productModelList.get(ii).getIs_product_selected() != productModelList.get(ii).getIsCheck()) {
                    isShow = true;
                } else {
                    isShow = false;
                }
            }
        }
        if(isShow)
            showApplyButton();
        else hideApplyButton();
    }

    @Override
    public RelativeLayout getToolbar() {
        return (RelativeLayout) findViewById(R.id.filterToolBarView);
    }

    @Override
    public void cleanDataInAdapter(){
        lastLoadPageStores = null;
        numberLastLoadPage = 1;
        filtersStoresList.clear();
        updateStoreRecyclerView(filtersStoresList, false);
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
