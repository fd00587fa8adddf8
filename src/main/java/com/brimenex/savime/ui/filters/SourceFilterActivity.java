/*
 * Lets the user choose which offer sources the filters include: all, in-store only or online only.
 * On creation it fetches the saved choice from the service using the device id, marks the matching
 * row and then shows the rows. Taps move the mark, and the inherited Apply bar is visible only
 * while the mark differs from the loaded choice. Apply posts an analytics event, sends the chosen
 * type back, stores any returned filters in FiltersHelper.applyFilters and closes the screen.
 * selectedId and startSelectedId hold row indexes: 0 (both), 1 (offline, in store) and 2 (online).
 */
package com.brimenex.savime.ui.filters;

import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brimenex.savime.R;
import com.brimenex.savime.firebase.analytics.Analytics;
import com.brimenex.savime.helpers.LogHelper;
import com.brimenex.savime.model.filters.ApplyFilters;
import com.brimenex.savime.model.filters.SourceFiltersPage;
import com.brimenex.savime.ui.filters.base.FilterInterface;
import com.brimenex.savime.ui.filters.base.FiltersBaseActivity;
import com.brimenex.savime.utils.AppSettings;
import com.brimenex.savime.utils.FiltersHelper;

import retrofit.Response;

public class SourceFilterActivity extends FiltersBaseActivity implements FilterInterface {

    private final static String TAG = SourceFilterActivity.class.getName();

    @BindView(R.id.filters_price_range_progress_bar)
    ProgressBar filters_price_range_progress_bar;
    @BindView(R.id.selectFiltersAllInStoreOnline)
    AppCompatImageView selectFiltersAllInStoreOnline;
    @BindView(R.id.selectSoursOnline)
    AppCompatImageView selectSoursOnline;
    @BindView(R.id.selectSoursInStore)
    AppCompatImageView selectSoursInStore;
    @BindView(R.id.itemsSourceContainer)
    LinearLayout itemsSourceContainer;

    /**
     * Row currently marked; the initial load and every tap set it through setSelectItem.
     */
    private int selectedId = 0;

    /**
     * Row that matches the type loaded from the service; compared with selectedId to decide
     * whether Apply is shown.
     */
    private int startSelectedId = 0;

    private static final int CONTENT_VIEW = R.layout.filters_source;

    /**
     * Type strings exchanged with the service; they are matched ignoring case when loaded and sent
     * exactly as written on Apply.
     */
    private static final String TYPE_ONLINE = "online";
    private static final String TYPE_OFFLINE = "offline";
    private static final String TYPE_BOTH = "both";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(CONTENT_VIEW);
        // setContentView must come first, because the base class looks up the toolbar and apply
        // button in the inflated layout. Binding and initUi follow, since initUi uses bound views
        // and the toolbar title view.
        setFilterInterface(this);
        ButterKnife.bind(this);
        initUi();
        getFiltersSource();
    }

    @Override
    public RelativeLayout getToolbar() {
        return findViewById(R.id.filterToolBarView);
    }

    @Override
    public void onClickApplyBtn() {
        // The progress bar is hidden again in both callbacks below.
        filters_price_range_progress_bar.setVisibility(View.VISIBLE);
        String type = "";
        // Maps the marked row to the service type: 0 sends "both", 1 "offline", 2 "online". For
        // example, tapping In store and then Apply sends "offline" and posts Instore_only.
        if (selectedId == 0) {
            type = TYPE_BOTH;
            Analytics.postEvent("Filters", "Selections", "All_sources");
        } else if (selectedId == 1) {
            type = TYPE_OFFLINE;
            Analytics.postEvent("Filters", "Selections", "Instore_only");
        } else if (selectedId == 2) {
            type = TYPE_ONLINE;
            Analytics.postEvent("Filters", "Selections", "Online_only");
        }

        // Both callbacks end with finish(), so the screen closes after success, an empty body or a
        // failure alike; only a non-null body replaces FiltersHelper.applyFilters.
        service.setFiltersSource(AppSettings.getAndroidDeviseID(this), type)
                .enqueue(new retrofit.Callback<ApplyFilters>() {
                    @Override
                    public void onResponse(Response<ApplyFilters> response) {
                        filters_price_range_progress_bar.setVisibility(View.GONE);
                        try {
                            if (response != null && response.body() != null) {
                                FiltersHelper.applyFilters = response.body();
                            } else {
                                LogHelper.e(TAG, "setFiltersSource response = null");
                            }
                        } catch (Exception e) {
                            LogHelper.e(TAG, e.toString());
                        }
                        finish();
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        filters_price_range_progress_bar.setVisibility(View.GONE);
                        LogHelper.e(TAG, "setFiltersSource: onFailure: " + t.toString());
                        finish();
                    }
                });
    }

    private void initUi() {
        setToolBarTitle(getString(R.string.filters_offers_source));
        hideApplyButton();
        // The rows stay hidden until showRadioButtons runs after the load, so no default mark
        // shows before the saved one arrives.
        itemsSourceContainer.setVisibility(View.GONE);
    }

    private void getFiltersSource() {
        filters_price_range_progress_bar.setVisibility(View.VISIBLE);
        service.getFiltersSource(AppSettings.getAndroidDeviseID(this))
                .enqueue(new retrofit.Callback<SourceFiltersPage>() {
                    @Override
                    public void onResponse(Response<SourceFiltersPage> response) {
                        // Stays empty when the body is missing or reading the counters throws, and
                        // showRadioButtons treats empty as "both".
                        String type = "";
                        try {
                            if (response != null && response.body() != null) {
                                type = response.body().getCounters().getSelected_type();
                            } else {
                                LogHelper.e(TAG, "setFiltersPrice response = null");
                            }
                        } catch (Exception e) {
                            LogHelper.e(TAG, e.toString());
                        }

                        showRadioButtons(type);
                        filters_price_range_progress_bar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        LogHelper.e(TAG, "setFiltersPrice: onFailure: " + t.toString());
                        // On a network failure the rows are still shown, with all sources marked.
                        showRadioButtons("");
                        filters_price_range_progress_bar.setVisibility(View.GONE);
                    }
                });
    }

    private void showRadioButtons(String type) {
        // Empty or "both" gives row 0, "offline" gives 1 and "online" gives 2, ignoring case; e.g.
        // "ONLINE" gives 2. Any other value leaves startSelectedId as it was, which is 0 on the
        // first load.
        if (type.isEmpty() || type.equalsIgnoreCase(TYPE_BOTH)) {
            startSelectedId = 0;
        } else if (type.equalsIgnoreCase(TYPE_OFFLINE)) {
            startSelectedId = 1;
        } else if (type.equalsIgnoreCase(TYPE_ONLINE)) {
            startSelectedId = 2;
        }
        // setSelectItem also sets selectedId, so right after loading the two are equal and Apply
        // stays hidden.
        setSelectItem(startSelectedId);
        itemsSourceContainer.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.filterSoursAll)
    void onClick_filterSoursAll() {
        setSelectItem(0);
    }

    @OnClick(R.id.filterSoursInStore)
    void onClick_filterSoursInStore() {
        setSelectItem(1);
    }

    @OnClick(R.id.filterSoursOnline)
    void onClick_filterSoursOnline() {
        setSelectItem(2);
    }

    /**
     * Marks exactly one of the three indicator images and records the row. An id other than 0, 1
     * or 2 changes only selectedId and leaves the images as they were.
     */
    private void setSelectItem(int id) {
        selectedId = id;
        if (id == 0) {
            selectFiltersAllInStoreOnline.setImageResource(R.drawable.ic_filters_circle_selected_green);
            selectSoursInStore.setImageResource(R.drawable.ic_filters_circle_not_selected);
            selectSoursOnline.setImageResource(R.drawable.ic_filters_circle_not_selected);
        } else if (id == 1) {
            selectFiltersAllInStoreOnline.setImageResource(R.drawable.ic_filters_circle_not_selected);
            selectSoursInStore.setImageResource(R.drawable.ic_filters_circle_selected_green);
            selectSoursOnline.setImageResource(R.drawable.ic_filters_circle_not_selected);
        } else if (id == 2) {
            selectFiltersAllInStoreOnline.setImageResource(R.drawable.ic_filters_circle_not_selected);
            selectSoursInStore.setImageResource(R.drawable.ic_filters_circle_not_selected);
            selectSoursOnline.setImageResource(R.drawable.ic_filters_circle_selected_green);
        }
        updateApplyButton();
    }

    /**
     * Apply is visible only when the mark differs from the loaded choice. E.g. with "offline" (1)
     * loaded, tapping Online (2) shows it, and tapping In store (1) again hides it.
     */
    private void updateApplyButton() {
        if (selectedId != startSelectedId) {
            showApplyButton();
        } else {
            hideApplyButton();
        }
    }
}
