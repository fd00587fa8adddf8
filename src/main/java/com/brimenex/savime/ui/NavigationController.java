/*
 * Marks one of four bottom-navigation entries as selected. It swaps that entry's icon to its "on"
 * drawable, colours its label green and makes the label bold, while the other three labels get the
 * regular typeface. The constructor binds the eight icon and label views from the given view and
 * keeps the activity for resources and fonts, so it must run before selectButton.
 */
package com.brimenex.savime.ui;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brimenex.savime.R;
import com.brimenex.savime.helpers.LogHelper;
import com.brimenex.savime.utils.Utilits;

/**
 * Highlights the selected item of the bottom navigation bar: Home, Search, Saved list, More.
 */

public class NavigationController {

    private static final String TAG = NavigationController.class.getName();

    @BindView(R.id.navigationHomeIV)
    ImageView navigationHomeIV;
    @BindView(R.id.navigationSearchIV)
    ImageView navigationSearchIV;
    @BindView(R.id.navigationSavedListIV)
    ImageView navigationSavedListIV;
    @BindView(R.id.navigationMoreIV)
    ImageView navigationMoreIV;

    @BindView(R.id.navigationHomeTV)
    TextView navigationHomeTV;
    @BindView(R.id.navigationSearchTV)
    TextView navigationSearchTV;
    @BindView(R.id.navigationMoreTV)
    TextView navigationMoreTV;
    @BindView(R.id.navigationSavedListTV)
    TextView navigationSavedListTV;

    private Activity activity;

    /**
     * Views are bound from the passed view rather than from the activity, so the bar can sit
     * inside any inflated hierarchy. The activity is kept only to read colours and typefaces.
     */
    public NavigationController(Activity activity, View view) {
        LogHelper.d(TAG, "new MenuHelper");
        ButterKnife.bind(this, view);
        this.activity = activity;
    }


    /**
     * 0 selects home, 1 search, 2 saved list and 3 more; any other value changes nothing. For the
     * three unselected entries only the label typeface is set, and their icons and text colours
     * are not touched.
     */
    public void selectButton(int selectButton) {
        // The colour is read before the try block, so a failure here is not caught by the handler
        // below.
        int colorGreen = activity.getResources().getColor(R.color.colorGreen);
        // Any exception during the view updates, such as an unbound view or a font that fails to
        // load, is logged and swallowed instead of crashing the caller.
        try {
            if (selectButton == 0) {    // home
                navigationHomeIV.setImageResource(R.drawable.ic_navigation_home_on);
                navigationHomeTV.setTextColor(colorGreen);
                navigationHomeTV.setTypeface(Utilits.setTajawalBold(activity));
                navigationSearchTV.setTypeface(Utilits.setTajawalRegular(activity));
                navigationMoreTV.setTypeface(Utilits.setTajawalRegular(activity));
                navigationSavedListTV.setTypeface(Utilits.setTajawalRegular(activity));

            } else if (selectButton == 1) {    // search
                navigationSearchIV.setImageResource(R.drawable.ic_navigation_explore_on);
                navigationSearchTV.setTextColor(colorGreen);
                navigationHomeTV.setTypeface(Utilits.setTajawalRegular(activity));
                navigationSearchTV.setTypeface(Utilits.setTajawalBold(activity));
                navigationMoreTV.setTypeface(Utilits.setTajawalRegular(activity));
                navigationSavedListTV.setTypeface(Utilits.setTajawalRegular(activity));

            } else if (selectButton == 2) {    // navigation_saved_list
                navigationSavedListIV.setImageResource(R.drawable.ic_navigation_save_list_on);
                navigationSavedListTV.setTextColor(colorGreen);
                navigationHomeTV.setTypeface(Utilits.setTajawalRegular(activity));
                navigationSearchTV.setTypeface(Utilits.setTajawalRegular(activity));
                navigationMoreTV.setTypeface(Utilits.setTajawalRegular(activity));
                navigationSavedListTV.setTypeface(Utilits.setTajawalBold(activity));

            } else if (selectButton == 3) {    // more
                navigationMoreIV.setImageResource(R.drawable.ic_navigation_more_on);
                navigationMoreTV.setTextColor(colorGreen);
                navigationHomeTV.setTypeface(Utilits.setTajawalRegular(activity));
                navigationSearchTV.setTypeface(Utilits.setTajawalRegular(activity));
                navigationMoreTV.setTypeface(Utilits.setTajawalBold(activity));
                navigationSavedListTV.setTypeface(Utilits.setTajawalRegular(activity));

            }
        } catch (Exception e) {
            LogHelper.e(TAG, e.toString());
        }
    }


}
