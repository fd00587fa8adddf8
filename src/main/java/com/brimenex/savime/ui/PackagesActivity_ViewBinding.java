/*
 * Binds PackagesActivity's eleven view fields and four click handlers from the source view, and
 * unbind reverses both. The free and premium cards are both fields and click targets, while the
 * start and back buttons only receive clicks.
 */
package com.brimenex.savime.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimenex.savime.R;

public class PackagesActivity_ViewBinding implements Unbinder {
  private PackagesActivity target;

  private View freePlanBtnView;
  private View premiumPlanBtnView;
  private View btnStartSavingView;
  private View backClickBtnView;

  @UiThread
  public PackagesActivity_ViewBinding(PackagesActivity target) {
    // The decor view is searched, so binding must follow setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PackagesActivity_ViewBinding(final PackagesActivity target, View source) {
    this.target = target;

    View view;
    target.title_toolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'title_toolbar'", TextView.class);
    target.packagesLimitedProductsText = Utils.findRequiredViewAsType(source, R.id.packagesLimitedProductsText, "field 'packagesLimitedProductsText'", TextView.class);
    // The view is found once and then used both as the freePlanBtn field, after a checked cast to
    // RelativeLayout, and as the click source.
    view = Utils.findRequiredView(source, R.id.freePlanBtn, "field 'freePlanBtn' and method 'onClick_freePlanBtn'");
    target.freePlanBtn = Utils.castView(view, R.id.freePlanBtn, "field 'freePlanBtn'", RelativeLayout.class);
    // Click-source views are kept in their own fields because unbind must detach their listeners
    // after the activity fields are cleared.
    freePlanBtnView = view;
    // Each handler uses DebouncingOnClickListener, so rapid repeat taps are dropped and a double
    // tap on start saving does not send two free-plan requests in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_freePlanBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.premiumPlanBtn, "field 'premiumPlanBtn' and method 'onClick_premiumPlanBtn'");
    target.premiumPlanBtn = Utils.castView(view, R.id.premiumPlanBtn, "field 'premiumPlanBtn'", AppCompatImageView.class);
    premiumPlanBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_premiumPlanBtn();
      }
    });
    target.apptentive_has_msg = Utils.findRequiredViewAsType(source, R.id.apptentive_has_msg, "field 'apptentive_has_msg'", AppCompatImageView.class);
    target.apptentive_no_msg = Utils.findRequiredViewAsType(source, R.id.apptentive_no_msg, "field 'apptentive_no_msg'", AppCompatImageView.class);
    target.text_for_apptentive_message_2 = Utils.findRequiredViewAsType(source, R.id.text_for_apptentive_message_2, "field 'text_for_apptentive_message_2'", TextView.class);
    target.menuItemIV = Utils.findRequiredViewAsType(source, R.id.menuItemIV, "field 'menuItemIV'", ImageView.class);
    target.selectPlanBtn = Utils.findRequiredViewAsType(source, R.id.selectPlanBtn, "field 'selectPlanBtn'", TextView.class);
    target.titleMessage = Utils.findRequiredViewAsType(source, R.id.titleMessage, "field 'titleMessage'", TextView.class);
    target.loadProgressBar = Utils.findRequiredViewAsType(source, R.id.loadProgressBar, "field 'loadProgressBar'", ProgressBar.class);
    // No field exists for this button; it is looked up only to attach the start handler.
    view = Utils.findRequiredView(source, R.id.btn_StartSaving, "method 'onClick_btn_StartSaving'");
    btnStartSavingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_btn_StartSaving();
      }
    });
    view = Utils.findRequiredView(source, R.id.backClickBtn, "method 'onClick_backClickBtn'");
    backClickBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_backClickBtn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PackagesActivity target = this.target;
    // A second unbind finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_toolbar = null;
    target.packagesLimitedProductsText = null;
    target.freePlanBtn = null;
    target.premiumPlanBtn = null;
    target.apptentive_has_msg = null;
    target.apptentive_no_msg = null;
    target.text_for_apptentive_message_2 = null;
    target.menuItemIV = null;
    target.selectPlanBtn = null;
    target.titleMessage = null;
    target.loadProgressBar = null;

    // Listeners are detached so the views no longer hold the anonymous listeners, which reference
    // the activity.
    freePlanBtnView.setOnClickListener(null);
    freePlanBtnView = null;
    premiumPlanBtnView.setOnClickListener(null);
    premiumPlanBtnView = null;
    btnStartSavingView.setOnClickListener(null);
    btnStartSavingView = null;
    backClickBtnView.setOnClickListener(null);
    backClickBtnView = null;
  }
}
