/*
 * Shows one retailer's offers as a paged, endlessly scrolling list. Pages are fetched through one
 * of three service calls, chosen by sort type and active filter count, and each response is
 * appended to the list that the adapter reads. A reload counter makes callbacks from requests
 * started before the latest reload do nothing. Each item's saved state is checked against Realm on
 * load and on resume, and sort dialogs, reload flags and follow/unlock events update the list.
 * Items can be saved, deleted, shared and opened from here.
 */
package com.brimenex.savime.ui.onestore;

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

import butterknife.OnClick;

import com.brimenex.savime.R;
import com.brimenex.savime.database.model.FlyerItemRealm;
import com.brimenex.savime.helpers.LogHelper;
import com.brimenex.savime.helpers.NewLabelHelper;
import com.brimenex.savime.helpers.SavedItemHelper;
import com.brimenex.savime.helpers.ShareHelper;
import com.brimenex.savime.model.Flyer;
import com.brimenex.savime.model.eventbus.FollowUnFollowEvent;
import com.brimenex.savime.model.flyeritem.Item_PageFlyer;
import com.brimenex.savime.ui.FollowInterface;
import com.brimenex.savime.ui.SortingDialog;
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

/**
 * Activity that shows the items of a single store.
 *
 */

public class OneStoreItems extends OneStoreInfo implements OffersFlyersInterface,FollowInterface {
    private static final String TAG = OneStoreItems.class.getCanonicalName();
    private RecyclerView offersRecyclerView;
    private ProgressBar offersActivityProgresBar;
    private TextView text_yourFiltersZeroFlyers;
    private TextView contFilter;
    private RelativeLayout contFilterConteiner_RL;
    private ImageView filterIcon_IV;

    /**
     * True while the last loaded page is below the page count; the adapter reads it through
     * needShowProgressBarInEnd.
     */
    private boolean needShowProgressBarInEndRV;
    private RecyclerView.Adapter                mAdapter_Items;
    private LinearLayoutManager                 mLayoutManager;

    /**
     * The adapter is built over this same list instance, so items appended here show up once the
     * adapter is notified.
     */
    private     ArrayList<Flyer> mFlyerRecyclerViewArrayList_Items = new ArrayList<Flyer>();
    /**
     * Last page response received; null means nothing has been loaded since start or the last
     * reload, and its pagination gives the current page and the page count.
     */
    private Item_PageFlyer      mLastLoadPageFlyer;
    /**
     * One-based number of the page being requested; page 1 also makes updateFlyerInRecyclerView
     * set a fresh adapter.
     */
    private int                 mNumberLastLoadPage_Items;
    /**
     * Incremented on every reload; responses of requests made before it are ignored.
     */
    private int                 mReloadCount;
    private Activity            mActivity;
    private ShareHelper mShareHelper;
    /**
     * Position and logo view of the item chosen in saveFlyer, kept until the save-list dialog
     * returns to onActivityResult.
     */
    private int savedPosition = 0;
    private ImageView savedLogoStore;

    /**
     * True when no page request is in flight; the scroll listener only starts a load while it is
     * true, so one scroll gesture cannot queue several requests.
     */
    private boolean                             mLabelLoadingItemsIsEnd = true;

    /**
     * The first loadPageFlyer runs with mLastLoadPageFlyer still null, so it shows the progress
     * bar and requests page 1.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        initUi();
        RequestHelper.filtersReset(this);
        updateFilerCount();

        loadPageFlyer();
    }

    private void initViews() {
        offersRecyclerView      = (RecyclerView) findViewById(R.id.offersRecyclerView);
        offersActivityProgresBar = (ProgressBar)findViewById(R.id.offersActivityProgresBar);
        text_yourFiltersZeroFlyers  = (TextView) findViewById(R.id.text_yourFiltersZeroFlyers);
        contFilter              = (TextView) findViewById(R.id.contFilter);
        contFilterConteiner_RL  = (RelativeLayout) findViewById(R.id.contFilterConteiner_RL);
        filterIcon_IV           = (ImageView) findViewById(R.id.filterIcon_IV);
    }



    private void initUi() {
        mActivity       = this;
        mShareHelper    = new ShareHelper(this,findViewById(R.id.shareConteiner));

        //Init Recycler view
        mAdapter_Items = new OffersFlyersAdapter(this, mFlyerRecyclerViewArrayList_Items,this);
        // Cleared by the scroll listener when a load starts, and set again when a response or
        // failure arrives.
        mLabelLoadingItemsIsEnd = true;
        mLayoutManager = new LinearLayoutManager(this);
        offersRecyclerView.setLayoutManager(mLayoutManager);
        // Only downward scrolls (dy > 0) can trigger a load.
        offersRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if(dy > 0) {
                    //---Call services for downloading flyer
                    int visibleItemCount    = mLayoutManager.getChildCount();
                    int totalItemCount      = mLayoutManager.getItemCount();
                    int pastVisiblesItems   = mLayoutManager.findFirstVisibleItemPosition();
                    if(mLabelLoadingItemsIsEnd) {
                        // Loads when the last visible row is within three of the end: for example,
                        // 5 visible rows starting at position 10 with 18 items gives 15 >= 15, so
                        // the next page is requested.
                        if ( (visibleItemCount + pastVisiblesItems) >= (totalItemCount - 3) ) {
                            // Cleared before the request so later scroll events in the same
                            // gesture skip this block.
                            mLabelLoadingItemsIsEnd = false;
                            // The next page is the server's current page plus one; with nothing
                            // loaded yet it starts from page 1.
                            if(mLastLoadPageFlyer == null) {mNumberLastLoadPage_Items = 1;}
                            else {
                                mNumberLastLoadPage_Items =  mLastLoadPageFlyer.getPagination().getCurrent_page() +1;
                            }
                            loadPageFlyer();
                        }
                    }
                }
            }
        });
    }

/*
* Click on the filter icon and start the FiltersActivity.
* */
    @OnClick(R.id.btn_filters_LL) void onClick_btn_filters_LL() {
        // The retailer id is passed along as a string so the filter screen can work with this
        // store.
        Intent intent = new Intent(this, FiltersActivity.class);
        intent.putExtra("Source", getSource());
        intent.putExtra("filters_stores_id",String.valueOf(mRetailerId));
        startActivity(intent);
    }

    /**
     * Click on the sorting icon and start the Sorting Activity
     */
    @OnClick(R.id.btn_sort_LL) void onClick_btn_sort_LL() {
        Intent intent = new Intent(this, SortingDialog.class);
        intent.putExtra("Source", getSource());
        // The current sort type is handed over so the dialog can start from it; the chosen value
        // comes back through onActivityResult.
        intent.putExtra("key_SORT_OFFER_ITEMS", mSortTypeFlyerItems);
        startActivityForResult(intent, AppConstants.REQUEST_CODE_MY_DIALOG_SORT_INTENT);
    }

    /**
     * Bumping mReloadCount makes callbacks from requests that are still in flight return early.
     * Clearing the list and notifying the adapter before loading keeps adapter and data in step.
     * The null page makes loadPageFlyer start again from page 1.
     */
    void reloadFlyers() {
        offersRecyclerView.stopScroll();
        offersRecyclerView.setVisibility(View.INVISIBLE);
        mLastLoadPageFlyer = null;
        mReloadCount++;
        mFlyerRecyclerViewArrayList_Items.clear();
        mAdapter_Items.notifyDataSetChanged();
        loadPageFlyer();
        updateFilerCount();
    }

    private void loadPageFlyer() {
        // First page: the list is hidden behind the progress bar until onResponse_ shows it again.
        if (mLastLoadPageFlyer == null)     {
            LogHelper.d(TAG, "lastLoadPageFlyer == null");
            offersRecyclerView.stopScroll();
            offersRecyclerView.setVisibility(View.GONE);
            offersActivityProgresBar.setVisibility(View.VISIBLE);
            mNumberLastLoadPage_Items = 1;
        } else {
            // Stops past the last page, e.g. page 4 of 3. The loading flag stays false, so
            // scrolling makes no further requests until a reload brings a new response.
            if(mNumberLastLoadPage_Items > mLastLoadPageFlyer.getPagination().getNumber_of_pages()){
                return;
            }
        }
        // A newly_added sort with filters applied uses the filters request, without filters the
        // by-retailer request; any other sort uses the sorting request.
        if(mSortTypeFlyerItems.equalsIgnoreCase(AppConstants.SortBy.newly_added)) {
            if (FiltersHelper.getFiltersContForStores(FiltersHelper.applyFilters) > 0) {
                loadFlyer_filters();
            } else {
                loadFlyer_newly_added();
            }
        } else {
            loadFlyer_sorting();
        }
    }

    private void loadFlyer_newly_added()    {
        Call<Item_PageFlyer> call = service.getOffersByRetailer(AppSettings.getAndroidDeviseID(this), mRetailerOneStoreID, mNumberLastLoadPage_Items);
        // Each request captures the reload count at send time, and its callbacks return early if a
        // reload has happened since.
        final int reloadCount = mReloadCount;
        call.enqueue(new Callback<Item_PageFlyer>() {
            @Override public void onResponse(Response<Item_PageFlyer> response) {if (reloadCount != mReloadCount) return; OneStoreItems.this.onResponse_(response);}
            @Override public void onFailure(Throwable t) {if (reloadCount != mReloadCount) return; OneStoreItems.this.onFailure_(t);}
        });
    }
    private void loadFlyer_sorting()        {
        // The sorting request names this store as its scope and asks for ITEM_PEAR_PAGE items on
        // the current page.
        Call<Item_PageFlyer> call = service.getFiltersSorting(AppSettings.getAndroidDeviseID(this), "", mSortTypeFlyerItems, "store",String.valueOf(mRetailerOneStoreID), mNumberLastLoadPage_Items, AppConstants.ITEM_PEAR_PAGE);
        final int reloadCount = mReloadCount;
        call.enqueue(new Callback<Item_PageFlyer>() {
            @Override public void onResponse(Response<Item_PageFlyer> response) {if (reloadCount != mReloadCount) return; OneStoreItems.this.onResponse_(response);}
            @Override public void onFailure(Throwable t) {if (reloadCount != mReloadCount) return; OneStoreItems.this.onFailure_(t);}
        });
    }
    private void loadFlyer_filters()        {
        // Takes only the page number and page size besides the device id; no store id is passed
        // here.
        Call<Item_PageFlyer> call = service.getFiltersApply(AppSettings.getAndroidDeviseID(this), mNumberLastLoadPage_Items, AppConstants.ITEM_PEAR_PAGE,"");
        final int reloadCount = mReloadCount;
        call.enqueue(new Callback<Item_PageFlyer>() {
            @Override public void onResponse(Response<Item_PageFlyer> response) {if (reloadCount != mReloadCount) return; OneStoreItems.this.onResponse_(response);}
            @Override public void onFailure(Throwable t) {if (reloadCount != mReloadCount) return; OneStoreItems.this.onFailure_(t);}
        });
    }

    /**
     * Any exception is logged and swallowed.
     */
    private void onResponse_(Response<Item_PageFlyer> response) {
        try {
            if (response != null && response.body() != null) {
                // Kept so the scroll listener and loadPageFlyer can compute and bound the next
                // page from its pagination.
                mLastLoadPageFlyer = response.body();
                if(mLastLoadPageFlyer.getPagination().getTotal_items()  > 0 ){
                    btn_TitleOffers2.setText(String.valueOf( mLastLoadPageFlyer.getPagination().getTotal_items()));
                }else {
                    btn_TitleOffers2.setText("0");
                }

                // Page 2 of 5 keeps the end progress bar on; page 5 of 5 turns it off.
                if(mNumberLastLoadPage_Items < mLastLoadPageFlyer.getPagination().getNumber_of_pages() ) {
                    needShowProgressBarInEndRV = true;}
                else {needShowProgressBarInEndRV = false;}
                // Rebinds the current last row before new items are appended, so it can pick up
                // the new needShowProgressBarInEndRV value.
                if(mAdapter_Items != null && mAdapter_Items.getItemCount() > 0){
                    mAdapter_Items.notifyItemChanged(mAdapter_Items.getItemCount() - 1);
                }
                String needUpDateNewLabel = NewLabelHelper.getLastUpdatedAt(this);
                for (Flyer lFlyer : mLastLoadPageFlyer.getItems()) {
                    // Image scale factor: the padded flyer width divided by this card's image
                    // width.
                    lFlyer.setKoefForSizeImage(Utilits.getWidthFlyerWhithPadding(mActivity) / lFlyer.getCard_image_width());
                    lFlyer.update_expires_at_in_days(mActivity);
                    lFlyer.update_isNewLabelNeed(needUpDateNewLabel);
                    // An item counts as saved when Realm holds any FlyerItemRealm row with its id.
                    if(mRealm.where(FlyerItemRealm.class).equalTo("id", lFlyer.getId()).findAll().size() > 0){
                        lFlyer.setSave(true);
                    } else {
                        lFlyer.setSave(false);
                    }
                    mFlyerRecyclerViewArrayList_Items.add(lFlyer);
                }
            } else {LogHelper.d(TAG,"getPageFlyer response = null");}
            // Runs even when the body is null, so the empty-state text still gets updated.
            updateFlyerInRecyclerView();

            mLabelLoadingItemsIsEnd = true;
            offersActivityProgresBar.setVisibility(View.GONE);
            offersRecyclerView.setVisibility(View.VISIBLE);
        } catch (Exception e) {LogHelper.e(TAG,e.toString());}
    }

    /**
     * mLastLoadPageFlyer is left unchanged, so the next scroll past the threshold asks for the
     * same page again. The end progress bar is switched off and the connection-lost text is shown.
     */
    private void onFailure_(Throwable t) {
        LogHelper.e(TAG,"getPageFlyer = onFailure");
        offersActivityProgresBar.setVisibility(View.GONE);
        offersRecyclerView.setVisibility(View.VISIBLE);
        text_yourFiltersZeroFlyers.setText(getString(R.string.msg_LostConnectionInternet));
        text_yourFiltersZeroFlyers.setVisibility(View.VISIBLE);
        LogHelper.e(TAG,t.toString());
        mLabelLoadingItemsIsEnd = true;
        needShowProgressBarInEndRV = false;
        if(mAdapter_Items != null && mAdapter_Items.getItemCount() > 0){
            mAdapter_Items.notifyItemChanged(mAdapter_Items.getItemCount() - 1);
        }
    }

    public void updateFlyerInRecyclerView() {
        int applyFiltersCont = FiltersHelper.getFiltersContForStores(FiltersHelper.applyFilters);
        //Show text_YourFiltersZeroFlyers
        if(mFlyerRecyclerViewArrayList_Items.size() == 0 && applyFiltersCont == 0){
            text_yourFiltersZeroFlyers.setText(String.format(getString(R.string.msg_WeCurrentlyDontHaveAnyOffersStore),mRetailerName));
            text_yourFiltersZeroFlyers.setVisibility(View.VISIBLE);
        } else  if(mFlyerRecyclerViewArrayList_Items.size() == 0 && applyFiltersCont > 0){
            text_yourFiltersZeroFlyers.setText(getString(R.string.msg_YourFiltersZeroFlyers));
            text_yourFiltersZeroFlyers.setVisibility(View.VISIBLE);
            btn_TitleOffers2.setText("0");
           } else {
            text_yourFiltersZeroFlyers.setVisibility(View.GONE);
        }

        // Page 1 gets a new adapter over the same list. Later pages only notify inserts at that
        // page's positions, e.g. with a page size of 10, page 3 covers positions 20 to 29.
        if(mNumberLastLoadPage_Items == 1) {
            mAdapter_Items = new OffersFlyersAdapter(this, mFlyerRecyclerViewArrayList_Items,this);
            offersRecyclerView.setAdapter(mAdapter_Items);
        } else {
            for (int lc = 0; lc < AppConstants.ITEM_PEAR_PAGE; lc++) {
                // Stops at the first position at or past the adapter's item count, so a short last
                // page only notifies rows that exist.
                if(((mNumberLastLoadPage_Items - 1) * AppConstants.ITEM_PEAR_PAGE + lc) >= mAdapter_Items.getItemCount()) { return; }
                mAdapter_Items.notifyItemInserted((mNumberLastLoadPage_Items - 1) * AppConstants.ITEM_PEAR_PAGE + lc);
            }
        }
    }

    @Override
    public void openFlyerImage(int position,ImageView flyerImage) {
        offersRecyclerView.stopScroll();
        // Positions outside the list are ignored.
        if(position >= mFlyerRecyclerViewArrayList_Items.size() || position < 0) {return;}
        try {
            // The detail screen receives the flyer through the static Utilits.flyerForDetail, not
            // through the intent.
            Utilits.flyerForDetail  = mFlyerRecyclerViewArrayList_Items.get(position);
            Intent intent           = new Intent(mActivity, ItemsDetailsActivity.class);
            intent.putExtra("Source", "Store_items");
            // The image's transition name goes both into the intent and into the shared-element
            // animation, so the detail screen can match the same view.
            intent.putExtra("animal_image_transition_name", ViewCompat.getTransitionName(flyerImage));
            startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(this, flyerImage,
                    ViewCompat.getTransitionName(flyerImage)).toBundle());
        } catch (Exception e) {LogHelper.e(TAG,e.toString());}
    }

    @Override
    public void deleteSavedFlyer(int position,boolean isIn_feedSource) {
        if(position >= mFlyerRecyclerViewArrayList_Items.size() || position < 0) {return;}
        offersRecyclerView.stopScroll();

        // The list name is looked up before the Realm rows are removed, and is then shown in the
        // deleted-item alert.
        final Flyer lFlyer = mFlyerRecyclerViewArrayList_Items.get(position);
        mFlyerRecyclerViewArrayList_Items.get(position).setSave(false);
        String lNameSavedList = Utilits.getNameSavedListByFlyerId(mFlyerRecyclerViewArrayList_Items.get(position).getId());

        mRealm.executeTransaction(new Realm.Transaction() {
            @Override public void execute(Realm realm) {
                // Deletes every FlyerItemRealm row with this flyer's id inside one transaction.
                RealmResults<FlyerItemRealm> rows = realm.where(FlyerItemRealm.class).equalTo("id", lFlyer.getId()).findAll();
                rows.clear();
            }
        });

        showDeletedFlyerBottomAlert(this, lNameSavedList);
    }

    @Override
    public void saveFlyer(int mposition , ImageView savedLogoStore){
        LogHelper.d(TAG,"start addToSaveFlyer " +mposition);
        if(mposition >= mFlyerRecyclerViewArrayList_Items.size() || mposition < 0) {return;}

        // Nothing is saved yet: the save happens in onActivityResult once the list dialog returns
        // key_ok for SAVE_OFFER_TO.
        this.savedPosition = mposition;
        this.savedLogoStore = savedLogoStore;


        Intent intent = new Intent(this, MyDialogSaveOfferTo.class);
        startActivityForResult(intent, AppConstants.SAVE_OFFER_TO);

    }

    @Override
    public void shareFlyer(int mposition, ImageView flyer_imageView, ImageView store_logo){
        if(mposition >= mFlyerRecyclerViewArrayList_Items.size() || mposition < 0) {return;}
        offersRecyclerView.stopScroll();
        //start share
        mShareHelper.setShareFlyer(mFlyerRecyclerViewArrayList_Items.get(mposition),"OffersActivityBeenOpen", "In_feed");
        mShareHelper.getScreenShopImageForShareFlyer(flyer_imageView,store_logo);
    }

    @Override
    public Realm getRealm() { return mRealm; }
    @Override
    public int  getSizeItems() { return mAdapter_Items.getItemCount();}
    @Override
    public boolean needShowProgressBarInEnd() {return needShowProgressBarInEndRV;}

    //follows
    @Override
    public void clickFollowUnFollow(boolean isFollow , int position , int flyerId ,String types) {
            clickFollowUnFollowBase(this, types, position, flyerId, 0,  isFollow, true, true);
    }

    @Override
    public void clickUnlockCompare(int position , int flyerId ,String adapter){
        compareItem(this,position,  flyerId , adapter);
    }

    @Override
    public void unFollowSubCategoryItem(boolean _isFollowed, int position, int id, int sub_id) {
        // Only the first item with a matching id is updated. Its follow flag becomes the opposite
        // of _isFollowed, and the change is posted only when such an item was found.
        boolean wasFound = false;

        for (int l = 0; l < mFlyerRecyclerViewArrayList_Items.size() && !wasFound; l++ ) {
            if(mFlyerRecyclerViewArrayList_Items.get(l).getId() == id) {
                wasFound = true;
                mFlyerRecyclerViewArrayList_Items.get(l).setIsFollowed(!_isFollowed);
                mAdapter_Items.notifyItemChanged(position);
            }
        }

        if(wasFound) { postFollows(!_isFollowed,id, "offers");}
    }

    @Override
    public RelativeLayout getPromptContainer() {
        return (RelativeLayout)findViewById(R.id.promptView);
    }

    @Override
    public void comparisonUnLockedSusses(int position, int id) {
        boolean wasFound = false;

        // Marks the first item with this id as unlocked, then rebinds the row and opens the full
        // comparison.
        for (int l = 0; l < mFlyerRecyclerViewArrayList_Items.size() && !wasFound; l++ ) {
            if(mFlyerRecyclerViewArrayList_Items.get(l).getId() == id) {
                wasFound = true;
                mFlyerRecyclerViewArrayList_Items.get(l).setIs_unlocked(1);
            }
        }
        if(wasFound){
            mAdapter_Items.notifyItemChanged(position);
            seeFullComparison(position);
        }
    }

    private void seeFullComparison(int position) {
        offersRecyclerView.stopScroll();
        // A stale or out-of-range position opens nothing.
        if(position >= mFlyerRecyclerViewArrayList_Items.size() || position < 0) {return;}

        try {
            Utilits.flyerForDetail  = mFlyerRecyclerViewArrayList_Items.get(position);
            Intent intent           = new Intent(this, ItemsDetailsActivity.class);
            // Tells the detail screen to open scrolled to the comparison section.
            intent.putExtra("Scroll_to_position", true);
            intent.putExtra("Source", getSource());
            startActivity(intent);
        } catch (Exception e) {
            LogHelper.e(TAG,e.toString());
        }

    }

    @Override protected void onResume() {
        super.onResume();
        // A filter reset reloads the list and clears both flags; otherwise a pending store reload
        // reloads and clears its own flag; otherwise only the saved state is checked again.
        if (SpHelper.getNeedReloadFilterReset(this)) {
            reloadFlyers();
            SpHelper.setReloadOneStoresItems(this, false);
            SpHelper.setNeedReloadFilterReset(this,false);
        } else if (SpHelper.getReloadOneStoresItems(this)) {
            reloadFlyers();
            SpHelper.setReloadOneStoresItems(this, false);
        } else {
        try {
            if (mAdapter_Items != null) {
                for (int lc = 0; lc < mAdapter_Items.getItemCount(); lc++) {
                    int id = mFlyerRecyclerViewArrayList_Items.get(lc).getId();
                    FlyerItemRealm list = mRealm.where(FlyerItemRealm.class).equalTo("id", id).findFirst();
                    // True when a Realm row exists but the item is not marked saved, or no row
                    // exists but the item is marked saved; only those rows are rebound.
                    if ((list != null) ? !mFlyerRecyclerViewArrayList_Items.get(lc).isSave() : mFlyerRecyclerViewArrayList_Items.get(lc).isSave()) {
                        try {
                            mAdapter_Items.notifyItemChanged(lc);
                        } catch (Exception e){
                            LogHelper.e(TAG,e.toString());
                        }

                    }
                }
            }
        } catch (Exception e){
             LogHelper.e(TAG,e.toString());
        }

    }
        // The filter badge is refreshed on every resume, whichever branch ran.
        updateFilerCount();
    }

    private void updateFilerCount() {
        // With filters applied, the count badge replaces the plain filter icon; with none, the
        // icon shows again.
        int applyFiltersCont = FiltersHelper.getFiltersContForStores(FiltersHelper.applyFilters);
        if(applyFiltersCont > 0 ) {
            contFilter.setText(String.valueOf(applyFiltersCont));
            contFilterConteiner_RL.setVisibility(View.VISIBLE);
            filterIcon_IV.setVisibility(View.GONE);
        } else {
            filterIcon_IV.setVisibility(View.VISIBLE);
            contFilterConteiner_RL.setVisibility(View.GONE);
        }
    }

    //---Methods for onActivityResult with validation
    @Override protected void onActivityResult(final int requestCode, final int resultCode,final Intent data) {
        offersRecyclerView.stopScroll();
        if(data == null){ return; }

        if(resultCode == RESULT_OK){
            // A new sort type restarts paging from page 1 through reloadFlyers.
            if (requestCode == AppConstants.REQUEST_CODE_MY_DIALOG_SORT_INTENT && data.hasExtra("intent_MyDialog")) {
                mSortTypeFlyerItems = data.getStringExtra("intent_MyDialog");
                reloadFlyers();
            }
            try {
                if (requestCode == AppConstants.SAVE_OFFER_TO && data.hasExtra("intent_MyDialog")
                        && data.getStringExtra("intent_MyDialog").equalsIgnoreCase("key_ok")) {
                    // List id defaults to 0 and list name to an empty string when the dialog does
                    // not send them.
                    int idSavedList = 0;
                    String nameSavedList = "";
                    if (data.hasExtra("saved_offer_list_id"))
                        idSavedList = data.getIntExtra("saved_offer_list_id", 0);
                    if (data.hasExtra("save_offer_list_name"))
                        nameSavedList = data.getStringExtra("save_offer_list_name");

                    SavedItemHelper.addListSavedForReloadAndYellowDot(idSavedList);
                    final int finalIdSavedList = idSavedList;
                    final String finalNameSavedList = nameSavedList;

                    // Uses the position remembered in saveFlyer; the item is read here, before the
                    // Runnable runs.
                    final Flyer lFlyer = mFlyerRecyclerViewArrayList_Items.get(savedPosition);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The item is marked saved and its row rebound, then SavedItemHelper
                            // saves it together with the logo view remembered in saveFlyer.
                            mFlyerRecyclerViewArrayList_Items.get(savedPosition).setSave(true);
                            if(savedPosition >= mAdapter_Items.getItemCount()) {return;}
                            if(savedPosition < mAdapter_Items.getItemCount()) {mAdapter_Items.notifyItemChanged(savedPosition);}
                            mFlyerRecyclerViewArrayList_Items.get(savedPosition).setSave(true);

                            new SavedItemHelper().saveFlyerToRealmWithImage(mActivity,
                                    lFlyer, savedLogoStore, "In_feed", finalIdSavedList, finalNameSavedList);
                        }
                    });

                    // Written to edSPref and applied; SharedPreferences.apply writes to disk
                    // asynchronously.
                    edSPref.putInt("labelShowNewLabel", 5);
                    edSPref.apply();

                    showSavedFlyerBottomAlert(this, nameSavedList,idSavedList);
                }

            } catch (Exception e) {
                LogHelper.e(TAG, e.toString());
            }

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Delivered on the main thread, so the adapter can be notified directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowUnFollowEvent(FollowUnFollowEvent event)
    {
        updateItemsFollowUnFollowUnlock(event.getList(),event.getType());
    }

    /**
     * follow and unlock set the flag on items whose ids are in the list. unFollow clears the
     * follow flag on items whose ids are not in the list: with list [3, 7], a followed item 5
     * becomes unfollowed while items 3 and 7 keep their flag. Only rows whose flag actually
     * changed are rebound.
     */
    @Override
    public void updateItemsFollowUnFollowUnlock(List<Integer> list, String type) {
        boolean isNeedUpdate;
        for(int i= 0 ; i < mFlyerRecyclerViewArrayList_Items.size()  ; i ++) {
            isNeedUpdate = false;
            if ( list.contains(mFlyerRecyclerViewArrayList_Items.get(i).getId())) {
                if (type.equalsIgnoreCase(AppConstants.UpdateItemType.follow) && mFlyerRecyclerViewArrayList_Items.get(i).getIs_followed() != 1) {
                    mFlyerRecyclerViewArrayList_Items.get(i).setIs_followed(1);
                    isNeedUpdate = true;
                } else if (type.equalsIgnoreCase(AppConstants.UpdateItemType.unlock) && mFlyerRecyclerViewArrayList_Items.get(i).getIs_unlocked() != 1) {
                    mFlyerRecyclerViewArrayList_Items.get(i).setIs_unlocked(1);
                    isNeedUpdate = true;
                }
            }
            if ( !list.contains(mFlyerRecyclerViewArrayList_Items.get(i).getId()) && type.equalsIgnoreCase(AppConstants.UpdateItemType.unFollow) && mFlyerRecyclerViewArrayList_Items.get(i).getIs_followed() != 0) {
                mFlyerRecyclerViewArrayList_Items.get(i).setIs_followed(0);
                isNeedUpdate = true;
            }

            if (isNeedUpdate) {
                mAdapter_Items.notifyItemChanged(i);
            }
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public String getSource() {
        // Sent as the Source extra by the filter, sort and comparison screens; openFlyerImage
        // sends "Store_items" instead.
        return "Stores_tab";
    }

    @Override
    public boolean needShowAdInEnd() {
        return true;
    }
}
