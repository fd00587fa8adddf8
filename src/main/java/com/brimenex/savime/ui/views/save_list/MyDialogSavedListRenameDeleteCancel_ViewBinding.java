/*
 * Connects the rename/delete/cancel dialog's layout to its fields and click methods using the
 * ButterKnife library. The constructor looks up each view by id and either stores it on the target
 * or keeps it in a local field. It then attaches a click listener that calls back into the target.
 * unbind reverses this and may run only once.
 */
package com.brimenex.savime.ui.views.save_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimenex.savime.R;

public class MyDialogSavedListRenameDeleteCancel_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private MyDialogSavedListRenameDeleteCancel target;
  /**
   * Held only so unbind can remove the listeners attached here.
   */
  private View btnDeleteView;
  private View btnRenameView;
  private View btnCancelView;

  @UiThread
  public MyDialogSavedListRenameDeleteCancel_ViewBinding(
      MyDialogSavedListRenameDeleteCancel target) {
    // Uses the window's decor view as the search root, so the dialog's layout must already be set
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDialogSavedListRenameDeleteCancel_ViewBinding(
      final MyDialogSavedListRenameDeleteCancel target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btn_delete' and method 'onClick_btn_delete'");
    target.btn_delete = Utils.castView(view, R.id.btn_delete, "field 'btn_delete'", LinearLayout.class);
    btnDeleteView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_btn_delete();
      }
    });
    target.id_line_padding = Utils.findRequiredViewAsType(source, R.id.id_line_padding, "field 'id_line_padding'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_rename, "method 'onClick_btn_rename'");
    btnRenameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_btn_rename();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick_btn_cancel'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_btn_cancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDialogSavedListRenameDeleteCancel target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_delete = null;
    target.id_line_padding = null;

    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
    btnRenameView.setOnClickListener(null);
    btnRenameView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
