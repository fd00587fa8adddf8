/*
 * Connects the account details screen's views to fields of AccountDetailsActivity and routes taps
 * on eight views to its onClick_ handlers. The constructor finds each view by resource id inside
 * the source view and casts it when a field needs a specific widget type. Each clickable view gets
 * a debouncing listener that calls the matching handler on the activity. The binding keeps the
 * activity and every clickable view in fields so that unbind can clear them later. unbind may run
 * once after construction; a second call throws.
 */
package com.brimenex.savime.ui.navigationmore;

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

public class AccountDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    private AccountDetailsActivity target;

    /**
     * Each of these fields holds one view that received a click listener, so unbind can detach it.
     * The constructor sets them and unbind nulls them.
     */
    private View view2131362011;
    private View view2131362620;
    private View view2131361962;
    private View view2131362365;
    private View view2131362724;
    private View view2131362364;
    private View view2131361894;
    private View view2131363001;

    /**
     * Binds against the window's decor view, so every id is searched across the whole activity
     * layout. The content view must already be set, or the required lookups fail.
     */
    @UiThread
    public AccountDetailsActivity_ViewBinding(AccountDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AccountDetailsActivity_ViewBinding(final AccountDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType does the lookup and the cast in one step, for views that are only
        // fields and get no listener.
        target.title_toolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'title_toolbar'", TextView.class);
        target.userID_TV = Utils.findRequiredViewAsType(source, R.id.userID_TV, "field 'userID_TV'", TextView.class);
        // A view that is both a field and a click target is found once and then cast. The same
        // instance therefore receives the field value and the listener, and it is kept for unbind.
        view = Utils.findRequiredView(source, R.id.cancelSubscription, "field 'cancelSubscription' and method 'onClick_cancelSubscription'");
        target.cancelSubscription = Utils.castView(view, R.id.cancelSubscription, "field 'cancelSubscription'", TextView.class);
        view2131362011 = view;
        // The debouncing listener ignores a tap that arrives while an earlier tap is still being
        // dispatched, so a quick double tap calls onClick_cancelSubscription only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick_cancelSubscription();
            }
        });
        view = Utils.findRequiredView(source, R.id.restoreSubscription, "field 'restoreSubscription' and method 'onClick_restoreSubscription'");
        target.restoreSubscription = Utils.castView(view, R.id.restoreSubscription, "field 'restoreSubscription'", TextView.class);
        view2131362620 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick_restoreSubscription();
            }
        });
        target.statusUserStart = Utils.findRequiredViewAsType(source, R.id.statusUserStart, "field 'statusUserStart'", TextView.class);
        target.statusUserEnd = Utils.findRequiredViewAsType(source, R.id.statusUserEnd, "field 'statusUserEnd'", TextView.class);
        target.statusUserStartDate = Utils.findRequiredViewAsType(source, R.id.statusUserStartDate, "field 'statusUserStartDate'", TextView.class);
        target.statusUserEndDate = Utils.findRequiredViewAsType(source, R.id.statusUserEndDate, "field 'statusUserEndDate'", TextView.class);
        // The subscribe button is cast to LinearLayout, so the layout must use a LinearLayout or a
        // subclass for this id, or binding fails.
        view = Utils.findRequiredView(source, R.id.btn_Subscribe_Now, "field 'btn_Subscribe_Now' and method 'onClick_btn_Subscribe_Now'");
        target.btn_Subscribe_Now = Utils.castView(view, R.id.btn_Subscribe_Now, "field 'btn_Subscribe_Now'", LinearLayout.class);
        view2131361962 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick_btn_Subscribe_Now();
            }
        });
        target.premiumTrialProgresBar = Utils.findRequiredViewAsType(source, R.id.premiumTrialProgresBar, "field 'premiumTrialProgresBar'", ProgressBar.class);
        target.accessPackage = Utils.findRequiredViewAsType(source, R.id.accessPackage, "field 'accessPackage'", TextView.class);
        target.accessPackageText = Utils.findRequiredViewAsType(source, R.id.accessPackageText, "field 'accessPackageText'", TextView.class);
        target.accessPackage_conteiner = Utils.findRequiredViewAsType(source, R.id.accessPackage_conteiner, "field 'accessPackage_conteiner'", RelativeLayout.class);
        target.text_btn_next = Utils.findRequiredViewAsType(source, R.id.text_btn_next, "field 'text_btn_next'", TextView.class);
        target.emailText = Utils.findRequiredViewAsType(source, R.id.emailText, "field 'emailText'", TextView.class);
        target.statusUserStartContainer = Utils.findRequiredViewAsType(source, R.id.statusUserStartContainer, "field 'statusUserStartContainer'", RelativeLayout.class);
        target.statusUserEndContainer = Utils.findRequiredViewAsType(source, R.id.statusUserEndContainer, "field 'statusUserEndContainer'", RelativeLayout.class);
        // The next five views only get listeners and have no activity field. The view reference
        // stored here is the only handle unbind has to detach them.
        view = Utils.findRequiredView(source, R.id.loginText, "method 'onClick_loginText'");
        view2131362365 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick_loginText();
            }
        });
        view = Utils.findRequiredView(source, R.id.singUpText, "method 'onClick_singUpText'");
        view2131362724 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick_singUpText();
            }
        });
        view = Utils.findRequiredView(source, R.id.logOutText, "method 'onClick_logOutText'");
        view2131362364 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick_logOutText();
            }
        });
        // The handler name does not match the id backClickBtn. The description string carries the
        // handler name, so keep both in step if either is renamed.
        view = Utils.findRequiredView(source, R.id.backClickBtn, "method 'onClick_backToOffersFL'");
        view2131361894 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick_backToOffersFL();
            }
        });
        view = Utils.findRequiredView(source, R.id.userID_RL, "method 'onClick_userID_RL'");
        view2131363001 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick_userID_RL();
            }
        });
    }

    /**
     * Reverses the constructor: it clears every activity field and then detaches every listener.
     */
    @Override
    @CallSuper
    public void unbind() {
        AccountDetailsActivity target = this.target;
        // Reading target into a local and nulling the field first means a second call fails right
        // away, instead of nulling fields on an activity that may have been bound again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the activity sees null in these fields. Any later use of them in the
        // activity throws NullPointerException rather than touching a detached view.
        target.title_toolbar = null;
        target.userID_TV = null;
        target.cancelSubscription = null;
        target.restoreSubscription = null;
        target.statusUserStart = null;
        target.statusUserEnd = null;
        target.statusUserStartDate = null;
        target.statusUserEndDate = null;
        target.btn_Subscribe_Now = null;
        target.premiumTrialProgresBar = null;
        target.accessPackage = null;
        target.accessPackageText = null;
        target.accessPackage_conteiner = null;
        target.text_btn_next = null;
        target.emailText = null;
        target.statusUserStartContainer = null;
        target.statusUserEndContainer = null;

        // Clearing each listener removes the link from the view back to the activity through the
        // anonymous listener. The field is nulled after its listener is cleared, because the call
        // needs the reference.
        view2131362011.setOnClickListener(null);
        view2131362011 = null;
        view2131362620.setOnClickListener(null);
        view2131362620 = null;
        view2131361962.setOnClickListener(null);
        view2131361962 = null;
        view2131362365.setOnClickListener(null);
        view2131362365 = null;
        view2131362724.setOnClickListener(null);
        view2131362724 = null;
        view2131362364.setOnClickListener(null);
        view2131362364 = null;
        view2131361894.setOnClickListener(null);
        view2131361894 = null;
        view2131363001.setOnClickListener(null);
        view2131363001 = null;
    }
}
