/*
 * Fills PremiumPrompt's annotated view fields and wires its two click handlers to views found in
 * the activity's layout, then clears them all on unbind. The one-argument constructor searches the
 * window's decor view. A required view that is absent or of the wrong type stops the binding with
 * an exception. The clicks go through ButterKnife's DebouncingOnClickListener, and the two button
 * views are kept so that unbind can detach their listeners.
 */
package com.brimenex.savime.ui.prompts.premium;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimenex.savime.R;

public class PremiumPrompt_ViewBinding implements Unbinder {
  private PremiumPrompt target;

  /**
   * Holds the maybeLaterBtn view so that unbind can remove its listener.
   */
  private View view7f0a0247;

  /**
   * Holds the tryPremiumFreeBtn view so that unbind can remove its listener.
   */
  private View view7f0a04a8;

  @UiThread
  public PremiumPrompt_ViewBinding(PremiumPrompt target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PremiumPrompt_ViewBinding(final PremiumPrompt target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the view is absent or of another
    // type.
    target.no_payment_required = Utils.findRequiredViewAsType(source, R.id.no_payment_required, "field 'no_payment_required'", AppCompatTextView.class);
    target.startTrialBtn = Utils.findRequiredViewAsType(source, R.id.startTrialBtn, "field 'startTrialBtn'", AppCompatTextView.class);
    target.startPremium = Utils.findRequiredViewAsType(source, R.id.startPremium, "field 'startPremium'", AppCompatTextView.class);
    target.icScrollOne = Utils.findRequiredViewAsType(source, R.id.ic_scroll_one, "field 'icScrollOne'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.maybeLaterBtn, "method 'onClick_maybeLaterBtn'");
    view7f0a0247 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_maybeLaterBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.tryPremiumFreeBtn, "method 'onClick_tryPremiumFreeBtn'");
    view7f0a04a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_tryPremiumFreeBtn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PremiumPrompt target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.no_payment_required = null;
    target.startTrialBtn = null;
    target.startPremium = null;
    target.icScrollOne = null;

    // Removing the listeners drops the views' references to the activity through the click
    // handlers.
    view7f0a0247.setOnClickListener(null);
    view7f0a0247 = null;
    view7f0a04a8.setOnClickListener(null);
    view7f0a04a8 = null;
  }
}
