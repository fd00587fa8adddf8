/*
 * Connects a ComparisonPopUp to the views of its layout: the constructor looks up each required
 * view by id under a root view, stores it in the matching field of the target, and attaches click
 * listeners that forward taps to the target's four onClick methods. unbind undoes this by nulling
 * the target's fields and detaching the listeners from the four clickable views kept here. It may
 * be called only once, because a second call finds no target and throws. The layout must already
 * be in place when binding runs, since every lookup is required and fails if its view is absent.
 */
package com.brimenex.savime.ui.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimenex.savime.R;

public class ComparisonPopUp_ViewBinding implements Unbinder {
  /**
   * The bound popup; unbind sets it to null and relies on that null to detect a repeated call.
   */
  private ComparisonPopUp target;

  /**
   * Kept only so unbind can remove the listener from the see-full-comparison button, which has no
   * field in the target.
   */
  private View view2131361959;

  /**
   * Kept only so unbind can remove the listener from the first save-flyer button.
   */
  private View view2131361995;

  /**
   * Kept only so unbind can remove the listener from the second save-flyer button.
   */
  private View view2131361996;

  /**
   * Kept only so unbind can remove the listener from the back-to-offers text.
   */
  private View view2131362841;

  /**
   * Searches from the window's decor view, so the target must already have a window whose content
   * has been set.
   */
  @UiThread
  public ComparisonPopUp_ViewBinding(ComparisonPopUp target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComparisonPopUp_ViewBinding(final ComparisonPopUp target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call looks up the id under source and casts the view to the
    // given class; the quoted string goes into the error raised when the view is missing or has
    // another type. This local is reused for the four clickable views, which need no cast because
    // only their listeners matter.
    View view;
    target.flyer_conteinerLL = Utils.findRequiredViewAsType(source, R.id.flyer_conteinerLL, "field 'flyer_conteinerLL'", LinearLayout.class);
    target.productComparisonProgresBar = Utils.findRequiredViewAsType(source, R.id.productComparisonProgresBar, "field 'productComparisonProgresBar'", ProgressBar.class);
    target.flyerImage1 = Utils.findRequiredViewAsType(source, R.id.flyerImage1, "field 'flyerImage1'", AppCompatImageView.class);
    target.flyerImage2 = Utils.findRequiredViewAsType(source, R.id.flyerImage2, "field 'flyerImage2'", AppCompatImageView.class);
    target.retailerLogo1 = Utils.findRequiredViewAsType(source, R.id.retailerLogo1, "field 'retailerLogo1'", AppCompatImageView.class);
    target.retailerLogo2 = Utils.findRequiredViewAsType(source, R.id.retailerLogo2, "field 'retailerLogo2'", AppCompatImageView.class);
    target.text_title1 = Utils.findRequiredViewAsType(source, R.id.text_title1, "field 'text_title1'", AppCompatTextView.class);
    target.text_right_line1 = Utils.findRequiredViewAsType(source, R.id.text_right_line1, "field 'text_right_line1'", AppCompatTextView.class);
    target.text_right_line2 = Utils.findRequiredViewAsType(source, R.id.text_right_line2, "field 'text_right_line2'", AppCompatTextView.class);
    target.text_right_line3 = Utils.findRequiredViewAsType(source, R.id.text_right_line3, "field 'text_right_line3'", AppCompatTextView.class);
    target.text_left_line1 = Utils.findRequiredViewAsType(source, R.id.text_left_line1, "field 'text_left_line1'", AppCompatTextView.class);
    target.text_left_line2 = Utils.findRequiredViewAsType(source, R.id.text_left_line2, "field 'text_left_line2'", AppCompatTextView.class);
    target.text_left_line3 = Utils.findRequiredViewAsType(source, R.id.text_left_line3, "field 'text_left_line3'", AppCompatTextView.class);
    target.save_sar_with1 = Utils.findRequiredViewAsType(source, R.id.save_sar_with1, "field 'save_sar_with1'", AppCompatTextView.class);
    target.save_sar_with2 = Utils.findRequiredViewAsType(source, R.id.save_sar_with2, "field 'save_sar_with2'", AppCompatTextView.class);
    target.labelBestValueConteinerLL1 = Utils.findRequiredViewAsType(source, R.id.labelBestValueConteinerLL1, "field 'labelBestValueConteinerLL1'", LinearLayout.class);
    target.labelBestValueConteinerLL2 = Utils.findRequiredViewAsType(source, R.id.labelBestValueConteinerLL2, "field 'labelBestValueConteinerLL2'", LinearLayout.class);
    target.left_line3_conteiner = Utils.findRequiredViewAsType(source, R.id.left_line3_conteiner, "field 'left_line3_conteiner'", LinearLayout.class);
    target.right_line3_conteiner = Utils.findRequiredViewAsType(source, R.id.right_line3_conteiner, "field 'right_line3_conteiner'", LinearLayout.class);
    target.saveImage2 = Utils.findRequiredViewAsType(source, R.id.saveImage2, "field 'saveImage2'", AppCompatImageView.class);
    target.saveText2 = Utils.findRequiredViewAsType(source, R.id.saveText2, "field 'saveText2'", AppCompatTextView.class);
    target.saveImage1 = Utils.findRequiredViewAsType(source, R.id.saveImage1, "field 'saveImage1'", AppCompatImageView.class);
    target.saveText1 = Utils.findRequiredViewAsType(source, R.id.saveText1, "field 'saveText1'", AppCompatTextView.class);
    target.main_poppup_view = Utils.findRequiredViewAsType(source, R.id.main_poppup_view, "field 'main_poppup_view'", LinearLayout.class);
    // DebouncingOnClickListener ignores a click that comes too soon after an earlier one, so a
    // quick double tap calls onClick_btn_SeeFullComparison once.
    view = Utils.findRequiredView(source, R.id.btn_SeeFullComparison, "method 'onClick_btn_SeeFullComparison'");
    view2131361959 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_btn_SeeFullComparison();
      }
    });
    // Both save-flyer buttons follow the same pattern, each forwarding to its own handler.
    view = Utils.findRequiredView(source, R.id.btn_saveFlyer1_LL, "method 'onClick_btn_saveFlyer1_LL'");
    view2131361995 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_btn_saveFlyer1_LL();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_saveFlyer2_LL, "method 'onClick_btn_saveFlyer2_LL'");
    view2131361996 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_btn_saveFlyer2_LL();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_Back_to_offers, "method 'onClick_text_Back_to_offers'");
    view2131362841 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_text_Back_to_offers();
      }
    });
  }

  /**
   * Reads and clears this.target before touching anything, so a second call hits the null check
   * and throws instead of working on views already released.
   */
  @Override
  @CallSuper
  public void unbind() {
    ComparisonPopUp target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the popup drop its references to the views of the layout.
    target.flyer_conteinerLL = null;
    target.productComparisonProgresBar = null;
    target.flyerImage1 = null;
    target.flyerImage2 = null;
    target.retailerLogo1 = null;
    target.retailerLogo2 = null;
    target.text_title1 = null;
    target.text_right_line1 = null;
    target.text_right_line2 = null;
    target.text_right_line3 = null;
    target.text_left_line1 = null;
    target.text_left_line2 = null;
    target.text_left_line3 = null;
    target.save_sar_with1 = null;
    target.save_sar_with2 = null;
    target.labelBestValueConteinerLL1 = null;
    target.labelBestValueConteinerLL2 = null;
    target.left_line3_conteiner = null;
    target.right_line3_conteiner = null;
    target.saveImage2 = null;
    target.saveText2 = null;
    target.saveImage1 = null;
    target.saveText1 = null;
    target.main_poppup_view = null;

    // Each anonymous listener captures the target, so leaving them attached would keep the popup
    // reachable from the views.
    view2131361959.setOnClickListener(null);
    view2131361959 = null;
    view2131361995.setOnClickListener(null);
    view2131361995 = null;
    view2131361996.setOnClickListener(null);
    view2131361996 = null;
    view2131362841.setOnClickListener(null);
    view2131362841 = null;
  }
}
