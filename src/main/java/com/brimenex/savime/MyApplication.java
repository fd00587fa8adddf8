package com.brimenex.savime;

import android.app.Application;

import com.brimenex.savime.database.DataBase;
import com.brimenex.savime.helpers.SupportEventHelper;
import com.jenzz.appstate.AppStateMonitor;
import com.squareup.picasso.LruCache;
import com.squareup.picasso.Picasso;

/**
 * The app's Application: the Realm configuration, the Picasso instance every screen uses, and
 * the session events that follow the app into and out of the foreground.
 */
public class MyApplication extends Application {

    /**
     * Held once per process, like Picasso's own singleton.
     */
    private static LruCache picassoCache;

    @Override
    public void onCreate() {
        super.onCreate();
        DataBase.create(this);

        if (picassoCache == null) {
            picassoCache = new LruCache(this);
            Picasso.setSingletonInstance(new Picasso.Builder(this).memoryCache(picassoCache).build());
        }

        new SupportEventHelper(AppStateMonitor.create(this), this);
    }

    /**
     * Empties Picasso's memory cache.
     */
    public void cleanCachePicasso() {
        picassoCache.clear();
    }

    /**
     * Drops one image from Picasso's memory cache.
     */
    public void cleanCachePicassoUrl(String url) {
        Picasso.get().invalidate(url);
    }
}
