/*
 * Counts seconds of app use in shared preferences and reports the total to a server. startTimer
 * must run first: it opens the "MyPref" store and editor that every other method uses, replaces
 * the handler, and starts a loop that reposts itself every 1000 ms. Each tick adds one to
 * "FREE_TIME_SPEND" while traskTime is set. stop clears the handler's pending posts and drops it,
 * and start recreates it and restarts the loop only after such a stop. sendTime uploads the count
 * once it reaches 60 and resets it to zero after a 200 reply with a body.
 */
package com.brimenex.savime.helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import com.brimenex.savime.api.RetrofitHelper;
import com.brimenex.savime.model.SettingsModel;
import com.brimenex.savime.utils.AppSettings;

import retrofit.Callback;
import retrofit.Response;

public class TimeTracker {

    private static final String TAG = TimeTracker.class.getCanonicalName();

    protected static SharedPreferences sPref;
    protected static SharedPreferences.Editor sEd;

    /**
     * Created when the class loads, so it posts to the looper of that thread; stop sets it to
     * null, which start checks to know the loop has ended.
     */
    private static Handler handler  = new Handler();
    /**
     * Gates only the counting: the loop keeps reposting while this is false, as long as the
     * handler exists.
     */
    protected static boolean traskTime = true;

    public TimeTracker() {
    }

    public static void startTimer(Context context){
        sPref = context.getSharedPreferences("MyPref", 0);
        sEd = sPref.edit();

        // Removing every pending callback before replacing the handler keeps repeated startTimer
        // calls from running two loops at once.
        if(handler != null)handler.removeCallbacksAndMessages(null);
        handler = new Handler();

        trackTime();
    }

    public static void start(){
        LogHelper.d(TAG,"trackTime: start()");
        if(!needTrackTime()){
            traskTime = false;
            return;
        }

        // Restarts the loop only after stop; if the handler still exists the loop is already
        // running, and a second trackTime call would double the count rate.
        if(handler == null){
            handler = new Handler();

            trackTime();
        }

        traskTime = true;
    }

    public static void stop() {
        LogHelper.d(TAG,"trackTime: stop()");
        if(handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        traskTime = false;
    }

    private static void trackTime() {
        handler.postDelayed(new Runnable() {
            public void run() {
                if(traskTime && needTrackTime()) {
                    int time = sPref.getInt("FREE_TIME_SPEND", 0);
                    time++;
                    sEd.putInt("FREE_TIME_SPEND", time).apply();
                }
                // Reposts whether or not time was counted, so only stop ends the loop.
                trackTime();
            }
        }, 1000);
    }

    public static void sendTime(final Context context) {
        final int time = sPref.getInt("FREE_TIME_SPEND", 0);
        // Below 60 seconds nothing is sent; for example, a stored 59 stays and keeps growing.
        if(time < 60) return;

        RetrofitHelper.getService().putTime(AppSettings.getAndroidDeviseID(context), time).enqueue(new Callback<SettingsModel>() {
            @Override
            public void onResponse(Response<SettingsModel> response) {
                try {
                    if (response != null && response.code() == 200 && response.body() != null) {
                        LogHelper.d(TAG,"trackTime: send time: " + time);

                        AppSettings.updateAppStatus(response.body(), context);

                        // The reset happens only in the success branch, so after a failure or a
                        // non-200 reply the stored count is kept for a later send.
                        sEd.putInt("FREE_TIME_SPEND", 0).apply();
                    }
                } catch (Exception e) {
                    LogHelper.e(TAG, e.toString());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                LogHelper.e(TAG, "getSettingsByDeviceToken onFailure: " + t.toString());
            }
        });
    }

    private static boolean needTrackTime() {
        return true;
    }

}
