/*
 * Wires a SearchResultsActivity's views into its fields and routes two views' clicks to its
 * handler methods, then undoes all of it in unbind. The constructor looks up each view by id under
 * a root view and assigns it to the matching activity field. It also attaches debounced click
 * listeners to the sort view and the back view, keeping both views so unbind can later detach
 * those listeners. unbind may run only once per binding; a second call throws.
 */
package com.brimenex.savime.ui.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimenex.savime.R;

public class SearchResultsActivity_ViewBinding implements Unbinder {
  private SearchResultsActivity target;

  /**
   * Sort view holding the listener that calls onClick_btn_sort_LL; kept only so unbind can detach
   * it, and null afterwards.
   */
  private View view2131362004;

  private View view2131361896;

  @UiThread
  public SearchResultsActivity_ViewBinding(SearchResultsActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window; the
    // activity's content must already be set or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchResultsActivity_ViewBinding(final SearchResultsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field in its message, if the id is absent under
    // source or the view is of another type, so the layout and these fields must stay in step.
    target.mytoolbarTitleOffers1 = Utils.findRequiredViewAsType(source, R.id.mytoolbarTitleOffers1, "field 'mytoolbarTitleOffers1'", TextView.class);
    target.mytoolbarTitleOffers2 = Utils.findRequiredViewAsType(source, R.id.mytoolbarTitleOffers2, "field 'mytoolbarTitleOffers2'", TextView.class);
    target.offersRecyclerView = Utils.findRequiredViewAsType(source, R.id.offersRecyclerView, "field 'offersRecyclerView'", RecyclerView.class);
    target.offersActivityProgresBar = Utils.findRequiredViewAsType(source, R.id.offersActivityProgresBar, "field 'offersActivityProgresBar'", ProgressBar.class);
    target.text_yourFiltersZeroFlyers = Utils.findRequiredViewAsType(source, R.id.text_yourFiltersZeroFlyers, "field 'text_yourFiltersZeroFlyers'", TextView.class);
    target.text_NoResultsfor = Utils.findRequiredViewAsType(source, R.id.text_NoResultsfor, "field 'text_NoResultsfor'", TextView.class);
    target.sort_filters_conteiner = Utils.findRequiredViewAsType(source, R.id.sort_filters_conteiner, "field 'sort_filters_conteiner'", RelativeLayout.class);
    target.btns_sort_filter = Utils.findRequiredView(source, R.id.btns_sort_filter, "field 'btns_sort_filter'");
    // The one local view is reused for each clickable view; the field copy is what survives for
    // unbind.
    view = Utils.findRequiredView(source, R.id.btn_sort_LL, "method 'onClick_btn_sort_LL'");
    view2131362004 = view;
    // The debouncing listener forwards to doClick and guards against rapid repeated clicks firing
    // the handler more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_btn_sort_LL();
      }
    });
    view = Utils.findRequiredView(source, R.id.backClikToSettings, "method 'onClick_backToOffersFL'");
    view2131361896 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_backToOffersFL();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultsActivity target = this.target;
    // Reading and clearing target first makes a repeated unbind fail at once instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mytoolbarTitleOffers1 = null;
    target.mytoolbarTitleOffers2 = null;
    target.offersRecyclerView = null;
    target.offersActivityProgresBar = null;
    target.text_yourFiltersZeroFlyers = null;
    target.text_NoResultsfor = null;
    target.sort_filters_conteiner = null;
    target.btns_sort_filter = null;

    // Removing the listeners drops the anonymous listeners' references to the activity, so the
    // views no longer keep it reachable.
    view2131362004.setOnClickListener(null);
    view2131362004 = null;
    view2131361896.setOnClickListener(null);
    view2131361896 = null;
  }
}
