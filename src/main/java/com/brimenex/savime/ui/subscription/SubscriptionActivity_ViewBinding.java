/*
 * Binds a SubscriptionActivity to its inflated layout. The constructor finds each required view
 * under the source root, assigns the typed ones to the activity's fields, and attaches debouncing
 * click listeners that forward taps to the activity's onClick_ methods. It also keeps its own
 * reference to every view that received a listener. unbind is meant to be called once: it nulls
 * the activity's view fields, detaches those listeners and drops the activity, and a second call
 * throws.
 */
package com.brimenex.savime.ui.subscription;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimenex.savime.R;

public class SubscriptionActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It becomes null once unbind runs, which is how a repeated unbind is
   * detected.
   */
  private SubscriptionActivity target;

  /**
   * Each of the six view fields holds a view that got a click listener, so unbind can detach it.
   * Three of them (backClickBtn, btn_next and text_RestoreSubscription2) are never stored on the
   * activity, so these fields are their only references here.
   */
  private View view2131362402;

  private View view2131361894;

  private View view2131361990;

  private View view2131363022;

  private View view2131362847;

  private View view2131362848;

  @UiThread
  public SubscriptionActivity_ViewBinding(SubscriptionActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs, or the required lookups cannot find their ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubscriptionActivity_ViewBinding(final SubscriptionActivity target, View source) {
    this.target = target;

    View view;
    target.title_toolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'title_toolbar'", TextView.class);
    target.text_AMonthlyAmount = Utils.findRequiredViewAsType(source, R.id.text_AMonthlyAmount, "field 'text_AMonthlyAmount'", TextView.class);
    target.text_for_apptentive_message_2 = Utils.findRequiredViewAsType(source, R.id.text_for_apptentive_message_2, "field 'text_for_apptentive_message_2'", TextView.class);
    target.text_for_apptentive_message_2_2 = Utils.findRequiredViewAsType(source, R.id.text_for_apptentive_message_2_2, "field 'text_for_apptentive_message_2_2'", TextView.class);
    target.btn_AutomaticRenewal = Utils.findRequiredViewAsType(source, R.id.btn_AutomaticRenewal, "field 'btn_AutomaticRenewal'", TextView.class);
    // A view that is both a field and a click target is looked up once as a plain View. It is then
    // cast to the field's type, and the same instance receives the listener. The description
    // string names both the field and the method.
    view = Utils.findRequiredView(source, R.id.monthlyContainer, "field 'monthlyContainer' and method 'onClick_monthlyContainer'");
    target.monthlyContainer = Utils.castView(view, R.id.monthlyContainer, "field 'monthlyContainer'", ImageView.class);
    view2131362402 = view;
    // DebouncingOnClickListener suppresses rapid repeat taps, so the activity's handler runs once
    // per burst rather than once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_monthlyContainer();
      }
    });
    view = Utils.findRequiredView(source, R.id.yearlyContainer, "field 'yearlyContainer' and method 'onClick_yearlyContainer'");
    target.yearlyContainer = Utils.castView(view, R.id.yearlyContainer, "field 'yearlyContainer'", ImageView.class);
    view2131363022 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_yearlyContainer();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_RestoreSubscription, "field 'text_RestoreSubscription' and method 'onClick_text_RestoreSubscription'");
    target.text_RestoreSubscription = Utils.castView(view, R.id.text_RestoreSubscription, "field 'text_RestoreSubscription'", TextView.class);
    view2131362847 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_text_RestoreSubscription();
      }
    });
    target.help_restore_conteiner1 = Utils.findRequiredViewAsType(source, R.id.help_restore_conteiner1, "field 'help_restore_conteiner1'", RelativeLayout.class);
    target.help_restore_conteiner2 = Utils.findRequiredViewAsType(source, R.id.help_restore_conteiner2, "field 'help_restore_conteiner2'", LinearLayout.class);
    target.subscriptionActivityProgressBar = Utils.findRequiredViewAsType(source, R.id.subscriptionActivityProgressBar, "field 'subscriptionActivityProgressBar'", ProgressBar.class);
    // These three views are bound only for their clicks. No activity field receives them, so only
    // the view2131... fields reference them.
    view = Utils.findRequiredView(source, R.id.backClickBtn, "method 'onClick_backClickBtn'");
    view2131361894 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_backClickBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick_btn_next'");
    view2131361990 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_btn_next();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_RestoreSubscription2, "method 'onClick_text_RestoreSubscription2'");
    view2131362848 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_text_RestoreSubscription2();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscriptionActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference view fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_toolbar = null;
    target.text_AMonthlyAmount = null;
    target.text_for_apptentive_message_2 = null;
    target.text_for_apptentive_message_2_2 = null;
    target.btn_AutomaticRenewal = null;
    target.monthlyContainer = null;
    target.yearlyContainer = null;
    target.text_RestoreSubscription = null;
    target.help_restore_conteiner1 = null;
    target.help_restore_conteiner2 = null;
    target.subscriptionActivityProgressBar = null;

    // The anonymous listeners capture the final target parameter, so a view that keeps its
    // listener keeps the activity reachable. Clearing each listener and then the field breaks that
    // link.
    view2131362402.setOnClickListener(null);
    view2131362402 = null;
    view2131363022.setOnClickListener(null);
    view2131363022 = null;
    view2131362847.setOnClickListener(null);
    view2131362847 = null;
    view2131361894.setOnClickListener(null);
    view2131361894 = null;
    view2131361990.setOnClickListener(null);
    view2131361990 = null;
    view2131362848.setOnClickListener(null);
    view2131362848 = null;
  }
}
