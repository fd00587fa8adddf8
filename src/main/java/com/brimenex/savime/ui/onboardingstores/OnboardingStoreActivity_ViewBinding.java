/*
 * Connects the fields and click handlers of OnboardingStoreActivity to views found in its window.
 * The constructor looks up each required view by id, which fails if a view is missing or of the
 * wrong type, and attaches debounced listeners that call onClick_btn_Done and onClick_btn_back.
 * unbind undoes this once: it nulls the target's view fields and detaches both listeners, and a
 * second call throws.
 */
package com.brimenex.savime.ui.onboardingstores;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimenex.savime.R;

public class OnboardingStoreActivity_ViewBinding implements Unbinder {
  private OnboardingStoreActivity target;

  private View btnDoneView;
  private View btnBackView;

  @UiThread
  public OnboardingStoreActivity_ViewBinding(OnboardingStoreActivity target) {
    // The window's decor view is the root, so ids are searched across the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnboardingStoreActivity_ViewBinding(final OnboardingStoreActivity target, View source) {
    this.target = target;

    View view;
    target.onboarding_RV = Utils.findRequiredViewAsType(source, R.id.onboarding_RV, "field 'onboarding_RV'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_Done, "field 'btn_Done' and method 'onClick_btn_Done'");
    target.btn_Done = Utils.castView(view, R.id.btn_Done, "field 'btn_Done'", RelativeLayout.class);
    // Kept so unbind can detach this listener later.
    btnDoneView = view;
    // The debouncing listener drops repeated clicks that come in quick succession, so a fast
    // double tap does not run onClick_btn_Done twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_btn_Done();
      }
    });
    target.onboarding_progress_bar = Utils.findRequiredViewAsType(source, R.id.onboarding_progres_bar, "field 'onboarding_progress_bar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btn_back_onboarding, "method 'onClick_btn_back'");
    btnBackView = view;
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
    OnboardingStoreActivity target = this.target;
    // target is cleared just below, so a repeat call trips this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.onboarding_RV = null;
    target.btn_Done = null;
    target.onboarding_progress_bar = null;

    btnDoneView.setOnClickListener(null);
    btnDoneView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
