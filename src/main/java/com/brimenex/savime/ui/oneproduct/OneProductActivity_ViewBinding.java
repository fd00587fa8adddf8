/*
 * Connects OneProductActivity to its layout: the constructor looks up ten views by resource id and
 * stores them in the activity's fields. It then attaches click listeners to three buttons, and
 * each listener forwards a tap to one of the activity's handler methods. The three button views
 * are also kept in this object's own fields so that unbind can later detach their listeners.
 * unbind is meant to run once after binding: it nulls the activity's view fields and the
 * listeners, and a second call throws.
 */
package com.brimenex.savime.ui.oneproduct;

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

public class OneProductActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private OneProductActivity target;

  /**
   * Holds the btn_sort_LL view only so that unbind can clear its click listener.
   */
  private View view2131362004;

  private View view2131361978;

  private View view2131361896;

  @UiThread
  public OneProductActivity_ViewBinding(OneProductActivity target) {
    // Without an explicit root view, views are searched in the window's decor view, so any id in
    // the activity's window layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OneProductActivity_ViewBinding(final OneProductActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has another type. The quoted
    // description names the field in that error.
    target.mytoolbarTitleOffers1 = Utils.findRequiredViewAsType(source, R.id.mytoolbarTitleOffers1, "field 'mytoolbarTitleOffers1'", TextView.class);
    target.mytoolbarTitleOffers2 = Utils.findRequiredViewAsType(source, R.id.mytoolbarTitleOffers2, "field 'mytoolbarTitleOffers2'", TextView.class);
    target.offersRecyclerView = Utils.findRequiredViewAsType(source, R.id.offersRecyclerView, "field 'offersRecyclerView'", RecyclerView.class);
    target.offersActivityProgresBar = Utils.findRequiredViewAsType(source, R.id.offersActivityProgresBar, "field 'offersActivityProgresBar'", ProgressBar.class);
    target.text_yourFiltersZeroFlyers = Utils.findRequiredViewAsType(source, R.id.text_yourFiltersZeroFlyers, "field 'text_yourFiltersZeroFlyers'", TextView.class);
    target.filterIcon_IV = Utils.findRequiredViewAsType(source, R.id.filterIcon_IV, "field 'filterIcon_IV'", ImageView.class);
    target.contFilterConteiner_RL = Utils.findRequiredViewAsType(source, R.id.contFilterConteiner_RL, "field 'contFilterConteiner_RL'", RelativeLayout.class);
    target.contFilter = Utils.findRequiredViewAsType(source, R.id.contFilter, "field 'contFilter'", TextView.class);
    target.sort_filters_conteiner = Utils.findRequiredViewAsType(source, R.id.sort_filters_conteiner, "field 'sort_filters_conteiner'", RelativeLayout.class);
    // btns_sort_filter is kept as a plain View, so no type check is made for it.
    target.btns_sort_filter = Utils.findRequiredView(source, R.id.btns_sort_filter, "field 'btns_sort_filter'");
    view = Utils.findRequiredView(source, R.id.btn_sort_LL, "method 'onClick_btn_sort_LL'");
    view2131362004 = view;
    // The debouncing listener drops a tap that arrives while an earlier one is still being
    // handled, so rapid repeated taps do not each call the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick_btn_sort_LL();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_filters_LL, "method 'onClick_btn_filters_LL'");
    view2131361978 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick_btn_filters_LL();
      }
    });
    // The view id is backClikToSettings but the handler is onClick_backToOffersFL, so a rename has
    // to update both names.
    view = Utils.findRequiredView(source, R.id.backClikToSettings, "method 'onClick_backToOffersFL'");
    view2131361896 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick_backToOffersFL();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OneProductActivity target = this.target;
    // Reading the field and nulling it before anything else makes a second call fail here, instead
    // of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mytoolbarTitleOffers1 = null;
    target.mytoolbarTitleOffers2 = null;
    target.offersRecyclerView = null;
    target.offersActivityProgresBar = null;
    target.text_yourFiltersZeroFlyers = null;
    target.filterIcon_IV = null;
    target.contFilterConteiner_RL = null;
    target.contFilter = null;
    target.sort_filters_conteiner = null;
    target.btns_sort_filter = null;

    // Removing the listeners drops the references the anonymous listener classes hold to the
    // activity, so the views no longer keep it reachable.
    view2131362004.setOnClickListener(null);
    view2131362004 = null;
    view2131361978.setOnClickListener(null);
    view2131361978 = null;
    view2131361896.setOnClickListener(null);
    view2131361896 = null;
  }
}
