/* Stand-in for SmartRefreshLayout (com.scwang.smartrefresh, not served by any registry): the default text footer. */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalClassics;

public class ClassicsFooter extends InternalClassics<ClassicsFooter> implements RefreshFooter {

    public ClassicsFooter(Context context) {
        super(context, "上拉加载更多");
    }

    @Override
    public void onStateChanged(RefreshState state) {
        // Only the text changes here; the library's footer also swaps an arrow and a spinner icon.
        mTitleText.setText(state == RefreshState.ReleaseToLoad ? "释放立即加载"
                : state == RefreshState.Loading ? "正在加载..." : "上拉加载更多");
    }
}
