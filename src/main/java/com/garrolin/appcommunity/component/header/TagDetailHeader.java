/*
 * Header for a tag's detail page: shows the tag image, name, counts line and follow button from a
 * TagDetail, and reports two kinds of taps. A tap on the image sends its visible on-screen
 * rectangle and URL to an OnImageClickListener. A tap on the follow button sends the tag id to an
 * OnFollowClickListener. Both need setDetail to have run, and setFollowed writes the new state
 * into the stored detail.
 */
package com.garrolin.appcommunity.component.header;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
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
 * 标签详情顶部：标签名、简介、关注按钮
 */
public class TagDetailHeader extends BaseView {

    @BindView(R.id.view_tag)
    TagImageView viewTag;
    @BindView(R.id.tv_tag_name)
    TextView tvTag;
    @BindView(R.id.follow_button)
    FollowButton followButton;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    private TagDetail mDetail;
    private OnFollowClickListener onFollowClickListener;
    private OnImageClickListener onImageClickListener;

    public void setOnFollowClickListener(OnFollowClickListener onFollowClickListener) {
        this.onFollowClickListener = onFollowClickListener;
    }

    public TagDetailHeader(Context context) {
        this(context, null);
    }

    public TagDetailHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagDetailHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.header_tag_detail;
    }

    /**
     * The image listener is installed once here but reads mDetail and onImageClickListener at tap
     * time, so both can be set or replaced later. Taps are ignored when either is missing or the
     * detail's image URL is empty.
     */
    @Override
    protected void initView() {
        viewTag.setOnClickListener(v -> {
            if (onImageClickListener != null && mDetail != null && !TextUtils.isEmpty(mDetail.getImgUrl())) {
                Rect rect = new Rect();
                // getGlobalVisibleRect fills rect with the visible part of the image in root-view
                // coordinates.
                viewTag.getGlobalVisibleRect(rect);
                onImageClickListener.onImageClick(rect, mDetail.getImgUrl());
            }
        });
    }

    public void setOnImageClickListener(OnImageClickListener onImageClickListener) {
        this.onImageClickListener = onImageClickListener;
    }

    /**
     * Receives the image's visible rectangle in global coordinates together with the tag image
     * URL.
     */
    public interface OnImageClickListener {
        void onImageClick(Rect srcRect, String imagePath);
    }

    /**
     * Builds the counts line the same way as the tag bar: each count is formatted by
     * TextFormatUtils.formatCount and joined with its label. The detail is then handed to the
     * image view and the button.
     */
    public void setDetail(TagDetail detail) {
        this.mDetail = detail;
        tvTag.setText(detail.getTagName());
        tvDesc.setText("书籍" + TextFormatUtils.formatCount(mDetail.getBookNum()) + "    关注：" + TextFormatUtils.formatCount(mDetail.getFansNum())
                + "    帖子：" + TextFormatUtils.formatCount(mDetail.getPostNum()));
        viewTag.setTag(mDetail);
        followButton.setFollow(detail.isFollowed());
    }

    /**
     * Passes the tag id and 0, but only for follow_button clicks and only when a detail and a
     * listener are both present.
     */
    @OnClick(R.id.follow_button)
    public void onClick(View view) {
        if (view.getId() == R.id.follow_button) {
            if (onFollowClickListener != null && mDetail != null) {
                onFollowClickListener.onListenClick(mDetail.getTagId(), 0);
            }
        }
    }
    /**
     * Changes the button before the model, storing "2" when followed and "1" otherwise; needs
     * setDetail to have stored a detail first.
     */
    public void setFollowed(boolean followed) {
        followButton.setFollow(followed);
        mDetail.setAttStatus(followed ? "2":"1");
    }
}
