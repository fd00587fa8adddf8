/*
 * Connects SearchActivity to its layout. The constructor finds each required view under the source
 * view and assigns it to the matching activity field. It also attaches click listeners to the
 * Cancel text and the close icon that call the activity's handlers. unbind undoes this by clearing
 * the fields and listeners, and it may run only once.
 */
package com.brimenex.savime.ui.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimenex.savime.R;

/**
 * Keeps the target and the two clickable views so unbind can release them.
 */
public class SearchActivity_ViewBinding implements Unbinder {
    private SearchActivity target;

    /**
     * View found for R.id.text_Cancel, kept so unbind can remove its listener.
     */
    private View view2131362842;

    /**
     * View found for R.id.ic_close_search, kept for the same reason.
     */
    private View view2131362253;

    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target) {
        // Uses the window's decor view as the root, so lookups cover the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails when the view is missing or of another type; the quoted string names
        // the field in that error.
        target.text_SearchForStoresProducts = Utils.findRequiredViewAsType(source, R.id.text_SearchForStoresProducts, "field 'text_SearchForStoresProducts'", EditText.class);
        target.searchRetailer_RV = Utils.findRequiredViewAsType(source, R.id.searchRetailer_RV, "field 'searchRetailer_RV'", RecyclerView.class);
        target.conteiner_searchRetailer = Utils.findRequiredViewAsType(source, R.id.conteiner_searchRetailer, "field 'conteiner_searchRetailer'", LinearLayout.class);
        target.searchSuggestions_RV = Utils.findRequiredViewAsType(source, R.id.searchSuggestions_RV, "field 'searchSuggestions_RV'", RecyclerView.class);
        target.conteiner_searchSuggestions = Utils.findRequiredViewAsType(source, R.id.conteiner_searchSuggestions, "field 'conteiner_searchSuggestions'", LinearLayout.class);
        target.searchProgresBar = Utils.findRequiredViewAsType(source, R.id.searchProgresBar, "field 'searchProgresBar'", ProgressBar.class);
        target.text_NoResultsfor = Utils.findRequiredViewAsType(source, R.id.text_NoResultsfor, "field 'text_NoResultsfor'", TextView.class);
        target.main_searchScrollView = Utils.findRequiredViewAsType(source, R.id.main_searchScrollView, "field 'main_searchScrollView'", NestedScrollView.class);
        target.close_search_conteiner = Utils.findRequiredViewAsType(source, R.id.close_search_conteiner, "field 'close_search_conteiner'", LinearLayout.class);
        target.text_in_search = Utils.findRequiredViewAsType(source, R.id.text_in_search, "field 'text_in_search'", TextView.class);
        view = Utils.findRequiredView(source, R.id.text_Cancel, "method 'onClick_text_Cancel'");
        view2131362842 = view;
        // The debouncing listener drops a repeated click that arrives before the first is handled,
        // so a double tap runs onClick_text_Cancel once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick_text_Cancel();
            }
        });
        view = Utils.findRequiredView(source, R.id.ic_close_search, "method 'onClick_ic_close_search'");
        view2131362253 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick_ic_close_search();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchActivity target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.text_SearchForStoresProducts = null;
        target.searchRetailer_RV = null;
        target.conteiner_searchRetailer = null;
        target.searchSuggestions_RV = null;
        target.conteiner_searchSuggestions = null;
        target.searchProgresBar = null;
        target.text_NoResultsfor = null;
        target.main_searchScrollView = null;
        target.close_search_conteiner = null;
        target.text_in_search = null;

        // Removing the listeners drops their references to the activity.
        view2131362842.setOnClickListener(null);
        view2131362842 = null;
        view2131362253.setOnClickListener(null);
        view2131362253 = null;
    }
}
