/*
 * Binds one brand row: six view fields of the holder, plus a click on the row's text container
 * that calls the holder's onClick_searchCardItem. unbind reverses both, so the row stops reacting
 * to taps, and it throws if called a second time.
 */
package com.brimenex.savime.ui.filters.brand;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimenex.savime.R;

public class BrandFilterAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BrandFilterAdapter.ViewHolder target;

  /**
   * Kept only so that unbind can detach the click listener, since the container has no field on
   * the holder.
   */
  private View productTextContainerView;

  @UiThread
  public BrandFilterAdapter$ViewHolder_ViewBinding(final BrandFilterAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.productNameTV = Utils.findRequiredViewAsType(source, R.id.productNameTV, "field 'productNameTV'", TextView.class);
    target.countProductOffersTV = Utils.findRequiredViewAsType(source, R.id.countProductOffersTV, "field 'countProductOffersTV'", TextView.class);
    target.categoryTitleTV = Utils.findRequiredViewAsType(source, R.id.categoryTitleTV, "field 'categoryTitleTV'", TextView.class);
    target.filterNotSelected = Utils.findRequiredViewAsType(source, R.id.filterNotSelected, "field 'filterNotSelected'", AppCompatImageView.class);
    target.filterSelected = Utils.findRequiredViewAsType(source, R.id.filterSelected, "field 'filterSelected'", AppCompatImageView.class);
    target.categoryTitleContainer = Utils.findRequiredViewAsType(source, R.id.categoryTitleContainer, "field 'categoryTitleContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.productTextContainer, "method 'onClick_searchCardItem'");
    productTextContainerView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a fast
    // double tap reaches the holder once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_searchCardItem();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandFilterAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productNameTV = null;
    target.countProductOffersTV = null;
    target.categoryTitleTV = null;
    target.filterNotSelected = null;
    target.filterSelected = null;
    target.categoryTitleContainer = null;

    // Detaching the listener removes the view's path back to the holder through the anonymous
    // class, and clearing the field marks the click as unbound.
    productTextContainerView.setOnClickListener(null);
    productTextContainerView = null;
  }
}
