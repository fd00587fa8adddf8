/*
 * Connects LoginActivity's view fields and click handlers to views found under a root view, and
 * releases them again. The one-argument constructor uses the window's decor view, so it works only
 * after the content view is set. The two-argument constructor looks up each view and stores it in
 * the target's field. For the five clickable views it also installs a debouncing listener that
 * calls the matching handler. unbind clears the target's fields, removes those listeners and can
 * run only once.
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

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private LoginActivity target;

  /**
   * Each of these five fields keeps a view that received a click listener, so unbind can remove
   * the listener later.
   */
  private View view2131362719;

  private View view2131361993;

  private View view2131361988;

  private View view2131362003;

  private View view2131361989;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Binds against the whole window, which holds the content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails when the id is missing from the view tree or has another type;
    // the text names the field in that error.
    target.your_email_rl = Utils.findRequiredViewAsType(source, R.id.your_email_rl, "field 'your_email_rl'", RelativeLayout.class);
    target.your_email_et = Utils.findRequiredViewAsType(source, R.id.your_email_et, "field 'your_email_et'", EditText.class);
    target.yor_email_error_tv = Utils.findRequiredViewAsType(source, R.id.yor_email_error_tv, "field 'yor_email_error_tv'", TextView.class);
    target.password_rl = Utils.findRequiredViewAsType(source, R.id.password_rl, "field 'password_rl'", RelativeLayout.class);
    target.password_et = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'password_et'", EditText.class);
    target.password_error_tv = Utils.findRequiredViewAsType(source, R.id.password_error_tv, "field 'password_error_tv'", TextView.class);
    target.text_policy = Utils.findRequiredViewAsType(source, R.id.text_policy, "field 'text_policy'", TextView.class);
    target.sing_up_container = Utils.findRequiredViewAsType(source, R.id.sing_up_container, "field 'sing_up_container'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.show_password_iv, "method 'onClick_show_password_iv'");
    view2131362719 = view;
    // The debouncing listener filters rapid repeated taps before calling the handler; the same
    // pattern follows for each button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_show_password_iv();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reset, "method 'onClick_btn_reset'");
    view2131361993 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_btn_reset();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClick_btn_login'");
    view2131361988 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_btn_login();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sing_up, "method 'onClick_btn_sing_up'");
    view2131362003 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_btn_sing_up();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_maybe_later, "method 'onClick_btn_maybe_later'");
    view2131361989 = view;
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
    LoginActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.your_email_rl = null;
    target.your_email_et = null;
    target.yor_email_error_tv = null;
    target.password_rl = null;
    target.password_et = null;
    target.password_error_tv = null;
    target.text_policy = null;
    target.sing_up_container = null;

    // Removing the listeners drops their references to the target activity.
    view2131362719.setOnClickListener(null);
    view2131362719 = null;
    view2131361993.setOnClickListener(null);
    view2131361993 = null;
    view2131361988.setOnClickListener(null);
    view2131361988 = null;
    view2131362003.setOnClickListener(null);
    view2131362003 = null;
    view2131361989.setOnClickListener(null);
    view2131361989 = null;
  }
}
