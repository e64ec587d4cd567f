/*
 * Builds its background from three GradientDrawables in a StateListDrawable, and its text color
 * from a matching ColorStateList, for the disabled, pressed and default states. Pressed and
 * disabled colors default to the normal ones. The corner radius comes from wms_radius, or with
 * wms_round it is half the height, reset on each size change.
 */
package com.ixlevia.baseapp.ui.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.ixlevia.baseapp.R;

/**
 * 可设置 正常/按下/不可用 三种状态背景色、文字颜色和圆角的按钮
 */
public class StateButton extends AppCompatButton {
    private final GradientDrawable mNormal = new GradientDrawable();
    private final GradientDrawable mPressed = new GradientDrawable();
    private final GradientDrawable mUnable = new GradientDrawable();
    private final StateListDrawable mBackground = new StateListDrawable();
    private float mRadius;
    private boolean mRound;

    public StateButton(Context context) {
        this(context, null);
    }

    public StateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StateButton);
        int normal = a.getColor(R.styleable.StateButton_wms_normalBackgroundColor, 0);
        mNormal.setColor(normal);
        mPressed.setColor(a.getColor(R.styleable.StateButton_wms_pressedBackgroundColor, normal));
        mUnable.setColor(a.getColor(R.styleable.StateButton_wms_unableBackgroundColor, normal));
        // The default text color is the one already set by the theme or android:textColor, because
        // getCurrentTextColor reads it after super.
        int normalText = a.getColor(R.styleable.StateButton_wms_normalTextColor, getCurrentTextColor());
        int pressedText = a.getColor(R.styleable.StateButton_wms_pressedTextColor, normalText);
        int unableText = a.getColor(R.styleable.StateButton_wms_unableTextColor, normalText);
        mRadius = a.getDimension(R.styleable.StateButton_wms_radius, 0);
        mRound = a.getBoolean(R.styleable.StateButton_wms_round, false);
        boolean hasBackground = a.hasValue(R.styleable.StateButton_wms_normalBackgroundColor);
        a.recycle();

        // StateListDrawable uses the first matching entry, so disabled wins over pressed, and the
        // empty state set goes last to catch everything else.
        mBackground.addState(new int[]{-android.R.attr.state_enabled}, mUnable);
        mBackground.addState(new int[]{android.R.attr.state_pressed}, mPressed);
        mBackground.addState(new int[]{}, mNormal);
        setCornerRadius(mRadius);
        // Without wms_normalBackgroundColor the existing background stays; the setters below
        // install the state drawable later.
        if (hasBackground) {
            setBackground(mBackground);
        }
        // The color list uses the same order as the background: disabled, pressed, then default.
        setTextColor(new ColorStateList(new int[][]{{-android.R.attr.state_enabled}, {android.R.attr.state_pressed}, {}},
                new int[]{unableText, pressedText, normalText}));
    }

    private void setCornerRadius(float radius) {
        mNormal.setCornerRadius(radius);
        mPressed.setCornerRadius(radius);
        mUnable.setCornerRadius(radius);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (mRound) {
            // Half the height makes the ends fully round; for example, a 48px tall button gets
            // radius 24.
            setCornerRadius(h / 2f);
        }
    }

    public void setNormalBackgroundColor(int color) {
        mNormal.setColor(color);
        // Sets the state drawable again, so a button built without a background color starts using
        // it.
        setBackground(mBackground);
    }

    public void setPressedBackgroundColor(int color) {
        mPressed.setColor(color);
        setBackground(mBackground);
    }
}
