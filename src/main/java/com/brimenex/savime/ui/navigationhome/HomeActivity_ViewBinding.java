/*
 * Connects a HomeActivity to the views of its layout: the constructor looks up each required view
 * by id, stores it in the matching activity field, and wires click listeners that forward to the
 * activity's onClick_ methods, while unbind undoes both steps. Clickable views are also kept in
 * this object's own fields so unbind can later detach their listeners. Binding needs the
 * activity's content view to exist already, and unbind may run only once, since a second call
 * throws after target has been nulled.
 */
package com.brimenex.savime.ui.navigationhome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimenex.savime.R;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first in unbind; a null value marks the binding as already
   * released.
   */
  private HomeActivity target;

  /**
   * These View fields keep every clickable view, including the three navigation layouts the
   * activity has no field for, so unbind can reach each one to remove its listener.
   */
  private View view2131362447;

  private View view2131362448;

  private View view2131361933;

  private View view2131362426;

  private View view2131362423;

  private View view2131362420;

  private View view2131362417;

  private View view2131493434;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // The id and the field name differ here (followOffersRv into followItemsRv), so renaming
    // either side must keep this pairing.
    target.followItemsRv = Utils.findRequiredViewAsType(source, R.id.followOffersRv, "field 'followItemsRv'", RecyclerView.class);
    // A view that is both a field and a click target is fetched once untyped, cast separately for
    // the field, and then kept for later listener removal.
    view = Utils.findRequiredView(source, R.id.followedItemsText, "field 'followedItemsText' and method 'onClick_followedItemsText'");
    target.followedItemsText = Utils.castView(view, R.id.followedItemsText, "field 'followedItemsText'", TextView.class);
    view2131493434 = view;
    // The anonymous listener captures target, so the view keeps the activity reachable until
    // unbind clears it; the debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_followedItemsText();
      }
    });
    target.loadProgressBar = Utils.findRequiredViewAsType(source, R.id.loadProgressBar, "field 'loadProgressBar'", ProgressBar.class);
    target.newOffersSinceLastVisit = Utils.findRequiredViewAsType(source, R.id.newOffersSinceLastVisit, "field 'newOffersSinceLastVisit'", TextView.class);
    target.homeOffersSinceLastVisitContainer = Utils.findRequiredViewAsType(source, R.id.homeOffersSinceLastVisitContainer, "field 'homeOffersSinceLastVisitContainer'", RelativeLayout.class);
    target.homeTopPrompt = Utils.findRequiredViewAsType(source, R.id.homeTopPrompt, "field 'homeTopPrompt'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.notifyMeBtn, "field 'notifyMeBtn' and method 'onClick_notifyMeBtn'");
    target.notifyMeBtn = Utils.castView(view, R.id.notifyMeBtn, "field 'notifyMeBtn'", LinearLayout.class);
    view2131362447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_notifyMeBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.notifyMeStoreBtn, "field 'notifyMeStoreBtn' and method 'onClick_notifyMeStoreBtn'");
    target.notifyMeStoreBtn = Utils.castView(view, R.id.notifyMeStoreBtn, "field 'notifyMeStoreBtn'", LinearLayout.class);
    view2131362448 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_notifyMeStoreBtn();
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.prompt_body1 = Utils.findRequiredViewAsType(source, R.id.prompt_body1, "field 'prompt_body1'", AppCompatTextView.class);
    target.navigationSavedCircleLabel = Utils.findRequiredViewAsType(source, R.id.navigationSavedCircleLabel, "field 'navigationSavedCircleLabel'", ImageView.class);
    target.navigationSearchLabel = Utils.findRequiredViewAsType(source, R.id.navigationSearchLabel, "field 'navigationSearchLabel'", ImageView.class);
    target.blogImg = Utils.findRequiredViewAsType(source, R.id.blogImg, "field 'blogImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.blogItem, "field 'blogItem' and method 'onClick_blogItem'");
    // blogItem is declared as a plain View in the activity, so no cast step is needed.
    target.blogItem = view;
    view2131361933 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_blogItem();
      }
    });
    target.blogTitle = Utils.findRequiredViewAsType(source, R.id.blogTitle, "field 'blogTitle'", TextView.class);
    target.blogDate = Utils.findRequiredViewAsType(source, R.id.blogDate, "field 'blogDate'", TextView.class);
    target.blogImgCardView = Utils.findRequiredViewAsType(source, R.id.blogImgCardView, "field 'blogImgCardView'", CardView.class);
    view = Utils.findRequiredView(source, R.id.navigationTopSearchBtn, "field 'navigationTopSearchBtn' and method 'onClick_navigationTopSearchBtn'");
    target.navigationTopSearchBtn = Utils.castView(view, R.id.navigationTopSearchBtn, "field 'navigationTopSearchBtn'", LinearLayout.class);
    view2131362426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_navigationTopSearchBtn();
      }
    });
    target.followedStoreTextContainer = Utils.findRequiredViewAsType(source, R.id.followedStoreTextContainer, "field 'followedStoreTextContainer'", LinearLayout.class);
    // As with the offers list, the id (followedStores_RV) and the field name differ.
    target.followedStoresRV = Utils.findRequiredViewAsType(source, R.id.followedStores_RV, "field 'followedStoresRV'", RecyclerView.class);
    // Bound only for its click method; the activity has no field for this view, so the cast and
    // field assignment are skipped.
    view = Utils.findRequiredView(source, R.id.navigationSearchLL, "method 'onClick_navigationSearchLL'");
    view2131362423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_navigationSearchLL();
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
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind fails here because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.followItemsRv = null;
    target.followedItemsText = null;
    target.loadProgressBar = null;
    target.newOffersSinceLastVisit = null;
    target.homeOffersSinceLastVisitContainer = null;
    target.homeTopPrompt = null;
    target.notifyMeBtn = null;
    target.notifyMeStoreBtn = null;
    target.swipeRefreshLayout = null;
    target.prompt_body1 = null;
    target.navigationSavedCircleLabel = null;
    target.navigationSearchLabel = null;
    target.blogImg = null;
    target.blogItem = null;
    target.blogTitle = null;
    target.blogDate = null;
    target.blogImgCardView = null;
    target.navigationTopSearchBtn = null;
    target.followedStoreTextContainer = null;
    target.followedStoresRV = null;

    // Removing the listeners drops the anonymous objects that hold the activity, so views that
    // outlive the activity no longer keep it reachable.
    view2131362447.setOnClickListener(null);
    view2131362447 = null;
    view2131362448.setOnClickListener(null);
    view2131362448 = null;
    view2131361933.setOnClickListener(null);
    view2131361933 = null;
    view2131362426.setOnClickListener(null);
    view2131362426 = null;
    view2131362423.setOnClickListener(null);
    view2131362423 = null;
    view2131362420.setOnClickListener(null);
    view2131362420 = null;
    view2131362417.setOnClickListener(null);
    view2131362417 = null;
    view2131493434.setOnClickListener(null);
    view2131493434 = null;
  }
}
