/*
 * Lists the children of one product category, one row per ProductModel, and every row carries the
 * parent category id given to the adapter. onBindViewHolder passes each model, its position and
 * the item count to ViewHolder.showData, which sets the new label, name, offer count and optional
 * debug timestamps. A tap on a row reports its position, id, new-item flag and the parent category
 * id to the delegate.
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

public class ExploreProductSubCategoryAdapter extends RecyclerView.Adapter<ExploreProductSubCategoryAdapter.ViewHolder> {

    private static final String TAG = ExploreProductSubCategoryAdapter.class.getName();
    private Context ctx;
    private List<ProductModel> objects;
    private ExploreProductSubCategoryInterface delegate;
    /**
     * Parent category id, copied into every holder so that clicks can report it along with the
     * child's own id.
     */
    private int categoryId;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.productSubNewLabelIV)
        ImageView productSubNewLabelIV;

        @BindView(R.id.productSubNameTV)
        TextView productSubNameTV;

        @BindView(R.id.countSubProductOffersTV)
        TextView countSubProductOffersTV;

        @BindView(R.id.debug_data)
        LinearLayout debug_data;

        @BindView(R.id.last_flyer_at)
        TextView last_flyer_at;

        @BindView(R.id.last_item_at)
        TextView last_item_at;

        private int mPosition;
        private int mItemCount;
        private ProductModel p;
        private Context ctx;
        private ExploreProductSubCategoryInterface delegate;
        private int categoryId;

        public ViewHolder(View view, Context ctx, ExploreProductSubCategoryInterface delegate, int categoryId) {
            super(view);
            ButterKnife.bind(this, view);
            this.ctx = ctx;
            this.delegate = delegate;
            this.categoryId = categoryId;
        }

        @OnClick({R.id.productSubTextContainer})
        public void onClick_productSubTextContainer() {
            // Guards against a stale position. With 3 children, positions 0 to 2 report and
            // anything else is ignored. A holder never bound has both values at 0, so 0 < 0 fails.
            if (mPosition >= 0 && mPosition < mItemCount) {
                // isNewItem is passed as the raw int; showData treats only 1 as new.
                delegate.onClickProductSubCategoryItem(mPosition, p.getId(), p.getIsNewItem(), categoryId);
            }
        }

        public void showData(ProductModel p, int position, int itemCount) {
            // Exceptions while binding are logged and swallowed, so one bad model leaves its row
            // partly filled instead of stopping the list.
            try {
                this.p = p;
                this.mPosition = position;
                this.mItemCount = itemCount;
                setVisibilityDebugData();
                if (p.getIsNewItem() == 1) {
                    productSubNewLabelIV.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE keeps the label's space, so row content stays aligned between new
                    // and old items.
                    productSubNewLabelIV.setVisibility(View.INVISIBLE);
                }
                productSubNameTV.setText(p.getName_withLanguage());
                // Converted to String so that setText does not take the count as a resource id.
                countSubProductOffersTV.setText(String.valueOf(p.getItems_count()));
            } catch (Exception e) {
                LogHelper.e(TAG, e.toString());
            }
        }

        /**
         * Reads p, so it must run after showData assigns p.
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
     * In the argument order, categoryId comes before the delegate, unlike the other adapters.
     */
    public ExploreProductSubCategoryAdapter(Context ctx, List<ProductModel> objects, int categoryId, ExploreProductSubCategoryInterface delegate) {
        this.delegate = delegate;
        this.ctx = ctx;
        this.objects = objects;
        this.categoryId = categoryId;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent so its layout params apply, but not attached; the RecyclerView
        // attaches it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.navigation_search_products_subcategory_item, parent, false);
        return new ViewHolder(view, ctx, delegate, categoryId);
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
