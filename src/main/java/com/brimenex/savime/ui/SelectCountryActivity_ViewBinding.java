/*
 * Binds a SelectCountryActivity's views. It looks up the list, the back frame, the toolbar title
 * and the progress bar in the window's view tree and assigns them to the activity's fields. Taps
 * on the back frame go to the activity's handler through a debouncing listener. unbind() clears
 * the fields and the listener once, and a second call throws.
 */
package com.brimenex.savime.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimenex.savime.R;

public class SelectCountryActivity_ViewBinding implements Unbinder {
  private SelectCountryActivity target;

  private View backClikToSettingsView;

  @UiThread
  public SelectCountryActivity_ViewBinding(SelectCountryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCountryActivity_ViewBinding(final SelectCountryActivity target, View source) {
    this.target = target;

    View view;
    // The activity's countryLocation_LV is looked up by the cityLocation_LV id, the same id the
    // city screen's binding uses.
    target.countryLocation_LV = Utils.findRequiredViewAsType(source, R.id.cityLocation_LV, "field 'countryLocation_LV'", ListView.class);
    view = Utils.findRequiredView(source, R.id.backClikToSettings, "field 'backClikToSettings' and method 'onClick_backClikToSettings'");
    target.backClikToSettings = Utils.castView(view, R.id.backClikToSettings, "field 'backClikToSettings'", FrameLayout.class);
    backClikToSettingsView = view;
    // The debouncing listener ignores taps that arrive in quick succession, so one tap does not
    // run the save-and-return handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_backClikToSettings();
      }
    });
    target.title_toolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'title_toolbar'", TextView.class);
    target.loadProgressBar = Utils.findRequiredViewAsType(source, R.id.loadProgressBar, "field 'loadProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCountryActivity target = this.target;
    // this.target is set to null on the first unbind, so a second call throws instead of clearing
    // the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countryLocation_LV = null;
    target.backClikToSettings = null;
    target.title_toolbar = null;
    target.loadProgressBar = null;

    backClikToSettingsView.setOnClickListener(null);
    backClikToSettingsView = null;
  }
}
