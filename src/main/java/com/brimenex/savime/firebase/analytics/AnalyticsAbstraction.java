/*
 * Contract each analytics backend implements to receive events from Analytics.
 */
package com.brimenex.savime.firebase.analytics;

import android.os.Bundle;

public interface AnalyticsAbstraction
{
    void postEventFB(String event, String group, String parameter);
    void postEventFB(String event, Bundle bundle);
}
