/*
 * Binds a saved-list row's view holder to its item layout. The constructor looks up seven views by
 * id and stores them in the holder's package-visible fields, then gives the card a debounced click
 * listener that calls onClick_saved_list_card on the holder. unbind reverses this: it clears each
 * field and the card's listener so the holder no longer references the views. The constructor runs
 * first, and unbind may be called only once per instance.
 */
package com.brimenex.savime.ui.navigationsavedlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimenex.savime.R;

public class SavedListAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value is how a second unbind is
     * detected.
     */
    private SavedListAdapter.ViewHolder target;

    /**
     * Keeps the card view so unbind can remove the click listener it was given.
     */
    private View view2131362659;

    @UiThread
    public SavedListAdapter$ViewHolder_ViewBinding(final SavedListAdapter.ViewHolder target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from source or the view is not of the
        // given class, so a layout change shows up here as an exception rather than as a null
        // field later.
        target.savedListName_text = Utils.findRequiredViewAsType(source, R.id.savedListName_text, "field 'savedListName_text'", TextView.class);
        target.countOffersInList_text = Utils.findRequiredViewAsType(source, R.id.countOffersInList_text, "field 'countOffersInList_text'", TextView.class);
        target.totalPriseSavingItem = Utils.findRequiredViewAsType(source, R.id.totalPriseSavingItem, "field 'totalPriseSavingItem'", TextView.class);
        target.totalPriseBeforeSavingItem = Utils.findRequiredViewAsType(source, R.id.totalPriseBeforeSavingItem, "field 'totalPriseBeforeSavingItem'", TextView.class);
        target.potentialSavingsPrice = Utils.findRequiredViewAsType(source, R.id.potentialSavingsPrice, "field 'potentialSavingsPrice'", TextView.class);
        target.potentialSavingsPercentSave = Utils.findRequiredViewAsType(source, R.id.potentialSavingsPercentSave, "field 'potentialSavingsPercentSave'", TextView.class);
        target.menuSavedCircleLabelItem = Utils.findRequiredViewAsType(source, R.id.menuSavedCircleLabelItem, "field 'menuSavedCircleLabelItem'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.saved_list_card, "method 'onClick_saved_list_card'");
        view2131362659 = view;
        // DebouncingOnClickListener drops a click that arrives while a previous one is still being
        // handled, so a rapid double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick_saved_list_card();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SavedListAdapter.ViewHolder target = this.target;
        // A second unbind fails with this exception instead of silently clearing fields that are
        // already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.savedListName_text = null;
        target.countOffersInList_text = null;
        target.totalPriseSavingItem = null;
        target.totalPriseBeforeSavingItem = null;
        target.potentialSavingsPrice = null;
        target.potentialSavingsPercentSave = null;
        target.menuSavedCircleLabelItem = null;

        // Removing the listener drops the anonymous listener's reference to target.
        view2131362659.setOnClickListener(null);
        view2131362659 = null;
    }
}
