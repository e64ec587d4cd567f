/*
 * Inflates a fixed layout with an icon and a text view into this vertically centered LinearLayout,
 * then fills them from the wms_left_image and wms_right_text attributes.
 */
package com.ixlevia.baseapp.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlevia.baseapp.R;

/**
 * 左边图标，右边文字
 */
public class LeftImageRightTextView extends LinearLayout {
    private final TextView mRightText;

    public LeftImageRightTextView(Context context) {
        this(context, null);
    }

    public LeftImageRightTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        // Inflating with this view as root attaches the layout's views here, so the findViewById
        // calls below find them.
        LayoutInflater.from(context).inflate(R.layout.layout_left_image_right_text, this);
        ImageView leftImage = findViewById(R.id.id_left_img);
        mRightText = findViewById(R.id.id_right_text);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LeftImageRightTextView);
        int image = a.getResourceId(R.styleable.LeftImageRightTextView_wms_left_image, 0);
        // A resource id of 0 means the attribute is unset, and the image view then keeps whatever
        // the layout gave it.
        if (image != 0) {
            leftImage.setImageResource(image);
        }
        mRightText.setText(a.getString(R.styleable.LeftImageRightTextView_wms_right_text));
        a.recycle();
    }

    public void setRightText(String text) {
        mRightText.setText(text);
    }
}
