/*
 * Turns the platform's signal-strength callbacks into a simple report of network generation, dBm
 * and level for one client listener. The constructor builds a private PhoneStateListener. regist()
 * attaches it to the TelephonyManager and unRegist() detaches it, while setNetSignalListener()
 * chooses who receives the results. Both regist() and setNetSignalListener() return this, so calls
 * can be chained. Each callback sorts the current network type, works out dBm and a level, and
 * forwards them only when a client listener is set and the type is 2G, 3G or LTE.
 */
package com.ixlevia.common.utils;

import android.content.Context;
import android.os.Build;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

public class NetSignalManager {

    private TelephonyManager mTelephonyManager;
    private PhoneStatListener mListener;
    /**
     * Client callback; while it is null, every signal update is dropped before any work is done.
     */
    private NetSignalListener netSignalListener;

    public NetSignalManager(Context context) {
        // Resolved through the application context, so the instance keeps no direct reference to
        // the context that was passed in.
        mTelephonyManager = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        mListener = new PhoneStatListener();
    }

    public NetSignalManager regist() {
        // Nothing is reported until this is called; the listener stays subscribed until unRegist()
        // replaces the subscription with LISTEN_NONE.
        mTelephonyManager.listen(mListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
        return this;
    }

    public void unRegist() {
        mTelephonyManager.listen(mListener, PhoneStateListener.LISTEN_NONE);
    }

    public NetSignalManager setNetSignalListener(NetSignalListener netSignalListener) {
        this.netSignalListener = netSignalListener;
        return this;
    }

    private class PhoneStatListener extends PhoneStateListener {
        @Override
        public void onSignalStrengthsChanged(SignalStrength signalStrength) {
            super.onSignalStrengthsChanged(signalStrength);

            if (netSignalListener == null) {
                return;
            }
            String signalInfo = signalStrength.toString();
            // Default dBm from the GSM reading, e.g. a reading of 20 gives 20 * 2 - 113 = -73; 2G
            // and 3G always keep this value.
            int dBm = signalStrength.getGsmSignalStrength() * 2 - 113;
            int level;

            int netType = mTelephonyManager.getNetworkType();
            NetType type = null;
            switch (netType) {
                case TelephonyManager.NETWORK_TYPE_1xRTT://网络类型：2G
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    type = NetType.TYPE_2G;
                    break;

                case TelephonyManager.NETWORK_TYPE_EHRPD://网络类型：3G
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_UMTS:
                    type = NetType.TYPE_3G;
                    break;
                case TelephonyManager.NETWORK_TYPE_LTE:
                    type = NetType.TYPE_4G;
                    // 4G的dBm取自SignalStrength.toString()的第10个字段
                    try {
                        dBm = Integer.parseInt(signalInfo.split(" ")[9]);
                    } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                        // 格式不同时保留默认计算的dBm
                    }
                    break;
            }

            // Network types not listed above, such as NETWORK_TYPE_UNKNOWN, leave type null, so no
            // callback is made.
            if (type == null) {
                return;
            }
            if (Build.VERSION.SDK_INT >= 23) {//6.0
                level = signalStrength.getLevel();
            } else {
                // Worked thresholds for API levels below 23: -73 gives 5, -100 gives 4, -107 gives
                // 2, and -110 or lower gives 1.
                if (dBm > -97) {
                    level = 5;
                } else if (dBm >= -105) {
                    level = 4;
                } else if (dBm > -110) {
                    level = 2;
                } else {
                    level = 1;
                }
            }
            // On API 23 and above the level comes from getLevel(), while dBm is still the value
            // derived above, so the two are computed independently.
            netSignalListener.receiveNetSignal(type, dBm, level);
        }
    }

    /**
     * 获取信号的LEVEL会有两种情况
     * 1. API level 23以下,通过dBm值计算
     * 2. API level 23及以上,通过getLevel方法获取
     */
    public interface NetSignalListener {
        /**
         * @param type  网络类型
         * @param dBm   信号强度
         * @param level 信号等级
         */
        void receiveNetSignal(NetType type, int dBm, int level);
    }


    /**
     * The constants are ordered 4G, 3G, 2G, so ordinal() does not follow the generation number.
     */
    public enum NetType {
        //2,3,4三种网络类型
        TYPE_4G, TYPE_3G, TYPE_2G;
    }

}
