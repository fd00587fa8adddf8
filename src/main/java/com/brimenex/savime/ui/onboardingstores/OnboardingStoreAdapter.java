/*
 * Shows stores as grid cells and forwards taps to the activity. The adapter keeps the list it was
 * given, so flags changed through OnboardingStoreInterface are seen by the holders directly. Each
 * bind copies the store, its position and the item count into the holder, sets the highlight from
 * the favorite flag and loads the logo with Glide. A click toggles the highlight at once and then
 * reports the store id and position to the delegate, which flips the flag.
 */
package com.brimenex.savime.ui.onboardingstores;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.brimenex.savime.R;
import com.brimenex.savime.helpers.LogHelper;
import com.brimenex.savime.model.RetailerModel;

import java.util.List;

public class OnboardingStoreAdapter extends RecyclerView.Adapter<OnboardingStoreAdapter.ViewHolder> {

    private static final String TAG = OnboardingStoreAdapter.class.getName();

    private OnboardingStoreInterface delegate;
    private Context ctx;
    private List<RetailerModel> objects;





    /**
     * Keeps the store last bound to it, so a click acts on the store shown in this cell.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image_onboarding)
        ImageView image_onboarding;
        @BindView(R.id.onboardingElement)
        LinearLayout onboardingElement;

        private String urlLogo;
        private RetailerModel retailer;
        private OnboardingStoreInterface lDelegate;

        /**
         * Both are 0 until showData runs, so a click before the first bind fails the range check
         * in onClick_retailerElement.
         */
        private int mPosition;
        private int mItemCount;


        public ViewHolder(View v, OnboardingStoreInterface delegate) {
            super(v);
            ButterKnife.bind(this, v);
            lDelegate = delegate;
        }


        @OnClick(R.id.card_view)
        void onClick_retailerElement()
        {
            // Checks against the count captured at bind time, not the adapter's current size.
            if (mPosition >= 0 && mPosition < mItemCount) {
                // The flag is read before the delegate flips it, so the background shows the new
                // state: a store not yet a favorite gets the selected background.
                if (!retailer.getIsFavoriteBool()) {
                    onboardingElement.setBackgroundResource(R.drawable.background_onboarding_selected_item);
                } else{
                    // Resource id 0 removes the background.
                    onboardingElement.setBackgroundResource(0);

                }
                lDelegate.onClickItem(retailer.getId(), mPosition);
            }
        }

        public void showData(RetailerModel retailer, int position, int itemCount, Context ctx) {

            // A failure while binding is only logged, and the cell may keep parts of what it
            // showed before.
            try {
                this.retailer = retailer;
                mPosition = position;
                mItemCount = itemCount;


                // Holders are reused, so the background is set on every bind; without the else
                // branch a recycled cell could keep another store's highlight.
                if (retailer.getIsFavoriteBool()){
                    onboardingElement.setBackgroundResource(R.drawable.background_onboarding_selected_item);
                } else {
                    onboardingElement.setBackgroundResource(0);
                }

                // Logo of the store
                urlLogo = retailer.getLogo_url_cropped_withLanguage();
                loadAndSetImage(ctx);



            } catch (Exception e) {
                LogHelper.e(TAG, e.toString());
            }
        }


        private void loadAndSetImage(Context ctx) {
            // IMMEDIATE asks Glide to load this logo ahead of normal-priority requests, and
            // loading into image_onboarding replaces any earlier request on that view.
            Glide.with(ctx)
                    .load(urlLogo)
                    .priority(Priority.IMMEDIATE)
                    .into(image_onboarding);
        }

    }

    public OnboardingStoreAdapter(Context ctx, List<RetailerModel> retailers, OnboardingStoreInterface delegate) {
        this.delegate = delegate;
        this.ctx = ctx;
        this.objects = retailers;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View eView = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.onboarding_store_item, parent, false);

        return new ViewHolder(eView, delegate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Passing getItemCount gives the holder the size used in its click range check.
        holder.showData(objects.get(position), position, getItemCount(), ctx);
    }

    @Override
    public int getItemCount() {
        return objects.size();
    }

}
