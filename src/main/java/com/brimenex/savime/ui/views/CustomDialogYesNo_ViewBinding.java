/*
 * Binds CustomDialogYesNo's four text views by id and routes clicks on its positive and negative
 * buttons to onClick_positive_bnt and onClick_negative_bnt through listeners that ignore clicks
 * coming too soon after an earlier one. unbind clears those fields and listeners and throws if the
 * bindings were already cleared.
 */
package com.brimenex.savime.ui.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimenex.savime.R;

public class CustomDialogYesNo_ViewBinding implements Unbinder {
  private CustomDialogYesNo target;

  /**
   * Positive button view, kept only so unbind can detach its listener.
   */
  private View view2131362491;

  /**
   * Negative button view, kept only so unbind can detach its listener.
   */
  private View view2131362432;

  @UiThread
  public CustomDialogYesNo_ViewBinding(CustomDialogYesNo target) {
    // Searches from the window's decor view, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomDialogYesNo_ViewBinding(final CustomDialogYesNo target, View source) {
    this.target = target;

    View view;
    target.custom_dialog_title = Utils.findRequiredViewAsType(source, R.id.custom_dialog_title, "field 'custom_dialog_title'", AppCompatTextView.class);
    target.custom_dialog_body = Utils.findRequiredViewAsType(source, R.id.custom_dialog_body, "field 'custom_dialog_body'", AppCompatTextView.class);
    target.custom_positive_text = Utils.findRequiredViewAsType(source, R.id.custom_positive_text, "field 'custom_positive_text'", AppCompatTextView.class);
    target.custom_negative_text = Utils.findRequiredViewAsType(source, R.id.custom_negative_text, "field 'custom_negative_text'", AppCompatTextView.class);
    // The buttons are looked up without a cast because the target has no field for them, only
    // click methods.
    view = Utils.findRequiredView(source, R.id.positive_bnt, "method 'onClick_positive_bnt'");
    view2131362491 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_positive_bnt();
      }
    });
    view = Utils.findRequiredView(source, R.id.negative_bnt, "method 'onClick_negative_bnt'");
    view2131362432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_negative_bnt();
      }
    });
  }

  /**
   * Drops the target before clearing so a repeated call fails on the null check.
   */
  @Override
  @CallSuper
  public void unbind() {
    CustomDialogYesNo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.custom_dialog_title = null;
    target.custom_dialog_body = null;
    target.custom_positive_text = null;
    target.custom_negative_text = null;

    // Removing the listeners breaks the link from the button views back to the activity each
    // listener captures.
    view2131362491.setOnClickListener(null);
    view2131362491 = null;
    view2131362432.setOnClickListener(null);
    view2131362432 = null;
  }
}
