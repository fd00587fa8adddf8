/*
 * Binds PriceRangeFilterActivity's four view fields to views found under a root view, and sets
 * them to null again on unbind. No listeners are attached, so unbind only clears fields and drops
 * its reference to the activity.
 */
package com.brimenex.savime.ui.filters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimenex.savime.R;

public class PriceRangeFilterActivity_ViewBinding implements Unbinder {
  private PriceRangeFilterActivity target;

  @UiThread
  public PriceRangeFilterActivity_ViewBinding(PriceRangeFilterActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PriceRangeFilterActivity_ViewBinding(PriceRangeFilterActivity target, View source) {
    this.target = target;

    target.filters_price_range_progress_bar = Utils.findRequiredViewAsType(source, R.id.filters_price_range_progress_bar, "field 'filters_price_range_progress_bar'", ProgressBar.class);
    target.filterRangeFrom = Utils.findRequiredViewAsType(source, R.id.filterRangeFrom, "field 'filterRangeFrom'", EditText.class);
    target.filterRangeTo = Utils.findRequiredViewAsType(source, R.id.filterRangeTo, "field 'filterRangeTo'", EditText.class);
    target.priceRangeContainer = Utils.findRequiredViewAsType(source, R.id.priceRangeContainer, "field 'priceRangeContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PriceRangeFilterActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filters_price_range_progress_bar = null;
    target.filterRangeFrom = null;
    target.filterRangeTo = null;
    target.priceRangeContainer = null;
  }
}
