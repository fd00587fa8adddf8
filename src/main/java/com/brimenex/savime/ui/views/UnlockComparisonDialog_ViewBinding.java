/*
 * Connects UnlockComparisonDialog to its layout by filling the two text fields and wiring the
 * positive and negative buttons to the dialog's click methods; unbind undoes all of it. The click
 * listeners are debouncing, so a rapid second tap is dropped instead of calling the handler again.
 * Both button views are kept in fields so unbind can remove their listeners.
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

public class UnlockComparisonDialog_ViewBinding implements Unbinder {
  private UnlockComparisonDialog target;

  private View view2131362491;

  private View view2131362432;

  @UiThread
  public UnlockComparisonDialog_ViewBinding(UnlockComparisonDialog target) {
    // With no source view given, lookups run against the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnlockComparisonDialog_ViewBinding(final UnlockComparisonDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not an AppCompatTextView;
    // the string names the field in that error.
    target.custom_dialog_title = Utils.findRequiredViewAsType(source, R.id.custom_dialog_title, "field 'custom_dialog_title'", AppCompatTextView.class);
    target.custom_dialog_body = Utils.findRequiredViewAsType(source, R.id.custom_dialog_body, "field 'custom_dialog_body'", AppCompatTextView.class);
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

  @Override
  @CallSuper
  public void unbind() {
    UnlockComparisonDialog target = this.target;
    // unbind may run only once; a second call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.custom_dialog_title = null;
    target.custom_dialog_body = null;

    // Clearing the listeners drops their anonymous classes' hold on the dialog.
    view2131362491.setOnClickListener(null);
    view2131362491 = null;
    view2131362432.setOnClickListener(null);
    view2131362432 = null;
  }
}
