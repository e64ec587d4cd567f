/*
 * Uploads an avatar image to the "vdpics" bucket under a key built from the current year and
 * month, the user id and a timestamp.
 */
package com.torvolio.profile.utils;

import com.torvolio.common.component.App;
import com.ixlevia.baseapp.manager.oss.OSSCallback;
import com.ixlevia.baseapp.manager.oss.OSSManager;

import java.io.File;
import java.text.DecimalFormat;
import java.util.Calendar;

public class ProfileUtils {

    /**
     * 上传头像到OSS，成功时回调头像地址
     */
    public static void uploadAvatar(String filePath, OSSCallback callback) {
        OSSManager.getInstance().upLoad(filePath, "vdpics", getAvatarBucketKey(), callback);
    }

    private static String getAvatarBucketKey() {
        Calendar calendar = Calendar.getInstance();
        // The key has the form avatar/year/MM/uid/millis.jpg. Calendar counts months from 0, so
        // March arrives as 2; adding 1 and applying the "00" pattern turns it into "03".
        return "avatar" + File.separator +
                calendar.get(Calendar.YEAR) + File.separator +
                new DecimalFormat("00").format(calendar.get(Calendar.MONTH) + 1) + File.separator +
                App.get().getApiUid() + File.separator +
                System.currentTimeMillis() + ".jpg";
    }
}
