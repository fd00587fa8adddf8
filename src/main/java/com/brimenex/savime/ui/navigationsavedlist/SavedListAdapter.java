/*
 * Shows each saved list as a card with its offer count and price totals. The adapter keeps the
 * Flyer list and delegate it was given, and onBindViewHolder passes each Flyer to
 * ViewHolder.showData. showData opens the default Realm, sums the prices of the list's unexpired
 * items, looks up the list's name, closes Realm and then fills the views. A card click checks its
 * position against the delegate's size, notifies the delegate and opens SavedListOneItemActivity
 * with the list id. The constructor stores the caller's list reference, so changes made to that
 * list later are seen here.
 */
package com.brimenex.savime.ui.navigationsavedlist;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brimenex.savime.R;
import com.brimenex.savime.database.model.FlyerItemRealm;
import com.brimenex.savime.database.model.SavedListRealm;
import com.brimenex.savime.helpers.SavedItemHelper;
import com.brimenex.savime.model.Flyer;
import com.brimenex.savime.ui.onesaveitem.SavedListOneItemActivity;
import com.brimenex.savime.utils.AppSettings;
import com.brimenex.savime.utils.Utilits;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;
import java.util.Locale;

public class SavedListAdapter extends RecyclerView.Adapter<SavedListAdapter.ViewHolder> {

    private static final String TAG = SavedListAdapter.class.getName();

    /**
     * Shared with the caller; getItemCount reads its size on every call.
     */
    private List<Flyer> objects;
    private SavedListInterface delegate;
    private Context ctx;

    public SavedListAdapter(Context ctx, List<Flyer> objects, SavedListInterface delegate) {
        this.delegate = delegate;
        this.ctx = ctx;
        this.objects = objects;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.saved_list_item, parent, false);
        // Every holder gets the same context and delegate that the adapter received.
        return new ViewHolder(view, ctx, delegate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.showData(objects.get(position), position);
    }

    @Override
    public int getItemCount() {
        return objects.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The Flyer from the last showData; the click handler reads its id for the intent extra.
         */
        private Flyer mFlyer;
        private SavedListInterface delegate;
        private Context ctx;
        @BindView(R.id.savedListName_text)
        TextView savedListName_text;
        @BindView(R.id.countOffersInList_text)
        TextView countOffersInList_text;
        @BindView(R.id.totalPriseSavingItem)
        TextView totalPriseSavingItem;
        @BindView(R.id.totalPriseBeforeSavingItem)
        TextView totalPriseBeforeSavingItem;
        @BindView(R.id.potentialSavingsPrice)
        TextView potentialSavingsPrice;
        @BindView(R.id.potentialSavingsPercentSave)
        TextView potentialSavingsPercentSave;
        @BindView(R.id.menuSavedCircleLabelItem)
        ImageView menuSavedCircleLabelItem;

        public ViewHolder(View view, Context ctx, SavedListInterface delegate) {
            super(view);
            ButterKnife.bind(this, view);
            this.delegate = delegate;
            this.ctx = ctx;
        }

        @OnClick(R.id.saved_list_card)
        void onClick_saved_list_card() {
            // getAdapterPosition returns -1 (NO_POSITION) while the holder is being removed or
            // before layout, and the lower bound rejects that.
            int position = getAdapterPosition();
            // The upper bound comes from the delegate's size rather than this adapter's list, so
            // the check follows the delegate's own array.
            if (position >= 0 && position < delegate.getSizeSavedListArray()) {
                delegate.onClickSavedListCard(position);
                Intent intent = new Intent(ctx, SavedListOneItemActivity.class);
                // The extra idsavedlist carries the Flyer's id, the same value used below to match
                // items through idSavedListRealm.
                intent.putExtra("idsavedlist", mFlyer.getId());
                ctx.startActivity(intent);
            }
        }

        void showData(Flyer flyer, int position) {
            mFlyer = flyer;

            // A Realm instance is opened for each bind and closed further down, after all values
            // needed from the query results have been copied into locals.
            Realm realm = Realm.getDefaultInstance();

            // An item belongs to this list when its idSavedListRealm equals the Flyer id.
            RealmResults<FlyerItemRealm> results = realm.where(FlyerItemRealm.class).equalTo("idSavedListRealm", mFlyer.getId()).findAll();

            float allTotalMoney = 0;
            float currentTotalMoney = 0;
            int count = 0;
            if (results != null && results.size() > 0) {
                // count includes every item of the list, expired ones too, although only unexpired
                // items go into the totals.
                count = results.size();
                for (int i = 0; i < results.size(); i++) {

                    // Prices are stored as strings; Float.parseFloat throws NumberFormatException
                    // on a non-numeric string and NullPointerException on null, and no handler in
                    // this method catches either.
                    float priceBefore = Float.parseFloat(results.get(i).getPrice_before());
                    float priceAfter = Float.parseFloat(results.get(i).getPrice_after());

                    // only offers that have not expired yet are counted
                    if (Utilits.getTimeAgo(results.get(i).getExpires_at()) >= 0) {
                        // The current total uses the sale price and falls back to the regular
                        // price when the sale price is zero or negative.
                        if (priceAfter > 0) {
                            currentTotalMoney += priceAfter;

                        } else {
                            currentTotalMoney += priceBefore;
                        }

                        // The full total applies the rule the other way round, regular price
                        // first. Example: before 10 and after 7 add 7 to current and 10 to full;
                        // before 0 and after 5 add 5 to both.
                        if (priceBefore > 0) {
                            allTotalMoney += priceBefore;
                        } else {
                            allTotalMoney += priceAfter;
                        }
                    }
                }

            }
            float totalPriseSaving = 0;
            int potentialSavingsPercent = 0;
            // Saving and percent stay 0 unless the current total is below the full total.
            if (currentTotalMoney < allTotalMoney) {
                totalPriseSaving = allTotalMoney - currentTotalMoney;
                if (allTotalMoney != 0) {
                    // The percent saved is rounded up. Example: full 20 and current 15 give 100 -
                    // 1500/20 = 25; full 30 and current 20 give 100 - 66.67 = 33.33, and ceil
                    // makes it 34.
                    potentialSavingsPercent = (int) Math.ceil(100 - ((100 * currentTotalMoney) / allTotalMoney));
                }
            }

            // The name comes from the first SavedListRealm whose id equals the Flyer id; if none
            // is found, the name stays empty.
            RealmResults<SavedListRealm> resultsLists = realm.where(SavedListRealm.class).equalTo("id", mFlyer.getId()).findAll();

            String nameList = "";
            if (resultsLists != null && resultsLists.size() > 0) {
                nameList = Utilits.getNameSavedListRealm(resultsLists.get(0));
            }
            // Closed before the views are set, because everything needed from Realm is already
            // held in locals.
            realm.close();
            savedListName_text.setText(nameList);
            countOffersInList_text.setText(String.format("%s %s", String.valueOf(count), ctx.getString(R.string.title_Offers)));
            // The dot marker is shown only while the shared collection in SavedItemHelper holds
            // this list's id.
            if (SavedItemHelper.listSavedItemForYellowDot.contains(mFlyer.getId())) {
                menuSavedCircleLabelItem.setVisibility(View.VISIBLE);
            } else {
                menuSavedCircleLabelItem.setVisibility(View.GONE);
            }
            // getTextRound picks one of the two format strings for the amount, which is then
            // filled with the amount and the city currency; Locale.US makes the decimal separator
            // a dot.
            totalPriseSavingItem.setText(String.format(Locale.US, Utilits.getTextRound(currentTotalMoney, "%.00f %s", "%.02f %s"), currentTotalMoney, AppSettings.cityCurrency));
            potentialSavingsPrice.setText(String.format(Locale.US, Utilits.getTextRound(totalPriseSaving, "%.00f %s", "%.02f %s"), totalPriseSaving, AppSettings.cityCurrency));
            // Strike-through is ORed into the existing flags, so repeating it on a recycled holder
            // changes nothing.
            totalPriseBeforeSavingItem.setPaintFlags(totalPriseBeforeSavingItem.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            potentialSavingsPercentSave.setText(String.format("%s%s", String.valueOf(potentialSavingsPercent), "%"));
            // The crossed-out full total appears only when it is positive and differs from the
            // current total, so a list with no discount shows a single price.
            if (allTotalMoney > 0 && allTotalMoney != currentTotalMoney) {
                totalPriseBeforeSavingItem.setText(String.format(Locale.US, Utilits.getTextRound(allTotalMoney, "%.00f", "%.02f"), allTotalMoney));
                totalPriseBeforeSavingItem.setVisibility(View.VISIBLE);
            } else {
                totalPriseBeforeSavingItem.setVisibility(View.GONE);
            }

        }
    }

}
