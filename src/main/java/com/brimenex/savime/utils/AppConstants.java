/*
 * Gathers the app's shared constant values in one place: string keys and tags, integer request
 * codes and thresholds, and nested groups of fixed string values such as sort orders, filters and
 * work types. It has no methods; code elsewhere reads these fields directly. What matters is each
 * string value or number, not the field name, and two fields with equal values compare equal
 * wherever they are checked.
 */
package com.brimenex.savime.utils;

public class AppConstants {

    /**
     * One shared value, so every caller that waits before showing the saved message uses the same
     * length; changing it changes all of them at once.
     */
    public static final int DELAY_SHOW_SAVED_MESSEGE = 3000;

    //test google
    public static final String BANNER_ADMOB_ADUNIT_ID_TEST = "ca-app-pub-3940256099942544/6300978111";
    /**
     * Kept next to the banner ID above under the same test comment; the two are separate strings
     * and each must be changed on its own.
     */
    public static final String INTERSTITIAL_ADMOB_ADUNIT_ID_TEST = "ca-app-pub-3940256099942544/1033173712";


    /**
     * If this value names stored data, renaming it leaves anything already saved under the old
     * name unread; the same holds for any key below that is persisted.
     */
    public static final String MY_PREF = "MyPref";
    /**
     * The three thresholds here are ordered 45, 70, 300; tuning one without checking the others
     * can change that order.
     */
    public static final int PICASSO_DONT_CHECH_IF_LESS = 70;
    public static final int PICASSO_CLEANE_CHECH_IF_LESS = 45;
    public static final int PICASSO_DONT_ADD_TO_CHECH_LIST_IF_MORE = 300;
    public static final int ITEM_PEAR_PAGE = 11;//must be 10+1
    public static final String VERSION_APP = "versionApp";
    /**
     * The address carries the app's own package name as a query parameter, so it has to be updated
     * if the package name changes.
     */
    public static final String MONTHLY_URL_SUBSCRIPTIONS = "https://play.google.com/store/account/subscriptions?package=com.brimenex.savime";
    /**
     * Compared or sent as exact strings, so case, underscores and the dot inside each value all
     * matter; the field names do not.
     */
    public static final String MONTHLY_KSA = "monthly_ksa_7.99";
    public static final String YEARLY_KSA = "yearly_ksa_59.99";
    public static final String FREE_KSA = "FREE_KSA";
    public static final String MONEY_SAVING = "Money_saving";

    public static final String CURENT_FLYER_FOR_SHOW_IMAGE = "curentFlyerForShowImage";


    //test google
    public static final String PASS_FOR_GOOGLE_TEST = "<GOOGLE_TEST_PASSWORD>";
    public static final String LOGIN_FOR_GOOGLE_TEST = "for_test_google";
    /**
     * The stored string differs from the field name; any lookup works on
     * countNewFlyersFromLastSession, so renaming the field is harmless but editing the string is
     * not.
     */
    public static final String NEED_SHOW_ID_CATOGORY = "countNewFlyersFromLastSession";
    public static final String IS_SHOW_NOTES = "NoteForFilterIsShow";

    public static final String FROM_WELCOME_SELECT_LOCATION = "FromWelcomeSelectLocation";

    public static final String ID_CATEGORY = "Idcategory";
    public static final String APP_IS_OPEN_SHOW_ON_SCRINE = "appIsOpenShowOnScrine";
    public static final String FROM = "From";

    /**
     * Status values are plain lowercase strings; the trailing comment lists the other three, each
     * with its own constant below, so a status check compares against one of these four.
     */
    public static final String STORE_STATUS_LIVE = "live";//pending,suspended,inactive
    public static final String STORE_STATUS_PENDING = "pending";
    public static final String STORE_STATUS_SUSPENDED = "suspended";
    public static final String STORE_STATUS_INACTIVE = "inactive";


    public static final String POSITION_NUMBER = "positionNumber";
    public static final String TAB_NUMBER = "tab_number";

    public static final String WEBSITE_ADDRESS = "website_address";
    /**
     * Differs from NOTIF_TYPE only by the capital letter, so the two are distinct keys under
     * Java's case-sensitive string equality.
     */
    public static final String TYPE = "Type";
    public static final String FROM_START_ACTIVITY = "FromStartActivity";
    public static final String FROM_SIGN_UP_ACTIVITY = "FromSignUpActivity";
    public static final String FROM_LOGIN_ACTIVITY = "FromLoginActivity";
    public static final String FROM_SELECT_COUNTRY_ACTIVITY = "FromSelectCountryActivity";
    public static final String FROM_SELECT_CITY_ACTIVITY = "FromSelectCityActivity";
    public static final String FAVORITE_STORES = "favorite_stores";
    public static final String FAVORITE_CATEGORIES = "favorite_categories";
    public static final String ALL_OFFERS = "all_offers";
    public static final String FREE_RESTART = "Free_restart";
    public static final String TRIAL_START = "Trial_start";
    public static final String FREE_START = "Free_start";


    public static final String FROM_ALL_STORES_ACTIVITY = "FromAllStoresActivity";
    public static final String FROM_DETAILE_ACTIVITY = "FromDetaileActivity";
    public static final String FROM_OFFERS_FROM_ONE_STORE_ACTIVITY = "FromOffersFromOneStoreActivity";
    public static final String FROM_OFFERS_FROM_ONE_PRODUCT_ACTIVITY = "FromOffersFromOneProductActivity";
    public static final String FROM_SAVED_ACTIVITY = "FromSavedActivity";
    public static final String FROM_SETTINGS_ACTIVITY = "FromSettingsActivity";
    public static final String FROM_SELECT_LOCATION_ACTIVITY = "FromSelectLocationActivity";
    /**
     * Unlike the other origin markers in this group, these two values drop the From prefix, so
     * matching on a From prefix would miss them.
     */
    public static final String FROM_PREMIUM_TRIAL_MENU_PAGE = "PremiumTrialMenuPage";
    public static final String FROM_SUBSCRIPTION = "Subscription";


    public static final String SIMILAR_PRODUCTS_TAG = "SimilarProductsTAG";
    public static final String SAME_ITEMS_TAG = "SameItemsTag";
    public static final String SEARCH_TAG = "SearchTag";
    public static final String SCROLL_TO_POSITTION = "Scroll_to_position";
    public static final String FULL_IMAGE_URL = "FullImageUrl";
    /**
     * Several values here carry a key_ prefix that the field names lack, so code must use the
     * constants rather than rebuild the strings from the names.
     */
    public static final String FLYER_TAGS = "key_FlyerTags";
    public static final String FLYER_ID = "key_FlyerId";
    public static final String PRODUCT_ID = "key_ProductId";
    public static final String RETAILER_ID = "key_RetailerId";
    public static final String RETAILER_NAME = "key_RetailerName";
    public static final String RETAILER_PHONE = "key_RetailerPhone";
    public static final String RETAILER_WEBSITE = "key_Retailerwebsite";
    public static final String RETAILER_EMAILS = "key_RetailerEmails";
    public static final String RETAILER_LOGO_URL = "key_RetailerLogoUrl";
    public static final String RETAILER_POSITION_FOR_OPEN = "key_position_for_open";
    public static final String SEARCH_IDCATEGORY = "SearchIdcategory";
    public static final String SORT_BY = "SortBy";
    public static final String SORT_OFFER_ITEMS = "key_SORT_OFFER_ITEMS";
    public static final String SORT_TYPE = "key_SORT_TYPE";
    /**
     * These four value strings are keys, distinct from the Filter values further down; for example
     * FILTERS_All_ITEMS holds filters_all_items while Filter.all_items holds all_items.
     */
    public static final String FILTERS_All_ITEMS = "filters_all_items";
    public static final String FILTERS_PRODUCT_ID = "filters_products_id";
    public static final String FILTERS_SIMILAR_ID = "filters_similar_id";
    public static final String FILTERS_STORES_ID = "filters_stores_id";
    public static final String TITLE_WITHOUT_SIZE = "titleWithOutSize";
    public static final String SESSION_COUNT = "sessionCount";
    public static final String ON_COMPLETED_PURCHASE = "onCompletedPurchase";
    public static final String LAST_OPENED_SCREEN_TAB = "LastOpenedScreenTab";
    public static final String DOT_NEW_STORE_CATEGORY_IS_WHOW = "needNewDotStoreCategoryShow";

    /**
     * The four back-press values differ in more than their suffix: CAN_CLICK_BACK_CONTINUE_TO_SAVI
     * uses a different stem, so compare against the constants, not a shared prefix.
     */
    public static final String CAN_CLICK_BACK = "can_click_bask";
    public static final String CAN_CLICK_BACK_CONTINUE_TO_SAVI = "can_click_continue_to_savi_text";
    public static final String CAN_CLICK_BACK_MAYBE_LATER = "can_click_bask_maybe_later";
    public static final String NOT_CAN_CLICK_BACK = "not_can_click_bask";
    public static final String CHECK_ON_BACK_PRESSED = "checkOnBackPressed";
    public static final String BUTTON_TEXT_OK = "buttonTextOk";
    public static final String BUTTON_TEXT_CANCEL = "buttonTextCancel";
    public static final String COLOR_BUTTON_TEXT_OK = "colorButtonTextOk";
    public static final String COLOR_BUTTON_TEXT_CANCEL = "colorButtonTextCancel";
    public static final String DIALOG_BODY = "dialogBody";
    public static final String DIALOG_TITLE = "dialogTitle";

    public static final String PRIORITET_MESSAGE_TAB_SAVI = "prioritetMessageTabSavi";

    public static final String INTENT_MY_DIALOG = "intent_MyDialog";
    public static final String ANDROID_DEVISE_ID = "androidDeviseID";
    public static final String DEVICE_UUID = "deviceUuid";
    public static final String EMAIL = "email";

    public static final String FREE_TIME_SPEND = "FREE_TIME_SPEND";
    public static final String TIME_FOR_SHOW_AD = "TIME_FOR_SHOW_AD";

    public static final String NEED_UPDATE_UIALL_PRODUCT = "needUpdateUIAllProduct";
    public static final String NEED_UPDATE_UIALL_STORE = "needUpdateUIAllStore";


    public static final String NEED_SHOW_NEW_DOT_STORE_CATEGORY = "needShowNewDotStoreCategory";


    /**
     * The value reads check_subscription_open, without the NOT or background parts of the field
     * name; only the value counts when it is looked up.
     */
    public static final String NOT_CHECK_SUBSCRIPTION_OPENFROM_BACKGROUND = "check_subscription_open";
    public static final String OPEN_UNLOCKED_COMPARISONS = "open_unlocked_comparisons";

    public static final String TUTORIAL3_SCREEN_IS_OPEN = "Tutorial3ScreenIsOpen";
    public static final String PRICE_RANGE_FILTER_IS_CLICED = "priceRangeFilterIsCliced";
    public static final String OFFERS_SOURCE_CONTEINER_IS_CLICED = "offersSourceConteinerIsCliced";
    public static final String BEST_VALUE_ONLY_CONTEINER_IS_CLICED = "bestValueOnlyConteiner";
    public static final String LOWEST_ONLY_CONTEINER_IS_CLICED = "lowestValueOnlyConteiner";
    public static final String NEW_OFFERSONLY_CONTEINER_IS_SELECTED = "newOffersonlyConteinerIsCliced";
    public static final String OFFERS_SOURCE_SELECT_POSITION = "offersSourceSelectPosition";
    public static final String OFFERS_ACTIVITY_BEEN_OPEN = "OffersActivityBeenOpen";
    public static final String SAVED_OFFERS_BEEN_OPEN = "SavedOffersBeenOpen";
    public static final String MIN_PRICE_RANGE_FOR_FILTER = "minPriceRangeForSave";
    public static final String MAX_PRICE_RANGE_FOR_FILTER = "maxPriceRangeForSave";
    /**
     * Both values differ from their field names (labelShowNewLabel and ShowButtonBar), so searches
     * for the stored text must use these strings.
     */
    public static final String DELETE_LABEL_SAVE_OFFERS = "labelShowNewLabel";
    public static final String SHOW_BUTTON_NUMBER = "ShowButtonBar";
    public static final String SHOW_SIGN_UP_TEXT = "show_sign_up_text";
    public static final String SHOW_LOGIN_TEXT = "show_login_text";
    public static final String NEED_SET_LAST_SCREEN_TAB = "needSetLastScreenTab";
    public static final String NEED_SAVE_DATE_FOR_SERVER_DATE = "needSaveDateForServerDate";

    public static final String NEED_SHOW_COUN_FILTER_IN_OFFERS_PAGE = "needShowCounFilterInOffersPage";
    public static final String COUN_UNREAD_MESSAGE = "counUnreadMessage";
    public static final String COUNT_QUICK_FILTERS = "CountQuickFilters";
    public static final String APLLY_FILTER_NOTE_FROM = "apllyFilterNoteFrom";
    public static final String EVENT_BUS_RELOAD_FOLLOW_ITEMS_IN_HOME_PAGE = "event_bus_reload_follow_items_in_home_page";
    public static final String EVENT_BUS_RELOAD_COUNT_NEW_FOLLOW_ITEMS_IN_HOME_PAGE = "event_bus_reload_conut_new_follow_items_in_home_page";

    public static final String EVENT_BUS_UPDATE_NAVIGATION_NEW_LABEL = "event_bus_update_navigation_new_label";
    public static final String EVENT_BUS_GET_PUSH_UPDATE_FLYER = "EventBusGetPushUpdateFlyer";
    public static final String EVENT_BUS_UPDATE_SEARCH_PAGE_PRODUCTS = "event_bus_update_search_page_products";
    public static final String EVENT_BUS_UPDATE_SEARCH_PAGE_STORE = "event_bus_update_search_page_store";
    public static final String GET_PUSH_FAVORITE_CATEGORIES = "getPushFavoriteCategories";
    public static final String GET_PUSH_FAVORITE_STORE = "getPushFavoriteStore";
    /**
     * Request codes in this class are 12, 1001 to 1007, 1190, 1194, 1199 to 1201 and 1243, all
     * different, so a result handler can tell each caller apart. A new code must avoid these
     * values. Each fits in 16 bits, as support-library activities require for
     * startActivityForResult.
     */
    public static final int REQUEST_CUSTOM_NOTIFICATIONS = 1006;
    public static final String ID_COUNTRY_LOCATION = "idCountryLocation";
    public static final String NEED_SHOW_TUTORIAL = "NeedShowTutorial";
    public static final String CATEGORY_NAME = "CATEGORY_NAME";

    public static final int ID_SAUDI_ARABIA = 1;
    public static final int ID_NOT_DELETE_SAVED_LIST = 0;

    public static final String RESULT = "result";

    public static final String ID_SAME_ITEM = "ID_SAME_ITEM";
    public static final String ID_SAVED_LIST = "idsavedlist";

    public static final String KEY_OK = "key_ok";
    public static final String KEY_CANCEL = "key_cancel";
    public static final String KEY_RENAME = "key_rename";
    public static final String KEY_DELETE = "key_delete";
    public static final String KEY_SHOW_FIRST_SAVED_SCREEN = "show_saved_screen_in_first_time";
    public static final String KEY_LAST_SELECTED_SAVED_LIST_ID = "last_selected_saved_list_id";

    /**
     * The values are ISO 639-1 language codes, so they can be compared with a locale's language or
     * used to build one directly.
     */
    public static final String KEY_LTR_EN = "en";
    public static final String KEY_RTL_AR = "ar";
    public static final String NO_INTERNET_CONNECTON = "no_internet_connection";


    public static final int REQUEST_CODE_ONBOARDING_GOT_IT = 1005;
    public static final int REQUEST_CODE_MY_DIALOG_INTENT = 12;
    public static final int REQUEST_CODE_MY_DIALOG_SORT_INTENT = 1243;
    public static final int REQUEST_CODE_UN_FOLLOW_DIALOG_INTENT = 1001;
    public static final int REQUEST_CODE_REMOVE_COMPARISONS_DIALOG_INTENT = 1002;
    public static final int REQUEST_CODE_UNLOCK_COMPARISONS_DIALOG_INTENT = 1003;
    public static final int REQUEST_CODE_LOG_OUT = 1007;
    public static final int REQUEST_CODE_TRIAL_NEED_ACCOUNT = 1004;

    /**
     * If used as a notification id, posting again with the same id replaces the earlier
     * notification rather than adding another.
     */
    public static final int KEY_NOTIFY_ID = 105;

    public static final String EXTRA_ANIMAL_IMAGE_TRANSITION_NAME = "animal_image_transition_name";

    public static final String SAVE_OFFER_LIST_NAME = "save_offer_list_name";
    public static final String SAVE_OFFER_LIST_ID = "saved_offer_list_id";
    public static final String SAVE_OFFER_LIST_NEW_NAME = "saved_new_name";

    /**
     * The five saved-offer codes 1190, 1194, 1199, 1200 and 1201 share no value with the other
     * request codes, so their results stay distinguishable.
     */
    public static final int SAVED_OFFER_RENAME_DELETE_CANCEL = 1194;
    public static final int SAVED_OFFER_RENAME_YOUR_LIST = 1199;
    public static final int SAVED_OFFER_DELETE_YOUR_LIST = 1200;
    public static final int SAVED_OFFER_NEW_SAVED_LIST = 1201;

    public static final int SAVE_OFFER_TO = 1190;


    /**
     * Lowercase payload field names; NOTIF_TYPE here holds type, separate from the capitalised
     * TYPE key above.
     */
    public static final String NOTIF_TYPE = "type";
    public static final String NOTIF_CATEGORIES = "categories";
    public static final String NOTIF_RETAILER = "retailer";
    public static final String NOTIF_STORES = "stores";
    public static final String NOTIF_BADGE = "badge";
    public static final String NOTIF_MESSAGE = "message";

    /**
     * Update item types
     */
    public static class UpdateItemType {
        /**
         * Only the value strings matter to callers; unFollow keeps its camel case while the sort
         * and filter groups below use underscores.
         */
        public static String follow = "follow";
        public static String unFollow = "unFollow";
        public static String unlock = "unlock";
    }


    /**
     * SORT_BY Types
     */

    public static class SortBy {
        /**
         * Each value equals its field name, so the field can be read as the exact string that gets
         * compared.
         */
        public static String expiring_soon = "expiring_soon";
        public static String newly_added = "newly_added";
        public static String price_high_to_low = "price_high_to_low";
        public static String price_low_to_high = "price_low_to_high";
        public static String best_price = "best_price";
        public static String biggest_saving = "biggest_saving";
        public static String followed_items = "followed_items";
    }

    /**
     * Filter Types
     */

    public static class Filter {
        public static String all_items = "all_items";
        public static String products = "products";
        public static String similar = "similar";
        public static String stores = "stores";
    }

    /**
     * Work Types
     */

    public static class WorkType {
        /**
         * minutes_activated and minutes_expired hold values with a trial_ prefix and noDevice
         * holds no_device, so for those three the field name is not the compared string.
         */
        public static String registered = "registered";
        public static String subscribed = "subscribed";
        public static String minutes_activated = "trial_minutes_active";
        public static String free = "free";
        public static String trial = "trial";
        public static String noDevice = "no_device";
        public static String minutes_expired = "trial_minutes_expired";
        public static String free_plan = "free_plan";
        public static String unsubscribed = "unsubscribed";
        public static String billing_issue = "billing_issue";

    }

    /*===========apptentive_event===========*/
    public static final String APPTENTIVE_EVENT_SUBSCRIBED = "subscribed";
    /**
     * The subscribed event name just above equals WorkType.subscribed as a string, so an equality
     * check cannot tell the two apart.
     */
    public static final String APPTENTIVE_EVENT_BACK_CLICK = "back_click";

}
