/*
 * Lets a user request a password reset by email. A button press first restyles the email field to
 * show whether the trimmed text passes Utilits.isEmailValid. Only a valid address is sent to the
 * resetPassword service, together with the device id. A 200 response opens ResetPasswordToast, a
 * 404 shows an "email does not exist" message under the field, and any other code or a network
 * failure shows a generic toast. After a success, startShowResetPasswordToast makes this screen
 * close itself once the user comes back from the toast screen.
 */
package com.brimenex.savime.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.brimenex.savime.R;
import com.brimenex.savime.helpers.LogHelper;
import com.brimenex.savime.ui.base.BaseActivity;
import com.brimenex.savime.ui.prompts.ResetPasswordToast;
import com.brimenex.savime.utils.AppSettings;
import com.brimenex.savime.utils.Utilits;

import retrofit.Response;

public class ResetPasswordActivity extends BaseActivity {

    private static final String TAG = ResetPasswordActivity.class.getName();
    private static final int CONTENT_VIEW = R.layout.reset_password_activity;
    @BindView(R.id.your_email_rl)
    RelativeLayout your_email_rl;
    @BindView(R.id.your_email_et)
    EditText your_email_et;
    @BindView(R.id.yor_email_error_tv)
    TextView yor_email_error_tv;
    /**
     * Set only on success. onResume reads and clears it, so the activity finishes the first time
     * it returns to the front after ResetPasswordToast was started.
     */
    private boolean startShowResetPasswordToast = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(CONTENT_VIEW);

        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (startShowResetPasswordToast) {
            startShowResetPasswordToast = false;
            finish();
        }
    }

    // region @OnClick(R.id.btn_reset_password)
    @OnClick(R.id.btn_reset_password)
    public void onClick_btn_reset_password() {
        // Runs before the check so the field shows its error state even when the request is
        // blocked.
        updateYourEmailField();
        if (!canResetPassword()) {
            return;
        }

        resetPassword();
    }
    // endregion

    // region @OnClick(R.id.btn_back)
    @OnClick(R.id.btn_back)
    public void onClick_btn_back() {
        finish();
    }
    // endregion

    private void resetPassword() {
        service.resetPassword(AppSettings.getAndroidDeviseID(this), your_email_et.getText().toString().trim()).enqueue(new retrofit.Callback<JsonObject>() {
            @Override
            public void onResponse(Response<JsonObject> response) {
                try {
                    // Any code other than 200 or 404 falls through to the generic error below. An
                    // exception thrown while handling either case does the same.
                    if (response.code() == 200) {
                        resetPasswordSuccess();
                        return;
                    } else if (response.code() == 404) {
                        resetPasswordEmailDoesNotExist();
                        return;
                    }
                } catch (Exception e) {
                    LogHelper.e(TAG, e.toString());
                }
                resetPasswordError(getString(R.string.text_something_went_wrong));
            }

            @Override
            public void onFailure(Throwable t) {
                LogHelper.e(TAG, "postRegisterUser onFailure: " + t.toString());
                resetPasswordError(getString(R.string.text_something_went_wrong));
            }
        });
    }

    private void resetPasswordSuccess() {
        // Set before startActivity so that onResume sees it when the user leaves the toast screen.
        startShowResetPasswordToast = true;
        startActivity(new Intent(this, ResetPasswordToast.class));
    }

    private void resetPasswordEmailDoesNotExist() {
        yor_email_error_tv.setText(getString(R.string.reset_password_email_does_not_exist));
        yor_email_error_tv.setVisibility(View.VISIBLE);
    }

    private void resetPasswordError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    //region private void update......() {
    private void updateYourEmailField() {
        if (isEmailValid()) {
            your_email_rl.setBackgroundResource(R.drawable.background_sing_up_login_input_text);
            yor_email_error_tv.setVisibility(View.INVISIBLE);
        } else {
            your_email_rl.setBackgroundResource(R.drawable.background_sing_up_login_input_text_error);
            yor_email_error_tv.setText(getString(R.string.sing_up_enter_valid_email_format));
            yor_email_error_tv.setVisibility(View.VISIBLE);
        }
    }
    //endregion

    //region private boolean canResetPassword() {
    private boolean canResetPassword() {
        // Only the email format gates the request; an address that passes here can still be
        // rejected by the server with 404.
        return isEmailValid();
    }
    //endregion

    //region private boolean isEmailValid() {
    private boolean isEmailValid() {
        return Utilits.isEmailValid(your_email_et.getText().toString().trim());
    }
    //endregion
}
