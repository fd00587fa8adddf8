/*
 * Shows onboarding products in a grid and highlights the selected ones. onBindViewHolder passes
 * each model, its position, the current item count and the context to ViewHolder.showData, which
 * sets the title and background and starts a Glide image load. A tap changes the background at
 * once, based on the model's current selected flag, and then tells the delegate, which flips that
 * flag, so the view and the model agree after both steps.
 */
package com.brimenex.savime.ui.onboardingproducts;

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

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.brimenex.savime.R;
import com.brimenex.savime.helpers.LogHelper;
import com.brimenex.savime.model.OnboardinModel;

import java.util.List;

public class OnboardingProductsAdapter extends RecyclerView.Adapter<OnboardingProductsAdapter.ViewHolder> {

    private static final String TAG = OnboardingProductsAdapter.class.getName();
    private List<OnboardinModel> objects;
    private OnboardingProductsInterface delegate;
    private Context ctx;

    public OnboardingProductsAdapter(Context ctx, List<OnboardinModel> objects, OnboardingProductsInterface delegate) {
        this.delegate = delegate;
        this.ctx = ctx;
        this.objects = objects;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.onboarding_products_item, parent, false);
        return new ViewHolder(view, delegate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The item count is read at bind time and stored in the holder for the range check on
        // click.
        holder.showData(objects.get(position), position, getItemCount(), ctx);
    }

    @Override
    public int getItemCount() {
        return objects.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Position and count from the last bind, used only to check that a tap refers to a bound
         * item.
         */
        private int mPosition;
        private int mItemCount;

        private OnboardingProductsInterface lDelegate;
        private OnboardinModel item;
        private String urlLogo;

        @BindView(R.id.onboardingElement)
        LinearLayout onboardingElement;
        @BindView(R.id.image_onboarding)
        ImageView image_onboarding;
        @BindView(R.id.text_onboardingTV)
        TextView text_onboardingTV;

        public ViewHolder(View view, OnboardingProductsInterface delegate) {
            super(view);
            ButterKnife.bind(this, view);
            lDelegate = delegate;

        }

        @OnClick(R.id.card_view)
        void onClick_retailerElement() {
            if (mPosition >= 0 && mPosition < mItemCount) {
                // The background is set for the state the model will have after the delegate
                // toggles it: an unselected item becomes highlighted and a selected one becomes
                // plain.
                if (!item.isSelected()) {
                    onboardingElement.setBackgroundResource(R.drawable.background_onboarding_selected_item);
                } else {
                    // A resource id of 0 removes the background.
                    onboardingElement.setBackgroundResource(0);
                }

                // The delegate finds the model by id, not by position.
                lDelegate.onClickItem(item.getId(), mPosition);
            }
        }

        public void showData(OnboardinModel onboardinModel, int position, int itemCount, Context ctx) {
            // Any exception during binding is logged, and the remaining steps of that bind are
            // skipped.
            try {
                item = onboardinModel;
                mPosition = position;
                mItemCount = itemCount;
                text_onboardingTV.setText(onboardinModel.getTitle_withLanguage());
                // The background is set on every bind because holders are recycled and may still
                // show another item's highlight.
                if (onboardinModel.isSelected()) {
                    onboardingElement.setBackgroundResource(R.drawable.background_onboarding_selected_item);
                } else {
                    onboardingElement.setBackgroundResource(0);
                }
                urlLogo = onboardinModel.getImage();

                loadAndSetImage(ctx);
            } catch (Exception e) {
                LogHelper.e(TAG, e.toString());
            }
        }

        private void loadAndSetImage(Context context) {
            // Glide ties the request to the given context and loads the image into the ImageView;
            // IMMEDIATE priority places it ahead of lower-priority requests.
            Glide.with(context).load(urlLogo).priority(Priority.IMMEDIATE).into(image_onboarding);
        }
    }
}
