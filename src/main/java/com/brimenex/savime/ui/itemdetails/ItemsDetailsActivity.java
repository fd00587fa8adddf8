/*
 * Shows the detail screen for one offer, which the caller hands over by setting the static
 * Utilits.flyerForDetail before starting this activity. onCreate copies and clears that flyer,
 * fills the header from it and from Realm retailer and category rows, reports the view to the
 * server, and requests same items and similar products. The same-items response decides, by
 * value_for_money, which of the four comparison tabs load, and every tab load reports to
 * selectForClickSameButtons. That method counts finished loads and selects a tab once all expected
 * loads are in. Selecting a tab restyles the four tabs, writes the message line and blurs locked
 * tables for free users. The save, follow, share, buy-now and unlock handlers change mFlyer and
 * Realm or open other screens, and tapping a comparison row reopens this activity for that row's
 * flyer through the same static handoff.
 */
package com.brimenex.savime.ui.itemdetails;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.customtabs.CustomTabsIntent;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.firebase.perf.metrics.HttpMetric;
import com.brimenex.savime.R;
import com.brimenex.savime.Triggers;
import com.brimenex.savime.database.model.FlyerItemRealm;
import com.brimenex.savime.database.model.ProductSubCategoriesRealm;
import com.brimenex.savime.database.model.RetailerCategoriesRealm;
import com.brimenex.savime.database.model.RetailerSubCategoriesRealm;
import com.brimenex.savime.firebase.analytics.Analytics;
import com.brimenex.savime.firebase.analytics.GAImplementation;
import com.brimenex.savime.helpers.AdHelper;
import com.brimenex.savime.helpers.LogHelper;
import com.brimenex.savime.helpers.NewLabelHelper;
import com.brimenex.savime.helpers.SavedItemHelper;
import com.brimenex.savime.helpers.ShareHelper;
import com.brimenex.savime.helpers.SupportHelper;
import com.brimenex.savime.model.Flyer;
import com.brimenex.savime.model.SameItems;
import com.brimenex.savime.model.SimilarProducts;
import com.brimenex.savime.model.eventbus.FollowUnFollowEvent;
import com.brimenex.savime.ui.FollowInterface;
import com.brimenex.savime.ui.LoginActivity;
import com.brimenex.savime.ui.PhotoViewActivity;
import com.brimenex.savime.ui.SimilarProductsActivity;
import com.brimenex.savime.ui.VerifyEmailActivity;
import com.brimenex.savime.ui.base.BaseActivity;
import com.brimenex.savime.ui.base.GetActivityInterface;
import com.brimenex.savime.ui.itemdetails.adapters.AlternativeBrendsAdapter;
import com.brimenex.savime.ui.itemdetails.adapters.AlternativeProductsAdapter;
import com.brimenex.savime.ui.itemdetails.adapters.BestValueAdapter;
import com.brimenex.savime.ui.itemdetails.adapters.PriceComparisonAdapter;
import com.brimenex.savime.ui.itemdetails.adapters.SimilarProductsFlyersAdapter;
import com.brimenex.savime.ui.itemdetails.interfaces.AlternativeBrendsInterface;
import com.brimenex.savime.ui.itemdetails.interfaces.AlternativeProductInterface;
import com.brimenex.savime.ui.itemdetails.interfaces.BestValueInterface;
import com.brimenex.savime.ui.itemdetails.interfaces.PriceComparisonInterface;
import com.brimenex.savime.ui.onestore.OneStoreActivity;
import com.brimenex.savime.ui.prompts.premium.PremiumPrompt;
import com.brimenex.savime.ui.subscription.PaymentStatusResult;
import com.brimenex.savime.ui.views.TextViewWithSetImages;
import com.brimenex.savime.ui.views.save_list.MyDialogSaveOfferTo;
import com.brimenex.savime.utils.AppSettings;
import com.brimenex.savime.utils.MyPicasso;
import com.brimenex.savime.utils.SpHelper;
import com.brimenex.savime.utils.Utilits;
import com.brimenex.savime.utils.AppConstants;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

import retrofit.Response;

/**
 * Acts as the callback for the four comparison adapters and for follow and unlock results. The
 * adapters receive this activity as their interface, so the size and max-size getters below are
 * what they can read back.
 */
public class ItemsDetailsActivity extends BaseActivity implements
                                                       GetActivityInterface,
                                                       PriceComparisonInterface,
                                                       BestValueInterface,
                                                       AlternativeBrendsInterface,
                                                       AlternativeProductInterface,
                                                       FollowInterface {

    private static final int CONTENT_VIEW = R.layout.detaile_activity;
    private static final String TAG = ItemsDetailsActivity.class.getName();

    /**
     * Private copy of the flyer taken in onCreate; every handler, tab message and request id reads
     * it. It stays null when no flyer was handed over.
     */
    private Flyer  mFlyer;
    /**
     * Intent for the retailer info screen, created in onCreate and filled with retailer extras in
     * showFlyer only when the retailer row exists in Realm.
     */
    private Intent mIntentInfoFlyer;
    private SupportHelper mSupportHelper;

    /**
     * Looked up by id in initUI rather than bound; the card image is loaded into it and it is
     * passed to the share screenshot.
     */
    ImageView flyerImage;

    private ShareHelper mShareHelper;

    @BindView(R.id.tab_messages_conteiner)        RelativeLayout tab_messages_conteiner;
    @BindView(R.id.text_saviMessage)              TextViewWithSetImages text_saviMessage;

    @BindView(R.id.blurContainer)                 RelativeLayout blurContainer;
    @BindView(R.id.imgForBlur)                    ImageView imgForBlur;
    @BindView(R.id.unlockPriceComparison)         TextView unlockPriceComparison;

    @BindView(R.id.price_comparison_conteiner)    LinearLayout price_comparison_conteiner;
    @BindView(R.id.price_comparison_conteiner_in) LinearLayout price_comparison_conteiner_in;
    @BindView(R.id.best_valye_conteiner_in)       LinearLayout best_valye_conteiner_in;
    @BindView(R.id.alternative_brands_conteiner_in) LinearLayout alternative_brands_conteiner_in;
    @BindView(R.id.alternative_products_conteiner_in) LinearLayout alternative_products_conteiner_in;

    @BindView(R.id.price_comparisor_table_conteiner) LinearLayout price_comparisor_table_conteiner;
    @BindView(R.id.best_valye_table_conteiner)     LinearLayout best_valye_table_conteiner;
    @BindView(R.id.alternative_brends_table_conteiner) LinearLayout alternative_brends_table_conteiner;
    @BindView(R.id.alternative_products_table_conteiner) LinearLayout alternative_products_table_conteiner;

    @BindView(R.id.best_valye_conteiner)             LinearLayout best_valye_conteiner;
    @BindView(R.id.alternative_brands_conteiner)     LinearLayout alternative_brands_conteiner;
    @BindView(R.id.alternative_products_conteiner)   LinearLayout alternative_products_conteiner;

    @BindView(R.id.text_price)              TextView text_price;
    @BindView(R.id.text_best)               TextView text_best;
    @BindView(R.id.text_alternative_brands) TextView text_alternative_brands;
    @BindView(R.id.text_alternative_products) TextView text_alternative_products;

    @BindView(R.id.text_comparison)         TextView text_comparison;
    @BindView(R.id.text_value)              TextView text_value;
    @BindView(R.id.text_brands)             TextView text_brands;
    @BindView(R.id.text_products)           TextView text_products;

    @BindView(R.id.text_pc_Saving_SAR_priceComparison_table) TextView text_pc_Saving_SAR_priceComparison_table;
    @BindView(R.id.text_pc_Saving_SAR_bestValue_table)       TextView text_pc_Saving_SAR_bestValue_table;
    @BindView(R.id.text_pc_Saving_SAR_alternativeBrands_table) TextView text_pc_Saving_SAR_alternativeBrands_table;

    @BindView(R.id.bestValue_RV)              RecyclerView bestValue_RV;
    @BindView(R.id.alternativeBrands_RV)      RecyclerView alternativeBrands_RV;
    @BindView(R.id.alternativeProducts_RV)    RecyclerView alternativeProducts_RV;
    @BindView(R.id.priceComparison_RV)        RecyclerView priceComparison_RV;

    @BindView(R.id.bv_per_s)                  TextView bv_per_s;
    @BindView(R.id.ab_per_s)                  TextView ab_per_s;
    @BindView(R.id.ab_size_s)                 TextView ab_size_s;
    @BindView(R.id.text_ap_Size)              TextView text_ap_Size;
    @BindView(R.id.best_value_size_s)         TextView best_value_size_s;


    @BindView(R.id.adBannerDetailContainer_LL)   LinearLayout adBannerDetailContainer_LL;

    @BindView(R.id.textDetailsItem)            TextView textDetailsItem;
    @BindView(R.id.saveImage)               ImageView saveImage;
    @BindView(R.id.saveText)                TextView saveText;

    @BindView(R.id.followText)              TextView followText;

    @BindView(R.id.title_toolbar)              TextView title_toolbar;

    //prise sale inf
    @BindView(R.id.offerEndsConteiner_detile)  LinearLayout offerEndsConteiner_detile;
    @BindView(R.id.offerPrice_LL)              LinearLayout offerPrice_LL;
    @BindView(R.id.count_offers_from_tv)       TextView count_offers_from_tv;
    @BindView(R.id.labelBestValueContainerLL)  LinearLayout labelBestValueContainerLL;
    @BindView(R.id.saleConteinerLL_v3)         LinearLayout saleConteinerLL_v3;

    @BindView(R.id.item_productSubCategoriesRL) RelativeLayout item_productSubCategoriesRL;
    @BindView(R.id.titleIdText)             TextView titleIdText;
    @BindView(R.id.titleValue_for_money)    TextView titleValue_for_money;
    @BindView(R.id.debug_data)   LinearLayout debug_data;

    @BindView(R.id.btn_infoFlyer_LL)   LinearLayout btn_infoFlyer_LL;
    @BindView(R.id.retailerFlyerLogoIV_)          ImageView retailerFlyerLogoIV_;
    @BindView(R.id.textofferPrice_v3)          TextView textofferPrice_v3;
    @BindView(R.id.textOldPriseTV_v3)          TextView textOldPriseTV_v3;
    @BindView(R.id.textSaveOff)          TextView textSaveOff;
    @BindView(R.id.textInTV_3)          TextView textInTV_3;
    @BindView(R.id.titleExpiresAt)          TextView titleExpiresAt;
    @BindView(R.id.titleDetailsItem)          TextView titleDetailsItem;
    @BindView(R.id.titleRetailerTV)          TextView titleRetailerTV;
    @BindView(R.id.newLabelIV)          ImageView newLabelIV;
    @BindView(R.id.conteiner_buyNow)                    RelativeLayout conteiner_buyNow;

    //similar_products
    @BindView(R.id.similarProductsSizeProgresBar)  ProgressBar similarProductsSizeProgresBar;
    @BindView(R.id.similarProductsFlyers_RV)            RecyclerView similarProductsFlyers_RV;
    @BindView(R.id.text_AllSimilarProducts)     TextView text_AllSimilarProducts;
    @BindView(R.id.text_similarProducts)       TextView text_similarProducts;
    @BindView(R.id.textSimilarItemModel)       TextView textSimilarItemModel;
    @BindView(R.id.textSameItemBrandModelSize)  TextView textSameItemBrandModelSize;

    @BindView(R.id.similarItemSV)                   NestedScrollView similarItemSV;
    @BindView(R.id.range_and_items_conteiner)       LinearLayout range_and_items_conteiner;

    @BindView(R.id.titlePriceCompariosnSize)  TextView titlePriceCompariosnSize;
    @BindView(R.id.titleValueComparionSize)   TextView titleValueComparionSize;
    @BindView(R.id.titleAlternativeBrandSize) TextView titleAlternativeBrandSize;
    @BindView(R.id.titleAlternativeProductsSize) TextView titleAlternativeProductsSize;


    //include_same_items
    @BindView(R.id.include_same_products)       View include_same_products;
    //include_similar_products
    @BindView(R.id.include_similar_products)    View include_similar_products;
    @BindView(R.id.include_savi_tab_message)    View include_savi_tab_message;

    @BindView(R.id.scrollView_conteiner)        LinearLayout scrollView_conteiner;
    /**
     * Last similar-products response; getSubcategoryName reads it, so it must be set before the
     * "see all" button or the model title use it.
     */
    private SimilarProducts similarProducts;

    @BindView(R.id.card_view)                   View card_view;

    @BindView(R.id.scroollPadding)              LinearLayout scroollPadding;

    /**
     * Built once in initUI with the green toolbar, share item, title and fade animations; the
     * buy-now button builds a custom tab from it for each launch.
     */
    CustomTabsIntent.Builder chromeTabsBuilder;

    /**
     * Set to this in onCreate for use inside the anonymous callbacks and Runnables.
     */
    private Activity mActivity;
    /**
     * Rows of the four tabs, each replaced by its set* method when its response arrives. Click
     * handlers bound-check positions against these lists, and tab messages need at least two rows.
     */
    private List<Flyer> priceComparisonList = new ArrayList<>();
    private List<Flyer> bestValueList = new ArrayList<>();
    private List<Flyer> alternativeBrandsList = new ArrayList<>();
    private List<Flyer> alternativeProductsList = new ArrayList<>();

    /**
     * Raw responses per tab; the tab message methods read the lowest-price item, brand, model and
     * size metric from them. They start as fresh objects rather than null.
     */
    private SameItems sameItems = new SameItems();
    private SameItems bestValue = new SameItems();
    private SameItems alternativeBrands = new SameItems();
    private SameItems alternativeProducts = new SameItems();

    /**
     * Count of tab loads reported to selectForClickSameButtons since the last
     * fillAndSetSameItemData, which resets it to 0.
     */
    private int finishedTabLoads = 0;
    /**
     * Index of the lowest tab that loaded with more than one item, or noTabYet while none has.
     */
    private int defaultTabIndex     = noTabYet;
    /**
     * Static, so it is set before the instance field defaultTabIndex is initialised from it. 10 is
     * used purely as a "no tab yet" marker above every tab index.
     */
    private static int noTabYet     = 10;

    /**
     * Longest size string among best value rows, shared with the adapter through
     * getMaxLengthBestValueSize. It is reset to "" before each request so an older result cannot
     * win.
     */
    private String maxBestValueSize = "";
    private String maxAlternativeBrendsSize = "";
    /**
     * English sub-category name from showFlyer, used in the screen name on resume and as the label
     * of the online-offer analytics event. It stays "" when no sub-category row was found.
     */
    private String nameProductSubCategories = "";
    /**
     * Tab index from the "prioritetMessageTabSavi" intent extra, or -1 when absent. That tab is
     * selected in place of the default when its own load had more than one row.
     */
    private int prioritetMessageTabSavi = -1;
    /**
     * Set true only when the tab named by prioritetMessageTabSavi reported more than one row.
     */
    private boolean prioritetMessageTabSaviIsLoad = false;

    /**
     * Consecutive ad load failures; initUI resets it to 0 and onAdFailedToLoad stops retrying
     * after it passes 3.
     */
    private int mLoadAdFailedCount = 0;
    /**
     * From the "Scroll_to_position" extra; when true the scroll view moves to the comparison block
     * once a tab is selected.
     */
    private boolean scrollToPosition = false;
    /**
     * Item title from Utilits.getItemTitle, set in showFlyer. It prefixes the same-items heading
     * and fills the unlock text and the follow and compare calls.
     */
    private String titleBrandModel = "";
    /**
     * Tab index most recently passed to updateSelectButtons, so that an unlock can redraw the same
     * tab without its blur.
     */
    private int lastSelectButtonId = 0;

    /**
     * Views are bound before anything else so initUI can touch them. The flyer block runs only
     * when a caller set Utilits.flyerForDetail; otherwise the screen stays bare with the
     * comparison and similar sections hidden.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(CONTENT_VIEW);
        ButterKnife.bind(this);
        mActivity = this;
        initUI();
        if (Utilits.flyerForDetail != null){
            mIntentInfoFlyer = new Intent(this, OneStoreActivity.class);
            mShareHelper = new ShareHelper(this, findViewById(R.id.shareConteiner));
            // The shared static is copied, then cleared straight away, so a later launch without a
            // new handoff does not show this flyer again.
            mFlyer = new Flyer(Utilits.flyerForDetail);
            Utilits.flyerForDetail = null;
            // showFlyer runs before the requests, because showFlyer sets titleBrandModel, which
            // fillAndSetSameItemData reads through setTitleSimilarItems when the same-items
            // response arrives.
            showFlyer();
            sendItemDetailToDB(mFlyer.getId());
            loadSameItems(mFlyer.getId());
            loadSimilarProducts(mFlyer.getId());
        }
    }

    /**
     * Prepares views that do not depend on the flyer: hides both comparison sections until data
     * arrives, builds the custom tab, reads the scroll and priority extras, and shows or collapses
     * the ad banner by subscription status.
     */
    private void initUI(){

        include_same_products.setVisibility(View.GONE);
        include_similar_products.setVisibility(View.GONE);

        // A change duration of 0 turns off the change animation on these lists, so items that
        // update do not cross-fade.
        if (similarProductsFlyers_RV.getItemAnimator() != null) {
            similarProductsFlyers_RV.getItemAnimator().setChangeDuration(0);
        }
        if (priceComparison_RV.getItemAnimator() != null) {
            priceComparison_RV.getItemAnimator().setChangeDuration(0);
        }

        flyerImage = findViewById(R.id.flyerImage);

        mSupportHelper = new SupportHelper(this, true);
        mSupportHelper.getCountUnreadMessage();

        chromeTabsBuilder = new CustomTabsIntent.Builder();
        chromeTabsBuilder.setToolbarColor(ContextCompat.getColor(this, R.color.colorGreen));
        chromeTabsBuilder.addDefaultShareMenuItem();
        chromeTabsBuilder.setShowTitle(true);
        chromeTabsBuilder.setStartAnimations(this, android.R.anim.fade_in, android.R.anim.fade_out);
        chromeTabsBuilder.setExitAnimations(this, android.R.anim.fade_in, android.R.anim.fade_out);

        similarProductsSizeProgresBar.setVisibility(View.GONE);

        // Reset here as well as at declaration, so the flag is false before any tab load reports.
        prioritetMessageTabSaviIsLoad = false;
        if (getIntent().hasExtra("prioritetMessageTabSavi")) {
            prioritetMessageTabSavi = getIntent().getIntExtra("prioritetMessageTabSavi", -1);
        }
        if (getIntent().hasExtra("Scroll_to_position")) {
            scrollToPosition = getIntent().getBooleanExtra("Scroll_to_position", false);
        }

        // Free users get the banner and bottom padding; others get a zero-height banner container
        // and no padding, so no empty band remains.
        if (AppSettings.appStatusIsFreeUser()){
            adBannerDetailContainer_LL.setVisibility(View.VISIBLE);
            scroollPadding.setVisibility(View.VISIBLE);
            try{
                mLoadAdFailedCount = 0;
                loadAdMobToFlyerPage();
            }catch (Exception e){
                LogHelper.e(TAG, e.toString());
            }
        } else {
            ViewGroup.LayoutParams params = adBannerDetailContainer_LL.getLayoutParams();
            params.height = 0;
            adBannerDetailContainer_LL.setLayoutParams(params);
            scroollPadding.setVisibility(View.GONE);
        }
        // The same currency label is written into all three table headers that show a saving.
        text_pc_Saving_SAR_priceComparison_table.setText(String.format(getString(R.string.textsar), AppSettings.cityCurrency));
        text_pc_Saving_SAR_bestValue_table.setText(String.format(getString(R.string.textsar), AppSettings.cityCurrency));
        text_pc_Saving_SAR_alternativeBrands_table.setText(String.format(getString(R.string.textsar), AppSettings.cityCurrency));
    }

    /**
     * Requests items with the same id sorted by price from low to high. A body is stored in
     * sameItems and drives fillAndSetSameItemData; a null body or failure only logs, so no tab is
     * counted and the same-products block stays hidden.
     */
    private void loadSameItems(int flyerID) {
        service
                .get_same(AppSettings.getAndroidDeviseID(this),
                        flyerID,
                        "price_low_to_high")
                .enqueue(new retrofit.Callback<SameItems>() {
                    @Override
                    public void onResponse(Response<SameItems> response) {
                        try {
                            if (response != null && response.body() != null){
                                sameItems = response.body();
                                fillAndSetSameItemData();
                            }else {
                                LogHelper.e(TAG, "get_same response = null");
                            }

                        }catch (Exception e){
                            LogHelper.e(TAG, e.toString());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        LogHelper.e(TAG, "get_same: onFailure: " + e.toString());
                    }
                });
    }

    /**
     * Shows the flyer id and value_for_money in a debug strip when debug mode is on, and hides the
     * strip otherwise.
     */
    private void setVisibilityDebugData(){
        if (AppSettings.isUseDebugMode()) {
            titleIdText.setText(String.valueOf(mFlyer.getId()));
            titleValue_for_money.setText(String.valueOf(mFlyer.getValue_for_money()));
            debug_data.setVisibility(View.VISIBLE);
        }else{
            debug_data.setVisibility(View.GONE);
        }
    }

    /**
     * Chooses which comparison tabs apply from value_for_money and starts their loads; each load
     * later reports to selectForClickSameButtons. Values 0, 1 and 2 each start two, one or two
     * loads; any other value hides all four tabs and starts none, so no tab is ever selected.
     */
    private void fillAndSetSameItemData(){
        // Both reset so the count and the winning tab start over for this response.
        finishedTabLoads = 0;
        defaultTabIndex = noTabYet;

        setVisibilityDebugData();
        setTitleSimilarItems();
        // Value 0: price comparison only. It is filled at once from sameItems, so its report is
        // the only one expected.
        if (mFlyer.getValue_for_money() == 0){
            best_valye_conteiner.setVisibility(View.GONE);
            alternative_brands_conteiner.setVisibility(View.GONE);
            alternative_products_conteiner.setVisibility(View.GONE);
            setPriceComparisonData();
        }else if(mFlyer.getValue_for_money() == 1){
            best_valye_conteiner.setVisibility(View.GONE);
            alternative_brands_conteiner.setVisibility(View.GONE);
            loadAlternativeProducts();
            setPriceComparisonData();
        }else if(mFlyer.getValue_for_money() == 2) {
            alternative_products_conteiner.setVisibility(View.GONE);
            price_comparison_conteiner.setVisibility(View.GONE);
            loadBestValye();
            loadAlternativeBrands();
        }else {
            price_comparison_conteiner.setVisibility(View.GONE);
            best_valye_conteiner.setVisibility(View.GONE);
            alternative_brands_conteiner.setVisibility(View.GONE);
            alternative_products_conteiner.setVisibility(View.GONE);
        }
    }

    /**
     * Called once per tab load with fromResponse true only when that tab has more than one row. It
     * records the lowest such tab and whether the priority tab loaded, and on the last expected
     * load selects the priority tab if loaded, else the default tab, and reveals the same-products
     * block.
     */
    private void selectForClickSameButtons(int tabIndex, boolean fromResponse){
        finishedTabLoads++;
        // Only a tab that actually has data can become the default. Lower indices win, so with
        // tabs 1 and 2 both loaded, tab 1 is picked. defaultTabIndex starts at noTabYet (10),
        // which is higher than any tab index 0 to 3.
        if (fromResponse && tabIndex < defaultTabIndex) {
            defaultTabIndex = tabIndex;
        }
        // The priority tab wins only if it loaded with data; a priority pointing at an empty or
        // unloaded tab falls back to defaultTabIndex.
        if (fromResponse && tabIndex == prioritetMessageTabSavi) {
            prioritetMessageTabSaviIsLoad = true;
        }

        // number of loads to wait for before a tab is selected
        int expectedTabLoads = 1;
        // Values 1 and 2 start two loads and value 0 starts one, matching fillAndSetSameItemData.
        if (mFlyer.getValue_for_money() != 0) {
            if (mFlyer.getValue_for_money() == 1 || mFlyer.getValue_for_money() == 2) {
                expectedTabLoads = 2;
            }
        }
        // The check is for equality, so it fires once, on the last expected load. Example:
        // value_for_money 2, best value returns 3 items (tabIndex=1, true), alternative brands returns 1
        // item (tabIndex=2, false). The counter reaches 2 and tab 1 is selected.
        if (finishedTabLoads == expectedTabLoads) {
            // If no awaited tab had more than one item, defaultTabIndex is still 10. Nothing is
            // selected and the same-products block stays hidden.
            if (defaultTabIndex != noTabYet) {
                if (prioritetMessageTabSaviIsLoad) {
                    updateSelectButtons(prioritetMessageTabSavi);
                } else {
                    updateSelectButtons(defaultTabIndex);
                }
                include_same_products.setVisibility(View.VISIBLE);

                // The scroll is posted 230 ms later on the main looper, so it runs after the block
                // just made visible has been laid out.
                if (scrollToPosition) {
                    new Handler().removeCallbacksAndMessages(null);
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Target offset is the card height plus 110 dp converted to pixels.
                            similarItemSV.smoothScrollTo(0, card_view.getHeight() + Utilits.dpToPx(110));
                        }
                    }, 230);
                }
            }
        }
    }

    /**
     * Loads the best value tab (index 1). Every path reports exactly once: a body with more than
     * one row reports true and returns early; a null body, an exception or a failure falls through
     * or goes to the report with false.
     */
    private void loadBestValye() {
        // Cleared before the request so the loop below measures only this response.
        maxBestValueSize = "";
        service
                .get_bestvalue(AppSettings.getAndroidDeviseID(this), mFlyer.getId())
                .enqueue(new retrofit.Callback<SameItems>() {
                    @Override
                    public void onResponse(Response<SameItems> response) {
                        try {
                            if (response != null && response.body() != null){
                                bestValue = response.body();

                                //determine the size of the maximum size
                                for (Flyer item: bestValue.getTabs().getBestvalue_items()){
                                    if (maxBestValueSize.length() < item.getSize().length()){
                                        maxBestValueSize = item.getSize();
                                    }
                                }
                                setBestValueData();
                                // setBestValueData runs before the report, so the rows and tab
                                // visibility are in place when this tab may be selected.
                                if (bestValue.getTabs().getBestvalue_items().size() > 1) {
                                    selectForClickSameButtons(1, true);
                                    return;
                                }
                            }else {
                                LogHelper.e(TAG, "get_bestvalue response = null");
                            }
                        }catch (Exception e){
                            LogHelper.e(TAG, e.toString());
                        }
                        // Reached for a body with at most one row and after a caught exception, so
                        // the load is still counted.
                        selectForClickSameButtons(1, false);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        LogHelper.e(TAG, "get_bestvalue: onFailure: " + e.toString());
                        selectForClickSameButtons(1, false);
                    }
                });
    }

    /**
     * Loads the alternative brands tab (index 2) with an empty sort argument, reporting exactly
     * once on every path like loadBestValye.
     */
    private void loadAlternativeBrands() {
        maxAlternativeBrendsSize = "";
        service
                .get_alternative(AppSettings.getAndroidDeviseID(this), mFlyer.getId(), "")
                .enqueue(new retrofit.Callback<SameItems>() {
                    @Override
                    public void onResponse(Response<SameItems> response) {
                        try {
                            if (response != null && response.body() != null){
                                alternativeBrands = response.body();

                                //determine the size of the maximum size
                                for (Flyer item: alternativeBrands.getTabs().getAlternative_items()){
                                    if (maxAlternativeBrendsSize.length() < item.getSize().length()){
                                        maxAlternativeBrendsSize = item.getSize();
                                    }
                                }

                                setAlternativeBrands();
                                if (alternativeBrands.getTabs().getAlternative_items().size() > 1) {
                                    selectForClickSameButtons(2, true);
                                    return;
                                }
                            }else {
                                LogHelper.e(TAG, "get_alternative response = null");
                            }
                        }catch (Exception e){
                            LogHelper.e(TAG, e.toString());
                        }
                        selectForClickSameButtons(2, false);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        LogHelper.e(TAG, "get_alternative: onFailure: " + e.toString());
                        selectForClickSameButtons(2, false);
                    }
                });
    }

    /**
     * Loads the alternative products tab (index 3) using the alternatives endpoint sorted by price
     * from low to high, reporting exactly once on every path.
     */
    private void loadAlternativeProducts() {
        service
                .get_alternative(AppSettings.getAndroidDeviseID(this), mFlyer.getId(), "price_low_to_high")
                .enqueue(new retrofit.Callback<SameItems>() {
                    @Override
                    public void onResponse(Response<SameItems> response) {
                        try {
                            if (response != null && response.body() != null){
                                alternativeProducts = response.body();

                                setAlternativeProducts();
                                if (alternativeProducts.getTabs().getAlternative_items().size() > 1) {
                                    selectForClickSameButtons(3, true);
                                    return;
                                }
                            }else {
                                LogHelper.e(TAG, "get_alternative response = null");
                            }
                        }catch (Exception e){
                            LogHelper.e(TAG, e.toString());
                        }
                        selectForClickSameButtons(3, false);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        LogHelper.e(TAG, "get_alternative: onFailure: " + e.toString());
                        selectForClickSameButtons(3, false);
                    }
                });
    }

    /**
     * Fills the price comparison tab (index 0) from sameItems and reports its load at once, not
     * from a network callback. The tab shows only with more than one row, and the count title
     * shows the row count either way.
     */
    private void setPriceComparisonData(){
        priceComparisonList = sameItems.getTabs().getSame_items();
        PriceComparisonAdapter priceComparisonAdapter = new PriceComparisonAdapter(this, priceComparisonList, this);
        priceComparison_RV.setAdapter(priceComparisonAdapter);
        if (priceComparisonList.size() > 1){
            price_comparison_conteiner.setVisibility(View.VISIBLE);
            selectForClickSameButtons(0, true);
        }else {
            price_comparison_conteiner.setVisibility(View.GONE);
            selectForClickSameButtons(0, false);
        }
        titlePriceCompariosnSize.setText(String.valueOf(priceComparisonList.size()));
    }

    /**
     * Fills the best value table and the size and per-size column headers from the response's
     * localised size metric. The tab is shown only with more than one row.
     */
    private void setBestValueData(){
        bestValueList = bestValue.getTabs().getBestvalue_items();
        // Locale.US keeps the formatted header independent of the device locale's number
        // formatting.
        best_value_size_s.setText(String.format(Locale.US, getString(R.string.size_s), bestValue.getTabs().getSize_metric_withLanguage()));
        bv_per_s.setText(String.format(Locale.US, getString(R.string.per_s), bestValue.getTabs().getSize_metric_withLanguage()));
        BestValueAdapter bestValueAdapter = new BestValueAdapter(this, bestValueList, this);
        bestValue_RV.setAdapter(bestValueAdapter);
        if (bestValueList.size() > 1){
            best_valye_conteiner.setVisibility(View.VISIBLE);
        }else {
            best_valye_conteiner.setVisibility(View.GONE);
        }
        titleValueComparionSize.setText(String.valueOf(bestValueList.size()));
    }

    /**
     * Fills the alternative brands table and its per-size and size headers; the tab is shown only
     * with more than one row.
     */
    private void setAlternativeBrands(){
        alternativeBrandsList = alternativeBrands.getTabs().getAlternative_items();
        ab_per_s.setText(String.format(Locale.US, getString(R.string.per_s), alternativeBrands.getTabs().getSize_metric_withLanguage()));
        ab_size_s.setText(String.format(Locale.US, getString(R.string.size_s), alternativeBrands.getTabs().getSize_metric_withLanguage()));

        AlternativeBrendsAdapter alternativeBrendsAdapter = new AlternativeBrendsAdapter(this, alternativeBrandsList, this);
        alternativeBrands_RV.setAdapter(alternativeBrendsAdapter);
        if (alternativeBrandsList.size() > 1){
            alternative_brands_conteiner.setVisibility(View.VISIBLE);
        }else {
            alternative_brands_conteiner.setVisibility(View.GONE);
        }
        titleAlternativeBrandSize.setText(String.valueOf(alternativeBrandsList.size()));
    }

    /**
     * Fills the alternative products table and its size header; the tab is shown only with more
     * than one row.
     */
    private void setAlternativeProducts(){
        alternativeProductsList = alternativeProducts.getTabs().getAlternative_items();
        text_ap_Size.setText(String.format(Locale.US, getString(R.string.size_s), alternativeProducts.getTabs().getSize_metric_withLanguage()));

        AlternativeProductsAdapter alternativeProductsAdapter = new AlternativeProductsAdapter(this, alternativeProductsList, this);
        alternativeProducts_RV.setAdapter(alternativeProductsAdapter);
        if (alternativeProductsList.size() > 1){
            alternative_products_conteiner.setVisibility(View.VISIBLE);
        }else {
            alternative_products_conteiner.setVisibility(View.GONE);
        }
        titleAlternativeProductsSize.setText(String.valueOf(alternativeProductsList.size()));
    }

    /**
     * Writes the message for price comparison. A flyer marked lowest gets a fixed line. Otherwise
     * the lowest-price item is quoted with its price and currency and, when found, its retailer
     * logo; with fewer than two rows or a lowest item whose id is 0 the message area is hidden
     * instead.
     */
    private void updateMassegePriceComparison(){
        if (mFlyer.getIs_lowest() == 1){
            text_saviMessage.setText(getString(R.string.text_price_comparison_lowest_price_in_the_market));
        }else {
            Flyer bestPriceFlyer = sameItems.getTabs().getLowest_price_item();
            // An id of 0 is treated as no lowest item in the response.
            if (priceComparisonList.size() < 2 || bestPriceFlyer.getId() == 0) {
                tab_messages_conteiner.setVisibility(View.GONE);
                return;
            }
            // The lowest current price and the city currency are passed to the localised template
            // with Locale.US number formatting.
            String textMassege = String.format(Locale.US, getString(R.string.text_price_comparison_we_found_lower_price), bestPriceFlyer.getPrice_Current_float(), AppSettings.cityCurrency);
            setTextToTabMessage(bestPriceFlyer, textMassege);
        }
        tab_messages_conteiner.setVisibility(View.VISIBLE);
    }

    /**
     * Writes the message for best value. An in-store flyer marked best value gets the best price
     * line with size metric and brand. Otherwise the saving and per-size price of the lowest-price
     * item are rounded and quoted; fewer than two rows or an id of 0 hides the message.
     */
    private void updateMassegeBestValueComparison(){
        if (!mFlyer.getOnline_item_bool() && mFlyer.getIs_bestvalue() == 1){
            String textMassege = String.format(Locale.US, getString(R.string.text_best_value_offer_gives_the_best_price2), bestValue.getTabs().getSize_metric_withLanguage(), bestValue.getBrand_withLanguage());
            text_saviMessage.setText(textMassege);
        } else {
            Flyer bestPriceFlyer = bestValue.getTabs().getLowest_price_item();
            // Online flyers always take this branch, even when marked best value.
            if (bestValueList.size() < 2 || bestPriceFlyer.getId() == 0) {
                tab_messages_conteiner.setVisibility(View.GONE);
                return;
            }
            // Money saving and price per size pass through Float.valueOf and Utilits.roundOff
            // before formatting.
            String textMassege = String.format(Locale.US,
                                               getString(R.string.text_best_value_you_can_save_an_additional2),
                                               Utilits.roundOff(Float.valueOf(bestPriceFlyer.getMoney_saving())),
                                               bestValue.getBrand_withLanguage(),
                                               Utilits.roundOff(Float.valueOf(bestPriceFlyer.getPrice_per_size())),
                                               bestValue.getTabs().getSize_metric_withLanguage()
                                               );
            setTextToTabMessage(bestPriceFlyer, textMassege);
        }
        tab_messages_conteiner.setVisibility(View.VISIBLE);
    }

    /**
     * Writes the message for alternative brands from the lowest-price item, after the same two-row
     * and non-zero-id check. When that item is this flyer it says this offer gives the best value;
     * otherwise it quotes the rounded saving and model. Neither line carries a retailer logo.
     */
    private void updateMassegeAlternativeBrands(){
        Flyer bestValueFlyer = alternativeBrands.getTabs().getLowest_price_item();
       if (alternativeBrandsList.size() < 2 || bestValueFlyer.getId() == 0) {
            tab_messages_conteiner.setVisibility(View.GONE);
            return;
        }
       String textMassege;
       if (bestValueFlyer.getId() == mFlyer.getId()){
           textMassege = String.format(Locale.US,
                                       getString(R.string.text_alternative_brands_offer_gives_you_the_best_value),
                                       alternativeBrands.getTabs().getSize_metric_withLanguage(),
                                       alternativeBrands.getModel_withLanguage()
                                       );
           text_saviMessage.setText(textMassege);
       }else {
           textMassege = String.format(Locale.US,
                                       getString(R.string.text_alternative_brands_can_save_up_to2),
                                       Utilits.roundOff(Float.valueOf(bestValueFlyer.getMoney_saving())),
                                       alternativeBrands.getModel_withLanguage()
                                       );
           text_saviMessage.setText(textMassege);
       }
        tab_messages_conteiner.setVisibility(View.VISIBLE);
    }

    /**
     * Writes the message for alternative products: the row count, the variance with a percent sign
     * and the lowest current price with currency. Only the row count is checked, not the id of the
     * lowest item.
     */
    private void updateMassegeAlternativeProducts(){
        if (alternativeProductsList.size() < 2) {
            tab_messages_conteiner.setVisibility(View.GONE);
            return;
        }

        String textMassege;
        // Example: a lowest price of 12.5 becomes "12.50" followed by a space and the city
        // currency.
        String price = String.format(Locale.US, "%.02f %s", alternativeProducts.getTabs().getLowest_price_item().getPrice_Current_float(), AppSettings.cityCurrency);
        // The variance gets a literal percent sign appended; a variance of 15 becomes "15%".
        String variance = String.format(Locale.US, "%s%s", String.valueOf(alternativeProducts.getOptions().getVariance()), "%");

        // the Arabic string expects its arguments in a different order
        if (AppSettings.curentLanguageIsAr){
            textMassege = String.format(Locale.US,
                    getString(R.string.text_alternative_products_considering_from_current_price),
                    String.valueOf(alternativeProductsList.size()),
                    variance,
                    price
            );
            text_saviMessage.setText(textMassege);
        }else {
            textMassege = String.format(Locale.US,
                    getString(R.string.text_alternative_products_considering_from_current_price),
                    variance,
                    price,
                    String.valueOf(alternativeProductsList.size())
            );
            text_saviMessage.setText(textMassege);
        }
        tab_messages_conteiner.setVisibility(View.VISIBLE);
    }

    /**
     * Looks up the retailer of the given flyer in Realm and, when a logo URL in the current
     * language is found, renders the message with that logo through SetTextToMessageTab; otherwise
     * sets plain text.
     */
    private void setTextToTabMessage(Flyer flyer, String text){
        RealmResults<RetailerSubCategoriesRealm> rr = mRealm.where(RetailerSubCategoriesRealm.class)
                .equalTo("id", flyer.getRetailer_id())
                .findAll();
        String logoUrl = "";
        // With no matching retailer row logoUrl stays "" and the plain text branch is taken.
        if (rr != null && !rr.isEmpty()){
            RetailerSubCategoriesRealm r = rr.first();
            if (AppSettings.curentLanguageIsAr){
                logoUrl = r.getLogo_url_cropped_ar();
            }else {
                logoUrl = r.getLogo_url_cropped_en();
            }
        }
        if (!logoUrl.isEmpty()) {
            new SetTextToMessageTab().setTextToMassegeTab(this, text_saviMessage, logoUrl, text);
        } else {
            text_saviMessage.setText(text);
        }
    }

    /**
     * Each tab container selects its own index: 0 price comparison, 1 best value, 2 alternative
     * brands, 3 alternative products.
     */
    @OnClick(R.id.price_comparison_conteiner)   void onClick_price_comparison_conteiner(){
        updateSelectButtons(0);
    }

    @OnClick(R.id.best_valye_conteiner)         void onClick_best_valye_conteiner(){
        updateSelectButtons(1);
    }

    @OnClick(R.id.alternative_brands_conteiner) void onClick_alternative_brands_conteiner(){
        updateSelectButtons(2);
    }

    @OnClick(R.id.alternative_products_conteiner) void onClick_alternative_products_conteiner(){
        updateSelectButtons(3);
    }

    /**
     * Selects one of the four tabs: the selected one gets the "on" background, black text, the
     * larger text size, weight 0.95 and a visible table, the others the opposite, and then the
     * matching message is written. Any position outside 0 to 3 only records lastSelectButtonId and
     * calls showBlurPart, which does nothing for such values.
     */
    private void updateSelectButtons(int position){
        int selectedTextSize = getResources().getInteger(R.integer.textSize_same_buttons_on);
        int unSelectedTextSize = getResources().getInteger(R.integer.textSize_same_buttons_off);
        // Recorded before styling so comparisonUnLockedSusses can redraw this same tab after an
        // unlock.
        lastSelectButtonId = position;
        if (position == 0){
            applyTabStyles(R.drawable.btn_price_range_on, R.drawable.btn_price_range_off, R.drawable.btn_price_range_off, R.drawable.btn_price_range_off,
                    R.color.textMainBlack, R.color.colorGreen, R.color.colorGreen, R.color.colorGreen,
                    selectedTextSize, unSelectedTextSize, unSelectedTextSize, unSelectedTextSize,
                    0.95f, 1.0f, 1.0f, 1.0f,
                    View.VISIBLE, View.GONE, View.GONE, View.GONE);
            updateMassegePriceComparison();
        }else if (position == 1){
            applyTabStyles(R.drawable.btn_price_range_off, R.drawable.btn_price_range_on, R.drawable.btn_price_range_off, R.drawable.btn_price_range_off,
                    R.color.colorGreen, R.color.textMainBlack, R.color.colorGreen, R.color.colorGreen,
                    unSelectedTextSize, selectedTextSize,unSelectedTextSize, unSelectedTextSize,
                    1.0f, 0.95f, 1.0f, 1.0f,
                    View.GONE, View.VISIBLE, View.GONE, View.GONE);
            updateMassegeBestValueComparison();
        }else if (position == 2){
            applyTabStyles(R.drawable.btn_price_range_off, R.drawable.btn_price_range_off, R.drawable.btn_price_range_on, R.drawable.btn_price_range_off,
                    R.color.colorGreen, R.color.colorGreen, R.color.textMainBlack, R.color.colorGreen,
                    unSelectedTextSize, unSelectedTextSize, selectedTextSize, unSelectedTextSize,
                    1.0f, 1.0f, 0.95f, 1.0f,
                    View.GONE, View.GONE, View.VISIBLE, View.GONE);
            updateMassegeAlternativeBrands();
        }else if (position == 3){
            applyTabStyles(R.drawable.btn_price_range_off, R.drawable.btn_price_range_off, R.drawable.btn_price_range_off, R.drawable.btn_price_range_on,
                    R.color.colorGreen, R.color.colorGreen, R.color.colorGreen, R.color.textMainBlack,
                    unSelectedTextSize, unSelectedTextSize, unSelectedTextSize, selectedTextSize,
                    1.0f, 1.0f, 1.0f, 0.95f,
                    View.GONE, View.GONE, View.GONE, View.VISIBLE);
            updateMassegeAlternativeProducts();
        }
        // Runs after applyTabStyles, because a blurred tab must override the table visibility that applyTabStyles
        // just set.
        showBlurPart(position);
    }

    /**
     * Overrides the table visibility for the selected tab when its content is locked, showing a
     * blurred image and an unlock label in place of the table and message.
     */
    private void showBlurPart(int position){
        // Tabs 0 and 1 are locked for free users only while this flyer is not unlocked, and their
        // label invites unlocking this item.
        if (position == 0 && itsFreeUser()){
            imgForBlur.setImageResource(R.drawable.img_blur_with_messege);
            unlockPriceComparison.setText(getTextForBlur());
            blurContainer.setVisibility(View.VISIBLE);
            include_savi_tab_message.setVisibility(View.GONE);
            price_comparisor_table_conteiner.setVisibility(View.GONE);
        }else if (position == 0){
            blurContainer.setVisibility(View.GONE);
            include_savi_tab_message.setVisibility(View.VISIBLE);
            price_comparisor_table_conteiner.setVisibility(View.VISIBLE);
        }

        if (position == 1 && itsFreeUser()){
            imgForBlur.setImageResource(R.drawable.img_blur_with_messege);
            unlockPriceComparison.setText(getTextForBlur());
            blurContainer.setVisibility(View.VISIBLE);
            include_savi_tab_message.setVisibility(View.GONE);
            best_valye_table_conteiner.setVisibility(View.GONE);
        }else if (position == 1){
            blurContainer.setVisibility(View.GONE);
            include_savi_tab_message.setVisibility(View.VISIBLE);
            best_valye_table_conteiner.setVisibility(View.VISIBLE);
        }

        // Tabs 2 and 3 are locked for every free user whatever the flyer's unlock state, and their
        // label says the feature is premium only. onClick_unlockPriceComparisonDetails tells the
        // two cases apart by this label text.
        if (position == 2 && AppSettings.appStatusIsFreeUser()){
            imgForBlur.setImageResource(R.drawable.img_blur_with_messege);
            unlockPriceComparison.setText(getString(R.string.item_details_premium_only_feature));
            blurContainer.setVisibility(View.VISIBLE);
            include_savi_tab_message.setVisibility(View.GONE);
            alternative_brends_table_conteiner.setVisibility(View.GONE);
        }else if (position == 2){
            blurContainer.setVisibility(View.GONE);
            include_savi_tab_message.setVisibility(View.VISIBLE);
            alternative_brends_table_conteiner.setVisibility(View.VISIBLE);
        }

        if (position == 3 && AppSettings.appStatusIsFreeUser()){
            imgForBlur.setImageResource(R.drawable.img_blur_with_messege);
            unlockPriceComparison.setText(getString(R.string.item_details_premium_only_feature));
            blurContainer.setVisibility(View.VISIBLE);
            include_savi_tab_message.setVisibility(View.GONE);
            alternative_products_table_conteiner.setVisibility(View.GONE);
        }else if (position == 3){
            blurContainer.setVisibility(View.GONE);
            include_savi_tab_message.setVisibility(View.VISIBLE);
            alternative_products_table_conteiner.setVisibility(View.VISIBLE);
        }
    }

    /**
     * True for a free user whose current flyer has not been unlocked (is_unlocked other than 1).
     */
    private boolean itsFreeUser(){
        return AppSettings.appStatusIsFreeUser() && mFlyer.getIs_unlocked() != 1;
    }



    /**
     * Applies per-tab styles in tab order 0 to 3: background drawable, text color resource, text
     * size in sp, layout weight and table visibility. Each tab has two labels, and both get the
     * same color and size.
     */
    private void applyTabStyles(int cont0, int cont1, int cont2, int cont3,
                        int tCont0, int tCont1, int tCont2, int tCont3,
                        int tSize0, int tSize1, int tSize2, int tSize3,
                        float wCont0, float wCont1, float wCont2, float wCont3,
                        int s0, int s1, int s2, int s3 ){
        price_comparison_conteiner.setBackgroundResource(cont0);
        best_valye_conteiner.setBackgroundResource(cont1);
        alternative_brands_conteiner.setBackgroundResource(cont2);
        alternative_products_conteiner.setBackgroundResource(cont3);

        // Fresh layout params are built for each container on every selection, so the weight and
        // margins of a previously selected tab are replaced.
        price_comparison_conteiner.setLayoutParams(getOuterTabParams(wCont0));
        best_valye_conteiner.setLayoutParams(getOuterTabParams(wCont1));
        alternative_brands_conteiner.setLayoutParams(getOuterTabParams(wCont2));
        alternative_products_conteiner.setLayoutParams(getOuterTabParams(wCont3));
        price_comparison_conteiner_in.setLayoutParams(getInnerTabParams(wCont0));
        best_valye_conteiner_in.setLayoutParams(getInnerTabParams(wCont1));
        alternative_brands_conteiner_in.setLayoutParams(getInnerTabParams(wCont2));
        alternative_products_conteiner_in.setLayoutParams(getInnerTabParams(wCont3));

        //text color
        text_price.setTextColor(getResources().getColor(tCont0));
        text_comparison.setTextColor(getResources().getColor(tCont0));
        text_best.setTextColor(getResources().getColor(tCont1));
        text_value.setTextColor(getResources().getColor(tCont1));

        text_alternative_brands.setTextColor(getResources().getColor(tCont2));
        text_brands.setTextColor(getResources().getColor(tCont2));
        text_alternative_products.setTextColor(getResources().getColor(tCont3));
        text_products.setTextColor(getResources().getColor(tCont3));


        text_price.setTextSize(TypedValue.COMPLEX_UNIT_SP, tSize0);
        text_comparison.setTextSize(TypedValue.COMPLEX_UNIT_SP, tSize0);
        text_best.setTextSize(TypedValue.COMPLEX_UNIT_SP, tSize1);
        text_value.setTextSize(TypedValue.COMPLEX_UNIT_SP, tSize1);
        text_alternative_brands.setTextSize(TypedValue.COMPLEX_UNIT_SP, tSize2);
        text_brands.setTextSize(TypedValue.COMPLEX_UNIT_SP, tSize2);
        text_alternative_products.setTextSize(TypedValue.COMPLEX_UNIT_SP, tSize3);
        text_products.setTextSize(TypedValue.COMPLEX_UNIT_SP, tSize3);


        price_comparisor_table_conteiner.setVisibility(s0);
        best_valye_table_conteiner.setVisibility(s1);
        alternative_brends_table_conteiner.setVisibility(s2);
        alternative_products_table_conteiner.setVisibility(s3);
    }

    /**
     * Params for an outer tab container: width MATCH_PARENT with the given weight, centred
     * vertically, with 3 dp start and end margins.
     */
    private LinearLayout.LayoutParams getOuterTabParams(float weight){
        LinearLayout.LayoutParams tempParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                weight
        );
        tempParam.gravity = Gravity.CENTER_VERTICAL;
        tempParam.setMarginStart(Utilits.dpToPx(3));
        tempParam.setMarginEnd(Utilits.dpToPx(3));
        return tempParam;
    }

    /**
     * Params for the inner part of a tab: the selected weight 0.95 gets 2.5 dp top and bottom
     * margins, weight 1.0 gets none.
     */
    private LinearLayout.LayoutParams getInnerTabParams(float weight){
        LinearLayout.LayoutParams tempParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                weight
        );
        tempParam.gravity = Gravity.CENTER_VERTICAL;
        if (weight != 1){
            tempParam.setMargins(0,
                                 Utilits.dpToPx(2.5f),
                                 0,
                                 Utilits.dpToPx(2.5f));
        }else {
            tempParam.setMargins(0,0,0,0);
        }
        return tempParam;
    }

    /**
     * Builds the heading of the same-items block from titleBrandModel and the "size metric" pair
     * of sameItems. Example: title "Brand Model", size "500", metric "g" gives "Brand Model, 500
     * g". With an empty metric the size is dropped even if present.
     */
    private void setTitleSimilarItems(){
        String brand_model = "";
        if (!TextUtils.isEmpty(sameItems.getTabs().getSize_metric_withLanguage())){
            brand_model = String.format(Locale.US,
                                        "%s %s",
                                        sameItems.getSize(),
                                        sameItems.getTabs().getSize_metric_withLanguage()
                                        ).trim();
        }
        // Both parts joined with a comma; a title alone is used as is; a size part alone is kept;
        // with neither the heading is empty.
        if (!titleBrandModel.isEmpty() && !brand_model.isEmpty()){
            brand_model = String.format(Locale.US, "%s, %s", titleBrandModel, brand_model);
        }else if (!titleBrandModel.isEmpty()){
            brand_model = titleBrandModel;
        }else if (!brand_model.isEmpty()){
            // nothing to do
        }else {
            brand_model = "";
        }
        textSameItemBrandModelSize.setText(brand_model);
    }

    /**
     * Opens the tapped price comparison row in a new instance of this screen. A position past the
     * list end or a row for the flyer already shown does nothing.
     */
    @Override
    public void onClickPriceComparisonItem(int position) {
        try {
            if (position < priceComparisonList.size()) {
                // Reopening the flyer already on screen is skipped.
                if (priceComparisonList.get(position).getId() == mFlyer.getId()) {
                    return;
                }
                Analytics.postEvent("Same_item", "Main", "See_more");
                // The static handoff is set before the start so the new instance's onCreate picks
                // it up; the "Source" extra is used in its analytics bundle.
                Utilits.flyerForDetail = priceComparisonList.get(position);
                Intent intent = new Intent(this, ItemsDetailsActivity.class);
                intent.putExtra("Source", "Same_item");
                startActivity(intent);
            }
        }catch (Exception e) {
            LogHelper.e(TAG, e.toString());
        }
    }

    /**
     * Same handoff as onClickPriceComparisonItem for best value rows, tagged "Best_value".
     */
    @Override
    public void onClickBestValueItem(int position) {
        try {
            if (position < bestValueList.size()) {
                if (bestValueList.get(position).getId() == mFlyer.getId()) {
                    return;
                }
                Analytics.postEvent("Best_value", "Main", "See_more");

                Utilits.flyerForDetail = bestValueList.get(position);
                Intent intent = new Intent(this, ItemsDetailsActivity.class);
                intent.putExtra("Source", "Best_value");
                startActivity(intent);
            }
        }catch (Exception e) {
            LogHelper.e(TAG, e.toString());
        }
    }

    /**
     * Same handoff for alternative brand rows, tagged "Alternative_brands".
     */
    @Override
    public void onClickAlternativeBrendsItem(int position) {
        try {
            if (position < alternativeBrandsList.size()) {
                if (alternativeBrandsList.get(position).getId() == mFlyer.getId()) {
                    return;
                }
                Analytics.postEvent("Alternative_brands", "Main", "See_more");

                Utilits.flyerForDetail = alternativeBrandsList.get(position);
                Intent intent = new Intent(this, ItemsDetailsActivity.class);
                intent.putExtra("Source", "Alternative_brands");
                startActivity(intent);
            }
        }catch (Exception e) {
            LogHelper.e(TAG, e.toString());
        }
    }

    /**
     * Same handoff for alternative product rows, tagged "Alternative_products".
     */
    @Override
    public void onClickAlternativeProductItem(int position) {
        try {
            if (position < alternativeProductsList.size()) {
                if (alternativeProductsList.get(position).getId() == mFlyer.getId()) {
                    return;
                }
                Analytics.postEvent("Alternative_products", "Main", "See_more");

                Utilits.flyerForDetail = alternativeProductsList.get(position);
                Intent intent = new Intent(this, ItemsDetailsActivity.class);
                intent.putExtra("Source", "Alternative_products");
                startActivity(intent);
            }
        }catch (Exception e) {
            LogHelper.e(TAG, e.toString());
        }
    }

    /**
     * Id of the flyer on screen, exposed to the adapters.
     */
    @Override
    public int getCurrentFlyerId() {
        return mFlyer.getId();
    }

    /**
     * Row counts of each tab, read back through the adapter interfaces; each reflects the list
     * last set by its set* method.
     */
    @Override
    public int getSizeBestValueItems() {
        return bestValueList.size();
    }

    @Override
    public int getSizePriceComparisonItems() {
        return priceComparisonList.size();
    }

    @Override
    public int getSizeAlternativeBrendsItems() {
        return alternativeBrandsList.size();
    }

    @Override
    public int getSizeAlternativeProductItems() {
        return alternativeProductsList.size();
    }

    /**
     * Longest size strings computed in loadBestValye and loadAlternativeBrands; "" before their
     * responses arrive.
     */
    @Override
    public String getMaxLengthBestValueSize() {
        return maxBestValueSize;
    }

    @Override
    public String getMaxAlternativeBrendsSize() {
        return maxAlternativeBrendsSize;
    }

    /**
     * The same-items response, or the empty object created at declaration before it arrives.
     */
    @Override
    public SameItems getSameItem() {
        return sameItems;
    }

    /**
     * Requests similar products for the flyer, with the page arguments fixed as 1 and 5. The range
     * container turns INVISIBLE, keeping its space, and a progress bar shows until
     * showSimilarItems runs.
     */
    private void loadSimilarProducts(int flyerID){
        // INVISIBLE rather than GONE so the block's height does not jump while loading.
        range_and_items_conteiner.setVisibility(View.INVISIBLE);
        similarProductsSizeProgresBar.setVisibility(View.VISIBLE);
        service
                .get_similar(AppSettings.getAndroidDeviseID(this),
                        flyerID,
                        "",
                        "all",
                        1,
                        5)
                .enqueue(new retrofit.Callback<SimilarProducts>() {
                    @Override
                    public void onResponse(Response<SimilarProducts> response) {
                        try {
                            if (response != null && response.body() != null){
                                similarProducts = response.body();
                                setTextUISimilarProducts();
                                showSimilarItems(response.body());
                            }else {
                                LogHelper.d(TAG, "get_similar response = null");
                                // A newly built SimilarProducts is passed on the null, exception
                                // and failure paths so that showSimilarItems still runs there,
                                // which hides the progress bar.
                                showSimilarItems(new SimilarProducts());
                            }
                        }catch (Exception e){
                            LogHelper.e(TAG, e.toString());
                            showSimilarItems(new SimilarProducts());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        LogHelper.e(TAG, "get_similar: onFailure: " + e.toString());
                        showSimilarItems(new SimilarProducts());
                    }
                });
    }

    /**
     * Writes the model or sub-category title only when the response reports at least one similar
     * item.
     */
    private void setTextUISimilarProducts(){
        if (similarProducts.getPagination().getTotal_items() == 0){
            return;
        }
        textSimilarItemModel.setText(getSubcategoryName());
    }

    /**
     * Binds the similar items to their adapter and writes both count labels from the pagination
     * total, not from the list length. The section shows only when that total is above 0, and the
     * progress bar is hidden either way.
     */
    private void showSimilarItems(SimilarProducts similarProducts){
        if (similarProducts == null){
            return;
        }
        List<Flyer> tempSimilar_items = similarProducts.getTabs().getSimilar_items();
        SimilarProductsFlyersAdapter similarProductsFlyersAdapter = new SimilarProductsFlyersAdapter(this, tempSimilar_items, this);
        similarProductsFlyers_RV.setAdapter(similarProductsFlyersAdapter);

        int size = similarProducts.getPagination().getTotal_items();
        // The count is formatted into the localised template, then trimmed.
        count_offers_from_tv.setText(String.format(getString(R.string.text_offers_from), String.valueOf(size)).trim());
        text_AllSimilarProducts.setText(String.format(getString(R.string.btn_SeeAllOffers), String.valueOf(size)));
        similarProductsSizeProgresBar.setVisibility(View.GONE);
        range_and_items_conteiner.setVisibility(View.VISIBLE);
        if (size > 0) {
            include_similar_products.setVisibility(View.VISIBLE);
        } else {
            include_similar_products.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the full similar-products list for this flyer with the model or sub-category title.
     * Nothing happens when the flyer id is not positive.
     */
    @OnClick(R.id.btn_AllSimilarProducts)     void onClick_btn_AllSimilarProducts(){
        Intent intent = new
                Intent(ItemsDetailsActivity.this, SimilarProductsActivity.class);
        if (mFlyer.getId() > 0){
            Analytics.postEvent("Similar_products", "Main", "See_more");

            intent.putExtra("CATEGORY_NAME", getSubcategoryName());
            intent.putExtra("key_FlyerId", mFlyer.getId());
            startActivity(intent);
        }
    }

    /**
     * The screen name carries the English sub-category name. Unread messages are refetched and the
     * save icon is re-read from Realm, since another screen may have changed the saved state.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try{
            GAImplementation.setScreenName(this, "Item Details - " + nameProductSubCategories);
            if (mSupportHelper != null){
                mSupportHelper.getCountUnreadMessage();
            }
            updateSavedOrNot();
        }catch (Exception e){
            LogHelper.e(TAG, e.toString());
        }
    }

    /**
     * The share helper is given the flyer first, then screenshots the card image and retailer logo
     * for the share.
     */
    @OnClick(R.id.btn_shareFlyer_LL) public void shareFlyer(){
        mShareHelper.setShareFlyer(mFlyer, "OffersActivityBeenOpen", "Item_details");
        mShareHelper.getScreenShopImageForShareFlyer(flyerImage, retailerFlyerLogoIV_);
    }

    /**
     * Opens the retailer screen prepared in onCreate and filled in showFlyer; if the retailer row
     * was missing it carries only the "Source" extra.
     */
    @OnClick(R.id.btn_infoFlyer_LL) public void infoFlyer(){
        try {
            if (mIntentInfoFlyer != null) {
                mIntentInfoFlyer.putExtra("Source", "Item_details");
                startActivity(mIntentInfoFlyer);
            }
        }catch (Exception e){
            LogHelper.e(TAG, e.toString());
        }
    }

    /**
     * Opens the full-size image in the current language. A failing getter leaves the URL empty,
     * and an empty URL opens nothing.
     */
    @OnClick(R.id.flyerImage) public void openFlyerImage(){
        String imageUrl = "";
        try {
             imageUrl = mFlyer.getFull_image_url_withLanguage();
        }catch (Exception e){
            LogHelper.e(TAG, e.toString());
        }
        try {
            Intent intent = new Intent(this, PhotoViewActivity.class);
            intent.putExtra("FullImageUrl", imageUrl);
            intent.putExtra("curentFlyerForShowImage", mFlyer.getId());
            if(!TextUtils.isEmpty(imageUrl)) {
                startActivity(intent);
            }
        }catch (Exception e){LogHelper.e(TAG, e.toString());}
    }

    /**
     * Handles the result of the save-to-list dialog. With no data nothing runs, not even the base
     * class handler. On "key_ok" the icon turns to remove, the flyer is stored in Realm with its
     * logo under the chosen list, and a confirmation is shown.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data == null){
            return;
        }
        try {
            if (resultCode == RESULT_OK
                    && requestCode == AppConstants.SAVE_OFFER_TO){
                if (data.hasExtra("intent_MyDialog")) {
                    // The list id defaults to 0 and the name to "" when the dialog returns no such
                    // extras.
                    if (data.getStringExtra("intent_MyDialog").equalsIgnoreCase("key_ok")) {
                        int idSavedList = 0;
                        String nameSavedList = "";
                        if (data.hasExtra("saved_offer_list_id")){
                            idSavedList = data.getIntExtra("saved_offer_list_id", 0);
                        }
                        if (data.hasExtra("save_offer_list_name")){
                            nameSavedList = data.getStringExtra("save_offer_list_name");
                        }
                        SavedItemHelper.addListSavedForReloadAndYellowDot(idSavedList);

                        saveImage.setImageResource(R.drawable.ic_remove_from_list);
                        saveText.setText(getString(R.string.offer_remove_from_list));
                        mFlyer.setSave(true);

                        // Locals and final copies are captured for the anonymous Runnable, which
                        // needs effectively final values.
                        Flyer flyer = mFlyer;
                        ImageView retailerLogoImageView = retailerFlyerLogoIV_;

                        int finalIdSavedList = idSavedList;
                        String finalNameSavedList = nameSavedList;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                new SavedItemHelper()
                                        .saveFlyerToRealmWithImage(mActivity,
                                                                flyer,
                                                                retailerLogoImageView,
                                                                "Item_details",
                                                                finalIdSavedList,
                                                                finalNameSavedList);
                            }
                        });
                        // Writes the fixed value 5 to the "labelShowNewLabel" preference and
                        // applies it.
                        edSPref.putInt("labelShowNewLabel", 5);
                        edSPref.apply();
                        showSavedFlyerBottomAlert(this, nameSavedList, idSavedList);
                    }
                }
            }
        } catch (Exception e) {
            LogHelper.e(TAG, e.toString() );
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Toggles saved state. A saved flyer is removed at once: the icon and flag flip, every Realm
     * FlyerItemRealm row with this id is deleted, and an alert names the list. An unsaved flyer
     * opens the list picker for a result, handled in onActivityResult.
     */
    @OnClick(R.id.btn_saveFlyer_LL) void onClick_btn_saveFlyer_LL() {
        if (mFlyer != null && mFlyer.isSave()) {
            saveText.setText(getString(R.string.offer_add_to_list));
            saveImage.setImageResource(R.drawable.ic_save_to_list);
            mFlyer.setSave(false);
            // The list name is taken before the delete transaction runs.
            String list_name = Utilits.getNameSavedListByFlyerId(mFlyer.getId());
            mRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    RealmResults<FlyerItemRealm> flyerItemRealm =
                            realm.where(FlyerItemRealm.class)
                                    .equalTo("id", mFlyer.getId())
                                    .findAll();
                    if (flyerItemRealm != null && flyerItemRealm.size() > 0) {
                        flyerItemRealm.clear();
                    }
                }
            });
            showDeletedFlyerBottomAlert(this, list_name);
        } else {
            Intent intent = new Intent(this, MyDialogSaveOfferTo.class);
            startActivityForResult(intent, AppConstants.SAVE_OFFER_TO);
        }
    }

    /**
     * Opens the retailer screen by the flyer's retailer id with the button bar mode 1, unlike the
     * info button's prepared intent, which uses mode 2.
     */
    @OnClick(R.id.retailerNameLogoConteiner) void onClick_retailerNameLogoConteiner(){
        try{
            Intent intent = new Intent(this, OneStoreActivity.class);
            intent.putExtra("Source", "Item_details");
            intent.putExtra("key_RetailerId", mFlyer.getRetailer_id());
            intent.putExtra("From", "FromDetaileActivity");
            intent.putExtra("ShowButtonBar", 1);
            startActivity(intent);
        }catch (Exception e) {
            LogHelper.e(TAG, e.toString());
        }
    }

    /**
     * Renders the header from mFlyer: computes the image scale, expiry text and new label, reads
     * the retailer and first sub-category from Realm for the title, analytics and info intent,
     * then fills prices, discount, expiry or buy-now, titles, labels and the card image.
     */
    private void showFlyer(){
        RealmResults<RetailerSubCategoriesRealm> rr = mRealm.where(RetailerSubCategoriesRealm.class)
                .equalTo("id", mFlyer.getRetailer_id())
                .findAll();
        String logoUrl = "";
        String lastUpdatedAt = NewLabelHelper.getLastUpdatedAt(this);
        // Scale is the screen width with padding divided by the card image width; a width of 1000
        // and a card width of 500 give 2.
        float koef = Utilits.getWidthFlyerWhithPadding(this) / mFlyer.getCard_image_width();
        mFlyer.setKoefForSizeImage(koef);
        mFlyer.update_expires_at_in_days(this);
        mFlyer.update_isNewLabelNeed(lastUpdatedAt);
        if (rr != null && !rr.isEmpty()){
            RetailerSubCategoriesRealm r = rr.first();
            // Only the first category id is used for the toolbar title and analytics, and only
            // when the retailer row exists.
            if (mFlyer.getCategory_id() != null && !mFlyer.getCategory_id().isEmpty()){
                int productSubCategoriesID = mFlyer.getCategory_id().get(0);
                ProductSubCategoriesRealm pscr = mRealm
                        .where(ProductSubCategoriesRealm.class)
                        .equalTo("id", productSubCategoriesID)
                        .findFirst();

                title_toolbar.setAllCaps(true);
                if (pscr != null){
                    if (AppSettings.curentLanguageIsAr){
                        title_toolbar.setText(String.format(getString(R.string.text_subcategoryName), pscr.getName_ar()));
                    }else {
                        title_toolbar.setText(String.format(getString(R.string.text_subcategoryName), pscr.getName_en()));
                    }
                    nameProductSubCategories = pscr.getName_en();
                    try {
                        Bundle bundle = new Bundle();
                        // "Source" is added only when the extra is present and non-empty;
                        // "Store_type" only when the retailer's main category row has a name.
                        if (getIntent().hasExtra("Source") && getIntent().getStringExtra("Source").length() > 0) {
                            bundle.putString("Source", getIntent().getStringExtra("Source"));
                        }
                        bundle.putString( "Product_type", pscr.getName_en());

                        String storeType = "";
                        // The store type is looked up from the retailer's main category id.
                        RealmResults<RetailerCategoriesRealm> rr2 = mRealm.where(RetailerCategoriesRealm.class)
                                .equalTo("id", r.getIdMainCategories())
                                .findAll();
                        if (rr2 != null && !rr2.isEmpty()){
                            storeType = rr2.first().getName_en();
                        }
                        if (!TextUtils.isEmpty(storeType)){
                            bundle.putString( "Store_type",storeType);
                        }
                        if (mFlyer.getOnline_item_bool()){
                            bundle.putString("Offer_type", "Online");
                        }else {
                            bundle.putString("Offer_type", "In_store");
                        }
                        Analytics.postEvent("Item_detail", bundle);
                    }catch (Exception e){LogHelper.e(TAG, e.toString());}
                }
            }

            // The retailer name, the logo and the info intent extras follow the current language;
            // the other info extras are language independent.
            if (AppSettings.curentLanguageIsAr){
                titleRetailerTV.setText(r.getName_ar());
                logoUrl = r.getLogo_url_cropped_ar();
                mIntentInfoFlyer.putExtra("key_RetailerLogoUrl", r.getLogo_url_cropped_ar());
                mIntentInfoFlyer.putExtra("key_RetailerName", r.getName_ar());
            }else {
                titleRetailerTV.setText(r.getName_en());
                logoUrl = r.getLogo_url_cropped_en();
                mIntentInfoFlyer.putExtra("key_RetailerLogoUrl", r.getLogo_url_cropped_en());
                mIntentInfoFlyer.putExtra("key_RetailerName", r.getName_en());
            }
            mIntentInfoFlyer.putExtra("key_RetailerId", r.getId());
            mIntentInfoFlyer.putExtra("key_RetailerEmails", r.getEmails());
            mIntentInfoFlyer.putExtra("key_RetailerPhone", r.getPhone());
            mIntentInfoFlyer.putExtra("key_Retailerwebsite", r.getWebsite());
            mIntentInfoFlyer.putExtra("From", "FromDetaileActivity");
            mIntentInfoFlyer.putExtra("ShowButtonBar", 2);
        }else{
            LogHelper.e(TAG, "rr.isEmpty() mFlyer.getRetailer_id(): " + mFlyer.getRetailer_id());
        }
        //set logo to top
        MyPicasso.imgTo(mActivity, logoUrl, retailerFlyerLogoIV_, false, Picasso.Priority.NORMAL);

        // A price of 0 or less hides the label. Example: 12.5 shows "12.50" followed by the city
        // currency, while the old price below shows without currency and struck through.
        if (mFlyer.getPrice_after_float() > 0) {
            textofferPrice_v3.setText(String.format(Locale.US, "%.02f %s",
                    mFlyer.getPrice_after_float(), AppSettings.cityCurrency));
            textofferPrice_v3.setVisibility(View.VISIBLE);
        } else {
            textofferPrice_v3.setVisibility(View.GONE);
        }

        if (mFlyer.getPrice_before_float() > 0) {
            textOldPriseTV_v3.setText(String.format(Locale.US, "%.02f", mFlyer.getPrice_before_float()));
            textOldPriseTV_v3.setPaintFlags(textOldPriseTV_v3.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            textOldPriseTV_v3.setVisibility(View.VISIBLE);
        } else {
            textOldPriseTV_v3.setVisibility(View.GONE);
        }

        if (mFlyer.isNewLabelNeed()){
            newLabelIV.setVisibility(View.VISIBLE);
        }

        // With both prices at 0 the whole price row is hidden.
        if (mFlyer.getPrice_after_float() == 0 &&
                mFlyer.getPrice_before_float() == 0){
            offerPrice_LL.setVisibility(View.GONE);
        }

        // Example: a discount of 20 is passed to the template as "20" and "%".
        if (mFlyer.getDiscount() > 0){
            textSaveOff.setText(
                    String.format(getString(R.string.text_saveOff), String.valueOf(mFlyer.getDiscount()), "%")
            );
            textSaveOff.setVisibility(View.VISIBLE);
        }else {
            textSaveOff.setVisibility(View.GONE);
        }


        // In-store offers show the expiry block and hide buy-now; online offers do the reverse.
        if (!mFlyer.getOnline_item_bool()) {
            offerEndsConteiner_detile.setVisibility(View.VISIBLE);
            saleConteinerLL_v3.setVisibility(View.INVISIBLE);
            conteiner_buyNow.setVisibility(View.GONE);
            // "Ends today" and "Ends tomorrow" read without the word "in"; any other non-empty
            // expiry text gets " in " before it.
            if (!mFlyer.getExpires_at_in_days().isEmpty()) {
                if (mFlyer.getExpires_at_in_days().equalsIgnoreCase(getString(R.string.msg_EndsToday)) ||
                        mFlyer.getExpires_at_in_days().equalsIgnoreCase(getString(R.string.msg_EndsTomorrow))) {
                    textInTV_3.setText(" ");
                } else {
                    textInTV_3.setText(String.format(" %s ", getString(R.string.text_in)));
                }
            }
            titleExpiresAt.setText(mFlyer.getExpires_at_in_days());
        } else {
            offerEndsConteiner_detile.setVisibility(View.GONE);
            saleConteinerLL_v3.setVisibility(View.GONE);
            conteiner_buyNow.setVisibility(View.VISIBLE);
        }

        // Set here because the same-items heading, the unlock text and the follow calls all read
        // it later.
        titleBrandModel = Utilits.getItemTitle(mFlyer, AppSettings.curentLanguageIsAr);
        titleDetailsItem.setText(titleBrandModel);
        updateBestPriceLabel();
        updateSavedOrNot();
        updateFollowTitle();



        //set image deteail flyer
        if (getIntent().hasExtra("animal_image_transition_name")){
            // With a shared-element transition name the enter transition is postponed on Lollipop
            // and later until the image loads; both Picasso callbacks resume it, so a failed load
            // does not leave the transition waiting.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                supportPostponeEnterTransition();
                String transitionName = getIntent().getStringExtra("animal_image_transition_name");
                flyerImage.setTransitionName(transitionName);
            }
            // With no card image URL the postponed transition is resumed at once.
            if (!TextUtils.isEmpty(mFlyer.getCard_image_url_withLanguage())) {
                Callback callback = new Callback() {
                    @Override
                    public void onSuccess() {
                        supportStartPostponedEnterTransition();
                    }
                    @Override
                    public void onError(Exception e) {
                        supportStartPostponedEnterTransition();}
                    };
                // When the memory check passes the image may use Picasso's memory cache; otherwise
                // it is loaded with NO_CACHE.
                if (MyPicasso.checkFreeMemoryCleaneCachePicassoBool(mActivity, mFlyer.getCard_image_url_withLanguage(), true)){
                    Picasso
                            .get()
                            .load(mFlyer.getCard_image_url_withLanguage())
                            .priority(Picasso.Priority.HIGH)
                            .noFade()
                            .into(flyerImage, callback);
                }else {
                    Picasso
                            .get()
                            .load(mFlyer.getCard_image_url_withLanguage())
                            .priority(Picasso.Priority.HIGH)
                            .noFade()
                            .memoryPolicy(MemoryPolicy.NO_CACHE)
                            .into(flyerImage, callback);
                }
            } else {
                supportStartPostponedEnterTransition();
            }
        } else {
            // Without a transition the image goes through MyPicasso with high priority.
            MyPicasso.imgTo(mActivity, mFlyer.getCard_image_url_withLanguage(), flyerImage, true, Picasso.Priority.HIGH);
        }
    }

    /**
     * The best price label shows only for in-store offers that are best value or lowest, and for
     * free users only once this flyer is unlocked.
     */
    private void updateBestPriceLabel(){
        if (!mFlyer.getOnline_item_bool() &&
                mFlyer.isBestValueOrIsLowest() &&
                (!AppSettings.appStatusIsFreeUser() || mFlyer.getIs_unlocked() == 1)){
            labelBestValueContainerLL.setVisibility(View.VISIBLE);
        }else {
            labelBestValueContainerLL.setVisibility(View.GONE);
        }
    }

    /**
     * Swaps the follow button text, color, background and caption by mFlyer.isFollowed().
     */
    private void updateFollowTitle(){
        if (mFlyer.isFollowed()){
            followText.setText(getString(R.string.offer_un_follow));
            followText.setTextColor(getResources().getColor(R.color.colorGreen));
            followText.setBackgroundResource(R.drawable.background_item_un_follow_full);
            textDetailsItem.setText(getString(R.string.item_details_currently_following));
        }else {
            followText.setText(getString(R.string.offer_follow));
            followText.setTextColor(getResources().getColor(R.color.colorWhite));
            followText.setBackgroundResource(R.drawable.background_item_follow_full);
            textDetailsItem.setText(getString(R.string.item_details_follow_this_item));
        }
    }

    /**
     * Reads from Realm whether this flyer id is saved, stores that in mFlyer and updates the save
     * icon and label.
     */
    private void updateSavedOrNot(){
        // The icon, label and local save flag are set from Realm here.
        Realm realm = Realm.getDefaultInstance();
        RealmResults<FlyerItemRealm> savedFlyer =
                realm.where(FlyerItemRealm.class)
                        .equalTo("id", mFlyer.getId())
                        .findAll();
        // The result is read into a boolean before the instance is closed, because Realm results
        // are not usable after close.
        boolean saved = savedFlyer != null && savedFlyer.size() > 0;
        realm.close();
        mFlyer.setSave(saved);
        if (saved){
            saveImage.setImageResource(R.drawable.ic_remove_from_list);
            saveText.setText(getString(R.string.offer_remove_from_list));
        }else {
            saveImage.setImageResource(R.drawable.ic_save_to_list);
            saveText.setText(getString(R.string.offer_add_to_list));
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public String getSource() {
        return "Item_details";
    }

    /**
     * Container where base prompts are shown on this screen.
     */
    @Override
    public RelativeLayout getPromptContainer() {
        return findViewById(R.id.promptView);
    }

    /**
     * Delegates follow or unfollow of this flyer to the base class, passing the item title, its id
     * and the current state.
     */
    @OnClick(R.id.followText)  void onClick_followText() {
        clickFollowUnFollowBase(this, titleBrandModel,
                                            0,
                                            mFlyer.getId(),
                                            0,
                                            mFlyer.isFollowed(),
                                            true,
                true);
    }

    /**
     * Called back after a follow toggle: flips the local state, posts the new state for this flyer
     * id under "offers" and redraws the button.
     */
    @Override
    public void unFollowSubCategoryItem(boolean isFollowed, int flyerId, int parentId, int categoryId) {
        mFlyer.setIsFollowed(!isFollowed);
        postFollows(!isFollowed, mFlyer.getId(), "offers");
        updateFollowTitle();
    }

    /**
     * Opens the online offer URL in the current language in a custom tab and logs the
     * sub-category; an empty URL does nothing.
     */
    @OnClick(R.id.btn_buyNowLL) void onClick_btn_buyNowLL() {
        try{
            if (TextUtils.isEmpty(mFlyer.getOnline_url_withLanguage())) {
                return;
            }
            chromeTabsBuilder.build().launchUrl(this, Uri.parse(mFlyer.getOnline_url_withLanguage()));
            Analytics.postEvent("Online_offers", "Main", nameProductSubCategories);

        }catch (Exception e){
            LogHelper.e(TAG, e.toString());
        }
    }

    /**
     * The flyer is queued through Utilits.addFlyerToUpdate before the screen closes. The hardware
     * back key is routed here too, so both paths do the same work.
     */
    @OnClick(R.id.backClikToSettings)   void onClick_backClikToSettings() {
        SupportHelper.sendEvent(this, "back_click");
        Utilits.addFlyerToUpdate(mFlyer);
        super.onBackPressed();
        AdHelper.showAdIfNeed();
    }

    /**
     * Routes the system back press through the toolbar back handler.
     */
    @Override
    public void onBackPressed() {
        onClick_backClikToSettings();
    }

    /**
     * Reports that this flyer id was viewed, timing the request with a Firebase HttpMetric for the
     * interest endpoint; the result is only logged.
     */
    private void sendItemDetailToDB(int id){
        HttpMetric metric = Utilits.getMetric("/api/settings/interest", "POST");
        service
                .post_interest(AppSettings.getAndroidDeviseID(this), AppSettings.getDeviceUuid(this), id)
                .enqueue(new retrofit.Callback<String>() {
                    @Override
                    public void onResponse(Response<String> response) {
                        Utilits.onMetricResponse(metric, response);
                            LogHelper.d(TAG, "sendItemDetailToDB: onResponse: OK; flyerId: " + id);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Utilits.onMetricFailure(metric);
                        LogHelper.e(TAG, "sendItemDetailToDB: onFailure: " + e.toString());
                    }
                });
    }

    /**
     * Replaces any earlier banner in the container with a new smart banner and starts loading it;
     * skipped when ads are switched off in Triggers. The test-ads setting chooses between two ad
     * unit ids.
     */
    private void loadAdMobToFlyerPage(){
        if (!Triggers.showAds){
            return;
        }
        try {
            LinearLayout containerAdBanner = findViewById(R.id.adBannerDetail);
            // Old views are removed first, so a retry does not stack banners.
            containerAdBanner.removeAllViews();
            containerAdBanner.setVisibility(View.VISIBLE);
            AdView mAdView = new AdView(this);
            mAdView.setAdSize(AdSize.SMART_BANNER);
            if (AppSettings.isUseTestAds()) {
                mAdView.setAdUnitId("ca-app-pub-3940256099942544/6300978111");
            } else {
                mAdView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
            }
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.setAdListener(new AdListener(){
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                    LogHelper.d(TAG, "onAdFailedToLoad " + mLoadAdFailedCount);
                    // Each failure increments the count, and a new load is tried 1.5 s later while
                    // it is at most 3. That gives up to three retries and four loads in all, after
                    // which the banner stays empty.
                    mLoadAdFailedCount++;
                    if (mLoadAdFailedCount <= 3) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadAdMobToFlyerPage();
                            }
                        }, 1500);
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
            // Layout params are set before adding the banner to its container.
            setBannerLayoutParamsAdMob(mAdView);
            containerAdBanner.addView(mAdView);
            mAdView.loadAd(adRequest);

        }catch (Exception e){
            LogHelper.e(TAG, e.toString());
        }
    }

    /**
     * Gives the banner full width and a 50 dp height, aligned to bottom centre; this assumes a
     * RelativeLayout parent.
     */
    private void setBannerLayoutParamsAdMob(AdView mAdView) {
        try {
            int height = toPixelUnits(50);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            mAdView.setLayoutParams(layoutParams);
        }catch (Exception e){
            LogHelper.e(TAG, e.toString());
        }
    }

    /**
     * Converts dp to whole pixels with rounding; 50 dp at density 1.5 gives 75 px, and at 2.0
     * gives 100 px.
     */
    private int toPixelUnits(int dipUnit){
        float density = getResources().getDisplayMetrics().density;
        return Math.round(dipUnit * density);
    }

    /**
     * After an unlock the flag is set locally, the last selected tab is redrawn so its blur is
     * dropped, and the best price label is reevaluated.
     */
    @Override
    public void comparisonUnLockedSusses(int flyerID, int position) {
        mFlyer.setIs_unlocked(1);
        updateSelectButtons(lastSelectButtonId);
        updateBestPriceLabel();
    }

    /**
     * Acts on the unlock label according to the text showBlurPart gave it. The per-item text
     * starts an item unlock when the flyer is still locked; the premium text sends billing-issue
     * users to the payment status, unconfirmed-email trial users to email verification or login,
     * and everyone else to the premium prompt.
     */
    @OnClick(R.id.unlockPriceComparison)
    void onClick_unlockPriceComparisonDetails(){
        // Matching on the text ties this handler to getTextForBlur and the premium string; if
        // either wording changes in one place only, taps do nothing.
        if (mFlyer.getIs_unlocked() == 0 &&
            unlockPriceComparison.getText().toString().equalsIgnoreCase(getTextForBlur())) {
            compareItem(this, 0, mFlyer.getId(), titleBrandModel);
        }else if (unlockPriceComparison.getText().toString().equalsIgnoreCase(getString(R.string.item_details_premium_only_feature))){
            if (AppSettings.appSatusIs_Billing_issue()){
                Intent intent = new Intent(this, PaymentStatusResult.class);
                intent.putExtra("result", false);
                startActivity(intent);
            }else if (AppSettings.appStatusIs_TrialNotConfirmEmail()){
                if (SpHelper.isUserLogined(this)){
                    Intent intent = new Intent(this, VerifyEmailActivity.class);
                    intent.putExtra("can_click_continue_to_savi_text", true);
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(this, LoginActivity.class);
                    intent.putExtra("can_click_bask", true);
                    intent.putExtra("show_sign_up_text", true);
                    startActivity(intent);
                }

            }else {
                Intent intent = new Intent(this, PremiumPrompt.class);
                intent.putExtra("tab_number", 1);
                startActivity(intent);
            }
        }
    }

    /**
     * Unlock label for tabs 0 and 1, with the item title formatted in.
     */
    private String getTextForBlur(){
       return String.format(getString(R.string.item_details_unlock_price_comparison), titleBrandModel);
    }

    /**
     * Broadcasts changed ids on the EventBus with -1 as the first argument, for other screens to
     * refresh.
     */
    @Override
    public void updateItemsFollowUnFollowUnlock(List<Integer> ids, String source) {
        EventBus.getDefault().post(new FollowUnFollowEvent(-1, ids, source));
    }

    /**
     * Picks the model name when the similar-products response says the model is included, else the
     * sub-category name, both in the current language. It reads the similarProducts field, which
     * is null until a response with a body arrives.
     */
    private String getSubcategoryName(){
        String temp;
        if (similarProducts.isInclude_model()){
            temp = similarProducts.getModel_withLanguage();
        }else {
            temp = similarProducts.getSubcategory_withLanguage();
        }
        return temp;
    }

    /**
     * Empty override; pointer capture changes need no handling here.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
