/*
 * Connects WelcomeSelectLocationActivity's annotated fields to views in its layout and sends
 * clicks on four of them to its handler methods; unbind undoes all of it. The one-argument
 * constructor uses the window's decor view as the root, so the layout must already be set, as
 * onCreate does before ButterKnife.bind. Each lookup is required, so a missing id or a wrong view
 * type throws at bind time with the field name in the message.
 */
package com.brimenex.savime.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimenex.savime.R;

public class WelcomeSelectLocationActivity_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind, which marks the bindings as released.
     */
    private WelcomeSelectLocationActivity target;

    /**
     * The four clickable views are kept so unbind can remove their listeners.
     */
    private View btnStartSavingView;
    private View textSelectCityView;
    private View textSelectCountryView;
    private View btnLogInView;

    @UiThread
    public WelcomeSelectLocationActivity_ViewBinding(WelcomeSelectLocationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WelcomeSelectLocationActivity_ViewBinding(final WelcomeSelectLocationActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_StartSaving, "field 'btn_StartSaving' and method 'onClick_btn_StartSaving'");
        target.btn_StartSaving = Utils.castView(view, R.id.btn_StartSaving, "field 'btn_StartSaving'", RelativeLayout.class);
        btnStartSavingView = view;
        // The debouncing listener drops a click that comes right after one it just handled, so a
        // quick double tap doesn't run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick_btn_StartSaving();
            }
        });
        target.text_login_container = Utils.findRequiredViewAsType(source, R.id.text_login_container, "field 'text_login_container'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.text_SelectCity, "field 'text_SelectCity' and method 'onClick_text_SelectCity'");
        target.text_SelectCity = Utils.castView(view, R.id.text_SelectCity, "field 'text_SelectCity'", TextView.class);
        textSelectCityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick_text_SelectCity();
            }
        });
        view = Utils.findRequiredView(source, R.id.text_SelectCountry, "field 'text_SelectCountry' and method 'onClick_text_SelectCountry'");
        target.text_SelectCountry = Utils.castView(view, R.id.text_SelectCountry, "field 'text_SelectCountry'", TextView.class);
        textSelectCountryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick_text_SelectCountry();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_logIn, "field 'btn_logIn' and method 'onClick_btn_logIn'");
        target.btn_logIn = Utils.castView(view, R.id.btn_logIn, "field 'btn_logIn'", TextView.class);
        btnLogInView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick_btn_logIn();
            }
        });
        target.loadProgressBar = Utils.findRequiredViewAsType(source, R.id.loadProgressBar, "field 'loadProgressBar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WelcomeSelectLocationActivity target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.btn_StartSaving = null;
        target.text_login_container = null;
        target.text_SelectCity = null;
        target.text_SelectCountry = null;
        target.btn_logIn = null;
        target.loadProgressBar = null;

        // Removing the listeners stops the views from holding the activity through the anonymous
        // click classes.
        btnStartSavingView.setOnClickListener(null);
        btnStartSavingView = null;
        textSelectCityView.setOnClickListener(null);
        textSelectCityView = null;
        textSelectCountryView.setOnClickListener(null);
        textSelectCountryView = null;
        btnLogInView.setOnClickListener(null);
        btnLogInView = null;
    }
}
