/*
 * Connects OneStoreActivity's view fields and tab click handlers to the layout for ButterKnife,
 * after the superclass binding has bound the fields the activity inherits. The constructor looks
 * up each required view and casts it into the activity field. For clickable views it installs a
 * debouncing listener that calls the matching handler and keeps the view in a field. unbind
 * reverses this by nulling the activity fields and removing those listeners, and then lets the
 * superclass clear its own bindings.
 */
package com.brimenex.savime.ui.onestore;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimenex.savime.R;

public class OneStoreActivity_ViewBinding extends OneStoreItems_ViewBinding {
  private OneStoreActivity target;

  /**
   * Each of these holds one clickable view so that unbind can detach its listener.
   */
  private View view2131361991;

  private View view2131361955;

  private View view2131361953;

  private View view2131361896;

  @UiThread
  public OneStoreActivity_ViewBinding(OneStoreActivity target) {
    // The single-argument form binds against the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OneStoreActivity_ViewBinding(final OneStoreActivity target, View source) {
    // The superclass binds the inherited fields before this class binds its own.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the view is missing or has the wrong type, and the quoted
    // text names the field in the error message.
    target.btn_TitleOffers1 = Utils.findRequiredViewAsType(source, R.id.btn_TitleOffers1, "field 'btn_TitleOffers1'", TextView.class);
    target.text_Info = Utils.findRequiredViewAsType(source, R.id.text_Info, "field 'text_Info'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_offersSelected, "field 'btn_offersSelected' and method 'onClick_btn_offersSelected'");
    target.btn_offersSelected = Utils.castView(view, R.id.btn_offersSelected, "field 'btn_offersSelected'", RelativeLayout.class);
    // Keeping the view lets unbind remove this listener later.
    view2131361991 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick_btn_offersSelected();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_InfoSelected, "field 'btn_InfoSelected' and method 'onClick_btn_InfoSelected'");
    target.btn_InfoSelected = Utils.castView(view, R.id.btn_InfoSelected, "field 'btn_InfoSelected'", RelativeLayout.class);
    view2131361955 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick_btn_InfoSelected();
      }
    });
    target.flyer_conteiner = Utils.findRequiredView(source, R.id.flyer_conteiner, "field 'flyer_conteiner'");
    view = Utils.findRequiredView(source, R.id.btn_FlyerSelected, "field 'btn_FlyerSelected' and method 'onClick_btn_FlyerSelected'");
    target.btn_FlyerSelected = Utils.castView(view, R.id.btn_FlyerSelected, "field 'btn_FlyerSelected'", RelativeLayout.class);
    view2131361953 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick_btn_FlyerSelected();
      }
    });
    target.title_Flyers = Utils.findRequiredViewAsType(source, R.id.title_Flyers, "field 'title_Flyers'", TextView.class);
    target.offerConteiner_RL = Utils.findRequiredViewAsType(source, R.id.offerConteiner_RL, "field 'offerConteiner_RL'", RelativeLayout.class);
    target.barforButtons = Utils.findRequiredView(source, R.id.barForButtons, "field 'barforButtons'");
    // The back view is bound only to a handler and has no activity field, so only its view is
    // kept.
    view = Utils.findRequiredView(source, R.id.backClikToSettings, "method 'onClick_backToOffersFL'");
    view2131361896 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick_backToOffersFL();
      }
    });
  }

  @Override
  public void unbind() {
    OneStoreActivity target = this.target;
    // Calling unbind a second time throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_TitleOffers1 = null;
    target.text_Info = null;
    target.btn_offersSelected = null;
    target.btn_InfoSelected = null;
    target.flyer_conteiner = null;
    target.btn_FlyerSelected = null;
    target.title_Flyers = null;
    target.offerConteiner_RL = null;
    target.barforButtons = null;

    view2131361991.setOnClickListener(null);
    view2131361991 = null;
    view2131361955.setOnClickListener(null);
    view2131361955 = null;
    view2131361953.setOnClickListener(null);
    view2131361953 = null;
    view2131361896.setOnClickListener(null);
    view2131361896 = null;

    // The superclass cleanup runs last, after this class's fields and listeners are cleared.
    super.unbind();
  }
}
