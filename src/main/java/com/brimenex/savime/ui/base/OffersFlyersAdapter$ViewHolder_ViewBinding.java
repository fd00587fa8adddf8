/*
 * Connects the views of one flyer list row to an OffersFlyersAdapter.ViewHolder, and later
 * disconnects them. The constructor looks up each required view in the row by resource id and
 * casts it into the matching holder field. For nine clickable views it also installs a
 * DebouncingOnClickListener that calls a holder click method, and it keeps each of those views in
 * a private field. unbind() nulls every holder field, detaches those nine listeners and clears its
 * own references. Because it clears target, it can run only once: a second call throws
 * IllegalStateException.
 */
package com.brimenex.savime.ui.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimenex.savime.R;

/**
 * Holds the bound holder and the nine click-source views so that unbind() can reach them after
 * construction.
 */
public class OffersFlyersAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being populated. unbind() sets this to null, which is how a repeated unbind is
   * detected.
   */
  private OffersFlyersAdapter.ViewHolder target;

  /**
   * Views given a click listener, kept only so unbind() can remove those listeners. The four views
   * near the end have no holder field, so these references are the only hold this class has on
   * them.
   */
  private View bestPriceClickView;
  private View saveOfContainerClickView;
  private View retailerElementClickView;
    private View followTextClickView;
    private View unFollowTextClickView;

  private View removeAdsBtnClickView;
  private View shareFlyerClickView;
  private View saveFlyerClickView;
  private View lockCompareClickView;

  /**
   * Runs on the UI thread and fills every holder field before any click can arrive. With
   * ButterKnife's Utils, a missing id or a view of the wrong type ends in an exception, and the
   * string argument names the field or method in that message.
   */
  @UiThread
  public OffersFlyersAdapter$ViewHolder_ViewBinding(OffersFlyersAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Plain fields are found and cast in one step, because nothing else needs the raw view.
    target.titleExpiresAt = Utils.findRequiredViewAsType(source, R.id.titleExpiresAt, "field 'titleExpiresAt'", TextView.class);
    target.flyerImage = Utils.findRequiredViewAsType(source, R.id.flyerImage, "field 'flyerImage'", ImageView.class);
    target.retailerFlyerLogo = Utils.findRequiredViewAsType(source, R.id.retailerFlyerLogo, "field 'retailerFlyerLogo'", ImageView.class);
    target.newLabelIV = Utils.findRequiredViewAsType(source, R.id.newLabelIV, "field 'newLabelIV'", ImageView.class);
    target.saveImage = Utils.findRequiredViewAsType(source, R.id.saveImage, "field 'saveImage'", ImageView.class);
    target.saveText = Utils.findRequiredViewAsType(source, R.id.saveText, "field 'saveText'", TextView.class);
    // The holder field adConteiner_LL is bound to the view with id admobConteiner_LL. The names
    // differ, so renaming either side must keep this pairing.
    target.adConteiner_LL = Utils.findRequiredViewAsType(source, R.id.admobConteiner_LL, "field 'adConteiner_LL'", RelativeLayout.class);
    target.textInTV = Utils.findRequiredViewAsType(source, R.id.textInTV, "field 'textInTV'", TextView.class);
    target.saleConteinerLL = Utils.findRequiredViewAsType(source, R.id.saleConteinerLL, "field 'saleConteinerLL'", LinearLayout.class);
    target.priseConteinerLL = Utils.findRequiredViewAsType(source, R.id.priseConteinerLL, "field 'priseConteinerLL'", LinearLayout.class);
    target.textPriseTV = Utils.findRequiredViewAsType(source, R.id.textPriseTV, "field 'textPriseTV'", TextView.class);
    target.itemProgresBar = Utils.findRequiredViewAsType(source, R.id.itemProgresBar, "field 'itemProgresBar'", ProgressBar.class);
    target.offerEndsConteiner = Utils.findRequiredViewAsType(source, R.id.offerEndsConteiner, "field 'offerEndsConteiner'", LinearLayout.class);
    target.onLineLabelIv = Utils.findRequiredViewAsType(source, R.id.onLineLabelIv, "field 'onLineLabelIv'", ImageView.class);
    // Views that are both fields and click targets are found once as a plain View. Each is then
    // cast into its field, remembered for unbind, and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.bestPriceContainer, "field 'bestPriceContainer' and method 'onClick_bestPriceContainer'");
      target.bestPriceContainer = Utils.castView(view, R.id.bestPriceContainer, "field 'bestPriceContainer'", RelativeLayout.class);
    bestPriceClickView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap should run
    // the holder method only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls through the constructor parameter rather than this.target, so the call does not
        // depend on this object's field.
        target.onClick_bestPriceContainer();
      }
    });
    view = Utils.findRequiredView(source, R.id.saveOfContainer, "field 'saveOfContainer' and method 'onClick_saveOfContainer'");
      target.saveOfContainer = Utils.castView(view, R.id.saveOfContainer, "field 'saveOfContainer'", RelativeLayout.class);
    saveOfContainerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_saveOfContainer();
      }
    });
    target.productTitleOffers = Utils.findRequiredViewAsType(source, R.id.productTitleOffers, "field 'productTitleOffers'", TextView.class);
    target.price_pear_size = Utils.findRequiredViewAsType(source, R.id.price_pear_size, "field 'price_pear_size'", TextView.class);
    target.textSaveForPopUp1 = Utils.findRequiredViewAsType(source, R.id.textSaveForPopUp1, "field 'textSaveForPopUp1'", TextView.class);
    target.textSaveForPopUp2 = Utils.findRequiredViewAsType(source, R.id.textSaveForPopUp2, "field 'textSaveForPopUp2'", TextView.class);
    target.retailerLogoSave = Utils.findRequiredViewAsType(source, R.id.retailerLogoSave, "field 'retailerLogoSave'", ImageView.class);
    target.bottomPartItem = Utils.findRequiredViewAsType(source, R.id.bottomPartItem, "field 'bottomPartItem'", LinearLayout.class);
    target.debug_data = Utils.findRequiredViewAsType(source, R.id.debug_data, "field 'debug_data'", LinearLayout.class);
    target.titleIdText = Utils.findRequiredViewAsType(source, R.id.titleIdText, "field 'titleIdText'", TextView.class);
    target.titleValue_for_money = Utils.findRequiredViewAsType(source, R.id.titleValue_for_money, "field 'titleValue_for_money'", TextView.class);
    target.titleLowest_item = Utils.findRequiredViewAsType(source, R.id.titleLowest_item, "field 'titleLowest_item'", TextView.class);
    target.titleBestvalue_item = Utils.findRequiredViewAsType(source, R.id.titleBestvalue_item, "field 'titleBestvalue_item'", TextView.class);
    view = Utils.findRequiredView(source, R.id.retailerElement, "field 'retailerElement' and method 'onClick_btn_retailerElement_RL'");
      target.retailerElement = Utils.castView(view, R.id.retailerElement, "field 'retailerElement'", LinearLayout.class);
    retailerElementClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_btn_retailerElement_RL();
      }
    });
    target.move_to_live_at = Utils.findRequiredViewAsType(source, R.id.move_to_live_at, "field 'move_to_live_at'", TextView.class);
    target.textSalePersentTV = Utils.findRequiredViewAsType(source, R.id.textSalePersentTV, "field 'textSalePersentTV'", TextView.class);
    target.textOldPriseTV = Utils.findRequiredViewAsType(source, R.id.textOldPriseTV, "field 'textOldPriseTV'", TextView.class);
    target.itemSizeText = Utils.findRequiredViewAsType(source, R.id.itemSizeText, "field 'itemSizeText'", TextView.class);
    target.textWord3 = Utils.findRequiredViewAsType(source, R.id.textWord3, "field 'textWord3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.followText, "field 'followText' and method 'onClick_followText'");
      target.followText = Utils.castView(view, R.id.followText, "field 'followText'", TextView.class);
    followTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_followText();
      }
    });



    view = Utils.findRequiredView(source, R.id.unFollowText, "field 'unFollowText' and method 'onClick_unFollowText'");
        target.unFollowText = Utils.castView(view, R.id.unFollowText, "field 'unFollowText'", TextView.class);
        unFollowTextClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick_unFollowText();
            }
        });

     target.titleSeparator = Utils.findRequiredViewAsType(source, R.id.titleSeparator, "field 'titleSeparator'", RelativeLayout.class);

    target.lockCompareContainer = Utils.findRequiredViewAsType(source, R.id.lockCompareContainer, "field 'lockCompareContainer'", RelativeLayout.class);
    target.textOtherOfferAvailable = Utils.findRequiredViewAsType(source, R.id.textOtherOfferAvailable, "field 'textOtherOfferAvailable'", TextView.class);

    // These four views only carry click handlers. The message names just the method because no
    // holder field receives them.
    view = Utils.findRequiredView(source, R.id.removeAdsBtn, "method 'onClick_removeAdsBtn'");
    removeAdsBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_removeAdsBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_shareFlyer_LL, "method 'onClick_btn_shareFlyer_LL'");
    shareFlyerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_btn_shareFlyer_LL();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_saveFlyer_LL, "method 'onClick_btn_saveFlyer_LL'");
    saveFlyerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_btn_saveFlyer_LL();
      }
    });
    view = Utils.findRequiredView(source, R.id.lockCompareBtn, "method 'onClick_lockCompareBtn'");
    lockCompareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_lockCompareBtn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target into a local before clearing the field lets the null check also guard against
    // a second unbind.
    OffersFlyersAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the holder no longer references the row's views.
    target.titleExpiresAt = null;
    target.flyerImage = null;
    target.retailerFlyerLogo = null;
    target.newLabelIV = null;
    target.saveImage = null;
    target.saveText = null;
    target.adConteiner_LL = null;
    target.textInTV = null;
    target.saleConteinerLL = null;
    target.priseConteinerLL = null;
    target.textPriseTV = null;
    target.itemProgresBar = null;
    target.offerEndsConteiner = null;
    target.onLineLabelIv = null;
    target.bestPriceContainer = null;
    target.saveOfContainer = null;
    target.productTitleOffers = null;
    target.price_pear_size = null;
    target.textSaveForPopUp1 = null;
    target.textSaveForPopUp2 = null;
    target.retailerLogoSave = null;
    target.bottomPartItem = null;
    target.debug_data = null;
    target.titleIdText = null;
    target.titleValue_for_money = null;
    target.titleLowest_item = null;
    target.titleBestvalue_item = null;
    target.retailerElement = null;
    target.move_to_live_at = null;
    target.textSalePersentTV = null;
    target.textOldPriseTV = null;
    target.itemSizeText = null;
    target.textWord3 = null;
    target.followText = null;
     target.unFollowText = null;
     target.titleSeparator = null;
    target.lockCompareContainer = null;
    target.textOtherOfferAvailable = null;

    // Each anonymous listener captures the holder, so detaching them keeps the views from holding
    // the holder reachable. Each field is nulled right after its listener is cleared.
    bestPriceClickView.setOnClickListener(null);
    bestPriceClickView = null;
    saveOfContainerClickView.setOnClickListener(null);
    saveOfContainerClickView = null;
    retailerElementClickView.setOnClickListener(null);
    retailerElementClickView = null;
        followTextClickView.setOnClickListener(null);
     followTextClickView = null;
        unFollowTextClickView.setOnClickListener(null);
        unFollowTextClickView = null;
    removeAdsBtnClickView.setOnClickListener(null);
    removeAdsBtnClickView = null;
    shareFlyerClickView.setOnClickListener(null);
    shareFlyerClickView = null;
    saveFlyerClickView.setOnClickListener(null);
    saveFlyerClickView = null;
    lockCompareClickView.setOnClickListener(null);
    lockCompareClickView = null;
  }
}
