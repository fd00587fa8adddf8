/*
 * Shows alternative products in a RecyclerView, one Flyer per row with name, price and size. The
 * row whose flyer id equals the delegate's current flyer id is highlighted; unlike the brands
 * list, no brand comparison applies. The row name is the flyer's brand followed by its model. A
 * tap passes the row's position to the delegate, which also supplies the activity used for colours
 * and the item count checked on click.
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
import com.brimenex.savime.ui.itemdetails.interfaces.AlternativeProductInterface;

import java.util.List;
import java.util.Locale;

public class AlternativeProductsAdapter  extends RecyclerView.Adapter<AlternativeProductsAdapter.ViewHolder> {
    private static final String TAG = AlternativeProductsAdapter.class.getName();

    /**
     * The given list is stored by reference; the row count and each bind read it as it stands at
     * that moment.
     */
    private List<Flyer> objects;
    private Context ctx;
    private AlternativeProductInterface delegate;

    public AlternativeProductsAdapter(Context context, List<Flyer> flyerList, AlternativeProductInterface delegate) {
        this.delegate = delegate;
        this.ctx = context;
        objects = flyerList;
    }

    @NonNull
    @Override
    public AlternativeProductsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches rows itself; the parent is
        // passed only so layout params resolve.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_table_alternative_products, parent, false);
        return new AlternativeProductsAdapter.ViewHolder(view, ctx, delegate);
    }

    @Override
    public void onBindViewHolder(@NonNull AlternativeProductsAdapter.ViewHolder holder, int position) {
        // The position argument is passed on but not used by showData here.
        holder.showData(objects.get(position), position);
    }

    @Override
    public int getItemCount() {
        return objects.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.alternativeProducts_item)
        LinearLayout alternativeProducts_item;
        @BindView(R.id.label_current_item_ap)
        ImageView label_current_item_ap;
        @BindView(R.id.alternativeProducts_name)
        TextView alternativeProducts_name;
        @BindView(R.id.alternativeProducts_price)
        TextView alternativeProducts_price;
        @BindView(R.id.alternativeProducts_size)
        TextView alternativeProducts_size;
        @BindView(R.id.label_end_item_ap)
        ImageView label_end_item_ap;

        private Flyer mFlyer;
        private Context ctx;
        private AlternativeProductInterface delegate;

        public ViewHolder(View itemView, Context ctx, AlternativeProductInterface delegate) {
            super(itemView);
            // Binding must happen before any field is touched, since the fields below stay null
            // until then.
            ButterKnife.bind(this, itemView);
            this.delegate = delegate;
            this.ctx = ctx;
        }

        @OnClick(R.id.alternativeProducts_item)
        void onClick_alternativeProducts_item() {
            // getAdapterPosition returns -1 for a holder with no current position, which the first
            // check filters out.
            int position = getAdapterPosition();
            // The count used as the upper bound is the delegate's, so the delegate's list and this
            // adapter's list must stay the same length.
            if (position >= 0 && position < delegate.getSizeAlternativeProductItems()) {
                delegate.onClickAlternativeProductItem(position);
            }
        }

        void showData(Flyer flyer, int pos) {
            mFlyer =flyer;
            // Only an exact id match highlights a row: the current-item marker shows, the end
            // label turns INVISIBLE so its space stays, and the background takes the selected
            // colour.
            if (delegate.getCurrentFlyerId() == flyer.getId()) {
                label_current_item_ap.setVisibility(View.VISIBLE);
                label_end_item_ap.setVisibility(View.INVISIBLE);
                alternativeProducts_item.setBackgroundColor(delegate.getActivity().getResources().getColor(R.color.priceComparisonCelectItem));
            } else {
                // Non-current rows remove the marker entirely with GONE and show the end label on
                // a white background.
                label_current_item_ap.setVisibility(View.GONE);
                label_end_item_ap.setVisibility(View.VISIBLE);
                alternativeProducts_item.setBackgroundColor(delegate.getActivity().getResources().getColor(R.color.colorWhite));
            }

            // Brand and model are joined with one space; trim removes the extra space left when
            // either one is empty, so "Acme " becomes "Acme".
            String name = String.format(Locale.US, "%s %s", (flyer.getBrend_FromTag_withLanguage()), (flyer.getModel_FromTag_withLanguage()));
            alternativeProducts_name.setText(name.trim());
            // Locale.US keeps the decimal point a dot, with two decimals, for example 12 shown as
            // "12.00".
            alternativeProducts_price.setText(String.format(Locale.US, "%.02f", flyer.getPrice_Current_float()));
            // String.valueOf turns the size into text whatever type getSize returns.
            alternativeProducts_size.setText(String.valueOf(flyer.getSize()));
        }
    }
}
