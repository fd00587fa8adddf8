package com.brimenex.savime.ui.prompts;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.brimenex.savime.R;
import com.brimenex.savime.ui.base.BaseDialogActivity;

/**
 * Confirms a changed email address: a verification link went to the new one. OK goes back to
 * the email screen.
 */
public class ChangeEmailToast extends BaseDialogActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.prompt_confirmation_toast);
        ((TextView) findViewById(R.id.confirmationTitle)).setText(R.string.change_email_toast_title);
        ((TextView) findViewById(R.id.confirmationBody)).setText(R.string.change_email_toast_body);
        findViewById(R.id.confirmationOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
