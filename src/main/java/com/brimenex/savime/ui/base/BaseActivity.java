/*
 * Base activity for the app's screens. During creation it applies the saved language and layout
 * direction, locks portrait, and opens shared preferences, a Realm instance and the API service.
 * Follow, unfollow and unlock actions take a FollowInterface, which is kept in a field and later
 * used by async callbacks, confirmation results and bottom prompts. Follow responses update the
 * local Realm copy of each returned item, one at a time, and post EventBus events to reload the
 * home page. It also asks the server how many flyers are new since the last visit, limits how
 * often that check runs, and starts a background reload when the count grows.
 */
package com.brimenex.savime.ui.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.brimenex.savime.R;
import com.brimenex.savime.api.ApiService;
import com.brimenex.savime.api.RetrofitHelper;
import com.brimenex.savime.database.model.FlyerItemRealm;
import com.brimenex.savime.firebase.analytics.Analytics;
import com.brimenex.savime.helpers.LogHelper;
import com.brimenex.savime.helpers.NewLabelHelper;
import com.brimenex.savime.helpers.SavedItemHelper;
import com.brimenex.savime.helpers.StartLoadDataHelper;
import com.brimenex.savime.model.CountNewItemsModel;
import com.brimenex.savime.model.Flyer;
import com.brimenex.savime.model.FollowUnFollowUnlockModel;
import com.brimenex.savime.model.eventbus.GlobalEvent;
import com.brimenex.savime.ui.FollowInterface;
import com.brimenex.savime.ui.LoginActivity;
import com.brimenex.savime.ui.VerifyEmailActivity;
import com.brimenex.savime.ui.navigationhome.HomeActivity;
import com.brimenex.savime.ui.navigationhome.HomeInterface;
import com.brimenex.savime.ui.onesaveitem.SavedListOneItemActivity;
import com.brimenex.savime.ui.prompts.premium.PremiumPrompt;
import com.brimenex.savime.ui.subscription.PaymentStatusResult;
import com.brimenex.savime.ui.views.CustomDialogYesNo;
import com.brimenex.savime.ui.views.UnlockComparisonDialog;
import com.brimenex.savime.utils.AppConstants;
import com.brimenex.savime.utils.AppSettings;
import com.brimenex.savime.utils.RequestHelper;
import com.brimenex.savime.utils.SpHelper;
import com.brimenex.savime.utils.Utilits;

import io.realm.Realm;
import io.realm.RealmResults;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;

import retrofit.Callback;
import retrofit.Response;

public class BaseActivity extends AppCompatActivity {
    private static final String TAG = BaseActivity.class.getName();

    /**
     * Preferences file "MyPref" and its editor, opened in preOnCreate; both are null before that
     * runs.
     */
    public SharedPreferences sPref;
    public SharedPreferences.Editor edSPref;
    /**
     * Opened in preOnCreate and closed in onDestroy; updateFollowInSavedItems reads and writes
     * through this instance.
     */
    public Realm mRealm;
    public ApiService service;
    /**
     * Always this activity, set in onCreate, so anonymous callbacks can pass it as a Context.
     */
    private Activity activity;

    /**
     * Static, so it is shared by every BaseActivity subclass in the process, not held per screen.
     * It is cleared only when loadNewOffersSinceLastVisit gets as far as its request.
     */
    private static boolean isFirstStart = true;

    /**
     * One handler serves all bottom prompts. Each new prompt removes its pending hide first, so an
     * older timer cannot hide the newer prompt early.
     */
    private Handler toastHandler = new Handler();

    // follow
    private int _followPosition = 0;
    /**
     * Follow state is stored by clickFollowUnFollowBase because the unfollow confirmation returns
     * later through onActivityResult, which has only these fields to act on.
     */
    private int _followItemId = 0;
    private int _followCategoryId = 0;
    private String _followTitle = "";
    private boolean _isFollow = false;
    private boolean _followShowBottomPrompt = true;
    // unlock
    private int _unlockItemId = 0;
    /**
     * Set by compareItem and read again when the unlock dialog returns and when the unlock
     * response arrives.
     */
    private int _unlockPosition = 0;

    /**
     * The last interface passed to any follow, unlock or prompt method. The response callbacks and
     * hidePrompt use it without a null check, so one of those methods must have set it first.
     */
    private FollowInterface followInterface;
    /**
     * Kept from earlier calls when loadNewOffersSinceLastVisit is later passed null.
     */
    private HomeInterface homeInterface;

    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // Arabic gets RTL and the "ar" locale. Every other saved language falls back to LTR and
        // "en".
        if (SpHelper.isCurrentLanguageAr(this)) {
            findViewById(android.R.id.content).setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            setAppLocale("ar");
        } else {
            findViewById(android.R.id.content).setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            setAppLocale("en");
        }
        // A failure to lock the orientation is only logged, so creation continues.
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
            LogHelper.e(TAG, e.toString());
        }
        // Runs after the locale is applied. A subclass that calls super.onCreate first therefore
        // has prefs, Realm and the service ready before it builds its own views.
        preOnCreate();
        // Setting the status bar color needs API 21 or higher. Older devices keep the theme's
        // color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorGreen));
        }
    }

    public void registeredEventBus() {
        try {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        } catch (Exception e) {
            LogHelper.e(TAG, e.toString());
        }
    }

    public void unregisterEventBus() {
        try {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        } catch (Exception e) {
            LogHelper.e(TAG, e.toString());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the Realm instance opened in preOnCreate. Null means preOnCreate never ran, for
        // example because a subclass overrode it without calling super.
        if (mRealm != null) {
            mRealm.close();
        }
    }

    /**
     * Subclasses overriding this must call super, or sPref, edSPref, mRealm and service stay null.
     */
    public void preOnCreate() {
        sPref = getSharedPreferences("MyPref", MODE_PRIVATE);
        edSPref = sPref.edit();
        mRealm = Realm.getDefaultInstance();
        service = RetrofitHelper.getService();
    }

    /**
     * Applies the locale twice, through setLocale and through the older public locale field, each
     * followed by updateConfiguration. For example, "AR" becomes the locale "ar".
     */
    private void setAppLocale(String localeCode) {
        Resources resources = getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration config = resources.getConfiguration();
        config.setLocale(new Locale(localeCode.toLowerCase()));
        resources.updateConfiguration(config, dm);

        config.locale = new Locale(localeCode.toLowerCase());
        resources.updateConfiguration(config, dm);
    }

    /**
     * FOLLOWS
     */
    public void postFollows(boolean followClick, String id, String mode) {
        if (followClick) {
            postFollows(id, mode);
        } else {
            deleteFollowedItems(id, mode);
        }
    }

    /**
     * Same as the String overload, with the id given as a number, e.g. 42 is sent as "42".
     */
    public void postFollows(boolean followClick, int id, String mode) {
        postFollows(followClick, String.valueOf(id), mode);
    }

    /**
     * On success or failure, the home page is told to reload its followed items. Only for modes
     * other than "products" (any letter case) are the returned ids passed to the interface and
     * then marked as followed in Realm, starting at index 0.
     */
    private void postFollows(String id, final String mode) {
        RetrofitHelper.getService().postFollows(AppSettings.getAndroidDeviseID(this), id, mode).enqueue(new Callback<FollowUnFollowUnlockModel>() {
            @Override
            public void onResponse(Response<FollowUnFollowUnlockModel> response) {
                LogHelper.i(TAG, "postFollows onResponse");
                createEventEvenBusReloadFollowItemsInHomePage();
                if (response != null && response.body() != null && !mode.equalsIgnoreCase("products")) {
                    followInterface.updateItemsFollowUnFollowUnlock(response.body().getData(), AppConstants.UpdateItemType.follow);
                    updateFollowInSavedItems(0, response.body().getData(), AppConstants.UpdateItemType.follow);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                createEventEvenBusReloadFollowItemsInHomePage();
                LogHelper.e(TAG, "postFollows onFailure: " + t.toString());
            }
        });
    }

    /**
     * Mirrors postFollows with no mode filter: the ids in every non-empty body are marked
     * unfollowed in the interface and in Realm.
     */
    private void deleteFollowedItems(String id, String mode) {
        RetrofitHelper.getService().deleteFollowedItems(AppSettings.getAndroidDeviseID(this), id, mode).enqueue(new Callback<FollowUnFollowUnlockModel>() {
            @Override
            public void onResponse(Response<FollowUnFollowUnlockModel> response) {
                LogHelper.i(TAG, "deleteFollowedItems onResponse");
                createEventEvenBusReloadFollowItemsInHomePage();
                if (response != null && response.body() != null) {
                    followInterface.updateItemsFollowUnFollowUnlock(response.body().getData(), AppConstants.UpdateItemType.unFollow);
                    updateFollowInSavedItems(0, response.body().getData(), AppConstants.UpdateItemType.unFollow);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                createEventEvenBusReloadFollowItemsInHomePage();
                LogHelper.d(TAG, "deleteSubCategoryItemOnApi = onFailure");
                LogHelper.e(TAG, t.toString());
            }
        });
    }

    /**
     * Posts a GlobalEvent with id -1; subscribers match on the string key, so the key must stay
     * identical on both sides.
     */
    private static void createEventEvenBusReloadFollowItemsInHomePage() {
        EventBus.getDefault().post(new GlobalEvent(-1, "event_bus_reload_follow_items_in_home_page"));
    }

    /**
     * update follow in SavedItems
     **/
    private void updateFollowInSavedItems(int position, List<Integer> ids, final String type) {
        if (position >= ids.size()) {
            return;
        }
        updateFollowInSavedItems_(position, ids, type);
    }

    /**
     * Looks up one id and, if found, copies it to a Flyer, sets the flag matching type, and writes
     * it back in a transaction. A type that matches none of the three is written back unchanged.
     * After a write, the next id is scheduled 70 ms later; an id missing from Realm moves straight
     * to the next. For example, with ids [5, 9, 12] and 9 absent: 5 is written, 70 ms later 9 is
     * skipped and 12 is written at once, and after another 70 ms position 3 ends the walk.
     */
    private void updateFollowInSavedItems_(final int position, final List<Integer> ids, final String type) {
        RealmResults<FlyerItemRealm> itemDataRealm = mRealm.where(FlyerItemRealm.class)
                .equalTo("id", ids.get(position))
                .findAll();
        if (itemDataRealm != null && itemDataRealm.size() > 0) {//if found
            final Flyer f = new Flyer(itemDataRealm.get(0));
            if (type.equalsIgnoreCase(AppConstants.UpdateItemType.follow)) {
                f.setIs_followed(1);
            } else if (type.equalsIgnoreCase(AppConstants.UpdateItemType.unFollow)) {
                f.setIs_followed(0);
            } else if (type.equalsIgnoreCase(AppConstants.UpdateItemType.unlock)) {
                f.setIs_unlocked(1);
            }
            mRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.copyToRealmOrUpdate(new FlyerItemRealm(f));
                }
            });
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    updateFollowInSavedItems(position + 1, ids, type);
                }
            }, 70);
        } else {
            updateFollowInSavedItems(position + 1, ids, type);
        }
    }

    /**
     * POP UP
     */
    public void clickFollowUnFollowBase(FollowInterface followInterface, String flyerItemTitle, int position, int itemID, int categoryId, boolean isFollow, boolean showPrompt, boolean showConfirmPopUp) {
        this.followInterface = followInterface;
        _isFollow = isFollow;
        _followShowBottomPrompt = showPrompt;
        _followPosition = position;
        _followItemId = itemID;
        _followCategoryId = categoryId;
        _followTitle = flyerItemTitle;
        if (isFollow) {
            if (showConfirmPopUp) {
                showDeleteFollowItemPopUp(flyerItemTitle);
            } else {
                unFollowDialogSuccess();
            }
        } else {
            followInterface.unFollowSubCategoryItem(false, position, itemID, categoryId);
            showFollowPrompt();
            if (!TextUtils.isEmpty(followInterface.getSource())) {
                Analytics.postEvent("Follow_item", "Source", followInterface.getSource());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A dialog that returns no Intent triggers neither action, and this early return also
        // skips super.onActivityResult.
        if (data == null) {
            return;
        }
        if (requestCode == AppConstants.REQUEST_CODE_UN_FOLLOW_DIALOG_INTENT) {
            if (resultCode == RESULT_OK) {//unfollow confirmed
                unFollowDialogSuccess();
            }
        } else if (requestCode == AppConstants.REQUEST_CODE_UNLOCK_COMPARISONS_DIALOG_INTENT) {
            if (resultCode == RESULT_OK) {
                Analytics.postEvent("Unlock_item", "Main", "");
                // Uses the id stored by compareItem, since the dialog result carries no item.
                postUnlockedItems(this, _unlockItemId);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void unFollowDialogSuccess() {
        followInterface.unFollowSubCategoryItem(true, _followPosition, _followItemId, _followCategoryId);
        showFollowPrompt();
    }

    /**
     * Does nothing when the caller asked for no prompt. Otherwise it replaces any visible prompt.
     * _isFollow is the state before the click, so true shows the "removed from home" text.
     */
    private void showFollowPrompt() {
        if (!_followShowBottomPrompt) {
            return;
        }
        hidePrompt();
        RelativeLayout promptContainer = followInterface.getPromptContainer();
        View view = LayoutInflater.from(this).inflate(R.layout.follow_click_short_prompt, null);
        ((AppCompatTextView) view.findViewById(R.id.titleFollowPrompt)).setText(_followTitle);
        AppCompatTextView tv = (AppCompatTextView) view.findViewById(R.id.bodyFollowPrompt);
        if (_isFollow) {
            tv.setText(getString(R.string.custom_dialog_has_removed_from_home));
        } else {
            tv.setText(getString(R.string.custom_dialog_has_added_to_home));
        }
        // Tapping the title clears the task and starts a fresh HomeActivity.
        view.findViewById(R.id.titleFollowPromptTitle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BaseActivity.this, HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });
        promptContainer.addView(view);
        promptContainer.setVisibility(View.VISIBLE);
        toastHandler.removeCallbacksAndMessages(null);
        // The prompt hides itself after 2300 ms unless a later prompt has reset the timer.
        toastHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                hidePrompt();
            }
        }, 2300);
    }

    /**
     * Needs followInterface to be set, because the container comes from it. Removing the child
     * views keeps repeated prompts from stacking.
     */
    private void hidePrompt() {
        RelativeLayout promptContainer = followInterface.getPromptContainer();
        promptContainer.setVisibility(View.GONE);
        promptContainer.removeAllViews();
    }

    /**
     * The request code routes the Yes result back to unFollowDialogSuccess in onActivityResult.
     */
    private void showDeleteFollowItemPopUp(String deleteItemTitle) {
        String title = String.format(getString(R.string.followed_settings_unfollow_q), deleteItemTitle);
        Intent customIntent = new Intent(this, CustomDialogYesNo.class);
        customIntent.putExtra(CustomDialogYesNo.CUSTOM_DIALOG_TITLE, title);
        customIntent.putExtra(CustomDialogYesNo.CUSTOM_DIALOG_BODY, getString(R.string.followed_settings_removed_from_home));
        startActivityForResult(customIntent, AppConstants.REQUEST_CODE_UN_FOLLOW_DIALOG_INTENT);
    }

    //////////////////////
    ////// Unlock ///////
    ////////////////////
    public void compareItem(FollowInterface followInterface, int position, int item_id, String title) {
        this.followInterface = followInterface;
        this._unlockItemId = item_id;
        _unlockPosition = position;
        showUnlockComparisonPopUp(title);
    }

    private void showUnlockComparisonPopUp(String itemTitle) {
        int compareUnlockedCountInt = SpHelper.getCompareUnlockedCountInt(this);
        int compareUnlockedLimitInt = SpHelper.getCompareUnlockedLimitInt(this);
        // A confirmation dialog opens only while used unlocks are below the limit. For example, 2
        // used of 3 opens it, but 3 of 3 falls through to the status routing. The body uses the
        // String forms of the count and the limit.
        if (compareUnlockedCountInt < compareUnlockedLimitInt) {
            String title = String.format(getString(R.string.custom_dialog_unlock_comparison), itemTitle);
            Intent customIntent = new Intent(this, UnlockComparisonDialog.class);
            customIntent.putExtra(CustomDialogYesNo.CUSTOM_DIALOG_TITLE, title);

            String body = String.format(getString(R.string.custom_dialog_free_items_unlocked), SpHelper.getCompareUnlockedCount(this), SpHelper.getCompareUnlockedLimit(this));
            customIntent.putExtra(CustomDialogYesNo.CUSTOM_DIALOG_BODY, body);
            startActivityForResult(customIntent, AppConstants.REQUEST_CODE_UNLOCK_COMPARISONS_DIALOG_INTENT);
        } else {
            // With no free unlocks left, a billing issue opens the payment result screen marked
            // failed. A trial with an unconfirmed email opens email verification if the user is
            // logged in, or login otherwise. Anything else opens the premium prompt on tab 0.
            if (AppSettings.appSatusIs_Billing_issue()) {
                Intent intent = new Intent(this, PaymentStatusResult.class);
                intent.putExtra("result", false);
                startActivity(intent);
            } else if (AppSettings.appStatusIs_TrialNotConfirmEmail()) {
                if (SpHelper.isUserLogined(this)) {
                    Intent intent = new Intent(this, VerifyEmailActivity.class);
                    intent.putExtra("can_click_continue_to_savi_text", true);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, LoginActivity.class);
                    intent.putExtra("can_click_bask", true);
                    intent.putExtra("show_sign_up_text", true);
                    startActivity(intent);
                }
            } else {
                Intent intent = new Intent(this, PremiumPrompt.class);
                intent.putExtra("tab_number", 0);
                startActivity(intent);
            }
        }
    }

    /**
     * The unlock pop-up data is refreshed whatever the response. A 200 code reports the stored
     * item as unlocked, and any returned ids are passed to the interface. Unlike follows, these
     * ids are not written to Realm here. Exceptions from the interface are logged, and a network
     * failure is only logged.
     */
    private void postUnlockedItems(final Context context, int unlockedItemId) {
        RetrofitHelper.getService().postDevicesUnlocked(AppSettings.getAndroidDeviseID(context), unlockedItemId).enqueue(new Callback<FollowUnFollowUnlockModel>() {
            @Override
            public void onResponse(Response<FollowUnFollowUnlockModel> response) {
                LogHelper.i(TAG, "postDevicesUnlocked onResponse");
                RequestHelper.getDevicesUnlockPopUp(context);
                try {
                    if (response != null && response.code() == 200) {//succes set unlocked
                        followInterface.comparisonUnLockedSusses(_unlockPosition, _unlockItemId);
                    }
                    if (response != null && response.body() != null) {//update items state
                        followInterface.updateItemsFollowUnFollowUnlock(response.body().getData(), AppConstants.UpdateItemType.unlock);
                    }
                } catch (Exception e) {
                    LogHelper.e(TAG, e.toString());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                LogHelper.d(TAG, "postDevicesUnlocked = onFailure");
                LogHelper.e(TAG, t.toString());
            }
        });
    }

    /**
     * PROMPTS
     */
    public void showDeletedFlyerBottomAlert(FollowInterface followInterface, String removedListName) {
        this.followInterface = followInterface;
        hidePrompt();
        RelativeLayout promptContainer = followInterface.getPromptContainer();
        View view = LayoutInflater.from(this).inflate(R.layout.saved_lists_removed_from_list_short_dialog, null);
        ((AppCompatTextView) view.findViewById(R.id.removed_from_name_save_list)).setText(removedListName);
        promptContainer.addView(view);
        promptContainer.setVisibility(View.VISIBLE);
        toastHandler.removeCallbacksAndMessages(null);
        toastHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                hidePrompt();
            }
        }, 3000);
    }

    /**
     * Like the removed banner, but with a button that opens the list. The hide delay comes from
     * AppConstants.
     */
    public void showSavedFlyerBottomAlert(FollowInterface followInterface, String savingListName, final int idCurentSevedList) {
        this.followInterface = followInterface;
        hidePrompt();
        RelativeLayout promptContainer = followInterface.getPromptContainer();
        View view = LayoutInflater.from(this).inflate(R.layout.saved_lists_save_to_list_short_dialog, null);
        ((AppCompatTextView) view.findViewById(R.id.saved_to_name_saving_list)).setText(savingListName);
        view.findViewById(R.id.btn_see_list).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSavedListFromItemPrompt(idCurentSevedList);
            }
        });
        promptContainer.addView(view);
        promptContainer.setVisibility(View.VISIBLE);
        toastHandler.removeCallbacksAndMessages(null);
        toastHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                hidePrompt();
            }
        }, AppConstants.DELAY_SHOW_SAVED_MESSEGE);
    }

    private void openSavedListFromItemPrompt(int idCurentSevedList) {
        Intent intent = new Intent(this, SavedListOneItemActivity.class);
        intent.putExtra("idsavedlist", idCurentSevedList);
        // A negative list id opens nothing.
        if (idCurentSevedList >= 0) {
            startActivity(intent);
        }
    }


    ///////////////////////////////////////////////////////////////
    /// CALL FROM API CountOfNewFlyers /////////////////////////
    /////////////////////////////////////////////////////////////
    public void loadNewOffersSinceLastVisit(HomeInterface homeInterface) {
        if (homeInterface != null) {
            this.homeInterface = homeInterface;
        }
        // The current time is formatted as "yyyy-MM-dd HH:mm:ss" in the "AST" zone with a UK
        // locale, so the digits and format stay the same whatever the device language.
        String nowUpdatedAtAST = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.UK).format(Calendar.getInstance(TimeZone.getTimeZone("AST")).getTime());
        // The first call in the process always records the time and goes ahead. Later calls go
        // ahead only if Utilits.getTimeDiff reports more than 7000 ms since the stored time, or
        // nothing was stored. For example, a reported difference of 5000 ms returns early.
        if (isFirstStart) {
            NewLabelHelper.setNowUpdatedAt(this, nowUpdatedAtAST);
        } else {
            String nowUpdatedAt = NewLabelHelper.getNowUpdatedAt(activity);
            long diffTimeMillis = Utilits.getTimeDiff(nowUpdatedAtAST, nowUpdatedAt);
            final long timeToChekUpdate = 7000;
            if (diffTimeMillis > timeToChekUpdate || nowUpdatedAt.length() == 0) {
                NewLabelHelper.setNowUpdatedAt(this, nowUpdatedAtAST);
            } else {
                return;
            }
        }
        // With no last-visit time there is nothing to count against. Returning here also skips
        // clearing isFirstStart, so the next call again skips the time check.
        if (NewLabelHelper.getLastUpdatedAt(this).isEmpty()) {
            return;
        }

        // Captures the flag now, because isFirstStart is cleared below before the response
        // arrives.
        final boolean wasFirstStart = isFirstStart;
        service.getCountOfNewFlyers(AppSettings.getAndroidDeviseID(BaseActivity.this), NewLabelHelper.getLastUpdatedAt(BaseActivity.this))
                .enqueue(new Callback<CountNewItemsModel>() {
                    @Override
                    public void onResponse(Response<CountNewItemsModel> response) {
                        try {
                            if (response != null && response.body() != null) {
                                final CountNewItemsModel countNewItemsModel = response.body();
                                int countNewFollowedFlyers = countNewItemsModel.getCount_followed();
                                SpHelper.setCountOfNewFollowedOffers(activity, countNewFollowedFlyers);
                                // The followed count is always saved. Only when it rises above the
                                // last stored value, and this is not the first start, is the new
                                // value stored and the home page told to reload.
                                if (countNewFollowedFlyers > NewLabelHelper.getLastCountNewFollowedItems(activity) && !wasFirstStart) {
                                    NewLabelHelper.setLastCountNewFollowedItems(activity, countNewFollowedFlyers);
                                    EventBus.getDefault().post(new GlobalEvent(-1, "event_bus_reload_conut_new_follow_items_in_home_page"));
                                    EventBus.getDefault().post(new GlobalEvent(-1, "event_bus_reload_follow_items_in_home_page"));
                                }
                                // When the new-items count rises, e.g. stored 4 and response 6,
                                // and this is not the first start or no home interface is set, the
                                // menu label is updated, the count is stored, and
                                // StartLoadDataHelper runs on a new thread.
                                if (countNewItemsModel.getCount_new() > NewLabelHelper.getLastCountNewItems(activity) && (!wasFirstStart || BaseActivity.this.homeInterface == null)) {
                                    EventBus.getDefault().post(new GlobalEvent(-1, "event_bus_update_navigation_new_label"));//update new label in menu
                                    if (AppSettings.isUseDebugMode()) {
                                        Toast.makeText(activity, "start update store products", Toast.LENGTH_SHORT).show();
                                    }
                                    NewLabelHelper.setLastCountNewItems(activity, countNewItemsModel.getCount_new());
                                    Runnable toAllStores = new Runnable() {
                                        @Override
                                        public void run() {
                                            new StartLoadDataHelper(BaseActivity.this.activity, "FromStartActivity", false, true, true, true).startLoad();
                                        }
                                    };
                                    new Thread(toAllStores).start();
                                } else {
                                    if (AppSettings.isUseDebugMode()) {
                                        Toast.makeText(activity, "NOT start update store products", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            LogHelper.e(TAG, e.toString());
                        }
                        // The home interface refreshes its count on both success and failure, so
                        // its display is updated either way.
                        if (BaseActivity.this.homeInterface != null) {
                            BaseActivity.this.homeInterface.updateCountOfNewFollowedOffer();
                        }
                        LogHelper.d("vasvas", "getLastUpdatedAt: " + NewLabelHelper.getLastUpdatedAt(activity));
                        LogHelper.d("vasvas", "getNowUpdatedAt: " + NewLabelHelper.getNowUpdatedAt(activity));
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        LogHelper.e(TAG, "loadCountNewFlyers onFailure");
                        if (BaseActivity.this.homeInterface != null) {
                            BaseActivity.this.homeInterface.updateCountOfNewFollowedOffer();
                        }
                    }
                });
        isFirstStart = false;
    }

    /**
     * The saved dot shows while the yellow-dot list is non-empty. The home label shows when new
     * items exist, or, with none, until showInFirstTimeNewLabelSearch reaches 2.
     */
    public void updateNavigationLabels(View saveOnClickLabel, View midOnClickLabel) {
        //saved items label
        if (SavedItemHelper.listSavedItemForYellowDot.size() > 0) {
            saveOnClickLabel.setVisibility(View.VISIBLE);
        } else {
            saveOnClickLabel.setVisibility(View.INVISIBLE);
        }
        //Home button label
        if (NewLabelHelper.getLastCountNewItems(this) <= 0) {
            if (NewLabelHelper.showInFirstTimeNewLabelSearch(this) >= 2) {//do not show the label after the 2nd visit
                midOnClickLabel.setVisibility(View.INVISIBLE);
            } else {
                midOnClickLabel.setVisibility(View.VISIBLE);
            }
        } else {
            midOnClickLabel.setVisibility(View.VISIBLE);
        }
    }
}
