/*
 * Connects an OnboardingStoreAdapter.ViewHolder's image and container fields to views inside one
 * inflated item layout. Clicks on the card view reach onClick_retailerElement through a debounced
 * listener. unbind clears both fields and the listener and may be called only once.
 */
package com.brimenex.savime.ui.onboardingstores;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimenex.savime.R;

public class OnboardingStoreAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OnboardingStoreAdapter.ViewHolder target;

  private View cardView;

  @UiThread
  public OnboardingStoreAdapter$ViewHolder_ViewBinding(final OnboardingStoreAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.image_onboarding = Utils.findRequiredViewAsType(source, R.id.image_onboarding, "field 'image_onboarding'", ImageView.class);
    target.onboardingElement = Utils.findRequiredViewAsType(source, R.id.onboardingElement, "field 'onboardingElement'", LinearLayout.class);
    // The card has no field of its own; only its view is kept, in cardView, so unbind can remove
    // the listener.
    view = Utils.findRequiredView(source, R.id.card_view, "method 'onClick_retailerElement'");
    cardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_retailerElement();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OnboardingStoreAdapter.ViewHolder target = this.target;
    // A second unbind throws because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image_onboarding = null;
    target.onboardingElement = null;

    cardView.setOnClickListener(null);
    cardView = null;
  }
}
