/*
 * Connects the rename dialog's annotated views and click handlers to its layout and undoes that
 * link on unbind. The one-argument constructor uses the window's decor view as the root. The
 * two-argument constructor fills the three text views and keeps the cancel and create buttons
 * after attaching their listeners, so unbind can detach them again.
 */
package com.brimenex.savime.ui.views.save_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimenex.savime.R;

public class MyDialogRenameYourList_ViewBinding implements Unbinder {
  private MyDialogRenameYourList target;

  private View btnCancel;
  private View btnCreate;

  @UiThread
  public MyDialogRenameYourList_ViewBinding(MyDialogRenameYourList target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDialogRenameYourList_ViewBinding(final MyDialogRenameYourList target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type. The edit field is
    // absent because the activity finds it with findViewById.
    target.text_GiveANameToYourList = Utils.findRequiredViewAsType(source, R.id.text_GiveANameToYourList, "field 'text_GiveANameToYourList'", AppCompatTextView.class);
    target.title_list = Utils.findRequiredViewAsType(source, R.id.title_list, "field 'title_list'", AppCompatTextView.class);
    target.text_ok = Utils.findRequiredViewAsType(source, R.id.text_ok, "field 'text_ok'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick_btn_cancel'");
    btnCancel = view;
    // Debouncing drops clicks that follow straight after an accepted one, so a quick double tap
    // does not finish the dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_btn_cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_create, "method 'onClick_btn_create'");
    btnCreate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_btn_create();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDialogRenameYourList target = this.target;
    // Nulling target before clearing the fields makes any later unbind call fail with this
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_GiveANameToYourList = null;
    target.title_list = null;
    target.text_ok = null;

    btnCancel.setOnClickListener(null);
    btnCancel = null;
    btnCreate.setOnClickListener(null);
    btnCreate = null;
  }
}
