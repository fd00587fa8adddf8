/*
 * Binds the three dimmed layouts of NoInternetConnectionActivity to its fields and attaches the
 * saved-list click handler. unbind clears the fields and detaches that handler.
 */
package com.brimenex.savime.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimenex.savime.R;

public class NoInternetConnectionActivity_ViewBinding implements Unbinder {
  private NoInternetConnectionActivity target;

  private View navigationSavedListLLView;

  @UiThread
  public NoInternetConnectionActivity_ViewBinding(NoInternetConnectionActivity target) {
    // With no source given, the window's decor view is searched, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoInternetConnectionActivity_ViewBinding(final NoInternetConnectionActivity target,
      View source) {
    this.target = target;

    View view;
    target.menuHomeLL = Utils.findRequiredViewAsType(source, R.id.navigationHomeLL, "field 'menuHomeLL'", LinearLayout.class);
    target.menuStoresLL = Utils.findRequiredViewAsType(source, R.id.navigationSearchLL, "field 'menuStoresLL'", LinearLayout.class);
    target.menuMoresLL = Utils.findRequiredViewAsType(source, R.id.navigationMoresLL, "field 'menuMoresLL'", LinearLayout.class);
    // The saved-list layout is looked up only to receive clicks. It is kept in a field so unbind
    // can remove its listener.
    view = Utils.findRequiredView(source, R.id.navigationSavedListLL, "method 'onClick_menuSavedListLL'");
    navigationSavedListLLView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap does not call
    // onClick_menuSavedListLL twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_menuSavedListLL();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NoInternetConnectionActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuHomeLL = null;
    target.menuStoresLL = null;
    target.menuMoresLL = null;

    // Removing the listener drops the anonymous listener's reference to the activity held by the
    // view.
    navigationSavedListLLView.setOnClickListener(null);
    navigationSavedListLLView = null;
  }
}
