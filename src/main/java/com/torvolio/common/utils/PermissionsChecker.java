/*
 * Checks and requests Android runtime permissions. An instance keeps the application context and
 * can test a single permission, the fixed PERMISSIONS set or a caller's array; each check reports
 * true on the first permission found denied. The static helpers take their context or Activity on
 * every call. requestPermission asks for each missing permission in its own system request.
 */
package com.torvolio.common.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.torvolio.common.component.App;

/**
 * <pre>
 * 权限检测类
 *
 * </pre>
 */

public class PermissionsChecker {
    private final Context mContext;

    public PermissionsChecker(Context context) {
        // Keeping the application context instead of the one passed in means the checker holds no
        // reference to an Activity.
        mContext = context.getApplicationContext();
    }

    /**
     * 判断是否缺少权限
     */
    public static boolean lacksPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission)
                == PackageManager.PERMISSION_DENIED;
    }

    public boolean lacksPermission(String permission) {
        return ContextCompat.checkSelfPermission(mContext, permission) ==
                PackageManager.PERMISSION_DENIED;
    }

    /**
     * Returns true on the first denied entry of PERMISSIONS and false only when all six are
     * granted.
     */
    public boolean lacksPermissions() {
        for (String permission : PERMISSIONS) {
            if (lacksPermission(permission)) {
                return true;
            }
        }
        return false;
    }

    /**
     * An empty array yields false.
     */
    public boolean lacksPermissions(String permissions[]) {
        for (String permission : permissions) {
            if (lacksPermission(permission)) {
                return true;
            }
        }
        return false;
    }

    public static final String[] PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA
    };

    public static void requestPermission(Activity activity, String[] permissions) {
        if (activity == null) {
            return;
        }
        // Below API 23, permissions are granted at install time, so there is nothing to request at
        // runtime.
        if (Build.VERSION.SDK_INT < 23) {
            return;
        }
        for (String takePermission : permissions) {
            // The grant check uses the application context, while the request goes through the
            // given activity.
            if (ActivityCompat.checkSelfPermission(App.get().getApplicationContext(), takePermission)
                    != PackageManager.PERMISSION_GRANTED) {
                // Each missing permission gets its own requestPermissions call with request code
                // 123, so the activity's result callback has to handle that code.
                ActivityCompat.requestPermissions(activity, new String[]{takePermission}, 123);
            }
        }
    }
}
