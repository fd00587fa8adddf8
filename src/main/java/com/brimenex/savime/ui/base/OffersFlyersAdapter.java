/*
 * Shows a list of Flyer offers in a RecyclerView, one flyer_item row per entry. The adapter keeps
 * the caller's list and hands each position to ViewHolder.showData. showData fills prices,
 * discount, expiry, retailer logo, save and follow state, comparison panels and debug fields, and
 * inserts ad banners at set row counts. The holder's click handlers read the mFlyer, mPosition and
 * mItemCount stored by the latest showData call, then call the OffersFlyersInterface delegate or
 * start activities. Exceptions raised while binding or in click handlers are caught and logged
 * through LogHelper instead of being thrown.
 */
package com.brimenex.savime.ui.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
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

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.brimenex.savime.R;
import com.brimenex.savime.Triggers;
import com.brimenex.savime.database.DataBaseHelper;
import com.brimenex.savime.database.model.FlyerItemRealm;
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

import java.util.List;
import java.util.Locale;

/**
 * The list is stored as given, not copied, and getItemCount reads its size on each call.
 */
public class OffersFlyersAdapter extends RecyclerView.Adapter<OffersFlyersAdapter.ViewHolder> {

    private static final String TAG = OffersFlyersAdapter.class.getName();

    private List<Flyer> objects;
    private Context ctx;
    private OffersFlyersInterface delegate;

    /**
     * Null arguments are stored as they come. With a null list, getItemCount later fails with a
     * NullPointerException.
     */
    public OffersFlyersAdapter(Context context, List<Flyer> flyerArr,
                               OffersFlyersInterface offersFlyersInterface) {
        try {
            delegate = offersFlyersInterface;
            ctx = context;
            objects = flyerArr;
        } catch (Exception e) {
            LogHelper.e(TAG, e.toString());
        }
    }


    /**
     * Inflates flyer_item without attaching it to parent. If inflation throws, it is tried once
     * more. If both attempts fail, the holder wraps the blank View created below, ButterKnife.bind
     * fails inside the holder's own catch, and every field of that holder stays null.
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Placeholder, used only when both inflation attempts fail.
        View mView = new View(ctx);
        try {
            mView = LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.flyer_item, parent, false);
        } catch (Exception e) {
            try {
                LogHelper.e(TAG, e.toString());
                mView = LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.flyer_item, parent, false);
            } catch (Exception e2) {
                LogHelper.e(TAG, e2.toString());
            }
        }
        return new ViewHolder(mView, ctx, delegate);
    }

    /**
     * Errors, including a position outside the list, are logged, and the row keeps whatever it
     * showed before.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        try {
            Flyer item = objects.get(position);
            // Uses the flyer id as the image's transition name, so a shared-element transition can
            // match this image by id.
            ViewCompat.setTransitionName(holder.flyerImage, String.valueOf(item.getId()));
            holder.showData(objects.get(position), position, getItemCount());
        } catch (Exception e) {
            LogHelper.e(TAG, e.toString());
        }
    }

    @Override
    public int getItemCount() {
        return objects.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.titleExpiresAt)
        TextView titleExpiresAt;
        @BindView(R.id.flyerImage)
        ImageView flyerImage;
        @BindView(R.id.retailerFlyerLogo)
        ImageView retailerFlyerLogo;
        @BindView(R.id.newLabelIV)
        ImageView newLabelIV;
        @BindView(R.id.saveImage)
        ImageView saveImage;
        @BindView(R.id.saveText)
        TextView saveText;
        @BindView(R.id.admobConteiner_LL)
        RelativeLayout adConteiner_LL;
        @BindView(R.id.textInTV)
        TextView textInTV;
        @BindView(R.id.saleConteinerLL)
        LinearLayout saleConteinerLL;
        @BindView(R.id.priseConteinerLL)
        LinearLayout priseConteinerLL;
        @BindView(R.id.textPriseTV)
        TextView textPriseTV;
        @BindView(R.id.itemProgresBar)
        ProgressBar itemProgresBar;

        @BindView(R.id.offerEndsConteiner)
        LinearLayout offerEndsConteiner;
        @BindView(R.id.onLineLabelIv)
        ImageView onLineLabelIv;
        @BindView(R.id.bestPriceContainer)
        RelativeLayout bestPriceContainer;
        @BindView(R.id.saveOfContainer)
        RelativeLayout saveOfContainer;
        @BindView(R.id.productTitleOffers)
        TextView productTitleOffers;
        @BindView(R.id.price_pear_size)
        TextView price_pear_size;
        @BindView(R.id.textSaveForPopUp1)
        TextView textSaveForPopUp1;
        @BindView(R.id.textSaveForPopUp2)
        TextView textSaveForPopUp2;
        @BindView(R.id.retailerLogoSave)
        ImageView retailerLogoSave;
        @BindView(R.id.bottomPartItem)
        LinearLayout bottomPartItem;
        @BindView(R.id.debug_data)
        LinearLayout debug_data;
        @BindView(R.id.titleIdText)
        TextView titleIdText;
        @BindView(R.id.titleValue_for_money)
        TextView titleValue_for_money;
        @BindView(R.id.titleLowest_item)
        TextView titleLowest_item;
        @BindView(R.id.titleBestvalue_item)
        TextView titleBestvalue_item;
        @BindView(R.id.retailerElement)
        LinearLayout retailerElement;
        @BindView(R.id.move_to_live_at)
        TextView move_to_live_at;
        @BindView(R.id.textSalePersentTV)
        TextView textSalePersentTV;
        @BindView(R.id.textOldPriseTV)
        TextView textOldPriseTV;
        @BindView(R.id.itemSizeText)
        TextView itemSizeText;
        @BindView(R.id.textWord3)
        TextView textWord3;
        @BindView(R.id.followText)
        TextView followText;
        @BindView(R.id.unFollowText)
        TextView unFollowText;
        @BindView(R.id.titleSeparator)
        RelativeLayout titleSeparator;
        @BindView(R.id.lockCompareContainer)
        RelativeLayout lockCompareContainer;
        @BindView(R.id.textOtherOfferAvailable)
        TextView textOtherOfferAvailable;

        private OffersFlyersInterface delegate;
        private Context ctx;
        /**
         * Flyer from the last showData. Its save flag is rewritten there from the Realm lookup.
         */
        private Flyer mFlyer;
        private RetailerModel mRetailer;
        private String mRetailerFlyerLogoUrl;
        private View mOfferView;
        private int mPosition;
        private int mItemCount;
        /**
         * Counts ad load failures since the last showAd, which resets it. onAdFailedToLoad
         * increments and checks it.
         */
        private int mLoadAdFailedCount;
        /**
         * Set by setProductTitleOffer at the end of showData and passed on by the comparison,
         * follow and unlock handlers. It stays null until a showData call completes.
         */
        private String titleWithOutSize;


        /**
         * Binding runs first. If it throws, mOfferView, ctx and delegate stay null, and later
         * calls fail inside their own catch blocks.
         */
        public ViewHolder(View itemView, Context context, OffersFlyersInterface offersFlyersInterface) {
            super(itemView);
            try {
                ButterKnife.bind(this, itemView);
                mOfferView = itemView;
                ctx = context;
                delegate = offersFlyersInterface;
            } catch (Exception e) {
                LogHelper.e(TAG, e.toString());
            }

        }

        /**
         * Picks one screen by app status, checked in this order. A billing issue opens
         * PaymentStatusResult with result false. A trial with unconfirmed email opens
         * VerifyEmailActivity for a logged-in user, or LoginActivity with back and sign-up flags
         * otherwise. Any other status opens PremiumPrompt on tab_number 4.
         */
        @OnClick(R.id.removeAdsBtn)
        void onClick_removeAdsBtn() {
            try {
                if (AppSettings.appSatusIs_Billing_issue()) {
                    Intent intent = new Intent(ctx, PaymentStatusResult.class);
                    intent.putExtra("result", false);
                    ctx.startActivity(intent);

                } else if (AppSettings.appStatusIs_TrialNotConfirmEmail()) {
                    if (SpHelper.isUserLogined(ctx)) {
                        Intent intent = new Intent(ctx, VerifyEmailActivity.class);
                        intent.putExtra("can_click_continue_to_savi_text", true);
                        ctx.startActivity(intent);

                    } else {
                        Intent intent = new Intent(ctx, LoginActivity.class);
                        intent.putExtra("can_click_bask", true);
                        intent.putExtra("show_sign_up_text", true);
                        ctx.startActivity(intent);
                    }

                } else {
                    Intent intent = new Intent(ctx, PremiumPrompt.class);
                    intent.putExtra("tab_number", 4);
                    ctx.startActivity(intent);
                }
            } catch (Exception e) {
                LogHelper.e(TAG, e.toString());
            }
        }

        /**
         * The range check uses values from the last showData. Before any bind, mItemCount is 0, so
         * 0 < 0 fails and nothing is shared.
         */
        @OnClick(R.id.btn_shareFlyer_LL)
        void onClick_btn_shareFlyer_LL() {
            try {
                if (mPosition >= 0 && mPosition < mItemCount) {
                    delegate.shareFlyer(mPosition, flyerImage, retailerFlyerLogo);
                }
            } catch (Exception e) {
                LogHelper.e(TAG, e.toString());
            }
        }

        /**
         * Passes flyerImage along. onBindViewHolder gave that view the flyer id as its transition
         * name.
         */
        @OnClick(R.id.retailerElement)
        void onClick_btn_retailerElement_RL() {
            try {
                if (mPosition >= 0 && mPosition < mItemCount) {
                    delegate.openFlyerImage(mPosition, flyerImage);
                }
            } catch (Exception e) {
                LogHelper.e(TAG, e.toString());
            }
        }

        /**
         * Toggles the saved state of the current flyer using the isSave flag set in showData.
         */
        @OnClick(R.id.btn_saveFlyer_LL)
        void onClick_btn_saveFlyer_LL() {
            try {
                if (mPosition >= 0 && mPosition < mItemCount) {
                    // Unsaving switches the label and icon to add-to-list at once, then asks the
                    // delegate to delete. Saving changes no view here, and a later showData
                    // derives the state from the Realm query.
                    if (mFlyer.isSave()) {
                        saveText.setText(ctx.getString(R.string.offer_add_to_list));
                        saveImage.setImageResource(R.drawable.ic_save_to_list);
                        delegate.deleteSavedFlyer(mPosition, false);
                    } else {
                        delegate.saveFlyer(mPosition, retailerFlyerLogo);
                    }
                }
            } catch (Exception e) {
                LogHelper.e(TAG, e.toString());
            }
        }

        /**
         * Same action as tapping the retailer element, including its position guard.
         */
        @OnClick(R.id.bestPriceContainer)
        void onClick_bestPriceContainer() {
            onClick_btn_retailerElement_RL();
        }

        /**
         * Opens the comparison popup for the current flyer. There is no position check here,
         * unlike the other handlers.
         */
        @OnClick(R.id.saveOfContainer)
        void onClick_saveOfContainer() {
            try {
                // ComparisonPopUp receives the flyer through this static field, not the intent.
                // The field is set even when no screen opens below.
                Utilits.flyerForDetail = mFlyer;
                Intent intent = new Intent(ctx, ComparisonPopUp.class);
                intent.putExtra("Source", delegate.getSource());
                intent.putExtra("titleWithOutSize", titleWithOutSize);

                int type = 0;
                int item_id = 0;

                // The comparison target depends on value_for_money. A value of 2 uses the
                // best-value item with Type 2, and 0 or 1 uses the lowest item with Type 0. Any
                // other value leaves item_id at 0. Example: value 1 with lowest item id 57 sends
                // key_FlyerId "57" and Type 0.
                if (mFlyer.getValue_for_money() == 2) {
                    item_id = mFlyer.getBestvalue_item().getId();
                    type = 2;
                } else if (mFlyer.getValue_for_money() == 1 || mFlyer.getValue_for_money() == 0) {
                    item_id = mFlyer.getLowest_item().getId();
                    type = 0;
                }

                // A target id of 0 means there is nothing to compare, so no activity starts.
                if (item_id > 0) {
                    intent.putExtra("Money_saving", Utilits.roundOff(mFlyer.getMoney_saving()));
                    intent.putExtra("Type", type);
                    intent.putExtra("key_FlyerId", String.valueOf(item_id));

                    ctx.startActivity(intent);
                }
            } catch (Exception e) {
                LogHelper.e(TAG, e.toString());
            }
        }

        /**
         * Both the follow and unfollow views route to one handler.
         */
        @OnClick(R.id.followText)
        void onClick_followText() {
            onClickFollowUnFollowText();
        }

        @OnClick(R.id.unFollowText)
        void onClick_unFollowText() {
            onClickFollowUnFollowText();
        }

        /**
         * The delegate receives the current isFollowed flag and decides the direction. The visible
         * text is not changed here, because updateFollowText runs only from showData.
         */
        private void onClickFollowUnFollowText() {
            try {
                if (mPosition >= 0 && mPosition < mItemCount) {
                    delegate.clickFollowUnFollow(mFlyer.isFollowed(), mPosition, mFlyer.getId(), titleWithOutSize);
                }
            } catch (Exception e) {
                LogHelper.e(TAG, e.toString());
            }
        }

        /**
         * Sends the unlock request with the flyer id and title. showSaveInfo shows the lock panel
         * only to free users whose flyer is not unlocked.
         */
        @OnClick(R.id.lockCompareBtn)
        void onClick_lockCompareBtn() {
            try {
                if (mPosition >= 0 && mPosition < mItemCount) {
                    delegate.clickUnlockCompare(mPosition, mFlyer.getId(), titleWithOutSize);
                }
            } catch (Exception e) {
                LogHelper.e(TAG, e.toString());
            }
        }

        /**
         * Must run before the click handlers can act, since it stores the flyer, position and
         * count they read. mFlyer is set before the retailer lookup and the helpers that read it.
         * setProductTitleOffer runs last, so titleWithOutSize is filled only if every earlier step
         * finished without an exception.
         */
        public void showData(Flyer Flyer, int position, int itemCount) {
            try {
                // Hidden up front so a reused row does not keep an old sale badge when a later
                // step throws before the discount check.
                saleConteinerLL.setVisibility(View.GONE);
                mFlyer = Flyer;
                String previousRetailerLogoUrl = "";
                mPosition = position;
                mItemCount = itemCount;

                // get retailer
                mRetailer = DataBaseHelper.getRetailerSubCategoriesById(mFlyer.getRetailer_id());

                setFlyerImageSize();

                // item size
                if (mFlyer.getSizeWithMetric_withLanguage().length() > 0) {
                    itemSizeText.setText(mFlyer.getSizeWithMetric_withLanguage());
                    itemSizeText.setVisibility(View.VISIBLE);
                } else {
                    itemSizeText.setVisibility(View.GONE);
                }

                // A price of zero or less counts as missing and its view is hidden. Otherwise the
                // text is roundOff(price), a space, then AppSettings.cityCurrency.
                if (mFlyer.getPrice_after_float() > 0) {
                    textPriseTV.setText(String.format(Locale.US, "%s %s",
                            Utilits.roundOff(mFlyer.getPrice_after_float()), AppSettings.cityCurrency));
                    textPriseTV.setVisibility(View.VISIBLE);
                } else {
                    textPriseTV.setVisibility(View.GONE);
                }

                if (mFlyer.getDiscount() > 0) {
                    // Passing "%" as an argument means the text_saveOff resource does not need an
                    // escaped percent sign.
                    textSalePersentTV.setText(String.format(ctx.getString(R.string.text_saveOff),
                            String.valueOf(mFlyer.getDiscount()), "%"));

                    saleConteinerLL.setVisibility(View.VISIBLE);

                } else {
                    saleConteinerLL.setVisibility(View.GONE);
                }

                if (mFlyer.getPrice_before_float() > 0) {
                    textOldPriseTV.setText(Utilits.roundOff(mFlyer.getPrice_before_float()));
                    // The strike-through flag is ORed in, leaving other paint flags as they are.
                    // This class never removes it.
                    textOldPriseTV.setPaintFlags(textOldPriseTV.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    textOldPriseTV.setVisibility(View.VISIBLE);
                } else {
                    textOldPriseTV.setVisibility(View.GONE);
                }

                // progress bar on the last item
                int itemNumberNow = position + 1;
                // itemNumberNow is the 1-based row number. Example: position 14 gives 15, which is
                // the last row when itemCount is 15. Only the last row can show the bottom
                // progress bar, and only when the delegate asks for it.
                if (itemCount == itemNumberNow) {
                    if (delegate.needShowProgressBarInEnd()) {
                        itemProgresBar.setVisibility(View.VISIBLE);
                    } else {
                        itemProgresBar.setVisibility(View.GONE);
                    }
                } else {
                    itemProgresBar.setVisibility(View.GONE);
                }

                // get retailer logo
                if (mRetailer != null) {
                    previousRetailerLogoUrl = mRetailer.getLogo_url_cropped_withLanguage();
                }

                // When the retailer record is missing or its URL is empty, the flyer's own cropped
                // logo URL is used instead.
                if (TextUtils.isEmpty(previousRetailerLogoUrl)) {
                    previousRetailerLogoUrl = mFlyer.getRetailer_logo_url_cropped_withLanguage();
                }

                mRetailerFlyerLogoUrl = previousRetailerLogoUrl;


                // online label, or in-store offer with its expiry
                if (mFlyer.getOnline_item_bool()) {
                    // Online items hide the expiry block and show the online label. In-store items
                    // do the reverse.
                    offerEndsConteiner.setVisibility(View.GONE);
                    onLineLabelIv.setVisibility(View.VISIBLE);

                } else {
                    offerEndsConteiner.setVisibility(View.VISIBLE);
                    onLineLabelIv.setVisibility(View.GONE);

                    // set in what days to EndDay
                    if (!mFlyer.getExpires_at_in_days().isEmpty()) {
                        // For the ends-today and ends-tomorrow messages the prefix is blank.
                        // Otherwise the text_in prefix and a space come before the days text. An
                        // empty days string leaves textInTV as the reused row last set it.
                        if (mFlyer.getExpires_at_in_days().equalsIgnoreCase(ctx.getString(R.string.msg_EndsToday)) ||
                                mFlyer.getExpires_at_in_days().equalsIgnoreCase(ctx.getString(R.string.msg_EndsTomorrow))) {
                            textInTV.setText((""));
                        } else {
                            textInTV.setText(String.format("%s ", ctx.getString(R.string.text_in)));
                        }
                    }

                    titleExpiresAt.setText(Flyer.getExpires_at_in_days());
                }

                // visibility debug data
                setVisibilityDebugData();

                // price per size
                if (mFlyer.getValue_for_money() == 2 &&
                        !TextUtils.isEmpty(mFlyer.getPricePerSizeWithMetric_withLanguage())) {
                    price_pear_size.setText(String.format("(%s)", mFlyer.getPricePerSizeWithMetric_withLanguage()));
                    price_pear_size.setVisibility(View.VISIBLE);
                } else {
                    price_pear_size.setVisibility(View.GONE);
                }

                // load images
                MyPicasso.imgTo(delegate.getActivity(), mFlyer.getCard_image_url_withLanguage(),
                        flyerImage, true, Picasso.Priority.NORMAL);

                MyPicasso.imgTo(delegate.getActivity(), mRetailerFlyerLogoUrl,
                        retailerFlyerLogo, false, Picasso.Priority.NORMAL);

                // show other data
                showSaveInfo();

                // followText text
                updateFollowText(mFlyer.isFollowed());


                // set clickable
                flyerImage.setClickable(false);

                // check whether the flyer is saved
                FlyerItemRealm flyerItemRealm = delegate.getRealm().where(FlyerItemRealm.class)
                        .equalTo("id", Flyer.getId()).findFirst();

                // set flag
                if (flyerItemRealm != null) {
                    // The flyer's save flag is overwritten on every bind. It is true when the
                    // Realm query found a FlyerItemRealm with this id, and the label and icon
                    // below follow from it.
                    Flyer.setSave(true);
                } else {
                    Flyer.setSave(false);
                }

                // set status from flag
                if (Flyer.isSave()) {
                    saveText.setText(ctx.getString(R.string.offer_remove_from_list));
                    saveImage.setImageResource(R.drawable.ic_remove_from_list);
                } else {
                    saveText.setText(ctx.getString(R.string.offer_add_to_list));
                    saveImage.setImageResource(R.drawable.ic_save_to_list);
                }

                // "new" label
                if (Flyer.isNewLabelNeed()) {
                    newLabelIV.setVisibility(View.VISIBLE);
                } else {
                    newLabelIV.setVisibility(View.GONE);
                }

                // show AdMob
                if (itemNumberNow % 15 == 0 && !AppSettings.isIsSubscriptionCountry()) {
                    // Up to four ad rules follow, and more than one can fire on the same row, each
                    // showAd call restarting the load. This rule covers every 15th row outside
                    // subscription countries. Example: position 29 gives row 30, which is
                    // divisible by 15 and by 10. So a free user outside a subscription country
                    // gets showAd twice. The container is hidden here only when this first rule
                    // does not fire, and the later rules can make it visible again.
                    showAd();
                } else {
                    adConteiner_LL.setVisibility(View.GONE);
                }

                // Short lists that end without a progress bar still get one ad on the final row.
                // Here the limit is fewer than 15 items outside subscription countries. The row is
                // matched against delegate.getSizeItems(), not itemCount.
                if (delegate.needShowAdInEnd() && !delegate.needShowProgressBarInEnd()
                        && !AppSettings.isIsSubscriptionCountry() && delegate.getSizeItems() < 15) {
                    if (position == delegate.getSizeItems() - 1) {
                        showAd();
                    }
                }

                // Free users get an ad on every 10th row regardless of country.
                if (itemNumberNow % 10 == 0 && AppSettings.appStatusIsFreeUser()) {
                    showAd();
                }

                // Same end-of-list rule for free users with fewer than 10 items. Example: 8 items,
                // no progress bar, so position 7 equals getSizeItems() - 1 and gets an ad.
                if (delegate.needShowAdInEnd() && !delegate.needShowProgressBarInEnd()
                        && AppSettings.appStatusIsFreeUser() && delegate.getSizeItems() < 10) {
                    if (position == delegate.getSizeItems() - 1) {
                        showAd();
                    }
                }


                // Runs last and fills titleWithOutSize for the comparison, follow and unlock
                // clicks.
                setProductTitleOffer();
            } catch (Exception e) {
                LogHelper.e(TAG, e.toString());
            }
        }

        /**
         * When followed, shows the unfollow text and its separator. Otherwise shows only the
         * follow text.
         */
        private void updateFollowText(boolean isFollowed) {
            if (isFollowed) {
                unFollowText.setVisibility(View.VISIBLE);
                titleSeparator.setVisibility(View.VISIBLE);
                followText.setVisibility(View.GONE);
            } else {
                unFollowText.setVisibility(View.GONE);
                titleSeparator.setVisibility(View.GONE);
                followText.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Makes the image a square whose side is the screen width divided by the float stored in
         * dimen sizeItemImage.
         */
        private void setFlyerImageSize() {
            // set dynamic image size
            TypedValue typedValue = new TypedValue();
            ctx.getResources().getValue(R.dimen.sizeItemImage, typedValue, true);
            float sizeItemImage = typedValue.getFloat();

            // The cast truncates. Example: 1080 divided by 3.5 is 308.57, giving 308 by 308.
            int sizeImage = (int) (AppSettings.getScreenSizeX(delegate.getActivity()) / sizeItemImage);

            flyerImage.getLayoutParams().width = sizeImage;
            flyerImage.getLayoutParams().height = sizeImage;

            flyerImage.requestLayout();
        }

        /**
         * Shows the container and restarts the retry budget at zero before loading, so each call
         * allows its own retries.
         */
        private void showAd() {
            adConteiner_LL.setVisibility(View.VISIBLE);

            try {
                mLoadAdFailedCount = 0;
                loadAdMobToFlyer();
            } catch (Exception e) {
                LogHelper.e(TAG, e.toString());
            }
        }

        /**
         * Each call destroys and removes earlier ad views in adContainer, then adds one fresh
         * AdView. AppSettings.isUseTestAds() chooses the ad unit id.
         */
        private void loadAdMobToFlyer() {
            // When ads are switched off this returns at once, although showAd has already made the
            // outer container visible.
            if (!Triggers.showAds) {
                return;
            }

            try {
                final LinearLayout adConteiner = mOfferView.findViewById(R.id.adContainer);
                Utilits.destroyAdViews(adConteiner);
                adConteiner.removeAllViews();
                adConteiner.setVisibility(View.VISIBLE);

                final AdView adView = new AdView(delegate.getActivity());
                // Remembers which flyer this load was started for, so a late failure callback can
                // tell whether the holder has since been rebound.
                final Flyer boundFlyer = mFlyer;
                adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
                if (AppSettings.isUseTestAds()) {
                    adView.setAdUnitId("ca-app-pub-3940256099942544/6300978111");
                } else {
                    adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
                }
                AdRequest adRequest = new AdRequest.Builder().build();

                // Retry loading up to three times after a failure.
                adView.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                    }

                    @Override
                    public void onAdFailedToLoad(int i) {
                        super.onAdFailedToLoad(i);
                        // Retries only while this AdView is still in the container and the holder
                        // still shows the same flyer, so a stale callback from a recycled row
                        // stops here. Failures counted 1 to 3 each start a new load and the fourth
                        // stops, giving at most four attempts per showAd.
                        if (adView.getParent() != adConteiner || mFlyer != boundFlyer) {
                            return;
                        }
                        LogHelper.d(TAG, "onAdFailedToLoad " + mLoadAdFailedCount);
                        mLoadAdFailedCount++;
                        if (mLoadAdFailedCount <= 3) {
                            loadAdMobToFlyer();
                        }
                    }

                    @Override
                    public void onAdLeftApplication() {
                        super.onAdLeftApplication();
                    }

                    @Override
                    public void onAdOpened() {
                        super.onAdOpened();
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                    }
                });

                setBannerLayoutParamsAdMob(adView);

                adConteiner.addView(adView);
                adView.loadAd(adRequest);
            } catch (Exception e) {
                LogHelper.e(TAG, e.toString());
            }
        }

        private void setBannerLayoutParamsAdMob(AdView adView) {
            try {
                // 300 by 250 dp matches AdSize.MEDIUM_RECTANGLE. Both are converted to pixels, and
                // the banner is aligned to the bottom and centred horizontally.
                int bannerWidth = 300;
                int bannerHeight = 250;

                // Set bannerHeight and bannerWidth as needed.
                int bannerWidthInPixels = toPixelUnits(bannerWidth);
                int bannerHeightInPixels = toPixelUnits(bannerHeight);

                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        bannerWidthInPixels, bannerHeightInPixels);

                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

                adView.setLayoutParams(layoutParams);
            } catch (Exception e) {
                LogHelper.e(TAG, e.toString());
            }
        }

        /**
         * Multiplies dp by display density and rounds to the nearest pixel. Example: 250 dp at
         * density 2.75 is 687.5, rounded to 688.
         */
        private int toPixelUnits(int dipUnit) {
            float density = ctx.getResources().getDisplayMetrics().density;
            return Math.round(dipUnit * density);
        }

        /**
         * Chooses one of two comparison layouts, or none. Any panel shown gets the other-offers
         * count, and for free users whose flyer is not unlocked, the lock panel replaces the
         * action panel.
         */
        private void showSaveInfo() {
            boolean isShowSaveInfo = false;

            // An in-store flyer that is itself best value or lowest gets the best-price panel and
            // hides the save-of panel.
            if (!mFlyer.getOnline_item_bool() && mFlyer.isBestValueOrIsLowest()) {
                String text = String.format(ctx.getString(R.string.offer_other_offers_available),
                        String.valueOf(mFlyer.getCompare_count()));

                textOtherOfferAvailable.setText(text);

                isShowSaveInfo = true;
                if (AppSettings.appStatusIsFreeUser() && mFlyer.getIs_unlocked() != 1) {
                    lockCompareContainer.setVisibility(View.VISIBLE);
                    bestPriceContainer.setVisibility(View.GONE);
                } else {
                    bestPriceContainer.setVisibility(View.VISIBLE);
                    lockCompareContainer.setVisibility(View.GONE);
                }
                saveOfContainer.setVisibility(View.GONE);

            } else if (mFlyer.getMoney_saving() != 0.0f && mFlyer.getIs_bestvalue() == 0 &&
                    mFlyer.getIs_lowest() == 0 &&
                    (((mFlyer.getValue_for_money() == 0 || mFlyer.getValue_for_money() == 1) &&
                            mFlyer.getLowest_item().getId() > 0) ||
                            (mFlyer.getValue_for_money() == 2 && mFlyer.getBestvalue_item().getId() > 0))) {

                // This branch needs a nonzero saving, a flyer that is neither best value nor
                // lowest, and a matching comparison item with a positive id. The match is the
                // lowest item for value_for_money 0 or 1, or the best-value item for 2. It shows
                // the saving, that item's retailer logo and the save-of panel.
                isShowSaveInfo = true;

                textSaveForPopUp1.setText(String.format(ctx.getString(R.string.text_save_some_sar),
                        Utilits.roundOff100(mFlyer.getMoney_saving()), AppSettings.cityCurrency));

                String retail_logo_url = "";

                if ((mFlyer.getValue_for_money() == 0 || mFlyer.getValue_for_money() == 1) &&
                        mFlyer.getLowest_item().getId() > 0) {
                    retail_logo_url = mFlyer.getLowest_item().getRetailer_logo_url_cropped_withLanguage();
                } else if (mFlyer.getValue_for_money() == 2 && mFlyer.getBestvalue_item().getId() > 0) {
                    retail_logo_url = mFlyer.getBestvalue_item().getRetailer_logo_url_cropped_withLanguage();
                }

                textSaveForPopUp2.setText(ctx.getString(R.string.offer_item_offer));

                MyPicasso.imgTo(delegate.getActivity(), retail_logo_url,
                        retailerLogoSave, true, Picasso.Priority.HIGH);


                String text = String.format(ctx.getString(R.string.offer_other_offers_available),
                        String.valueOf(mFlyer.getCompare_count()));

                textOtherOfferAvailable.setText(text);

                if (AppSettings.appStatusIsFreeUser() && mFlyer.getIs_unlocked() != 1) {
                    lockCompareContainer.setVisibility(View.VISIBLE);
                    saveOfContainer.setVisibility(View.GONE);
                } else {
                    saveOfContainer.setVisibility(View.VISIBLE);
                    lockCompareContainer.setVisibility(View.GONE);
                }

                bestPriceContainer.setVisibility(View.GONE);
            }

            // The bottom part and the background without a bottom edge go together. When neither
            // branch applies, the bottom part is hidden and the other background is used.
            if (isShowSaveInfo) {
                retailerElement.setBackgroundResource(R.drawable.back_shadow_without_top_bottom);
                bottomPartItem.setVisibility(View.VISIBLE);
            } else {
                retailerElement.setBackgroundResource(R.drawable.back_shadow_without_top);
                bottomPartItem.setVisibility(View.GONE);
            }
        }

        /**
         * Builds the title from the current language setting. An empty title hides the title view
         * but leaves textWord3 with its previous text.
         */
        private void setProductTitleOffer() {
            boolean curentLanguageIsAr = AppSettings.curentLanguageIsAr;
            titleWithOutSize = Utilits.getItemTitle(mFlyer, curentLanguageIsAr);

            if (!TextUtils.isEmpty(titleWithOutSize)) {
                productTitleOffers.setText(titleWithOutSize);
                textWord3.setText(String.format(ctx.getString(R.string.offer_for), titleWithOutSize));

                productTitleOffers.setVisibility(View.VISIBLE);
            } else {
                productTitleOffers.setVisibility(View.GONE);
            }
        }

        /**
         * Debug mode shows the flyer id, value_for_money, the best-value and lowest item ids (an
         * id of 0 shows as Null) and move_to_live_at. Otherwise the whole block is hidden.
         */
        private void setVisibilityDebugData() {
            if (AppSettings.isUseDebugMode()) {
                titleIdText.setText(String.valueOf(mFlyer.getId()));
                titleValue_for_money.setText(String.valueOf(mFlyer.getValue_for_money()));

                if (mFlyer.getBestvalue_item().getId() == 0) {
                    titleBestvalue_item.setText("Null");
                } else {
                    titleBestvalue_item.setText(String.valueOf(mFlyer.getBestvalue_item().getId()));
                }

                if (mFlyer.getLowest_item().getId() == 0) {
                    titleLowest_item.setText("Null");
                } else {
                    titleLowest_item.setText(String.valueOf(mFlyer.getLowest_item().getId()));
                }

                move_to_live_at.setText(mFlyer.getMove_to_live_at());
                debug_data.setVisibility(View.VISIBLE);
            } else {
                debug_data.setVisibility(View.GONE);
            }
        }
    }
}
