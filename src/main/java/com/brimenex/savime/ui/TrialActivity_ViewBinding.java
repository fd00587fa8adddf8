/*
 * Connects TrialActivity's fields and click handlers to views found under a root view, and undoes
 * that in unbind. Each clickable view is kept in a field so unbind can detach its listener. Clicks
 * pass through ButterKnife's debouncing listener, which ignores a repeat click arriving in quick
 * succession. Two fields get only a view, one view gets only a click handler, and two get both.
 */
package com.brimenex.savime.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimenex.savime.R;

public class TrialActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks bindings as already released.
   */
  private TrialActivity target;

  private View view7f0b004f;

  private View view7f0b0191;

  private View view7f0b01ee;

  @UiThread
  public TrialActivity_ViewBinding(TrialActivity target) {
    // Uses the window's decor view as the root, so IDs are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrialActivity_ViewBinding(final TrialActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the ID is missing from the layout, with the quoted description in the error
    // message; castView then throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.ic_clouce_subscription, "field 'ic_clouce_subscription' and method 'onClick_ic_clouce_subscription'");
    target.ic_clouce_subscription = Utils.castView(view, R.id.ic_clouce_subscription, "field 'ic_clouce_subscription'", ImageView.class);
    view7f0b004f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_ic_clouce_subscription();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onClick_btn_next'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", LinearLayout.class);
    view7f0b01ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_btn_next();
      }
    });
    target.tada_image = Utils.findRequiredViewAsType(source, R.id.tada_image, "field 'tada_image'", ImageView.class);
    target.text_StartFreeTrial = Utils.findRequiredViewAsType(source, R.id.text_StartFreeTrial, "field 'text_StartFreeTrial'", TextView.class);
    view = Utils.findRequiredView(source, R.id.maybe_later_text, "method 'onClick_maybe_later_text'");
    view7f0b0191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_maybe_later_text();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TrialActivity target = this.target;
    // A second unbind call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ic_clouce_subscription = null;
    target.btn_next = null;
    target.tada_image = null;
    target.text_StartFreeTrial = null;

    // Removing the listeners drops the views' references to the activity through the anonymous
    // handlers.
    view7f0b004f.setOnClickListener(null);
    view7f0b004f = null;
    view7f0b01ee.setOnClickListener(null);
    view7f0b01ee = null;
    view7f0b0191.setOnClickListener(null);
    view7f0b0191 = null;
  }
}
