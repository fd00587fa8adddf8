/*
 * Connects an AlternativeProductsAdapter.ViewHolder to the views in its row layout. The
 * constructor finds each required view by id, checks its type, and assigns it to the holder field
 * of the same name. It also attaches a debounced click listener on the row container that calls
 * the holder's click handler. unbind nulls those fields, removes the listener and throws if called
 * twice.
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

public class AlternativeProductsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AlternativeProductsAdapter.ViewHolder target;

  /**
   * Kept so unbind can remove the click listener set below.
   */
  private View view7f0a0043;

  @UiThread
  public AlternativeProductsAdapter$ViewHolder_ViewBinding(final AlternativeProductsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // A missing id makes this throw at construction time, with the quoted text naming the field
    // and click method.
    view = Utils.findRequiredView(source, R.id.alternativeProducts_item, "field 'alternativeProducts_item' and method 'onClick_alternativeProducts_item'");
    target.alternativeProducts_item = Utils.castView(view, R.id.alternativeProducts_item, "field 'alternativeProducts_item'", LinearLayout.class);
    view7f0a0043 = view;
    // Debouncing drops clicks that follow each other too quickly, so one handler call results from
    // a rapid double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_alternativeProducts_item();
      }
    });
    // Each lookup also checks the widget type, so layout and field declarations must match.
    target.label_current_item_ap = Utils.findRequiredViewAsType(source, R.id.label_current_item_ap, "field 'label_current_item_ap'", ImageView.class);
    target.alternativeProducts_name = Utils.findRequiredViewAsType(source, R.id.alternativeProducts_name, "field 'alternativeProducts_name'", TextView.class);
    target.alternativeProducts_price = Utils.findRequiredViewAsType(source, R.id.alternativeProducts_price, "field 'alternativeProducts_price'", TextView.class);
    target.alternativeProducts_size = Utils.findRequiredViewAsType(source, R.id.alternativeProducts_size, "field 'alternativeProducts_size'", TextView.class);
    target.label_end_item_ap = Utils.findRequiredViewAsType(source, R.id.label_end_item_ap, "field 'label_end_item_ap'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlternativeProductsAdapter.ViewHolder target = this.target;
    // A second unbind fails here, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.alternativeProducts_item = null;
    target.label_current_item_ap = null;
    target.alternativeProducts_name = null;
    target.alternativeProducts_price = null;
    target.alternativeProducts_size = null;
    target.label_end_item_ap = null;

    // Clearing the listener releases the closure that still refers to the unbound holder.
    view7f0a0043.setOnClickListener(null);
    view7f0a0043 = null;
  }
}
