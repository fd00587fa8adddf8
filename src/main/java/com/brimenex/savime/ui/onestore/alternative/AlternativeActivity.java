/*
 * Shows a paged list of alternative flyers for the flyer id passed in the intent. onCreate binds
 * views, sets up the list and its scroll listener, then requests page 1. Each response appends
 * flyers to itemsList, which the adapter shares, and then either attaches a new adapter (page 1)
 * or notifies insertions. The scroll listener requests the next page near the list's end.
 * labelLoadingFlyersIsEnd blocks overlapping requests, and mLastLoadPageFlyer keeps the last
 * page's pagination data.
 */
package com.brimenex.savime.ui.onestore.alternative;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brimenex.savime.R;
import com.brimenex.savime.helpers.LogHelper;
import com.brimenex.savime.model.Flyer;
import com.brimenex.savime.model.flyeritem.Item_PageFlyer;
import com.brimenex.savime.ui.base.BaseActivity;
import com.brimenex.savime.utils.AppSettings;
import com.brimenex.savime.utils.SpHelper;
import com.brimenex.savime.utils.Utilits;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.Response;

public class AlternativeActivity extends BaseActivity implements AlternativeInterface {

    private static final String TAG = "com.brimenex.savime.ui.onestore.alternative.AlternativeActivity";

    private static final int CONTENT_VIEW = R.layout.alternative_activity;
    @BindView(R.id.alternativeRV)
    RecyclerView offersRecyclerView;
    @BindView(R.id.offersActivityProgresBar)
    ProgressBar offersActivityProgresBar;
    @BindView(R.id.titleAlternativeContainer)
    LinearLayout titleAlternativeContainer;
    @BindView(R.id.title_toolbar)
    TextView title_toolbar;
    private RecyclerView.Adapter mAdapter;
    boolean needShowProgresBarInEndRV;
    private int flyerId = 0;
    private List<Flyer> itemsList = new ArrayList<>();
    private LinearLayoutManager mLayoutManager;
    /**
     * Page size sent with each request; it is also used to compute insertion positions for later
     * pages.
     */
    private int localItemsPirPage = 11;
    private Activity mActivity;


    /**
     * True while no request is in flight. The scroll listener clears it before loading, and both
     * callbacks set it back.
     */
    private boolean labelLoadingFlyersIsEnd = true;
    private int mNumberLastLoadPage;
    private Item_PageFlyer mLastLoadPageFlyer;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(CONTENT_VIEW);
        ButterKnife.bind(this);
        mActivity = this;
        initUi();
        loadPageFlyer();
    }

    private void initUi() {
        // flyerId stays 0 when the extra is absent.
        if (getIntent().hasExtra("key_FlyerId")) {
            flyerId = getIntent().getIntExtra("key_FlyerId", 0);
        }
        title_toolbar.setText(getString(R.string.alternative_items));
        title_toolbar.setAllCaps(true);

        mLayoutManager = new LinearLayoutManager(this);
        offersRecyclerView.setLayoutManager(mLayoutManager);
        // A zero change duration lets notifyItemChanged on the last row redraw without the default
        // cross-fade.
        offersRecyclerView.getItemAnimator().setChangeDuration(0);
        // This adapter is not attached to the RecyclerView; updateFlyerInRecyclerView attaches a
        // fresh one after page 1 arrives.
        mAdapter = new AlternativeAdapter(this, itemsList, this);
        offersRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0) {
                    int visibleItemCount = mLayoutManager.getChildCount();
                    int totalItemCount = mLayoutManager.getItemCount();
                    int firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();

                    if (labelLoadingFlyersIsEnd) {//если предыдущая загрузка завершена
                        // Loads when the last visible row is within three of the end. Example: 5
                        // visible, first at 20, total 27 gives 25 >= 24, so it loads.
                        if ((visibleItemCount + firstVisibleItem) >= totalItemCount - 3) {
                            labelLoadingFlyersIsEnd = false;
                            // Next page is current_page + 1 from the last response. If no response
                            // has succeeded yet, page 1 is retried.
                            if (mLastLoadPageFlyer == null) {
                                mNumberLastLoadPage = 1;
                            } else {
                                mNumberLastLoadPage = mLastLoadPageFlyer.getPagination().getCurrent_page() + 1;
                            }
                            loadPageFlyer();
                        }
                    }
                }
            }
        });
    }

    private void loadPageFlyer() {
        // With no successful response yet, the list is hidden behind the spinner and page 1 is
        // requested.
        if (mLastLoadPageFlyer == null) {
            offersRecyclerView.stopScroll();
            hideItemsOnPage();
            mNumberLastLoadPage = 1;
        } else {
            // Past the last page no request is sent.
            if (mNumberLastLoadPage > mLastLoadPageFlyer.getPagination().getNumber_of_pages()) {
                return;
            }
        }
        service.getFlyerBvLp(AppSettings.getAndroidDeviseID(this), flyerId, SpHelper.getIdCityLocation(this), mNumberLastLoadPage, localItemsPirPage).enqueue(new Callback<Item_PageFlyer>() {
            @Override
            public void onResponse(Response<Item_PageFlyer> response) {
                if (response != null && response.body() != null) {
                    mLastLoadPageFlyer = response.body();

                    // The footer spinner is wanted only while more pages remain. For example, page
                    // 2 of 3 gives true, and page 3 of 3 gives false.
                    needShowProgresBarInEndRV = mNumberLastLoadPage < mLastLoadPageFlyer.getPagination().getNumber_of_pages();
                    //скрыть крутилку
                    if (mAdapter != null && mAdapter.getItemCount() > 0) {
                        // Re-binds the current last row, so it reflects the updated flag before
                        // new items are appended after it.
                        mAdapter.notifyItemChanged(mAdapter.getItemCount() - 1);
                    }

                    for (Flyer flyer : mLastLoadPageFlyer.getItems()) {
                        // Each card gets a scale factor: the padded flyer width divided by its
                        // image width.
                        flyer.setKoefForSizeImage(Utilits.getWidthFlyerWhithPadding(mActivity) / flyer.getCard_image_width());
                        itemsList.add(flyer);
                    }
                }

                // Reset even when the body is null, so a later scroll can try again.
                labelLoadingFlyersIsEnd = true;

                showItemsOnPage();

                updateFlyerInRecyclerView();
            }

            @Override
            public void onFailure(Throwable e) {
                // On failure the list is shown anyway, loading is unblocked and the footer spinner
                // is turned off.
                LogHelper.d(TAG, "getFlyerBvLp = onFailure; idFlyer: " + flyerId);
                showItemsOnPage();
                LogHelper.e(TAG, e.toString());
                labelLoadingFlyersIsEnd = true;
                needShowProgresBarInEndRV = false;
                if (mAdapter != null && mAdapter.getItemCount() > 0) {
                    mAdapter.notifyItemChanged(mAdapter.getItemCount() - 1);
                }
            }
        });
    }

    private void hideItemsOnPage() {
        offersRecyclerView.setVisibility(View.GONE);
        titleAlternativeContainer.setVisibility(View.GONE);
        offersActivityProgresBar.setVisibility(View.VISIBLE);
    }

    private void showItemsOnPage() {
        titleAlternativeContainer.setVisibility(View.VISIBLE);
        offersRecyclerView.setVisibility(View.VISIBLE);
        offersActivityProgresBar.setVisibility(View.GONE);
    }


    public void updateFlyerInRecyclerView() {
        // Page 1 attaches a new adapter over itemsList. Later pages notify positions (page-1)*11
        // through page*11-1, stopping at the adapter's item count. Example: page 2 with 18 items
        // notifies positions 11 through 17.
        if (mNumberLastLoadPage == 1) {
            mAdapter = new AlternativeAdapter(this, itemsList, this);
            offersRecyclerView.setAdapter(mAdapter);
        } else {
            for (int i = 0; i < localItemsPirPage; i++) {
                if (((((mNumberLastLoadPage - 1) * localItemsPirPage) + i) >= mAdapter.getItemCount())) {
                    break;
                }
                int position = ((mNumberLastLoadPage - 1) * localItemsPirPage) + i;
                mAdapter.notifyItemInserted(position);
            }
        }
    }

    @OnClick(R.id.backClickBtn)
    void onClick_backClickBtn(){
        finish();
    }

    @Override
    public Realm getmRealm() {
        // mRealm is inherited from BaseActivity and exposed to the adapter through the interface.
        return mRealm;
    }

    @Override
    public boolean needShowProgresBarInEnd() {
        return needShowProgresBarInEndRV;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public String getSource() {
        // Fixed label that identifies this screen as the source.
        return "Flyer_alternatives";
    }

    @Override
    public void onClickItem(int categoryPosition, int position) {
    }


}
