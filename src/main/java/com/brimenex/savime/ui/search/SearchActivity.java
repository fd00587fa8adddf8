/*
 * Runs a live store-and-product search screen. Each edit of the query field is delayed through a
 * Handler, then sent to the search API, and the reply fills a retailer list and a suggestion list
 * or shows a no-results line. The trimmed field text from getSearchTag is shared by the delay, the
 * request and the response check. lastSearchText stops the same query from being sent twice in a
 * row. Enter opens SearchResultsActivity with the query, while Cancel and Back clear the field,
 * hide the keyboard and close the screen a moment later.
 */
package com.brimenex.savime.ui.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.perf.metrics.HttpMetric;
import com.brimenex.savime.R;
import com.brimenex.savime.firebase.analytics.Analytics;
import com.brimenex.savime.firebase.analytics.GAImplementation;
import com.brimenex.savime.helpers.LogHelper;
import com.brimenex.savime.helpers.TimeTracker;
import com.brimenex.savime.model.RetailerModel;
import com.brimenex.savime.model.SearchModel;
import com.brimenex.savime.model.SearchSuggestionModel;
import com.brimenex.savime.ui.base.BaseActivity;
import com.brimenex.savime.utils.AppSettings;
import com.brimenex.savime.utils.Utilits;

import java.util.List;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar;

import retrofit.Response;

/**
 * Passes itself to both list adapters as their SearchRetailerInterface, giving them the trimmed
 * query and itself as the Activity.
 */
public class SearchActivity extends BaseActivity implements SearchRetailerInterface {
    private static final String TAG = SearchActivity.class.getName();

    @BindView(R.id.text_SearchForStoresProducts)
    EditText text_SearchForStoresProducts;

    @BindView(R.id.searchRetailer_RV)
    RecyclerView searchRetailer_RV;
    @BindView(R.id.conteiner_searchRetailer)
    LinearLayout conteiner_searchRetailer;

    @BindView(R.id.searchSuggestions_RV)
    RecyclerView searchSuggestions_RV;
    @BindView(R.id.conteiner_searchSuggestions)
    LinearLayout conteiner_searchSuggestions;

    @BindView(R.id.searchProgresBar)
    ProgressBar searchProgresBar;
    @BindView(R.id.text_NoResultsfor)
    TextView text_NoResultsfor;

    @BindView(R.id.main_searchScrollView)
    NestedScrollView main_searchScrollView;


    @BindView(R.id.close_search_conteiner)
    LinearLayout close_search_conteiner;

    @BindView(R.id.text_in_search)
    TextView text_in_search;

    /**
     * Handle returned when the keyboard listener is registered in initUI; onBackPressed_My
     * unregisters through it before leaving.
     */
    private Unregistrar keyboardVisibilityEvent;
    /**
     * Last state reported by the keyboard listener; the scroll listener only hides the keyboard
     * while this is true.
     */
    private boolean keyboardVisibility;

    /**
     * Carries both the 200 ms search delay and the 220 ms delayed close, so
     * removeCallbacksAndMessages(null) cancels whichever is pending; onDestroy clears it so
     * nothing runs after the screen is gone.
     */
    private Handler handlerSearch = new Handler();
    /**
     * Set by the first Enter key event so later ones, such as the up event of the same press, do
     * not open SearchResultsActivity again; onResume clears it so Enter works after returning.
     */
    private boolean startOpenSearchResultsActivity;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_activity);
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ActivityCompat.postponeEnterTransition(this);
            ActivityCompat.startPostponedEnterTransition(this);
        }
        initUI();
    }

    @Override
    protected void onResume() {
        super.onResume();
        GAImplementation.setScreenName(this, "Search page");
        startOpenSearchResultsActivity = false;

        TimeTracker.start();
    }

    private void initUI() {
        // getItemAnimator can be null when animation is turned off, hence the check before zeroing
        // the change duration.
        if (searchRetailer_RV.getItemAnimator() != null) {
            searchRetailer_RV.getItemAnimator().setChangeDuration(0);
        }
        // Starts in the empty state: both result sections, the clear icon, the progress bar and
        // the no-results line hidden, text_in_search shown.
        conteiner_searchRetailer.setVisibility(View.GONE);
        close_search_conteiner.setVisibility(View.GONE);
        text_in_search.setVisibility(View.VISIBLE);

        if (searchSuggestions_RV.getItemAnimator() != null) {
            searchSuggestions_RV.getItemAnimator().setChangeDuration(0);
        }
        conteiner_searchSuggestions.setVisibility(View.GONE);


        searchProgresBar.setVisibility(View.GONE);
        text_NoResultsfor.setVisibility(View.GONE);

        text_SearchForStoresProducts.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only afterTextChanged is used, so each edit, including the setText("") calls
                // from Cancel and the close icon, runs one reset.
                onTextChanged_my();
            }
        });

        text_SearchForStoresProducts.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Matches Enter on any action, down or up; returning false still lets the field
                // handle the key itself.
                if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    if (startOpenSearchResultsActivity) return false;
                    startOpenSearchResultsActivity = true;
                    // Sends the request at once without the typing analytics event, unless the
                    // same query is already in lastSearchText; the results screen opens either
                    // way.
                    search(false);

                    Analytics.postEvent("Search_page", "Preference", "Typing");
                    Intent iSearchResultsActivity = new Intent(SearchActivity.this, SearchResultsActivity.class);
                    iSearchResultsActivity.putExtra("SearchTag", getSearchTag());
                    startActivity(iSearchResultsActivity);
                }
                return false;
            }
        });

        keyboardVisibilityEvent = KeyboardVisibilityEvent.registerEventListener(this,
                new KeyboardVisibilityEventListener() {
                    @Override
                    public void onVisibilityChanged(boolean isOpen) {

                        keyboardVisibility = isOpen;
                    }
                });


        try {
            // Hide the keyboard as soon as the user scrolls the results
            main_searchScrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    // getScrollY is in pixels; for example scrollY 11 with the keyboard open hides
                    // it, while scrollY 8 does not.
                    int scrollY = main_searchScrollView.getScrollY();
                    if (keyboardVisibility && scrollY > 10) {
                        hideKeyboard();
                    }
                }
            });
        } catch (Exception e) {
            LogHelper.e(TAG, e.toString());
        }

        try {
            // Focuses the field and asks for the soft keyboard so typing can start at once;
            // SHOW_IMPLICIT lets the system decline the request.
            text_SearchForStoresProducts.requestFocus();
            InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.showSoftInput(text_SearchForStoresProducts, InputMethodManager.SHOW_IMPLICIT);
        } catch (Exception e) {
            LogHelper.e(TAG, e.toString());
        }
    }

    /**
     * The last query sent to the API, compared ignoring case. Every text change and the close icon
     * reset it.
     */
    private String lastSearchText = "";

    @Override
    protected void onDestroy() {
        handlerSearch.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Resets the screen after each edit. It clears lastSearchText so the next non-blank search is
     * always sent, and hides old results. For non-blank text it restarts the 200 ms delay;
     * otherwise it returns to the empty state. It is also called after a failed or non-200 reply,
     * which schedules another attempt for the same text.
     */
    private void onTextChanged_my() {
        try {
            String s_text = getSearchTag();

            text_NoResultsfor.setVisibility(View.GONE);
            lastSearchText = "";
            if (s_text.trim().length() > 0) {
                conteiner_searchRetailer.setVisibility(View.GONE);
                conteiner_searchSuggestions.setVisibility(View.GONE);
                close_search_conteiner.setVisibility(View.VISIBLE);
                text_in_search.setVisibility(View.GONE);
                // Drops any pending search so only the last edit within 200 ms is sent; typing
                // "sho" and then "shoe" 150 ms later sends only "shoe".
                handlerSearch.removeCallbacksAndMessages(null);
                startHandlerSearch();
            } else {
                searchProgresBar.setVisibility(View.INVISIBLE);
                conteiner_searchRetailer.setVisibility(View.GONE);
                conteiner_searchSuggestions.setVisibility(View.GONE);
                close_search_conteiner.setVisibility(View.GONE);
                text_in_search.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            LogHelper.e(TAG, e.toString());
        }
    }

    private void startHandlerSearch() {
        try {
            handlerSearch.postDelayed(new Runnable() {
                @Override
                public void run() {
                    search(true);
                }
            }, 200);
        } catch (Exception e) {
            LogHelper.e(TAG, e.toString());
        }
    }

    /**
     * Sends the current query unless it is blank or equal, ignoring case, to lastSearchText. foc
     * is true only from the typing delay and also posts the typing analytics event. lastSearchText
     * is stored before the request, so a repeat call with the same text is skipped while the
     * request is in flight.
     */
    private void search(boolean foc) {
        try {
            String searchText = getSearchTag();

            if (searchText.trim().length() == 0) {
                searchProgresBar.setVisibility(View.GONE);
                return;
            }

            if (lastSearchText.equalsIgnoreCase(searchText)) return;

            searchProgresBar.setVisibility(View.VISIBLE);
            if (foc) {
                Analytics.postEvent("Search_typing", "Main", searchText);
            }
            lastSearchText = searchText;

            // Metric for this request, handed to Utilits in onResponse or onFailure.
            final HttpMetric metric = Utilits.getMetric("/api/search", "GET");

            service.searchTextApi(AppSettings.getAndroidDeviseID(this), searchText).enqueue(new retrofit.Callback<SearchModel>() {
                @Override
                public void onResponse(Response<SearchModel> response) {
                    Utilits.onMetricResponse(metric, response);
                    LogHelper.d(TAG, "searchTextApi = ok");
                    searchProgresBar.setVisibility(View.GONE);
                    try {
                        // Only a 200 reply with a body is shown; any other reply goes through
                        // onTextChanged_my, which schedules a new search 200 ms later when the
                        // field is not blank.
                        if (response != null && response.body() != null && response.code() == 200) {
                            SearchModel data = response.body();
                            String s_SearchForStoresProducts = getSearchTag();
                            // Ignore responses for a query that is no longer in the field
                            if (data.getSearch_string().equalsIgnoreCase(s_SearchForStoresProducts)) {
                                // With neither retailers nor suggestions, the no-results line
                                // shows the current query through the title_NoResultsfor format.
                                if (data.getRetailers_count() > 0 || data.getSuggestions_count() > 0) {
                                    createSearchListInView(data);
                                } else {

                                    String s_title = String.format(getString(R.string.title_NoResultsfor), s_SearchForStoresProducts);
                                    text_NoResultsfor.setText(s_title);
                                    text_NoResultsfor.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            onTextChanged_my();
                        }
                    } catch (Exception e) {
                        LogHelper.d(TAG, "searchTextApi response != null && response.body() != null");
                        LogHelper.e(TAG, e.toString());
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    LogHelper.d(TAG, "searchTextApi = onFailure");
                    Utilits.onMetricFailure(metric);
                    searchProgresBar.setVisibility(View.GONE);
                    onTextChanged_my();
                }
            });
        } catch (Exception e) {
            LogHelper.e(TAG, e.toString());
        }
    }

    /**
     * Gives each non-empty list a new adapter and shows its section; an empty list leaves its
     * section hidden, as onTextChanged_my left it. Each part has its own try, so a failure in the
     * retailer part still lets suggestions show.
     */
    private void createSearchListInView(SearchModel data) {

        try {
            List<RetailerModel> _search_retailers = data.getRetailers();
            if (_search_retailers.size() > 0) {
                SearchRetailerAdapter searchRetailerAdapter = new SearchRetailerAdapter(this, _search_retailers, this);
                searchRetailer_RV.setAdapter(searchRetailerAdapter);
                conteiner_searchRetailer.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            LogHelper.e(TAG, e.toString());
        }

        try {
            List<SearchSuggestionModel> _search_suggestions = data.getSuggestions();
            if (_search_suggestions.size() > 0) {
                SearchSuggestionsAdapter searchSuggestionsAdapter = new SearchSuggestionsAdapter(this, _search_suggestions, this);
                searchSuggestions_RV.setAdapter(searchSuggestionsAdapter);
                conteiner_searchSuggestions.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            LogHelper.e(TAG, e.toString());
        }
    }

    /**
     * Clears the field, which returns to the empty state through onTextChanged_my, hides the
     * keyboard, and closes the screen 220 ms later. Removing pending callbacks first cancels a
     * queued search.
     */
    @OnClick(R.id.text_Cancel)
    void onClick_text_Cancel() {
        try {
            text_SearchForStoresProducts.setText("");
            hideKeyboard();
            handlerSearch.removeCallbacksAndMessages(null);
            handlerSearch.postDelayed(new Runnable() {
                @Override
                public void run() {
                    onBackPressed_My();
                }
            }, 220);
        } catch (Exception e) {
            LogHelper.e(TAG, e.toString());
        }
    }

    /**
     * Calls super.onBackPressed directly because the overridden onBackPressed would start the
     * Cancel path again instead of leaving.
     */
    private void onBackPressed_My() {
        try {
            keyboardVisibilityEvent.unregister();
        } catch (Exception e) {
            LogHelper.e(TAG, e.toString());
        }

        try {
            super.onBackPressed();
        } catch (Exception e) {
            LogHelper.e(TAG, e.toString());
        }
    }

    private void hideKeyboard() {
        try {
            View view = SearchActivity.this.getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        } catch (Exception e) {
            LogHelper.e(TAG, e.toString());
        }
    }

    /**
     * Back takes the same clear, hide and delayed-close path as Cancel instead of closing at once.
     */
    @Override
    public void onBackPressed() {
        onClick_text_Cancel();
    }

    /**
     * Clears the query but keeps the screen open; setText("") already resets the views through
     * onTextChanged_my, and the lines below repeat part of that reset.
     */
    @OnClick(R.id.ic_close_search)
    void onClick_ic_close_search() {
        text_SearchForStoresProducts.setText("");
        searchProgresBar.setVisibility(View.GONE);
        text_NoResultsfor.setVisibility(View.GONE);
        close_search_conteiner.setVisibility(View.GONE);
        text_in_search.setVisibility(View.VISIBLE);
        lastSearchText = "";
    }

    /**
     * Returns the field text trimmed, or an empty string if reading it throws. search, the
     * response check and SearchResultsActivity all use this form, so leading or trailing spaces
     * never produce a different query.
     */
    @Override
    public String getSearchTag() {
        try {
            String s_SearchForStoresProducts = String.valueOf(text_SearchForStoresProducts.getText());
            if (s_SearchForStoresProducts != null) {
                return s_SearchForStoresProducts.trim();
            }
        } catch (Exception e) {
            LogHelper.e(TAG, e.toString());
        }
        return "";
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
