/*
 * Connects the dialog's annotated views and click handlers to the inflated layout and removes that
 * link on unbind. The one-argument constructor searches the window's decor view. The two-argument
 * constructor fills the three text views and attaches a click listener to both the cancel and the
 * create button, keeping those buttons so unbind can detach them.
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

public class MyDialogNewSavedList_ViewBinding implements Unbinder {
  private MyDialogNewSavedList target;

  private View btnCancel;
  private View btnCreate;

  @UiThread
  public MyDialogNewSavedList_ViewBinding(MyDialogNewSavedList target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDialogNewSavedList_ViewBinding(final MyDialogNewSavedList target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or has the wrong type, naming the field in the
    // message; the name field is not listed because the activity looks it up itself.
    target.text_GiveANameToYourList = Utils.findRequiredViewAsType(source, R.id.text_GiveANameToYourList, "field 'text_GiveANameToYourList'", AppCompatTextView.class);
    target.title_list = Utils.findRequiredViewAsType(source, R.id.title_list, "field 'title_list'", AppCompatTextView.class);
    target.text_ok = Utils.findRequiredViewAsType(source, R.id.text_ok, "field 'text_ok'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick_btn_cancel'");
    btnCancel = view;
    // The debouncing listener drops clicks that arrive straight after an accepted one, so a double
    // tap does not run the handler twice.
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
    MyDialogNewSavedList target = this.target;
    // A second unbind throws. Clearing target first is what makes that check work, and the fields
    // and listeners are then nulled so the views are no longer referenced.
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
