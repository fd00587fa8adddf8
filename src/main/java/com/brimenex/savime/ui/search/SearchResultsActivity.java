/*
 * Shows paged search results for a tag and an optional category by loading pages from the service
 * and appending them to one shared flyer list that OffersFlyersAdapter renders. onCreate reads the
 * search extras, builds the UI and requests page 1. The scroll listener asks for later pages, and
 * loadPageFlyer picks either the newly-added filter call or the sorting call from
 * mSortTypeFlyerItems. Both calls end in onResponse_ or onFailure_, which append flyers, mark the
 * saved ones from Realm and reopen the load gate. reloadFlyers clears the list and bumps a
 * generation counter so that replies to older requests are dropped. Adapter callbacks save,
 * delete, share, follow and unlock flyers, and the sort and save dialogs report back through
 * onActivityResult.
 */
package com.brimenex.savime.ui.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.brimenex.savime.database.model.FlyerItemRealm;
import com.brimenex.savime.firebase.analytics.GAImplementation;
import com.brimenex.savime.helpers.AdHelper;
import com.brimenex.savime.helpers.LogHelper;
import com.brimenex.savime.helpers.NewLabelHelper;
import com.brimenex.savime.helpers.SavedItemHelper;
import com.brimenex.savime.helpers.ShareHelper;
import com.brimenex.savime.helpers.SupportHelper;
import com.brimenex.savime.model.Flyer;
import com.brimenex.savime.model.eventbus.FollowUnFollowEvent;
import com.brimenex.savime.model.flyeritem.Item_PageFlyer;
import com.brimenex.savime.ui.FollowInterface;
import com.brimenex.savime.ui.SortingDialog;
import com.brimenex.savime.ui.base.BaseActivity;
import com.brimenex.savime.ui.base.OffersFlyersAdapter;
import com.brimenex.savime.ui.base.OffersFlyersInterface;
import com.brimenex.savime.ui.itemdetails.ItemsDetailsActivity;
import com.brimenex.savime.ui.views.save_list.MyDialogSaveOfferTo;
import com.brimenex.savime.utils.AppConstants;
import com.brimenex.savime.utils.AppSettings;
import com.brimenex.savime.utils.RequestHelper;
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

public class SearchResultsActivity extends BaseActivity
        implements OffersFlyersInterface, FollowInterface {
    private static final String TAG = SearchResultsActivity.class.getCanonicalName();
    /**
     * Backing list for every adapter this activity creates. New pages are appended here,
     * reloadFlyers clears it, and positions from adapter callbacks index into it.
     */
    private List<Flyer> mFlyerRecyclerViewArrayList = new ArrayList<>();

    @BindView(R.id.mytoolbarTitleOffers2)
    TextView mytoolbarTitleOffers2;

    @BindView(R.id.mytoolbarTitleOffers1)
    TextView mytoolbarTitleOffers1;

    @BindView(R.id.text_yourFiltersZeroFlyers)
    TextView text_yourFiltersZeroFlyers;

    @BindView(R.id.offersRecyclerView)
    RecyclerView offersRecyclerView;

    @BindView(R.id.offersActivityProgresBar)
    ProgressBar offersActivityProgresBar;
    /**
     * Last page body the server returned. Null means no page has arrived since start or since the
     * last reload, and loadPageFlyer treats that as a fresh first-page load.
     */
    private Item_PageFlyer mLastLoadPageFlyer;
    /**
     * One-based number of the page being requested. It also decides whether
     * updateFlyerInRecyclerView attaches a new adapter (page 1) or notifies insertions.
     */
    private int mNumberLastLoadPage;
    /**
     * Incremented by reloadFlyers. Each request captures the value when it is sent, and its
     * callbacks run only if the value is still the same, so replies to superseded requests are
     * ignored.
     */
    private int mLoadGeneration;
    /**
     * Load gate: true when no paging request is in flight. The scroll listener sets it to false
     * before loading, and onResponse_ and onFailure_ set it back to true.
     */
    private boolean labelLoadingFlyersIsEnd = true;
    private LinearLayoutManager mLayoutManager;
    private RecyclerView.Adapter mAdapter;
    private ShareHelper mShareHelper;
    /**
     * Read by the adapter through needShowProgressBarInEnd to decide whether to show a spinner
     * after the last item. It is true only while pages remain beyond the current one.
     */
    boolean needShowProgresBarInEndRV;
    private String mSearchTag = "";
    /**
     * -1 means no category. Only values above zero are sent to the service as the category filter.
     */
    private int mSearchIdcategory = -1;
    @BindView(R.id.text_NoResultsfor)
    TextView text_NoResultsfor;
    private Activity mActivity;
    /**
     * Position and save icon passed to saveFlyer, kept until the save dialog returns to
     * onActivityResult, which uses them to mark and persist that flyer.
     */
    private int savedPosition = 0;
    private ImageView savedLogoStore;
    /**
     * Sort key that loadPageFlyer uses to choose the request. The sort dialog can replace it, and
     * a replacement triggers a reload.
     */
    String mSortTypeFlyerItems;

    @BindView(R.id.btns_sort_filter)
    View btns_sort_filter;

    @BindView(R.id.sort_filters_conteiner)
    RelativeLayout sort_filters_conteiner;
    private SupportHelper mSupportHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_results_activity);
        ButterKnife.bind(this);
        // The extras must be read before loadPageFlyer runs below, because the request is built
        // from mSearchTag and mSearchIdcategory.
        if (getIntent().hasExtra("SearchTag")) {
            mSearchTag = getIntent().getStringExtra("SearchTag");
        }
        if (getIntent().hasExtra("SearchIdcategory")) {
            mSearchIdcategory = getIntent().getIntExtra("SearchIdcategory", -1);
        } else {
            mSearchIdcategory = -1;
        }

        initUI();
        loadPageFlyer();
        // Registration here is paired with unregisterEventBus in onDestroy, so
        // onFollowUnFollowEvent receives events for the whole life of the activity.
        registeredEventBus();
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterEventBus();
    }

    private void initUI() {
        mActivity = this;
        mShareHelper = new ShareHelper(this, findViewById(R.id.shareConteiner));
        // Free users start with newly_added, which loadPageFlyer sends through the location-based
        // filter call. Other users start with best_price and have their filters reset before the
        // first request.
        if (AppSettings.appStatusIsFreeUser()) {
            mSortTypeFlyerItems = AppConstants.SortBy.newly_added;
        } else {
            mSortTypeFlyerItems = AppConstants.SortBy.best_price;
            RequestHelper.filtersReset(this);
        }
        mytoolbarTitleOffers1.setText(getString(R.string.title_SearchResults));
        mytoolbarTitleOffers1.setAllCaps(false);
        text_NoResultsfor.setVisibility(View.GONE);
        mLayoutManager = new LinearLayoutManager(this);
        offersRecyclerView.setLayoutManager(mLayoutManager);
        // This adapter is not attached to the RecyclerView. It only backs getSizeItems and the
        // item count checks until the first page replaces it.
        mAdapter = new OffersFlyersAdapter(this, mFlyerRecyclerViewArrayList, this);
        labelLoadingFlyersIsEnd = true;
        offersRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls can trigger paging. An upward scroll (negative dy) never
                // loads.
                if (dy > 0) {
                    int visibleItemCount = mLayoutManager.getChildCount();
                    int totalItemCount = mLayoutManager.getItemCount();
                    int pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();
                    if (labelLoadingFlyersIsEnd) {
                        // Loads the next page when the last visible item is within three of the
                        // end. For example, with 20 items, the first visible at 12 and 5 visible,
                        // 17 >= 17 triggers the load.
                        if ((visibleItemCount + pastVisiblesItems) >= (totalItemCount - 3)) {
                            labelLoadingFlyersIsEnd = false;
                            if (mLastLoadPageFlyer == null) {
                                mNumberLastLoadPage = 1;
                            } else {
                                // The next page number comes from the server's current page rather
                                // than a local counter, so a failed request retries the same page
                                // on the next scroll.
                                mNumberLastLoadPage = mLastLoadPageFlyer.getPagination().getCurrent_page() + 1;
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
        Intent intent = new Intent(this, SortingDialog.class);
        intent.putExtra("Source", getSource());
        intent.putExtra("key_SORT_OFFER_ITEMS", mSortTypeFlyerItems);
        startActivityForResult(intent, AppConstants.REQUEST_CODE_MY_DIALOG_SORT_INTENT);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A pending filter reset reloads everything. Otherwise the visible items are only
        // re-checked against Realm, because a flyer may have been saved or unsaved on another
        // screen.
        if (SpHelper.getNeedReloadFilterReset(this)) {
            reloadFlyers();
        } else {
            try {
                if (mAdapter != null) {
                    for (int i = 0; i < mAdapter.getItemCount(); i++) {
                        int id = mFlyerRecyclerViewArrayList.get(i).getId();
                        FlyerItemRealm itemFRealm = mRealm.where(FlyerItemRealm.class)
                                .equalTo("id", id).findFirst();
                        // refresh the item when its saved flag no longer matches the database
                        boolean needNotifyAdapter;
                        if (itemFRealm != null) {
                            // A Realm row exists but the item is not flagged as saved, or no row
                            // exists but the item is flagged. Either mismatch redraws that row.
                            // The flag itself is not changed here.
                            needNotifyAdapter = !mFlyerRecyclerViewArrayList.get(i).isSave();
                        } else {
                            needNotifyAdapter = mFlyerRecyclerViewArrayList.get(i).isSave();
                        }
                        if (needNotifyAdapter) {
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
                GAImplementation.setScreenName(this, "Search results");
            } catch (Exception e) {
                LogHelper.e(TAG, e.toString());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Stops any fling first, so the list does not trigger paging while a reload or an item
        // change is applied.
        offersRecyclerView.stopScroll();
        if (data == null) {
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            // The sort dialog returns its new key in "intent_MyDialog". Any returned key, even the
            // current one, clears the list and reloads from page 1.
            if (requestCode == AppConstants.REQUEST_CODE_MY_DIALOG_SORT_INTENT && data.hasExtra("intent_MyDialog")) {
                mSortTypeFlyerItems = data.getStringExtra("intent_MyDialog");
                reloadFlyers();
            }
            try {
                // The save dialog reports success with the value "key_ok". The chosen list id and
                // name default to 0 and an empty string when their extras are absent.
                if (requestCode == AppConstants.SAVE_OFFER_TO
                        && data.hasExtra("intent_MyDialog")
                        && data.getStringExtra("intent_MyDialog").equalsIgnoreCase("key_ok")) {
                    //save Offer
                    int idSavedList = 0;
                    String nameSavedList = "";
                    if (data.hasExtra("saved_offer_list_id")) {
                        idSavedList = data.getIntExtra("saved_offer_list_id", 0);
                    }
                    if (data.hasExtra("save_offer_list_name")) {
                        nameSavedList = data.getStringExtra("save_offer_list_name");
                    }
                    SavedItemHelper.addListSavedForReloadAndYellowDot(idSavedList);
                    // Uses savedPosition as recorded by saveFlyer before the dialog opened. The
                    // flyer is read now, outside the Runnable, and handed to the Realm save.
                    final Flyer finalFlyer = mFlyerRecyclerViewArrayList.get(savedPosition);
                    final int finalIdSavedList = idSavedList;
                    final String finalNameSavedList = nameSavedList;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mFlyerRecyclerViewArrayList.get(savedPosition).setSave(true);
                            // Returns without persisting when the recorded position is no longer
                            // inside the adapter, for example after a reload shortened the list.
                            if (!(savedPosition < mAdapter.getItemCount())) {
                                return;
                            } else if (savedPosition < mAdapter.getItemCount()) {
                                mAdapter.notifyItemChanged(savedPosition);
                            }
                            mFlyerRecyclerViewArrayList.get(savedPosition).setSave(true);
                            new SavedItemHelper()
                                    .saveFlyerToRealmWithImage(mActivity, finalFlyer, savedLogoStore, "In_feed",
                                            finalIdSavedList, finalNameSavedList);
                        }
                    });
                    edSPref.putInt("labelShowNewLabel", 5);
                    edSPref.apply();
                    // The bottom alert shows the list name and id that the dialog returned, so it
                    // appears even when the Runnable above returned early.
                    showSavedFlyerBottomAlert(this, nameSavedList, idSavedList);
                }
            } catch (Exception e) {
                LogHelper.e(TAG, e.toString());
            }

        }
        // Called for every result, including those this method ignored, so BaseActivity still sees
        // all results; a null data returns before reaching it.
        super.onActivityResult(requestCode, resultCode, data);
    }


    private void reloadFlyers() {
        offersRecyclerView.stopScroll();
        // The list is hidden while empty. loadPageFlyer then shows the progress bar, and
        // onResponse_ or onFailure_ makes the list visible again.
        offersRecyclerView.setVisibility(View.INVISIBLE);
        mLastLoadPageFlyer = null;
        // Must change before the new request is sent, so callbacks from requests made before the
        // reload see a different generation and do nothing.
        mLoadGeneration++;
        mFlyerRecyclerViewArrayList.clear();
        mAdapter.notifyDataSetChanged();
        loadPageFlyer();
    }

    private void loadPageFlyer() {
        // A null last page means a first-page load, which shows the full-screen progress bar and
        // resets the page to 1. For later pages, a request past the server's page count is skipped
        // and the load gate stays closed.
        if (mLastLoadPageFlyer == null) {
            offersRecyclerView.stopScroll();
            offersRecyclerView.setVisibility(View.GONE);
            offersActivityProgresBar.setVisibility(View.VISIBLE);
            mNumberLastLoadPage = 1;
        } else {
            if (mNumberLastLoadPage > mLastLoadPageFlyer.getPagination().getNumber_of_pages()) {
                return;
            }
        }
        String mSourceIdList = "";
        // The category id is sent as a string, and zero or negative ids send an empty string,
        // which the newly-added path leaves out of its filters.
        if (mSearchIdcategory > 0) {
            mSourceIdList = String.valueOf(mSearchIdcategory);
        }
        // Only newly_added uses the location-based filter request. Every other sort key goes to
        // the sorting request with the tag as its search type.
        if (mSortTypeFlyerItems.equalsIgnoreCase(AppConstants.SortBy.newly_added)) {
            loadPageFlyer_newlyAdded(mSourceIdList);
        } else {
            loadFlyer_sorting(mSourceIdList);
        }
    }

    private void loadFlyer_sorting(String mSourceIdList) {
        final int generation = mLoadGeneration;
        service.getFiltersSorting(AppSettings.getAndroidDeviseID(this),
                mSourceIdList, mSortTypeFlyerItems, "tag", mSearchTag, mNumberLastLoadPage, AppConstants.ITEM_PEAR_PAGE)
                .enqueue(new Callback<Item_PageFlyer>() {
            @Override
            public void onResponse(Response<Item_PageFlyer> response) {
                if (generation == mLoadGeneration) {
                    onResponse_(response);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                if (generation == mLoadGeneration) {
                    onFailure_(throwable);
                }
            }
        });
    }

    private void loadPageFlyer_newlyAdded(String mSourceIdList) {
        int idLocation = SpHelper.getIdCityLocation(this);
        // A negative stored city id sends no request, so the progress bar and the load gate are
        // left as loadPageFlyer and the scroll listener set them.
        if (idLocation < 0) {
            return;
        }

        text_NoResultsfor.setVisibility(View.GONE);
        // The body is a JSON object with a "filters" member that holds "tag" and "categories" only
        // when each is non-empty. With both empty, "filters" is an empty object.
        JsonObject jsonParams = new JsonObject(); // add filters
        try {
            JsonObject filtersParams = new JsonObject();
            if (!TextUtils.isEmpty(mSearchTag)) {
                filtersParams.addProperty("tag", mSearchTag);
            }
            if (!mSourceIdList.isEmpty()) {
                filtersParams.addProperty("categories", mSourceIdList);
            }
            jsonParams.add("filters", filtersParams);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Captured before enqueue. The anonymous callback compares it with the live counter when
        // the reply arrives.
        final int generation = mLoadGeneration;
        service.filter(AppSettings.getAndroidDeviseID(this),
                idLocation, mSortTypeFlyerItems, jsonParams, mNumberLastLoadPage)
                .enqueue(new Callback<Item_PageFlyer>() {
            @Override
            public void onResponse(Response<Item_PageFlyer> response) {
                if (generation == mLoadGeneration) {
                    onResponse_(response);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                if (generation == mLoadGeneration) {
                    onFailure_(throwable);
                }
            }
        });
    }

    private void onResponse_(Response<Item_PageFlyer> response) {
        try {
            LogHelper.d(TAG, "getPageFlyer = ok");
            if (response != null && response.body() != null) {
                // The body is kept as the last page so the scroll listener and loadPageFlyer can
                // read its pagination for the next page number and the page count.
                mLastLoadPageFlyer = response.body();
                if (mLastLoadPageFlyer.getPagination().getTotal_items() >= 0) {
                    mytoolbarTitleOffers2.setText(String.valueOf(mLastLoadPageFlyer.getPagination().getTotal_items()));
                }

                // More pages remain only while the requested page is below the server's page
                // count. For example, page 3 of 3 turns the end spinner off.
                if (mNumberLastLoadPage < mLastLoadPageFlyer.getPagination().getNumber_of_pages()) {
                    needShowProgresBarInEndRV = true;
                } else {
                    needShowProgresBarInEndRV = false;
                }
                if (mAdapter != null && mAdapter.getItemCount() > 0) {
                    // Redraws the current last row so the adapter's end-of-list spinner matches
                    // needShowProgresBarInEndRV before the new items are added.
                    mAdapter.notifyItemChanged(mAdapter.getItemCount() - 1);
                }

                String lastUpdatedAt = NewLabelHelper.getLastUpdatedAt(this); // update isNewNeedShow
                for (Flyer flyer : mLastLoadPageFlyer.getItems()) {
                    // The size factor divides the screen width for a padded flyer by the card
                    // image width the server reports, so each card is scaled to the screen width.
                    flyer.setKoefForSizeImage(Utilits.getWidthFlyerWhithPadding(mActivity) / flyer.getCard_image_width());
                    flyer.update_expires_at_in_days(mActivity);
                    flyer.update_isNewLabelNeed(lastUpdatedAt); // check if Flyer is new
                    // The flag is cleared and then set only when a Realm row with the same id
                    // exists, so the saved state always follows the local database, not the server
                    // reply.
                    flyer.setSave(false); // convert at all isSave to false

                    FlyerItemRealm itemFRealm = mRealm.where(FlyerItemRealm.class)
                            .equalTo("id", flyer.getId()).findFirst();
                    if (itemFRealm != null) { // set flyer isSaved = true;
                        flyer.setSave(true);
                    }
                    mFlyerRecyclerViewArrayList.add(flyer);
                }
                updateFlyerInRecyclerView();
            } else { // is Null
                LogHelper.d(TAG, "getPageFlyer response = null");
                // An empty body shows the no-results text only when nothing is listed yet. A
                // failed later page keeps the items already shown.
                if (mFlyerRecyclerViewArrayList != null && mFlyerRecyclerViewArrayList.size() == 0) {
                    mytoolbarTitleOffers2.setText("0");
                    text_NoResultsfor.setText(String.format(getString(R.string.title_NoResultsfor), mSearchTag));
                    text_NoResultsfor.setVisibility(View.VISIBLE);
                }
            }
            // Reopens the load gate and shows the list whether or not the body was present. A
            // thrown exception skips these lines, so the gate stays closed.
            labelLoadingFlyersIsEnd = true;
            offersActivityProgresBar.setVisibility(View.GONE);
            offersRecyclerView.setVisibility(View.VISIBLE);

        } catch (Exception e) {
            LogHelper.e(TAG, e.toString());
        }
    }

    private void onFailure_(Throwable throwable) {
        LogHelper.e(TAG, throwable.toString());
        offersActivityProgresBar.setVisibility(View.GONE);
        offersRecyclerView.setVisibility(View.VISIBLE);

        // Any failure, including a timeout or a parse error, shows the lost-connection message
        // over the list.
        text_yourFiltersZeroFlyers.setText(getString(R.string.msg_LostConnectionInternet));
        text_yourFiltersZeroFlyers.setVisibility(View.VISIBLE);

        LogHelper.e(TAG, throwable.toString());
        labelLoadingFlyersIsEnd = true;
        // Turns the end spinner off and redraws the last row so the footer disappears. The load
        // gate is reopened so the next scroll retries.
        needShowProgresBarInEndRV = false;
        if (mAdapter != null && mAdapter.getItemCount() > 0) {
            mAdapter.notifyItemChanged(mAdapter.getItemCount() - 1);
        }
    }

    public void updateFlyerInRecyclerView() {
        if (mFlyerRecyclerViewArrayList.size() == 0) {
            // No flyers after a response shows the empty message with the search tag and hides the
            // sort and filter buttons. Those buttons are not shown again here when a later
            // response has items.
            text_yourFiltersZeroFlyers.setText(String.format(getString(R.string.msg_WeCurrentlyDontHaveAnyOffersSearch), mSearchTag));
            text_yourFiltersZeroFlyers.setVisibility(View.VISIBLE);
            sort_filters_conteiner.setVisibility(View.GONE);
        } else {
            text_yourFiltersZeroFlyers.setVisibility(View.GONE);
        }
        // The first page gets a new adapter over the same list and is attached here. Before that,
        // the adapter built in initUI is not set on the RecyclerView.
        if (mNumberLastLoadPage == 1) {
            mAdapter = new OffersFlyersAdapter(this, mFlyerRecyclerViewArrayList, this);
            offersRecyclerView.setAdapter(mAdapter);
        } else {
            for (int i = 0; i < AppConstants.ITEM_PEAR_PAGE; i++) {
                // Notifies the rows of the requested page, counting from its first index and
                // stopping at the adapter's count. For example, with a page size of 10, page 3
                // notifies positions 20 to 29, or fewer if the last page is short.
                if (!(((mNumberLastLoadPage - 1) * AppConstants.ITEM_PEAR_PAGE) + i < mAdapter.getItemCount())) {
                    break;
                }
                mAdapter.notifyItemInserted(((mNumberLastLoadPage - 1) * AppConstants.ITEM_PEAR_PAGE) + i);
            }
        }
    }

    @OnClick(R.id.backToOffers)
    void onClick_backToOffersFL() {
        // The flag is cleared before finishing, so the screen read next does not rebuild its
        // product UI because of this one.
        edSPref.putBoolean("needUpdateUIAllProduct", false);
        edSPref.apply();
        finish();
        AdHelper.showAdIfNeed();
    }

    @Override
    public void onBackPressed() {
        onClick_backToOffersFL();
        AdHelper.showAdIfNeed();
    }


    @Override
    public void openFlyerImage(int position, final ImageView flyerImageView) {
        offersRecyclerView.stopScroll();
        if (!(position < mFlyerRecyclerViewArrayList.size() && position >= 0)) {
            return;
        }
        try {
            // The detail screen reads the selected flyer from this static field rather than from
            // the intent.
            Utilits.flyerForDetail = mFlyerRecyclerViewArrayList.get(position);
            Intent newIntent = new Intent(this, ItemsDetailsActivity.class);
            newIntent.putExtra("Source", getSource());
            // The transition name goes both into the intent and into the scene animation, so the
            // detail screen can give its image the same name for the shared-element transition.
            newIntent.putExtra("animal_image_transition_name", ViewCompat.getTransitionName(flyerImageView));

            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                    this,
                    flyerImageView,
                    ViewCompat.getTransitionName(flyerImageView));

            startActivity(newIntent, options.toBundle());
        } catch (Exception e) {
            LogHelper.e(TAG, e.toString());
        }
    }

    @Override
    public void deleteSavedFlyer(int position, boolean needShowSnackbar) {
        if (!(position < mFlyerRecyclerViewArrayList.size() && position >= 0)) {
            return;
        }
        offersRecyclerView.stopScroll();
        // The saved flag is cleared and the list name is read before the transaction removes the
        // Realm rows. The alert then shows that name. The row is not redrawn here.
        mFlyerRecyclerViewArrayList.get(position).setSave(false);
        String nameList = Utilits.getNameSavedListByFlyerId(mFlyerRecyclerViewArrayList.get(position).getId());

        final Flyer lFlyer = mFlyerRecyclerViewArrayList.get(position);
        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Delete all matches
                RealmResults<FlyerItemRealm> objects = realm.where(FlyerItemRealm.class)
                        .equalTo("id", lFlyer.getId()).findAll();
                // Removes every Realm row with this flyer's id, so a flyer saved more than once is
                // fully unsaved.
                if (objects != null && !objects.isEmpty()) {
                    objects.clear();
                }
            }
        });

        showDeletedFlyerBottomAlert(this, nameList);
    }

    @Override
    public void saveFlyer(int position, ImageView saveImageView) {
        if (!(position < mFlyerRecyclerViewArrayList.size() && position >= 0)) {
            return;
        }
        // Only records the position and icon and opens the list picker. The actual save happens in
        // onActivityResult when the picker returns "key_ok".
        savedPosition = position;
        savedLogoStore = saveImageView;
        Intent intentSaveTo = new Intent(this, MyDialogSaveOfferTo.class);
        startActivityForResult(intentSaveTo, AppConstants.SAVE_OFFER_TO);
    }

    @Override
    public void shareFlyer(int position, ImageView screenImageView, ImageView screenImageViewLogo) {
        if (!(position < mFlyerRecyclerViewArrayList.size() && position >= 0)) {
            return;
        }
        offersRecyclerView.stopScroll();
        // The share is tagged with its source and placement, and the screenshot is taken from the
        // row's image and logo views that the adapter passes in.
        mShareHelper.setShareFlyer(mFlyerRecyclerViewArrayList.get(position)
                , "OffersActivityBeenOpen", "In_feed");
        mShareHelper.getScreenShopImageForShareFlyer(screenImageView, screenImageViewLogo);
    }


    @Override
    public Realm getRealm() {
        return mRealm;
    }

    @Override
    public int getSizeItems() {
        // Reports the count of the adapter built most recently, which is the one from initUI until
        // the first page replaces it.
        return mAdapter.getItemCount();
    }

    @Override
    public boolean needShowProgressBarInEnd() {
        return needShowProgresBarInEndRV;
    }

    @Override
    public boolean needShowAdInEnd() {
        // Always true, so the adapter is always told to show an ad at the end of the results.
        return true;
    }

    @Override
    public RelativeLayout getPromptContainer() {
        return findViewById(R.id.promptView);
    }


    @Override
    public void clickFollowUnFollow(boolean isFollow, int position, int id, String titleItem) {
        // Delegates to BaseActivity with a sub-category id of 0 and the two flags set to true; the
        // list itself is updated later through updateItemsFollowUnFollowUnlock.
        clickFollowUnFollowBase(this, titleItem, position, id, 0, isFollow, true, true);
    }

    @Override
    public void unFollowSubCategoryItem(boolean isFollow, int position, int idFlyer, int idSubCategory) {
        boolean itemHasChanged = false;
        // Stops at the first flyer with the matching id and sets its follow state to the opposite
        // of isFollow. It redraws the row at the position the adapter passed, not the matched
        // index.
        for (int i = 0; i < mFlyerRecyclerViewArrayList.size(); i++) {
            if (itemHasChanged) {
                break;
            }
            if (mFlyerRecyclerViewArrayList.get(i).getId() == idFlyer) {
                mFlyerRecyclerViewArrayList.get(i).setIsFollowed(!isFollow);
                mAdapter.notifyItemChanged(position);
                itemHasChanged = true;
            }
        }
        if (itemHasChanged) {
            // The follow change is posted only when a matching flyer was found, so an id no longer
            // listed sends nothing.
            postFollows(!isFollow, idFlyer, "offers");
        }
    }

    @Override
    public void clickUnlockCompare(int position, int id, String titleItem) {
        compareItem(this, position, id, titleItem);
    }

    @Override
    public void comparisonUnLockedSusses(int position, int id) {
        boolean itemHasChanged = false;
        for (int i = 0; i < mFlyerRecyclerViewArrayList.size(); i++) {
            if (itemHasChanged) {
                break;
            }
            if (mFlyerRecyclerViewArrayList.get(i).getId() == id) {
                // Marks the first matching flyer as unlocked, then opens its details with
                // "Scroll_to_position" so the detail screen scrolls to the comparison.
                mFlyerRecyclerViewArrayList.get(i).setIs_unlocked(1);
                itemHasChanged = true;
            }
        }
        if (itemHasChanged) {
            mAdapter.notifyItemChanged(position);
            seeFullComparison(position);
        }
    }

    private void seeFullComparison(int position) {
        offersRecyclerView.stopScroll();
        if (!(position < mFlyerRecyclerViewArrayList.size() && position >= 0)) {
            return;
        }
        try {
            Utilits.flyerForDetail = mFlyerRecyclerViewArrayList.get(position);
            Intent newIntent = new Intent(this, ItemsDetailsActivity.class);
            newIntent.putExtra("Scroll_to_position", true);
            newIntent.putExtra("Source", getSource());
            startActivity(newIntent);
        } catch (Exception e) {
            LogHelper.e(TAG, e.toString());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowUnFollowEvent(FollowUnFollowEvent followEvent) {
        // Runs on the main thread, so the list and adapter are changed on the UI thread, whichever
        // thread posted the event.
        updateItemsFollowUnFollowUnlock(followEvent.getList(), followEvent.getType());
    }


    @Override
    public void updateItemsFollowUnFollowUnlock(List<Integer> list, String type) {
        boolean isNeedNotify;
        for (int i = 0; i < mFlyerRecyclerViewArrayList.size(); i++) {
            isNeedNotify = false;
            // For follow and unlock, only listed ids that are not already in that state are
            // changed. Each changed row is redrawn once.
            if (list.contains(mFlyerRecyclerViewArrayList.get(i).getId())) {
                if (type.equalsIgnoreCase(AppConstants.UpdateItemType.follow)) {
                    if (!(mFlyerRecyclerViewArrayList.get(i).getIs_followed() == 1)) {
                        mFlyerRecyclerViewArrayList.get(i).setIs_followed(1);
                        isNeedNotify = true;
                    }
                } else if (type.equalsIgnoreCase(AppConstants.UpdateItemType.unlock)) {
                    if (!(mFlyerRecyclerViewArrayList.get(i).getIs_unlocked() == 1)) {
                        mFlyerRecyclerViewArrayList.get(i).setIs_unlocked(1);
                        isNeedNotify = true;
                    }
                }
            }
            // For unFollow the list is read the other way: every flyer whose id is absent from the
            // list is marked as not followed, and listed ids are left as they are.
            if (!list.contains(mFlyerRecyclerViewArrayList.get(i).getId())
                    && type.equalsIgnoreCase(AppConstants.UpdateItemType.unFollow)) {
                if (!(mFlyerRecyclerViewArrayList.get(i).getIs_followed() == 0)) {
                    mFlyerRecyclerViewArrayList.get(i).setIs_followed(0);
                    isNeedNotify = true;
                }
            }
            if (isNeedNotify) {
                mAdapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public String getSource() {
        // The fixed source name is sent with every intent this screen opens: the sort dialog and
        // the detail screen.
        return "Search_results";
    }

}
