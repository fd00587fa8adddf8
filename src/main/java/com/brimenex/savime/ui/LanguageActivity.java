/*
 * Lets the user choose between Arabic and English, with a circle indicator marking the chosen row.
 * initUI shows the saved language. A tap on a row changes the settings only if that language
 * differs from the one stored by SpHelper. In that case it stores the new language, overrides the
 * help-center locale, refreshes the app settings, sends the notification settings to the API, and
 * restarts HomeActivity as a fresh task. The back button only closes the screen.
 */
package com.brimenex.savime.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brimenex.savime.R;
import com.brimenex.savime.ui.base.BaseActivity;
import com.brimenex.savime.ui.navigationhome.HomeActivity;
import com.brimenex.savime.utils.AppSettings;
import com.brimenex.savime.utils.RequestHelper;
import com.brimenex.savime.utils.SpHelper;

import java.util.Locale;

import zendesk.support.Support;

public class LanguageActivity extends BaseActivity {
    private static final String TAG = LanguageActivity.class.getName();
    private static final int CONTENT_VIEW = R.layout.language_activity;

    /**
     * The language of the most recent tap, or the saved language right after initUI;
     * onClickLanguage compares it with SpHelper's stored value.
     */
    private boolean selectedCurrentLanguageIsAr;

    @BindView(R.id.title_toolbar)
    TextView title_toolbar;


    @BindView(R.id.languageArSelected)
    AppCompatImageView languageArSelected;

    @BindView(R.id.languageEnSelected)
    AppCompatImageView languageEnSelected;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(CONTENT_VIEW);

        ButterKnife.bind(this);

        initUI();
    }

    private void initUI() {
        title_toolbar.setText(getString(R.string.language));
        title_toolbar.setAllCaps(true);

        selectedCurrentLanguageIsAr = AppSettings.curentLanguageIsAr;

        // changeLanguage overwrites the flag set just above with SpHelper's saved value, so the
        // saved language decides which row is highlighted first.
        changeLanguage(SpHelper.isCurrentLanguageAr(this));
    }

    @OnClick(R.id.languageArItem)
    void onClick_languageArItem() {
        selectedCurrentLanguageIsAr = true;
        onClickLanguage();
    }

    @OnClick(R.id.languageEnItem)
    void onClick_languageEnItem() {
        selectedCurrentLanguageIsAr = false;
        onClickLanguage();
    }

    /**
     * Exactly one of the two indicators gets the selected image, in the manner of a radio pair.
     */
    private void changeLanguage(boolean selectedCurrentLanguageIsAr) {
        this.selectedCurrentLanguageIsAr = selectedCurrentLanguageIsAr;
        if (selectedCurrentLanguageIsAr) {
            languageArSelected.setImageResource(R.drawable.ic_filters_circle_selected);
            languageEnSelected.setImageResource(R.drawable.ic_filters_circle_not_selected);
        } else {
            languageArSelected.setImageResource(R.drawable.ic_filters_circle_not_selected);
            languageEnSelected.setImageResource(R.drawable.ic_filters_circle_selected);
        }
    }

    private void onClickLanguage() {
        // Tapping the language that is already saved does nothing, and the highlight does not
        // change. For example, with English saved, a tap on Arabic gives true != false, so the new
        // language is stored and the app restarts.
        if (selectedCurrentLanguageIsAr != SpHelper.isCurrentLanguageAr(this)) {
            if (selectedCurrentLanguageIsAr) {
                SpHelper.setCurrentLanguageAr(this);

                Support.INSTANCE.setHelpCenterLocaleOverride(new Locale("ar"));
            } else {
                SpHelper.setCurrentLanguageEn(this);

                Support.INSTANCE.setHelpCenterLocaleOverride(Locale.US);
            }

            // The returned string is not used; these three calls run only when the language has
            // actually changed.
            AppSettings.getCurrentLanguageStr(this);
            AppSettings.getInstance().updateCityAppSettings(this);
            RequestHelper.sendNotificationSettingsToAPI(this);

            // CLEAR_TASK with NEW_TASK removes the existing activities in the task, so the home
            // screen is rebuilt from the start.
            Intent intent = new Intent(this, HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }


    @OnClick(R.id.backClickBtn)
    void onClick_backClickBtn() {
        finish();
    }
}
