/* Stand-in for SmartRefreshLayout (com.scwang.smartrefresh, not served by any registry): states of a pull. */
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, PullDownToRefresh, ReleaseToRefresh, Refreshing, PullUpToLoad, ReleaseToLoad, Loading
}
