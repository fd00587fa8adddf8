/*
 * Binds the single text view of DialogDeleteItemFromSaved and clears it again in unbind; there are
 * no click handlers to wire.
 */
package com.brimenex.savime.ui.views.save_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimenex.savime.R;

public class DialogDeleteItemFromSaved_ViewBinding implements Unbinder {
  private DialogDeleteItemFromSaved target;

  @UiThread
  public DialogDeleteItemFromSaved_ViewBinding(DialogDeleteItemFromSaved target) {
    // Looks the view up in the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogDeleteItemFromSaved_ViewBinding(DialogDeleteItemFromSaved target, View source) {
    this.target = target;

    target.removed_from_name_save_list = Utils.findRequiredViewAsType(source, R.id.removed_from_name_save_list, "field 'removed_from_name_save_list'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogDeleteItemFromSaved target = this.target;
    // A second unbind call throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.removed_from_name_save_list = null;
  }
}
