/*
 * Wires the "got it" button of MyDialogFirstSave to onClick_btn_GotIt with a debouncing listener.
 * The dialog has no bound fields, so unbind only clears target and the button's listener.
 */
package com.brimenex.savime.ui.views.save_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimenex.savime.R;

public class MyDialogFirstSave_ViewBinding implements Unbinder {
  private MyDialogFirstSave target;

  private View view2131361954;

  @UiThread
  public MyDialogFirstSave_ViewBinding(MyDialogFirstSave target) {
    // Lookups use the decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDialogFirstSave_ViewBinding(final MyDialogFirstSave target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_GotIt, "method 'onClick_btn_GotIt'");
    view2131361954 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_btn_GotIt();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Checks the field directly rather than a local copy, with the same effect: a second unbind
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131361954.setOnClickListener(null);
    view2131361954 = null;
  }
}
