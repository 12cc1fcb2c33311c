// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which Maven Central does not
// serve: one listener for both refresh and load-more.
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
