/*
 * SmartRefreshLayout with load-more turned off at construction, so only pull-to-refresh is handled
 * here; stopRefresh is another name for finishRefresh.
 */
package com.garrolin.libbase.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 下拉刷新布局，只开下拉刷新，加载更多交给列表的Adapter
 */
public class MyRefreshLayout extends SmartRefreshLayout {

    public MyRefreshLayout(Context context) {
        this(context, null);
    }

    public MyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEnableLoadMore(false);
    }

    public void stopRefresh() {
        finishRefresh();
    }
}
