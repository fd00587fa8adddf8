/*
 * Renders size items as rows with a name, a counter, an optional group header and a ticked or
 * unticked icon, and forwards taps to a SizeFilterInterface. The adapter keeps the list reference
 * it is given rather than a copy, so it shows whatever the owner adds to that list once notified.
 * Each ViewHolder remembers the item and position from its last bind. A tap either opens the
 * premium prompt for free users or flips the icon and reports the item's name and previous tick
 * state to the delegate.
 */
package com.brimenex.savime.ui.filters.size;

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
import com.brimenex.savime.model.filters.SizeFilters;
import com.brimenex.savime.utils.AppSettings;

import java.util.List;

public class SizeFilterAdapter extends RecyclerView.Adapter<SizeFilterAdapter.ViewHolder> {

    private static final String TAG = SizeFilterAdapter.class.getCanonicalName();

    private Context ctx;
    private SizeFilterInterface delegate;

    /**
     * The caller's list, read directly by getItemCount and onBindViewHolder.
     */
    private List<SizeFilters> objects;

    public SizeFilterAdapter(Context context, List<SizeFilters> list, SizeFilterInterface delegate) {
        this.delegate = delegate;
        this.ctx = context;
        this.objects = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.filters_brand_model_size_item, parent, false);

        // ctx and delegate are passed on so that each holder can call back without going through
        // the adapter.
        return new ViewHolder(view, ctx, delegate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The current item count is captured in the holder for the bounds check on click.
        holder.showData(objects.get(position), position, getItemCount());
    }

    @Override
    public int getItemCount() {
        return objects.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.productNameTV)
        TextView productNameTV;
        @BindView(R.id.countProductOffersTV)
        TextView countProductOffersTV;
        @BindView(R.id.categoryTitleTV)
        TextView categoryTitleTV;
        @BindView(R.id.filterNotSelected)
        AppCompatImageView filterNotSelected;
        @BindView(R.id.filterSelected)
        AppCompatImageView filterSelected;
        @BindView(R.id.categoryTitleContainer)
        LinearLayout categoryTitleContainer;


        /**
         * Item shown by the last showData call; the click handler reads its name and tick from it.
         */
        private SizeFilters sizeFilter;

        private Context ctx;

        /**
         * Position and item count as of the last bind, used only to ignore taps outside 0 to count
         * - 1.
         */
        private int mPosition;
        private int mItemCount;

        private SizeFilterInterface delegate;

        public ViewHolder(final View itemView, Context ctx, SizeFilterInterface delegate) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.ctx = ctx;
            this.delegate = delegate;
        }

        /**
         * For users who are not free, only the icon is flipped here; the tick itself is changed by
         * the delegate, which receives sizeFilter.isCheck() still holding its value from before
         * the tap.
         */
        @OnClick (R.id.productTextContainer)
        public void onClick_searchCardItem(){
            if (mPosition >= 0 && mPosition < mItemCount) {
                if (AppSettings.appStatusIsFreeUser()) {
                    delegate.showPremiumSortingPrompt();
                }else {
                    updateFollowLabel(!sizeFilter.isCheck());
                    delegate.onSelectItem(mPosition, sizeFilter.getName(), sizeFilter.isCheck());
                }
            }
        }


        public void showData(SizeFilters sizeFilters, int position, int itemCount) {
            try {
                this.sizeFilter = sizeFilters;
                this.mPosition = position;
                this.mItemCount = itemCount;

                // Free users see the unticked icon dimmed to 22% opacity, and their taps open the
                // premium prompt instead of ticking.
                if (AppSettings.appStatusIsFreeUser()) {
                    filterNotSelected.setAlpha(0.22f);
                }else {
                    filterNotSelected.setAlpha(1f);
                }

                updateFollowLabel(sizeFilters.isCheck());

                // The header follows the flag the activity set, so only the first row of each
                // title group shows it.
                if (sizeFilters.showAlphabetTitle()) {
                    categoryTitleTV.setText(sizeFilters.getAlphabetTitle());
                    categoryTitleContainer.setVisibility(View.VISIBLE);
                } else {
                    categoryTitleContainer.setVisibility(View.GONE);
                }

                productNameTV.setText(sizeFilters.getName());
                countProductOffersTV.setText(String.valueOf(sizeFilters.getCounter()));

            } catch (Exception e) {
                LogHelper.e(TAG, e.toString());
            }
        }

        /**
         * Shows exactly one of the two icons: the ticked one for true and the unticked one for
         * false.
         */
        private void updateFollowLabel(boolean followState) {
            if (followState) {
                filterNotSelected.setVisibility(View.GONE);
                filterSelected.setVisibility(View.VISIBLE);
            } else {
                filterNotSelected.setVisibility(View.VISIBLE);
                filterSelected.setVisibility(View.GONE);
            }
        }
    }
}
