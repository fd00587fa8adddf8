/*
 * Connects ResetPasswordActivity to its layout. The constructor looks up the email container, the
 * email input and its error label by id and stores them in the activity's fields. It wires the
 * reset and back buttons to onClick_btn_reset_password and onClick_btn_back through listeners that
 * filter out rapid repeated clicks. The two button views are kept in fields so unbind can remove
 * their listeners. unbind clears every field and throws if it is called a second time.
 */
package com.brimenex.savime.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimenex.savime.R;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  private ResetPasswordActivity target;

  private View view2131361994;

  private View view2131361968;

  @UiThread
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    // Binds against the window's decor view, which holds the content only after setContentView.
    // ResetPasswordActivity.onCreate calls setContentView before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.your_email_rl = Utils.findRequiredViewAsType(source, R.id.your_email_rl, "field 'your_email_rl'", RelativeLayout.class);
    target.your_email_et = Utils.findRequiredViewAsType(source, R.id.your_email_et, "field 'your_email_et'", EditText.class);
    target.yor_email_error_tv = Utils.findRequiredViewAsType(source, R.id.yor_email_error_tv, "field 'yor_email_error_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_reset_password, "method 'onClick_btn_reset_password'");
    view2131361994 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_btn_reset_password();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick_btn_back'");
    view2131361968 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_btn_back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.your_email_rl = null;
    target.your_email_et = null;
    target.yor_email_error_tv = null;

    // Listeners are detached before the references are dropped, so the buttons no longer call into
    // the activity.
    view2131361994.setOnClickListener(null);
    view2131361994 = null;
    view2131361968.setOnClickListener(null);
    view2131361968 = null;
  }
}
