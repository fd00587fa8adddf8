/*
 * Binds a FollowedCategoryAdapter.ViewHolder to the views of its row. The constructor finds the
 * two arrow images, the two text views and the nested RecyclerView, stores them in the holder's
 * fields, and sends clicks on the category container to the holder's
 * onClick_followedCategoryContainer. unbind undoes this by nulling the holder's fields and
 * removing the listener, and it works only once for each binding.
 */
package com.brimenex.savime.ui.homesettings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimenex.savime.R;

public class FollowedCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FollowedCategoryAdapter.ViewHolder target;

  /**
   * Keeps the container view so that unbind can remove the click listener set on it.
   */
  private View view2131362209;

  @UiThread
  public FollowedCategoryAdapter$ViewHolder_ViewBinding(final FollowedCategoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is not in the row or the view has a different type, so a broken
    // layout fails here at bind time instead of later.
    target.arrowDownFollowedCategoryIV = Utils.findRequiredViewAsType(source, R.id.arrowDownFollowedCategoryIV, "field 'arrowDownFollowedCategoryIV'", ImageView.class);
    target.arrowUpFollowedCategoryIV = Utils.findRequiredViewAsType(source, R.id.arrowUpFollowedCategoryIV, "field 'arrowUpFollowedCategoryIV'", ImageView.class);
    target.followedCategoryNameTV = Utils.findRequiredViewAsType(source, R.id.followedCategoryNameTV, "field 'followedCategoryNameTV'", TextView.class);
    target.followedCountCategoryOffersTV = Utils.findRequiredViewAsType(source, R.id.followedCountCategoryOffersTV, "field 'followedCountCategoryOffersTV'", TextView.class);
    target.followedCategorySub_RV = Utils.findRequiredViewAsType(source, R.id.followedCategorySub_RV, "field 'followedCategorySub_RV'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.followedCategoryContainer, "method 'onClick_followedCategoryContainer'");
    view2131362209 = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession, so one fast
    // double tap does not toggle the category twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_followedCategoryContainer();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowedCategoryAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws, which enforces the once-only rule.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.arrowDownFollowedCategoryIV = null;
    target.arrowUpFollowedCategoryIV = null;
    target.followedCategoryNameTV = null;
    target.followedCountCategoryOffersTV = null;
    target.followedCategorySub_RV = null;

    view2131362209.setOnClickListener(null);
    view2131362209 = null;
  }
}
