/*
 * RecyclerView subclass with no added behavior; its two constructors pass their arguments straight
 * to RecyclerView, for use from code or layout XML.
 */
package com.ixlevia.baseapp.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表控件
 */
public class SwipeRecyclerView extends RecyclerView {

    public SwipeRecyclerView(Context context) {
        super(context);
    }

    public SwipeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
