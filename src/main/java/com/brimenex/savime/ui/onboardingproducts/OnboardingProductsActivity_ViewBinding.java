/*
 * Connects the onboarding activity's fields and two click handlers to views in its layout. The
 * one-argument constructor uses the window's decor view as the search root. The two-argument
 * constructor fills onboarding_RV, btn_Done and the progress bar, and attaches debounced listeners
 * that call onClick_btn_Done and onClick_btn_back. unbind may run only once; it nulls the fields
 * and removes both listeners.
 */
package com.brimenex.savime.ui.onboardingproducts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimenex.savime.R;

public class OnboardingProductsActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is refused.
     */
    private OnboardingProductsActivity target;

    /**
     * The back button view, kept so unbind can detach its listener.
     */
    private View view2131361969;

    /**
     * The Done button view, which is also stored in the btn_Done field.
     */
    private View view2131361952;

    @UiThread
    public OnboardingProductsActivity_ViewBinding(OnboardingProductsActivity target) {
        // Searching from the decor view covers the content set by setContentView, so this lookup
        // works only after the layout has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OnboardingProductsActivity_ViewBinding(final OnboardingProductsActivity target, View source) {
        this.target = target;

        View view;
        target.onboarding_RV = Utils.findRequiredViewAsType(source, R.id.onboarding_RV, "field 'onboarding_RV'", RecyclerView.class);
        // A single lookup serves both the field and the click method; castView then checks that
        // the view is a RelativeLayout.
        view = Utils.findRequiredView(source, R.id.btn_Done, "field 'btn_Done' and method 'onClick_btn_Done'");
        target.btn_Done = Utils.castView(view, R.id.btn_Done, "field 'btn_Done'", RelativeLayout.class);
        view2131361952 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick_btn_Done();
            }
        });
        target.onboarding_progress_bar = Utils.findRequiredViewAsType(source, R.id.onboarding_progres_bar, "field 'onboarding_progress_bar'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.btn_back_onboarding, "method 'onClick_btn_back'");
        view2131361969 = view;
        // Debounced like Done, so a quick double tap on back calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick_btn_back();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OnboardingProductsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.onboarding_RV = null;
        target.btn_Done = null;
        target.onboarding_progress_bar = null;

        view2131361952.setOnClickListener(null);
        view2131361952 = null;
        view2131361969.setOnClickListener(null);
        view2131361969 = null;
    }
}
