/*
 * Converts local ECG display settings into server codes and sends all three together. Each
 * single-setting method fills the other two from preferences, defaulting to filter 0, scale 10 and
 * speed 25, then calls modifyMeasureSetting to map and send them.
 */
package com.torvolio.main.viewmodel;

import com.torvolio.main.provider.HomeProvider;
import com.ixlevia.baseapp.viewmodel.BaseViewModel;
import com.ixlevia.common.utils.PreferenceUtils;
import com.ixlevia.logger.Logger;
import com.ixlevia.network.callback.NetCallback;

public class MeasureSettingViewModel extends BaseViewModel {
    private final HomeProvider provider=new HomeProvider();

    public void modifyMeasureSettingFilter(int filterType, NetCallback<Object> callback){
        modifyMeasureSetting(filterType,PreferenceUtils.getFloat("ecg_wave_yscale",10f),PreferenceUtils.getFloat("ecg_wave_speed",25f),callback);
    }

    public void modifyMeasureSettingScale(float scale, NetCallback<Object> callback){
        modifyMeasureSetting(PreferenceUtils.getInt("FILTER_TYPE",0),scale,PreferenceUtils.getFloat("ecg_wave_speed",25f),callback);
    }

    public void modifyMeasureSettingSpeed(float speed, NetCallback<Object> callback){
        modifyMeasureSetting(PreferenceUtils.getInt("FILTER_TYPE",0),PreferenceUtils.getFloat("ecg_wave_yscale",10f),speed,callback);
    }

    public void modifyMeasureSetting(int filterType,float yAxis,float xAxis,NetCallback<Object> callback){
        // The local filter index is shifted up by one, so 0 becomes 1.
        int filterTypeInServer=filterType+1;
        int speedInServer=-1;
        int yAxisInServer=-1;
        // The scale is truncated to int, so 5, 10 and 20 map to 1, 2 and 3. Any other value stays
        // -1; for example, 7.5 becomes 7, which matches no case.
        switch ((int)yAxis) {
            case 5:
                yAxisInServer=1;
                break;
            case 10:
                yAxisInServer=2;
                break;
            case 20:
                yAxisInServer=3;
                break;
            default:
                break;
        }
        // Exact float comparison: 12.5, 25 and 50 map to 1, 2 and 3, and anything else leaves -1.
        if (xAxis==12.5f){
            speedInServer=1;
        }else if (xAxis==25f){
            speedInServer=2;
        }else if (xAxis==50f){
            speedInServer=3;
        }
        Logger.w("filterInServer = ", filterTypeInServer, ",scaleInServer = ", yAxisInServer, ",speedInServer = ", speedInServer);
        // Unmatched values go to the server as -1. The defaults filter 0, scale 10 and speed 25
        // are sent as 1, 2, 2.
        provider.modifyMeasureSetting(filterTypeInServer,yAxisInServer,speedInServer,callback);
    }
}
