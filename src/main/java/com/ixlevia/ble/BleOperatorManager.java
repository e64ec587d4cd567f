/*
 * Holds one process-wide IBleOperator. init hands the context to BluetoothUtils and creates a
 * WmsBleOperator on the first call only; getInstance throws until init has run.
 */
package com.ixlevia.ble;

import android.content.Context;

import com.ixlevia.ble.operator.IBleOperator;
import com.ixlevia.ble.operator.WmsBleOperator;
import com.ixlevia.ble.utils.BluetoothUtils;

public class BleOperatorManager {
    private static IBleOperator mOperator;

    public static void init(Context context) {
        BluetoothUtils.init(context);
        if (mOperator == null) {
            mOperator = new WmsBleOperator(context);
        }
    }

    public static IBleOperator getInstance() {
        if (mOperator == null) {
            throw new IllegalStateException("BleOperatorManager.init(context) must be called first");
        }
        return mOperator;
    }
}
