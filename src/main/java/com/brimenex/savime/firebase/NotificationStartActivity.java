/*
 * Handles notification taps: it records the start through SpHelper, forwards the tab_number extra
 * to StartActivity and closes itself.
 */
package com.brimenex.savime.firebase;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.brimenex.savime.ui.StartActivity;
import com.brimenex.savime.ui.base.BaseActivity;
import com.brimenex.savime.utils.SpHelper;

public class NotificationStartActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SpHelper.setStartNotificationStartActivity(this,true);

        int tabNumber = -1;
        // A missing extra keeps -1, the same value showNotification sends when no tab applies.
        if(getIntent().hasExtra("tab_number"))
            tabNumber = getIntent().getIntExtra("tab_number",-1);

        Intent intent = new Intent(this, StartActivity.class);
        intent.putExtra("tab_number", tabNumber);
        startActivity(intent);
        // Finishing keeps this pass-through screen out of the back stack.
        finish();
    }
}
