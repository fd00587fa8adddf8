/*
 * Lets the user pick products during onboarding and then moves on to the home screen. onCreate
 * binds the views and loads the items from the service into a two-column grid. The adapter reports
 * taps through onClickItem, which toggles the selected flag on the shared model list. Done marks
 * onboarding as shown, posts an analytics event, sends the selected ids as a comma-separated
 * string through postFollows and starts HomeActivity. Back finishes the activity.
 */
package com.brimenex.savime.ui.onboardingproducts;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brimenex.savime.R;
import com.brimenex.savime.firebase.analytics.Analytics;
import com.brimenex.savime.helpers.LogHelper;
import com.brimenex.savime.model.OnboardinModel;
import com.brimenex.savime.ui.base.BaseActivity;
import com.brimenex.savime.ui.navigationhome.HomeActivity;
import com.brimenex.savime.utils.AppSettings;
import com.brimenex.savime.utils.SpHelper;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.Response;

public class OnboardingProductsActivity extends BaseActivity implements OnboardingProductsInterface {

    private static final String TAG = OnboardingProductsActivity.class.getName();
    private static final int CONTENT_VIEW = R.layout.onboarding_products_activity;
    /**
     * Starts empty and is replaced by the response body when the load succeeds; the adapter and
     * onClickItem both work on this list, so the selections are stored in these model objects.
     */
    private List<OnboardinModel> mOnboardinModelList = new ArrayList<>();

    @BindView(R.id.onboarding_RV)
    RecyclerView onboarding_RV;
    @BindView(R.id.btn_Done)
    RelativeLayout btn_Done;
    @BindView(R.id.onboarding_progres_bar)
    ProgressBar onboarding_progress_bar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(CONTENT_VIEW);
        ButterKnife.bind(this);
        initUI();
    }

    @OnClick(R.id.btn_back_onboarding)
    void onClick_btn_back() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // The system back key goes through the same handler as the on-screen back button.
        onClick_btn_back();
    }

    @OnClick(R.id.btn_Done)
    void onClick_btn_Done() {
        SpHelper.setIsShowOnboardingProductActivity(this);
        Analytics.postEvent("Onboarded", "Main", "");
        sendOnboardingItem();
    }

    @Override
    public void onClickItem(int id, int position) {
        int i = 0;
        onboarding_RV.stopScroll();
        // Matching is by id, so every entry with that id is toggled; the view holder has already
        // changed its background to match the new state.
        while (i < mOnboardinModelList.size()) {
            if (mOnboardinModelList.get(i).getId() == id) {
                mOnboardinModelList.get(i).setSelected(!mOnboardinModelList.get(i).isSelected());
            }

            i++;

        }
    }

    private void initUI() {

        onboarding_RV.setLayoutManager(new GridLayoutManager(this, 2));
        // With a zero change duration, changed items are redrawn without the cross-fade animation.
        onboarding_RV.getItemAnimator().setChangeDuration(0);
        LoadOnboardingItems();
    }

    private void LoadOnboardingItems() {

        onboarding_progress_bar.setVisibility(View.VISIBLE);
        // The request is keyed by the device id and the callback runs later; the spinner stays
        // visible until one of its two branches hides it.
        service.getOnboarding(AppSettings.getAndroidDeviseID(this)).enqueue(new Callback<List<OnboardinModel>>() {
            @Override
            public void onResponse(Response<List<OnboardinModel>> response) {
                try {
                    // A null or empty body leaves the current list in place, and the adapter is
                    // still created below, so the grid may show no items.
                    if (response != null && response.body() != null && response.body().size() > 0) {
                        mOnboardinModelList = response.body();
                    } else {
                        LogHelper.e(TAG, "getOnboarding response = null");
                    }
                } catch (Exception e) {
                    LogHelper.e(TAG, e.toString());
                }
                // Placed after the try block so the grid and spinner are updated even when reading
                // the body throws.
                showOnboardindItems();
                onboarding_progress_bar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Throwable t) {
                // On failure no adapter is set, so the grid stays without one and only the spinner
                // is hidden.
                LogHelper.e(TAG, "getOnboarding: onFailure: " + t.toString());
                onboarding_progress_bar.setVisibility(View.GONE);
            }
        });

    }

    private void showOnboardindItems() {

        OnboardingProductsAdapter adapter = new OnboardingProductsAdapter(this, mOnboardinModelList, this);
        onboarding_RV.setAdapter(adapter);
    }

    private void sendOnboardingItem() {
        // The id string passed to postFollows from BaseActivity is empty when nothing is selected.
        postFollows(true, getSelectedIds(), "products");

        openNextActivity();
    }

    /**
     * Joins the selected ids with commas and no trailing separator; for example, selected ids 3
     * and 8 give "3,8", and no selection gives "".
     */
    private String getSelectedIds() {
        StringBuilder builder = new StringBuilder();
        for (OnboardinModel onboardinModel : mOnboardinModelList) {
            if (onboardinModel.isSelected()) {
                if (builder.length() > 0) {
                    builder.append(",");
                }
                builder.append(onboardinModel.getId());
            }
        }
        return builder.toString();
    }

    private void openNextActivity() {
        Intent intent = new Intent(this, HomeActivity.class);
        startActivity(intent);
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
