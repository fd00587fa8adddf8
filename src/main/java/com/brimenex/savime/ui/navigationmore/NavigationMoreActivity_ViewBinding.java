/*
 * Connects NavigationMoreActivity's fields to views in its layout and routes taps on nine views to
 * the activity's onClick_ handlers. The constructor looks up every view by id in the source view
 * and fills the five fields. Each clickable view gets a debouncing listener and is kept in a
 * field. unbind clears the activity fields and then detaches every stored listener. It may run
 * once after construction; a second call throws.
 */
package com.brimenex.savime.ui.navigationmore;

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

public class NavigationMoreActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. It is null after unbind, which is how a second unbind is rejected.
     */
    private NavigationMoreActivity target;

    /**
     * Each field keeps one view that has a click listener, so unbind can detach it. The
     * constructor sets them and unbind nulls them.
     */
    private View view2131362494;
    private View view2131362986;
    private View view2131362423;
    private View view2131362412;
    private View view2131362420;
    private View view2131362395;
    private View view2131362704;
    private View view2131362699;
    private View view2131362006;

    /**
     * Searches the whole window through its decor view. The activity's content view must be set
     * before this runs.
     */
    @UiThread
    public NavigationMoreActivity_ViewBinding(NavigationMoreActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NavigationMoreActivity_ViewBinding(final NavigationMoreActivity target, View source) {
        this.target = target;

        View view;
        target.update_conteiner = Utils.findRequiredViewAsType(source, R.id.update_conteiner, "field 'update_conteiner'", RelativeLayout.class);
        // The premium row is both a field and a click target. It is found once, so the field and
        // the listener share one instance.
        view = Utils.findRequiredView(source, R.id.premiumAppRL, "field 'premiumAppRL' and method 'onClick_premiumAppRL'");
        target.premiumAppRL = Utils.castView(view, R.id.premiumAppRL, "field 'premiumAppRL'", RelativeLayout.class);
        view2131362494 = view;
        // Ignores a tap that arrives while an earlier one is still being dispatched, so
        // onClick_premiumAppRL does not open the account screen twice from a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick_premiumAppRL();
            }
        });
        target.endsInDays = Utils.findRequiredViewAsType(source, R.id.endsInDays, "field 'endsInDays'", TextView.class);
        target.navigationSavedCircleLabel = Utils.findRequiredViewAsType(source, R.id.navigationSavedCircleLabel, "field 'navigationSavedCircleLabel'", ImageView.class);
        target.navigationSearchLabel = Utils.findRequiredViewAsType(source, R.id.navigationSearchLabel, "field 'navigationSearchLabel'", ImageView.class);
        // The handler name differs from the id twitterRL, and the description string holds the
        // handler name. Rename both together.
        view = Utils.findRequiredView(source, R.id.twitterRL, "method 'onClick_blogRL'");
        view2131362986 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick_blogRL();
            }
        });
        // The search tab id is routed to onClick_allStoresRL. As with the line above, the id and
        // the handler name do not match.
        view = Utils.findRequiredView(source, R.id.navigationSearchLL, "method 'onClick_allStoresRL'");
        view2131362423 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick_allStoresRL();
            }
        });
        view = Utils.findRequiredView(source, R.id.navigationHomeLL, "method 'onClick_menuHomeLL'");
        view2131362412 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick_menuHomeLL();
            }
        });
        view = Utils.findRequiredView(source, R.id.navigationSavedListLL, "method 'onClick_menuSavedListLL'");
        view2131362420 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick_menuSavedListLL();
            }
        });
        // This view has no activity field. Only the reference stored here lets unbind remove its
        // listener.
        view = Utils.findRequiredView(source, R.id.messagesMenuItemRL, "method 'onClick_messagesMenuItemRL'");
        view2131362395 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick_messagesMenuItemRL();
            }
        });
        view = Utils.findRequiredView(source, R.id.shareAppRL, "method 'onClick_shareAppRL'");
        view2131362704 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick_shareAppRL();
            }
        });
        view = Utils.findRequiredView(source, R.id.settingsRL, "method 'onClick_settingsRL'");
        view2131362699 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick_settingsRL();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_updateNowLL, "method 'onClick_btn_updateNowLL'");
        view2131362006 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick_btn_updateNowLL();
            }
        });
    }

    /**
     * Reverses the constructor: it clears fields first and then listeners. This method must not
     * run before the constructor has finished.
     */
    @Override
    @CallSuper
    public void unbind() {
        NavigationMoreActivity target = this.target;
        // The target is nulled before any field is cleared, so a repeated call fails immediately.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulled fields make any later use in the activity throw NullPointerException rather than
        // act on views from a layout that was torn down.
        target.update_conteiner = null;
        target.premiumAppRL = null;
        target.endsInDays = null;
        target.navigationSavedCircleLabel = null;
        target.navigationSearchLabel = null;

        // Removing each listener drops the view's reference back to the activity through the
        // anonymous listener. The field is nulled after its listener is cleared.
        view2131362494.setOnClickListener(null);
        view2131362494 = null;
        view2131362986.setOnClickListener(null);
        view2131362986 = null;
        view2131362423.setOnClickListener(null);
        view2131362423 = null;
        view2131362412.setOnClickListener(null);
        view2131362412 = null;
        view2131362420.setOnClickListener(null);
        view2131362420 = null;
        view2131362395.setOnClickListener(null);
        view2131362395 = null;
        view2131362704.setOnClickListener(null);
        view2131362704 = null;
        view2131362699.setOnClickListener(null);
        view2131362699 = null;
        view2131362006.setOnClickListener(null);
        view2131362006 = null;
    }
}
