/*
 * Presents the sort orders as a dialog-style activity and hands the chosen one back to its caller
 * as the activity result. onCreate binds the views, opens the "MyPref" preferences and calls
 * initUI, which marks the order passed in the "key_SORT_OFFER_ITEMS" extra (newly added by
 * default) without finishing. Each row's click handler calls setSelectedItem with notification on;
 * it redraws the indicators and passes to onClickSortItem, which sets the result, may store the
 * order, posts an analytics event and finishes. Three rows are gated: when appStatusIsFreeUser
 * reports true they open another screen through openPremiumPrompt instead of selecting. initUI
 * must set startPosition before any click, because the result is decided by comparing against it.
 */
package com.brimenex.savime.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brimenex.savime.R;
import com.brimenex.savime.firebase.analytics.Analytics;
import com.brimenex.savime.helpers.LogHelper;
import com.brimenex.savime.ui.base.BaseDialogActivity;
import com.brimenex.savime.ui.prompts.premium.PremiumPrompt;
import com.brimenex.savime.ui.subscription.PaymentStatusResult;
import com.brimenex.savime.utils.AppConstants;
import com.brimenex.savime.utils.AppSettings;
import com.brimenex.savime.utils.SpHelper;
import com.brimenex.savime.utils.Utilits;

import java.util.ArrayList;

public class SortingDialog extends BaseDialogActivity {

    private static final String TAG = SortingDialog.class.getCanonicalName();
    private static final int CONTENT_VIEW = R.layout.sorting_dialog;

    @BindView(R.id.filterNewOffersSelected)
    AppCompatImageView filterNewOffersSelected;

    @BindView(R.id.sortingBiggestDiscountSelected)
    AppCompatImageView sortingBiggestDiscountSelected;

    @BindView(R.id.sortingFollowedItemsSelected)
    AppCompatImageView sortingFollowedItemsSelected;


    @BindView(R.id.sortingNewlyAddedSelected)
    AppCompatImageView sortingNewlyAddedSelected;

    @BindView(R.id.sortingLowToHighSelected)
    AppCompatImageView sortingLowToHighSelected;

    @BindView(R.id.sortingHighToLowSelected)
    AppCompatImageView sortingHighToLowSelected;

    @BindView(R.id.sortingExpiringSoonSelected)
    AppCompatImageView sortingExpiringSoonSelected;

    /**
     * Opened in onCreate on the "MyPref" file; edSPref is its editor, reused by onClickSortItem to
     * save the "SortBy" key.
     */
    private SharedPreferences sPref;
    private SharedPreferences.Editor edSPref;
    /**
     * The order the dialog opened with. It stays empty when the caller passes no order, so picking
     * newly added then still counts as a change: "" does not equal "newly_added", and the result
     * is RESULT_OK.
     */
    private String startPosition = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(CONTENT_VIEW);
        ButterKnife.bind(this);
        sPref = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        edSPref = sPref.edit();

        initUI();

        Analytics.postEvent("Sort",
                "Controls",
                "Open_sorting");

        Utilits.sendEventSourceFB(this, "Sort");
    }

    private void initUI() {
        // Runs before the selection is drawn, so a free user's gated indicators are dimmed first;
        // if the start order is a gated one, setSelectedItem still draws it selected, at the
        // reduced alpha.
        updatePremiumItemVisibility();

        // The default mark is used when the extra is null or empty, and only a non-empty extra
        // also updates startPosition.
        String stratPosition = AppConstants.SortBy.newly_added;
        String sortMethod = getIntent().getStringExtra("key_SORT_OFFER_ITEMS");
        if (sortMethod != null && sortMethod.length() > 0) {
            startPosition = sortMethod;
            stratPosition = sortMethod;
        }
        // false keeps this initial marking from setting a result or closing the dialog.
        setSelectedItem(stratPosition, false);
    }

    @OnClick(R.id.sortingBestPriceItem)
    void onClick_sortingBestPriceItem() {
        // Gated row: a free user is redirected and the dialog stays open with the old mark.
        if (AppSettings.appStatusIsFreeUser()) {
            openPremiumPrompt();
        } else {
            setSelectedItem(AppConstants.SortBy.best_price, true);
        }
    }

    @OnClick(R.id.sortingBiggestDiscountItem)
    void onClick_sortingBiggestDiscountItem() {

        if (AppSettings.appStatusIsFreeUser()) {
            openPremiumPrompt();
        } else {
            setSelectedItem(AppConstants.SortBy.biggest_saving, true);
        }
    }


    @OnClick(R.id.sortingFollowedItemsItem)
    void onClick_sortingFollowedItemsItem() {

        if (AppSettings.appStatusIsFreeUser()) {
            openPremiumPrompt();
        } else {
            setSelectedItem(AppConstants.SortBy.followed_items, true);
        }
    }

    /**
     * Chooses where to send a user who may not pick a gated order, checking a billing issue first,
     * then a trial without a confirmed email, split by whether the user is logged in, and
     * otherwise the premium prompt on tab 2. None of the branches finishes this dialog, so it is
     * still open when the user returns.
     */
    private void openPremiumPrompt(){
        if (AppSettings.appSatusIs_Billing_issue()) {
            Intent intent = new Intent(this, PaymentStatusResult.class);
            intent.putExtra("result", false);
            startActivity(intent);
        } else if(AppSettings.appStatusIs_TrialNotConfirmEmail()){
            if(SpHelper.isUserLogined(this)){
                Intent intent = new Intent(this, VerifyEmailActivity.class);
                intent.putExtra("can_click_continue_to_savi_text", true);
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, LoginActivity.class);
                intent.putExtra("can_click_bask", true);
                intent.putExtra("show_sign_up_text", true);
                startActivity(intent);
            }
        }
        else {
            Intent intent = new Intent(this, PremiumPrompt.class);
            intent.putExtra("tab_number", 2);
            startActivity(intent);
        }
    }

    @OnClick(R.id.sortingNewlyAddedItem)
    void onClick_sortingNewlyAddedItem() {
        // Ungated rows select directly, whatever the account status.
        setSelectedItem(AppConstants.SortBy.newly_added, true);
    }

    @OnClick(R.id.sortingLowToHighItem)
    void onClick_sortingLowToHighItem() {

        setSelectedItem(AppConstants.SortBy.price_low_to_high, true);
    }


    @OnClick(R.id.sortingHighToLowItem)
    void onClick_sortingHighToLowItem() {

        setSelectedItem(AppConstants.SortBy.price_high_to_low, true);
    }


    @OnClick(R.id.sortingExpiringSoonItem)
    void onClick_sortingExpiringSoonItem() {

        setSelectedItem(AppConstants.SortBy.expiring_soon, true);
    }


    /**
     * Starts from a list of all seven indicators, marks the one matching sortMethod
     * (case-insensitive) and removes it from the list, then resets what is left. For example,
     * price_low_to_high marks sortingLowToHighSelected and clears the other six. A value matching
     * no branch leaves all seven unselected.
     */
    private void setSelectedItem(String sortMethod, final boolean isNeedNotify) {
        ArrayList<AppCompatImageView> unCheckItem = new ArrayList<AppCompatImageView>();
        unCheckItem.add(filterNewOffersSelected);
        unCheckItem.add(sortingBiggestDiscountSelected);
        unCheckItem.add(sortingFollowedItemsSelected);
        unCheckItem.add(sortingNewlyAddedSelected);
        unCheckItem.add(sortingLowToHighSelected);
        unCheckItem.add(sortingHighToLowSelected);
        unCheckItem.add(sortingExpiringSoonSelected);

        if (sortMethod.equalsIgnoreCase(AppConstants.SortBy.newly_added)) {
            sortingNewlyAddedSelected.setImageResource(R.drawable.ic_filters_circle_selected);
            unCheckItem.remove(sortingNewlyAddedSelected);
        } else if (sortMethod.equalsIgnoreCase(AppConstants.SortBy.price_low_to_high)) {
            sortingLowToHighSelected.setImageResource(R.drawable.ic_filters_circle_selected);
            unCheckItem.remove(sortingLowToHighSelected);
        } else if (sortMethod.equalsIgnoreCase(AppConstants.SortBy.price_high_to_low)) {
            sortingHighToLowSelected.setImageResource(R.drawable.ic_filters_circle_selected);
            unCheckItem.remove(sortingHighToLowSelected);
        } else if (sortMethod.equalsIgnoreCase(AppConstants.SortBy.expiring_soon)) {
            sortingExpiringSoonSelected.setImageResource(R.drawable.ic_filters_circle_selected);
            unCheckItem.remove(sortingExpiringSoonSelected);
        } else if (sortMethod.equalsIgnoreCase(AppConstants.SortBy.best_price)) {
            // best_price is shown on the filterNewOffersSelected indicator.
            filterNewOffersSelected.setImageResource(R.drawable.ic_filters_circle_selected);
            unCheckItem.remove(filterNewOffersSelected);
        } else if (sortMethod.equalsIgnoreCase(AppConstants.SortBy.biggest_saving)) {
            sortingBiggestDiscountSelected.setImageResource(R.drawable.ic_filters_circle_selected);
            unCheckItem.remove(sortingBiggestDiscountSelected);
        } else if (sortMethod.equalsIgnoreCase(AppConstants.SortBy.followed_items)) {
            sortingFollowedItemsSelected.setImageResource(R.drawable.ic_filters_circle_selected);
            unCheckItem.remove(sortingFollowedItemsSelected);
        }

        setUnCheck(unCheckItem);

        // Only clicks pass true; the call from initUI only redraws.
        if (isNeedNotify) {
            onClickSortItem(sortMethod);
        }
    }

    /**
     * Picking the order the dialog opened with returns RESULT_CANCELED with an empty intent. Any
     * other order returns RESULT_OK with the order under "intent_MyDialog". The analytics event
     * and finish run in both cases.
     */
    private void onClickSortItem(String sortMethod) {
        LogHelper.d(TAG, "position) = " + sortMethod);

        final Intent intent = new Intent();
        if (startPosition.equalsIgnoreCase(sortMethod)) {
            setResult(Activity.RESULT_CANCELED, intent);
        } else {
            // The chosen order is remembered unless the dialog was opened from search results
            if (getIntent().hasExtra("Source")
                    && !getIntent().getStringExtra("Source").equalsIgnoreCase("Search_results")) {
                // Saving needs a "Source" extra; without one nothing is stored. apply updates the
                // in-memory preferences at once and writes to disk in the background.
                edSPref.putString("SortBy", sortMethod).apply();
            }
            intent.putExtra("intent_MyDialog", sortMethod);
            setResult(Activity.RESULT_OK, intent);
        }

        sendGAEvents(sortMethod);
        finish();
    }

    /**
     * Resets each given indicator to the unselected image; alpha is left as it is.
     */
    private void setUnCheck(ArrayList<AppCompatImageView> arrayList) {
        for (AppCompatImageView checkedTextView : arrayList) {
            checkedTextView.setImageResource(R.drawable.ic_filters_circle_not_selected);
        }
    }

    /**
     * The three premium badges are shown for free users and hidden otherwise. Only free users get
     * their gated indicators reset and dimmed to 0.2 alpha; for other users this method does not
     * touch alpha.
     */
    private void updatePremiumItemVisibility() {
        int visibility = View.GONE;
        if (AppSettings.appStatusIsFreeUser()) {
            visibility = View.VISIBLE;
            filterNewOffersSelected.setImageResource(R.drawable.ic_filters_circle_not_selected);
            filterNewOffersSelected.setAlpha(.2f);

            sortingBiggestDiscountSelected.setImageResource(R.drawable.ic_filters_circle_not_selected);
            sortingBiggestDiscountSelected.setAlpha(.2f);

            sortingFollowedItemsSelected.setImageResource(R.drawable.ic_filters_circle_not_selected);
            sortingFollowedItemsSelected.setAlpha(.2f);
        }

        findViewById(R.id.sortingBestPricePremium).setVisibility(visibility);
        findViewById(R.id.sortingBiggestDiscountPremium).setVisibility(visibility);
        findViewById(R.id.sortingFollowedItemsPremium).setVisibility(visibility);
    }

    /**
     * Maps the order to an analytics label; an order matching none of the seven leaves the label
     * empty, and no event is posted.
     */
    private void sendGAEvents(String sortMethod) {
        String label = "";
        if (sortMethod.equalsIgnoreCase(AppConstants.SortBy.price_low_to_high)) {
            label = "Low_to_high";
        } else if (sortMethod.equalsIgnoreCase(AppConstants.SortBy.price_high_to_low)) {
            label = "High_to_low";
        } else if (sortMethod.equalsIgnoreCase(AppConstants.SortBy.expiring_soon)) {
            label = "Expiring_soon";
        } else if (sortMethod.equalsIgnoreCase(AppConstants.SortBy.newly_added)) {
            label = "Newly_added";
        } else if (sortMethod.equalsIgnoreCase(AppConstants.SortBy.biggest_saving)) {
            label = "Biggest_discount";
        } else if (sortMethod.equalsIgnoreCase(AppConstants.SortBy.best_price)) {
            label = "Best_price";
        } else if (sortMethod.equalsIgnoreCase(AppConstants.SortBy.followed_items)) {
            label = "Followed_items";
        }
        if (label.length() > 0) {
            Analytics.postEvent("Sort",
                    "Selections",
                    label);
        }
    }


}
