/*
 * Shows every offer (flyer) as a paged, endlessly scrolling RecyclerView list. On creation it
 * resets the filters locally and on the server, then loads page 1. Each later page is requested
 * when scrolling nears the end of the list. Each response is dropped if a reload happened after
 * its request, because every request captures mReloadCount. Sort and save dialogs report back
 * through onActivityResult, follow changes arrive as EventBus events, and the adapter calls back
 * into this activity through OffersFlyersInterface for opening, saving, sharing, following and
 * unlocking items.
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

import com.google.gson.JsonObject;
import com.brimenex.savime.R;
import com.brimenex.savime.api.RetrofitHelper;
import com.brimenex.savime.database.model.FlyerItemRealm;
import com.brimenex.savime.helpers.AdHelper;
import com.brimenex.savime.helpers.LogHelper;
import com.brimenex.savime.helpers.NewLabelHelper;
import com.brimenex.savime.helpers.SavedItemHelper;
import com.brimenex.savime.helpers.ShareHelper;
import com.brimenex.savime.helpers.SupportHelper;
import com.brimenex.savime.model.Flyer;
import com.brimenex.savime.model.eventbus.FollowUnFollowEvent;
import com.brimenex.savime.model.filters.ApplyFilters;
import com.brimenex.savime.model.flyeritem.Item_PageFlyer;
import com.brimenex.savime.ui.base.BaseActivity;
import com.brimenex.savime.ui.base.OffersFlyersAdapter;
import com.brimenex.savime.ui.base.OffersFlyersInterface;
import com.brimenex.savime.ui.filters.FiltersActivity;
import com.brimenex.savime.ui.itemdetails.ItemsDetailsActivity;
import com.brimenex.savime.ui.views.save_list.MyDialogSaveOfferTo;
import com.brimenex.savime.utils.AppConstants;
import com.brimenex.savime.utils.AppSettings;
import com.brimenex.savime.utils.FiltersHelper;
import com.brimenex.savime.utils.SpHelper;
import com.brimenex.savime.utils.Utilits;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit.Callback;
import retrofit.Response;

/**
 * Acts as the callback target for its own OffersFlyersAdapter, so every item action in the list
 * ends up in one of the interface methods below.
 */
public class AllOffersActivity extends BaseActivity implements OffersFlyersInterface, FollowInterface {

    private static final String TAG = AllOffersActivity.class.getName();
    private static final int CONTENT_VIEW = R.layout.all_offers_activity;
    @BindView(R.id.btns_sort_filter)
    View btns_sort_filter;
    @BindView(R.id.offersActivityProgresBar)
    ProgressBar offersActivityProgresBar;
    @BindView(R.id.offersRecyclerView)
    RecyclerView offersRecyclerView;
    @BindView(R.id.contFilterConteiner_RL)
    RelativeLayout contFilterConteiner_RL;
    @BindView(R.id.contFilter)
    TextView contFilter;
    @BindView(R.id.filterIcon_IV)
    ImageView filterIcon_IV;
    @BindView(R.id.text_yourFiltersZeroFlyers)
    TextView text_yourFiltersZeroFlyers;
    @BindView(R.id.mytoolbarTitleOffers1)
    TextView mytoolbarTitleOffers1;
    @BindView(R.id.mytoolbarTitleOffers2)
    TextView mytoolbarTitleOffers2;
    @BindView(R.id.sort_filters_conteiner)
    RelativeLayout sort_filters_conteiner;
    /**
     * Sort key sent with the sorting request; it also decides which of the two endpoints
     * selectRequestForLoad uses. It starts from the stored "SortBy" preference and is replaced by
     * the sort dialog's result.
     */
    String mSortTypeFlyerItems;
    /**
     * Body of the last received page. Null means nothing is loaded yet, so loadPageFlyer treats
     * the next load as page 1; otherwise its pagination gives the next page number and the page
     * count.
     */
    private Item_PageFlyer mLastLoadPageFlyer;
    /**
     * Incremented on every reload; responses of requests made before it are ignored.
     */
    private int mReloadCount;
    /**
     * True while more pages remain after the last loaded one, and returned by
     * needShowProgressBarInEnd. For example, page 2 of 5 gives true, and page 5 of 5 gives false;
     * a failure also sets it to false.
     */
    boolean needShowProgresBarInEndRV;
    private Activity mActivity;
    private RecyclerView.Adapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    private List<Flyer> mFlyerRecyclerViewArrayList = new ArrayList<>();
    /**
     * Scroll-load guard: the scroll listener only starts a load while this is true and clears it
     * first; onResponse_ and onFailure_ set it back to true.
     */
    private boolean labelLoadingFlyersIsEnd = true;
    /**
     * Page number being requested; 1 makes updateFlyerInRecyclerView build a new adapter, while
     * higher values only notify insertions.
     */
    private int mNumberLastLoadPage;
    private ShareHelper mShareHelper;
    /**
     * Set by saveFlyer before the save dialog opens and read back in onActivityResult, so both
     * must refer to the same item.
     */
    private ImageView savedLogoStore;
    private int savedPosition = 0;
    private SupportHelper mSupportHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(CONTENT_VIEW);
        ButterKnife.bind(this);
        // Needs the ButterKnife binding above, because it writes to the bound filter badge views.
        updateFilerCount();
        // Must run before the first load completes, since the load path reads mSortTypeFlyerItems
        // and the layout manager set here.
        initUI();
        filtersResetLoadPageFlyer();
        Utilits.sendEventSourceFB(this, "All_offers");
        registeredEventBus();
        NewLabelHelper.updateFromBackground(this);
    }

    /**
     * Replaces both local filter objects with fresh ones, asks the server to reset this device's
     * filters, and then loads a page whether that call succeeds or fails. Called from onCreate,
     * mLastLoadPageFlyer is still null, so it loads page 1.
     */
    public void filtersResetLoadPageFlyer() {
        FiltersHelper.applyFilters = new ApplyFilters();
        FiltersHelper.startApplyFilters = new ApplyFilters();
        RetrofitHelper.getService()
                .filtersReset(AppSettings.getAndroidDeviseID(this))
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Response<JsonObject> response) {
                        loadPageFlyer();
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        loadPageFlyer();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registeredEventBus in onCreate so follow events stop reaching a destroyed
        // activity.
        unregisterEventBus();
    }

    private void initUI() {
        mActivity = this;
        mShareHelper = new ShareHelper(this, findViewById(R.id.shareConteiner));
        mSortTypeFlyerItems = sPref.getString("SortBy", AppConstants.SortBy.newly_added);

        mytoolbarTitleOffers1.setText(R.string.all_offers);
        mytoolbarTitleOffers1.setAllCaps(true);

        mLayoutManager = new LinearLayoutManager(this);
        offersRecyclerView.setLayoutManager(mLayoutManager);
        // Built here but not attached; updateFlyerInRecyclerView attaches a new adapter when page
        // 1 arrives.
        mAdapter = new OffersFlyersAdapter(this, mFlyerRecyclerViewArrayList, this);
        labelLoadingFlyersIsEnd = true;
        offersRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolling can trigger a page load.
                if (dy > 0) {
                    int visibleItemCount = mLayoutManager.getChildCount();
                    int totalItemCount = mLayoutManager.getItemCount();
                    int firstVisibleItemPosition = mLayoutManager.findFirstVisibleItemPosition();
                    if (labelLoadingFlyersIsEnd) {
                        // Loads when the last visible row is within three rows of the end. For
                        // example, 10 visible rows starting at position 8 with 20 total gives 18
                        // >= 17, so it loads.
                        if ((visibleItemCount + firstVisibleItemPosition) >= (totalItemCount - 3)) {
                            labelLoadingFlyersIsEnd = false;
                            if (mLastLoadPageFlyer == null) {
                                mNumberLastLoadPage = 1;
                            } else {
                                // Next page follows the server's current page, so current_page 2
                                // requests page 3.
                                mNumberLastLoadPage = mLastLoadPageFlyer.getPagination().getCurrent_page() + 1;
                            }
                            // If this number is past the last page, loadPageFlyer returns without
                            // a request and the guard stays false, so scrolling triggers no more
                            // loads until a later response resets it.
                            loadPageFlyer();
                        }
                    }
                }
            }
        });
        mSupportHelper = new SupportHelper(this, true);
        // Fetches the unread support message count; onResume repeats this on the plain resume
        // path.
        mSupportHelper.getCountUnreadMessage();
    }

    @OnClick(R.id.btn_sort_LL)
    void onClick_btn_sort_LL() {
        Intent intent = new Intent(this, SortingDialog.class);
        intent.putExtra("Source", getSource());
        intent.putExtra("key_SORT_OFFER_ITEMS", mSortTypeFlyerItems);
        // The chosen key comes back in onActivityResult under this request code and triggers a
        // full reload.
        startActivityForResult(intent, AppConstants.REQUEST_CODE_MY_DIALOG_SORT_INTENT);
    }

    @OnClick(R.id.btn_filters_LL)
    void onClick_btn_filters_LL() {
        Intent intent = new Intent(this, FiltersActivity.class);
        intent.putExtra("filters_all_items", true);
        intent.putExtra("Source", getSource());
        // Started without a result; on return, onResume's preference flags and updateFilerCount
        // decide whether the list and the badge change.
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checks in priority order: the full reload flag, then the one-product flag, then a resync
        // of saved states. Each flag is cleared after its reload so the next resume does not
        // reload again.
        if (SpHelper.getReloadAllItems(this)) {
            reloadFlyers();
            SpHelper.setReloadAllItems(this, false);
            SpHelper.setNeedReloadFilterReset(this, false);
        } else if (SpHelper.getReloadOneProductItems(this)) {
            reloadFlyers();
            SpHelper.setReloadOneProductItems(this, false);
        } else {
            // Compares each item's isSave with whether Realm holds a row with its id, and redraws
            // only mismatched rows. For example, an item saved from another screen has a row but
            // isSave false, so it is redrawn. The flag itself is not changed here.
            try {
                if (mAdapter != null) {
                    for (int i = 0; i < mAdapter.getItemCount(); i++) {
                        int id = mFlyerRecyclerViewArrayList.get(i).getId();
                        FlyerItemRealm mFlyerItemRealm = mRealm.where(FlyerItemRealm.class).equalTo("id", id).findFirst();
                        boolean needUpdate = mFlyerItemRealm != null
                                ? !mFlyerRecyclerViewArrayList.get(i).isSave()
                                : mFlyerRecyclerViewArrayList.get(i).isSave();
                        if (needUpdate) {
                            try {
                                mAdapter.notifyItemChanged(i);
                            } catch (Exception e) {
                                LogHelper.e(TAG, e.toString());
                            }
                        }
                    }
                }
                if (mSupportHelper != null) {
                    mSupportHelper.getCountUnreadMessage();
                }
            } catch (Exception e) {
                LogHelper.e(TAG, e.toString());
            }
        }
        // Runs on every resume path so the badge reflects filters changed in FiltersActivity.
        updateFilerCount();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Stops any fling before handling the result, even when no data came back.
        offersRecyclerView.stopScroll();
        // A result without data returns here, before super.onActivityResult is reached.
        if (data == null) {
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            // A new sort key invalidates every loaded page, so the list restarts from page 1.
            if (requestCode == AppConstants.REQUEST_CODE_MY_DIALOG_SORT_INTENT && data.hasExtra("intent_MyDialog")) {
                mSortTypeFlyerItems = data.getStringExtra("intent_MyDialog");
                reloadFlyers();
            }
            try {
                // Proceeds only when the save dialog confirmed with "key_ok". The list id defaults
                // to 0 and the name to "" when the extras are absent.
                if (requestCode == AppConstants.SAVE_OFFER_TO && data.hasExtra("intent_MyDialog")
                        && data.getStringExtra("intent_MyDialog").equalsIgnoreCase("key_ok")) {
                    int idSavedList = 0;
                    String nameSavedList = "";
                    if (data.hasExtra("saved_offer_list_id")) {
                        idSavedList = data.getIntExtra("saved_offer_list_id", 0);
                    }
                    if (data.hasExtra("save_offer_list_name")) {
                        nameSavedList = data.getStringExtra("save_offer_list_name");
                    }

                    SavedItemHelper.addListSavedForReloadAndYellowDot(idSavedList);

                    // Captures the flyer at savedPosition before the Runnable runs.
                    final Flyer lFlyer = mFlyerRecyclerViewArrayList.get(savedPosition);
                    final int finalIdSavedList = idSavedList;
                    final String finalNameSavedList = nameSavedList;
                    // onActivityResult runs on the main thread, so runOnUiThread executes this
                    // Runnable at once, before the lines after it.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            mFlyerRecyclerViewArrayList.get(savedPosition).setSave(true);

                            if (savedPosition >= mAdapter.getItemCount()) {
                                return;
                            }
                            if (savedPosition < mAdapter.getItemCount()) {
                                mAdapter.notifyItemChanged(savedPosition);
                            }
                            mFlyerRecyclerViewArrayList.get(savedPosition).setSave(true);
                            // Stores the flyer in Realm together with its store logo image, under
                            // the chosen list, with "In_feed" as the source.
                            new SavedItemHelper().saveFlyerToRealmWithImage(mActivity, lFlyer, savedLogoStore, "In_feed", finalIdSavedList, finalNameSavedList);
                        }
                    });
                    edSPref.putInt("labelShowNewLabel", 5).apply();
                    // Tells the user which list the flyer was saved to.
                    showSavedFlyerBottomAlert(this, nameSavedList, idSavedList);
                }
            } catch (Exception e) {
                LogHelper.e(TAG, e.toString());
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Clearing mLastLoadPageFlyer makes loadPageFlyer start from page 1, and incrementing
     * mReloadCount discards in-flight responses. For example, a page 3 request sent at count 4
     * comes back after a reload set count 5; since 4 != 5, it is ignored. The list is cleared and
     * the adapter notified before loading so no stale rows stay bound.
     */
    private void reloadFlyers() {
        offersRecyclerView.stopScroll();
        offersRecyclerView.setVisibility(View.INVISIBLE);
        mLastLoadPageFlyer = null;
        mReloadCount++;
        mFlyerRecyclerViewArrayList.clear();
        mAdapter.notifyDataSetChanged();
        loadPageFlyer();
    }

    /**
     * Chooses the page to request: the first load shows the spinner and uses page 1. Later loads
     * stop if past the known page count, so with 4 pages, a request for page 5 returns here.
     */
    private void loadPageFlyer() {
        if (mLastLoadPageFlyer == null) {
            offersRecyclerView.stopScroll();
            offersRecyclerView.setVisibility(View.GONE);
            offersActivityProgresBar.setVisibility(View.VISIBLE);
            mNumberLastLoadPage = 1;
        } else if ((mNumberLastLoadPage) > mLastLoadPageFlyer.getPagination().getNumber_of_pages()) {
            return;
        }

        selectRequestForLoad(AppConstants.ITEM_PEAR_PAGE, mNumberLastLoadPage);
    }

    private void selectRequestForLoad(int pageSize, int numberPage) {
        // The filter request is used only when the sort key is newly_added and at least one filter
        // is active. Any other sort key, or no filters, uses the sorting request with
        // mSortTypeFlyerItems.
        if (mSortTypeFlyerItems.equalsIgnoreCase(AppConstants.SortBy.newly_added) && FiltersHelper.getFiltersCont(FiltersHelper.applyFilters) > 0) {
            loadFlyer_filters(pageSize, numberPage);
        } else {
            loadFlyer_sorting(pageSize, numberPage);
        }
    }

    private void loadFlyer_filters(int pageSize, int numberPage) {
        // Snapshot of the reload counter; the callbacks compare it to the current value to drop
        // responses from before a reload.
        final int reloadCount = mReloadCount;
        service
                .getFiltersApply(AppSettings.getAndroidDeviseID(this), numberPage, pageSize, "")
                .enqueue(new Callback<Item_PageFlyer>() {
                    @Override
                    public void onResponse(Response<Item_PageFlyer> response) {
                        if (reloadCount != mReloadCount) return;
                        onResponse_(response);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        if (reloadCount != mReloadCount) return;
                        onFailure_(t);
                    }
                });
    }

    private void loadFlyer_sorting(int pageSize, int numberPage) {
        final int reloadCount = mReloadCount;
        service
                .getFiltersSorting(AppSettings.getAndroidDeviseID(this), "", mSortTypeFlyerItems, "", "", numberPage, pageSize)
                .enqueue(new Callback<Item_PageFlyer>() {
                    @Override
                    public void onResponse(Response<Item_PageFlyer> response) {
                        if (reloadCount != mReloadCount) return;
                        onResponse_(response);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        if (reloadCount != mReloadCount) return;
                        onFailure_(t);
                    }
                });
    }

    @Override
    public void updateItemsFollowUnFollowUnlock(List<Integer> list, String type) {
        for (int i = 0; i < mFlyerRecyclerViewArrayList.size(); i++) {
            boolean updateItem = false;
            if (list.contains(mFlyerRecyclerViewArrayList.get(i).getId())) {
                if (type.equalsIgnoreCase(AppConstants.UpdateItemType.follow) && mFlyerRecyclerViewArrayList.get(i).getIs_followed() != 1) {
                    mFlyerRecyclerViewArrayList.get(i).setIs_followed(1);
                    updateItem = true;
                } else if (type.equalsIgnoreCase(AppConstants.UpdateItemType.unlock) && mFlyerRecyclerViewArrayList.get(i).getIs_unlocked() != 1) {
                    mFlyerRecyclerViewArrayList.get(i).setIs_unlocked(1);
                    updateItem = true;
                }
            }
            if (!list.contains(mFlyerRecyclerViewArrayList.get(i).getId()) && type.equalsIgnoreCase(AppConstants.UpdateItemType.unFollow) && mFlyerRecyclerViewArrayList.get(i).getIs_followed() != 0) {
                mFlyerRecyclerViewArrayList.get(i).setIs_followed(0);
                updateItem = true;
            }
            if (updateItem) {
                mAdapter.notifyItemChanged(i);
            }
        }
    }

    /**
     * Delivered on the main thread because the handler notifies the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowUnFollowEvent(FollowUnFollowEvent event) {
        updateItemsFollowUnFollowUnlock(event.getList(), event.getType());
    }

    /**
     * Appends a page to the list, or only logs when the response or its body is null. Either way,
     * it re-enables scroll loading, hides the spinner and refreshes the list.
     */
    private void onResponse_(Response<Item_PageFlyer> response) {
        final String lastUpdatedAt = NewLabelHelper.getLastUpdatedAt(this);
        if (response == null || response.body() == null) {
            LogHelper.d(TAG, "getPageFlyer response = null");
        } else {
            mLastLoadPageFlyer = response.body();

            // The toolbar counter shows the total item count; zero or negative totals show "0".
            if (mLastLoadPageFlyer.getPagination().getTotal_items() > 0) {
                mytoolbarTitleOffers2.setText(String.valueOf(mLastLoadPageFlyer.getPagination().getTotal_items()));
            } else {
                mytoolbarTitleOffers2.setText("0");
            }

            // For example, page 2 of 3 gives true, so the footer spinner stays; page 3 of 3 gives
            // false.
            needShowProgresBarInEndRV = mNumberLastLoadPage < mLastLoadPageFlyer.getPagination().getNumber_of_pages();


            // Redraws the current last row so the footer spinner state is rebound before new rows
            // are added.
            if (mAdapter != null && mAdapter.getItemCount() > 0) {
                mAdapter.notifyItemChanged(mAdapter.getItemCount() - 1);
            }
            for (Flyer flyer : mLastLoadPageFlyer.getItems()) {
                // Scale factor for the card image: available flyer width divided by the card image
                // width.
                flyer.setKoefForSizeImage((Utilits.getWidthFlyerWhithPadding(mActivity) / flyer.getCard_image_width()));
                flyer.update_expires_at_in_days(mActivity);
                flyer.update_isNewLabelNeed(lastUpdatedAt);
                // An item counts as saved when Realm holds any row with its id.
                if (mRealm.where(FlyerItemRealm.class).equalTo("id", flyer.getId()).findAll().size() > 0) {
                    flyer.setSave(true);
                } else {
                    flyer.setSave(false);
                }
                mFlyerRecyclerViewArrayList.add(flyer);
            }
        }
        labelLoadingFlyersIsEnd = true;
        offersActivityProgresBar.setVisibility(View.GONE);
        offersRecyclerView.setVisibility(View.VISIBLE);
        updateFlyerInRecyclerView();
    }

    /**
     * Shows the lost-connection message even when earlier pages are already listed. It also
     * re-enables scroll loading and hides the footer spinner on the last row.
     */
    private void onFailure_(Throwable error) {
        LogHelper.d(TAG, "onFailure_loadPageFlyer2 = onFailure");
        offersActivityProgresBar.setVisibility(View.GONE);
        offersRecyclerView.setVisibility(View.VISIBLE);
        text_yourFiltersZeroFlyers.setText(getString(R.string.msg_LostConnectionInternet));
        text_yourFiltersZeroFlyers.setVisibility(View.VISIBLE);
        LogHelper.e(TAG, error.toString());
        labelLoadingFlyersIsEnd = true;
        needShowProgresBarInEndRV = false;
        if (mAdapter != null && mAdapter.getItemCount() > 0) {
            mAdapter.notifyItemChanged(mAdapter.getItemCount() - 1);
        }
    }

    /**
     * Shows an empty-state message that depends on whether filters are active. For page 1, a new
     * adapter is attached; for later pages, only the newly added positions are notified.
     */
    public void updateFlyerInRecyclerView() {
        if (mFlyerRecyclerViewArrayList.size() == 0) {
            if (FiltersHelper.getFiltersCont(FiltersHelper.applyFilters) > 0) {
                text_yourFiltersZeroFlyers.setText(R.string.msg_YourFiltersZeroFlyers);
            } else {
                text_yourFiltersZeroFlyers.setText(getString(R.string.msg_NoActiveFlyersLocation));
            }
            text_yourFiltersZeroFlyers.setVisibility(View.VISIBLE);
        } else {
            text_yourFiltersZeroFlyers.setVisibility(View.GONE);
        }

        if (mNumberLastLoadPage == 1) {
            mAdapter = new OffersFlyersAdapter(this, mFlyerRecyclerViewArrayList, this);
            offersRecyclerView.setAdapter(mAdapter);
        } else {
            // Notifies positions from (page-1)*pageSize up to the adapter's count. For example,
            // with a page size of 20, page 3 and 45 items, positions 40 to 44 are inserted, and
            // i=5 reaches 45 and returns.
            for (int i = 0; i < AppConstants.ITEM_PEAR_PAGE; i++) {
                if ((mNumberLastLoadPage - 1) * AppConstants.ITEM_PEAR_PAGE + i >= mAdapter.getItemCount()) {
                    return; // no more newly loaded items
                }
                mAdapter.notifyItemInserted(i + (mNumberLastLoadPage - 1) * AppConstants.ITEM_PEAR_PAGE);
            }
        }
    }

    @OnClick(R.id.backToOffersFL)
    void onClick_backToOffersFL() {
        // Leaving resets all filters app-wide, logs the back event and clears the
        // needUpdateUIAllProduct preference, then may show an ad after finish.
        Utilits.resetAllFiltersInApp(this);
        SupportHelper.sendEvent(this, "back_click");
        edSPref.putBoolean("needUpdateUIAllProduct", false).apply();
        finish();
        AdHelper.showAdIfNeed();
    }

    /**
     * The system back button takes the same path as the toolbar back button.
     */
    @Override
    public void onBackPressed() {
        onClick_backToOffersFL();
    }

    /**
     * Shows the active filter count in the badge in place of the filter icon, or just the icon
     * when no filters are active.
     */
    private void updateFilerCount() {
        int commFilters = FiltersHelper.getFiltersCont(FiltersHelper.applyFilters);
        if (commFilters > 0) {
            contFilter.setText(String.valueOf(commFilters));
            contFilterConteiner_RL.setVisibility(View.VISIBLE);
            filterIcon_IV.setVisibility(View.GONE);
        } else {
            filterIcon_IV.setVisibility(View.VISIBLE);
            contFilterConteiner_RL.setVisibility(View.GONE);
        }
    }

    @Override
    public void openFlyerImage(int itemPosition, ImageView imageView) {
        offersRecyclerView.stopScroll();
        if (itemPosition >= mFlyerRecyclerViewArrayList.size() || itemPosition < 0) {
            return;
        }
        try {
            Utilits.flyerForDetail = mFlyerRecyclerViewArrayList.get(itemPosition);
            Intent intent = new Intent(this, ItemsDetailsActivity.class);
            intent.putExtra("Source", getSource());
            intent.putExtra("animal_image_transition_name", ViewCompat.getTransitionName(imageView));

            ActivityOptionsCompat options =
                    ActivityOptionsCompat.makeSceneTransitionAnimation(this,
                            imageView,
                            ViewCompat.getTransitionName(imageView));

            startActivity(intent, options.toBundle());

        } catch (Exception e) {
            LogHelper.e(TAG, e.toString());
        }
    }

    @Override
    public void deleteSavedFlyer(int position, boolean saved_process) {
        if (position >= mFlyerRecyclerViewArrayList.size() || position < 0) {
            return;
        }
        offersRecyclerView.stopScroll();
        mFlyerRecyclerViewArrayList.get(position).setSave(false);
        String nameListForDeleteFavorites = Utilits.getNameSavedListByFlyerId(mFlyerRecyclerViewArrayList.get(position).getId());
        final Flyer lFlyer = mFlyerRecyclerViewArrayList.get(position);
        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmResults<FlyerItemRealm> res = realm
                        .where(FlyerItemRealm.class)
                        .equalTo("id", lFlyer.getId())
                        .findAll();
                res.clear();
            }
        });

        showDeletedFlyerBottomAlert(this, nameListForDeleteFavorites);
    }

    @Override
    public void saveFlyer(int position, ImageView imageView) {
        if (position >= mFlyerRecyclerViewArrayList.size() || position < 0) {
            return;
        }
        savedPosition = position;
        savedLogoStore = imageView;
        startActivityForResult(new Intent(this, MyDialogSaveOfferTo.class), AppConstants.SAVE_OFFER_TO);
    }

    @Override
    public void shareFlyer(int position, ImageView flyerImage, ImageView storeLogo) {
        if (position >= mFlyerRecyclerViewArrayList.size() || position < 0) {
            return;
        }
        offersRecyclerView.stopScroll();
        mShareHelper.setShareFlyer(mFlyerRecyclerViewArrayList.get(position), "OffersActivityBeenOpen", "In_feed");
        mShareHelper.getScreenShopImageForShareFlyer(flyerImage, storeLogo);
    }


    // Offers interface
    @Override
    public Realm getRealm() {
        return mRealm;
    }

    @Override
    public int getSizeItems() {
        // Reports the adapter's count, which includes only rows already loaded.
        return mAdapter.getItemCount();
    }

    @Override
    public boolean needShowProgressBarInEnd() {
        return needShowProgresBarInEndRV;
    }

    @Override
    public RelativeLayout getPromptContainer() {
        // Looked up by id on every call rather than bound once.
        return (RelativeLayout) findViewById(R.id.promptView);
    }

    /**
     * Flyer item
     */
    @Override
    public void clickFollowUnFollow(boolean isFollowed, int pos, int flyerId, String contFollowString) {
        // Passes the follow click to the shared base-class handling.
        clickFollowUnFollowBase(this, contFollowString, pos, flyerId, 0, isFollowed, true, true);
    }

    /**
     * SubCategory item
     */
    @Override
    public void unFollowSubCategoryItem(boolean isFollowed, int pos, int flyerId, int subCategoryId) {
        // Toggles the first item whose id matches but redraws the given pos rather than the
        // matched index. The follow change is posted with source "offers" only when a match was
        // found.
        boolean end = false;
        for (int i = 0; i < mFlyerRecyclerViewArrayList.size() && !end; i++) {
            if (mFlyerRecyclerViewArrayList.get(i).getId() == flyerId) {
                mFlyerRecyclerViewArrayList.get(i).setIsFollowed(!isFollowed);
                mAdapter.notifyItemChanged(pos);
                end = true;
            }
        }
        if (end) {
            postFollows(!isFollowed, flyerId, "offers");
        }
    }

    @Override
    public void clickUnlockCompare(int positionItemAdapter, int pos, String type_button_FUC) {
        compareItem(this, positionItemAdapter, pos, type_button_FUC);
    }

    @Override
    public void comparisonUnLockedSusses(int position, int flyerId) {
        boolean end = false;
        for (int i = 0; i < mFlyerRecyclerViewArrayList.size() && !end; i++) {
            if (mFlyerRecyclerViewArrayList.get(i).getId() == flyerId) {
                mFlyerRecyclerViewArrayList.get(i).setIs_unlocked(1);
                end = true;
            }
        }

        if (end) {
            mAdapter.notifyItemChanged(position);
            seeFullComparison(position);
        }
    }

    /**
     * Like openFlyerImage but without a shared transition, and asks the details screen to scroll
     * to position.
     */
    private void seeFullComparison(final int itemPosition) {
        offersRecyclerView.stopScroll();
        if (itemPosition >= mFlyerRecyclerViewArrayList.size() || itemPosition < 0) {
            return;
        }
        try {
            Utilits.flyerForDetail = mFlyerRecyclerViewArrayList.get(itemPosition);
            Intent intent = new Intent(this, ItemsDetailsActivity.class);
            intent.putExtra("Scroll_to_position", true);
            intent.putExtra("Source", getSource());
            startActivity(intent);

        } catch (Exception e) {
            LogHelper.e(TAG, e.toString());
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public String getSource() {
        // Sent as the "Source" extra by every intent this activity starts.
        return "All_offers";
    }

    @Override
    public boolean needShowAdInEnd() {
        // Always true, so the adapter may show an ad at the end of this list.
        return true;
    }
}
