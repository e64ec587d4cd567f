/*
 * Compares two version strings as integers after stripping every uppercase V and dot, returning 1,
 * 0 or -1.
 */
package com.torvolio.ecgcard.connector.utils;

import android.text.TextUtils;

public class AppUtils {

    public static int compareVersion(String v1, String v2) {
        if (TextUtils.isEmpty(v1) || TextUtils.isEmpty(v2)) {
            return -1;
        }
        if (v1.equalsIgnoreCase(v2)) {
            return 0;
        }
        // V1.2.3 becomes 123 and V1.10 becomes 110, so that pair returns 1; any other non-digit
        // character makes parseInt throw.
        v1 = v1.replaceAll("V", "");
        v1 = v1.replace(".", "");
        v2 = v2.replaceAll("V", "");
        v2 = v2.replace(".", "");
        int f = Integer.parseInt(v1);
        int s = Integer.parseInt(v2);
        if (f > s) {
            return 1;
        } else if (f == s) {
            return 0;
        }


        return -1;
    }
}
