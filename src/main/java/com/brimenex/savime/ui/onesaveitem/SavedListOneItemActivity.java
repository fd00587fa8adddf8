/*
 * Shows one saved list of flyers kept in Realm, read as the FlyerItemRealm rows whose
 * idSavedListRealm equals the id passed in the intent. Those rows become Flyer objects, sorted by
 * expiry with expired ones moved last, and are handed to a SavedFlyersAdapter; header views show
 * the item count and price totals worked out from the same rows. On resume after the first start,
 * the shown list is reconciled with a fresh query item by item, with fine-grained adapter
 * notifications; on restart it is rebuilt, unless the detail screen was just opened. Dialog
 * activities started for result drive deleting a flyer and renaming or deleting the list, and
 * their answers all return through onActivityResult. Follow and unlock changes arrive both from
 * adapter callbacks and from EventBus events, and they update items in place.
 */
package com.brimenex.savime.ui.onesaveitem;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brimenex.savime.R;
import com.brimenex.savime.database.model.FlyerItemRealm;
import com.brimenex.savime.database.model.SavedListRealm;
import com.brimenex.savime.firebase.analytics.GAImplementation;
import com.brimenex.savime.helpers.LogHelper;
import com.brimenex.savime.helpers.NewLabelHelper;
import com.brimenex.savime.helpers.SavedItemHelper;
import com.brimenex.savime.helpers.ShareHelper;
import com.brimenex.savime.helpers.SupportHelper;
import com.brimenex.savime.model.Flyer;
import com.brimenex.savime.model.eventbus.FollowUnFollowEvent;
import com.brimenex.savime.ui.FollowInterface;
import com.brimenex.savime.ui.base.BaseActivity;
import com.brimenex.savime.ui.base.OffersFlyersInterface;
import com.brimenex.savime.ui.itemdetails.ItemsDetailsActivity;
import com.brimenex.savime.ui.views.MyDialog;
import com.brimenex.savime.ui.views.save_list.MyDialogRenameYourList;
import com.brimenex.savime.ui.views.save_list.MyDialogSavedListRenameDeleteCancel;
import com.brimenex.savime.utils.AppConstants;
import com.brimenex.savime.utils.AppSettings;
import com.brimenex.savime.utils.Utilits;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the callback target for its own adapter through OffersFlyersInterface and
 * FollowInterface; mRealm, edSPref and the follow helpers it calls are inherited from
 * BaseActivity.
 */
public class SavedListOneItemActivity extends BaseActivity implements OffersFlyersInterface, FollowInterface {

    private static final String TAG = SavedListOneItemActivity.class.getCanonicalName();

    /**
     * The list the adapter displays. loadSavesFlyersFromRealm replaces this reference and builds a
     * new adapter on it, while onResume edits it in place and sends matching notifications, so its
     * positions must stay in step with the adapter.
     */
    private List<Flyer> mFlyerRecyclerViewArrayList = new ArrayList<>();
    private RecyclerView savedOffersRecyclerView;

    @BindView(R.id.mytoolbarTitleOffers1)
    TextView mytoolbarTitleOffers1;
    @BindView(R.id.mytoolbarTitleOffers2)
    TextView mytoolbarTitleOffers2;
    @BindView(R.id.totalPriseSaving)
    TextView totalPriseSaving;
    @BindView(R.id.totalPriseBeforeSaving)
    TextView totalPriseBeforeSaving;
    @BindView(R.id.save_in_list)
    TextView save_in_list;
    @BindView(R.id.percent_save)
    TextView percent_save;

    private RecyclerView.Adapter mAdapter;

    /**
     * Stays 0 when the intent has no "idsavedlist" extra; every Realm query here filters on it,
     * and the delete-list branch refuses to run for 0.
     */
    private int savedListId = 0;
    ShareHelper mShareHelper;
    SupportHelper mSupportHelper;
    /**
     * True only between onCreate and the first onResume, so that first onResume skips the sync;
     * onCreate has just loaded the list.
     */
    private boolean isFirstStart = false;
    /**
     * Set when a flyer opens in the detail screen, so the following onRestart keeps the current
     * adapter instead of rebuilding it; it is cleared on every restart.
     */
    private boolean openPhotoView;
    private int positionForUpdateAfterDetaile = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.saved_list_activity);

        ButterKnife.bind(this);

        savedOffersRecyclerView = (RecyclerView) findViewById(R.id.savedOffersRecyclerView);

        if (getIntent().hasExtra("idsavedlist")) {
            savedListId = getIntent().getIntExtra("idsavedlist", 0);
        }

        // initUI sets the layout manager and creates the helpers before the first adapter is
        // attached by loadSavesFlyersFromRealm.
        initUI();
        setTitleSavedList();
        updateTotalSavings();
        loadSavesFlyersFromRealm();
        // Needed for onFollowUnFollowEvent; the matching unregister happens in onDestroy.
        registeredEventBus();
        isFirstStart = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterEventBus();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Any return other than from the detail screen rebuilds the list and adapter from Realm.
        if (!openPhotoView) {
            loadSavesFlyersFromRealm();
        }
        openPhotoView = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Removes this list's id from the shared yellow-dot list. The loop removes by index,
            // because calling remove with an int would also be taken as an index, not as a value.
            // Only the first matching entry is removed.
            if (SavedItemHelper.listSavedItemForYellowDot.contains(savedListId)) {
                for (int i = 0; i < SavedItemHelper.listSavedItemForYellowDot.size(); i++) {
                    if (SavedItemHelper.listSavedItemForYellowDot.get(i) == savedListId) {
                        SavedItemHelper.listSavedItemForYellowDot.remove(i);
                        break;
                    }
                }
            }
            // The sync runs only when returning to an already built screen; on the first resume
            // isFirstStart is still true.
            if (!isFirstStart && mAdapter != null && mFlyerRecyclerViewArrayList != null) {
                List<Flyer> tempCopy = getFlyerRecyclerViewArrayList();

                List<Integer> listId = new ArrayList<>();
                for (Flyer flyer : tempCopy) listId.add(flyer.getId());

                // Sync the shown list with the stored one; the index only advances once the items match
                int i;
                for (i = 0; i < tempCopy.size(); ) {
                    if (i < mFlyerRecyclerViewArrayList.size()) {
                        // Example: shown [A,B,C], stored [A,C,D]. At i=0 they match, so i=1. B
                        // differs from C and B is no longer stored, so B is removed and the list
                        // becomes [A,C]. At i=1 they match, so i=2. At i=2 the shown list is too
                        // short, so D is appended and i=3. The result is [A,C,D].
                        if (mFlyerRecyclerViewArrayList.get(i).getId() != tempCopy.get(i).getId()) {
                            // A shown item that is still stored means the stored item at i is new
                            // or moved, so it is inserted before it and i is kept. A move can
                            // leave a duplicate further down, and the trailing trim after the loop
                            // removes it.
                            if (listId.contains(mFlyerRecyclerViewArrayList.get(i).getId())) {
                                mFlyerRecyclerViewArrayList.add(i, tempCopy.get(i));
                                mAdapter.notifyItemInserted(i);
                                // After an insert or remove, the positions the rows were bound
                                // with shift, so all rows but the last are rebound; the guard
                                // skips the call when the count is below 2 and the range would be
                                // empty.
                                if ((mAdapter.getItemCount() - 1) > 0)
                                    mAdapter.notifyItemRangeChanged(0, mAdapter.getItemCount() - 1);
                            } else {
                                mFlyerRecyclerViewArrayList.remove(i);
                                mAdapter.notifyItemRemoved(i);
                                if ((mAdapter.getItemCount() - 1) > 0)
                                    mAdapter.notifyItemRangeChanged(0, mAdapter.getItemCount() - 1);
                            }
                        } else {
                            i++;
                        }
                    } else {
                        mFlyerRecyclerViewArrayList.add(i, tempCopy.get(i));
                        mAdapter.notifyItemInserted(i);
                        if ((mAdapter.getItemCount() - 1) > 0)
                            mAdapter.notifyItemRangeChanged(0, mAdapter.getItemCount() - 1);
                        i++;
                    }

                }
                // Shown items beyond the stored length are removed from the end backwards, so the
                // indexes of the items still to be removed don't shift.
                if (i < mFlyerRecyclerViewArrayList.size()) {
                    for (int k = mFlyerRecyclerViewArrayList.size() - 1; k >= i; k--) {
                        mFlyerRecyclerViewArrayList.remove(k);
                        mAdapter.notifyItemRemoved(k);
                    }
                    if ((mAdapter.getItemCount() - 1) > 0)
                        mAdapter.notifyItemRangeChanged(0, mAdapter.getItemCount() - 1);
                }
                // A stored list that has become empty gets a full reload with a fresh adapter.
                if (tempCopy.size() == 0) {
                    loadSavesFlyersFromRealm();
                }
                changeCountItemInTitleText();

                updateTotalSavings();
            }
            GAImplementation.setScreenName(this, "List_Screen");
        } catch (Exception e) {
            LogHelper.e(TAG, "onResume: " + e.toString());
        }
        isFirstStart = false;
    }

    /**
     * Creates the support and share helpers (the share helper gets the share container view) and
     * gives the RecyclerView a vertical linear layout.
     */
    private void initUI() {
        mSupportHelper = new SupportHelper(this, true);
        mShareHelper = new ShareHelper(this, findViewById(R.id.shareConteiner));

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        savedOffersRecyclerView.setLayoutManager(mLayoutManager);
    }

    /**
     * Uses the first SavedListRealm with this id; if none is found, the title text is left
     * unchanged.
     */
    private void setTitleSavedList() {
        RealmResults<SavedListRealm> savedListRealms = mRealm
                .where(SavedListRealm.class)
                .equalTo("id", savedListId)
                .findAll();

        if (savedListRealms != null && savedListRealms.size() > 0) {
            mytoolbarTitleOffers1.setText(Utilits.getNameSavedListRealm(savedListRealms.get(0)));
        }
    }

    /**
     * Sums prices over the list's non-expired rows. The paid total takes price_after, or
     * price_before when price_after isn't positive; the before-total takes price_before, or
     * price_after when price_before isn't positive. Example: (before 10, after 7), (before 0,
     * after 5) and one expired row give a paid total of 12 and a before-total of 15.
     */
    private void updateTotalSavings() {
        RealmResults<FlyerItemRealm> realmResults = mRealm
                .where(FlyerItemRealm.class)
                .equalTo("idSavedListRealm", savedListId)
                .findAll();

        float priceHaveIsBeforeSaving = 0;
        float priceHaveIsSaving = 0;
        float priceBeforeSaving = 0;
        float priceAfterSaving = 0;

        int savedPercent = 0;
        if (realmResults != null && realmResults.size() > 0) {
            for (int i = 0; i < realmResults.size(); i++) {
                priceBeforeSaving = Float.valueOf(realmResults.get(i).getPrice_before());
                priceAfterSaving = Float.valueOf(realmResults.get(i).getPrice_after());

                // Only flyers with time left (zero or more) are counted, the same ones the list
                // shows among the active items.
                if (Utilits.getTimeAgo(realmResults.get(i).getExpires_at()) >= 0) {
                    if (priceAfterSaving > 0) {
                        priceHaveIsSaving = priceHaveIsSaving + priceAfterSaving;
                    } else {
                        priceHaveIsSaving = priceHaveIsSaving + priceBeforeSaving;
                    }

                    if (priceBeforeSaving > 0) {
                        priceHaveIsBeforeSaving = priceHaveIsBeforeSaving + priceBeforeSaving;
                    } else {
                        priceHaveIsBeforeSaving = priceHaveIsBeforeSaving + priceAfterSaving;
                    }
                }
            }
        }

        // When nothing is saved, including an empty list, the saving and the percentage stay 0.
        float total_saving = 0;
        if (priceHaveIsSaving < priceHaveIsBeforeSaving) {
            total_saving = priceHaveIsBeforeSaving - priceHaveIsSaving;
            if (priceHaveIsBeforeSaving != 0) {
                // The percentage is rounded up. Continuing the example: 100 - 1200/15 = 20, so
                // 20%; a value of 33.3 would show as 34.
                savedPercent = (int) Math.ceil(100f - ((priceHaveIsSaving * 100) / priceHaveIsBeforeSaving));
            }
        }

        // Utilits.getTextRound picks one of the two patterns for the value; the currency comes
        // from AppSettings.cityCurrency.
        totalPriseSaving.setText(String.format(Locale.US, Utilits.getTextRound(priceHaveIsSaving, "%.00f %s", "%.02f %s"), priceHaveIsSaving, AppSettings.cityCurrency));
        totalPriseBeforeSaving.setText(String.format(Locale.US, Utilits.getTextRound(priceHaveIsBeforeSaving, "%.00f", "%.02f"), priceHaveIsBeforeSaving));
        // OR-ing the flag into the existing paint flags adds the strike-through while keeping the
        // other flags.
        totalPriseBeforeSaving.setPaintFlags(totalPriseBeforeSaving.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        save_in_list.setText(String.format(Locale.US, Utilits.getTextRound(total_saving, "%.00f %s", "%.02f %s"), total_saving, AppSettings.cityCurrency));
        percent_save.setText(String.format("%s%s", String.valueOf(savedPercent), "%"));

        // The struck-through old price is shown only when it is positive and differs from the paid
        // total; otherwise it is removed from the layout.
        if (priceHaveIsBeforeSaving > 0 && priceHaveIsBeforeSaving != priceHaveIsSaving) {
            totalPriseBeforeSaving.setText(String.format(Locale.US, Utilits.getTextRound(priceHaveIsBeforeSaving, "%.00f", "%.02f"), priceHaveIsBeforeSaving));
            totalPriseBeforeSaving.setVisibility(View.VISIBLE);
        } else {
            totalPriseBeforeSaving.setVisibility(View.GONE);
        }
    }

    /**
     * Counts every row of the list, expired ones included, unlike updateTotalSavings.
     */
    private void changeCountItemInTitleText() {
        RealmResults<FlyerItemRealm> realmResults = mRealm
                .where(FlyerItemRealm.class)
                .equalTo("idSavedListRealm", savedListId)
                .findAll();

        int countItem = 0;
        if (realmResults != null && realmResults.size() > 0) {
            countItem = realmResults.size();
        }
        mytoolbarTitleOffers2.setText(String.valueOf(countItem));
    }

    /**
     * Builds a fresh, fully prepared list from Realm. The local variable shadows the field, so the
     * displayed list is never touched here; callers decide whether to replace it or sync against
     * it.
     */
    private List<Flyer> getFlyerRecyclerViewArrayList() {
        List<Flyer> mFlyerRecyclerViewArrayList = new ArrayList<>();

        RealmResults<FlyerItemRealm> realmResults = mRealm
                .where(FlyerItemRealm.class)
                .equalTo("idSavedListRealm", savedListId)
                .findAll();

        if (realmResults != null && realmResults.size() > 0) {
            for (int i = 0; i < realmResults.size(); i++) {
                mFlyerRecyclerViewArrayList.add(new Flyer(realmResults.get(i)));
            }
        }

        String lastUpdatedAt = NewLabelHelper.getLastUpdatedAt(this);

        for (int i = 0; i < mFlyerRecyclerViewArrayList.size(); i++) {
            // The scale factor is the padded flyer width divided by the card image width, for
            // example 1000 / 500 = 2, and it is stored on each Flyer.
            float koef = Utilits.getWidthFlyerWhithPadding(this) / mFlyerRecyclerViewArrayList.get(i).getCard_image_width();
            mFlyerRecyclerViewArrayList.get(i).setKoefForSizeImage(koef);
            mFlyerRecyclerViewArrayList.get(i).update_expires_at_in_days(this);
            mFlyerRecyclerViewArrayList.get(i).update_isNewLabelNeed(lastUpdatedAt);
            String timeEnd = mFlyerRecyclerViewArrayList.get(i).getExpires_at();
            // A negative time left marks the flyer as expired; both the split below and
            // updateTotalSavings rely on that sign.
            mFlyerRecyclerViewArrayList.get(i).setTimeToEndFlyer(Utilits.getTimeAgo(timeEnd));
            // Every item comes from a saved list, so each one is marked as saved.
            mFlyerRecyclerViewArrayList.get(i).setSave(true);
        }

        // Compares the expiry strings as text, which matches time order only when all of them
        // share one fixed-width date format.
        Collections.sort(mFlyerRecyclerViewArrayList, new Comparator<Flyer>() {
            @Override
            public int compare(Flyer flyer1, Flyer flyer2) {
                return flyer1.getExpires_at().compareTo(flyer2.getExpires_at());
            }
        });

        // Expired flyers are moved to the end of the list
        List<Flyer> mFlyerRecyclerViewArrayListEnded = new ArrayList<>();
        // i advances only when a flyer is kept, because remove shifts the later items down. Since
        // the sort ran first, both groups stay in expiry order.
        for (int i = 0; i < mFlyerRecyclerViewArrayList.size(); ) {
            Flyer flyer = mFlyerRecyclerViewArrayList.get(i);
            if (flyer.getTimeToEndFlyer() < 0) {
                mFlyerRecyclerViewArrayListEnded.add(flyer);
                mFlyerRecyclerViewArrayList.remove(i);
            } else {
                i++;
            }
        }
        for (Flyer flyer : mFlyerRecyclerViewArrayListEnded) {
            mFlyerRecyclerViewArrayList.add(mFlyerRecyclerViewArrayList.size(), flyer);
        }

        return mFlyerRecyclerViewArrayList;
    }


    /**
     * Replaces the displayed list and the adapter together, refreshes the count in the title, and
     * records in preferences that the saved offers screen has been opened.
     */
    private void loadSavesFlyersFromRealm() {
        mFlyerRecyclerViewArrayList.clear();

        mFlyerRecyclerViewArrayList = getFlyerRecyclerViewArrayList();

        changeCountItemInTitleText();

        mAdapter = new SavedFlyersAdapter(this, mFlyerRecyclerViewArrayList, this);

        savedOffersRecyclerView.setAdapter(mAdapter);

        edSPref.putBoolean("SavedOffersBeenOpen", true);
        edSPref.apply();
    }


    @OnClick(R.id.menuIV)
    void onClick_menuIV__() {
        finish();
    }


    /**
     * Back does exactly what the menu icon does: it finishes this screen.
     */
    @Override
    public void onBackPressed() {
        onClick_menuIV__();
    }

    /**
     * The answer returns to onActivityResult under SAVED_OFFER_RENAME_DELETE_CANCEL and may chain
     * into the rename or delete dialogs.
     */
    @OnClick(R.id.menu_saved_list)
    void onClick_menu_saved_list() {
        Intent mIntent = new Intent(this, MyDialogSavedListRenameDeleteCancel.class);
        mIntent.putExtra("ID_SAME_ITEM", savedListId);
        startActivityForResult(mIntent, AppConstants.SAVED_OFFER_RENAME_DELETE_CANCEL);
    }


    /**
     * Ignores out-of-range positions. The chosen Flyer goes to the detail screen through the
     * static Utilits.flyerForDetail rather than through extras, and the image's transition name
     * drives a shared-element transition.
     */
    @Override
    public void openFlyerImage(int position, ImageView imageView) {
        savedOffersRecyclerView.stopScroll();
        if (position >= mFlyerRecyclerViewArrayList.size() || position < 0) {
            return;
        }

        openPhotoView = true;
        try {
            positionForUpdateAfterDetaile = position;

            Utilits.flyerForDetail = mFlyerRecyclerViewArrayList.get(positionForUpdateAfterDetaile);
            Intent intent = new Intent(this, ItemsDetailsActivity.class);
            intent.putExtra("Source", getSource());
            intent.putExtra("From", "FromSavedActivity");
            intent.putExtra("animal_image_transition_name", ViewCompat.getTransitionName(imageView));
            startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(this, imageView, ViewCompat.getTransitionName(imageView)).toBundle());
        } catch (Exception e) {
            LogHelper.e(TAG, e.toString());
        }
    }

    /**
     * Holds the position while the delete confirmation dialog is open, so onActivityResult can
     * delete the same item; it starts at 0.
     */
    private int currentPositionFlyerForDelete;

    @Override
    public void saveFlyer(int position, ImageView imageView) {
        // this - impostibal for saved
    }

    /**
     * With withDialog set, the delete waits for the MyDialog confirmation; otherwise it happens at
     * once. Out-of-range positions do nothing.
     */
    @Override
    public void deleteSavedFlyer(int position, boolean withDialog) {
        if (position < mFlyerRecyclerViewArrayList.size() && position >= 0) {
            currentPositionFlyerForDelete = position;
            if (withDialog) {
                Intent mIntent = new Intent(this, MyDialog.class);
                mIntent.putExtra("dialogTitle", getString(R.string.msg_AreYouSure));
                mIntent.putExtra("dialogBody", getString(R.string.msg_deleteTextFlyerItem));
                mIntent.putExtra("buttonTextCancel", getString(R.string.btn_KeepIt));
                mIntent.putExtra("buttonTextOk", getString(R.string.btn_Delete));
                mIntent.putExtra("colorButtonTextCancel", getResources().getColor(R.color.btnKeepItMyDialog));
                mIntent.putExtra("colorButtonTextOk", getResources().getColor(R.color.btnDeleteMyDialog));
                startActivityForResult(mIntent, AppConstants.REQUEST_CODE_MY_DIALOG_INTENT);
            } else {
                deledeSaveFlyer_(position);
            }
        }
    }

    private void deledeSaveFlyer_(final int position) {
        if (position >= mFlyerRecyclerViewArrayList.size() || position < 0)
            return;
        // The id is read before the list entry is removed, because the query below needs it.
        final int flyerId = mFlyerRecyclerViewArrayList.get(position).getId();

        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmResults<FlyerItemRealm> realmResults = mRealm
                        .where(FlyerItemRealm.class)
                        .equalTo("id", flyerId)
                        .findAll();
                if (realmResults != null && !realmResults.isEmpty()) {
                    // Clearing the results deletes the matched objects from the Realm.
                    realmResults.clear();
                }
                // Runs inside the transaction, so the totals are summed over rows that already
                // exclude the deleted flyer.
                updateTotalSavings();
            }
        });

        mFlyerRecyclerViewArrayList.remove(position);

        mAdapter.notifyItemRemoved(position);
        mAdapter.notifyItemRangeChanged(0, mAdapter.getItemCount() - 1);

        changeCountItemInTitleText();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result without data is dropped entirely, without reaching super.
        if (data == null)
            return;
        savedOffersRecyclerView.stopScroll();
        // The flyer delete is judged only by the dialog's "intent_MyDialog" extra being "key_ok",
        // not by resultCode.
        if (requestCode == AppConstants.REQUEST_CODE_MY_DIALOG_INTENT && data.getStringExtra("intent_MyDialog").equals("key_ok") && currentPositionFlyerForDelete >= 0) {
            deledeSaveFlyer_(currentPositionFlyerForDelete);
        }

        if (resultCode == Activity.RESULT_OK) {
            // The menu dialog's answer chains into a second dialog: rename opens
            // MyDialogRenameYourList prefilled with the current name (empty if the row is
            // missing), and delete asks for confirmation.
            if (requestCode == AppConstants.SAVED_OFFER_RENAME_DELETE_CANCEL && data.hasExtra("intent_MyDialog")) {
                if (data.getStringExtra("intent_MyDialog").equalsIgnoreCase("key_rename")) {

                    RealmResults<SavedListRealm> savedListRealms = mRealm
                            .where(SavedListRealm.class)
                            .equalTo("id", savedListId)
                            .findAll();

                    String name = "";
                    if (savedListRealms != null && savedListRealms.size() > 0) {
                        name = Utilits.getNameSavedListRealm(savedListRealms.get(0));
                    }
                    Intent mIntent = new Intent(this, MyDialogRenameYourList.class);
                    mIntent.putExtra("save_offer_list_name", name);
                    startActivityForResult(mIntent, AppConstants.SAVED_OFFER_RENAME_YOUR_LIST);
                } else if (data.getStringExtra("intent_MyDialog").equalsIgnoreCase("key_delete")) {
                    Intent mIntent = new Intent(this, MyDialog.class);
                    mIntent.putExtra("dialogTitle", getString(R.string.msg_AreYouSure2));
                    mIntent.putExtra("dialogBody", getString(R.string.msg_DeletingThisListIsIrreversible));
                    mIntent.putExtra("buttonTextCancel", getString(R.string.btn_KeepIt));
                    mIntent.putExtra("buttonTextOk", getString(R.string.btn_Delete));
                    mIntent.putExtra("colorButtonTextCancel", getResources().getColor(R.color.btnKeepItMyDialog));
                    mIntent.putExtra("colorButtonTextOk", getResources().getColor(R.color.btnDeleteMyDialog));
                    startActivityForResult(mIntent, AppConstants.SAVED_OFFER_DELETE_YOUR_LIST);
                }
            }

            // Empty names are ignored. The stored list is rebuilt as a SavedListRealm with the new
            // name and written with copyToRealmOrUpdate, which updates the existing row by primary
            // key; the title is refreshed inside the same transaction.
            if (requestCode == AppConstants.SAVED_OFFER_RENAME_YOUR_LIST && data.hasExtra("saved_new_name")) {
                String newName = data.getStringExtra("saved_new_name");
                if (!TextUtils.isEmpty(newName)) {
                    RealmResults<SavedListRealm> savedListRealms = mRealm
                            .where(SavedListRealm.class)
                            .equalTo("id", savedListId)
                            .findAll();

                    if (savedListRealms != null && savedListRealms.size() > 0) {
                        final Flyer savedListFlyer = new Flyer(savedListRealms.get(0));
                        savedListFlyer.setName(newName);


                        mRealm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                realm.copyToRealmOrUpdate(new SavedListRealm(savedListFlyer));

                                setTitleSavedList();
                            }
                        });
                    }
                }
            }

            if (requestCode == AppConstants.SAVED_OFFER_DELETE_YOUR_LIST && data.hasExtra("intent_MyDialog") && data.getStringExtra("intent_MyDialog").equalsIgnoreCase("key_ok")) {
                // A list id of 0 means no list was given, so nothing is deleted.
                if (savedListId == 0)
                    return;
                final RealmResults<SavedListRealm> savedListRealms = mRealm
                        .where(SavedListRealm.class)
                        .equalTo("id", savedListId)
                        .findAll();

                if (savedListRealms != null && savedListRealms.size() > 0) {
                    mRealm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            savedListRealms.clear();
                            // finish() only schedules the activity's end, so the code after this
                            // transaction still runs and deletes the list's flyer rows.
                            finish();
                        }
                    });
                }

                final RealmResults<FlyerItemRealm> flyerItemRealms = mRealm
                        .where(FlyerItemRealm.class)
                        .equalTo("idSavedListRealm", savedListId)
                        .findAll();
                if (flyerItemRealms != null && flyerItemRealms.size() > 0) {
                    mRealm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            flyerItemRealms.clear();
                        }
                    });
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void shareFlyer(int position, ImageView imageView, ImageView shop_logo) {
        savedOffersRecyclerView.stopScroll();
        if (position >= mFlyerRecyclerViewArrayList.size() || position < 0) {
            return;
        }
        mShareHelper.setShareFlyer(mFlyerRecyclerViewArrayList.get(position), "SavedOffersBeenOpen", "In_feed");
        mShareHelper.getScreenShopImageForShareFlyer(imageView, shop_logo);
    }

    /**
     * Get method for realm
     */
    @Override
    public Realm getRealm() {
        return mRealm;
    }

    /**
     * Reads from mAdapter, which exists once onCreate has loaded the list.
     */
    @Override
    public int getSizeItems() {
        return mAdapter.getItemCount();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * The same value goes to the detail screen as its "Source" extra.
     */
    @Override
    public String getSource() {
        return "Saved_offers";
    }

    @Override
    public void clickFollowUnFollow(boolean isFollow, int flierId, int shopId, String shopName) {
        // Delegates to the base class with fixed flags and 0 for the value in the fifth argument.
        clickFollowUnFollowBase(this, shopName, flierId, shopId, 0, isFollow, true, true);
    }

    @Override
    public void unFollowSubCategoryItem(boolean isFollow, int position, final int flierId, final int shopId) {

        RealmResults<FlyerItemRealm> realmResults = mRealm
                .where(FlyerItemRealm.class)
                .equalTo("id", flierId)
                .findAll();

        if (realmResults != null && realmResults.size() > 0) {
            final Flyer flyer = new Flyer(realmResults.get(0));
            if (isFollow) {
                flyer.setIs_followed(0);
            } else {
                flyer.setIs_followed(1);
            }

            mRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.copyToRealmOrUpdate(new FlyerItemRealm(flyer));
                }
            });
        }

        boolean found = false;
        for (int j = 0; j < mFlyerRecyclerViewArrayList.size() && !found; j++) {
            if (mFlyerRecyclerViewArrayList.get(j).getId() == flierId) {
                mFlyerRecyclerViewArrayList.get(j).setIsFollowed(!isFollow);
                // Notifies the position the adapter passed in, not j; only the first item with
                // this id is updated.
                mAdapter.notifyItemChanged(position);
                found = true;
            }
        }
        postFollows(!isFollow, flierId, "offers");
    }

    @Override
    public RelativeLayout getPromptContainer() {
        return (RelativeLayout) findViewById(R.id.promptView);
    }

    /**
     * Delivered on the main thread while this activity is registered, between onCreate and
     * onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowUnFollowEvent(FollowUnFollowEvent event) {
        updateItemsFollowUnFollowUnlock(event.getList(), event.getType());
    }

    /**
     * follow and unlock set their flag on the listed ids. unFollow instead clears is_followed on
     * every item not in idList, which is treated as the set still followed. Example: idList [5]
     * with unFollow leaves item 5 as it is and sets a followed item 7 to 0. Only items that
     * actually change are rebound.
     */
    @Override
    public void updateItemsFollowUnFollowUnlock(List<Integer> idList, String type) {
        for (int i = 0; i < mFlyerRecyclerViewArrayList.size(); i++) {
            boolean notify = false;

            if (idList.contains(mFlyerRecyclerViewArrayList.get(i).getId())) {
                if (type.equalsIgnoreCase(AppConstants.UpdateItemType.follow) && mFlyerRecyclerViewArrayList.get(i).getIs_followed() != 1) {
                    mFlyerRecyclerViewArrayList.get(i).setIs_followed(1);
                    notify = true;
                } else if (type.equalsIgnoreCase(AppConstants.UpdateItemType.unlock) && mFlyerRecyclerViewArrayList.get(i).getIs_unlocked() != 1) {
                    mFlyerRecyclerViewArrayList.get(i).setIs_unlocked(1);
                    notify = true;
                }
            }

            if (!idList.contains(mFlyerRecyclerViewArrayList.get(i).getId()) && type.equalsIgnoreCase(AppConstants.UpdateItemType.unFollow) && mFlyerRecyclerViewArrayList.get(i).getIs_followed() != 0) {
                mFlyerRecyclerViewArrayList.get(i).setIs_followed(0);
                notify = true;
            }

            if (notify) {
                mAdapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    public void clickUnlockCompare(int flierId, int offersId, String shopName) {
        // Delegates the comparison unlock to the base class.
        compareItem(this, flierId, offersId, shopName);
    }

    @Override
    public void comparisonUnLockedSusses(int flierId, int offersId) {

    }

    /**
     * Both end-of-list options return false, so this screen asks for neither a progress bar nor an
     * ad after the last item.
     */
    @Override
    public boolean needShowProgressBarInEnd() {
        return false;
    }

    @Override
    public boolean needShowAdInEnd() {
        return false;
    }
}
