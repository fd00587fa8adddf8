// Stand-in for Badges (com.github.arturogutierrez) Badges, written for this project's callers.
// A launcher badge is a device feature: this is a plain stand-in.
package com.github.arturogutierrez;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

/**
 * Launcher icon badges. The stand-in knows no launcher, so setting a badge always fails with
 * {@link BadgesNotSupportedException}; the app's other badge paths are unaffected.
 */
public final class Badges {

    private Badges() {
    }

    /**
     * Always throws: no supported launcher is found. The message names the current home app when
     * it can be found.
     */
    public static void setBadge(Context context, int badgeCount) throws BadgesNotSupportedException {
        throw new BadgesNotSupportedException(
                "Badges are not supported: no supported launcher found (home app: " + homePackage(context) + ")");
    }

    private static String homePackage(Context context) {
        try {
            Intent home = new Intent(Intent.ACTION_MAIN);
            home.addCategory(Intent.CATEGORY_HOME);
            ResolveInfo info = context.getPackageManager().resolveActivity(home, PackageManager.MATCH_DEFAULT_ONLY);
            if (info != null && info.activityInfo != null && info.activityInfo.packageName != null) {
                return info.activityInfo.packageName;
            }
        } catch (RuntimeException e) {
            // No context or package manager: report an unknown home app.
        }
        return "unknown";
    }
}
