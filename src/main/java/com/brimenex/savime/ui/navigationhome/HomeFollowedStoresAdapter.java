/*
 * Shows followed retailers in a RecyclerView: each row is inflated from one layout, filled by
 * ViewHolder.showData from the model at its position, and its clicks go back to the host through
 * HomeInterface. A row is either a normal store, showing its logo and offer count, or an add/edit
 * entry, showing a plus icon and label instead. The holder records the model, position and item
 * count while binding, and its click handler depends on those values. The list given to the
 * constructor is read directly for every bind and count.
 */
package com.brimenex.savime.ui.navigationhome;

import android.content.Context;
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
import com.brimenex.savime.helpers.LogHelper;
import com.brimenex.savime.model.RetailerModel;
import com.brimenex.savime.utils.MyPicasso;
import com.squareup.picasso.Picasso;

import java.util.List;

public class HomeFollowedStoresAdapter extends RecyclerView.Adapter<HomeFollowedStoresAdapter.ViewHolder> {

    private static final String TAG = HomeFollowedStoresAdapter.class.getName();
    private List<RetailerModel> objects;
    private Context ctx;
    private HomeInterface delegate;

    /**
     * The list is kept by reference, not copied, so changes made by the caller appear on the next
     * bind; the context is passed on to each holder for string lookups.
     */
    public HomeFollowedStoresAdapter(Context applicationContext, List<RetailerModel> mMessageList, HomeInterface delegate) {
        this.delegate = delegate;
        ctx = applicationContext;
        objects = mMessageList;
    }

    @NonNull
    @Override
    public HomeFollowedStoresAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.navigation_home_favorite_store_item, parent, false);
        return new ViewHolder(view, ctx, delegate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Passing the current item count lets the holder check later clicks against the size seen
        // at bind time.
        holder.showData(objects.get(position), position, getItemCount());
    }

    @Override
    public int getItemCount() {
        return objects.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private Context ctx;
        private HomeInterface delegate;
        @BindView(R.id.text_countOffersTV)
        TextView text_countOffersTV;
        @BindView(R.id.image_storeIv)
        ImageView image_storeIv;
        @BindView(R.id.retailerNewLabelIV)
        ImageView retailerNewLabelIV;
        @BindView(R.id.image_plusIv)
        ImageView image_plusIv;
        @BindView(R.id.text_addEdit_TV)
        TextView text_addEdit_TV;
        /**
         * Position, count and model from the last showData call; before the first bind they are 0,
         * 0 and null.
         */
        private int mPosition;
        private int mItemCount;
        private RetailerModel p;

        public ViewHolder(View view, Context ctx, HomeInterface delegate) {
            super(view);
            ButterKnife.bind(this, view);
            this.ctx = ctx;
            this.delegate = delegate;
        }

        @OnClick(R.id.retailerElement2)
        void onClick_retailerElement() {
            // Example: an unbound holder has position 0 and count 0, so 0 < 0 fails and the click
            // is ignored instead of reading p while it is still null.
            if (mPosition >= 0 && mPosition < mItemCount) {
                // The add/edit row calls onClickAddEdit; any other row passes its position and
                // retailer id.
                if (p.isAddEditItem()) {
                    delegate.onClickAddEdit();
                } else {
                    delegate.onClickStoreItem(mPosition, p.getId());
                }
            }
        }

        public void showData(RetailerModel p, int position, int itemCount) {
            // Any exception is logged and the remaining updates for this row are skipped, leaving
            // the visibility changes made before it in place.
            try {
                this.p = p;
                this.mPosition = position;
                this.mItemCount = itemCount;
                // Only the value 1 shows the new label; 0, 2 or any other value hides it.
                if (p.getIsNewItem() == 1) {
                    retailerNewLabelIV.setVisibility(View.VISIBLE);
                } else {
                    retailerNewLabelIV.setVisibility(View.INVISIBLE);
                }
                // Runs after the new-label check, so the add/edit row hides the label even when it
                // is flagged new; INVISIBLE keeps each hidden view's layout space.
                if (p.isAddEditItem()) {
                    retailerNewLabelIV.setVisibility(View.INVISIBLE);
                    text_countOffersTV.setVisibility(View.INVISIBLE);
                    image_storeIv.setVisibility(View.INVISIBLE);
                    text_addEdit_TV.setVisibility(View.VISIBLE);
                    image_plusIv.setVisibility(View.VISIBLE);
                } else {
                    text_countOffersTV.setVisibility(View.VISIBLE);
                    text_countOffersTV.setVisibility(View.VISIBLE);
                    image_storeIv.setVisibility(View.VISIBLE);
                    image_plusIv.setVisibility(View.INVISIBLE);
                    text_addEdit_TV.setVisibility(View.INVISIBLE);
                    // Only normal rows load a logo, passing the host activity obtained from the
                    // delegate along with the language-specific logo url.
                    MyPicasso.imgTo(delegate.getActivity(), p.getLogo_url_withLanguage(), image_storeIv, false, Picasso.Priority.NORMAL);
                }
                // The count text is set on every row, including the add/edit row where it stays
                // hidden; with a count of 12 it reads 12, a space, then the localized offers
                // label.
                text_countOffersTV.setText(String.format("%s %s", p.getCount_items(), ctx.getString(R.string.title_OffersStoreProduct)));

            } catch (Exception e) {
                LogHelper.e(TAG, e.toString());
            }

        }
    }
}
