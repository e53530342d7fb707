/*
 * Fills each item_blog row from a Blog entry and opens a full-screen image preview when a picture
 * is tapped. convertItem sets the texts, counts and tag row, then shows a single poster, a
 * nine-image grid or neither, depending on how many URLs the blog has. Poster taps are handled by
 * a listener set in convertItem, while grid taps use a listener installed once in the ViewHolder
 * constructor. Both record the thumbnails' on-screen bounds so the preview can scale out from
 * them.
 */
package com.garrolin.appcommunity.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.appcommunity.R;
import com.garrolin.appcommunity.component.TagView;
import com.garrolin.libservice.server.entity.community.Blog;
import com.garrolin.libservice.server.entity.community.BlogUrl;
import com.garrolin.libservice.utils.DateUtils;
import com.jaeger.ninegridimageview.NineGridImageView;
import com.previewlibrary.GPreviewBuilder;
import com.garrolin.libservice.component.HeaderView;
import com.garrolin.libservice.component.preview.ImagePreview;
import com.garrolin.libservice.component.preview.PreviewActivity;
import com.garrolin.libservice.component.preview.PreviewFragment;
import com.garrolin.libbase.base.adapter.BaseAdapter;
import com.garrolin.libservice.util.text.TextFormatUtils;

import java.util.ArrayList;
import java.util.List;

public class BlogAdapter extends BaseAdapter<Blog, BlogAdapter.ViewHolder> implements LoadMoreModule {
    /**
     * Shared by all rows and rebuilt on each poster tap; the list is cleared first so that the
     * preview receives exactly one image.
     */
    private ImagePreview imagePreview;
    private List<ImagePreview> list = new ArrayList<>();

    public BlogAdapter(Context context) {
        super(context, R.layout.item_blog);
        // Registering these ids sends taps on them to the child click listener set on the adapter,
        // not to the row click.
        addChildClickViewIds(R.id.rl_like, R.id.iv_option, R.id.tv_share);
    }

    @Override
    protected void convertItem(ViewHolder vh, Blog item) {
        vh.tvName.setText(item.getNickName());
        vh.tvAuthor.setVisibility(item.fromAuthor() ? View.VISIBLE : View.GONE);
        vh.tvTime.setText(DateUtils.formatRelativeTime(item.getCreateTime()));
        vh.tvContent.setText(item.getPostContent());
        vh.ivHead.setUrl(item.getUserImgUrl(), item.getFrame(), String.valueOf(item.getCmUserId()), true);
        // Hides the grid up front, and only the multi-image branch below shows it again. This
        // keeps a recycled row that had a grid from showing it when the new blog has a single
        // image.
        vh.nglImages.setVisibility(View.GONE);
        // A count of zero shows a fixed label instead of a number; the share text below uses the
        // reverse test, greater than zero, to the same effect.
        vh.tvLike.setText(item.getThumbNum() == 0 ? "点赞" : TextFormatUtils.formatCount(item.getThumbNum()));
        vh.viewTag.setTags(item.getBookName(), item.getTagList(), item);
        vh.tvShare.setText(item.getShareNum() > 0 ? TextFormatUtils.formatCount(item.getShareNum()) : "分享");
        // The tag row is hidden only when there is neither a book name nor any tag; getTagList
        // must not return null here.
        if (TextUtils.isEmpty(item.getBookName()) && item.getTagList().isEmpty()) {
            vh.viewTag.setVisibility(View.GONE);
        } else {
            vh.viewTag.setVisibility(View.VISIBLE);
        }
        vh.tvLike.setSelected(item.isLike());
        vh.tvComment.setText(item.getReplyNum() == 0 ? "评论" : TextFormatUtils.formatCount(item.getReplyNum()));
        // Picks the picture layout by URL count: 0 URLs hides both views, 1 shows the poster
        // loaded by Glide, and 3 shows the grid with three ImagePreview entries. getUrls must not
        // be null at this point.
        if (item.getUrls().isEmpty()) {
            vh.ivPoster.setVisibility(View.GONE);
            vh.nglImages.setVisibility(View.GONE);
        } else if (item.getUrls().size() == 1) {
            vh.ivPoster.setVisibility(View.VISIBLE);
            Glide.with(context).load(item.getUrls().get(0).getFileUrl()).into(vh.ivPoster);
        } else {
            vh.ivPoster.setVisibility(View.GONE);
            vh.nglImages.setVisibility(View.VISIBLE);
            vh.nglImages.setImagesData(formatImages(item.getUrls()), 0);
        }

        // Replaced on every bind so the lambda captures the blog this row currently shows; the
        // size check makes it act only when the poster holds the blog's single image.
        vh.ivPoster.setOnClickListener(v -> {
            if (item.getUrls() == null || item.getUrls().size() != 1) {
                return;
            }
            Rect bounds = new Rect();
            vh.ivPoster.getGlobalVisibleRect(bounds);
            imagePreview = new ImagePreview(item.getUrls().get(0).getFileUrl());
            imagePreview.setBounds(bounds);
            list.clear();
            list.add(imagePreview);
            // The adapter's context must be an Activity, or this cast throws when the poster is
            // tapped.
            GPreviewBuilder.from((Activity) context)
                    .setData(list)
                    .setIsScale(true)
                    .setUserFragment(PreviewFragment.class)
                    .setSingleFling(true)
                    .setCurrentIndex(0)
                    .setType(GPreviewBuilder.IndicatorType.Number)
                    .to(PreviewActivity.class)
                    .start();
        });
    }

    /**
     * Maps each BlogUrl to an ImagePreview of its file URL in the same order, so grid position i
     * shows URL i; an empty list gives an empty result.
     */
    private List<ImagePreview> formatImages(List<BlogUrl> list) {
        List<ImagePreview> images = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            images.add(new ImagePreview(list.get(i).getFileUrl()));
        }
        return images;
    }

    public static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_head)
        HeaderView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_author)
        TextView tvAuthor;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv_option)
        ImageView ivOption;
        @BindView(R.id.iv_poster)
        ImageView ivPoster;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.ngl_images)
        NineGridImageView<ImagePreview> nglImages;
        @BindView(R.id.viewTag)
        TagView viewTag;
        @BindView(R.id.tv_share)
        TextView tvShare;
        @BindView(R.id.tv_comment)
        TextView tvComment;
        @BindView(R.id.tv_like)
        TextView tvLike;
        private BlogNineAdapter mAdapter = new BlogNineAdapter();

        public ViewHolder(View view) {
            super(view);
            // Binding must come before the adapter is set, because nglImages is null until
            // ButterKnife fills it.
            ButterKnife.bind(this, view);
            nglImages.setAdapter(mAdapter);
            // The listener receives the grid's image list and the tapped index, which become the
            // preview data and its starting page.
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
        }

        // Stores each grid thumbnail's on-screen bounds for the preview transition.
        private void computeBoundsBackward(List<ImagePreview> mList) {
            // Child i is paired with list entry i, so the list needs at least as many entries as
            // the grid has children; a missing child leaves its entry with an empty Rect.
            for (int i = 0; i < nglImages.getChildCount(); i++) {
                View itemView = nglImages.getChildAt(i);
                Rect bounds = new Rect();
                if (itemView != null) {
                    ImageView thumbView = (ImageView) itemView;
                    thumbView.getGlobalVisibleRect(bounds);
                }
                mList.get(i).setBounds(bounds);
                mList.get(i).setUrl(mList.get(i).getUrl());
            }
        }
    }
}
