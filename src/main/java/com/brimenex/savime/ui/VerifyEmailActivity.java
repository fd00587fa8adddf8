/*
 * Shows the stored email address and offers three actions: resend the verification link, open
 * ChangeEmailActivity carrying the address, or continue. The resend control is dimmed and disabled
 * after one tap until initUI runs again on the next create. Continue finishes when the caller
 * passed "can_click_continue_to_savi_text" and otherwise starts HomeActivity, leaving this screen
 * in the back stack.
 */
package com.brimenex.savime.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brimenex.savime.R;
import com.brimenex.savime.ui.base.BaseActivity;
import com.brimenex.savime.ui.navigationhome.HomeActivity;
import com.brimenex.savime.utils.RequestHelper;
import com.brimenex.savime.utils.SpHelper;

public class VerifyEmailActivity extends BaseActivity{

    private static final String TAG = VerifyEmailActivity.class.getName();
    private static final int CONTENT_VIEW = R.layout.sign_up_verify_activity;

    /**
     * Loaded from SpHelper in initUI and reused for both the resend request and the change-email
     * extra.
     */
    private String email = "";

    @BindView(R.id.text_email) TextView text_email;
    @BindView(R.id.send_again_container) LinearLayout send_again_container;

    @Override
    protected void onCreate(
            @Nullable
                    Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(CONTENT_VIEW);
        ButterKnife.bind(this);
        initUI();
    }


    private void initUI() {
        email = SpHelper.getUserEmail(this);
        text_email.setText(email);
        // Resets the control to enabled on each create, undoing any earlier tap's disabled state.
        send_again_container.setAlpha(1f);
        send_again_container.setClickable(true);
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.send_again_container) public void onClick_send_again_container(){
        // Disabled before the request is sent, so a second tap cannot send another link from this
        // instance.
        send_again_container.setAlpha(0.5f);
        send_again_container.setClickable(false);
        resendVerificationLink();
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.correct_email_container) public void onClick_correct_email_container(){

        Intent intent_sign_up_verify = new Intent(this, ChangeEmailActivity.class);
        intent_sign_up_verify.putExtra("email", email);
        startActivity(intent_sign_up_verify);

    }

    @SuppressWarnings("unused")
    @OnClick(R.id.continue_to_savi_text) public void onClick_btn_create_account(){
        // Only the presence of the extra matters, not its value.
        if(getIntent().hasExtra("can_click_continue_to_savi_text")){
            finish();
        } else {
            Intent intent_sign_up_verify = new Intent(this, HomeActivity.class);
            startActivity(intent_sign_up_verify);
        }
    }

    private void resendVerificationLink(){
        RequestHelper.resendVerificationLink(this, email);
    }
}
