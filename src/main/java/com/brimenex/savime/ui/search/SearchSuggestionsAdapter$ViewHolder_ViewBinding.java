/*
 * Binds a SearchSuggestionsAdapter.ViewHolder's name and category text views from its item view
 * and routes clicks on the suggestion container, through a debounced listener, to
 * onClick_conteiner_suggestions. The container view is kept so unbind can remove its listener.
 * unbind clears the holder's fields, drops the target and throws if it is called again.
 */
package com.brimenex.savime.ui.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimenex.savime.R;

public class SearchSuggestionsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchSuggestionsAdapter.ViewHolder target;

  private View view2131362056;

  @UiThread
  public SearchSuggestionsAdapter$ViewHolder_ViewBinding(final SearchSuggestionsAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is missing or the view is not a TextView.
    target.text_suggestionsName = Utils.findRequiredViewAsType(source, R.id.text_suggestionsName, "field 'text_suggestionsName'", TextView.class);
    target.text_suggestionsCategory = Utils.findRequiredViewAsType(source, R.id.text_suggestionsCategory, "field 'text_suggestionsCategory'", TextView.class);
    view = Utils.findRequiredView(source, R.id.conteiner_suggestions, "method 'onClick_conteiner_suggestions'");
    view2131362056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_conteiner_suggestions();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchSuggestionsAdapter.ViewHolder target = this.target;
    // Nulling target before clearing fields makes a repeated unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_suggestionsName = null;
    target.text_suggestionsCategory = null;

    // Removing the listener releases its hold on the view holder.
    view2131362056.setOnClickListener(null);
    view2131362056 = null;
  }
}
