/*
 * Binds the views of a subcategory row to an ExploreProductSubCategoryAdapter.ViewHolder. Each
 * required view is looked up by id and assigned to the holder's field, and taps on the text
 * container reach the holder's click method through a debouncing listener. unbind clears those
 * fields and the listener, and throws if called again.
 */
package com.brimenex.savime.ui.navigationexplore;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimenex.savime.R;

public class ExploreProductSubCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; its null value marks the binding as released.
   */
  private ExploreProductSubCategoryAdapter.ViewHolder target;

  private View productSubTextContainer;

  @UiThread
  public ExploreProductSubCategoryAdapter$ViewHolder_ViewBinding(final ExploreProductSubCategoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from the row layout or the view has another type.
    target.productSubNewLabelIV = Utils.findRequiredViewAsType(source, R.id.productSubNewLabelIV, "field 'productSubNewLabelIV'", ImageView.class);
    target.productSubNameTV = Utils.findRequiredViewAsType(source, R.id.productSubNameTV, "field 'productSubNameTV'", TextView.class);
    target.countSubProductOffersTV = Utils.findRequiredViewAsType(source, R.id.countSubProductOffersTV, "field 'countSubProductOffersTV'", TextView.class);
    target.debug_data = Utils.findRequiredViewAsType(source, R.id.debug_data, "field 'debug_data'", LinearLayout.class);
    target.last_flyer_at = Utils.findRequiredViewAsType(source, R.id.last_flyer_at, "field 'last_flyer_at'", TextView.class);
    target.last_item_at = Utils.findRequiredViewAsType(source, R.id.last_item_at, "field 'last_item_at'", TextView.class);
    view = Utils.findRequiredView(source, R.id.productSubTextContainer, "method 'onClick_productSubTextContainer'");
    productSubTextContainer = view;
    // The debouncing listener suppresses quick repeated taps before they reach the holder.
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
    ExploreProductSubCategoryAdapter.ViewHolder target = this.target;
    // A second unbind call throws rather than touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productSubNewLabelIV = null;
    target.productSubNameTV = null;
    target.countSubProductOffersTV = null;
    target.debug_data = null;
    target.last_flyer_at = null;
    target.last_item_at = null;

    // The listener holds target, so detaching it drops that reference from the row view.
    productSubTextContainer.setOnClickListener(null);
    productSubTextContainer = null;
  }
}
