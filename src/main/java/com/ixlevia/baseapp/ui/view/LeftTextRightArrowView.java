/*
 * Settings row made of a label, an EditText value and an optional arrow, taken from an inflated
 * layout and set up from wms_ attributes. The value is read-only unless wms_editable is true.
 * getRightText, setRightText and setValueChangedListener work with two-way data binding, and
 * setRightText skips equal text so a binding write does not echo back.
 */
package com.ixlevia.baseapp.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.InverseBindingListener;

import com.ixlevia.baseapp.R;

/**
 * 设置项：左边文字，右边文字(可设为可编辑)和箭头
 */
public class LeftTextRightArrowView extends LinearLayout {
    private final TextView mLeftText;
    private final EditText mRightText;

    public LeftTextRightArrowView(Context context) {
        this(context, null);
    }

    public LeftTextRightArrowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.layout_left_text_right_arrow, this);
        mLeftText = findViewById(R.id.id_left_text);
        mRightText = findViewById(R.id.id_right_text);
        ImageView arrow = findViewById(R.id.id_arrow);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LeftTextRightArrowView);
        mLeftText.setText(a.getString(R.styleable.LeftTextRightArrowView_wms_left_text));
        mRightText.setText(a.getString(R.styleable.LeftTextRightArrowView_wms_right_text));
        mRightText.setHint(a.getString(R.styleable.LeftTextRightArrowView_wms_right_hint));
        // The arrow shows by default and becomes GONE, freeing its space, only when wms_show_arrow
        // is false.
        arrow.setVisibility(a.getBoolean(R.styleable.LeftTextRightArrowView_wms_show_arrow, true) ? VISIBLE : GONE);
        boolean editable = a.getBoolean(R.styleable.LeftTextRightArrowView_wms_editable, false);
        a.recycle();
        // 不可编辑时点击事件交给整个控件
        mRightText.setFocusable(editable);
        // All five flags follow editable. When it is false the field takes no focus, cursor,
        // clicks or long clicks, so touches go to the row itself.
        mRightText.setFocusableInTouchMode(editable);
        mRightText.setClickable(editable);
        mRightText.setLongClickable(editable);
        mRightText.setCursorVisible(editable);
    }

    public void setLeftText(String text) {
        mLeftText.setText(text);
    }

    public String getRightText() {
        return mRightText.getText().toString();
    }

    public void setRightText(String text) {
        // Returning early on equal text keeps a binding write from setting identical text again.
        // That would fire the watcher, which would notify the binding and start the cycle again.
        if (TextUtils.equals(text, getRightText())) {
            return;
        }
        mRightText.setText(text);
    }

    public void setValueChangedListener(final InverseBindingListener bindingListener) {
        // A null listener is ignored. Each non-null call adds another watcher, so two calls notify
        // twice per change.
        if (bindingListener == null) {
            return;
        }
        mRightText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on every text change, including a change made by setRightText with
                // different text.
                bindingListener.onChange();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
}
