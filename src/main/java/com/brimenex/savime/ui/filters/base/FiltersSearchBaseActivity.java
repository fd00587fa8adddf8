/*
 * Adds a debounced search box to the filter base screen and keeps a set of selected ids. A
 * subclass calls setSearchInterface after setContentView, which binds the views and installs the
 * text and key listeners. Each edit with non-blank text cancels any pending search and schedules
 * one 300 ms later on handlerSearch. That run clears the results and loads a page only when the
 * text differs from lastSearchText. Blanking the text reloads the unfiltered list at once.
 * getSelectedItems joins the selected ids with commas.
 */
package com.brimenex.savime.ui.filters.base;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brimenex.savime.R;
import com.brimenex.savime.helpers.LogHelper;

import java.util.ArrayList;
import java.util.List;

public class FiltersSearchBaseActivity extends FiltersBaseActivity {

    private final static String TAG = FiltersSearchBaseActivity.class.getName();
    /**
     * Created with the activity on the main thread, so delayed searches run there and may touch
     * views.
     */
    private Handler handlerSearch = new Handler();
    private FilterSearchInterface filterSearchInterface;
    @BindView(R.id.text_SearchForStoresProducts)
    TextView text_SearchForStoresProducts;
    @BindView(R.id.close_filter_search_container)
    LinearLayout close_filter_search_container;
    @BindView(R.id.text_in_search)
    TextView text_in_search;


    /**
     * Ids stored as decimal strings without duplicates, in the order added.
     */
    private List<String> selectedItems = new ArrayList<>();
    /**
     * Last query sent to loadPage; the comparison ignores case, so a repeated query is not
     * reloaded.
     */
    private String lastSearchText = "";

    /**
     * ButterKnife.bind here binds this class's fields, so it must run after setContentView.
     */
    public void setSearchInterface(FilterSearchInterface filterSearchInterface) {
        this.filterSearchInterface = filterSearchInterface;

        ButterKnife.bind(this);
        initSearch();
    }

    private void initSearch() {
        close_filter_search_container.setVisibility(View.INVISIBLE);

        text_SearchForStoresProducts.addTextChangedListener(new TextWatcher() {
            @Override

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                onSearchTextChanged();
            }
        });

        text_SearchForStoresProducts.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // onKey fires on both key down and key up, so Enter can schedule two runs; the
                // lastSearchText check makes the second one do nothing. Returning false lets the
                // view handle the key as usual.
                if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    startHandlerSearch();
                }
                return false;
            }
        });

    }

    private void onSearchTextChanged() {
        try {
            if (getSearchText().trim().length() > 0) {
                close_filter_search_container.setVisibility(View.VISIBLE);
                text_in_search.setVisibility(View.INVISIBLE);
                // Cancelling pending runs debounces typing: entering "sh", "sho" and "shoe" within
                // 300 ms loads only "shoe".
                handlerSearch.removeCallbacksAndMessages(null);
                startHandlerSearch();
            } else {
                close_filter_search_container.setVisibility(View.INVISIBLE);
                text_in_search.setVisibility(View.VISIBLE);
                lastSearchText = "";
                filterSearchInterface.cleanDataInAdapter();
                filterSearchInterface.loadPage("");
            }
        } catch (Exception e) {
            LogHelper.e(TAG, e.toString());
        }
    }

    private void startHandlerSearch() {
        // One-character queries are never sent: "a" shows the close button but schedules nothing.
        if (getSearchText().length() > 1) {
            try {
                handlerSearch.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The text is read again when the run fires, so the search uses the text
                        // as it is at that moment.
                        if (!lastSearchText.equalsIgnoreCase(getSearchText())) {
                            lastSearchText = getSearchText();
                            filterSearchInterface.cleanDataInAdapter();
                            filterSearchInterface.loadPage(getSearchText());
                        }
                    }
                }, 300);
            } catch (Exception e) {
                LogHelper.e(TAG, e.toString());
            }
        }
    }

    @OnClick(R.id.close_filter_search_container)
    void onClick_ic_close_search() {
        // setText("") fires afterTextChanged, which already clears and reloads the list and
        // resets lastSearchText.
        text_SearchForStoresProducts.setText("");
        close_filter_search_container.setVisibility(View.INVISIBLE);
        text_in_search.setVisibility(View.VISIBLE);
        filterSearchInterface.cleanDataInAdapter();
        lastSearchText = "";
    }

    public String getSearchText() {
        return text_SearchForStoresProducts.getText().toString().trim();
    }

    public boolean selectedContains(int id) {
        return selectedItems.contains(String.valueOf(id));
    }

    public void selectedAddId(int id) {
        if (!selectedContains(id)) {
            selectedItems.add(String.valueOf(id));
        }
    }

    public void selectedRemoveId(int id) {
        if (selectedContains(id)) {
            selectedItems.remove(String.valueOf(id));
        }
    }

    /**
     * Joins ids with commas in insertion order; e.g. adding 5, 12, 5 gives "5,12", and an empty
     * set gives an empty string.
     */
    public String getSelectedItems() {
        StringBuilder stringBuilder = new StringBuilder();
        for (String id : selectedItems) {
            if (stringBuilder.length() == 0) {
                stringBuilder.append(id);
            } else {
                stringBuilder.append(",");
                stringBuilder.append(id);
            }
        }
        return stringBuilder.toString();
    }
}
