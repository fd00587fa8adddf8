/*
 * Fills the eight icon and label fields of a NavigationController by looking up each id in the
 * source view, and later clears them. Each lookup is required, so the layout must contain every id
 * with the expected view type.
 */
package com.brimenex.savime.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimenex.savime.R;

public class NavigationController_ViewBinding implements Unbinder {
  private NavigationController target;

  @UiThread
  public NavigationController_ViewBinding(NavigationController target, View source) {
    this.target = target;

    target.navigationHomeIV = Utils.findRequiredViewAsType(source, R.id.navigationHomeIV, "field 'navigationHomeIV'", ImageView.class);
    target.navigationSearchIV = Utils.findRequiredViewAsType(source, R.id.navigationSearchIV, "field 'navigationSearchIV'", ImageView.class);
    target.navigationMoreIV = Utils.findRequiredViewAsType(source, R.id.navigationMoreIV, "field 'navigationMoreIV'", ImageView.class);
    target.navigationSavedListIV = Utils.findRequiredViewAsType(source, R.id.navigationSavedListIV, "field 'navigationSavedListIV'", ImageView.class);
    target.navigationHomeTV = Utils.findRequiredViewAsType(source, R.id.navigationHomeTV, "field 'navigationHomeTV'", TextView.class);
    target.navigationSearchTV = Utils.findRequiredViewAsType(source, R.id.navigationSearchTV, "field 'navigationSearchTV'", TextView.class);
    target.navigationMoreTV = Utils.findRequiredViewAsType(source, R.id.navigationMoreTV, "field 'navigationMoreTV'", TextView.class);
    target.navigationSavedListTV = Utils.findRequiredViewAsType(source, R.id.navigationSavedListTV, "field 'navigationSavedListTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NavigationController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields lets a second unbind call be detected by the check
    // above, so it throws instead of running twice.
    this.target = null;

    target.navigationHomeIV = null;
    target.navigationSearchIV = null;
    target.navigationMoreIV = null;
    target.navigationSavedListIV = null;
    target.navigationHomeTV = null;
    target.navigationSearchTV = null;
    target.navigationMoreTV = null;
    target.navigationSavedListTV = null;
  }
}
