/*
 * Connects ExploreNavigationActivity's ButterKnife fields and click methods to the views of its
 * layout, and undoes that in unbind. The constructor looks up each id under the given root view
 * and assigns the typed view to the matching field. For clickable ids it also keeps the view in a
 * private field and attaches a listener that forwards to the activity's handler. unbind clears the
 * activity's fields and those listeners, and may run only once per binding.
 */
package com.brimenex.savime.ui.navigationexplore;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimenex.savime.R;

public class ExploreNavigationActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private ExploreNavigationActivity target;

  /**
   * Views that received click listeners are kept so unbind can detach them. Four of them, for
   * home, saved list, more and discover all, have no field on the activity.
   */
  private View view2131362426;

  private View view2131361961;

  private View view2131361957;

  private View view2131362412;

  private View view2131362420;

  private View view2131362417;

  private View view2131362108;

  @UiThread
  public ExploreNavigationActivity_ViewBinding(ExploreNavigationActivity target) {
    // Uses the window's decor view as root, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExploreNavigationActivity_ViewBinding(final ExploreNavigationActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.navigationTopSearchBtn, "field 'navigationTopSearchBtn' and method 'onClick_navigationTopSearchBtn'");
    target.navigationTopSearchBtn = Utils.castView(view, R.id.navigationTopSearchBtn, "field 'navigationTopSearchBtn'", LinearLayout.class);
    view2131362426 = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick, which
    // forwards to the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_navigationTopSearchBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_Store, "field 'btn_Store' and method 'onClick_btn_Store'");
    target.btn_Store = Utils.castView(view, R.id.btn_Store, "field 'btn_Store'", LinearLayout.class);
    view2131361961 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_btn_Store();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_Products, "field 'btn_Products' and method 'onClick_btn_Products'");
    target.btn_Products = Utils.castView(view, R.id.btn_Products, "field 'btn_Products'", LinearLayout.class);
    view2131361957 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_btn_Products();
      }
    });
    // These views are only assigned to fields and get no listener, so they are not kept here for
    // unbind.
    target.text_store = Utils.findRequiredViewAsType(source, R.id.text_store, "field 'text_store'", TextView.class);
    target.text_Products = Utils.findRequiredViewAsType(source, R.id.text_Products, "field 'text_Products'", TextView.class);
    target.debug_data = Utils.findRequiredViewAsType(source, R.id.debug_data, "field 'debug_data'", LinearLayout.class);
    target.last_item_at = Utils.findRequiredViewAsType(source, R.id.last_item_at, "field 'last_item_at'", TextView.class);
    target.offersCount = Utils.findRequiredViewAsType(source, R.id.offersCount, "field 'offersCount'", AppCompatTextView.class);
    target.newOffersCount = Utils.findRequiredViewAsType(source, R.id.newOffersCount, "field 'newOffersCount'", AppCompatTextView.class);
    target.searchStores_RV = Utils.findRequiredViewAsType(source, R.id.searchStores_RV, "field 'searchStores_RV'", RecyclerView.class);
    target.searchProduct_RV = Utils.findRequiredViewAsType(source, R.id.searchProducts_RV, "field 'searchProduct_RV'", RecyclerView.class);
    target.store_ScrollView = Utils.findRequiredViewAsType(source, R.id.store_ScrollView, "field 'store_ScrollView'", NestedScrollView.class);
    target.navigationSavedCircleLabel = Utils.findRequiredViewAsType(source, R.id.navigationSavedCircleLabel, "field 'navigationSavedCircleLabel'", ImageView.class);
    target.navigationSearchLabel = Utils.findRequiredViewAsType(source, R.id.navigationSearchLabel, "field 'navigationSearchLabel'", ImageView.class);
    // The remaining views have handlers but no activity field, so only the view is kept for
    // detaching its listener.
    view = Utils.findRequiredView(source, R.id.navigationHomeLL, "method 'onClick_navigationHomeLL'");
    view2131362412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_navigationHomeLL();
      }
    });
    view = Utils.findRequiredView(source, R.id.navigationSavedListLL, "method 'onClick_navigationSavedListLL'");
    view2131362420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_navigationSavedListLL();
      }
    });
    view = Utils.findRequiredView(source, R.id.navigationMoresLL, "method 'onClick_navigationMoresLL'");
    view2131362417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_navigationMoresLL();
      }
    });
    view = Utils.findRequiredView(source, R.id.discoverAllBtn, "method 'onClick_discoverAllBtn'");
    view2131362108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_discoverAllBtn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExploreNavigationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the rest makes any later call throw IllegalStateException.
    this.target = null;

    target.navigationTopSearchBtn = null;
    target.btn_Store = null;
    target.btn_Products = null;
    target.text_store = null;
    target.text_Products = null;
    target.debug_data = null;
    target.last_item_at = null;
    target.offersCount = null;
    target.newOffersCount = null;
    target.searchStores_RV = null;
    target.searchProduct_RV = null;
    target.store_ScrollView = null;
    target.navigationSavedCircleLabel = null;
    target.navigationSearchLabel = null;

    view2131362426.setOnClickListener(null);
    view2131362426 = null;
    view2131361961.setOnClickListener(null);
    view2131361961 = null;
    view2131361957.setOnClickListener(null);
    view2131361957 = null;
    view2131362412.setOnClickListener(null);
    view2131362412 = null;
    view2131362420.setOnClickListener(null);
    view2131362420 = null;
    view2131362417.setOnClickListener(null);
    view2131362417 = null;
    view2131362108.setOnClickListener(null);
    view2131362108 = null;
  }
}
