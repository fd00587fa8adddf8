/*
 * Shows saved flyers in a RecyclerView, one card per Flyer, and forwards user actions on a card to
 * an OffersFlyersInterface delegate. The adapter inflates flyer_item rows and passes each Flyer to
 * its ViewHolder. showDataOriginal then fills in prices, labels, follow state and expiry styling.
 * It also loads the store logo and card image from bytes stored in Realm, falling back to URLs
 * through MyPicasso. The delegate supplies the Realm instance, the activity, the item count and
 * the actions (share, delete, open image, follow/unfollow). Click handlers find their row through
 * getAdapterPosition and the expiry flag set during binding.
 */
package com.brimenex.savime.ui.onesaveitem;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.brimenex.savime.R;
import com.brimenex.savime.database.model.FlyerItemRealm;
import com.brimenex.savime.database.model.RetailerSubCategoriesRealm;
import com.brimenex.savime.helpers.LogHelper;
import com.brimenex.savime.model.Flyer;
import com.brimenex.savime.model.RetailerModel;
import com.brimenex.savime.ui.base.OffersFlyersInterface;
import com.brimenex.savime.ui.views.ComparisonPopUp;
import com.brimenex.savime.utils.AppSettings;
import com.brimenex.savime.utils.MyPicasso;
import com.brimenex.savime.utils.Utilits;
import com.squareup.picasso.Picasso;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;
import java.util.Locale;

/**
 * Keeps the caller's list by reference, so item count and binding read its current contents. The
 * caller must notify the adapter after changing that list.
 */
public class SavedFlyersAdapter extends RecyclerView.Adapter<SavedFlyersAdapter.ViewHolder> {
    private List<Flyer> objects;
    private Context ctx;
    private OffersFlyersInterface delegate;

    private static final String TAG = SavedFlyersAdapter.class.getCanonicalName();

    public SavedFlyersAdapter(Context ctx, List<Flyer> objects, OffersFlyersInterface delegate) {
        this.delegate = delegate;
        this.ctx = ctx;
        this.objects = objects;
    }

    /**
     * Every row uses the same layout. The holder gets the adapter's context and delegate, not the
     * parent's context.
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.flyer_item, parent, false);
        return new ViewHolder(view, ctx, delegate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Each card image gets a per-flyer transition name from the flyer id; this same image view
        // is later handed to the delegate when the image is opened.
        Flyer flyer = objects.get(position);
        ViewCompat.setTransitionName(holder.flyerImage, String.valueOf(flyer.getId()));
        holder.showDataOriginal(objects.get(position), position);
    }


    @Override
    public int getItemCount() {
        return objects.size();
    }


    /**
     * Holds one card's views, the flyer currently bound to it and the delegate. Rows are recycled,
     * so any view state that showDataOriginal changes for one flyer has to be set again for the
     * next.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.debug_data)
        LinearLayout debug_data;
        @BindView(R.id.saveImage)
        ImageView saveImage;
        @BindView(R.id.flyerImage)
        ImageView flyerImage;
        @BindView(R.id.retailerFlyerLogo)
        ImageView retailerFlyerLogo;
        @BindView(R.id.titleExpiresAt)
        TextView titleExpiresAt;
        @BindView(R.id.newLabelIV)
        ImageView newLabelIV;
        @BindView(R.id.expiredLabelIV)
        ImageView expiredLabelIV;
        /**
         * These four views have no annotation; the constructor finds them by id instead.
         */
        LinearLayout saleConteinerLL;
        LinearLayout priseConteinerLL;
        ImageView onLineLabelIv;
        LinearLayout labelBestValueContainerLL;
        @BindView(R.id.btn_saveFlyer_LL)
        LinearLayout btn_saveFlyer_LL;
        @BindView(R.id.shareImage)
        ImageView shareImage;
        @BindView(R.id.shareText)
        TextView shareText;

        @BindView(R.id.saveText)
        TextView saveText;

        @BindView(R.id.btn_shareFlyer_LL)
        LinearLayout btn_shareFlyer_LL;
        @BindView(R.id.admobConteiner_LL)
        RelativeLayout adConteiner_LL;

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
        @BindView(R.id.retailerElement)
        LinearLayout retailerElement;


        /**
         * Set on each bind from the retailer table, and null when no retailer row matches. When it
         * is null, the logo URL fallback in ifErrorLoadLogoStoreImage does nothing.
         */
        private RetailerModel mRetailer;
        private Flyer mFlyer;

        private Context ctx;
        private OffersFlyersInterface delegate;

        /**
         * Language-specific title without the size part. setProductTitleOffer refreshes it near
         * the end of each bind, and it is sent with follow/unfollow requests.
         */
        private String titleWithOutSize = "";
        @BindView(R.id.titleIdText)
        TextView titleIdText;
        @BindView(R.id.textInTV)
        TextView textInTV;
        @BindView(R.id.titleValue_for_money)
        TextView titleValue_for_money;
        @BindView(R.id.titleLowest_item)
        TextView titleLowest_item;
        @BindView(R.id.titleBestvalue_item)
        TextView titleBestvalue_item;

        @BindView(R.id.followText)
        TextView followText;
        @BindView(R.id.unFollowText)
        TextView unFollowText;
        @BindView(R.id.titleSeparator)
        RelativeLayout titleSeparator;
        @BindView(R.id.itemSizeText)
        TextView itemSizeText;
        @BindView(R.id.textOldPriseTV)
        TextView textOldPriseTV;
        @BindView(R.id.textSalePersentTV)
        TextView textSalePersentTV;

        @BindView(R.id.followContainer)
        LinearLayout followContainer;

        /**
         * getAdapterPosition returns a negative value when the row has no current position, for
         * example while it is being removed, so those taps are ignored. For an expired flyer this
         * button carries the delete text and icon from binding, so the tap deletes instead of
         * sharing.
         */
        @OnClick(R.id.btn_shareFlyer_LL)
        void onClick_btn_shareFlyer_LL() {
            final int currentPosition;
            currentPosition = getAdapterPosition();
            if (currentPosition >= 0) {
                if (mFlyerIsExpired) {
                    delegate.deleteSavedFlyer(currentPosition, mFlyerIsExpired);
                } else {
                    delegate.shareFlyer(currentPosition, flyerImage, retailerFlyerLogo);
                }
            }


        }

        /**
         * The position is also checked against the delegate's item count, so a stale position past
         * the end of the current list is never used. Expired flyers never open.
         */
        @OnClick(R.id.retailerElement)
        void onClick_btn_retailerElement_RL() {
            final int currentPosition;
            currentPosition = getAdapterPosition();
            if (currentPosition >= 0 && currentPosition < delegate.getSizeItems()) {
                if (!mFlyerIsExpired) {
                    delegate.openFlyerImage(currentPosition, flyerImage);
                }
            }

        }

        /**
         * Removes the flyer at the row's current position from the saved list, passing along the
         * expiry flag set during binding.
         */
        @OnClick(R.id.btn_saveFlyer_LL)
        void onClick_btn_saveFlyer_LL() {
            final int currentPosition;
            currentPosition = getAdapterPosition();
            if (currentPosition >= 0) {
                delegate.deleteSavedFlyer(currentPosition, mFlyerIsExpired);
            }

        }

        @OnClick(R.id.followText)
        void onClick_followText() {
            onClickFollowUnFollowText();

        }

        /**
         * Shared by both follow texts. The flyer's current followed state decides the direction,
         * and the delegate also gets the position, flyer id and titleWithOutSize. Any exception,
         * such as a holder with no flyer bound yet, is logged and the tap is dropped.
         */
        private void onClickFollowUnFollowText() {
            try {
                final int currentPosition;
                currentPosition = getAdapterPosition();
                if (currentPosition >= 0 && currentPosition < delegate.getSizeItems()) {
                    boolean isFollowed = mFlyer.isFollowed();
                    delegate.clickFollowUnFollow(isFollowed, currentPosition, mFlyer.getId(), titleWithOutSize);
                }
            } catch (Exception e) {
                LogHelper.e(TAG, e.toString());
            }
        }

        @OnClick(R.id.unFollowText)
        void onClick_unFollowText() {
            onClickFollowUnFollowText();
        }

        /**
         * Opens ComparisonPopUp for the bound flyer, handing the flyer over through the static
         * Utilits.flyerForDetail rather than the intent. The compared item depends on
         * value_for_money: 2 picks the best-value item with type 2, while 0 or 1 picks the lowest
         * item with type 0. For example, value 1 with a lowest item id of 57 sends Type 0 and
         * key_FlyerId "57". Any other value, or an item id of 0, leaves flyerId at 0, and no
         * activity starts.
         */
        @OnClick(R.id.bottomPartItem)
        void onClick_bottomPartItem() {
            try {
                Utilits.flyerForDetail = mFlyer;
                final Intent intent;
                intent = new Intent(ctx, ComparisonPopUp.class);

                intent.putExtra("Source", delegate.getSource());
                intent.putExtra("titleWithOutSize", mFlyer.title_without_metric_withLanguage());
                int type = 0;
                int flyerId = 0;
                if (mFlyer.getValue_for_money() == 2) {
                    type = 2;//value_for_money
                    flyerId = mFlyer.getBestvalue_item().getId();
                } else if (mFlyer.getValue_for_money() == 1 || mFlyer.getValue_for_money() == 0) {
                    type = 0;//lowest
                    flyerId = mFlyer.getLowest_item().getId();
                }
                if (flyerId > 0) {
                    intent.putExtra("Money_saving", Utilits.roundOff(mFlyer.getMoney_saving()));
                    intent.putExtra("Type", type);
                    intent.putExtra("key_FlyerId", String.valueOf(flyerId));
                    ctx.startActivity(intent);

                }


            } catch (Exception e) {
                LogHelper.e(TAG, e.toString());
            }


        }

        public ViewHolder(View itemView, Context ctx, OffersFlyersInterface delegate) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            this.ctx = ctx;
            this.delegate = delegate;
            saleConteinerLL = (LinearLayout) itemView.findViewById(R.id.saleConteinerLL);
            priseConteinerLL = (LinearLayout) itemView.findViewById(R.id.priseConteinerLL);
            onLineLabelIv = (ImageView) itemView.findViewById(R.id.onLineLabelIv);
            labelBestValueContainerLL = (LinearLayout) itemView.findViewById(R.id.labelBestValueContainerLL);

        }

        /**
         * Set on every bind that reaches the expiry step: true when the flyer's time to end is
         * negative. The share, save and retailer click handlers read it. It keeps its previous
         * value if binding throws before that step.
         */
        boolean mFlyerIsExpired = false;

        /**
         * Fills the card for one flyer in a fixed order. The retailer lookup must run before
         * loadLogoStoreImage, because the logo URL fallback needs mRetailer. The whole body sits
         * in one try, so any exception skips the remaining steps for this row and is only logged.
         */
        void showDataOriginal(Flyer flyer, int position) {

            try {
                mFlyer = flyer;

                // Hidden first; the discount step below shows it again only when there is a
                // discount.
                saleConteinerLL.setVisibility(View.GONE);

                adConteiner_LL.setVisibility(View.GONE);
                setVisibilityDebugData();
                final TypedValue typedValue = new TypedValue();
                // Reads R.dimen.sizeItemImage as a raw float, resolving references, to use as a
                // divisor of the screen width.
                delegate.getActivity().getResources().getValue(R.dimen.sizeItemImage, typedValue, true);

                final float sizeItemImage = typedValue.getFloat();
                // Makes the image square, with a side equal to screen width divided by that
                // factor. For example, a 1080 px screen and a factor of 2.5 give 432 px; the cast
                // truncates any fraction.
                int sizeX = (int) (AppSettings.getScreenSizeX(delegate.getActivity()) / sizeItemImage);
                flyerImage.getLayoutParams().width = sizeX;
                flyerImage.getLayoutParams().height = sizeX;
                flyerImage.requestLayout();


                final Realm realm;
                realm = delegate.getRealm();
                RealmResults<RetailerSubCategoriesRealm> rr;
                rr = realm.where(RetailerSubCategoriesRealm.class)
                        .equalTo("id", mFlyer.getRetailer_id()).findAll();

                // Only the first matching retailer row is used. When none matches, the logo is
                // cleared so a recycled row does not keep another store's logo.
                if (rr != null && !rr.isEmpty()) {
                    mRetailer = new RetailerModel(rr.first());

                } else {
                    mRetailer = null;
                    retailerFlyerLogo.setImageDrawable(null);
                    LogHelper.d(TAG, "rr.isEmpty() mFlyer.getRetailer_id(): " + mFlyer.getRetailer_id());
                }

                //show price
                if (mFlyer.getPrice_after_float() > 0) {
                    // Locale.US keeps the format independent of the device locale. The text is
                    // Utilits.roundOff's form of the price, a space, then the city currency.
                    textPriseTV.setText(String.format(Locale.US, "%s %s",
                            Utilits.roundOff(mFlyer.getPrice_after_float()),
                            AppSettings.cityCurrency));

                    textPriseTV.setVisibility(View.VISIBLE);
                } else {
                    textPriseTV.setVisibility(View.GONE);
                }


                // The per-size price shows only when value_for_money is 2 and the per-size text is
                // non-empty; it is wrapped in parentheses.
                if (mFlyer.getValue_for_money() == 2
                        && !TextUtils.isEmpty(mFlyer.getPricePerSizeWithMetric_withLanguage())) {

                    price_pear_size.setText(String.format("(%s)", mFlyer.getPricePerSizeWithMetric_withLanguage()));

                    price_pear_size.setVisibility(View.VISIBLE);
                } else {
                    price_pear_size.setVisibility(View.GONE);
                }


                //show image
                loadLogoStoreImage();
                //Load Card image
                loadCardImage();

                //follow text
                updateFollowText(mFlyer.isFollowed());


                //best value / lowest label
                if (mFlyer.getOnline_item_bool() == false && mFlyer.getIs_bestvalue() == 1
                        || mFlyer.getIs_lowest() == 1) {
                    // Reached when the item is not online and is best value, or when it is lowest
                    // regardless of online state, because && binds tighter than ||. For example,
                    // an online lowest item still shows the label.
                    labelBestValueContainerLL.setVisibility(View.VISIBLE);
                } else {
                    labelBestValueContainerLL.setVisibility(View.GONE);
                }

                // size
                if (mFlyer.getSizeWithMetric_withLanguage().length() > 0) {
                    itemSizeText.setText(mFlyer.getSizeWithMetric_withLanguage());
                    itemSizeText.setVisibility(View.VISIBLE);
                } else {
                    itemSizeText.setVisibility(View.GONE);
                }
                //old prise
                if (mFlyer.getPrice_before_float() > 0) {
                    textOldPriseTV.setText(Utilits.roundOff(mFlyer.getPrice_before_float()));
                    // OR-ing in the strike-through flag keeps the view's other paint flags.
                    textOldPriseTV.setPaintFlags(textOldPriseTV.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    textOldPriseTV.setVisibility(View.VISIBLE);
                } else {

                    textOldPriseTV.setVisibility(View.GONE);
                }

                //discount
                if (mFlyer.getDiscount() > 0) {
                    // The percent sign is passed as a format argument instead of being written
                    // into the resource text. A discount of 25 passes "25" and "%" to the format.
                    textSalePersentTV.setText(String.format(ctx.getString(R.string.text_saveOff), String.valueOf(mFlyer.getDiscount()), "%"));
                    saleConteinerLL.setVisibility(View.VISIBLE);
                } else {

                    saleConteinerLL.setVisibility(View.GONE);
                }


                //show saving info
                showSaveInfo();

                //EXPIRES At
                if (mFlyer.getTimeToEndFlyer() < 0) {
                    // A negative time to end marks the flyer as expired. The share button becomes
                    // delete, the save button and expiry texts are hidden, the card is dimmed to
                    // 30% alpha, and its taps are disabled.
                    shareText.setText(ctx.getString(R.string.btn_Delete));
                    expiredLabelIV.setVisibility(View.VISIBLE);
                    titleExpiresAt.setVisibility(View.GONE);
                    btn_saveFlyer_LL.setVisibility(View.GONE);
                    offerEndsConteiner.setVisibility(View.GONE);
                    mFlyerIsExpired = true;
                    shareImage.setImageResource(R.drawable.ic_delete_saved);
                    followContainer.setAlpha(0.3f);
                    followText.setClickable(false);

                    unFollowText.setClickable(false);
                    retailerFlyerLogo.setAlpha(0.3f);
                    flyerImage.setAlpha(0.3f);
                    saleConteinerLL.setAlpha(0.3f);
                    labelBestValueContainerLL.setAlpha(0.3f);
                    onLineLabelIv.setAlpha(0.3f);
                    priseConteinerLL.setAlpha(0.3f);
                    retailerFlyerLogo.setClickable(false);
                    bottomPartItem.setAlpha(0.3f);
                    bottomPartItem.setClickable(false);
                    flyerImage.setClickable(false);

                    // The expiry texts are emptied so a reused row holds nothing from a previous
                    // flyer.
                    textInTV.setText("");
                    titleExpiresAt.setText("");


                } else {
                    //alpha to 1
                    retailerFlyerLogo.setAlpha(1.0f);
                    // Every dimming, click block and visibility change made by the expired branch
                    // is undone here, since this holder may last have shown an expired flyer.
                    flyerImage.setAlpha(1.0f);
                    offerEndsConteiner.setAlpha(1.0f);
                    saleConteinerLL.setAlpha(1.0f);
                    labelBestValueContainerLL.setAlpha(1.0f);
                    onLineLabelIv.setAlpha(1.0f);
                    priseConteinerLL.setAlpha(1.0f);
                    retailerFlyerLogo.setClickable(true);
                    flyerImage.setClickable(true);
                    bottomPartItem.setAlpha(1.0f);
                    bottomPartItem.setClickable(true);


                    textOffersEnds.setText(ctx.getString(R.string.txt_Offer_ends));

                    followContainer.setAlpha(1.0f);
                    followText.setClickable(true);
                    unFollowText.setClickable(true);


                    btn_saveFlyer_LL.setVisibility(View.VISIBLE);
                    offerEndsConteiner.setVisibility(View.VISIBLE);

                    shareImage.setImageResource(R.drawable.ic_share);
                    shareText.setText(ctx.getString(R.string.btn_Share));
                    saveText.setText(ctx.getString(R.string.offer_remove_from_list));
                    saveImage.setImageResource(R.drawable.ic_remove_from_list);

                    // INVISIBLE rather than GONE keeps the label's space in the layout.
                    expiredLabelIV.setVisibility(View.INVISIBLE);
                    btn_shareFlyer_LL.setVisibility(View.VISIBLE);
                    titleExpiresAt.setVisibility(View.VISIBLE);
                    mFlyerIsExpired = false;

                    // Items that are not online show the expiry text. Online items hide the
                    // offer-ends container and show the online label instead.
                    if (mFlyer.getOnline_item() != 1) {
                        offerEndsConteiner.setVisibility(View.VISIBLE);
                        onLineLabelIv.setVisibility(View.GONE);
                        titleExpiresAt.setText(mFlyer.getExpires_at_in_days());
                        if (mFlyer.getExpires_at_in_days() != null) {
                            // No "in " prefix when the expiry text equals the ends-today or
                            // ends-tomorrow string, compared without case. Any other non-null text
                            // gets the prefix.
                            if (mFlyer.getExpires_at_in_days().equalsIgnoreCase(ctx.getString(R.string.msg_EndsToday)) ||
                                    mFlyer.getExpires_at_in_days().equalsIgnoreCase(ctx.getString(R.string.msg_EndsTomorrow))) {

                                textInTV.setText("");

                            } else {
                                textInTV.setText(String.format("%s ", ctx.getString(R.string.text_in))
                                );
                            }
                        }

                    } else {
                        offerEndsConteiner.setVisibility(View.GONE);
                        onLineLabelIv.setVisibility(View.VISIBLE);

                    }

                }

                // Runs after the expiry block and refreshes titleWithOutSize for follow taps on
                // this row.
                setProductTitleOffer();
                newLabelIV.setVisibility(View.GONE);

            } catch (Exception e) {
                LogHelper.e(TAG, e.toString());
            }

        }

        /**
         * Exactly one of followText and unFollowText is visible, and the separator is shown only
         * together with unFollowText.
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
         * Looks up the stored flyer row by id and loads its logo bytes. With no row, or with bytes
         * that cannot be shown, it falls back to the retailer's logo URL.
         */
        private void loadLogoStoreImage() {

            try {
                final RealmResults<FlyerItemRealm> rr;

                rr = delegate.getRealm().where(FlyerItemRealm.class)
                        .equalTo("id", mFlyer.getId()).findAll();

                if (rr != null && !rr.isEmpty()) {


                    //Load Logo from DB
                    final byte[] byte_logo_store_image = rr.get(0).getByte_logo_store_image();
                    loadLogoStoreImageByte(byte_logo_store_image);

                } else {
                    ifErrorLoadLogoStoreImage();
                }
            } catch (Exception e) {
                LogHelper.e(TAG, e.toString());
            }


        }

        /**
         * Tries Glide first, then a direct BitmapFactory decode if Glide throws while building the
         * request. success stays false when the bytes are null or empty or both attempts throw,
         * and that triggers the URL fallback. Errors that Glide reports later, while loading,
         * never reach these catch blocks.
         */
        private void loadLogoStoreImageByte(byte[] byte_logo_store_image) {

            try {
                boolean success = false;
                //if exist in database load data from database
                if (byte_logo_store_image != null && byte_logo_store_image.length > 0) {


                    try {
                        Glide.with(delegate.getActivity())
                                .load(byte_logo_store_image)
                                .asBitmap()
                                .into(retailerFlyerLogo);
                        success = true;

                    } catch (Exception e) {
                        LogHelper.e(TAG, e.toString());
                        try {

                            Bitmap mBitmap = BitmapFactory.decodeByteArray(byte_logo_store_image, 0, byte_logo_store_image.length);
                            retailerFlyerLogo.setImageBitmap(mBitmap);
                            success = true;
                        } catch (Exception e1) {
                            LogHelper.e(TAG, e1.toString());
                        }
                    }

                }


                if (!success) {
                    ifErrorLoadLogoStoreImage();
                }

            } catch (Exception e) {
                LogHelper.e(TAG, e.toString());
            }
        }

        /**
         * Picks the cropped logo URL for the current language, Arabic or English, from the first
         * matching retailer row. Nothing happens when mRetailer is null or no row matches.
         */
        private void ifErrorLoadLogoStoreImage() {

            try {
                if (mRetailer != null) {

                    final RealmResults<RetailerSubCategoriesRealm> realmResults;
                    realmResults = delegate.getRealm()
                            .where(RetailerSubCategoriesRealm.class)
                            .equalTo("id", mRetailer.getId())
                            .findAll();

                    if (realmResults != null) {
                        try {
                            if (!realmResults.isEmpty()) {
                                // reload image
                                final String url;
                                if (AppSettings.curentLanguageIsAr) {
                                    url = realmResults.get(0).getLogo_url_cropped_ar();
                                } else {
                                    url = realmResults.get(0).getLogo_url_cropped_en();
                                }
                                // Clearing Glide's request on the view first stops a pending byte
                                // load from overwriting the Picasso image later.
                                Glide.clear(retailerFlyerLogo);
                                MyPicasso.imgTo(delegate.getActivity(), url, retailerFlyerLogo,
                                        false, Picasso.Priority.NORMAL);


                            }
                        } catch (Exception e) {
                            LogHelper.e(TAG, e.toString());
                        }
                    }

                }


            } catch (Exception e) {
                LogHelper.e(TAG, e.toString());
            }

        }

        /**
         * Unlike the logo path, a missing flyer row starts no load here; only a matching row leads
         * to loadCardImageByte.
         */
        private void loadCardImage() {

            try {
                final RealmResults<FlyerItemRealm> rr;

                rr = delegate.getRealm().where(FlyerItemRealm.class)
                        .equalTo("id", mFlyer.getId()).findAll();

                if (rr != null && !rr.isEmpty()) {


                    //Load card image from DB
                    final byte[] byte_card_image = rr.get(0).getByte_card_image();
                    loadCardImageByte(byte_card_image);
                }
            } catch (Exception e) {
                LogHelper.e(TAG, e.toString());
            }

        }

        /**
         * Tries Glide, then a full BitmapFactory decode, then a reduced decode. If none succeeds,
         * or there are no bytes, the card URL for the current language is loaded with MyPicasso
         * after clearing any Glide request on the view.
         */
        private void loadCardImageByte(byte[] byte_card_image) {

            try {

                boolean success = false;
                //if exist in database load data from database
                if (byte_card_image != null && byte_card_image.length > 0) {

                    try {
                        Glide.with(delegate.getActivity())
                                .load(byte_card_image)
                                .asBitmap()
                                .into(flyerImage);
                        success = true;
                    } catch (Exception e) {
                        LogHelper.e(TAG, e.toString());
                        try {

                            Bitmap mBitmap = BitmapFactory.decodeByteArray(byte_card_image, 0, byte_card_image.length);
                            flyerImage.setImageBitmap(mBitmap);
                            success = true;
                        } catch (Exception e1) {
                            LogHelper.e(TAG, e1.toString());
                            try {
                                BitmapFactory.Options options = new BitmapFactory.Options();
                                // inSampleSize 2 decodes at half width and half height, a quarter
                                // of the pixels, as a smaller retry after the full decode threw.
                                options.inSampleSize = 2;//cut size on 2
                                Bitmap mBitmap = BitmapFactory.decodeByteArray(mFlyer.getByte_card_image(),
                                        0, byte_card_image.length, options);
                                flyerImage.setImageBitmap(mBitmap);
                                success = true;
                            } catch (Exception e2) {
                                LogHelper.e(TAG, e2.toString());
                            }


                        }
                    }
                    //open image
                    flyerImage.setOnClickListener(new View.OnClickListener() {
                        // Attached only when card bytes exist. It routes to the same method as a
                        // retailerElement tap, so the position and expiry checks still apply.
                        @Override
                        public void onClick(View view) {
                            onClick_btn_retailerElement_RL();
                        }
                    });
                }


                if (!success) {
                    Glide.clear(flyerImage);
                    MyPicasso.imgTo(delegate.getActivity(), mFlyer.getCard_image_url_withLanguage(),
                            flyerImage, true, Picasso.Priority.NORMAL);
                }


            } catch (Exception e) {
                LogHelper.e(TAG, e.toString());
            }

        }

        /**
         * Chooses the Arabic or English title without size by the app language. A null or empty
         * title hides the view.
         */
        private void setProductTitleOffer() {
            titleWithOutSize = "";
            if (AppSettings.curentLanguageIsAr) {
                titleWithOutSize = mFlyer.getTitle_without_metric_ar();
            } else {
                titleWithOutSize = mFlyer.getTitle_without_metric_en();
            }

            if (!TextUtils.isEmpty(titleWithOutSize)) {

                productTitleOffers.setText(titleWithOutSize);
                productTitleOffers.setVisibility(View.VISIBLE);
            } else {
                productTitleOffers.setVisibility(View.GONE);
            }
        }

        /**
         * Sets the shadow background without a top edge and hides bottomPartItem on every bind.
         */
        private void showSaveInfo() {
            retailerElement.setBackgroundResource(R.drawable.back_shadow_without_top);
            bottomPartItem.setVisibility(View.GONE);
        }

        @BindView(R.id.offerEndsConteiner)
        LinearLayout offerEndsConteiner;
        @BindView(R.id.textOffersEnds)
        TextView textOffersEnds;
        @BindView(R.id.textPriseTV)
        TextView textPriseTV;

        /**
         * In debug mode only, shows the flyer id, value_for_money and the best-value and lowest
         * item ids, with "Null" standing for an id of 0; otherwise the debug block is hidden. It
         * runs inside showDataOriginal's try, so an exception here skips the rest of that bind.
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
                debug_data.setVisibility(View.VISIBLE);
            } else {

                debug_data.setVisibility(View.GONE);


            }
        }


    }


}
