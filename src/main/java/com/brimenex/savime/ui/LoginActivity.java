/*
 * Signs a user in from an email and password form, then prepares the app before opening the home
 * screen. A valid login click sends one of two login requests, and both report to loginOnResponse.
 * On success, loginSuccess stores the session in SpHelper. When no location was selected yet, the
 * chain runs loadCountryWithCity, registry, loginAgainAfterSettingsCreate and nextStep before
 * updateSettingsData; otherwise updateSettingsData runs directly. updateSettingsData leads to
 * checkUserStatus, which may post a trial through startUserTrial, and each branch of that tail
 * ends in loginToAccountSuccess. Each step starts the next from its network callback, and
 * loginIsClicked blocks repeated login requests.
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
import com.brimenex.savime.database.model.CityLocationRealm;
import com.brimenex.savime.database.model.CountryLocationRealm;
import com.brimenex.savime.firebase.analytics.Analytics;
import com.brimenex.savime.helpers.LogHelper;
import com.brimenex.savime.helpers.StartLoadDataHelper;
import com.brimenex.savime.helpers.SupportHelper;
import com.brimenex.savime.model.LocationCityCountry;
import com.brimenex.savime.model.LoginUserData;
import com.brimenex.savime.model.LoginUserModel;
import com.brimenex.savime.model.SettingsModel;
import com.brimenex.savime.ui.base.BaseActivity;
import com.brimenex.savime.ui.navigationhome.HomeActivity;
import com.brimenex.savime.ui.subscription.ShowPolicy;
import com.brimenex.savime.utils.AppConstants;
import com.brimenex.savime.utils.AppSettings;
import com.brimenex.savime.utils.SpHelper;
import com.brimenex.savime.utils.Utilits;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit.Callback;
import retrofit.Response;

/**
 * Relies on the inherited service and mRealm members for every network call and every local
 * database write made here.
 */
public class LoginActivity extends BaseActivity {
    private static final String TAG = LoginActivity.class.getName();
    private static final int CONTENT_VIEW = R.layout.login_activity;
    @BindView(R.id.your_email_rl)
    RelativeLayout your_email_rl;
    @BindView(R.id.your_email_et)
    EditText your_email_et;
    @BindView(R.id.yor_email_error_tv)
    TextView yor_email_error_tv;
    @BindView(R.id.password_rl)
    RelativeLayout password_rl;
    @BindView(R.id.password_et)
    EditText password_et;
    @BindView(R.id.password_error_tv)
    TextView password_error_tv;
    /**
     * Holds this activity for use inside callback objects, where this refers to the callback
     * rather than the activity.
     */
    private Activity activity;
    @BindView(R.id.text_policy)
    TextView text_policy;
    @BindView(R.id.sing_up_container)
    LinearLayout sing_up_container;
    /**
     * Kept in a field so the background thread started in nextStep can reach it.
     */
    private StartLoadDataHelper startLoadDataHelper;

    /**
     * Current visibility of the password; each eye-icon click flips it.
     */
    private boolean showPassword = false;
    /**
     * Guard against sending a second login while one is running. It is set before the request,
     * cleared on every failure path, and left set after a successful login.
     */
    private boolean loginIsClicked = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(CONTENT_VIEW);
        // Binding must follow setContentView, because the views are looked up in the content just
        // set.
        ButterKnife.bind(this);
        activity = this;
        initUI();
    }

    @OnClick(R.id.show_password_iv)
    public void onClick_show_password_iv() {
        showPassword = !showPassword;
        showPassword(showPassword);
        // Moves the cursor to the end so typing continues after the existing text once the
        // transformation changes.
        password_et.setSelection(password_et.getText().length());
    }

    @OnClick(R.id.btn_reset)
    public void onClick_btn_reset() {
        Intent intent = new Intent(this, ResetPasswordActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.btn_login)
    public void onClick_btn_login() {
        // Both fields are refreshed before the checks, so their error states show even when a
        // request is already running and the click is ignored.
        updateYourEmailField();
        updateYourPasswordField();
        if (!canLogin()) {
            return;
        }
        // Checked after validation, so a repeated tap still re-validates the form but never sends
        // a second request.
        if (loginIsClicked) {
            return;
        }
        loginIsClicked = true;
        selectRequest();
        Utilits.hideKeyboard(this);
    }

    @OnClick(R.id.btn_sing_up)
    public void onClick_btn_sing_up() {
        // When this screen was opened with can_click_bask and without show_sign_up_text, finishing
        // returns to the previous screen instead of stacking another sign-up screen on top.
        if (getIntent().hasExtra("can_click_bask") &&
                !getIntent().hasExtra("show_sign_up_text")) {
            finish();
        } else {
            Intent intent = new Intent(this, SignUpActivity.class);
            intent.putExtra("can_click_bask", true);
            startActivity(intent);
        }
    }

    private void initUI() {
        setTextViewHTML(text_policy, getString(R.string.text_policy_html));

        // The sign-up links appear only when both a city id and a country id are stored; INVISIBLE
        // keeps their space in the layout so the rest of the form does not shift.
        if (SpHelper.getIdCityLocation(this) > 0 && SpHelper.getIdCountryLocation(this) > 0) {
            sing_up_container.setVisibility(View.VISIBLE);
        } else {
            sing_up_container.setVisibility(View.INVISIBLE);
        }
    }

    private void selectRequest() {
        // Swaps the button label for the progress bar; loginToAccountError,
        // showTooMuchDevicesError, loginOnFailure and loginToAccountSuccess restore it.
        findViewById(R.id.loadProgressBar).setVisibility(View.VISIBLE);
        findViewById(R.id.textInLoginButton).setVisibility(View.INVISIBLE);
        // Trimmed so leading or trailing spaces are not sent, matching what the validators
        // measured.
        String your_email = your_email_et.getText().toString().trim();
        String password = password_et.getText().toString().trim();

        // With a location already selected, logs in with this device id. Otherwise it uses the
        // request that sends no device id, and loginSuccess later fills in the location from the
        // server reply.
        if (SpHelper.cityCountryIsSelected(this)) {
            loginToAccount(your_email, password);
        } else {
            loginBeforeRegistry(your_email, password);
        }
    }

    /**
     * Login request without a device id, used before a location is chosen; its result goes through
     * the same handlers as loginToAccount.
     */
    private void loginBeforeRegistry(String your_email, String password) {
        service.getUserDataSso(your_email, password).enqueue(new Callback<LoginUserModel>() {
            @Override
            public void onResponse(Response<LoginUserModel> response) {
                loginOnResponse(response);
            }

            @Override
            public void onFailure(Throwable t) {
                loginOnFailure(t);
            }
        });
    }

    /**
     * Sends the Android device id along with the credentials; both callbacks share their handlers
     * with loginBeforeRegistry.
     */
    private void loginToAccount(String your_email, String password) {
        service.loginUser(AppSettings.getAndroidDeviseID(this), your_email, password).enqueue(new Callback<LoginUserModel>() {
            @Override
            public void onResponse(Response<LoginUserModel> response) {
                loginOnResponse(response);
            }

            @Override
            public void onFailure(Throwable t) {
                loginOnFailure(t);
            }
        });
    }

    /**
     * Maps the login status code to an outcome: 200 succeeds, 404 shows not found, 403 shows
     * failed, 405 shows the device limit and anything else shows a generic error. The click guard
     * is cleared for every outcome except success, where it stays set while the follow-up requests
     * run.
     */
    private void loginOnResponse(Response<LoginUserModel> response) {
        loginIsClicked = response.code() == 200;
        // A 200 reply with no body makes getData throw. The catch below then clears the guard and
        // shows the generic error, so the form is unlocked again.
        try {
            if (response.code() == 200) {
                loginSuccess(response.body().getData());
            } else if (response.code() == 404) { // user not registered
                loginToAccountError(getString(R.string.text_user_not_found));
            } else if (response.code() == 403) {
                loginToAccountError(getString(R.string.text_login_failed));
            } else if (response.code() == 405) { // user have two devices
                showTooMuchDevicesError();
            } else {
                loginToAccountError(getString(R.string.text_something_went_wrong));
            }

        } catch (Exception e) {
            loginIsClicked = false;
            LogHelper.e(TAG, e.toString());
            loginToAccountError(getString(R.string.text_something_went_wrong));
        }
    }

    private void loginSuccess(LoginUserData data) {
        // Stores the session token, name and email first; the follow-up requests start only at the
        // end of this method.
        SpHelper.setUserApiKey(this, data.getToken());
        SpHelper.setUserName(this, data.getName());
        SpHelper.setUserEmail(this, data.getEmail());

        SpHelper.setIsShowOnboardingProductActivity(this);
        SpHelper.setIsShowOnboardingStoreActivity(this);

        SpHelper.setReloadFavoriteStoreOnHomePage(this, true);

        // Status 0 marks the email as unverified; any other value, for example 1, marks it
        // verified.
        if (data.getStatus() == 0) {
            SpHelper.setEmailIsVerify(this, false);
        } else {
            SpHelper.setEmailIsVerify(this, true);
        }

        // With a location already chosen, only the settings refresh is needed. Otherwise the
        // server's city and country ids are stored and the longer setup chain starts with the
        // country list.
        if (SpHelper.cityCountryIsSelected(this)) {
            updateSettingsData();
        } else {
            SpHelper.setIdCityLocation(this, data.getLocation());
            SpHelper.setIdCountryLocation(this, data.getCountry_id());
            loadCountryWithCity();
        }
    }

    private void loginOnFailure(Throwable t) {
        // Restores the login button label and clears the guard so the user can retry.
        findViewById(R.id.loadProgressBar).setVisibility(View.INVISIBLE);
        findViewById(R.id.textInLoginButton).setVisibility(View.VISIBLE);
        loginIsClicked = false;
        loginToAccountError(getString(R.string.text_something_went_wrong));
        LogHelper.e(TAG, "postRegisterUser onFailure: " + t.toString());
    }

    private void loadCountryWithCity() {
        // Times the countries request; each callback closes the metric with onMetricResponse or
        // onMetricFailure.
        HttpMetric metric = Utilits.getMetric("/api/countries", "GET");

        service.getListCountriesLocation().enqueue(new Callback<List<LocationCityCountry>>() {
            @Override
            public void onResponse(Response<List<LocationCityCountry>> response) {
                Utilits.onMetricResponse(metric, response);
                if (response != null) {
                    try {
                        if (response.body() != null) {
                            final List<LocationCityCountry> finalCountryList = response.body();
                            boolean countryFind = false;
                            // Both loops stop as soon as the saved city is found, so the trial
                            // days come from the first country whose city list contains it. If no
                            // country lists it, the stored trial days stay unchanged. Example:
                            // with countries A (cities 3, 5) and B (city 7), saved city 7 skips A
                            // and stores B's trial days.
                            for (int i = 0; i < finalCountryList.size() && !countryFind; i++) {
                                List<LocationCityCountry> listCity = finalCountryList.get(i).getCities();
                                for (int c = 0; c < listCity.size() && !countryFind; c++) {
                                    // if the saved city exists, take the trial days of its country
                                    if (SpHelper.getIdCityLocation(activity) == listCity.get(c).getmCityLocationId()) {
                                        SpHelper.setTrialDaysCountFull(activity, finalCountryList.get(i).getTrial_days());
                                        countryFind = true;
                                    }
                                }
                            }

                            // Both tables are emptied and refilled in a single transaction;
                            // nextStep later reads a city's country id from these rows.
                            mRealm.executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    realm.allObjects(CountryLocationRealm.class).clear();
                                    realm.allObjects(CityLocationRealm.class).clear();
                                    List<LocationCityCountry> listCity;

                                    for (LocationCityCountry countryCity : finalCountryList) {
                                        realm.copyToRealmOrUpdate(new CountryLocationRealm(countryCity));
                                        listCity = countryCity.getCities();

                                        for (LocationCityCountry city : listCity) {
                                            realm.copyToRealmOrUpdate(new CityLocationRealm(city));
                                        }
                                    }

                                    // Refreshes the app's city settings while still inside the
                                    // transaction, after all rows are written.
                                    AppSettings.getInstance().updateCityAppSettings(LoginActivity.this);
                                }
                            });
                        }
                    } catch (Exception e) {
                        LogHelper.e(TAG, e.toString());
                    }
                }
                // Registration runs whether the list arrived, came back empty or failed to parse,
                // and onFailure also calls it, so the chain continues in every case.
                registry();
            }

            @Override
            public void onFailure(Throwable t) {
                LogHelper.e(TAG, "loadCountryCityFromAPI onFailure");
                Utilits.onMetricFailure(metric);
                registry();
            }
        });

    }

    private void registry() {
        // Sends "ar" when AppSettings.curentLanguageIsAr is set and "en" in every other case.
        String language = AppSettings.curentLanguageIsAr ? "ar" : "en";
        String device = "android";
        HttpMetric metric = Utilits.getMetric("/api/settings/create", "POST");

        // Registers this device with its push token, platform, language and the stored city id.
        service.settings_create(AppSettings.getAndroidDeviseID(this),
                SpHelper.getFirebasePushToken(this),
                device,
                language,
                SpHelper.getIdCityLocation(this)).enqueue(new Callback<SettingsModel>() {
            @Override
            public void onResponse(Response<SettingsModel> response) {
                Utilits.onMetricResponse(metric, response);
                if (response != null) {
                    try {
                        // A 405 reply is treated like 200 and also marks the settings as created.
                        if (response.code() == 200 || response.code() == 405) {
                            LogHelper.d(TAG, "settings_create response.code(): " + response.code());
                            SpHelper.setSettingCreate(activity, true);
                        }
                    } catch (Exception e) {
                        LogHelper.e(TAG, e.toString());
                    }
                }
                // The second login runs whatever the result, and also runs after a failure below.
                loginAgainAfterSettingsCreate();
            }

            @Override
            public void onFailure(Throwable t) {
                LogHelper.e(TAG, "settings_create onFailure");
                Utilits.onMetricFailure(metric);
                loginAgainAfterSettingsCreate();
            }
        });
    }

    // log in again after the device settings were created
    private void loginAgainAfterSettingsCreate() {
        // Reads the fields again, so the same trimmed credentials as in selectRequest are used
        // unless the user edited them meanwhile.
        String your_email = your_email_et.getText().toString().trim();
        String password = password_et.getText().toString().trim();

        service.loginUser(AppSettings.getAndroidDeviseID(this), your_email, password).enqueue(new Callback<LoginUserModel>() {
            @Override
            public void onResponse(Response<LoginUserModel> response) {
                // The reply is not inspected. On failure, loginOnFailure shows the error and
                // resets the button, yet nextStep still runs and the chain continues.
                nextStep();
            }

            @Override
            public void onFailure(Throwable t) {
                loginOnFailure(t);
                nextStep();
            }
        });
    }

    private void nextStep() {
        // city is known but country id is 0: take the country id from the saved city
        if (SpHelper.getIdCityLocation(this) > 0 && SpHelper.getIdCountryLocation(this) == 0) {
            // The lookup uses the city rows written by loadCountryWithCity; if no row matches, the
            // country id stays 0.
            CityLocationRealm cityLocationRealm = mRealm.where(CityLocationRealm.class)
                    .equalTo("mCityLocationId", Integer.valueOf(SpHelper.getIdCityLocation(this))).findFirst();
            if (cityLocationRealm != null) {
                SpHelper.setIdCountryLocation(this, cityLocationRealm.getCountry_id());
            }
        }

        // Data loading starts on a new plain thread, in parallel with the settings request below,
        // and only when cityCountryIsSelected reports a location.
        if (SpHelper.cityCountryIsSelected(this)) {
            startLoadDataHelper = new StartLoadDataHelper(this, "FromStartActivity", true, false, true, true);
            Runnable r = new Runnable() {
                public void run() {
                    startLoadDataHelper.startLoad();
                }
            };
            new Thread(r).start();
        }

        updateSettingsData(); // check trial phase
    }

    private void updateSettingsData() {
        HttpMetric metric = Utilits.getMetric("/api/settings/get", "GET");

        service.getSettingsByDeviceToken(AppSettings.getAndroidDeviseID(this)).enqueue(new Callback<SettingsModel>() {
            @Override
            public void onResponse(Response<SettingsModel> response) {
                Utilits.onMetricResponse(metric, response);
                if (response != null) {
                    try {
                        // Only a 200 reply with a body updates the app status; any other reply
                        // keeps the previous status, and checkUserStatus runs in all cases.
                        if (response.code() == 200 && response.body() != null) {
                            AppSettings.updateAppStatus(response.body(), activity);
                        }
                    } catch (Exception e) {
                        LogHelper.e(TAG, e.toString());
                    }
                }
                checkUserStatus();
            }

            @Override
            public void onFailure(Throwable t) {
                LogHelper.e(TAG, "getSettingsByDeviceToken onFailure: " + t.toString());
                Utilits.onMetricFailure(metric);
                checkUserStatus();
            }
        });
    }

    private void startUserTrial() {
        // Uses a fixed pattern with Locale.UK, so digits and field order stay the same whatever
        // the device locale.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.UK);

        Date startDate = Calendar.getInstance().getTime();
        // The trial starts at the last stored server time; an empty value falls back to the
        // current device time, formatted with the same pattern.
        String startDateStr = SpHelper.getLastServerDateTime(this);
        if (startDateStr.isEmpty()) {
            startDateStr = sdf.format(startDate);
        }

        try {
            // Parsed back so the end date is counted from the same instant. If parsing fails,
            // startDate keeps the device time while startDateStr still holds the stored text.
            startDate = sdf.parse(startDateStr);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Calendar c = Calendar.getInstance();
        c.setTime(startDate);
        // Adds the full trial length in calendar days and keeps the time of day; for example, 7
        // trial days from a start at 10:00:00 give an end seven days later at 10:00:00.
        c.add(Calendar.DATE, SpHelper.getTrialDaysCountFullInt(this));
        Date endDate = c.getTime();

        String endDateStr = sdf.format(endDate);

        HttpMetric metric = Utilits.getMetric("/api/settings/trial", "POST");
        // Posts the trial period with the device id, device uuid, the trial work type and an event
        // label; both callbacks end in loginToAccountSuccess.
        service.postTrial(AppSettings.getAndroidDeviseID(this),
                AppSettings.getDeviceUuid(this),
                AppConstants.WorkType.trial,
                "App - trial_start",
                startDateStr,
                endDateStr)
                .enqueue(new Callback<SettingsModel>() {
                    @Override
                    public void onResponse(Response<SettingsModel> response) {
                        Utilits.onMetricResponse(metric, response);
                        if (response != null) {
                            try {
                                // The analytics and support events fire only when the server
                                // accepted the trial and returned a body.
                                if (response.code() == 200 && response.body() != null) {
                                    AppSettings.updateAppStatus(response.body(), activity);
                                    Analytics.postEvent("Trial_start",
                                            "Main",
                                            "");
                                    SupportHelper.sendEvent(activity, "Trial_start");
                                }
                            } catch (Exception e) {
                                LogHelper.e(TAG, e.toString());
                            }
                        }
                        loginToAccountSuccess();
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        LogHelper.e(TAG, "postTrial onFailure: " + t.toString());
                        Utilits.onMetricFailure(metric);
                        loginToAccountSuccess();
                    }
                });
    }

    private void checkUserStatus() {
        // Only a registered status starts a trial; every other status goes straight to the home
        // screen.
        if (AppSettings.appSatusIs_Registered()) {
            startUserTrial();
        } else {
            loginToAccountSuccess();
        }
    }

    /**
     * Final step of every successful path: restores the button, updates the stored login count,
     * shows the success toast and opens the home screen.
     */
    private void loginToAccountSuccess() {
        findViewById(R.id.loadProgressBar).setVisibility(View.INVISIBLE);
        findViewById(R.id.textInLoginButton).setVisibility(View.VISIBLE);

        SpHelper.updateLoginCount(this);
        Toast.makeText(this, getString(R.string.text_login_success), Toast.LENGTH_LONG).show();

        Intent intent = new Intent(this, HomeActivity.class);
        // NEW_TASK with CLEAR_TASK removes this screen and the rest of the task, so Back on the
        // home screen does not return to the login form.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Shared error exit that restores the button and shows the message as a long toast. It leaves
     * loginIsClicked alone, because the callers manage it.
     */
    private void loginToAccountError(String errorMessage) {
        findViewById(R.id.loadProgressBar).setVisibility(View.INVISIBLE);
        findViewById(R.id.textInLoginButton).setVisibility(View.VISIBLE);

        Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
    }

    /**
     * Shows the device-limit message under the email field instead of a toast, so it stays visible
     * after the progress bar is hidden.
     */
    private void showTooMuchDevicesError() {
        findViewById(R.id.loadProgressBar).setVisibility(View.INVISIBLE);
        findViewById(R.id.textInLoginButton).setVisibility(View.VISIBLE);

        yor_email_error_tv.setText(getString(R.string.sing_up_two_devices));
        yor_email_error_tv.setVisibility(View.VISIBLE);
    }

    private void showPassword(Boolean isShowPassword) {
        if (!isShowPassword) {
            // mask password
            password_et.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            // show plain password
            password_et.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
    }

    /**
     * Valid input restores the normal background and clears the message; invalid input switches to
     * the error background and shows the format hint.
     */
    private void updateYourEmailField() {
        if (isValidEmail()) {
            your_email_rl.setBackgroundResource(R.drawable.background_sing_up_login_input_text);
            yor_email_error_tv.setText("");
            yor_email_error_tv.setVisibility(View.INVISIBLE);
        } else {
            your_email_rl.setBackgroundResource(R.drawable.background_sing_up_login_input_text_error);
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

    /**
     * Uses the same checks that coloured the fields, so a request is sent only when neither field
     * shows an error.
     */
    private boolean canLogin() {
        return isValidEmail()
                && isValidPassword();
    }

    private boolean isValidEmail() {
        String your_email = your_email_et.getText().toString().trim();
        return Utilits.isEmailValid(your_email);
    }

    private boolean isValidPassword() {
        String password = password_et.getText().toString().trim();
        // Checks only the length after trimming. For example, "  abc1234 " trims to 7 characters
        // and fails, while "abcd1234" passes.
        return password.length() >= 8;
    }

    @OnClick(R.id.btn_maybe_later)
    public void onClick_btn_maybe_later() {
        // Goes straight to the home screen only when this screen was not opened with
        // can_click_bask and both a city id and a country id are stored; otherwise it just closes.
        if (!getIntent().hasExtra("can_click_bask")
                && SpHelper.getIdCityLocation(this) > 0
                && SpHelper.getIdCountryLocation(this) > 0) {

            Intent intent = new Intent(this, HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else {
            finish();
        }
    }

    /**
     * Turns the HTML string into text whose links open in-app policy pages; setMovementMethod is
     * needed for the spans to receive clicks.
     */
    protected void setTextViewHTML(TextView text, String html) {

        CharSequence sequence = Html.fromHtml(html);

        SpannableStringBuilder builder = new SpannableStringBuilder(sequence);
        URLSpan[] urls = builder.getSpans(0, sequence.length(), URLSpan.class);

        for (URLSpan span : urls) {
            makeLinkClickable(builder, span);
        }

        text.setText(builder);
        text.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Puts a ClickableSpan over the same range with the same flags, then removes the URLSpan, so
     * the link no longer opens as a normal URL.
     */
    protected void makeLinkClickable(SpannableStringBuilder strBuilder, final URLSpan span) {
        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);
        ClickableSpan clickable = new ClickableSpan() {
            public void onClick(@NonNull View view) {
                if (span != null && span.getURL() != null) {
                    // The href is matched case-insensitively against two keys; any other href does
                    // nothing when clicked.
                    if (span.getURL().equalsIgnoreCase("terms_of_service")) {
                        openPolicy("terms_of_service");
                    } else if (span.getURL().equalsIgnoreCase("privacy_policy")) {
                        openPolicy("privacy_policy");
                    }
                }
            }
        };
        strBuilder.setSpan(clickable, start, end, flags);
        strBuilder.removeSpan(span);
    }

    /**
     * Passes the policy key to ShowPolicy as the Type extra.
     */
    private void openPolicy(String type) {
        Intent intent = new Intent(this, ShowPolicy.class);
        intent.putExtra("Type", type);
        startActivity(intent);
    }
}
