/*
 * Binds SignUpActivity's annotated fields to views in its layout and routes four button clicks to
 * its handler methods. The one-argument constructor uses the activity window's decor view as the
 * root. The two-argument constructor looks up each view by id, fails if a required view is missing
 * or of the wrong type, and keeps the clickable views so unbind can detach their listeners. unbind
 * clears the activity's fields and those listeners; a second call throws IllegalStateException.
 */
package com.brimenex.savime.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimenex.savime.R;

public class SignUpActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null to detect a repeated call.
   */
  private SignUpActivity target;

  /**
   * Kept only so unbind can remove the listener from this view.
   */
  private View showPasswordIvView;

  private View createAccountView;

  private View logInView;

  private View maybeLaterView;

  @UiThread
  public SignUpActivity_ViewBinding(SignUpActivity target) {
    // The decor view contains the content set by setContentView, so this must run after the layout
    // is inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignUpActivity_ViewBinding(final SignUpActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn.
    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type. The
    // description string names the field in that error.
    target.your_name_rl = Utils.findRequiredViewAsType(source, R.id.your_name_rl, "field 'your_name_rl'", RelativeLayout.class);
    target.your_name_et = Utils.findRequiredViewAsType(source, R.id.your_name_et, "field 'your_name_et'", EditText.class);
    target.minimum_characters_error_tv = Utils.findRequiredViewAsType(source, R.id.minimum_characters_error_tv, "field 'minimum_characters_error_tv'", TextView.class);
    target.your_email_rl = Utils.findRequiredViewAsType(source, R.id.your_email_rl, "field 'your_email_rl'", RelativeLayout.class);
    target.your_email_et = Utils.findRequiredViewAsType(source, R.id.your_email_et, "field 'your_email_et'", EditText.class);
    target.yor_email_error_tv = Utils.findRequiredViewAsType(source, R.id.yor_email_error_tv, "field 'yor_email_error_tv'", TextView.class);
    target.password_rl = Utils.findRequiredViewAsType(source, R.id.password_rl, "field 'password_rl'", RelativeLayout.class);
    target.password_et = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'password_et'", EditText.class);
    target.password_error_tv = Utils.findRequiredViewAsType(source, R.id.password_error_tv, "field 'password_error_tv'", TextView.class);
    target.text_policy = Utils.findRequiredViewAsType(source, R.id.text_policy, "field 'text_policy'", TextView.class);
    target.sing_up_container = Utils.findRequiredViewAsType(source, R.id.sing_up_container, "field 'sing_up_container'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.show_password_iv, "method 'onClick_show_password_iv'");
    showPasswordIvView = view;
    // DebouncingOnClickListener ignores a click that arrives before its re-enable step runs on the
    // main thread. This keeps a double tap from calling the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_show_password_iv();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_create_account, "method 'onClick_btn_create_account'");
    createAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Delegates to the activity handler, which validates the fields and may start
        // registration.
        target.onClick_btn_create_account();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_logIn, "method 'onClick_btn_logIn'");
    logInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_btn_logIn();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_maybe_later, "method 'onClick_btn_maybe_later'");
    maybeLaterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_btn_maybe_later();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignUpActivity target = this.target;
    // Prevents a second unbind from nulling fields that may by then belong to a new binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the guard above trips on any later call.
    this.target = null;

    // Clearing the activity's view fields lets the views be collected even while the activity
    // object lives on.
    target.your_name_rl = null;
    target.your_name_et = null;
    target.minimum_characters_error_tv = null;
    target.your_email_rl = null;
    target.your_email_et = null;
    target.yor_email_error_tv = null;
    target.password_rl = null;
    target.password_et = null;
    target.password_error_tv = null;
    target.text_policy = null;
    target.sing_up_container = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reference it.
    showPasswordIvView.setOnClickListener(null);
    showPasswordIvView = null;
    createAccountView.setOnClickListener(null);
    createAccountView = null;
    logInView.setOnClickListener(null);
    logInView = null;
    maybeLaterView.setOnClickListener(null);
    maybeLaterView = null;
  }
}
