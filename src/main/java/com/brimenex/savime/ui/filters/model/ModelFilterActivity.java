/*
 * Shows a paged, searchable checklist of models. loadPage requests one page for the current search
 * text, and its callback appends the rows to filtersStoresList, the list the adapter reads.
 * Scrolling to the very bottom calls tryLoadNextPage for the next page. Row taps come back through
 * onSelectItem, which flips the row's check, updates the base activity's selection and
 * deselectedIds, and shows or hides the apply button. Applying posts the selection, stores the
 * server's answer in FiltersHelper.applyFilters and closes the screen; cleanDataInAdapter resets
 * paging so the next load starts at page one.
 */
package com.brimenex.savime.ui.filters.model;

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
import com.brimenex.savime.model.filters.ModelFilters;
import com.brimenex.savime.model.filters.ModelFiltersPage;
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
import com.brimenex.savime.utils.Utilits;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.HashSet;
import java.util.Set;

import retrofit.Response;

public class ModelFilterActivity extends FiltersSearchBaseActivity implements FilterInterface, FilterSearchInterface, ModelFilterInterface {
    private static final String TAG = ModelFilterActivity.class.getCanonicalName();
    private static final int CONTENT_VIEW = R.layout.filters_brand_model_size;

    @BindView(R.id.noResultsForFiler)
    TextView noResultsForFiler;
    @BindView(R.id.text_in_search)
    TextView textInSearch;

    private static int ITEM_IN_END_FOR_LOAD_NEXT_PAGE = 6; //начинаем загружать следующую страницу, когда до конца списка остается столько итемов

    @BindView(R.id.filtersProducts_RV)
    RecyclerView filtersProducts_RV;
    @BindView(R.id.filters_products_progress_bar)
    ProgressBar filters_products_progress_bar;
    @BindView(R.id.filters_products_progress_bar_bottom)
    ProgressBar filters_products_progress_bar_bottom;

    private RecyclerView.Adapter adapterStores;

    private LinearLayoutManager filtersStoreLayoutManager;
    private NestedScrollView filtersStoreScrollView;

    /**
     * Last accepted response; its pagination gives the next page number and the page count, and
     * null means the list starts over at page one.
     */
    private ModelFiltersPage lastLoadPageStores;
    /**
     * All rows loaded so far; the adapter is built over this same list, so appending here is what
     * makes later pages appear.
     */
    private List<ModelFilters> filtersStoresList = new ArrayList<>();

    //variables for avoiding a lot of calls to the api when scrolling the cards
    private boolean labelLoadingFlyersIsEnd = true;
    /**
     * Page of the latest request, read again when its response arrives to choose between a new
     * adapter and insert notifications.
     */
    private int numberLastLoadPage;
    private int countPerPage = 50;

    /**
     * Search text of the latest request; responses carrying any other search text are dropped.
     */
    private String lastSearchText = "";

    // Ids the user has unchecked; the server flag does not re-select them on reloads.
    private Set<Integer> deselectedIds = new HashSet<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(CONTENT_VIEW);
        setFilterInterface(this);
        setSearchInterface(this);
        ButterKnife.bind(this);

        //No page limit when displayed in Arabic
        if (AppSettings.curentLanguageIsAr){
            // Set before the first loadPage so every request, the first included, uses this page
            // size.
            countPerPage = 10000;
        }

        initUi();
        loadPage("");
    }

    private void initUi() {
        textInSearch.setText(getString(R.string.filters_search_for_model));
        // Both spinners stay hidden until a request starts: the top one is for page one, the
        // bottom one for later pages.
        filters_products_progress_bar.setVisibility(View.GONE);
        filters_products_progress_bar_bottom.setVisibility(View.GONE);
        //products
        filtersStoreScrollView = findViewById(R.id.filtersProductScrollView);

        filtersStoreLayoutManager = new LinearLayoutManager(this);
        filtersProducts_RV.setLayoutManager(filtersStoreLayoutManager);
        //remove change animation
        RecyclerView.ItemAnimator itemAnimator = filtersProducts_RV.getItemAnimator();
        itemAnimator.setChangeDuration(0);


        // True means no page request is in flight. tryLoadNextPage starts a request only while it
        // is true, loadPage clears it, and both callbacks set it back.
        labelLoadingFlyersIsEnd = true;

        filtersStoreScrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // Gap below the visible area: a last child ending at 3000 in a view 1000 high and
                // scrolled to 2000 gives 0.
                int diff = (filtersStoreScrollView.getChildAt(filtersStoreScrollView.getChildCount() - 1).getBottom()
                        - (filtersStoreScrollView.getHeight() + filtersStoreScrollView.getScrollY()));

                // Only an exact 0, the very end of the scroll, asks for more rows.
                if (diff == 0) {
                    tryLoadNextPage();
                }
            }
        });

        // The apply button starts hidden until some row's check differs from isModelSelected().
        hideApplyButton();
        setToolBarTitle(getString(R.string.filters_model));
    }

    private void tryLoadNextPage() {
        int visibleItemCount = filtersStoreLayoutManager.getChildCount();
        int totalItemCount = filtersStoreLayoutManager.getItemCount();
        int firstVisibleItemPosition = filtersStoreLayoutManager.findFirstVisibleItemPosition();


        // "Load More.." pagination
        if (labelLoadingFlyersIsEnd) {
            // With 8 rows visible from position 40 and 50 rows loaded, 48 >= 50 - 6 holds and the
            // next page is requested.
            if ((visibleItemCount + firstVisibleItemPosition) >= (totalItemCount - ITEM_IN_END_FOR_LOAD_NEXT_PAGE)) {
                // Cleared first so later scroll events cannot start a second request.
                labelLoadingFlyersIsEnd = false;

                // With no accepted page yet this is page one; otherwise it is the server's current
                // page plus one, so after page 2 it requests page 3.
                if (lastLoadPageStores == null) numberLastLoadPage = 1;
                else numberLastLoadPage = lastLoadPageStores.getPagination().getCurrentPage() + 1;

                loadPage(getSearchText());
            }
        }
    }

    @Override
    public void loadPage(final String lastSearchText) {
        // A null last page marks a fresh list: any fling is stopped and the request starts at page
        // one.
        if (lastLoadPageStores == null) {
            filtersProducts_RV.stopScroll();
            numberLastLoadPage = 1;
        } else if (numberLastLoadPage > lastLoadPageStores.getPagination().getNumberOfPages()) return;
        labelLoadingFlyersIsEnd = false;
        if (numberLastLoadPage == 1){
            filters_products_progress_bar.setVisibility(View.VISIBLE);
        }else{
            filters_products_progress_bar_bottom.setVisibility(View.VISIBLE);
        }
        noResultsForFiler.setText("");
        noResultsForFiler.setVisibility(View.GONE);
        // Stored before the call so the callback can match the response to the newest search.
        this.lastSearchText = lastSearchText;
        service.getFiltersModel(AppSettings.getAndroidDeviseID(this), numberLastLoadPage, countPerPage, lastSearchText).enqueue(new retrofit.Callback<ModelFiltersPage>() {
            @Override
            public void onResponse(Response<ModelFiltersPage> response) {
                try {
                    if (response != null && response.body() != null) {
                        // Drops a response for an older search: if 'bm' and then 'bmw' were
                        // requested, a late 'bm' page is ignored; the comparison ignores case.
                        if (!ModelFilterActivity.this.lastSearchText.equalsIgnoreCase(response.body().getPagination().getSearchString())){
                            return;
                        }
                        lastLoadPageStores = response.body();
                        updateStoreRecyclerView(response.body().getData());
                    } else {
                        LogHelper.e(TAG, "getFiltersProducts response = null");
                    }
                } catch (Exception e) {
                    LogHelper.e(TAG, e.toString());
                }

                // Lets the next bottom-scroll request again and hides whichever spinner was shown.
                labelLoadingFlyersIsEnd = true;
                filters_products_progress_bar.setVisibility(View.GONE);
                filters_products_progress_bar_bottom.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Throwable t) {
                // Nothing is appended and lastLoadPageStores is unchanged, so the next
                // bottom-scroll recomputes the same page number and requests it again.
                LogHelper.e(TAG, "getFiltersProducts: onFailure: " + t.toString());
                labelLoadingFlyersIsEnd = true;
                filters_products_progress_bar.setVisibility(View.GONE);
                filters_products_progress_bar_bottom.setVisibility(View.GONE);
            }
        });
    }

    private void updateStoreRecyclerView(List<ModelFilters> responseLoadPage) {
        //for search by key to show the caption that the response was empty is good
        if (!lastSearchText.isEmpty() && responseLoadPage.size() == 0){
            noResultsForFiler.setText(String.format(getString(R.string.title_NoResultsfor), lastSearchText));
            noResultsForFiler.setVisibility(View.VISIBLE);
        }
        if (AppSettings.curentLanguageIsAr){
            // Sorts by Arabic name before the headers are computed, within this page only.
            Collections.sort(responseLoadPage, new Comparator<ModelFilters>() {
                @Override
                public int compare(ModelFilters o1, ModelFilters o2) {
                    return o1.getName_ar().compareTo(o2.getName_ar());
                }
            });
        }
        //Fill the filter with offerings to display a card
        for (int i = 0; i < responseLoadPage.size(); i++) {
            ModelFilters modelFilters = responseLoadPage.get(i);

            // The selection kept by the base activity survives reloads and searches. A server flag
            // of 1 also adds the id to that selection, unless the user has unchecked that row.
            if (selectedContains(modelFilters.getId())) modelFilters.setCheck(true);
            //Check for previously selected ids
            if (modelFilters.getIs_model_selected() == 1 && !deselectedIds.contains(modelFilters.getId())){
                modelFilters.setCheck(true);
                selectedAddId(modelFilters.getId());
            }

            modelFilters.setAlphabetTitle(Utilits.getFirstCharUpperCase(modelFilters.getName_withLanguage()));
            // A row gets a letter header when its letter differs, ignoring case, from the row
            // before it; a page's first row is compared with the list's last row, so 'Audi' after
            // 'Alfa' gets none.
            if (i == 0) {
                if (filtersStoresList.size() == 0) {
                    modelFilters.setShowAlphabetTitle(true);
                } else {
                    modelFilters.setShowAlphabetTitle
                            (!filtersStoresList
                                    .get(filtersStoresList.size() - 1)
                                    .getAlphabetTitle().equalsIgnoreCase(modelFilters.getAlphabetTitle()));
                }
            } else {
                modelFilters.setShowAlphabetTitle(
                        !responseLoadPage
                                .get(i - 1)
                                .getAlphabetTitle()
                                .equalsIgnoreCase(modelFilters.getAlphabetTitle()));
            }

            filtersStoresList.add(modelFilters);
        }

        // Page one installs a new adapter over the shared list; a later page only reports the rows
        // it added.
        if (numberLastLoadPage == 1) {
            adapterStores = new ModelFilterAdapter(this, filtersStoresList, this);
            filtersProducts_RV.setAdapter(adapterStores);
        } else {
            for (int i = 0; i < countPerPage; i++) {
                // For page 3 with 50 per page this notifies positions 100 to 149, stopping at the
                // adapter's current count, so with 120 rows only 100 to 119 are reported.
                if (((numberLastLoadPage - 1) * countPerPage + i) >= adapterStores.getItemCount()) return;
                adapterStores.notifyItemInserted(((numberLastLoadPage - 1) * countPerPage + i));
            }
        }
    }


    private void onClickApply() {
        filters_products_progress_bar.setVisibility(View.VISIBLE);

        service.setFiltersModel(AppSettings.getAndroidDeviseID(this), getSelectedItems()).enqueue(new retrofit.Callback<ApplyFilters>() {
            @Override
            public void onResponse(Response<ApplyFilters> response) {
                filters_products_progress_bar.setVisibility(View.GONE);
                try {
                    if (response != null && response.body() != null) {
                        // The server's answer is kept in a static field of FiltersHelper, where it
                        // outlives this activity.
                        FiltersHelper.applyFilters = response.body();
                    } else {
                        LogHelper.e(TAG, "setFiltersBrand response = null");
                    }
                } catch (Exception e) {
                    LogHelper.e(TAG, e.toString());
                }

                // The screen closes after any response, with or without a body.
                ModelFilterActivity.this.finish();
            }

            @Override
            public void onFailure(Throwable t) {
                filters_products_progress_bar.setVisibility(View.GONE);
                LogHelper.e(TAG, "setFiltersBrand: onFailure: " + t.toString());
                ModelFilterActivity.this.finish();
            }
        });
    }

    @Override
    public void onClickApplyBtn() {
        onClickApply();
    }

    @Override
    public void onSelectItem(int position, int id, boolean is_selected) {
        boolean founded = false;
        for (int i = 0; i < filtersStoresList.size() && !founded; i++) {
            if (filtersStoresList.get(i).getId() == id) {
                // is_selected is the row's state before the tap, so storing its opposite toggles
                // the row.
                filtersStoresList.get(i).setCheck(!is_selected);
                founded = true;
            }
        }
        updateShowApply();

        // Unchecking removes the id from the selection and remembers it, so a server flag of 1
        // does not re-check it on a later page or search; checking it again forgets that.
        if (is_selected) {
            selectedRemoveId(id);
            deselectedIds.add(id);
        } else {
            selectedAddId(id);
            deselectedIds.remove(id);
        }
    }

    private void updateShowApply() {
        boolean founded = false;
        for (int i = 0; i < filtersStoresList.size() && !founded; i++) {
            // Stops at the first row whose check differs from isModelSelected(), so one changed
            // row is enough to show the button.
            if (filtersStoresList.get(i).isModelSelected() != filtersStoresList.get(i).isCheck()) founded = true;
            else founded = false;
        }
        if (founded) showApplyButton();
        else hideApplyButton();
    }

    @Override
    public RelativeLayout getToolbar() {
        return findViewById(R.id.filterToolBarView);
    }

    @Override
    public void cleanDataInAdapter() {
        // Forgetting the last page makes the next loadPage start at page one.
        lastLoadPageStores = null;
        numberLastLoadPage = 1;
        filtersStoresList.clear();
        // With the emptied list and page one, this installs a new adapter over no rows, which
        // removes the old rows from view.
        updateStoreRecyclerView(filtersStoresList);
    }

    @Override
    public void showPremiumSortingPrompt() {
        // A billing issue is checked first, then an unconfirmed trial email; only if neither
        // applies is the premium prompt opened.
        if(AppSettings.appSatusIs_Billing_issue()){
            Intent myIntent = new Intent(this, PaymentStatusResult.class);
            myIntent.putExtra("result", false);
            this.startActivity(myIntent);
        }else
        if (AppSettings.appStatusIs_TrialNotConfirmEmail()){
            if(SpHelper.isUserLogined(this)){
                Intent intent = new Intent(this, VerifyEmailActivity.class);
                intent.putExtra("can_click_continue_to_savi_text", true);
                startActivity(intent);
            }else{
                Intent intent = new Intent(this, LoginActivity.class);
                intent.putExtra("can_click_bask", true);
                intent.putExtra("show_sign_up_text", true);
                startActivity(intent);
            }
        }else{
            Intent intent = new Intent(this, PremiumPrompt.class);
            intent.putExtra("tab_number", 2);
            startActivity(intent);
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
