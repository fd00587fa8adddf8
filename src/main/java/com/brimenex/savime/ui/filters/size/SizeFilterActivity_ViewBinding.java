/*
 * Finds the activity's two progress bars, list and search label in a layout root and stores them
 * in its fields, after the base binding has bound its own views. unbind nulls these fields and
 * then lets the base class clear its part. The one-argument constructor uses the window's decor
 * view as the root.
 */
package com.brimenex.savime.ui.filters.size;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.brimenex.savime.R;
import com.brimenex.savime.ui.filters.base.FiltersSearchBaseActivity_ViewBinding;

public class SizeFilterActivity_ViewBinding extends FiltersSearchBaseActivity_ViewBinding {
  private SizeFilterActivity target;

  @UiThread
  public SizeFilterActivity_ViewBinding(SizeFilterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SizeFilterActivity_ViewBinding(SizeFilterActivity target, View source) {
    super(target, source);

    this.target = target;

    target.filters_products_progress_bar = Utils.findRequiredViewAsType(source, R.id.filters_products_progress_bar, "field 'filters_products_progress_bar'", ProgressBar.class);
    target.filters_products_progress_bar_bottom = Utils.findRequiredViewAsType(source, R.id.filters_products_progress_bar_bottom, "field 'filters_products_progress_bar_bottom'", ProgressBar.class);
    target.filtersProducts_RV = Utils.findRequiredViewAsType(source, R.id.filtersProducts_RV, "field 'filtersProducts_RV'", RecyclerView.class);
    target.textInSearch = Utils.findRequiredViewAsType(source, R.id.text_in_search, "field 'textInSearch'", TextView.class);
  }

  @Override
  public void unbind() {
    SizeFilterActivity target = this.target;
    // target doubles as the bound flag, so a second unbind throws instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filters_products_progress_bar = null;
    target.filters_products_progress_bar_bottom = null;
    target.filtersProducts_RV = null;
    target.textInSearch = null;

    super.unbind();
  }
}
