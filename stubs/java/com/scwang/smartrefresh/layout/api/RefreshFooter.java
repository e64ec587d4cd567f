/* Stand-in for SmartRefreshLayout (com.scwang.smartrefresh, not served by any registry): the pull-footer view. */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshFooter {
    View getView();

    void onStateChanged(RefreshState state);
}
