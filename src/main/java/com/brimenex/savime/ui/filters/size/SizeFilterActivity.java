/*
 * Shows a list of sizes that the user can tick, loads it page by page from the service, and sends
 * the ticked sizes back when the apply button is pressed. onCreate builds the UI and asks for page
 * 1. loadPage makes the request, and its callback feeds updateStoreRecyclerView, which sorts,
 * marks and appends the items to filtersStoresList, the same list the adapter renders. Scrolling
 * to the bottom calls tryLoadNextPage, which works out the next page number and calls loadPage
 * again. Row taps come back through onSelectItem, which updates tick state, the selectedItems
 * names and the apply button, while onClickApplyBtn posts the selection and finishes the activity.
 */
package com.brimenex.savime.ui.filters.size;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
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
import com.brimenex.savime.helpers.LogHelper;
import com.brimenex.savime.model.filters.ApplyFilters;
import com.brimenex.savime.model.filters.SizeFilters;
import com.brimenex.savime.model.filters.SizeFiltersPage;
import com.brimenex.savime.ui.LoginActivity;
import com.brimenex.savime.ui.VerifyEmailActivity;
import com.brimenex.savime.ui.filters.base.FilterInterface;
import com.brimenex.savime.ui.filters.base.FilterSearchInterface;
import com.brimenex.savime.ui.filters.base.FiltersSearchBaseActivity;
import com.brimenex.savime.ui.prompts.premium.PremiumPrompt;
import com.brimenex.savime.ui.subscription.PaymentStatusResult;
import com.brimenex.savime.utils.AppSettings;
import com.brimenex.savime.utils.FiltersHelper;
import com.brimenex.savime.utils.SpHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import retrofit.Callback;
import retrofit.Response;

public class SizeFilterActivity extends FiltersSearchBaseActivity implements
        FilterInterface,
        FilterSearchInterface,
        SizeFilterInterface {

    private static final String TAG = SizeFilterActivity.class.getCanonicalName();

    private static final int CONTENT_VIEW = R.layout.filters_brand_model_size;
    /**
     * Page size sent to the service; also used to work out where a later page's rows start in the
     * adapter, so page 2 starts at position 10000.
     */
    private static final int COUNT_PER_PAGE = 10000;
    /**
     * How close, in rows, the visible window must be to the end of the list before tryLoadNextPage
     * requests another page.
     */
    private static int ITEM_IN_END_FOR_LOAD_NEXT_PAGE = 6;

    @BindView(R.id.filters_products_progress_bar)
    ProgressBar filters_products_progress_bar;

    @BindView(R.id.filters_products_progress_bar_bottom)
    ProgressBar filters_products_progress_bar_bottom;

    @BindView(R.id.text_in_search)
    TextView textInSearch;
    @BindView(R.id.filtersProducts_RV)
    RecyclerView filtersProducts_RV;

    private RecyclerView.Adapter adapterStores;
    private NestedScrollView filtersStoreScrollView;

    /**
     * Holds every loaded size in display order; the same list object is handed to
     * SizeFilterAdapter, so rows appended here are what the adapter shows once it is notified.
     */
    private List<SizeFilters> filtersStoresList = new ArrayList<>();

    /**
     * false if loading the previous flyers list, so that at the end of the list another query is not executed.
     */
    private boolean labelLoadingFlyersIsEnd = true;
    /**
     * Last page body received; its pagination gives loadPage and tryLoadNextPage the current page
     * and the page count. null means nothing is loaded yet, so the next request is for page 1.
     */
    private SizeFiltersPage lastLoadPageStores;
    /**
     * The pagination number of the last loaded list of flyers
     */
    private int numberLastLoadPage;

    private LinearLayoutManager filtersStoreLayoutManager;


    /**
     * Names of the sizes ticked so far, kept free of duplicates by selectedAddId;
     * updateStoreRecyclerView uses it to re-tick items that arrive in a later response.
     */
    private List<String> selectedItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(CONTENT_VIEW);

        setFilterInterface(this);
        setSearchInterface(this);
        ButterKnife.bind(this);

        initUi();

        // Empty search text; lastLoadPageStores is still null here, so loadPage requests page 1.
        loadPage("");
    }


    private void initUi() {
        textInSearch.setText(getString(R.string.filters_search_for_size));

        findViewById(R.id.filtersSearchToolBar).setVisibility(View.GONE);
        findViewById(R.id.shadow_search).setVisibility(View.GONE);
        filters_products_progress_bar.setVisibility(View.GONE);
        filters_products_progress_bar_bottom.setVisibility(View.GONE);

        filtersStoreScrollView = (NestedScrollView) findViewById(R.id.filtersProductScrollView);
        filtersStoreLayoutManager = new LinearLayoutManager(this);
        filtersProducts_RV.setLayoutManager(filtersStoreLayoutManager);
        filtersProducts_RV.getItemAnimator().setChangeDuration(0);

        labelLoadingFlyersIsEnd = true;
        // Paging is driven by the outer NestedScrollView, not by the RecyclerView's own scrolling.
        filtersStoreScrollView.getViewTreeObserver().addOnScrollChangedListener(
                new ViewTreeObserver.OnScrollChangedListener() {

                    @Override
                    public void onScrollChanged() {
                        // Distance in pixels between the bottom of the scroll view's last child
                        // and the bottom of the visible area; it is 0 when the view is scrolled
                        // fully down.
                        int diff = (filtersStoreScrollView.getChildAt(
                                filtersStoreScrollView.getChildCount() - 1).getBottom() - (
                                filtersStoreScrollView.getHeight() + filtersStoreScrollView.getScrollY()));

                        if (diff == 0) {
                            tryLoadNextPage();
                        }
                    }
                });




        // The apply button stays hidden until updateShowApply finds a tick that differs from the
        // server-side selection.
        hideApplyButton();
        setToolBarTitle(getString(R.string.filters_size));

    }


    /**
     * Requests the next page when no request is in flight and the last visible row is within
     * ITEM_IN_END_FOR_LOAD_NEXT_PAGE of the end. For example, with 40 rows and 10 visible from
     * position 30, 10 + 30 = 40 >= 40 - 6, so the page after the current one is loaded.
     */
    private void tryLoadNextPage() {
        int countVisibleItem = filtersStoreLayoutManager.getChildCount();
        int countTotalItem = filtersStoreLayoutManager.getItemCount();
        int pastVisibleItems = filtersStoreLayoutManager.findFirstVisibleItemPosition();

        if (labelLoadingFlyersIsEnd) {
            if ((countVisibleItem + pastVisibleItems) >= (countTotalItem - ITEM_IN_END_FOR_LOAD_NEXT_PAGE)) {
                // Cleared before the request so that further scroll events do nothing until a
                // response or a failure sets it back to true.
                labelLoadingFlyersIsEnd = false;
                if (lastLoadPageStores == null) {
                    numberLastLoadPage = 1;
                } else {
                    numberLastLoadPage = lastLoadPageStores.getPagination().getCurrentPage() + 1;
                }
                loadPage(getSearchText());
            }
        }
    }

    /**
     * Starts an asynchronous request for page numberLastLoadPage with the given search text. With
     * no page loaded it forces page 1; once the number is past the server's page count it returns
     * without a request. Page 1 shows the top spinner and later pages show the bottom one.
     */
    @Override
    public void loadPage(String searchText) {
        if (lastLoadPageStores == null) {
            filtersProducts_RV.stopScroll();
            numberLastLoadPage = 1;
        } else if (numberLastLoadPage > lastLoadPageStores.getPagination().getNumberOfPages()) {
            return;
        }

        if (numberLastLoadPage == 1) {
            filters_products_progress_bar.setVisibility(View.VISIBLE);
        } else {
            filters_products_progress_bar_bottom.setVisibility(View.VISIBLE);
        }



        // The response and failure callbacks both re-enable paging and hide both spinners, so a
        // failed page can be requested again by scrolling.
        service.getFiltersSize(AppSettings.getAndroidDeviseID(this),
                numberLastLoadPage,
                COUNT_PER_PAGE,
                searchText)
                .enqueue(new Callback<SizeFiltersPage>() {
                    @Override
                    public void onResponse(Response<SizeFiltersPage> response) {
                        try {
                            if (response != null && response.body() != null) {
                                // Stored before the list update so that the next page number is
                                // computed from this response's pagination.
                                lastLoadPageStores = response.body();
                                updateStoreRecyclerView(response.body().getData());
                            } else {
                                LogHelper.e(TAG, "getFiltersProducts response = null");
                            }
                        } catch (Exception e) {
                            LogHelper.e(TAG, e.toString());
                        }
                        labelLoadingFlyersIsEnd = true;
                        filters_products_progress_bar.setVisibility(View.GONE);
                        filters_products_progress_bar_bottom.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        LogHelper.e(TAG, "getFiltersProducts: onFailure: " + throwable.toString());
                        labelLoadingFlyersIsEnd = true;
                        filters_products_progress_bar.setVisibility(View.GONE);
                        filters_products_progress_bar_bottom.setVisibility(View.GONE);
                    }
                });
    }


    /**
     * Sorts the new items, restores their tick state, gives each a group title and appends them to
     * filtersStoresList. It then either builds a new adapter for page 1 or notifies insertions for
     * a later page.
     */
    private void updateStoreRecyclerView(List<SizeFilters> list) {

        // Sorting happens per response, so items are ordered within each page but not across
        // pages.
        Collections.sort(list, new Comparator<SizeFilters>() {
            @Override
            public int compare(SizeFilters x, SizeFilters y) {
                return (x.setSizeMetric_withLanguage().compareTo(y.setSizeMetric_withLanguage()));
            }
        });

        for (int i = 0; i < list.size(); i++) {
            SizeFilters flyer = list.get(i);

            // Keeps ticks the user made earlier, for example when the list is reloaded for a new
            // search.
            if (selectedContains(flyer.getName())) {
                flyer.setCheck(true);
            }

            // A value of 1 marks a size the server already has selected; it is ticked and added to
            // selectedItems so the apply request includes it.
            if(flyer.getIs_size_selected() == 1){
                flyer.setCheck(true);
                selectedAddId(flyer.getName());
            }

            flyer.setAlphabetTitle(flyer.setSizeMetric_withLanguage());

            // A group header is shown only when an item's title differs, ignoring case, from the
            // title before it; for the first item of a later page, the item before it is the last
            // row already loaded. Titles EU, EU, US give headers on the first and third rows.
            if (i == 0) {
                if (filtersStoresList.size() == 0) {
                    flyer.setShowAlphabetTitle(true);
                } else {
                    flyer.setShowAlphabetTitle(!filtersStoresList.get(filtersStoresList.size()-1).getAlphabetTitle().equalsIgnoreCase(flyer.getAlphabetTitle()));
                }
            } else {
                flyer.setShowAlphabetTitle(!list.get(i - 1).getAlphabetTitle().equalsIgnoreCase(flyer.getAlphabetTitle()));
            }

            filtersStoresList.add(flyer);
        }

        // Page 1 replaces the adapter, which also covers the empty list passed in by
        // cleanDataInAdapter.
        if (numberLastLoadPage == 1) {
            adapterStores = new SizeFilterAdapter(SizeFilterActivity.this, filtersStoresList, this);
            filtersProducts_RV.setAdapter(adapterStores);
        } else {
            // Notifies one insertion per position starting at (page - 1) * COUNT_PER_PAGE and
            // stops at the first position not below the adapter's item count; for page 2 the loop
            // starts at 10000.
            for (int i = 0; i < COUNT_PER_PAGE; i++) {
                if (((numberLastLoadPage - 1) * COUNT_PER_PAGE) + i >= adapterStores.getItemCount()) {
                    break;
                }
                adapterStores.notifyItemInserted(((numberLastLoadPage - 1) * COUNT_PER_PAGE) + i);
            }
        }
    }


    /**
     * Sends the comma-joined sizes and English metrics of all ticked rows. The response, when
     * present, is stored in the shared FiltersHelper.applyFilters, and the activity finishes
     * whether the request succeeds or fails.
     */
    @Override
    public void onClickApplyBtn() {

        filters_products_progress_bar.setVisibility(View.VISIBLE);

        service.setFiltersSize(AppSettings.getAndroidDeviseID(this), getSelectedItems(), getSelectedItemsMetric_forRequest())
                .enqueue(new Callback<ApplyFilters>() {
                    @Override
                    public void onResponse(Response<ApplyFilters> response) {
                        filters_products_progress_bar.setVisibility(View.GONE);
                        try {
                            if (response != null && response.body() != null) {
                                FiltersHelper.applyFilters = response.body();
                            } else {
                                LogHelper.e(TAG, "setFiltersBrand response = null");
                            }
                        } catch (Exception e) {
                            LogHelper.e(TAG, e.toString());
                        }

                        finish();
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        filters_products_progress_bar.setVisibility(View.GONE);
                        LogHelper.e(TAG, "setFiltersBrand: onFailure: " + throwable.toString());
                        finish();
                    }
                });
    }

    /**
     * Called by a row after a tap. followState is the row's tick before the tap, so the first item
     * whose name matches, ignoring case, is set to the opposite value, and the name is removed
     * from or added to selectedItems to match.
     */
    @Override
    public void onSelectItem(int position, String searchConstantString, boolean followState) {
        boolean alreadyFind = false;
        for (int i = 0; i < filtersStoresList.size(); i++) {
            if (!alreadyFind) {
                if (filtersStoresList.get(i).getName().equalsIgnoreCase(searchConstantString)) {
                    filtersStoresList.get(i).setCheck(!followState);
                    alreadyFind = true;
                }
            }
        }

        // Runs after the tick changes so that the comparison sees the new state.
        updateShowApply();

        if (followState) {
            selectedRemoveId(searchConstantString);
        } else {
            selectedAddId(searchConstantString);
        }
    }

    /**
     * Shows the apply button when at least one item's tick differs from its server-side selection
     * flag; once a difference is found, later items cannot reset show. Unticking a size the server
     * had selected therefore also counts as a change.
     */
    private void updateShowApply() {

        boolean show = false;

        for (int i = 0; i < filtersStoresList.size(); i++) {
            if (!show) {
                if (filtersStoresList.get(i).isSizeSelected() != filtersStoresList.get(i).isCheck()) {
                    show = true;
                } else {
                    show = false;
                }
            }
        }

        if (show) {
            showApplyButton();
        } else {
            hideApplyButton();
        }
    }

    //----------------------Filter Interface----------------------------------------------------------
    @Override
    public RelativeLayout getToolbar() {
        return (RelativeLayout) findViewById(R.id.filterToolBarView);
    }
    //**************** end Filter Interface****************************************************************

    //----------------------Search Interface----------------------------------------------------------
    @Override
    public void cleanDataInAdapter() {
        // Resets paging so the next loadPage starts at page 1; passing the now empty list rebuilds
        // the adapter with no rows.
        lastLoadPageStores = null;
        numberLastLoadPage = 1;
        filtersStoresList.clear();
        updateStoreRecyclerView(filtersStoresList);
    }
    //**************** end Search Interface************************************************************


    private boolean selectedContains(String id) {
        // String.valueOf turns a null name into the text null, so a null name is stored and looked
        // up as that text.
        String searchStr = String.valueOf(id);
        return selectedItems.contains(searchStr);
    }

    private void selectedAddId(String id) {
        if (!selectedContains(id)) {
            selectedItems.add(String.valueOf(id));
        }
    }

    private void selectedRemoveId(String id) {
        if (selectedContains(id)) {
            selectedItems.remove(String.valueOf(id));
        }
    }

    /**
     * Joins the distinct getSize() values of ticked rows with commas, in list order: ticked sizes
     * M, L, M give M,L. With nothing ticked it returns an empty string.
     */
    @Override
    public String getSelectedItems() {
        List<String> list = new ArrayList<>();
        for (SizeFilters filter : filtersStoresList) {
            if (filter.isCheck()) {
                if (!list.contains(filter.getSize())) {
                    list.add(filter.getSize());
                }
            }
        }

        StringBuilder sb = new StringBuilder();
        for (String string : list) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append(string);
        }

        return sb.toString();
    }

    /**
     * Joins values the same way as getSelectedItems but uses getSize_metric_en(), so the two
     * strings can hold different counts when several ticked sizes share a metric.
     */
    private String getSelectedItemsMetric_forRequest() {
        List<String> list = new ArrayList<>();
        for (SizeFilters filter : filtersStoresList) {
            if (filter.isCheck()) {
                if (!list.contains(filter.getSize_metric_en())) {
                    list.add(filter.getSize_metric_en());
                }
            }
        }

        StringBuilder sb = new StringBuilder();
        for (String string : list) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append(string);
        }

        return sb.toString();
    }



    /**
     * Chooses the screen shown to a free user who taps a size. Billing issues open the payment
     * status screen; a trial with an unconfirmed email opens email verification if the user is
     * logged in, or login if not; any other case opens the premium prompt.
     */
    @Override
    public void showPremiumSortingPrompt() {
        if (AppSettings.appSatusIs_Billing_issue()) {
            Intent intent = new Intent(this, PaymentStatusResult.class);
            intent.putExtra("result", false);
            startActivity(intent);

        } else if (AppSettings.appStatusIs_TrialNotConfirmEmail()) {
            if (SpHelper.isUserLogined(this)) {
                Intent intent = new Intent(this, VerifyEmailActivity.class);
                intent.putExtra("can_click_continue_to_savi_text", true);
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, LoginActivity.class);
                intent.putExtra("can_click_bask", true);
                intent.putExtra("show_sign_up_text", true);
                startActivity(intent);
            }
        } else {
            Intent intent = new Intent(SizeFilterActivity.this, PremiumPrompt.class);
            intent.putExtra("tab_number", 2);
            startActivity(intent);
        }
    }

    /**
     * Lets the adapter's delegate reach this activity as an Activity.
     */
    @Override
    public Activity getActivity() {
        return this;
    }
}
