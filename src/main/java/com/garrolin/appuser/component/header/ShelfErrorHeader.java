/*
 * A header view that shows an error in its StateView and reports retry taps to an
 * OnErrorClickListener given at construction. initView routes the StateView's state callback to
 * notifyRetry, and showError pushes a failure into the same StateView.
 */
package com.garrolin.appuser.component.header;

import android.content.Context;

import butterknife.BindView;

import com.garrolin.appuser.R;
import com.garrolin.appuser.R2;
import com.garrolin.libbase.base.view.BaseView;
import com.garrolin.libservice.component.common.StateView;

public class ShelfErrorHeader extends BaseView {
    @BindView(R2.id.stateView)
    StateView stateView;

    private OnErrorClickListener retryListener;

    public ShelfErrorHeader(Context context, OnErrorClickListener retryListener) {
        super(context, null, 0);
        this.retryListener = retryListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_header_shell_error;
    }

    @Override
    protected void initView() {
        // The lambda reads retryListener when the callback fires, not when it is registered, so it
        // sees the listener the constructor assigns after super returns.
        stateView.setOnStateListener(() -> notifyRetry());
    }

    private void notifyRetry() {
        // With a null listener, retry taps do nothing.
        if (retryListener != null) {
            retryListener.onRetryClick();
        }
    }

    public void showError(Throwable throwable) {
        // stateView is null once the binding has been cleared, so a late error is dropped instead
        // of throwing.
        if (stateView != null) {
            stateView.showError(throwable);
        }
    }

    public interface OnErrorClickListener {
        void onRetryClick();
    }
}
