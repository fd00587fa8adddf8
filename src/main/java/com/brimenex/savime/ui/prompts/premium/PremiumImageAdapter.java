/*
 * Supplies a ViewPager with one page per flyer in the list it was given. For each position the
 * pager asks for, instantiateItem inflates the page layout with the delegate's activity, fills its
 * title and text from two arrays indexed by the flyer's id, adds the page to the container and
 * returns the page itself as the item's key; isViewFromObject and destroyItem both rely on that
 * key being the view.
 */
package com.brimenex.savime.ui.prompts.premium;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brimenex.savime.R;
import com.brimenex.savime.model.Flyer;
import com.brimenex.savime.utils.AppSettings;

import java.util.ArrayList;

/**
 * The pages of the premium prompt, one premium feature each, picked by the flyer's id 1 to 5:
 * price comparison, alternatives, filters and sorting, notifications, no ads.
 */
class PremiumImageAdapter extends PagerAdapter {

    /**
     * Parallel to TEXTS: one index picks a feature's title here and its text there, so both arrays
     * must keep the same order and length.
     */
    private static final int[] TITLES = {R.string.premium_page_comparison_title, R.string.premium_page_alternatives_title,
            R.string.premium_page_filters_title, R.string.premium_page_notifications_title, R.string.premium_page_no_ads_title};
    private static final int[] TEXTS = {R.string.premium_page_comparison_text, R.string.premium_page_alternatives_text,
            R.string.premium_page_filters_text, R.string.premium_page_notifications_text, R.string.premium_page_no_ads_text};

    private final ArrayList<Flyer> pages;
    private final PremiumPromptInterface delegate;

    PremiumImageAdapter(PremiumPrompt prompt, ArrayList<Flyer> pages, PremiumPromptInterface delegate) {
        this.pages = pages;
        this.delegate = delegate;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view as its own key, so identity is the whole test.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated without attaching, so the page itself comes back and is added only once, below;
        // the container still supplies its layout parameters.
        View page = LayoutInflater.from(delegate.getActivity()).inflate(R.layout.prompt_premium_page, container, false);
        // Ids wrap every five: id 1 gives index 0, the comparison page; id 7 gives 6 % 5 = 1, the
        // alternatives page.
        int feature = (pages.get(position).getId() - 1) % TITLES.length;
        ((TextView) page.findViewById(R.id.premiumPageTitle)).setText(TITLES[feature]);
        ((TextView) page.findViewById(R.id.premiumPageText)).setText(TEXTS[feature]);
        // The pager is mirrored for Arabic; its pages are turned back so that they read right.
        if (AppSettings.curentLanguageIsAr) {
            page.setRotationY(180);
        }
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
