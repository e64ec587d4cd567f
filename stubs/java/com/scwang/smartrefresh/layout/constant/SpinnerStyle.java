/* Stand-in for SmartRefreshLayout (com.scwang.smartrefresh, not served by any registry): how the header and footer
   move: Translate, they slide in with the content. */
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate
}
