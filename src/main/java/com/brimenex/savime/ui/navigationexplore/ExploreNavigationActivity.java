/*
 * Shows two tabs of a browse screen: a grid of live retailers and an expandable list of product
 * categories with their subcategories. Both are read from Realm into model lists that two adapters
 * display. onCreate binds views, registers for event bus messages and fills both lists. Later
 * GlobalEvent messages rebuild one list in place and refresh its adapter, and onResume refreshes
 * the offer counters, navigation labels and debug panel. Taps reported back by the adapters
 * through the three Explore*Interface callbacks update new-item flags and open-category state held
 * here, then start the detail screens.
 */
package com.brimenex.savime.ui.navigationexplore;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brimenex.savime.R;
import com.brimenex.savime.database.model.ProductCategoriesRealm;
import com.brimenex.savime.database.model.ProductSubCategoriesRealm;
import com.brimenex.savime.database.model.RetailerSubCategoriesRealm;
import com.brimenex.savime.firebase.analytics.Analytics;
import com.brimenex.savime.helpers.AdHelper;
import com.brimenex.savime.helpers.LogHelper;
import com.brimenex.savime.helpers.NewLabelHelper;
import com.brimenex.savime.model.ProductModel;
import com.brimenex.savime.model.RetailerModel;
import com.brimenex.savime.model.eventbus.GlobalEvent;
import com.brimenex.savime.ui.AllOffersActivity;
import com.brimenex.savime.ui.NavigationController;
import com.brimenex.savime.ui.base.BaseNavigationActivity;
import com.brimenex.savime.ui.navigationhome.HomeActivity;
import com.brimenex.savime.ui.navigationmore.NavigationMoreActivity;
import com.brimenex.savime.ui.navigationsavedlist.SavedListActivity;
import com.brimenex.savime.ui.oneproduct.OneProductActivity;
import com.brimenex.savime.ui.onestore.OneStoreActivity;
import com.brimenex.savime.ui.search.SearchActivity;
import com.brimenex.savime.utils.AppSettings;
import com.brimenex.savime.utils.SpHelper;
import com.brimenex.savime.utils.Utilits;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExploreNavigationActivity extends BaseNavigationActivity implements ExploreStoresInterface, ExploreProductCategoryInterface, ExploreProductSubCategoryInterface {

    private static final String TAG = ExploreNavigationActivity.class.getName();
    private static final int CONTENT_VIEW = R.layout.navigation_search_activity;

    @BindView(R.id.navigationTopSearchBtn)
    LinearLayout navigationTopSearchBtn;
    @BindView(R.id.btn_Store)
    LinearLayout btn_Store;
    @BindView(R.id.btn_Products)
    LinearLayout btn_Products;
    @BindView(R.id.text_store)
    TextView text_store;
    @BindView(R.id.text_Products)
    TextView text_Products;
    @BindView(R.id.debug_data)
    LinearLayout debug_data;
    @BindView(R.id.last_item_at)
    TextView last_item_at;
    @BindView(R.id.offersCount)
    AppCompatTextView offersCount;
    @BindView(R.id.newOffersCount)
    AppCompatTextView newOffersCount;

    @BindView(R.id.searchStores_RV)
    RecyclerView searchStores_RV;
    @BindView(R.id.searchProducts_RV)
    RecyclerView searchProduct_RV;
    @BindView(R.id.store_ScrollView)
    NestedScrollView store_ScrollView;

    @BindView(R.id.navigationSavedCircleLabel)
    ImageView navigationSavedCircleLabel;
    @BindView(R.id.navigationSearchLabel)
    ImageView navigationSearchLabel;

    /**
     * Both lists are handed by reference to their adapters in initUI. Afterwards they are only
     * cleared and refilled, never reassigned, so a later notify call reaches the same objects the
     * adapters were given.
     */
    private List<RetailerModel> storesList = new ArrayList<>();
    private List<ProductModel> productsCategoryList = new ArrayList<>();

    /**
     * Ids of expanded product categories, kept as strings outside productsCategoryList so they
     * survive each rebuild of it. getProductsCategory reopens any category whose id is found here.
     */
    private List<String> openProductsCategoryList = new ArrayList<>();
    private RecyclerView.Adapter adapterRetailer;
    private RecyclerView.Adapter productsAdapter;


    /**
     * Scratch flag shared by getProductsCategory and getProductsSubCategory. It is reset to 0
     * before each category's children are read, set to 1 if any child is new, then copied onto
     * that category.
     */
    int categoryNewLabel = 0;

    private NavigationController navigationController;
    /**
     * Set in onCreate and returned by getActivity, so it is null before onCreate runs.
     */
    private Activity activity;


    // -----------------------------------------------------------------------------
    // Lifecycle

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(CONTENT_VIEW);
        // ButterKnife.bind needs the content view already set, and initUI relies on every bound
        // field, so these steps must keep this order.
        ButterKnife.bind(this);
        // Registered here and released in onDestroy, so events are received for the whole life of
        // the activity, including while it is stopped.
        registeredEventBus();
        initUI();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterEventBus();
    }

    // -----------------------------------------------------------------------------
    // UI


    private void initUI() {
        // Opens on the Stores tab, page 0.
        setVisibilityPage(0);

        // The first-time flag is set to 1 only when it is still 0; any other value is left as it
        // is.
        if (NewLabelHelper.showInFirstTimeNewLabelSearch(this) == 0) {
            NewLabelHelper.setShowInFirstTimeNewLabelSearch(this, 1);
        }

        // Each list is loaded before its adapter is created, so the adapter's first layout already
        // has data.
        loadStoresTab();
        setAdapterRetailer();

        loadProductsTab();
        setProductsAdapter();
    }

    /**
     * Runs on the main thread because it touches views. A store or product update rebuilds only
     * its own list and refreshes that whole adapter, while the navigation-label event only
     * refreshes counters and labels. The three strings differ, so at most one branch runs per
     * event even though the last check is not chained with else.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusDoThis(GlobalEvent event) {
        if (event.getResultValue().equals("event_bus_update_search_page_store")) {
            loadStoresTab();
            adapterRetailer.notifyDataSetChanged();
            setVisibilityDebugData();
            updateDiscoverAllCount();
            updateNavigationLabels(navigationSavedCircleLabel, navigationSearchLabel);
        } else if (event.getResultValue().equals("event_bus_update_search_page_products")) {
            loadProductsTab();
            productsAdapter.notifyDataSetChanged();
            setVisibilityDebugData();
            updateDiscoverAllCount();
            updateNavigationLabels(navigationSavedCircleLabel, navigationSearchLabel);
        }
        if (event.getResultValue().equals("event_bus_update_navigation_new_label")) {
            updateDiscoverAllCount();
            updateNavigationLabels(navigationSavedCircleLabel, navigationSearchLabel);
        }
    }

    private void loadProductsTab() {
        // A zero change duration makes notifyItemChanged from the click handlers redraw a row at
        // once instead of animating the change.
        searchProduct_RV.getItemAnimator().setChangeDuration(0);
        productsCategoryList.clear();

        getProductsCategory();
    }

    /**
     * Builds one ProductModel per product category with its subcategories attached. Because
     * categoryNewLabel is reset before each category and raised by getProductsSubCategory, a
     * category is flagged new exactly when at least one child is: children flagged 0, 1, 0 give 1,
     * and all 0 give 0. An exception is logged and keeps whatever categories were added before it.
     */
    private void getProductsCategory() {
        try {
            RealmResults<ProductCategoriesRealm> mTempList = mRealm.where(ProductCategoriesRealm.class).findAll();
            if (mTempList != null) {
                mTempList.sort("positionNumber");
                for (int i = 0; i < mTempList.size(); i++) {
                    categoryNewLabel = 0;
                    ProductModel productModel = new ProductModel(mTempList.get(i));
                    productModel.setChildren(getProductsSubCategory(mTempList.get(i).getId()));
                    productModel.setIsNewItem(categoryNewLabel);

                    // Restores the expansion the user chose before this rebuild.
                    if (openProductsCategoryList.contains(String.valueOf(productModel.getId()))) {
                        productModel.setOpen(true);
                    }
                    productsCategoryList.add(productModel);
                }
            }
        } catch (Exception ex) {
            LogHelper.e(TAG, ex.toString());
        }
    }

    /**
     * Returns the subcategories whose idMainCategories equals id. The result is an empty list when
     * there are none or the query throws. It raises categoryNewLabel as a side effect, so it must
     * be called right after the caller resets that field.
     */
    private List<ProductModel> getProductsSubCategory(int id) {
        List<ProductModel> childrenList = new ArrayList<>();
        try {
            RealmResults<ProductSubCategoriesRealm> childList = mRealm.where(ProductSubCategoriesRealm.class).equalTo("idMainCategories", id).findAll();
            if (childList != null) {
                childList.sort("positionNumber");
                for (int i = 0; i < childList.size(); i++) {
                    ProductModel productModel = new ProductModel(childList.get(i));
                    if (productModel.getIsNewItem() > 0) {
                        categoryNewLabel = 1;
                    }
                    childrenList.add(productModel);
                }
            }
        } catch (Exception ex) {
            LogHelper.e(TAG, ex.toString());
        }

        return childrenList;
    }

    private void setProductsAdapter() {
        try {
            // On failure the error is only logged and productsAdapter stays unset.
            productsAdapter = new ExploreProductCategoryAdapter(this, productsCategoryList, this);
            searchProduct_RV.setAdapter(productsAdapter);
        } catch (Exception ex) {
            LogHelper.e(TAG, ex.toString());
        }
    }

    /**
     * Rebuilds storesList from retailer subcategories whose status is "live". A new two-column
     * GridLayoutManager is attached on every call, including each event-driven refresh.
     */
    private void loadStoresTab() {
        final GridLayoutManager manager = new GridLayoutManager(this, 2);
        searchStores_RV.setLayoutManager(manager);
        searchStores_RV.getItemAnimator().setChangeDuration(0);

        storesList.clear();
        try {
            RealmResults<RetailerSubCategoriesRealm> mTempList = mRealm.where(RetailerSubCategoriesRealm.class).equalTo("status", "live").findAll();
            if (mTempList != null) {
                mTempList.sort("positionNumber");
                for (int i = 0; i < mTempList.size(); i++) {
                    RetailerModel retailerSubCategoriesModel = new RetailerModel(mTempList.get(i));
                    storesList.add(retailerSubCategoriesModel);
                }
            }
        } catch (Exception ex) {
            LogHelper.e(TAG, ex.toString());
        }
    }

    private void setAdapterRetailer() {
        try {
            adapterRetailer = new ExploreStoresAdapter(this, storesList, this);
            searchStores_RV.setAdapter(adapterRetailer);
        } catch (Exception ex) {
            LogHelper.e(TAG, ex.toString());
        }
    }

    /**
     * Toggles the category with the given id between expanded and collapsed, and acts on the first
     * match only. Opening adds the id to openProductsCategoryList and posts an analytics event
     * when the title is non-empty; closing removes it. The same String.valueOf form is used for
     * adding, removing and lookup so they match.
     */
    @Override
    public void onClickProductCategoryItem(int fromWhere, int id, String title) {
        // Stops any fling in both lists before the data under them changes. The other click
        // handlers do the same.
        searchStores_RV.stopScroll();
        searchProduct_RV.stopScroll();

        boolean boo = false;
        for (int i = 0; i < productsCategoryList.size(); i++) {
            if (!boo) {
                if (productsCategoryList.get(i).getId() == id) {
                    String productsCategories = String.valueOf(productsCategoryList.get(i).getId());
                    if (productsCategoryList.get(i).isOpen()) {
                        openProductsCategoryList.remove(productsCategories);
                    } else {
                        if (!openProductsCategoryList.contains(productsCategories)) {
                            openProductsCategoryList.add(productsCategories);
                            if (!TextUtils.isEmpty(title)) {
                                Analytics.postEvent("Products_page", "Product_category", title);
                            }
                        }
                    }
                    // Example: a closed category with id 7 has "7" added above and now becomes
                    // open; a second tap removes "7" and closes it.
                    productsCategoryList.get(i).setOpen(!productsCategoryList.get(i).isOpen());
                    boo = true;
                }
            }
        }
    }

    @Override
    public void onClickProductSubCategoryItem(int fromWhere, int id, int isNewItem, int id_main_categories) {
        searchStores_RV.stopScroll();
        searchProduct_RV.stopScroll();
        if (isNewItem == 1) {
            try {
                // Updates the stored new-item state for this id through NewLabelHelper before the
                // in-memory models change.
                NewLabelHelper.updateNewYellowDotLocalProductsById(id);
                boolean boo = false;
                for (int i = 0; i < productsCategoryList.size(); i++) {
                    if (!boo) {
                        if (productsCategoryList.get(i).getId() == id_main_categories) {

                            boolean parentIsNew = false;
                            for (int j = 0; j < productsCategoryList.get(i).getChildren().size(); j++) {
                                if (productsCategoryList.get(i).getChildren().get(j).getId() == id) {
                                    productsCategoryList.get(i).getChildren().get(j).setIsNewItem(0);
                                }
                                if (productsCategoryList.get(i).getChildren().get(j).getIsNewItem() == 1) {
                                    parentIsNew = true;
                                }
                            }

                            if (parentIsNew) {
                                productsCategoryList.get(i).setIsNewItem(1);
                            } else {
                                productsCategoryList.get(i).setIsNewItem(0);
                            }

                            // Only notifies for a position the adapter reports as existing.
                            if (i < productsAdapter.getItemCount()) {
                                productsAdapter.notifyItemChanged(i);
                            }

                            boo = true; // jump out of loop
                        }
                    }
                }
            } catch (Exception ex) {
                LogHelper.e(TAG, ex.toString());
            }
        }
        Intent intent = new Intent(this, OneProductActivity.class);
        intent.putExtra("Source", "Products_tab");
        intent.putExtra("key_ProductId", id);
        startActivity(intent);
    }

    @Override
    public void onClickStoreItem(int fromWhere, int id, int isNewItem) {
        searchStores_RV.stopScroll();
        searchProduct_RV.stopScroll();
        if (isNewItem == 1) {
            try {
                NewLabelHelper.updateNewYellowDotLocalStoreById(id);
                boolean boo = false;
                for (int i = 0; i < storesList.size(); i++) {
                    if (!boo) {
                        if (storesList.get(i).getId() == id) {
                            storesList.get(i).setIsNewItem(0);

                            if (i < adapterRetailer.getItemCount()) {
                                adapterRetailer.notifyItemChanged(i);
                            }
                            boo = true; // jump out of loop
                        }
                    }
                }
            } catch (Exception ex) {
                LogHelper.e(TAG, ex.toString());
            }
        }
        Intent intent = new Intent(this, OneStoreActivity.class);
        intent.putExtra("Source", "Store_page");
        intent.putExtra("key_RetailerId", id);
        startActivity(intent);
    }


    // -----------------------------------------------------------------------------
    // Click listener

    @OnClick(R.id.navigationTopSearchBtn)
    void onClick_navigationTopSearchBtn() {
        searchStores_RV.stopScroll();
        searchProduct_RV.stopScroll();
        try {
            Intent intent = new Intent(this, SearchActivity.class);
            intent.putExtra("Source", "Search_tab");
            // Uses navigationTopSearchBtn as the shared element, under the transition name set on
            // that view. If starting throws, the error is logged and the search screen does not
            // open.
            startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(this, navigationTopSearchBtn, ViewCompat.getTransitionName(navigationTopSearchBtn)).toBundle());
        } catch (Exception e) {
            LogHelper.e(TAG, e.toString());
        }
    }

    @OnClick(R.id.btn_Store)
    void onClick_btn_Store() {
        searchStores_RV.stopScroll();
        searchProduct_RV.stopScroll();
        setVisibilityPage(0);
        Analytics.postEvent("Main_pages", "Main", "Stores_tab");
    }

    @OnClick(R.id.btn_Products)
    void onClick_btn_Products() {
        searchStores_RV.stopScroll();
        searchProduct_RV.stopScroll();
        setVisibilityPage(1);
        Analytics.postEvent("Main_pages", "Main", "Products_tab");
    }

    /**
     * Page 0 selects Stores and page 1 Products. The selected tab gets the selected background and
     * medium typeface, and the other gets plain dark green and the regular typeface. Any other
     * number changes nothing.
     */
    private void setVisibilityPage(int pageNumber) {
        if (pageNumber == 0) {
            btn_Store.setBackgroundResource(R.drawable.background_search_tab_selected);
            btn_Products.setBackgroundColor(getResources().getColor(R.color.colorGreenDark));

            text_store.setTypeface(Utilits.setTajawalMedium(this));
            text_Products.setTypeface(Utilits.setTajawalRegular(this));

            store_ScrollView.setVisibility(View.VISIBLE);
            searchProduct_RV.setVisibility(View.GONE);
        } else if (pageNumber == 1) {
            btn_Products.setBackgroundResource(R.drawable.background_search_tab_selected);
            btn_Store.setBackgroundColor(getResources().getColor(R.color.colorGreenDark));

            text_Products.setTypeface(Utilits.setTajawalMedium(this));
            text_store.setTypeface(Utilits.setTajawalRegular(this));

            store_ScrollView.setVisibility(View.GONE);
            searchProduct_RV.setVisibility(View.VISIBLE);
        }
    }


    private void updateDiscoverAllCount() {
        offersCount.setText(String.format(getString(R.string.text_S_Offers), SpHelper.getOffersCountString(this)));
        // The new-offers line shows only when NewLabelHelper reports a count above zero. Otherwise
        // it is emptied and set to GONE so it takes no space.
        if (NewLabelHelper.getLastCountNewItems(this) > 0) {
            newOffersCount.setText(String.format(getString(R.string.new_offers_cuont), NewLabelHelper.getLastCountNewItemsString(this)));
            newOffersCount.setVisibility(View.VISIBLE);
        } else {
            newOffersCount.setText("");
            newOffersCount.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.navigationHomeLL)
    void onClick_navigationHomeLL() {
        searchStores_RV.stopScroll();
        searchProduct_RV.stopScroll();

        Analytics.postEvent("Main_pages", "Main", "Home_tab");
        Intent intent = new Intent(this, HomeActivity.class);
        // FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing instance of that screen forward
        // instead of stacking a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
    }

    @OnClick(R.id.navigationSavedListLL)
    void onClick_navigationSavedListLL() {
        searchStores_RV.stopScroll();
        searchProduct_RV.stopScroll();
        Analytics.postEvent("Main_pages", "Main", "Saved_offers");
        startActivity(new Intent(this, SavedListActivity.class));
    }

    @OnClick(R.id.navigationMoresLL)
    void onClick_navigationMoresLL() {
        searchStores_RV.stopScroll();
        searchProduct_RV.stopScroll();
        Analytics.postEvent("Main_pages", "Main", "More_tab");
        Intent intent = new Intent(this, NavigationMoreActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
    }

    @OnClick(R.id.discoverAllBtn)
    void onClick_discoverAllBtn() {
        Analytics.postEvent("Main_pages", "Main", "All_offers");
        startActivity(new Intent(this, AllOffersActivity.class));
    }

    // -----------------------------------------------------------------------------
    // NavigationController

    @Override
    protected void onResume() {
        super.onResume();
        SpHelper.setNeedReloadFilterReset(this, false);

        // The controller is created on the first resume and reused after that; selectButton(1)
        // re-marks this screen's entry each time it returns.
        if (navigationController == null) {
            LinearLayout menuConteiner = findViewById(R.id.menuConteiner);
            navigationController = new NavigationController(this, menuConteiner);
        }
        navigationController.selectButton(1);
        AdHelper.startTimer(this, false);
        loadNewOffersSinceLastVisit(null);
        setVisibilityDebugData();
        // Refreshed on every resume, not only on events, so the values shown match stored state
        // whenever the screen becomes visible.
        updateNavigationLabels(navigationSavedCircleLabel, navigationSearchLabel);
        updateDiscoverAllCount();
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    // -----------------------------------------------------------------------------

    @Override
    public void onBackPressed() {
        // finishAffinity closes this activity together with the activities below it in the task
        // that share its affinity, so back does not return to an earlier screen.
        finishAffinity();
    }

    private void setVisibilityDebugData() {
        // The debug panel with the last update time shows only in debug mode; this is checked on
        // resume and after each data event.
        if (AppSettings.isUseDebugMode()) {
            last_item_at.setText(NewLabelHelper.getLastUpdatedAt(this));
            debug_data.setVisibility(View.VISIBLE);
        } else {
            debug_data.setVisibility(View.GONE);
        }
    }
}
