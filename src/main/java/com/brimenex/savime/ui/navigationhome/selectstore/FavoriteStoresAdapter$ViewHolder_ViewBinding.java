/*
 * Connects a FavoriteStoresAdapter.ViewHolder to its item view, filling the logo, the two
 * check-state images and the offer-count text. Taps on the card view are routed through a
 * debouncing listener to onClick_searchCardItem. unbind clears those fields and detaches the
 * listener, and it throws if the bindings were already cleared.
 */
package com.brimenex.savime.ui.navigationhome.selectstore;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimenex.savime.R;

public class FavoriteStoresAdapter$ViewHolder_ViewBinding implements Unbinder {
	private FavoriteStoresAdapter.ViewHolder target;

	private View view2131362015;

	@UiThread
	public FavoriteStoresAdapter$ViewHolder_ViewBinding(final FavoriteStoresAdapter.ViewHolder target, View source) {
		this.target = target;

		target.filters_storeIv = Utils.findRequiredViewAsType(source, R.id.filters_storeIv, "field 'filters_storeIv'", ImageView.class);
		target.filterNotSelected = Utils.findRequiredViewAsType(source, R.id.filterNotSelected, "field 'filterNotSelected'", AppCompatImageView.class);
		target.filterSelected = Utils.findRequiredViewAsType(source, R.id.filterSelected, "field 'filterSelected'", AppCompatImageView.class);
		target.text_countOffersTV = Utils.findRequiredViewAsType(source, R.id.text_countOffersTV, "field 'text_countOffersTV'", TextView.class);

		// The card view is looked up only to attach the click listener; it is not stored on the
		// holder.
		view2131362015 = Utils.findRequiredView(source, R.id.card_view, "method 'onClick_searchCardItem'");
		view2131362015.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick_searchCardItem();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		FavoriteStoresAdapter.ViewHolder target = this.target;
		// Prevents a second unbind from touching fields that were already nulled.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.filters_storeIv = null;
		target.filterNotSelected = null;
		target.filterSelected = null;
		target.text_countOffersTV = null;

		view2131362015.setOnClickListener(null);
		view2131362015 = null;
	}
}
