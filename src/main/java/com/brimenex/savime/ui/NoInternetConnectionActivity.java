/*
 * Offline screen that dims the home, search and more entries of the bottom bar to half opacity. It
 * wires a click handler only for the saved-list entry, which logs an analytics event and opens
 * SavedListActivity with a flag marking the offline case. Pressing back closes the whole task
 * instead of returning to an earlier screen.
 */
package com.brimenex.savime.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brimenex.savime.R;
import com.brimenex.savime.firebase.analytics.Analytics;
import com.brimenex.savime.ui.base.BaseActivity;
import com.brimenex.savime.ui.navigationsavedlist.SavedListActivity;

public class NoInternetConnectionActivity extends BaseActivity {

    private static final String TAG = NoInternetConnectionActivity.class.getName();

    @BindView(R.id.navigationHomeLL)
    LinearLayout menuHomeLL;
    @BindView(R.id.navigationSearchLL)
    LinearLayout menuStoresLL;
    @BindView(R.id.navigationMoresLL)
    LinearLayout menuMoresLL;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.no_internet_connection_activity);
        ButterKnife.bind(this);

        // Alpha only changes appearance; this class binds no click handler for these three
        // layouts.
        menuHomeLL.setAlpha(0.5f);
        menuStoresLL.setAlpha(0.5f);
        menuMoresLL.setAlpha(0.5f);
    }

    @OnClick(R.id.navigationSavedListLL)
    void onClick_menuSavedListLL() {
        Analytics.postEvent("Main_pages", "Main", "Saved_offers");
        Intent savedList = new Intent(this, SavedListActivity.class);
        // SavedListActivity receives true under this key so it can tell it was opened from the
        // offline screen.
        savedList.putExtra("no_internet_connection", true);
        startActivity(savedList);
    }

    @Override
    public void onBackPressed() {
        // finishAffinity finishes this activity and those below it with the same affinity, so back
        // leaves the app rather than revealing screens that need a connection.
        finishAffinity();
    }
}
