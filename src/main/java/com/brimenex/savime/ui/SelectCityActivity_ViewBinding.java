/*
 * Binds a SelectCityActivity's views. It looks up the list, the back frame and the toolbar title
 * in the window's view tree and assigns them to the activity's fields. It also routes taps on the
 * back frame and the menu icon to the activity's handlers through debouncing listeners. unbind()
 * undoes all of this once, and a second call throws.
 */
package com.brimenex.savime.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimenex.savime.R;

public class SelectCityActivity_ViewBinding implements Unbinder {
  private SelectCityActivity target;

  /**
   * Kept so that unbind() can detach the click listener after the activity's field has already
   * been set to null.
   */
  private View backClikToSettingsView;

  private View menuItemIVView;

  @UiThread
  public SelectCityActivity_ViewBinding(SelectCityActivity target) {
    // Uses the window's decor view as the root, so every id is searched for across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCityActivity_ViewBinding(final SelectCityActivity target, View source) {
    this.target = target;

    View view;
    target.cityLocation_LV = Utils.findRequiredViewAsType(source, R.id.cityLocation_LV, "field 'cityLocation_LV'", ListView.class);
    // Fetched first as a plain View because the same view serves as the click target and, once
    // cast, as the activity's field.
    view = Utils.findRequiredView(source, R.id.backClikToSettings, "field 'backClikToSettings' and method 'onClick_backClikToSettings'");
    target.backClikToSettings = Utils.castView(view, R.id.backClikToSettings, "field 'backClikToSettings'", FrameLayout.class);
    backClikToSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_backClikToSettings();
      }
    });
    target.title_toolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'title_toolbar'", TextView.class);
    // menuItemIV has a click handler but no field on the activity, so this binding keeps the only
    // reference to it.
    view = Utils.findRequiredView(source, R.id.menuItemIV, "method 'onClick_menuItemIV'");
    menuItemIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_menuItemIV();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCityActivity target = this.target;
    // this.target is set to null on the first call, so this check makes a repeated unbind fail
    // instead of clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cityLocation_LV = null;
    target.backClikToSettings = null;
    target.title_toolbar = null;

    backClikToSettingsView.setOnClickListener(null);
    backClikToSettingsView = null;
    menuItemIVView.setOnClickListener(null);
    menuItemIVView = null;
  }
}
