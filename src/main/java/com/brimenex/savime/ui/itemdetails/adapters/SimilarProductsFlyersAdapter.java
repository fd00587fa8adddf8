/*
 * Shows a horizontal list of similar-product flyers, one row per Flyer in the list passed to the
 * constructor, which is kept by reference. onCreateViewHolder inflates the row layout and retries
 * once after freeing Picasso cache memory. onBindViewHolder passes the flyer, its position and the
 * item count to showData, which fills in the prices and image and hides the trailing spacer on the
 * last row. Tapping a row stores the flyer in Utilits.flyerForDetail and opens
 * ItemsDetailsActivity, with a shared-element transition when the image has a transition name.
 */
package com.brimenex.savime.ui.itemdetails.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brimenex.savime.R;
import com.brimenex.savime.helpers.LogHelper;
import com.brimenex.savime.model.Flyer;
import com.brimenex.savime.ui.base.GetActivityInterface;
import com.brimenex.savime.ui.itemdetails.ItemsDetailsActivity;
import com.brimenex.savime.utils.AppSettings;
import com.brimenex.savime.utils.MyPicasso;
import com.brimenex.savime.utils.Utilits;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Locale;

public class SimilarProductsFlyersAdapter extends RecyclerView.Adapter<SimilarProductsFlyersAdapter.ViewHolder> {

    private static final String TAG = SimilarProductsFlyersAdapter.class.getCanonicalName();

    private Context ctx;
    private GetActivityInterface delegate;
    private List<Flyer> objects;

    public SimilarProductsFlyersAdapter(Context context, List<Flyer> products, GetActivityInterface delegate) {
        this.delegate = delegate;
        ctx = context;
        objects = products;
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        try {
            // A failure here gets exactly one retry in the catch; if the retry also throws, the
            // exception leaves this method.
            view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_similar_products_for_horisontal, parent, false);
        } catch (Exception e) {
            // free image cache memory and retry inflation
            MyPicasso.checkFreeMemoryCleaneCachePicasso(delegate.getActivity());
            view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_similar_products_for_horisontal, parent, false);
        }
        // ctx and delegate are passed to each holder so that its click handler can start
        // activities and build transition options.
        return new ViewHolder(view, ctx, delegate);

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // Nothing checks bounds here: i must be below objects.size(), so the list must not shrink
        // without the adapter being told.
        Flyer p = objects.get(i);
        viewHolder.showData(p, i, getItemCount());
    }

    @Override
    public int getItemCount() {
        return objects.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image_flyer_simila_prodocts_IV)
        ImageView image_flyer_simila_prodocts_IV;
        @BindView(R.id.end_price_TV)
        TextView end_price_TV;
        @BindView(R.id.old_tprice_TV)
        TextView old_tprice_TV;
        @BindView(R.id.layoutMarginEnd)
        RelativeLayout layoutMarginEnd;

        /**
         * mPosition and mItemCount are copies from the last showData call, and the click guard
         * checks against these copies rather than the live adapter.
         */
        private int mPosition;
        private int mItemCount;
        private Flyer flyer;
        private Context ctx;
        private GetActivityInterface delegate;

        public ViewHolder(View itemView, Context context, GetActivityInterface delegate) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ctx = context;
            this.delegate = delegate;
        }

        @OnClick(R.id.similarProdoctsElement)
        void onClick_similarProdoctsElement() {
            try {
                // A holder that was never bound has both values at 0, so 0 < 0 fails and the tap
                // does nothing.
                if ((mPosition >= 0) && (mPosition < mItemCount)) {
                    if (flyer != null) {
                        try {
                            // The flyer reaches the details screen through this static field
                            // rather than the Intent, so it must be set before startActivity.
                            Utilits.flyerForDetail = flyer;
                            Intent intent = new Intent(ctx, ItemsDetailsActivity.class);

                            intent.putExtra("Source", "Similar_products");
                            // A scene transition needs a transition name on the image, and the
                            // same name is also sent as an extra; without a name the activity
                            // starts with no animation.
                            if (ViewCompat.getTransitionName(image_flyer_simila_prodocts_IV) != null) {
                                intent.putExtra("animal_image_transition_name", ViewCompat.getTransitionName(image_flyer_simila_prodocts_IV));
                                ActivityOptionsCompat compat = ActivityOptionsCompat.
                                        makeSceneTransitionAnimation(delegate.getActivity(),
                                                image_flyer_simila_prodocts_IV, ViewCompat.getTransitionName(image_flyer_simila_prodocts_IV));
                                ctx.startActivity(intent, compat.toBundle());
                            } else {
                                ctx.startActivity(intent);
                            }
                        } catch (Exception e) {
                            // Any exception from building the Intent or starting the activity is
                            // only logged, and the tap is otherwise ignored.
                            LogHelper.e(TAG, e.toString());
                        }

                    }
                }
            } catch (Exception e) {
                LogHelper.e(TAG, e.toString());
            }
        }

        public void showData(Flyer flyer, int position, int itemCount) {
            try {
                this.flyer = flyer;
                this.mPosition = position;
                this.mItemCount = itemCount;

                // Only the last row hides the spacer: with 5 items, position 4 gets GONE and
                // positions 0 to 3 get VISIBLE, so a recycled holder is reset on every bind.
                if (this.mPosition == this.mItemCount - 1) {
                    layoutMarginEnd.setVisibility(View.GONE);
                } else {
                    layoutMarginEnd.setVisibility(View.VISIBLE);
                }
                float endPrice = 0;
                // Empty or literal "0" text skips parsing; a null from getPrice_after() would
                // throw here, and the outer catch would end the whole bind.
                if (!this.flyer.getPrice_after().isEmpty() && !this.flyer.getPrice_after().equalsIgnoreCase("0")) {
                    try {
                        // Text that cannot be parsed leaves endPrice at 0 and falls into the blank
                        // branch, while "12.5" is shown as "12.50" followed by the city currency,
                        // with Locale.US keeping the dot.
                        endPrice = Float.valueOf(this.flyer.getPrice_after());
                    } catch (Exception e) {
                        LogHelper.e(TAG, e.toString());
                    }
                    if (endPrice > 0) {
                        end_price_TV.setText(String.format(Locale.US, "%.02f %s", endPrice, AppSettings.cityCurrency));
                        end_price_TV.setVisibility(View.VISIBLE);
                    } else {
                        // Only the text is blanked here, and the view's visibility is left as it
                        // was.
                        end_price_TV.setText("");
                    }
                } else {
                    end_price_TV.setText("");
                }
                float oldPrice = 0;
                // Unlike the end price, text made only of whitespace counts as empty here because
                // of trim.
                if ((this.flyer.getPrice_before().trim().length() > 0) && !this.flyer.getPrice_before().equalsIgnoreCase("0")) {
                    try {
                        oldPrice = Float.valueOf(this.flyer.getPrice_before());
                    } catch (Exception e) {
                        LogHelper.e(TAG, e.toString());
                    }
                    if (oldPrice > 0) {
                        old_tprice_TV.setText(String.format(Locale.US, "%.02f", oldPrice));
                        // The strike-through flag is OR-ed in and never cleared, so a recycled
                        // view keeps it even when its text is later blanked.
                        old_tprice_TV.setPaintFlags(old_tprice_TV.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    } else {
                        old_tprice_TV.setText("");
                    }
                } else {
                    old_tprice_TV.setText("");
                }
                // The image is loaded last, so it is skipped whenever an earlier step throws into
                // the outer catch.
                MyPicasso.imgTo(delegate.getActivity(), flyer.getCard_image_url_withLanguage(), image_flyer_simila_prodocts_IV, true, Picasso.Priority.NORMAL);
            } catch (Exception e) {
                LogHelper.e(TAG, e.toString());
            }

        }
    }
}
