/*
 * Connects an ExploreProductCategoryAdapter.ViewHolder to the views of its inflated row. The
 * constructor looks up each required view by id, stores it in the holder's matching field, and
 * wires a click listener on the text container to the holder's onClick_productTextContainer.
 * unbind reverses this by clearing the holder's fields and that listener, and it may run only once
 * per binding.
 */
package com.brimenex.savime.ui.navigationexplore;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimenex.savime.R;

public class ExploreProductCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private ExploreProductCategoryAdapter.ViewHolder target;

  /**
   * Kept so that unbind can remove the click listener attached in the constructor.
   */
  private View productTextContainer;

  @UiThread
  public ExploreProductCategoryAdapter$ViewHolder_ViewBinding(final ExploreProductCategoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is missing from the
    // row or the view has another type, so the row layout must contain every one of these ids with
    // these view classes.
    target.productNewLabelIV = Utils.findRequiredViewAsType(source, R.id.productNewLabelIV, "field 'productNewLabelIV'", ImageView.class);
    target.arrowDownSearchProductIV = Utils.findRequiredViewAsType(source, R.id.arrowDownSearchProductIV, "field 'arrowDownSearchProductIV'", ImageView.class);
    target.arrowUpSearchProductIV = Utils.findRequiredViewAsType(source, R.id.arrowUpSearchProductIV, "field 'arrowUpSearchProductIV'", ImageView.class);
    target.productNameTV = Utils.findRequiredViewAsType(source, R.id.productNameTV, "field 'productNameTV'", TextView.class);
    target.countProductOffersTV = Utils.findRequiredViewAsType(source, R.id.countProductOffersTV, "field 'countProductOffersTV'", TextView.class);
    target.searchProductsSub_RV = Utils.findRequiredViewAsType(source, R.id.searchProductsSub_RV, "field 'searchProductsSub_RV'", RecyclerView.class);
    target.debug_data = Utils.findRequiredViewAsType(source, R.id.debug_data, "field 'debug_data'", LinearLayout.class);
    target.last_flyer_at = Utils.findRequiredViewAsType(source, R.id.last_flyer_at, "field 'last_flyer_at'", TextView.class);
    target.last_item_at = Utils.findRequiredViewAsType(source, R.id.last_item_at, "field 'last_item_at'", TextView.class);
    view = Utils.findRequiredView(source, R.id.productTextContainer, "method 'onClick_productTextContainer'");
    productTextContainer = view;
    // The debouncing listener suppresses repeated clicks delivered in quick succession, so a burst
    // of taps calls onClick_productTextContainer once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_productTextContainer();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExploreProductCategoryAdapter.ViewHolder target = this.target;
    // A second call throws instead of doing nothing, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productNewLabelIV = null;
    target.arrowDownSearchProductIV = null;
    target.arrowUpSearchProductIV = null;
    target.productNameTV = null;
    target.countProductOffersTV = null;
    target.searchProductsSub_RV = null;
    target.debug_data = null;
    target.last_flyer_at = null;
    target.last_item_at = null;

    // The listener captures target, so removing it stops the row view from reaching the holder.
    productTextContainer.setOnClickListener(null);
    productTextContainer = null;
  }
}
