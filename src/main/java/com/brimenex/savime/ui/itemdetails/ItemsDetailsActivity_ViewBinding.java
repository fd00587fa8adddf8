/*
 * Wires ItemsDetailsActivity to its layout: the constructor looks up each required view under one
 * root, writes it into a field on the activity, and gives some views a debounced click listener
 * that calls one handler method on the activity. Every view that gets a listener is also kept in a
 * field of this object, whether or not the activity keeps it, so that unbind can detach that
 * listener later. The object has two states: bound, with target set, and cleared, after unbind
 * nulls target, every activity field and every kept view. Construction must finish before unbind
 * is called, and unbind can succeed only once.
 */
package com.brimenex.savime.ui.itemdetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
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
import com.brimenex.savime.ui.views.TextViewWithSetImages;

/**
 * Binds the views and click handlers of ItemsDetailsActivity. BaseActivity has no bindings of its
 * own, so this class implements Unbinder directly. flyerImage is looked up by the activity itself;
 * only its click handler is wired here.
 */
public class ItemsDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. It stays set from construction until unbind, and null
   * here is how unbind tells that the bindings are already cleared.
   */
  private ItemsDetailsActivity target;

  /**
   * Each field of this form keeps one view whose click listener was set in the constructor, so
   * that unbind can remove it. Fourteen views get a listener and fourteen such fields exist, one
   * per view; their names are used as they stand.
   */
  private View view2131362992;

  private View view2131362505;

  private View view2131361910;

  private View view2131361880;

  private View view2131361882;

  private View view2131362215;

  private View view2131361984;

  private View view2131361949;

  private View view2131362002;

  private View view2131362200;

  private View view2131361997;

  private View view2131362627;

  private View view2131361970;

  private View view2131361896;

  /**
   * UiThread lets lint flag a call from a background thread. View lookups and setOnClickListener
   * belong on the main thread.
   */
  @UiThread
  public ItemsDetailsActivity_ViewBinding(ItemsDetailsActivity target) {
    // Uses the window's decor view as the root, so every bound id must be in the content view
    // when ButterKnife.bind runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The root can be any view that contains all the ids below. target is final because the
   * anonymous listeners capture it. They hold this parameter, not this.target, so clearing
   * this.target alone would not stop a listener from calling into the activity.
   */
  @UiThread
  public ItemsDetailsActivity_ViewBinding(final ItemsDetailsActivity target, View source) {
    // Stored first, so unbind has the reference it checks. If any lookup below throws, the
    // constructor never returns and there is no binding object to unbind.
    this.target = target;

    // One local is reused for every lookup that needs both a field and a listener, or a listener
    // alone. It always holds the view from the most recent such lookup.
    View view;
    // A missing id or a view of another type throws at bind time, naming the field or method.
    target.tab_messages_conteiner = Utils.findRequiredViewAsType(source, R.id.tab_messages_conteiner, "field 'tab_messages_conteiner'", RelativeLayout.class);
    // The declared type is TextViewWithSetImages, so a plain TextView under this id fails the type
    // check even though the id exists.
    target.text_saviMessage = Utils.findRequiredViewAsType(source, R.id.text_saviMessage, "field 'text_saviMessage'", TextViewWithSetImages.class);
    target.blurContainer = Utils.findRequiredViewAsType(source, R.id.blurContainer, "field 'blurContainer'", RelativeLayout.class);
    target.imgForBlur = Utils.findRequiredViewAsType(source, R.id.imgForBlur, "field 'imgForBlur'", ImageView.class);
    // A view that is both a field and a click target is found once with findRequiredView, then
    // cast. The description string names both the field and the method, so a missing id reports
    // both in its error.
    view = Utils.findRequiredView(source, R.id.unlockPriceComparison, "field 'unlockPriceComparison' and method 'onClick_unlockPriceComparisonDetails'");
    // castView checks the type of the view already found. A view under this id that is not a
    // TextView throws here, before any listener is attached.
    target.unlockPriceComparison = Utils.castView(view, R.id.unlockPriceComparison, "field 'unlockPriceComparison'", TextView.class);
    // Kept here as well as on the activity, because unbind clears the activity's field before it
    // removes the listeners.
    view2131362992 = view;
    // Debounced so that a fast double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // ButterKnife's debounce flag is shared by all its listeners, so a tap on any other bound
        // view in the same frame is dropped too, not only a second tap on this one.
        target.onClick_unlockPriceComparisonDetails();
      }
    });
    // Same find, cast, keep and listen order as above, for the price comparison container and its
    // handler.
    view = Utils.findRequiredView(source, R.id.price_comparison_conteiner, "field 'price_comparison_conteiner' and method 'onClick_price_comparison_conteiner'");
    target.price_comparison_conteiner = Utils.castView(view, R.id.price_comparison_conteiner, "field 'price_comparison_conteiner'", LinearLayout.class);
    view2131362505 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_price_comparison_conteiner();
      }
    });
    // These inner containers and the table containers below are plain lookups without handlers.
    // Only the outer containers respond to taps.
    target.price_comparison_conteiner_in = Utils.findRequiredViewAsType(source, R.id.price_comparison_conteiner_in, "field 'price_comparison_conteiner_in'", LinearLayout.class);
    target.best_valye_conteiner_in = Utils.findRequiredViewAsType(source, R.id.best_valye_conteiner_in, "field 'best_valye_conteiner_in'", LinearLayout.class);
    target.alternative_brands_conteiner_in = Utils.findRequiredViewAsType(source, R.id.alternative_brands_conteiner_in, "field 'alternative_brands_conteiner_in'", LinearLayout.class);
    target.alternative_products_conteiner_in = Utils.findRequiredViewAsType(source, R.id.alternative_products_conteiner_in, "field 'alternative_products_conteiner_in'", LinearLayout.class);
    target.price_comparisor_table_conteiner = Utils.findRequiredViewAsType(source, R.id.price_comparisor_table_conteiner, "field 'price_comparisor_table_conteiner'", LinearLayout.class);
    target.best_valye_table_conteiner = Utils.findRequiredViewAsType(source, R.id.best_valye_table_conteiner, "field 'best_valye_table_conteiner'", LinearLayout.class);
    target.alternative_brends_table_conteiner = Utils.findRequiredViewAsType(source, R.id.alternative_brends_table_conteiner, "field 'alternative_brends_table_conteiner'", LinearLayout.class);
    target.alternative_products_table_conteiner = Utils.findRequiredViewAsType(source, R.id.alternative_products_table_conteiner, "field 'alternative_products_table_conteiner'", LinearLayout.class);
    // Third container with both a field and a handler. Its listener calls
    // onClick_best_valye_conteiner on the activity.
    view = Utils.findRequiredView(source, R.id.best_valye_conteiner, "field 'best_valye_conteiner' and method 'onClick_best_valye_conteiner'");
    target.best_valye_conteiner = Utils.castView(view, R.id.best_valye_conteiner, "field 'best_valye_conteiner'", LinearLayout.class);
    view2131361910 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_best_valye_conteiner();
      }
    });
    // Fourth container with both a field and a handler, for alternative brands.
    view = Utils.findRequiredView(source, R.id.alternative_brands_conteiner, "field 'alternative_brands_conteiner' and method 'onClick_alternative_brands_conteiner'");
    target.alternative_brands_conteiner = Utils.castView(view, R.id.alternative_brands_conteiner, "field 'alternative_brands_conteiner'", LinearLayout.class);
    view2131361880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_alternative_brands_conteiner();
      }
    });
    // Fifth container with both a field and a handler, for alternative products.
    view = Utils.findRequiredView(source, R.id.alternative_products_conteiner, "field 'alternative_products_conteiner' and method 'onClick_alternative_products_conteiner'");
    target.alternative_products_conteiner = Utils.castView(view, R.id.alternative_products_conteiner, "field 'alternative_products_conteiner'", LinearLayout.class);
    view2131361882 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_alternative_products_conteiner();
      }
    });
    // Text labels with no handlers. Each must exist and be a TextView, or the lookup throws.
    target.text_price = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'text_price'", TextView.class);
    target.text_best = Utils.findRequiredViewAsType(source, R.id.text_best, "field 'text_best'", TextView.class);
    target.text_alternative_brands = Utils.findRequiredViewAsType(source, R.id.text_alternative_brands, "field 'text_alternative_brands'", TextView.class);
    target.text_alternative_products = Utils.findRequiredViewAsType(source, R.id.text_alternative_products, "field 'text_alternative_products'", TextView.class);
    target.text_comparison = Utils.findRequiredViewAsType(source, R.id.text_comparison, "field 'text_comparison'", TextView.class);
    target.text_value = Utils.findRequiredViewAsType(source, R.id.text_value, "field 'text_value'", TextView.class);
    target.text_brands = Utils.findRequiredViewAsType(source, R.id.text_brands, "field 'text_brands'", TextView.class);
    target.text_products = Utils.findRequiredViewAsType(source, R.id.text_products, "field 'text_products'", TextView.class);
    target.text_pc_Saving_SAR_priceComparison_table = Utils.findRequiredViewAsType(source, R.id.text_pc_Saving_SAR_priceComparison_table, "field 'text_pc_Saving_SAR_priceComparison_table'", TextView.class);
    target.text_pc_Saving_SAR_bestValue_table = Utils.findRequiredViewAsType(source, R.id.text_pc_Saving_SAR_bestValue_table, "field 'text_pc_Saving_SAR_bestValue_table'", TextView.class);
    target.text_pc_Saving_SAR_alternativeBrands_table = Utils.findRequiredViewAsType(source, R.id.text_pc_Saving_SAR_alternativeBrands_table, "field 'text_pc_Saving_SAR_alternativeBrands_table'", TextView.class);
    // The four lists are only found here. Nothing in this class sets an adapter or layout manager
    // on them.
    target.bestValue_RV = Utils.findRequiredViewAsType(source, R.id.bestValue_RV, "field 'bestValue_RV'", RecyclerView.class);
    target.alternativeBrands_RV = Utils.findRequiredViewAsType(source, R.id.alternativeBrands_RV, "field 'alternativeBrands_RV'", RecyclerView.class);
    target.alternativeProducts_RV = Utils.findRequiredViewAsType(source, R.id.alternativeProducts_RV, "field 'alternativeProducts_RV'", RecyclerView.class);
    target.priceComparison_RV = Utils.findRequiredViewAsType(source, R.id.priceComparison_RV, "field 'priceComparison_RV'", RecyclerView.class);
    target.bv_per_s = Utils.findRequiredViewAsType(source, R.id.bv_per_s, "field 'bv_per_s'", TextView.class);
    target.ab_per_s = Utils.findRequiredViewAsType(source, R.id.ab_per_s, "field 'ab_per_s'", TextView.class);
    target.ab_size_s = Utils.findRequiredViewAsType(source, R.id.ab_size_s, "field 'ab_size_s'", TextView.class);
    target.text_ap_Size = Utils.findRequiredViewAsType(source, R.id.text_ap_Size, "field 'text_ap_Size'", TextView.class);
    target.best_value_size_s = Utils.findRequiredViewAsType(source, R.id.best_value_size_s, "field 'best_value_size_s'", TextView.class);
    target.adBannerDetailContainer_LL = Utils.findRequiredViewAsType(source, R.id.adBannerDetailContainer_LL, "field 'adBannerDetailContainer_LL'", LinearLayout.class);
    target.textDetailsItem = Utils.findRequiredViewAsType(source, R.id.textDetailsItem, "field 'textDetailsItem'", TextView.class);
    target.saveImage = Utils.findRequiredViewAsType(source, R.id.saveImage, "field 'saveImage'", ImageView.class);
    target.saveText = Utils.findRequiredViewAsType(source, R.id.saveText, "field 'saveText'", TextView.class);
    // followText is both a field and a click target, so the activity can change its text while
    // taps still go to onClick_followText.
    view = Utils.findRequiredView(source, R.id.followText, "field 'followText' and method 'onClick_followText'");
    target.followText = Utils.castView(view, R.id.followText, "field 'followText'", TextView.class);
    view2131362215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_followText();
      }
    });
    target.title_toolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'title_toolbar'", TextView.class);
    target.offerEndsConteiner_detile = Utils.findRequiredViewAsType(source, R.id.offerEndsConteiner_detile, "field 'offerEndsConteiner_detile'", LinearLayout.class);
    target.offerPrice_LL = Utils.findRequiredViewAsType(source, R.id.offerPrice_LL, "field 'offerPrice_LL'", LinearLayout.class);
    target.count_offers_from_tv = Utils.findRequiredViewAsType(source, R.id.count_offers_from_tv, "field 'count_offers_from_tv'", TextView.class);
    target.labelBestValueContainerLL = Utils.findRequiredViewAsType(source, R.id.labelBestValueContainerLL, "field 'labelBestValueContainerLL'", LinearLayout.class);
    target.saleConteinerLL_v3 = Utils.findRequiredViewAsType(source, R.id.saleConteinerLL_v3, "field 'saleConteinerLL_v3'", LinearLayout.class);
    target.item_productSubCategoriesRL = Utils.findRequiredViewAsType(source, R.id.item_productSubCategoriesRL, "field 'item_productSubCategoriesRL'", RelativeLayout.class);
    target.titleIdText = Utils.findRequiredViewAsType(source, R.id.titleIdText, "field 'titleIdText'", TextView.class);
    target.titleValue_for_money = Utils.findRequiredViewAsType(source, R.id.titleValue_for_money, "field 'titleValue_for_money'", TextView.class);
    // Looked up as required like any other view. The id must be in the layout whatever its
    // visibility, because only presence and type are checked.
    target.debug_data = Utils.findRequiredViewAsType(source, R.id.debug_data, "field 'debug_data'", LinearLayout.class);
    // The info button keeps a field on the activity and calls infoFlyer on tap.
    view = Utils.findRequiredView(source, R.id.btn_infoFlyer_LL, "field 'btn_infoFlyer_LL' and method 'infoFlyer'");
    target.btn_infoFlyer_LL = Utils.castView(view, R.id.btn_infoFlyer_LL, "field 'btn_infoFlyer_LL'", LinearLayout.class);
    view2131361984 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.infoFlyer();
      }
    });
    target.retailerFlyerLogoIV_ = Utils.findRequiredViewAsType(source, R.id.retailerFlyerLogoIV_, "field 'retailerFlyerLogoIV_'", ImageView.class);
    target.textofferPrice_v3 = Utils.findRequiredViewAsType(source, R.id.textofferPrice_v3, "field 'textofferPrice_v3'", TextView.class);
    target.textOldPriseTV_v3 = Utils.findRequiredViewAsType(source, R.id.textOldPriseTV_v3, "field 'textOldPriseTV_v3'", TextView.class);
    target.textSaveOff = Utils.findRequiredViewAsType(source, R.id.textSaveOff, "field 'textSaveOff'", TextView.class);
    target.textInTV_3 = Utils.findRequiredViewAsType(source, R.id.textInTV_3, "field 'textInTV_3'", TextView.class);
    target.titleExpiresAt = Utils.findRequiredViewAsType(source, R.id.titleExpiresAt, "field 'titleExpiresAt'", TextView.class);
    target.titleDetailsItem = Utils.findRequiredViewAsType(source, R.id.titleDetailsItem, "field 'titleDetailsItem'", TextView.class);
    target.titleRetailerTV = Utils.findRequiredViewAsType(source, R.id.titleRetailerTV, "field 'titleRetailerTV'", TextView.class);
    target.newLabelIV = Utils.findRequiredViewAsType(source, R.id.newLabelIV, "field 'newLabelIV'", ImageView.class);
    target.conteiner_buyNow = Utils.findRequiredViewAsType(source, R.id.conteiner_buyNow, "field 'conteiner_buyNow'", RelativeLayout.class);
    target.similarProductsSizeProgresBar = Utils.findRequiredViewAsType(source, R.id.similarProductsSizeProgresBar, "field 'similarProductsSizeProgresBar'", ProgressBar.class);
    target.similarProductsFlyers_RV = Utils.findRequiredViewAsType(source, R.id.similarProductsFlyers_RV, "field 'similarProductsFlyers_RV'", RecyclerView.class);
    target.text_AllSimilarProducts = Utils.findRequiredViewAsType(source, R.id.text_AllSimilarProducts, "field 'text_AllSimilarProducts'", TextView.class);
    target.text_similarProducts = Utils.findRequiredViewAsType(source, R.id.text_similarProducts, "field 'text_similarProducts'", TextView.class);
    target.textSimilarItemModel = Utils.findRequiredViewAsType(source, R.id.textSimilarItemModel, "field 'textSimilarItemModel'", TextView.class);
    target.textSameItemBrandModelSize = Utils.findRequiredViewAsType(source, R.id.textSameItemBrandModelSize, "field 'textSameItemBrandModelSize'", TextView.class);
    // Found as NestedScrollView from the support library; a framework ScrollView under this id
    // fails the type check.
    target.similarItemSV = Utils.findRequiredViewAsType(source, R.id.similarItemSV, "field 'similarItemSV'", NestedScrollView.class);
    target.range_and_items_conteiner = Utils.findRequiredViewAsType(source, R.id.range_and_items_conteiner, "field 'range_and_items_conteiner'", LinearLayout.class);
    target.titlePriceCompariosnSize = Utils.findRequiredViewAsType(source, R.id.titlePriceCompariosnSize, "field 'titlePriceCompariosnSize'", TextView.class);
    target.titleValueComparionSize = Utils.findRequiredViewAsType(source, R.id.titleValueComparionSize, "field 'titleValueComparionSize'", TextView.class);
    target.titleAlternativeBrandSize = Utils.findRequiredViewAsType(source, R.id.titleAlternativeBrandSize, "field 'titleAlternativeBrandSize'", TextView.class);
    target.titleAlternativeProductsSize = Utils.findRequiredViewAsType(source, R.id.titleAlternativeProductsSize, "field 'titleAlternativeProductsSize'", TextView.class);
    // The three include roots and card_view are bound as plain View with no cast, so the root of
    // each included layout may be any view class.
    target.include_same_products = Utils.findRequiredView(source, R.id.include_same_products, "field 'include_same_products'");
    target.include_similar_products = Utils.findRequiredView(source, R.id.include_similar_products, "field 'include_similar_products'");
    target.include_savi_tab_message = Utils.findRequiredView(source, R.id.include_savi_tab_message, "field 'include_savi_tab_message'");
    target.scrollView_conteiner = Utils.findRequiredViewAsType(source, R.id.scrollView_conteiner, "field 'scrollView_conteiner'", LinearLayout.class);
    target.card_view = Utils.findRequiredView(source, R.id.card_view, "field 'card_view'");
    target.scroollPadding = Utils.findRequiredViewAsType(source, R.id.scroollPadding, "field 'scroollPadding'", LinearLayout.class);
    // From here on the lookups bind only a handler and set no activity field. The view kept in
    // this object is the only reference held to it.
    view = Utils.findRequiredView(source, R.id.btn_AllSimilarProducts, "method 'onClick_btn_AllSimilarProducts'");
    view2131361949 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_btn_AllSimilarProducts();
      }
    });
    // The share button calls shareFlyer. Like the others after it, the error text for a missing id
    // names only the method.
    view = Utils.findRequiredView(source, R.id.btn_shareFlyer_LL, "method 'shareFlyer'");
    view2131362002 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareFlyer();
      }
    });
    // The error text for a missing flyerImage names openFlyerImage, since no field is bound in
    // this class.
    view = Utils.findRequiredView(source, R.id.flyerImage, "method 'openFlyerImage'");
    view2131362200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openFlyerImage();
      }
    });
    // The save button calls onClick_btn_saveFlyer_LL.
    view = Utils.findRequiredView(source, R.id.btn_saveFlyer_LL, "method 'onClick_btn_saveFlyer_LL'");
    view2131361997 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_btn_saveFlyer_LL();
      }
    });
    // The retailer name and logo container calls onClick_retailerNameLogoConteiner.
    view = Utils.findRequiredView(source, R.id.retailerNameLogoConteiner, "method 'onClick_retailerNameLogoConteiner'");
    view2131362627 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_retailerNameLogoConteiner();
      }
    });
    // The buy now button calls onClick_btn_buyNowLL.
    view = Utils.findRequiredView(source, R.id.btn_buyNowLL, "method 'onClick_btn_buyNowLL'");
    view2131361970 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_btn_buyNowLL();
      }
    });
    // The last handler, onClick_backClikToSettings, is attached last. After this point all
    // fourteen kept views are non-null.
    view = Utils.findRequiredView(source, R.id.backClikToSettings, "method 'onClick_backClikToSettings'");
    view2131361896 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_backClikToSettings();
      }
    });
  }

  /**
   * CallSuper requires any subclass that overrides unbind to call this one, or the activity fields
   * and listeners here stay in place.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The reference is copied to a local, so the fields can still be cleared through it after
    // this.target is nulled.
    ItemsDetailsActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before any field is cleared, so a second call fails the check above instead of
    // running the clearing again.
    this.target = null;

    // Each field the constructor set on the activity is cleared, so the activity holds no view
    // from this layout after unbind. Touching one of these fields afterwards gives a
    // NullPointerException.
    target.tab_messages_conteiner = null;
    target.text_saviMessage = null;
    target.blurContainer = null;
    target.imgForBlur = null;
    target.unlockPriceComparison = null;
    target.price_comparison_conteiner = null;
    target.price_comparison_conteiner_in = null;
    target.best_valye_conteiner_in = null;
    target.alternative_brands_conteiner_in = null;
    target.alternative_products_conteiner_in = null;
    target.price_comparisor_table_conteiner = null;
    target.best_valye_table_conteiner = null;
    target.alternative_brends_table_conteiner = null;
    target.alternative_products_table_conteiner = null;
    target.best_valye_conteiner = null;
    target.alternative_brands_conteiner = null;
    target.alternative_products_conteiner = null;
    target.text_price = null;
    target.text_best = null;
    target.text_alternative_brands = null;
    target.text_alternative_products = null;
    target.text_comparison = null;
    target.text_value = null;
    target.text_brands = null;
    target.text_products = null;
    target.text_pc_Saving_SAR_priceComparison_table = null;
    target.text_pc_Saving_SAR_bestValue_table = null;
    target.text_pc_Saving_SAR_alternativeBrands_table = null;
    target.bestValue_RV = null;
    target.alternativeBrands_RV = null;
    target.alternativeProducts_RV = null;
    target.priceComparison_RV = null;
    target.bv_per_s = null;
    target.ab_per_s = null;
    target.ab_size_s = null;
    target.text_ap_Size = null;
    target.best_value_size_s = null;
    target.adBannerDetailContainer_LL = null;
    target.textDetailsItem = null;
    target.saveImage = null;
    target.saveText = null;
    target.followText = null;
    target.title_toolbar = null;
    target.offerEndsConteiner_detile = null;
    target.offerPrice_LL = null;
    target.count_offers_from_tv = null;
    target.labelBestValueContainerLL = null;
    target.saleConteinerLL_v3 = null;
    target.item_productSubCategoriesRL = null;
    target.titleIdText = null;
    target.titleValue_for_money = null;
    target.debug_data = null;
    target.btn_infoFlyer_LL = null;
    target.retailerFlyerLogoIV_ = null;
    target.textofferPrice_v3 = null;
    target.textOldPriseTV_v3 = null;
    target.textSaveOff = null;
    target.textInTV_3 = null;
    target.titleExpiresAt = null;
    target.titleDetailsItem = null;
    target.titleRetailerTV = null;
    target.newLabelIV = null;
    target.conteiner_buyNow = null;
    target.similarProductsSizeProgresBar = null;
    target.similarProductsFlyers_RV = null;
    target.text_AllSimilarProducts = null;
    target.text_similarProducts = null;
    target.textSimilarItemModel = null;
    target.textSameItemBrandModelSize = null;
    target.similarItemSV = null;
    target.range_and_items_conteiner = null;
    target.titlePriceCompariosnSize = null;
    target.titleValueComparionSize = null;
    target.titleAlternativeBrandSize = null;
    target.titleAlternativeProductsSize = null;
    // The include roots and card_view were bound without a type, and are cleared the same way as
    // the typed fields.
    target.include_same_products = null;
    target.include_similar_products = null;
    target.include_savi_tab_message = null;
    target.scrollView_conteiner = null;
    target.card_view = null;
    target.scroollPadding = null;

    // Removing the listeners drops their references to the activity once it is gone.
    view2131362992.setOnClickListener(null);
    // Each kept view is non-null here, because a finished constructor set all fourteen and a
    // failed one leaves nothing to unbind. After its listener is removed, a tap on that view no
    // longer reaches the activity.
    view2131362992 = null;
    view2131362505.setOnClickListener(null);
    view2131362505 = null;
    view2131361910.setOnClickListener(null);
    view2131361910 = null;
    view2131361880.setOnClickListener(null);
    view2131361880 = null;
    view2131361882.setOnClickListener(null);
    view2131361882 = null;
    view2131362215.setOnClickListener(null);
    view2131362215 = null;
    view2131361984.setOnClickListener(null);
    view2131361984 = null;
    view2131361949.setOnClickListener(null);
    view2131361949 = null;
    view2131362002.setOnClickListener(null);
    view2131362002 = null;
    // flyerImage loses its listener here too, though the activity's own reference to that view is
    // not touched by this class.
    view2131362200.setOnClickListener(null);
    view2131362200 = null;
    view2131361997.setOnClickListener(null);
    view2131361997 = null;
    view2131362627.setOnClickListener(null);
    view2131362627 = null;
    view2131361970.setOnClickListener(null);
    view2131361970 = null;
    view2131361896.setOnClickListener(null);
    // Afterwards this object holds no activity and no views, and another unbind call throws.
    view2131361896 = null;
  }
}
