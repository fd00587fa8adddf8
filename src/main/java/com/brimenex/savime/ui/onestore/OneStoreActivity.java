/*
 * Shows one retailer's store page with three tabs: Flyers (0), Items (1) and Info (2). It builds
 * on OneStoreFlyers and uses inherited state such as curentButton, mRealm, sPref and the tab
 * views. onCreate first reads the retailer id from the intent and loads the name, online flags and
 * main category from Realm. It then lets the superclass create the screen, picks the starting tab
 * and posts store analytics. selectPage switches tab visibility and styling, building the Flyers
 * and Info pages the first time each is shown; tab clicks and onResume then report the screen name
 * through localSendScreenName.
 */
package com.brimenex.savime.ui.onestore;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimenex.savime.R;
import com.brimenex.savime.database.model.RetailerCategoriesRealm;
import com.brimenex.savime.database.model.RetailerSubCategoriesRealm;
import com.brimenex.savime.firebase.analytics.Analytics;
import com.brimenex.savime.firebase.analytics.GAImplementation;
import com.brimenex.savime.helpers.AdHelper;
import com.brimenex.savime.helpers.SupportHelper;
import com.brimenex.savime.model.RetailerModel;
import com.brimenex.savime.utils.AppConstants;
import com.brimenex.savime.utils.AppSettings;
import com.brimenex.savime.utils.Utilits;

import io.realm.RealmResults;

public class OneStoreActivity extends OneStoreFlyers {

    private static final String TAG = "com.brimenex.savime.ui.onestore.OneStoreActivity";

    @BindView(R.id.text_Info)
    TextView text_Info;
    @BindView(R.id.btn_offersSelected)
    RelativeLayout btn_offersSelected;
    @BindView(R.id.btn_InfoSelected)
    RelativeLayout btn_InfoSelected;
    @BindView(R.id.flyer_conteiner)
    View flyer_conteiner;
    @BindView(R.id.btn_FlyerSelected)
    RelativeLayout btn_FlyerSelected;
    @BindView(R.id.title_Flyers)
    TextView title_Flyers;
    @BindView(R.id.btn_TitleOffers1)
    TextView btn_TitleOffers1;
    @BindView(R.id.offerConteiner_RL)
    RelativeLayout offerConteiner_RL;
    @BindView(R.id.barForButtons)
    View barforButtons;

    /**
     * isFirstClickOnTab is set by onResume so that the next report skips the Views event.
     * isOnLineRetailer decides whether the Flyers tab is shown. initInfoPage makes initInfoPage
     * run only once.
     */
    private boolean isFirstClickOnTab, isOnLineRetailer = false, initInfoPage = false;

    /**
     * Both hold English names and are used only for analytics; they stay empty when no Realm row
     * matches.
     */
    private String mRetailerNameEng, mRetailerMainCategoryName;
    /**
     * Created in onCreate and asked for the unread message count in initUI and on every onResume.
     */
    private SupportHelper mSupportHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Runs before super.onCreate, so the retailer id, name and online flags are already set
        // while the superclass is created.
        startInit();

        super.onCreate(savedInstanceState);

        // Must exist before initUI, which only asks it for the unread count when it is
        // non-null.
        mSupportHelper = new SupportHelper(this, true);

        // Start on Flyers; initUI then moves to the real starting tab.
        curentButton = 0;

        initUI();

        // Runs after startInit, so the name and category it reports are already loaded.
        sendFbEvent();
    }

    private void initUI() {
        // This local shadows the inherited curentButton field and only holds the requested start
        // tab; selectPage is what writes the field.
        int curentButton = getIntent().getIntExtra("ShowButtonBar", -1);
        if (isOnLineRetailer == true) {
            btn_FlyerSelected.setVisibility(View.GONE);
        } else {
            btn_FlyerSelected.setVisibility(View.VISIBLE);
        }
        String myFrom = getIntent().getStringExtra("From");
        // Coming from the detail screen with no requested tab opens Items and hides the tab bar,
        // so the user cannot switch tabs.
        if (curentButton == -1 && myFrom != null && myFrom.equalsIgnoreCase("FromDetaileActivity")) {
            selectPage(1);
            barforButtons.setVisibility(View.GONE);
        } else if (curentButton >= 1 && myFrom != null && myFrom.equalsIgnoreCase("FromDetaileActivity")) {

            // Example: ShowButtonBar 2 from the detail screen opens Info. A value of 0 fails the
            // >= 1 test and falls through to the default Items tab.
            selectPage(curentButton);
        } else {
            // Any other source, or a missing From extra, opens Items with the tab bar left
            // visible.
            selectPage(1);
        }

        title_toolbar.setText(mRetailerName);
        title_toolbar.setAllCaps(true);

        if (mSupportHelper != null) {
            mSupportHelper.getCountUnreadMessage();
        }
    }

    private void startInit() {

        preOnCreate();

        Intent intent = getIntent();

        // Defaults to 0 when the extra is missing; mRetailerId mirrors the same id.
        mRetailerOneStoreID = intent.getIntExtra("key_RetailerId", 0);
        mRetailerId = mRetailerOneStoreID;
        mSortTypeFlyerItems = sPref.getString("SortBy", AppConstants.SortBy.newly_added);

        // Inicializuojam default reiksmem, pries atliekant toliau pildymasi
        mRetailerName = "";
        mRetailerNameEng = "";
        mRetailerMainCategoryName = "";

        // If no sub-category has this id, the name fields stay empty, so the name and category
        // events are skipped. isOnLineRetailer also stays false, so the Flyers tab is shown.
        RetailerSubCategoriesRealm retailerSubCategoriesRealm = mRealm.
                where(RetailerSubCategoriesRealm.class).equalTo("id", mRetailerOneStoreID).findFirst();

        if (retailerSubCategoriesRealm != null) {

            RetailerModel retailerModel = new RetailerModel(retailerSubCategoriesRealm);

            mRetailerName = retailerModel.getName_withLanguage();
            mRetailerNameEng = retailerSubCategoriesRealm.getName_en();
            // Example: online_items 3 gives showInEndOnlineTab true and onlineItemsCount 3, while
            // 0 gives false and 0.
            showInEndOnlineTab = (retailerSubCategoriesRealm.getOnline_items() > 0);
            onlineItemsCount = retailerSubCategoriesRealm.getOnline_items();

            // Only the value "yes", in any letter case, marks an online retailer, and that hides
            // the Flyers tab in initUI.
            isOnLineRetailer = retailerSubCategoriesRealm.getIs_online().equalsIgnoreCase("yes");

            // Only the first matching main category is used; with no match the category name stays
            // empty and no Store_type event is posted.
            RealmResults<RetailerCategoriesRealm> results = mRealm.
                    where(RetailerCategoriesRealm.class).equalTo("id", retailerSubCategoriesRealm.getIdMainCategories()).findAll();

            if (results != null && !results.isEmpty()) {
                RetailerCategoriesRealm data = results.first();

                mRetailerMainCategoryName = data.getName_en();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (mSupportHelper != null) {
            mSupportHelper.getCountUnreadMessage();
        }

        // The flag makes the following report set only the screen name and skip the Views event.
        // The report then clears the flag, so later tab clicks do post the event. Because onResume
        // also follows onCreate, this is where the starting tab's screen name is first set.
        isFirstClickOnTab = true;
        localSendScreenName();
    }

    @Override
    public void onBackPressed() {
        // The system back key takes the same path as the toolbar back view, so super.onBackPressed
        // is never called here.
        onClick_backToOffersFL();
    }

    @OnClick(R.id.backClikToSettings)
    void onClick_backToOffersFL() {

        // Filters are reset only while the offers screen is not flagged as open for filters.
        if (AppSettings.items_OffersActivity_IsOpen_ForFilters == false) {
            Utilits.resetAllFiltersInApp(OneStoreActivity.this);
        }

        SupportHelper.sendEvent(OneStoreActivity.this, "back_click");

        edSPref.putBoolean("needUpdateUIAllStore", false);
        edSPref.apply();

        finish();

        // The ad check runs after finish has been requested.
        AdHelper.showAdIfNeed();
    }

    private void localSendScreenName() {

        // Without an English name nothing is reported and isFirstClickOnTab keeps its current
        // value.
        if (mRetailerNameEng == null || mRetailerNameEng.trim().length() <= 0) return;

        String myEventName = "";
        if (curentButton == 0) {
            myEventName = "Flyer_view";
            GAImplementation.setScreenName(OneStoreActivity.this,
                    "Store Flyers - " + mRetailerNameEng.trim());

        } else if (curentButton == 1) {
            myEventName = "Items_view";
            GAImplementation.setScreenName(OneStoreActivity.this,
                    "Store Items - " + mRetailerNameEng.trim());

        } else if (curentButton == 2) {
            myEventName = "Info_view";
            GAImplementation.setScreenName(OneStoreActivity.this,
                    "Store Info - " + mRetailerNameEng.trim());
        }

        // A curentButton outside 0 to 2 leaves the event name empty, so no Views event is posted.
        if (isFirstClickOnTab == false && myEventName.length() > 0) {
            Analytics.postEvent("Store_page", "Views", myEventName);
        }

        isFirstClickOnTab = false;
    }

    private void selectPage(int pageNumber) {

        // The inherited field is what localSendScreenName reads, so click handlers select the page
        // before reporting.
        curentButton = pageNumber;

        // A shared detail container that is made visible only on the Info tab.
        View conteiner = findViewById(R.id.item_flyer_info_conteiner);

        if (curentButton == 0) {

            if (initFlyersPage == false) {// Tik pirma karta ikeliam, kitais kartais jau paruoiamas
                initFlyersPage();
                initFlyersPage = true;
            }

            // Each branch shows its own container and hides the others. It then styles its tab as
            // selected (noteFilterColor background, alpha 1, Medium font) and the other two tabs
            // as deselected (backgroundToolbarGreen2 background, alpha 0.72, Regular font).
            infoConteiner.setVisibility(View.GONE);
            offerConteiner_RL.setVisibility(View.INVISIBLE);
            conteiner.setVisibility(View.INVISIBLE);
            flyer_conteiner.setVisibility(View.VISIBLE);

            //////////////////////////////////////////////////////////////// Flyers Part
            btn_FlyerSelected.setBackgroundColor(getResources().getColor(R.color.noteFilterColor));// Make select
            title_Flyers.setAlpha(1); //Make selected
            title_Flyers.setTypeface(Utilits.setTajawalMedium(this));//Make selected
            flyerCountInStoreTab.setTypeface(Utilits.setTajawalMedium(this));//Make selected
            flyerCountInStoreTab.setAlpha(1);// Make select

            //////////////////////////////////////////////////////////////// Offers Part
            btn_TitleOffers1.setAlpha(0.72f);//Make deselected
            btn_TitleOffers2.setAlpha(0.72f);//Make deselected
            btn_offersSelected.setBackgroundColor(getResources().getColor(R.color.backgroundToolbarGreen2));// Make deselected
            btn_InfoSelected.setBackgroundColor(getResources().getColor(R.color.backgroundToolbarGreen2));// Make deselected
            btn_TitleOffers1.setTypeface(Utilits.setTajawalRegular(this));//Make deselected
            btn_TitleOffers2.setTypeface(Utilits.setTajawalRegular(this));//Make deselected
            //////////////////////////////////////////////////////////////// Info Part
            text_Info.setAlpha(0.72f);//Make deselected
            text_Info.setTypeface(Utilits.setTajawalRegular(this));//Make deselected

            // showAd runs on every switch to Flyers, not only on the first one.
            showAd();


        } else if (curentButton == 1) {
            // The Items tab needs no one-time initialisation here.
            infoConteiner.setVisibility(View.GONE);
            offerConteiner_RL.setVisibility(View.VISIBLE);
            conteiner.setVisibility(View.INVISIBLE);
            flyer_conteiner.setVisibility(View.INVISIBLE);

            //////////////////////////////////////////////////////////////// Offers Part
            btn_TitleOffers1.setAlpha(1);//Make select
            btn_TitleOffers2.setAlpha(1);//Make select
            btn_offersSelected.setBackgroundColor(getResources().getColor(R.color.noteFilterColor));// Make select
            btn_TitleOffers1.setTypeface(Utilits.setTajawalMedium(this));//selected
            btn_TitleOffers2.setTypeface(Utilits.setTajawalMedium(this));//selected
            //////////////////////////////////////////////////////////////// Info Part
            btn_FlyerSelected.setBackgroundColor(getResources().getColor(R.color.backgroundToolbarGreen2));// Make deselected
            btn_InfoSelected.setBackgroundColor(getResources().getColor(R.color.backgroundToolbarGreen2));// Make deselected
            flyerCountInStoreTab.setAlpha(0.72f);// Make deselect
            text_Info.setAlpha(0.72f);//Make deselected
            text_Info.setTypeface(Utilits.setTajawalRegular(this));//Make deselected
            //////////////////////////////////////////////////////////////// Flyers Part
            title_Flyers.setAlpha(0.72f);//Make deselected
            title_Flyers.setTypeface(Utilits.setTajawalRegular(this));//Make deselected
            flyerCountInStoreTab.setTypeface(Utilits.setTajawalRegular(this));//Make deselected

        } else if (curentButton == 2) {

            if (initInfoPage == false) {// Tik pirma karta ikeliam, kitais kartais jau paruoiamas
                initInfoPage();
                initInfoPage = true;
            }

            // Unlike the other tabs, Info shows both the shared detail container and
            // infoConteiner.
            conteiner.setVisibility(View.VISIBLE);
            infoConteiner.setVisibility(View.VISIBLE);
            offerConteiner_RL.setVisibility(View.INVISIBLE);
            flyer_conteiner.setVisibility(View.INVISIBLE);

            //////////////////////////////////////////////////////////////// Info Part
            btn_InfoSelected.setBackgroundColor(getResources().getColor(R.color.noteFilterColor));// Make select
            text_Info.setAlpha(1);//Make selected
            text_Info.setTypeface(Utilits.setTajawalMedium(this));//selected
            //////////////////////////////////////////////////////////////// Flyers Part
            flyerCountInStoreTab.setAlpha(0.72f);// Make deselect
            title_Flyers.setAlpha(0.72f);//Make deselected
            title_Flyers.setTypeface(Utilits.setTajawalRegular(this));//Make deselected
            flyerCountInStoreTab.setTypeface(Utilits.setTajawalRegular(this));
            //////////////////////////////////////////////////////////////// Offers Part
            btn_TitleOffers1.setAlpha(0.72f);//Make deselected
            btn_TitleOffers2.setAlpha(0.72f);//Make deselected
            btn_FlyerSelected.setBackgroundColor(getResources().getColor(R.color.backgroundToolbarGreen2));// Make deselected
            btn_offersSelected.setBackgroundColor(getResources().getColor(R.color.backgroundToolbarGreen2));// Make deselected
            btn_TitleOffers1.setTypeface(Utilits.setTajawalRegular(this));//Make deselected
            btn_TitleOffers2.setTypeface(Utilits.setTajawalRegular(this));//Make deselected
        }
    }

    // Online offers are shown on the Items tab
    @Override
    public void onClickSeeOnLineOffers() {
        super.onClickSeeOnLineOffers();

        selectPage(1);
    }

    @OnClick(R.id.btn_FlyerSelected)
    void onClick_btn_FlyerSelected() {

        // The page is selected first so that the report reads the new tab.
        selectPage(0);

        localSendScreenName();
    }

    @OnClick(R.id.btn_offersSelected)
    void onClick_btn_offersSelected() {

        selectPage(1);

        localSendScreenName();
    }

    @OnClick(R.id.btn_InfoSelected)
    void onClick_btn_InfoSelected() {

        selectPage(2);

        localSendScreenName();
    }

    private void sendFbEvent() {

        // The source event is always sent; the name and type events below are sent only when their
        // values are non-empty.
        Utilits.sendEventSourceFB(this, "Store_page");

        if (TextUtils.isEmpty(mRetailerNameEng) == false) {
            Analytics.postEvent("Store_page", "Store_name", mRetailerNameEng.trim());
        }

        if (TextUtils.isEmpty(mRetailerMainCategoryName) == false) {
            Analytics.postEvent("Store_page", "Store_type", mRetailerMainCategoryName.trim());
        }
    }
}
