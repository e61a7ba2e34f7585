// Stand-in for SmartRefreshLayout 1.x's state enum.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, Refreshing, Loading
}
