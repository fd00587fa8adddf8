/*
 * Binds a list row's six views into its ViewHolder fields and sends clicks on the row's text
 * container to onClick_searchCardItem. The click goes through a debouncing listener, which drops
 * rapid repeat clicks. unbind clears the fields and detaches that listener, and calling it a
 * second time throws IllegalStateException.
 */
package com.brimenex.savime.ui.filters.size;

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

public class SizeFilterAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SizeFilterAdapter.ViewHolder target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View productTextContainer;

  @UiThread
  public SizeFilterAdapter$ViewHolder_ViewBinding(final SizeFilterAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.productNameTV = Utils.findRequiredViewAsType(source, R.id.productNameTV, "field 'productNameTV'", TextView.class);
    target.countProductOffersTV = Utils.findRequiredViewAsType(source, R.id.countProductOffersTV, "field 'countProductOffersTV'", TextView.class);
    target.categoryTitleTV = Utils.findRequiredViewAsType(source, R.id.categoryTitleTV, "field 'categoryTitleTV'", TextView.class);
    target.filterNotSelected = Utils.findRequiredViewAsType(source, R.id.filterNotSelected, "field 'filterNotSelected'", AppCompatImageView.class);
    target.filterSelected = Utils.findRequiredViewAsType(source, R.id.filterSelected, "field 'filterSelected'", AppCompatImageView.class);
    target.categoryTitleContainer = Utils.findRequiredViewAsType(source, R.id.categoryTitleContainer, "field 'categoryTitleContainer'", LinearLayout.class);
    // Required view: a layout without productTextContainer fails here at binding time rather than
    // later on a click.
    view = Utils.findRequiredView(source, R.id.productTextContainer, "method 'onClick_searchCardItem'");
    productTextContainer = view;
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
    SizeFilterAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productNameTV = null;
    target.countProductOffersTV = null;
    target.categoryTitleTV = null;
    target.filterNotSelected = null;
    target.filterSelected = null;
    target.categoryTitleContainer = null;

    productTextContainer.setOnClickListener(null);
    productTextContainer = null;
  }
}
