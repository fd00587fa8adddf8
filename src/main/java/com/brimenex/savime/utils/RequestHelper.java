/*
 * Sends asynchronous Retrofit requests keyed by the Android device id and applies the results to
 * SpHelper preferences, AppSettings, the default EventBus or toasts. Each public method enqueues
 * its call and returns at once; the results are handled later in callbacks. Some calls chain into
 * others: deleting an unlocked item refreshes the unlock counters, and a failed user-status check
 * clears user data, logs out, then reloads settings. Several requests are wrapped in a Firebase
 * Performance HttpMetric from Utilits, closed in both onResponse and onFailure.
 */
package com.brimenex.savime.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.widget.Toast;

import com.google.firebase.perf.metrics.HttpMetric;
import com.google.gson.JsonObject;
import com.brimenex.savime.R;
import com.brimenex.savime.api.RetrofitHelper;
import com.brimenex.savime.helpers.LogHelper;
import com.brimenex.savime.model.HelpModel;
import com.brimenex.savime.model.NotifySettingModel;
import com.brimenex.savime.model.RegisteredStatusModel;
import com.brimenex.savime.model.SettingsModel;
import com.brimenex.savime.model.UnlockedPopUpModel;
import com.brimenex.savime.model.eventbus.GlobalEvent;
import com.brimenex.savime.model.filters.ApplyFilters;

import java.net.HttpURLConnection;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;

public class RequestHelper {

    public static final String POST_FOLLOWS_PRODUCTS_TYPE = "products";
    public static final String POST_FOLLOWS_OFFERS_TYPE = "offers";

    private static final String TAG = RequestHelper.class.getName();

    /**
     * Posts a GlobalEvent carrying this string key on the default EventBus; subscribers that match
     * the key reload the follow items on the home page.
     */
    private static void createEventEvenBusReloadFollowItemsInHomePage() {
        EventBus.getDefault().post(new GlobalEvent(-1, "event_bus_reload_follow_items_in_home_page"));
    }

    /**
     * Deletes one unlocked item for this device. On response or failure it then refreshes the
     * unlock limit and count, but the home-page reload event is posted only when a response
     * arrives, whatever its HTTP code.
     */
    public static void deleteUnlockedItems(final Context cxt, int itemId) {

        RetrofitHelper.getService().deleteDevicesUnlocked(AppSettings.getAndroidDeviseID(cxt), itemId).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Response<JsonObject> response) {
                LogHelper.i(TAG, "postDevicesUnlocked onResponse");

                getDevicesUnlockPopUp(cxt);
                createEventEvenBusReloadFollowItemsInHomePage();

            }

            @Override
            public void onFailure(Throwable t) {
                LogHelper.e(TAG, "postDevicesUnlocked onFailure: " + t.toString());
                getDevicesUnlockPopUp(cxt);

            }
        });
    }


    /**
     * Fetches the unlock limit and count for this device and stores both in preferences.
     */
    public static void getDevicesUnlockPopUp(final Context cxt) {

        Call<UnlockedPopUpModel> call = RetrofitHelper.getService().getDevicesUnlockPopUp(AppSettings.getAndroidDeviseID(cxt));

        call.enqueue(new Callback<UnlockedPopUpModel>() {
            @Override
            public void onResponse(Response<UnlockedPopUpModel> response) {


                // A body that is null or has no data throws inside the try; the error is logged
                // and the stored limit and count stay as they were.
                try {

                    int unlocked_limit = response.body().getData().getUnlockedLimit();
                    int unlocked_count = response.body().getData().getUnlockedCount();

                    SpHelper.setCompareUnlockedLimit(cxt, unlocked_limit);
                    SpHelper.setCompareUnlockedCount(cxt, unlocked_count);

                } catch (Exception e) {
                    LogHelper.e(TAG, e.toString());
                }

            }

            @Override
            public void onFailure(Throwable t) {
                LogHelper.e(TAG, "getDevicesUnlockPopUp = onFailure");
                LogHelper.e(TAG, t.toString());

            }
        });
    }


    /**
     * Does nothing unless a user is logged in, since the request needs the stored API key.
     */
    public static void updateEmailVerifyStatus(final Context cxt) {
        if (!SpHelper.isUserLogined(cxt)) return;

        RetrofitHelper.getService().getRegisteredUserStatus(AppSettings.getAndroidDeviseID(cxt), SpHelper.getUserApiKey(cxt)).enqueue(new Callback<RegisteredStatusModel>() {
            @Override
            public void onResponse(Response<RegisteredStatusModel> response) {
                LogHelper.e(TAG, "getRegisteredUserStatus = onResponse");
                try {
                    // The email is read before any branch runs, so the logout call below still has
                    // it after clearUserData.
                    String email = SpHelper.getUserEmail(cxt);

                    // On HTTP 200, a status of 0 marks the email unverified and any other value
                    // marks it verified. The token, name and email are then refreshed from the
                    // body.
                    if (response.code() == HttpURLConnection.HTTP_OK) {

                        if (response.body().getStatus() == 0) {
                            SpHelper.setEmailIsVerify(cxt, false);
                        } else {
                            SpHelper.setEmailIsVerify(cxt, true);
                        }
                        SpHelper.setUserApiKey(cxt, response.body().getToken());
                        SpHelper.setUserName(cxt, response.body().getName());
                        SpHelper.setUserEmail(cxt, response.body().getEmail());
                    } else {
                        // Any non-200 code drops the local session and also logs the device out on
                        // the server.
                        SpHelper.clearUserData(cxt);
                        RequestHelper.logOutAcc(cxt, email);
                    }
                } catch (Exception e) {
                    LogHelper.e(TAG, e.toString());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                LogHelper.e(TAG, "getRegisteredUserStatus = onFailure");
                LogHelper.e(TAG, t.toString());
            }
        });
    }

    /**
     * Logs the device out for the given email. The reload event fires only when a response
     * arrives, while the settings refresh runs after either outcome.
     */
    private static void logOutAcc(final Context cxt, String email) {

        RetrofitHelper.getService().userLogUot(AppSettings.getAndroidDeviseID(cxt), email).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Response<JsonObject> response) {
                LogHelper.i(TAG, "userLogUot onResponse");
                createEventEvenBusReloadFollowItemsInHomePage();
                updateSettingsData(cxt);


            }

            @Override
            public void onFailure(Throwable t) {
                LogHelper.e(TAG, "userLogUot onFailure: " + t.toString());

                updateSettingsData(cxt);

            }
        });
    }

    /**
     * Reloads the device's settings and applies them through AppSettings.updateAppStatus, but only
     * for HTTP 200 with a non-null body.
     */
    private static void updateSettingsData(final Context cxt) {
        final Call<SettingsModel> call = RetrofitHelper.getService().getSettingsByDeviceToken(AppSettings.getAndroidDeviseID(cxt));
        final com.google.firebase.perf.metrics.HttpMetric metric = Utilits.getMetric("/api/settings/get", "GET");
        call.enqueue(new Callback<SettingsModel>() {
            @Override
            public void onResponse(Response<SettingsModel> response) {
                Utilits.onMetricResponse(metric, response);
                try {
                    if (response != null) {
                        if (response.code() == HttpURLConnection.HTTP_OK && response.body() != null)
                            AppSettings.updateAppStatus(response.body(), cxt);
                    }
                } catch (Exception ex) {
                    LogHelper.e(TAG, ex.toString());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                LogHelper.e(TAG, "getSettingsByDeviceToken onFailure: " + t.toString());
                Utilits.onMetricFailure(metric);
            }
        });
    }

    /**
     * Asks the server to resend the verification email and reports the outcome in a long toast.
     */
    public static void resendVerificationLink(final Context cxt, String userEmail) {

        Call<JsonObject> call = RetrofitHelper.getService().resendVerificationLink(AppSettings.getAndroidDeviseID(cxt), userEmail);

        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Response<JsonObject> response) {

                try {

                    // Codes 200, 400, 404 and 500 each show their own message and return. Any
                    // other code, or an exception in the try, falls through to the generic message
                    // below.
                    if (response.code() == HttpURLConnection.HTTP_OK) {
                        showMyToast(cxt, cxt.getString(R.string.text_verification_link_sent));
                        return;
                    } else if (response.code() == HttpURLConnection.HTTP_BAD_REQUEST) {
                        showMyToast(cxt, cxt.getString(R.string.text_email_not_valid));
                        return;
                    } else if (response.code() == HttpURLConnection.HTTP_NOT_FOUND) {
                        showMyToast(cxt, cxt.getString(R.string.text_no_such_device_or_no_such_email));
                        return;
                    } else if (response.code() == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                        showMyToast(cxt, cxt.getString(R.string.text_api_internalerror));
                        return;
                    }

                } catch (Exception ex) {
                    LogHelper.e(TAG, ex.toString());
                }

                showMyToast(cxt, cxt.getString(R.string.text_something_went_wrong));

            }

            @Override
            public void onFailure(Throwable t) {
                LogHelper.e(TAG, "postRegisterUser onFailure: " + t.toString());
                showMyToast(cxt, cxt.getString(R.string.text_something_went_wrong));

            }
        });

    }

    private static void showMyToast(Context context, String toastText) {
        Toast.makeText(context, toastText, Toast.LENGTH_LONG).show();
    }

    /**
     * The local filter objects are replaced before the request is sent and whatever its result, so
     * local filters are reset even if the server call fails.
     */
    public static void filtersReset(final Context context) {
        FiltersHelper.applyFilters = new ApplyFilters();
        FiltersHelper.startApplyFilters = new ApplyFilters();

        Call<JsonObject> call = RetrofitHelper.getService().filtersReset(AppSettings.getAndroidDeviseID(context));

        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Response<JsonObject> response) {

            }

            @Override
            public void onFailure(Throwable t) {
            }
        });
    }

    /**
     * Compares the brand and model stored in settings with the Build values, ignoring case, and
     * posts the actual values only when either one differs. For example, stored "pixel 7"/"google"
     * against Build "Pixel 7"/"Google" sends nothing.
     */
    public static void checkBrandModelFromSettings(final Context context, SettingsModel data) {
        String settings_model = data.getDevice_model();
        String settings_brand = data.getDevice_brand();

        String build_model = "";
        String build_brand = "";
        try {
            build_model = Build.MODEL;
            build_brand = Build.BRAND;

            // Null Build values become empty strings, so they are compared and sent as "".
            if (build_model == null)
                build_model = "";
            if (build_brand == null)
                build_brand = "";

        } catch (Exception ex) {
            LogHelper.e(TAG, ex.toString());
        }


        if (!settings_model.equalsIgnoreCase(build_model) || !settings_brand.equalsIgnoreCase(build_brand)) {
            RetrofitHelper.getService().postBrandModel(AppSettings.getAndroidDeviseID(context), build_brand, build_model).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Response<JsonObject> response) {
                }

                @Override
                public void onFailure(Throwable t) {
                }
            });
        }
    }

    /**
     * Finds the highest live Android version the server lists, stores it, and raises the
     * update-menu flag when that version is newer than both the last stored value and the
     * installed app.
     */
    public static void loadVersionFromApi(final Context context) {
        final Call<List<HelpModel>> call = RetrofitHelper.getService().get_versions(AppSettings.getAndroidDeviseID(context));
        final HttpMetric metric = Utilits.getMetric("/api/versions", "GET");
        call.enqueue(new Callback<List<HelpModel>>() {
            @Override
            public void onResponse(Response<List<HelpModel>> response) {
                Utilits.onMetricResponse(metric, response);
                if (response == null || response.body() == null) return;

                try {
                    float maxLiveVersion = 0;
                    // Entries without an OS name, version or status are skipped, as are those that
                    // are not "android" or not "live".
                    for (HelpModel vn : response.body()) {
                        if (vn.getOs_name() == null)
                            continue;
                        if (!vn.getOs_name().equalsIgnoreCase("android"))
                            continue;
                        if (vn.getOs_version() == null)
                            continue;
                        if (vn.getStatus() == null)
                            continue;
                        if (!vn.getStatus().equalsIgnoreCase("live"))
                            continue;

                        float version = 0;
                        try {
                            // The version string passes through Utilits.addZeroToAppVersion before
                            // being parsed as a float; if parsing fails the version stays 0, so
                            // that entry never raises the maximum.
                            version = Float.valueOf(Utilits.addZeroToAppVersion(vn.getOs_version()));
                        } catch (Exception ex) {
                            LogHelper.e(TAG, ex.toString());
                        }

                        if (version > maxLiveVersion)
                            maxLiveVersion = version;
                    }

                    float currentAppVersion = 0;
                    try {
                        // The installed versionName is normalized the same way so the two floats
                        // are comparable; if this fails the value is 0, which counts any live
                        // version as newer.
                        currentAppVersion = Float.valueOf(Utilits.addZeroToAppVersion(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName));
                    } catch (Exception ex) {
                        LogHelper.e(TAG, ex.toString());
                    }

                    // Both comparisons must hold. With parsed values max 2.1, stored 2.0 and
                    // installed 2.0, the flag is set and 2.1 is stored; on the next run 2.1 is not
                    // above the stored 2.1, so the flag is not set again.
                    if (maxLiveVersion > SpHelper.getAppVersion(context) && maxLiveVersion > currentAppVersion) {
                        SpHelper.setNeedShowUpdateNowInMenu(context, 4);
                    }

                    // Skipped when no live entry parsed above 0, so an empty or unusable list
                    // never overwrites the stored version.
                    if (maxLiveVersion > 0) {
                        SpHelper.setAppVersion(context, maxLiveVersion);
                    }
                } catch (Exception e) {
                    LogHelper.e(TAG, "get_versions: " + e.toString());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                LogHelper.e(TAG, "get_versions onFailure: " + t.toString());
                Utilits.onMetricFailure(metric);
            }
        });
    }


    /**
     * Reports the installed versionName to the server; if the package lookup fails, an empty
     * string is sent. Only the metric uses the response.
     */
    public static void sendUserAppVersion(Context context) {

        String version = "";
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = pInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }

        final Call<SettingsModel> call = RetrofitHelper.getService().put_app_version(AppSettings.getAndroidDeviseID(context), version);
        final HttpMetric metric = Utilits.getMetric("api/settings/app_version", "PUT");
        call.enqueue(new Callback<SettingsModel>() {
            @Override
            public void onResponse(Response<SettingsModel> response) {
                Utilits.onMetricResponse(metric, response);
            }

            @Override
            public void onFailure(Throwable t) {
                Utilits.onMetricFailure(metric);
                LogHelper.e(TAG, "put_app_version onFailure: " + t.toString());
            }
        });
    }


    /**
     * Reports the last server date-time kept in preferences as this device's last-seen time.
     */
    public static void sendLastSeen(Context context) {

        String dateTime = SpHelper.getLastServerDateTime(context);
        Call<SettingsModel> call = RetrofitHelper.getService().put_last_seen(AppSettings.getAndroidDeviseID(context), dateTime);
        final HttpMetric metric = Utilits.getMetric("/api/settings/last_seen", "PUT");
        call.enqueue(new Callback<SettingsModel>() {
            @Override
            public void onResponse(Response<SettingsModel> response) {
                Utilits.onMetricResponse(metric, response);
            }

            @Override
            public void onFailure(Throwable t) {
                Utilits.onMetricFailure(metric);
                LogHelper.e(TAG, "put_last_seen onFailure: " + t.toString());
            }
        });

    }

    /**
     * Sends the three stored notification switches together with the push token and the current
     * language string.
     */
    public static void sendNotificationSettingsToAPI(final Context cxt) {

        String deviceToken = SpHelper.getFirebasePushToken(cxt);

        NotifySettingModel settings = new NotifySettingModel(SpHelper.getAllNotifyStatus(cxt), SpHelper.getFollowNotifyStatus(cxt), SpHelper.getFavoriteStoreNotifyStatus(cxt));

        final Call<NotifySettingModel> call = RetrofitHelper.getService().setNotificationsSettings_update(AppSettings.getAndroidDeviseID(cxt), deviceToken, AppSettings.getCurrentLanguageStr(cxt), settings);
        final HttpMetric metric = Utilits.getMetric("/api/settings/notifications", "PUT");
        call.enqueue(new Callback<NotifySettingModel>() {
            @Override
            public void onResponse(Response<NotifySettingModel> response) {
                Utilits.onMetricResponse(metric, response);
                try {
                    LogHelper.d(TAG, "setNotificationsSettings = ok");
                    if (response != null && response.body() != null)
                        LogHelper.d(TAG, "setNotificationsSettings response = " + response.body().toString());

                    // A 404 sets the setting-create flag in preferences to true; every other code
                    // leaves it unchanged.
                    if (response != null && response.code() == HttpURLConnection.HTTP_NOT_FOUND)
                        SpHelper.setSettingCreate(cxt, true);
                } catch (Exception ex) {
                    LogHelper.e(TAG, ex.toString());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                Utilits.onMetricFailure(metric);
                LogHelper.e(TAG, "sendNotificationParametrsToAPI onFailure: " + t.toString());
            }
        });
    }

}
