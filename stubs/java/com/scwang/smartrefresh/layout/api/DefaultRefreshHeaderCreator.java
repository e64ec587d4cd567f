/* Stand-in for SmartRefreshLayout (com.scwang.smartrefresh, not served by any registry): makes the header of every layout. */
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface DefaultRefreshHeaderCreator {
    RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull SmartRefreshLayout layout);
}
