/*
 * Wires BrandFilterActivity's list, progress bars and text views to their layout ids, on top of
 * the fields the base search binding sets, and clears them again in unbind. The constructor must
 * run after the activity's content is set. unbind may run only once, and a second call throws.
 */
package com.brimenex.savime.ui.filters.brand;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.brimenex.savime.R;
import com.brimenex.savime.ui.filters.base.FiltersSearchBaseActivity_ViewBinding;

/**
 * Looks up the five views of BrandFilterActivity in source. A missing or mistyped id throws at
 * construction.
 */
public class BrandFilterActivity_ViewBinding extends FiltersSearchBaseActivity_ViewBinding {
  /**
   * Held only until unbind; null afterwards marks the bindings as cleared.
   */
  private BrandFilterActivity target;

  @UiThread
  public BrandFilterActivity_ViewBinding(BrandFilterActivity target) {
    // Searches the whole window from its decor view, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrandFilterActivity_ViewBinding(BrandFilterActivity target, View source) {
    // The base binding sets the search screen's shared fields first; this class adds only the
    // brand screen's own.
    super(target, source);

    this.target = target;

    target.filters_products_progress_bar = Utils.findRequiredViewAsType(source, R.id.filters_products_progress_bar, "field 'filters_products_progress_bar'", ProgressBar.class);
    target.filters_products_progress_bar_bottom = Utils.findRequiredViewAsType(source, R.id.filters_products_progress_bar_bottom, "field 'filters_products_progress_bar_bottom'", ProgressBar.class);
    target.filtersProducts_RV = Utils.findRequiredViewAsType(source, R.id.filtersProducts_RV, "field 'filtersProducts_RV'", RecyclerView.class);
    target.textInSearch = Utils.findRequiredViewAsType(source, R.id.text_in_search, "field 'textInSearch'", TextView.class);
    target.noResultsForFiler = Utils.findRequiredViewAsType(source, R.id.noResultsForFiler, "field 'noResultsForFiler'", TextView.class);
  }

  @Override
  public void unbind() {
    BrandFilterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filters_products_progress_bar = null;
    target.filters_products_progress_bar_bottom = null;
    target.filtersProducts_RV = null;
    target.textInSearch = null;
    target.noResultsForFiler = null;

    super.unbind();
  }
}
