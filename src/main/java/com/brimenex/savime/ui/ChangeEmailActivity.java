/*
 * Lets a user replace their email address. The current address arrives as the "email" intent extra
 * and is displayed, and the new one is typed into your_email_et. Pressing btn_login validates the
 * input and then sends the device id with the old and new addresses in a patch request. The
 * response code selects success, an inline already-exists error or a toast. loginIsClicked blocks
 * a second request while one is pending, and yourEmailClicked keeps live validation off until the
 * first submit attempt.
 */
package com.brimenex.savime.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brimenex.savime.R;
import com.brimenex.savime.helpers.LogHelper;
import com.brimenex.savime.model.LoginUserModel;
import com.brimenex.savime.ui.base.BaseActivity;
import com.brimenex.savime.ui.prompts.ChangeEmailToast;
import com.brimenex.savime.utils.AppSettings;
import com.brimenex.savime.utils.RequestHelper;
import com.brimenex.savime.utils.Utilits;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;

public class ChangeEmailActivity extends BaseActivity {
    private static final int CONTENT_VIEW = R.layout.correct_email_activity;
    private static final String TAG = ChangeEmailActivity.class.getName();
    private Activity activity;

    @BindView(R.id.loadProgressBar)
    ProgressBar loadProgressBar;

    @BindView(R.id.currentEmailText)
    TextView currentEmailText;

    @BindView(R.id.your_email_et)
    EditText your_email_et;
    @BindView(R.id.your_email_rl)
    RelativeLayout your_email_rl;
    @BindView(R.id.yor_email_error_tv)
    TextView yor_email_error_tv;

    /**
     * Stays "" when the intent has no "email" extra, and that empty value is then sent as the old
     * address.
     */
    private String email = "";
    private String newEmail = "";

    /**
     * Set on the first submit press and never cleared, so from then on every keystroke revalidates
     * the field.
     */
    private boolean yourEmailClicked = false;
    /**
     * True from a submit press until the request finishes or validation fails, which prevents
     * overlapping requests.
     */
    private boolean loginIsClicked = false;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(CONTENT_VIEW);
        // Binding must come after setContentView so the annotated views exist, and initUI relies
        // on them.
        ButterKnife.bind(this);

        activity = this;

        initUI();

    }

    private void initUI() {
        if (getIntent().hasExtra("email")) {
            email = getIntent().getStringExtra("email");
            currentEmailText.setText(email);
        }

        // Only onTextChanged reacts. It re-runs updateEmailField, which does nothing until
        // yourEmailClicked is set.
        your_email_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                updateEmailField();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }

        });

    }

    private void sendChangeEmail() {

        newEmail = your_email_et.getText().toString().trim();

        loadProgressBar.setVisibility(View.VISIBLE);

        // service comes from BaseActivity. The call sends the device id from AppSettings together
        // with the old and new addresses.
        Call<LoginUserModel> patchUserDataCall = service.patchChangeUserEmail(AppSettings.getAndroidDeviseID(this), email, newEmail);

        patchUserDataCall.enqueue(new Callback<LoginUserModel>() {
            @Override
            public void onResponse(Response<LoginUserModel> response) {
                loadProgressBar.setVisibility(View.GONE);
                // The guard is cleared before the result is handled, so the user can press submit
                // again whatever the outcome.
                loginIsClicked = false;
                try {

                    // 200 means success, 400 is shown as an address already in use, and 404 as
                    // user not found; any other code gives a generic error.
                    if (response.code() == 200) {
                        changeSuccess();
                    } else if (response.code() == 400)
                        emailAlreadyExists();
                    else if (response.code() == 404) {
                        changeError(getString(R.string.text_user_not_found));
                    } else {
                        changeError(getString(R.string.text_something_went_wrong));
                    }

                } catch (Exception ex) {
                    // Any exception while handling the response falls back to the generic error
                    // toast.
                    LogHelper.e(TAG, ex.toString());
                    changeError(getString(R.string.text_something_went_wrong));
                }

            }

            @Override
            public void onFailure(Throwable t) {
                // A failed call ends the same way as an unknown status: the spinner is hidden, the
                // guard is cleared and a generic toast is shown.
                loadProgressBar.setVisibility(View.GONE);
                loginIsClicked = false;
                LogHelper.e(TAG, "patchChangeUserEmail onFailure: " + t.toString());
                changeError(getString(R.string.text_something_went_wrong));
            }
        });

    }

    private void changeSuccess() {
        // Refreshes the email verification status before opening ChangeEmailToast. This activity
        // is not finished here and stays on the back stack.
        RequestHelper.updateEmailVerifyStatus(this);
        startActivity(new Intent(this, ChangeEmailToast.class));
    }

    private void changeError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    private void updateEmailField() {

        // Before the first submit press the field is left as it is, so users are not flagged as
        // invalid while still typing.
        if (!yourEmailClicked) return;

        if (isValidEmail()) {
            your_email_rl.setBackgroundResource(R.drawable.background_sing_up_login_input_text);
            yor_email_error_tv.setVisibility(View.INVISIBLE);
        } else {
            your_email_rl.setBackgroundResource(R.drawable.background_sing_up_login_input_text_error);
            yor_email_error_tv.setText(getString(R.string.sing_up_enter_valid_email_format));
            yor_email_error_tv.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Uses the same error styling as updateEmailField. The next keystroke with a valid format
     * hides this message again.
     */
    private void emailAlreadyExists() {
        your_email_rl.setBackgroundResource(R.drawable.background_sing_up_login_input_text_error);
        yor_email_error_tv.setText(getString(R.string.sing_up_email_already_exists));
        yor_email_error_tv.setVisibility(View.VISIBLE);
    }


    private boolean isValidEmail() {

        boolean mailIsValid = false;

        String mail = your_email_et.getText().toString().trim();

        // The format rule itself lives in Utilits.isEmailValid.
        if (Utilits.isEmailValid(mail)) {
            mailIsValid = true;
        }

        return mailIsValid;
    }

    @OnClick(R.id.btn_login)
    public void onClick_btn_login() {
        // Presses are ignored while a request is pending.
        if (loginIsClicked) return;
        loginIsClicked = true;

        yourEmailClicked = true;
        updateEmailField();

        // Invalid input releases the guard at once so the user can correct it and retry. The error
        // is already shown by updateEmailField.
        if (!isValidEmail()) {
            loginIsClicked = false;
            return;
        }

        sendChangeEmail();
    }

    @OnClick(R.id.btn_back)
    public void onClick_btn_back() {
        finish();
    }

}
