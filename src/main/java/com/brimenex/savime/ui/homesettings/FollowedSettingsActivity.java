/*
 * Shows two tabs: followed products grouped by subcategory, and, for free users only, unlocked
 * price comparisons. Data comes from the inherited service through asynchronous callbacks.
 * Followed products take two requests: one reads the total, the next fetches that many. The screen
 * owns the lists that its adapters share by reference, so adapter callbacks change those lists in
 * place and then send notify calls. Removing a comparison takes two steps: the clicked id is
 * stored, a confirmation dialog Activity is shown, and onActivityResult completes the removal.
 */
package com.brimenex.savime.ui.homesettings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brimenex.savime.R;
import com.brimenex.savime.helpers.LogHelper;
import com.brimenex.savime.model.ComparisonItemModel;
import com.brimenex.savime.model.ComparisonsPageModel;
import com.brimenex.savime.model.FollowProductCategory;
import com.brimenex.savime.model.FollowProductItem;
import com.brimenex.savime.model.FollowsProductsPage;
import com.brimenex.savime.model.UnlockedPopUpModel;
import com.brimenex.savime.ui.FollowInterface;
import com.brimenex.savime.ui.base.BaseActivity;
import com.brimenex.savime.ui.navigationhome.HomeActivity;
import com.brimenex.savime.ui.views.CustomDialogYesNo;
import com.brimenex.savime.utils.AppSettings;
import com.brimenex.savime.utils.RequestHelper;
import com.brimenex.savime.utils.SpHelper;
import com.brimenex.savime.utils.Utilits;
import com.brimenex.savime.utils.AppConstants;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.Response;

public class FollowedSettingsActivity extends BaseActivity implements
        FollowedCategoryInterface,
        FollowedSubCategoryInterface,
        FollowInterface,
        UnlockedComparisonsInterface {

    private static final String TAG = FollowedSettingsActivity.class.getName();
    private static final int CONTENT_VIEW = R.layout.followed_settings_activity;
    /**
     * Set in onCreate and returned through getActivity to row holders; it is also the Context used
     * for SpHelper writes.
     */
    private Activity activity;
    @BindView(R.id.btn_followed_items)
    LinearLayout btn_followed_items;
    @BindView(R.id.text_followed_items)
    TextView text_followed_items;
    @BindView(R.id.btn_unlocked_comparisons)
    LinearLayout btn_unlocked_comparisons;
    @BindView(R.id.text_unlocked_comparisons)
    TextView text_unlocked_comparisons;
    @BindView(R.id.followedItems_RV)
    RecyclerView followedItems_RV;
    @BindView(R.id.loadProgressBar)
    ProgressBar loadProgressBar;
    @BindView(R.id.title_toolbar)
    TextView title_toolbar;
    @BindView(R.id.followedButtons)
    LinearLayout followedButtons;
    @BindView(R.id.comparisonsItems_RV)
    RecyclerView comparisonsItems_RV;
    /**
     * This view is looked up by hand after binding. It holds the comparisons content that
     * setVisibilityPage shows and hides.
     */
    private NestedScrollView main_ScrollView;
    private RecyclerView.Adapter followedItemsAdapter;
    private RecyclerView.Adapter comparisonItemsAdapter;
    /**
     * Both lists are replaced by the server's lists when data loads, and each new adapter is built
     * on the replacement.
     */
    private List<FollowProductCategory> followedItemsList = new ArrayList<>();
    private List<ComparisonItemModel> comparisonItemsList = new ArrayList<>();
    @BindView(R.id.titleMessage)
    TextView titleMessage;
    private int unlockingLimit = 0;
    /**
     * Stores the id between the remove click and the dialog result, because that result carries no
     * id.
     */
    private int removeComparisonItemId = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(CONTENT_VIEW);
        ButterKnife.bind(this);
        main_ScrollView = findViewById(R.id.main_ScrollView);
        initUI();
    }

    private void initUI() {
        title_toolbar.setText(getString(R.string.followed_settings_followed_items));
        title_toolbar.setAllCaps(true);
        // Users who are not free see no tab buttons and no comparisons pane. Only the followed
        // request is made, and the comparisons count is never fetched.
        if (!AppSettings.appStatusIsFreeUser()) {
            followedButtons.setVisibility(View.GONE);
            main_ScrollView.setVisibility(View.GONE);
            loadFollowedItemsCount(-1);
        } else {
            followedButtons.setVisibility(View.VISIBLE);
            loadFollowedItemsCount(-1);
            getUnlockedComparisonsCount();
            // If the extra is present, the screen opens on the comparisons tab; the same extra
            // also changes back navigation in onClick_menuItemIV.
            if (getIntent().hasExtra("open_unlocked_comparisons")) {
                setVisibilityPage(1);
            } else {
                setVisibilityPage(0);
            }
        }
    }

    // _---------------------- Followed Items ----------------------_

    // count == -1 first asks for the total, then reloads with that page size
    private void loadFollowedItemsCount(int count) {
        loadProgressBar.setVisibility(View.VISIBLE);
        // The first pass requests one item only to read the pagination total. For example, a total
        // of 37 leads to a second call with page 1 and size 37. If the total is 0, the size is
        // still 1, and because count is 0 and not -1, that response is shown.
        int pageSize = count > 0 ? count : 1;
        service.getFollowedProducts(AppSettings.getAndroidDeviseID(FollowedSettingsActivity.this), 1, pageSize).enqueue(new Callback<FollowsProductsPage>() {
            @Override
            public void onResponse(Response<FollowsProductsPage> response) {
                try {
                    if (count == -1) {
                        // The progress bar stays visible on the first pass because the second
                        // request hides it.
                        loadFollowedItemsCount(response.body().getPagination().getTotal());
                    } else {
                        showFollowedItems(response.body().getData());
                        loadProgressBar.setVisibility(View.GONE);
                    }
                } catch (Exception ex) {
                    LogHelper.e(TAG, ex.toString());
                    loadProgressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                LogHelper.e(TAG, "loadFollowedItemsCount = onFailure");
                LogHelper.e(TAG, t.toString());
                loadProgressBar.setVisibility(View.GONE);
            }
        });
    }

    private void showFollowedItems(List<FollowProductCategory> data) {
        // A change duration of 0 makes rows redraw at once, with no fade, after notifyItemChanged.
        followedItems_RV.getItemAnimator().setChangeDuration(0);
        followedItemsList.clear();
        // Copies each category's Arabic and English names onto its items, so each item carries the
        // name of its subcategory.
        for (int i = 0; i < data.size(); i++)
            for (int j = 0; j < data.get(i).getItems().size(); j++) {
                data.get(i).getItems().get(j).setSubcategory_ar(data.get(i).getSubcategory_ar());
                data.get(i).getItems().get(j).setSubcategory_en(data.get(i).getSubcategory_en());
            }
        // clear() empties the old list, which the previous adapter still holds, before the field
        // switches to the server's list.
        followedItemsList = data;
        try {
            followedItemsAdapter = new FollowedCategoryAdapter(this,
                    followedItemsList,
                    this);
            followedItems_RV.setAdapter(followedItemsAdapter);
        } catch (Exception ex) {
            LogHelper.e(TAG, ex.toString());
        }
    }

    @OnClick(R.id.btn_followed_items)
    void onClick_btn_followed_items() {
        setVisibilityPage(0);
    }

    @OnClick(R.id.btn_unlocked_comparisons)
    void onClick_btn_unlocked_comparisons() {
        setVisibilityPage(1);
    }

    // 0 = followed items, 1 = unlocked comparisons
    private void setVisibilityPage(int type) {
        if (type == 0) {
            btn_followed_items.setBackgroundResource(R.drawable.background_search_tab_selected);
            // The unselected tab gets a plain colour and a regular font, while the selected tab
            // gets the selected background and a medium font.
            btn_unlocked_comparisons.setBackgroundColor(getResources().getColor(R.color.colorGreenDark));
            text_followed_items.setTypeface(Utilits.setTajawalMedium(this));
            text_unlocked_comparisons.setTypeface(Utilits.setTajawalRegular(this));
            followedItems_RV.setVisibility(View.VISIBLE);
            main_ScrollView.setVisibility(View.GONE);
        } else if (type == 1) {
            btn_unlocked_comparisons.setBackgroundResource(R.drawable.background_search_tab_selected);
            btn_followed_items.setBackgroundColor(getResources().getColor(R.color.colorGreenDark));
            text_unlocked_comparisons.setTypeface(Utilits.setTajawalMedium(this));
            text_followed_items.setTypeface(Utilits.setTajawalRegular(this));
            followedItems_RV.setVisibility(View.GONE);
            main_ScrollView.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.menuItemIV)
    void onClick_menuItemIV() {
        if (getIntent().hasExtra("open_unlocked_comparisons")) {
            // When the screen was opened with the extra, it starts HomeActivity in a fresh task
            // and clears the current one instead of simply finishing.
            Intent intent = new Intent(this, HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else {
            finish();
        }
    }
    @Override
    public void onBackPressed() {
        // Back follows the same path as the toolbar menu icon.
        onClick_menuItemIV();
    }

    // _---------------------- FollowedCategoryInterface ----------------------_

    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public void onClickFollowedCategoryItem(int pos, int itemID, boolean isOpen) {
        boolean isUpdateItems = false;
        // Sets the open flag on the first category with a matching id in the shared list, so later
        // rebinds show the same state. No notify call is needed because the row has already
        // updated its own views.
        for (int i = 0; i < followedItemsList.size(); i++) {
            if (followedItemsList.get(i).getSubcategory_id() == itemID) {
                followedItemsList.get(i).setOpen(isOpen);
                isUpdateItems = true;
                break;
            }
        }
    }

    // _---------------------- FollowedSubCategoryInterface ----------------------_

    @Override
    public RelativeLayout getPromptContainer() {
        return findViewById(R.id.promptView);
    }

    @Override
    public void onClickUnFollowSubCategoryItem(int pos, int itemID, int objectID, String type) {
        clickFollowUnFollowBase(this, type, pos, objectID, itemID, true, false, false);
    }
    @Override
    public void unFollowSubCategoryItem(boolean successUnFollow, int pos, int itemID, int objectID) {
        boolean isUpdateItems = false;
        try {
            for (int i = 0; i < followedItemsList.size(); i++) {
                // objectID is matched against the subcategory id and itemID against the product
                // id. Only the first matching category is searched.
                if (!isUpdateItems && followedItemsList.get(i).getSubcategory_id() == objectID) {
                    List<FollowProductItem> items = followedItemsList.get(i).getItems();
                    for (int j = 0; j < items.size(); j++) {
                        if (!isUpdateItems && items.get(j).getId() == itemID) {
                            items.remove(j);
                            followedItemsList.get(i).setItems(items);
                            // Example: removing one of two items refreshes that row, which now
                            // shows a count of 1. Removing the last item deletes the whole
                            // category row.
                            if (items.size() > 0) {
                                followedItemsAdapter.notifyItemChanged(i);
                            } else {
                                followedItemsList.remove(i);
                                followedItemsAdapter.notifyItemRemoved(i);
                                if (followedItemsAdapter.getItemCount() > 0) {
                                    // Every remaining row is rebound so that each holder's stored
                                    // position and count match the shorter list; otherwise the
                                    // click guard would work on stale values.
                                    followedItemsAdapter.notifyItemRangeChanged(
                                            0,
                                            followedItemsAdapter.getItemCount());
                                }
                            }
                            isUpdateItems = true;
                            break;
                        }
                    }
                    // The outer loop stops after the first matching category, whether or not the
                    // item was found in it.
                    break;
                }
            }
            // The follow change is posted only when a product was actually removed from the list.
            if (isUpdateItems) {
                postFollows(false, itemID, "products");
            }
        } catch (Exception ex) {
            LogHelper.e(TAG, ex.toString());
        }
    }
    // _---------------------- Unlocked Comparisons Items -------------------_

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result without a data Intent is dropped before the request code is checked, and super
        // is not called for it.
        if (data == null)
            return;
        if (requestCode == AppConstants.REQUEST_CODE_REMOVE_COMPARISONS_DIALOG_INTENT && resultCode == RESULT_OK) {
            removeComparisonItem();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void updateItemsFollowUnFollowUnlock(List<Integer> ids, String type) {

    }

    @Override
    public void comparisonUnLockedSusses(int pos, int itemID) {

    }

    @Override
    public String getSource() {
        return "";
    }

    /**
     * The popup data gives the limit and the unlocked count. The limit and count are saved to
     * preferences, and the count then sets how many comparisons to fetch.
     */
    private void getUnlockedComparisonsCount() {
        service.getDevicesUnlockPopUp(AppSettings.getAndroidDeviseID(FollowedSettingsActivity.this))
                .enqueue(new Callback<UnlockedPopUpModel>() {
                    @Override
                    public void onResponse(Response<UnlockedPopUpModel> response) {
                        try {
                            unlockingLimit = response.body().getData().getUnlockedLimit();
                            int unlockedCount = response.body().getData().getUnlockedCount();
                            SpHelper.setCompareUnlockedLimit(activity, unlockingLimit);
                            SpHelper.setCompareUnlockedCount(activity, unlockedCount);
                            loadUnlockedComparisonsItems(response.body().getData().getUnlockedCount());
                        } catch (Exception ex) {
                            LogHelper.e(TAG, ex.toString());
                        }
                        // Runs even after an exception. Until the items arrive it shows the
                        // current list size, and showUnlockedComparisonsItems refreshes the text
                        // once they do.
                        updateUnlockingLimit();
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        LogHelper.e(TAG, "getDevicesUnlockPopUp = onFailure");
                        LogHelper.e(TAG, t.toString());
                    }
                });
    }

    private void loadUnlockedComparisonsItems(int count) {
        // With nothing unlocked, no request is made, the list stays empty, and the title shows 0
        // of the limit.
        if (count == 0) return;
        service.getDevicesUnlocked(AppSettings.getAndroidDeviseID(FollowedSettingsActivity.this), 1, count).enqueue(new Callback<ComparisonsPageModel>() {
            @Override
            public void onResponse(Response<ComparisonsPageModel> response) {
                try {
                    showUnlockedComparisonsItems(response.body().getData());
                } catch (Exception ex) {
                    LogHelper.e(TAG, ex.toString());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                LogHelper.e(TAG, "getDevicesUnlocked = onFailure");
                LogHelper.e(TAG, t.toString());
            }
        });
    }

    private void updateUnlockingLimit() {
        // Example: 3 comparisons with a limit of 5 fills the template with "3" and "5".
        String text = String.format(
                getString(R.string.followed_settings_free_items_unlocked),
                String.valueOf(comparisonItemsList.size()),
                String.valueOf(unlockingLimit));
        titleMessage.setText(text);
    }

    private void showUnlockedComparisonsItems(List<ComparisonItemModel> data) {
        comparisonsItems_RV.getItemAnimator().setChangeDuration(0);
        comparisonItemsList.clear();
        // Like the followed list, the old list is cleared and then the field is replaced by the
        // server's list.
        comparisonItemsList = data;
        updateUnlockingLimit();
        try {
            comparisonItemsAdapter = new UnlockedComparisonsAdapter(this,
                    comparisonItemsList,
                    this);
            comparisonsItems_RV.setAdapter(comparisonItemsAdapter);
        } catch (Exception ex) {
            LogHelper.e(TAG, ex.toString());
        }
    }

    private void showRemoveComparisonPopUp(String title) {
        title = String.format(getString(R.string.followed_settings_remove_q), title);
        Intent intent = new Intent(FollowedSettingsActivity.this, CustomDialogYesNo.class);
        intent.putExtra(CustomDialogYesNo.CUSTOM_DIALOG_TITLE, title);
        intent.putExtra(CustomDialogYesNo.CUSTOM_DIALOG_BODY, getString(R.string.followed_settings_remove_price_comparison));
        startActivityForResult(intent, AppConstants.REQUEST_CODE_REMOVE_COMPARISONS_DIALOG_INTENT);
    }

    @Override
    public void onClickRemoveComparisonItem(int pos, int itemID, String title) {
        // Only the id is kept; the title is used just for the dialog's question.
        removeComparisonItemId = itemID;
        showRemoveComparisonPopUp(title);
    }

    private void removeComparisonItem() {
        // Removes the first comparison with the stored id, rebinds the remaining rows so their
        // positions stay current, and asks for the server delete. If no id matches, nothing is
        // removed, but the title is still refreshed and the reload flag is still set.
        for (int i = 0; i < comparisonItemsList.size(); i++) {
            if (comparisonItemsList.get(i).getId() == removeComparisonItemId) {
                comparisonItemsList.remove(i);
                comparisonItemsAdapter.notifyItemRemoved(i);
                if (comparisonItemsAdapter.getItemCount() > 0) {
                    comparisonItemsAdapter.notifyItemRangeChanged(0, comparisonItemsAdapter.getItemCount());
                }
                RequestHelper.deleteUnlockedItems(FollowedSettingsActivity.this, removeComparisonItemId);
                break;
            }
        }
        updateUnlockingLimit();
        // Set after every confirmed removal so that followed items are reloaded elsewhere.
        SpHelper.setReloadFollowedItemsAfterComparisonRemoved(this, true);
    }
}
