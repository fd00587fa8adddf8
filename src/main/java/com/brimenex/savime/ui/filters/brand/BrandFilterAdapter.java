/*
 * Shows brand filters as rows, each with a selected or unselected icon, an offer count and, on
 * some rows, an alphabet header. Each row's holder keeps the item, its position and the list size
 * from its latest bind. A tap then either asks the delegate for the premium prompt, for free
 * users, or flips the row's icon and reports the brand id to the delegate.
 */
package com.brimenex.savime.ui.filters.brand;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brimenex.savime.R;
import com.brimenex.savime.helpers.LogHelper;
import com.brimenex.savime.model.filters.BrandFilters;
import com.brimenex.savime.utils.AppSettings;

import java.util.List;

public class BrandFilterAdapter extends RecyclerView.Adapter<BrandFilterAdapter.ViewHolder> {
    private static final String TAG = BrandFilterAdapter.class.getCanonicalName();
    /**
     * The caller's list itself, not a copy; getItemCount and binding read it as it stands.
     */
    private List<BrandFilters> objects;
    private Context ctx;
    private BrandFilterInterface delegate;

    public BrandFilterAdapter(Context context, List<BrandFilters> objects, BrandFilterInterface delegate) {
        this.delegate = delegate;
        this.ctx = context;
        this.objects = objects;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.filters_brand_model_size_item, parent, false);
        return new ViewHolder(rowView, ctx, delegate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Passes the count at bind time so the holder can check its position later, on a tap.
        holder.showData(objects.get(position), position, getItemCount());
    }

    @Override
    public int getItemCount() {
        return objects.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.productNameTV)
        TextView productNameTV;

        @BindView(R.id.categoryTitleContainer)
        LinearLayout categoryTitleContainer;
        @BindView(R.id.categoryTitleTV)
        TextView categoryTitleTV;

        @BindView(R.id.filterNotSelected)
        AppCompatImageView filterNotSelected;
        @BindView(R.id.filterSelected)
        AppCompatImageView filterSelected;

        @BindView(R.id.countProductOffersTV)
        TextView countProductOffersTV;

        private Context ctx;
        private int mPosition;
        private int mItemCount;
        private BrandFilterInterface delegate;
        private BrandFilters filter;


        public ViewHolder(View rowView, Context ctx, BrandFilterInterface delegate) {
            super(rowView);
            // Fills the BindView fields and the click on productTextContainer through
            // BrandFilterAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, rowView);
            this.ctx = ctx;
            this.delegate = delegate;
        }

        @OnClick(R.id.productTextContainer)
        public void onClick_searchCardItem() {
            // Guards a tap on a holder that was never bound: before showData both values are 0,
            // and 0 >= 0 returns.
            if (mPosition < 0 || mPosition >= mItemCount) {
                return;
            }
            if (AppSettings.appStatusIsFreeUser()) {
                delegate.showPremiumSortingPrompt();
            } else {
                // Only the icons change here; filter keeps its isCheck value, which is what
                // onSelectItem receives along with the id.
                updateFollowLabel(!filter.isCheck());
                delegate.onSelectItem(mPosition, filter.getId(), filter.isCheck());
            }
        }

        public void showData(BrandFilters filter, int position, int imtemCount) {
            try {
                this.filter = filter;
                this.mPosition = position;
                this.mItemCount = imtemCount;

                // Free users see the unselected icon dimmed to 22 percent opacity. The else branch
                // restores full opacity, since a recycled holder keeps the alpha of its last row.
                if (AppSettings.appStatusIsFreeUser()) {
                    filterNotSelected.setAlpha(0.22f);
                } else {
                    filterNotSelected.setAlpha(1.0f);
                }
                updateFollowLabel(filter.isCheck());

                if (filter.showAlphabetTitle()) {
                    categoryTitleTV.setText(filter.getAlphabetTitle());
                    categoryTitleContainer.setVisibility(View.VISIBLE);
                } else {
                    // GONE rather than left alone, because a recycled holder may still show a
                    // header from an earlier row.
                    categoryTitleContainer.setVisibility(View.GONE);
                }
                productNameTV.setText(filter.getName_withLanguage());
                countProductOffersTV.setText(String.valueOf(filter.getCount()));
            } catch (Exception e) {
                LogHelper.e(TAG, e.toString());
            }
        }

        private void updateFollowLabel(boolean is_selected) {
            if (is_selected) {
                filterNotSelected.setVisibility(View.GONE);
                filterSelected.setVisibility(View.VISIBLE);
            } else {
                filterNotSelected.setVisibility(View.VISIBLE);
                filterSelected.setVisibility(View.GONE);
            }
        }
    }
}
