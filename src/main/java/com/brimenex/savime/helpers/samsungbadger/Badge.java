package com.brimenex.savime.helpers.samsungbadger;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of the Samsung launcher's badge provider: the count shown on an app's icon.
 */
public class Badge {

    private static final String AUTHORITY = "com.sec.badge";
    private static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/apps");

    public long mId = -1;
    public String mPackage;
    public String mClass;
    public int mBadgeCount;

    /**
     * True when the launcher on this device has the badge provider.
     */
    public static boolean isBadgingSupported(Context context) {
        return context.getPackageManager().resolveContentProvider(AUTHORITY, 0) != null;
    }

    /**
     * Every badge the provider holds, or null when it can't be read.
     */
    public static List<Badge> getAllBadges(Context context) {
        Cursor cursor = context.getContentResolver().query(CONTENT_URI, null, null, null, null);
        if (cursor == null) {
            return null;
        }
        List<Badge> badges = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                Badge badge = new Badge();
                badge.mId = cursor.getLong(cursor.getColumnIndex(BadgeColumns.ID));
                badge.mPackage = cursor.getString(cursor.getColumnIndex(BadgeColumns.PACKAGE));
                badge.mClass = cursor.getString(cursor.getColumnIndex(BadgeColumns.CLASS));
                badge.mBadgeCount = cursor.getInt(cursor.getColumnIndex(BadgeColumns.BADGE_COUNT));
                badges.add(badge);
            }
        } finally {
            cursor.close();
        }
        return badges;
    }

    /**
     * Updates the row of this package and class, or adds one when there is none.
     */
    public void save(Context context) {
        ContentValues values = new ContentValues();
        values.put(BadgeColumns.PACKAGE, mPackage);
        values.put(BadgeColumns.CLASS, mClass);
        values.put(BadgeColumns.BADGE_COUNT, mBadgeCount);
        int updated = context.getContentResolver().update(CONTENT_URI, values,
                BadgeColumns.PACKAGE + "=? AND " + BadgeColumns.CLASS + "=?", new String[]{mPackage, mClass});
        if (updated == 0) {
            context.getContentResolver().insert(CONTENT_URI, values);
        }
    }

    @Override
    public String toString() {
        return "Badge{id=" + mId + ", package=" + mPackage + ", class=" + mClass + ", count=" + mBadgeCount + "}";
    }
}
