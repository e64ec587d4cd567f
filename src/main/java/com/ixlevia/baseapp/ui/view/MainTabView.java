/*
 * Vertical tab item with an icon above 11sp text, both created in code. The attributes give normal
 * and selected icons and text colors, and each selected value defaults to its normal one.
 * setTabSelect switches between the two sets and sets the view's selected state.
 */
package com.ixlevia.baseapp.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlevia.baseapp.R;

/**
 * 首页底部tab：图标+文字，选中时切换图标和文字颜色
 */
public class MainTabView extends LinearLayout {
    private final ImageView mIcon;
    private final TextView mText;
    private final int mIconRes, mIconSelectedRes, mTextColor, mTextSelectedColor;

    public MainTabView(Context context) {
        this(context, null);
    }

    public MainTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MainTabView);
        mIconRes = a.getResourceId(R.styleable.MainTabView_wms_tab_icon, 0);
        // Falls back to the normal icon, so a tab without a selected icon keeps its image when
        // selected.
        mIconSelectedRes = a.getResourceId(R.styleable.MainTabView_wms_tab_icon_selected, mIconRes);
        mTextColor = a.getColor(R.styleable.MainTabView_wms_tab_text_color, 0xff999999);
        mTextSelectedColor = a.getColor(R.styleable.MainTabView_wms_tab_text_color_selected, mTextColor);
        String text = a.getString(R.styleable.MainTabView_wms_tab_text);
        a.recycle();

        mIcon = new ImageView(context);
        addView(mIcon, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        mText = new TextView(context);
        mText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        mText.setText(text);
        addView(mText, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Starts unselected, so the icon and text color are set once during construction.
        setTabSelect(false);
    }

    public void setTabSelect(boolean select) {
        setSelected(select);
        int icon = select ? mIconSelectedRes : mIconRes;
        // An icon id of 0 means no icon attribute, and the image is then left unset.
        if (icon != 0) {
            mIcon.setImageResource(icon);
        }
        mText.setTextColor(select ? mTextSelectedColor : mTextColor);
    }
}
