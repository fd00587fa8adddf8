// Stand-in for AppState (com.jenzz.appstate) AppStateListener, written for this project's callers.
package com.jenzz.appstate;

/**
 * Told when the app as a whole comes to the foreground or goes to the background.
 */
public interface AppStateListener {

    void onAppDidEnterForeground();

    void onAppDidEnterBackground();
}
