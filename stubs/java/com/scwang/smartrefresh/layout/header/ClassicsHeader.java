/* Stand-in for SmartRefreshLayout (com.scwang.smartrefresh, not served by any registry): the default text header. */
package com.scwang.smartrefresh.layout.header;

import android.content.Context;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalClassics;

public class ClassicsHeader extends InternalClassics<ClassicsHeader> implements RefreshHeader {

    public ClassicsHeader(Context context) {
        super(context, "下拉可以刷新");
    }

    @Override
    public void onStateChanged(RefreshState state) {
        // The library's header also shows arrow and spinner icons and a last-update time.
        mTitleText.setText(state == RefreshState.ReleaseToRefresh ? "释放立即刷新"
                : state == RefreshState.Refreshing ? "正在刷新..." : "下拉可以刷新");
    }
}
