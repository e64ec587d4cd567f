/*
 * Draws the theme's listDivider drawable after each child of a linear RecyclerView and reserves
 * matching space for it. getItemOffsets adds the divider's intrinsic width on the right when
 * orientation is 0, or its intrinsic height at the bottom for any other value. onDraw paints the
 * divider in that gap across the parent's padded extent. When the theme has no listDivider, both
 * methods do nothing.
 */
package com.ixlevia.common.adapter.recyclerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 线性列表的分隔线，使用主题中的android:listDivider
 * orientation: 0 水平列表，1 垂直列表
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};
    /**
     * Any orientation other than 0 is handled as a vertical list.
     */
    private static final int HORIZONTAL_LIST = 0;

    private final Drawable mDivider;
    private final int mOrientation;

    public DividerItemDecoration(Context context, int orientation) {
        // Reads the attribute from the context's theme; the TypedArray is recycled once the
        // drawable has been taken.
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        mDivider = a.getDrawable(0);
        a.recycle();
        mOrientation = orientation;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (mDivider == null) {
            return;
        }
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            // The margin is added so the divider starts just outside the child's margin, which is
            // where RecyclerView places the offset reserved by getItemOffsets.
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == HORIZONTAL_LIST) {
                final int left = child.getRight() + params.rightMargin;
                mDivider.setBounds(left, parent.getPaddingTop(), left + size(true),
                        parent.getHeight() - parent.getPaddingBottom());
            } else {
                final int top = child.getBottom() + params.bottomMargin;
                mDivider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(),
                        top + size(false));
            }
            // Each visible child gets a divider, the last one included, to match the offset
            // reserved for every item.
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (mDivider == null) {
            // Zero offsets keep the reserved space in line with onDraw, which draws nothing when
            // there is no divider.
            outRect.set(0, 0, 0, 0);
        } else if (mOrientation == HORIZONTAL_LIST) {
            outRect.set(0, 0, size(true), 0);
        } else {
            outRect.set(0, 0, 0, size(false));
        }
    }

    private int size(boolean width) {
        // Drawables without an intrinsic size, such as a plain ColorDrawable, report -1; clamping
        // that to 0 means nothing is reserved or drawn.
        return Math.max(0, width ? mDivider.getIntrinsicWidth() : mDivider.getIntrinsicHeight());
    }
}
