/*
 * Overlay that covers page content with an empty or error message, building its image, text and
 * retry button in code. The loading and content states only hide it, and it starts hidden.
 * showEmpty and showError both go through showMessage, which varies only the icon, the text and
 * whether retry is visible. Tapping retry hides the overlay and calls the registered
 * OnStateListener.
 */
package com.garrolin.libservice.component.common;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.garrolin.libbase.error.CodedException;
import com.garrolin.libservice.R;

/**
 * 页面状态：无数据、出错（点击重试）时盖住内容；显示内容与加载中（由下拉刷新的动画表示）时隐藏自己。
 * 初始隐藏。
 */
public class StateView extends FrameLayout {

    private final LinearLayout mMessage;
    private final ImageView mImage;
    private final TextView mText;
    private final TextView mRetry;
    private OnStateListener mListener;

    public StateView(Context context) {
        this(context, null);
    }

    public StateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(ContextCompat.getColor(context, R.color.shared_state_bg));
        // Clickable, so taps on the overlay are consumed instead of reaching the content beneath
        // it.
        setClickable(true);
        mMessage = new LinearLayout(context);
        mMessage.setOrientation(LinearLayout.VERTICAL);
        mMessage.setGravity(Gravity.CENTER_HORIZONTAL);
        // One 24dp value serves both as the message block padding and as the retry button's
        // horizontal padding.
        int pad = SizeUtils.dp2px(24);
        mMessage.setPadding(pad, pad, pad, pad);
        mImage = new ImageView(context);
        mMessage.addView(mImage, new LinearLayout.LayoutParams(SizeUtils.dp2px(96), SizeUtils.dp2px(96)));
        mText = new TextView(context);
        mText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mText.setTextColor(ContextCompat.getColor(context, R.color.shared_state_text));
        mText.setGravity(Gravity.CENTER);
        mText.setPadding(0, SizeUtils.dp2px(12), 0, 0);
        mMessage.addView(mText);
        mRetry = new TextView(context);
        mRetry.setText(R.string.shared_state_retry);
        mRetry.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mRetry.setTextColor(ContextCompat.getColor(context, R.color.shared_state_retry));
        mRetry.setBackgroundResource(R.drawable.shared_bg_retry);
        mRetry.setPadding(pad, SizeUtils.dp2px(6), pad, SizeUtils.dp2px(6));
        LinearLayout.LayoutParams retryParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        retryParams.topMargin = SizeUtils.dp2px(16);
        mMessage.addView(mRetry, retryParams);
        mRetry.setOnClickListener(v -> retry());
        // Wrap-content with center gravity keeps the message block in the middle of the overlay.
        addView(mMessage, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setVisibility(GONE);
    }

    public void setOnStateListener(OnStateListener listener) {
        mListener = listener;
    }

    public void showLoading() {
        setVisibility(GONE);
    }

    public void showContent() {
        setVisibility(GONE);
    }

    public void showEmpty() {
        showEmpty(getContext().getString(R.string.shared_state_empty));
    }

    public void showEmpty(String text) {
        showMessage(R.drawable.shared_ic_empty, text, false);
    }

    public void showError(Throwable e) {
        // Only a CodedException's message is shown to the user. Any other throwable, or a coded
        // one with a null message, falls back to the generic error string.
        String text = e instanceof CodedException && e.getMessage() != null
                ? e.getMessage() : getContext().getString(R.string.shared_state_error);
        showMessage(R.drawable.shared_ic_error, text, true);
    }

    private void showMessage(int image, String text, boolean retry) {
        setVisibility(VISIBLE);
        mImage.setImageResource(image);
        mText.setText(text);
        // Retry appears only for errors; the empty state passes false and hides it.
        mRetry.setVisibility(retry ? VISIBLE : GONE);
    }

    private void retry() {
        // Without a listener the tap does nothing and the overlay stays visible. With one, the
        // overlay hides before onRetry, so a failed retry can show the error again.
        if (mListener != null) {
            showLoading();
            mListener.onRetry();
        }
    }

    public interface OnStateListener {
        void onRetry();
    }
}
