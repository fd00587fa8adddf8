package com.brimenex.savime.ui;

import android.content.Intent;
import android.os.Bundle;

import com.brimenex.savime.ui.base.BaseActivity;
import com.brimenex.savime.ui.navigationhome.HomeActivity;
import com.brimenex.savime.utils.AppSettings;
import com.brimenex.savime.utils.SpHelper;

/**
 * The launcher: opens location selection for a new user, else Home.
 */
public class StartActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Screens that size their pages from a field initialiser read the measured size.
        AppSettings.setSizeScreen(this);
        if (SpHelper.getIdCityLocation(this) == -1) {
            startActivity(new Intent(this, WelcomeSelectLocationActivity.class));
        } else {
            startActivity(new Intent(this, HomeActivity.class));
        }
        finish();
    }
}
