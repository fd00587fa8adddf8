/*
 * Connects LanguageActivity's toolbar title and both indicator images to the views under a root
 * view. Each is looked up as a required view of the stated type. It also attaches debounced click
 * listeners that forward taps on the Arabic row, the English row and the back button to the
 * matching activity methods. The three clicked views are kept in fields so that unbind can detach
 * their listeners. unbind then clears every reference, and a second call throws.
 */
package com.brimenex.savime.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimenex.savime.R;

public class LanguageActivity_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind; unbind uses null to detect that the bindings were already cleared.
     */
    private LanguageActivity target;

    /**
     * One field per click method, kept only so unbind can remove that view's listener.
     */
    private View view2131362328;
    private View view2131362333;
    private View view2131361894;

    @UiThread
    public LanguageActivity_ViewBinding(LanguageActivity target) {
        // Searches from the window's decor view, so the activity must call setContentView before
        // this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LanguageActivity_ViewBinding(final LanguageActivity target, View source) {
        this.target = target;

        View view;
        // A missing view or a wrong type fails here, and the quoted text names the field in the
        // error.
        target.title_toolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'title_toolbar'", TextView.class);
        target.languageArSelected = Utils.findRequiredViewAsType(source, R.id.languageArSelected, "field 'languageArSelected'", AppCompatImageView.class);
        target.languageEnSelected = Utils.findRequiredViewAsType(source, R.id.languageEnSelected, "field 'languageEnSelected'", AppCompatImageView.class);
        // The rows themselves take the taps; the indicator images bound above only show which row
        // is selected.
        view = Utils.findRequiredView(source, R.id.languageArItem, "method 'onClick_languageArItem'");
        view2131362328 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick_languageArItem();
            }
        });
        view = Utils.findRequiredView(source, R.id.languageEnItem, "method 'onClick_languageEnItem'");
        view2131362333 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick_languageEnItem();
            }
        });
        // The back button's method only finishes the activity, with no saving step.
        view = Utils.findRequiredView(source, R.id.backClickBtn, "method 'onClick_backClickBtn'");
        view2131361894 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick_backClickBtn();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LanguageActivity target = this.target;
        // Calling unbind twice throws, because target was set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title_toolbar = null;
        target.languageArSelected = null;
        target.languageEnSelected = null;

        // Listeners are detached before the view fields are dropped, so the views no longer
        // reference the activity through them.
        view2131362328.setOnClickListener(null);
        view2131362328 = null;
        view2131362333.setOnClickListener(null);
        view2131362333 = null;
        view2131361894.setOnClickListener(null);
        view2131361894 = null;
    }
}
