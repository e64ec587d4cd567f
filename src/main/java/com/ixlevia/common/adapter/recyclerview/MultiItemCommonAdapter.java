/*
 * Lets one list use several item layouts: getItemViewType asks the MultiItemTypeSupport for the
 * item's type, and onCreateViewHolder inflates the layout it maps to that type. Binding still goes
 * through the inherited convert.
 */
package com.ixlevia.common.adapter.recyclerview;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.ixlevia.common.adapter.CommonViewHolder;

import java.util.List;

/**
 * 多种item布局的通用适配器
 */
public abstract class MultiItemCommonAdapter<T> extends CommonAdapter<T> {
    protected MultiItemTypeSupport<T> mMultiItemTypeSupport;

    public MultiItemCommonAdapter(Context context, List<T> datas, MultiItemTypeSupport<T> multiItemTypeSupport) {
        // The -1 layout id is never inflated, because onCreateViewHolder is overridden below.
        super(context, datas, -1);
        mMultiItemTypeSupport = multiItemTypeSupport;
    }

    @Override
    public int getItemViewType(int position) {
        return mMultiItemTypeSupport.getItemViewType(position, mDatas.get(position));
    }

    @NonNull
    @Override
    public CommonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return CommonViewHolder.get(mContext, parent, mMultiItemTypeSupport.getLayoutId(viewType));
    }
}
