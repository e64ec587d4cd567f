/*
 * Sends the user toward a measurement for a given device bind type. If that type is already bound,
 * the start-measure screen opens. Otherwise the My Device screen opens to switch or bind a device,
 * and the start-measure scheme URL is passed along.
 */
package com.torvolio.imui.utils;

import com.torvolio.common.bean.BindType;
import com.torvolio.common.component.App;
import com.torvolio.common.utils.IntentUtils;
import com.torvolio.common.utils.Utils;

public class ChatUtils {
    public static void goToMeasure(int bindTypeInt){
        BindType bindType = BindType.valueOf(bindTypeInt);
        BindType currentBindType = App.get().getBindType();
        if (bindType == currentBindType) {
            //已绑定对应设备，直接开始测量
            IntentUtils.goToStartMeasure();
        } else {
            String shemeUrl = Utils.getShemeUrl("/measure/start_measure");
            // Any other bound type leads to a switch, and only binding from NONE passes the
            // requested type.
            if (App.get().getBindType() != BindType.NONE) {
                //已绑定其他设备，切换到该接诊对应的设备
                IntentUtils.goToMyDevice(true,shemeUrl,"切换设备成功，即将跳转测量准备页");
            } else {
                //未绑定设备，跳转到我的设备页面绑定
                IntentUtils.goToMyDevice(false,bindTypeInt,shemeUrl,"绑定成功，即将跳转测量准备页");
            }
        }
    }
}
