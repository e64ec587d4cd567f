/*
 * Carries out image loads described by LoaderConfigs through Glide: load picks a GIF or drawable
 * request, and loadGlideRequest fills it with source, placeholders, caching, sizing, shape,
 * transition and decode format before into() starts it on the target view. The optional callback
 * receives start, failure and success events around the request. Disk cache clearing runs on a new
 * thread and reports back through a lazily created main-thread Handler, while memory clearing runs
 * on the calling thread.
 */
package com.ixlevia.imageloader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 基于 Glide 的图片加载实现
 *
 */

class GlideImageLoader implements IImageLoader {
    /**
     * Used only for cache clearing; loads bind Glide to the target view instead.
     */
    private Context mContext;

    GlideImageLoader(Context context) {
        mContext = context;
        if (mContext == null)
            throw new IllegalArgumentException("context can not be null");
    }

    @Override
    public void load(final LoaderConfigs options) {
        // asGif makes Glide decode into a GifDrawable, which the success listener needs in order
        // to set the loop count.
        if (options.isGif()) {
            loadGlideRequest(GlideApp.with(options.getTargetView()).asGif(), options);
        } else {
            loadGlideRequest(GlideApp.with(options.getTargetView()).asDrawable(), options);
        }
    }

    private <T extends Drawable> void loadGlideRequest(GlideRequest<T> request, final LoaderConfigs options) {
        // Fired before the request is built, so onLoadStarted comes ahead of any failure or
        // success event.
        if (options.getCallback() != null) {
            options.getCallback().onLoadStarted(options.getTargetView());
        }

        //source setting
        Object target = !TextUtils.isEmpty(options.getUrl()) ? options.getUrl() :
                options.getUri() != null ? options.getUri() :
                        options.getDrawableRes() != 0 ? options.getDrawableRes() : options.drawable;

        // The source is the first usable of url (non-empty), uri (non-null), drawableRes
        // (non-zero) and the drawable field; for example an empty url with a non-null uri loads
        // the uri. When disk caching is on, RESOURCE stores the decoded, transformed result rather
        // than the original data.
        request.load(target)
                .placeholder(options.getPlaceholderRes())
                .error(options.getErrorRes())
                .skipMemoryCache(!options.isEnableMemoryCache())
                .diskCacheStrategy(!options.isEnableDiskCache() ? DiskCacheStrategy.NONE : DiskCacheStrategy.RESOURCE)
                .addListener(new RequestListener<T>() {
                    // Returning false lets Glide still show the error drawable in the view after
                    // the callback runs.
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<T> target, boolean isFirstResource) {
                        if (options.getCallback() != null)
                            options.getCallback().onLoadFailed(options.getTargetView());
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(T resource, Object model, Target<T> target, DataSource dataSource, boolean isFirstResource) {
                        // A positive play count restarts the GIF from its first frame and limits
                        // its loops; 0 or less leaves looping as decoded.
                        if (options.getGifPlayCount() > 0 && resource instanceof GifDrawable) {
                            GifDrawable drawable = (GifDrawable) resource;
                            drawable.startFromFirstFrame();
                            drawable.setLoopCount(options.getGifPlayCount());
                        }
                        if (options.getCallback() != null) {
                            options.getCallback().onLoadSuccess(options.getTargetView(), resource);
                        }
                        // Returning false again lets Glide set the resource into the view itself.
                        return false;
                    }
                });

        //configs setting
        if (!(options.isGif())) {
            if (!options.isEnableAnimation()) {
                request = request.dontAnimate();
            }
        }

        // SIZE_ORIGINAL loads at source dimensions and takes priority; a fixed size needs both
        // sides positive, so 200 by 0 leaves Glide to size from the view.
        if (options.isShowOriginSize()) {
            request.override(Target.SIZE_ORIGINAL);
        } else if (options.getWidth() > 0 && options.getHeight() > 0) {
            request.override(options.getWidth(), options.getHeight());
        }

        if (options.isCircle()) {
            request.circleCrop();
        }

        // Any non-zero radius, negative included, turns on rounding, which needs the optional
        // transformations library; its absence is reported as an IllegalArgumentException.
        if (options.getCornerRadius() != 0) {
            //检查可选依赖包是否存在
            try {
                request.getClass().getClassLoader().loadClass("jp.wasabeef.glide.transformations.RoundedCornersTransformation");
            } catch (ClassNotFoundException e) {
                throw new IllegalArgumentException("you should add library on your module," +
                        "please add `implementation 'jp.co.cyberagent.android.gpuimage:gpuimage-library:1.4.1'` and `implementation 'jp.wasabeef:glide-transformations:3.3.0'`");
            }

            ImageView.ScaleType scaleType = options.getTargetView().getScaleType();
            BitmapTransformation scaleTransformation = null;
            // Setting a transformation replaces the crop Glide would derive from the view's scale
            // type, so CENTER_CROP and FIT_CENTER are rebuilt here and run before the rounding;
            // other scale types get rounding alone.
            if (scaleType == ImageView.ScaleType.CENTER_CROP) {
                scaleTransformation = new CenterCrop();
            } else if (scaleType == ImageView.ScaleType.FIT_CENTER) {
                scaleTransformation = new FitCenter();
            }

            if (scaleTransformation == null) {
                request.transform(new RoundedCornersTransformation(options.getCornerRadius(), 0, getCornerType(options.getCornerType())));
            } else {
                request.transform(scaleTransformation, new RoundedCornersTransformation(options.getCornerRadius(), 0, getCornerType(options.getCornerType())));
            }
        }

        if (options.isShowFadeAnimation()) {
            request.transition(DrawableTransitionOptions.withCrossFade());
        }

        //static configs setting
        if (options.getBitmapConfig() != null) {
            // Only these two configs change the decode format; any other value keeps Glide's
            // default.
            switch (options.getBitmapConfig()) {
                case ARGB_8888:
                    request.format(DecodeFormat.PREFER_ARGB_8888);
                    break;
                case RGB_565:
                    request.format(DecodeFormat.PREFER_RGB_565);
                    break;
            }
        }
        //set target view
        request.into(options.getTargetView());
    }

    /**
     * Maps the loader's corner enum one-to-one onto the transformation library's enum; a value
     * outside the listed cases yields null.
     */
    private RoundedCornersTransformation.CornerType getCornerType(LoaderConfigs.CornerType cornerType) {
        switch (cornerType) {
            case ALL:
                return RoundedCornersTransformation.CornerType.ALL;
            case TOP_LEFT:
                return RoundedCornersTransformation.CornerType.TOP_LEFT;
            case TOP_RIGHT:
                return RoundedCornersTransformation.CornerType.TOP_RIGHT;
            case BOTTOM_LEFT:
                return RoundedCornersTransformation.CornerType.BOTTOM_LEFT;
            case BOTTOM_RIGHT:
                return RoundedCornersTransformation.CornerType.BOTTOM_RIGHT;
            case TOP:
                return RoundedCornersTransformation.CornerType.TOP;
            case BOTTOM:
                return RoundedCornersTransformation.CornerType.BOTTOM;
            case LEFT:
                return RoundedCornersTransformation.CornerType.LEFT;
            case RIGHT:
                return RoundedCornersTransformation.CornerType.RIGHT;
        }
        return null;
    }

    @Override
    public void clearDiskCache() {
        clearDiskCache(null);
    }

    @Override
    public void clearDiskCache(final ClearDiskCacheCallback callback) {
        // Glide's disk cache clear must run off the main thread, so it gets its own thread; the
        // callback is then posted back to the main looper.
        new Thread(new Runnable() {
            @Override
            public void run() {
                GlideApp.get(mContext).clearDiskCache();
                getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }
                });
            }
        }).start();
    }

    @Override
    public void clearMemoryCache() {
        // Glide requires memory clearing on the main thread, so callers must be on it.
        Glide.get(mContext).clearMemory();
    }

    private Handler mMainHandler;

    /**
     * Created lazily on the main looper and reused for later posts.
     */
    private Handler getMainHandler() {
        if (mMainHandler == null) {
            mMainHandler = new Handler(Looper.getMainLooper());
        }
        return mMainHandler;
    }
}
