/*
 * Abstract history-sync callback whose methods all have empty bodies, so a subclass overrides only
 * the events it needs: progress, per-item data, lost packages, failure, disconnect and service
 * shutdown.
 */
package com.torvolio.ecgcard.connector.callback;

public abstract class SyncHistoryCallback {

    //同步完成
    public void onAllSuccess() {
    }

    //同步进度
    public void onProgress(float progress) {
    }

    //同步进度，附带总大小和当前大小
    public void onProgress(float progress, int totalSize, int currentSize) {
    }

    public void onItemSuccess(long timestamp, byte[] sourceDiffEcg) {
    }

    public void onLostPackageNum(int number) {
    }

    public void onSyncFail(String message) {
    }

    public void onDisconnect(boolean isManual) {
    }

    public void onServiceDestroy() {
    }

}
