/*
 * Binds a list to RecyclerView items that share one layout. onCreateViewHolder inflates mLayoutId
 * into a CommonViewHolder. onBindViewHolder stores the position on the holder and passes the item
 * at that position to the subclass's convert. A null list counts as empty.
 */
package com.ixlevia.common.adapter.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevia.common.adapter.CommonViewHolder;

import java.util.List;

/**
 * RecyclerView通用适配器，子类只需实现convert绑定数据
 */
public abstract class CommonAdapter<T> extends RecyclerView.Adapter<CommonViewHolder> {
    protected Context mContext;
    protected int mLayoutId;
    protected List<T> mDatas;
    protected LayoutInflater mInflater;

    public CommonAdapter(Context context, List<T> datas, int layoutId) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mLayoutId = layoutId;
        mDatas = datas;
    }

    @NonNull
    @Override
    public CommonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return CommonViewHolder.get(mContext, parent, mLayoutId);
    }

    @Override
    public void onBindViewHolder(@NonNull CommonViewHolder holder, int position) {
        // The position is stored before convert, so convert can read getItemPosition for the item
        // it is binding.
        holder.updatePosition(position);
        convert(holder, mDatas.get(position));
    }

    public abstract void convert(CommonViewHolder holder, T t);

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * 替换数据并刷新
     */
    public void setDatas(List<T> datas) {
        // The adapter keeps the caller's list itself, so later edits to that list need their own
        // notify call.
        mDatas = datas;
        notifyDataSetChanged();
    }

    public List<T> getDatas() {
        return mDatas;
    }
}
