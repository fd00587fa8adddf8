/*
 * Builds a shareable picture of a flyer offer and hands it, or a plain text invite for the app, to
 * the system share chooser. The constructor binds the share layout's views from itemLayout.
 * setShareFlyer fills those views with the retailer name, expiry date, prices and discount, and
 * posts a Share_offer analytics event. getScreenShopImageForShareFlyer then sizes the images,
 * waits briefly, renders shareLayoutLL to a bitmap, writes it as a PNG file and shares it through
 * FileProvider. setShareFlyer has to run first, because the capture reads the flyer it stores;
 * without it the capture fails inside its try and is only logged.
 */
package com.brimenex.savime.helpers;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brimenex.savime.R;
import com.brimenex.savime.database.model.ProductSubCategoriesRealm;
import com.brimenex.savime.database.model.RetailerCategoriesRealm;
import com.brimenex.savime.database.model.RetailerSubCategoriesRealm;
import com.brimenex.savime.firebase.analytics.Analytics;
import com.brimenex.savime.model.Flyer;
import com.brimenex.savime.model.ProductModel;
import com.brimenex.savime.model.RetailerModel;
import com.brimenex.savime.utils.AppSettings;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ShareHelper {

    private final static String TAG = ShareHelper.class.getName();

    /**
     * Bound by ButterKnife in the constructor, so itemLayout must contain each of these ids.
     */
    @BindView(R.id.image_bb)
    LinearLayout image_bb;
    @BindView(R.id.retailerFlyerLogo)
    ImageView retailerFlyerLogo;
    @BindView(R.id.shareTitleRetailerTV)
    TextView shareTitleRetailerTV;
    @BindView(R.id.shareTitleExpiresAt)
    TextView shareTitleExpiresAt;
    @BindView(R.id.shareflyerImage)
    ImageView shareflyerImage;
    @BindView(R.id.saleConteinerLL)
    LinearLayout saleConteinerLL;
    @BindView(R.id.textSalePersentTV)
    TextView textSalePersentTV;
    @BindView(R.id.textOldPriseTV)
    TextView textOldPriseTV;
    @BindView(R.id.textofferPrice)
    TextView textofferPrice;
    @BindView(R.id.shareTitleExpiresAt_2)
    TextView shareTitleExpiresAt_2;
    @BindView(R.id.shareLayoutLL)
    RelativeLayout shareLayoutLL;
    @BindView(R.id.price_text_conteiner)
    LinearLayout price_text_conteiner;
    @BindView(R.id.price_text_conteiner_2)
    RelativeLayout price_text_conteiner_2;

    private Activity activity;
    /**
     * Set by setShareFlyer and read by the capture step for the card image size.
     */
    private Flyer flyer;
    /**
     * The root view whose width is set to the screen width before capture.
     */
    private View itemLayout;

    public ShareHelper(Activity activity, View itemLayout) {
        LogHelper.d(TAG, "new ShareHelper");
        // Binding has to happen before any setter touches the bound views.
        ButterKnife.bind(this, itemLayout);

        this.activity = activity;
        this.itemLayout = itemLayout;
    }

    public static void shareApp(Activity activity) {
        try {
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            share.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.text_for_share_app));
            share.setType("text/plain");
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // Any failure, such as no activity able to handle the chooser, is only logged.
            activity.startActivity(Intent.createChooser(share, "Share app"));
        } catch (Exception e) {
            LogHelper.e(TAG, e.toString());
        }
    }

    public void setShareFlyer(@NonNull Flyer mFlyer, String expires, String source) {
        flyer = mFlyer;
        // The analytics event is posted first and does not depend on the view updates below.
        postEventFB(mFlyer, source);

        SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        Date date = null;
        try {
            // The expiry must match the yyyy-MM-dd HH:mm:ss pattern. If parsing fails, date stays
            // null and both expiry labels become empty.
            date = formater.parse(mFlyer.getExpires_at());
        } catch (Exception e) {
            LogHelper.e(TAG, e.toString());
        }
        SimpleDateFormat sdf;
        // Arabic mode formats the month name with the Arabic locale, and English mode uses the US
        // locale.
        if (AppSettings.curentLanguageIsAr) {
            Locale locale = new Locale("ar");
            sdf = new SimpleDateFormat("d MMM yyyy", locale);
        } else {
            sdf = new SimpleDateFormat("d MMM yyyy", Locale.US);
        }
        String expires_target = "";
        if (date != null) {
            // Adds a leading space so the date sits apart from any label text next to it.
            expires_target = " " + sdf.format(date);
        }

        // When no retailer row matches, this default model is what supplies the name shown below.
        RetailerModel retailerModel = new RetailerModel();
        Realm realm = Realm.getDefaultInstance();
        RealmResults<RetailerSubCategoriesRealm> rr = realm.where(RetailerSubCategoriesRealm.class).equalTo("id", mFlyer.getRetailer_id()).findAll();
        if (rr == null || rr.isEmpty()) {
            LogHelper.d(TAG, "rr.isEmpty() mFlyer.getRetailer_id(): " + mFlyer.getRetailer_id());
        } else {
            RetailerSubCategoriesRealm retailerSubCategoriesRealm = rr.first();
            retailerModel = new RetailerModel(retailerSubCategoriesRealm);
        }
        // The retailer row is copied into RetailerModel before the Realm instance is closed.
        realm.close();

        // The offer price is hidden when it is empty or "0". A value that does not parse leaves
        // price_after at 0, which hides it too.
        if (mFlyer.getPrice_after().isEmpty() || mFlyer.getPrice_after().equalsIgnoreCase("0")) {
            textofferPrice.setVisibility(View.GONE);
        } else {
            float price_after = 0;
            try {
                price_after = Float.valueOf(mFlyer.getPrice_after());
            } catch (Exception e) {
                LogHelper.e(TAG, e.toString());
            }
            if (price_after > 0) {
                // Prints two decimals followed by the city currency. For example, "12.5" shows as
                // "12.50" and then the currency.
                textofferPrice.setText(String.format(Locale.US, "%.02f %s", price_after, AppSettings.cityCurrency));
                textofferPrice.setVisibility(View.VISIBLE);
            } else {
                textofferPrice.setVisibility(View.GONE);
            }
        }

        // The old price is hidden when it is blank, "0", non-numeric or not positive. Otherwise it
        // is shown with two decimals and no currency.
        if (mFlyer.getPrice_before().trim().length() > 0 && !mFlyer.getPrice_before().equalsIgnoreCase("0")) {
            float price_before = 0;
            try {
                price_before = Float.valueOf(mFlyer.getPrice_before());
            } catch (Exception e) {
                LogHelper.e(TAG, e.toString());
            }
            if (price_before > 0) {
                textOldPriseTV.setText(String.format(Locale.US, "%.02f", price_before));
                // OR-ing in the strike-through flag keeps the paint flags that are already set.
                textOldPriseTV.setPaintFlags(textOldPriseTV.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                textOldPriseTV.setVisibility(View.VISIBLE);
            } else {
                textOldPriseTV.setVisibility(View.GONE);
            }
        } else {
            textOldPriseTV.setVisibility(View.GONE);
        }

        // The discount badge appears only for a positive discount.
        if (mFlyer.getDiscount() > 0) {
            textSalePersentTV.setText(String.format(" %s", mFlyer.getDiscount()));
            saleConteinerLL.setVisibility(View.VISIBLE);
        } else {
            saleConteinerLL.setVisibility(View.GONE);
        }

        // The capture always uses the second price container and hides the first.
        price_text_conteiner.setVisibility(View.GONE);
        price_text_conteiner_2.setVisibility(View.VISIBLE);

        // The retailer name follows the current app language.
        String retailerName = AppSettings.curentLanguageIsAr ? retailerModel.getName_ar() : retailerModel.getName_en();
        shareTitleRetailerTV.setText(retailerName);
        shareTitleExpiresAt.setText(expires_target);
        shareTitleExpiresAt_2.setText(expires_target);
    }

    public void getScreenShopImageForShareFlyer(ImageView flyerImage, ImageView logo_store_imageView) {
        try {
            // The card image is scaled to the screen width minus 16 dp, keeping its aspect ratio.
            // For example, with a 1080 px wide screen and a 48 px margin the target is 1032 px, so
            // a 500x700 card gives a factor of 2.064 and becomes 1032x1444 after truncation to
            // int.
            double card_image_height = flyer.getCard_image_height();
            double card_image_width = flyer.getCard_image_width();
            int targetWidth = AppSettings.getScreenSizeX(activity) - ShareHelper.dpToPx(16, activity);

            double skoef = targetWidth / card_image_width;

            card_image_height *= skoef;
            card_image_width *= skoef;

            shareflyerImage.getLayoutParams().height = (int) card_image_height;
            shareflyerImage.getLayoutParams().width = (int) card_image_width;
            // Reuses the drawable already shown in the caller's ImageView instead of loading it
            // again.
            shareflyerImage.setImageDrawable(flyerImage.getDrawable());
            shareflyerImage.requestLayout();

            // Fixes these containers at the full screen width so the rendered bitmap has a known
            // width.
            image_bb.getLayoutParams().width = AppSettings.getScreenSizeX(activity);
            image_bb.requestLayout();

            itemLayout.getLayoutParams().width = AppSettings.getScreenSizeX(activity);
            itemLayout.requestLayout();

            retailerFlyerLogo.setImageDrawable(logo_store_imageView.getDrawable());

            shareLayoutLL.getLayoutParams().width = AppSettings.getScreenSizeX(activity);
            shareLayoutLL.requestLayout();

            // The 200 ms delay gives the layout requests above time to apply before the view is
            // measured and drawn.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        Bitmap bitmap = getBitmapFromView(shareLayoutLL);
                        File file = saveBitmapToShareFile(bitmap);
                        if (file != null) {
                            // The file is exposed as a content URI through FileProvider with this
                            // authority. The read-permission flag lets the receiving app open it.
                            Uri htmlUri = FileProvider.getUriForFile(activity, "com.brimenex.savime", file);
                            Intent share = new Intent();
                            share.setAction(Intent.ACTION_SEND);
                            share.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.text_for_share_flyer));
                            share.putExtra(Intent.EXTRA_STREAM, htmlUri);
                            share.setType("image/*");
                            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            activity.startActivityForResult(Intent.createChooser(share, "Share images..."), 166);
                        } else {
                            LogHelper.e(TAG, "error shareFlyer");
                        }
                    } catch (Exception e) {
                        LogHelper.e(TAG, e.toString());
                    }
                }
            }, 200);
        } catch (Exception e) {
            LogHelper.e(TAG, e.toString());
        }
    }


    public static int dpToPx(int dp, Activity activity) {
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        // Converts using the horizontal physical dpi against the default density of 160. For
        // example, 16 dp at an xdpi of 480 gives 48 px.
        return Math.round(dp * (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
    }


    private Bitmap getBitmapFromView(View view) {
        Bitmap bitmap = null;
        try {
            // Measuring with UNSPECIFIED lets the view take its own full size, so content beyond
            // the screen is still included.
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            //Define a bitmap with the same size as the view
            bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.RGB_565);

            //Bind a canvas to it
            Canvas canvas = new Canvas(bitmap);

            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

            //Draw the view on the canvas
            view.draw(canvas);
        } catch (Exception e) {
            LogHelper.e(TAG, e.toString());
            // If direct drawing throws, the drawing cache of shareLayoutLL is used instead,
            // whatever view was passed in. That result may be null.
            shareLayoutLL.setDrawingCacheEnabled(true);
            shareLayoutLL.buildDrawingCache();
            shareLayoutLL.setDrawingCacheEnabled(false);
            bitmap = shareLayoutLL.getDrawingCache();
        }
        return bitmap;
    }

    private File saveBitmapToShareFile(Bitmap bitmap) {
        File imagePath = null;
        try {
            // Uses the app's external pictures folder. The millisecond timestamp gives each share
            // its own file name.
            imagePath = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share_image_" + System.currentTimeMillis() + ".png");
            FileOutputStream fos = new FileOutputStream(imagePath);
            try {
                // A failed compress returns null, so the caller logs an error instead of sharing
                // an incomplete file.
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)) {
                    imagePath = null;
                }
            } finally {
                // Closes the stream in finally, so it is closed even when compress throws.
                fos.close();
            }
        } catch (Exception e) {
            LogHelper.e(TAG, e.toString());
            // Any error, including a null bitmap or an unavailable folder, returns null.
            imagePath = null;
        }
        return imagePath;
    }

    private void postEventFB(final Flyer mFlyer, String source) {
        try {

            String storeTypeName = "";
            String productCategoryName = "";
            int idRet = mFlyer.getRetailer_id();
            // When the top-level retailer id is 0, it falls back to the nested retailer's id.
            if (idRet == 0 && mFlyer.getRetailer() != null) {
                idRet = mFlyer.getRetailer().getId();
            }
            Realm realm = Realm.getDefaultInstance();
            // Looks up the retailer row, then its main category, to find the English store type
            // name. Either lookup coming up empty leaves the name empty.
            RealmResults<RetailerSubCategoriesRealm> rr = realm.where(RetailerSubCategoriesRealm.class).equalTo("id", idRet).findAll();
            if (rr != null && !rr.isEmpty()) {
                RetailerSubCategoriesRealm r = rr.first();
                RetailerModel model = new RetailerModel(r);
                RealmResults<RetailerCategoriesRealm> rrCategories = realm.where(RetailerCategoriesRealm.class).equalTo("id", model.getIdMainCategories()).findAll();
                if (rrCategories != null && !rrCategories.isEmpty()) {
                    RetailerCategoriesRealm retailerCategoriesRealm = rrCategories.first();
                    storeTypeName = retailerCategoriesRealm.getName_en();
                }
            }

            // The product type is looked up only by the first category id.
            if (mFlyer.getCategory_id() != null && mFlyer.getCategory_id().size() > 0) {
                RealmResults<ProductSubCategoriesRealm> rrProducts = realm.where(ProductSubCategoriesRealm.class).equalTo("id", mFlyer.getCategory_id().get(0)).findAll();
                if (rrProducts != null && !rrProducts.isEmpty()) {
                    ProductModel productModel = new ProductModel(rrProducts.first());
                    productCategoryName = productModel.getName_en();
                }
            }

            // Closed before the bundle is built, because only plain strings read from the rows are
            // used after this point.
            realm.close();
            Bundle bundleAnalytics = new Bundle();
            // Empty values are left out, so the Share_offer event may carry only some of its three
            // keys.
            if (!TextUtils.isEmpty(storeTypeName)) {
                bundleAnalytics.putString("Store_type", storeTypeName);
            }
            if (!TextUtils.isEmpty(productCategoryName)) {
                bundleAnalytics.putString("Product_type", productCategoryName);
            }
            if (!TextUtils.isEmpty(source)) {
                bundleAnalytics.putString("Source", source);
            }
            Analytics.postEvent("Share_offer", bundleAnalytics);

        } catch (Exception e) {
            LogHelper.e(TAG, e.toString());
        }
    }
}
