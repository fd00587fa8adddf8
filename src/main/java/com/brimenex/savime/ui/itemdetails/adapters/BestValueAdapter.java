/*
 * Shows a list of Flyer offers as best-value rows in a RecyclerView. Each row has the retailer
 * logo, price, quantity, size, price per size and saving. The adapter inflates the row layout and
 * hands each holder the shared delegate. On bind, the holder fills its views from the flyer at
 * that position. The delegate supplies the activity, the current flyer id and the longest size
 * text, and it handles row taps. A tap sends the row's adapter position back to the delegate after
 * a bounds check against the delegate's own item count.
 */
package com.brimenex.savime.ui.itemdetails.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brimenex.savime.R;
import com.brimenex.savime.model.Flyer;
import com.brimenex.savime.ui.itemdetails.interfaces.BestValueInterface;
import com.brimenex.savime.utils.AppSettings;
import com.brimenex.savime.utils.MyPicasso;
import com.brimenex.savime.utils.Utilits;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Locale;

public class BestValueAdapter extends RecyclerView.Adapter<BestValueAdapter.ViewHolder> {

    private static final String TAG = BestValueAdapter.class.getName();


    private Context ctx;


    /**
     * The caller's list itself, not a copy; its size is the item count and it is indexed by
     * position on bind.
     */
    private List<Flyer> objects;
    private BestValueInterface delegate;


    public BestValueAdapter(Context ctx, List<Flyer> flyers, BestValueInterface delegate) {
        this.delegate = delegate;
        this.ctx = ctx;
        this.objects = flyers;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_table_best_value, parent, false);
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


    /**
     * Field names must match the generated binding class, which writes into these package-private
     * fields.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.bestValue_item)
        LinearLayout bestValue_item;
        @BindView(R.id.label_current_item_bv)
        ImageView label_current_item_bv;
        @BindView(R.id.retailerBestValueLogoIV)
        ImageView retailerBestValueLogoIV;
        @BindView(R.id.bestValue_price)
        TextView bestValue_price;
        @BindView(R.id.bestValue_count)
        TextView bestValue_count;
        @BindView(R.id.bestValue_size)
        TextView bestValue_size;
        @BindView(R.id.bestValue_pricePer)
        TextView bestValue_pricePer;
        @BindView(R.id.bestValue_valueSaving)
        TextView bestValue_valueSaving;
        @BindView(R.id.bestValue_size_hide)
        TextView bestValue_size_hide;
        @BindView(R.id.label_end_item_bv)
        ImageView label_end_item_bv;

        private Flyer mFlyer;


        private Context ctx;
        private BestValueInterface delegate;


        public ViewHolder(View view, Context ctx, BestValueInterface delegate) {
            super(view);
            ButterKnife.bind(this, view);
            this.delegate = delegate;
            this.ctx = ctx;
        }


        @OnClick(R.id.bestValue_item)
        void onClick_bestValue_item() {
            // getAdapterPosition gives -1 when the holder has no current position, for example
            // during a removal, so the check drops such taps and any position past the delegate's
            // count.
            int position = getAdapterPosition();
            if (position < 0 || position >= this.delegate.getSizeBestValueItems()) {
                return;
            }
            this.delegate.onClickBestValueItem(position);
        }

        void showData(Flyer flyer, int pos) {

            this.mFlyer = flyer;

            MyPicasso.imgTo(this.delegate.getActivity(),
                    mFlyer.getRetailer_logo_url_cropped_withLanguage(),
                    retailerBestValueLogoIV, false, Picasso.Priority.NORMAL);

            // Highlights the row whose flyer is the delegate's current one; every other row gets a
            // white background, so recycled holders never keep an old highlight.
            if (this.delegate.getCurrentFlyerId() == mFlyer.getId()) {
                label_current_item_bv.setVisibility(View.VISIBLE);
                // INVISIBLE keeps the end label's space on the current row, while GONE on the
                // other rows removes the current-item label completely.
                label_end_item_bv.setVisibility(View.INVISIBLE);
                bestValue_item.setBackgroundColor(this.delegate.getActivity().getResources().getColor(R.color.priceComparisonCelectItem));


            } else {
                label_current_item_bv.setVisibility(View.GONE);
                bestValue_item.setBackgroundColor(this.delegate.getActivity().getResources().getColor(R.color.colorWhite));
                label_end_item_bv.setVisibility(View.VISIBLE);
            }


            // Locale.US keeps ASCII digits and a dot separator in every app language; 12.5 becomes
            // "12.50".
            bestValue_price.setText(String.format(Locale.US, "%.02f", mFlyer.getPrice_Current_float()));
            bestValue_pricePer.setText(String.format(Locale.US, "%.02f", mFlyer.getPrice_per_size()));
            bestValue_valueSaving.setText(Utilits.roundOff100(mFlyer.getMoney_saving()));
            bestValue_size.setText(mFlyer.getSize());
            // This hidden field gets the delegate's longest size text, not this flyer's size.
            bestValue_size_hide.setText(this.delegate.getMaxLengthBestValueSize());

            // qty // item number
            if (AppSettings.curentLanguageIsAr) {

                // Arabic puts the "x" before the number. Utilits.getTextRound picks one of the two
                // patterns from the quantity: with the first, qty 3.0 shows as "x 3", with the
                // second as "x 3.00".
                bestValue_count.setText(String.format(Locale.US, Utilits.getTextRound(mFlyer.getQty(), "%s %.00f", "%s %.02f"), "x", mFlyer.getQty()));
            } else {

                // Same choice in the other order, so qty 3.0 shows as "3 x" or "3.00 x".
                bestValue_count.setText(String.format(Locale.US, Utilits.getTextRound(mFlyer.getQty(), "%.00f %s", "%.02f %s"), mFlyer.getQty(), "x"));
            }
        }
    }
}
