/*
 * Wires AllOffersActivity to its layout. The constructor looks up each required view, stores it in
 * the activity's fields and attaches click listeners that call the activity's handler methods;
 * unbind reverses this. The single-argument constructor searches the window's decor view, so the
 * content view must be set before binding. unbind may run only once; afterwards the activity's
 * view fields are null and the three clickable views hold no listeners.
 */
package com.brimenex.savime.ui;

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

public class AllOffersActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind, where it is also used to detect a second call.
     */
    private AllOffersActivity target;

    /**
     * These views are kept only so that unbind can remove the listeners set on them.
     */
    private View view2131362004;
    private View view2131361978;
    private View view2131361896;

    @UiThread
    public AllOffersActivity_ViewBinding(AllOffersActivity target) {
        // The decor view covers the whole window, so views added through setContentView are found
        // from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AllOffersActivity_ViewBinding(final AllOffersActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class. The quoted text names the field in that error.
        target.mytoolbarTitleOffers1 = Utils.findRequiredViewAsType(source, R.id.mytoolbarTitleOffers1, "field 'mytoolbarTitleOffers1'", TextView.class);
        target.mytoolbarTitleOffers2 = Utils.findRequiredViewAsType(source, R.id.mytoolbarTitleOffers2, "field 'mytoolbarTitleOffers2'", TextView.class);
        target.offersRecyclerView = Utils.findRequiredViewAsType(source, R.id.offersRecyclerView, "field 'offersRecyclerView'", RecyclerView.class);
        target.offersActivityProgresBar = Utils.findRequiredViewAsType(source, R.id.offersActivityProgresBar, "field 'offersActivityProgresBar'", ProgressBar.class);
        target.text_yourFiltersZeroFlyers = Utils.findRequiredViewAsType(source, R.id.text_yourFiltersZeroFlyers, "field 'text_yourFiltersZeroFlyers'", TextView.class);
        target.filterIcon_IV = Utils.findRequiredViewAsType(source, R.id.filterIcon_IV, "field 'filterIcon_IV'", ImageView.class);
        target.contFilterConteiner_RL = Utils.findRequiredViewAsType(source, R.id.contFilterConteiner_RL, "field 'contFilterConteiner_RL'", RelativeLayout.class);
        target.contFilter = Utils.findRequiredViewAsType(source, R.id.contFilter, "field 'contFilter'", TextView.class);
        target.sort_filters_conteiner = Utils.findRequiredViewAsType(source, R.id.sort_filters_conteiner, "field 'sort_filters_conteiner'", RelativeLayout.class);
        // Bound as a plain View, so a view of any type with this id is accepted.
        target.btns_sort_filter = Utils.findRequiredView(source, R.id.btns_sort_filter, "field 'btns_sort_filter'");
        // The local variable is reused for each clickable view in turn, and each view is saved in
        // its own field before its listener is attached.
        view = Utils.findRequiredView(source, R.id.btn_sort_LL, "method 'onClick_btn_sort_LL'");
        view2131362004 = view;
        // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself,
        // so a quick double tap runs onClick_btn_sort_LL only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick_btn_sort_LL();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_filters_LL, "method 'onClick_btn_filters_LL'");
        view2131361978 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick_btn_filters_LL();
            }
        });
        // The backClikToSettings view calls onClick_backToOffersFL.
        view = Utils.findRequiredView(source, R.id.backClikToSettings, "method 'onClick_backToOffersFL'");
        view2131361896 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick_backToOffersFL();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AllOffersActivity target = this.target;
        // A second unbind call fails here instead of running into the fields that were already
        // nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so the binding no longer refers to the activity.
        this.target = null;

        // Nulling the activity's fields drops its references to the views of this layout.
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

        // Detaching the listeners stops these views from calling back into the activity through
        // the captured target.
        view2131362004.setOnClickListener(null);
        view2131362004 = null;
        view2131361978.setOnClickListener(null);
        view2131361978 = null;
        view2131361896.setOnClickListener(null);
        view2131361896 = null;
    }
}
