/*
 * Shows a pop-up that compares two offers side by side. onCreate takes the left Flyer from the
 * static Utilits.flyerForDetail handoff and the right flyer's id from the intent, or finishes when
 * either is missing. The right flyer is then fetched from get_by_ids, and showFlyers fills both
 * columns once it arrives. Saved state is read from Realm after the columns are shown and on every
 * onResume. Each save button either deletes the offer's rows at once or opens MyDialogSaveOfferTo,
 * and onActivityResult uses isFlyerLeft to decide which column the result belongs to. The Realm
 * instance opened in onCreate is closed in onDestroy.
 */
package com.brimenex.savime.ui.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.perf.metrics.HttpMetric;
import com.brimenex.savime.R;
import com.brimenex.savime.api.ApiService;
import com.brimenex.savime.api.RetrofitHelper;
import com.brimenex.savime.database.model.FlyerItemRealm;
import com.brimenex.savime.firebase.analytics.Analytics;
import com.brimenex.savime.helpers.LogHelper;
import com.brimenex.savime.helpers.SavedItemHelper;
import com.brimenex.savime.model.Flyer;
import com.brimenex.savime.ui.base.BaseDialogActivity;
import com.brimenex.savime.ui.itemdetails.ItemsDetailsActivity;
import com.brimenex.savime.ui.views.save_list.DialogDeleteItemFromSaved;
import com.brimenex.savime.ui.views.save_list.DialogSaveItemFromSaved;
import com.brimenex.savime.ui.views.save_list.MyDialogSaveOfferTo;
import com.brimenex.savime.utils.AppSettings;
import com.brimenex.savime.utils.MyPicasso;
import com.brimenex.savime.utils.Utilits;
import com.brimenex.savime.utils.AppConstants;
import com.squareup.picasso.Picasso;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;
import java.util.Locale;

import retrofit.Callback;
import retrofit.Response;

public class ComparisonPopUp extends BaseDialogActivity {
    private static final String TAG = ComparisonPopUp.class.getName();
    private static final int CONTENT_VIEW = R.layout.comparison_dialod;

    /**
     * Preferences file "MyPref". The editor is used only to write labelShowNewLabel after a
     * successful save.
     */
    public SharedPreferences sPref;
    public SharedPreferences.Editor edSPref;

    @BindView(R.id.flyer_conteinerLL)
    LinearLayout flyer_conteinerLL;

    @BindView(R.id.main_poppup_view)
    LinearLayout main_poppup_view;

    @BindView(R.id.labelBestValueConteinerLL1)
    LinearLayout labelBestValueConteinerLL1;
    @BindView(R.id.labelBestValueConteinerLL2)
    LinearLayout labelBestValueConteinerLL2;

    @BindView(R.id.retailerLogo1)
    AppCompatImageView retailerLogo1;
    @BindView(R.id.retailerLogo2)
    AppCompatImageView retailerLogo2;

    @BindView(R.id.text_title1)
    AppCompatTextView text_title1;

    @BindView(R.id.flyerImage1)
    AppCompatImageView flyerImage1;
    @BindView(R.id.flyerImage2)
    AppCompatImageView flyerImage2;

    @BindView(R.id.saveText1)
    AppCompatTextView saveText1;
    @BindView(R.id.saveText2)
    AppCompatTextView saveText2;
    @BindView(R.id.save_sar_with1)
    AppCompatTextView save_sar_with1;
    @BindView(R.id.save_sar_with2)
    AppCompatTextView save_sar_with2;

    @BindView(R.id.text_left_line1)
    AppCompatTextView text_left_line1;
    @BindView(R.id.text_left_line2)
    AppCompatTextView text_left_line2;
    @BindView(R.id.text_left_line3)
    AppCompatTextView text_left_line3;

    @BindView(R.id.text_right_line1)
    AppCompatTextView text_right_line1;
    @BindView(R.id.text_right_line2)
    AppCompatTextView text_right_line2;
    @BindView(R.id.text_right_line3)
    AppCompatTextView text_right_line3;

    @BindView(R.id.saveImage1)
    AppCompatImageView saveImage1;
    @BindView(R.id.saveImage2)
    AppCompatImageView saveImage2;

    @BindView(R.id.right_line3_conteiner)
    LinearLayout right_line3_conteiner;

    @BindView(R.id.left_line3_conteiner)
    LinearLayout left_line3_conteiner;

    @BindView(R.id.productComparisonProgresBar)
    ProgressBar productComparisonProgresBar;

    private Activity mActivity;
    /**
     * Opened in onCreate and closed in onDestroy. It backs every saved-state query and delete in
     * this screen.
     */
    public Realm mRealm;
    private Flyer mFlyerLeft = new Flyer();
    /**
     * Stays this default Flyer until the response arrives. The first onResume therefore checks
     * saved state against this default object's id.
     */
    private Flyer mFlyerRight = new Flyer();
    /**
     * Sent as the ids argument of get_by_ids. Only the first flyer in the response is used.
     */
    private String flyerIdRight = "";
    private int typePopPup = 0;

    /**
     * Both save buttons use the same request code SAVE_OFFER_TO. This flag, set by whichever
     * button was tapped last, tells onActivityResult which column to save.
     */
    private boolean isFlyerLeft = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(CONTENT_VIEW);

        ButterKnife.bind(this);

        mRealm = Realm.getDefaultInstance();

        // Shared Preferences
        sPref = getSharedPreferences("MyPref",Context.MODE_PRIVATE);
        edSPref = sPref.edit();
        mActivity = this;

        // Kept invisible, and so still holding its space, until showFlyers has filled both
        // columns.
        flyer_conteinerLL.setVisibility(View.INVISIBLE);

        // The left flyer arrives through the static field, not the intent. Both it and the right
        // id are needed, otherwise the pop-up closes.
        if (Utilits.flyerForDetail != null && getIntent().hasExtra("key_FlyerId")) {
            if (getIntent().hasExtra("titleWithOutSize")) {
                String lFmt = String.format(getString(R.string.the_product_comparison), getIntent().getStringExtra("titleWithOutSize"));
                Utilits.setTextViewHTML(text_title1, lFmt);
            }
            // The static is copied and then cleared, so a later opening cannot pick up this flyer
            // again.
            mFlyerLeft = new Flyer(Utilits.flyerForDetail);
            Utilits.flyerForDetail = null;
            flyerIdRight = getIntent().getStringExtra("key_FlyerId");

            // initUI must run first because showFlyers reads typePopPup, which initUI sets from
            // the "Type" extra.
            initUI();
            loadFlyerRight();

        } else finish();

        // Runs on both paths, so the analytics event is posted even when the activity is
        // finishing.
        sendGBEvent();
    }

    private void initUI() {
        if (getIntent().hasExtra("Type")) {
            typePopPup = getIntent().getIntExtra("Type", 0);
        }
        if (typePopPup != 2) {
            left_line3_conteiner.setVisibility(View.GONE);
            right_line3_conteiner.setVisibility(View.GONE);
        }

        // Sets the side of each square product image. For example, a screen 1080 px wide gives
        // 1080 / 3.4 = 317.6, which is truncated to 317 px.
        int lOneThirdOfWidth = (int) (AppSettings.getScreenSizeX(this) / 3.4f);

        flyerImage1.getLayoutParams().width = lOneThirdOfWidth;
        flyerImage1.getLayoutParams().height = lOneThirdOfWidth;
        flyerImage1.requestLayout();

        flyerImage2.getLayoutParams().width = lOneThirdOfWidth;
        flyerImage2.getLayoutParams().height = lOneThirdOfWidth;
        flyerImage2.requestLayout();

        // Integer division gives the horizontal margin, for example 1080 / 15 = 72 px on each
        // side. The cast assumes main_poppup_view's parent is a FrameLayout. The top and bottom
        // margins are kept as they are.
        int lOneTenthWidth = AppSettings.getScreenSizeX(this) / 15;
        FrameLayout.LayoutParams lParams = (FrameLayout.LayoutParams) main_poppup_view.getLayoutParams();
        lParams.setMargins(lOneTenthWidth, lParams.topMargin, lOneTenthWidth, lParams.bottomMargin);
        main_poppup_view.setLayoutParams(lParams);
    }

    private void loadFlyerRight() {
        // The spinner is hidden only in showFlyers. On failure, a non-200 code or an empty list,
        // it stays visible and the flyer container stays invisible.
        productComparisonProgresBar.setVisibility(View.VISIBLE);

        ApiService service = RetrofitHelper.getService();

        // A performance metric for this request. It is completed by onMetricResponse or
        // onMetricFailure, depending on which callback fires.
        final HttpMetric metric = Utilits.getMetric("/api/items/get_by_ids", "GET");
        service.get_by_ids(AppSettings.getAndroidDeviseID(this), flyerIdRight).enqueue(new Callback<List<Flyer>>() {
            @Override
            public void onResponse(Response<List<Flyer>> response) {
                Utilits.onMetricResponse(metric, response);
                try {
                    // Only a 200 response with a non-null body and at least one flyer leads to
                    // showFlyers. Any exception thrown while filling the views is logged and
                    // swallowed.
                    if (response != null && response.code() == 200 && response.body() != null) {
                        List<Flyer> lFlyers = response.body();
                        if (lFlyers.size() > 0) {
                            mFlyerRight = lFlyers.get(0);
                            showFlyers();
                        }
                    }
                } catch (Exception e) {
                    LogHelper.e(TAG, e.toString());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                LogHelper.e(TAG, "get_by_ids onFailure: " + t.toString());
                Utilits.onMetricFailure(metric);
            }
        });
    }

    private void showFlyers() {
        // The size line appears only when both the size and its language-specific metric are
        // non-empty. Otherwise it is set to GONE, which collapses its space.
        if (!TextUtils.isEmpty(mFlyerLeft.getSize()) && !TextUtils.isEmpty(mFlyerLeft.getSize_metric_withLanguage())) {
            text_left_line1.setText(mFlyerLeft.getSizeWithMetric_withLanguage());
        } else text_left_line1.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(mFlyerRight.getSize()) && !TextUtils.isEmpty(mFlyerRight.getSize_metric_withLanguage())) {
            text_right_line1.setText(mFlyerRight.getSizeWithMetric_withLanguage());
        } else text_right_line1.setVisibility(View.GONE);

        // The Money_saving extra and the city currency fill both "save with" texts. Without the
        // extra, only the right text is hidden, and INVISIBLE keeps its space.
        if (getIntent().hasExtra("Money_saving")) {
            String lSaveWithFormat = String.format(getString(R.string.text_save_with), getIntent().getStringExtra("Money_saving"), AppSettings.cityCurrency);
            save_sar_with1.setText(lSaveWithFormat);
            save_sar_with2.setText(lSaveWithFormat);
        } else save_sar_with2.setVisibility(View.INVISIBLE);

        // The left label appears only for a non-online item flagged as best value or lowest. The
        // right label is made visible in both branches below.
        if (!mFlyerLeft.getOnline_item_bool() && (mFlyerLeft.getIs_bestvalue() == 1 || mFlyerLeft.getIs_lowest() == 1)) {
            labelBestValueConteinerLL1.setVisibility(View.VISIBLE);
        } else labelBestValueConteinerLL1.setVisibility(View.INVISIBLE);


        if (typePopPup == 2) {
            labelBestValueConteinerLL2.setVisibility(View.VISIBLE);
            text_left_line2.setText(mFlyerLeft.getPricePerSizeWithMetric_withLanguage());
            text_right_line2.setText(mFlyerRight.getPricePerSizeWithMetric_withLanguage());
            if (mFlyerLeft.getPrice_after_float() > 0) {
                text_left_line3.setText(String.format(Locale.US,"%s %s", Utilits.roundOff(mFlyerLeft.getPrice_after_float()), AppSettings.cityCurrency));
                text_left_line3.setVisibility(View.VISIBLE);
            } else text_left_line3.setVisibility(View.INVISIBLE);
            if (mFlyerRight.getPrice_after_float() > 0) {
                text_right_line3.setText(String.format(Locale.US,"%s %s", Utilits.roundOff(mFlyerRight.getPrice_after_float()), AppSettings.cityCurrency));
                text_right_line3.setVisibility(View.VISIBLE);
            } else text_right_line3.setVisibility(View.INVISIBLE);
        } else {
            labelBestValueConteinerLL2.setVisibility(View.VISIBLE);
            if (mFlyerLeft.getPrice_after_float() > 0) {
                text_left_line2.setText(String.format(Locale.US,"%s %s", Utilits.roundOff(mFlyerLeft.getPrice_after_float()), AppSettings.cityCurrency));
                text_left_line2.setVisibility(View.VISIBLE);
            } else text_left_line2.setVisibility(View.INVISIBLE);
            if (mFlyerRight.getPrice_after_float() > 0) {
                text_right_line2.setText(String.format(Locale.US,"%s %s", Utilits.roundOff(mFlyerRight.getPrice_after_float()), AppSettings.cityCurrency));
                text_right_line2.setVisibility(View.VISIBLE);
            } else text_right_line2.setVisibility(View.INVISIBLE);
        }

        // Loads both card images and both retailer logos at high priority. The retailer logo view
        // is later handed to the save helper.
        MyPicasso.imgTo(this, mFlyerLeft.getCard_image_url_withLanguage(), flyerImage1, true, Picasso.Priority.HIGH);
        MyPicasso.imgTo(this, mFlyerLeft.getRetailer_logo_url_cropped_withLanguage(), retailerLogo1, true, Picasso.Priority.HIGH);
        MyPicasso.imgTo(this, mFlyerRight.getCard_image_url_withLanguage(), flyerImage2, true, Picasso.Priority.HIGH);
        MyPicasso.imgTo(this, mFlyerRight.getRetailer_logo_url_cropped_withLanguage(), retailerLogo2, true, Picasso.Priority.HIGH);

        // Swaps the spinner for the content. Saved state is then refreshed, because the right
        // flyer now has its real id.
        productComparisonProgresBar.setVisibility(View.GONE);
        flyer_conteinerLL.setVisibility(View.VISIBLE);
        // updateSaveImage
        updateSavedOrNotLeft();
        updateSavedOrNotRight();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Re-queries Realm when returning from the save and delete dialogs, so changes made
        // elsewhere show on the icons and texts.
        updateSavedOrNotLeft();
        updateSavedOrNotRight();
    }

    private void updateSavedOrNotLeft() {
        // The icon, the text and the Flyer's own save flag, on which the click handlers branch,
        // follow whether any Realm row has this id.
        RealmResults<FlyerItemRealm> lFlyersRealm = mRealm.where(FlyerItemRealm.class).equalTo("id", mFlyerLeft.getId()).findAll();
        if (lFlyersRealm != null && lFlyersRealm.size() > 0) {
            mFlyerLeft.setSave(true);
            saveImage1.setImageResource(R.drawable.ic_remove_from_list);
            saveText1.setText(getString(R.string.offer_remove_from_list));
        } else {
            mFlyerLeft.setSave(false);
            saveImage1.setImageResource(R.drawable.ic_save_to_list);
            saveText1.setText(getString(R.string.offer_add_to_list));
        }
    }
    /**
     * Same as the left check, applied to the right flyer and the saveImage2 and saveText2 views.
     */
    private void updateSavedOrNotRight() {
        RealmResults<FlyerItemRealm> lFlyersRealm = mRealm.where(FlyerItemRealm.class).equalTo("id", mFlyerRight.getId()).findAll();
        if (lFlyersRealm != null && lFlyersRealm.size() > 0) {
            mFlyerRight.setSave(true);
            saveImage2.setImageResource(R.drawable.ic_remove_from_list);
            saveText2.setText(getString(R.string.offer_remove_from_list));
        } else {
            mFlyerRight.setSave(false);
            saveImage2.setImageResource(R.drawable.ic_save_to_list);
            saveText2.setText(getString(R.string.offer_add_to_list));
        }
    }

    private void sendGBEvent() {
        Bundle lBundle = new Bundle();
        lBundle.putString("Main", "See_comparison");
        // Source is added to the event only when it is present and non-empty.
        if (getIntent().hasExtra("Source")
                && getIntent().getStringExtra("Source").length() > 0) {
            lBundle.putString("Source", getIntent().getStringExtra("Source"));
        }
        Analytics.postEvent("Savings_summary", lBundle);
    }

    // ============= Click ============
    @OnClick(R.id.btn_SeeFullComparison)
    void onClick_btn_SeeFullComparison() {
        // Passes the left flyer to ItemsDetailsActivity through the same static handoff that
        // onCreate read from.
        Utilits.flyerForDetail = mFlyerLeft;

        Intent lItemsDetailsIntent = new Intent(this, ItemsDetailsActivity.class);
        lItemsDetailsIntent.putExtra("Scroll_to_position", true);
        lItemsDetailsIntent.putExtra("Source", "Comparison_popup");
        startActivity(lItemsDetailsIntent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Saving happens only when the result code is RESULT_OK, the request code is SAVE_OFFER_TO
        // (used by both save buttons) and the dialog answered "key_ok".
        if (data  == null) return;
        try {
            if (resultCode == RESULT_OK && requestCode == AppConstants.SAVE_OFFER_TO && data.hasExtra("intent_MyDialog") && data.getStringExtra("intent_MyDialog").equalsIgnoreCase("key_ok")) {

                // When an extra is missing, the list id defaults to 0 and the list name to an
                // empty string.
                int idSavedList = 0;
                if(data.hasExtra("saved_offer_list_id")){
                    idSavedList = data.getIntExtra("saved_offer_list_id", 0);
                }

                String nameSavedList = "";
                if(data.hasExtra("save_offer_list_name")){
                    nameSavedList = data.getStringExtra("save_offer_list_name");
                }

                SavedItemHelper.addListSavedForReloadAndYellowDot(idSavedList);


                Flyer lFlyer;
                ImageView lRetailerLogoView;
                // The UI and the Flyer's save flag are switched to "saved" before the write itself
                // runs.
                if (isFlyerLeft) {
                    saveImage1.setImageResource(R.drawable.ic_remove_from_list);
                    saveText1.setText(getString(R.string.offer_remove_from_list));

                    mFlyerLeft.setSave(true);

                    lFlyer = mFlyerLeft;
                    lRetailerLogoView = retailerLogo1;
                } else {
                    saveImage2.setImageResource(R.drawable.ic_remove_from_list);
                    saveText2.setText(getString(R.string.offer_remove_from_list));

                    mFlyerRight.setSave(true);

                    lFlyer = mFlyerRight;
                    lRetailerLogoView = retailerLogo2;
                }

                // save new Flyer to save list
                final int finalIdSavedList = idSavedList;
                final String finalNameSavedList = nameSavedList;
                final Flyer finalLFlyer = lFlyer;
                final ImageView finalLRetailerLogoView = lRetailerLogoView;
                // onActivityResult is called on the main thread, so runOnUiThread runs this
                // immediately rather than posting it. The captured finals carry the chosen flyer,
                // its logo view and the chosen list.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        SavedItemHelper savedItemHelper = new SavedItemHelper();
                        savedItemHelper.saveFlyerToRealmWithImage(mActivity, finalLFlyer, finalLRetailerLogoView, "Item_details", finalIdSavedList, finalNameSavedList);
                    }
                });
                // apply() commits the preference change in memory and writes it to disk
                // asynchronously.
                edSPref.putInt("labelShowNewLabel", 5);
                edSPref.apply();

                // After 300 ms, a Handler on the main looper opens DialogSaveItemFromSaved with
                // the same list id and name.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent lMyDialogSaveItemIntent = new Intent(ComparisonPopUp.this, DialogSaveItemFromSaved.class);
                        lMyDialogSaveItemIntent.putExtra("saved_offer_list_id", finalIdSavedList);
                        lMyDialogSaveItemIntent.putExtra("save_offer_list_name", finalNameSavedList);
                        startActivity(lMyDialogSaveItemIntent);
                    }
                }, 300);
            }

        } catch (Exception e) {
            // Any exception from the save path is logged and not rethrown.
            LogHelper.e(TAG, e.toString());
        }
    }

    @OnClick(R.id.btn_saveFlyer1_LL)
    void onClick_btn_saveFlyer1_LL() {
        // Set before branching, so that a result from the save dialog is attributed to the left
        // flyer.
        isFlyerLeft = true;
        // If the left flyer is saved, the tap removes it. The UI flips first, then the list name
        // is fetched before the transaction deletes the rows for this id. The name is passed to
        // DialogDeleteItemFromSaved.
        if (mFlyerLeft != null && mFlyerLeft.isSave()) {
            saveImage1.setImageResource(R.drawable.ic_save_to_list);
            saveText1.setText(getString(R.string.offer_add_to_list));

            mFlyerLeft.setSave(false);
            String lListName = Utilits.getNameSavedListByFlyerId(mFlyerLeft.getId());

            // executeTransaction runs synchronously. clear() on the query results removes every
            // row whose id matches the left flyer.
            mRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    RealmResults<FlyerItemRealm> lFlyersRealm = realm.where(FlyerItemRealm.class).equalTo("id", mFlyerLeft.getId()).findAll();
                    if (lFlyersRealm != null && lFlyersRealm.size() > 0) lFlyersRealm.clear();
                }
            });

            Intent intent = new Intent(this, DialogDeleteItemFromSaved.class);
            intent.putExtra("save_offer_list_name", lListName);
            startActivity(intent);

        } else startActivityForResult(new Intent(this, MyDialogSaveOfferTo.class), AppConstants.SAVE_OFFER_TO);

    }

    @OnClick(R.id.btn_saveFlyer2_LL)
    void onClick_btn_saveFlyer2_LL() {
        // Mirrors the left button for the right flyer. This flag makes onActivityResult save
        // mFlyerRight and use retailerLogo2.
        isFlyerLeft = false;
        if (mFlyerRight != null && mFlyerRight.isSave()) {
            saveImage2.setImageResource(R.drawable.ic_save_to_list);
            saveText2.setText(getString(R.string.offer_add_to_list));

            mFlyerRight.setSave(false);
            String lListName = Utilits.getNameSavedListByFlyerId(mFlyerRight.getId());

            mRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    RealmResults<FlyerItemRealm> lFlyersRealm = realm.where(FlyerItemRealm.class).equalTo("id", mFlyerRight.getId()).findAll();
                    // Deletes every Realm row whose id matches the right flyer, inside the same
                    // synchronous transaction.
                    if (lFlyersRealm != null && lFlyersRealm.size() > 0) lFlyersRealm.clear();
                }
            });

            Intent intent = new Intent(this, DialogDeleteItemFromSaved.class);
            intent.putExtra("save_offer_list_name", lListName);
            startActivity(intent);

        } else startActivityForResult(new Intent(this, MyDialogSaveOfferTo.class), AppConstants.SAVE_OFFER_TO);

    }

    @OnClick(R.id.text_Back_to_offers)
    void onClick_text_Back_to_offers() {
        // Closes only the pop-up. onDestroy then releases the Realm instance.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the instance obtained from getDefaultInstance in onCreate.
        if (mRealm != null) mRealm.close();
    }
}
