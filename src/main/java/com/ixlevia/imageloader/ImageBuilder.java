/*
 * Collects global image settings: disk and memory cache sizes in bytes, a cache path, an enable
 * flag and an optional custom loader. Setters return the same builder for chaining.
 * ImageLoader.init takes the loader from it and keeps the builder, which other code reads later
 * through the package-private getters.
 */
package com.ixlevia.imageloader;

/**
 * 图片加载器配置类
 */

public final class ImageBuilder {
    /**
     * Held in bytes; the int type caps it at 2,147,483,647, just under 2 GiB.
     */
    private int imageDiskCacheSize;
    private int imageMemoryCacheSize;
    private String imageCachePath;
    private IImageLoader loader;
    /**
     * Stays false until enableImageLoader(true) is called.
     */
    private boolean enableImageLoader;

    public static ImageBuilder newBuilder(){
        return new ImageBuilder();
    }

    /**
     * Both defaults come to 31,457,280 bytes; the cache path and loader stay null.
     */
    public ImageBuilder() {
        //磁盘缓存大小默认30M
        imageDiskCacheSize = 30 * 1024 * 1024;
        //内存缓存大小默认30M
        imageMemoryCacheSize = 30 * 1024 * 1024;
    }

    /**
     * 设置图片磁盘缓存大小
     * @param imageDiskCacheSize 缓存大小
     * @return ImageBuilder
     */
    public ImageBuilder imageDiskCacheSize(int imageDiskCacheSize){
        this.imageDiskCacheSize = imageDiskCacheSize;
        return this;
    }

    /**
     * 设置图片内存缓存大小
     * @param imageMemoryCacheSize 缓存大小
     * @return ImageBuilder
     */
    public ImageBuilder imageMemoryCacheSize(int imageMemoryCacheSize){
        this.imageMemoryCacheSize = imageMemoryCacheSize;
        return this;
    }

    /**
     * 设置图片缓存位置
     * @param imageCachePath 图片缓存位置
     * @return ImageBuilder
     */
    public ImageBuilder imageCachePath(String imageCachePath){
        this.imageCachePath=imageCachePath;
        return this;
    }

    /**
     * 是否启用默认图片加载器
     * @param enableImageLoader 是否启用默认加载器
     * @return ImageBuilder
     */
    public ImageBuilder enableImageLoader(boolean enableImageLoader){
        this.enableImageLoader = enableImageLoader;
        return this;
    }

    /**
     * 设置自己实现的加载器
     * @param loader 图片加载器
     * @return ImageBuilder
     */
    public ImageBuilder loader(IImageLoader loader){
        // A non-null loader set here becomes ImageLoader's default loader on init and lets init
        // skip its Glide presence check.
        this.loader = loader;
        return this;
    }

    /**
     * 获取图片磁盘缓存大小
     */
    int getImageDiskCacheSize() {
        return imageDiskCacheSize;
    }

    /**
     * 获取图片内存缓存大小
     */
    int getImageMemoryCacheSize() {
        return imageMemoryCacheSize;
    }

    /**
     * 获取图片缓存路径
     */
    String getImageCachePath() {
        return imageCachePath;
    }

    /**
     * 获取是否启用内置的Glide加载器
     */
    public boolean isEnableImageLoader() {
        return enableImageLoader;
    }

    /**
     * 获取自定义加载器
     */
    IImageLoader getLoader() {
        return loader;
    }
}
