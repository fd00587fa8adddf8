/*
 * Navigation screen base that adds a support-message helper, created after the base setup. On
 * every resume it refreshes the yellow dots on the Saved and More menu items, shown for saved
 * items and for unread support messages.
 */
package com.brimenex.savime.ui.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.brimenex.savime.R;
import com.brimenex.savime.helpers.LogHelper;
import com.brimenex.savime.helpers.SavedItemHelper;
import com.brimenex.savime.helpers.SupportHelper;

public class BaseNavigationActivity extends BaseActivity {
    private static final String TAG = BaseNavigationActivity.class.getName();

    public SupportHelper mSupportHelper;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created after super.onCreate so the base activity's prefs, Realm and service already
        // exist.
        mSupportHelper = new SupportHelper(this, false);
    }

    /**
     * Asks the helper to fetch the unread count, then reads the current value. More shows only
     * when that value is above zero. Any exception, such as a missing view, is logged so onResume
     * still completes.
     */
    public void updateYellowDotOnMoreMenu() {
        try {
            if (mSupportHelper != null) {
                mSupportHelper.getCountUnreadMessage();
            }
            ImageView moreLabel = (ImageView) findViewById(R.id.navigationMoreCircleLabel_);
            boolean needShowYellowDot = mSupportHelper.getCountUnreadMessageInt() > 0;
            ImageView savedLabel = (ImageView) findViewById(R.id.navigationSavedCircleLabel);

            if (SavedItemHelper.needShowYellowDotSaveMenu) {
                savedLabel.setVisibility(android.view.View.VISIBLE);
            } else {
                savedLabel.setVisibility(android.view.View.INVISIBLE);
            }
            if (needShowYellowDot) {
                if (moreLabel.getVisibility() == View.INVISIBLE) {
                    moreLabel.setVisibility(View.VISIBLE);
                }
            } else {
                moreLabel.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            LogHelper.e(TAG, e.toString());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateYellowDotOnMoreMenu();
    }
}
