// Stand-in for AppState (com.jenzz.appstate) AppStateMonitor, written for this project's callers.
package com.jenzz.appstate;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Watches the Application's activities and tells listeners when the app enters the foreground
 * (the number of started activities goes from 0 to 1) or the background (it goes back to 0 in
 * onActivityStopped). An activity stopped only to be recreated for a configuration change does
 * not count as leaving, so rotating the screen reports nothing.
 *
 * <p>Listeners are called on the main thread. Nothing is reported before {@link #start()}.
 */
public class AppStateMonitor {

    private final Application application;
    private final List<AppStateListener> listeners = new CopyOnWriteArrayList<AppStateListener>();
    private final Callbacks callbacks = new Callbacks();
    private boolean started;
    private int startedActivities;
    private boolean inForeground;

    private AppStateMonitor(Application application) {
        if (application == null) {
            throw new IllegalArgumentException("application must not be null");
        }
        this.application = application;
    }

    public static AppStateMonitor create(Application application) {
        return new AppStateMonitor(application);
    }

    public void addListener(AppStateListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    /** Starts watching the activities. A second call does nothing. */
    public void start() {
        if (started) {
            return;
        }
        started = true;
        application.registerActivityLifecycleCallbacks(callbacks);
    }

    private final class Callbacks implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityStarted(Activity activity) {
            startedActivities++;
            if (startedActivities == 1 && !inForeground) {
                inForeground = true;
                for (AppStateListener listener : listeners) {
                    listener.onAppDidEnterForeground();
                }
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            if (startedActivities > 0) {
                startedActivities--;
            }
            if (startedActivities == 0 && inForeground && !activity.isChangingConfigurations()) {
                inForeground = false;
                for (AppStateListener listener : listeners) {
                    listener.onAppDidEnterBackground();
                }
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
