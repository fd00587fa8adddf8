/*
 * Attaches the views of one best-value row to the fields of its BestValueAdapter.ViewHolder and
 * routes taps on the row to the holder's click handler. The constructor looks up each required
 * view by id inside the inflated row and assigns it straight into the holder's package-private
 * fields. The clickable row view is also kept here, so that unbind can later remove its listener.
 * unbind clears every field and may run only once per binding.
 */
package com.brimenex.savime.ui.itemdetails.adapters;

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

public class BestValueAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; set to null by unbind, and that null marks the binding as already
   * cleared.
   */
  private BestValueAdapter.ViewHolder target;

  /**
   * The row view that got the click listener, kept only so unbind can detach it.
   */
  private View view2131361915;

  @UiThread
  public BestValueAdapter$ViewHolder_ViewBinding(final BestValueAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Fails with the given description if the row has no view with this id; castView then fails
    // the same way if the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.bestValue_item, "field 'bestValue_item' and method 'onClick_bestValue_item'");
    target.bestValue_item = Utils.castView(view, R.id.bestValue_item, "field 'bestValue_item'", LinearLayout.class);
    view2131361915 = view;
    // A debouncing listener filters out rapid repeat taps before calling the holder's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_bestValue_item();
      }
    });
    // Each lookup below is required, so a layout missing any of these ids or holding the wrong
    // widget type fails here instead of returning null.
    target.label_current_item_bv = Utils.findRequiredViewAsType(source, R.id.label_current_item_bv, "field 'label_current_item_bv'", ImageView.class);
    target.retailerBestValueLogoIV = Utils.findRequiredViewAsType(source, R.id.retailerBestValueLogoIV, "field 'retailerBestValueLogoIV'", ImageView.class);
    target.bestValue_price = Utils.findRequiredViewAsType(source, R.id.bestValue_price, "field 'bestValue_price'", TextView.class);
    target.bestValue_count = Utils.findRequiredViewAsType(source, R.id.bestValue_count, "field 'bestValue_count'", TextView.class);
    target.bestValue_size = Utils.findRequiredViewAsType(source, R.id.bestValue_size, "field 'bestValue_size'", TextView.class);
    target.bestValue_pricePer = Utils.findRequiredViewAsType(source, R.id.bestValue_pricePer, "field 'bestValue_pricePer'", TextView.class);
    target.bestValue_valueSaving = Utils.findRequiredViewAsType(source, R.id.bestValue_valueSaving, "field 'bestValue_valueSaving'", TextView.class);
    target.bestValue_size_hide = Utils.findRequiredViewAsType(source, R.id.bestValue_size_hide, "field 'bestValue_size_hide'", TextView.class);
    target.label_end_item_bv = Utils.findRequiredViewAsType(source, R.id.label_end_item_bv, "field 'label_end_item_bv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BestValueAdapter.ViewHolder target = this.target;
    // Guards against a second unbind, which would find the fields already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bestValue_item = null;
    target.label_current_item_bv = null;
    target.retailerBestValueLogoIV = null;
    target.bestValue_price = null;
    target.bestValue_count = null;
    target.bestValue_size = null;
    target.bestValue_pricePer = null;
    target.bestValue_valueSaving = null;
    target.bestValue_size_hide = null;
    target.label_end_item_bv = null;

    // Detaches the listener so the row no longer holds the anonymous listener and, through it, the
    // holder.
    view2131361915.setOnClickListener(null);
    view2131361915 = null;
  }
}
