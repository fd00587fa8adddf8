/*
 * Shows ComparisonItemModel entries as rows with a name and a remove control. Each holder receives
 * the adapter's context and delegate. On bind, the holder records the item, its position and the
 * list size. A tap on remove sends the position, the item id and its title to the
 * UnlockedComparisonsInterface delegate. The adapter keeps the list reference it was given, so any
 * later change to that list needs an adapter notify call before the rows match it again.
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
import com.brimenex.savime.model.ComparisonItemModel;
import com.brimenex.savime.utils.AppSettings;
import com.brimenex.savime.utils.Utilits;

import java.util.List;

public class UnlockedComparisonsAdapter extends RecyclerView.Adapter<UnlockedComparisonsAdapter.ViewHolder> {


    private List<ComparisonItemModel> objects;
    private Context ctx;
    private UnlockedComparisonsInterface delegate;

    private static final String TAG = UnlockedComparisonsAdapter.class.getName();


    public UnlockedComparisonsAdapter(Context ctx, List<ComparisonItemModel> objects, UnlockedComparisonsInterface delegate) {
        this.delegate = delegate;
        this.ctx = ctx;
        this.objects = objects;
    }


    @NonNull
    @Override
    public UnlockedComparisonsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.followed_settings_unlocked_comparisons_item, parent, false);
        return new UnlockedComparisonsAdapter.ViewHolder(view, ctx, delegate);
    }

    @Override
    public void onBindViewHolder(@NonNull UnlockedComparisonsAdapter.ViewHolder holder, int i) {

        // Position and list size are captured here and later used as the bounds check in the
        // remove handler.
        holder.showData(objects.get(i), i, getItemCount());
    }

    @Override
    public int getItemCount() {
        return objects.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.comparisonNameTV)
        TextView comparisonNameTV;

        /**
         * These are bind-time snapshots, not live adapter positions, so they only change when the
         * holder is bound again.
         */
        private int mPosition;
        private int mItemCount;

        private ComparisonItemModel p;

        private Context ctx;

        private UnlockedComparisonsInterface delegate;

        public ViewHolder(View view, final Context ctx, final UnlockedComparisonsInterface delegate) {
            super(view);

            ButterKnife.bind(this, view);


            this.ctx = ctx;

            this.delegate = delegate;


        }




        public void showData(ComparisonItemModel p, int mPosition, int mItemCount) {

            // Any exception is logged and swallowed, so the row keeps the name from its previous
            // binding.
            try {
                this.p = p;

                this.mPosition = mPosition;
                this.mItemCount = mItemCount;

                // The displayed title is kept only in this local variable and is not stored on the
                // holder.
                String title = p.getTitle_withLanguage();

                // Titles go through Utilits.makeFirstCharUpperCase only when the app language is
                // not Arabic.
                if (!AppSettings.curentLanguageIsAr) {
                    title = Utilits.makeFirstCharUpperCase(title);
                }

                comparisonNameTV.setText(title);



            } catch (Exception e) {
                LogHelper.e(TAG, e.toString());
            }

        }

        @OnClick(R.id.removeComparisonsContainer)
        public void onClick_removeComparisonsContainer() {
            // A holder that has never been bound has 0 for both values, so the check fails and the
            // click does nothing.
            if (mPosition >= 0 && mPosition < mItemCount) {
                // The title is read from the item again, so the delegate gets it without the
                // capitalisation applied for display.
                delegate.onClickRemoveComparisonItem(mPosition, p.getId(), p.getTitle_withLanguage());
            }
        }

    }


}
