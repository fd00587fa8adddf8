/*
 * Connects a FollowedSettingsActivity to the views in its layout. The constructor finds each
 * required view under a root view and stores it in the activity's fields. It also gives three
 * views debounced click listeners that call the activity's onClick methods. Those three views are
 * kept in this binding's own fields so that unbind can detach their listeners later. unbind clears
 * the activity's view fields and the listeners, and it works only once.
 */
package com.brimenex.savime.ui.homesettings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimenex.savime.R;

public class FollowedSettingsActivity_ViewBinding implements Unbinder {
  /**
   * Stays set until unbind; a null value here means the bindings were already cleared.
   */
  private FollowedSettingsActivity target;

  /**
   * Kept only so unbind can remove the listener attached to btn_followed_items.
   */
  private View view2131361979;

  private View view2131362005;

  private View view2131362380;

  @UiThread
  public FollowedSettingsActivity_ViewBinding(FollowedSettingsActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set,
    // or the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FollowedSettingsActivity_ViewBinding(final FollowedSettingsActivity target, View source) {
    this.target = target;

    View view;
    target.title_toolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'title_toolbar'", TextView.class);
    // This view is both stored in a field and given a click handler, so it is looked up once and
    // then cast to LinearLayout.
    view = Utils.findRequiredView(source, R.id.btn_followed_items, "field 'btn_followed_items' and method 'onClick_btn_followed_items'");
    target.btn_followed_items = Utils.castView(view, R.id.btn_followed_items, "field 'btn_followed_items'", LinearLayout.class);
    view2131361979 = view;
    // The debouncing listener turns quick repeated taps into a single call to the activity's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_btn_followed_items();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_unlocked_comparisons, "field 'btn_unlocked_comparisons' and method 'onClick_btn_unlocked_comparisons'");
    target.btn_unlocked_comparisons = Utils.castView(view, R.id.btn_unlocked_comparisons, "field 'btn_unlocked_comparisons'", LinearLayout.class);
    view2131362005 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_btn_unlocked_comparisons();
      }
    });
    target.text_followed_items = Utils.findRequiredViewAsType(source, R.id.text_followed_items, "field 'text_followed_items'", TextView.class);
    target.text_unlocked_comparisons = Utils.findRequiredViewAsType(source, R.id.text_unlocked_comparisons, "field 'text_unlocked_comparisons'", TextView.class);
    target.followedItems_RV = Utils.findRequiredViewAsType(source, R.id.followedItems_RV, "field 'followedItems_RV'", RecyclerView.class);
    target.comparisonsItems_RV = Utils.findRequiredViewAsType(source, R.id.comparisonsItems_RV, "field 'comparisonsItems_RV'", RecyclerView.class);
    target.titleMessage = Utils.findRequiredViewAsType(source, R.id.titleMessage, "field 'titleMessage'", TextView.class);
    target.loadProgressBar = Utils.findRequiredViewAsType(source, R.id.loadProgressBar, "field 'loadProgressBar'", ProgressBar.class);
    target.followedButtons = Utils.findRequiredViewAsType(source, R.id.followedButtons, "field 'followedButtons'", LinearLayout.class);
    // menuItemIV gets only a click handler and no activity field, so this binding holds the only
    // reference used to detach it.
    view = Utils.findRequiredView(source, R.id.menuItemIV, "method 'onClick_menuItemIV'");
    view2131362380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_menuItemIV();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowedSettingsActivity target = this.target;
    // A second call to unbind fails here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_toolbar = null;
    target.btn_followed_items = null;
    target.btn_unlocked_comparisons = null;
    target.text_followed_items = null;
    target.text_unlocked_comparisons = null;
    target.followedItems_RV = null;
    target.comparisonsItems_RV = null;
    target.titleMessage = null;
    target.loadProgressBar = null;
    target.followedButtons = null;

    // Removing the listeners drops the anonymous classes' references to the activity, so views
    // that outlive it no longer keep it reachable.
    view2131361979.setOnClickListener(null);
    view2131361979 = null;
    view2131362005.setOnClickListener(null);
    view2131362005 = null;
    view2131362380.setOnClickListener(null);
    view2131362380 = null;
  }
}
