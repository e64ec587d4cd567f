/*
 * Receives one parsed batch of six-axis samples as three acc and three gyro per-axis float lists.
 */
package com.torvolio.ecgpatch.connector.callback;

import java.util.List;

public interface ParseSixAxisCallback {
    void onSixAxisData(List<Float> accDataX, List<Float> accDataY, List<Float> accDataZ, List<Float> gyroDataX, List<Float> gyroDataY, List<Float> gyroDataZ);
}
