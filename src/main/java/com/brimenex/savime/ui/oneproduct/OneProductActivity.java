/*
 * Shows a paged, scrollable list of offers for one product subcategory, whose id comes from the
 * launching intent, and keeps each row's saved, followed and unlocked marks in step with the local
 * Realm store and with follow events. Each page is fetched by one of three requests, chosen from
 * the sort type and the applied filter count, and appended to a list that the adapter shares. A
 * scroll listener asks for the next page when the user nears the end. A reload counter lets
 * responses to requests made before the latest reload be dropped. Saving goes through a dialog
 * started for result, and the tapped position waits in fields until that result returns.
 */
package com.brimenex.savime.ui.oneproduct;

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

import com.brimenex.savime.R;
import com.brimenex.savime.database.model.FlyerItemRealm;
import com.brimenex.savime.database.model.ProductSubCategoriesRealm;
import com.brimenex.savime.firebase.analytics.Analytics;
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

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit.Callback;
import retrofit.Response;

/**
 * The activity is the adapter's callback and the follow listener, and it hands the adapter the
 * same list instance it fills, so every change to that list must be followed by an adapter
 * notification.
 */
public class OneProductActivity extends BaseActivity implements OffersFlyersInterface, FollowInterface {


    private static final String TAG = OneProductActivity.class.getName() + "__";

    private static final int CONTENT_VIEW = R.layout.product_one_item_activity;

    private ShareHelper mShareHelper;
    private SupportHelper mSupportHelper;
    /**
     * Read by the adapter through needShowProgressBarInEnd. It is true while pages remain after
     * the one last requested and is cleared on failure.
     */
    boolean needShowProgresBarInEndRV;
    /**
     * Holds the subcategory name in the current language. It feeds the toolbar title and the
     * empty-list message.
     */
    private String mRetailerName;
    /**
     * Always the English name whatever the language, used for analytics and the screen name. It
     * stays null when the subcategory is not in Realm.
     */
    private String productSubcategoryName;
    /**
     * Stays 0 when the intent carries no product id extra.
     */
    private int mOneProductID = 0;

    @BindView(R.id.contFilterConteiner_RL)
    RelativeLayout contFilterConteiner_RL;
    @BindView(R.id.sort_filters_conteiner)
    RelativeLayout sort_filters_conteiner;
    @BindView(R.id.text_yourFiltersZeroFlyers)
    TextView text_yourFiltersZeroFlyers;
    @BindView(R.id.btns_sort_filter)
    View btns_sort_filter;
    @BindView(R.id.offersRecyclerView)
    RecyclerView offersRecyclerView;

    @BindView(R.id.offersActivityProgresBar)
    ProgressBar offersActivityProgresBar;

    @BindView(R.id.filterIcon_IV)
    ImageView filterIcon_IV;
    @BindView(R.id.mytoolbarTitleOffers1)
    TextView mytoolbarTitleOffers1;
    @BindView(R.id.mytoolbarTitleOffers2)
    TextView mytoolbarTitleOffers2;

    @BindView(R.id.contFilter)
    TextView contFilter;
    /**
     * Sort key for the requests. It starts from the saved preference, defaulting to newly added,
     * and is replaced by the sort dialog's result.
     */
    String mSortTypeFlyerItems;
    private LinearLayoutManager mLayoutManager;

    private RecyclerView.Adapter mAdapter;
    /**
     * The adapter holds this same instance, so appends and clears here change what it shows once
     * it is notified.
     */
    private List<Flyer> mFlyerRecyclerViewArrayList = new ArrayList<>();
    /**
     * Gate for scroll-triggered loading. It is false while a page request is in flight and is set
     * back to true on response or failure, so scrolling starts at most one request at a time.
     */
    private boolean labelLoadingFlyersIsEnd = true;
    /**
     * Page number last requested, 1-based. The first load and every reload set it to 1.
     */
    private int mNumberLastLoadPage;
    /**
     * Last page response received. Null means nothing has loaded since the last reload, and
     * loadPageFlyer then treats the next load as page 1 and shows the full-screen spinner.
     */
    private Item_PageFlyer mLastLoadPageFlyer;
    /**
     * Incremented on every reload; responses of requests made before it are ignored.
     */
    private int mReloadCount;

    private Activity mActivity;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(CONTENT_VIEW);

        ButterKnife.bind(this);
        // Defaults to 0 when the extra is absent. The Realm lookup in initUI then finds nothing
        // and the title stays empty.
        mOneProductID = getIntent().getIntExtra("key_ProductId", 0);

        // Filters are reset on entry. The badge is then drawn from the applied filter count as it
        // stands after the reset.
        RequestHelper.filtersReset(this);
        updateFilerCount();

        // initUI must run before loadPageFlyer because it sets mSortTypeFlyerItems, which
        // selectRequestForLoad dereferences, and creates the adapter the response handling
        // notifies.
        initUI();
        loadPageFlyer();
        Utilits.sendEventSourceFB(this, "Products_page");
        // productSubcategoryName is filled in initUI only when the subcategory exists in Realm, so
        // the analytics event is skipped otherwise.
        if(!TextUtils.isEmpty(productSubcategoryName)) Analytics.postEvent("Products_page", "Product_type", productSubcategoryName);
        // Registration is paired with the unregister call in onDestroy. Follow events then arrive
        // in onFollowUnFollowEvent.
        registeredEventBus();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterEventBus();
    }

    /*
    *  Initial UI
    * */
    private void initUI() {
        mActivity = this;
        mShareHelper = new ShareHelper(this, findViewById(R.id.shareConteiner));

        // sPref is the preference store inherited from the base activity.
        mSortTypeFlyerItems = sPref.getString("SortBy", AppConstants.SortBy.newly_added);

        // Looks the subcategory up by the product id. The result is null when Realm has no such
        // row, which leaves the title empty.
        ProductSubCategoriesRealm productSubCategoriesRealm = mRealm.where(ProductSubCategoriesRealm.class).equalTo("id", mOneProductID).findFirst();
        mRetailerName = "";
        if (productSubCategoriesRealm != null) {
            try {
                if(AppSettings.curentLanguageIsAr) {
                    mRetailerName = productSubCategoriesRealm.getName_ar();
                } else {
                    mRetailerName = productSubCategoriesRealm.getName_en();
                }
                productSubcategoryName = productSubCategoriesRealm.getName_en();
            } catch (Exception e) {
                LogHelper.e(TAG, e.toString());
            }
        }

        // A name getter may return null, so the title is set only when a name exists.
        if(mRetailerName != null) mytoolbarTitleOffers1.setText(mRetailerName);
        mytoolbarTitleOffers1.setAllCaps(true);

        mLayoutManager = new LinearLayoutManager(this);
        offersRecyclerView.setLayoutManager(mLayoutManager);
        // This adapter is not attached to the view yet. updateFlyerInRecyclerView attaches a fresh
        // one when page 1 arrives.
        mAdapter = new OffersFlyersAdapter(this, mFlyerRecyclerViewArrayList, this);

        labelLoadingFlyersIsEnd = true;
        offersRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls can trigger a load.
                if (dy > 0) {

                    int visibleItemCount = mLayoutManager.getChildCount();
                    int totalItemCount = mLayoutManager.getItemCount();
                    int pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();
                    if (labelLoadingFlyersIsEnd) {
                        // Loads when the last visible row is within three rows of the end. For
                        // example, 10 visible rows starting at position 38 of 50 give 48 >= 47, so
                        // the next page is requested.
                        if ((visibleItemCount + pastVisiblesItems) >= (totalItemCount - 3)) {
                            labelLoadingFlyersIsEnd = false;
                            // The next page number comes from the last response's current page
                            // plus one, or 1 when nothing has loaded yet.
                            if (mLastLoadPageFlyer == null) {
                                mNumberLastLoadPage = 1;
                            } else {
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




    // Sort and Filter Buttons
    @OnClick(R.id.btns_sort_LL)
    void onClick_btn_sort_LL() {

        Intent intent = new Intent(this, SortingDialog.class);
        intent.putExtra("Source", "Products_tab");
        intent.putExtra("key_SORT_OFFER_ITEMS", mSortTypeFlyerItems);
        startActivityForResult(intent, AppConstants.REQUEST_CODE_MY_DIALOG_SORT_INTENT);
    }

    // Sort and Filter Buttons
    @OnClick(R.id.btns_filters_LL)
    void onClick_btn_filters_LL() {
        Intent intent = new Intent(this, FiltersActivity.class);
        intent.putExtra("Source", getSource());
        intent.putExtra("filters_products_id", String.valueOf(mOneProductID));
        startActivity(intent);
    }

    /*
     * Override Methods
     * */
    @Override
    protected void onResume() {
        super.onResume();

        // A pending filter reset takes priority. It also clears the one-product reload flag, so
        // the list is reloaded only once.
        if (SpHelper.getNeedReloadFilterReset(this)) {
            reloadFlyers();
            SpHelper.setReloadOneProductItems(this, false);
            SpHelper.setNeedReloadFilterReset(this, false);
        } else if (SpHelper.getReloadOneProductItems(this)) {
            reloadFlyers();
            SpHelper.setReloadOneProductItems(this, false);
        } else {
            // With no reload pending, only saved marks are refreshed. A row is redrawn when its
            // isSave flag disagrees with Realm, for example when a flyer is now stored in Realm
            // but its flag still says unsaved.
            try {
                if(mAdapter != null) {
                    for (int i = 0; i < mAdapter.getItemCount(); i++) {
                        int flyerId = mFlyerRecyclerViewArrayList.get(i).getId();
                        FlyerItemRealm flyerItemRealm = mRealm.where(FlyerItemRealm.class).equalTo("id", flyerId).findFirst();
                        boolean labelNeedNotify = false;
                        if (flyerItemRealm != null) {
                            labelNeedNotify = !mFlyerRecyclerViewArrayList.get(i).isSave();
                        } else {
                            labelNeedNotify = mFlyerRecyclerViewArrayList.get(i).isSave();
                        }
                        if (labelNeedNotify) {
                            try {
                                mAdapter.notifyItemChanged(i);
                            } catch (Exception e) {
                                LogHelper.e(TAG, e.toString());
                            }
                        }
                    }
                }

                if(!TextUtils.isEmpty(productSubcategoryName)) GAImplementation.setScreenName(this, "Products - " + productSubcategoryName);
                // The support helper is created in initUI, so this guard only matters if initUI
                // has not run.
                if(mSupportHelper !=null) mSupportHelper.getCountUnreadMessage();
            } catch (Exception e) {
                LogHelper.e(TAG, e.toString());
            }
        }

        // Runs on every resume because filters may have changed in FiltersActivity.
        updateFilerCount();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        offersRecyclerView.stopScroll();
        // Without result data the method returns before reaching the super call.
        if(data == null) {
            return;
        }

        if (resultCode == RESULT_OK) {
            // A new sort from the sort dialog reloads the list from page 1.
            if (requestCode == AppConstants.REQUEST_CODE_MY_DIALOG_SORT_INTENT) {
                if (data.hasExtra("intent_MyDialog")) {
                    mSortTypeFlyerItems = data.getStringExtra("intent_MyDialog");
                    reloadFlyers();
                }
            }

            try {
                // Result of the save-to-list dialog started by saveFlyer. Only a "key_ok" answer
                // saves the flyer.
                if (requestCode == AppConstants.SAVE_OFFER_TO) {
                    if (data.hasExtra("intent_MyDialog") && data.getStringExtra("intent_MyDialog").equalsIgnoreCase("key_ok")) {
                        final int finalIdSavedList;
                        // The list id is 0 when the dialog did not return one.
                        if(data.hasExtra("saved_offer_list_id")) {
                            finalIdSavedList = data.getIntExtra("saved_offer_list_id", 0);
                        } else {
                            finalIdSavedList = 0;
                        }

                        String nameSavedLisTemp = "";
                        if(data.hasExtra("save_offer_list_name")) {
                            nameSavedLisTemp  = data.getStringExtra("save_offer_list_name");
                        }

                        // отметить на случай если пользователь перейдет во вкладку свех списокв
                        SavedItemHelper.addListSavedForReloadAndYellowDot(finalIdSavedList);

                        // savedPosition and savedLogoStore were stored by saveFlyer before the
                        // dialog opened.
                        final Flyer lFlyer = mFlyerRecyclerViewArrayList.get(savedPosition);
                        final String finalNameSavedList = nameSavedLisTemp;

                        // onActivityResult runs on the main thread, so runOnUiThread runs this
                        // block at once rather than queuing it.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mFlyerRecyclerViewArrayList.get(savedPosition).setSave(true);
                                if(savedPosition >= mAdapter.getItemCount()) return;
                                if (savedPosition < mAdapter.getItemCount()) mAdapter.notifyItemChanged(savedPosition);
                                mFlyerRecyclerViewArrayList.get(savedPosition).setSave(true);
                                // Persists the flyer with its logo image into the chosen saved
                                // list, tagged as saved from the feed.
                                new SavedItemHelper().saveFlyerToRealmWithImage(mActivity, lFlyer, savedLogoStore, "In_feed", finalIdSavedList, finalNameSavedList);
                            }
                        });

                        edSPref.putInt("labelShowNewLabel", 5);
                        edSPref.apply();

                        // Shows a bottom alert naming the list the flyer was saved to.
                        showSavedFlyerBottomAlert(this, nameSavedLisTemp, finalIdSavedList);

                    }
                }
            } catch (Exception e) {
                LogHelper.e(TAG, e.toString());
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /*
     * LoadData
     * */
    private void reloadFlyers() {
        // The order matters. Nulling the last page makes loadPageFlyer restart from page 1 with
        // the spinner. Bumping the counter makes callbacks still in flight ignore their results.
        // Clearing and notifying empties the adapter before new rows arrive.
        offersRecyclerView.stopScroll();
        offersRecyclerView.setVisibility(View.INVISIBLE);
        mLastLoadPageFlyer = null;
        mReloadCount++;
        mFlyerRecyclerViewArrayList.clear();
        mAdapter.notifyDataSetChanged();

        loadPageFlyer();
    }

    private void loadPageFlyer() {

        // First-page path: hides the list, shows the full-screen spinner and requests page 1.
        if (mLastLoadPageFlyer == null) {
            offersRecyclerView.stopScroll();
            offersRecyclerView.setVisibility(View.GONE);
            offersActivityProgresBar.setVisibility(View.VISIBLE);
            mNumberLastLoadPage = 1;
        } else {
            // Past the last page nothing is requested. The scroll gate then stays closed, so
            // scrolling loads nothing more until a reload.
            if (mNumberLastLoadPage > mLastLoadPageFlyer.getPagination().getNumber_of_pages()) {
                return;
            }
        }
        selectRequestForLoad(AppConstants.ITEM_PEAR_PAGE, mNumberLastLoadPage);
    }

    /**
     * With any sort other than newly added, the sorting request is used, and it carries the
     * product id as a category. With newly added, the filters request is used when filters are
     * applied, and the product offers request otherwise.
     */
    private void selectRequestForLoad(int mSizePage, int mNumberPage) {

        if (mSortTypeFlyerItems.equalsIgnoreCase(AppConstants.SortBy.newly_added)) {
            if (FiltersHelper.getFiltersContForProducts(FiltersHelper.applyFilters) > 0) {
                loadFlyer_filters(mSizePage, mNumberPage);
            } else {
                loadFlyer_newly_added(mSizePage, mNumberPage);
            }
        } else {
            loadFlyer_sorting(mSizePage, mNumberPage);
        }
    }



    private void loadFlyer_filters(int mSizePage, int mNumberPage) {
        // The counter is captured when the request is made and compared when the callback runs.
        final int reloadCount = mReloadCount;
        service.getFiltersApply(AppSettings.getAndroidDeviseID(OneProductActivity.this), mNumberPage, mSizePage, "").enqueue(new Callback<Item_PageFlyer>() {
            @Override
            public void onResponse(Response<Item_PageFlyer> response) {
                // A response to a request made before a reload is dropped, so old pages never land
                // in the fresh list.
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


    private void loadFlyer_sorting(int mSizePage, int mNumberPage) {
        final int reloadCount = mReloadCount;
        // Sends the sort key, the literal "category" and the product id as a string, along with
        // the page number and size.
        service.getFiltersSorting(AppSettings.getAndroidDeviseID(OneProductActivity.this), "", mSortTypeFlyerItems, "category", String.valueOf(mOneProductID), mNumberPage, mSizePage).enqueue(new Callback<Item_PageFlyer>() {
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

    private void loadFlyer_newly_added(int mSizePage, int mNumberPage) {
        final int reloadCount = mReloadCount;
        service.getOffersByProducts(AppSettings.getAndroidDeviseID(OneProductActivity.this), String.valueOf(mOneProductID), mNumberPage, mSizePage).enqueue(new Callback<Item_PageFlyer>() {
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

    /*
    *  Update Item in follow and unlock after something is happens
    *
    * */
    @Override
    public void updateItemsFollowUnFollowUnlock(List<Integer> list, String type) {

        for(int i = 0; i < mFlyerRecyclerViewArrayList.size(); i++) {
            boolean labelNotify = false;
            if(list.contains(mFlyerRecyclerViewArrayList.get(i).getId())) {
                if (type.equalsIgnoreCase(AppConstants.UpdateItemType.follow) && mFlyerRecyclerViewArrayList.get(i).getIs_followed() != 1) {
                    mFlyerRecyclerViewArrayList.get(i).setIs_followed(1);
                    labelNotify = true;
                } else if (type.equalsIgnoreCase(AppConstants.UpdateItemType.unlock) && mFlyerRecyclerViewArrayList.get(i).getIs_unlocked() != 1) {
                    mFlyerRecyclerViewArrayList.get(i).setIs_unlocked(1);
                    labelNotify = true;
                }
            }
            if (!list.contains(mFlyerRecyclerViewArrayList.get(i).getId()) && type.equalsIgnoreCase(AppConstants.UpdateItemType.unFollow) && mFlyerRecyclerViewArrayList.get(i).getIs_followed() != 0) {
                mFlyerRecyclerViewArrayList.get(i).setIs_followed(0);
                labelNotify = true;
            }

            if(labelNotify) mAdapter.notifyItemChanged(i);
        }
    }

    /**
     * MAIN thread delivery keeps the adapter notifications on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowUnFollowEvent(FollowUnFollowEvent userEmailEvent){
        updateItemsFollowUnFollowUnlock(userEmailEvent.getList(), userEmailEvent.getType());
    }


    /*
    * onResponse_  - Method  in load
    * */
    private void onResponse_(Response<Item_PageFlyer> response) {

        // Timestamp that each flyer compares against to decide whether it shows a "new" label.
        String lastUpdatedAt = NewLabelHelper.getLastUpdatedAt(this);
        if (response != null && response.body() != null) {
            // The page is kept so the next scroll load can read its pagination.
            mLastLoadPageFlyer = response.body();

            if(mLastLoadPageFlyer.getPagination().getTotal_items() > 0) {
                mytoolbarTitleOffers2.setText(String.valueOf(mLastLoadPageFlyer.getPagination().getTotal_items()));
            } else {
                mytoolbarTitleOffers2.setText("0");
            }

            // True while more pages remain. For example, page 2 of 3 gives true, and page 3 of 3
            // gives false.
            needShowProgresBarInEndRV = mNumberLastLoadPage < mLastLoadPageFlyer.getPagination().getNumber_of_pages() ? true : false;
            //Update UI if need
            if(mAdapter != null && mAdapter.getItemCount() > 0) mAdapter.notifyItemChanged(mAdapter.getItemCount() - 1);

            for (Flyer o : mLastLoadPageFlyer.getItems()) {
                o.setKoefForSizeImage(Utilits.getWidthFlyerWhithPadding(mActivity) / o.getCard_image_width());
                o.update_expires_at_in_days(mActivity);
                o.update_isNewLabelNeed(lastUpdatedAt);
                // определяем отосланную еще ли это флаер, чтобы понимать подсвечивать ему кнопку или нет
                if (mRealm.where(FlyerItemRealm.class).equalTo("id", o.getId()).findAll().size() > 0) {
                    o.setSave(true);
                } else {
                    o.setSave(false);
                }

                mFlyerRecyclerViewArrayList.add(o);
            }

        } else {
            LogHelper.d(TAG, "getPageFlyer response = null");
        }

        // Reopens the scroll gate even when the body was null.
        labelLoadingFlyersIsEnd = true;

        offersActivityProgresBar.setVisibility(View.GONE);
        offersRecyclerView.setVisibility(View.VISIBLE);

        // Runs whether or not the body was usable, so an empty result still shows the empty-list
        // message.
        updateFlyerInRecyclerView();
    }

    /*
    * onFailure_ - Method  in loading data if issues connections
    * throwable - error
    * */
    private void onFailure_(Throwable throwable) {
        LogHelper.d(TAG, "onFailure_loadPageFlyer2 = onFailure");

        offersActivityProgresBar.setVisibility(View.GONE);
        offersRecyclerView.setVisibility(View.VISIBLE);

        // Failure reuses the empty-list text view to show the connection message.
        text_yourFiltersZeroFlyers.setText(getString(R.string.msg_LostConnectionInternet));
        text_yourFiltersZeroFlyers.setVisibility(View.VISIBLE);

        LogHelper.e(TAG, throwable.toString());
        labelLoadingFlyersIsEnd = true;
        needShowProgresBarInEndRV = false;
        // Redraws the last row so the adapter can drop its footer spinner.
        if(mAdapter != null && mAdapter.getItemCount() > 0) mAdapter.notifyItemChanged(mAdapter.getItemCount() - 1);
    }

    /*
    * Update Fryers - after the download data  from server
    * */
    public void updateFlyerInRecyclerView() {


        // The empty message depends on whether filters are applied. Without filters it names the
        // subcategory.
        if(mFlyerRecyclerViewArrayList.size() == 0) {
            if (FiltersHelper.getFiltersContForProducts(FiltersHelper.applyFilters) > 0) {
                text_yourFiltersZeroFlyers.setText(R.string.msg_YourFiltersZeroFlyers);
            } else {
                text_yourFiltersZeroFlyers.setText(String.format(getString(R.string.msg_WeCurrentlyDontHaveAnyOffersProd), mRetailerName));
            }
            text_yourFiltersZeroFlyers.setVisibility(View.VISIBLE);
        } else {
            text_yourFiltersZeroFlyers.setVisibility(View.GONE);
        }

        // On page 1 a new adapter is attached, replacing the unattached one from initUI.
        if (mNumberLastLoadPage == 1) {
            mAdapter = new OffersFlyersAdapter(this, mFlyerRecyclerViewArrayList, this);
            offersRecyclerView.setAdapter(mAdapter);
        } else {
            // добавить в адаптер следующую страницу
            for (int i = 0; i < AppConstants.ITEM_PEAR_PAGE; i++) {
                // On later pages, insertions are reported for that page's positions. For example,
                // with page 3 and a page size of 20, positions 40 to 59 are reported, stopping at
                // the adapter's item count.
                if ((mNumberLastLoadPage - 1) * AppConstants.ITEM_PEAR_PAGE + i >= mAdapter.getItemCount()) {
                    return;
                }
                mAdapter.notifyItemInserted((mNumberLastLoadPage - 1) * AppConstants.ITEM_PEAR_PAGE + i);
            }
        }
    }


    @OnClick(R.id.mybackToolbarOffers)
    void onClick_backToOffersFL() {
        // Leaving resets every filter in the app, logs the back click and clears the
        // "needUpdateUIAllProduct" preference before finishing.
        Utilits.resetAllFiltersInApp(this);
        SupportHelper.sendEvent(this, "back_click");
        edSPref.putBoolean("needUpdateUIAllProduct", false);
        edSPref.apply();
        finish();

        // Runs after finish(), so any ad is shown as the screen closes.
        AdHelper.showAdIfNeed();
    }


    @Override
    public void onBackPressed() {
        // The hardware back button takes the same path as the toolbar back button.
        onClick_backToOffersFL();
    }



    /**
     * With filters applied, the count badge replaces the plain filter icon. With none, only the
     * icon shows.
     */
    private void updateFilerCount() {
        int filtersCont = FiltersHelper.getFiltersContForProducts(FiltersHelper.applyFilters);
        if (filtersCont > 0) {
            contFilter.setText(String.valueOf(filtersCont));
            contFilterConteiner_RL.setVisibility(View.VISIBLE);

            filterIcon_IV.setVisibility(View.GONE);
        } else {

            filterIcon_IV.setVisibility(View.VISIBLE);

            contFilterConteiner_RL.setVisibility(View.GONE);
        }
    }




    /*
 * Ineterfaces
 * */

    @Override
    public void openFlyerImage(int position, ImageView flyerImage) {
        // Hands the flyer to the detail screen through the static Utilits.flyerForDetail field
        // rather than the intent. The image's transition name drives the shared-element animation
        // and is also sent as an extra.
        offersRecyclerView.stopScroll();
        if(position >= mFlyerRecyclerViewArrayList.size() || position < 0) return;
        try {
            Utilits.flyerForDetail = mFlyerRecyclerViewArrayList.get(position);
            Intent intent = new Intent(this, ItemsDetailsActivity.class);
            intent.putExtra("Source", getSource());
            intent.putExtra("animal_image_transition_name", ViewCompat.getTransitionName(flyerImage));
            startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(this, flyerImage, ViewCompat.getTransitionName(flyerImage)).toBundle());
        } catch (Exception e) {
            LogHelper.e(TAG, e.toString());
        }

    }

    @Override
    public void deleteSavedFlyer(int position, boolean isSale) {
        // Clears the saved flag, reads the list name, then removes every Realm row with this flyer
        // id in one transaction. The name read before removal is shown in the alert.
        if(position >= mFlyerRecyclerViewArrayList.size() || position < 0) return;
        offersRecyclerView.stopScroll();
        mFlyerRecyclerViewArrayList.get(position).setSave(false);

        String nameSavedList = Utilits.getNameSavedListByFlyerId(mFlyerRecyclerViewArrayList.get(position).getId());

        final Flyer lFlyer = mFlyerRecyclerViewArrayList.get(position);

        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.where(FlyerItemRealm.class).equalTo("id", lFlyer.getId()).findAll().clear();
            }
        });

        showDeletedFlyerBottomAlert(this, nameSavedList);
    }

    /**
     * Holds the tapped row position across the save dialog round trip. onActivityResult reads it.
     */
    private int savedPosition = 0;
    /**
     * Logo view of the tapped row, passed on to saveFlyerToRealmWithImage once the dialog returns.
     */
    private ImageView savedLogoStore;
    @Override
    public void saveFlyer(int position, ImageView savedLogoStore) {

        // Out-of-range positions are ignored before anything is stored.
        if(position >= mFlyerRecyclerViewArrayList.size() || position < 0) return;
        savedPosition = position;
        this.savedLogoStore = savedLogoStore;

        Intent intent = new Intent(this, MyDialogSaveOfferTo.class);
        startActivityForResult(intent, AppConstants.SAVE_OFFER_TO);
    }



    @Override
    public void shareFlyer(int position, ImageView flyerImage, ImageView storeLogo) {
        if(position >= mFlyerRecyclerViewArrayList.size() || position < 0) return;
        offersRecyclerView.stopScroll();
        // Stops scrolling, then gives the share helper the flyer and captures the flyer image and
        // store logo for sharing.
        mShareHelper.setShareFlyer(mFlyerRecyclerViewArrayList.get(position), "OffersActivityBeenOpen", "In_feed");
        mShareHelper.getScreenShopImageForShareFlyer(flyerImage, storeLogo);
    }

    @Override
    public Realm getRealm() {
        return mRealm;
    }

    @Override
    public int getSizeItems() {
        // Relies on mAdapter, which initUI creates before any row can call this.
        return mAdapter.getItemCount();
    }

    @Override
    public boolean needShowProgressBarInEnd() {
        // The adapter calls this to decide whether the footer spinner shows.
        return needShowProgresBarInEndRV;
    }

    @Override
    public RelativeLayout getPromptContainer() {
        return (RelativeLayout) findViewById(R.id.promptView);
    }

    @Override
    public void clickFollowUnFollow(boolean isFollowed, int flyerId, int offerId, String isFlyerOrOffers) {
        // Delegates to the shared follow logic in the base activity.
        clickFollowUnFollowBase(this, isFlyerOrOffers, flyerId, offerId, 0, isFollowed, true, true);
    }

    @Override
    public void unFollowSubCategoryItem(boolean isFollowed, int finalPositionForUpdate, int offerId, int retailersId) {
        // Flips the follow flag of the first row whose id matches, notifies the position the
        // caller passed, then posts the new follow state for that offer. Nothing is posted when no
        // row matches.
        boolean labelSettedAdapter = false;
        for (int i = 0; i < mFlyerRecyclerViewArrayList.size() && !labelSettedAdapter; i++) {
            if (mFlyerRecyclerViewArrayList.get(i).getId() == offerId) {
                labelSettedAdapter = true;
                mFlyerRecyclerViewArrayList.get(i).setIsFollowed(!isFollowed);
                mAdapter.notifyItemChanged(finalPositionForUpdate);
            }
        }
        if (labelSettedAdapter) {
            postFollows(!isFollowed, offerId, "offers");
        }
    }

    @Override
    public void clickUnlockCompare(int flyerId, int offerId, String isFlyerOrOffers) {
        compareItem(this, flyerId, offerId, isFlyerOrOffers);
    }

    @Override
    public void comparisonUnLockedSusses(int pos, int offerId) {
        // Marks the first matching row as unlocked, then redraws it and opens the details scrolled
        // to the comparison. Nothing happens when no row matches.
        boolean labelUpdatedUI = false;
        for (int i = 0; i < mFlyerRecyclerViewArrayList.size() && !labelUpdatedUI; i++) {
            if(mFlyerRecyclerViewArrayList.get(i).getId() == offerId) {
                mFlyerRecyclerViewArrayList.get(i).setIs_unlocked(1);
                labelUpdatedUI = true;
            }
        }
        if(labelUpdatedUI) {
            mAdapter.notifyItemChanged(pos);
            seeFullComparison(pos);
        }
    }

    /**
     * Uses the same static handover as openFlyerImage but with no transition. The
     * "Scroll_to_position" flag is sent to the detail screen.
     */
    private void seeFullComparison(int position) {
        offersRecyclerView.stopScroll();
        if(position >= mFlyerRecyclerViewArrayList.size() || position < 0) return;
        try {
            Utilits.flyerForDetail = mFlyerRecyclerViewArrayList.get(position);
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
        // Constant source tag sent with the intents this screen starts.
        return "Products_tab";
    }

    @Override
    public boolean needShowAdInEnd() {
        // Always true for this screen.
        return true;
    }
}
