/*
 * Sends events to Firebase Analytics: Analytics calls postEventFB, which fetches the
 * FirebaseAnalytics instance if needed, logs the event, and may echo it as a toast and a debug log
 * line. The FirebaseAnalytics field is static, so the constructor and the static setScreenName
 * share one instance, and setScreenName works without any GAImplementation being built. Every
 * method catches all exceptions and only logs them, so a failed post never reaches the caller.
 */
package com.brimenex.savime.firebase.analytics;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.brimenex.savime.Triggers;
import com.brimenex.savime.helpers.LogHelper;
import com.brimenex.savime.utils.AppSettings;

public class GAImplementation implements AnalyticsAbstraction
{
    private Activity activity;
    private static final String TAG = GAImplementation.class.getCanonicalName();
    /**
     * Static, so each constructor call overwrites it; every method fetches it again if it is still
     * null.
     */
    private static FirebaseAnalytics mFirebaseAnalytics ;


    public GAImplementation(Activity activity)
    {
        mFirebaseAnalytics=FirebaseAnalytics.getInstance(activity);
        this.activity=activity;
    }

    @Override
    public void postEventFB(String event, String group, String parameter)
    {
        try
        {
            if(mFirebaseAnalytics==null){
                mFirebaseAnalytics=FirebaseAnalytics.getInstance(activity);
            }

            Bundle bundle=new Bundle();
            // Group becomes the bundle key and parameter its value; if either is null or empty the
            // event is logged with an empty bundle, e.g. group "Controls" with parameter "" adds
            // no key.
            if (!TextUtils.isEmpty(group) && ! TextUtils.isEmpty(parameter)){
                bundle.putString(group, parameter);
            }

            mFirebaseAnalytics.logEvent(event,bundle);
            if(AppSettings.isShowEventsFB()){
                Toast.makeText(activity, "EVENT=" + event + "; GROUP=" + group + "; PARAMETER=" + parameter, Toast.LENGTH_SHORT).show();
            }
            if(Triggers.showGALogEvents){
                LogHelper.d(TAG , "postEvent FB     EVENT=" + event + "; GROUP=" + group + "; PARAMETER=" + parameter);
            }
        }
        catch (Exception e)
        {
            LogHelper.e(TAG, e.toString());
        }
    }

    @Override
    public void postEventFB(String event, Bundle mbundle)
    {
        try
        {
            if(mFirebaseAnalytics==null){
                mFirebaseAnalytics=FirebaseAnalytics.getInstance(activity);
            }

            // The caller's bundle is passed unchanged; if mbundle is null and either display flag
            // is on, mbundle.toString() throws after logging, and the catch only logs that.
            mFirebaseAnalytics.logEvent(event,mbundle);
            if(AppSettings.isShowEventsFB()){
                Toast.makeText(activity, "EVENT=" + event + "; bundle=" + mbundle.toString(), Toast.LENGTH_SHORT).show();
            }
            if(Triggers.showGALogEvents){
                LogHelper.d(TAG , "postEvent FB     EVENT=" + event + "; bundle=" + mbundle.toString());
            }
        }
        catch (Exception e)
        {
            LogHelper.e(TAG, e.toString());
        }
    }



    public static void setScreenName(Activity activity, String screenName)
    {
        try
        {
            // Null or blank names are ignored, so lastScreenName keeps its previous value.
            if(screenName != null && screenName.trim().length() > 0)
            {
                if(mFirebaseAnalytics==null){
                    mFirebaseAnalytics=FirebaseAnalytics.getInstance(activity);
                }
                AppSettings.lastScreenName = screenName;
                mFirebaseAnalytics.setCurrentScreen(activity, screenName, /* class override */ null);
            }
        }
        catch(Exception e)
        {
            LogHelper.e(TAG, e.toString());
        }
    }



}
