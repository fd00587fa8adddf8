/*
 * Shows retailers as a list of cards, one per RetailerModel. onBindViewHolder passes the model,
 * position and item count to ViewHolder.showData. showData sets the new label, a localized offers
 * line, the language-specific logo loaded through MyPicasso, and the optional debug timestamps. A
 * card tap reports the position, retailer id and new-item flag to the delegate, whose activity
 * also serves as the context for the image load.
 */
package com.brimenex.savime.ui.navigationexplore;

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
import com.brimenex.savime.helpers.LogHelper;
import com.brimenex.savime.model.RetailerModel;
import com.brimenex.savime.utils.AppSettings;
import com.brimenex.savime.utils.MyPicasso;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ExploreStoresAdapter extends RecyclerView.Adapter<ExploreStoresAdapter.ViewHolder> {

    private static final String TAG = ExploreStoresAdapter.class.getName();
    private Context ctx;
    private List<RetailerModel> objects;
    private ExploreStoresInterface delegate;

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image_storeIv)
        ImageView image_storeIv;

        @BindView(R.id.retailerNewLabelIV)
        ImageView retailerNewLabelIV;

        @BindView(R.id.text_countOffersTV)
        TextView text_countOffersTV;

        @BindView(R.id.debug_data)
        LinearLayout debug_data;

        @BindView(R.id.last_flyer_at)
        TextView last_flyer_at;

        @BindView(R.id.last_item_at)
        TextView last_item_at;

        private int mPosition;
        private int mItemCount;
        private RetailerModel p;
        private Context ctx;
        private ExploreStoresInterface delegate;

        public ViewHolder(View view, Context ctx, ExploreStoresInterface delegate) {
            super(view);
            ButterKnife.bind(this, view);
            this.ctx = ctx;
            this.delegate = delegate;
        }

        @OnClick(R.id.card_view)
        public void onClick_card_view(){
            // Ignores taps when the stored position is outside 0 to count minus one. A holder
            // never bound has both values at 0, so the tap does nothing.
            if(mPosition >=0 && mPosition < mItemCount){
                delegate.onClickStoreItem(mPosition, p.getId(), p.getIsNewItem());
            }
        }

        public void showData(RetailerModel p, int position, int itemCount) {
            // Exceptions are logged and swallowed. A failure stops the later steps, so the logo
            // may not load for that row.
            try {
                this.p = p;
                this.mPosition = position;
                this.mItemCount = itemCount;
                setVisibilityDebugData();
                if(p.getIsNewItem() == 1){
                    retailerNewLabelIV.setVisibility(View.VISIBLE);
                } else {
                    retailerNewLabelIV.setVisibility(View.INVISIBLE);
                }
                // The count, then a space, then the localized label. For example, a count of 12
                // with label L gives "12 L".
                text_countOffersTV.setText(String.format("%s %s", p.getCount_items(), ctx.getString(R.string.title_OffersStoreProduct)));
                // Loads the language-specific logo URL into the card image at normal Picasso
                // priority, with the delegate's activity as context.
                MyPicasso.imgTo(delegate.getActivity(), p.getLogo_url_withLanguage(), image_storeIv, false, Picasso.Priority.NORMAL);
            } catch (Exception e) {
                LogHelper.e(TAG, e.toString());
            }
        }

        /**
         * Reads p, so it is called only after showData assigns p.
         */
        private void setVisibilityDebugData(){
            if (AppSettings.isUseDebugMode()) {
                last_flyer_at.setText(p.getLast_flyer_at());
                last_item_at.setText(p.getLast_item_at());
                debug_data.setVisibility(View.VISIBLE);
            } else {
                debug_data.setVisibility(View.GONE);
            }
        }
    }

    public ExploreStoresAdapter(Context ctx, List<RetailerModel> objects, ExploreStoresInterface delegate) {
        this.delegate = delegate;
        this.ctx = ctx;
        this.objects = objects;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself, while the parent
        // still supplies layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.navigation_search_store_item, parent, false);
        return new ViewHolder(view, ctx, delegate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.showData(objects.get(position), position, getItemCount());
    }

    @Override
    public int getItemCount() {
        return objects.size();
    }
}
