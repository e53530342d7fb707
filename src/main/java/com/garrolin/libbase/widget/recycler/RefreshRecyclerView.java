/*
 * Builds in code a pull-to-refresh layout around a frame that stacks a MyRecyclerView over a
 * hidden error panel. One OnRefreshListener receives pull-to-refresh events and, when the adapter
 * supports it, load-more events. setState switches between the list and the error panel, and
 * setErrorContent fills the panel. Callers end a refresh with finishRefresh; load-more completion
 * goes through the adapter's own module.
 */
package com.garrolin.libbase.widget.recycler;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.garrolin.libbase.R;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;

/**
 * 带下拉刷新、加载更多与出错提示的列表。
 * 状态：0 显示列表，1 显示出错提示（{@link #setErrorContent}）。
 */
public class RefreshRecyclerView extends FrameLayout {

    private final MyRefreshLayout mRefreshLayout;
    private final MyRecyclerView mRecyclerView;
    private final LinearLayout mErrorView;
    private final ImageView mErrorImage;
    private final TextView mErrorText;
    /**
     * Kept so setEnableLoadMore can reach the adapter later; null until setAdapter runs.
     */
    private RecyclerView.Adapter<?> mAdapter;
    private OnRefreshListener mListener;

    public RefreshRecyclerView(Context context) {
        this(context, null);
    }

    public RefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRefreshLayout = new MyRefreshLayout(context);
        FrameLayout content = new FrameLayout(context);
        mRecyclerView = new MyRecyclerView(context);
        // Vertical LinearLayoutManager by default; callers can replace it through getRecyclerView.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        content.addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mErrorView = new LinearLayout(context);
        mErrorView.setOrientation(LinearLayout.VERTICAL);
        mErrorView.setGravity(Gravity.CENTER);
        mErrorImage = new ImageView(context);
        mErrorView.addView(mErrorImage);
        mErrorText = new TextView(context);
        mErrorText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mErrorText.setTextColor(ContextCompat.getColor(context, R.color.shared_state_text));
        mErrorText.setGravity(Gravity.CENTER);
        mErrorView.addView(mErrorText);
        // Hidden until setState(1).
        mErrorView.setVisibility(GONE);
        content.addView(mErrorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The whole frame is the refresh content, so pulling works over the error panel as well as
        // the list.
        mRefreshLayout.setRefreshContent(content);
        addView(mRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The listener is read when the refresh fires, so it may be set after construction.
        mRefreshLayout.setOnRefreshListener(layout -> {
            if (mListener != null) {
                mListener.onRefresh();
            }
        });
    }

    public MyRecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        mAdapter = adapter;
        mRecyclerView.setAdapter(adapter);
        // An adapter implementing LoadMoreModule must also be a BaseQuickAdapter, since it is cast
        // to one to attach the load-more callback.
        if (adapter instanceof LoadMoreModule) {
            ((BaseQuickAdapter<?, ?>) adapter).getLoadMoreModule().setOnLoadMoreListener(() -> {
                if (mListener != null) {
                    mListener.onLoadMore();
                }
            });
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    public void setEnableLoadMore(boolean enable) {
        // Does nothing before setAdapter or for adapters without LoadMoreModule.
        if (mAdapter instanceof LoadMoreModule) {
            ((BaseQuickAdapter<?, ?>) mAdapter).getLoadMoreModule().setEnableLoadMore(enable);
        }
    }

    public void setState(int state) {
        // State 1 shows the error panel and any other value shows the list; the list becomes
        // INVISIBLE rather than GONE, so it keeps its size.
        mErrorView.setVisibility(state == 1 ? VISIBLE : GONE);
        mRecyclerView.setVisibility(state == 1 ? INVISIBLE : VISIBLE);
    }

    /** @param imageRes 图片资源，-1为不显示图片 */
    public void setErrorContent(String text, int imageRes) {
        mErrorText.setText(text);
        // -1 hides the image; any other value is treated as a drawable resource id.
        if (imageRes == -1) {
            mErrorImage.setVisibility(View.GONE);
        } else {
            mErrorImage.setImageResource(imageRes);
            mErrorImage.setVisibility(View.VISIBLE);
        }
    }

    public void finishRefresh() {
        mRefreshLayout.finishRefresh();
    }

    public void finishRefresh(boolean success) {
        mRefreshLayout.finishRefresh(success);
    }

    public interface OnRefreshListener {
        void onRefresh();

        void onLoadMore();
    }
}
