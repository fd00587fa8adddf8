/*
 * Holds the string constants for analytics: event names, group names, parameter values and screen
 * names. Passed to GAImplementation.postEventFB, an event constant becomes the logged event name,
 * a group constant the bundle key and a parameter constant the value stored under it. Nothing
 * checks these values at runtime, so a changed or mistyped value alters what is reported without
 * any error.
 */
package com.brimenex.savime.firebase.analytics;

/**
 * Holds only static constants, so members are read through the class name.
 */
public class GAKey
{
    //Group
    public static final String GROUP_MAIN = "Main";
    /**
     * Each group value, passed as group, becomes a bundle key; all of them use only letters and
     * underscores, with no spaces.
     */
    public static final String GROUP_PRODUCTS = "Products";
    public static final String GROUP_STORES = "Stores";
    public static final String GROUP_SOURCE = "Source";
    public static final String GROUP_VIEWS = "Views";
    public static final String GROUP_PREFERENCE = "Preference";
    public static final String GROUP_SELECTIONS = "Selections";
    public static final String GROUP_PRODUCT_TYPE = "Product_type";
    public static final String GROUP_STORE_CATEGORY = "Store_category";
    public static final String GROUP_OFFER_TYPE = "Offer_type";
    public static final String GROUP_CONTROLS = "Controls";
    public static final String GROUP_STORE_TYPE = "Store_type";
    public static final String GROUP_PRODUCT_CATEGORY = "Product_category";
    /**
     * The code ties no parameter to a particular group, so any group can be paired with any
     * parameter value.
     */
    public static final String GROUP_STORE_NAME = "Store_name";

    //Event
    public static final String EVENT_SIGN_UP = "Sign_up";
    /**
     * Events follow the same letters-and-underscore format; "Start_trial" and "Trial_start"
     * (EVENT_TRIAL_START) are different strings and are logged as separate events.
     */
    public static final String EVENT_START_TRIAL = "Start_trial";
    public static final String EVENT_FREE_PLAN = "Free_plan";
    public static final String EVENT_TRIAL_LEAD = "Trial_lead";
    public static final String EVENT_TRIAL_START = "Trial_start";
    public static final String EVENT_ONBOARDED = "Onboarded";
    public static final String EVENT_INSTALL = "Install";
    public static final String EVENT_ONLINE_OFFERS = "Online_offers";
    public static final String EVENT_SEARCH_PAGE = "Search_page";
    public static final String EVENT_STORE_PAGE = "Store_page";
    /**
     * The text "Best_value" also appears as PARAMETERS_SELECTIONS_BEST_VALUE and
     * PARAMETERS_BEST_VALUE, so an event and a parameter can read alike while filling different
     * positions.
     */
    public static final String EVENT_BEST_VALUE = "Best_value";
    public static final String EVENT_SORT = "Sort";
    public static final String EVENT_FILTERS = "Filters";
    /**
     * Equal to PARAMETERS_ALL_OFFERS_TAB, so once logged the two cannot be told apart by text.
     */
    public static final String EVENT_ALL_OFFERS = "All_offers";
    public static final String EVENT_ITEM_DETAIL = "Item_detail";
    public static final String EVENT_SAVE_OFFER = "Save_offer";
    public static final String EVENT_SHARE_OFFER = "Share_offer";
    /**
     * Similar_products, Alternative_products and Alternative_brands each have a PARAMETERS_
     * constant with identical text.
     */
    public static final String EVENT_SIMILAR_PRODUCTS = "Similar_products";
    public static final String EVENT_ALTERNATIVE_PRODUCTS = "Alternative_products";
    public static final String EVENT_ALTERNATIVE_BRANDS = "Alternative_brands";
    public static final String EVENT_CITY_SELECTED = "City_selected";
    public static final String EVENT_SHARE_APP = "Share_app";

    /**
     * These events share the format and namespace of the block above; a new value equal to an
     * existing one is logged as that same event.
     */
    public static final String EVENT_UNLOCK_ITEM = "Unlock_item";
    public static final String EVENT_FOLLOW_ITEM = "Follow_item";
    public static final String EVENT_PRODUCTS_PAGE = "Products_page";
    public static final String EVENT_SAVINGS_SUMMARY = "Savings_summary";
    public static final String EVENT_SEARCH_TYPING = "Search_typing";
    public static final String EVENT_MAIN_PAGES = "Main_pages";
    /**
     * Same text as PARAMETERS_SAME_ITEM.
     */
    public static final String EVENT_SAME_ITEM = "Same_item";

    //Parameter
    public static final String PARAMETERS_HOME_TAB = "Home_tab";
    /**
     * Parameter values become the string stored under the group key; postEventFB drops the pair
     * when the value is empty, and none of these are empty.
     */
    public static final String PARAMETERS_STORES_TAB = "Stores_tab";
    public static final String PARAMETERS_PRODUCTS_TAB = "Products_tab";
    public static final String PARAMETERS_SEARCH_TAB = "Search_tab";
    public static final String PARAMETERS_MORE_TAB = "More_tab";
    public static final String PARAMETERS_IN_FEED = "In_feed";
    public static final String PARAMETERS_SEARCH_RESULTS = "Search_results";
    public static final String PARAMETERS_BEST_PRICE = "Best_price";
    public static final String PARAMETERS_LOW_TO_HIGH = "Low_to_high";
    public static final String PARAMETERS_HIGH_TO_LOW = "High_to_low";
    /**
     * Same text as PARAMETERS_BEST_VALUE, so either constant puts the same value in the bundle.
     */
    public static final String PARAMETERS_SELECTIONS_BEST_VALUE = "Best_value";
    public static final String PARAMETERS_EXPIRING_SOON = "Expiring_soon";
    public static final String PARAMETERS_NEWLY_ADDED = "Newly_added";
    public static final String PARAMETERS_OPEN_SORTING = "Open_sorting";
    public static final String PARAMETERS_RESET_FILTER = "Reset_filter";
    public static final String PARAMETERS_APPLY_FILTER = "Apply_filter";
    public static final String PARAMETERS_STORE_PAGE = "Store_page";
    public static final String PARAMETERS_SEARCH = "Search";
    public static final String PARAMETERS_ALTERNATIVES_VIEW = "Alternatives_view";
    public static final String PARAMETERS_INFO_VIEW = "Info_view";
    public static final String PARAMETERS_ITEMS_VIEW = "Items_view";
    public static final String PARAMETERS_INSTORE_ONLY = "Instore_only";
    public static final String PARAMETERS_ONLINE_ONLY = "Online_only";
    public static final String PARAMETERS_NEW_ONLY = "New_only";
    public static final String PARAMETERS_IN_STORE = "In_store";
    public static final String PARAMETERS_ONLINE = "Online";
    public static final String PARAMETERS_ALL_SOURCES = "All_sources";
    public static final String PARAMETERS_OPEN_FILTER = "Open_filter";
    public static final String PARAMETERS_ALL_OFFERS_TAB = "All_offers";
    public static final String PARAMETERS_FLYER_ALTERNATIVES = "Flyer_alternatives";
    public static final String PARAMETERS_FLYER_VIEW = "Flyer_view";
    public static final String PARAMETERS_ALTERNATIVE_BRANDS = "Alternative_brands";
    public static final String PARAMETERS_ALTERNATIVE_PRODUCTS = "Alternative_products";
    public static final String PARAMETERS_AD_FREE = "Ad_free";
    public static final String PARAMETERS_SEE_MORE = "See_more";
    public static final String PARAMETERS_Favorite = "Favorite";
    public static final String PARAMETERS_SEE_COMPARISON = "See_comparison";
    public static final String PARAMETERS_BIGGEST_DISCOUNT = "Biggest_discount";
    public static final String PARAMETERS_STORE_FLYERS = "Store_flyers";
    public static final String PARAMETERS_STORE_ITEMS = "Store_items";
    public static final String PARAMETERS_RANGE_CLICK = "Range_click";
    /**
     * The only parameter value with a second capital letter, so a lookup for
     * "Custom_notifications" will not match it.
     */
    public static final String PARAMETERS_CUSTOM_NOTIFICATIONS = "Custom_Notifications";
    public static final String PARAMETERS_ALTERNATIVES = "Alternatives";
    public static final String PARAMETERS_COMPARISON_POPUP = "Comparison_popup";
    public static final String PARAMETERS_STORE_CLICK = "Store_click";
    public static final String PARAMETERS_ITEM_CLICK = "Item_click";
    public static final String PARAMETERS_BEST_VALUE = "Best_value";
    public static final String PARAMETERS_SAME_ITEM = "Same_item";
    public static final String PARAMETERS_SIZE = "Size";
    public static final String PARAMETERS_BRAND = "Brand";
    public static final String PARAMETERS_MODEL = "Model";
    public static final String PARAMETERS_SIMILAR_PRODUCTS = "Similar_products";
    public static final String PARAMETERS_SETTINGS = "Settings";
    public static final String PARAMETERS_PRODUCT_SELECTED = "Product_selected";
    public static final String PARAMETERS_STORE_SELECTED = "Store_selected";
    public static final String PARAMETERS_TYPING = "Typing";
    public static final String PARAMETERS_FILTERS_SORTING = "Filters_sorting";
    public static final String PARAMETERS_PRICE_RANGE = "Price_range";
    public static final String PARAMETERS_FOLLOWED_ITEMS = "Followed_items";
    public static final String PARAMETERS_SAVED_OFFERS = "Saved_offers";
    public static final String PARAMETERS_PRICE_COMPARISON = "Price_comparison";
    /**
     * Differs from EVENT_ITEM_DETAIL "Item_detail" only by the trailing s.
     */
    public static final String PARAMETERS_ITEM_DETAILS = "Item_details";

    //Screen Name
    public static final String SName_AllOffers = "All Offers";
    /**
     * Screen names are free text with spaces and symbols such as ">" and "/", unlike the
     * underscore-only events, groups and parameters.
     */
    public static final String SName_AddOldStores = "Add Old Stores";
    public static final String SName_Apptentive = "Apptentive";
    public static final String SName_PaymentFailed = "Payment Failed";
    /**
     * Values ending in " - " are prefixes: appending a suffix forms the full name, e.g.
     * SName_ProductsHome_ + "Favorites" gives "Products Home - Favorites", equal to
     * SName_ProductsHome_Favorites.
     */
    public static final String SName_ProductsHome_ = "Products Home - ";
    public static final String SName_StoresHome_ = "Stores Home - ";
    public static final String SName_Products_ = "Products - ";
    public static final String SName_FreeTrialNew = "Free Trial New";
    public static final String SName_FreeTrialCurrent = "Free Trial Current";
    public static final String SName_FreeTrialSwitch = "Free Trial Switch";
    public static final String SName_ItemDetails_ = "Item Details - ";
    public static final String SName_Saved_List_Modal = "Saved List Modal";
    /**
     * Saved_List and List_Screen use underscores where the surrounding names use spaces, so
     * "Saved_List" and "Saved List" are different strings.
     */
    public static final String SName_Saved_List = "Saved_List";
    public static final String SName_List_Screen = "List_Screen";
    public static final String SName_StoreFlyers_ = "Store Flyers - ";
    public static final String SName_PremiumStatus = "Premium Status";
    public static final String SName_StoreInfo_ = "Store Info - ";
    public static final String SName_StoreItems_ = "Store Items - ";
    /**
     * Fixed forms of the two Home prefixes; a name built from a prefix with the same suffix is
     * identical to these.
     */
    public static final String SName_ProductsHome_Favorites = "Products Home - Favorites";
    public static final String SName_StoresHome_Favorites = "Stores Home - Favorites";
    public static final String SName_OnlineOffers = "Online Offers";
    public static final String SName_City_CountrySelecting = "City/Country Selecting";
    public static final String SName_Subscription = "Subscription";
    public static final String SName_TrialStatus = "Trial Status";
    public static final String SName_Home = "Home";
    public static final String SName_ThankYou = "Thank You";
    public static final String SName_SavedFlyers = "Saved Flyers";
    /**
     * Only the first word is capitalised here, unlike "Saved Flyers", so the case of each value
     * has to be copied exactly.
     */
    public static final String SName_SearchPage = "Search page";
    public static final String SName_SearchResults = "Search results";
    public static final String SName_WelcomeScreen = "Welcome screen";
    public static final String SName_RemoveAds = "Remove Ads";
    public static final String SName_SameItem = "Same Item";
    /**
     * These share the " - " separator of the prefix constants but are complete names, not
     * prefixes.
     */
    public static final String SName_Filters_Quick = "Filters - Quick";
    public static final String SName_Filters_Stores = "Filters - Stores";
    public static final String SName_Filters_Products = "Filters - Products";
    public static final String SName_CitySelection = "City Selection";
    /**
     * These extend SName_Settings with " > " rather than the " - " used elsewhere.
     */
    public static final String SName_SettingsCountry = "Settings > Country";
    public static final String SName_SettingsCity = "Settings > City";
    public static final String SName_Settings = "Settings";
    public static final String SName_SimilarProducts = "Similar products";
    public static final String SName_Tutorial = "Tutorial";
    public static final String SName_Zoom = "Zoom";
    /**
     * Distinct from PARAMETERS_MORE_TAB, whose text is "More_tab".
     */
    public static final String SName_More = "More";
}
