/*
 * Shows one full-size image in a zoomable PhotoView with a close button. onCreate reads two intent
 * extras. A flyer id selects image bytes stored in Realm, and those bytes are used only while the
 * device is offline; every other case falls back to loadFromUrl. loadFromUrl loads mFullImageUrl
 * through Picasso and hides the progress bar from its callback. The Realm path hides the bar up
 * front, because decoding local bytes needs no wait.
 */
package com.brimenex.savime.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.github.chrisbanes.photoview.PhotoViewAttacher;
import com.brimenex.savime.R;
import com.brimenex.savime.database.model.FlyerItemRealm;
import com.brimenex.savime.firebase.analytics.GAImplementation;
import com.brimenex.savime.helpers.LogHelper;
import com.brimenex.savime.ui.base.BaseActivity;
import com.brimenex.savime.utils.Utilits;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import io.realm.RealmResults;

public class PhotoViewActivity extends BaseActivity {

    private final static String TAG = PhotoViewActivity.class.getName();

    @BindView(R.id.iv_photo)
    PhotoView photoView;
    @BindView(R.id.progressBarLoadImage)
    ProgressBar progressBarLoadImage;

    /**
     * Starts as an empty string, not null, so the isEmpty check in loadFromUrl holds when the
     * intent carries no URL extra.
     */
    private String mFullImageUrl;
    private Context mContext;
    private boolean loadFromRealm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_preview_activity);
        LogHelper.d(TAG, "start PhotoViewActivity onCreate");

        ButterKnife.bind(this);

        mContext = this;
        loadFromRealm = false;
        mFullImageUrl = "";

        if (getIntent().hasExtra("FullImageUrl")) {
            mFullImageUrl = getIntent().getStringExtra("FullImageUrl");
        }

        // -1 means no flyer was given. It is both the starting value and the default of
        // getIntExtra, so a missing extra leads straight to loadFromUrl below.
        int curentFlyerForShowImageId = -1;
        if (getIntent().hasExtra("curentFlyerForShowImage")) {
            curentFlyerForShowImageId = getIntent().getIntExtra("curentFlyerForShowImage", -1);
        }

        if (curentFlyerForShowImageId == -1) {
            loadFromUrl();
        } else {
            LogHelper.d(TAG, "load image from REALM");
            loadFromRealm = true;
            // The progress bar is hidden before any local decoding starts, since the stored bytes
            // need no download.
            progressBarLoadImage.setVisibility(View.INVISIBLE);

            RealmResults<FlyerItemRealm> flyerItemRealmResult
                    = mRealm.where(FlyerItemRealm.class).equalTo("id", curentFlyerForShowImageId).findAll();
            // Stored bytes are used only when a matching record exists and there is no connection.
            // For example, a device that is online and has stored bytes still goes to loadFromUrl.
            if (flyerItemRealmResult != null && !flyerItemRealmResult.isEmpty() && !Utilits.hasConnection(getApplicationContext())) {
                FlyerItemRealm flyerItemRealm = flyerItemRealmResult.first();

                if (flyerItemRealm.getByte_card_image() != null && flyerItemRealm.getByte_card_image().length > 0) {
                    try {
                        Glide.with(PhotoViewActivity.this)
                                .load(flyerItemRealm.getByte_card_image())
                                .asBitmap()
                                .into(photoView);
                    } catch (Exception e) {
                        LogHelper.e(TAG, e.toString());
                        // Runs when the Glide call throws: the same bytes are decoded directly on
                        // this thread, and the URL is tried only if that also throws.
                        try {
                            Bitmap bmp = BitmapFactory.decodeByteArray(flyerItemRealm.getByte_card_image(), 0, flyerItemRealm.getByte_card_image().length);
                            photoView.setImageBitmap(bmp);
                        } catch (Exception e2) {
                            LogHelper.e(TAG, e2.toString());
                            loadFromUrl();
                        }
                    }
                }
            } else {
                loadFromUrl();
            }
        }
    }

    /**
     * Loads mFullImageUrl into the zoomable view and shows the progress bar until the load
     * succeeds or fails.
     */
    private void loadFromUrl() {
        LogHelper.d(TAG, "load image from url");

        progressBarLoadImage.setVisibility(View.VISIBLE);
        // A new attacher wraps the view on each call; onSuccess calls its update so its zoom
        // bounds fit the drawable Picasso just set.
        final PhotoViewAttacher attacher = new PhotoViewAttacher(photoView);

        // With no URL there is nothing to request, so no Picasso call is made.
        if (mFullImageUrl.isEmpty()) {
            return;
        }

        com.squareup.picasso.Callback callback = new com.squareup.picasso.Callback() {
            @Override
            public void onSuccess() {
                progressBarLoadImage.setVisibility(View.GONE);
                attacher.update();
            }

            @Override
            public void onError(Exception e) {
                LogHelper.e(TAG, String.valueOf(e));
                progressBarLoadImage.setVisibility(View.GONE);
            }
        };

        // NO_CACHE skips the memory-cache lookup, so the image is fetched again rather than served
        // from memory.
        Picasso.get().load(mFullImageUrl).memoryPolicy(MemoryPolicy.NO_CACHE).into(photoView, callback);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the screen as "Zoom" each time it comes to the front, not only when it is
        // created.
        GAImplementation.setScreenName(this, "Zoom");
    }

    // region @OnClick(R.id.btn_closeLL)
    @OnClick(R.id.btn_closeLL)
    void onClick_btn_closeLL() {
        finish();
    }
    // endregion
}
