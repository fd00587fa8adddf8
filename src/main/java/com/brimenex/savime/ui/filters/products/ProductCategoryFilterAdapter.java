/*
 * Fills a RecyclerView with product categories, each row showing a name, an offer count and an
 * expandable nested list of the category's children. Binding a row builds a new
 * ProductSubCategoryFilterAdapter for those children, and its taps go to the hosting activity
 * rather than to this adapter's delegate. Tapping a category row flips its arrows and child list
 * on screen and reports the position and id to the ProductCategoryFilterInterface delegate.
 */
package com.brimenex.savime.ui.filters.products;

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
import com.brimenex.savime.model.ProductModel;

import java.util.List;

public class ProductCategoryFilterAdapter extends RecyclerView.Adapter<ProductCategoryFilterAdapter.ViewHolder> {
    private static final String TAG = ProductCategoryFilterAdapter.class.getName();
    private ProductCategoryFilterInterface delegate;
    private Context ctx;
    /**
     * Held by reference, so the item count follows the caller's list, and the caller must notify
     * the adapter of changes itself.
     */
    private List<ProductModel> objects;


    public ProductCategoryFilterAdapter(Context ctx, List<ProductModel> objects, ProductCategoryFilterInterface delegate) {
        this.delegate = delegate;
        this.ctx = ctx;
        this.objects = objects;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.filters_products_catecory_item, parent, false);
        return new ViewHolder(view, ctx, delegate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The item count is passed along so the holder can reject clicks whose stored position
        // falls outside the list.
        holder.showData(objects.get(position), position, getItemCount());
    }

    @Override
    public int getItemCount() {
        return objects.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.arrowDownSearchProductIV)
        ImageView arrowDownSearchProductIV;
        @BindView(R.id.arrowUpSearchProductIV)
        ImageView arrowUpSearchProductIV;
        @BindView(R.id.productNameTV)
        TextView productNameTV;
        @BindView(R.id.searchProductsSub_RV)
        RecyclerView searchProductsSub_RV;
        @BindView(R.id.countProductOffersTV)
        TextView countProductOffersTV;

        private ProductCategoryFilterInterface delegate;
        private Context ctx;

        private ProductModel p;
        private int mPosition;
        private int mItemCount;

        public ViewHolder(View view, Context ctx, ProductCategoryFilterInterface delegate) {
            super(view);
            ButterKnife.bind(this, view);
            this.ctx = ctx;
            this.delegate = delegate;
        }

        @OnClick({R.id.productTextContainer})
        public void onClick_searchCardItem() {
            // Ignores clicks on a holder that has not been bound yet, because both fields start at
            // 0 and 0 >= 0 returns early. With 3 items, a stored position of 3 is ignored too.
            if (mPosition < 0 || mPosition >= mItemCount) return;
            // Shows the opposite of the model's open flag, but this method does not change that
            // flag, so the next bind draws the row from whatever isOpen then returns.
            updateItem(!p.isOpen());
            delegate.onClickProductCategoryItem(mPosition, p.getId(), p.getIsCheck());
        }

        public void showData(ProductModel p, int mPosition, int mItemCount) {
            // Any exception, such as a null model or an activity that does not implement
            // ProductSubCategoryFilterInterface, is logged and can leave the row only partly
            // filled.
            try {
                this.p = p;
                this.mPosition = mPosition;
                this.mItemCount = mItemCount;

                productNameTV.setText(p.getName_withLanguage());
                countProductOffersTV.setText(String.valueOf(p.getItems_count()));
                updateItem(p.isOpen());

                // The cast requires the delegate's activity to implement
                // ProductSubCategoryFilterInterface. A new adapter is built on every bind.
                ProductSubCategoryFilterAdapter subCategoryAdapter = new ProductSubCategoryFilterAdapter(delegate.getActivity(), p.getChildren(), (ProductSubCategoryFilterInterface) delegate.getActivity(), p.getId());
                searchProductsSub_RV.setAdapter(subCategoryAdapter);
            } catch (Exception e) {
                LogHelper.e(TAG, e.toString());
            }
        }

        /**
         * When open, the up arrow and the child list are shown. When closed, the list uses GONE so
         * the row shrinks, while the arrows use INVISIBLE so they keep their space.
         */
        private void updateItem(boolean follow) {
            if (follow) {
                arrowUpSearchProductIV.setVisibility(View.VISIBLE);
                arrowDownSearchProductIV.setVisibility(View.INVISIBLE);
                searchProductsSub_RV.setVisibility(View.VISIBLE);
            } else {
                arrowUpSearchProductIV.setVisibility(View.INVISIBLE);
                arrowDownSearchProductIV.setVisibility(View.VISIBLE);
                searchProductsSub_RV.setVisibility(View.GONE);
            }
        }
    }
}
