/*
 * Connects ChangeEmailActivity to its layout. The constructor fills the activity's five view
 * fields and routes btn_login and btn_back clicks to onClick_btn_login and onClick_btn_back
 * through debouncing listeners. unbind, which is allowed once, clears those fields and detaches
 * both listeners so the views no longer call the activity.
 */
package com.brimenex.savime.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimenex.savime.R;

public class ChangeEmailActivity_ViewBinding implements Unbinder {
    private ChangeEmailActivity target;

    /**
     * These views are held only so that unbind can remove their listeners.
     */
    private View view2131361988;
    private View view2131361968;

    @UiThread
    public ChangeEmailActivity_ViewBinding(ChangeEmailActivity target) {
        // Searches the window's decor view, so setContentView must already have run, as it does in
        // onCreate before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangeEmailActivity_ViewBinding(final ChangeEmailActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has a different type.
        target.currentEmailText = Utils.findRequiredViewAsType(source, R.id.currentEmailText, "field 'currentEmailText'", TextView.class);
        target.your_email_rl = Utils.findRequiredViewAsType(source, R.id.your_email_rl, "field 'your_email_rl'", RelativeLayout.class);
        target.your_email_et = Utils.findRequiredViewAsType(source, R.id.your_email_et, "field 'your_email_et'", EditText.class);
        target.yor_email_error_tv = Utils.findRequiredViewAsType(source, R.id.yor_email_error_tv, "field 'yor_email_error_tv'", TextView.class);
        target.loadProgressBar = Utils.findRequiredViewAsType(source, R.id.loadProgressBar, "field 'loadProgressBar'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClick_btn_login'");
        view2131361988 = view;
        // Debouncing drops a quick second tap, which works alongside the loginIsClicked guard in
        // the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick_btn_login();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick_btn_back'");
        view2131361968 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick_btn_back();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangeEmailActivity target = this.target;
        // A second call to unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.currentEmailText = null;
        target.your_email_rl = null;
        target.your_email_et = null;
        target.yor_email_error_tv = null;
        target.loadProgressBar = null;

        // Detaching the listeners releases their captured reference to the target.
        view2131361988.setOnClickListener(null);
        view2131361988 = null;
        view2131361968.setOnClickListener(null);
        view2131361968 = null;
    }
}
