/*
 * Binds SimilarProductsActivity's fields to views by id and wires three clickable views to its
 * handlers through debouncing listeners. Construction must follow layout inflation, since every
 * lookup is required and throws on a missing id or wrong type. unbind clears the activity's fields
 * and the stored listeners; a second call throws IllegalStateException.
 */
package com.brimenex.savime.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimenex.savime.R;

public class SimilarProductsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; it is set to null there to reject a second call.
   */
  private SimilarProductsActivity target;

  /**
   * Held only so unbind can detach the sort listener.
   */
  private View sortLLView;

  private View filtersLLView;

  private View backToOffersView;

  @UiThread
  public SimilarProductsActivity_ViewBinding(SimilarProductsActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SimilarProductsActivity_ViewBinding(final SimilarProductsActivity target, View source) {
    this.target = target;

    View view;
    target.mytoolbarTitleOffers1 = Utils.findRequiredViewAsType(source, R.id.mytoolbarTitleOffers1, "field 'mytoolbarTitleOffers1'", TextView.class);
    target.mytoolbarTitleOffers2 = Utils.findRequiredViewAsType(source, R.id.mytoolbarTitleOffers2, "field 'mytoolbarTitleOffers2'", TextView.class);
    target.offersRecyclerView = Utils.findRequiredViewAsType(source, R.id.offersRecyclerView, "field 'offersRecyclerView'", RecyclerView.class);
    target.offersActivityProgresBar = Utils.findRequiredViewAsType(source, R.id.offersActivityProgresBar, "field 'offersActivityProgresBar'", ProgressBar.class);
    // Looked up with findRequiredView rather than the typed variant, so the field receives a plain
    // View.
    target.btns_sort_filter = Utils.findRequiredView(source, R.id.btns_sort_filter, "field 'btns_sort_filter'");
    target.contFilter = Utils.findRequiredViewAsType(source, R.id.contFilter, "field 'contFilter'", TextView.class);
    target.contFilterConteiner_RL = Utils.findRequiredViewAsType(source, R.id.contFilterConteiner_RL, "field 'contFilterConteiner_RL'", RelativeLayout.class);
    target.filterIcon_IV = Utils.findRequiredViewAsType(source, R.id.filterIcon_IV, "field 'filterIcon_IV'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_sort_LL, "method 'onClick_btn_sort_LL'");
    sortLLView = view;
    // The debouncing listener ignores a click that lands before its re-enable step runs, so one
    // tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_btn_sort_LL();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_filters_LL, "method 'onClick_btn_filters_LL'");
    filtersLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_btn_filters_LL();
      }
    });
    // The view with id backClikToSettings is wired to onClick_backToOffersFL.
    view = Utils.findRequiredView(source, R.id.backClikToSettings, "method 'onClick_backToOffersFL'");
    backToOffersView = view;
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
    SimilarProductsActivity target = this.target;
    // Guards against a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound field is set to null so the activity stops holding its views.
    target.mytoolbarTitleOffers1 = null;
    target.mytoolbarTitleOffers2 = null;
    target.offersRecyclerView = null;
    target.offersActivityProgresBar = null;
    target.btns_sort_filter = null;
    target.contFilter = null;
    target.contFilterConteiner_RL = null;
    target.filterIcon_IV = null;

    // Listeners are removed before the references are dropped, so the views no longer keep the
    // activity reachable.
    sortLLView.setOnClickListener(null);
    sortLLView = null;
    filtersLLView.setOnClickListener(null);
    filtersLLView = null;
    backToOffersView.setOnClickListener(null);
    backToOffersView = null;
  }
}
