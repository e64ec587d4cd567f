/* Stand-in for the lib_zxing QR scanning library (com.uuzuche.lib_zxing, not served by any registry):
   keeps the display metrics that the scanner sizes its pictures by. */
package com.uuzuche.lib_zxing.activity;

import android.content.Context;
import android.util.DisplayMetrics;

public class ZXingLibrary {
    public static float density = 1f;
    public static int screenWidthPx;
    public static int screenHeightPx;

    public static void initDisplayOpinion(Context context) {
        if (context == null) {
            return;
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        density = dm.density;
        screenWidthPx = dm.widthPixels;
        screenHeightPx = dm.heightPixels;
    }
}
