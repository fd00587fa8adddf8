/*
 * Lists search suggestions in a RecyclerView, each row showing the suggestion name and a formatted
 * category line, and opens SearchResultsActivity for the tapped suggestion. The adapter keeps the
 * caller's list and a delegate whose Activity supplies string resources and starts the next
 * screen. Each bind hands the holder its suggestion, position and the current item count, and the
 * click handler checks that pair before acting. Errors are logged, not thrown.
 */
package com.brimenex.savime.ui.search;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brimenex.savime.R;
import com.brimenex.savime.firebase.analytics.Analytics;
import com.brimenex.savime.helpers.LogHelper;
import com.brimenex.savime.model.SearchSuggestionModel;
import com.brimenex.savime.utils.AppSettings;

import java.util.List;

public class SearchSuggestionsAdapter extends RecyclerView.Adapter<SearchSuggestionsAdapter.ViewHolder> {
    private final static String TAG = SearchSuggestionsAdapter.class.getName();
    private SearchRetailerInterface delegate;

    private List<SearchSuggestionModel> objects;

    public SearchSuggestionsAdapter(Context context, List<SearchSuggestionModel> l, SearchRetailerInterface delegate) {
        this.delegate = delegate;
        this.objects = l;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_suggestions_item, parent, false);
        return new ViewHolder(view, delegate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The count passed here is the size at bind time, which the holder uses to ignore
        // out-of-range clicks.
        holder.showData(objects.get(position), position, getItemCount());
    }


    @Override
    public int getItemCount() {
        return objects.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_suggestionsName)
        TextView text_suggestionsName;
        @BindView(R.id.text_suggestionsCategory)
        TextView text_suggestionsCategory;

        private SearchSuggestionModel suggestion;
        private int mPosition;
        private int mItemCount;

        private SearchRetailerInterface lDelegate;

        public ViewHolder(View itemView, SearchRetailerInterface delegate) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            lDelegate = delegate;
        }

        /**
         * Runs on a tap of the row container and uses the suggestion stored by the last showData
         * call.
         */
        @OnClick(R.id.conteiner_suggestions)
        void onClick_conteiner_suggestions() {
            try {
                // A position outside 0 to itemCount-1 returns silently; with 3 items a stored
                // position of 3 is ignored.
                if (mPosition < 0 || mPosition >= mItemCount)
                    return;
                Analytics.postEvent("Search_page","Preference","Item_click");
                Intent searchActIntent = new Intent(lDelegate.getActivity(), SearchResultsActivity.class);
                // The suggestion's name becomes the SearchTag extra and its category id the
                // SearchIdcategory extra for the results screen.
                searchActIntent.putExtra("SearchTag", suggestion.getName());
                searchActIntent.putExtra("SearchIdcategory", suggestion.getCategory_id());
                lDelegate.getActivity().startActivity(searchActIntent);
            } catch (Exception e) {
                LogHelper.e(TAG, e.toString());
            }
        }

        /**
         * Called on every bind, so a recycled holder always has its suggestion, position and count
         * replaced before it can be tapped.
         */
        public void showData(SearchSuggestionModel suggestion, int position, int itemCount) {
            try {
                this.suggestion = suggestion;
                mPosition = position;
                mItemCount = itemCount;

                text_suggestionsName.setText(suggestion.getName());
               // The text_in_SearchSuggestions string is filled by String.format with the category
               // name; the global language flag picks the Arabic or the default category name.
               if (AppSettings.curentLanguageIsAr) {
                   text_suggestionsCategory.setText(String.format(lDelegate.getActivity().getString(R.string.text_in_SearchSuggestions),
                                                    suggestion.getCategory_name_ar()));
                } else {
                   text_suggestionsCategory.setText(String.format(lDelegate.getActivity().getString(R.string.text_in_SearchSuggestions),
                                                    suggestion.getCategory_name()));
                }

           } catch (Exception e) {
                LogHelper.e(TAG, e.toString());
            }
        }

    }

}
