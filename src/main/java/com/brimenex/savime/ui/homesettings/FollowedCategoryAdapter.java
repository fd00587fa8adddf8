/*
 * Shows followed subcategories as rows that can expand. The adapter keeps the caller's list by
 * reference and gives each holder its item, its index and the current row count. The holder fills
 * in the name and item count, builds a nested adapter for the subcategory's items, and shows or
 * hides the arrows and nested list from the item's open flag. A tap flips the row's views and
 * reports the new state through the delegate, which stores it on the item so a rebind keeps it.
 */
package com.brimenex.savime.ui.homesettings;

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
import com.brimenex.savime.model.FollowProductCategory;

import java.util.List;

public class FollowedCategoryAdapter extends RecyclerView.Adapter<FollowedCategoryAdapter.ViewHolder>{
    private static final String TAG = FollowedCategoryAdapter.class.getName();
    private FollowedCategoryInterface delegate;
    private Context ctx;
    private List<FollowProductCategory> objects;
    public FollowedCategoryAdapter(Context ctx, List<FollowProductCategory> objects, FollowedCategoryInterface delegate) {
        this.delegate = delegate;
        this.ctx = ctx;
        this.objects = objects;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.followed_settings_followed_category_item, parent, false);

        // Every holder receives the adapter's Context and delegate, and the holder later uses the
        // delegate's Activity to build its nested adapter.
        return new ViewHolder(itemView,ctx, delegate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
         // The holder also gets the row count so it can ignore clicks at stale positions.
         holder.showData(this.objects.get(position), position, getItemCount());
    }

    @Override
    public int getItemCount() {
        return objects.size();
    }



    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.arrowDownFollowedCategoryIV)
        ImageView arrowDownFollowedCategoryIV;
        @BindView(R.id.arrowUpFollowedCategoryIV)
        ImageView arrowUpFollowedCategoryIV;
        @BindView(R.id.followedCategoryNameTV)
        TextView followedCategoryNameTV;
        @BindView(R.id.followedCountCategoryOffersTV)
        TextView followedCountCategoryOffersTV;
        @BindView(R.id.followedCategorySub_RV)
        RecyclerView followedCategorySub_RV;
        private FollowedCategoryInterface delegate;
        private Context ctx;
        /**
         * mPosition and mItemCount are copies taken at bind time and change only when showData
         * runs again. This is why code that removes rows must also rebind the rows that remain.
         */
        private  int mPosition;
        private  int mItemCount;
        private FollowProductCategory p;
        public ViewHolder(View view, Context ctx, FollowedCategoryInterface delegate) {
            super(view);
            ButterKnife.bind(this, view);
            this.ctx = ctx;
            this.delegate = delegate;
        }
        @OnClick(R.id.followedCategoryContainer)
        public void onClick_followedCategoryContainer() {
            // A holder that was never bound has both values at 0, so 0 >= 0 returns and the click
            // is ignored. The same check stops p from being used while it is still null.
            if(this.mPosition < 0 || this.mPosition >= this.mItemCount ) return;
            updateItem(!p.isOpen());
            // updateItem does not change p, so !p.isOpen() here is the same new state shown above.
            // For example, a closed row (false) opens and the delegate receives true.
            this.delegate.onClickFollowedCategoryItem(this.mPosition, p.getSubcategory_id(), !p.isOpen());
        }

        public void showData(FollowProductCategory p, int mPosition, int mItemCount) {
            try {
                this.p  = p;
                this.mPosition = mPosition;
                this.mItemCount = mItemCount;
                followedCategoryNameTV.setText(p.getSubcategory_withLanguage());
                followedCountCategoryOffersTV.setText(String.format(this.ctx.getString(R.string.ollowed_settings_items),
                        String.valueOf(p.getItems().size())));
                updateItem(p.isOpen());
                // Each bind creates a new nested adapter. The cast needs the delegate's Activity
                // to also implement FollowedSubCategoryInterface; if it does not, the
                // ClassCastException goes to the catch below.
                FollowedSubCategoryAdapter adapter = new FollowedSubCategoryAdapter( this.delegate.getActivity() , p.getItems(), (FollowedSubCategoryInterface) delegate.getActivity(), p.getSubcategory_id());
                followedCategorySub_RV.setAdapter(adapter);
            } catch (Exception ex) {
                LogHelper.e(TAG, ex.toString());
            }
        }

        /**
         * INVISIBLE keeps the hidden arrow's space so the other arrow does not move, while GONE
         * takes the sub list out of the layout so a closed row collapses.
         */
        private void updateItem(boolean isOpen) {
            if(isOpen){
                arrowUpFollowedCategoryIV.setVisibility(View.VISIBLE);
                arrowDownFollowedCategoryIV.setVisibility(View.INVISIBLE);
                followedCategorySub_RV.setVisibility(View.VISIBLE);
            }else {
                arrowUpFollowedCategoryIV.setVisibility(View.INVISIBLE);
                arrowDownFollowedCategoryIV.setVisibility(View.VISIBLE);
                followedCategorySub_RV.setVisibility(View.GONE);
            }
        }
    }
}
