/*
 * Connects SettingsActivity to its layout. The constructor looks each id up under a root view,
 * stores the required views in the activity's fields and attaches click listeners that call the
 * matching activity handlers. It also keeps its own reference to every clicked view. unbind later
 * clears the activity's fields, detaches those listeners and drops the references, so a binding is
 * meant to be unbound once, after construction.
 */
package com.brimenex.savime.ui.navigationmore;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimenex.savime.R;

public class SettingsActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It is cleared by unbind, which also lets a second unbind call be
     * detected.
     */
    private SettingsActivity target;

    /**
     * Kept only so unbind can remove the click listeners. Each anonymous listener captures target,
     * so the views would otherwise keep the activity reachable.
     */
    private View view7f0900cd;
    private View view7f0900d0;
    private View view7f0900ec;
    private View view7f090118;
    private View view7f090123;
    private View view7f090106;
    private View view7f0900f2;
    private View view7f090129;
    private View view7f090112;

    @UiThread
    public SettingsActivity_ViewBinding(SettingsActivity target) {
        // Uses the window's decor view as the search root, so it only finds the ids once the
        // activity has set its content view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method, so a layout missing this id fails at
        // bind time with a message saying what needed it.
        view = Utils.findRequiredView(source, R.id.cityLocation_RL, "field 'changeLocation_RL' and method 'onClick_changeLocation_RL'");
        // The same view is cast to RelativeLayout for the field while the untyped reference is
        // kept for unbind.
        target.changeLocation_RL = Utils.castView(view, R.id.cityLocation_RL, "field 'changeLocation_RL'", RelativeLayout.class);
        view7f0900cd = view;
        // The debouncing listener drops further clicks until the current one has been dispatched,
        // so a double tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick_changeLocation_RL();
            }
        });
        // These views get only a field and no click handler, so they are not stored for unbind.
        target.currentLocation_TV = Utils.findRequiredViewAsType(source, R.id.currentLocation_TV, "field 'currentLocation_TV'", TextView.class);
        target.currentCountry_TV = Utils.findRequiredViewAsType(source, R.id.currentCountry_TV, "field 'currentCountry_TV'", TextView.class);
        target.title_toolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'title_toolbar'", TextView.class);
        target.img_all_notif_on = Utils.findRequiredViewAsType(source, R.id.img_all_notif_on, "field 'img_all_notif_on'", ImageView.class);
        target.img_all_notif_off = Utils.findRequiredViewAsType(source, R.id.img_all_notif_off, "field 'img_all_notif_off'", ImageView.class);
        target.languageContainerText = Utils.findRequiredViewAsType(source, R.id.languageContainerText, "field 'languageContainerText'", TextView.class);
        target.img_followed_notify_on = Utils.findRequiredViewAsType(source, R.id.img_followed_notify_on, "field 'img_followed_notify_on'", ImageView.class);
        target.img_followed_notify_off = Utils.findRequiredViewAsType(source, R.id.img_followed_notify_off, "field 'img_followed_notify_off'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.filtersFollowedItemsPremium, "field 'filtersFollowedItemsPremium' and method 'onClick_filtersFollowedItemsPremium'");
        // The field is declared as a plain View, so no cast is needed here.
        target.filtersFollowedItemsPremium = view;
        view7f0900ec = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick_filtersFollowedItemsPremium();
            }
        });
        target.img_favorite_stores_notif_on = Utils.findRequiredViewAsType(source, R.id.img_favorite_stores_notif_on, "field 'img_favorite_stores_notif_on'", ImageView.class);
        target.img_favorite_stores_notif_off = Utils.findRequiredViewAsType(source, R.id.img_favorite_stores_notif_off, "field 'img_favorite_stores_notif_off'", ImageView.class);
        // The back button has no field in the activity; its only reference is the stored view used
        // to detach the listener.
        view = Utils.findRequiredView(source, R.id.backClikToSettings, "method 'onClick_backToOffersFL'");
        view7f0900d0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick_backToOffersFL();
            }
        });
        // Each tap on the heading still passes through the debouncing listener before the
        // activity's tap counter sees it.
        view = Utils.findRequiredView(source, R.id.text_SettingNotifications, "method 'onClick_text_SettingNotifications'");
        view7f090118 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick_text_SettingNotifications();
            }
        });
        view = Utils.findRequiredView(source, R.id.countryLocation_RL, "method 'onClick_countryLocation_RL'");
        view7f090106 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick_countryLocation_RL();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_followed_notify, "method 'onClick_btn_followed_notify'");
        view7f0900f2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick_btn_followed_notify();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_all_notif, "method 'onClick_btn_all_notif'");
        view7f090123 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick_btn_all_notif();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_favorite_stores_notif, "method 'onClick_btn_favorite_stores_notif'");
        view7f090112 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick_btn_favorite_stores_notif();
            }
        });
        view = Utils.findRequiredView(source, R.id.languageContainerRL, "method 'onClick_languageContainerRL'");
        view7f090129 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick_languageContainerRL();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        SettingsActivity target = this.target;
        // A second call fails here, because the first call has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's view fields stops it from holding views after the binding is
        // cleared.
        target.changeLocation_RL = null;
        target.currentLocation_TV = null;
        target.currentCountry_TV = null;
        target.title_toolbar = null;
        target.img_all_notif_on = null;
        target.img_all_notif_off = null;
        target.languageContainerText = null;
        target.img_followed_notify_on = null;
        target.img_followed_notify_off = null;
        target.filtersFollowedItemsPremium = null;
        target.img_favorite_stores_notif_on = null;
        target.img_favorite_stores_notif_off = null;

        // Removing each listener breaks the link from the view back to the activity through the
        // captured target.
        view7f0900cd.setOnClickListener(null);
        view7f0900cd = null;
        view7f0900ec.setOnClickListener(null);
        view7f0900ec = null;
        view7f0900d0.setOnClickListener(null);
        view7f0900d0 = null;
        view7f090118.setOnClickListener(null);
        view7f090118 = null;
        view7f090106.setOnClickListener(null);
        view7f090106 = null;
        view7f0900f2.setOnClickListener(null);
        view7f0900f2 = null;
        view7f090123.setOnClickListener(null);
        view7f090123 = null;
        view7f090112.setOnClickListener(null);
        view7f090112 = null;
        view7f090129.setOnClickListener(null);
        view7f090129 = null;
    }
}
