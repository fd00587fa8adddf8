package com.brimenex.savime.ui.base;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.brimenex.savime.utils.SpHelper;

import java.util.Locale;

/**
 * Base of the dialog-like screens. Like BaseActivity, it shows them in the app's language and its
 * layout direction; each dialog sets up its own preferences, Realm and service.
 */
public class BaseDialogActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean arabic = SpHelper.isCurrentLanguageAr(this);
        findViewById(android.R.id.content).setLayoutDirection(arabic ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);

        Resources resources = getResources();
        Configuration config = resources.getConfiguration();
        config.setLocale(new Locale(arabic ? "ar" : "en"));
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
