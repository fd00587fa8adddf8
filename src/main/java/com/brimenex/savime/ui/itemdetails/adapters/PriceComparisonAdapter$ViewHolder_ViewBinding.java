/*
 * Attaches the views of one price-comparison row to the fields of its
 * PriceComparisonAdapter.ViewHolder and sends taps on the row to onClick_saved_list_card. Each
 * required view is looked up by id in the inflated row and written into the holder's
 * package-private fields. The row container is also kept here so its click listener can be removed
 * later. unbind nulls every field and detaches that listener. A second call to unbind throws.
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

public class PriceComparisonAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder under binding; null after unbind, which is how a repeated unbind is detected.
   */
  private PriceComparisonAdapter.ViewHolder target;

  /**
   * The row container given the click listener, held only so unbind can clear it.
   */
  private View view2131362514;

  @UiThread
  public PriceComparisonAdapter$ViewHolder_ViewBinding(final PriceComparisonAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails with its description if the id is missing or the view has another
    // type, so layout errors surface at holder creation.
    target.retailerPriceComparisonLogoIV = Utils.findRequiredViewAsType(source, R.id.retailerPriceComparisonLogoIV, "field 'retailerPriceComparisonLogoIV'", ImageView.class);
    target.label_current_item = Utils.findRequiredViewAsType(source, R.id.label_current_item, "field 'label_current_item'", ImageView.class);
    target.priceComparison_priceNow = Utils.findRequiredViewAsType(source, R.id.priceComparison_priceNow, "field 'priceComparison_priceNow'", TextView.class);
    target.priceComparison_priceBefore = Utils.findRequiredViewAsType(source, R.id.priceComparison_priceBefore, "field 'priceComparison_priceBefore'", TextView.class);
    target.priceComparison_discount = Utils.findRequiredViewAsType(source, R.id.priceComparison_discount, "field 'priceComparison_discount'", TextView.class);
    target.text_pc_Saving_SAR = Utils.findRequiredViewAsType(source, R.id.text_pc_Saving_SAR, "field 'text_pc_Saving_SAR'", TextView.class);
    // The row is looked up as a plain view first so that the same instance can be both cast into
    // the field and given the listener.
    view = Utils.findRequiredView(source, R.id.price_comparison_item, "field 'price_comparison_item' and method 'onClick_saved_list_card'");
    target.price_comparison_item = Utils.castView(view, R.id.price_comparison_item, "field 'price_comparison_item'", LinearLayout.class);
    view2131362514 = view;
    // Debouncing drops quick repeated taps before forwarding to the holder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_saved_list_card();
      }
    });
    target.label_end_item_pc = Utils.findRequiredViewAsType(source, R.id.label_end_item_pc, "field 'label_end_item_pc'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PriceComparisonAdapter.ViewHolder target = this.target;
    // Unbinding twice is an error, since the fields are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.retailerPriceComparisonLogoIV = null;
    target.label_current_item = null;
    target.priceComparison_priceNow = null;
    target.priceComparison_priceBefore = null;
    target.priceComparison_discount = null;
    target.text_pc_Saving_SAR = null;
    target.price_comparison_item = null;
    target.label_end_item_pc = null;

    // Removes the listener so the row stops referencing the holder through it.
    view2131362514.setOnClickListener(null);
    view2131362514 = null;
  }
}
