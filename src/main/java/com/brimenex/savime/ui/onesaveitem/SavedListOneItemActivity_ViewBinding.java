/*
 * Connects SavedListOneItemActivity to its layout: six text views are looked up by id and stored
 * in the activity's fields. Two menu views get click listeners that call the activity's menu
 * handlers. The two clickable views are also kept here so that unbind can detach their listeners.
 * unbind clears everything once and throws on a second call.
 */
package com.brimenex.savime.ui.onesaveitem;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimenex.savime.R;

public class SavedListOneItemActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and the null check in unbind relies on that.
   */
  private SavedListOneItemActivity target;

  private View view2131362381;

  private View view2131362385;

  @UiThread
  public SavedListOneItemActivity_ViewBinding(SavedListOneItemActivity target) {
    // When no root view is passed, views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SavedListOneItemActivity_ViewBinding(final SavedListOneItemActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type makes this throw, with the quoted field name in the
    // message.
    target.mytoolbarTitleOffers1 = Utils.findRequiredViewAsType(source, R.id.mytoolbarTitleOffers1, "field 'mytoolbarTitleOffers1'", TextView.class);
    target.mytoolbarTitleOffers2 = Utils.findRequiredViewAsType(source, R.id.mytoolbarTitleOffers2, "field 'mytoolbarTitleOffers2'", TextView.class);
    target.totalPriseSaving = Utils.findRequiredViewAsType(source, R.id.totalPriseSaving, "field 'totalPriseSaving'", TextView.class);
    target.totalPriseBeforeSaving = Utils.findRequiredViewAsType(source, R.id.totalPriseBeforeSaving, "field 'totalPriseBeforeSaving'", TextView.class);
    target.save_in_list = Utils.findRequiredViewAsType(source, R.id.save_in_list, "field 'save_in_list'", TextView.class);
    target.percent_save = Utils.findRequiredViewAsType(source, R.id.percent_save, "field 'percent_save'", TextView.class);
    // These two views are not stored on the activity. Only this binding holds them, so it can
    // remove their listeners later.
    view = Utils.findRequiredView(source, R.id.menuItemIV__, "method 'onClick_menuIV__'");
    view2131362381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick_menuIV__();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_saved_list, "method 'onClick_menu_saved_list'");
    view2131362385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick_menu_saved_list();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SavedListOneItemActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mytoolbarTitleOffers1 = null;
    target.mytoolbarTitleOffers2 = null;
    target.totalPriseSaving = null;
    target.totalPriseBeforeSaving = null;
    target.save_in_list = null;
    target.percent_save = null;

    // Clearing the listeners releases the references the anonymous listeners hold to the activity.
    view2131362381.setOnClickListener(null);
    view2131362381 = null;
    view2131362385.setOnClickListener(null);
    view2131362385 = null;
  }
}
