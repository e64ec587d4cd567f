/*
 * Collects static helpers that mostly read app-wide state through App.get() or BuildConfig. These
 * include a WeChat API factory, an update check, a Base64 text encoder, device-type matching,
 * scheme URL building, sex code conversion, wave-setting decoding and relative time formatting.
 * The helpers share no state, so they can be called in any order.
 */
package com.torvolio.common.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Base64;

import com.tencent.bugly.beta.Beta;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.torvolio.common.BuildConfig;
import com.torvolio.common.R;
import com.torvolio.common.bean.BindType;
import com.torvolio.common.bean.BindTypeInServer;
import com.torvolio.common.component.App;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class Utils {

    private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";

    public static IWXAPI getWechatApi(Context context) {
        // Uses the application context, so the API object keeps no reference to the activity or
        // other context passed in.
        return WXAPIFactory.createWXAPI(context.getApplicationContext(), WECHAT_APP_ID, true);
    }

    /**
     * 检查App更新（Bugly升级），静默检查，有新版本时弹出升级框
     */
    public static void checkUpdate(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // The activity only guards the call and is not passed to the upgrade check.
        Beta.checkUpgrade(false, true);
    }

    /**
     * 手机号等敏感信息传输前编码
     */
    public static String encrypt(String text) {
        if (text == null) {
            return null;
        }
        // Base64-encodes the UTF-8 bytes with NO_WRAP, so the result has no line breaks and can be
        // reversed by decoding; null input gives null.
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /**
     * 调试包视为测试机
     */
    public static boolean isMyTestPhone() {
        return BuildConfig.DEBUG;
    }

    /**
     * 报告的设备与当前绑定的设备是否是同一类设备（卡片/贴片）
     *
     * @param deviceType 设备类型
     */
    public static boolean isSameDevice(int deviceType) {
        BindType bindType = App.get().getBindType();
        if (bindType == BindType.NONE) {
            return false;
        }
        // True when both sides agree on being a card. For example, with a bound ECG_CARD a card
        // report gives true, and with any other bound type a non-card report gives true.
        return BindTypeInServer.isCard(deviceType) == (bindType == BindType.ECG_CARD);
    }

    /**
     * 路由路径转换成 scheme url，如：ecg://host/measure/start_measure
     */
    public static String getShemeUrl(String path) {
        // No separator is added between host and path, so the path must carry its own leading
        // slash.
        return BuildConfig.scheme + "://" + BuildConfig.schemeHost + path;
    }

    /**
     * 1：男 2：女
     */
    public static String getSexStr(int sex) {
        if (sex == 1) {
            return App.get().getString(R.string.common_male);
        } else if (sex == 2) {
            return App.get().getString(R.string.common_female);
        }
        return "";
    }

    /**
     * Inverse of getSexStr, comparing against the same localized strings; any other text, null
     * included, gives -1.
     */
    public static int setSex(String sexStr) {
        if (App.get().getString(R.string.common_male).equals(sexStr)) {
            return 1;
        } else if (App.get().getString(R.string.common_female).equals(sexStr)) {
            return 2;
        }
        return -1;
    }

    /**
     * <pre>
     * 服务器的波形设置转换
     * @param scale 增益 1:5mm/mV 2:10mm/mV 3:20mm/mV
     * @param speed 走速 1:12.5mm/s 2:25mm/s 3:50mm/s
     * @return [增益, 走速]，未设置为0
     * </pre>
     */
    public static float[] parseWaveSetting(int scale, int speed) {
        float[] result = new float[2];
        if (scale >= 1 && scale <= 3) {
            // Doubles the gain from 5 at each step: scale 2 gives 5 << 1 = 10, and scale 3 gives
            // 20.
            result[0] = 5 << (scale - 1);
        }
        if (speed >= 1 && speed <= 3) {
            // Doubles the speed from 12.5 at each step: speed 3 gives 12.5 * 4 = 50; a code
            // outside 1 to 3 leaves the slot at 0.
            result[1] = 12.5f * (1 << (speed - 1));
        }
        return result;
    }

    public static String[] parseWaveSettingStr(int scale, int speed) {
        float[] values = parseWaveSetting(scale, speed);
        String[] result = new String[2];
        for (int i = 0; i < 2; i++) {
            float v = values[i];
            // Whole values drop the decimal part: 10.0 becomes "10" and 12.5 stays "12.5"; an
            // unset 0 becomes "0".
            result[i] = v == (int) v ? String.valueOf((int) v) : String.valueOf(v);
        }
        return result;
    }

    /**
     * 友好的时间显示：刚刚、x分钟前、今天 HH:mm、昨天 HH:mm、MM-dd HH:mm、yyyy-MM-dd
     */
    public static String getFriendlyTime(long time) {
        long now = System.currentTimeMillis();
        long diff = now - time;
        // A future time gives a negative diff, skips both relative branches and falls through to
        // the calendar comparison.
        if (diff >= 0 && diff < 60 * 1000L) {
            return "刚刚";
        }
        // Minutes are truncated: a diff of 150000 ms gives 150000 / 60000 = 2 minutes ago.
        if (diff >= 0 && diff < 60 * 60 * 1000L) {
            return diff / (60 * 1000L) + "分钟前";
        }
        Calendar target = Calendar.getInstance();
        target.setTimeInMillis(time);
        Calendar today = Calendar.getInstance();
        today.setTimeInMillis(now);
        String hm = new SimpleDateFormat("HH:mm", Locale.CHINA).format(target.getTime());
        // Days are compared by day of year only within the same year, so a time from late December
        // seen in early January gets the full year-month-day form.
        if (target.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
            // A same-year future time makes days negative and ends at the month-day-time format.
            int days = today.get(Calendar.DAY_OF_YEAR) - target.get(Calendar.DAY_OF_YEAR);
            if (days == 0) {
                return hm;
            } else if (days == 1) {
                return "昨天 " + hm;
            }
            return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(target.getTime());
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(target.getTime());
    }
}
