/*
 * Activity that shows one retailer's flyers in a two-column grid inside a NestedScrollView,
 * fetching them page by page from the location flyers API. onCreate binds the views, sets up the
 * grid and a scroll listener, and requests page 1. Reaching the bottom of the scroll view computes
 * the next page number and requests it again through loadFlyerFromApi. labelLoadingFlyerIsEnd acts
 * as a gate so that only one request runs at a time. Each response appends to one shared list, and
 * updateFlyerInViewPager either builds the adapter or reports the appended range. showAd adds a
 * retried banner for free users.
 */
package com.brimenex.savime.ui.onestore;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.firebase.perf.metrics.HttpMetric;
import com.brimenex.savime.R;
import com.brimenex.savime.Triggers;
import com.brimenex.savime.helpers.LogHelper;
import com.brimenex.savime.helpers.NewLabelHelper;
import com.brimenex.savime.model.Flyer;
import com.brimenex.savime.model.PageFlyer;
import com.brimenex.savime.ui.onestore.swipeflyers.SwipeFlyersActivity;
import com.brimenex.savime.utils.AppSettings;
import com.brimenex.savime.utils.SpHelper;
import com.brimenex.savime.utils.Utilits;

import java.util.ArrayList;

import retrofit.Response;

class OneStoreFlyers extends OneStoreItems implements FlyersInterface {

    private static final String TAG = OneStoreFlyers.class.getName();
    private Activity mActivity;

    private ProgressBar offersActivityProgresBar_for_flyer;
    private PageFlyer mLastLoadPageFlyer_for_flyer;
    private LinearLayoutManager mLayoutManager;
    private RecyclerView.Adapter flyerAdapter;
    private ProgressBar progressBarLoadOffers;
    /**
     * Page number that the next request asks for; it starts at 1 and becomes the last response's
     * current_page plus one.
     */
    private int mNumberLastLoadPage_for_flyer;
    /**
     * Gate for paging: true while no request is running. It is cleared before a request and set
     * again in both callbacks.
     */
    private boolean labelLoadingFlyerIsEnd = true;
    /**
     * Accumulates flyers from every loaded page, in arrival order; the adapter is built over this
     * same list.
     */
    private ArrayList<Flyer> mFlyerRecyclerViewArrayList_for_flyer = new ArrayList<>();
    /**
     * List size just before the latest page was appended, used as the start of the inserted range.
     */
    private int mFlyerCountBeforePage = 0;
    private RecyclerView exploreFlyers_RV;
    private NestedScrollView main_ScrollView;
    private LinearLayout adBannerContainer_LL;
    /**
     * Failed banner loads since the last showAd call, capping the automatic retries.
     */
    private int mLoadAdFailedCount = 0;
    private boolean isStartLoadAd = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mActivity = this;
        initViews();
        initUI();
        loadFlyerFromApi();
    }

    private void initViews() {
        adBannerContainer_LL = (LinearLayout) findViewById(R.id.adBannerContainer_LL);
        exploreFlyers_RV = (RecyclerView) findViewById(R.id.exploreFlyers_RV);
        progressBarLoadOffers = (ProgressBar) findViewById(R.id.progressBarLoadOffers);
        offersActivityProgresBar_for_flyer = (ProgressBar) findViewById(R.id.offersActivityProgresBar_for_flyer);
        main_ScrollView = (NestedScrollView) findViewById(R.id.main_ScrollView);
    }

    private void initUI() {
        mLayoutManager = new GridLayoutManager(this, 2);
        exploreFlyers_RV.setLayoutManager(mLayoutManager);
        RecyclerView.ItemAnimator animator = exploreFlyers_RV.getItemAnimator();
        animator.setChangeDuration(0);
        labelLoadingFlyerIsEnd = true;

        main_ScrollView.getViewTreeObserver().addOnScrollChangedListener
                (new ViewTreeObserver.OnScrollChangedListener() {
                    @Override
                    public void onScrollChanged() {
                        // The last child of the scroll view holds the content, so its bottom edge
                        // compared with height plus scroll offset gives the distance still left to
                        // scroll.
                        View view = main_ScrollView.getChildAt(main_ScrollView.getChildCount() - 1);

                        int diff = (view.getBottom() - (main_ScrollView.getHeight() + main_ScrollView
                                .getScrollY()));

                        // scrolled to the very bottom: try to load the next page
                        if (diff == 0) {
                            loadNextPageIfNearEnd();
                        }
                    }
                });
    }

    private void loadNextPageIfNearEnd() {

        int visibleItemCount = mLayoutManager.getChildCount();
        int totalItemCount = mLayoutManager.getItemCount();
        int pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();

        if (labelLoadingFlyerIsEnd) {
            // Loads when the visible items come within four of the end, e.g. 20 items with 6
            // visible starting at position 10 gives 16 >= 16.
            if ((visibleItemCount + pastVisiblesItems) >= (totalItemCount - 4)) {
                // Closing the gate here stops repeated scroll events from starting a second
                // request for the same page.
                labelLoadingFlyerIsEnd = false;
                if (mLastLoadPageFlyer_for_flyer == null) {
                    mNumberLastLoadPage_for_flyer = 1;
                } else {
                    mNumberLastLoadPage_for_flyer = mLastLoadPageFlyer_for_flyer.getCurrent_page() + 1;
                }

                loadFlyerFromApi();
            }
        }
    }

    private void loadFlyerFromApi() {

        int idLocationCity = SpHelper.getIdCityLocation(this);
        // A negative stored city id means no location is set, so nothing is requested.
        if (idLocationCity < 0){
            LogHelper.d(TAG, "idLocationCity < 0");
            return;
        }

        // No page has arrived yet, so this is the initial load: the full-page progress bar shows
        // instead of the small one at the bottom.
        if (mLastLoadPageFlyer_for_flyer == null) {
            LogHelper.d(TAG, "mLastLoadPageFlyer_for_flyer == null");
            offersActivityProgresBar_for_flyer.setVisibility(View.VISIBLE);
            mNumberLastLoadPage_for_flyer = 1;
        } else {
            // Past the last page nothing is requested. When the call came from the scroll listener
            // the gate stays closed, so further scrolling starts no more loads.
            if (mNumberLastLoadPage_for_flyer > mLastLoadPageFlyer_for_flyer.getLast_page()) {
                return;
            } else {
                progressBarLoadOffers.setVisibility(View.VISIBLE);
            }
        }

        // The retailer filter is sent as a one-element bracketed list, e.g. retailer 42 gives
        // "[42]".
        String ids = "[" + mRetailerOneStoreID + "]";

        // The metric is named after the path with the city filled in, e.g. city 7 gives
        // "/api/locations/7/flyers".
        final HttpMetric metric = Utilits.getMetric("/api/locations/{id}/flyers".replace("{id}", String.valueOf(idLocationCity)), "GET");

        labelLoadingFlyerIsEnd = false;

        service.getFlyersAll(idLocationCity,
                mNumberLastLoadPage_for_flyer,
                ids,
                "")
                .enqueue(new retrofit.Callback<PageFlyer>() {
                    @Override
                    public void onResponse(Response<PageFlyer> response) {
                        LogHelper.d(TAG, "loadFlyerFromApi = ok");

                        Utilits.onMetricResponse(metric, response);

                        try {
                            // Taken before appending so that updateFlyerInViewPager can tell which
                            // positions this response added.
                            mFlyerCountBeforePage = mFlyerRecyclerViewArrayList_for_flyer.size();
                            if (response != null && response.body() != null) {
                                mLastLoadPageFlyer_for_flyer = response.body();
                                // The store tab shows the server's total flyer count, not the
                                // number loaded so far.
                                if (mLastLoadPageFlyer_for_flyer.getTotal() > 0) {
                                    flyerCountInStoreTab.setText(String.valueOf(mLastLoadPageFlyer_for_flyer.getTotal()));
                                } else {
                                    flyerCountInStoreTab.setText("0");
                                }
                                // Read once per response and passed to every flyer on the page to
                                // decide its "new" label.
                                String NewLabel_lastUpdatedAt = NewLabelHelper.getLastUpdatedAt(mActivity);


                                for (Flyer flyer : mLastLoadPageFlyer_for_flyer.getArrayFlyers()) {
                                    flyer.update_expires_at_in_days(mActivity);
                                    flyer.update_isNewLabelNeed(NewLabel_lastUpdatedAt);
                                    mFlyerRecyclerViewArrayList_for_flyer.add(flyer);
                                }
                            } else {
                                LogHelper.d(TAG, "loadFlyerFromApi response = null");
                            }

                            offersActivityProgresBar_for_flyer.setVisibility(View.GONE);
                            progressBarLoadOffers.setVisibility(View.GONE);

                            // Only pages after the first are pushed to the adapter here; page 1 is
                            // put on screen when initFlyersPage creates the adapter.
                            if (mLastLoadPageFlyer_for_flyer.getCurrent_page() > 1) {
                                updateFlyerInViewPager();
                            }
                        } catch (Exception ex) {
                            LogHelper.e(TAG, ex.toString());
                        }

                        // Reopened after a success and also after a caught exception, so paging
                        // can go on.
                        labelLoadingFlyerIsEnd = true;

                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // Reopened on failure, so the same page number is requested again on the
                        // next scroll to the bottom.
                        labelLoadingFlyerIsEnd = true;
                        Utilits.onMetricFailure(metric);
                        LogHelper.d(TAG, "loadFlyerFromApi = onFailure");
                        progressBarLoadOffers.setVisibility(View.GONE);
                        offersActivityProgresBar_for_flyer.setVisibility(View.GONE);
                        LogHelper.e(TAG, t.toString());
                    }
                });
    }

    public void updateFlyerInViewPager() {
        // For page 1 an adapter is created over the shared list, or the empty-state panel is shown
        // when the store has no flyers.
        if (mNumberLastLoadPage_for_flyer == 1) {
            if (mFlyerRecyclerViewArrayList_for_flyer.size() > 0) {
                findViewById(R.id.noFlyersSeeOnline).setVisibility(View.GONE);
                flyerAdapter = new FlyersAdapter(mActivity, mFlyerRecyclerViewArrayList_for_flyer, this);
                exploreFlyers_RV.setAdapter(flyerAdapter);
            } else {
                showNoFlyers();
            }
        } else {
            // Later pages report the flyers appended by the last response as inserted.
            int added = flyerAdapter.getItemCount() - mFlyerCountBeforePage;
            if (added > 0) {
                flyerAdapter.notifyItemRangeInserted(mFlyerCountBeforePage, added);
            }
        }
    }


    private void showNoFlyers() {
        TextView text_Still_Online_offers = (TextView) findViewById(R.id.text_Still_Online_offers);
        TextView text_see_from_this_store = (TextView) findViewById(R.id.text_see_from_this_store);

        // The online-offer count goes into the second line for Arabic and into the first line
        // otherwise. Both lines with the count are set as HTML, so any links in them can be
        // clicked.
        if (AppSettings.curentLanguageIsAr) {
            text_Still_Online_offers.setText(getString(R.string.text_Still_Online_offers_ar));
            setTextViewHTML(text_see_from_this_store, String.format(getString(R.string.text_see_from_this_store_ar), String.valueOf(onlineItemsCount)));
        } else {
            setTextViewHTML(text_Still_Online_offers, String.format(getString(R.string.text_Still_Online_offers_en), String.valueOf(onlineItemsCount)));
            text_see_from_this_store.setText(getString(R.string.text_see_from_this_store_en));
        }

        LinearLayout btn_seeOnlineOffers = findViewById(R.id.btn_seeOnlineOffers);
        btn_seeOnlineOffers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickSeeOnLineOffers();
            }
        });

        // Depending on the language, the button on one side is hidden, leaving the one on the side
        // the text reads toward.
        if (AppSettings.curentLanguageIsAr) {
            findViewById(R.id.btn_for_discover_end).setVisibility(View.INVISIBLE);
        } else {
            findViewById(R.id.btn_for_discover_start).setVisibility(View.INVISIBLE);
        }


        findViewById(R.id.noFlyersSeeOnline).setVisibility(View.VISIBLE);
    }

    public void initFlyersPage() {
        updateFlyerInViewPager();
    }

    public void onClickSeeOnLineOffers() {
        // Stores the quick-filter settings that the online-offers view reads, then reloads through
        // reloadFlyers.
        edSPref.putInt("CountQuickFilters", 1);
        edSPref.putInt("offersSourceSelectPosition", 2);
        edSPref.putBoolean("newOffersonlyConteinerIsCliced", false);
        edSPref.apply();

        reloadFlyers();
    }

    @Override
    public void onItemClick(int recyclerViewItemPosition) {
        // Opens the swipe viewer at the tapped grid position. It passes the retailer and the
        // source so the viewer can load the same flyers.
        Intent intent = new Intent(this, SwipeFlyersActivity.class);
        intent.putExtra("Source", "Store_page");
        intent.putExtra("key_RetailerId", mRetailerOneStoreID);
        intent.putExtra("key_position_for_open", recyclerViewItemPosition);
        startActivity(intent);
    }

    public void showAd() {
        if (AppSettings.appStatusIsFreeUser()) {
            adBannerContainer_LL.setVisibility(View.VISIBLE);
            try {
                mLoadAdFailedCount = 0;
                // isStartLoadAd limits the banner load to one start per activity instance, even
                // when showAd is called again.
                if (!isStartLoadAd) {
                    isStartLoadAd = true;
                    loadAdMobToFlyerPage();
                }
            } catch (Exception ex) {
                LogHelper.e(TAG, ex.toString());
            }
        } else {
            // For users who are not free, the container is collapsed to zero height rather than
            // hidden.
            ViewGroup.LayoutParams lp = adBannerContainer_LL.getLayoutParams();
            lp.height = 0;
            adBannerContainer_LL.setLayoutParams(lp);
        }
    }

    private void loadAdMobToFlyerPage() {
        if (!Triggers.showAds) {
            return;
        }

        try {
            LinearLayout adBannerContainer = (LinearLayout) findViewById(R.id.adBannerContainer);
            // Clearing the container removes the AdView from a failed earlier attempt before a new
            // one is added.
            adBannerContainer.removeAllViews();
            adBannerContainer.setVisibility(View.VISIBLE);
            AdView adView = new AdView(this);

            adView.setAdSize(AdSize.SMART_BANNER);

            // The test flag picks between the two ad unit ids.
            if (AppSettings.isUseTestAds()) {
                adView.setAdUnitId("ca-app-pub-3940256099942544/6300978111");  // Demo ADs
            } else {
                adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            }

            AdRequest adRequest = new AdRequest.Builder().build();

            adView.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                    LogHelper.d(TAG, "onAdFailedToLoad " + mLoadAdFailedCount);
                    mLoadAdFailedCount++;
                    // The counter is incremented before this check, so failures 1 to 3 each
                    // schedule a retry one second later and the fourth stops. That means at most
                    // four load attempts after each showAd reset.
                    if (mLoadAdFailedCount <= 3) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadAdMobToFlyerPage();
                            }
                        }, 1000);
                    }
                }

                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                }
            });
            setBannerLayoutParamsAdMob(adView);
            adBannerContainer.addView(adView);
            adView.loadAd(adRequest);

        } catch (Exception ex) {
            LogHelper.e(TAG, ex.toString());
        }
    }

    private void setBannerLayoutParamsAdMob(AdView adView) {
        try {
            // The banner is fixed at 50dp high, e.g. 100px at density 2.0, full width, and aligned
            // to the bottom center.
            int bannerHeightDp = 50;
            int heightPixels = this.toPixelUnits(bannerHeightDp);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, heightPixels);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            adView.setLayoutParams(params);
        } catch (Exception ex) {
            LogHelper.e(TAG, ex.toString());
        }
    }

    private int toPixelUnits(int dipUnit) {
        float density = getResources().getDisplayMetrics().density;
        // Math.round rounds to the nearest pixel, e.g. 50dp at density 2.625 gives 131.25, which
        // rounds to 131.
        return Math.round(dipUnit * density);
    }

    private void setTextViewHTML(TextView text, String html) {
        try {
            // The HTML is parsed into spans, and LinkMovementMethod lets the links in the text
            // react to taps.
            Spanned sequence = Html.fromHtml(html);
            SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);
            text.setText(strBuilder);
            text.setMovementMethod(LinkMovementMethod.getInstance());
        } catch (Exception ex) {
            LogHelper.e(TAG, ex.toString());
        }
    }
}
