/*
 * Subclass and override onSuccess to hear when a disk cache clear completes.
 */
package com.ixlevia.imageloader;

/**
 * 清除硬盘缓存回调
 */

public class ClearDiskCacheCallback {
    public void onSuccess(){}
}
