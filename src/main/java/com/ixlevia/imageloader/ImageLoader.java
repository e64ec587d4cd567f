/*
 * Static entry point for loading images. init stores a context and an optional ImageBuilder; the
 * load overloads start a LoaderConfigs, whose into call comes back to loadConfigs. There a
 * request's own loader wins; otherwise the default loader is used, which is the builder's loader
 * or a GlideImageLoader created lazily from the stored context. The cache-clearing methods always
 * go to this default loader. All state is static, so init must run before the first load for the
 * default loader to get a context.
 */
package com.ixlevia.imageloader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.UiThread;
import androidx.annotation.WorkerThread;

/**
 * 图片加载器
 */
public class ImageLoader {
    //全局Context
    private static Context mContext;
    //设置默认图片加载器
    private static IImageLoader mDefaultImageLoader;

    /**
     * Starts as a fresh builder, so getImageBuilder returns the defaults when init is never given
     * one.
     */
    private static ImageBuilder imageBuilder = new ImageBuilder();

    private ImageLoader() {
    }

    public static void init(Context mContext){
        init(mContext,null);
    }

    /**
     * A non-null builder replaces both the stored builder and the default loader, even when its
     * loader is null, which drops any default created earlier; a null builder keeps both as they
     * were.
     */
    public static void init(Context mContext, ImageBuilder imageBuilder){
        if (mContext==null){
            throw new IllegalArgumentException("You should initialize ImageLoader before using,You can " +
                    "initialize in your Application class");
        }
        ImageLoader.mContext =mContext;
        if (imageBuilder!=null){
            ImageLoader.imageBuilder = imageBuilder;
            ImageLoader.mDefaultImageLoader = imageBuilder.getLoader();
        }
        // With no custom loader, Glide must be on the class path; the probe turns
        // ClassNotFoundException into IllegalArgumentException at init instead of failing at the
        // first load.
        if (mDefaultImageLoader==null){
            try {
                ImageLoader.mContext.getClassLoader().loadClass("com.bumptech.glide.Glide");
            }catch (ClassNotFoundException e){
                throw new IllegalArgumentException("you should add library on your module,please add `implementation 'com.github.bumptech.glide:glide:4.10.0'` " +
                        "and `annotationProcessor 'com.github.bumptech.glide:compiler:4.10.0'`");
            }
        }
    }

    /**
     * 根据String开始构造图片加载器
     * @param url Url
     * @return LoaderConfigs
     */
    public static LoaderConfigs load(String url){
        return new LoaderConfigs(url);
    }

    /**
     * 根据Uri开始构造图片加载器
     * @param uri Uri
     * @return LoaderConfigs
     */
    public static LoaderConfigs load(Uri uri){
        return new LoaderConfigs(uri);
    }

    /**
     * 根据drawableRes开始构造图片加载器
     * @param drawableRes DrawableRes
     * @return LoaderConfigs
     */
    public static LoaderConfigs load(int drawableRes){
        return new LoaderConfigs(drawableRes);
    }

    /**
     * 根据Drawable开始构造图片加载器
     * {@link Drawable}
     * @return LoaderConfigs
     */
    public static LoaderConfigs load(Drawable drawable){
        return new LoaderConfigs(drawable);
    }

    @UiThread
    static void loadConfigs(LoaderConfigs configs){
        if (configs.getLoader()!=null){
            configs.getLoader().load(configs);
        }else {
            getDefaultImageLoader().load(configs);
        }
    }

    private static IImageLoader getDefaultImageLoader() {
        if (mDefaultImageLoader == null) {
            // Created on first use and reused afterwards, until a later init with a builder
            // replaces it.
            mDefaultImageLoader = new GlideImageLoader(mContext);
        }
        return mDefaultImageLoader;
    }

    static ImageBuilder getImageBuilder() {
        return imageBuilder;
    }

    /**
     * 清除磁盘缓存
     */
    @WorkerThread
    public static void clearDiskCache(){
        // Always clears through the default loader, even when requests used their own loaders.
        getDefaultImageLoader().clearDiskCache();
    }

    /**
     * 清除磁盘缓存
     * @param callback 清除磁盘缓存callback
     * {@link ClearDiskCacheCallback}
     * {@link ImageLoader}
     */
    @UiThread
    public static void clearDiskCache(ClearDiskCacheCallback callback){
        getDefaultImageLoader().clearDiskCache(callback);
    }

    /**
     * 清除内存缓存 必须在主线程调用
     */
    @UiThread
    public static void clearMemoryCache(){
        getDefaultImageLoader().clearMemoryCache();
    }
}
