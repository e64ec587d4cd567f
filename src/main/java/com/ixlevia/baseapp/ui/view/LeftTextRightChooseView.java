/*
 * Horizontal RadioGroup whose first child is a label and whose other children are radio buttons,
 * one per item from wms_items, or from wms_choose_items when that attribute is missing. The
 * selection is a zero-based item index, -1 for none, mapped to child positions with an offset of
 * one for the label. The static getters and setters wrap the instance ones for data binding.
 */
package com.ixlevia.baseapp.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.InverseBindingListener;

import com.ixlevia.baseapp.R;

/**
 * 左边文字，右边单选项；未选择时选中项为-1
 */
public class LeftTextRightChooseView extends RadioGroup {
    private int mSelectItem = -1;
    private InverseBindingListener bindingListener;

    public LeftTextRightChooseView(Context context) {
        this(context, null);
    }

    public LeftTextRightChooseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LeftTextRightChooseView);
        String leftText = a.getString(R.styleable.LeftTextRightChooseView_wms_left_text);
        CharSequence[] items = a.getTextArray(R.styleable.LeftTextRightChooseView_wms_items);
        a.recycle();

        TextView left = new TextView(context);
        left.setText(leftText);
        // Zero width with weight 1 lets the label take all the space the buttons leave.
        addView(left, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        if (items == null) {
            items = getResources().getTextArray(R.array.wms_choose_items);
        }
        for (CharSequence item : items) {
            RadioButton button = new RadioButton(context);
            // Each button needs a unique id, because RadioGroup checks and reports the selection
            // by id.
            button.setId(generateViewId());
            button.setText(item);
            addView(button);
        }
        setOnCheckedChangeListener((group, checkedId) -> {
            // Child 0 is the label, so the item index is the checked button's child index minus
            // one. For example, the second button sits at child 2 and gives item 1.
            mSelectItem = checkedId == NO_ID ? -1 : indexOfChild(findViewById(checkedId)) - 1;
            if (bindingListener != null) {
                bindingListener.onChange();
            }
        });
    }

    public int getSelectItem() {
        return mSelectItem;
    }

    public void setSelectItem(int item) {
        if (item == mSelectItem) {
            return;
        }
        // An out-of-range index clears the check. With three buttons there are four children, so
        // item 3 gives 3 + 1 >= 4 and clears. In both branches the change listener then updates
        // mSelectItem.
        if (item < 0 || item + 1 >= getChildCount()) {
            clearCheck();
        } else {
            check(getChildAt(item + 1).getId());
        }
    }

    public static int getSelectItem(LeftTextRightChooseView view) {
        return view.getSelectItem();
    }

    public static void setSelectItem(LeftTextRightChooseView view, int item) {
        view.setSelectItem(item);
    }

    public static void setValueChangedListener(LeftTextRightChooseView view, InverseBindingListener bindingListener) {
        view.bindingListener = bindingListener;
    }
}
