/*
 * Shows the user's saved flyers in a RecyclerView and acts as one tab of the bottom navigation
 * bar. onCreate loads the list from SavedItemHelper and attaches a new SavedListAdapter. Each
 * later onResume compares that list with the helper's current sorted list and patches the adapter
 * in place, so rows animate instead of being rebuilt. clickItemPosition, set by the adapter
 * through onClickSavedListCard, is shared by onRestart and onResume to decide between a full
 * reload and a row refresh. isFirstStart stops the first onResume from re-diffing a list onCreate
 * has just loaded.
 */
package com.brimenex.savime.ui.navigationsavedlist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brimenex.savime.R;
import com.brimenex.savime.firebase.analytics.Analytics;
import com.brimenex.savime.firebase.analytics.GAImplementation;
import com.brimenex.savime.helpers.AdHelper;
import com.brimenex.savime.helpers.LogHelper;
import com.brimenex.savime.helpers.SavedItemHelper;
import com.brimenex.savime.helpers.SupportHelper;
import com.brimenex.savime.model.Flyer;
import com.brimenex.savime.model.eventbus.GlobalEvent;
import com.brimenex.savime.ui.NavigationController;
import com.brimenex.savime.ui.base.BaseNavigationActivity;
import com.brimenex.savime.ui.navigationexplore.ExploreNavigationActivity;
import com.brimenex.savime.ui.navigationhome.HomeActivity;
import com.brimenex.savime.ui.navigationmore.NavigationMoreActivity;
import com.brimenex.savime.ui.views.save_list.MyDialogFirstSave;
import com.brimenex.savime.ui.views.save_list.MyDialogNewSavedList;
import com.brimenex.savime.utils.SpHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SavedListActivity extends BaseNavigationActivity implements SavedListInterface {
    private static final String TAG = NavigationMoreActivity.class.getName();
    private RecyclerView.Adapter mAdapter;
    /**
     * Replaced, not refilled, by loadSavesListFromRealm, so the adapter must be recreated whenever
     * this reference changes.
     */
    private List<Flyer> mSavedRecyclerViewArrayList = new ArrayList<>();
    @BindView(R.id.navigationSavedCircleLabel)
    ImageView navigationSavedCircleLabel;
    @BindView(R.id.mytoolbarTitleOffers1)
    TextView myToolbarTitleOffers1;
    private NavigationController mMenuHelper;
    @BindView(R.id.navigationHomeLL)
    LinearLayout menuHomeLL;
    @BindView(R.id.navigationSearchLL)
    LinearLayout menuStoresLL;
    @BindView(R.id.navigationMoresLL)
    LinearLayout menuMoresLL;
    @BindView(R.id.navigationSearchLabel)
    ImageView navigationSearchLabel;
    /**
     * -1 means no card was tapped since the last refresh; otherwise it is the adapter position
     * reported by onClickSavedListCard.
     */
    private int clickItemPosition = -1;
    private boolean isFirstStart = false;
    private boolean noInternetConnection = false;
    private Context context;
    private RecyclerView savedListRecyclerView;
    private static final int CONTENT_VIEW = R.layout.navigation_saved_list_activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(CONTENT_VIEW);
        context = this;
        mSupportHelper = new SupportHelper(this, false);
        ButterKnife.bind(this);
        savedListRecyclerView = (RecyclerView) findViewById(R.id.savedListRecyclerView);
        SavedItemHelper.needShowYellowDotSaveMenu = false;

        // Without the extra the flag stays false and the navigation tabs behave normally.
        if (getIntent().hasExtra("no_internet_connection")) {
            noInternetConnection = getIntent().getBooleanExtra("no_internet_connection", false);
        }
        // Registration here is paired with unregisterEventBus in onDestroy, so events reach this
        // screen for its whole lifetime, including while stopped.
        registeredEventBus();
        initUI();
        loadSavesListFromRealm();
        // Set after the initial load so the onResume that immediately follows onCreate skips the
        // diff.
        isFirstStart = true;
        // Checks whether the key exists, not its value, so the intro dialog opens only once per
        // install, on the first creation of this screen.
        if (!sPref.contains("show_saved_screen_in_first_time")) {
            edSPref.putBoolean("show_saved_screen_in_first_time", true).apply();
            startActivity(new Intent(SavedListActivity.this, MyDialogFirstSave.class));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterEventBus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusDoThis(GlobalEvent event) {
        // Any of the three event strings only refreshes the two navigation badges; the list itself
        // is not touched.
        if (event.getResultValue().equals("event_bus_update_search_page_store") || event.getResultValue().equals("event_bus_update_search_page_products")
                || event.getResultValue().equals("event_bus_update_navigation_new_label")) {
            updateNavigationLabels(navigationSavedCircleLabel, navigationSearchLabel);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        SpHelper.setNeedReloadFilterReset(this, false);
        try {
            GAImplementation.setScreenName(this, "Saved_List");
            SavedItemHelper.needShowYellowDotSaveMenu = false;
            if (!isFirstStart) {
                // Each pass compares position i of the displayed list with position i of the
                // helper's sorted list and does not advance i after an insert or remove, so the
                // same slot is checked again. Example: shown [A,B,C], current [A,C,D]. At i=0 A
                // matches. At i=1 B differs and is absent from idList, so it is removed and the
                // list becomes [A,C]. At i=1 again C matches. At i=2 the shown list is too short,
                // so D is appended.
                if (mAdapter != null && mSavedRecyclerViewArrayList != null) {
                    List<Flyer> savedItemsWithSortArrayList = SavedItemHelper.getSavedItemsWithSortArrayList();
                    // IDs of the current list, used to tell whether a mismatched displayed item
                    // still exists further on (insert before it) or is gone (remove it).
                    List<Integer> idList = new ArrayList<>();

                    for (Flyer item : savedItemsWithSortArrayList) {
                        idList.add(item.getId());
                    }
                    boolean endStatus;
                    int i = 0;

                    // NEED ADD
                    while (i < savedItemsWithSortArrayList.size()) {
                        endStatus = true;

                        if (i >= mSavedRecyclerViewArrayList.size()) {
                            mSavedRecyclerViewArrayList.add(i, savedItemsWithSortArrayList.get(i));
                            mAdapter.notifyItemInserted(i);
                            // notifyItemRangeChanged(0, count-1) rebinds every row except the
                            // last; the guard skips it when at most one row remains.
                            if (mAdapter.getItemCount() - 1 > 0) {
                                mAdapter.notifyItemRangeChanged(0, mAdapter.getItemCount() - 1);
                            }

                        } else if (mSavedRecyclerViewArrayList.get(i).getId() != savedItemsWithSortArrayList.get(i).getId()) {
                            endStatus = false;
                            if (idList.contains(mSavedRecyclerViewArrayList.get(i).getId())) {
                                mSavedRecyclerViewArrayList.add(i, savedItemsWithSortArrayList.get(i));
                                mAdapter.notifyItemInserted(i);

                            } else {
                                mSavedRecyclerViewArrayList.remove(i);
                                mAdapter.notifyItemRemoved(i);
                            }
                            if (mAdapter.getItemCount() - 1 > 0) {
                                mAdapter.notifyItemRangeChanged(0, mAdapter.getItemCount() - 1);
                            }

                        } else if (mSavedRecyclerViewArrayList.get(i).getId() == savedItemsWithSortArrayList.get(i).getId()) {
                            // A row whose id is in listSavedItemForReload is rebound even though
                            // its position did not change.
                            if (SavedItemHelper.listSavedItemForReload.contains(mSavedRecyclerViewArrayList.get(i).getId())) {
                                mAdapter.notifyItemChanged(i);
                            }
                        }

                        if (endStatus) {
                            // Rebinds the card the user opened, then clears the marker so it is
                            // not rebound again.
                            if (i == clickItemPosition) {
                                mAdapter.notifyItemChanged(i);
                                clickItemPosition = -1;
                            }
                            i++;
                        }
                    }

                    // NEED DELETE
                    if (i < mSavedRecyclerViewArrayList.size()) {
                        while (i < mSavedRecyclerViewArrayList.size()) {
                            mSavedRecyclerViewArrayList.remove(i);
                            mAdapter.notifyItemRemoved(i);
                        }
                        if (mAdapter.getItemCount() - 1 > 0) {
                            mAdapter.notifyItemRangeChanged(0, mAdapter.getItemCount() - 1);
                        }
                    }
                    SavedItemHelper.listSavedItemForReload.clear();
                    clickItemPosition = -1;
                    // An empty current list causes a full reload, which installs a new adapter
                    // over the emptied one.
                    if (savedItemsWithSortArrayList.size() == 0) loadSavesListFromRealm();
                }
            }
        } catch (Exception e) {
            LogHelper.e(TAG, e.toString());
        }

        try {
            // The controller is created once and reused on later resumes.
            if (mMenuHelper == null) {
                LinearLayout viewGroup = this.findViewById(R.id.menuConteiner);
                mMenuHelper = new NavigationController(this, viewGroup);
            }
            mMenuHelper.selectButton(2);

            if (mSupportHelper != null) mSupportHelper.getCountUnreadMessage();

            edSPref.putInt("labelShowNewLabel", 1);
            edSPref.apply();
        } catch (Exception e) {
            LogHelper.e(TAG, e.toString());
        }

        // Cleared only here, so every onResume after the first one runs the diff.
        isFirstStart = false;
        updateNavigationLabels(navigationSavedCircleLabel, navigationSearchLabel);
        AdHelper.startTimer(SavedListActivity.this, false);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        LogHelper.d(TAG, "start onRestart");
        // With no card tapped the whole list is reloaded. After a tap, onResume's diff rebinds
        // just that row instead.
        if (clickItemPosition == -1) loadSavesListFromRealm();
    }

    private void initUI() {
        myToolbarTitleOffers1.setAllCaps(true);
        mSupportHelper = new SupportHelper(this, true);

        if (noInternetConnection) {
            menuHomeLL.setAlpha(0.5f);
            menuStoresLL.setAlpha(0.5f);
            menuMoresLL.setAlpha(0.5f);
        }

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        savedListRecyclerView.setLayoutManager(mLayoutManager);
    }

    /**
     * Clears the reload set and empties the list the current adapter holds. It then takes the
     * helper's sorted list and binds a new adapter to it, which discards any earlier
     * scroll-independent row state.
     */
    private void loadSavesListFromRealm() {
        SavedItemHelper.listSavedItemForReload.clear();
        mSavedRecyclerViewArrayList.clear();
        mSavedRecyclerViewArrayList = SavedItemHelper.getSavedItemsWithSortArrayList();
        mAdapter = new SavedListAdapter(SavedListActivity.this, mSavedRecyclerViewArrayList, this);
        savedListRecyclerView.setAdapter(mAdapter);
    }


    @OnClick(R.id.navigationSearchLL)
    void onClick_navigationSearchLL() {
        // While offline the tabs are dimmed in initUI and their clicks do nothing.
        if (noInternetConnection) return;
        Analytics.postEvent("Main_pages", "Main", "Search_tab");
        Intent intent = new Intent(SavedListActivity.this, ExploreNavigationActivity.class);
        // REORDER_TO_FRONT brings an existing instance of the target activity forward rather than
        // stacking a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
    }

    @OnClick(R.id.navigationHomeLL)
    void onClick_navigationHomeLL() {
        if (noInternetConnection) return;
        Analytics.postEvent("Main_pages", "Main", "Home_tab");
        Intent intent = new Intent(SavedListActivity.this, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
    }

    @OnClick(R.id.navigationMoresLL)
    void onClick_navigationMoresLL() {
        if (noInternetConnection) return;
        Analytics.postEvent("Main_pages", "Main", "More_tab");
        Intent intent = new Intent(SavedListActivity.this, NavigationMoreActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
    }

    @Override
    public int getSizeSavedListArray() {
        return mSavedRecyclerViewArrayList.size();
    }

    @OnClick(R.id.btn_add_new_list)
    void onClick_btn_add_new_list() {
        Intent intent = new Intent(SavedListActivity.this, MyDialogNewSavedList.class);
        // Request code 12 is matched in onActivityResult.
        startActivityForResult(intent, 12);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A dialog closed without setting a result returns null data, so nothing is reloaded.
        if (data == null) return;
        // Halts any scroll in progress before the adapter may be swapped.
        savedListRecyclerView.stopScroll();

        if (requestCode == 12) {
            String result = data.getStringExtra("intent_MyDialog");
            // Only the "key_ok" result reloads the list; any other value leaves it as shown.
            if (result.equals("key_ok")) {
                loadSavesListFromRealm();
            }
        }
    }

    @Override
    public void onClickSavedListCard(int position) {
        clickItemPosition = position;
    }

    @Override
    public void onBackPressed() {
        // finishAffinity closes this activity and the activities beneath it in the task that share
        // its affinity, instead of returning to the previous tab.
        finishAffinity();
    }
}
