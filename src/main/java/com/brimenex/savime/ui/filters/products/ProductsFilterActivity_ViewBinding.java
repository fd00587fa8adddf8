/*
 * Finds the five views that ProductsFilterActivity marks with BindView and assigns them to its
 * fields, after the base binding has done the same for the base activity. unbind sets these fields
 * back to null before clearing the base bindings.
 */
package com.brimenex.savime.ui.filters.products;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.brimenex.savime.R;
import com.brimenex.savime.ui.filters.base.FiltersSearchBaseActivity_ViewBinding;

public class ProductsFilterActivity_ViewBinding extends FiltersSearchBaseActivity_ViewBinding {
    private ProductsFilterActivity target;

    @UiThread
    public ProductsFilterActivity_ViewBinding(ProductsFilterActivity target) {
        // The window's decor view serves as the root searched for every view id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProductsFilterActivity_ViewBinding(ProductsFilterActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, so a layout without one of these ids fails here.
        target.filters_products_progress_bar = Utils.findRequiredViewAsType(source, R.id.filters_products_progress_bar, "field 'filters_products_progress_bar'", ProgressBar.class);
        target.filters_products_progress_bar_bottom = Utils.findRequiredViewAsType(source, R.id.filters_products_progress_bar_bottom, "field 'filters_products_progress_bar_bottom'", ProgressBar.class);
        target.filtersProducts_RV = Utils.findRequiredViewAsType(source, R.id.filtersProducts_RV, "field 'filtersProducts_RV'", RecyclerView.class);
        target.textInSearch = Utils.findRequiredViewAsType(source, R.id.text_in_search, "field 'textInSearch'", TextView.class);
        target.noResultsForFiler = Utils.findRequiredViewAsType(source, R.id.noResultsForFiler, "field 'noResultsForFiler'", TextView.class);
    }

    @Override
    public void unbind() {
        ProductsFilterActivity target = this.target;
        // A second unbind throws, since the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.filters_products_progress_bar = null;
        target.filters_products_progress_bar_bottom = null;
        target.filtersProducts_RV = null;
        target.textInSearch = null;
        target.noResultsForFiler = null;

        // The base bindings are cleared after this class's own.
        super.unbind();
    }
}
