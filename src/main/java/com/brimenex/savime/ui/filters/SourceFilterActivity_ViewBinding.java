/*
 * Connects SourceFilterActivity's annotated fields and click methods to views found under a root
 * view, and undoes that on unbind. The constructor looks up each required view, casts it to the
 * field's type and assigns it. It then attaches listeners to the three source rows that forward to
 * the activity's onClick methods, and keeps those rows so unbind can detach them. unbind clears
 * the activity fields and listeners and may run only once.
 */
package com.brimenex.savime.ui.filters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimenex.savime.R;

public class SourceFilterActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the bindings as released.
   */
  private SourceFilterActivity target;

  /**
   * Row views holding forwarding listeners, kept only so unbind can remove them.
   */
  private View view7f0b0146;

  private View view7f0b0147;

  private View view7f0b0148;

  @UiThread
  public SourceFilterActivity_ViewBinding(SourceFilterActivity target) {
    // Uses the window's decor view as root, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SourceFilterActivity_ViewBinding(final SourceFilterActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from the tree or the view has a different type; the
    // quoted text names the field in that error.
    target.filters_price_range_progress_bar = Utils.findRequiredViewAsType(source, R.id.filters_price_range_progress_bar, "field 'filters_price_range_progress_bar'", ProgressBar.class);
    target.selectFiltersAllInStoreOnline = Utils.findRequiredViewAsType(source, R.id.selectFiltersAllInStoreOnline, "field 'selectFiltersAllInStoreOnline'", AppCompatImageView.class);
    target.selectSoursInStore = Utils.findRequiredViewAsType(source, R.id.selectSoursInStore, "field 'selectSoursInStore'", AppCompatImageView.class);
    target.selectSoursOnline = Utils.findRequiredViewAsType(source, R.id.selectSoursOnline, "field 'selectSoursOnline'", AppCompatImageView.class);
    target.itemsSourceContainer = Utils.findRequiredViewAsType(source, R.id.itemsSourceContainer, "field 'itemsSourceContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.filterSoursAll, "method 'onClick_filterSoursAll'");
    view7f0b0146 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, which forwards
    // to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_filterSoursAll();
      }
    });
    view = Utils.findRequiredView(source, R.id.filterSoursInStore, "method 'onClick_filterSoursInStore'");
    view7f0b0147 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_filterSoursInStore();
      }
    });
    view = Utils.findRequiredView(source, R.id.filterSoursOnline, "method 'onClick_filterSoursOnline'");
    view7f0b0148 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_filterSoursOnline();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SourceFilterActivity target = this.target;
    // A second unbind fails here instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filters_price_range_progress_bar = null;
    target.selectFiltersAllInStoreOnline = null;
    target.selectSoursInStore = null;
    target.selectSoursOnline = null;
    target.itemsSourceContainer = null;

    // Removing the listeners drops the references to the activity that the views hold through the
    // anonymous listeners.
    view7f0b0146.setOnClickListener(null);
    view7f0b0146 = null;
    view7f0b0147.setOnClickListener(null);
    view7f0b0147 = null;
    view7f0b0148.setOnClickListener(null);
    view7f0b0148 = null;
  }
}
