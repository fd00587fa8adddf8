/*
 * Binds a product-subcategory row's views into ProductSubCategoryFilterAdapter.ViewHolder and
 * forwards taps on the text container to the holder's onClick_productSubTextContainer handler.
 * Calling unbind clears those references and the listener, and it may be called only once.
 */
package com.brimenex.savime.ui.filters.products;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimenex.savime.R;

public class ProductSubCategoryFilterAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProductSubCategoryFilterAdapter.ViewHolder target;

  private View productSubTextContainer;

  @UiThread
  public ProductSubCategoryFilterAdapter$ViewHolder_ViewBinding(ProductSubCategoryFilterAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the layout lacks the id or the view has a different type,
    // so the layout must contain all four views and the container.
    target.productSubNameTV = Utils.findRequiredViewAsType(source, R.id.productSubNameTV, "field 'productSubNameTV'", TextView.class);
    target.countSubProductOffersTV = Utils.findRequiredViewAsType(source, R.id.countSubProductOffersTV, "field 'countSubProductOffersTV'", TextView.class);
    target.filterNotSelected = Utils.findRequiredViewAsType(source, R.id.filterNotSelected, "field 'filterNotSelected'", AppCompatImageView.class);
    target.filterSelected = Utils.findRequiredViewAsType(source, R.id.filterSelected, "field 'filterSelected'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.productSubTextContainer, "method 'onClick_productSubTextContainer'");
    productSubTextContainer = view;
    // Debouncing drops taps that arrive before the previous one has been dispatched, so a quick
    // double tap flips the selection icons only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_productSubTextContainer();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductSubCategoryFilterAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws rather than clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productSubNameTV = null;
    target.countSubProductOffersTV = null;
    target.filterNotSelected = null;
    target.filterSelected = null;

    // Removing the listener stops it from reaching a holder whose fields are now null.
    productSubTextContainer.setOnClickListener(null);
    productSubTextContainer = null;
  }
}
