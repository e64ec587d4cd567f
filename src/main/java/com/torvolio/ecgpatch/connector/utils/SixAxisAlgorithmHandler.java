/*
 * Buffers six-axis motion samples parsed from BLE packets and runs a posture algorithm over
 * sliding windows of them. Each parseAxisEcg call passes raw bytes to the parser, whose callback
 * appends accelerometer and gyroscope samples to six parallel lists. When enough samples exist, it
 * cuts one window and reports the algorithm's integer result through the posture callback. The
 * lists and the window counter persist across calls, and clear resets both.
 */
package com.torvolio.ecgpatch.connector.utils;

import com.torvolio.ecgcard.algorithm.interfaces.EcgRtAlgorithmProcessor;
import com.torvolio.ecgcard.algorithm.interfaces.IFilterAlgorithm;
import com.torvolio.ecgpatch.connector.callback.ParseSixAxisCallback;
import com.torvolio.ecgpatch.connector.callback.SixPostureCallback;
import com.torvolio.ecgpatch.connector.data.parse.EcgPatchBleDataParse;
import com.torvolio.ecgpatch.connector.data.parse.IBleDataParse;

import java.util.ArrayList;
import java.util.List;

/**
 * description ：6轴数据处理
 */
public class SixAxisAlgorithmHandler {

    private IBleDataParse dataParse = new EcgPatchBleDataParse();// 解析
    private IFilterAlgorithm algorithm = new EcgRtAlgorithmProcessor();
    // 解析六轴数据
    private List<Float> mSixAxisAccXData = new ArrayList<>();
    private List<Float> mSixAxisAccYData = new ArrayList<>();
    private List<Float> mSixAxisAccZData = new ArrayList<>();
    private List<Float> mSixAxisGyroXData = new ArrayList<>();
    private List<Float> mSixAxisGyroYData = new ArrayList<>();
    private List<Float> mSixAxisGyroZData = new ArrayList<>();
    // 处理截取六轴数据
    private final int SIX_DEAL_SIZE ;
    private final int SIX_STEP ;
    /**
     * Counts windows already processed; window n starts at n * SIX_STEP, so consecutive 261-sample
     * windows overlap by 211 samples.
     */
    private int sixSection ;

    public SixAxisAlgorithmHandler(){
        this.SIX_DEAL_SIZE = 261;
        this.SIX_STEP = 50;
        this.sixSection = 0;
    }

    public void parseAxisEcg(byte[] axisEcg, final SixPostureCallback algorithmCallback) {
        dataParse.parseSixAxisData(axisEcg, new ParseSixAxisCallback() {
            @Override
            public void onSixAxisData(List<Float> accDataX, List<Float> accDataY, List<Float> accDataZ, List<Float> gyroDataX, List<Float> gyroDataY, List<Float> gyroDataZ) {
                mSixAxisAccXData.addAll(accDataX);
                mSixAxisAccYData.addAll(accDataY);
                mSixAxisAccZData.addAll(accDataZ);
                mSixAxisGyroXData.addAll(gyroDataX);
                mSixAxisGyroYData.addAll(gyroDataY);
                mSixAxisGyroZData.addAll(gyroDataZ);
                // The strict comparison needs one sample beyond the window end: with sixSection 0,
                // window 0..260 runs only once the list holds 262 samples. Only the
                // X-accelerometer size is checked, so the other lists must grow in step. At most
                // one window runs per callback, and any further ready windows wait for later data.
                if (mSixAxisAccXData.size() > sixSection * SIX_STEP + SIX_DEAL_SIZE) {
                    // The end index is exclusive, so each view holds exactly SIX_DEAL_SIZE
                    // samples.
                    List<Float> deal_acc_x = mSixAxisAccXData.subList(sixSection * SIX_STEP, sixSection * SIX_STEP + SIX_DEAL_SIZE);
                    List<Float> deal_acc_y = mSixAxisAccYData.subList(sixSection * SIX_STEP, sixSection * SIX_STEP + SIX_DEAL_SIZE);
                    List<Float> deal_acc_z = mSixAxisAccZData.subList(sixSection * SIX_STEP, sixSection * SIX_STEP + SIX_DEAL_SIZE);
                    List<Float> deal_gyro_x = mSixAxisGyroXData.subList(sixSection * SIX_STEP, sixSection * SIX_STEP + SIX_DEAL_SIZE);
                    List<Float> deal_gyro_y = mSixAxisGyroYData.subList(sixSection * SIX_STEP, sixSection * SIX_STEP + SIX_DEAL_SIZE);
                    List<Float> deal_gyro_z = mSixAxisGyroZData.subList(sixSection * SIX_STEP, sixSection * SIX_STEP + SIX_DEAL_SIZE);
                    int data = filterAxisEcg(deal_acc_x, deal_acc_y, deal_acc_z, deal_gyro_x, deal_gyro_y, deal_gyro_z);
                    if (algorithmCallback != null) {
                        algorithmCallback.onPosture(data);
                    }
                    // The next window starts 50 samples later.
                    sixSection++;
                }
            }
        });
    }

    private int filterAxisEcg(List<Float> acc_x, List<Float> acc_y, List<Float> acc_z, List<Float> gyro_x, List<Float> gyro_y, List<Float> gyro_z) {
        return algorithm.processSixAxisData(acc_x, acc_y, acc_z, gyro_x, gyro_y, gyro_z);
    }

    /**
     * Buffers and counter must reset together, or the window offsets would point past the emptied
     * lists.
     */
    public void clear() {
        mSixAxisAccXData.clear();
        mSixAxisAccYData.clear();
        mSixAxisAccZData.clear();
        mSixAxisGyroXData.clear();
        mSixAxisGyroYData.clear();
        mSixAxisGyroZData.clear();
        sixSection = 0;
    }
}
