/*
 * Shared base for filter screens. It replaces the screen's toolbar content with a title bar whose
 * menu icon closes the screen, and it runs a shared Apply button. A subclass calls
 * setFilterInterface after setContentView, which installs the toolbar and the Apply listener.
 * Pressing Apply first raises the reload flag matching the static filtersType, then calls the
 * subclass's onClickApplyBtn. Subclasses toggle the Apply bar with showApplyButton and
 * hideApplyButton.
 */
package com.brimenex.savime.ui.filters.base;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brimenex.savime.R;
import com.brimenex.savime.helpers.LogHelper;
import com.brimenex.savime.ui.base.BaseActivity;
import com.brimenex.savime.utils.AppConstants;
import com.brimenex.savime.utils.SpHelper;

public class FiltersBaseActivity extends BaseActivity {

    private static final String TAG = FiltersBaseActivity.class.getName();

    private RelativeLayout toolbar;
    private FilterInterface filterInterface;
    /**
     * Static and shared by all filter screens; it selects which reload flag Apply raises. No flag
     * is raised while it matches none of the known values, as with the empty default.
     */
    public static String filtersType = "";

    private void baseInitUi() {
        initToolbar();
        initApplyBtn();
    }

    /**
     * Must run after setContentView, since both init steps find views in the current layout. With
     * a null interface the toolbar is left untouched.
     */
    public void setFilterInterface(FilterInterface filterInterface) {
        this.filterInterface = filterInterface;
        baseInitUi();
    }

    private void initToolbar() {
        if (filterInterface == null) {
            return;
        }
        toolbar = filterInterface.getToolbar();
        // Clears whatever the layout placed in the container before adding the filters title bar.
        toolbar.removeAllViews();

        View view = LayoutInflater.from(this).inflate(R.layout.filters_toolbar, null);
        ImageView menuItemIV = view.findViewById(R.id.menuItemIV);
        menuItemIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.addView(view);
    }

    /**
     * Requires the toolbar assigned by setFilterInterface with a non-null interface; before that
     * the field is null.
     */
    public void setToolBarTitle(String title) {
        TextView title_toolbar = toolbar.findViewById(R.id.title_toolbar);
        title_toolbar.setText(title);
        title_toolbar.setAllCaps(true);
    }

    /**
     * If a view is missing from the layout, the exception is logged and the steps after it are
     * skipped.
     */
    public void hideApplyButton() {
        try {
            View shadow_filter_apply = findViewById(R.id.shadow_filter_apply);
            View applyContainerInclude = findViewById(R.id.applyContainerInclude);

            if (shadow_filter_apply.getVisibility()!=View.GONE) {
                shadow_filter_apply.setVisibility(View.GONE);
            }

            if (applyContainerInclude.getVisibility()!=View.GONE) {
                applyContainerInclude.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            LogHelper.e(TAG, e.toString());
        }
    }

    public void showApplyButton() {
        try {
            View shadow_filter_apply = findViewById(R.id.shadow_filter_apply);
            View applyContainerInclude = findViewById(R.id.applyContainerInclude);

            if (shadow_filter_apply.getVisibility()!=View.VISIBLE) {
                shadow_filter_apply.setVisibility(View.VISIBLE);
            }

            if (applyContainerInclude.getVisibility()!=View.VISIBLE) {
                applyContainerInclude.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            LogHelper.e(TAG, e.toString());
        }
    }

    /**
     * Without an apply_filter_btn in the layout, the failure is only logged and Apply does
     * nothing.
     */
    private void initApplyBtn() {
        try {
            View button = findViewById(R.id.apply_filter_btn);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickApplyBtnBase();
                }
            });
        } catch (Exception e) {
            LogHelper.e(TAG, e.toString());
        }
    }

    private void onClickApplyBtnBase() {
        // Flags are raised before the subclass handles Apply, so they stay set even if its request
        // later fails.
        updateReloadFlags();
        filterInterface.onClickApplyBtn();
    }

    public void updateReloadFlags() {
        if (filtersType.equalsIgnoreCase(AppConstants.Filter.products)) {
            SpHelper.setReloadOneProductItems(this, true);
        } else if (filtersType.equalsIgnoreCase(AppConstants.Filter.stores)) {
            SpHelper.setReloadOneStoresItems(this, true);
        } else if (filtersType.equalsIgnoreCase(AppConstants.Filter.similar)) {
            SpHelper.setReloadSimilarItems(this, true);
        } else if (filtersType.equalsIgnoreCase(AppConstants.Filter.all_items)) {
            SpHelper.setReloadAllItems(this, true);
        }
    }
}
