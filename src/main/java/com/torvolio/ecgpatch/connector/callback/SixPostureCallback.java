/*
 * Receives a posture code as a plain int, once per window processed by SixAxisAlgorithmHandler.
 */
package com.torvolio.ecgpatch.connector.callback;

public interface SixPostureCallback {
    void onPosture(int posture);
}
