/*
 * Connects FavoriteStoresActivity to its layout. The constructor looks up each required view by id
 * and stores it in the activity's fields, then wires the close and apply views to
 * onClick_menuItemIV and onClick_apply_filter_btn through debouncing click listeners. unbind
 * reverses this, nulling the fields and detaching both listeners.
 */
package com.brimenex.savime.ui.navigationhome.selectstore;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimenex.savime.R;

public class FavoriteStoresActivity_ViewBinding implements Unbinder {
	private FavoriteStoresActivity target;

	private View view2131362380;
	private View view2131361876;

	/**
	 * Binds against the window's decor view, so it has to run after setContentView has installed
	 * the layout, as onCreate does.
	 */
	@UiThread
	public FavoriteStoresActivity_ViewBinding(FavoriteStoresActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public FavoriteStoresActivity_ViewBinding(final FavoriteStoresActivity target, View source) {
		this.target = target;

		target.filtersStores_RV = Utils.findRequiredViewAsType(source, R.id.filtersStores_RV, "field 'filtersStores_RV'", RecyclerView.class);
		target.title_toolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'title_toolbar'", TextView.class);
		target.applyBtn = Utils.findRequiredView(source, R.id.applyBtn, "field 'applyBtn'");

		// The close view is kept only so unbind can detach its listener.
		view2131362380 = Utils.findRequiredView(source, R.id.menuItemIV, "method 'onClick_menuItemIV'");
		view2131362380.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick_menuItemIV();
			}
		});
		view2131361876 = Utils.findRequiredView(source, R.id.apply_filter_btn, "method 'onClick_apply_filter_btn'");
		view2131361876.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick_apply_filter_btn();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		FavoriteStoresActivity target = this.target;
		// A second unbind throws, because the first one already cleared target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.filtersStores_RV = null;
		target.title_toolbar = null;
		target.applyBtn = null;

		view2131362380.setOnClickListener(null);
		view2131362380 = null;
		view2131361876.setOnClickListener(null);
		view2131361876 = null;
	}
}
