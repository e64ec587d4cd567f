/*
 * ScrollView that, on each scroll, shifts the first mParallaxViewsNum children of its one content
 * ViewGroup down by part of the scroll offset, so they seem to move more slowly than the rest.
 */
package com.ixlevia.baseapp.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.ixlevia.baseapp.R;

/**
 * 视差滚动：内容的前几个子View以较慢的速度随滚动移动
 */
public class ParallaxScrollView extends ScrollView {
    private final float mParallaxFactor;
    private final int mParallaxViewsNum;

    public ParallaxScrollView(Context context) {
        this(context, null);
    }

    public ParallaxScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ParallaxScrollView);
        mParallaxFactor = a.getFloat(R.styleable.ParallaxScrollView_wms_parallax_factor, 1.9f);
        mParallaxViewsNum = a.getInt(R.styleable.ParallaxScrollView_wms_parallax_views_num, 1);
        a.recycle();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (getChildCount() == 0 || !(getChildAt(0) instanceof ViewGroup)) {
            return;
        }
        ViewGroup content = (ViewGroup) getChildAt(0);
        float factor = mParallaxFactor;
        for (int i = 0; i < mParallaxViewsNum && i < content.getChildCount(); i++) {
            View view = content.getChildAt(i);
            // The offset is t - t/factor. With factor 1.9 and t = 190, the first view moves down
            // 90, so on screen it scrolls up only 100. The next view uses 1.9 squared and gets a
            // larger offset.
            view.setTranslationY(t - t / factor);
            factor *= mParallaxFactor;
        }
    }
}
