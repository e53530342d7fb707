/*
 * Compact bar for a tag, filled from a TagDetail: its name, a line of book, follower and post
 * counts, a tag image and a small follow button. setDetail must run before setFollowed, which
 * writes the new state back into the stored detail. Follow-button clicks reach the listener with
 * the tag id once a detail is stored.
 */
package com.garrolin.appcommunity.component.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrolin.appcommunity.R;
import com.garrolin.appcommunity.component.FollowButton;
import com.garrolin.appcommunity.component.TagImageView;
import com.garrolin.appcommunity.ui.interfaces.OnFollowClickListener;
import com.garrolin.appcommunity.server.entity.TagDetail;
import com.garrolin.libbase.base.view.BaseView;
import com.garrolin.libservice.util.text.TextFormatUtils;

/**
 * 标签名、简介、关注按钮
 */
public class TagBarHeader extends BaseView {


    @BindView(R.id.view_tag_bar)
    TagImageView viewTag;
    @BindView(R.id.tv_tag_bar)
    TextView tvTagBar;
    @BindView(R.id.tv_desc_bar)
    TextView tvDescBar;
    @BindView(R.id.follow_tiny)
    FollowButton followTiny;
    /**
     * Holds the detail shown by the last setDetail call; the click handler reads it and
     * setFollowed updates it.
     */
    private TagDetail mDetail;
    private OnFollowClickListener onFollowClickListener;

    public void setOnFollowClickListener(OnFollowClickListener onFollowClickListener) {
        this.onFollowClickListener = onFollowClickListener;
    }

    public TagBarHeader(Context context) {
        this(context, null);
    }

    public TagBarHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagBarHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.header_tag_bar;
    }

    @Override
    protected void initView() {

    }

    public void setDetail(TagDetail detail) {
        this.mDetail = detail;
        tvTagBar.setText(detail.getTagName());
        // Each count passes through TextFormatUtils.formatCount before being joined with its
        // label, with four spaces between the parts.
        tvDescBar.setText("书籍" + TextFormatUtils.formatCount(mDetail.getBookNum()) + "    关注：" + TextFormatUtils.formatCount(mDetail.getFansNum())
                + "    帖子：" + TextFormatUtils.formatCount(mDetail.getPostNum()));
        // The whole detail object is handed to the image view through setTag.
        viewTag.setTag(mDetail);
        followTiny.setFollow(mDetail.isFollowed());
    }

    /**
     * Updates the button first, then stores "2" as the attention status when followed and "1"
     * otherwise; mDetail must already be set.
     */
    public void setFollowed(boolean followed) {
        followTiny.setFollow(followed);
        mDetail.setAttStatus(followed ? "2" : "1");
    }

    /**
     * Only clicks whose view id is follow_tiny pass the listener the tag id and 0, and only once a
     * detail and a listener are present.
     */
    @OnClick(R.id.follow_tiny)
    public void onClick(View view) {
        if (view.getId() == R.id.follow_tiny) {
            if (onFollowClickListener != null && mDetail != null) {
                onFollowClickListener.onListenClick(mDetail.getTagId(), 0);
            }
        }
    }
}
