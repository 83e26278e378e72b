// Stand-in for SmartRefreshLayout 1.x's OnRefreshLoadMoreListener (see SmartRefreshLayout.java).
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
