/*
 * Connects DebugActivity's annotated view fields and click methods to the views under a root view.
 * Each field is looked up as a required view of the stated type. Each clickable view gets a
 * listener that forwards a debounced click to the matching activity method. The clickable views
 * are kept in fields so that unbind can detach their listeners. unbind clears both the activity's
 * fields and its own, and may run only once per binding.
 */
package com.brimenex.savime.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimenex.savime.R;

public class DebugActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null to detect a second call.
     */
    private DebugActivity target;

    /**
     * Holds the clicked views, one field per click method, only so unbind can remove their
     * listeners.
     */
    private View view2131362798;
    private View view2131362096;
    private View view2131362097;
    private View view2131362100;
    private View view2131362101;
    private View view2131361896;

    @UiThread
    public DebugActivity_ViewBinding(DebugActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DebugActivity_ViewBinding(final DebugActivity target, View source) {
        this.target = target;

        View view;
        // The quoted text names the field in the error raised when a required view is missing or
        // has the wrong type.
        target.versionName_TV = Utils.findRequiredViewAsType(source, R.id.versionName_TV, "field 'versionName_TV'", TextView.class);
        target.versionCode_TV = Utils.findRequiredViewAsType(source, R.id.versionCode_TV, "field 'versionCode_TV'", TextView.class);
        target.baseUrl_TV = Utils.findRequiredViewAsType(source, R.id.baseUrl_TV, "field 'baseUrl_TV'", TextView.class);
        target.inAppMessagingID_TV = Utils.findRequiredViewAsType(source, R.id.inAppMessagingID_TV, "field 'inAppMessagingID_TV'", TextView.class);
        target.deviseID_TV = Utils.findRequiredViewAsType(source, R.id.deviseID_TV, "field 'deviseID_TV'", TextView.class);
        target.showFBEvents_CB = Utils.findRequiredViewAsType(source, R.id.showFBEvents_CB, "field 'showFBEvents_CB'", CheckBox.class);
        target.useTestAdsCB = Utils.findRequiredViewAsType(source, R.id.useTestAdsCB, "field 'useTestAdsCB'", CheckBox.class);
        target.useDebugMode = Utils.findRequiredViewAsType(source, R.id.useDebugMode, "field 'useDebugMode'", CheckBox.class);
        target.showApptentiveEvents_CB = Utils.findRequiredViewAsType(source, R.id.showApptentiveEvents_CB, "field 'showApptentiveEvents_CB'", CheckBox.class);
        target.title_toolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'title_toolbar'", TextView.class);
        target.deviseUUID = Utils.findRequiredViewAsType(source, R.id.deviseUUID, "field 'deviseUUID'", TextView.class);
        target.appSatatus_TV = Utils.findRequiredViewAsType(source, R.id.appSatatus_TV, "field 'appSatatus_TV'", TextView.class);
        // The local view is reused for each click target; it is stored in its field before its
        // listener is set.
        view = Utils.findRequiredView(source, R.id.tab_to_copy, "method 'onClick_tap_to_copy_debug_data'");
        view2131362798 = view;
        // DebouncingOnClickListener filters rapid repeated clicks before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick_tap_to_copy_debug_data();
            }
        });
        // This id and deviseAndroidID_ below go to separate methods that copy the same Android
        // device id.
        view = Utils.findRequiredView(source, R.id.deviseAndroidID, "method 'onClick_deviseAndroidID'");
        view2131362096 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick_deviseAndroidID();
            }
        });
        view = Utils.findRequiredView(source, R.id.deviseAndroidID_, "method 'onClick_deviseAndroidID_'");
        view2131362097 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick_deviseAndroidID_();
            }
        });
        // The two UUID views are wired in the same way as the Android id pair.
        view = Utils.findRequiredView(source, R.id.deviseUUID_text, "method 'onClick_deviseUUID_text'");
        view2131362100 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick_deviseUUID_text();
            }
        });
        view = Utils.findRequiredView(source, R.id.deviseUUID_text_, "method 'onClick_deviseUUID_text_'");
        view2131362101 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick_deviseUUID_text_();
            }
        });
        // The back control runs the method that saves the toggles and relaunches the home screen.
        view = Utils.findRequiredView(source, R.id.backClikToSettings, "method 'onClick_backToOffersFL'");
        view2131361896 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick_backToOffersFL();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DebugActivity target = this.target;
        // A second unbind throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields makes any later use of a bound view fail instead of
        // touching a view that is no longer bound.
        target.versionName_TV = null;
        target.versionCode_TV = null;
        target.baseUrl_TV = null;
        target.inAppMessagingID_TV = null;
        target.deviseID_TV = null;
        target.showFBEvents_CB = null;
        target.useTestAdsCB = null;
        target.useDebugMode = null;
        target.showApptentiveEvents_CB = null;
        target.title_toolbar = null;
        target.deviseUUID = null;
        target.appSatatus_TV = null;

        // Each listener is removed before its view reference is dropped, so the views no longer
        // hold the listeners that point back at the activity.
        view2131362798.setOnClickListener(null);
        view2131362798 = null;
        view2131362096.setOnClickListener(null);
        view2131362096 = null;
        view2131362097.setOnClickListener(null);
        view2131362097 = null;
        view2131362100.setOnClickListener(null);
        view2131362100 = null;
        view2131362101.setOnClickListener(null);
        view2131362101 = null;
        view2131361896.setOnClickListener(null);
        view2131361896 = null;
    }
}
