/*
 * Loads images into ImageViews through the Picasso singleton and first checks how many whole
 * megabytes of heap remain, to decide whether Picasso's memory cache may be used. The check can
 * evict URLs remembered in a shared static list, or clear the whole Picasso cache through
 * MyApplication, and it returns false to make the load bypass the cache. The list, the clear-once
 * flag and the counter are static, so they persist across all calls and activities for the life of
 * the process.
 */
package com.brimenex.savime.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.ImageView;

import com.brimenex.savime.MyApplication;
import com.brimenex.savime.helpers.LogHelper;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public class MyPicasso {
    private static final String TAG = MyPicasso.class.getName();
    /**
     * URLs recorded while free heap was at or below the add threshold; all of them are evicted
     * from Picasso's cache in one sweep once free heap drops to the clean threshold.
     */
    private static List<String> listPicassoUrl = new ArrayList<>();
    /**
     * After a full clear at 0 MB free, this flag blocks further clears. zeroFreeMemoryCount counts
     * later zero readings and resets the flag on the 16th, so the 17th zero reading clears again;
     * non-zero readings do not reset the count.
     */
    private static boolean onecleanCachePicasso = false;
    private static int zeroFreeMemoryCount = 0;

    // Returns false when free heap (in MB) is too low for Picasso to keep the image in its memory cache
    public static boolean checkFreeMemoryCleaneCachePicassoBool(Activity activity, @Nullable String imageUrl, boolean limitCache) {

        try {

            // Available heap is the VM maximum minus what is in use. For example, max 256 MB,
            // total 200 MB and free 50 MB give 150 MB used and 106 MB available; dividing by
            // 1048576 truncates this to whole MB.
            long allocatedMem = Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory();
            final long freeForAlloc = Runtime.getRuntime().maxMemory() - allocatedMem;


            if (freeForAlloc / 1048576 <= AppConstants.PICASSO_CLEANE_CHECH_IF_LESS && listPicassoUrl.size() > 0) {
                for (String url : listPicassoUrl) {
                    MyApplication myApplication = (MyApplication) activity.getApplication();
                    myApplication.cleanCachePicassoUrl(url);
                }
                listPicassoUrl.clear();
            }


            // Runs after the sweep, so the URL being loaded now is kept for the next sweep instead
            // of being evicted at once; contains() keeps duplicates out.
            if (freeForAlloc / 1048576 <= AppConstants.PICASSO_DONT_ADD_TO_CHECH_LIST_IF_MORE && !TextUtils.isEmpty(imageUrl) && !listPicassoUrl.contains(imageUrl)) {
                listPicassoUrl.add(imageUrl);
            }


            if (freeForAlloc / 1048576 == 0 && !onecleanCachePicasso) {
                MyApplication myApplication = (MyApplication) activity.getApplication();
                myApplication.cleanCachePicasso();
                onecleanCachePicasso = true;
            } else if (freeForAlloc / 1048576 == 0) {
                zeroFreeMemoryCount++;
                if (zeroFreeMemoryCount > 15) {
                    zeroFreeMemoryCount = 0;
                    onecleanCachePicasso = false;
                }
            }


            // Below 10 MB the cache is always bypassed; between 10 MB and the no-check threshold,
            // only callers passing limitCache bypass it.
            if (freeForAlloc / 1048576 <= 10) {
                return false;
            } else if (freeForAlloc / 1048576 <= AppConstants.PICASSO_DONT_CHECH_IF_LESS && limitCache) {
                return false;
            }


        } catch (Exception e) {
            // Any exception, such as an Application that is not MyApplication, is logged and the
            // method falls through to true.
            LogHelper.e(TAG, e.toString());
        }


        return true;

    }

    /**
     * Also drops the URL from the tracked list, so a later low-memory sweep does not evict it
     * again.
     */
    public static void cleanUrlFromCachePicasso(String imageUrl, Activity activity) {
        MyApplication myApplication = (MyApplication) activity.getApplication();
        myApplication.cleanCachePicassoUrl(imageUrl);
        if (listPicassoUrl.contains(imageUrl)) {
            listPicassoUrl.remove(imageUrl);
        }
    }

    public static void checkFreeMemoryCleaneCachePicasso(Activity activity) {

        checkFreeMemoryCleaneCachePicassoBool(activity, null, false);
    }


    public static void imgTo(Activity activity, String url, ImageView ivView, boolean autoResize, Picasso.Priority priority) {


        try {


            if (url == null || url.trim().isEmpty()) {
                return;
            }


            // autoResize is passed as limitCache. On false the request uses NO_CACHE, which skips
            // the memory cache lookup.
            if (checkFreeMemoryCleaneCachePicassoBool(activity, url, autoResize)) {
                Picasso.get().load(url).priority(priority).into(ivView);
            } else {
                Picasso.get().load(url).memoryPolicy(MemoryPolicy.NO_CACHE).priority(priority).into(ivView);
            }


        } catch (Exception e) {
            LogHelper.e(TAG, e.toString());
        }
    }

    public static void drawableTo(Activity activity, int rIdOfIcon, ImageView ivView, boolean autoResize, Picasso.Priority priority) {

        try {

            // Resource loads pass no URL, so they never enter the eviction list.
            if (checkFreeMemoryCleaneCachePicassoBool(activity, null, autoResize)) {
                Picasso.get().load(rIdOfIcon).priority(priority).into(ivView);
            } else {
                Picasso.get().load(rIdOfIcon).memoryPolicy(MemoryPolicy.NO_CACHE).priority(priority).into(ivView);
            }


        } catch (Exception e) {
            LogHelper.e(TAG, e.toString());
        }
    }
}
