/* Stand-in for SmartRefreshLayout (com.scwang.smartrefresh, not served by any registry): pull-up callback. */
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(@NonNull SmartRefreshLayout refreshLayout);
}
