/*
 * Connects the views of SavedListActivity's layout to its fields and routes clicks on the three
 * navigation tabs and the add-list button to its handler methods. The constructor looks up each
 * view by id, casts it where a field needs it, and installs a debouncing listener, keeping each
 * clicked view so unbind can detach it. unbind reverses the work by nulling the target's fields
 * and listeners, and may run only once per binding.
 */
package com.brimenex.savime.ui.navigationsavedlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimenex.savime.R;

public class SavedListActivity_ViewBinding implements Unbinder {
  private SavedListActivity target;

  private View viewNavigationHomeLL;

  private View viewNavigationSearchLL;

  private View viewNavigationMoresLL;

  private View viewBtnAddNewList;

  @UiThread
  public SavedListActivity_ViewBinding(SavedListActivity target) {
    // Binds against the window's decor view, so every id below must exist somewhere in the
    // activity's view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SavedListActivity_ViewBinding(final SavedListActivity target, View source) {
    this.target = target;

    View view;
    // findRequired* throws if the id is missing from the layout, naming the field or method from
    // the description string.
    target.myToolbarTitleOffers1 = Utils.findRequiredViewAsType(source, R.id.mytoolbarTitleOffers1, "field 'myToolbarTitleOffers1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.navigationHomeLL, "field 'menuHomeLL' and method 'onClick_navigationHomeLL'");
    target.menuHomeLL = Utils.castView(view, R.id.navigationHomeLL, "field 'menuHomeLL'", LinearLayout.class);
    viewNavigationHomeLL = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has finished
    // posting, preventing double launches of the tab activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick_navigationHomeLL();
      }
    });
    view = Utils.findRequiredView(source, R.id.navigationSearchLL, "field 'menuStoresLL' and method 'onClick_navigationSearchLL'");
    target.menuStoresLL = Utils.castView(view, R.id.navigationSearchLL, "field 'menuStoresLL'", LinearLayout.class);
    viewNavigationSearchLL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick_navigationSearchLL();
      }
    });
    view = Utils.findRequiredView(source, R.id.navigationMoresLL, "field 'menuMoresLL' and method 'onClick_navigationMoresLL'");
    target.menuMoresLL = Utils.castView(view, R.id.navigationMoresLL, "field 'menuMoresLL'", LinearLayout.class);
    viewNavigationMoresLL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick_navigationMoresLL();
      }
    });
    target.navigationSavedCircleLabel = Utils.findRequiredViewAsType(source, R.id.navigationSavedCircleLabel, "field 'navigationSavedCircleLabel'", ImageView.class);
    target.navigationSearchLabel = Utils.findRequiredViewAsType(source, R.id.navigationSearchLabel, "field 'navigationSearchLabel'", ImageView.class);
    // This view is only clicked, not stored on the activity, so it is kept here solely for unbind.
    view = Utils.findRequiredView(source, R.id.btn_add_new_list, "method 'onClick_btn_add_new_list'");
    viewBtnAddNewList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick_btn_add_new_list();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SavedListActivity target = this.target;
    // A second unbind fails fast instead of dereferencing the already nulled listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myToolbarTitleOffers1 = null;
    target.menuHomeLL = null;
    target.menuStoresLL = null;
    target.menuMoresLL = null;
    target.navigationSavedCircleLabel = null;
    target.navigationSearchLabel = null;

    // Removing each listener drops its reference to the activity, letting it be collected after
    // unbinding.
    viewNavigationHomeLL.setOnClickListener(null);
    viewNavigationHomeLL = null;
    viewNavigationSearchLL.setOnClickListener(null);
    viewNavigationSearchLL = null;
    viewNavigationMoresLL.setOnClickListener(null);
    viewNavigationMoresLL = null;
    viewBtnAddNewList.setOnClickListener(null);
    viewBtnAddNewList = null;
  }
}
