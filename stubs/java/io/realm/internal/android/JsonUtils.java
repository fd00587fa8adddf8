// Stand-in for Realm's io.realm.internal.android.JsonUtils (old 0.87 API), written for this project's callers.
package io.realm.internal.android;

import android.util.Base64;

/**
 * Helpers for the proxies' JSON import.
 */
public class JsonUtils {

    private JsonUtils() {
    }

    /**
     * Turns the JSON text of a binary field into bytes. Binary values travel in JSON as Base64
     * text; an empty string gives an empty array.
     *
     * @throws IllegalArgumentException if the text is not valid Base64
     */
    public static byte[] stringToBytes(String str) {
        if (str == null || str.length() == 0) {
            return new byte[0];
        }
        return Base64.decode(str, Base64.DEFAULT);
    }
}
