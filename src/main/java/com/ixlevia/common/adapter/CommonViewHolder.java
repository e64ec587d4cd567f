/*
 * Wraps one inflated RecyclerView item and caches its child views by id, so repeated lookups skip
 * findViewById. Each setter finds its view through getView, changes one property and returns the
 * holder, so calls can be chained. The adapter stores the bound position with updatePosition
 * before binding, and getItemPosition reads it back.
 */
package com.ixlevia.common.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 通用的ViewHolder，缓存item中的View
 */
public class CommonViewHolder extends RecyclerView.ViewHolder {
    /**
     * Id-to-view cache, filled lazily by getView the first time each id is asked for.
     */
    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;
    protected Context mContext;
    private int mPosition;

    public CommonViewHolder(Context context, @NonNull View itemView) {
        super(itemView);
        mContext = context;
        mConvertView = itemView;
    }

    public static CommonViewHolder get(Context context, ViewGroup parent, int layoutId) {
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new CommonViewHolder(context, itemView);
    }

    /**
     * 通过viewId获取控件，找不到时返回null
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        // A cached null counts as a miss, so an id that is not in the item is searched for again
        // on every call.
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // The cast is unchecked, so a wrong T for the id fails with ClassCastException at the
        // caller's assignment, not here.
        return (T) view;
    }

    public View getConvertView() {
        return mConvertView;
    }

    /**
     * 绑定数据时的位置
     */
    public int getItemPosition() {
        return mPosition;
    }

    public void updatePosition(int position) {
        mPosition = position;
    }

    /**
     * Like the other setters, this throws NullPointerException when viewId is not in the item,
     * because getView then returns null.
     */
    public CommonViewHolder setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public CommonViewHolder setText(int viewId, CharSequence text, int textColor) {
        TextView view = getView(viewId);
        view.setText(text);
        view.setTextColor(textColor);
        return this;
    }

    public CommonViewHolder setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    /**
     * setVisible and setGone switch only between VISIBLE and GONE; INVISIBLE is never used, so a
     * hidden view gives up its space.
     */
    public CommonViewHolder setVisible(int viewId) {
        return setVisible(viewId, true);
    }

    public CommonViewHolder setVisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public CommonViewHolder setGone(int viewId) {
        return setVisible(viewId, false);
    }

    /**
     * The view must implement Checkable, such as a CheckBox, or the assignment throws
     * ClassCastException.
     */
    public CommonViewHolder setChecked(int viewId, boolean checked) {
        Checkable view = getView(viewId);
        view.setChecked(checked);
        return this;
    }

    public CommonViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }
}
