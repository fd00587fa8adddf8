/*
 * Binds FiltersSearchBaseActivity's three search views under a root view and routes clicks on the
 * close container to onClick_ic_close_search. unbind clears the fields and that listener and may
 * run only once.
 */
package com.brimenex.savime.ui.filters.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimenex.savime.R;

public class FiltersSearchBaseActivity_ViewBinding implements Unbinder {
  private FiltersSearchBaseActivity target;

  private View view7f0b00a5;

  @UiThread
  public FiltersSearchBaseActivity_ViewBinding(FiltersSearchBaseActivity target) {
    // The root is the window's decor view, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FiltersSearchBaseActivity_ViewBinding(final FiltersSearchBaseActivity target,
      View source) {
    this.target = target;

    View view;
    target.text_SearchForStoresProducts = Utils.findRequiredViewAsType(source, R.id.text_SearchForStoresProducts, "field 'text_SearchForStoresProducts'", TextView.class);
    // The close container is both a field and a click target, so it is found once, cast for the
    // field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.close_filter_search_container, "field 'close_filter_search_container' and method 'onClick_ic_close_search'");
    target.close_filter_search_container = Utils.castView(view, R.id.close_filter_search_container, "field 'close_filter_search_container'", LinearLayout.class);
    view7f0b00a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_ic_close_search();
      }
    });
    target.text_in_search = Utils.findRequiredViewAsType(source, R.id.text_in_search, "field 'text_in_search'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FiltersSearchBaseActivity target = this.target;
    // A second unbind throws rather than touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_SearchForStoresProducts = null;
    target.close_filter_search_container = null;
    target.text_in_search = null;

    // Detaching the listener drops the view's reference to the activity.
    view7f0b00a5.setOnClickListener(null);
    view7f0b00a5 = null;
  }
}
