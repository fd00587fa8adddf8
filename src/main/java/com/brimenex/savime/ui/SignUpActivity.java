/*
 * Runs the sign-up screen. It checks the name, email and password fields on the device, then posts
 * a registration request through the inherited Retrofit `service`. On success it stores the
 * returned token, name and email. A chain of asynchronous calls follows: settings are fetched and
 * applied, then a trial is posted if the app status reads as registered. Whether the settings and
 * trial callbacks succeed or fail, the chain ends in createAccountSuccess, which opens email
 * verification. `startCreateAccount` is set before the request and cleared in both registration
 * callbacks, so repeated taps cannot start a second registration. The screen also renders the
 * policy text with links that open ShowPolicy.
 */
package com.brimenex.savime.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.perf.metrics.HttpMetric;
import com.brimenex.savime.R;
import com.brimenex.savime.firebase.analytics.Analytics;
import com.brimenex.savime.helpers.LogHelper;
import com.brimenex.savime.helpers.SupportHelper;
import com.brimenex.savime.model.SettingsModel;
import com.brimenex.savime.model.SignUpModel;
import com.brimenex.savime.ui.base.BaseActivity;
import com.brimenex.savime.ui.navigationhome.HomeActivity;
import com.brimenex.savime.ui.subscription.ShowPolicy;
import com.brimenex.savime.utils.AppConstants;
import com.brimenex.savime.utils.AppSettings;
import com.brimenex.savime.utils.SpHelper;
import com.brimenex.savime.utils.Utilits;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;

public class SignUpActivity extends BaseActivity {
    private static final String TAG = SignUpActivity.class.getName();
    private static final int CONTENT_VIEW = R.layout.sign_up_activity;

    @BindView(R.id.your_name_rl) RelativeLayout your_name_rl;
    @BindView(R.id.your_name_et) EditText your_name_et;
    @BindView(R.id.minimum_characters_error_tv) TextView minimum_characters_error_tv;

    @BindView(R.id.your_email_rl) RelativeLayout your_email_rl;
    @BindView(R.id.your_email_et) EditText your_email_et;
    @BindView(R.id.yor_email_error_tv) TextView yor_email_error_tv;

    @BindView(R.id.password_rl) RelativeLayout password_rl;
    @BindView(R.id.password_et) EditText password_et;
    @BindView(R.id.password_error_tv) TextView password_error_tv;

    @BindView(R.id.text_policy) TextView text_policy;

    @BindView(R.id.sing_up_container) LinearLayout sing_up_container;

    /**
     * Current password visibility; it starts masked and each tap on the eye icon flips it.
     */
    private boolean showPassword = false;

    /**
     * The same instance as `this`, captured in onCreate so the anonymous callbacks can pass it as
     * a Context to SpHelper and AppSettings.
     */
    private Activity activity;
    /**
     * Guards against duplicate submissions. It is true from the moment createAccount runs until
     * the registration response or failure arrives.
     */
    private boolean startCreateAccount = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(CONTENT_VIEW);
        activity = SignUpActivity.this;
        // Binding must follow setContentView, because the bindings look up required views in the
        // inflated layout and throw if any are missing.
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI() {
        setTextViewHTML(text_policy, getString(R.string.text_policy_html));
    }

    @OnClick(R.id.show_password_iv)
    public void onClick_show_password_iv() {
        showPassword = !showPassword;
        showPassword(showPassword);
        // Puts the cursor after the last character after the toggle, so typing continues at the
        // end; for "secret12" it goes to index 8.
        password_et.setSelection(password_et.getText().length());
    }

    @OnClick(R.id.btn_create_account)
    public void onClick_btn_create_account() {
        // All three fields are refreshed before the check, so every invalid field shows its error
        // at once rather than only the first.
        updateYourNameField();
        updateYourEmailField();
        updateYourPasswordField();

        // canCreateAccount reads the fields again. The flag stops a second request while one is in
        // flight.
        if (canCreateAccount() && !startCreateAccount) {
            createAccount();
            Utilits.hideKeyboard(this);
        }
    }

    @OnClick(R.id.btn_logIn)
    public void onClick_btn_logIn() {
        // Finishes back to the caller only when launched with can_click_bask and without
        // show_login_text. Otherwise it starts LoginActivity with can_click_bask and
        // show_sign_up_text set.
        if (getIntent().hasExtra("can_click_bask") && !getIntent().hasExtra("show_login_text")) {
            this.finish();
        } else {
            final Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("can_click_bask", true);
            intent.putExtra("show_sign_up_text", true);
            startActivity(intent);
        }
    }

    private void createAccount() {
        // Set before any network work, so a tap arriving while the request is pending is ignored
        // by onClick_btn_create_account.
        startCreateAccount = true;
        // Swaps the button label for the spinner; each outcome below swaps them back, except the
        // success path, which leaves the spinner up until createAccountSuccess.
        findViewById(R.id.loadProgressBar).setVisibility(View.VISIBLE);
        findViewById(R.id.textSignUpButton).setVisibility(View.INVISIBLE);
        String username = your_name_et.getText().toString().trim();
        String email = your_email_et.getText().toString().trim();
        // Trimmed the same way isValidPassword trims it, so the length that was checked matches
        // what is sent.
        String password = password_et.getText().toString().trim();
        String androidId = AppSettings.getAndroidDeviseID(SignUpActivity.this);
        // The device id is sent along with the credentials; the same id is later used to fetch
        // settings and post the trial.
        Call<SignUpModel> call = service.postRegisterUser(androidId, username, email, password);
        call.enqueue(new Callback<SignUpModel>() {
            @Override
            public void onResponse(Response<SignUpModel> response) {
                // Cleared first, so whichever branch follows, the user can submit again.
                startCreateAccount = false;
                try {
                    // A 200 stores the token, name and email and continues to updateSettingsData,
                    // keeping the spinner visible. A 400 is shown as an email that is already
                    // registered.
                    if (response.code() == 200) {
                        SpHelper.setUserApiKey(activity, response.body().getData().getToken());
                        SpHelper.setUserName(activity, response.body().getData().getName());
                        SpHelper.setUserEmail(activity, response.body().getData().getEmail());

                        updateSettingsData();
                        return;
                    } else if (response.code() == 400) {
                        findViewById(R.id.loadProgressBar).setVisibility(View.INVISIBLE);
                        findViewById(R.id.textSignUpButton).setVisibility(View.VISIBLE);
                        emailAlreadyExists();
                        return;
                    }
                } catch (Exception e) {
                    // Any exception, such as a 200 with no body, is logged and falls through to
                    // the generic error below.
                    LogHelper.e(TAG, e.toString());
                }
                // Reached for status codes other than 200 and 400, and after an exception.
                findViewById(R.id.loadProgressBar).setVisibility(View.INVISIBLE);
                findViewById(R.id.textSignUpButton).setVisibility(View.VISIBLE);
                createAccountError();
            }

            @Override
            public void onFailure(Throwable t) {
                // Network or conversion failure: the button is restored and the same generic toast
                // is shown as for unexpected status codes.
                LogHelper.e(TAG, "postRegisterUser onFailure: " + t.toString());
                startCreateAccount = false;
                findViewById(R.id.loadProgressBar).setVisibility(View.GONE);
                findViewById(R.id.textSignUpButton).setVisibility(View.VISIBLE);
                createAccountError();
            }
        });
    }

    private void updateSettingsData() {
        // The metric is closed in both callbacks, with onMetricResponse or onMetricFailure, so
        // each request is recorded exactly once.
        final HttpMetric metric = Utilits.getMetric("/api/settings/get", "GET");
        Call<SettingsModel> callSettings = service.getSettingsByDeviceToken(AppSettings.getAndroidDeviseID(this));
        callSettings.enqueue(new Callback<SettingsModel>() {
            @Override
            public void onResponse(Response<SettingsModel> response) {
                Utilits.onMetricResponse(metric, response);
                if (response != null) {
                    try {
                        if (response.code() == 200 && response.body() != null) {
                            // Applies the returned settings to the app status, which
                            // checkUserStatus reads next.
                            AppSettings.updateAppStatus(response.body(), activity);
                        }
                    } catch (Exception e) {
                        LogHelper.e(TAG, e.toString());
                    }
                }

                // Runs whether or not settings were applied, so sign-up proceeds even when this
                // call returns an error code.
                checkUserStatus();
            }

            @Override
            public void onFailure(Throwable t) {
                LogHelper.e(TAG, "getSettingsByDeviceToken onFailure: " + t.toString());
                Utilits.onMetricFailure(metric);
                // A failed settings request still continues the chain, with the app status left as
                // it was.
                checkUserStatus();
            }
        });
    }

    private void startUserTrial() {
        // The same pattern formats and parses both trial timestamps; Locale.UK keeps the digits
        // and separators fixed whatever the device language.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.UK);
        Date currentTimeDate = Calendar.getInstance().getTime();
        // Prefers the last date-time stored from the server. If the stored value is empty, the
        // device clock is formatted instead.
        String currentDateTime = SpHelper.getLastServerDateTime(this);
        if (currentDateTime.isEmpty()) {
            currentDateTime = dateFormat.format(currentTimeDate);
        }
        try {
            // Turns the chosen string back into a Date for the calendar. If the stored string does
            // not match the pattern, the exception is printed and currentTimeDate keeps the device
            // clock value.
            currentTimeDate = dateFormat.parse(currentDateTime);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        String description = "App - trial_start";
        String finishDateTime;
        Calendar cal = Calendar.getInstance();
        cal.setTime(currentTimeDate);
        // Adds the trial length in whole days. With 7 days, a start on day N at 10:00:00 gives day
        // N+7 at 10:00:00, and Calendar carries over month and year ends.
        cal.add(Calendar.DATE, SpHelper.getTrialDaysCountFullInt(this));
        currentTimeDate = cal.getTime();
        finishDateTime = dateFormat.format(cal.getTime());
        final HttpMetric metric = Utilits.getMetric("/api/settings/trial", "POST");
        // Sends the start and finish strings in the same pattern, tagged with the trial work type
        // and the "App - trial_start" description.
        Call<SettingsModel> callTrial = service.postTrial(AppSettings.getAndroidDeviseID(this), AppSettings.getDeviceUuid(this), AppConstants.WorkType.trial, description, currentDateTime, finishDateTime);
        callTrial.enqueue(new Callback<SettingsModel>() {
            @Override
            public void onResponse(Response<SettingsModel> response) {
                Utilits.onMetricResponse(metric, response);
                if (response != null) {
                    try {
                        // Analytics and support events fire only when the trial call returns 200
                        // with a body.
                        if (response.code() == 200 && response.body() != null) {
                            AppSettings.updateAppStatus(response.body(), activity);
                            Analytics.postEvent("Trial_start", "Main", "");
                            SupportHelper.sendEvent(activity, "Trial_start");
                        }
                    } catch (Exception e) {
                        LogHelper.e(TAG, e.toString());
                    }
                }
                // Called after either outcome, so a failed trial request still finishes sign-up.
                createAccountSuccess();
            }

            @Override
            public void onFailure(Throwable t) {
                LogHelper.e(TAG, "postTrial onFailure: " + t.toString());
                Utilits.onMetricFailure(metric);
                createAccountSuccess();
            }
        });
    }

    private void checkUserStatus() {
        // Only a registered status starts the trial. The status is whatever AppSettings holds
        // after updateAppStatus, or unchanged if the settings call failed.
        if (AppSettings.appSatusIs_Registered()) {
            startUserTrial();
        } else {
            createAccountSuccess();
        }
    }

    private void createAccountSuccess() {
        findViewById(R.id.loadProgressBar).setVisibility(View.INVISIBLE);
        findViewById(R.id.textSignUpButton).setVisibility(View.VISIBLE);
        Analytics.postEvent("Sign_up", "Main", "");
        // Updates the stored login count before moving on.
        SpHelper.updateLoginCount(this);
        // Opens email verification; this screen stays on the back stack.
        Intent intent = new Intent(this, VerifyEmailActivity.class);
        startActivity(intent);
    }

    private void createAccountError() {
        Toast.makeText(SignUpActivity.this, getString(R.string.text_something_went_wrong), Toast.LENGTH_LONG).show();
    }

    /**
     * true shows the text as typed; false masks it.
     */
    private void showPassword(Boolean isShow) {
        if (!isShow) {
            // PasswordTransformationMethod masks every character. HideReturnsTransformationMethod
            // only hides line breaks, so the typed text shows.
            password_et.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            password_et.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
    }

    private void emailAlreadyExists() {
        your_email_rl.setBackgroundResource(R.drawable.background_sing_up_login_input_text_error);
        // The email error view is shared with the format message, so the text is replaced here
        // rather than only made visible.
        yor_email_error_tv.setText(getString(R.string.sing_up_email_already_exists));
        yor_email_error_tv.setVisibility(View.VISIBLE);
    }

    private void updateYourNameField() {
        if (isValidYourName()) {
            your_name_rl.setBackgroundResource(R.drawable.background_sing_up_login_input_text);
            minimum_characters_error_tv.setVisibility(View.INVISIBLE);
        } else {
            your_name_rl.setBackgroundResource(R.drawable.background_sing_up_login_input_text_error);
            minimum_characters_error_tv.setVisibility(View.VISIBLE);
        }
    }

    private void updateYourEmailField() {
        if (isValidEmail()) {
            your_email_rl.setBackgroundResource(R.drawable.background_sing_up_login_input_text);
            // Hiding the view for a valid email also clears an earlier "already exists" message.
            yor_email_error_tv.setVisibility(View.INVISIBLE);
        } else {
            your_email_rl.setBackgroundResource(R.drawable.background_sing_up_login_input_text_error);
            // Set every time, because emailAlreadyExists may have left its own message in the
            // shared view.
            yor_email_error_tv.setText(getString(R.string.sing_up_enter_valid_email_format));
            yor_email_error_tv.setVisibility(View.VISIBLE);
        }
    }

    private void updateYourPasswordField() {
        if (isValidPassword()) {
            password_rl.setBackgroundResource(R.drawable.background_sing_up_login_input_text);
            password_error_tv.setVisibility(View.INVISIBLE);
        } else {
            password_rl.setBackgroundResource(R.drawable.background_sing_up_login_input_text_error);
            password_error_tv.setVisibility(View.VISIBLE);
        }
    }

    private boolean canCreateAccount() {
        // Short-circuits on the first invalid field; the field-update methods have already shown
        // the errors.
        return isValidYourName() && isValidEmail() && isValidPassword();
    }

    private boolean isValidYourName() {
        // Needs at least 3 characters after trimming; "  Al " trims to "Al" (length 2) and fails.
        return your_name_et.getText().toString().trim().length() >= 3;
    }

    private boolean isValidEmail() {
        return Utilits.isEmailValid(your_email_et.getText().toString().trim());
    }

    private boolean isValidPassword() {
        // Needs at least 8 characters after trimming; leading and trailing spaces do not count.
        return password_et.getText().toString().trim().length() >= 8;
    }

    @OnClick(R.id.btn_maybe_later)
    public void onClick_btn_maybe_later() {
        // With can_click_bask_maybe_later this simply returns to the caller.
        if (getIntent().hasExtra("can_click_bask_maybe_later")) {
            this.finish();
        } else {
            Intent intent = new Intent(this, HomeActivity.class);
            // NEW_TASK with CLEAR_TASK empties the task, so HomeActivity becomes its only activity
            // and Back does not return here.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }

    protected void setTextViewHTML(TextView text, String html) {
        // Html.fromHtml turns each anchor in the string resource into a URLSpan over the link
        // text.
        CharSequence sequence = Html.fromHtml(html);
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);
        // Collects every URLSpan across the whole text, so each link is replaced.
        URLSpan[] urls = strBuilder.getSpans(0, sequence.length(), URLSpan.class);
        for (URLSpan span : urls) {
            makeLinkClickable(strBuilder, span);
        }
        text.setText(strBuilder);
        // Without LinkMovementMethod, taps never reach the clickable spans.
        text.setMovementMethod(LinkMovementMethod.getInstance());
    }

    protected void makeLinkClickable(SpannableStringBuilder strBuilder, final URLSpan span) {
        // The original range and flags are copied so the replacement covers exactly the same text.
        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);
        ClickableSpan clickable = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                // The href is used as a key, not a web address. Only terms_of_service and
                // privacy_policy, compared without case, open a screen; any other href does
                // nothing.
                if (span != null && span.getURL() != null) {
                    if (span.getURL().equalsIgnoreCase("terms_of_service")) {
                        openPolicy("terms_of_service");
                    } else if (span.getURL().equalsIgnoreCase("privacy_policy")) {
                        openPolicy("privacy_policy");
                    }
                }
            }
        };
        strBuilder.setSpan(clickable, start, end, flags);
        // Removing the URLSpan leaves only the custom handler, so the href is not opened as a URL.
        strBuilder.removeSpan(span);
    }

    private void openPolicy(String type) {
        Intent intent = new Intent(this, ShowPolicy.class);
        // ShowPolicy receives the key under the "Type" extra.
        intent.putExtra("Type", type);
        startActivity(intent);
    }


}
