/*
 * Declares the backend's HTTP endpoints as Retrofit method signatures, which RetrofitHelper turns
 * into a working client with Gson conversion. Each method only builds a Call, and nothing is sent
 * until that Call is executed or enqueued. Most methods identify the device through a deviceToken
 * header, while a few send a country header or no header at all. Lists are paged with page and
 * page_count query values, and some endpoints fix those values inside the path string. Filter
 * endpoints come in pairs on one path: a read form with filter_state=0 and a write form with
 * filter_state=1, plus getFiltersApply and filter to fetch matching items.
 */
package com.brimenex.savime.api;

import com.google.gson.JsonObject;
import com.brimenex.savime.model.BlogLastItem;
import com.brimenex.savime.model.ComparisonsPageModel;
import com.brimenex.savime.model.CountNewItemsModel;
import com.brimenex.savime.model.Flyer;
import com.brimenex.savime.model.FollowItemsPage;
import com.brimenex.savime.model.FollowUnFollowUnlockModel;
import com.brimenex.savime.model.FollowsProductsPage;
import com.brimenex.savime.model.HelpModel;
import com.brimenex.savime.model.LocationCityCountry;
import com.brimenex.savime.model.LoginUserModel;
import com.brimenex.savime.model.NotifySettingModel;
import com.brimenex.savime.model.OnboardinModel;
import com.brimenex.savime.model.PageFlyer;
import com.brimenex.savime.model.ProductAllPage;
import com.brimenex.savime.model.ProductModel;
import com.brimenex.savime.model.RegisteredStatusModel;
import com.brimenex.savime.model.RetailerLocation;
import com.brimenex.savime.model.RetailerModel;
import com.brimenex.savime.model.SameItems;
import com.brimenex.savime.model.SearchModel;
import com.brimenex.savime.model.SettingsModel;
import com.brimenex.savime.model.SignUpModel;
import com.brimenex.savime.model.SimilarProducts;
import com.brimenex.savime.model.UnlockedPopUpModel;
import com.brimenex.savime.model.filters.ApplyFilters;
import com.brimenex.savime.model.filters.BrandFiltersPage;
import com.brimenex.savime.model.filters.ModelFiltersPage;
import com.brimenex.savime.model.filters.PriceRangeFilters;
import com.brimenex.savime.model.filters.ProductsFiltersPage;
import com.brimenex.savime.model.filters.SizeFiltersPage;
import com.brimenex.savime.model.filters.SourceFiltersPage;
import com.brimenex.savime.model.filters.StoresFiltersPage;
import com.brimenex.savime.model.flyeritem.Item_PageFlyer;

import java.util.ArrayList;
import java.util.List;

import retrofit.Call;
import retrofit.http.Body;
import retrofit.http.DELETE;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.Headers;
import retrofit.http.PATCH;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Path;
import retrofit.http.Query;

public interface ApiService {

    /**
     * Two separate identifiers go out here: the device token as a header and the user token as the
     * token query value, so this call needs both.
     */
    @GET("/api/registered-users/status")
    Call<RegisteredStatusModel> getRegisteredUserStatus(@Header("deviceToken") String headerDeviceToken,
                                                        @Query("token") String token);

    /**
     * Takes only the device header and returns the unlock pop-up data as UnlockedPopUpModel.
     */
    @GET("/api/devices/unlock_popup")
    Call<UnlockedPopUpModel> getDevicesUnlockPopUp(@Header("deviceToken") String headerDeviceToken);

    /**
     * The search text is sent as the value query parameter, and Retrofit URL-encodes it, so spaces
     * or symbols typed by the user need no escaping by the caller.
     */
    @GET("/api/search")
    Call<SearchModel> searchTextApi(@Header("deviceToken") String token,
                                    @Query("value") String value);

    /**
     * get_alternative and get_same share the same parameters and the SameItems response type and
     * differ only in path, so a caller can switch between them without changing how it reads the
     * result.
     */
    @GET("/api/items/get_alternative")
    Call<SameItems> get_alternative(@Header("deviceToken") String token,
                                    @Query("item_id") int idItem,
                                    @Query("sort_by") String sortBy);

    @GET("/api/items/get_same")
    Call<SameItems> get_same(@Header("deviceToken") String token,
                             @Query("item_id") int idItem,
                             @Query("sort_by") String sortBy);

    /**
     * Unlike its two siblings above, this endpoint takes no sort_by value, so results come back in
     * whatever order the server chooses.
     */
    @GET("/api/items/get_bestvalue")
    Call<SameItems> get_bestvalue(@Header("deviceToken") String token,
                                  @Query("item_id") int idItem);

    /**
     * Paged version of the item lookups: size narrows the results, and page and page_count select
     * the slice, for example page 2 with page_count 10 asks for the second group of ten.
     */
    @GET("/api/items/get_similar")
    Call<SimilarProducts> get_similar(@Header("deviceToken") String token,
                                      @Query("item_id") int idItem,
                                      @Query("sort_by") String sortBy,
                                      @Query("size") String size,
                                      @Query("page") int page,
                                      @Query("page_count") int page_count);

    @GET("/api/latest_post")
    Call<BlogLastItem> getBlogLastItem(@Header("deviceToken") String headerDeviceToken);


    /**
     * DELETE and POST below use the same path and the same id and mode queries, so follow and
     * unfollow differ only in the HTTP verb. The id goes out as a String here, whereas the
     * unlocked endpoints take an int.
     */
    @DELETE("/api/devices/follows")
    Call<FollowUnFollowUnlockModel> deleteFollowedItems(@Header("deviceToken") String headerDeviceToken,
                                                        @Query("id") String productId,
                                                        @Query("mode") String mode);

    @POST("/api/devices/follows")
    Call<FollowUnFollowUnlockModel> postFollows(@Header("deviceToken") String headerDeviceToken,
                                                @Query("id") String productId,
                                                @Query("mode") String mode);

    /**
     * POST adds an item to the unlocked set; GET on the same path pages through it and DELETE
     * removes one item by int id.
     */
    @POST("/api/devices/unlocked")
    Call<FollowUnFollowUnlockModel> postDevicesUnlocked(@Header("deviceToken") String headerDeviceToken,
                                                        @Query("id") int itemId);

    /**
     * Returns a bare JSON array decoded as a list of HelpModel, with no paging wrapper.
     */
    @GET("/api/versions")
    Call<List<HelpModel>> get_versions(@Header("deviceToken") String headerDeviceToken);

    /**
     * Sends the same five subscription queries as postTrial, but as a PUT. The date strings are
     * passed through unchanged, so their format is set entirely by the caller.
     */
    @PUT("/api/settings/subscription_start")
    Call<SettingsModel> subscription_start(@Header("deviceToken") String headerDeviceToken,
                                   @Query("device_uuid") String device_uuid,
                                   @Query("subscription_status") String subscription_status,
                                   @Query("subscription_reason") String subscription_reason,
                                   @Query("subscription_start") String subscription_start,
                                   @Query("subscription_end") String subscription_end);



    @PUT("/api/settings/last_seen")
    Call<SettingsModel> put_last_seen(@Header("deviceToken") String headerDeviceToken,
                                      @Query("last_seen") String last_seen);

    /**
     * The Java parameter is named last_seen, but its value goes out as the app_version query, so
     * callers pass the version string here.
     */
    @PUT("api/settings/app_version")
    Call<SettingsModel> put_app_version(@Header("deviceToken") String headerDeviceToken,
                                        @Query("app_version") String last_seen);

    /**
     * time is an int, so the caller must convert any time value to a whole number before the call.
     */
    @PUT("/api/settings/time")
    Call<SettingsModel> putTime(@Header("deviceToken") String headerDeviceToken,
                                @Query("time") int time);

    /**
     * Name, email and password all travel as query parameters, which gives a URL of the form
     * /api/registered-users/register?name=…&email=…&password=… with each value URL-encoded.
     */
    @POST("/api/registered-users/register")
    Call<SignUpModel> postRegisterUser(@Header("deviceToken") String headerDeviceToken,
                                       @Query("name") String name,
                                       @Query("email") String email,
                                       @Query("password") String password);

    /**
     * This GET and the logout and resend calls decode into a raw JsonObject, so callers read
     * fields by key instead of through a model class.
     */
    @GET("/api/registered-users/reset")
    Call<JsonObject> resetPassword(@Header("deviceToken") String headerDeviceToken,
                                   @Query("email") String email);

    /**
     * Uses PATCH, with the email as the only query value, to request a new verification link.
     */
    @PATCH("/api/registered-users/resend")
    Call<JsonObject> resendVerificationLink(@Header("deviceToken") String headerDeviceToken,
                                            @Query("email") String email);

    /**
     * Both the current and the new address are sent, and the reply is decoded as a LoginUserModel,
     * the same type that login returns.
     */
    @PATCH("/api/registered-users/email")
    Call<LoginUserModel> patchChangeUserEmail(@Header("deviceToken") String headerDeviceToken,
                                              @Query("old_email") String oldEmail,
                                              @Query("new_email") String newEmail);

    @GET("/api/registered-users/logout")
    Call<JsonObject> userLogUot(@Header("deviceToken") String headerDeviceToken,
                                @Query("email") String email);

    /**
     * loginUser and getUserDataSso both return LoginUserModel, but the SSO call below sends no
     * deviceToken header, only the email and password queries.
     */
    @POST("/api/registered-users/login")
    Call<LoginUserModel> loginUser(@Header("deviceToken") String headerDeviceToken,
                                   @Query("email") String email,
                                   @Query("password") String password);

    @POST("/api/registered-users/sso")
    Call<LoginUserModel> getUserDataSso(@Query("email") String email,
                                        @Query("password") String password);

    /**
     * get_by_flyer and get_by_ids return a plain list of Flyer rather than a paged wrapper, so all
     * matches arrive in one response.
     */
    @GET("/api/items/get_by_flyer")
    Call<List<Flyer>> get_by_flyer(@Header("deviceToken") String headerDeviceToken,
                                   @Query("flyer_id") int flyer_id);

    /**
     * ids is a single string, so joining several ids into one value is done by the caller before
     * the call.
     */
    @GET("/api/items/get_by_ids")
    Call<List<Flyer>> get_by_ids(@Header("deviceToken") String headerDeviceToken,
                                   @Query("ids") String ids);

    /**
     * The fixed filter_state=0 is the read form of the price filter; setFiltersPrice uses the same
     * path with filter_state=1 and sends price_from and price_to.
     */
    @GET("/api/filter/price?filter_state=0")
    Call<PriceRangeFilters> getFiltersPrice(@Header("deviceToken") String headerDeviceToken);

    @GET("/api/filter/source?filter_state=0")
    Call<SourceFiltersPage> getFiltersSource(@Header("deviceToken") String headerDeviceToken);

    /**
     * page_count is fixed at 11 in the path and only page varies. For example, page 2 produces
     * /api/devices/follows?page_count=11&page=2. The same path with POST or DELETE follows or
     * unfollows an item.
     */
    @GET("/api/devices/follows?page_count=11")
    Call<FollowItemsPage> getFollowedItems(@Header("deviceToken") String headerDeviceToken,
                                           @Query("page") int page);

    /**
     * Unlike getFollowedItems, the page size here is supplied by the caller.
     */
    @GET("/api/devices/follows/products")
    Call<FollowsProductsPage> getFollowedProducts(@Header("deviceToken") String headerDeviceToken,
                                                  @Query("page") int page,
                                                  @Query("page_count") int page_count);

    /**
     * The date string is sent as-is, and the reply is decoded as CountNewItemsModel.
     */
    @GET("/api/counters/new")
    Call<CountNewItemsModel> getCountOfNewFlyers(@Header("deviceToken") String headerDeviceToken,
                                                 @Query("date") String date);

    /**
     * This is the only call with a JSON body. The Headers annotation sets Accept and Content-Type,
     * and Gson serializes the JsonObject. Query values follow the fixed page_count, so location 4
     * and page 1 give /api/items/filter?page_count=11&location_id=4&sort_by=…&page=1.
     */
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @POST("/api/items/filter?page_count=11")
    Call<Item_PageFlyer> filter(@Header("deviceToken") String headerDeviceToken,
                                @Query("location_id") int location_id,
                                @Query("sort_by") String sortBy,
                                @Body JsonObject jsonObject,
                                @Query("page") int page);

    /**
     * Returns the same Item_PageFlyer page type as filter, but selects items through category_id,
     * sort_by, sort_in and value queries with caller-chosen paging.
     */
    @GET("/api/filter/sort")
    Call<Item_PageFlyer> getFiltersSorting(@Header("deviceToken") String headerDeviceToken,
                                           @Query("category_id") String category_id,
                                           @Query("sort_by") String sort_by,
                                           @Query("sort_in") String sort_in,
                                           @Query("value") String value,
                                           @Query("page") int page,
                                           @Query("page_count") int page_count);

    @GET("/api/settings/get")
    Call<SettingsModel> getSettingsByDeviceToken(@Header("deviceToken") String headerDeviceToken);

    /**
     * The int positionLocation replaces {id}, so 5 produces /api/locations/5/flyers. retailers and
     * product-subcategories are passed as single strings, and no deviceToken header is sent.
     */
    @GET("/api/locations/{id}/flyers")
    Call<PageFlyer> getFlyersAll(@Path("id") int positionLocation,
                              @Query("page") int page,
                              @Query("retailers") String retailers,
                              @Query("product-subcategories") String categories);

    /**
     * The country id travels as a header named country, not as a query value, and the int is
     * written out as its decimal text.
     */
    @GET("/api/retailer-categories")
    Call<List<RetailerModel>> getRetailerCategories(@Header("country") int countryLocationId);

    /**
     * The fixed page=1&page_count=100 asks for a single page of at most 100 entries, so entries
     * beyond the hundredth are never requested. getProductModelAll below works the same way.
     */
    @GET("/api/retailer-categories/all?page=1&page_count=100")
    Call<List<RetailerModel>> getRetailerSubCategories(@Header("deviceToken") String headerDeviceToken);

    @GET("/api/product-categories/all?page=1&page_count=100")
    Call<ProductAllPage> getProductModelAll(@Header("deviceToken") String headerDeviceToken);

    @GET("/api/devices/onboarding")
    Call<List<OnboardinModel>> getOnboarding(@Header("deviceToken") String headerDeviceToken);

    /**
     * For an ArrayList query, Retrofit repeats the key once per element, so [3, 8] becomes
     * retailers[]=3&retailers[]=8 in encoded form. An empty list adds no retailers[] key at all.
     */
    @DELETE("/api/favorite-stores")
    Call<String> deleteFavoriteStoreList(@Header("deviceToken") String headerDeviceToken,
                                         @Query("retailers[]") ArrayList<Integer> listIdRetailer);

    /**
     * Adding a store sends a whole RetailerModel as the JSON body, whereas removal above sends
     * only ids.
     */
    @POST("/api/favorite-stores")
    Call<String> postFavoriteStore(@Header("deviceToken") String headerDeviceToken, @Body RetailerModel retailerModel);

    /**
     * Works like deleteFavoriteStoreList, but for categories: each id becomes its own categories[]
     * query value.
     */
    @DELETE("/api/favorite-categories")
    Call<String> deleteFavoriteCategoriesList(@Header("deviceToken") String headerDeviceToken,
                                              @Query("categories[]") ArrayList<Integer> listIdCategories);

    @POST("/api/favorite-categories")
    Call<String> postFavoriteCategories(@Header("deviceToken") String headerDeviceToken, @Body ProductModel productModel);

    /**
     * Reading favorites sends both the country header and the deviceToken header; the
     * favorite-categories read below does the same.
     */
    @GET("/api/favorite-stores")
    Call<List<RetailerModel>> getFavoriteStore(@Header("country") int countryLocationId,
                                               @Header("deviceToken") String headerDeviceToken);

    @GET("/api/favorite-categories")
    Call<List<ProductModel>> getFavoriteCategories(@Header("country") int countryLocationId,
                                                   @Header("deviceToken") String headerDeviceToken);

    /**
     * Sends no headers or parameters.
     */
    @GET("/api/countries")
    Call<List<LocationCityCountry>> getListCountriesLocation();

    /**
     * The int argument named city goes out as location_id.
     */
    @GET("/api/location")
    Call<List<LocationCityCountry>> getCityLocationData(@Header("deviceToken") String headerDeviceToken,
                                                        @Query("location_id") int city);

    /**
     * The server time is decoded into LocationCityCountry, the same type used for country and city
     * lists.
     */
    @GET("/api/server-date-time")
    Call<LocationCityCountry> getServerDateTime();

    /**
     * The int global replaces {retailer} in the path, and countyId goes out as the city query.
     */
    @GET("/api/retailer-categories/stores/{retailer}")
    Call<List<RetailerLocation>> getListRetailerLocation(@Path("retailer") int global,
                                                         @Query("city") int countyId);

    /**
     * Sends the notification token, device type, language and location id as queries and returns
     * the resulting SettingsModel.
     */
    @POST("/api/settings/create")
    Call<SettingsModel> settings_create(@Header("deviceToken") String headerDeviceToken,
                                        @Query("device_notification_token") String FirebaseToken,
                                        @Query("device_type") String deviceType,
                                        @Query("language") String language,
                                        @Query("location_id") int location_id);

    /**
     * NotifySettingModel is both the JSON request body and the decoded response, while the
     * notification token and language ride along as queries.
     */
    @PUT("/api/settings/notifications")
    Call<NotifySettingModel> setNotificationsSettings_update(@Header("deviceToken") String headerDeviceToken,
                                                             @Query("device_notification_token") String deviceNotificationToken,
                                                             @Query("language") String language,
                                                             @Body NotifySettingModel notifySettingModel);

    /**
     * The int argument named country_id is sent under the location_id key.
     */
    @PUT("/api/settings/location")
    Call<String> settings_change_location(@Header("deviceToken") String headerDeviceToken,
                                          @Query("location_id") int country_id);

    /**
     * Sends the device brand and model strings as queries, with the reply kept as a raw
     * JsonObject.
     */
    @POST("/api/devices/brand_model")
    Call<JsonObject> postBrandModel(@Header("deviceToken") String headerDeviceToken,
                                    @Query("device_brand") String deviceBrand,
                                    @Query("device_model") String deviceModel);

    /**
     * Takes the same arguments as subscription_start, but as a POST to the trial path.
     */
    @POST("/api/settings/trial")
    Call<SettingsModel> postTrial(@Header("deviceToken") String headerDeviceToken,
                                  @Query("device_uuid") String device_uuid,
                                  @Query("subscription_status") String subscription_status,
                                  @Query("subscription_reason") String subscription_reason,
                                  @Query("subscription_start") String subscription_start,
                                  @Query("subscription_end") String subscription_end);

    /**
     * subscription_status is fixed to free_plan in the path, so only device_uuid, the reason and
     * the two date strings vary per call.
     */
    @POST("/api/settings/free_plan_start?subscription_status=free_plan")
    Call<SettingsModel> postFreePlanStart(@Header("deviceToken") String headerDeviceToken,
                                          @Query("device_uuid") String device_uuid,
                                          @Query("subscription_reason") String subscription_reason,
                                          @Query("subscription_start") String subscription_start,
                                          @Query("subscription_end") String subscription_end);

    /**
     * subcategory_id is a String here, while paging is supplied by the caller.
     */
    @GET("/api/product-categories/subcategory/offers")
    Call<Item_PageFlyer> getOffersByProducts(@Header("deviceToken") String headerDeviceToken,
                                             @Query("subcategory_id") String subcategory_id,
                                             @Query("page") int page,
                                             @Query("page_count") int page_count);

    /**
     * Paging is fixed to page 1 with 100 entries, and no header is sent. The second int, though
     * named page, goes out as location. getFlyerBvLp below hits the same path with a device header
     * and caller-chosen paging.
     */
    @GET("/api/flyer_bv_lp?page=1&page_count=100")
    Call<Item_PageFlyer> flyer_bv_lp(@Query("flyer") int flyer_id,
                                     @Query("location") int page);

    @GET("/api/flyer_bv_lp")
    Call<Item_PageFlyer> getFlyerBvLp(@Header("deviceToken") String headerDeviceToken,
                                      @Query("flyer") int flyer_id,
                                      @Query("location") int location,
                                      @Query("page") int page,
                                      @Query("page_count") int page_count);

    /**
     * Pages through the unlocked items and decodes them as ComparisonsPageModel.
     */
    @GET("/api/devices/unlocked")
    Call<ComparisonsPageModel> getDevicesUnlocked(@Header("deviceToken") String headerDeviceToken,
                                                  @Query("page") int page,
                                                  @Query("page_count") int page_count);

    /**
     * Removes one unlocked item by its int id, with the reply kept as a raw JsonObject.
     */
    @DELETE("/api/devices/unlocked")
    Call<JsonObject> deleteDevicesUnlocked(@Header("deviceToken") String headerDeviceToken,
                                           @Query("id") int idItem);

    /**
     * Query binding follows the annotations, not the Java names: the first int argument is sent as
     * retailer_id and the second as page, so callers pass the retailer first. page_count is fixed
     * at 11.
     */
    @GET("/api/retailer-categories/retailer/offers?page_count=11")
    Call<Item_PageFlyer> getOffersByRetailer(@Header("deviceToken") String headerDeviceToken,
                                             @Query("retailer_id") int page,
                                             @Query("page") int retailer_id);

    /**
     * The brands, products, stores, models and sizes reads share one shape: filter_state=0, caller
     * paging and a filter text. Each has a write partner on the same path with filter_state=1.
     */
    @GET("/api/filter/brands?filter_state=0")
    Call<BrandFiltersPage> getFiltersBrand(@Header("deviceToken") String headerDeviceToken,
                                           @Query("page") int page,
                                           @Query("page_count") int page_count,
                                           @Query("filter") String filter);

    @GET("/api/filter/products?filter_state=0")
    Call<ProductsFiltersPage> getFiltersProducts(@Header("deviceToken") String headerDeviceToken,
                                                 @Query("page") int page,
                                                 @Query("page_count") int page_count,
                                                 @Query("filter") String filter);

    @GET("/api/filter/stores?filter_state=0")
    Call<StoresFiltersPage> getFiltersStores(@Header("deviceToken") String headerDeviceToken,
                                             @Query("page") int page,
                                             @Query("page_count") int page_count,
                                             @Query("filter") String filter);

    @GET("/api/filter/models?filter_state=0")
    Call<ModelFiltersPage> getFiltersModel(@Header("deviceToken") String headerDeviceToken,
                                           @Query("page") int page,
                                           @Query("page_count") int page_count,
                                           @Query("filter") String filter);

    @GET("/api/filter/sizes?filter_state=0")
    Call<SizeFiltersPage> getFiltersSize(@Header("deviceToken") String headerDeviceToken,
                                         @Query("page") int page,
                                         @Query("page_count") int page_count,
                                         @Query("filter") String filter);

    /**
     * Takes only the device header and returns a raw JsonObject.
     */
    @GET("/api/filter/reset")
    Call<JsonObject> filtersReset(@Header("deviceToken") String headerDeviceToken);

    /**
     * This overload takes only the header and uses filter_state=0. The overload below uses
     * filter_state=1 with paging and similar_for and decodes a page of items instead of
     * ApplyFilters.
     */
    @GET("/api/filter/apply?filter_state=0")
    Call<ApplyFilters> getFiltersApply(@Header("deviceToken") String headerDeviceToken);

    @GET("/api/filter/apply?filter_state=1")
    Call<Item_PageFlyer> getFiltersApply(@Header("deviceToken") String headerDeviceToken,
                                         @Query("page") int page,
                                         @Query("page_count") int page_count,
                                         @Query("similar_for") String uuid);

    /**
     * The followed, bestprice and new toggles take filter_state as a caller-supplied int rather
     * than fixing it in the path.
     */
    @GET("/api/filter/followed")
    Call<ApplyFilters> setFiltersFollowed(@Header("deviceToken") String headerDeviceToken,
                                          @Query("filter_state") int filter_state);

    @GET("/api/filter/bestprice")
    Call<ApplyFilters> setFiltersBestPrice(@Header("deviceToken") String headerDeviceToken,
                                           @Query("filter_state") int filter_state);

    @GET("/api/filter/new")
    Call<ApplyFilters> setFiltersNewOffers(@Header("deviceToken") String headerDeviceToken,
                                           @Query("filter_state") int filter_state);

    /**
     * The products, stores, brands and models writes each send one String value under their own
     * filter_ key.
     */
    @GET("/api/filter/products?filter_state=1")
    Call<ApplyFilters> setFiltersProducts(@Header("deviceToken") String headerDeviceToken,
                                          @Query("filter_product") String filter_product);

    @GET("/api/filter/stores?filter_state=1")
    Call<ApplyFilters> setFiltersStores(@Header("deviceToken") String headerDeviceToken,
                                        @Query("filter_store") String filter_store);

    @GET("/api/filter/brands?filter_state=1")
    Call<ApplyFilters> setFiltersBrand(@Header("deviceToken") String headerDeviceToken,
                                       @Query("filter_brand") String filter_brand);

    @GET("/api/filter/models?filter_state=1")
    Call<ApplyFilters> setFiltersModel(@Header("deviceToken") String headerDeviceToken,
                                       @Query("filter_model") String filter_model);

    /**
     * The size filter needs two values: the size itself and its metric, sent as separate queries.
     */
    @GET("/api/filter/sizes?filter_state=1")
    Call<ApplyFilters> setFiltersSize(@Header("deviceToken") String headerDeviceToken,
                                      @Query("filter_size") String filter_size,
                                      @Query("filter_size_metric") String filter_size_metric);

    @GET("/api/filter/price?filter_state=1")
    Call<ApplyFilters> setFiltersPrice(@Header("deviceToken") String headerDeviceToken,
                                       @Query("price_from") String price_from,
                                       @Query("price_to") String price_to);

    /**
     * Writes the source filter with filter_state=1 fixed in the path and the source string as a
     * query.
     */
    @GET("/api/filter/source?filter_state=1")
    Call<ApplyFilters> setFiltersSource(@Header("deviceToken") String headerDeviceToken,
                                        @Query("source") String source);

    /**
     * Hits the same URL as the paged getFiltersApply but sends no paging and decodes ApplyFilters
     * instead of a page of items.
     */
    @GET("/api/filter/apply?filter_state=1")
    Call<ApplyFilters> setFilterSimilar(@Header("deviceToken") String headerDeviceToken,
                                        @Query("similar_for") String uuid);

    /**
     * Sends the device, the target list id and name, and the item id as queries, all in one POST.
     */
    @POST("/api/settings/list")
    Call<String> postSavedItemToList(@Header("deviceToken") String headerDeviceToken,
                                     @Query("device_uuid") String device_uuid,
                                     @Query("saved_list_id") int saved_list_id,
                                     @Query("saved_list_name") String saved_list_name,
                                     @Query("item_id") int item_id
    );

    /**
     * Records interest in one item for one device, with both ids sent as queries.
     */
    @POST("/api/settings/interest")
    Call<String> post_interest(@Header("deviceToken") String headerDeviceToken,
                               @Query("device_uuid") String device_uuid,
                               @Query("item_id") int item_id
    );

}
