/*
 * Fills a RecyclerView with price-comparison rows for a list of Flyer offers. Each row shows the
 * retailer logo, the current price, a struck-through old price, the discount percent and the money
 * saved. The adapter inflates each row and passes the shared delegate to the holder. The delegate
 * provides the activity used for images and colours, and the id of the flyer to highlight. Row
 * taps go back to the delegate as adapter positions, after a check against the delegate's own item
 * count.
 */
package com.brimenex.savime.ui.itemdetails.adapters;

import android.content.Context;
import android.graphics.Paint;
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
import com.brimenex.savime.ui.itemdetails.interfaces.PriceComparisonInterface;
import com.brimenex.savime.utils.MyPicasso;
import com.brimenex.savime.utils.Utilits;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Locale;

public class PriceComparisonAdapter extends RecyclerView.Adapter<PriceComparisonAdapter.ViewHolder> {

    private static final String TAG = PriceComparisonAdapter.class.getName();


    private Context ctx;

    /**
     * Kept by reference from the caller; getItemCount and onBindViewHolder both read it directly.
     */
    private List<Flyer> objects;
    private PriceComparisonInterface delegate;


    public PriceComparisonAdapter(Context ctx, List<Flyer> flyers, PriceComparisonInterface delegate) {
        this.delegate = delegate;
        this.ctx = ctx;
        this.objects = flyers;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching, as RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_table_price_comparison, parent, false);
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
     * Package-private fields are written by the binding class, so their names and types must match
     * it.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.label_current_item)
        ImageView label_current_item;
        @BindView(R.id.retailerPriceComparisonLogoIV)
        ImageView retailerPriceComparisonLogoIV;
        @BindView(R.id.priceComparison_priceNow)
        TextView priceComparison_priceNow;
        @BindView(R.id.priceComparison_priceBefore)
        TextView priceComparison_priceBefore;
        @BindView(R.id.priceComparison_discount)
        TextView priceComparison_discount;
        @BindView(R.id.text_pc_Saving_SAR)
        TextView text_pc_Saving_SAR;
        @BindView(R.id.price_comparison_item)
        LinearLayout price_comparison_item;
        @BindView(R.id.label_end_item_pc)
        ImageView label_end_item_pc;

        private Flyer flyer;

        private Context ctx;
        private PriceComparisonInterface delegate;


        public ViewHolder(View view, Context ctx, PriceComparisonInterface delegate) {
            super(view);
            ButterKnife.bind(this, view);
            this.delegate = delegate;
            this.ctx = ctx;

        }


        @OnClick(R.id.price_comparison_item)
        void onClick_saved_list_card() {
            // A position of -1, meaning the holder has no current position, or one beyond the
            // delegate's count is ignored instead of being passed on.
            int position = getAdapterPosition();
            if (position < 0 || position >= this.delegate.getSizePriceComparisonItems()) {
                return;
            }

            this.delegate.onClickPriceComparisonItem(position);
        }

        void showData(Flyer flyer, int pos) {

            this.flyer = flyer;

            MyPicasso.imgTo(this.delegate.getActivity(),
                    this.flyer.getRetailer_logo_url_cropped_withLanguage(), retailerPriceComparisonLogoIV, false, Picasso.Priority.NORMAL);


            // The current flyer's row gets the highlight colour and the current-item label; every
            // other row is reset to white, which undoes the highlight on recycled holders.
            if (this.delegate.getCurrentFlyerId() == this.flyer.getId()) {
                label_current_item.setVisibility(View.VISIBLE);
                // INVISIBLE keeps the end label's space on the highlighted row.
                label_end_item_pc.setVisibility(View.INVISIBLE);
                price_comparison_item.setBackgroundColor(this.delegate.getActivity().getResources().getColor(R.color.priceComparisonCelectItem));
            } else {
                label_current_item.setVisibility(View.GONE);
                label_end_item_pc.setVisibility(View.VISIBLE);
                price_comparison_item.setBackgroundColor(this.delegate.getActivity().getResources().getColor(R.color.colorWhite));


            }

            // Locale.US gives ASCII digits and a dot separator in every app language; 9.5 shows as
            // "9.50".
            priceComparison_priceNow.setText(String.format(Locale.US, "%.02f", flyer.getPrice_after_float()));
            priceComparison_priceBefore.setText(String.format(Locale.US, "%.02f", flyer.getPrice_before_float()));
            // OR-ing the flag keeps the existing paint flags, and setting it on every bind is
            // harmless because the flag is just set again.
            priceComparison_priceBefore.setPaintFlags(priceComparison_priceBefore.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // The discount is rounded up to a whole percent: 23.2 becomes 24 and shows as "24%".
            priceComparison_discount.setText(String.format(Locale.US, "%s%s", String.valueOf((int) Math.ceil(flyer.getDiscount())), "%"));
            text_pc_Saving_SAR.setText(Utilits.roundOff100(flyer.getMoney_saving()));
        }

    }
}
