/*
 * Connects an AlternativeBrendsAdapter.ViewHolder to the views inside its row layout, and
 * disconnects it again. The constructor looks up each required view by id in the row, checks its
 * type, and stores it in the matching holder field. It also gives the row container a debounced
 * click listener that calls the holder's click method. unbind clears every field and the listener,
 * and may run once only.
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

public class AlternativeBrendsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AlternativeBrendsAdapter.ViewHolder target;

  /**
   * Kept only so that unbind can remove the click listener from this view.
   */
  private View view7f0a007b;

  @UiThread
  public AlternativeBrendsAdapter$ViewHolder_ViewBinding(final AlternativeBrendsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the text names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.bestValue_item, "field 'bestValue_item' and method 'onClick_bestValue_item'");
    // castView fails if the view found is not a LinearLayout, so the layout and the field type
    // must agree.
    target.bestValue_item = Utils.castView(view, R.id.bestValue_item, "field 'bestValue_item'", LinearLayout.class);
    view7f0a007b = view;
    // A debouncing listener drops clicks that arrive in quick succession, so a double tap triggers
    // the holder's handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_bestValue_item();
      }
    });
    // Each of these does the lookup and type check in one call; a missing id or a wrong widget
    // type stops construction with an exception.
    target.label_current_item_bv = Utils.findRequiredViewAsType(source, R.id.label_current_item_bv, "field 'label_current_item_bv'", ImageView.class);
    target.bestValue_price = Utils.findRequiredViewAsType(source, R.id.bestValue_price, "field 'bestValue_price'", TextView.class);
    target.bestValue_count = Utils.findRequiredViewAsType(source, R.id.bestValue_count, "field 'bestValue_count'", TextView.class);
    target.bestValue_size = Utils.findRequiredViewAsType(source, R.id.bestValue_size, "field 'bestValue_size'", TextView.class);
    target.bestValue_pricePer = Utils.findRequiredViewAsType(source, R.id.bestValue_pricePer, "field 'bestValue_pricePer'", TextView.class);
    target.bestValue_valueSaving = Utils.findRequiredViewAsType(source, R.id.bestValue_valueSaving, "field 'bestValue_valueSaving'", TextView.class);
    target.bestValue_size_hide = Utils.findRequiredViewAsType(source, R.id.bestValue_size_hide, "field 'bestValue_size_hide'", TextView.class);
    target.alternative_brands_name = Utils.findRequiredViewAsType(source, R.id.alternative_brands_name, "field 'alternative_brands_name'", TextView.class);
    target.label_end_item_ab = Utils.findRequiredViewAsType(source, R.id.label_end_item_ab, "field 'label_end_item_ab'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlternativeBrendsAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the holder reference first means the guard above catches any later call.
    this.target = null;

    target.bestValue_item = null;
    target.label_current_item_bv = null;
    target.bestValue_price = null;
    target.bestValue_count = null;
    target.bestValue_size = null;
    target.bestValue_pricePer = null;
    target.bestValue_valueSaving = null;
    target.bestValue_size_hide = null;
    target.alternative_brands_name = null;
    target.label_end_item_ab = null;

    // Removing the listener keeps the row view from holding the old holder through the closure
    // that captured it.
    view7f0a007b.setOnClickListener(null);
    view7f0a007b = null;
  }
}
