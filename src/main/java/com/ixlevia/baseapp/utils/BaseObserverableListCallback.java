/*
 * Forwards changes of an ObservableList to a RecyclerView adapter so the list redraws as its data
 * changes. Range changes, insertions and removals become the matching notify call with the same
 * start and count, while a whole-list change or a move triggers a full refresh. It has effect only
 * once added to a list with addOnListChangedCallback.
 */
package com.ixlevia.baseapp.utils;

import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.RecyclerView;

/**
 * ObservableList变化时刷新RecyclerView的adapter
 */
public class BaseObserverableListCallback<T> extends ObservableList.OnListChangedCallback<ObservableList<T>> {
    /**
     * Every notification goes to this adapter for the callback's whole lifetime.
     */
    private final RecyclerView.Adapter adapter;

    public BaseObserverableListCallback(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onChanged(ObservableList<T> sender) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemRangeChanged(ObservableList<T> sender, int positionStart, int itemCount) {
        adapter.notifyItemRangeChanged(positionStart, itemCount);
    }

    @Override
    public void onItemRangeInserted(ObservableList<T> sender, int positionStart, int itemCount) {
        adapter.notifyItemRangeInserted(positionStart, itemCount);
    }

    @Override
    public void onItemRangeMoved(ObservableList<T> sender, int fromPosition, int toPosition, int itemCount) {
        // A move of itemCount items has no single adapter call, so the whole list is refreshed
        // instead.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemRangeRemoved(ObservableList<T> sender, int positionStart, int itemCount) {
        adapter.notifyItemRangeRemoved(positionStart, itemCount);
    }
}
