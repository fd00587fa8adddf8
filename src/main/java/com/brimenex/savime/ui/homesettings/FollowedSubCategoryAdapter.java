/*
 * Shows the FollowProductItem entries of one sub-category as rows with a title and an unfollow
 * control. Each holder receives the adapter's context, delegate and subCategoryId. On bind, the
 * holder records the item, its position and the list size. A tap on unfollow sends the position,
 * the subCategoryId, the item id and the displayed title to the FollowedSubCategoryInterface
 * delegate. The adapter keeps the list reference it was given, so any later change to that list
 * needs an adapter notify call before the rows match it again.
 */
package com.brimenex.savime.ui.homesettings;

import android.content.Context;
import android.support.annotation.NonNull;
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
import com.brimenex.savime.model.FollowProductItem;
import com.brimenex.savime.utils.AppSettings;
import com.brimenex.savime.utils.Utilits;

import java.util.List;

public class FollowedSubCategoryAdapter extends RecyclerView.Adapter<FollowedSubCategoryAdapter.ViewHolder> {

    private List<FollowProductItem> objects;
    private Context ctx;
    /**
     * The same value is passed to every holder and returned unchanged in each unfollow callback.
     */
    private int subCategoryId;
    private FollowedSubCategoryInterface delegate;

    private static final String TAG = FollowedSubCategoryAdapter.class.getName();


    public FollowedSubCategoryAdapter(Context ctx, List<FollowProductItem> objects, FollowedSubCategoryInterface delegate, int subCategoryId) {
        this.delegate = delegate;
        this.ctx = ctx;
        this.objects = objects;
        this.subCategoryId = subCategoryId;

    }




    @NonNull
    @Override
    public FollowedSubCategoryAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.followed_settings_followed_subcategory_item, parent, false);
        // The holder gets the context passed to the adapter, not the parent view's context.
        return new FollowedSubCategoryAdapter.ViewHolder(view, ctx, delegate, subCategoryId);
    }

    @Override
    public void onBindViewHolder(@NonNull FollowedSubCategoryAdapter.ViewHolder holder, int i) {

        // Position and list size are captured at bind time; the click handler checks its bounds
        // against these values.
        holder.showData(objects.get(i), i, getItemCount());
    }

    @Override
    public int getItemCount() {
        return objects.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.categoryNameTV)
        TextView categoryNameTV;

        @BindView(R.id.unfollowTV)
        TextView unfollowTV;

        /**
         * These are bind-time snapshots, not live adapter positions, so they only change when the
         * holder is bound again.
         */
        private int mPosition;
        private int mItemCount;
        /**
         * Stored so that unfollow reports exactly the text shown in the row, after any
         * capitalisation.
         */
        private String title = "";

        private FollowProductItem p;
        private Context ctx;
        private FollowedSubCategoryInterface delegate;
        private int subCategoryId;

        public ViewHolder(View view, final Context ctx, final FollowedSubCategoryInterface delegate, int subCategoryId) {
            super(view);

            // Fills categoryNameTV and unfollowTV before showData or a click can use them.
            ButterKnife.bind(this, view);


            this.ctx = ctx;
            this.delegate = delegate;
            this.subCategoryId = subCategoryId;


        }




        public void showData(FollowProductItem p, int mPosition, int mItemCount) {

            // Any exception is logged and swallowed, so the row keeps the title from its previous
            // binding.
            try {
                this.p = p;


                this.mPosition = mPosition;
                this.mItemCount = mItemCount;

                this.title = p.getTitle_withLanguage();
                // Titles go through Utilits.makeFirstCharUpperCase only when the app language is
                // not Arabic; Arabic titles are shown as they are.
                if (!AppSettings.curentLanguageIsAr) {
                    title = Utilits.makeFirstCharUpperCase(title);
                }

                categoryNameTV.setText(title);



            } catch (Exception e) {
                LogHelper.e(TAG, e.toString());
            }

        }


        @OnClick(R.id.unfollowTV)
        public void onClick_unfollowTV() {
            // A holder that has never been bound has mPosition 0 and mItemCount 0, and 0 < 0 is
            // false, so such a click is ignored.
            if (mPosition >= 0 && mPosition < mItemCount) {
                delegate.onClickUnFollowSubCategoryItem(mPosition, subCategoryId, p.getId(), title);
            }
        }



    }

}
