/*
 * Assigns a store row's logo, offer count and two check icons to the holder's fields, and routes
 * taps on the card through a debouncing listener to onClick_searchCardItem.
 */
package com.brimenex.savime.ui.filters.stores;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimenex.savime.R;

public class StoresFilterAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StoresFilterAdapter.ViewHolder target;

  /**
   * Kept so that unbind can detach the click listener from the card.
   */
  private View cardView;

  @UiThread
  public StoresFilterAdapter$ViewHolder_ViewBinding(final StoresFilterAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.filters_storeIv = Utils.findRequiredViewAsType(source, R.id.filters_storeIv, "field 'filters_storeIv'", ImageView.class);
    target.filterNotSelected = Utils.findRequiredViewAsType(source, R.id.filterNotSelected, "field 'filterNotSelected'", AppCompatImageView.class);
    target.filterSelected = Utils.findRequiredViewAsType(source, R.id.filterSelected, "field 'filterSelected'", AppCompatImageView.class);
    target.text_countOffersTV = Utils.findRequiredViewAsType(source, R.id.text_countOffersTV, "field 'text_countOffersTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.card_view, "method 'onClick_searchCardItem'");
    cardView = view;
    // DebouncingOnClickListener ignores further clicks until the current one's main-thread pass
    // has ended, so a rapid double tap toggles only once.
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
    StoresFilterAdapter.ViewHolder target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filters_storeIv = null;
    target.filterNotSelected = null;
    target.filterSelected = null;
    target.text_countOffersTV = null;

    // Clearing the listener drops the card's reference to the anonymous listener, which holds the
    // holder.
    cardView.setOnClickListener(null);
    cardView = null;
  }
}
