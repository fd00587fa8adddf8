/*
 * Binds MyDialogLocation's title text view and list view by id, searching from its window's decor
 * view. unbind nulls both fields and throws if the bindings were already cleared. No click
 * listeners are attached here, because the activity sets up row clicks itself.
 */
package com.brimenex.savime.ui.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimenex.savime.R;

public class MyDialogLocation_ViewBinding implements Unbinder {
  private MyDialogLocation target;

  @UiThread
  public MyDialogLocation_ViewBinding(MyDialogLocation target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDialogLocation_ViewBinding(MyDialogLocation target, View source) {
    this.target = target;

    target.dialod_title_TV = Utils.findRequiredViewAsType(source, R.id.dialod_title_TV, "field 'dialod_title_TV'", AppCompatTextView.class);
    target.location_LV = Utils.findRequiredViewAsType(source, R.id.location_LV, "field 'location_LV'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDialogLocation target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialod_title_TV = null;
    target.location_LV = null;
  }
}
