/*
 * Hooks for load events with empty bodies, so subclasses override only the events they need.
 */
package com.ixlevia.imageloader;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * 图片加载回调
 */
public class ImageCallback {
    public void onLoadStarted(ImageView imageView){};
    public void onLoadSuccess(ImageView imageView,Drawable drawable){};
    public void onLoadFailed(ImageView imageView){};
}
