/*
 * Shows a list of Flyer items as rows with the item's image, title and price and its retailer's
 * logo, plus a comparison item for users who are not on the free status. The adapter inflates
 * alternative_item rows and passes each ViewHolder the Flyer, its position and the item count.
 * showData fills the views and stores these values for the click handler. The holder reaches the
 * activity, the Realm instance, the source label and the end-of-list spinner flag through the
 * AlternativeInterface delegate. A tap sends free users to billing, email verification, login or
 * premium screens; for other users it stores the flyer in Utilits.flyerForDetail and opens
 * ComparisonPopUp.
 */
package com.brimenex.savime.ui.onestore.alternative;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brimenex.savime.R;
import com.brimenex.savime.database.model.RetailerSubCategoriesRealm;
import com.brimenex.savime.helpers.LogHelper;
import com.brimenex.savime.model.Flyer;
import com.brimenex.savime.model.RetailerModel;
import com.brimenex.savime.ui.LoginActivity;
import com.brimenex.savime.ui.VerifyEmailActivity;
import com.brimenex.savime.ui.prompts.premium.PremiumPrompt;
import com.brimenex.savime.ui.subscription.PaymentStatusResult;
import com.brimenex.savime.ui.views.ComparisonPopUp;
import com.brimenex.savime.utils.AppSettings;
import com.brimenex.savime.utils.MyPicasso;
import com.brimenex.savime.utils.SpHelper;
import com.brimenex.savime.utils.Utilits;
import com.squareup.picasso.Picasso;

import io.realm.RealmResults;

import java.util.List;
import java.util.Locale;

public class AlternativeAdapter extends RecyclerView.Adapter<AlternativeAdapter.ViewHolder> {
    private static final String TAG = AlternativeAdapter.class.getName();
    /**
     * The caller's list is stored as passed, and getItemCount and onBindViewHolder read it
     * directly, so later changes to it show up once the adapter is notified.
     */
    private List<Flyer> objects;
    private Context ctx;
    private AlternativeInterface delegate;

    public AlternativeAdapter(Context ctx, List<Flyer> objects, AlternativeInterface delegate) {
        super();
        this.delegate = delegate;
        this.ctx = ctx;
        this.objects = objects;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.alternative_item, parent, false);

        // Every holder gets the adapter's ctx rather than the parent's context, and the click
        // handler starts activities with that ctx.
        return new ViewHolder(view, ctx, delegate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The item count is passed so the holder can tell whether this is the last row and can
        // bounds-check its stored position when tapped.
        holder.showData(objects.get(position), position, getItemCount());
    }

    @Override
    public int getItemCount() {
        return objects.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.flyerImage)
        ImageView flyerImage;
        @BindView(R.id.currentFlyerLogo)
        ImageView currentFlyerLogo;
        @BindView(R.id.titleCurrentTV)
        TextView titleCurrentTV;
        @BindView(R.id.priceWithOutCurrencyTV)
        TextView priceWithOutCurrencyTV;
        @BindView(R.id.currencyTV)
        TextView currencyTV;
        @BindView(R.id.pricePirSizeCurrentTV)
        TextView pricePirSizeCurrentTV;
        @BindView(R.id.priceWithCurrencyTV)
        TextView priceWithCurrencyTV;

        @BindView(R.id.priceNextPirSizeCurrentTV)
        TextView priceNextPirSizeCurrentTV;
        @BindView(R.id.priceNextWithCurrencyTV)
        TextView priceNextWithCurrencyTV;
        @BindView(R.id.priceNextWithOutCurrencyTV)
        TextView priceNextWithOutCurrencyTV;
        @BindView(R.id.currencyNextTV)
        TextView currencyNextTV;
        @BindView(R.id.priceNextCurrencyContainer)
        LinearLayout priceNextCurrencyContainer;
        @BindView(R.id.itemProgresBar)
        ProgressBar itemProgresBar;
        @BindView(R.id.priceCurrencyContainer)
        LinearLayout priceCurrencyContainer;



        @BindView(R.id.rightPartWithBlur)
        RelativeLayout rightPartWithBlur;

        @BindView(R.id.rightPartWithOutBlur)
        RelativeLayout rightPartWithOutBlur;

        @BindView(R.id.currentNextFlyerLogo)
        ImageView currentNextFlyerLogo;

        private AlternativeInterface delegate;
        private Context ctx;
        /**
         * mFlyer, mPosition and mItemCount hold the values from the last bind; before any bind
         * they are null, 0 and 0, so a tap returns at the bounds check because 0 >= 0.
         */
        private Flyer mFlyer;
        private int mPosition;
        private int mItemCount;
        // Logo of the bound item's retailer, looked up on each bind
        private String logoCurrentStore = "";
        /**
         * The title from the last bind, reused as the titleWithOutSize extra for ComparisonPopUp.
         */
        private String titleWithOutSize = "";

        public ViewHolder(View view, Context ctx, AlternativeInterface delegate) {
            super(view);

            ButterKnife.bind(this, view);
            this.ctx = ctx;
            this.delegate = delegate;
        }

        @OnClick(R.id.alternativeElement)
        public void onClick_alternativeElement() {
            // Uses the values stored at bind time; for example, position 3 with itemCount 3
            // returns without doing anything.
            if (mPosition < 0 || mPosition >= mItemCount) {
                return;
            }
            // Free users never reach the comparison: a billing issue is checked first, then a
            // trial with an unconfirmed email, and otherwise the premium prompt opens on tab 1.
            if (AppSettings.appStatusIsFreeUser()) {
                if (AppSettings.appSatusIs_Billing_issue()) {
                        Intent intent = new Intent(ctx, PaymentStatusResult.class);
                        intent.putExtra("result", false);
                        ctx.startActivity(intent);
                } else {
                    if (AppSettings.appStatusIs_TrialNotConfirmEmail()) {
                        // A logged-in user is sent to verify the email; a user who is not logged
                        // in is sent to login with the sign-up text shown.
                        if (SpHelper.isUserLogined(ctx)) {
                            Intent verIntent = new Intent(ctx, VerifyEmailActivity.class);
                            verIntent.putExtra("can_click_continue_to_savi_text", true);
                            ctx.startActivity(verIntent);
                        } else {
                            Intent sign = new Intent(ctx, LoginActivity.class);
                            sign.putExtra("can_click_bask", true);
                            sign.putExtra("show_sign_up_text", true);
                            ctx.startActivity(sign);
                        }
                    } else {
                        Intent intent = new Intent(ctx, PremiumPrompt.class);
                        intent.putExtra("tab_number", 1);
                        ctx.startActivity(intent);
                    }
                }

            } else {
                try {
                    // The flyer travels through a static field rather than the intent, so
                    // ComparisonPopUp sees whatever the latest tap stored.
                    Utilits.flyerForDetail = mFlyer;
                    Intent alrenativeComprasion = new Intent(ctx, ComparisonPopUp.class);
                    alrenativeComprasion.putExtra("Source", delegate.getSource());
                    alrenativeComprasion.putExtra("titleWithOutSize", titleWithOutSize);

                    // flyerId stays 0 when value_for_money is any other value or the chosen item's
                    // id is not positive, and then no screen opens; for example, value_for_money 3
                    // leaves flyerId at 0.
                    int flyerId = 0;
                    int type = 0;
                    // value_for_money: 2 compares with the best value item, 1 and 0 with the lowest priced one
                    if (mFlyer.getValue_for_money() == 2) {
                        flyerId = mFlyer.getBestvalue_item().getId();
                        type = 2;
                    } else if (mFlyer.getValue_for_money() == 1
                            || mFlyer.getValue_for_money() == 0) {
                        flyerId = mFlyer.getLowest_item().getId();
                        type = 0;
                    }
                    if (flyerId > 0) {
                        alrenativeComprasion.putExtra("Money_saving",
                                Utilits.roundOff(mFlyer.getMoney_saving()));
                        alrenativeComprasion.putExtra("Type", type);
                        alrenativeComprasion.putExtra("key_FlyerId", String.valueOf(flyerId));
                        ctx.startActivity(alrenativeComprasion);
                    }
                } catch (Exception e) {
                    LogHelper.e(TAG, e.toString());
                }
            }
        }

        /**
         * Stores the bind state first, then fills the views. The whole body is in one try, so if
         * an exception occurs it is logged, and views not yet set keep what they showed for an
         * earlier item.
         */
        public void showData(Flyer flyer, int position, int itemCount) {
            try {
                mFlyer = flyer;
                mPosition = position;
                mItemCount = itemCount;

                // The title comes from Utilits.getItemTitle with the current language flag and is
                // stored for the click handler as well as displayed.
                titleWithOutSize = Utilits.getItemTitle(mFlyer, AppSettings.curentLanguageIsAr);
                MyPicasso.imgTo(delegate.getActivity(),
                        flyer.getCard_image_url_withLanguage(), flyerImage, false, Picasso.Priority.NORMAL);
                titleCurrentTV.setText(titleWithOutSize);

                setPriceToItem();

                // The lookup is repeated on each bind, so every row shows its own retailer's logo.
                logoCurrentStore = getStoreLogoById(mFlyer.getRetailer_id());
                if (!TextUtils.isEmpty(logoCurrentStore)) {
                    MyPicasso.imgTo(delegate.getActivity(), logoCurrentStore,currentFlyerLogo, false,
                            Picasso.Priority.NORMAL);
                } else {
                    // Cancelling the pending load and clearing the drawable keeps a recycled row
                    // from showing another retailer's logo.
                    Picasso.get().cancelRequest(currentFlyerLogo);
                    currentFlyerLogo.setImageDrawable(null);
                }

                // Only the last row can show the spinner, and only when the delegate asks for it;
                // for example, with itemCount 10 only position 9 qualifies. All other rows hide
                // it, so a recycled row does not keep it.
                if (itemCount == (position + 1)) {
                    if (delegate.needShowProgresBarInEnd()) {
                        itemProgresBar.setVisibility(View.VISIBLE);
                    } else {
                        itemProgresBar.setVisibility(View.GONE);
                    }
                } else {
                    itemProgresBar.setVisibility(View.GONE);
                }

                // Users who are not on the free status see the unblurred compare part, filled from
                // a comparison item; free users get only the blurred part.
                if (!AppSettings.appStatusIsFreeUser()) {
                    rightPartWithBlur.setVisibility(View.GONE);
                    rightPartWithOutBlur.setVisibility(View.VISIBLE);
                    // The best-value item is preferred whenever its id is positive, unlike the
                    // click handler, which chooses by value_for_money. If neither id is positive,
                    // the part is filled from this empty Flyer.
                    Flyer itemlow = new Flyer();

                    if (mFlyer.getBestvalue_item().getId() > 0) {
                        itemlow = mFlyer.getBestvalue_item();
                    } else if (mFlyer.getLowest_item().getId() > 0) {
                        itemlow = mFlyer.getLowest_item();
                    }
                    String logoUrl = itemlow.getRetailer_logo_url_cropped_withLanguage();
                    if (!TextUtils.isEmpty(logoUrl)) {
                        MyPicasso.imgTo(delegate.getActivity(), logoUrl, currentNextFlyerLogo, false,
                                Picasso.Priority.NORMAL);
                        currentNextFlyerLogo.setVisibility(View.VISIBLE);
                    } else {
                        // INVISIBLE rather than GONE keeps the logo's space in the layout.
                        currentNextFlyerLogo.setVisibility(View.INVISIBLE);
                    }

                    setPriceToCompareItem(itemlow);

                } else {
                    rightPartWithBlur.setVisibility(View.VISIBLE);
                    rightPartWithOutBlur.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                LogHelper.e(TAG, e.toString());
            }
        }

        /**
         * Fills the compare-item price views the same way setPriceToItem fills the main ones. A
         * per-size price of 2.5 with metric kg shows roundOff(2.5) followed by "/kg", with the
         * full price and city currency underneath when that price is positive.
         */
        private void setPriceToCompareItem(Flyer flyerLowItem) {
            String lowPrice = "";
            if (flyerLowItem.getPrice_per_size() > 0
                    && !TextUtils.isEmpty(flyerLowItem.getSize_metric_withLanguage())) {
                lowPrice = String.format(Locale.US, "%s/%s",
                        Utilits.roundOff(flyerLowItem.getPrice_per_size()),
                        flyerLowItem.getSize_metric_withLanguage());
            }

            // Without a per-size text, the price is shown split into amount and currency views,
            // and the whole container is hidden when the price is not positive.
            if (lowPrice.isEmpty()) {
                priceNextPirSizeCurrentTV.setVisibility(View.GONE);
                priceNextWithCurrencyTV.setVisibility(View.GONE);
                if (flyerLowItem.getPrice_after_float() > 0) {
                    priceNextWithOutCurrencyTV.setText(Utilits.roundOff(flyerLowItem.getPrice_after_float()));
                    currencyNextTV.setText(AppSettings.cityCurrency);
                    priceNextCurrencyContainer.setVisibility(View.VISIBLE);
                } else {
                    priceNextCurrencyContainer.setVisibility(View.GONE);
                }
            } else {
                priceNextPirSizeCurrentTV.setText(lowPrice);
                priceNextPirSizeCurrentTV.setVisibility(View.VISIBLE);
                priceNextCurrencyContainer.setVisibility(View.GONE);

                if (flyerLowItem.getPrice_after_float() > 0) {
                    priceNextWithCurrencyTV.setText(String.format("%s %s",
                            Utilits.roundOff(flyerLowItem.getPrice_after_float()), AppSettings.cityCurrency));
                    priceNextWithCurrencyTV.setVisibility(View.VISIBLE);
                } else {
                    priceNextWithCurrencyTV.setVisibility(View.GONE);
                }
            }
        }

        /**
         * Chooses one of two layouts: a per-size line with an optional combined price and
         * currency, or a separate amount and currency pair. Each branch sets the visibility of
         * every view it doesn't use, because recycled rows keep the last state.
         */
        private void setPriceToItem() {
            String priceSizeWithLetter = "";
            // The per-size text is used only when both the price per size is positive and a size
            // metric exists; otherwise it stays empty.
            if (mFlyer.getPrice_per_size() > 0
                    && !TextUtils.isEmpty(mFlyer.getSize_metric_withLanguage())) {
                priceSizeWithLetter = String.format(Locale.US, "%s/%s",
                        Utilits.roundOff(mFlyer.getPrice_per_size()),
                        mFlyer.getSize_metric_withLanguage());
            }

            if (priceSizeWithLetter.isEmpty()) {
                pricePirSizeCurrentTV.setVisibility(View.GONE);
                priceWithCurrencyTV.setVisibility(View.GONE);
                if (mFlyer.getPrice_after_float() > 0) {
                    priceWithOutCurrencyTV.setText(Utilits.roundOff(mFlyer.getPrice_after_float()));
                    currencyTV.setText(AppSettings.cityCurrency);
                    priceCurrencyContainer.setVisibility(View.VISIBLE);
                } else {
                    priceCurrencyContainer.setVisibility(View.GONE);
                }
            } else {
                pricePirSizeCurrentTV.setText(priceSizeWithLetter);
                pricePirSizeCurrentTV.setVisibility(View.VISIBLE);
                priceCurrencyContainer.setVisibility(View.GONE);
                if (mFlyer.getPrice_after_float() > 0) {
                    priceWithCurrencyTV.setText(String.format("%s %s",
                            Utilits.roundOff(mFlyer.getPrice_after_float()), AppSettings.cityCurrency));
                    priceWithCurrencyTV.setVisibility(View.VISIBLE);
                } else {
                    priceWithCurrencyTV.setVisibility(View.GONE);
                }
            }
        }

        /**
         * Queries Realm through the delegate's instance for records whose id matches the retailer
         * id. It returns the cropped logo URL of the first match, or an empty string when there is
         * none, which makes showData clear the logo.
         */
        private String getStoreLogoById(int retailer_id) {
            RealmResults<RetailerSubCategoriesRealm> retailerSubCategoriesResult =
                    delegate.getmRealm().where(RetailerSubCategoriesRealm.class)
                            .equalTo("id", retailer_id).findAll();
            if (retailerSubCategoriesResult != null && !retailerSubCategoriesResult.isEmpty()) {
                RetailerSubCategoriesRealm subCategories = retailerSubCategoriesResult.first();
                RetailerModel retailerModel = new RetailerModel(subCategories);
                return retailerModel.getLogo_url_cropped_withLanguage();
            }

            return "";
        }

    }

}
