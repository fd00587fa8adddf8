/*
 * Shows retailers in a RecyclerView, each row with a language-dependent name and logo, and opens
 * OneStoreActivity for a tapped retailer. The adapter keeps the given list and a delegate whose
 * Activity serves as the context for intents and cache checks. Each holder receives the delegate
 * when created and the retailer, position and item count on every bind. Logos load through Picasso
 * with a callback that schedules delayed retries on failure. Exceptions during binding, clicks and
 * loading are logged rather than thrown.
 */
package com.brimenex.savime.ui.search;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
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
import com.brimenex.savime.firebase.analytics.Analytics;
import com.brimenex.savime.helpers.LogHelper;
import com.brimenex.savime.model.RetailerModel;
import com.brimenex.savime.ui.onestore.OneStoreActivity;
import com.brimenex.savime.utils.AppSettings;
import com.brimenex.savime.utils.MyPicasso;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.List;

public class SearchRetailerAdapter extends RecyclerView.Adapter<SearchRetailerAdapter.ViewHolder> {
    private final static String TAG = SearchRetailerAdapter.class.getName();
    private SearchRetailerInterface delegate;

    /**
     * Held by reference, so the adapter shows whatever the caller's list holds when rows are
     * bound.
     */
    private List<RetailerModel> objects;

    public SearchRetailerAdapter(Context context, List<RetailerModel> l, SearchRetailerInterface delegate) {
        this.delegate = delegate;
        this.objects = l;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_store_item, parent, false);
        return new ViewHolder(view, delegate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Passing the current count lets the holder reject clicks whose stored position lies
        // outside the list size seen at bind time.
        holder.showData(objects.get(position), position, getItemCount());
    }


    @Override
    public int getItemCount() {
        return objects.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_retailerName)
        TextView text_retailerName;
        @BindView(R.id.image_retailer)
        ImageView image_retailer;


        private RetailerModel retailer;
        private int mPosition;
        private int mItemCount;

        private SearchRetailerInterface lDelegate;

        public ViewHolder(View itemView, SearchRetailerInterface delegate) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            lDelegate = delegate;
        }

        /**
         * Runs on a tap of the row container; it builds the intent from the retailer stored by the
         * last showData call.
         */
        @OnClick(R.id.conteiner_retailer)
        void onClick_conteiner_retailer() {
            try {
                // With itemCount 5 the valid positions are 0 to 4, so a stored position of 5 or -1
                // returns without logging or navigating.
                if (mPosition < 0 || mPosition >= mItemCount)
                    return;
                Analytics.postEvent("Search_page","Preference","Store_click");
                Intent oneActIntent = new Intent(lDelegate.getActivity(), OneStoreActivity.class);
                // The Source extra marks the screen this tap came from; key_RetailerId selects the
                // store OneStoreActivity shows.
                oneActIntent.putExtra("Source", "Search");
                oneActIntent.putExtra("key_RetailerId", retailer.getId());
                lDelegate.getActivity().startActivity(oneActIntent);

            } catch (Exception e) {
                LogHelper.e(TAG, e.toString());
            }
        }

        /**
         * Called on every bind, including when a recycled holder is reused for a different row, so
         * it replaces all per-row state.
         */
        public void showData(RetailerModel retailer, int position, int itemCount) {
            try {
                this.retailer = retailer;
                mPosition = position;
                mItemCount = itemCount;

                String name;
                // The global language flag selects the Arabic or English name and logo URL
                // together, so text and logo always match one language.
                if (AppSettings.curentLanguageIsAr) {
                    name = retailer.getName_ar();
                    urlLogo = retailer.getLogo_url_ar();
                } else {
                    name = retailer.getName_en();
                    urlLogo = retailer.getLogo_url_en();
                }

                text_retailerName.setText(name);

                // Resetting here makes a recycled holder load the new logo even if its previous
                // row's image had loaded or used up its retries.
                isLoaded = false;
                onBitmapFailedCount = 0;
                loadAndSetImage();

            } catch (Exception e) {
                LogHelper.e(TAG, e.toString());
            }
        }

        /**
         * isLoaded becomes true on Picasso success and blocks later loads; onBitmapFailedCount
         * counts errors for the retry limit.
         */
        private boolean isLoaded;
        private int onBitmapFailedCount;
        private String urlLogo;

        private void loadAndSetImage() {
            try {
                // Skipped once a load has succeeded, so a pending retry that fires late does
                // nothing.
                if (!isLoaded) {
                    Callback picassoListener = new Callback() {

                        @Override
                        public void onSuccess() {
                            isLoaded = true;
                        }

                        // The count is checked before it is incremented: errors seen at counts 0,
                        // 1, 2 and 3 each schedule a retry, and the error at count 4 does not,
                        // giving five attempts in all.
                        @Override
                        public void onError(Exception e) {
                            // retry a few times after a short delay
                            if (onBitmapFailedCount <= 3) {
                                // The retry reads urlLogo when it runs, so if the holder was
                                // rebound in the meantime it loads the newer row's logo.
                                Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        loadAndSetImage();
                                    }
                                }, 100);
                            }
                            onBitmapFailedCount++;
                        }
                    };

                    // A true result from the helper means a normal load through Picasso's caches;
                    // otherwise NO_CACHE skips the disk cache lookup and fetches over the network.
                    if (MyPicasso.checkFreeMemoryCleaneCachePicassoBool(lDelegate.getActivity(), urlLogo, false)) {
                        Picasso.get().load(urlLogo)
                                .priority(Picasso.Priority.HIGH)
                                .into(image_retailer, picassoListener);
                    } else {
                        //load without cashe
                        Picasso.get().load(urlLogo)
                                .priority(Picasso.Priority.HIGH)
                                .networkPolicy(NetworkPolicy.NO_CACHE)
                                .into(image_retailer, picassoListener);
                    }
                }

            } catch (Exception e) {
                LogHelper.e(TAG, e.toString());
            }
        }

    }

}
