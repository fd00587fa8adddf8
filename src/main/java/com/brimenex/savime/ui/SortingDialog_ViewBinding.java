/*
 * Connects SortingDialog's seven indicator fields and seven row click handlers to views in its
 * layout, and later detaches them. The constructor looks up each indicator as an
 * AppCompatImageView and assigns it to the target's field. It then finds each row view, attaches a
 * listener that calls the matching onClick_ method, and keeps the row in a field of its own.
 * unbind nulls the target's fields, removes every listener and can succeed only once.
 */
package com.brimenex.savime.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimenex.savime.R;

public class SortingDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the bindings as already cleared.
   */
  private SortingDialog target;

  /**
   * The row views below are held only so that unbind can remove their listeners.
   */
  private View view2131362735;

  private View view2131362738;

  private View view2131362745;

  private View view2131362755;

  private View view2131362752;

  private View view2131362749;

  private View view2131362742;

  @UiThread
  public SortingDialog_ViewBinding(SortingDialog target) {
    // Looks views up from the window's decor view, so the dialog's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SortingDialog_ViewBinding(final SortingDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is absent from the layout, so every listed id must exist in
    // the dialog's layout.
    target.filterNewOffersSelected = Utils.findRequiredViewAsType(source, R.id.filterNewOffersSelected, "field 'filterNewOffersSelected'", AppCompatImageView.class);
    target.sortingBiggestDiscountSelected = Utils.findRequiredViewAsType(source, R.id.sortingBiggestDiscountSelected, "field 'sortingBiggestDiscountSelected'", AppCompatImageView.class);
    target.sortingFollowedItemsSelected = Utils.findRequiredViewAsType(source, R.id.sortingFollowedItemsSelected, "field 'sortingFollowedItemsSelected'", AppCompatImageView.class);
    target.sortingNewlyAddedSelected = Utils.findRequiredViewAsType(source, R.id.sortingNewlyAddedSelected, "field 'sortingNewlyAddedSelected'", AppCompatImageView.class);
    target.sortingLowToHighSelected = Utils.findRequiredViewAsType(source, R.id.sortingLowToHighSelected, "field 'sortingLowToHighSelected'", AppCompatImageView.class);
    target.sortingHighToLowSelected = Utils.findRequiredViewAsType(source, R.id.sortingHighToLowSelected, "field 'sortingHighToLowSelected'", AppCompatImageView.class);
    target.sortingExpiringSoonSelected = Utils.findRequiredViewAsType(source, R.id.sortingExpiringSoonSelected, "field 'sortingExpiringSoonSelected'", AppCompatImageView.class);
    // The local view is reused for each row before being stored in its own field.
    view = Utils.findRequiredView(source, R.id.sortingBestPriceItem, "method 'onClick_sortingBestPriceItem'");
    view2131362735 = view;
    // DebouncingOnClickListener ignores a second click that arrives in quick succession, so a
    // double tap cannot run a handler twice, for example finishing the dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_sortingBestPriceItem();
      }
    });
    view = Utils.findRequiredView(source, R.id.sortingBiggestDiscountItem, "method 'onClick_sortingBiggestDiscountItem'");
    view2131362738 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_sortingBiggestDiscountItem();
      }
    });
    view = Utils.findRequiredView(source, R.id.sortingFollowedItemsItem, "method 'onClick_sortingFollowedItemsItem'");
    view2131362745 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_sortingFollowedItemsItem();
      }
    });
    view = Utils.findRequiredView(source, R.id.sortingNewlyAddedItem, "method 'onClick_sortingNewlyAddedItem'");
    view2131362755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_sortingNewlyAddedItem();
      }
    });
    view = Utils.findRequiredView(source, R.id.sortingLowToHighItem, "method 'onClick_sortingLowToHighItem'");
    view2131362752 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_sortingLowToHighItem();
      }
    });
    view = Utils.findRequiredView(source, R.id.sortingHighToLowItem, "method 'onClick_sortingHighToLowItem'");
    view2131362749 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_sortingHighToLowItem();
      }
    });
    view = Utils.findRequiredView(source, R.id.sortingExpiringSoonItem, "method 'onClick_sortingExpiringSoonItem'");
    view2131362742 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_sortingExpiringSoonItem();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SortingDialog target = this.target;
    // A second unbind throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterNewOffersSelected = null;
    target.sortingBiggestDiscountSelected = null;
    target.sortingFollowedItemsSelected = null;
    target.sortingNewlyAddedSelected = null;
    target.sortingLowToHighSelected = null;
    target.sortingHighToLowSelected = null;
    target.sortingExpiringSoonSelected = null;

    // Removing the listeners stops the row views from holding the inner classes that reference the
    // dialog.
    view2131362735.setOnClickListener(null);
    view2131362735 = null;
    view2131362738.setOnClickListener(null);
    view2131362738 = null;
    view2131362745.setOnClickListener(null);
    view2131362745 = null;
    view2131362755.setOnClickListener(null);
    view2131362755 = null;
    view2131362752.setOnClickListener(null);
    view2131362752 = null;
    view2131362749.setOnClickListener(null);
    view2131362749 = null;
    view2131362742.setOnClickListener(null);
    view2131362742 = null;
  }
}
