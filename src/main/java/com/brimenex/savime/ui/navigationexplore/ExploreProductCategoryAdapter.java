/*
 * Shows product categories in a RecyclerView, one row per ProductModel, and each row can expand to
 * show a nested list of its children. onBindViewHolder hands the model, its position and the
 * current item count to ViewHolder.showData. showData fills the texts, the new label, the optional
 * debug block, and the arrow and child-list visibility, then installs a fresh
 * ExploreProductSubCategoryAdapter for the children. Tapping the row's text container flips the
 * displayed open state and reports the position, id and English name to the delegate. The
 * delegate's activity also serves as the child adapter's context and listener.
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
import com.brimenex.savime.model.ProductModel;
import com.brimenex.savime.utils.AppSettings;

import java.util.List;

public class ExploreProductCategoryAdapter extends RecyclerView.Adapter<ExploreProductCategoryAdapter.ViewHolder> {

    private static final String TAG = ExploreProductCategoryAdapter.class.getName();
    private Context ctx;
    /**
     * The adapter stores the caller's list reference and reads it on every bind and count. Changes
     * to the list appear only after the RecyclerView is told about them.
     */
    private List<ProductModel> objects;
    private ExploreProductCategoryInterface delegate;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.productNewLabelIV)
        ImageView productNewLabelIV;

        @BindView(R.id.arrowDownSearchProductIV)
        ImageView arrowDownSearchProductIV;

        @BindView(R.id.arrowUpSearchProductIV)
        ImageView arrowUpSearchProductIV;

        @BindView(R.id.productNameTV)
        TextView productNameTV;

        @BindView(R.id.countProductOffersTV)
        TextView countProductOffersTV;

        @BindView(R.id.searchProductsSub_RV)
        RecyclerView searchProductsSub_RV;

        @BindView(R.id.debug_data)
        LinearLayout debug_data;

        @BindView(R.id.last_flyer_at)
        TextView last_flyer_at;

        @BindView(R.id.last_item_at)
        TextView last_item_at;

        /**
         * Position and count are captured at bind time so the click handler can ignore
         * out-of-range taps. For example, mPosition 5 with mItemCount 5 does nothing.
         */
        private int mPosition;
        private int mItemCount;
        private ProductModel p;
        private Context ctx;
        private ExploreProductCategoryInterface delegate;

        public ViewHolder(View view, Context ctx, ExploreProductCategoryInterface delegate) {
            super(view);
            ButterKnife.bind(this, view);
            this.ctx = ctx;
            this.delegate = delegate;
        }

        @OnClick({R.id.productTextContainer})
        public void onClick_productTextContainer() {
            if (mPosition >= 0 && mPosition < mItemCount) {
                // Flips the arrows and the child list at once from the model's current open flag.
                // The model itself is not changed here.
                updateItem(!p.isOpen());
                delegate.onClickProductCategoryItem(mPosition, p.getId(), p.getName_en());
            }
        }

        public void showData(ProductModel p, int position, int itemCount) {
            // Any exception during binding is logged and swallowed, for example a null model or a
            // failed cast of the activity. The row then keeps whatever the steps before the
            // failure had set.
            try {
                this.p = p;
                this.mPosition = position;
                this.mItemCount = itemCount;
                setVisibilityDebugData();
                productNameTV.setText(p.getName_withLanguage());
                // String.valueOf stops setText from treating the count as a string resource id.
                countProductOffersTV.setText(String.valueOf(p.getItems_count()));
                // Only the value 1 shows the label. INVISIBLE rather than GONE keeps its space, so
                // the name does not shift between rows.
                if (p.getIsNewItem() == 1) {
                    productNewLabelIV.setVisibility(View.VISIBLE);
                } else {
                    productNewLabelIV.setVisibility(View.INVISIBLE);
                }
                updateItem(p.isOpen());

                // A new child adapter is built on every bind. The delegate's activity must also
                // implement ExploreProductSubCategoryInterface, or the cast throws, the catch
                // below handles it, and the child list gets no new adapter.
                ExploreProductSubCategoryAdapter categoryAdapter = new ExploreProductSubCategoryAdapter(delegate.getActivity(), p.getChildren(), p.getId(), (ExploreProductSubCategoryInterface) delegate.getActivity());
                searchProductsSub_RV.setAdapter(categoryAdapter);
            } catch (Exception e) {
                LogHelper.e(TAG, e.toString());
            }
        }

        /**
         * Open shows the up arrow and the child list. Closed shows the down arrow and uses GONE on
         * the child list, so the row collapses to its header.
         */
        private void updateItem(boolean isOpen) {
            if (isOpen) {
                arrowUpSearchProductIV.setVisibility(View.VISIBLE);
                arrowDownSearchProductIV.setVisibility(View.INVISIBLE);
                searchProductsSub_RV.setVisibility(View.VISIBLE);
            } else {
                arrowUpSearchProductIV.setVisibility(View.INVISIBLE);
                arrowDownSearchProductIV.setVisibility(View.VISIBLE);
                searchProductsSub_RV.setVisibility(View.GONE);
            }
        }

        /**
         * Reads p, so it must run after showData assigns p. The timestamps are filled only in
         * debug mode; otherwise the block is GONE and takes no space.
         */
        private void setVisibilityDebugData() {
            if (AppSettings.isUseDebugMode()) {
                last_flyer_at.setText(p.getLast_flyer_at());
                last_item_at.setText(p.getLast_item_at());
                debug_data.setVisibility(View.VISIBLE);
            } else {
                debug_data.setVisibility(View.GONE);
            }
        }
    }

    /**
     * ctx and delegate are passed on to every holder created later.
     */
    public ExploreProductCategoryAdapter(Context ctx, List<ProductModel> objects, ExploreProductCategoryInterface delegate) {
        this.delegate = delegate;
        this.ctx = ctx;
        this.objects = objects;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed so its layout params apply. attachToRoot is false because the
        // RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.navigation_search_products_category_item, parent, false);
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
