/* Stand-in for SmartRefreshLayout (com.scwang.smartrefresh, not served by any registry): makes the footer of every layout. */
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface DefaultRefreshFooterCreator {
    RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull SmartRefreshLayout layout);
}
