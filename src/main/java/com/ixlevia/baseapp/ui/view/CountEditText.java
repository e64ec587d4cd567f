/*
 * Compound input field that wraps an inflated EditText with a typed-count / maximum counter,
 * configured from XML attributes in the constructor. The view is its own TextWatcher: each text
 * change updates the typed-count label, copies the text into content and, when one is set,
 * notifies a data-binding InverseBindingListener. This is how getText and the static
 * setValueChangedListener support two-way binding. The maximum is enforced by a LengthFilter,
 * which the constructor and setMaxLength install together with the total label.
 */
package com.ixlevia.baseapp.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.InverseBindingListener;

import com.ixlevia.baseapp.R;

/**
 * 带数字限制的EditText
 */
public class CountEditText extends FrameLayout implements TextWatcher {

    /**
     * Upper bound on characters, also shown in the total label. The constructor reads it with a
     * default of 1.
     */
    private int maxLength = 0;

    /**
     * Text size in dp, applied with COMPLEX_UNIT_DIP to the input and to both counters.
     */
    private float dimension;

    private String hint = "";

    /**
     * Mirror of the EditText's text, refreshed in afterTextChanged. It can be null when the XML
     * attribute is absent; getText maps that to an empty string.
     */
    private String content = "";

    private int bg_color;

    private int hint_color;

    private int text_color;

    private int totalColor;

    private int hasInputColor;

    private EditText mEditText;

    private TextView mTotalCount;

    private TextView mHasInputCount;

    /**
     * Two-way binding callback fired after each text change; null means none is set.
     */
    private InverseBindingListener bindingListener;

    public CountEditText(Context context) {
        this(context, null);
    }

    public CountEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The display density. Dividing a pixel dimension by it yields dp: 36px at density 3 gives
        // 12dp. With the attribute absent, the raw default 12 becomes 4dp at that density.
        float scaledDensity = context.getResources().getDisplayMetrics().density;

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.count_edittext);
        maxLength = typedArray.getInt(R.styleable.count_edittext_wms_maxLength, 1);
        //设置字体大小
        dimension = typedArray.getDimension(R.styleable.count_edittext_wms_text_size, 12) / scaledDensity;

        hint = typedArray.getString(R.styleable.count_edittext_wms_hint);
        content = typedArray.getString(R.styleable.count_edittext_wms_content);
        bg_color = typedArray.getColor(R.styleable.count_edittext_wms_bg_color, 0xFFFFFFFF);
        int bg_res = typedArray.getResourceId(R.styleable.count_edittext_wms_bg_res, 0);
        hint_color = typedArray.getColor(R.styleable.count_edittext_wms_hint_color, 0xffbfbfbf);
        text_color = typedArray.getColor(R.styleable.count_edittext_wms_text_color, 0xff000000);
        totalColor = typedArray.getColor(R.styleable.count_edittext_wms_total_color, 0xff888888);
        hasInputColor = typedArray.getColor(R.styleable.count_edittext_wms_hasInput_color, 0xff888888);
        // Zero keeps the height from the layout file.
        int editText_height = (int) typedArray.getDimension(R.styleable.count_edittext_wms_editText_height, 0);

        LayoutInflater.from(context).inflate(R.layout.layout_edittext, this, true);
        mEditText = findViewById(R.id.contentET);
        mTotalCount = findViewById(R.id.id_total_count);
        mHasInputCount = findViewById(R.id.id_has_input_text);
        TextView separator = findViewById(R.id.id_separator);

        mHasInputCount.setTextColor(hasInputColor);

        //EditText的高度
        if (editText_height != 0) {
            // This cast throws unless the inflated EditText's parent is a RelativeLayout.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mEditText.getLayoutParams();
            layoutParams.height = editText_height;
            mEditText.setLayoutParams(layoutParams);
        }

        mHasInputCount.setText("0");
        separator.setTextColor(hasInputColor);
        mTotalCount.setText(String.valueOf(maxLength));
        mTotalCount.setTextColor(totalColor);
        mTotalCount.setTextSize(TypedValue.COMPLEX_UNIT_DIP, dimension);
        mHasInputCount.setTextSize(TypedValue.COMPLEX_UNIT_DIP, dimension);

        mEditText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, dimension);
        mEditText.setHintTextColor(hint_color);

        RelativeLayout fl_container = findViewById(R.id.fl_container);
        // A background resource, when given, takes precedence over the background color.
        if (bg_res == 0) {
            fl_container.setBackgroundColor(bg_color);
        } else {
            fl_container.setBackgroundResource(bg_res);
        }

        mEditText.setTextColor(text_color);
        // The filter is installed before the initial text is set, so XML content longer than
        // maxLength is cut by it.
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        // Registered before the initial setText, so that call updates content and the counter
        // through afterTextChanged.
        mEditText.addTextChangedListener(this);
        // hint and content were already read out as strings, so recycling here does not affect
        // them.
        typedArray.recycle();

        if (!TextUtils.isEmpty(hint)) {
            mEditText.setHint(hint);
        }

        if (!TextUtils.isEmpty(content)) {
            mEditText.setText(content);
            mHasInputCount.setText(String.valueOf(content.length()));
        }
    }


    /**
     * Static binding-adapter entry point. A null listener is ignored, leaving any earlier listener
     * in place.
     */
    public static void setValueChangedListener(CountEditText view, InverseBindingListener bindingListener) {
        if (bindingListener != null) {
            view.setBindingListener(bindingListener);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Runs for user edits and for every setText, so the counter and content follow the field;
     * typing a third character shows 3.
     */
    @Override
    public void afterTextChanged(Editable s) {
        mHasInputCount.setText(String.valueOf(s.length()));
        content = s.toString();
        if (bindingListener != null) {
            bindingListener.onChange();
        }
    }

    public int getMaxLength() {
        return this.maxLength;
    }

    /**
     * Non-positive values are ignored. The new array replaces every filter on the EditText, not
     * only the earlier length filter.
     */
    public void setMaxLength(int maxLen) {
        if (maxLen > 0) {
            this.maxLength = maxLen;
            mTotalCount.setText(String.valueOf(maxLength));
            mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLen)});
        }
    }

    /**
     * Returns the cached copy rather than reading the EditText, relying on afterTextChanged to
     * keep it current.
     */
    public String getText() {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        return content;
    }

    /**
     * Both branches call mEditText.setText, which runs afterTextChanged. That rewrites content
     * with the text as filtered and fires any binding listener. A non-empty value also moves the
     * cursor to its end.
     */
    public void setText(String text) {
        content = text;
        if (!TextUtils.isEmpty(content)) {
            mEditText.setText(content);
            mEditText.setSelection(content.length());

            mHasInputCount.setText(String.valueOf(content.length()));
        } else {
            mEditText.setText("");
            mHasInputCount.setText("0");
        }
    }


    public EditText getEditText() {
        return this.mEditText;
    }


    public void setBindingListener(InverseBindingListener bindingListener) {
        this.bindingListener = bindingListener;
    }

}
