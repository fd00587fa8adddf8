/*
 * Wires views from the store-info layout into OneStoreInfo: four fields are assigned, and five
 * views get click listeners that call the matching handler methods. The view references are kept
 * so that unbind can detach the listeners and clear the fields. Unbinding twice throws an
 * IllegalStateException.
 */
package com.brimenex.savime.ui.onestore;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimenex.savime.R;

public class OneStoreInfo_ViewBinding implements Unbinder {
  /**
   * Held until unbind clears it, which also marks the bindings as released.
   */
  private OneStoreInfo target;

  /**
   * The five clickable views are kept so unbind can remove their listeners.
   */
  private View view2131362407;

  private View view2131361985;

  private View view2131361986;

  private View view2131361983;

  private View view2131361896;

  @UiThread
  public OneStoreInfo_ViewBinding(OneStoreInfo target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OneStoreInfo_ViewBinding(final OneStoreInfo target, View source) {
    this.target = target;

    View view;
    // A required lookup fails if the id is missing or the view has a different type, naming the
    // field in the message.
    target.title_toolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'title_toolbar'", TextView.class);
    target.infoConteiner = Utils.findRequiredViewAsType(source, R.id.infoConteiner, "field 'infoConteiner'", RelativeLayout.class);
    target.btn_TitleOffers2 = Utils.findRequiredViewAsType(source, R.id.btn_TitleOffers2, "field 'btn_TitleOffers2'", TextView.class);
    target.flyerCountInStoreTab = Utils.findRequiredViewAsType(source, R.id.fluerCountInStoreTab, "field 'flyerCountInStoreTab'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_location_RL, "method 'onClick_my_location_RL'");
    view2131362407 = view;
    // The debouncing listener drops rapid repeat taps before forwarding the click to the activity
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_my_location_RL();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_infoPhone_LL, "method 'onClick_btn_phoneInfo_LL'");
    view2131361985 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_btn_phoneInfo_LL();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_infoWebsite_LL, "method 'onClick_btn_infoWebsite_LL'");
    view2131361986 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_btn_infoWebsite_LL();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_infoEmail_LL, "method 'onClick_btn_infoEmail_LL'");
    view2131361983 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_btn_infoEmail_LL();
      }
    });
    view = Utils.findRequiredView(source, R.id.backClikToSettings, "method 'onClick_backClikToSettings'");
    view2131361896 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_backClikToSettings();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OneStoreInfo target = this.target;
    // A null target means unbind already ran, so a second call is refused rather than repeated.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_toolbar = null;
    target.infoConteiner = null;
    target.btn_TitleOffers2 = null;
    target.flyerCountInStoreTab = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the released activity.
    view2131362407.setOnClickListener(null);
    view2131362407 = null;
    view2131361985.setOnClickListener(null);
    view2131361985 = null;
    view2131361986.setOnClickListener(null);
    view2131361986 = null;
    view2131361983.setOnClickListener(null);
    view2131361983 = null;
    view2131361896.setOnClickListener(null);
    view2131361896 = null;
  }
}
