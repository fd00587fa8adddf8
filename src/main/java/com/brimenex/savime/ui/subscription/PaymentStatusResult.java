/*
 * Shows the outcome of a subscription payment, taken from the boolean "result" intent extra, and
 * routes the user onward. initUI, called from onCreate, stores that outcome in payment_successful,
 * which the analytics screen name in onResume and both click handlers read later. On success the
 * body shows the subscription end date from AppSettings with an English or Arabic month name, and
 * the main button starts a fresh home task. On failure the main button either closes the screen or
 * opens the app's Play Store page.
 */
package com.brimenex.savime.ui.subscription;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brimenex.savime.R;
import com.brimenex.savime.firebase.analytics.GAImplementation;
import com.brimenex.savime.helpers.LogHelper;
import com.brimenex.savime.ui.base.BaseActivity;
import com.brimenex.savime.ui.navigationhome.HomeActivity;
import com.brimenex.savime.utils.AppSettings;
import com.brimenex.savime.utils.Utilits;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class PaymentStatusResult extends BaseActivity {
    private static final String TAG = PaymentStatusResult.class.getName();
    private static final int CONTENT_VIEW = R.layout.subscription_activate_result_activity;

    @BindView(R.id.maybe_later_conteiner)
    RelativeLayout maybe_later_conteiner;
    @BindView(R.id.paymentResult)
    AppCompatImageView paymentResult;
    @BindView(R.id.title_offer_text)
    TextView title_offer_text;
    @BindView(R.id.text_payment_body)
    TextView text_payment_body;
    @BindView(R.id.text_btn_next)
    TextView text_btn_next;
    /**
     * Defaults to false, so a missing "result" extra gives the failure screen.
     */
    private boolean payment_successful = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, which looks the views up in it, and initUI needs
        // the bound fields.
        setContentView(CONTENT_VIEW);
        ButterKnife.bind(this);
        initUI();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (payment_successful)
            GAImplementation.setScreenName(this, "Thank You");
        else
            GAImplementation.setScreenName(this, "Payment Failed");
    }

    private void initUI() {
        payment_successful = getIntent().getBooleanExtra("result", false);
        if (payment_successful) {
            paymentResult.setImageResource(R.drawable.ic_payment_success_sub);
            if (AppSettings.curentLanguageIsAr)
                setPaymentSuccessfulBodyAr();
            else setPaymentSuccessfulBodyEn();
            title_offer_text.setText(getResources().getString(R.string.text_PaymentSuccessful));
            text_btn_next.setText(getResources().getString(R.string.text_paymentSuccessfulOK));
            // INVISIBLE hides the maybe-later controls but keeps their layout space.
            maybe_later_conteiner.setVisibility(View.INVISIBLE);
        } else {
            paymentResult.setImageResource(R.drawable.ic_payment_failed_sub);
            title_offer_text.setText(getString(R.string.text_PaymentFailed));
            text_payment_body.setText(getString(R.string.text_PaymentFailedBody));
            text_btn_next.setText(getString(R.string.btn_UpdatePaymentDetails));
            maybe_later_conteiner.setVisibility(View.VISIBLE);
        }
    }

    private void setPaymentSuccessfulBodyEn() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.UK);
        // Renders the parsed date as the day without a leading zero, the full English month name
        // and the year.
        SimpleDateFormat formatter_other = new SimpleDateFormat("d MMMM yyyy", Locale.UK);
        Date date = null;
        // If parsing or formatting throws, for example on a null or differently shaped end date,
        // the body keeps its unformatted resource text.
        String result = getString(R.string.text_PaymentSuccessfulBody);
        try {
            date = formatter.parse(AppSettings.getStatusEnd());
            result = String.format(getString(R.string.text_PaymentSuccessfulBody), formatter_other.format(date));
        } catch (Exception e) {
            LogHelper.e(TAG, e.toString());
        }
        text_payment_body.setText(result);
    }

    private void setPaymentSuccessfulBodyAr() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.UK);
        Date date = null;
        String result = getString(R.string.text_PaymentSuccessfulBody);
        try {
            date = formatter.parse(AppSettings.getStatusEnd());
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // Builds the date text by hand so the month name comes from Utilits.getArMonth, which
            // receives Calendar's zero-based month index (0 for January).
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int year = calendar.get(Calendar.YEAR);
            String month = Utilits.getArMonth(calendar.get(Calendar.MONTH));
            result = String.format(getString(R.string.text_PaymentSuccessfulBody), day + " " + month + " " + year);
        } catch (Exception e) {
            LogHelper.e(TAG, e.toString());
        }
        text_payment_body.setText(result);
    }

    @OnClick(R.id.btn_next)
    void onClick_btn_next() {
        // On failure, the screen just closes when the "From" extra names SubscriptionActivity;
        // otherwise the Play Store opens.
        if (payment_successful)
            startHomeActivity();
        else if (getIntent().hasExtra("From")
                && getIntent().getStringExtra("From").equalsIgnoreCase(SubscriptionActivity.class.getName()))
            finish();
        else
            openGooglePayMarket();
    }


    @OnClick(R.id.maybe_later_text)
    void onClick_maybe_later_text() {
        if (payment_successful)
            startHomeActivity();
        else
            finish();
    }

    private void startHomeActivity() {
        Intent intent = new Intent(this, HomeActivity.class);
        // CLEAR_TASK with NEW_TASK empties the current task, so home becomes its root and back
        // cannot return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    private void openGooglePayMarket() {
        final String appPackageName = getPackageName();
        try {
            // The market: scheme needs a store app to handle it; without one, the
            // ActivityNotFoundException falls through to the web listing, and a failure there is
            // only logged.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
            } catch (Exception e) {
                LogHelper.e(TAG, e.toString());
            }

        }
    }
}
