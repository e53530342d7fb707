/*
 * Avatar view that extends the shared component HeaderView with an author label at the bottom
 * center. The label is created in code and hidden by default. Every setHead, setHeader and
 * setAvatar variant passes the URL, frame, user id and enable flag to the parent's setUrl, then
 * shows the label only when author is true. The four-argument variants always hide it.
 */
package com.garrolin.libservice.component.user;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.garrolin.libservice.R;

/**
 * 用户头像（{@link com.garrolin.libservice.component.HeaderView}），可带“作者”标记
 */
public class HeaderView extends com.garrolin.libservice.component.HeaderView {

    private final TextView tvAuthor;

    public HeaderView(Context context) {
        this(context, null);
    }

    public HeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        tvAuthor = new TextView(context);
        tvAuthor.setText(R.string.shared_author);
        tvAuthor.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8);
        tvAuthor.setTextColor(ContextCompat.getColor(context, R.color.color_white));
        tvAuthor.setBackgroundResource(R.drawable.shared_bg_author);
        tvAuthor.setGravity(Gravity.CENTER);
        tvAuthor.setPadding(SizeUtils.dp2px(3), 0, SizeUtils.dp2px(3), 0);
        // Stays hidden until a call passes author as true.
        tvAuthor.setVisibility(GONE);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // These rules place the label at the bottom center of this layout.
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        addView(tvAuthor, params);
    }

    public void setHead(String url, String frame, String userId, boolean enable) {
        setHead(url, frame, userId, enable, false);
    }

    /** @param author 是否显示作者标记 */
    public void setHead(String url, String frame, String userId, boolean enable, boolean author) {
        // The avatar is set first, and label visibility is set afterwards on every call, so a
        // reused view never keeps a stale label.
        setUrl(url, frame, userId, enable);
        tvAuthor.setVisibility(author ? VISIBLE : GONE);
    }

    /**
     * Same as the four-argument setHead, so the author label is hidden.
     */
    public void setHeader(String url, String frame, String userId, boolean enable) {
        setHead(url, frame, userId, enable, false);
    }

    public void setAvatar(String url, String frame, String userId, boolean enable, boolean author) {
        setHead(url, frame, userId, enable, author);
    }
}
