/*
 * Displays each store in the activity's list as a card with a logo, an offer count and a checked
 * or unchecked icon. The adapter keeps the list reference it is given, so rows the activity
 * appends appear after the activity's notify calls. A tap flips the icon at once and passes the
 * store id and its state before the tap to StoresFilterInterface, where the model is updated. The
 * same delegate supplies the activity used to load logos.
 */
package com.brimenex.savime.ui.filters.stores;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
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
import com.brimenex.savime.helpers.LogHelper;
import com.brimenex.savime.model.RetailerModel;
import com.brimenex.savime.utils.MyPicasso;
import com.squareup.picasso.Picasso;

import java.util.List;

public class StoresFilterAdapter extends RecyclerView.Adapter<StoresFilterAdapter.ViewHolder> {

    private final static String TAG = StoresFilterAdapter.class.getName();

    private Context ctx;
    private List<RetailerModel> objects;
    private StoresFilterInterface delegate;

    public StoresFilterAdapter(Context ctx, List<RetailerModel> objects, StoresFilterInterface delegate) {
        this.delegate = delegate;
        this.ctx = ctx;
        this.objects = objects;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.filters_store_item, parent, false);
        return new ViewHolder(view, ctx, delegate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The item count goes to the holder so it can ignore taps on positions outside the list.
        holder.showData(objects.get(position), position, getItemCount());
    }

    @Override
    public int getItemCount() {
        return objects.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.filters_storeIv) ImageView filters_storeIv;
        @BindView(R.id.text_countOffersTV) TextView text_countOffersTV;
        @BindView(R.id.filterNotSelected) AppCompatImageView filterNotSelected;
        @BindView(R.id.filterSelected) AppCompatImageView filterSelected;

        private RetailerModel retailer;
        private StoresFilterInterface delegate;
        private Context ctx;

        /**
         * Position and list size at the last bind; a tap is ignored unless 0 <= mPosition <
         * mItemCount.
         */
        private int mPosition;
        private int mItemCount;

        public ViewHolder(View itemView, Context ctx, StoresFilterInterface delegate) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.ctx = ctx;
            this.delegate = delegate;
        }

        @OnClick(R.id.card_view) public void onClick_searchCardItem() {
            if (mPosition < 0 || mPosition >= mItemCount) {
                return;
            }
            // Only the icon changes here; the delegate receives the state before the tap and
            // updates the model.
            if (retailer.getIsCheck() == 0) {
                updateFollowLabel(1);
            } else {
                updateFollowLabel(0);
            }
            delegate.onClickStoreItem(mPosition, retailer.getId(), retailer.getIsCheck());

        }


        public void showData(RetailerModel retailer, int position, int itemCount) {
            // A failure while binding is logged, and the row stays partly filled.
            try {
                this.retailer = retailer;
                mPosition = position;
                mItemCount = itemCount;

                // Shows the item count followed by the offers title string.
                text_countOffersTV.setText(String.format("%s %s", retailer.getItems_count(), ctx.getString(R.string.title_OffersStoreProduct)));
                MyPicasso.imgTo(delegate.getActivity(), retailer.getLogo_url_withLanguage(), filters_storeIv, false, Picasso.Priority.NORMAL);

                updateFollowLabel(retailer.getIsCheck());
            } catch (Exception ex) {
                LogHelper.e(TAG, ex.toString());
            }
        }

        /**
         * 1 shows the selected icon; any other value shows the unselected icon.
         */
        private void updateFollowLabel(int isShow) {
            if (isShow == 1) {
                filterNotSelected.setVisibility(View.GONE);
                filterSelected.setVisibility(View.VISIBLE);
            } else {
                filterNotSelected.setVisibility(View.VISIBLE);
                filterSelected.setVisibility(View.GONE);
            }
        }
    }
}
