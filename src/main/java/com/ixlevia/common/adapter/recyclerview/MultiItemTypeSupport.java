/*
 * Maps each item to a view type, and each view type to the layout resource to inflate.
 */
package com.ixlevia.common.adapter.recyclerview;

/**
 * 多种item布局的支持
 */
public interface MultiItemTypeSupport<T> {
    int getLayoutId(int itemType);

    int getItemViewType(int position, T t);
}
