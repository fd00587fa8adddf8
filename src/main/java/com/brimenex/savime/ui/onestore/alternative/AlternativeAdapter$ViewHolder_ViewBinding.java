/*
 * Wires the views of one alternative_item row into the ViewHolder's fields and sends taps on the
 * row's alternativeElement view to onClick_alternativeElement. The constructor looks up each view
 * by id inside the source view, casts it to the field's type and fails when it is absent. unbind
 * later clears the same fields and detaches the click listener. The binding keeps its target until
 * unbind, and unbind can run only once, because a second call finds the target already null and
 * throws.
 */
package com.brimenex.savime.ui.onestore.alternative;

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

public class AlternativeAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held so unbind can null the holder's fields; it is null after unbind, which is how a repeated
   * unbind is detected.
   */
  private AlternativeAdapter.ViewHolder target;

  /**
   * Kept only so unbind can remove the click listener from the same view it was set on.
   */
  private View alternativeElementView;

  /**
   * Runs on the UI thread, with source as the inflated row root; every lookup is required, so a
   * layout that lacks any of these ids throws here instead of leaving a null field.
   */
  @UiThread
  public AlternativeAdapter$ViewHolder_ViewBinding(final AlternativeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // The quoted strings only name the field or method in the error raised when the id is not
    // found or the view has a different type.
    target.flyerImage = Utils.findRequiredViewAsType(source, R.id.flyerImage, "field 'flyerImage'", ImageView.class);
    target.currentFlyerLogo = Utils.findRequiredViewAsType(source, R.id.currentFlyerLogo, "field 'currentFlyerLogo'", ImageView.class);
    target.titleCurrentTV = Utils.findRequiredViewAsType(source, R.id.titleCurrentTV, "field 'titleCurrentTV'", TextView.class);
    target.priceWithOutCurrencyTV = Utils.findRequiredViewAsType(source, R.id.priceWithOutCurrencyTV, "field 'priceWithOutCurrencyTV'", TextView.class);
    target.currencyTV = Utils.findRequiredViewAsType(source, R.id.currencyTV, "field 'currencyTV'", TextView.class);
    target.pricePirSizeCurrentTV = Utils.findRequiredViewAsType(source, R.id.pricePirSizeCurrentTV, "field 'pricePirSizeCurrentTV'", TextView.class);
    target.priceWithCurrencyTV = Utils.findRequiredViewAsType(source, R.id.priceWithCurrencyTV, "field 'priceWithCurrencyTV'", TextView.class);
    target.priceNextPirSizeCurrentTV = Utils.findRequiredViewAsType(source, R.id.priceNextPirSizeCurrentTV, "field 'priceNextPirSizeCurrentTV'", TextView.class);
    target.priceNextWithCurrencyTV = Utils.findRequiredViewAsType(source, R.id.priceNextWithCurrencyTV, "field 'priceNextWithCurrencyTV'", TextView.class);
    target.priceNextWithOutCurrencyTV = Utils.findRequiredViewAsType(source, R.id.priceNextWithOutCurrencyTV, "field 'priceNextWithOutCurrencyTV'", TextView.class);
    target.currencyNextTV = Utils.findRequiredViewAsType(source, R.id.currencyNextTV, "field 'currencyNextTV'", TextView.class);
    target.priceNextCurrencyContainer = Utils.findRequiredViewAsType(source, R.id.priceNextCurrencyContainer, "field 'priceNextCurrencyContainer'", LinearLayout.class);
    target.itemProgresBar = Utils.findRequiredViewAsType(source, R.id.itemProgresBar, "field 'itemProgresBar'", ProgressBar.class);
    target.priceCurrencyContainer = Utils.findRequiredViewAsType(source, R.id.priceCurrencyContainer, "field 'priceCurrencyContainer'", LinearLayout.class);
    target.rightPartWithBlur = Utils.findRequiredViewAsType(source, R.id.rightPartWithBlur, "field 'rightPartWithBlur'", RelativeLayout.class);
    target.rightPartWithOutBlur = Utils.findRequiredViewAsType(source, R.id.rightPartWithOutBlur, "field 'rightPartWithOutBlur'", RelativeLayout.class);
    target.currentNextFlyerLogo = Utils.findRequiredViewAsType(source, R.id.currentNextFlyerLogo, "field 'currentNextFlyerLogo'", ImageView.class);
    // This view gets no field and no cast, because it is needed only to carry the click listener.
    view = Utils.findRequiredView(source, R.id.alternativeElement, "method 'onClick_alternativeElement'");
    alternativeElementView = view;
    // The debouncing listener drops taps that arrive in quick succession, so rapid repeated taps
    // don't each reach the holder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick_alternativeElement();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AlternativeAdapter.ViewHolder target = this.target;
    // Copying target to a local and nulling the field first makes a second call throw before it
    // touches any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flyerImage = null;
    target.currentFlyerLogo = null;
    target.titleCurrentTV = null;
    target.priceWithOutCurrencyTV = null;
    target.currencyTV = null;
    target.pricePirSizeCurrentTV = null;
    target.priceWithCurrencyTV = null;
    target.priceNextPirSizeCurrentTV = null;
    target.priceNextWithCurrencyTV = null;
    target.priceNextWithOutCurrencyTV = null;
    target.currencyNextTV = null;
    target.priceNextCurrencyContainer = null;
    target.itemProgresBar = null;
    target.priceCurrencyContainer = null;
    target.rightPartWithBlur = null;
    target.rightPartWithOutBlur = null;
    target.currentNextFlyerLogo = null;

    // Removing the listener releases the anonymous listener's reference to the holder.
    alternativeElementView.setOnClickListener(null);
    alternativeElementView = null;
  }
}
