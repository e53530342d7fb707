/*
 * Post detail header: it fills the avatar, name, time, text, tags, comment count and images from a
 * BlogDetail, and reports sort toggles to a listener. Images take one of three paths: with none,
 * both image views are hidden; with one, a single poster is shown; with two or more, they go into
 * a nine-cell grid. Tapping the poster or any grid cell opens a full-screen preview that starts at
 * that image. The detail can be passed to the constructor or replaced with setDetail, and
 * addComment raises the shown reply count in place.
 */
package com.garrolin.appcommunity.ui.header;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.garrolin.appcommunity.R;
import com.garrolin.appcommunity.component.FollowButton;
import com.garrolin.appcommunity.component.SortView;
import com.garrolin.appcommunity.component.TagView;
import com.garrolin.libservice.server.entity.community.BlogUrl;
import com.garrolin.appcommunity.server.entity.BlogDetail;
import com.garrolin.appcommunity.ui.adapter.BlogNineAdapter;
import com.garrolin.libservice.utils.DateUtils;
import com.jaeger.ninegridimageview.NineGridImageView;
import com.previewlibrary.GPreviewBuilder;
import com.garrolin.libservice.component.HeaderView;
import com.garrolin.libservice.component.preview.ImagePreview;
import com.garrolin.libservice.component.preview.PreviewActivity;
import com.garrolin.libservice.component.preview.PreviewFragment;
import com.garrolin.libbase.base.view.BaseView;

import java.util.ArrayList;
import java.util.List;

/**
 * 社区--帖子详情头部
 */
public class BlogHeader extends BaseView {

    @BindView(R.id.iv_head)
    HeaderView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_author)
    TextView tvAuthor;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.view_follow)
    FollowButton viewFollow;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @BindView(R.id.ngl_images)
    NineGridImageView nglImages;
    @BindView(R.id.viewTag)
    TagView viewTag;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.viewSort)
    SortView viewSort;
    @BindView(R.id.iv_poster)
    ImageView ivPoster;

    /**
     * Read by initDetail, addComment and the poster click, and replaced by setDetail.
     */
    private BlogDetail mDetail;
    private BlogNineAdapter mAdapter;
    private ImagePreview imagePreview;
    /**
     * Reused for the single-poster preview and cleared before each use, so only the tapped image
     * appears.
     */
    private List<ImagePreview> list;
    /**
     * Optional; while null, sort taps only update the sort view.
     */
    private OnSortResetListener onSortResetListener;

    public void setOnSortResetListener(OnSortResetListener onSortResetListener) {
        this.onSortResetListener = onSortResetListener;
    }

    /**
     * Stores the detail that initView later uses to fill the views.
     */
    public BlogHeader(Context context, BlogDetail mDetail) {
        super(context, null, 0);
        this.mDetail = mDetail;
    }

    public BlogHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.header_blog;
    }

    @Override
    protected void initView() {
        list = new ArrayList<>();
        mAdapter = new BlogNineAdapter();
        nglImages.setAdapter(mAdapter);
        // The grid passes its own preview list. Each item gets its thumbnail's bounds before the
        // preview opens at the tapped index.
        nglImages.setItemImageClickListener((context, imageView, index, list) -> {
            computeBoundsBackward(list);
            GPreviewBuilder.from((Activity) context)
                    .setData(list)
                    .setIsScale(true)
                    .setUserFragment(PreviewFragment.class)
                    .setSingleFling(true)
                    .setCurrentIndex(index)
                    .setType(GPreviewBuilder.IndicatorType.Number)
                    .to(PreviewActivity.class)
                    .start();

        });
        initDetail(mDetail);
        // Every run of initView starts on the hot sort.
        setSortHot(true);
        // Notifies the listener first, then switches the sort view to the chosen mode.
        viewSort.setOnViewSortClickListener(isHot -> {
            if (onSortResetListener!=null){
                onSortResetListener.onSortChange(isHot);
            }
            setSortHot(isHot);
        });
    }

    /**
     * Requires previewList to hold at least as many items as the grid has children, or get(i)
     * throws. Items are matched to thumbnails by index, and each gets that thumbnail's visible
     * on-screen rectangle. A missing child leaves an empty Rect.
     */
    private void computeBoundsBackward(List<ImagePreview> previewList) {
        for (int i = 0; i < nglImages.getChildCount(); i++) {
            View itemView = nglImages.getChildAt(i);
            Rect bounds = new Rect();
            if (itemView != null) {
                ImageView thumbView = (ImageView) itemView;
                thumbView.getGlobalVisibleRect(bounds);
            }
            previewList.get(i).setBounds(bounds);
            previewList.get(i).setUrl(previewList.get(i).getUrl());
        }
    }

    /**
     * Stores the new detail and refreshes every view from it.
     */
    public void setDetail(BlogDetail mDetail) {
        this.mDetail = mDetail;
        initDetail(this.mDetail);
    }
    /**
     * Example: 4 replies become 5, and the label shows （5）. Does nothing until both the detail and
     * the counter view exist.
     */
    public void addComment(){
        if (mDetail!=null&&tvCount!=null){
            mDetail.setReplyNum(mDetail.getReplyNum()+1);
            // The bare label is used only when the count is 0.
            tvCount.setText(mDetail.getReplyNum()==0?"评论":"评论（"+mDetail.getReplyNum()+"）");
        }
    }
    public void initDetail(BlogDetail mDetail) {
        // The views stay null until bound, so a call before binding returns without reading the
        // detail.
        if (ivHead==null){
            return;
        }
        ivHead.setUrl(mDetail.getUserImgUrl(), mDetail.getFrame(), String.valueOf(mDetail.getCmUserId()), true);
        tvName.setText(mDetail.getNickName());
        tvTime.setText(DateUtils.formatRelativeTime(mDetail.getCreateTime()));
        tvContent.setText(mDetail.getPostContent());
        viewTag.setTags(this.mDetail.getBookName(), this.mDetail.getTagList(), mDetail);
        tvCount.setText(mDetail.getReplyNum() == 0 ? "评论" : "评论（" + mDetail.getReplyNum() + "）");
        // Example: one URL shows the poster loaded through Glide; three URLs hide the poster and
        // fill the grid with three preview items.
        if (mDetail.getUrls().isEmpty()) {
            ivPoster.setVisibility(GONE);
            nglImages.setVisibility(GONE);
        } else if (mDetail.getUrls().size() == 1) {
            ivPoster.setVisibility(VISIBLE);
            nglImages.setVisibility(GONE);
            Glide.with(getContext()).load(mDetail.getUrls().get(0).getFileUrl()).into(ivPoster);
        } else {
            ivPoster.setVisibility(GONE);
            nglImages.setVisibility(VISIBLE);
            nglImages.setImagesData(formatImages(mDetail.getUrls()),0);
        }
        // The author marker is shown only when the detail reports the post as coming from the
        // author.
        tvAuthor.setVisibility(mDetail.fromAuthor()?VISIBLE:GONE);
    }

    /**
     * Maps each URL's file address to a preview item in the same order; an empty input gives an
     * empty list.
     */
    private List<ImagePreview> formatImages(List<BlogUrl> urls) {
        List<ImagePreview> list = new ArrayList<>();
        for (int i = 0; i < urls.size(); i++) {
            list.add(new ImagePreview(urls.get(i).getFileUrl()));
        }
        return list;
    }

    public void setSortHot(boolean isHot) {
        viewSort.setSortHot(isHot);
    }
    @OnClick(R.id.iv_poster)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_poster:
                // Acts only when there is exactly one image, which is the case where initDetail
                // made the poster visible.
                if (mDetail.getUrls() != null && mDetail.getUrls().size() == 1) {
                    // The poster's visible on-screen rectangle is attached to the single preview
                    // item.
                    Rect mRect = new Rect();
                    ivPoster.getGlobalVisibleRect(mRect);
                    imagePreview = new ImagePreview(mDetail.getUrls().get(0).getFileUrl());
                    imagePreview.setBounds(mRect);
                    list.clear();
                    list.add(imagePreview);
                    GPreviewBuilder.from((Activity) getContext())
                            .setData(list)
                            .setIsScale(true)
                            .setUserFragment(PreviewFragment.class)
                            .setSingleFling(true)
                            .setCurrentIndex(0)
                            .setType(GPreviewBuilder.IndicatorType.Number)
                            .to(PreviewActivity.class)
                            .start();
                }
                break;
        }
    }
    public interface OnSortResetListener{
        void onSortChange(boolean isHot);
    }
}
