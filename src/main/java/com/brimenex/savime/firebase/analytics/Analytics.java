/*
 * Fans each analytics event out to every registered AnalyticsAbstraction in registration order;
 * implementations are added through the instance method addAnalytics, while the static postEvent
 * methods read the same static list.
 */
package com.brimenex.savime.firebase.analytics;

import android.os.Bundle;

import java.util.ArrayList;

public class Analytics
{
    private static final String TAG = Analytics.class.getCanonicalName();

    /**
     * Static and shared by every instance; while it is empty postEvent does nothing, and an
     * implementation added twice receives each event twice.
     */
    private static ArrayList<AnalyticsAbstraction> analyticsImplementations;
    public static Analytics sharedInstance = new Analytics();

    static
    {
        analyticsImplementations = new ArrayList<AnalyticsAbstraction>();
    }

    public void addAnalytics(AnalyticsAbstraction analytics)
    {
        analyticsImplementations.add(analytics);
    }

    public static void postEvent(String event, String group, String parameter)
    {
        for(AnalyticsAbstraction analyticsAbstraction : analyticsImplementations)
        {
            analyticsAbstraction.postEventFB(event, group, parameter);
        }
    }

    public static void postEvent(String event, Bundle bundle)
    {
        for(AnalyticsAbstraction analyticsAbstraction : analyticsImplementations)
        {
            analyticsAbstraction.postEventFB(event, bundle);
        }
    }

}
