/*
 * A switch View drawn entirely in onDraw from one progress value between 0 (off) and 1 (on).
 * Clicks call toggle, which flips the state, animates progress over 200 ms when animation is
 * enabled and notifies the listener. The setters jump progress straight to the target and do not
 * notify. Colors, border width and default animation come from XML attributes, with the field
 * values as fallbacks.
 */
package com.ixlevia.togglebutton;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 开关按钮：点击切换开/关并回调，代码设置状态时不回调
 */
public class ToggleButton extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int onColor = 0xff4ebb7f;
    private int offBorderColor = 0xffdadbda;
    private int offColor = 0xffffffff;
    private int spotColor = 0xffffffff;
    /**
     * Defaults to 2dp in pixels, set in the constructor before attributes can override it.
     */
    private float borderWidth;
    /**
     * Only toggle uses this; setToggleOn and setToggleOff never animate.
     */
    private boolean defaultAnimate = true;
    /**
     * Logical state; progress may still be animating toward it.
     */
    private boolean toggleOn;
    // 0关 ~ 1开
    private float progress;
    private ValueAnimator animator;
    private OnToggleChanged listener;

    public ToggleButton(Context context) {
        this(context, null);
    }

    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Computed before reading attributes so it serves as the fallback when border_Width is not
        // set.
        borderWidth = 2 * getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ToggleButton);
        onColor = a.getColor(R.styleable.ToggleButton_onColor, onColor);
        offBorderColor = a.getColor(R.styleable.ToggleButton_offBorderColor, offBorderColor);
        offColor = a.getColor(R.styleable.ToggleButton_offColor, offColor);
        spotColor = a.getColor(R.styleable.ToggleButton_spotColor, spotColor);
        borderWidth = a.getDimension(R.styleable.ToggleButton_border_Width, borderWidth);
        defaultAnimate = a.getBoolean(R.styleable.ToggleButton_animate, defaultAnimate);
        a.recycle();
        setOnClickListener(v -> toggle());
    }

    /**
     * State flips before the listener runs, so the listener sees the new value while the animation
     * is still in progress.
     */
    public void toggle() {
        toggleOn = !toggleOn;
        takeEffect(defaultAnimate);
        if (listener != null) {
            listener.onToggle(toggleOn);
        }
    }

    public void setToggleOn() {
        toggleOn = true;
        takeEffect(false);
    }

    public void setToggleOff() {
        toggleOn = false;
        takeEffect(false);
    }

    /**
     * Cancels any running animation first, so two animators never write progress at once. The new
     * one starts from the current progress, so reversing halfway through animates back from that
     * point rather than jumping.
     */
    private void takeEffect(boolean animate) {
        if (animator != null) {
            animator.cancel();
        }
        float target = toggleOn ? 1 : 0;
        if (!animate) {
            progress = target;
            invalidate();
            return;
        }
        animator = ValueAnimator.ofFloat(progress, target).setDuration(200);
        animator.addUpdateListener(va -> {
            progress = (float) va.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawing uses the padded content area; with no room left nothing is drawn.
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (w <= 0 || h <= 0) {
            return;
        }
        // r is half the height, so the ends of the track are semicircles and the knob fits inside
        // them.
        float r = h / 2;
        canvas.translate(getPaddingLeft(), getPaddingTop());
        // 背景：关闭时为边框色，打开时渐变为开启色
        paint.setColor(blend(offBorderColor, onColor, progress));
        rect.set(0, 0, w, h);
        canvas.drawRoundRect(rect, r, r, paint);
        // 关闭时的内部底色，随打开缩小
        float inner = (r - borderWidth) * (1 - progress);
        if (inner > 0) {
            paint.setColor(offColor);
            rect.set(r - inner, r - inner, w - r + inner, r + inner);
            canvas.drawRoundRect(rect, inner, inner, paint);
        }
        paint.setColor(spotColor);
        // The knob center moves from r to w - r; for w = 100 and h = 40 it slides from x = 20 to x
        // = 80, and sits at 50 when progress is 0.5.
        canvas.drawCircle(r + (w - 2 * r) * progress, r, r - borderWidth, paint);
    }

    /**
     * Interpolates each of the four 8-bit ARGB channels separately and truncates. A channel going
     * from 0x00 to 0xff at f = 0.5 gives 127.5, stored as 127.
     */
    private static int blend(int from, int to, float f) {
        int result = 0;
        for (int shift = 0; shift <= 24; shift += 8) {
            int a = (from >> shift) & 0xff, b = (to >> shift) & 0xff;
            result |= ((int) (a + (b - a) * f) & 0xff) << shift;
        }
        return result;
    }

    public void setOnToggleChanged(OnToggleChanged listener) {
        this.listener = listener;
    }

    public interface OnToggleChanged {
        void onToggle(boolean on);
    }
}
