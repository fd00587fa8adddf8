/*
 * Connects a product-category row's views to its ProductCategoryFilterAdapter.ViewHolder and sends
 * taps on the text container to the holder's onClick_searchCardItem handler. The constructor looks
 * up each required view by id and writes it straight into the holder's package-visible fields.
 * Calling unbind reverses all of that, and it may be called only once.
 */
package com.brimenex.savime.ui.filters.products;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimenex.savime.R;

public class ProductCategoryFilterAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProductCategoryFilterAdapter.ViewHolder target;

  /**
   * Kept so that unbind can detach the click listener set on it.
   */
  private View productTextContainer;

  @UiThread
  public ProductCategoryFilterAdapter$ViewHolder_ViewBinding(ProductCategoryFilterAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the inflated layout lacks the id or the view has a
    // different type, so the layout and the holder fields must stay in step.
    target.arrowDownSearchProductIV = Utils.findRequiredViewAsType(source, R.id.arrowDownSearchProductIV, "field 'arrowDownSearchProductIV'", ImageView.class);
    target.arrowUpSearchProductIV = Utils.findRequiredViewAsType(source, R.id.arrowUpSearchProductIV, "field 'arrowUpSearchProductIV'", ImageView.class);
    target.productNameTV = Utils.findRequiredViewAsType(source, R.id.productNameTV, "field 'productNameTV'", TextView.class);
    target.countProductOffersTV = Utils.findRequiredViewAsType(source, R.id.countProductOffersTV, "field 'countProductOffersTV'", TextView.class);
    target.searchProductsSub_RV = Utils.findRequiredViewAsType(source, R.id.searchProductsSub_RV, "field 'searchProductsSub_RV'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.productTextContainer, "method 'onClick_searchCardItem'");
    productTextContainer = view;
    // The debouncing listener drops repeat taps that land before the previous one has been
    // dispatched, so a quick double tap toggles the row only once.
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
    ProductCategoryFilterAdapter.ViewHolder target = this.target;
    // A second call throws rather than silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.arrowDownSearchProductIV = null;
    target.arrowUpSearchProductIV = null;
    target.productNameTV = null;
    target.countProductOffersTV = null;
    target.searchProductsSub_RV = null;

    productTextContainer.setOnClickListener(null);
    productTextContainer = null;
  }
}
