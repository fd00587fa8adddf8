/*
 * Connects VerifyEmailActivity's two view fields and three click handlers to views found under a
 * root view, and clears them in unbind. The send-again container is bound both as a field and as a
 * click target. The two other clickable views are kept only so their listeners can be removed, and
 * clicks pass through ButterKnife's debouncing listener. unbind must run at most once, since it
 * throws on a second call.
 */
package com.brimenex.savime.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimenex.savime.R;

public class VerifyEmailActivity_ViewBinding implements Unbinder {
  private VerifyEmailActivity target;

  private View view7f0b0268;

  private View view7f0b00bf;

  private View view7f0b00bd;

  @UiThread
  public VerifyEmailActivity_ViewBinding(VerifyEmailActivity target) {
    // The decor view root means the IDs are searched across the whole window's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifyEmailActivity_ViewBinding(final VerifyEmailActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the ID is absent or the view is not a TextView, naming the field in the message.
    target.text_email = Utils.findRequiredViewAsType(source, R.id.text_email, "field 'text_email'", TextView.class);
    view = Utils.findRequiredView(source, R.id.send_again_container, "field 'send_again_container' and method 'onClick_send_again_container'");
    target.send_again_container = Utils.castView(view, R.id.send_again_container, "field 'send_again_container'", LinearLayout.class);
    view7f0b0268 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_send_again_container();
      }
    });
    // Only the listener is attached; no activity field holds this view.
    view = Utils.findRequiredView(source, R.id.correct_email_container, "method 'onClick_correct_email_container'");
    view7f0b00bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_correct_email_container();
      }
    });
    view = Utils.findRequiredView(source, R.id.continue_to_savi_text, "method 'onClick_btn_create_account'");
    view7f0b00bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_btn_create_account();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifyEmailActivity target = this.target;
    // Throws when bindings were already cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_email = null;
    target.send_again_container = null;

    // Listeners are detached before the fields are nulled, so the views stop referencing the
    // activity.
    view7f0b0268.setOnClickListener(null);
    view7f0b0268 = null;
    view7f0b00bf.setOnClickListener(null);
    view7f0b00bf = null;
    view7f0b00bd.setOnClickListener(null);
    view7f0b00bd = null;
  }
}
