/*
 * Wires an onboarding grid item's holder to its layout. The image, title and container are looked
 * up by id into the holder's fields, and the card view gets a debounced listener that calls
 * onClick_retailerElement. unbind clears those fields and the listener, and may run only once per
 * binding.
 */
package com.brimenex.savime.ui.onboardingproducts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimenex.savime.R;

public class OnboardingProductsAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the binding as already released.
     */
    private OnboardingProductsAdapter.ViewHolder target;

    /**
     * The card view, kept so unbind can remove its listener.
     */
    private View view2131362015;

    @UiThread
    public OnboardingProductsAdapter$ViewHolder_ViewBinding(final OnboardingProductsAdapter.ViewHolder target, View source) {
        this.target = target;

        View view;
        target.image_onboarding = Utils.findRequiredViewAsType(source, R.id.image_onboarding, "field 'image_onboarding'", ImageView.class);
        target.text_onboardingTV = Utils.findRequiredViewAsType(source, R.id.text_onboardingTV, "field 'text_onboardingTV'", TextView.class);
        target.onboardingElement = Utils.findRequiredViewAsType(source, R.id.onboardingElement, "field 'onboardingElement'", LinearLayout.class);
        // The card is looked up only for its click and has no field in the holder.
        view = Utils.findRequiredView(source, R.id.card_view, "method 'onClick_retailerElement'");
        view2131362015 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick_retailerElement();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OnboardingProductsAdapter.ViewHolder target = this.target;
        // Throws on a second call instead of touching state that is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image_onboarding = null;
        target.text_onboardingTV = null;
        target.onboardingElement = null;

        view2131362015.setOnClickListener(null);
        view2131362015 = null;
    }
}
