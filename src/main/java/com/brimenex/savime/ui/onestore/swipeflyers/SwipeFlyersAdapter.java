/*
 * Builds the pages of a flyer ViewPager from a list of Flyer entries, choosing one of three
 * layouts per entry: a zoomable flyer image loaded with Picasso that falls back to Glide, an AdMob
 * medium-rectangle banner, or an end-of-store page. Every page is a full-size RelativeLayout with
 * a centred ProgressBar on top, which the load callbacks hide. The adapter asks a
 * SwipeFlyersInterface delegate for the current pager position and the activity, and reports taps,
 * the first-page note and the need for more data when the second-to-last page is built. Views are
 * mirrored for Arabic via AppSettings.curentLanguageIsAr.
 */
package com.brimenex.savime.ui.onestore.swipeflyers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.brimenex.savime.R;
import com.brimenex.savime.helpers.LogHelper;
import com.brimenex.savime.model.Flyer;
import com.brimenex.savime.ui.views.ViewPagerForPhotoViewFix;
import com.brimenex.savime.utils.AppSettings;
import com.brimenex.savime.utils.MyPicasso;
import com.brimenex.savime.utils.Utilits;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class SwipeFlyersAdapter extends PagerAdapter {
    private static final String TAG = SwipeFlyersAdapter.class.getName();

    //region Variables
    Context context;
    /**
     * Backing list held by reference, not copied; getCount and instantiateItem read it directly,
     * so changes the caller makes through the same list are seen on the next call.
     */
    private ArrayList<Flyer> for_flyer;
    private SwipeFlyersInterface delegate;
    /**
     * Static, so one ad-failure counter is shared by every adapter instance and every ad page;
     * instantiateItem resets it to 0 and onAdFailedToLoad increments it to cap retries.
     */
    private static int mLoadAdFailedCount;
    /**
     * Keeps the latest preload Target reachable from the adapter while Picasso, which holds
     * targets only weakly, loads into it; each new preload replaces it.
     */
    private com.squareup.picasso.Target mPreloadTarget;
    //endregion

    //region Constructor
    public SwipeFlyersAdapter(Context context, ArrayList<Flyer> for_flyer, SwipeFlyersInterface delegate) {
        this.context = context;
        this.for_flyer = for_flyer;
        this.delegate = delegate;
    }
    //endregion

    @Override
    public int getCount() {
        // Ad and end-page entries are ordinary Flyer items marked by isItsAd and isItsLast, so
        // they count as pages too.
        return for_flyer.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem always returns the page RelativeLayout, so the key object is the page
        // view itself and an identity comparison is enough.
        return view == ((RelativeLayout) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {

        // Прикрепление контейнера
        final RelativeLayout relativeLayout = new RelativeLayout(this.context);
        // The page root fills the pager and is returned even if building its content throws, so
        // the pager always gets a key object.
        final RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        relativeLayout.setLayoutParams(relativeLayoutParams);

        try {
            // Gives a newly built page a fresh ad retry budget; because the field is static, this
            // also resets the count for any other ad page still retrying.
            mLoadAdFailedCount = 0;

            // A new ProgressBar starts visible; it is added to the page last, so it draws above
            // the content until a load callback hides it.
            final ProgressBar progressBarItem = new ProgressBar(this.context);
            final RelativeLayout.LayoutParams progressBarParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            progressBarParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            progressBarItem.setLayoutParams(progressBarParams);
            try {
                // A 180 degree Y rotation mirrors the view for Arabic; any failure here is only
                // logged.
                if (AppSettings.curentLanguageIsAr) progressBarItem.setRotationY(180);
            } catch (Exception ex) {
                LogHelper.e(TAG, ex.toString());
            }

            final Flyer flyer = for_flyer.get(position);
            // One branch each for normal flyers, ads and the end page; an entry marked both ad and
            // last matches none, and its page shows only the spinner.
            if (!flyer.isItsAd() && !flyer.isItsLast()) {

                // Прикрепление PhotoView
                final PhotoView photoView = new PhotoView(this.context);
                final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                photoView.setLayoutParams(layoutParams);
                relativeLayout.addView(photoView);
                try {
                    if (AppSettings.curentLanguageIsAr) photoView.setRotationY(180);
                } catch (Exception ex) {
                    LogHelper.e(SwipeFlyersAdapter.TAG, ex.toString());
                }

                progressBarItem.setVisibility(View.VISIBLE);
                // A null or empty URL skips the network and shows the img_incorrect_image drawable
                // instead.
                if (flyer.getCard_image_url_withLanguage() != null && !flyer.getCard_image_url_withLanguage().isEmpty()) {
                    Callback callback = new Callback() {
                        @Override
                        public void onSuccess() {
                            progressBarItem.setVisibility(View.GONE);
                            // The note appears only while the pager is on its first page, judged
                            // by the delegate's current position rather than by this page's
                            // position.
                            if (SwipeFlyersAdapter.this.delegate.getPosition() == 0) {
                                SwipeFlyersAdapter.this.delegate.showNote();
                            }
                        }

                        @Override
                        public void onError(Exception ex) {
                            try {
                                // When Picasso fails, the same URL is tried once more with Glide,
                                // which shows img_incorrect_image if it fails as well.
                                Glide.with(SwipeFlyersAdapter.this.context)
                                        .load(flyer.getCard_image_url_withLanguage())
                                        .listener(new RequestListener<String, GlideDrawable>() {
                                            @Override
                                            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                                progressBarItem.setVisibility(View.GONE);
                                                if (SwipeFlyersAdapter.this.delegate.getPosition() == 0) {
                                                    SwipeFlyersAdapter.this.delegate.showNote();
                                                }
                                                // Returning false lets Glide still apply the error
                                                // drawable or the image to the PhotoView; the
                                                // listener only hides the spinner and may show the
                                                // note.
                                                return false;
                                            }

                                            @Override
                                            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                                progressBarItem.setVisibility(View.GONE);
                                                if (SwipeFlyersAdapter.this.delegate.getPosition() == 0) {
                                                    SwipeFlyersAdapter.this.delegate.showNote();
                                                }
                                                return false;
                                            }
                                        })
                                        .error(R.drawable.img_incorrect_image)
                                        .into(photoView);
                            } catch (Exception ex_){
                                LogHelper.e(SwipeFlyersAdapter.TAG, ex_.toString());
                            }
                        }
                    };
                    // When the MyPicasso check returns true, the request may be served from
                    // Picasso's memory cache; otherwise NO_CACHE skips the memory-cache lookup.
                    // Both paths use HIGH priority for the visible page.
                    if (MyPicasso.checkFreeMemoryCleaneCachePicassoBool(delegate.getActivity(), flyer.getCard_image_url_withLanguage(), true))
                        Picasso.get().load(flyer.getCard_image_url_withLanguage())
                                .priority(Picasso.Priority.HIGH)
                                .into(photoView, callback);
                    else
                        Picasso.get().load(flyer.getCard_image_url_withLanguage())
                                .memoryPolicy(MemoryPolicy.NO_CACHE)
                                .priority(Picasso.Priority.HIGH)
                                .into(photoView, callback);

                } else {
                    MyPicasso.checkFreeMemoryCleaneCachePicasso(delegate.getActivity());
                    Picasso.get().load(R.drawable.img_incorrect_image).into(photoView, new Callback() {
                        @Override
                        public void onSuccess() {
                            progressBarItem.setVisibility(View.GONE);
                            if (SwipeFlyersAdapter.this.delegate.getPosition() == 0) {
                                SwipeFlyersAdapter.this.delegate.showNote();
                            }
                        }

                        @Override
                        public void onError(Exception ex) {
                            // If the local drawable fails, the spinner is hidden but the
                            // first-page note is not shown.
                            progressBarItem.setVisibility(View.GONE);
                        }
                    });
                }
                //preload
                if (delegate.getPosition() + 1 < for_flyer.size()) {
                    // The callbacks do nothing, because the load only fetches the next image ahead
                    // of time.
                    com.squareup.picasso.Target preloadTarget = new com.squareup.picasso.Target() {
                        @Override
                        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {

                        }

                        @Override
                        public void onBitmapFailed(Exception e, Drawable errorDrawable) {

                        }

                        @Override
                        public void onPrepareLoad(Drawable placeHolderDrawable) {
                        }
                    };
                    mPreloadTarget = preloadTarget;
                    final Flyer nextFlyer = for_flyer.get(delegate.getPosition() + 1);
                    // Only regular flyer images with a non-empty URL are preloaded; ad and
                    // end-page entries are skipped.
                    if (!nextFlyer.isItsLast() && !nextFlyer.isItsAd() && nextFlyer.getCard_image_url_withLanguage() != null && !nextFlyer.getCard_image_url_withLanguage().isEmpty()) {
                        if (MyPicasso.checkFreeMemoryCleaneCachePicassoBool(delegate.getActivity(), nextFlyer.getCard_image_url_withLanguage(), true))
                            Picasso.get().load(nextFlyer.getCard_image_url_withLanguage())
                                    .priority(Picasso.Priority.NORMAL)
                                    .into(preloadTarget);
                        else
                            Picasso.get().load(nextFlyer.getCard_image_url_withLanguage())
                                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                                    .priority(Picasso.Priority.NORMAL)
                                    .into(preloadTarget);
                    }
                }
                // Нажатие на карточку
                photoView.setOnPhotoTapListener(new OnPhotoTapListener() {
                    @Override
                    public void onPhotoTap(ImageView view, float x, float y) {
                        // PhotoView reports x and y as fractions of the image, so each item's
                        // pixel rectangle is divided by the flyer's full image size; e.g. full
                        // width 1000, item x 200 and width 300 give 0.2 to 0.5, so a tap at x 0.35
                        // falls inside. Bounds are strict, the first matching item opens, and a
                        // tap outside all items goes to delegate.onPhotoTap.
                        List<Flyer> items_for_click = flyer.getItems_for_click();
                        if (items_for_click.size() > 0) {
                            for (Flyer item : items_for_click) {
                                if (x > (float) item.getCoordinate_x() / (float) flyer.getFull_image_width()
                                        && x < ((float) item.getCoordinate_x() + item.getCard_image_width()) / (float) flyer.getFull_image_width()
                                        && y > (float) item.getCoordinate_y() / (float) flyer.getFull_image_height()
                                        && y < ((float) item.getCoordinate_y() + item.getCard_image_height()) / (float) flyer.getFull_image_height()) {

                                    delegate.openDetailItem(item);
                                    return;
                                }
                            }
                        }
                        delegate.onPhotoTap();
                    }
                });
            } else if (flyer.isItsAd() && !flyer.isItsLast()) {

                // Реклама AdMob
                // Create LinearLayout
                final LinearLayout containerAdmob = new LinearLayout(this.context);
                // The ad block is centred horizontally, 60 dp below the top of the page; at
                // density 2.0 that margin is 120 px.
                final RelativeLayout.LayoutParams adsRelativeLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                adsRelativeLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                adsRelativeLayoutParams.setMargins(0, toPixelUnits(60), 0, 0);
                containerAdmob.setLayoutParams(adsRelativeLayoutParams);
                containerAdmob.setOrientation(LinearLayout.VERTICAL);
                try {
                    if (AppSettings.curentLanguageIsAr) containerAdmob.setRotationY(180);
                } catch (Exception ex) {
                    LogHelper.e(TAG, ex.toString());
                }

                // Заголовок рекламы
                TextView tv_Title = new TextView(this.context);
                final LinearLayout.LayoutParams layoutParams_tv_Title = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams_tv_Title.gravity = Gravity.CENTER;
                layoutParams_tv_Title.setMargins(0, toPixelUnits(8), 0, toPixelUnits(8));
                tv_Title.setLayoutParams(layoutParams_tv_Title);
                tv_Title.setText(context.getText(R.string.title_Advertisement2));
                tv_Title.setTextColor(context.getResources().getColor(R.color.textColorFlyerItem));
                tv_Title.setTypeface(Utilits.setTajawalRegular(context));
                tv_Title.setTextSize(18);
                containerAdmob.addView(tv_Title);

                // Create LinearLayout
                LinearLayout adContainer_2 = new LinearLayout(this.context);

                final LinearLayout.LayoutParams adsLinearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                adsLinearLayoutParams.gravity = Gravity.CENTER;

                adContainer_2.setLayoutParams(adsLinearLayoutParams);
                // Blocking descendant focus keeps the AdView from taking focus inside the pager.
                adContainer_2.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                containerAdmob.addView(adContainer_2);

                // The banner loads asynchronously; the page's spinner is passed in so the ad
                // callbacks can hide it.
                loadAdMobToFlyer(progressBarItem, adContainer_2);

                relativeLayout.addView(containerAdmob);
            } else if (!flyer.isItsAd() && flyer.isItsLast()) {
                // Nothing loads on the end page, so its spinner is hidden at once; INVISIBLE keeps
                // its place in the layout.
                progressBarItem.setVisibility(View.INVISIBLE);
                //Tab End Store Flyers
                try {
                    LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    if (inflater != null) {
                        // Inflated with a null parent, so layout params are set explicitly before
                        // the view is added to the page.
                        View endStore = inflater.inflate(R.layout.tab_last_online_one_store_flyers, null);
                        RelativeLayout.LayoutParams rlLayoutParamsForProgressBarNext = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                        endStore.setLayoutParams(rlLayoutParamsForProgressBarNext);

                        // Rotation for store end page
                        if (AppSettings.curentLanguageIsAr) endStore.setRotationY(180);

                        final TextView tv_Still_Online_offers = (TextView) endStore.findViewById(R.id.text_Still_Online_offers);
                        final TextView tv_See_from_this_store = (TextView) endStore.findViewById(R.id.text_see_from_this_store);

                        // Language
                        if (AppSettings.curentLanguageIsAr) {
                            tv_Still_Online_offers.setText(this.context.getString(R.string.text_Still_Online_offers_ar));
                            setTextViewHTML(tv_See_from_this_store, String.format(this.context.getString(R.string.text_see_from_this_store_ar), String.valueOf(delegate.getOnlineItemsCount())));
                        } else {
                            setTextViewHTML(tv_Still_Online_offers, String.format(this.context.getString(R.string.text_Still_Online_offers_en), String.valueOf(delegate.getOnlineItemsCount())));
                            tv_See_from_this_store.setText(this.context.getString(R.string.text_see_from_this_store_en));
                        }
                        endStore.findViewById(R.id.btn_seeOnlineOffers).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                delegate.onClickSeeOnLineOffers();
                            }
                        });
                        // Only one of the two discover buttons stays visible, chosen by the
                        // language.
                        if (AppSettings.curentLanguageIsAr) {
                            endStore.findViewById(R.id.btn_for_discover_end).setVisibility(View.INVISIBLE);
                        } else {
                            endStore.findViewById(R.id.btn_for_discover_start).setVisibility(View.INVISIBLE);
                        }
                        relativeLayout.addView(endStore);
                    }
                } catch (Exception ex) {
                    LogHelper.e(TAG, ex.toString());
                }
                // End Tab End Store Flyers
            }
            relativeLayout.addView(progressBarItem);
            container.addView(relativeLayout);
            // Asks for more data when the second-to-last page is built; e.g. with 10 pages that is
            // position 8. This runs on every instantiation, so building that page again calls
            // loadPage again.
            if (getCount() - 2 == position) delegate.loadPage();
        } catch (Exception ex) {
            // A failure while building is logged, and the root is still returned, possibly without
            // having been added to the container.
            LogHelper.e(TAG, ex.toString());
        }

        return relativeLayout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Ad views inside the page go through Utilits.destroyAdViews before the page is removed;
        // the container must be a ViewPagerForPhotoViewFix, or the cast throws ClassCastException.
        Utilits.destroyAdViews((RelativeLayout) object);
        ((ViewPagerForPhotoViewFix) container).removeView((RelativeLayout) object);
    }

    /**
     * Replaces any earlier AdView in the container with a new medium-rectangle banner and starts a
     * load; each listener callback hides the spinner. A failure increments the static counter and
     * retries while it is at most 3, so after a reset the first load plus three retries give four
     * attempts before it stops.
     */
    private void loadAdMobToFlyer(final ProgressBar progressBarItem, final LinearLayout adContainer_2) {
        try {
            progressBarItem.setVisibility(View.VISIBLE);
            // An earlier banner, including one from a failed attempt, passes through
            // Utilits.destroyAdViews and is removed before the new one is added.
            Utilits.destroyAdViews(adContainer_2);
            adContainer_2.removeAllViews();
            adContainer_2.setVisibility(View.VISIBLE);
            final AdView mAdView = new AdView(context);
            mAdView.setAdSize(AdSize.MEDIUM_RECTANGLE);
            // AppSettings.isUseTestAds selects which of the two ad unit ids the banner requests.
            if (AppSettings.isUseTestAds())
                mAdView.setAdUnitId("ca-app-pub-3940256099942544/6300978111");
            else
                mAdView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    progressBarItem.setVisibility(View.GONE);
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                    LogHelper.d(TAG, "onAdFailedToLoad " + mLoadAdFailedCount);
                    mLoadAdFailedCount++;
                    progressBarItem.setVisibility(View.GONE);
                    if (mLoadAdFailedCount <= 3) loadAdMobToFlyer(progressBarItem, adContainer_2);
                }

                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();
                    progressBarItem.setVisibility(View.GONE);
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                    progressBarItem.setVisibility(View.GONE);
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    progressBarItem.setVisibility(View.GONE);
                }
            });
            setBannerLayoutParamsAdMob(mAdView);
            adContainer_2.addView(mAdView);
            mAdView.loadAd(adRequest);
        } catch (Exception ex){
            // If setup throws, the spinner is hidden so the page does not keep showing it, and no
            // retry is made.
            LogHelper.e(TAG, ex.toString());
            progressBarItem.setVisibility(View.GONE);
        }
    }

    /**
     * Sizes the banner to 300 by 250 dp, the size of AdSize.MEDIUM_RECTANGLE, converted to pixels;
     * errors are only logged.
     */
    private void setBannerLayoutParamsAdMob(AdView banner) {
        try {
            int height = toPixelUnits(250);
            int width = toPixelUnits(300);

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            banner.setLayoutParams(layoutParams);
        } catch (Exception ex){
            LogHelper.e(TAG, ex.toString());
        }
    }

    /**
     * Converts dp to px by multiplying by the screen density and rounding; e.g. at density 1.5,
     * 250 dp gives 375 px and 8 dp gives 12 px.
     */
    private int toPixelUnits(int dipUnit) {
        float density = context.getResources().getDisplayMetrics().density;
        return Math.round(dipUnit * density);
    }

    /**
     * Parses the string as HTML into styled text and makes its links clickable through
     * LinkMovementMethod; if parsing throws, the error is logged and the TextView keeps its old
     * text.
     */
    private void setTextViewHTML(TextView text, String html) {
        try {
            Spanned result = Html.fromHtml(html);

            SpannableStringBuilder strBuilder = new SpannableStringBuilder(result);
            text.setText(strBuilder);

            text.setMovementMethod(LinkMovementMethod.getInstance());
        } catch (Exception ex) {
            LogHelper.e(TAG, ex.toString());
        }
    }
}
