/*
 * Runs the home tab: a paged feed of followed offers fetched from the server, a strip of favourite
 * stores read from Realm, one status prompt at the top, a count of new offers and the latest blog
 * post card. onCreate binds the views and calls initUI, which wires the scroll listener and
 * pull-to-refresh and starts the first loads; onResume rechecks saved preference flags and may
 * restart the feed through reloadFollowItems. Feed pages are requested one at a time:
 * loadMoreFollowedItemsIfNeeded picks the next page number from mLastLoadPageFlyer, loadPageFlyer
 * sends the request, and its callback appends to followedItemsList before
 * updateFlyerInRecyclerView tells the adapter. mReloadCount tags every request so answers that
 * arrive after a reload are dropped. The adapters call back into this activity through the
 * implemented interfaces to open, save, share, follow or unlock items.
 */
package com.brimenex.savime.ui.navigationhome;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brimenex.savime.R;
import com.brimenex.savime.database.model.FlyerItemRealm;
import com.brimenex.savime.database.model.RetailerSubCategoriesRealm;
import com.brimenex.savime.firebase.analytics.Analytics;
import com.brimenex.savime.firebase.analytics.GAImplementation;
import com.brimenex.savime.helpers.AdHelper;
import com.brimenex.savime.helpers.LogHelper;
import com.brimenex.savime.helpers.NewLabelHelper;
import com.brimenex.savime.helpers.SavedItemHelper;
import com.brimenex.savime.helpers.ShareHelper;
import com.brimenex.savime.model.BlogLastItem;
import com.brimenex.savime.model.BlogPost;
import com.brimenex.savime.model.Flyer;
import com.brimenex.savime.model.FollowItemsPage;
import com.brimenex.savime.model.RetailerModel;
import com.brimenex.savime.model.eventbus.FollowUnFollowEvent;
import com.brimenex.savime.model.eventbus.GlobalEvent;
import com.brimenex.savime.ui.FollowInterface;
import com.brimenex.savime.ui.LoginActivity;
import com.brimenex.savime.ui.NavigationController;
import com.brimenex.savime.ui.SignUpActivity;
import com.brimenex.savime.ui.VerifyEmailActivity;
import com.brimenex.savime.ui.WelcomeSelectLocationActivity;
import com.brimenex.savime.ui.base.BaseNavigationActivity;
import com.brimenex.savime.ui.base.OffersFlyersAdapter;
import com.brimenex.savime.ui.base.OffersFlyersInterface;
import com.brimenex.savime.ui.homesettings.FollowedSettingsActivity;
import com.brimenex.savime.ui.itemdetails.ItemsDetailsActivity;
import com.brimenex.savime.ui.navigationexplore.ExploreNavigationActivity;
import com.brimenex.savime.ui.navigationhome.selectstore.FavoriteStoresActivity;
import com.brimenex.savime.ui.navigationmore.NavigationMoreActivity;
import com.brimenex.savime.ui.navigationmore.SettingsActivity;
import com.brimenex.savime.ui.navigationsavedlist.SavedListActivity;
import com.brimenex.savime.ui.onboardingstores.OnboardingStoreActivity;
import com.brimenex.savime.ui.onestore.OneStoreActivity;
import com.brimenex.savime.ui.search.SearchActivity;
import com.brimenex.savime.ui.subscription.PaymentStatusResult;
import com.brimenex.savime.ui.subscription.SubscriptionActivity;
import com.brimenex.savime.ui.views.save_list.MyDialogSaveOfferTo;
import com.brimenex.savime.utils.AppConstants;
import com.brimenex.savime.utils.AppSettings;
import com.brimenex.savime.utils.CustomTypefaceSpan;
import com.brimenex.savime.utils.MyPicasso;
import com.brimenex.savime.utils.RequestHelper;
import com.brimenex.savime.utils.SpHelper;
import com.brimenex.savime.utils.Utilits;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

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
 * Serves as the callback target for OffersFlyersAdapter and HomeFollowedStoresAdapter; the open,
 * delete, save and share callbacks check the position against followedItemsList before using it
 * and return quietly when it is out of range.
 */
public class HomeActivity extends BaseNavigationActivity implements OffersFlyersInterface, FollowInterface, HomeInterface {
    private static final String TAG = HomeActivity.class.getName();
    private static final int CONTENT_VIEW = R.layout.navigation_home_activity;
    /**
     * Holds this same activity so anonymous listeners and network callbacks can pass it where a
     * Context or Activity is needed.
     */
    private Activity activity;
    private ShareHelper mShareHelper;
    private NestedScrollView main_ScrollView;

    /**
     * Container for the single status message chosen by updateTopPart; its children are removed
     * and replaced on every call, or it is hidden when no message applies.
     */
    @BindView(R.id.homeTopPrompt)
    RelativeLayout homeTopPrompt;

    @BindView(R.id.navigationTopSearchBtn)
    LinearLayout navigationTopSearchBtn;

    @BindView(R.id.followedStores_RV)
    RecyclerView followedStoresRV;
    @BindView(R.id.followedStoreTextContainer)
    LinearLayout followedStoreTextContainer;
    @BindView(R.id.followOffersRv)
    RecyclerView followItemsRv;

    /**
     * Kept as a field because loadMoreFollowedItemsIfNeeded reads its child count, item count and
     * first visible position to decide when to request the next page.
     */
    private LinearLayoutManager followedItemsLayoutManager;

    private RecyclerView.Adapter adapterFollowedStores;
    /**
     * Starts as the adapter built in initUI and is replaced with a new one whenever page 1
     * arrives; getSizeItems and the notify calls depend on it being non-null.
     */
    private RecyclerView.Adapter adapterFollowedItems;

    /**
     * Favourite stores from Realm followed by one trailing add/edit entry, so after
     * loadSetFollowedStores its size is at least 1; updateNotifyMe therefore treats a size of 1 or
     * less as having no real stores.
     */
    private List<RetailerModel> followedStoresList = new ArrayList<>();
    /**
     * Backing list shared with the feed adapter; pages are appended in the order they arrive and
     * it is cleared only by reloadFollowItems.
     */
    private List<Flyer> followedItemsList = new ArrayList<>();
    /**
     * Gate against duplicate page requests: true while no scroll-triggered request is running, set
     * false when a scroll starts one, and set back to true when its response or failure arrives.
     */
    private boolean labelLoadingFlyerIsEnd = true;
    /**
     * Last page object from the server; null means nothing has loaded since start or the last
     * reload, so the next request is for page 1 and shows the full-screen progress bar.
     */
    private FollowItemsPage mLastLoadPageFlyer;
    /**
     * Page number of the request in flight; updateFlyerInRecyclerView reads it to choose between
     * building a new adapter (page 1) and notifying inserted rows.
     */
    private int mNumberLastLoadPage;
    /**
     * Position of the offer whose save dialog is open; onActivityResult reads it when the dialog
     * returns.
     */
    private int savedPosition = 0;
    /**
     * True only between onResume and onPause; the reload event acts at once when it is true and
     * otherwise leaves a preference flag for the next onResume.
     */
    private boolean activityIsOpen = false;
    /**
     * Tells the adapter through needShowProgressBarInEnd whether more pages remain, so it can draw
     * a loading footer under the last row.
     */
    private boolean needShowProgressBarInEndRV;
    /**
     * Counts consecutive failed page requests; any response resets it, and a failure retries only
     * while the count is 3 or less, so at most three retries follow in a row.
     */
    private int countFailLoadFollows = 0;
    /**
     * Generation number raised by each reload; requests capture it and ignore their answer if it
     * has changed meanwhile.
     */
    private int mReloadCount;

    private NavigationController navigationController;

    @BindView(R.id.followedItemsText)
    TextView followedItemsText;

    @BindView(R.id.navigationSearchLabel)
    ImageView navigationSearchLabel;
    @BindView(R.id.navigationSavedCircleLabel)
    ImageView navigationSavedCircleLabel;
    @BindView(R.id.homeOffersSinceLastVisitContainer)
    RelativeLayout homeOffersSinceLastVisitContainer;
    @BindView(R.id.newOffersSinceLastVisit)
    TextView newOffersSinceLastVisit; //offers_since_last_visit

    @BindView(R.id.blogImg)
    ImageView blogImg;
    @BindView(R.id.blogItem)
    View blogItem;
    @BindView(R.id.blogTitle)
    TextView blogTitle;
    @BindView(R.id.blogDate)
    TextView blogDate;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Set once the blog image bitmap has loaded and been measured; while true, loadBlogPostImg
     * does nothing, and getBlogLastItem sets it back to false.
     */
    private boolean mIsLoadedCardImage = false;
    /**
     * Counts blog image load failures; retries stop once it is above 4.
     */
    private int mBitmapFailedLoadCount = 0;

    @BindView(R.id.loadProgressBar)
    ProgressBar loadProgressBar;
    @BindView(R.id.notifyMeBtn)
    LinearLayout notifyMeBtn;
    @BindView(R.id.notifyMeStoreBtn)
    LinearLayout notifyMeStoreBtn;
    @BindView(R.id.prompt_body1)
    AppCompatTextView prompt_body1;

    /**
     * Starts as an empty post so the click handler and updateLastBlogPost have an object to read
     * before the first server answer.
     */
    private BlogPost blogPost = new BlogPost();

    @BindView(R.id.blogImgCardView)
    CardView blogImgCardView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.activity = this;
        // The layout must be set before findViewById and ButterKnife.bind, or the bound fields
        // stay empty.
        setContentView(CONTENT_VIEW);
        main_ScrollView = findViewById(R.id.main_ScrollView);
        // Binding has to come before initUI, which uses the @BindView fields straight away.
        ButterKnife.bind(this);
        // Registers the @Subscribe handlers below for events; the matching unregister happens in
        // onDestroy.
        registeredEventBus();
        RequestHelper.getDevicesUnlockPopUp(this);
        // Starts the first store, feed and blog loads through initUI.
        initUI();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops event delivery so no handler runs against a destroyed activity.
        unregisterEventBus();
    }

    /**
     * Restarts the feed from page 1: clears both reload flags so onResume will not repeat the
     * reload, drops the last page so loadPageFlyer shows the progress bar, and refreshes the blog
     * card and the store strip too.
     */
    private void reloadFollowItems() {
        SpHelper.setReloadFollowedItemOnHomePage(this, false);
        SpHelper.setReloadFollowedItemsAfterComparisonRemoved(this, false);
        mLastLoadPageFlyer = null;
        // Raised before loadPageFlyer captures it, so any request still running from before the
        // reload has its answer ignored.
        mReloadCount++;
        mNumberLastLoadPage = 1;
        // Emptied before the new request so page 1 is appended to an empty list; the current
        // adapter keeps this same list until the page-1 answer replaces it.
        followedItemsList.clear();
        loadPageFlyer();
        getBlogLastItem();
        loadSetFollowedStores();
    }

    /**
     * Runs on the main thread and dispatches on the event's string value; strings that match none
     * of the branches are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusDoThis(GlobalEvent globalEvent) {
        if (globalEvent.getResultValue().equals("event_bus_reload_follow_items_in_home_page")) {
            if (activityIsOpen) {
                reloadFollowItems();
            } else {
                // The screen is paused, so the reload is left as a flag that onResume checks and
                // acts on.
                SpHelper.setReloadFollowedItemOnHomePage(this, true);
            }
        } else if (globalEvent.getResultValue().equals("event_bus_reload_conut_new_follow_items_in_home_page")) {
            updateCountOfNewFollowedOffer();
        } else if (globalEvent.getResultValue().equals("event_bus_update_search_page_store")
                || globalEvent.getResultValue().equals("event_bus_update_search_page_products")
                || globalEvent.getResultValue().equals("event_bus_update_navigation_new_label")) {
            // Three different events all lead to a redraw of the search and saved-list badges.
            updateNavigationLabels(navigationSavedCircleLabel, navigationSearchLabel);
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // From here on, reload events are deferred instead of run.
        activityIsOpen = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A city id of -1 means no location has been chosen: the location picker opens and the
        // rest of onResume is skipped, so activityIsOpen stays false and reload events keep being
        // deferred.
        if (SpHelper.getIdCityLocation(this) == -1) {
            Intent intent = new Intent(activity, WelcomeSelectLocationActivity.class);
            startActivity(intent);
            return;
        }
        SpHelper.setNeedReloadFilterReset(this, false);
        activityIsOpen = true;

        // The navigation controller is created once, on the first resume, and reused after that.
        if (navigationController == null) {
            LinearLayout menuConteiner = findViewById(R.id.menuConteiner);
            navigationController = new NavigationController(this, menuConteiner);
        }
        // Marks the first (home) tab button as selected.
        navigationController.selectButton(0);
        // The store strip is rebuilt only when another screen set the flag; the flag is then
        // cleared either way.
        if (SpHelper.reloadFavoriteStoreOnHomePage(this)) {
            loadSetFollowedStores();
        }
        SpHelper.setReloadFavoriteStoreOnHomePage(this, false);

        // Redraws feed rows whose saved flag no longer matches Realm, for example after the offer
        // was saved or removed on another screen; the outer try logs any exception, such as an
        // index past followedItemsList, and resume carries on.
        try {
            if (adapterFollowedItems != null) {
                for (int i = 0; i < adapterFollowedItems.getItemCount(); i++) {
                    int id = followedItemsList.get(i).getId();
                    FlyerItemRealm flyerItemRealm = mRealm.where(FlyerItemRealm.class).equalTo("id", id).findFirst();
                    // An offer counts as saved when any FlyerItemRealm row with its id exists.
                    boolean saved = flyerItemRealm == null ? false : true;
                    if (followedItemsList.get(i).isSave() != saved) {
                        try {
                            adapterFollowedItems.notifyItemChanged(i);
                        } catch (Exception ex) {
                            LogHelper.e(TAG, ex.toString());
                        }
                    }
                }
            }
        } catch (Exception e) {
            LogHelper.e(TAG, e.toString());
        }

        try {
            GAImplementation.setScreenName(this, "Home");
        } catch (Exception e) {
            LogHelper.e(TAG, e.toString());
        }

        // Either flag, set by other screens or by a deferred reload event, restarts the whole
        // feed.
        if (SpHelper.reloadFollowedItemOnHomePage(this) || SpHelper.reloadFollowedItemsAfterComparisonRemoved(this)) {
            reloadFollowItems();
        }

        loadNewOffersSinceLastVisit_();

        AdHelper.startTimer(this, false);

        // The store onboarding screen opens on every resume until the preference says it has been
        // shown.
        if (!SpHelper.getIsShowOnboardingStoreActivity(this)) {
            Intent intent = new Intent(this, OnboardingStoreActivity.class);
            startActivity(intent);
        }
        // The prompt, the notify buttons, the new-offer count and the badges are recomputed on
        // each resume because other screens can change the values they read.
        updateTopPart();
        updateNotifyMe();

        updateCountOfNewFollowedOffer();

        updateNavigationLabels(navigationSavedCircleLabel, navigationSearchLabel);
    }

    @Override
    public void onBackPressed() {
        // Back closes this activity and every activity below it in the task instead of returning
        // to an earlier screen.
        finishAffinity();
    }

    /**
     * Both notify buttons open the same settings screen with the same extra.
     */
    @OnClick(R.id.notifyMeBtn)
    void onClick_notifyMeBtn() {
        Intent intent = new Intent(this, SettingsActivity.class);
        intent.putExtra("can_click_bask_maybe_later", true);
        startActivity(intent);
    }

    /**
     * The followed-offers header opens the screen that manages the followed items (and, for free
     * users, the unlocked comparisons).
     */
    @OnClick(R.id.followedItemsText)
    void onClick_followedItemsText() {
        startActivity(new Intent(this, FollowedSettingsActivity.class));
    }

    @OnClick(R.id.notifyMeStoreBtn)
    void onClick_notifyMeStoreBtn() {
        Intent intent = new Intent(this, SettingsActivity.class);
        intent.putExtra("can_click_bask_maybe_later", true);
        startActivity(intent);
    }

    /**
     * Sets up both lists, the paging listener and pull-to-refresh, then starts the first loads of
     * stores, feed and blog post.
     */
    private void initUI() {
        // A change duration of 0 makes notifyItemChanged redraw store rows without the default
        // cross-fade.
        followedStoresRV.getItemAnimator().setChangeDuration(0);

        mShareHelper = new ShareHelper(this, findViewById(R.id.shareConteiner));

        homeOffersSinceLastVisitContainer.setVisibility(View.GONE);
        blogItem.setVisibility(View.GONE);

        followedItemsLayoutManager = new LinearLayoutManager(this);
        followItemsRv.setLayoutManager(followedItemsLayoutManager);
        // This adapter is not attached here; updateFlyerInRecyclerView attaches a fresh one when
        // page 1 arrives, while this one keeps getSizeItems and the notify calls working until
        // then.
        adapterFollowedItems = new OffersFlyersAdapter(this, followedItemsList, this);

        labelLoadingFlyerIsEnd = true;
        // The feed list sits inside the NestedScrollView, so paging is driven by the outer scroll
        // view reaching its bottom rather than by the RecyclerView's own scrolling.
        main_ScrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                View view = main_ScrollView.getChildAt(main_ScrollView.getChildCount() - 1);

                // Distance between the last child's bottom and the visible bottom; for example, a
                // child bottom of 3000 with a height of 1800 and scrollY of 1200 gives 0.
                int diff = (view.getBottom() - (main_ScrollView.getHeight() + main_ScrollView
                        .getScrollY()));

                // if diff is zero, then the bottom has been reached
                if (diff == 0) {
                    loadMoreFollowedItemsIfNeeded();
                }
            }
        });

        swipeRefreshLayout.setColorSchemeResources(R.color.colorGreen);
        // Pull-to-refresh recomputes the top sections and reloads the feed; the spinner is hidden
        // at once, not when the new data arrives.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                updateTopPart();
                updateNotifyMe();
                updateCountOfNewFollowedOffer();
                reloadFollowItems();
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        // Stores come from local Realm data, while the feed and the blog post are network requests
        // answered later.
        loadSetFollowedStores();
        loadPageFlyer();
        getBlogLastItem();
    }


    /**
     * Shows at most one message, chosen by the first matching state in this order: billing issue,
     * subscribed but not logged in, trial with a verified email, logged in with an unverified
     * email, logged out. A subscribed user who is logged in gets no message, because the later
     * branches are never checked.
     */
    private void updateTopPart() {
        View topView = null;
        if (AppSettings.appSatusIs_Billing_issue()) {
            // The inflated view has no parent yet; it is attached to homeTopPrompt at the end of
            // the method.
            topView = LayoutInflater.from(this).inflate(R.layout.navigation_home_message_check_payment_method, null);
            topView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, PaymentStatusResult.class);
                    intent.putExtra("result", false);
                    startActivity(intent);
                }
            });
        } else if (AppSettings.appSatusIs_Subscribed()) {
            if (!SpHelper.isUserLogined(this)) {
                topView = LayoutInflater.from(this).inflate(R.layout.navigation_home_message_share_subsription, null);
                topView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(activity, SignUpActivity.class);
                        intent.putExtra("can_click_bask", true);
                        intent.putExtra("show_login_text", true);
                        startActivity(intent);
                    }
                });
            }
        } else if (AppSettings.appSatusIs_Trial() && SpHelper.emailIsVerify(this)) {
            topView = LayoutInflater.from(this).inflate(R.layout.navigation_home_message_trial_days_left, null);
            int days = AppSettings.getStatusEndInDays();
            // A negative day count is shown as 0, so a trial that ended two days ago reads 0 days
            // left.
            if (days < 0) {
                days = 0;
            }
            ((TextView) topView.findViewById(R.id.titleMessage)).setText(
                    String.format(getString(R.string.home_top_message_free_days_left), String.valueOf(days)));
            ((TextView) topView.findViewById(R.id.text_days_left)).setText(String.valueOf(days));
            topView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, SubscriptionActivity.class);
                    startActivity(intent);
                }
            });
        } else if (SpHelper.isUserLogined(this) && !SpHelper.emailIsVerify(this)) {
            topView = LayoutInflater.from(this).inflate(R.layout.navigation_home_message_email_verification, null);
            ((TextView) topView.findViewById(R.id.textMessage)).setText(
                    String.format(getString(R.string.home_top_message_verify_your_email), SpHelper.getUserEmail(this)));
            topView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, VerifyEmailActivity.class);
                    intent.putExtra("can_click_continue_to_savi_text", true);
                    startActivity(intent);
                }
            });
        } else if (SpHelper.isUserLogOut(this)) {
            topView = LayoutInflater.from(this).inflate(R.layout.navigation_home_message_login_again, null);
            topView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, LoginActivity.class);
                    startActivity(intent);
                }
            });
        }

        // A null view means no state matched and the prompt is hidden.
        if (topView == null) {
            homeTopPrompt.setVisibility(View.GONE);
        } else {
            homeTopPrompt.removeAllViews();
            homeTopPrompt.addView(topView);
            homeTopPrompt.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Requests the next page once the visible rows reach within three items of the end. For
     * example, with 22 items the threshold is 19, so 5 attached children with the first visible at
     * position 14 give 19 and start the load.
     */
    private void loadMoreFollowedItemsIfNeeded() {
        final int childCount = followedItemsLayoutManager.getChildCount();
        int lItemCount = followedItemsLayoutManager.getItemCount();
        final int firstVisibleItemPosition = followedItemsLayoutManager.findFirstVisibleItemPosition();

        // Skipped while an earlier scroll-triggered request has not finished.
        if (labelLoadingFlyerIsEnd) {
            lItemCount = lItemCount - 3;
            if ((childCount + firstVisibleItemPosition) >= lItemCount) {
                labelLoadingFlyerIsEnd = false;
                if (mLastLoadPageFlyer == null) {
                    mNumberLastLoadPage = 1;
                } else {
                    // The next page number follows the last page received; loadPageFlyer returns
                    // without a request when it passes the last page.
                    mNumberLastLoadPage = mLastLoadPageFlyer.getCurrent_page() + 1;
                }
                loadPageFlyer();
            }
        }
    }

    /**
     * Sends one request for page mNumberLastLoadPage of the followed offers and merges the answer
     * into followedItemsList; nothing is sent while no city is chosen or after the last page.
     */
    private void loadPageFlyer() {
        if (SpHelper.getIdCityLocation(this) < 0) return;

        // A null last page means a fresh start: scrolling stops, the list is hidden behind the
        // progress bar and the page number is forced to 1.
        if (mLastLoadPageFlyer == null) {
            followItemsRv.stopScroll();
            followedStoresRV.stopScroll();
            followItemsRv.setVisibility(View.GONE);
            loadProgressBar.setVisibility(View.VISIBLE);
            mNumberLastLoadPage = 1;
        } else if (mNumberLastLoadPage > mLastLoadPageFlyer.getLast_page()) {
            return;
        }

        Call<FollowItemsPage> callFollowItemsPages;
        String deviseID = AppSettings.getAndroidDeviseID(this);
        callFollowItemsPages = service.getFollowedItems(deviseID, mNumberLastLoadPage);

        // The generation at send time; both callbacks compare it with mReloadCount and return
        // early if a reload has happened since.
        final int reloadCount = mReloadCount;
        callFollowItemsPages.enqueue(new Callback<FollowItemsPage>() {
            @Override
            public void onResponse(Response<FollowItemsPage> response) {
                if (reloadCount != mReloadCount) return;
                // Any answer, even one with an empty body, resets the failure count used for
                // retries.
                countFailLoadFollows = 0;
                try {
                    LogHelper.d(TAG, "getPageFlyer = ok");
                    if (response != null && response.body() != null) {
                        mLastLoadPageFlyer = response.body();
                        // More pages remain while the page just loaded is below the last page, so
                        // page 2 of 5 gives true and page 5 of 5 gives false.
                        needShowProgressBarInEndRV = mNumberLastLoadPage < mLastLoadPageFlyer.getLast_page();
                        if (adapterFollowedItems != null
                                && adapterFollowedItems.getItemCount() > 0) {
                            // Redraws the last row so its footer follows the new progress-bar
                            // flag.
                            adapterFollowedItems.notifyItemChanged(adapterFollowedItems.getItemCount() - 1);
                        }
                        String lastTimeOpenedString = NewLabelHelper.getLastUpdatedAt(activity);
                        for (Flyer flyer : mLastLoadPageFlyer.getItems()) {
                            // Stores the ratio of the padded flyer width on screen to the card
                            // image width, for the adapter's image sizing.
                            flyer.setKoefForSizeImage(Utilits.getWidthFlyerWhithPadding(activity) / flyer.getCard_image_width());
                            flyer.update_expires_at_in_days(activity);
                            flyer.update_isNewLabelNeed(lastTimeOpenedString);

                            // The saved flag is taken from Realm: true only when a FlyerItemRealm
                            // row with the same id exists.
                            flyer.setSave(false);
                            FlyerItemRealm flyerItemRealm = mRealm.where(FlyerItemRealm.class).equalTo("id", flyer.getId()).findFirst();
                            if (flyerItemRealm != null) {
                                flyer.setSave(true);
                            }
                            followedItemsList.add(flyer);
                        }
                        updateFlyerInRecyclerView();
                    } else {
                        LogHelper.d(TAG, "getPageFlyer response = null");
                    }
                    // Reopens the paging gate and swaps the progress bar for the list, whether or
                    // not the body was present.
                    labelLoadingFlyerIsEnd = true;
                    loadProgressBar.setVisibility(View.GONE);
                    followItemsRv.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    LogHelper.e(TAG, e.toString());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // A failure from before a reload is ignored so it neither changes the UI nor
                // triggers a retry.
                if (reloadCount != mReloadCount) return;
                LogHelper.d(TAG, "filter = onFailure");
                LogHelper.e(TAG, t.toString());
                loadProgressBar.setVisibility(View.GONE);
                followItemsRv.setVisibility(View.VISIBLE);
                LogHelper.e(TAG, t.toString());
                labelLoadingFlyerIsEnd = true;
                // With no footer flag set, the last row is redrawn without the loading indicator.
                needShowProgressBarInEndRV = false;
                if (adapterFollowedItems != null && adapterFollowedItems.getItemCount() > 0) {
                    adapterFollowedItems.notifyItemChanged(adapterFollowedItems.getItemCount() - 1);
                }

                // Retries the same page at once; the first, second and third failures in a row
                // retry, and the fourth stops until a later load succeeds.
                countFailLoadFollows++;
                if (countFailLoadFollows <= 3) {
                    loadPageFlyer();
                }
            }
        });
    }

    /**
     * Brings the adapter up to date after a page lands, then toggles the empty-feed prompt and the
     * notify buttons.
     */
    public void updateFlyerInRecyclerView() {
        if (mNumberLastLoadPage == 1) {
            // A fresh adapter over the same list means no insert positions have to be worked out
            // after a reload.
            adapterFollowedItems = new OffersFlyersAdapter(this, followedItemsList, this);
            followItemsRv.setAdapter(adapterFollowedItems);
        } else {
            // Pages hold 11 items; stops once (page - 1) * 11 + i reaches the adapter count, e.g.
            // page 3 with 27 items runs only for i = 0..4.
            for (int i = 0; i < AppConstants.ITEM_PEAR_PAGE; i++) {
                if (((mNumberLastLoadPage - 1) * AppConstants.ITEM_PEAR_PAGE + i) >= adapterFollowedItems.getItemCount()) {
                    return;
                }
                adapterFollowedItems.notifyItemInserted((mNumberLastLoadPage - 1) * AppConstants.ITEM_PEAR_PAGE + i);
            }
        }


        // An empty feed after loading shows the customize-your-feed prompt with part of its text
        // coloured and set in a bold font.
        if (followedItemsList.size() == 0) {
            Spannable customizeFeedText = new SpannableString(getString(R.string.home_customize_your_feed_text_));
            int colorGreen = getResources().getColor(R.color.colorGreen);

            // Character offsets into the string resource, with another pair for Arabic; they must
            // fit the text in each language, because setSpan throws for a range past the end.
            int start = 11;
            int end = 17;

            if (AppSettings.curentLanguageIsAr) {
                start = 37;
                end = 43;
            }

            ForegroundColorSpan greenSpan = new ForegroundColorSpan(colorGreen);

            Typeface typeface = ResourcesCompat.getFont(this, R.font.tajawal_bold);

            customizeFeedText.setSpan(greenSpan, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            customizeFeedText.setSpan(new CustomTypefaceSpan("", typeface), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            prompt_body1.setText(customizeFeedText);

            findViewById(R.id.customize_your_feed_set).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.customize_your_feed_set).setVisibility(View.GONE);
        }
        // The notify buttons depend on the feed size, so they are refreshed after every page.
        updateNotifyMe();
    }

    @OnClick(R.id.navigationSearchLL)
    void onClick_navigationSearchLL() {
        // Scrolling is stopped before leaving the screen; the tab buttons below do the same and
        // post an analytics event naming the tab.
        followItemsRv.stopScroll();
        followedStoresRV.stopScroll();

        Analytics.postEvent("Main_pages", "Main", "Search_tab");
        Intent intent = new Intent(this, ExploreNavigationActivity.class);
        // REORDER_TO_FRONT brings an existing instance of the tab to the front instead of stacking
        // a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
    }

    @OnClick(R.id.navigationSavedListLL)
    void onClick_navigationSavedListLL() {
        followItemsRv.stopScroll();
        followedStoresRV.stopScroll();
        Analytics.postEvent("Main_pages", "Main", "Saved_offers");
        Intent intent = new Intent(this, SavedListActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.navigationMoresLL)
    void onClick_navigationMoresLL() {
        try {
            followItemsRv.stopScroll();
            followedStoresRV.stopScroll();
            Analytics.postEvent("Main_pages", "Main", "More_tab");
            Intent intent = new Intent(this, NavigationMoreActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);
        } catch (Exception e) {
            LogHelper.e(TAG, e.toString());
        }
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    /**
     * Opens the detail screen for a feed row with a shared-element transition from its image.
     */
    @Override
    public void openFlyerImage(int position, ImageView flyerImage) {
        followItemsRv.stopScroll();
        followedStoresRV.stopScroll();
        if (position >= followedItemsList.size() || position < 0) {
            return;
        }
        try {
            // The offer reaches the detail screen through this static field, not through intent
            // extras, so it must be set before startActivity.
            Utilits.flyerForDetail = followedItemsList.get(position);

            Intent intent = new Intent(this, ItemsDetailsActivity.class);
            intent.putExtra("Source", getSource());
            intent.putExtra("animal_image_transition_name", ViewCompat.getTransitionName(flyerImage));
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, flyerImage, ViewCompat.getTransitionName(flyerImage));
            startActivity(intent, options.toBundle());
        } catch (Exception e) {
            LogHelper.e(TAG, e.toString());
        }
    }


    /**
     * Clears the saved flag on the row, deletes every FlyerItemRealm row with the offer's id
     * inside one Realm transaction, then shows an alert naming the list it was in.
     */
    @Override
    public void deleteSavedFlyer(int position, boolean blockAlert) {
        if (position >= followedItemsList.size() || position < 0) {
            return;
        }
        followItemsRv.stopScroll();
        followedStoresRV.stopScroll();

        followedItemsList.get(position).setSave(false);

        // The list name is looked up before the transaction deletes the rows.
        String listName = Utilits.getNameSavedListByFlyerId(followedItemsList.get(position).getId());
        final Flyer lFlyer = followedItemsList.get(position);
        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmResults<FlyerItemRealm> flyerDeleted = realm.where(FlyerItemRealm.class).equalTo("id", lFlyer.getId()).findAll();
                if (flyerDeleted != null && !flyerDeleted.isEmpty())
                    flyerDeleted.clear();
            }
        });
        showDeletedFlyerBottomAlert(this, listName);
    }


    /**
     * Remembers the row and its logo view, then opens the list picker; the answer arrives in
     * onActivityResult under SAVE_OFFER_TO.
     */
    @Override
    public void saveFlyer(int position, ImageView storeLogo) {
        if (position >= followedItemsList.size() || position < 0) {
            return;
        }
        savedPosition = position;
        savedStoreLogo = storeLogo;
        Intent intent = new Intent(this, MyDialogSaveOfferTo.class);
        startActivityForResult(intent, AppConstants.SAVE_OFFER_TO);
    }

    /**
     * Hands the offer and its image views to the share helper, which builds a picture from them;
     * all scrolling is stopped first.
     */
    @Override
    public void shareFlyer(int position, ImageView flyerImage, ImageView storeLogoShare) {
        if (position >= followedItemsList.size() || position < 0) {
            return;
        }
        followItemsRv.stopScroll();
        followedStoresRV.stopScroll();
        main_ScrollView.stopNestedScroll();
        mShareHelper.setShareFlyer(followedItemsList.get(position), "OffersActivityBeenOpen", "In_feed");
        mShareHelper.getScreenShopImageForShareFlyer(flyerImage, storeLogoShare);
    }

    @Override
    public Realm getRealm() {
        return mRealm;
    }

    /**
     * Reports the current adapter's row count, not the size of followedItemsList.
     */
    @Override
    public int getSizeItems() {
        return adapterFollowedItems.getItemCount();
    }

    @Override
    public boolean needShowProgressBarInEnd() {
        return needShowProgressBarInEndRV;
    }

    /**
     * Logo view from the last saveFlyer call; it is passed along when the offer is saved with its
     * image.
     */
    private ImageView savedStoreLogo;

    /**
     * Acts only on an OK result for SAVE_OFFER_TO whose "intent_MyDialog" extra equals "key_ok"
     * ignoring case; other results just stop scrolling and reach super.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        followItemsRv.stopScroll();
        followedStoresRV.stopScroll();
        if (data == null) {
            return;
        }
        try {
            if (resultCode == RESULT_OK && requestCode == AppConstants.SAVE_OFFER_TO && data.hasExtra("intent_MyDialog") && data.getStringExtra("intent_MyDialog").equalsIgnoreCase("key_ok")) {
                // Defaults used when the dialog returns no list: id 0 and an empty name.
                String savedOfferListName = "";
                int savedOfferListId = 0;
                if (data.hasExtra("saved_offer_list_id")) {
                    savedOfferListId = data.getIntExtra("saved_offer_list_id", 0);
                }
                if (data.hasExtra("save_offer_list_name")) {
                    savedOfferListName = data.getStringExtra("save_offer_list_name");
                }
                SavedItemHelper.addListSavedForReloadAndYellowDot(savedOfferListId);
                // The offer is read at savedPosition, the position remembered by saveFlyer.
                final Flyer lFlyer = followedItemsList.get(savedPosition);
                final int finalIdSavedList = savedOfferListId;
                final String finalNameSavedList = savedOfferListName;

                // onActivityResult already runs on the UI thread, so runOnUiThread runs this block
                // at once.
                runOnUiThread(new Runnable() {
                    public void run() {
                        followedItemsList.get(savedPosition).setSave(true);
                        // A position past the adapter's rows skips the redraw and the Realm save.
                        if (savedPosition >= adapterFollowedItems.getItemCount()) {
                            return;
                        }

                        if (savedPosition < adapterFollowedItems.getItemCount()) {
                            adapterFollowedItems.notifyItemChanged(savedPosition);
                        }

                        followedItemsList.get(savedPosition).setSave(true);

                        SavedItemHelper itemHelper = new SavedItemHelper();
                        itemHelper.saveFlyerToRealmWithImage(activity, lFlyer, savedStoreLogo, "In_feed", finalIdSavedList, finalNameSavedList);
                    }
                });

                // Writes 5 to the "labelShowNewLabel" preference through the inherited editor.
                edSPref.putInt("labelShowNewLabel", 5);
                edSPref.apply();
                // The alert and badge update run right after the save block, using the list chosen
                // in the dialog.
                showSavedFlyerBottomAlert(this, savedOfferListName, savedOfferListId);
                updateNavigationLabels(navigationSavedCircleLabel, navigationSearchLabel);
            }
        } catch (Exception e) {
            LogHelper.e(TAG, e.toString());
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void loadNewOffersSinceLastVisit_() {
        loadNewOffersSinceLastVisit(this);
    }

    /**
     * Shows the new-offer banner with the stored count, for example "4" in the formatted text; a
     * count of 0 or below hides it.
     */
    @Override
    public void updateCountOfNewFollowedOffer() {
        int offers = SpHelper.getCountOfNewFollowedOffers(this);
        if (offers > 0) {
            newOffersSinceLastVisit.setText(String.format(getString(R.string.home_offers_since_last_visit), String.valueOf(offers)));
            homeOffersSinceLastVisitContainer.setVisibility(View.VISIBLE);
        } else {
            homeOffersSinceLastVisitContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public RelativeLayout getPromptContainer() {
        return (RelativeLayout) findViewById(R.id.promptView);
    }

    @Override
    public void clickFollowUnFollow(boolean followed, int subCategoryId, int id, String sourceContext) {
        clickFollowUnFollowBase(this, sourceContext, subCategoryId, id, 0, followed, true, true);
    }

    /**
     * Posts the inverse of followed for the given subcategory with type "offers".
     */
    @Override
    public void unFollowSubCategoryItem(boolean followed, int id, int subCategoryId, int position) {
        String type = "offers";
        postFollows(!followed, subCategoryId, type);
    }

    @Override
    public void clickUnlockCompare(int position, int id, String sourceImg) {
        compareItem(this, position, id, sourceImg);
    }

    /**
     * Marks the first offer with this id as unlocked, then redraws the row at the passed position
     * and opens its full comparison; nothing happens when no offer has that id.
     */
    @Override
    public void comparisonUnLockedSusses(int position, int idFlyer) {
        boolean updated = false;
        for (int i = 0; i < followedItemsList.size() && !updated; i++) {
            if (followedItemsList.get(i).getId() == idFlyer) {
                followedItemsList.get(i).setIs_unlocked(1);
                updated = true;
            }
        }
        if (updated) {
            adapterFollowedItems.notifyItemChanged(position);
            seeFullComparison(position);
        }
    }

    /**
     * Source tag sent with the detail and search screens opened from here.
     */
    @Override
    public String getSource() {
        return "Home_tab";
    }

    @Override
    public boolean needShowAdInEnd() {
        return false;
    }

    /**
     * Opens the detail screen for the row and asks it to scroll to the comparison through the
     * "Scroll_to_position" extra.
     */
    private void seeFullComparison(int position) {
        followItemsRv.stopScroll();
        followedStoresRV.stopScroll();

        if (position >= followedItemsList.size() || position < 0) {
            return;
        }
        try {
            Utilits.flyerForDetail = followedItemsList.get(position);

            Intent intent = new Intent(this, ItemsDetailsActivity.class);
            intent.putExtra("Scroll_to_position", true);
            intent.putExtra("Source", getSource());
            startActivity(intent);
        } catch (Exception e) {
            LogHelper.e(TAG, e.toString());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowUnFollowEvent(FollowUnFollowEvent event) {
        updateItemsFollowUnFollowUnlock(event.getList(), event.getType());
    }

    /**
     * Only the unlock type changes anything here: each row whose id is in the list is marked
     * unlocked and redrawn; other types leave the rows as they are.
     */
    @Override
    public void updateItemsFollowUnFollowUnlock(List<Integer> list, String type) {
        for (int i = 0; i < followedItemsList.size(); i++) {
            boolean needNotify = list.contains(followedItemsList.get(i).getId());
            if (needNotify && type.equalsIgnoreCase(AppConstants.UpdateItemType.unlock)) {
                followedItemsList.get(i).setIs_unlocked(1);
                adapterFollowedItems.notifyItemChanged(i);
            }
        }
    }

    /**
     * Shows the items button only when the feed has offers and follow notifications are off, and
     * the store button only when there is at least one real favourite store and store
     * notifications are off; one favourite gives a list size of 2, so its button can show.
     */
    private void updateNotifyMe() {
        if (followedItemsList.size() == 0) {
            notifyMeBtn.setVisibility(View.GONE);
        } else if (!SpHelper.getFollowNotifyStatus(this)) {
            notifyMeBtn.setVisibility(View.VISIBLE);
        } else {
            notifyMeBtn.setVisibility(View.GONE);
        }

        if (followedStoresList.size() <= 1) {
            notifyMeStoreBtn.setVisibility(View.GONE);
        } else if (!SpHelper.getFavoriteStoreNotifyStatus(this)) {
            notifyMeStoreBtn.setVisibility(View.VISIBLE);
        } else {
            notifyMeStoreBtn.setVisibility(View.GONE);
        }
    }


    /**
     * Shows the blog card only when the post has an image URL, its device-status list contains the
     * current app status and its language matches the UI language, Arabic or English; otherwise
     * the card is hidden.
     */
    private void updateLastBlogPost() {
        String imgUrl = blogPost.getImage();
        if (TextUtils.isEmpty(imgUrl) || !blogPost.getDevice_status().contains(AppSettings.getAppStatusInt())) {
            blogItem.setVisibility(View.GONE);
            return;
        }

        if (AppSettings.curentLanguageIsAr) {
            if (!blogPost.getLanguage().equalsIgnoreCase("ar")) {
                blogItem.setVisibility(View.GONE);
                return;
            }
        } else if (!blogPost.getLanguage().equalsIgnoreCase("en")) {
            blogItem.setVisibility(View.GONE);
            return;
        }

        // After Picasso has filled blogImg, the success callback loads the same URL again into a
        // Target so the card can be sized from the bitmap.
        com.squareup.picasso.Callback mImageLoadCallback = new com.squareup.picasso.Callback() {
            @Override
            public void onError(Exception ex) {
            }

            @Override
            public void onSuccess() {
                loadBlogPostImg(imgUrl);
            }
        };

        Picasso.get().load(imgUrl).into(blogImg, mImageLoadCallback);
        blogTitle.setText(blogPost.getTitle());
        blogDate.setText(blogPost.getDatePublish());
        blogItem.setVisibility(View.VISIBLE);
    }

    /**
     * Loads the image as a bitmap to size blogImg and its card from the image's aspect ratio;
     * retries are scheduled from onBitmapFailed and onPrepareLoad until the bitmap arrives.
     */
    private void loadBlogPostImg(final String url) {
        LogHelper.d(TAG, "start loadCardImage ");
        if (!mIsLoadedCardImage) {
            final Target target = new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    mIsLoadedCardImage = true;
                    LogHelper.d(TAG, "ok !!! Picasso getCard " + "onBitmapLoaded ");
                    try {
                        // scale the longer side to sizeImageItem3, keeping the aspect ratio
                        int calcWidth = 0;
                        int calcHeight = 0;
                        // For a 300 x 600 bitmap with a sizeImageItem3 of 200 px, the ratio is
                        // 0.5, giving a width of 100 and a height of 200.
                        if (bitmap.getWidth() < bitmap.getHeight()) {
                            double koefForWidth = (double) bitmap.getWidth() / (double) bitmap.getHeight();
                            calcWidth = (int) (koefForWidth * getResources().getDimension(R.dimen.sizeImageItem3));
                            calcHeight = (int) getResources().getDimension(R.dimen.sizeImageItem3);
                        } else {
                            double koefForHeight = (double) bitmap.getHeight() / (double) bitmap.getWidth();
                            calcHeight = (int) (koefForHeight * getResources().getDimension(R.dimen.sizeImageItem3));
                            calcWidth = (int) getResources().getDimension(R.dimen.sizeImageItem3);
                        }

                        FrameLayout.LayoutParams paramsImageFlyer = new FrameLayout.LayoutParams(calcWidth,
                                calcHeight);

                        // The image and its CardView get the same size so the card fits the image
                        // exactly.
                        blogImg.setLayoutParams(paramsImageFlyer);
                        ViewGroup.LayoutParams layoutParams = blogImgCardView.getLayoutParams();
                        layoutParams.height = calcHeight;
                        layoutParams.width = calcWidth;
                        blogImgCardView.setLayoutParams(layoutParams);
                    } catch (Exception e) {
                        LogHelper.e(TAG, e.toString());
                    }
                }

                @Override
                public void onBitmapFailed(Exception arg0, Drawable arg1) {
                    LogHelper.d(TAG, "Picasso getCard " + "onBitmapFailed ");
                    LogHelper.d(TAG, "Picasso getCard " + "errorDrawable " + arg1);

                    // The count is checked before it is raised, so failures while it is 0 through
                    // 4 schedule a retry after 100 ms, and the sixth and later failures do not.
                    if (mBitmapFailedLoadCount <= 4) {
                        final Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                LogHelper.d(TAG, "Picasso TIME OUT repit load ");
                                loadBlogPostImg(url);
                            }
                        }, 100);
                    }
                    mBitmapFailedLoadCount++;
                }

                @Override
                public void onPrepareLoad(Drawable arg0) {
                    LogHelper.d(TAG, "Picasso getCard " + "onPrepareLoad ");
                    // Schedules another attempt in 3 s; it does nothing once onBitmapLoaded has
                    // set mIsLoadedCardImage, or after five failures.
                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            LogHelper.d(TAG, "Picasso TIME OUT repit load");
                            if (mBitmapFailedLoadCount <= 4) {
                                loadBlogPostImg(url);
                            }
                        }
                    }, 3000);
                }
            };

            MyPicasso.checkFreeMemoryCleaneCachePicasso(activity);
            Picasso.get().load(url).priority(Picasso.Priority.HIGH).into(target);
        }
    }

    /**
     * Fetches the latest blog post, stores the post count in preferences (0 when the body is
     * missing, parsing throws or the call fails) and then refreshes the card in every case.
     */
    private void getBlogLastItem() {
        // Cleared so the image of a newly fetched post is measured again.
        mIsLoadedCardImage = false;
        Call<BlogLastItem> call = service.getBlogLastItem(AppSettings.getAndroidDeviseID(this));
        call.enqueue(new Callback<BlogLastItem>() {
            @Override
            public void onResponse(Response<BlogLastItem> response) {
                try {
                    LogHelper.d(TAG, "getBlogLastItem = ok");
                    if (response != null && response.body() != null) {
                        blogPost = response.body().getData().getPost();
                        SpHelper.setBlogPostCount(activity, response.body().getData().getPosts_count());
                    } else {
                        LogHelper.d(TAG, "getBlogLastItem response = null");
                        SpHelper.setBlogPostCount(activity, 0);
                    }
                } catch (Exception e) {
                    LogHelper.e(TAG, e.toString());
                    SpHelper.setBlogPostCount(activity, 0);
                }
                updateLastBlogPost();
            }

            @Override
            public void onFailure(Throwable t) {
                LogHelper.e(TAG, t.toString());
                SpHelper.setBlogPostCount(activity, 0);
                updateLastBlogPost();
            }
        });
    }


    /**
     * Opens the post's link when it has one, then rechecks the card after 2 seconds.
     */
    @OnClick(R.id.blogItem)
    void onClick_blogItem() {
        if (TextUtils.isEmpty(blogPost.getWeblink())) {
            return;
        }
        Utilits.openWebLink(blogPost.getWeblink(), this);

        Handler handlerL = new Handler();
        Runnable runable = new Runnable() {
            @Override
            public void run() {
                updateLastBlogPost();
            }
        };
        handlerL.postDelayed(runable, 2000);
    }

    @OnClick(R.id.navigationTopSearchBtn)
    void onClick_navigationTopSearchBtn() {
        followItemsRv.stopScroll();
        followedStoresRV.stopScroll();

        try {
            Intent intent = new Intent(this, SearchActivity.class);
            intent.putExtra("Source", getSource());
            // The top search bar is the shared element for the transition into the search screen.
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, navigationTopSearchBtn, ViewCompat.getTransitionName(navigationTopSearchBtn));
            startActivity(intent, options.toBundle());
        } catch (Exception e) {
            LogHelper.e(TAG, e.toString());
        }
    }


    /**
     * Opens the store screen for the tapped retailer, passing its id as "key_RetailerId".
     */
    @Override
    public void onClickStoreItem(int position, int retailerId) {
        followedStoresRV.stopScroll();
        followItemsRv.stopScroll();
        followedStoresRV.stopScroll();

        Intent intent = new Intent(this, OneStoreActivity.class);
        intent.putExtra("key_RetailerId", retailerId);
        startActivity(intent);
    }


    /**
     * Rebuilds the store strip from Realm favourites, appends the add/edit entry and attaches a
     * new adapter, then refreshes the notify buttons.
     */
    private void loadSetFollowedStores() {
        followedStoresList.clear();

        try {
            // Favourites are rows whose isFavorite equals 1; an exception is logged and the list
            // keeps whatever stores were added before it.
            RealmResults<RetailerSubCategoriesRealm> realmStoresCategories = mRealm.where(RetailerSubCategoriesRealm.class).equalTo("isFavorite", 1).findAll();
            if (realmStoresCategories != null) {
                realmStoresCategories.sort("positionNumber");
                for (int i = 0; i < realmStoresCategories.size(); i++) {
                    followedStoresList.add(new RetailerModel(realmStoresCategories.get(i)));
                }
            }
        } catch (Exception ex) {
            LogHelper.e(TAG, ex.toString());
        }

        // extra item in the RecyclerView for the add/edit button
        RetailerModel buttonAddEditModel = new RetailerModel();
        buttonAddEditModel.setAddEditItem(true);
        followedStoresList.add(buttonAddEditModel);
        try {
            // A new adapter is attached on every rebuild, so the strip always reflects the list
            // just built.
            adapterFollowedStores = new HomeFollowedStoresAdapter(this, followedStoresList, this);
            followedStoresRV.setAdapter(adapterFollowedStores);
        } catch (Exception e) {
            LogHelper.e(TAG, e.toString());
        }

        updateNotifyMe();
    }

    /**
     * The add/edit entry opens the screen for choosing favourite stores; on return, onResume
     * rebuilds the strip only if that screen set the reload flag.
     */
    @Override
    public void onClickAddEdit() {
        followedStoresRV.stopScroll();
        followItemsRv.stopScroll();
        followedStoresRV.stopScroll();

        Intent intent = new Intent(this, FavoriteStoresActivity.class);
        startActivity(intent);
    }
}
