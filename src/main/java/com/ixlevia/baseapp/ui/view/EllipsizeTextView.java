/*
 * Wraps one inner TextView in a FrameLayout and shows at most mMaxLength characters of the stored
 * text, adding "..." when the text is cut. The full text is kept in mText, so a new limit
 * truncates the original text, not the shortened display.
 */
package com.ixlevia.baseapp.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 超过最大字数时以"..."结尾显示的文本
 */
public class EllipsizeTextView extends FrameLayout {
    private final TextView mTextView;
    /**
     * Integer.MAX_VALUE means no limit; setMaxLength maps zero or negative values to it.
     */
    private int mMaxLength = Integer.MAX_VALUE;
    private String mText = "";

    public EllipsizeTextView(Context context) {
        this(context, null);
    }

    public EllipsizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextView = new TextView(context);
        // 读取xml中的文字属性(按属性id升序)
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.textSize,
                android.R.attr.textStyle, android.R.attr.textColor, android.R.attr.text});
        // Indexes 0 to 3 follow the array order above. The size is applied in pixels because
        // getDimension has already converted the units.
        if (a.hasValue(0)) {
            mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(0, 0));
        }
        // Without a textStyle attribute, NORMAL is used.
        mTextView.setTypeface(null, a.getInt(1, Typeface.NORMAL));
        if (a.hasValue(2)) {
            mTextView.setTextColor(a.getColorStateList(2));
        }
        String text = a.getString(3);
        a.recycle();
        addView(mTextView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        setText(text);
    }

    public TextView getTextView() {
        return mTextView;
    }

    public void setMaxLength(int maxLength) {
        mMaxLength = maxLength <= 0 ? Integer.MAX_VALUE : maxLength;
        setText(mText);
    }

    public String getText() {
        return mText;
    }

    public void setText(String text) {
        mText = text == null ? "" : text;
        // The cut counts chars and the suffix comes on top of the limit: with limit 5, "Hello
        // world" shows "Hello...", while a 5-char string shows unchanged.
        mTextView.setText(mText.length() > mMaxLength ? mText.substring(0, mMaxLength) + "..." : mText);
    }

    public void setTextColor(int color) {
        mTextView.setTextColor(color);
    }

    public void setTextSize(float size) {
        mTextView.setTextSize(size);
    }

    public void setTextSize(int unit, float size) {
        mTextView.setTextSize(unit, size);
    }
}
