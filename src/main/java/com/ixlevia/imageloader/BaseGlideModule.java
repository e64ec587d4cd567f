/*
 * Configures Glide's memory and disk caches at startup from the global ImageBuilder settings held
 * by ImageLoader.
 */
package com.ixlevia.imageloader;

import android.content.Context;
import android.text.TextUtils;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.module.AppGlideModule;

/**
 * 基础功能的配置，详细见api 中的配置
 *
 */

@GlideModule
public class BaseGlideModule extends AppGlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // 设置全局内存缓存大小
        ImageBuilder globalConfig = ImageLoader.getImageBuilder();
        // LruResourceCache takes this size in bytes.
        builder.setMemoryCache(new LruResourceCache(globalConfig.getImageMemoryCacheSize()));
        //设置硬盘缓存大小
        int imageDiskCacheSize = globalConfig.getImageDiskCacheSize();
        // With no custom path the disk cache lives in the app's internal cache directory;
        // otherwise DiskLruCacheFactory writes to the given path, both capped at
        // imageDiskCacheSize.
        if (TextUtils.isEmpty(globalConfig.getImageCachePath())) {
            builder.setDiskCache(new InternalCacheDiskCacheFactory(context, imageDiskCacheSize));
        } else {
            builder.setDiskCache(new DiskLruCacheFactory(globalConfig.getImageCachePath(), imageDiskCacheSize));
        }
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
