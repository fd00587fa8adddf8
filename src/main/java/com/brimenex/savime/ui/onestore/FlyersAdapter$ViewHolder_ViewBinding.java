/*
 * Binds a FlyersAdapter.ViewHolder to one inflated row view. It fills the holder's two image
 * fields and its card container, and makes a tap on the container call the holder's onItemClick.
 * unbind undoes this once and throws if called again.
 */
package com.brimenex.savime.ui.onestore;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimenex.savime.R;

public class FlyersAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FlyersAdapter.ViewHolder target;

  private View view2131362201;

  @UiThread
  public FlyersAdapter$ViewHolder_ViewBinding(final FlyersAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    // The field oneStoreFlyerImg is filled from id oneStoreFlyer, so the field and id names
    // differ.
    target.oneStoreFlyerImg = Utils.findRequiredViewAsType(source, R.id.oneStoreFlyer, "field 'oneStoreFlyerImg'", ImageView.class);
    target.newLabelIV = Utils.findRequiredViewAsType(source, R.id.newLabelIV, "field 'newLabelIV'", ImageView.class);
    // One lookup serves both the field and the click handler, so the description names both in
    // case the view is missing.
    view = Utils.findRequiredView(source, R.id.flyerImageContainer, "field 'flyerImageContainer' and method 'onItemClick'");
    // castView checks that the view is a CardView before it is assigned.
    target.flyerImageContainer = Utils.castView(view, R.id.flyerImageContainer, "field 'flyerImageContainer'", CardView.class);
    view2131362201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FlyersAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oneStoreFlyerImg = null;
    target.newLabelIV = null;
    target.flyerImageContainer = null;

    // Removing the listener drops its captured reference to the holder.
    view2131362201.setOnClickListener(null);
    view2131362201 = null;
  }
}
