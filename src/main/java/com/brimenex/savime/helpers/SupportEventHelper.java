/*
 * Counts foreground sessions and sends timed engagement events through SupportHelper. The
 * constructor resets the stored session count and the one-shot flags when the installed version
 * name differs from the stored one, then registers a foreground/background listener and starts the
 * monitor. Each foreground entry increments and saves sessionCount and schedules runnables at 2.7
 * seconds and at 1, 3, 5 and 60 minutes. Each background entry saves the count and cancels every
 * pending runnable, so a timed event fires only if the app stays in the foreground that long.
 * Session-threshold events are sent at most once per version, tracked by a preference named after
 * the enum constant.
 */
package com.brimenex.savime.helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;

import com.jenzz.appstate.AppStateListener;
import com.jenzz.appstate.AppStateMonitor;
import com.brimenex.savime.utils.AppSettings;

public class SupportEventHelper {

    private static final String TAG = SupportEventHelper.class.getName();

    /**
     * Created up front so that finishSession has handlers to cancel even before the first
     * foreground entry; startNewSession replaces them each time.
     */
    private Handler oneMinuteHandler = new Handler();
    private Handler threeMinuteHandler = new Handler();
    private Handler fiveMinuteHandler = new Handler();
    private Handler sixtyMinuteHandler = new Handler();
    private Handler sessionCountHandler = new Handler();

    /**
     * Shared editor created once and used with commit or apply; finishSession uses its own local
     * editor instead.
     */
    private SharedPreferences.Editor sEd;
    private SharedPreferences sPref;

    private int sessionCount;
    private int isNotFirstStart;

    private Context context;

    public SupportEventHelper(AppStateMonitor appStateMonitor, Context context) {
        this.context = context;
        sPref = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        sEd = sPref.edit();

        // Runs before the stored count is read, so after a version change sessionCount starts from
        // the zero committed there.
        checkVersionForSetZeroInEventSharedPreferences();

        sessionCount = sPref.getInt("sessionCount", 0);
        LogHelper.d(TAG, "in create sessionCount = " + sessionCount);
        appStateMonitor.addListener(new AppStateListener() {
            @Override
            public void onAppDidEnterForeground() {
                try {
                    LogHelper.d("appStateMonitor", "onAppDidEnterForeground OUT Background");
                    // Set to 1 here and back to 0 when the app goes to the background.
                    sEd.putInt("appIsOpenShowOnScrine", 1).apply();
                    // If any step throws, the exception is logged and the remaining steps of this
                    // entry are skipped without crashing.
                    startNewSession();
                    isNotFirstStart++;
                    TimeTracker.start();
                    AdHelper.startTimer(context, false);

                } catch (Exception e) {
                    LogHelper.e(TAG, e.toString());
                }
            }


            @Override
            public void onAppDidEnterBackground() {
                LogHelper.d("appStateMonitor", "onAppDidEnter IN Background ");
                AdHelper.stop();
                TimeTracker.stop();
                TimeTracker.sendTime(context);
                sEd.putInt("appIsOpenShowOnScrine", 0).apply();
                // finishSession runs after the trackers stop, and NewLabelHelper is updated last.
                finishSession();

                NewLabelHelper.updateFromBackground(context);
            }
        });
        appStateMonitor.start();
    }

    private void startNewSession() {
        LogHelper.d(TAG, "start startNewSession ");
        // Settings are reloaded on every foreground entry, before the count changes.
        AppSettings.getInstance().loadSettings(context);

        sessionCount++;
        sEd.putInt("sessionCount", sessionCount);
        // commit writes the new count synchronously, before any timer is scheduled.
        sEd.commit();
        LogHelper.d(TAG, "sessionCount = " + sessionCount);

        oneMinuteHandler = new Handler();
        threeMinuteHandler = new Handler();
        fiveMinuteHandler = new Handler();
        sixtyMinuteHandler = new Handler();
        sessionCountHandler = new Handler();

        sessionCountHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The two checks are independent. With sessionCount 12 both events are sent, and
                // with 5 only the first. They have no sent flag, so they repeat on every session
                // past the threshold.
                if (sessionCount >= 3)
                    sendEventToSupport("session_>=_3");
                if (sessionCount >= 10)
                    sendEventToSupport("session_>=_10");
            }
        }, 2700);


        oneMinuteHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                sendEventToSupport(String.valueOf(AptentiveEventsName.one_minute));
                // Example: on the fourth session, the thresholds 1 and 3 qualify. Each event is
                // sent only while its flag is 0, so if an earlier session already lasted a minute,
                // only the three-session event goes out now.
                checkNeedSendEvent(AptentiveEventsName.first_session_60, 1);
                checkNeedSendEvent(AptentiveEventsName.three_session_60, 3);
                checkNeedSendEvent(AptentiveEventsName.five_session_60, 5);
                checkNeedSendEvent(AptentiveEventsName.ten_session_60, 10);
            }
        }, 60000);

        threeMinuteHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                sendEventToSupport(String.valueOf(AptentiveEventsName.three_minutes));
                checkNeedSendEvent(AptentiveEventsName.first_session_180, 1);
                checkNeedSendEvent(AptentiveEventsName.three_session_180, 3);
                checkNeedSendEvent(AptentiveEventsName.five_session_180, 5);
                checkNeedSendEvent(AptentiveEventsName.ten_session_180, 10);
            }
        }, 180000);

        fiveMinuteHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                sendEventToSupport(String.valueOf(AptentiveEventsName.five_minutes));
                checkNeedSendEvent(AptentiveEventsName.first_session_300, 1);
                checkNeedSendEvent(AptentiveEventsName.three_session_300, 3);
                checkNeedSendEvent(AptentiveEventsName.five_session_300, 5);
                checkNeedSendEvent(AptentiveEventsName.ten_session_300, 10);
            }
        }, 300000);

        // The delay is 3600000 ms, one hour in the foreground without a background transition.
        sixtyMinuteHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                sendEventToSupport(String.valueOf(AptentiveEventsName.five_minutes));
                checkNeedSendEvent(AptentiveEventsName.first_session_3600, 1);
                checkNeedSendEvent(AptentiveEventsName.three_session_3600, 3);
                checkNeedSendEvent(AptentiveEventsName.five_session_3600, 5);
                checkNeedSendEvent(AptentiveEventsName.ten_session_3600, 10);
            }
        }, 3600000);
    }

    private void sendEventToSupport(String event) {
        LogHelper.d(TAG, "event = " + event);
        SupportHelper.sendEvent(context, String.valueOf(event));
    }

    /**
     * Sends only when sessionCount has reached value and the preference keyed by the constant's
     * name is still 0, then stores 1 there; as a result, each event goes out once until a version
     * change resets the flags.
     */
    private void checkNeedSendEvent(AptentiveEventsName aptentiveEventsName, int value) {
        if (sessionCount >= value) {
            int isSendToSupport = sPref.getInt(String.valueOf(aptentiveEventsName), 0);
            if (isSendToSupport == 0) {
                sendEventToSupport(String.valueOf(aptentiveEventsName));
                sEd.putInt(String.valueOf(aptentiveEventsName), 1);
                sEd.commit();
            }
        }
    }

    /**
     * Removing callbacks with a null token clears every pending runnable on each handler, so
     * timers from an ended session never fire later.
     */
    private void finishSession() {
        LogHelper.d(TAG, "start finishSession ");
        try {
            SharedPreferences.Editor sEd = sPref.edit();
            // apply writes asynchronously; the count was already committed at session start, so
            // this writes the same value again.
            sEd.putInt("sessionCount", sessionCount);
            sEd.apply();
            LogHelper.d(TAG, "sessionCount = " + sessionCount);

            oneMinuteHandler.removeCallbacksAndMessages(null);
            threeMinuteHandler.removeCallbacksAndMessages(null);
            fiveMinuteHandler.removeCallbacksAndMessages(null);
            sixtyMinuteHandler.removeCallbacksAndMessages(null);
            sessionCountHandler.removeCallbacksAndMessages(null);
        } catch (Exception e) {
            LogHelper.e(TAG, e.toString());
        }
    }

    /**
     * Compares versionName with the stored versionApp. On a mismatch it zeroes the count and all
     * sixteen session flags and stores the new version. The one_minute, three_minutes and
     * five_minutes events have no flags here.
     */
    private void checkVersionForSetZeroInEventSharedPreferences() {
        PackageManager manager = context.getPackageManager();
        String version = null;
        try {
            PackageInfo info = manager.getPackageInfo(
                    context.getPackageName(), 0);
            version = info.versionName;
            String versionApp = sPref.getString("versionApp", "");
            LogHelper.d(TAG, "version = " + version);
            if (!version.equals(versionApp)) {
                LogHelper.d(TAG, "SetZeroInEventSharedPreferences");
                sessionCount = 0;
                sEd.putInt("sessionCount", sessionCount);
                sEd.putString("versionApp", version);
                sEd.putInt(String.valueOf(AptentiveEventsName.first_session_60), 0);
                sEd.putInt(String.valueOf(AptentiveEventsName.three_session_60), 0);
                sEd.putInt(String.valueOf(AptentiveEventsName.five_session_60), 0);
                sEd.putInt(String.valueOf(AptentiveEventsName.ten_session_60), 0);
                sEd.putInt(String.valueOf(AptentiveEventsName.first_session_180), 0);
                sEd.putInt(String.valueOf(AptentiveEventsName.three_session_180), 0);
                sEd.putInt(String.valueOf(AptentiveEventsName.five_session_180), 0);
                sEd.putInt(String.valueOf(AptentiveEventsName.ten_session_180), 0);
                sEd.putInt(String.valueOf(AptentiveEventsName.first_session_300), 0);
                sEd.putInt(String.valueOf(AptentiveEventsName.three_session_300), 0);
                sEd.putInt(String.valueOf(AptentiveEventsName.five_session_300), 0);
                sEd.putInt(String.valueOf(AptentiveEventsName.ten_session_300), 0);
                sEd.putInt(String.valueOf(AptentiveEventsName.first_session_3600), 0);
                sEd.putInt(String.valueOf(AptentiveEventsName.three_session_3600), 0);
                sEd.putInt(String.valueOf(AptentiveEventsName.five_session_3600), 0);
                sEd.putInt(String.valueOf(AptentiveEventsName.ten_session_3600), 0);
                sEd.commit();
            }

        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, the error is only logged and the stored count and flags
            // stay as they were.
            LogHelper.e(TAG, e.toString());
        }
    }

    // имена констант используются как ключи настроек и имена событий
    private enum AptentiveEventsName {
        first_session_60,
        three_session_60,
        five_session_60,
        ten_session_60,
        first_session_180,
        three_session_180,
        five_session_180,
        ten_session_180,
        first_session_300,
        three_session_300,
        five_session_300,
        ten_session_300,
        first_session_3600,
        three_session_3600,
        five_session_3600,
        ten_session_3600,
        one_minute,
        three_minutes,
        five_minutes
    }
}
