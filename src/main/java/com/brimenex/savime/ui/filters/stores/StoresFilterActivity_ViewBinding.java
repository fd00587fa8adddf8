/*
 * Looks up the activity's two progress bars, store grid and search label in a root view and
 * assigns them to its fields, then clears those fields on unbind before the parent binding clears
 * its own.
 */
package com.brimenex.savime.ui.filters.stores;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.brimenex.savime.R;
import com.brimenex.savime.ui.filters.base.FiltersSearchBaseActivity_ViewBinding;

public class StoresFilterActivity_ViewBinding extends FiltersSearchBaseActivity_ViewBinding {
  private StoresFilterActivity target;

  @UiThread
  public StoresFilterActivity_ViewBinding(StoresFilterActivity target) {
    // With one argument, the window's decor view serves as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoresFilterActivity_ViewBinding(StoresFilterActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, with a message that
    // names the field.
    target.filters_stores_progress_bar = Utils.findRequiredViewAsType(source, R.id.filters_stores_progress_bar, "field 'filters_stores_progress_bar'", ProgressBar.class);
    target.filters_stores_progress_bar_bottom = Utils.findRequiredViewAsType(source, R.id.filters_stores_progress_bar_bottom, "field 'filters_stores_progress_bar_bottom'", ProgressBar.class);
    target.filtersStores_RV = Utils.findRequiredViewAsType(source, R.id.filtersStores_RV, "field 'filtersStores_RV'", RecyclerView.class);
    target.textInSearch = Utils.findRequiredViewAsType(source, R.id.text_in_search, "field 'textInSearch'", TextView.class);
  }

  @Override
  public void unbind() {
    StoresFilterActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filters_stores_progress_bar = null;
    target.filters_stores_progress_bar_bottom = null;
    target.filtersStores_RV = null;
    target.textInSearch = null;

    // The parent unbind runs after this class has cleared its own fields.
    super.unbind();
  }
}
