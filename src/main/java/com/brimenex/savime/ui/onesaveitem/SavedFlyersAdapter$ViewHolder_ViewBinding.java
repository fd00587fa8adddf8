/*
 * Binds the views of one saved-flyer row to the fields of SavedFlyersAdapter.ViewHolder and sends
 * taps on six of those views to the holder's click methods. The constructor looks up each view by
 * resource id inside the row and casts it to its declared type. For each clickable view it also
 * keeps the plain view, so the listener can be removed later. unbind reverses the work: it clears
 * every holder field, then detaches the six listeners, and it can run only once per binding.
 */
package com.brimenex.savime.ui.onesaveitem;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimenex.savime.R;

/**
 * Links one holder to its row. target stays non-null from construction until unbind, and a null
 * target is how a second unbind call is detected.
 */
public class SavedFlyersAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SavedFlyersAdapter.ViewHolder target;

  /**
   * Each of these six keeps the clickable view whose listener this binding installed. unbind can
   * then detach that listener even after it has cleared the holder's own field.
   */
  private View saveFlyerClickView;
  private View shareFlyerClickView;
  private View bottomPartItemClickView;
  private View retailerElementClickView;
  private View followTextClickView;
  private View unFollowTextClickView;

  /**
   * Touches views, so it must run on the main thread. A required lookup throws
   * IllegalStateException naming the field (and the method, for clickable views) when the id is
   * missing from the layout. castView throws the same way when the view has the wrong type. So a
   * layout change that drops or retypes any of these ids breaks row creation at once.
   */
  @UiThread
  public SavedFlyersAdapter$ViewHolder_ViewBinding(final SavedFlyersAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.titleExpiresAt = Utils.findRequiredViewAsType(source, R.id.titleExpiresAt, "field 'titleExpiresAt'", TextView.class);
    target.flyerImage = Utils.findRequiredViewAsType(source, R.id.flyerImage, "field 'flyerImage'", ImageView.class);
    target.newLabelIV = Utils.findRequiredViewAsType(source, R.id.newLabelIV, "field 'newLabelIV'", ImageView.class);
    target.expiredLabelIV = Utils.findRequiredViewAsType(source, R.id.expiredLabelIV, "field 'expiredLabelIV'", ImageView.class);
    // Clickable views are fetched as a plain View first. That one reference is then both cast into
    // the holder field and stored for unbinding.
    view = Utils.findRequiredView(source, R.id.btn_saveFlyer_LL, "field 'btn_saveFlyer_LL' and method 'onClick_btn_saveFlyer_LL'");
    target.btn_saveFlyer_LL = Utils.castView(view, R.id.btn_saveFlyer_LL, "field 'btn_saveFlyer_LL'", LinearLayout.class);
    saveFlyerClickView = view;
    // ButterKnife's debouncing listener drops rapid repeat taps, so a quick double tap does not
    // send the delete request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick_btn_saveFlyer_LL();
      }
    });
    target.shareImage = Utils.findRequiredViewAsType(source, R.id.shareImage, "field 'shareImage'", ImageView.class);
    target.shareText = Utils.findRequiredViewAsType(source, R.id.shareText, "field 'shareText'", TextView.class);
    target.retailerFlyerLogo = Utils.findRequiredViewAsType(source, R.id.retailerFlyerLogo, "field 'retailerFlyerLogo'", ImageView.class);
    target.saveText = Utils.findRequiredViewAsType(source, R.id.saveText, "field 'saveText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_shareFlyer_LL, "field 'btn_shareFlyer_LL' and method 'onClick_btn_shareFlyer_LL'");
    target.btn_shareFlyer_LL = Utils.castView(view, R.id.btn_shareFlyer_LL, "field 'btn_shareFlyer_LL'", LinearLayout.class);
    shareFlyerClickView = view;
    // The share handler shares the flyer, or deletes it when the flyer is expired; the same
    // debouncing applies.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick_btn_shareFlyer_LL();
      }
    });
    target.textInTV = Utils.findRequiredViewAsType(source, R.id.textInTV, "field 'textInTV'", TextView.class);
    target.offerEndsConteiner = Utils.findRequiredViewAsType(source, R.id.offerEndsConteiner, "field 'offerEndsConteiner'", LinearLayout.class);
    target.textOffersEnds = Utils.findRequiredViewAsType(source, R.id.textOffersEnds, "field 'textOffersEnds'", TextView.class);
    target.textPriseTV = Utils.findRequiredViewAsType(source, R.id.textPriseTV, "field 'textPriseTV'", TextView.class);
    // The field name and the id differ here: holder field adConteiner_LL is bound to
    // R.id.admobConteiner_LL. Renaming either side must keep this pairing.
    target.adConteiner_LL = Utils.findRequiredViewAsType(source, R.id.admobConteiner_LL, "field 'adConteiner_LL'", RelativeLayout.class);
    target.debug_data = Utils.findRequiredViewAsType(source, R.id.debug_data, "field 'debug_data'", LinearLayout.class);
    target.productTitleOffers = Utils.findRequiredViewAsType(source, R.id.productTitleOffers, "field 'productTitleOffers'", TextView.class);
    target.price_pear_size = Utils.findRequiredViewAsType(source, R.id.price_pear_size, "field 'price_pear_size'", TextView.class);
    target.textSaveForPopUp1 = Utils.findRequiredViewAsType(source, R.id.textSaveForPopUp1, "field 'textSaveForPopUp1'", TextView.class);
    target.textSaveForPopUp2 = Utils.findRequiredViewAsType(source, R.id.textSaveForPopUp2, "field 'textSaveForPopUp2'", TextView.class);
    target.retailerLogoSave = Utils.findRequiredViewAsType(source, R.id.retailerLogoSave, "field 'retailerLogoSave'", ImageView.class);
    // bottomPartItem is both a bound field and a click target; its handler opens the comparison
    // screen.
    view = Utils.findRequiredView(source, R.id.bottomPartItem, "field 'bottomPartItem' and method 'onClick_bottomPartItem'");
    target.bottomPartItem = Utils.castView(view, R.id.bottomPartItem, "field 'bottomPartItem'", LinearLayout.class);
    bottomPartItemClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick_bottomPartItem();
      }
    });
    // Taps on retailerElement open the flyer image through the holder, which ignores them for
    // expired flyers.
    view = Utils.findRequiredView(source, R.id.retailerElement, "field 'retailerElement' and method 'onClick_btn_retailerElement_RL'");
    target.retailerElement = Utils.castView(view, R.id.retailerElement, "field 'retailerElement'", LinearLayout.class);
    retailerElementClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick_btn_retailerElement_RL();
      }
    });
    target.titleIdText = Utils.findRequiredViewAsType(source, R.id.titleIdText, "field 'titleIdText'", TextView.class);
    target.titleValue_for_money = Utils.findRequiredViewAsType(source, R.id.titleValue_for_money, "field 'titleValue_for_money'", TextView.class);
    target.titleLowest_item = Utils.findRequiredViewAsType(source, R.id.titleLowest_item, "field 'titleLowest_item'", TextView.class);
    target.titleBestvalue_item = Utils.findRequiredViewAsType(source, R.id.titleBestvalue_item, "field 'titleBestvalue_item'", TextView.class);
    target.saveImage = Utils.findRequiredViewAsType(source, R.id.saveImage, "field 'saveImage'", ImageView.class);
    // followText and unFollowText both lead to the same holder logic. That logic reads the flyer's
    // current follow state, so which of the two was tapped does not matter.
    view = Utils.findRequiredView(source, R.id.followText, "field 'followText' and method 'onClick_followText'");
    target.followText = Utils.castView(view, R.id.followText, "field 'followText'", TextView.class);
    followTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick_followText();
      }
    });
    view = Utils.findRequiredView(source, R.id.unFollowText, "field 'unFollowText' and method 'onClick_unFollowText'");
    target.unFollowText = Utils.castView(view, R.id.unFollowText, "field 'unFollowText'", TextView.class);
    unFollowTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick_unFollowText();
      }
    });
    target.titleSeparator = Utils.findRequiredViewAsType(source, R.id.titleSeparator, "field 'titleSeparator'", RelativeLayout.class);
    target.itemSizeText = Utils.findRequiredViewAsType(source, R.id.itemSizeText, "field 'itemSizeText'", TextView.class);
    target.textOldPriseTV = Utils.findRequiredViewAsType(source, R.id.textOldPriseTV, "field 'textOldPriseTV'", TextView.class);
    target.textSalePersentTV = Utils.findRequiredViewAsType(source, R.id.textSalePersentTV, "field 'textSalePersentTV'", TextView.class);
    target.followContainer = Utils.findRequiredViewAsType(source, R.id.followContainer, "field 'followContainer'", LinearLayout.class);
  }

  /**
   * The local copy lets the method null this.target before clearing anything. Any later call then
   * sees null and throws, so unbind must be called at most once.
   */
  @Override
  @CallSuper
  public void unbind() {
    SavedFlyersAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the holder's view fields drops its references to this row's views.
    target.titleExpiresAt = null;
    target.flyerImage = null;
    target.newLabelIV = null;
    target.expiredLabelIV = null;
    target.btn_saveFlyer_LL = null;
    target.shareImage = null;
    target.shareText = null;
    target.retailerFlyerLogo = null;
    target.saveText = null;
    target.btn_shareFlyer_LL = null;
    target.textInTV = null;
    target.offerEndsConteiner = null;
    target.textOffersEnds = null;
    target.textPriseTV = null;
    target.adConteiner_LL = null;
    target.debug_data = null;
    target.productTitleOffers = null;
    target.price_pear_size = null;
    target.textSaveForPopUp1 = null;
    target.textSaveForPopUp2 = null;
    target.retailerLogoSave = null;
    target.bottomPartItem = null;
    target.retailerElement = null;
    target.titleIdText = null;
    target.titleValue_for_money = null;
    target.titleLowest_item = null;
    target.titleBestvalue_item = null;
    target.saveImage = null;
    target.followText = null;
    target.unFollowText = null;
    target.titleSeparator = null;
    target.itemSizeText = null;
    target.textOldPriseTV = null;
    target.textSalePersentTV = null;
    target.followContainer = null;

    // Listeners are removed through the stored views because the holder fields were just cleared.
    // Each listener captures target, so leaving it attached would keep the holder reachable from
    // the view.
    saveFlyerClickView.setOnClickListener(null);
    saveFlyerClickView = null;
    shareFlyerClickView.setOnClickListener(null);
    shareFlyerClickView = null;
    bottomPartItemClickView.setOnClickListener(null);
    bottomPartItemClickView = null;
    retailerElementClickView.setOnClickListener(null);
    retailerElementClickView = null;
    followTextClickView.setOnClickListener(null);
    followTextClickView = null;
    unFollowTextClickView.setOnClickListener(null);
    unFollowTextClickView = null;
  }
}
