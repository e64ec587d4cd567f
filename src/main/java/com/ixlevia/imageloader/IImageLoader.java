package com.ixlevia.imageloader;

/**
 * 图片加载器接口
 */
public interface IImageLoader {
    /**
     * 开始加载图片
     */
    void load(LoaderConfigs configs);

    /**
     * 清除磁盘缓存
     */
    void clearDiskCache();

    /**
     * 清除内存缓存
     */
    void clearMemoryCache();

    /**
     * 清除磁盘缓存
     */
    void clearDiskCache(ClearDiskCacheCallback callback);
}
