/*
 * Wires two views of a SwipeFlyersActivity to its click handlers: the constructor looks up each
 * required view in the source view, keeps it in a field and sets a debouncing listener that calls
 * the matching activity method, and unbind removes those listeners and drops every reference. The
 * one-argument constructor uses the activity window's decor view as the source. unbind may run
 * only once, because a second call finds target already null and throws IllegalStateException.
 */
package com.brimenex.savime.ui.onestore.swipeflyers;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimenex.savime.R;

public class SwipeFlyersActivity_ViewBinding implements Unbinder {
    private SwipeFlyersActivity target;

    private View view7f0a003f;
    private View view7f0a0068;

    @UiThread
    public SwipeFlyersActivity_ViewBinding(SwipeFlyersActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SwipeFlyersActivity_ViewBinding(final SwipeFlyersActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the source, so the layout must contain
        // both views; the description string names the handler in that error.
        view = Utils.findRequiredView(source, R.id.alternativeContainer, "method 'onClick_alternativeContainer'");
        view7f0a003f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick_alternativeContainer();
            }
        });
        view = Utils.findRequiredView(source, R.id.backClikToSettings, "method 'onClick_backToOffersFL'");
        view7f0a0068 = view;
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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view7f0a003f.setOnClickListener(null);
        view7f0a003f = null;
        view7f0a0068.setOnClickListener(null);
        view7f0a0068 = null;
    }
}
