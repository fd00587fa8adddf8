/*
 * Shows build, server and device diagnostics and four developer toggles, and lets the user copy
 * any of these values to the clipboard. onCreate fills the bound views from the package manager,
 * RetrofitHelper, AppSettings and the Firebase instance id. It sets each checkbox from its
 * AppSettings flag. Toggled boxes are written back to AppSettings only when the user leaves
 * through the back control or the system back button, which also calls AdHelper.startTimer and
 * relaunches HomeActivity as a fresh task. The bound view fields are usable only after
 * ButterKnife.bind in onCreate.
 */
package com.brimenex.savime.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.iid.FirebaseInstanceId;
import com.brimenex.savime.R;
import com.brimenex.savime.api.RetrofitHelper;
import com.brimenex.savime.helpers.AdHelper;
import com.brimenex.savime.helpers.LogHelper;
import com.brimenex.savime.ui.navigationhome.HomeActivity;
import com.brimenex.savime.utils.AppSettings;

public class DebugActivity extends AppCompatActivity {
    private static final String TAG = DebugActivity.class.getName();

    /**
     * Kept in fields so the copy handler puts the same version values on the clipboard that the
     * screen shows; if the package lookup throws, both stay at their initial values.
     */
    String versionName = "";
    String versionCode = "";
    /**
     * Set only when Firebase returns a non-null id; otherwise it keeps its initial value in both
     * the screen and the copied text.
     */
    String inAppMessagingID = "";

    /**
     * This and the other annotated views are assigned by ButterKnife.bind and set to null again by
     * unbind, so they must not be used outside that window.
     */
    @BindView(R.id.versionName_TV)
    TextView versionName_TV;

    @BindView(R.id.versionCode_TV)
    TextView versionCode_TV;

    @BindView(R.id.baseUrl_TV)
    TextView baseUrl_TV;

    @BindView(R.id.inAppMessagingID_TV)
    TextView inAppMessagingID_TV;

    @BindView(R.id.deviseID_TV)
    TextView deviseID_TV;

    @BindView(R.id.showFBEvents_CB)
    CheckBox showFBEvents_CB;

    @BindView(R.id.useTestAdsCB)
    CheckBox useTestAdsCB;

    @BindView(R.id.useDebugMode)
    CheckBox useDebugMode;

    @BindView(R.id.showApptentiveEvents_CB)
    CheckBox showApptentiveEvents_CB;

    @BindView(R.id.title_toolbar)
    TextView title_toolbar;

    @BindView(R.id.deviseUUID)
    TextView deviseUUID;

    @BindView(R.id.appSatatus_TV)
    TextView appSatatus_TV;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.debug_activity);

        // Must follow setContentView, because binding looks the views up in the inflated layout;
        // every line below dereferences a bound field.
        ButterKnife.bind(this);

        try {
            // Looks up this app's own package; on failure the stack trace is printed and the
            // TextViews below show the initial field values.
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName = pInfo.versionName;
            // The integer version code is turned into text, so 42 becomes "42".
            versionCode = String.valueOf(pInfo.versionCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        versionName_TV.setText(versionName);

        versionCode_TV.setText(versionCode);
        baseUrl_TV.setText(RetrofitHelper.baseUrl);

        deviseID_TV.setText(AppSettings.getAndroidDeviseID(this));
        title_toolbar.setText("Debug");

        deviseUUID.setText(AppSettings.getDeviceUuid(this));

        appSatatus_TV.setText(AppSettings.getAppStatus());


        // onCreate already runs on the UI thread, so runOnUiThread runs this block at once rather
        // than later; any exception from the Firebase call is logged and the id view keeps its
        // layout text.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (FirebaseInstanceId.getInstance().getId() != null) {
                        inAppMessagingID = FirebaseInstanceId.getInstance().getId();
                        inAppMessagingID_TV.setText(inAppMessagingID);
                    }
                } catch (Exception e) {
                    LogHelper.e(TAG, e.toString());
                }
            }
        });


        // These boxes only mirror the stored flags here; no listener saves a change, so edits take
        // effect only in onClick_backToOffersFL.
        if (AppSettings.isShowEventsFB()) {
            showFBEvents_CB.setChecked(true);
        } else {
            showFBEvents_CB.setChecked(false);
        }

        if (AppSettings.isShowSupportEvents()) {
            showApptentiveEvents_CB.setChecked(true);
        } else {
            showApptentiveEvents_CB.setChecked(false);
        }

        if (AppSettings.isUseTestAds()) {
            useTestAdsCB.setChecked(true);
        } else {
            useTestAdsCB.setChecked(false);
        }

        if (AppSettings.isUseDebugMode()) {
            useDebugMode.setChecked(true);
        } else {
            useDebugMode.setChecked(false);
        }
    }


    /**
     * Builds one line per value, joined with the platform line separator. Version and messaging id
     * come from the fields, while app status and both device ids are read again from AppSettings.
     * The result looks like "versionName: 1.2", then "versionCode: 42", and so on. Any exception
     * is logged and no toast is shown.
     */
    @OnClick(R.id.tab_to_copy)
    void onClick_tap_to_copy_debug_data() {
        try {
            String debugData = "versionName: " + versionName + System.getProperty("line.separator") +
                    "versionCode: " + versionCode + System.getProperty("line.separator") +
                    "appSatatus: " + AppSettings.getAppStatus() + System.getProperty("line.separator") +

                    "AndroidDeviseID: " + AppSettings.getAndroidDeviseID(this) + System.getProperty("line.separator") +
                    "deviseUUID: " + AppSettings.getDeviceUuid(this) + System.getProperty("line.separator") +

                    "baseUrl: " + RetrofitHelper.baseUrl + System.getProperty("line.separator") +
                    "inAppMessagingID: " + inAppMessagingID;

            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Debug data", debugData);
            // A null clipboard service skips the copy, but the "copied" toast is still shown.
            if (clipboard != null) {
                clipboard.setPrimaryClip(clip);
            }
            Toast.makeText(this, getString(R.string.text_Copied), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            LogHelper.e(TAG, e.toString());
        }
    }

    /**
     * Shared copy routine for the single-value taps; it uses the same clip label and null handling
     * as the full copy, and it logs any exception instead of throwing.
     */
    private void tabToCopy(String text) {
        try {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Debug data", text);
            if (clipboard != null) {
                clipboard.setPrimaryClip(clip);
            }
            Toast.makeText(this, getString(R.string.text_Copied), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            LogHelper.e(TAG, e.toString());
        }
    }

    /**
     * Two separate views copy the Android device id, and two more below copy the UUID, so tapping
     * either view of a pair gives the same result.
     */
    @OnClick(R.id.deviseAndroidID)
    void onClick_deviseAndroidID() {
        tabToCopy(AppSettings.getAndroidDeviseID(this));
    }

    @OnClick(R.id.deviseAndroidID_)
    void onClick_deviseAndroidID_() {
        tabToCopy(AppSettings.getAndroidDeviseID(this));
    }

    @OnClick(R.id.deviseUUID_text)
    void onClick_deviseUUID_text() {
        tabToCopy(AppSettings.getDeviceUuid(this));
    }

    @OnClick(R.id.deviseUUID_text_)
    void onClick_deviseUUID_text_() {
        tabToCopy(AppSettings.getDeviceUuid(this));
    }


    /**
     * Saves all four checkbox states, then calls AdHelper.startTimer. It then starts HomeActivity
     * with CLEAR_TASK and NEW_TASK, which removes the existing activities in the task, this one
     * included, before the home screen opens.
     */
    @OnClick(R.id.backClikToSettings)
    void onClick_backToOffersFL() {

        AppSettings.setShowEventsFB(showFBEvents_CB.isChecked());
        AppSettings.setShowSupportEvents(showApptentiveEvents_CB.isChecked());
        AppSettings.setUseTestAds(useTestAdsCB.isChecked());
        AppSettings.setUseDebugMode(useDebugMode.isChecked());
        AdHelper.startTimer(this, true);

        Intent intent = new Intent(this, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * super finishes this activity first, and the save-and-relaunch below still runs, so system
     * back saves the toggles just as the on-screen back control does.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        onClick_backToOffersFL();
    }
}
