/*
 * Fills a followed-store row holder's view fields from its item view and routes clicks on the
 * retailerElement2 view to onClick_retailerElement, while unbind reverses both. Every lookup is
 * required, so a row layout missing any of these ids fails as soon as the holder is created.
 * unbind can run only once; a second call throws because target is already null.
 */
package com.brimenex.savime.ui.navigationhome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimenex.savime.R;

public class HomeFollowedStoresAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeFollowedStoresAdapter.ViewHolder target;

  /**
   * Kept only so unbind can detach the listener; the holder has no field for this view.
   */
  private View view2131362623;

  @UiThread
  public HomeFollowedStoresAdapter$ViewHolder_ViewBinding(final HomeFollowedStoresAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.image_storeIv = Utils.findRequiredViewAsType(source, R.id.image_storeIv, "field 'image_storeIv'", ImageView.class);
    target.retailerNewLabelIV = Utils.findRequiredViewAsType(source, R.id.retailerNewLabelIV, "field 'retailerNewLabelIV'", ImageView.class);
    target.image_plusIv = Utils.findRequiredViewAsType(source, R.id.image_plusIv, "field 'image_plusIv'", ImageView.class);
    target.text_countOffersTV = Utils.findRequiredViewAsType(source, R.id.text_countOffersTV, "field 'text_countOffersTV'", TextView.class);
    target.text_addEdit_TV = Utils.findRequiredViewAsType(source, R.id.text_addEdit_TV, "field 'text_addEdit_TV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.retailerElement2, "method 'onClick_retailerElement'");
    view2131362623 = view;
    // The listener captures the holder, so clearing it in unbind lets the row view drop that
    // reference.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_retailerElement();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFollowedStoresAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image_storeIv = null;
    target.retailerNewLabelIV = null;
    target.image_plusIv = null;
    target.text_countOffersTV = null;
    target.text_addEdit_TV = null;

    view2131362623.setOnClickListener(null);
    view2131362623 = null;
  }
}
