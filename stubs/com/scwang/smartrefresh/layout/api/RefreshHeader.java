// Stand-in for SmartRefreshLayout 1.x api.RefreshHeader: marker type of a refresh header.
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader {
}
