/*
 * Binds the list-name text view of DialogSaveItemFromSaved and routes taps on the "see list"
 * button to onClick_btn_see_list through a debouncing listener; unbind undoes both. The button
 * view is kept in a field so its listener can be removed later.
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

public class DialogSaveItemFromSaved_ViewBinding implements Unbinder {
  private DialogSaveItemFromSaved target;

  private View view2131362001;

  @UiThread
  public DialogSaveItemFromSaved_ViewBinding(DialogSaveItemFromSaved target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogSaveItemFromSaved_ViewBinding(final DialogSaveItemFromSaved target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no such view or the view is not an AppCompatTextView.
    target.saved_to_name_saving_list = Utils.findRequiredViewAsType(source, R.id.saved_to_name_saving_list, "field 'saved_to_name_saving_list'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_see_list, "method 'onClick_btn_see_list'");
    view2131362001 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_btn_see_list();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogSaveItemFromSaved target = this.target;
    // unbind may run once; a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.saved_to_name_saving_list = null;

    view2131362001.setOnClickListener(null);
    view2131362001 = null;
  }
}
