/*
 * Loads a logo image with Picasso in two passes, then shows it with the message text. The first
 * pass loads the logo at its natural size only to read its width-to-height ratio. The second pass
 * loads the same URL resized to a fixed height from an integer resource and a width from that
 * ratio, capped at 3.5 times the height, then hands the bitmap to the text view and sets the text.
 * Each pass has its own failure counter and loaded flag, kept in fields that its Picasso callbacks
 * and Handler retries share.
 */
package com.brimenex.savime.ui.itemdetails;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import com.brimenex.savime.R;
import com.brimenex.savime.helpers.LogHelper;
import com.brimenex.savime.ui.views.TextViewWithSetImages;
import com.brimenex.savime.utils.Utilits;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

/**
 * One instance serves one text view at a time; setTextToMassegeTab must run before anything else,
 * because the callbacks read the activity and view fields it stores.
 */
class SetTextToMessageTab {
    private static final String TAG = SetTextToMessageTab.class.getName();
    private TextViewWithSetImages text_saviMessage;
    /**
     * Failure count for the measuring pass; a retry is scheduled only while it is 4 or less, and a
     * loaded bitmap resets it to 0.
     */
    private int countLoadImegeForGetSize = 0;
    /**
     * Set when the measuring bitmap arrives, so any retry still queued returns at once instead of
     * loading again.
     */
    private boolean isLoadedloadImegeForGetSize = false;
    /**
     * The same counter and flag pair for the resized pass, used the same way.
     */
    private int countreloadImageSetText = 0;
    private boolean isLoadedReloadImageSetTexte = false;
    private Activity activity;



   void setTextToMassegeTab(Activity activity,TextViewWithSetImages text_saviMessage,String retailerFlyerLogoUrl, String textForTabMessage) {
        // load the logo once to get its proportions, then load it resized and set the text

        countLoadImegeForGetSize = 0;
        // Resetting both passes lets one instance be reused for another logo; a flag left true
        // from an earlier call would make that pass return without loading.
        countreloadImageSetText = 0;
        isLoadedloadImegeForGetSize = false;
        isLoadedReloadImageSetTexte = false;

        this.activity = activity;
        this.text_saviMessage = text_saviMessage;

        loadImegeForGetSize(retailerFlyerLogoUrl, textForTabMessage);
    }

    private void loadImegeForGetSize(String retailerFlyerLogoUrl, String textForTabMessage) {
        // Retries from both callbacks below re-enter here, so this flag is what stops them after a
        // success.
        if (isLoadedloadImegeForGetSize) return;

        Target target = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                try {
                    isLoadedloadImegeForGetSize = true;
                    countLoadImegeForGetSize = 0;
                    // Height in dp from a resource, passed on unchanged as the second pass's
                    // target height.
                    int TargetImageH_DP = activity.getResources().getInteger(R.integer.size_image_in_message_tab);
                    // Width over height as a float, for example 300 by 100 pixels gives 3.0; the
                    // float cast keeps the division from truncating.
                    float k = (float) bitmap.getWidth() / bitmap.getHeight();
                    float maxK = 3.5f;
                    // Very wide logos are capped: with a 40 dp height, a 300x100 logo gives 120
                    // dp, while an 800x100 logo (ratio 8) gives 3.5 × 40 = 140 dp.
                    int TargetImageW_DP = (int) (Math.min(k, maxK) * TargetImageH_DP);
                    // The resized pass only starts from here, after the ratio is known.
                    reloadImageSetText(textForTabMessage,retailerFlyerLogoUrl,TargetImageW_DP,TargetImageH_DP);

                } catch (Exception e) {
                    // Any exception while reading resources or starting the second pass is logged,
                    // and nothing further is scheduled.
                    LogHelper.e(TAG, e.toString());
                }
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {

                // Every load that is not served at once schedules a new call after 1.5 s; the
                // loaded flag makes that call a no-op if the bitmap has arrived by then.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (countLoadImegeForGetSize <= 4) {
                            loadImegeForGetSize(retailerFlyerLogoUrl, textForTabMessage);
                        }
                    }
                }, 1500);
            }

            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                // Retries use the count as it was before this failure: failures at counts 0
                // through 4 each schedule one, so at most five retries follow the first load.
                if (countLoadImegeForGetSize <= 4) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadImegeForGetSize(retailerFlyerLogoUrl, textForTabMessage);
                        }
                    }, 100);
                }
                // Incremented whether or not a retry was scheduled, so once it passes 4, the
                // delayed checks in onPrepareLoad stop as well.
                countLoadImegeForGetSize++;
            }
        };

        // HIGH priority asks Picasso to fetch this ahead of normal-priority requests.
        Picasso.get().load(retailerFlyerLogoUrl)
                .priority(Picasso.Priority.HIGH)
                .into(target);
    }
    /**
     * Widths and heights arrive in dp and are converted to pixels only when the request is built.
     */
    private void reloadImageSetText(String textForTabMessage, String finalRetailerFlyerLogoUrl, float TargetImageW_DP, float TargetImageH_DP) {
        if (isLoadedReloadImageSetTexte) return;

        Target target = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                try {
                    isLoadedReloadImageSetTexte = true;
                    countreloadImageSetText = 0;
                    // The bitmap is added before the text is set, so the text view already holds
                    // the image when it gets its text.
                    text_saviMessage.addBitmap(bitmap);
                    text_saviMessage.setText(textForTabMessage);
                } catch (Exception e) {
                    LogHelper.e(TAG, e.toString());
                }
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {

                // Same delayed re-check as in the measuring pass, bounded by this pass's own
                // counter and flag.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (countreloadImageSetText <= 4) {
                            reloadImageSetText(textForTabMessage,finalRetailerFlyerLogoUrl,TargetImageW_DP,TargetImageH_DP);
                        }
                    }
                }, 1500);
            }

            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                // Same limit as the measuring pass: at most five retries after the first failed
                // load.
                if (countreloadImageSetText <= 4) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            reloadImageSetText(textForTabMessage,finalRetailerFlyerLogoUrl,TargetImageW_DP,TargetImageH_DP);
                        }
                    }, 100);
                }
                countreloadImageSetText++;
            }
        };

        // Picasso's resize takes pixels, so both dp values go through dpToPx and the logo is
        // scaled to exactly that box.
        Picasso.get().load(finalRetailerFlyerLogoUrl)
                .priority(Picasso.Priority.HIGH)
                .resize(Utilits.dpToPx(TargetImageW_DP),Utilits.dpToPx(TargetImageH_DP))
                .into(target);
    }
}
