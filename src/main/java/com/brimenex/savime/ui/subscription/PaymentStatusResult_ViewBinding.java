/*
 * Connects a PaymentStatusResult to its layout. The constructor looks up each required view,
 * stores it in the activity's fields, and wires the btn_next and maybe_later_text clicks to the
 * activity's handlers through debouncing listeners that drop rapid repeat taps. The one-argument
 * constructor searches the window's decor view, so the content view must already be set. unbind
 * reverses this once, nulling the activity's fields and detaching both listeners.
 */
package com.brimenex.savime.ui.subscription;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimenex.savime.R;

public class PaymentStatusResult_ViewBinding implements Unbinder {
  private PaymentStatusResult target;

  private View view2131361990;

  private View view2131362377;

  @UiThread
  public PaymentStatusResult_ViewBinding(PaymentStatusResult target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentStatusResult_ViewBinding(final PaymentStatusResult target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if the layout lacks the id or the view has another type, so layout
    // and field types must stay in step.
    target.paymentResult = Utils.findRequiredViewAsType(source, R.id.paymentResult, "field 'paymentResult'", AppCompatImageView.class);
    target.title_offer_text = Utils.findRequiredViewAsType(source, R.id.title_offer_text, "field 'title_offer_text'", TextView.class);
    target.text_payment_body = Utils.findRequiredViewAsType(source, R.id.text_payment_body, "field 'text_payment_body'", TextView.class);
    target.text_btn_next = Utils.findRequiredViewAsType(source, R.id.text_btn_next, "field 'text_btn_next'", TextView.class);
    target.maybe_later_conteiner = Utils.findRequiredViewAsType(source, R.id.maybe_later_conteiner, "field 'maybe_later_conteiner'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick_btn_next'");
    // The clicked view is kept so unbind can detach its listener later.
    view2131361990 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_btn_next();
      }
    });
    view = Utils.findRequiredView(source, R.id.maybe_later_text, "method 'onClick_maybe_later_text'");
    view2131362377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_maybe_later_text();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentStatusResult target = this.target;
    // Clearing target first makes a second unbind throw rather than touch views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paymentResult = null;
    target.title_offer_text = null;
    target.text_payment_body = null;
    target.text_btn_next = null;
    target.maybe_later_conteiner = null;

    view2131361990.setOnClickListener(null);
    view2131361990 = null;
    view2131362377.setOnClickListener(null);
    view2131362377 = null;
  }
}
