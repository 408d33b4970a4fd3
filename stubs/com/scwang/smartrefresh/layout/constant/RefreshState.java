// Stand-in for SmartRefreshLayout 1.x constant.RefreshState: the states of the refresh container.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, Refreshing, Loading
}
