/*
 * Connects a FiltersActivity to its layout. The constructor finds each required view under a root
 * view, puts typed references into the activity's fields, and attaches click listeners that call
 * the activity's onClick_ methods. Every view that gets a listener is also kept in this object's
 * own fields, so that unbind can detach the listener later. Every lookup is required, so the
 * activity's content view must already exist when the constructor runs. unbind may run only once,
 * and afterwards the activity's bound fields are null.
 */
package com.brimenex.savime.ui.filters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimenex.savime.R;

public class FiltersActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private FiltersActivity target;

  /**
   * Each view… field holds a view that received a click listener, so unbind can remove that
   * listener. There are eleven of these, one per clickable row or button.
   */
  private View view2131362618;

  private View view2131362165;

  private View view2131362155;

  private View view2131362153;

  private View view2131362151;

  private View view2131362141;

  private View view2131362146;

  private View view2131362160;

  private View view2131362139;

  private View view2131362143;

  private View view2131362148;

  @UiThread
  public FiltersActivity_ViewBinding(FiltersActivity target) {
    // Searches from the window's decor view, so the whole view hierarchy of the activity is
    // covered.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FiltersActivity_ViewBinding(final FiltersActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description is used only in the error raised when the view is missing or has the
    // wrong type.
    target.filterBestPriceSelected = Utils.findRequiredViewAsType(source, R.id.filterBestPriceSelected, "field 'filterBestPriceSelected'", AppCompatImageView.class);
    target.filterFollowedItemsSelected = Utils.findRequiredViewAsType(source, R.id.filterFollowedItemsSelected, "field 'filterFollowedItemsSelected'", AppCompatImageView.class);
    target.filterNewOffersSelected = Utils.findRequiredViewAsType(source, R.id.filterNewOffersSelected, "field 'filterNewOffersSelected'", AppCompatImageView.class);
    target.shadow_filter_apply = Utils.findRequiredView(source, R.id.shadow_filter_apply, "field 'shadow_filter_apply'");
    target.filtersResetApply = Utils.findRequiredView(source, R.id.filtersResetApply, "field 'filtersResetApply'");
    target.filters_progress_bar = Utils.findRequiredViewAsType(source, R.id.filters_progress_bar, "field 'filters_progress_bar'", ProgressBar.class);
    target.apply_filter_btn = Utils.findRequiredViewAsType(source, R.id.apply_filter_btn, "field 'apply_filter_btn'", TextView.class);
    // A view that is both a field and a click target is looked up once as a plain View. It is then
    // cast for the activity field and kept here for unbind.
    view = Utils.findRequiredView(source, R.id.reset_filter_btn, "field 'reset_filter_btn' and method 'onClick_reset_filter_btn'");
    target.reset_filter_btn = Utils.castView(view, R.id.reset_filter_btn, "field 'reset_filter_btn'", TextView.class);
    view2131362618 = view;
    // DebouncingOnClickListener forwards to doClick and ignores further clicks until the main
    // thread has moved on, so a rapid double tap runs onClick_reset_filter_btn once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_reset_filter_btn();
      }
    });
    view = Utils.findRequiredView(source, R.id.filterStoreItem, "field 'filterStoreItem' and method 'onClick_filterStoreItem'");
    target.filterStoreItem = Utils.castView(view, R.id.filterStoreItem, "field 'filterStoreItem'", RelativeLayout.class);
    view2131362165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_filterStoreItem();
      }
    });
    view = Utils.findRequiredView(source, R.id.filterProductsItem, "field 'filterProductsItem' and method 'onClick_filterProductsItem'");
    target.filterProductsItem = Utils.castView(view, R.id.filterProductsItem, "field 'filterProductsItem'", RelativeLayout.class);
    view2131362155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_filterProductsItem();
      }
    });
    // From here on the views are click targets only. No activity field is assigned; only the
    // listener and the unbind reference are set.
    view = Utils.findRequiredView(source, R.id.filterPriceRangeItem, "method 'onClick_filterPriceRangeItem'");
    view2131362153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_filterPriceRangeItem();
      }
    });
    view = Utils.findRequiredView(source, R.id.filterOffersSource, "method 'onClick_filterOffersSource'");
    view2131362151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_filterOffersSource();
      }
    });
    view = Utils.findRequiredView(source, R.id.filterBrandItem, "method 'onClick_filterBrandItem'");
    view2131362141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_filterBrandItem();
      }
    });
    view = Utils.findRequiredView(source, R.id.filterModelItem, "method 'onClick_filterModelItem'");
    view2131362146 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_filterModelItem();
      }
    });
    view = Utils.findRequiredView(source, R.id.filterSizeItem, "method 'onClick_filterSizeItem'");
    view2131362160 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_filterSizeItem();
      }
    });
    view = Utils.findRequiredView(source, R.id.filterBestPriceItem, "method 'onClick_filterBestPriceItem'");
    view2131362139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_filterBestPriceItem();
      }
    });
    view = Utils.findRequiredView(source, R.id.filterFollowedItem, "method 'onClick_filterFollowedItem'");
    view2131362143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_filterFollowedItem();
      }
    });
    view = Utils.findRequiredView(source, R.id.filterNewOffersItem, "method 'onClick_filterNewOffersItem'");
    view2131362148 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_filterNewOffersItem();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FiltersActivity target = this.target;
    // A second unbind finds target already null and throws, rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are released, so this binding stops holding the activity.
    this.target = null;

    // Only the ten views bound to fields are nulled on the activity. The click-only views never
    // had activity fields.
    target.filterBestPriceSelected = null;
    target.filterFollowedItemsSelected = null;
    target.filterNewOffersSelected = null;
    target.shadow_filter_apply = null;
    target.filtersResetApply = null;
    target.filters_progress_bar = null;
    target.apply_filter_btn = null;
    target.reset_filter_btn = null;
    target.filterStoreItem = null;
    target.filterProductsItem = null;

    // Removing each listener drops the anonymous listener's captured reference to target. A view
    // that outlives the activity can then no longer call into it.
    view2131362618.setOnClickListener(null);
    view2131362618 = null;
    view2131362165.setOnClickListener(null);
    view2131362165 = null;
    view2131362155.setOnClickListener(null);
    view2131362155 = null;
    view2131362153.setOnClickListener(null);
    view2131362153 = null;
    view2131362151.setOnClickListener(null);
    view2131362151 = null;
    view2131362141.setOnClickListener(null);
    view2131362141 = null;
    view2131362146.setOnClickListener(null);
    view2131362146 = null;
    view2131362160.setOnClickListener(null);
    view2131362160 = null;
    view2131362139.setOnClickListener(null);
    view2131362139 = null;
    view2131362143.setOnClickListener(null);
    view2131362143 = null;
    view2131362148.setOnClickListener(null);
    view2131362148 = null;
  }
}
