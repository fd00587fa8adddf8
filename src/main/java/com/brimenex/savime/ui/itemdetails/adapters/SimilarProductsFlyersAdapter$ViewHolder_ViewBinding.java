/*
 * Wires a SimilarProductsFlyersAdapter.ViewHolder to its row views. The constructor looks up four
 * required child views by id, stores them in the holder's fields, and puts a debounced click
 * listener on the row element that calls the holder's click method. unbind undoes this once by
 * nulling the holder's fields and detaching the listener; a second call throws
 * IllegalStateException because target is already null.
 */
package com.brimenex.savime.ui.itemdetails.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimenex.savime.R;

public class SimilarProductsFlyersAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SimilarProductsFlyersAdapter.ViewHolder target;

    /**
     * Holds the view that got the click listener, so unbind can remove the listener from that same
     * view.
     */
    private View view2131362721;

    @UiThread
    public SimilarProductsFlyersAdapter$ViewHolder_ViewBinding(final SimilarProductsFlyersAdapter.ViewHolder target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails if the id is missing from source or the view is not of the
        // given class; the quoted string names the member in that failure.
        target.image_flyer_simila_prodocts_IV = Utils.findRequiredViewAsType(source, R.id.image_flyer_simila_prodocts_IV, "field 'image_flyer_simila_prodocts_IV'", ImageView.class);
        target.end_price_TV = Utils.findRequiredViewAsType(source, R.id.end_price_TV, "field 'end_price_TV'", TextView.class);
        target.old_tprice_TV = Utils.findRequiredViewAsType(source, R.id.old_tprice_TV, "field 'old_tprice_TV'", TextView.class);
        target.layoutMarginEnd = Utils.findRequiredViewAsType(source, R.id.layoutMarginEnd, "field 'layoutMarginEnd'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.similarProdoctsElement, "method 'onClick_similarProdoctsElement'");
        view2131362721 = view;
        // DebouncingOnClickListener drops clicks that come in quick succession, so a fast double
        // tap runs doClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick_similarProdoctsElement();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SimilarProductsFlyersAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so the guard above rejects any repeat call.
        this.target = null;

        target.image_flyer_simila_prodocts_IV = null;
        target.end_price_TV = null;
        target.old_tprice_TV = null;
        target.layoutMarginEnd = null;

        view2131362721.setOnClickListener(null);
        view2131362721 = null;
    }
}
