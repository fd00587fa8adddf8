/*
 * Attaches the views of a store row to an ExploreStoresAdapter.ViewHolder and routes taps on the
 * card to its click method through a debouncing listener. unbind nulls the holder's view fields
 * and removes that listener, and it may be called once.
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

public class ExploreStoresAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so any later unbind throws.
   */
  private ExploreStoresAdapter.ViewHolder target;

  private View cardView;

  @UiThread
  public ExploreStoresAdapter$ViewHolder_ViewBinding(final ExploreStoresAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    // Throws with the field name in the message if the layout lacks this id or the view's type
    // differs.
    target.image_storeIv = Utils.findRequiredViewAsType(source, R.id.image_storeIv, "field 'image_storeIv'", ImageView.class);
    target.retailerNewLabelIV = Utils.findRequiredViewAsType(source, R.id.retailerNewLabelIV, "field 'retailerNewLabelIV'", ImageView.class);
    target.text_countOffersTV = Utils.findRequiredViewAsType(source, R.id.text_countOffersTV, "field 'text_countOffersTV'", TextView.class);
    target.debug_data = Utils.findRequiredViewAsType(source, R.id.debug_data, "field 'debug_data'", LinearLayout.class);
    target.last_flyer_at = Utils.findRequiredViewAsType(source, R.id.last_flyer_at, "field 'last_flyer_at'", TextView.class);
    target.last_item_at = Utils.findRequiredViewAsType(source, R.id.last_item_at, "field 'last_item_at'", TextView.class);
    // Looked up without a cast because only its click listener is needed. It is kept so that
    // unbind can detach that listener.
    view = Utils.findRequiredView(source, R.id.card_view, "method 'onClick_card_view'");
    cardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_card_view();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExploreStoresAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image_storeIv = null;
    target.retailerNewLabelIV = null;
    target.text_countOffersTV = null;
    target.debug_data = null;
    target.last_flyer_at = null;
    target.last_item_at = null;

    // The listener captures target, so it is removed to drop the reference.
    cardView.setOnClickListener(null);
    cardView = null;
  }
}
