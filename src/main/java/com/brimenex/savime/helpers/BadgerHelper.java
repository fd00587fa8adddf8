package com.brimenex.savime.helpers;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.text.TextUtils;

import com.github.arturogutierrez.Badges;
import com.github.arturogutierrez.BadgesNotSupportedException;
import com.brimenex.savime.helpers.samsungbadger.Badge;

import java.util.List;
import java.util.Objects;

import me.leolin.shortcutbadger.ShortcutBadger;

public class BadgerHelper {
    private final static String TAG = BadgerHelper.class.getCanonicalName();

    public static void applyCount(int count, Context context) {
        try {
            if (isDeviceNeedOff(getDeviceName())) return;
        } catch (Exception e) {LogHelper.e(TAG, e.toString());}
        try {
            ShortcutBadger.applyCount(context, count);
            SharedPreferences sp = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor ed = sp.edit();
            ed.putInt("counUnreadMessage", count);
            ed.apply();
            setBadge(context, count);
        } catch (Exception e) {LogHelper.e(TAG, e.toString());}
    }

    private static boolean isDeviceNeedOff(String deviceName) {
        return (deviceName != null &&
                deviceName.length() > 0) &&
                (deviceName.toLowerCase().contains("xiaomi") ||
                        deviceName.toLowerCase().contains("redmi") ||
                        deviceName.toLowerCase().contains("mi max"));
    }

    private static String getDeviceName() {
        try {
            String manufacturer = Build.MANUFACTURER;
            String model = Build.MODEL;
            String brand = Build.BRAND;
            String product = Build.PRODUCT;
            if (manufacturer == null) manufacturer = "";
            if (model == null) model = "";
            if (brand == null) brand = "";
            if (product == null) product = "";

            String phoneManufactory = capitalize(manufacturer);
            return phoneManufactory + " " + manufacturer + " " + model + " " + brand + " " + product;
        } catch (Exception e) {LogHelper.e(TAG, e.toString());}
        return "";
    }

    private static String capitalize(String s) {
        try {
            if (TextUtils.isEmpty(s)) return s;

            char[] arr = s.toCharArray();
            boolean capitalizeNext = true;
            StringBuilder phrase = new StringBuilder();
            for (char c : arr) {
                if (capitalizeNext && Character.isLetter(c)) {
                    phrase.append(Character.toUpperCase(c));
                    capitalizeNext = false;
                    continue;
                }

                if (Character.isWhitespace(c)) {
                    capitalizeNext = true;
                }

                phrase.append(c);
            }
            return phrase.toString();
        } catch (Exception e) {LogHelper.e(TAG, e.toString());}
        return "";
    }

    public static void addForExistCount(int count, Context context) {
        SharedPreferences sp = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        final int storedCount = sp.getInt("counUnreadMessage", 0);
        int newCount = count + storedCount;
        SharedPreferences.Editor ed = sp.edit();
        ed.putInt("counUnreadMessage", newCount);
        ed.apply();
        ShortcutBadger.applyCount(context, newCount);
        setBadge(context, newCount);
    }

    private static void setBadge(Context context, int mBadgeCount) {
        String launcherClassName = getLauncherClassName(context);
        if (launcherClassName == null) {
            return;
        }
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        // Important native support
        try {
            intent.putExtra("badge_count", mBadgeCount);
            intent.putExtra("badge_count_package_name", context.getPackageName());
            intent.putExtra("badge_count_class_name", launcherClassName);
            context.sendBroadcast(intent);
        } catch (Exception e) {LogHelper.e(TAG, e.toString());}
        // For Sony
        try {
            Intent i = new Intent();
            i.setAction("com.sonyericsson.activity_1_home.action.UPDATE_BADGE");
            i.putExtra("com.sonyericsson.activity_1_home.intent.extra.badge.ACTIVITY_NAME", "com.brimenex.savime.ui.StartActivity");
            i.putExtra("com.sonyericsson.activity_1_home.intent.extra.badge.SHOW_MESSAGE", true);
            i.putExtra("com.sonyericsson.activity_1_home.intent.extra.badge.MESSAGE", mBadgeCount);
            i.putExtra("com.sonyericsson.activity_1_home.intent.extra.badge.PACKAGE_NAME", "com.brimenex.savime");
            context.sendBroadcast(i);
        } catch (Exception e) {LogHelper.e(TAG, e.toString());}
        try {
            if (Badge.isBadgingSupported(context)) {
                Badge badge = new Badge();
                badge.mPackage = context.getPackageName();
                badge.mClass = context.getClass().getName();
                badge.mBadgeCount = mBadgeCount;
                badge.save(context);
            }
            if (Badge.isBadgingSupported(context)) {
                try {
                    if (Badge.getAllBadges(context) != null) {
                        for (Badge b : Objects.requireNonNull(Badge.getAllBadges(context))) {
                            LogHelper.d("Badge", "Badge: " + b.toString());
                        }
                    }
                } catch (NullPointerException e) {LogHelper.e(TAG, e.toString());}
            }
        } catch (Exception e) {LogHelper.e(TAG, e.toString());}
        // badger library
        try {
            Badges.setBadge(context, mBadgeCount);
        } catch (BadgesNotSupportedException e) {LogHelper.d(TAG, e.getMessage());}
        if (mBadgeCount == 0) {
            try {
                intent.putExtra("com.sonyericsson.activity_1_home.intent.extra.badge.SHOW_MESSAGE", false);
            } catch (Exception e) {LogHelper.e(TAG, e.toString());}
        }
    }

    private static String getLauncherClassName(Context context) {
        PackageManager pm = context.getPackageManager();
        // Create filter for "launcher" actions
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // Search for activities that support filter
        List<ResolveInfo> infos = null;
        try {
            infos = pm.queryIntentActivities(intent, 0);
            for (ResolveInfo info : infos) {
                if (info.activityInfo.applicationInfo.packageName.equalsIgnoreCase(context.getPackageName())) {
                    return info.activityInfo.name;
                }
            }
        } catch (Exception e) {LogHelper.e(TAG, e.toString());}
        return null;
    }
}
