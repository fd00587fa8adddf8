/*
 * Connects the save-to dialog's list view, list container and two buttons to the layout and
 * removes those links on unbind. The one-argument constructor searches the window's decor view.
 * The two-argument constructor assigns the two views, then wires the add-new-list and done buttons
 * to their handlers, holding the buttons so unbind can clear their listeners.
 */
package com.brimenex.savime.ui.views.save_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimenex.savime.R;

public class MyDialogSaveOfferTo_ViewBinding implements Unbinder {
  private MyDialogSaveOfferTo target;

  private View btnAddNewListSaveTo;
  private View btnDone;

  @UiThread
  public MyDialogSaveOfferTo_ViewBinding(MyDialogSaveOfferTo target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDialogSaveOfferTo_ViewBinding(final MyDialogSaveOfferTo target, View source) {
    this.target = target;

    View view;
    // Lookups throw if an id is missing or has the wrong type, naming the target field.
    target.save_offer_LV = Utils.findRequiredViewAsType(source, R.id.save_offer_LV, "field 'save_offer_LV'", ListView.class);
    target.listView_conteiner = Utils.findRequiredViewAsType(source, R.id.listView_conteiner, "field 'listView_conteiner'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_add_new_list_save_to, "method 'onClick_btn_add_new_list_save_to'");
    btnAddNewListSaveTo = view;
    // The debouncing listener ignores clicks that arrive straight after an accepted one, so a
    // double tap does not open two new-list dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_btn_add_new_list_save_to();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_done, "method 'onClick_btn_done'");
    btnDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_btn_done();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDialogSaveOfferTo target = this.target;
    // Unbinding twice throws, because target is set to null before the views are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.save_offer_LV = null;
    target.listView_conteiner = null;

    btnAddNewListSaveTo.setOnClickListener(null);
    btnAddNewListSaveTo = null;
    btnDone.setOnClickListener(null);
    btnDone = null;
  }
}
