/*
 * Runs the store step of onboarding: it lists the stored retailers in a two-column grid, lets the
 * user mark each one as a favorite, and then moves on. On creation the views are bound and initUI
 * starts loadSetFollowedStores. That method copies Realm rows into followedStoresList and hands
 * the list to OnboardingStoreAdapter, and while the list is empty it schedules itself again on
 * retryHandler. A tap comes back through onClickItem, which flips the flag in the shared list,
 * writes it to Realm and sends it to the API. Done records an onboarding flag, triggers a favorite
 * sync and opens either the product step or HomeActivity.
 */
package com.brimenex.savime.ui.onboardingstores;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brimenex.savime.R;
import com.brimenex.savime.database.model.RetailerSubCategoriesRealm;
import com.brimenex.savime.helpers.FavoriteSyncHelper;
import com.brimenex.savime.helpers.LogHelper;
import com.brimenex.savime.model.RetailerModel;
import com.brimenex.savime.ui.base.BaseActivity;
import com.brimenex.savime.ui.navigationhome.HomeActivity;
import com.brimenex.savime.ui.onboardingproducts.OnboardingProductsActivity;
import com.brimenex.savime.utils.AppSettings;
import com.brimenex.savime.utils.SpHelper;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class OnboardingStoreActivity extends BaseActivity implements OnboardingStoreInterface {

    private static final int CONTENT_VIEW = R.layout.onboarding_store_activity;
    private static final String TAG = OnboardingStoreActivity.class.getName();
    @BindView(R.id.onboarding_RV)
    RecyclerView onboarding_RV;
    @BindView(R.id.btn_Done)
    RelativeLayout btn_Done;
    @BindView(R.id.onboarding_progres_bar)
    ProgressBar onboarding_progress_bar;

    /**
     * Each adapter built here is given this same list object, so favorite flags flipped in
     * onClickItem are what the holders read on their next click or bind.
     */
    private List<RetailerModel> followedStoresList = new ArrayList<>();

    /**
     * Set to true only once a non-empty list has been loaded, which ends the retry cycle; initUI
     * resets it to false.
     */
    private boolean isStoreLoad = false;

    /**
     * Created with the activity, so the delayed reload runs on the thread that created it; any
     * pending run is removed in onDestroy.
     */
    private final Handler retryHandler = new Handler();



    // *********************************************************************************************
    // Life cycle
    // *********************************************************************************************

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(CONTENT_VIEW);
        // Binding must follow setContentView so the views exist, and initUI relies on
        // onboarding_RV being set.
        ButterKnife.bind(this);

        initUI();
    }

    @Override
    protected void onDestroy() {
        // Drops any pending retry so loadSetFollowedStores never runs after the activity and its
        // views are gone.
        retryHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }




    // *********************************************************************************************
    // Action buttons
    // *********************************************************************************************

    @OnClick(R.id.btn_back_onboarding)
    void onClick_btn_back() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back only finishes the activity: no onboarding flag is written and no sync runs.
        onClick_btn_back();
    }

    @OnClick(R.id.btn_Done)
    void onClick_btn_Done() {
        SpHelper.setIsShowOnboardingStoreActivity(this);
        openNextActivity();
    }




    // *********************************************************************************************
    // Store Selected Interface
    // *********************************************************************************************

    @Override
    public void onClickItem(int storeId, int positionInRecycler) {
        // Halts any fling so the grid does not move while the tapped item changes state.
        onboarding_RV.stopScroll();

        //The favouriteSeleted will be -1, 0 or 1. -1 is here only that I know if is set and if could be send to Api
        int favouriteSeleted = -1;

        //setIsFavorite inside Map Model
        for (int i = 0 ; i < followedStoresList.size(); i++){
            // Every entry with a matching id is flipped; if none matches, favouriteSeleted stays
            // -1 and neither Realm nor the API is touched.
            if (followedStoresList.get(i).getId() == storeId){
                if (followedStoresList.get(i).getIsFavoriteBool()){
                    followedStoresList.get(i).setIsFavorite( 0 );
                    favouriteSeleted = 0;
                }
                else{
                    followedStoresList.get(i).setIsFavorite( 1 );
                    favouriteSeleted = 1;
                }
            }
        }


        //update realm
        if (favouriteSeleted >= 0) {
            try {
                // A missing row skips only the local write; the API call below still runs.
                final RetailerSubCategoriesRealm sectionsRealms = mRealm.where(RetailerSubCategoriesRealm.class)
                        .equalTo("id", storeId).findFirst();
                if (sectionsRealms != null) {
                    final int finalIsFavorite = favouriteSeleted;

                    mRealm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            sectionsRealms.setIsFavorite( finalIsFavorite );
                            sectionsRealms.setIsSyncWithApi(0);
                            realm.copyToRealmOrUpdate(sectionsRealms);
                        }
                    });

                }

            } catch (Exception e) {
                LogHelper.e(TAG, e.toString());
            }

            // Example: a store tapped while not a favorite gets 1 and is posted; tapped again it
            // gets 0 and is deleted. A failed Realm write above is only logged, so this call
            // happens either way.
            if (favouriteSeleted == 1){
                FavoriteSyncHelper.postFavoriteStoreToAPI(storeId, AppSettings.getAndroidDeviseID(OnboardingStoreActivity.this));
            } else {
                FavoriteSyncHelper.deleteFavoriteStoreFromAPI(storeId, AppSettings.getAndroidDeviseID(OnboardingStoreActivity.this));
            }
        }
    }





    // *********************************************************************************************
    // Initialisation
    // *********************************************************************************************

    private void initUI() {


        //onboarding recycler view
        onboarding_RV.setLayoutManager(new GridLayoutManager(this, 2));
        // A zero change duration lets updated cells switch state without a change animation.
        onboarding_RV.getItemAnimator().setChangeDuration(0);

        isStoreLoad = false;
        loadSetFollowedStores();

    }

    private void loadSetFollowedStores(){

        onboarding_progress_bar.setVisibility(View.VISIBLE);

        if (isStoreLoad)
            return;

        // Each attempt rebuilds the list from scratch, so retries never add duplicate entries.
        followedStoresList.clear();


        try {
            // Any exception here is logged and leaves the list as filled so far, which may be
            // empty and so lead to another retry.
            RealmResults<RetailerSubCategoriesRealm> storesRealm = mRealm.where(RetailerSubCategoriesRealm.class).findAll();
            if(storesRealm != null){
                storesRealm.sort("positionNumber");
                for(int i = 0 ; i<storesRealm.size(); i++) {
                    followedStoresList.add(new RetailerModel(storesRealm.get(i)));
                }
            }

        } catch (Exception e) {
            LogHelper.e(TAG, e.toString());
        }


        try {
            OnboardingStoreAdapter categoryOnboardingAdapter = new OnboardingStoreAdapter(this, followedStoresList, this);
            onboarding_RV.setAdapter(categoryOnboardingAdapter);

        } catch (Exception e) {
            LogHelper.e(TAG, e.toString());
        }

        // no stores stored yet: try again later
        if (followedStoresList.size() == 0){
            // Example: if Realm holds no rows at start, a reload runs every 3000 ms with the
            // progress bar showing, until some row exists or the activity is destroyed.
            retryHandler.postDelayed(new Runnable() {
                public void run() {
                    loadSetFollowedStores();
                }
            }, 3000);

        } else {
            // The progress bar is hidden only on this branch, once stores have loaded.
            isStoreLoad = true;
            showOnboardindItems();
            onboarding_progress_bar.setVisibility(View.GONE);
        }
    }

    private void showOnboardindItems(){
        OnboardingStoreAdapter categoryOnboardingAdapter = new OnboardingStoreAdapter(this, followedStoresList, this);
        onboarding_RV.setAdapter(categoryOnboardingAdapter);
    }




    // *********************************************************************************************
    // Navigation Between Activitys
    // *********************************************************************************************

    private void openNextActivity() {
        //send the local favourites to the Api
        FavoriteSyncHelper favoriteSyncHelper = new FavoriteSyncHelper(OnboardingStoreActivity.this);
        // The sync call is made before the next screen starts, each time Done is pressed.
        favoriteSyncHelper.syncFromLocalRealmToApi();

        //open onboarding product activity
        if (SpHelper.getIsShowOnboardingProductActivity(this)){
            startActivity(new Intent(this, HomeActivity.class));

        } else{
            startActivity(new Intent(this, OnboardingProductsActivity.class));

        }
    }




    // *********************************************************************************************
    // Helpers
    // *********************************************************************************************

    @Override
    public Activity getActivity() {
        return OnboardingStoreActivity.this;
    }

}
