/*
 * Shows one retailer's flyers as swipeable pages and fetches them page by page from the API. Each
 * flyer batch is appended to one shared list, which the pager adapter reads directly; ad
 * placeholders and an optional closing "last" page are mixed in. Once the list reaches the start
 * position passed in the intent, the pager jumps there and a prefetch walk starts. The walk loads
 * clickable items and alternative counts for the current and next flyer, and a bottom banner ad is
 * requested for free users. onCreate fixes the call order: views are found first, then intent and
 * Realm data are read, then the pager is built before any response can update it.
 */
package com.brimenex.savime.ui.onestore.swipeflyers;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.brimenex.savime.R;
import com.brimenex.savime.Triggers;
import com.brimenex.savime.database.model.FlyerItemRealm;
import com.brimenex.savime.database.model.RetailerSubCategoriesRealm;
import com.brimenex.savime.firebase.analytics.Analytics;
import com.brimenex.savime.helpers.AdHelper;
import com.brimenex.savime.helpers.LogHelper;
import com.brimenex.savime.helpers.NewLabelHelper;
import com.brimenex.savime.helpers.SupportHelper;
import com.brimenex.savime.model.Flyer;
import com.brimenex.savime.model.PageFlyer;
import com.brimenex.savime.model.RetailerModel;
import com.brimenex.savime.model.flyeritem.Item_PageFlyer;
import com.brimenex.savime.ui.base.BaseActivity;
import com.brimenex.savime.ui.itemdetails.ItemsDetailsActivity;
import com.brimenex.savime.ui.onestore.alternative.AlternativeActivity;
import com.brimenex.savime.ui.views.FixedSpeedScroller;
import com.brimenex.savime.ui.views.ViewPagerForPhotoViewFix;
import com.brimenex.savime.utils.AppSettings;
import com.brimenex.savime.utils.SpHelper;
import com.brimenex.savime.utils.Utilits;

import java.util.ArrayList;
import java.util.List;

import retrofit.Response;

public class SwipeFlyersActivity extends BaseActivity implements SwipeFlyersInterface {

    private static final int CONTENT_VIEW = R.layout.swipe_flyers_activity;
    private static final String TAG = SwipeFlyersActivity.class.getName();

    private RelativeLayout alternativeContainer, indexOfcountConteiner_RL;
    private TextView alternativeCounts, flyers_itemsCout_TV, text_yourFiltersZeroFlyers_for_flyer, titleExpiresAt_oneStore, textInTV_2_oneStore, textOffersEnds_oneStore, debugIdFlyerId, title_toolbar;

    /**
     * Last page body received from the API. It stays null until the first response with a body
     * arrives, and loadFlyerFromApi uses that null to tell a first request from a follow-up page.
     */
    private PageFlyer mLastLoadPageFlyer_for_flyer;

    private Activity mActivity;
    /**
     * positionFlyerForLoadItem is the cursor of the item-prefetch walk in getItemInFlyerForClick.
     * mNumberLastLoadPage_for_flyer is the 1-based page number of the latest request.
     */
    private int positionFlyerForLoadItem, mNumberLastLoadPage_for_flyer;

    private SupportHelper mSupportHelper;
    private ProgressBar offersActivityProgresBar_for_flyer;
    private ImageView text_note_for_tab, newLabelIV_2;
    private LinearLayout adBannerContainer_LL, ad_RR, offerEndsConteiner_textOneStore;

    private ViewPagerForPhotoViewFix mViewPager;
    private SwipeFlyersAdapter mSwipeImageAdapter;
    /**
     * Pager data holding real flyers, ad placeholders and at most one "last" placeholder. The
     * adapter is built on this same list, so every change must be followed by
     * updateFlyerInViewPager.
     */
    private ArrayList<Flyer> mFlyerRecyclerViewArrayList_for_flyer = new ArrayList<>();
    private Handler noteHandler = new Handler();
    /**
     * mPositionViewPager is the pager index, which counts ad pages; setTextFlyer subtracts them
     * for the visible counter.
     */
    private int mPositionViewPager = 0, countFlyerInStore, currentFlyerPosition;
    private boolean text_note_for_tab_isVisible;
    /**
     * The tab hint is shown at most once per activity instance.
     */
    boolean needShowTabNote = true;
    /**
     * Number of ad placeholders appended so far, used to get the real-flyer count as size minus
     * countAd.
     */
    private int countAd = 0;
    /**
     * Cache of best-value counters keyed by flyer id, filled by the flyer_bv_lp responses and read
     * by updateAlternativeCount.
     */
    private ArrayList<Flyer> forCountAlternativeItems = new ArrayList<>();
    /**
     * The manual swipe handling below is enabled only for Arabic on API 28 and later, where the
     * pager is also mirrored.
     */
    private boolean addFixForSwipe = AppSettings.curentLanguageIsAr && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    /**
     * Width in pixels used for the drag thresholds in onPageScrolled.
     */
    private int sizeX = AppSettings.getScreenSizeX(this);
    /**
     * Offset from the previous onPageScrolled call, compared with the new one to tell the drag
     * direction.
     */
    private float lastPositionOffset = 0;
    /**
     * Lock for changePosition, released 1200 ms after each jump so one drag cannot move several
     * pages.
     */
    private boolean canSwipe = true;
    /**
     * Latest state from onPageScrollStateChanged, starting at 0, which is
     * ViewPager.SCROLL_STATE_IDLE.
     */
    private int scrollState = 0;

    private int mRetailerOneStoreID = 0;
    private String mRetailerName = "";
    /**
     * flyerPositionForOpen is the page to open from the intent, counted in pager indices, so ad
     * pages are included.
     */
    private int onlineItemsCount = 0, flyerPositionForOpen = 0;

    /**
     * showInEndOnlineTab adds a closing online-offers page when the retailer has online items.
     * needScrollToPosition stays true until the start page has been reached or no more pages
     * exist.
     */
    private boolean showInEndOnlineTab, needScrollToPosition = true;
    /**
     * Ids whose items were already requested, so each flyer is fetched at most once per activity.
     */
    private List<String> sendRequestIds = new ArrayList<>();

    /**
     * Failure counter for banner retries and a flag that lets showAd start loading only once.
     */
    private int mLoadAdFailedCount = 0;
    private boolean isStartLoadAd = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews must run before initUI, because initUI writes to title_toolbar and the expiry
        // views.
        setContentView(CONTENT_VIEW);
        initViews();
        ButterKnife.bind(this);
        initUI();
        // The pager is set up before loading, since the response callback calls
        // updateFlyerInViewPager, which uses mViewPager.
        initViewPager();
        loadFlyerFromApi();
        showAd();
    }

    private void initUI() {
        preOnCreate();

        // Both extras default to 0, so a missing retailer id finds no Realm row and a missing
        // position opens the first page.
        mRetailerOneStoreID = getIntent().getIntExtra("key_RetailerId", 0);
        flyerPositionForOpen = getIntent().getIntExtra("key_position_for_open", 0);
        needScrollToPosition = true;
        mRetailerName = "";

        RetailerSubCategoriesRealm retailer = mRealm.where(RetailerSubCategoriesRealm.class)
                .equalTo("id", mRetailerOneStoreID)
                .findFirst();

        // With no matching retailer the name stays empty, no online page is added and the online
        // count stays 0.
        if (retailer != null) {
            mRetailerName = new RetailerModel(retailer).getName_withLanguage();
            showInEndOnlineTab = retailer.getOnline_items() > 0;
            onlineItemsCount = retailer.getOnline_items();
        }

        title_toolbar.setText(mRetailerName);
        title_toolbar.setAllCaps(true);

        mSupportHelper = new SupportHelper(this, true);
        mSupportHelper.getCountUnreadMessage();

        currentFlyerPosition = 0;
        countFlyerInStore = 0;

        mActivity = this;
        positionFlyerForLoadItem = 0;

        // Expiry texts stay hidden until setTextFlyer shows them for a real flyer page.
        textOffersEnds_oneStore.setVisibility(View.GONE);
        textInTV_2_oneStore.setVisibility(View.GONE);
        titleExpiresAt_oneStore.setVisibility(View.GONE);
    }

    private void initViews() {
        offersActivityProgresBar_for_flyer = findViewById(R.id.offersActivityProgresBar_for_flyer);
        flyers_itemsCout_TV = findViewById(R.id.flyers_itemsCout_TV);
        indexOfcountConteiner_RL = findViewById(R.id.indexOfcountConteiner_RL);
        offerEndsConteiner_textOneStore = findViewById(R.id.offerEndsConteiner_textOneStore);
        newLabelIV_2 = findViewById(R.id.newLabelIV_2);
        text_yourFiltersZeroFlyers_for_flyer = findViewById(R.id.text_yourFiltersZeroFlyers_for_flyer);
        ad_RR = findViewById(R.id.ad_RR);
        adBannerContainer_LL = findViewById(R.id.adBannerContainer_LL);
        textInTV_2_oneStore = findViewById(R.id.textInTV_2_oneStore);
        titleExpiresAt_oneStore = findViewById(R.id.titleExpiresAt_oneStore);
        textOffersEnds_oneStore = findViewById(R.id.textOffersEnds_oneStore);
        alternativeCounts = findViewById(R.id.alternativeCounts);
        alternativeContainer = findViewById(R.id.alternativeContainer);
        debugIdFlyerId = findViewById(R.id.debugIdFlyerId);
        title_toolbar = findViewById(R.id.title_toolbar);
        text_note_for_tab = findViewById(R.id.text_note_for_tab);
    }

    private void initViewPager() {
        mViewPager = findViewById(R.id.view_pager);
        // rotationY of 180 degrees mirrors the pager horizontally for right-to-left reading.
        if (AppSettings.curentLanguageIsAr) {
            mViewPager.setRotationY(180f);
        }
        if (addFixForSwipe) {
            // Reflection swaps ViewPager's private mScroller for a FixedSpeedScroller. If the
            // field cannot be found or set, the error is logged and the default scroller stays.
            try {
                java.lang.reflect.Field mScroller;
                mScroller = ViewPager.class.getDeclaredField("mScroller");
                mScroller.setAccessible(true);
                FixedSpeedScroller scroller = new FixedSpeedScroller(mViewPager.getContext());
                mScroller.set(mViewPager, scroller);
            } catch (Exception e) {
                LogHelper.e(TAG, e.toString());
            }
        }

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                try {
                    // The workaround acts only while the user is dragging and the page is offset.
                    if (addFixForSwipe && positionOffsetPixels > 0 && scrollState == ViewPager.SCROLL_STATE_DRAGGING) {
                        if (positionOffsetPixels > 0f && (positionOffsetPixels > sizeX * 0.1) && (positionOffsetPixels < sizeX / 2) && positionOffset > lastPositionOffset) {
                            if (positionOffsetPixels > sizeX * 0.3) {
                                changePosition(1);
                            }
                        } else if ((sizeX - positionOffsetPixels) > sizeX * 0.1 && (positionOffsetPixels > sizeX / 2) && positionOffset < lastPositionOffset) {
                            if ((sizeX - positionOffsetPixels) > sizeX * 0.3) {
                                changePosition(-1);
                            }
                        }
                    }
                } catch (Exception e) {
                    LogHelper.e(TAG, e.toString());
                }
                // Updated on every call, even after an exception, so the next call compares
                // against the latest offset.
                lastPositionOffset = positionOffset;
            }

            @Override
            public void onPageSelected(int position) {
                // A new page refreshes the header, restarts the prefetch walk from this page and
                // shows its alternative count.
                mPositionViewPager = position;
                setTextFlyer();

                positionFlyerForLoadItem = mPositionViewPager;
                getItemInFlyerForClick();
                updateAlternativeCount();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                scrollState = state;
                // Any scroll state change, including the start of a drag, hides the tab hint.
                hide_text_note_for_tab();
            }
        });
    }

    /**
     * Moves the pager by dataPage relative to the current index. The same method serves the ±1
     * swipe steps and the one-time jump to the start position. Only a negative target and a
     * current index outside the list are rejected. The 1200 ms lock starts before the bounds
     * check, so even a rejected or zero move blocks further swipe steps for that time.
     */
    private void changePosition(int dataPage) {
        if (!canSwipe) {
            return;
        }
        canSwipe = false;
        try {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    canSwipe = true;
                }
            }, 1200);

            if (mPositionViewPager + dataPage >= 0 && mPositionViewPager < mFlyerRecyclerViewArrayList_for_flyer.size()) {
                mViewPager.setCurrentItem(mPositionViewPager + dataPage, true);
            }
        } catch (Exception e) {
            LogHelper.e(TAG, e.toString());
        }
    }

    /**
     * Hides the tab note if it is shown
     */
    private void hide_text_note_for_tab() {
        try {
            if (text_note_for_tab_isVisible) {
                text_note_for_tab.setVisibility(View.GONE);
                text_note_for_tab_isVisible = false;
            }
        } catch (Exception e) {
            LogHelper.e(TAG, e.toString());
        }
    }

    @Override
    public void openDetailItem(Flyer flyer) {
        // While the hint is visible, a tap only dismisses it. Otherwise the flyer is handed to the
        // detail screen through the static Utilits.flyerForDetail.
        try {
            if (text_note_for_tab_isVisible) {
                text_note_for_tab.setVisibility(View.GONE);
                text_note_for_tab_isVisible = false;
            } else {
                ImageView imageView_small = findViewById(R.id.for_animation);
                Utilits.flyerForDetail = flyer;
                Intent intent = new Intent(this, ItemsDetailsActivity.class);
                intent.putExtra("Source", "Store_flyers");

                // The shared-element transition name is the flyer id, and it is passed as an extra
                // so the detail screen can match the view.
                ViewCompat.setTransitionName(imageView_small, String.valueOf(flyer.getId()));

                intent.putExtra("animal_image_transition_name", ViewCompat.getTransitionName(imageView_small));
                startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(this, imageView_small, ViewCompat.getTransitionName(imageView_small)).toBundle());
            }
        } catch (Exception e) {
            LogHelper.e(TAG, e.toString());
            // On any failure the hint is hidden so it cannot stay on screen.
            text_note_for_tab.setVisibility(View.GONE);
            text_note_for_tab_isVisible = false;
        }
    }

    // Alternative
    @OnClick(R.id.alternativeContainer)
    void onClick_alternativeContainer() {
        // Opens alternatives for the flyer at the current pager index. The container is visible
        // only when updateAlternativeCount found a positive counter for that id.
        if (mPositionViewPager < mFlyerRecyclerViewArrayList_for_flyer.size()) {
            Analytics.postEvent("Store_page", "Views", "Alternatives_view");
            Intent intent = new Intent(this, AlternativeActivity.class);
            intent.putExtra("key_FlyerId", mFlyerRecyclerViewArrayList_for_flyer.get(mPositionViewPager).getId());
            startActivity(intent);
        }
    }

    @Override
    public void loadPage() {
        // Advances to the next page. loadFlyerFromApi sends nothing once the number passes the
        // last page, and while no page has arrived yet it resets the number to 1.
        mNumberLastLoadPage_for_flyer++;
        loadFlyerFromApi();
    }

    @Override
    public int getPosition() {
        return mPositionViewPager;
    }

    private void setTextFlyer() {
        // The index can be past the end before the first data arrives, so nothing is shown then.
        if (mPositionViewPager >= mFlyerRecyclerViewArrayList_for_flyer.size()) {
            return;
        }
        Flyer flyer = mFlyerRecyclerViewArrayList_for_flyer.get(mPositionViewPager);
        // An ad page shows the ad area and hides the header. The closing "last" page hides both.
        if (flyer.isItsAd() || flyer.isItsLast()) {
            if (flyer.isItsAd()) {
                ad_RR.setVisibility(View.VISIBLE);
                offerEndsConteiner_textOneStore.setVisibility(View.INVISIBLE);
                indexOfcountConteiner_RL.setVisibility(View.INVISIBLE);
                newLabelIV_2.setVisibility(View.INVISIBLE);
            } else if (flyer.isItsLast()) {
                ad_RR.setVisibility(View.INVISIBLE);
                offerEndsConteiner_textOneStore.setVisibility(View.INVISIBLE);
                indexOfcountConteiner_RL.setVisibility(View.INVISIBLE);
                newLabelIV_2.setVisibility(View.INVISIBLE);
            }
        } else {
            offerEndsConteiner_textOneStore.setVisibility(View.VISIBLE);
            indexOfcountConteiner_RL.setVisibility(View.VISIBLE);
            textOffersEnds_oneStore.setVisibility(View.VISIBLE);
            textInTV_2_oneStore.setVisibility(View.VISIBLE);
            titleExpiresAt_oneStore.setVisibility(View.VISIBLE);
            ad_RR.setVisibility(View.GONE);

            if (flyer.isNewLabelNeed()) {
                newLabelIV_2.setVisibility(View.VISIBLE);
            } else {
                newLabelIV_2.setVisibility(View.GONE);
            }
            // When the expiry text is the "ends today" or "ends tomorrow" string, the word "in" is
            // replaced by a blank so the sentence still reads correctly.
            if (flyer.getExpires_at_in_days().equalsIgnoreCase(getString(R.string.msg_EndsToday))
                    || flyer.getExpires_at_in_days().equalsIgnoreCase(getString(R.string.msg_EndsTomorrow))) {
                textInTV_2_oneStore.setText(" ");
            } else {
                textInTV_2_oneStore.setText(String.format(" %s ", getString(R.string.text_in)));
            }

            if (AppSettings.isUseDebugMode()) {
                debugIdFlyerId.setText(String.valueOf(flyer.getId()));
                debugIdFlyerId.setVisibility(View.VISIBLE);
            } else {
                debugIdFlyerId.setVisibility(View.GONE);
            }

            titleExpiresAt_oneStore.setText(flyer.getExpires_at_in_days());

            // Counts ad placeholders from index 0 through the current index inclusive. Example:
            // flyers at 0–4, an ad at 5, a flyer at 6. At position 6 one ad is counted and the
            // counter reads 7 − 1 = 6 of the store total.
            int adCindex = 0;
            int countAd = 0;
            for (Flyer flyer1 : mFlyerRecyclerViewArrayList_for_flyer) {
                if (adCindex > mPositionViewPager) {
                    break;
                }
                if (flyer1.isItsAd()) {
                    countAd++;
                }
                adCindex++;
            }
            flyers_itemsCout_TV.setText(String.format("%s/%s", (mPositionViewPager + 1) - countAd, countFlyerInStore));
        }
    }

    private void loadFlyerFromApi() {
        int idLocationCity = SpHelper.getIdCityLocation(this);
        // A negative city id sends no request and leaves the progress bar as it was.
        if (idLocationCity < 0) {
            LogHelper.d(TAG, "idLocationCity < 0");
            return;
        }
        // The first load shows the progress bar and always starts at page 1. Later loads stop once
        // the requested page is past the last page reported by the server.
        if (mLastLoadPageFlyer_for_flyer == null) {
            LogHelper.d(TAG, "mLastLoadPageFlyer_for_flyer == null");
            offersActivityProgresBar_for_flyer.setVisibility(View.VISIBLE);
            mNumberLastLoadPage_for_flyer = 1;
        } else {
            if (mNumberLastLoadPage_for_flyer > mLastLoadPageFlyer_for_flyer.getLast_page()) {
                return;
            }
        }

        // The store filter is sent as a one-element bracketed list, e.g. "[42]" for retailer 42.
        String storeId = "[" + mRetailerOneStoreID + "]";
        service.getFlyersAll(idLocationCity, mNumberLastLoadPage_for_flyer, storeId, "")
                .enqueue(new retrofit.Callback<PageFlyer>() {
                    @Override
                    public void onResponse(Response<PageFlyer> response) {
                        LogHelper.d(TAG, "loadFlyerFromApi = ok");
                        try {
                            if (response != null && response.body() != null) {
                                mLastLoadPageFlyer_for_flyer = response.body();

                                // The store total is taken only from page 1 and then drives the
                                // "n/total" counter and the placement of the closing page.
                                if (mLastLoadPageFlyer_for_flyer.getTotal() >= 0 && mNumberLastLoadPage_for_flyer == 1) {
                                    countFlyerInStore = mLastLoadPageFlyer_for_flyer.getTotal();
                                    updateCountFlyer();
                                }
                                String sasonBegin = NewLabelHelper.getLastUpdatedAt(mActivity);
                                for (Flyer flyer : mLastLoadPageFlyer_for_flyer.getArrayFlyers()) {
                                    flyer.setKoefForSizeImage(Utilits.getWidthFlyerWhithPadding(mActivity) / flyer.getCard_image_width());
                                    flyer.update_expires_at_in_days(mActivity);
                                    flyer.update_isNewLabelNeed(sasonBegin);
                                    flyer.setSave(false);

                                    // A flyer counts as saved when a FlyerItemRealm row with its
                                    // id exists.
                                    if (mRealm.where(FlyerItemRealm.class)
                                            .equalTo("id", flyer.getId())
                                            .findAll().size() > 0) {
                                        flyer.setSave(true);
                                    }
                                    mFlyerRecyclerViewArrayList_for_flyer.add(flyer);

                                    // add ad
                                    if (((mFlyerRecyclerViewArrayList_for_flyer.size() - countAd) % 5) == 0 && !AppSettings.isIsSubscriptionCountry()) {
                                        countAd++;
                                        Flyer flyerAd = new Flyer();
                                        flyerAd.setItsAd(true);
                                        mFlyerRecyclerViewArrayList_for_flyer.add(flyerAd);
                                    }
                                }
                                // The closing online page is added when the list is empty, or when
                                // the real-flyer count equals the store total. Example: a total of
                                // 7 gives 7 flyers plus 1 ad, so size 8 − 1 = 7 and the page is
                                // added. For an empty store with online items this page is the
                                // only entry, so the empty message is not shown.
                                if ((mFlyerRecyclerViewArrayList_for_flyer.size() == 0 && showInEndOnlineTab) ||
                                        (showInEndOnlineTab && mFlyerRecyclerViewArrayList_for_flyer.size() > 0 && (mFlyerRecyclerViewArrayList_for_flyer.size() - countAd) == countFlyerInStore)) {
                                    Flyer flyerLast = new Flyer();
                                    flyerLast.setItsLast(true);
                                    flyerLast.setItsAd(false);
                                    mFlyerRecyclerViewArrayList_for_flyer.add(flyerLast);
                                }
                                // The "no offers" message appears only when the list holds
                                // nothing, which means there are no flyers and no closing page.
                                if (mFlyerRecyclerViewArrayList_for_flyer.size() == 0) {
                                    text_yourFiltersZeroFlyers_for_flyer.setText(String.format(getString(R.string.msg_WeCurrentlyDontHaveAnyOffersStore), mRetailerName));
                                    text_yourFiltersZeroFlyers_for_flyer.setVisibility(View.VISIBLE);
                                    indexOfcountConteiner_RL.setVisibility(View.INVISIBLE);
                                } else {
                                    text_yourFiltersZeroFlyers_for_flyer.setVisibility(View.GONE);
                                    indexOfcountConteiner_RL.setVisibility(View.VISIBLE);
                                }
                            } else {
                                LogHelper.d(TAG, "loadFlyerFromApi response = null");
                            }
                            // Runs even for an empty body, so the progress bar is cleared.
                            scrollToPositionOrUpdate(response);
                        } catch (Exception e) {
                            LogHelper.e(TAG, e.toString());
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        LogHelper.d(TAG, "loadFlyerFromApi = onFailure");
                        // A failed request only clears the progress bar. There is no retry, and
                        // needScrollToPosition keeps its value.
                        offersActivityProgresBar_for_flyer.setVisibility(View.GONE);
                        LogHelper.e(TAG, t.toString());
                    }
                });

    }

    private void scrollToPositionOrUpdate(Response<PageFlyer> response) {
        // Until the requested start position is in the list, further pages are loaded. This stops
        // after the last page or an empty response. The position counts ad pages as
        // well.
        if (needScrollToPosition) {
            // Example: opening at 13 when page 1 gave 10 flyers and 2 ads (12 entries) is out of
            // range, so page 2 is requested. Once it is in range, the adapter is created and the
            // pager jumps from index 0 by the full position.
            if (flyerPositionForOpen < mFlyerRecyclerViewArrayList_for_flyer.size()) {
                needScrollToPosition = false;
                offersActivityProgresBar_for_flyer.setVisibility(View.GONE);
                updateFlyerInViewPager();
                changePosition(flyerPositionForOpen);

                if (response != null && response.body() != null) {
                    getItemInFlyerForClick();
                }
            } else if (mLastLoadPageFlyer_for_flyer == null) {
                offersActivityProgresBar_for_flyer.setVisibility(View.GONE);
            } else if (mNumberLastLoadPage_for_flyer >= mLastLoadPageFlyer_for_flyer.getLast_page()) {
                needScrollToPosition = false;
                offersActivityProgresBar_for_flyer.setVisibility(View.GONE);
                updateFlyerInViewPager();
            } else {
                loadPage();
            }
        } else {
            // Follow-up pages loaded through loadPage after the jump only refresh the adapter and
            // continue prefetching.
            offersActivityProgresBar_for_flyer.setVisibility(View.GONE);
            updateFlyerInViewPager();
            if (response != null && response.body() != null) {
                getItemInFlyerForClick();
            }
        }
    }

    public void updateFlyerInViewPager() {

        // The first call builds the adapter on the shared list and fills the header for the shown
        // page. Later calls only notify it, since the adapter already holds the same list
        // instance.
        if (mSwipeImageAdapter == null) {
            mSwipeImageAdapter = new SwipeFlyersAdapter(mActivity, mFlyerRecyclerViewArrayList_for_flyer, this);
            mViewPager.setAdapter(mSwipeImageAdapter);

            setTextFlyer();

        } else {
            mSwipeImageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Walks forward from positionFlyerForLoadItem and fetches items for the first flyer that has
     * none. Flyers that already have items, ads and the closing page are skipped. The walk stops
     * past current + 1, so at most the current page and the next page are prefetched. Example: at
     * current 3, flyer 3 has items, so the cursor moves to 4; index 4 is an ad, so it moves to 5;
     * 5 > 4, so the walk stops.
     */
    private void getItemInFlyerForClick() {
        if (positionFlyerForLoadItem >= mFlyerRecyclerViewArrayList_for_flyer.size()) {
            LogHelper.d(TAG, "getItemInFlyerForClick: mFlyerRecyclerViewArrayList_for_flyer.size(): " + mFlyerRecyclerViewArrayList_for_flyer.size());
            return;
        }
        if (mFlyerRecyclerViewArrayList_for_flyer.get(positionFlyerForLoadItem).getItems_for_click().size() > 0
                || mFlyerRecyclerViewArrayList_for_flyer.get(positionFlyerForLoadItem).isItsAd()
                || mFlyerRecyclerViewArrayList_for_flyer.get(positionFlyerForLoadItem).isItsLast()) {
            positionFlyerForLoadItem++;
            getItemInFlyerForClick();
            return;
        }
        if (positionFlyerForLoadItem > mPositionViewPager + 1) {
            return;
        }
        int id = mFlyerRecyclerViewArrayList_for_flyer.get(positionFlyerForLoadItem).getId();

        // An id that was already requested ends the walk, even when its items came back empty.
        if (sendRequestIds.contains(String.valueOf(id))) {
            return;
        }
        sendRequestIds.add(String.valueOf(id));

        // This request only fills the alternative-counter cache. A failure leaves the counter at
        // 0, so the container stays hidden.
        service.flyer_bv_lp(id, SpHelper.getIdCityLocation(this)).enqueue(new retrofit.Callback<Item_PageFlyer>() {
            @Override
            public void onResponse(Response<Item_PageFlyer> response) {
                try {
                    if (response != null && response.body() != null) {
                        Flyer flyerNew = new Flyer();
                        flyerNew.setId(id);
                        flyerNew.setBestvalues_counter(response.body().getBestvalues_counter());
                        setAlternativeCountById(id, flyerNew);
                    }
                } catch (Exception e) {
                    LogHelper.e(TAG, e.toString());
                }
                updateAlternativeCount();
            }

            @Override
            public void onFailure(Throwable t) {
                LogHelper.d(TAG, "flyer_bv_lp = onFailure");
            }
        });

        // The clickable items of the flyer are requested with the device id.
        service.get_by_flyer(AppSettings.getAndroidDeviseID(this), id).enqueue(new retrofit.Callback<List<Flyer>>() {
            @Override
            public void onResponse(Response<List<Flyer>> response) {
                try {
                    if (response != null && response.body() != null) {
                        List<Flyer> flyerArrayList = new ArrayList<>();
                        String sasonBegin = NewLabelHelper.getLastUpdatedAt(mActivity);
                        for (Flyer flyer : response.body()) {
                            flyer.setKoefForSizeImage(Utilits.getWidthFlyerWhithPadding(mActivity) / flyer.getCard_image_width());
                            flyer.update_expires_at_in_days(mActivity);
                            flyer.update_isNewLabelNeed(sasonBegin);

                            if (mRealm.where(FlyerItemRealm.class)
                                    .equalTo("id", flyer.getId())
                                    .findAll().size() > 0) {
                                flyer.setSave(true);
                            } else {
                                flyer.setSave(false);
                            }
                            flyerArrayList.add(flyer);
                        }
                        setItemsForClick(flyerArrayList);
                    } else {
                        LogHelper.d(TAG, "getItemInFlyerForClick response = null");
                    }

                    // After a response, with or without a body, the cursor moves on and the walk
                    // resumes 200 ms later on the main thread. A failure moves on immediately
                    // instead.
                    positionFlyerForLoadItem++;
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        public void run() {
                            getItemInFlyerForClick();
                        }
                    }, 200);
                } catch (Exception e) {
                    LogHelper.e(TAG, e.toString());
                }
                updateAlternativeCount();
            }

            @Override
            public void onFailure(Throwable t) {
                LogHelper.d(TAG, "getItemInFlyerForClick = onFailure");
                positionFlyerForLoadItem++;
                getItemInFlyerForClick();
            }
        });
    }

    /**
     * Attaches items to the first list entry whose id equals the parent flyer id of the first
     * returned item, so all items are taken to share that parent. An empty result changes nothing.
     */
    private void setItemsForClick(List<Flyer> flyerArrayList) {

        if (flyerArrayList.size() == 0) {
            return;
        }
        boolean isset = false;
        for (int i = 0; i < mFlyerRecyclerViewArrayList_for_flyer.size() && !isset; i++) {
            if (mFlyerRecyclerViewArrayList_for_flyer.get(i).getId() == flyerArrayList.get(0).getParent_flyer_id()) {
                mFlyerRecyclerViewArrayList_for_flyer.get(i).setItems_for_click(flyerArrayList);
                isset = true;
            }
        }
    }

    /**
     * Updates the counter for an existing id, or appends the flyer as a new cache entry.
     */
    private void setAlternativeCountById(int flyerId, Flyer flyer) {
        boolean isset = false;
        for (int i = 0; i < forCountAlternativeItems.size() && !isset; i++) {
            if (forCountAlternativeItems.get(i).getId() == flyerId) {
                forCountAlternativeItems.get(i).setBestvalues_counter(flyer.getBestvalues_counter());
                isset = true;
            }
        }
        if (!isset) {
            forCountAlternativeItems.add(flyer);
        }
    }

    private int getAlternativeCountById(int flyerId) {
        for (int i = 0; i < forCountAlternativeItems.size(); i++) {
            if (forCountAlternativeItems.get(i).getId() == flyerId) {
                return forCountAlternativeItems.get(i).getBestvalues_counter();
            }
        }
        // Unknown ids return 0, which updateAlternativeCount treats as having no alternatives.
        return 0;
    }

    private void updateCountFlyer() {
        // currentFlyerPosition is only ever set to 0 here, so this writes "1/total" until
        // setTextFlyer replaces it on a page change. A total of 0 leaves the text unchanged.
        if (countFlyerInStore > 0) {
            flyers_itemsCout_TV.setText(String.format("%s/%s", currentFlyerPosition + 1, countFlyerInStore));
        }
    }

    @Override
    public void showNote() {
        try {
            // Shown once, only after a page reported a positive total, and hidden after 3 s unless
            // a tap or scroll hides it sooner.
            if (needShowTabNote && mLastLoadPageFlyer_for_flyer != null && mLastLoadPageFlyer_for_flyer.getTotal() > 0) {
                needShowTabNote = false;
                text_note_for_tab.setVisibility(View.VISIBLE);
                text_note_for_tab_isVisible = true;

                noteHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        text_note_for_tab.setVisibility(View.GONE);
                        text_note_for_tab_isVisible = false;
                    }
                }, 3000);
            }
        } catch (Exception e) {
            LogHelper.e(TAG, e.toString());
        }
    }

    @Override
    public void onPhotoTap() {
        if (text_note_for_tab_isVisible) {
            text_note_for_tab.setVisibility(View.GONE);
            text_note_for_tab_isVisible = false;
        }
    }

    @Override
    public int getOnlineItemsCount() {
        return onlineItemsCount;
    }

    @Override
    public void onClickSeeOnLineOffers() {
        // Stores preset filter values through the shared preferences editor. apply writes them
        // asynchronously.
        edSPref.putInt("CountQuickFilters", 1);
        edSPref.putInt("offersSourceSelectPosition", 2);
        edSPref.putBoolean("newOffersonlyConteinerIsCliced", false);
        edSPref.apply();
    }

    public void showAd() {
        // Free users get the banner area, and the ad load starts only once per activity. Other
        // users get the container collapsed to height 0 rather than hidden.
        if (AppSettings.appStatusIsFreeUser()) {
            adBannerContainer_LL.setVisibility(View.VISIBLE);
            try {
                mLoadAdFailedCount = 0;
                if (!isStartLoadAd) {
                    isStartLoadAd = true;
                    loadAdMobToFlyerPage();
                }
            } catch (Exception e) {
                LogHelper.e(TAG, e.toString());
            }

        } else {
            ViewGroup.LayoutParams params = adBannerContainer_LL.getLayoutParams();
            params.height = 0;
            adBannerContainer_LL.setLayoutParams(params);
        }
    }

    /**
     * For bottom bar
     */
    private void loadAdMobToFlyerPage() {

        // Nothing is requested while the global ad trigger is off.
        if (!Triggers.showAds) {
            return;
        }
        try {
            LinearLayout adBannerContainer = findViewById(R.id.adBannerContainer);
            // Old views are removed so each retry replaces the banner instead of stacking another
            // one.
            adBannerContainer.removeAllViews();
            adBannerContainer.setVisibility(View.VISIBLE);

            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.SMART_BANNER);
            if (AppSettings.isUseTestAds()) {
                adView.setAdUnitId("ca-app-pub-3940256099942544/6300978111");
            } else {
                adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
            }

            AdRequest adRequest = new AdRequest.Builder().build();


            adView.setAdListener(new AdListener() {
                public void onAdClosed() {
                    super.onAdClosed();
                }

                // The counter increases before the check, so failures 1 to 3 each schedule a retry
                // 1 s later and the 4th stops. That makes up to four attempts in total.
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                    LogHelper.d(TAG, "onAdFailedToLoad " + mLoadAdFailedCount);
                    mLoadAdFailedCount++;
                    if (mLoadAdFailedCount <= 3) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadAdMobToFlyerPage();
                            }
                        }, 1000);
                    }
                }

                public void onAdLeftApplication() {
                    super.onAdLeftApplication();
                }

                public void onAdOpened() {
                    super.onAdOpened();
                }

                public void onAdLoaded() {
                    super.onAdLoaded();
                }
            });

            setBannerLayoutParamsAdMob(adView);
            adBannerContainer.addView(adView);
            adView.loadAd(adRequest);
        } catch (Exception e) {
            LogHelper.e(TAG, e.toString());
        }

    }

    private void setBannerLayoutParamsAdMob(AdView adView) {
        try {
            // The banner is pinned to the bottom at 50 dp high and full width.
            int bannerHeightIn_dp = 50;
            int bannerHeightIn_pixels = toPixelUnits(bannerHeightIn_dp);

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, bannerHeightIn_pixels);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            adView.setLayoutParams(layoutParams);
        } catch (Exception e) {
            LogHelper.e(TAG, e.toString());
        }
    }

    private int toPixelUnits(int dipUnit) {
        // Converts dp to pixels by density, rounded. Example: 50 dp at density 2.75 gives 137.5,
        // rounded to 138.
        float mDensityMultiplier = getResources().getDisplayMetrics().density;
        return Math.round(mDensityMultiplier * dipUnit);
    }

    @Override
    public Activity getActivity() {
        return this;
    }


    @OnClick(R.id.back_toolbar)
    void onClick_backToOffersFL() {
        // Filters are reset on leave unless the offers list is flagged as open, so that screen
        // keeps its filters.
        if (!AppSettings.items_OffersActivity_IsOpen_ForFilters) {
            Utilits.resetAllFiltersInApp(this);
        }
        SupportHelper.sendEvent(this, "back_click");
        // The activity is finished before an interstitial may be shown.
        finish();
        AdHelper.showAdIfNeed();
    }


    @Override
    public void onBackPressed() {
        // The system back button takes the same path as the toolbar back button.
        onClick_backToOffersFL();
    }

    private void updateAlternativeCount() {
        if (mPositionViewPager >= mFlyerRecyclerViewArrayList_for_flyer.size()) {
            return;
        }
        int currentFlyer = getAlternativeCountById(mFlyerRecyclerViewArrayList_for_flyer.get(mPositionViewPager).getId());
        // The container shows only for a positive cached counter for the current page's flyer id.
        // Pages not yet fetched hide it until the flyer_bv_lp response calls this again.
        if (currentFlyer > 0) {
            alternativeCounts.setText(String.format(getString(R.string.alternative_count_items), String.valueOf(currentFlyer)));
            alternativeContainer.setVisibility(View.VISIBLE);
        } else {
            alternativeContainer.setVisibility(View.GONE);
        }
    }

}
