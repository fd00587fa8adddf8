/*
 * An informational dialog with a single button. "Got it" returns RESULT_OK with the extra
 * "intent_MyDialog" set to "key_ok" and closes the dialog. Each resume reports the screen name
 * "Saved List Modal" to analytics.
 */
package com.brimenex.savime.ui.views.save_list;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brimenex.savime.R;
import com.brimenex.savime.firebase.analytics.GAImplementation;
import com.brimenex.savime.helpers.LogHelper;
import com.brimenex.savime.ui.base.BaseDialogActivity;

public class MyDialogFirstSave extends BaseDialogActivity {
    private static final String TAG = MyDialogFirstSave.class.getCanonicalName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.saved_lists_firts_saved_dialod);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_GotIt)
    public void onClick_btn_GotIt() {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("intent_MyDialog", "key_ok");
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Any exception from the analytics call is logged and swallowed, so it cannot stop the
        // dialog from resuming.
        try {
            GAImplementation.setScreenName(this, "Saved List Modal");
        } catch (Exception e) {
            LogHelper.e(TAG, e.toString());
        }
    }
}
