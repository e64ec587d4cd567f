/*
 * Row of three EllipsizeTextView labels, a left one and two right ones, inflated from a layout and
 * styled from XML attributes in the constructor. The right labels fall back to the left label's
 * resolved color and size, so styling the left label in XML also restyles the row unless the right
 * labels are overridden. The text setters skip values equal to what is shown. The three listener
 * methods hook data-binding InverseBindingListeners onto the inner text views, giving two-way
 * binding for each label.
 */
package com.ixlevia.baseapp.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.InverseBindingListener;

import com.ixlevia.baseapp.R;
import com.ixlevia.baseapp.binding.BindingAdapter;
import com.ixlevia.common.utils.CommonUtils;

/**
 * 左右TextView
 */
public class LeftAndRightTextView extends FrameLayout {


    private EllipsizeTextView mLeftTextView;

    private EllipsizeTextView mRightTextView;

    private EllipsizeTextView mRightSecondTextView;


    public LeftAndRightTextView(Context context) {
        this(context, null);
    }

    public LeftAndRightTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LeftAndRightTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflating with this as root attaches the layout, so the findViewById calls below find
        // its children.
        LayoutInflater.from(context).inflate(R.layout.layout_left_and_right_text, this);
        mLeftTextView = findViewById(R.id.id_left_text);
        mRightTextView = findViewById(R.id.id_right_text);
        mRightSecondTextView = findViewById(R.id.id_right_second_text);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LeftAndRightTextView, defStyleAttr, 0);
        // These defaults apply to the left label; the right labels then default to whatever the
        // left label resolved to.
        int default_text_color = Color.parseColor("#666666");
        // 13sp converted to pixels: at a scaled density of 2 this is 26px. getDimension also
        // returns pixels, hence COMPLEX_UNIT_PX when sizes are applied below.
        int default_text_size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, getResources().getDisplayMetrics());

        String leftText = ta.getString(R.styleable.LeftAndRightTextView_wms_left_text);
        int leftTextColor = ta.getColor(R.styleable.LeftAndRightTextView_wms_left_text_color, default_text_color);
        int leftTextSize = (int) ta.getDimension(R.styleable.LeftAndRightTextView_wms_left_text_size, default_text_size);
        // Unless the attribute is set, the largest int is passed to setMaxLength; the two right
        // labels use the same default.
        int left_text_maxLength = ta.getInteger(R.styleable.LeftAndRightTextView_wms_left_text_maxLength, Integer.MAX_VALUE);

        String rightText = ta.getString(R.styleable.LeftAndRightTextView_wms_right_text);
        int right_text_color = ta.getColor(R.styleable.LeftAndRightTextView_wms_right_text_color, leftTextColor);
        int right_text_size = (int) ta.getDimension(R.styleable.LeftAndRightTextView_wms_right_text_size, leftTextSize);
        // The default is 10dp in pixels, for example 30px at density 3; the second right label's
        // gap uses the same default.
        int right_text_padding_left = (int) ta.getDimension(R.styleable.LeftAndRightTextView_wms_text_padding, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()));
        int right_text_maxLength = ta.getInteger(R.styleable.LeftAndRightTextView_wms_right_text_maxLength, Integer.MAX_VALUE);
        // The default of 0dp converts to 0px, so the right label gets no top offset unless the
        // attribute is set.
        int right_text_margin_top = (int) ta.getDimension(R.styleable.LeftAndRightTextView_wms_right_text_margin_top, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics()));

        String rightSecondText = ta.getString(R.styleable.LeftAndRightTextView_wms_right_second_text);
        int right_second_text_color = ta.getColor(R.styleable.LeftAndRightTextView_wms_right_second_text_color, leftTextColor);
        int right_second_text_size = (int) ta.getDimension(R.styleable.LeftAndRightTextView_wms_right_second_text_size, leftTextSize);
        int second_text_padding_left = (int) ta.getDimension(R.styleable.LeftAndRightTextView_wms_second_text_padding, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()));
        int right_second_text_maxLength = ta.getInteger(R.styleable.LeftAndRightTextView_wms_right_second_text_maxLength, Integer.MAX_VALUE);

        mLeftTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftTextSize);
        mLeftTextView.setText(leftText);
        mLeftTextView.setTextColor(leftTextColor);
        mLeftTextView.setMaxLength(left_text_maxLength);

        mRightTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, right_text_size);
        mRightTextView.setText(rightText);
        mRightTextView.setTextColor(right_text_color);
        mRightTextView.setMaxLength(right_text_maxLength);
        setTextPadding(right_text_padding_left, right_text_margin_top);

        mRightSecondTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, right_second_text_size);
        mRightSecondTextView.setText(rightSecondText);
        mRightSecondTextView.setTextColor(right_second_text_color);
        mRightSecondTextView.setMaxLength(right_second_text_maxLength);
        setSecondTextPadding(second_text_padding_left);
        ta.recycle();
    }


    /**
     * 判定输入框内容是否和原来相比发生变化
     */
    private static boolean checkNotNeedChange(CharSequence newValue, CharSequence oldValue) {
        // True means skip the update. Identical references, including both null, count as
        // unchanged. So do a null new value and an empty old one.
        if (newValue == oldValue) {
            return true;
        }
        if (newValue == null) {
            if (oldValue.length() == 0) {
                return true;
            }
        }

        // Spanned text is compared with equals. The setters here pass a String, which is not
        // Spanned, so for them the result comes from CommonUtils.haveContentsChanged; this
        // includes a null new value with non-empty old text.
        if (newValue instanceof Spanned) {
            return newValue.equals(oldValue);
        }
        // 判定即将输入框即将变为的文本内容是否和原来的内容相同，如相同则不更新
        return !CommonUtils.haveContentsChanged(newValue, oldValue);
    }


    public void setLeftTextColor(int color) {
        mLeftTextView.setTextColor(color);
    }

    /**
     * Passes the size without a unit, leaving the unit to EllipsizeTextView's single-argument
     * setTextSize; the Px variant below forces pixels.
     */
    public void setLeftTextSize(float size) {
        mLeftTextView.setTextSize(size);
    }

    public void setLeftTextSizePx(float size) {
        mLeftTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    public String getLeftText() {
        return mLeftTextView.getText();
    }

    public void setLeftText(String text) {
        // Skipping unchanged text means the inner setText is not called again for a value already
        // shown, so watchers added by the listener methods get no event for it.
        if (checkNotNeedChange(text, getLeftText())) {
            return;
        }
        mLeftTextView.setText(text);
    }

    public void setRightTextColor(int color) {
        mRightTextView.setTextColor(color);
    }

    public void setRightTextSize(float size) {
        mRightTextView.setTextSize(size);
    }

    public void setRightTextSizePx(float size) {
        mRightTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    public String getRightText() {
        return mRightTextView.getText();
    }

    public void setRightText(String text) {
        // Same skip rule as setLeftText, applied to the first right label.
        if (checkNotNeedChange(text, getRightText())) {
            return;
        }
        mRightTextView.setText(text);
    }

    public void setRightSecondTextColor(int color) {
        mRightSecondTextView.setTextColor(color);
    }

    public void setRightSecondTextSize(float size) {
        mRightSecondTextView.setTextSize(size);
    }

    public void setRightSecondTextSizePx(float size) {
        mRightSecondTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    /**
     * Works by calling BindingAdapter.setMargin, passing top and left and zero for the other two
     * arguments. The constructor feeds it the padding and margin-top attributes.
     */
    public void setTextPadding(float left, int top) {
        BindingAdapter.setMargin(mRightTextView, top, 0, left, 0);
    }

    public void setSecondTextPadding(float left) {
        // Like setTextPadding for the second right label, but with no top value.
        BindingAdapter.setMargin(mRightSecondTextView, 0, 0, left, 0);
    }

    public String getRightSecondText() {
        return mRightSecondTextView.getText();
    }

    public void setRightSecondText(String text) {
        // Same skip rule as setLeftText, applied to the second right label.
        if (checkNotNeedChange(text, getRightSecondText())) {
            return;
        }
        mRightSecondTextView.setText(text);
    }


    /**
     * A null listener is ignored. Each call adds another watcher, and earlier ones stay
     * registered. onChange fires from onTextChanged, which runs before afterTextChanged.
     */
    public void setLeftTextChangedListener(final InverseBindingListener bindingListener) {
        if (bindingListener != null) {
            mLeftTextView.getTextView().addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    bindingListener.onChange();
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
    }


    /**
     * Same as setLeftTextChangedListener, attached to the first right label's inner text view.
     */
    public void setRightTextChangedListener(final InverseBindingListener bindingListener) {
        if (bindingListener != null) {
            mRightTextView.getTextView().addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    bindingListener.onChange();
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
    }


    /**
     * Same as setLeftTextChangedListener, attached to the second right label's inner text view.
     */
    public void setRightSecondTextChangedListener(final InverseBindingListener bindingListener) {
        if (bindingListener != null) {
            mRightSecondTextView.getTextView().addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    bindingListener.onChange();
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
    }


}
