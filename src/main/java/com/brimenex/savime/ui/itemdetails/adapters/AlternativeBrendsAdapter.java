/*
 * Shows alternative-brand offers in a RecyclerView, one Flyer per row. The row shows price, price
 * per size, saving, size, quantity and brand name. A row is highlighted when its flyer id equals
 * the delegate's current flyer id, or when its brand matches the delegate's reference item
 * ignoring case. Taps are passed back to the delegate by position. The delegate supplies all
 * shared state: the current id, the reference item, the activity used for colours, the item count
 * and a size string used for every row.
 */
package com.brimenex.savime.ui.itemdetails.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.brimenex.savime.ui.itemdetails.interfaces.AlternativeBrendsInterface;
import com.brimenex.savime.utils.AppSettings;
import com.brimenex.savime.utils.Utilits;

import java.util.List;
import java.util.Locale;

public class AlternativeBrendsAdapter extends RecyclerView.Adapter<AlternativeBrendsAdapter.ViewHolder> {
    private static final String TAG = AlternativeBrendsAdapter.class.getName();

    /**
     * The caller's list is kept as is, not copied, and getItemCount and binding read it directly.
     */
    private List<Flyer> objects;
    private Context ctx;
    private AlternativeBrendsInterface delegate;

    public AlternativeBrendsAdapter(Context context, List<Flyer> flyerList, AlternativeBrendsInterface delegate) {
        this.delegate = delegate;
        this.ctx = context;
        objects = flyerList;
    }

    @NonNull
    @Override
    public AlternativeBrendsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the RecyclerView add the row itself while the
        // parent's layout params still apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_table_alternative_brand, parent, false);
        // Each holder gets the adapter's context and delegate, because binding and clicks query
        // the delegate rather than the adapter.
        return new AlternativeBrendsAdapter.ViewHolder(view, ctx, delegate);
    }

    @Override
    public void onBindViewHolder(@NonNull AlternativeBrendsAdapter.ViewHolder holder, int position) {
        holder.showData(objects.get(position), position);
    }

    @Override
    public int getItemCount() {
        return objects.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.bestValue_item)
        LinearLayout bestValue_item;
        @BindView(R.id.label_current_item_bv)
        ImageView label_current_item_bv;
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
        @BindView(R.id.alternative_brands_name)
        TextView alternative_brands_name;
        @BindView(R.id.label_end_item_ab)
        ImageView label_end_item_ab;

        private Flyer mFlyer;
        private Context ctx;
        private AlternativeBrendsInterface delegate;

        public ViewHolder(View itemView, Context ctx, AlternativeBrendsInterface delegate) {
            super(itemView);
            // Fills the annotated fields through the generated binding class and wires the click
            // method below.
            ButterKnife.bind(this, itemView);
            this.delegate = delegate;
            this.ctx = ctx;
        }

        @OnClick(R.id.bestValue_item)
        void onClick_bestValue_item() {
            // getAdapterPosition is -1 when the holder has no current position, for example during
            // removal, which the lower bound rejects.
            int position = getAdapterPosition();
            // The upper bound comes from the delegate's count, not from this adapter's list, so
            // both must describe the same items.
            if (position >= 0 && position < delegate.getSizeAlternativeBrendsItems()) {
                delegate.onClickAlternativeBrendsItem(position);
            }
        }

        void showData(Flyer flyer, int pos) {
            mFlyer =flyer;
            boolean isBrandItem = false;
            // A brand match needs both brand strings to be non-empty; an empty brand on either
            // side never highlights a row.
            if (!TextUtils.isEmpty(delegate.getSameItem().getBrand_withLanguage()) && !TextUtils.isEmpty(flyer.getBrend_FromTag_withLanguage()) && delegate.getSameItem().getBrand_withLanguage().equalsIgnoreCase(flyer.getBrend_FromTag_withLanguage())) {
                isBrandItem=true;
            }

            // Highlighted rows show the current-item marker and hide the end label with INVISIBLE,
            // which keeps its space, while other rows use GONE on the marker so it takes no space.
            if (delegate.getCurrentFlyerId() == flyer.getId() || isBrandItem) {
                label_current_item_bv.setVisibility(View.VISIBLE);
                label_end_item_ab.setVisibility(View.INVISIBLE);
                bestValue_item.setBackgroundColor(delegate.getActivity().getResources().getColor(R.color.priceComparisonCelectItem));
            } else {
                label_current_item_bv.setVisibility(View.GONE);
                label_end_item_ab.setVisibility(View.VISIBLE);
                bestValue_item.setBackgroundColor(delegate.getActivity().getResources().getColor(R.color.colorWhite));
            }

            // Locale.US keeps a dot as the decimal separator; 3.5 is shown as "3.50".
            bestValue_price.setText(String.format(Locale.US, "%.02f", flyer.getPrice_Current_float()));

            bestValue_pricePer.setText(String.format(Locale.US, "%.02f", flyer.getPrice_per_size()));
            bestValue_valueSaving.setText(Utilits.roundOff100(flyer.getMoney_saving()));
            bestValue_size.setText(flyer.getSize());
            // Every row gets the delegate's single value here, whatever the flyer's own size is.
            bestValue_size_hide.setText(delegate.getMaxAlternativeBrendsSize());
            // In Arabic the "x" goes before the quantity, and in other languages after it;
            // getTextRound chooses between the two patterns given, one with no decimals and one
            // with two, so with the first, a quantity of 2 reads "x 2" or "2 x".
            if (AppSettings.curentLanguageIsAr) {
                bestValue_count.setText(String.format(Locale.US,Utilits.getTextRound(flyer.getQty(),"%s %.00f","%s %.02f"), "x", flyer.getQty()));
            } else {
                bestValue_count.setText(String.format(Locale.US,Utilits.getTextRound(flyer.getQty(),"%.00f %s","%.02f %s"), flyer.getQty(), "x"));
            }

            alternative_brands_name.setText(flyer.getBrend_FromTag_withLanguage());
        }
    }

}
