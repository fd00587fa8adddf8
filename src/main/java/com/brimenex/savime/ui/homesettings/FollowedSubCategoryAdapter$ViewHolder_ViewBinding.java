/*
 * Connects a FollowedSubCategoryAdapter.ViewHolder to its row view. It stores categoryNameTV and
 * unfollowTV in the holder, and gives unfollowTV a debounced listener that calls
 * onClick_unfollowTV. unbind nulls both fields and removes that listener. Calling unbind a second
 * time throws IllegalStateException.
 */
package com.brimenex.savime.ui.homesettings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimenex.savime.R;

public class FollowedSubCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FollowedSubCategoryAdapter.ViewHolder target;

  /**
   * Holds the unfollowTV view so unbind can clear its listener after the holder's field has been
   * nulled.
   */
  private View view2131362988;

  @UiThread
  public FollowedSubCategoryAdapter$ViewHolder_ViewBinding(final FollowedSubCategoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.categoryNameTV = Utils.findRequiredViewAsType(source, R.id.categoryNameTV, "field 'categoryNameTV'", TextView.class);
    // unfollowTV is both a field and a click target, so it is found once and then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.unfollowTV, "field 'unfollowTV' and method 'onClick_unfollowTV'");
    target.unfollowTV = Utils.castView(view, R.id.unfollowTV, "field 'unfollowTV'", TextView.class);
    view2131362988 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_unfollowTV();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowedSubCategoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryNameTV = null;
    target.unfollowTV = null;

    view2131362988.setOnClickListener(null);
    view2131362988 = null;
  }
}
