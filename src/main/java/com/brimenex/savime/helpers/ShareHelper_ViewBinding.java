/*
 * Connects a ShareHelper to its layout views. The constructor looks up thirteen views by resource
 * id in the given source view and stores each one, cast to its widget type, in the matching field
 * of the target. unbind later sets those same fields to null. The target is held from construction
 * until the first unbind, so the calls must come in that order; a second unbind throws because the
 * reference is already gone.
 */
package com.brimenex.savime.helpers;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimenex.savime.R;

public class ShareHelper_ViewBinding implements Unbinder {
  /**
   * Held only between construction and the first unbind, then null; that null is how a repeated
   * unbind is detected.
   */
  private ShareHelper target;

  @UiThread
  public ShareHelper_ViewBinding(ShareHelper target, View source) {
    this.target = target;

    // Each lookup is required: Butter Knife's Utils throws, naming the quoted field, if the id is
    // missing or the view has another type, so no field is left null.
    target.shareflyerImage = Utils.findRequiredViewAsType(source, R.id.shareflyerImage, "field 'shareflyerImage'", ImageView.class);
    target.retailerFlyerLogo = Utils.findRequiredViewAsType(source, R.id.retailerFlyerLogo, "field 'retailerFlyerLogo'", ImageView.class);
    target.shareLayoutLL = Utils.findRequiredViewAsType(source, R.id.shareLayoutLL, "field 'shareLayoutLL'", RelativeLayout.class);
    target.shareTitleRetailerTV = Utils.findRequiredViewAsType(source, R.id.shareTitleRetailerTV, "field 'shareTitleRetailerTV'", TextView.class);
    target.shareTitleExpiresAt = Utils.findRequiredViewAsType(source, R.id.shareTitleExpiresAt, "field 'shareTitleExpiresAt'", TextView.class);
    target.image_bb = Utils.findRequiredViewAsType(source, R.id.image_bb, "field 'image_bb'", LinearLayout.class);
    target.price_text_conteiner = Utils.findRequiredViewAsType(source, R.id.price_text_conteiner, "field 'price_text_conteiner'", LinearLayout.class);
    target.price_text_conteiner_2 = Utils.findRequiredViewAsType(source, R.id.price_text_conteiner_2, "field 'price_text_conteiner_2'", RelativeLayout.class);
    target.shareTitleExpiresAt_2 = Utils.findRequiredViewAsType(source, R.id.shareTitleExpiresAt_2, "field 'shareTitleExpiresAt_2'", TextView.class);
    target.textofferPrice = Utils.findRequiredViewAsType(source, R.id.textofferPrice, "field 'textofferPrice'", TextView.class);
    target.textOldPriseTV = Utils.findRequiredViewAsType(source, R.id.textOldPriseTV, "field 'textOldPriseTV'", TextView.class);
    target.textSalePersentTV = Utils.findRequiredViewAsType(source, R.id.textSalePersentTV, "field 'textSalePersentTV'", TextView.class);
    target.saleConteinerLL = Utils.findRequiredViewAsType(source, R.id.saleConteinerLL, "field 'saleConteinerLL'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareHelper target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the check above catches every later call.
    this.target = null;

    // Dropping these references lets the views be released while the ShareHelper itself stays
    // reachable, as long as nothing else holds them.
    target.shareflyerImage = null;
    target.retailerFlyerLogo = null;
    target.shareLayoutLL = null;
    target.shareTitleRetailerTV = null;
    target.shareTitleExpiresAt = null;
    target.image_bb = null;
    target.price_text_conteiner = null;
    target.price_text_conteiner_2 = null;
    target.shareTitleExpiresAt_2 = null;
    target.textofferPrice = null;
    target.textOldPriseTV = null;
    target.textSalePersentTV = null;
    target.saleConteinerLL = null;
  }
}
