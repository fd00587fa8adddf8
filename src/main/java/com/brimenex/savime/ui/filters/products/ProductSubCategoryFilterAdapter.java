/*
 * Fills the nested RecyclerView under one category row with its child ProductModel items, each
 * showing a name, an offer count and a selected or not-selected icon. Every holder carries the
 * parent category id it was given at construction, so a tap reports both the child and its
 * category to the ProductSubCategoryFilterInterface delegate. A tap first flips the icon on
 * screen, based on the model's check flag, and then calls the delegate.
 */
package com.brimenex.savime.ui.filters.products;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brimenex.savime.R;
import com.brimenex.savime.helpers.LogHelper;
import com.brimenex.savime.model.ProductModel;

import java.util.List;

public class ProductSubCategoryFilterAdapter extends RecyclerView.Adapter<ProductSubCategoryFilterAdapter.ViewHolder> {
    private static final String TAG = ProductSubCategoryFilterAdapter.class.getName();
    private ProductSubCategoryFilterInterface delegate;
    private Context ctx;
    private List<ProductModel> objects;
    /**
     * Id of the category row whose children this adapter shows, passed to every holder it creates.
     */
    private int parentCategoryId;

    public ProductSubCategoryFilterAdapter(Context ctx, List<ProductModel> objects, ProductSubCategoryFilterInterface delegate, int parentCategoryId) {
        this.delegate = delegate;
        this.ctx = ctx;
        this.objects = objects;
        this.parentCategoryId = parentCategoryId;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.filters_products_subcatecory_item, parent, false);
        return new ViewHolder(view, ctx, delegate, parentCategoryId);

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The item count is captured at bind time for the holder's click guard.
        holder.showData(objects.get(position), position, getItemCount());
    }

    @Override
    public int getItemCount() {
        return objects.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.productSubNameTV)
        TextView productSubNameTV;
        @BindView(R.id.countSubProductOffersTV)
        TextView countSubProductOffersTV;
        @BindView(R.id.filterNotSelected)
        AppCompatImageView filterNotSelected;
        @BindView(R.id.filterSelected)
        AppCompatImageView filterSelected;
        private ProductSubCategoryFilterInterface delegate;
        private Context ctx;

        private ProductModel p;
        private int mPosition;
        private int mItemCount;
        private int parentCategoryId;

        public ViewHolder(View view, Context ctx, ProductSubCategoryFilterInterface delegate, int parentCategoryId) {
            super(view);
            ButterKnife.bind(this, view);
            this.ctx = ctx;
            this.delegate = delegate;
            this.parentCategoryId = parentCategoryId;
        }


        @OnClick({R.id.productSubTextContainer})
        public void onClick_productSubTextContainer() {
            // An unbound holder has a position and count of 0, so it fails this check and the tap
            // is ignored. With 4 items, a stored position of 4 is ignored too.
            if (mPosition < 0 || mPosition >= mItemCount) return;
            // The icon switches to the opposite of the model's flag: an isCheck of 0 shows
            // selected, and any other value shows not selected.
            if (p.getIsCheck() == 0) {
                updateFollowLabel(1);
            } else {
                updateFollowLabel(0);
            }
            // The follow value sent is the flag read before the tap, since this method never
            // writes it. With an isCheck of 0, the delegate receives 0 while the icon shows
            // selected.
            delegate.onClickProductSubCategoryItem(mPosition, p.getId(), parentCategoryId, p.getIsCheck());
        }

        public void showData(ProductModel p, int mPosition, int mItemCount) {
            // Any exception, such as a null model, is logged and can leave the row only partly
            // updated.
            try {
                this.p = p;
                this.mPosition = mPosition;
                this.mItemCount = mItemCount;
                //update product name
                productSubNameTV.setText(p.getName_withLanguage());
                countSubProductOffersTV.setText(String.valueOf(p.getItems_count()));
                updateFollowLabel(p.getIsCheck());
            } catch (Exception e) {
                LogHelper.e(TAG, e.toString());
            }
        }

        private void updateFollowLabel(int follow) {
            // Only 1 counts as selected, and 0 or any other value shows the not-selected icon.
            // GONE removes the hidden icon from the layout.
            if (follow == 1) {
                filterNotSelected.setVisibility(View.GONE);
                filterSelected.setVisibility(View.VISIBLE);
            } else {
                filterNotSelected.setVisibility(View.VISIBLE);
                filterSelected.setVisibility(View.GONE);
            }
        }
    }
}
