package com.ixlevia.imageloader;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

/**
 * 图片加载器配置
 */

@SuppressWarnings({"unused", "WeakerAccess"})
public class LoaderConfigs {

    //磁盘缓存设置
    private boolean enableDiskCache = true;
    //内存缓存设置
    private boolean enableMemoryCache = true;
    //是否开启动画
    private boolean enableAnimation = true;
    //占位图
    private int placeholderRes;
    //加载失败图
    private int errorRes;
    //动画时长
    private int animationDuration;
    //自定义加载器
    private IImageLoader loader;
    //目标ImageView
    private ImageView targetView;
    //回调
    private ImageCallback callback;
    //是否是加载动图
    private boolean isGif;
    //动图循环次数
    private int gifPlayCount;
    //url
    private String url;
    //uri
    private Uri uri;
    //图片宽高
    private int width, height;
    //设置图片圆角
    private int cornerRadius;
    // Both isCircle and cornerRadius can be set at once; which one wins is left to the loader.
    private boolean isCircle;
    //设置圆角方向
    private CornerType cornerType = CornerType.ALL;
    //设置图片显示规格
    private Bitmap.Config bitmapConfig;
    //是否显示原始大小
    private boolean showOriginSize;
    //是否显示加载淡入动画 图片加载完成时逐渐淡入显示
    private boolean showFadeAnimation = true;
    //加载图片到资源
    private int drawableRes;
    // Set only by the Drawable constructor.
    Drawable drawable;

    // Each constructor sets one source, and the other sources stay null or 0. A loader can tell
    // which source was given only by checking which one is set. A drawableRes of 0 is not a valid
    // resource id.
    public LoaderConfigs(int drawableRes) {
        this.drawableRes = drawableRes;
    }

    public LoaderConfigs(Drawable drawable) {
        this.drawable = drawable;
    }

    public LoaderConfigs(Uri uri) {
        this.uri = uri;
    }

    public LoaderConfigs(String url) {
        this.url = url;
    }

    /**
     * 最终设置imageView
     */
    public void into(ImageView targetView) {
        // Starts the load at once, so every option has to be set before this call. It runs on the
        // UI thread, per loadConfigs. Calling it again loads again into the new target with the
        // current options.
        this.targetView = targetView;
        ImageLoader.loadConfigs(this);
    }

    /**
     * 占位图
     *
     * @param placeholderRes 占位图的资源id
     */
    public LoaderConfigs placeHolder(@DrawableRes int placeholderRes) {
        // Defaults to 0, which is not a valid resource id, when never called.
        this.placeholderRes = placeholderRes;
        return this;
    }

    /**
     * 错误图
     *
     * @param errorRes 失败图的资源id
     */
    public LoaderConfigs error(@DrawableRes int errorRes) {
        // Defaults to 0, like placeHolder.
        this.errorRes = errorRes;
        return this;
    }

    /**
     * 是否开启磁盘缓存
     *
     * @param enableDiskCache 是否开启硬盘缓存
     */
    public LoaderConfigs enableDiskCache(boolean enableDiskCache) {
        this.enableDiskCache = enableDiskCache;
        return this;
    }

    /**
     * 是否开启内存缓存
     *
     * @param enableMemoryCache 是否开启内存缓存 默认true
     */
    public LoaderConfigs enableMemoryCache(boolean enableMemoryCache) {
        this.enableMemoryCache = enableMemoryCache;
        return this;
    }

    /**
     * 是否开启动画
     *
     * @param enableAnimation 是否开启动画
     */
    public LoaderConfigs enableAnimation(boolean enableAnimation) {
        this.enableAnimation = enableAnimation;
        return this;
    }

    /**
     * 动画时长
     *
     * @param animationDuration 动画时长
     */
    public LoaderConfigs animationDuration(int animationDuration) {
        // Defaults to 0 and is stored without checks.
        this.animationDuration = animationDuration;
        return this;
    }

    /**
     * 设置加载器
     *
     * @param loader 自定义的加载器
     */
    public LoaderConfigs imageLoader(IImageLoader loader) {
        // Overrides the ImageBuilder loader for this request only.
        this.loader = loader;
        return this;
    }

    /**
     * 加载图片回调
     *
     * @param callback callback
     * @return LoaderConfigs
     */
    public LoaderConfigs callback(ImageCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * 是否是gif
     *
     * @param isGif 是否是gif
     * @return LoaderConfigs
     */
    public LoaderConfigs isGif(boolean isGif) {
        this.isGif = isGif;
        return this;
    }

    /**
     * 加载gif的情况下，设置gif播放次数
     *
     * @param gifPlayCount 播放次数
     * @return LoaderConfigs
     */
    public LoaderConfigs gifPlayCount(int gifPlayCount) {
        // Defaults to 0; what 0 means is left to the loader.
        this.gifPlayCount = gifPlayCount;
        return this;
    }

    /**
     * 设置图片大小
     *
     * @param width  图片宽
     * @param height 图片高
     */
    public LoaderConfigs size(int width, int height) {
        // Both default to 0 and are stored without checks.
        this.width = width;
        this.height = height;
        return this;
    }

    /**
     * 设置图片解析规格
     *
     * @param bitmapConfig {@link android.graphics.Bitmap.Config}
     * @return LoaderConfigs
     */
    public LoaderConfigs bitmapConfig(Bitmap.Config bitmapConfig) {
        // Stays null unless set, which leaves the choice of config to the loader.
        this.bitmapConfig = bitmapConfig;
        return this;
    }

    /**
     * 加载的图片是否是圆形图片
     *
     * @param isCircle 是否是圆形图片
     * @return LoaderConfigs
     */
    public LoaderConfigs isCircle(boolean isCircle) {
        this.isCircle = isCircle;
        return this;
    }

    /**
     * 带圆角图片
     *
     * @param cornerRadius 圆角大小,具体像素转换交给图片加载器实现
     * @return LoaderConfigs
     */
    public LoaderConfigs cornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        return this;
    }

    /**
     * 带圆角图片
     *
     * @param cornerRadius 圆角大小
     * @param cornerType   圆角方位
     * @return LoaderConfigs
     */
    public LoaderConfigs cornerRadius(int cornerRadius, CornerType cornerType) {
        // cornerType is stored as given, even null, and replaces the default ALL.
        this.cornerRadius = cornerRadius;
        this.cornerType = cornerType;
        return this;
    }

    /**
     * 设置图片不缩放，显示原始大小
     *
     * @return LoaderConfigs
     */
    public LoaderConfigs showOriginSize(boolean showOriginSize) {
        this.showOriginSize = showOriginSize;
        return this;
    }

    /**
     * 设置图片加载完成时是否显示渐变的动画，内置默认是图片加载完成逐渐淡入
     * 方便扩展实现类去实现
     * @return LoaderConfigs
     */
    public LoaderConfigs showFadeAnimation(boolean showFadeAnimation) {
        this.showFadeAnimation = showFadeAnimation;
        return this;
    }

    /**
     * 获取url
     */
    public String getUrl() {
        return url;
    }

    /**
     * 获取uri
     */
    public Uri getUri() {
        return uri;
    }

    /**
     * 获取图片资源id
     */
    int getDrawableRes() {
        return drawableRes;
    }

    /**
     * 获取Drawable
     * {@link Drawable}
     */
    public Drawable getDrawable() {
        return drawable;
    }

    /**
     * 获取占位图
     */
    int getPlaceholderRes() {
        return placeholderRes;
    }

    /**
     * 获取错误图配置
     */
    int getErrorRes() {
        return errorRes;
    }

    /**
     * 是否启用磁盘缓存
     */
    boolean isEnableDiskCache() {
        return enableDiskCache;
    }

    /**
     * 是否启用内存缓存
     */
    boolean isEnableMemoryCache() {
        return enableMemoryCache;
    }

    /**
     * 是否启用动画
     */
    boolean isEnableAnimation() {
        return enableAnimation;
    }

    /**
     * 获取动画时长
     */
    int getAnimationDuration() {
        return animationDuration;
    }

    /**
     * 获取自定义加载器
     */
    IImageLoader getLoader() {
        return loader;
    }

    /**
     * 获取目标ImageView
     *
     * @return ImageView
     */
    ImageView getTargetView() {
        return targetView;
    }

    /**
     * 获取回调
     *
     * @return ImageCallback
     * {@link ImageCallback}
     */
    ImageCallback getCallback() {
        return callback;
    }

    /**
     * 是否是gif
     */
    boolean isGif() {
        return isGif;
    }

    /**
     * 获取gif播放次数
     */
    int getGifPlayCount() {
        return gifPlayCount;
    }

    /**
     * 获取宽度
     *
     * @return width
     */
    int getWidth() {
        return width;
    }

    /**
     * 获取高度
     *
     * @return height
     */
    int getHeight() {
        return height;
    }

    /**
     * 获取圆角大小
     *
     * @return cornerRadius
     */
    int getCornerRadius() {
        return cornerRadius;
    }

    /**
     * 获取圆角方向
     *
     * @return cornerType
     * {@link CornerType}
     */
    CornerType getCornerType() {
        return cornerType;
    }

    /**
     * 是否是圆形
     *
     * @return true 是
     */
    boolean isCircle() {
        return isCircle;
    }

    /**
     * 获取图片规格
     *
     * @return bitmapConfig
     * {@link android.graphics.Bitmap.Config}
     */
    Bitmap.Config getBitmapConfig() {
        return bitmapConfig;
    }

    /**
     * 图片是否不用缩放 显示原始大小
     *
     * @return true 原始大小
     */
    boolean isShowOriginSize() {
        return showOriginSize;
    }

    /**
     * 图片加载完成时是否显示渐变的动画
     * @return true 显示
     */
    boolean isShowFadeAnimation(){
        return showFadeAnimation;
    }
    /**
     * 圆角方向枚举
     */
    public enum CornerType {
        /**
         * ALL is the default used by cornerRadius(int).
         */
        ALL,
        TOP_LEFT,
        TOP_RIGHT,
        BOTTOM_LEFT,
        BOTTOM_RIGHT,
        TOP,
        BOTTOM,
        LEFT,
        RIGHT
    }
}
