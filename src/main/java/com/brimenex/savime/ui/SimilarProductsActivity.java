/*
 * Shows a paged, sortable and filterable list of products similar to the one whose id comes in the
 * launching intent, and lets the user open, save, unsave, share, follow and unlock entries. Each
 * page comes from one of three Retrofit endpoints, chosen by the sort key and the applied filters,
 * and every answer goes through onResponse_. onResponse_ stores the pagination, marks entries
 * already stored in Realm as saved, appends them to the list shared with the adapter and notifies
 * it. A reload counter tags each request so answers that arrive after reloadFlyers are ignored,
 * and isRequestSend stops a second page request while one is pending. openPopUpBefore is set
 * before this screen opens a dialog or action, so the next onResume skips its filter-driven
 * reload.
 */
package com.brimenex.savime.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brimenex.savime.R;
import com.brimenex.savime.database.model.FlyerItemRealm;
import com.brimenex.savime.firebase.analytics.GAImplementation;
import com.brimenex.savime.helpers.AdHelper;
import com.brimenex.savime.helpers.LogHelper;
import com.brimenex.savime.helpers.NewLabelHelper;
import com.brimenex.savime.helpers.SavedItemHelper;
import com.brimenex.savime.helpers.ShareHelper;
import com.brimenex.savime.helpers.SupportHelper;
import com.brimenex.savime.model.Flyer;
import com.brimenex.savime.model.SimilarProducts;
import com.brimenex.savime.model.eventbus.FollowUnFollowEvent;
import com.brimenex.savime.model.flyeritem.Item_PageFlyer;
import com.brimenex.savime.model.flyeritem.PaginationItemFlyer;
import com.brimenex.savime.ui.base.BaseActivity;
import com.brimenex.savime.ui.base.OffersFlyersAdapter;
import com.brimenex.savime.ui.base.OffersFlyersInterface;
import com.brimenex.savime.ui.filters.FiltersActivity;
import com.brimenex.savime.ui.itemdetails.ItemsDetailsActivity;
import com.brimenex.savime.ui.views.save_list.MyDialogSaveOfferTo;
import com.brimenex.savime.utils.AppConstants;
import com.brimenex.savime.utils.AppSettings;
import com.brimenex.savime.utils.FiltersHelper;
import com.brimenex.savime.utils.RequestHelper;
import com.brimenex.savime.utils.SpHelper;
import com.brimenex.savime.utils.Utilits;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;

public class SimilarProductsActivity extends BaseActivity implements OffersFlyersInterface, FollowInterface {

    private final static int CONTENT_VIEW = R.layout.similar_products_activity;
    private static final String TAG = SimilarProductsActivity.class.getCanonicalName();
    @BindView(R.id.offersRecyclerView)
    RecyclerView offersRecyclerView;
    @BindView(R.id.contFilter)
    TextView contFilter;
    @BindView(R.id.contFilterConteiner_RL)
    RelativeLayout contFilterConteiner_RL;
    @BindView(R.id.offersActivityProgresBar)
    ProgressBar offersActivityProgresBar;
    @BindView(R.id.btns_sort_filter)
    View btns_sort_filter;
    @BindView(R.id.mytoolbarTitleOffers1)
    TextView mytoolbarTitleOffers1;
    @BindView(R.id.mytoolbarTitleOffers2)
    TextView mytoolbarTitleOffers2;
    @BindView(R.id.filterIcon_IV)
    ImageView filterIcon_IV;
    private LinearLayoutManager mLayoutManager;
    private RecyclerView.Adapter mAdapter;
    /**
     * Backing list shared with OffersFlyersAdapter; pages are appended to it, reloadFlyers clears
     * it, and every position-based callback indexes into it.
     */
    private List<Flyer> mFlyerRecyclerViewArrayList = new ArrayList<>();
    /**
     * True when no scroll-triggered page load is pending; the scroll listener sets it false before
     * requesting, and onResponse_ or onFailure_ sets it back to true.
     */
    private boolean labelLoadingFlyersIsEnd = true;
    /**
     * Id of the product whose similar items are listed; it stays 0 when the intent has no
     * key_FlyerId extra, and it is sent as a string or int to every endpoint.
     */
    private int mFlyerId = 0;
    /**
     * Position and logo view remembered by saveFlyer and read back when the save-to-list dialog
     * returns in onActivityResult.
     */
    private int savedPosition = 0;
    private ImageView savedLogoStore;
    /**
     * Set just before this screen opens a dialog or another screen so that the following onResume
     * skips both reload branches; onResume clears it at its end.
     */
    private boolean openPopUpBefore = false;
    /**
     * Makes loadPageFlyer return early while a request is pending; each current response or
     * failure clears it, and so does reloadFlyers.
     */
    private boolean isRequestSend = false;
    /**
     * Generation number bumped by reloadFlyers; each callback compares it with the value captured
     * when its request was enqueued and returns at once if they differ.
     */
    private int mReloadCount;
    /**
     * Pagination of the last successful page; it is null before the first page and after a reload,
     * and null makes loadPageFlyer request page 1.
     */
    private PaginationItemFlyer paginationItemFlyer;
    /**
     * One-based page number of the current request; updateFlyerInRecyclerView uses it to choose
     * between attaching a new adapter and sending insert notifications.
     */
    private int mNumberLastLoadPage;
    private Activity mActivity;
    private ShareHelper mShareHelper;
    private SupportHelper mSupportHelper;
    /**
     * Sort key sent to the server; it starts as price low to high and is replaced by the sorting
     * dialog's result.
     */
    String mSortTypeFlyerItems;
    /**
     * Returned to the adapter by needShowProgressBarInEnd; true while the last loaded page is
     * below the page count.
     */
    boolean needShowProgresBarInEndRV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(CONTENT_VIEW);
        ButterKnife.bind(this);

        if (getIntent().hasExtra("key_FlyerId")) {
            mFlyerId = getIntent().getIntExtra("key_FlyerId", 0);
        }


        // initUI must run before the first load because it creates the layout manager and the
        // adapter that loading and notifications use.
        initUI();
        resetSimilarFiltersReloadItems();
        registeredEventBus();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registeredEventBus in onCreate, so follow events stop reaching a destroyed
        // screen.
        unregisterEventBus();
    }

    /**
     * Clears the applied filters, sets the reset flag that onResume reads, refreshes the filter
     * badge and requests page 1, since paginationItemFlyer is still null.
     */
    private void resetSimilarFiltersReloadItems() {
        RequestHelper.filtersReset(this);
        SpHelper.setNeedReloadFilterReset(this, true);
        updateFilerCount();
        loadPageFlyer();
    }

    private void initUI() {
        mActivity = this;
        mShareHelper = new ShareHelper(this, findViewById(R.id.shareConteiner));
        mSortTypeFlyerItems = AppConstants.SortBy.price_low_to_high;
        mytoolbarTitleOffers1.setText(getString(R.string.text_similarProducts2));
        mytoolbarTitleOffers1.setAllCaps(true);
        mLayoutManager = new LinearLayoutManager(this);
        offersRecyclerView.setLayoutManager(mLayoutManager);
        // Created here so onScrolled, onResume and getSizeItems have an instance; it is attached
        // to the RecyclerView only when page 1 arrives in updateFlyerInRecyclerView.
        mAdapter = new OffersFlyersAdapter(this, mFlyerRecyclerViewArrayList, this);
        labelLoadingFlyersIsEnd = true;

        offersRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                // Only downward scrolls can trigger paging.
                if (dy > 0) {
                    int visibleItemCount = mLayoutManager.getChildCount();
                    int totalItemCount = mLayoutManager.getItemCount();
                    int firstVisibleItemPosition = mLayoutManager.findFirstVisibleItemPosition();
                    if (labelLoadingFlyersIsEnd) {
                        // Prefetch rule: with 20 items, the first visible at 12 and 5 on screen,
                        // 12 + 5 = 17 is at least 20 - 3, so the next page is asked for while
                        // three items remain below.
                        if ((visibleItemCount + firstVisibleItemPosition) >= (totalItemCount - 3)) {
                            // Cleared before the call so that later scroll events cannot ask for
                            // the same page again until onResponse_ or onFailure_ sets it back.
                            labelLoadingFlyersIsEnd = false;
                            if (paginationItemFlyer == null) {
                                mNumberLastLoadPage = 1;
                            } else {
                                // The next page follows the server's current_page, so after a
                                // failure, which leaves the pagination unchanged, the same page is
                                // tried again on the next scroll.
                                mNumberLastLoadPage = paginationItemFlyer.getCurrent_page() + 1;
                            }
                            loadPageFlyer();
                        }
                    }
                }
            }
        });

        mSupportHelper = new SupportHelper(this, true);
        mSupportHelper.getCountUnreadMessage();
    }

    @OnClick(R.id.btns_sort_filter)
    void onClick_btn_sort_LL() {
        // Keeps onResume from reloading when the dialog closes; a changed sort reloads through
        // onActivityResult instead.
        openPopUpBefore = true;
        Intent dialogIntent = new Intent(this, SortingDialog.class);
        dialogIntent.putExtra("Source", getSource());
        dialogIntent.putExtra("key_SORT_OFFER_ITEMS", mSortTypeFlyerItems);
        startActivityForResult(dialogIntent, AppConstants.REQUEST_CODE_MY_DIALOG_SORT_INTENT);
    }

    @OnClick(R.id.btns_filters)
    void onClick_btn_filters_LL() {
        // open screen filter
        Intent dialog_intent = new Intent(this, FiltersActivity.class);
        // FiltersActivity is started without a result and without setting openPopUpBefore, so the
        // onResume that follows can reload from the filter flags kept in SpHelper.
        dialog_intent.putExtra("Source", getSource());
        dialog_intent.putExtra("filters_similar_id", String.valueOf(mFlyerId));
        startActivity(dialog_intent);
    }




    @Override
    protected void onResume() {
        super.onResume();

        // Two reload cases are checked in order, and both are skipped on the return from a dialog
        // or action opened here; otherwise only saved marks, the unread counter and the screen
        // name are refreshed.
        if (SpHelper.getNeedReloadFilterReset(this) && !openPopUpBefore) { // нажали filtersReset
            reloadFlyers();
            SpHelper.setReloadSimilarItems(this, false);
        } else if (SpHelper.getReloadSimilarItems(this) && !openPopUpBefore) { // нажали cancelFilters, но были ранее поменяны фильтры
            reloadFlyers();
            SpHelper.setReloadSimilarItems(this, false);
        } else {
            try {
                if (mAdapter != null) {
                    // Compares each entry's saved flag with whether Realm holds a FlyerItemRealm
                    // of the same id, and redraws only the rows where the two disagree.
                    for (int index_flyer = 0; index_flyer < mAdapter.getItemCount(); index_flyer++) {
                        int flyer_ID = mFlyerRecyclerViewArrayList.get(index_flyer).getId();
                        FlyerItemRealm flyerItemRealm = mRealm.where(FlyerItemRealm.class).equalTo("id", flyer_ID).findFirst();
                        boolean needUpdateItemInRV = false;
                        if (flyerItemRealm != null) {
                            needUpdateItemInRV = !mFlyerRecyclerViewArrayList.get(index_flyer).isSave();
                        } else {
                            needUpdateItemInRV = mFlyerRecyclerViewArrayList.get(index_flyer).isSave();
                        }

                        if (needUpdateItemInRV) {
                            try{
                                // Each notification has its own try, so one failing row is logged
                                // and the loop goes on with the rest.
                                mAdapter.notifyItemChanged(index_flyer);
                            } catch (Exception ex) {
                                LogHelper.e(TAG, ex.toString());
                            }
                        }
                    }
                }

                if (mSupportHelper != null) {
                    mSupportHelper.getCountUnreadMessage();
                }

                GAImplementation.setScreenName(this, "Similar products");
            } catch (Exception ex) {
                LogHelper.e(TAG, ex.toString());
            }
        }
        // Cleared on every resume, so a popup exempts only the single resume that follows it.
        openPopUpBefore = false;
        updateFilerCount();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        offersRecyclerView.stopScroll();
        // A dialog closed without data returns here, skipping both the sort and save handling and
        // the call to super.
        if (data == null) {
            return;
        }
        if (resultCode == RESULT_OK) {
            if (requestCode == AppConstants.REQUEST_CODE_MY_DIALOG_SORT_INTENT) {
                if (data.hasExtra("intent_MyDialog")) {
                    mSortTypeFlyerItems = data.getStringExtra("intent_MyDialog");
                    // A new sort key starts again from page 1 through reloadFlyers.
                    reloadFlyers();
                }
            }
            try {
                if (requestCode == AppConstants.SAVE_OFFER_TO) {
                    // The save is applied only when the dialog reports key_ok; a missing list id
                    // stays 0 and a missing name stays empty.
                    if (data.hasExtra("intent_MyDialog") &&
                            data.getStringExtra("intent_MyDialog").equalsIgnoreCase("key_ok")) {
                        int idSavedList = 0;
                        String nameSavedList = "";
                        if (data.hasExtra("saved_offer_list_id")) {
                            idSavedList = data.getIntExtra("saved_offer_list_id", 0);
                        }
                        if (data.hasExtra("save_offer_list_name")) {
                            nameSavedList = data.getStringExtra("save_offer_list_name");
                        }
                        SavedItemHelper.addListSavedForReloadAndYellowDot(idSavedList);

                        // The entry is taken at savedPosition, which saveFlyer recorded when it
                        // opened the dialog.
                        final Flyer lFlyer = mFlyerRecyclerViewArrayList.get(savedPosition);
                        final int finalIdSavedList = idSavedList;
                        final String finalNameSavedList = nameSavedList;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mFlyerRecyclerViewArrayList.get(savedPosition).setSave(true);
                                // Redraws the row only when the position is still inside the
                                // adapter, then stores the entry in Realm with the remembered logo
                                // view, the chosen list id and list name.
                                if (savedPosition >= mAdapter.getItemCount()) {
                                    return;
                                }
                                if (savedPosition < mAdapter.getItemCount()) {
                                    mAdapter.notifyItemChanged(savedPosition);
                                }
                                mFlyerRecyclerViewArrayList.get(savedPosition).setSave(true);

                                SavedItemHelper lSavedItemHelper = new SavedItemHelper();
                                lSavedItemHelper.saveFlyerToRealmWithImage(mActivity, lFlyer,
                                        savedLogoStore, "Similar_products", finalIdSavedList, finalNameSavedList);
                            }
                        });

                        edSPref.putInt("labelShowNewLabel", 5);
                        edSPref.apply();

                        // Shows the confirmation with the list the entry was saved to.
                        showSavedFlyerBottomAlert(this, nameSavedList, idSavedList);
                    }
                }
            } catch (Exception ex) {
                LogHelper.e(TAG, ex.toString());
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Order matters: pagination must be null and isRequestSend false before loadPageFlyer runs, or
     * it would request a later page or return early; bumping mReloadCount makes callbacks of
     * earlier requests return without touching the list.
     */
    private void reloadFlyers() {
        offersRecyclerView.stopScroll();
        // The list stays hidden while it is emptied; onResponse_ or onFailure_ makes it visible
        // again.
        offersRecyclerView.setVisibility(View.INVISIBLE);
        paginationItemFlyer = null;
        mReloadCount++;
        isRequestSend = false;
        mFlyerRecyclerViewArrayList.clear();
        mAdapter.notifyDataSetChanged();
        loadPageFlyer();
        updateFilerCount();
    }

    private void updateFilerCount() {
        int cont = FiltersHelper.getFiltersCont(FiltersHelper.applyFilters);
        // With any filter applied, the number badge replaces the filter icon; with zero filters,
        // only the icon shows.
        if (cont > 0) {
            contFilter.setText(String.valueOf(cont));
            contFilterConteiner_RL.setVisibility(View.VISIBLE);
            filterIcon_IV.setVisibility(View.GONE);
        } else {
            filterIcon_IV.setVisibility(View.VISIBLE);
            contFilterConteiner_RL.setVisibility(View.GONE);
        }
    }


    /**
     * Entry point for every page request; it checks the page bounds and the pending flag, then
     * picks an endpoint.
     */
    private void loadPageFlyer() {
        // First request after creation or reload: the list is hidden behind the full-screen
        // progress bar and page 1 is requested.
        if (paginationItemFlyer == null) { // первий запрос
            offersRecyclerView.stopScroll();
            offersRecyclerView.setVisibility(View.GONE);
            offersActivityProgresBar.setVisibility(View.VISIBLE);
            mNumberLastLoadPage = 1;
        } else {
            // Past the last page nothing is sent, e.g. 3 pages and page 4 requested;
            // labelLoadingFlyersIsEnd then stays false, so scrolling asks for nothing more until a
            // reload.
            if (mNumberLastLoadPage > paginationItemFlyer.getNumber_of_pages()) { // получили все страницы
                return;
            }
        }
        // When a request is pending, this call is dropped rather than queued.
        if (isRequestSend) {
            return;
        }
        isRequestSend = true;

        // Endpoint choice: newly_added uses the filters endpoint when isFilterUsed reports
        // filters, else the sorting one; price_low_to_high with a filter count of 0 uses
        // get_similar; every other case uses the sorting endpoint.
        if (mSortTypeFlyerItems.equalsIgnoreCase(AppConstants.SortBy.newly_added)) {
            if (FiltersHelper.isFilterUsed(FiltersHelper.applyFilters)) {
                loadFlyer_filters();
            } else {
                loadFlyer_sorting();
            }
        } else if (mSortTypeFlyerItems.equalsIgnoreCase(AppConstants.SortBy.price_low_to_high)) {
            if (FiltersHelper.getFiltersCont(FiltersHelper.applyFilters) == 0) { // без фильтров
                loadFlyer_priceLowToHigh();
            } else {
                loadFlyer_sorting();
            }
        } else {
            loadFlyer_sorting();
        }

    }

    private void loadFlyer_filters() {

        // Captures the generation so that the callbacks can tell whether a reload happened while
        // the call was pending.
        final int reloadCount = mReloadCount;
        Call<Item_PageFlyer> call_getPageFlyer = service.getFiltersApply(AppSettings.getAndroidDeviseID(this), mNumberLastLoadPage,
                AppConstants.ITEM_PEAR_PAGE, String.valueOf(mFlyerId));
        call_getPageFlyer.enqueue(new Callback<Item_PageFlyer>() {
            @Override
            public void onResponse(Response<Item_PageFlyer> response) {
                // A stale reply returns before clearing isRequestSend, which reloadFlyers has
                // already cleared for the new generation.
                if (reloadCount != mReloadCount) return;
                checkFilterResponse(response);
                isRequestSend = false;
            }

            @Override
            public void onFailure(Throwable t) {
                if (reloadCount != mReloadCount) return;
                onFailure_(t);
                isRequestSend = false;
            }
        });
    }

    private void loadFlyer_sorting() {
        final int reloadCount = mReloadCount;
        // Sorting endpoint: device id, an empty string, the sort key, the type "similar", the
        // product id, the page and the page size.
        Call<Item_PageFlyer> call_getPageFlyer = service.getFiltersSorting(AppSettings.getAndroidDeviseID(this),
                "", mSortTypeFlyerItems, "similar", String.valueOf(mFlyerId),
                mNumberLastLoadPage, AppConstants.ITEM_PEAR_PAGE);

        call_getPageFlyer.enqueue(new Callback<Item_PageFlyer>() {

            @Override
            public void onResponse(Response<Item_PageFlyer> response) {
                if (reloadCount != mReloadCount) return;
                checkFilterResponse(response);
                isRequestSend = false;
            }

            @Override
            public void onFailure(Throwable t) {
                if (reloadCount != mReloadCount) return;
                onFailure_(t);
                isRequestSend = false;
            }
        });
    }

    /**
     * A null response or null body goes down the failure branch of onResponse_ with an empty
     * pagination and list.
     */
    private void checkFilterResponse(Response<Item_PageFlyer> response) {
        if ((response != null) && ((response.body() != null))) {
            onResponse_(true, response.body().getPagination(), response.body().getItems());
        } else {
            onResponse_(false, new PaginationItemFlyer(), new ArrayList<>());
        }
    }


    /**
     * Handles any page result: on success it stores pagination, updates the count, prepares and
     * appends entries and notifies the adapter; in both branches it then re-arms paging and shows
     * the list.
     */
    private void onResponse_(boolean isOk, PaginationItemFlyer paginationItemFlyer, List<Flyer> flyerList) {
        try {
            LogHelper.d(TAG, "getPageFlyer = ok");
            if (isOk) {
                this.paginationItemFlyer = paginationItemFlyer;
                // The total from the server goes into the second toolbar title; a negative total
                // leaves the old text.
                if (this.paginationItemFlyer.getTotal_items() >= 0) {
                    mytoolbarTitleOffers2.setText(String.valueOf(this.paginationItemFlyer.getTotal_items()));
                }

                // Footer progress shows while pages remain: page 2 of 5 gives true, page 5 of 5
                // gives false.
                if (mNumberLastLoadPage < this.paginationItemFlyer.getNumber_of_pages()) {
                    needShowProgresBarInEndRV = true;
                } else {
                    needShowProgresBarInEndRV = false;
                }

                if ((mAdapter != null) && (mAdapter.getItemCount() > 0)) {
                    // Redraws the current last row so that the footer reflects the new flag before
                    // new rows are appended.
                    mAdapter.notifyItemChanged(mAdapter.getItemCount() - 1);
                }

                String lastUpdatedAt = NewLabelHelper.getLastUpdatedAt(this);
                for (Flyer flyer : flyerList) {
                    // Per-entry scale factor: the width from Utilits.getWidthFlyerWhithPadding
                    // divided by the entry's card image width.
                    flyer.setKoefForSizeImage(Utilits.getWidthFlyerWhithPadding(mActivity) / flyer.getCard_image_width());
                    flyer.update_expires_at_in_days(mActivity);
                    flyer.update_isNewLabelNeed(lastUpdatedAt);

                    // The server's saved state is replaced: the flag becomes true only when Realm
                    // holds a FlyerItemRealm with the same id.
                    flyer.setSave(false);
                    FlyerItemRealm flyerItem = mRealm.where(FlyerItemRealm.class).equalTo("id", flyer.getId()).findFirst();
                    if (flyerItem != null) {
                        flyer.setSave(true);
                    }

                    mFlyerRecyclerViewArrayList.add(flyer);
                }

                updateFlyerInRecyclerView();
            } else { // Произошла ошибка при выполнении запроса
                LogHelper.d(TAG, "getPageFlyer response = null");
                // When a request fails and nothing has been loaded yet, the count shows 0.
                if ((mFlyerRecyclerViewArrayList != null)) {
                    if (mFlyerRecyclerViewArrayList.size() == 0) {
                        mytoolbarTitleOffers2.setText("0");
                    }
                }
            }

            // Runs for both branches, re-arming scroll paging and swapping the progress bar for
            // the list.
            labelLoadingFlyersIsEnd = true;
            offersActivityProgresBar.setVisibility(View.GONE);
            offersRecyclerView.setVisibility(View.VISIBLE);
        } catch (Exception ex) {
            LogHelper.e(TAG, ex.toString());
        }
    }


    private void loadFlyer_priceLowToHigh() {
        final int reloadCount = mReloadCount;
        // Similar-items endpoint: device id, product id, the sort key, the value "all", the page
        // and the page size.
        Call<SimilarProducts> call_getPageFlyer = service.get_similar(AppSettings.getAndroidDeviseID(this),
                mFlyerId, mSortTypeFlyerItems, "all", mNumberLastLoadPage, AppConstants.ITEM_PEAR_PAGE);

        call_getPageFlyer.enqueue(new Callback<SimilarProducts>() {

            @Override
            public void onResponse(Response<SimilarProducts> response) {
                if (reloadCount != mReloadCount) return;
                checkSimilarResponse(response);
                isRequestSend = false;
            }

            @Override
            public void onFailure(Throwable t) {
                if (reloadCount != mReloadCount) return;
                onFailure_(t);
                isRequestSend = false;
            }
        });
    }

    private void checkSimilarResponse(Response<SimilarProducts> response) {
        if ((response != null) && ((response.body() != null))) {
            // Here the entries come from the tabs' similar items, not from a top-level list.
            onResponse_(true, response.body().getPagination(), response.body().getTabs().getSimilar_items());
        } else {
            onResponse_(false, new PaginationItemFlyer(), new ArrayList<>());
        }
    }

    /**
     * Restores the visible list, re-arms paging and hides the footer progress; the pagination is
     * left unchanged, so the next scroll retries the same page.
     */
    private void onFailure_(Throwable t) {
        LogHelper.e(TAG, t.toString());
        offersActivityProgresBar.setVisibility(View.GONE);
        offersRecyclerView.setVisibility(View.VISIBLE);
        LogHelper.e(TAG, t.toString());
        labelLoadingFlyersIsEnd = true;
        needShowProgresBarInEndRV = false;
        if ((mAdapter != null) && (mAdapter.getItemCount() > 0)) {
            mAdapter.notifyItemChanged(mAdapter.getItemCount() - 1);
        }
    }

    /**
     * Page 1 gets a fresh adapter; later pages only notify the rows they added.
     */
    public void updateFlyerInRecyclerView() {

        // An empty result hides the sort and filter buttons.
        if (mFlyerRecyclerViewArrayList.size() == 0) {
            btns_sort_filter.setVisibility(View.GONE);
        }

        // The adapter is attached to the RecyclerView here, not in initUI.
        if (mNumberLastLoadPage == 1) { // первые результаты
            mAdapter = new OffersFlyersAdapter(this, mFlyerRecyclerViewArrayList, this);
            offersRecyclerView.setAdapter(mAdapter);
        } else {
            // With a page size of 20, page 3 notifies positions 40 to 59 and stops at the first
            // one at or beyond the item count, so a last page of 7 notifies 40 to 46.
            for (int index = 0; index < AppConstants.ITEM_PEAR_PAGE; index++) {
                if (((mNumberLastLoadPage - 1) * AppConstants.ITEM_PEAR_PAGE) + index >= mAdapter.getItemCount()) {
                    return;
                }
                mAdapter.notifyItemInserted((mNumberLastLoadPage - 1) * AppConstants.ITEM_PEAR_PAGE + index);
            }
        }
    }


    @OnClick(R.id.backToOffersFL)
    void onClick_backToOffersFL() {
        // Stores false under needUpdateUIAllProduct before leaving, then finishes and lets
        // AdHelper show an ad.
        edSPref.putBoolean("needUpdateUIAllProduct", false);
        edSPref.apply();
        finish();
        AdHelper.showAdIfNeed();
    }

    @Override
    public void onBackPressed() {
        // The system back button takes the same path as the toolbar back control.
        onClick_backToOffersFL();
    }

    @Override
    public void openFlyerImage(int positionFlyer, ImageView holderFlyerItem_image) {

        offersRecyclerView.stopScroll();

        // Every position-based callback checks the index against the list first and ignores
        // positions outside it.
        if ((positionFlyer >= mFlyerRecyclerViewArrayList.size()) || (positionFlyer < 0)) {
            return;
        }
        try {

            // The chosen entry reaches the detail screen through the static Utilits.flyerForDetail
            // field, not through intent extras.
            Utilits.flyerForDetail = (mFlyerRecyclerViewArrayList.get(positionFlyer));
            Intent intent = new Intent(this, ItemsDetailsActivity.class);
            intent.putExtra("Source", getSource());
            String nameTransition = "animal_image_transition_name";
            // The image's transition name goes both into the extras and into the scene transition,
            // so the detail screen can match the shared element.
            intent.putExtra(nameTransition, ViewCompat.getTransitionName(holderFlyerItem_image));
            ActivityOptionsCompat options = ActivityOptionsCompat
                    .makeSceneTransitionAnimation(this,
                            holderFlyerItem_image,
                            ViewCompat.getTransitionName(holderFlyerItem_image));
            startActivity(intent, options.toBundle());
        } catch (Exception ex) {
            LogHelper.e(TAG, ex.toString());
        }
    }

    @Override
    public void deleteSavedFlyer(int positionFlyer, boolean needUpdateUI) {
        if ((positionFlyer >= mFlyerRecyclerViewArrayList.size()) || (positionFlyer < 0)) {
            return;
        }
        // Marks the action so that the next onResume does not reload the list.
        openPopUpBefore = true;
        offersRecyclerView.stopScroll();
        // The in-memory flag is cleared before the Realm rows are removed; the list name is read
        // first for the alert shown afterwards.
        mFlyerRecyclerViewArrayList.get(positionFlyer).setSave(false);

        final String nameSavedListDeleteItem = Utilits.getNameSavedListByFlyerId(mFlyerRecyclerViewArrayList.get(positionFlyer).getId());
        final Flyer lFlyer = mFlyerRecyclerViewArrayList.get(positionFlyer);
        // remove every saved row of this flyer from realm
        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmResults<FlyerItemRealm> rows = realm.where(FlyerItemRealm.class).equalTo("id", lFlyer.getId()).findAll();
                if (rows != null) {
                    if (!rows.isEmpty()) {
                        rows.clear();
                    }
                }
            }
        });

        showDeletedFlyerBottomAlert(this, nameSavedListDeleteItem);
    }

    @Override
    public void saveFlyer(int positionFlyer, ImageView holderFlyerItem_logoStore) {
        if ((positionFlyer >= mFlyerRecyclerViewArrayList.size()) || (positionFlyer < 0)) {
            return;
        }
        openPopUpBefore = true;
        // Remembered for onActivityResult, which completes the save once the dialog returns
        // key_ok.
        savedPosition = positionFlyer;
        savedLogoStore = holderFlyerItem_logoStore;
        Intent dialogIntent = new Intent(this, MyDialogSaveOfferTo.class);
        startActivityForResult(dialogIntent, AppConstants.SAVE_OFFER_TO);
    }

    @Override
    public void shareFlyer(int positionFlyer, ImageView holderFlyerItem_image, ImageView logo) {

        if ((positionFlyer >= mFlyerRecyclerViewArrayList.size()) || (positionFlyer < 0)) {
            return;
        }

        // Sharing is marked as a popup, so returning from it does not reload the list.
        openPopUpBefore = true;

        offersRecyclerView.stopScroll();
        mShareHelper.setShareFlyer(mFlyerRecyclerViewArrayList.get(positionFlyer),
                "OffersActivityBeenOpen", "Similar_products");

        // Builds the shared image from the entry's card image and the store logo view.
        mShareHelper.getScreenShopImageForShareFlyer(holderFlyerItem_image, logo);
    }

    @Override
    public Realm getRealm() {
        return mRealm;
    }

    @Override
    public boolean needShowAdInEnd() {
        // Always true, so the adapter is told to put an ad at the end.
        return true;
    }

    @Override
    public int getSizeItems() {
        // Reports the adapter's count rather than the list size.
        return mAdapter.getItemCount();
    }

    @Override
    public boolean needShowProgressBarInEnd() {
        return needShowProgresBarInEndRV;
    }

    @Override
    public RelativeLayout getPromptContainer() {
        // The cast assumes the promptView element in this layout is a RelativeLayout.
        return (RelativeLayout) findViewById(R.id.promptView);
    }

    @Override
    public void clickFollowUnFollow(boolean follow, int productID, int adapterPosition, String source) {
        // Only following is marked as a popup; unfollowing leaves the next onResume free to
        // reload.
        if (follow) {
            openPopUpBefore = true;
        }
        clickFollowUnFollowBase(this, source, productID, adapterPosition, 0, follow, true, true);
    }

    /**
     * для similar продукции
     */
    @Override
    public void unFollowSubCategoryItem(boolean stateFollowForOtherItem, int adapterPositionOtherItem,
                                        int productID, int subCategoryId) {
        boolean needUpdateAdapter = false;

        // Only the first entry whose id matches is changed; the row notified is the position the
        // caller passed, and the follow request sends the inverted state with the source "offers".
        for (int indexOtherItem = 0; indexOtherItem < mFlyerRecyclerViewArrayList.size(); indexOtherItem++) {
            if (needUpdateAdapter == false) {
                if (mFlyerRecyclerViewArrayList.get(indexOtherItem).getId() == productID) {
                    mFlyerRecyclerViewArrayList.get(indexOtherItem).setIsFollowed(!stateFollowForOtherItem);
                    mAdapter.notifyItemChanged(adapterPositionOtherItem);
                    needUpdateAdapter = true;
                }
            }
        }
        if (needUpdateAdapter) {
            postFollows(!stateFollowForOtherItem, productID, "offers");
        }
    }

    @Override
    public void clickUnlockCompare(int positionFlyer, int flyerId, String source) {
        openPopUpBefore = true;
        compareItem(this, positionFlyer, flyerId, source);
    }

    @Override
    public void comparisonUnLockedSusses(int positionFlyer, int flyerId) {
        boolean needUpdateAdapter = false;

        // Marks the first entry with flyerId as unlocked, then redraws positionFlyer and opens its
        // details scrolled to the comparison.
        for (int index = 0; index < mFlyerRecyclerViewArrayList.size(); index++) {
            if (!needUpdateAdapter) {
                if (mFlyerRecyclerViewArrayList.get(index).getId() == flyerId) {
                    mFlyerRecyclerViewArrayList.get(index).setIs_unlocked(1);
                    needUpdateAdapter = true;
                }
            }
        }

        if (needUpdateAdapter) {
            mAdapter.notifyItemChanged(positionFlyer);
            seeFullComparison(positionFlyer);
        }
    }

    private void seeFullComparison(int positionFlyer) {
        offersRecyclerView.stopScroll();

        if ((positionFlyer >= mFlyerRecyclerViewArrayList.size()) || (positionFlyer < 0)) {
            return;
        }
        try {
            Utilits.flyerForDetail = (mFlyerRecyclerViewArrayList.get(positionFlyer));
            Intent intent = new Intent(this, ItemsDetailsActivity.class);
            // Tells the detail screen to scroll on opening; the entry goes through
            // Utilits.flyerForDetail, as in openFlyerImage.
            intent.putExtra("Scroll_to_position", true);
            intent.putExtra("Source", getSource());
            startActivity(intent);
        } catch (Exception ex) {
            LogHelper.e(TAG, ex.toString());
        }

    }
    /**
     * Delivered on the main thread because the handler changes list entries and notifies the
     * adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowUnFollowEvent(FollowUnFollowEvent event) {
        updateItemsFollowUnFollowUnlock(event.getList(), event.getType());
    }

    @Override
    public void updateItemsFollowUnFollowUnlock(List<Integer> list, String type) {
        // follow and unlock apply to entries whose id is in the list, unFollow to entries whose id
        // is not: with list [5] and type unFollow, each other followed entry gets is_followed 0.
        for (int index = 0; index < mFlyerRecyclerViewArrayList.size(); index++) {
            boolean needUpdateItem = false;
            if (list.contains(mFlyerRecyclerViewArrayList.get(index).getId())) {
                if (type.equalsIgnoreCase(AppConstants.UpdateItemType.follow) &&
                        mFlyerRecyclerViewArrayList.get(index).getIs_followed() != 1) {
                    mFlyerRecyclerViewArrayList.get(index).setIs_followed(1);
                    needUpdateItem = true;
                } else if (type.equalsIgnoreCase(AppConstants.UpdateItemType.unlock) &&
                        mFlyerRecyclerViewArrayList.get(index).getIs_unlocked() != 1) {
                    needUpdateItem = true;
                    mFlyerRecyclerViewArrayList.get(index).setIs_unlocked(1);
                }
            }
            if (!list.contains(mFlyerRecyclerViewArrayList.get(index).getId())) {
                if (type.equalsIgnoreCase(AppConstants.UpdateItemType.unFollow) &&
                        mFlyerRecyclerViewArrayList.get(index).getIs_followed() != 0) {
                    mFlyerRecyclerViewArrayList.get(index).setIs_followed(0);
                    needUpdateItem = true;
                }
            }
            if (needUpdateItem) {
                // Only rows whose state changed are redrawn.
                mAdapter.notifyItemChanged(index);
            }
        }
    }
    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public String getSource() {
        // Source tag sent with each screen launched from here and with the share.
        return "Similar_products";
    }
}
