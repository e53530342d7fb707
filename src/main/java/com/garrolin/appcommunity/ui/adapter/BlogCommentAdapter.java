/*
 * Renders a blog post's comments, turning each BlogComment into either a top-level comment row or
 * a reply row; getItemType chooses the row by isSecondComment, and createViewHolderForType builds
 * the matching holder. convertItem then fills that holder with the name, text, avatar, like count,
 * relative time, an owner or author badge and an optional first image whose tap opens a
 * single-image zoom preview. The owner badge compares each comment's user id with the value from
 * setOwnerId, which is read at bind time. Taps on the reply, like, option and expand views go out
 * through the base adapter's child-click mechanism.
 */
package com.garrolin.appcommunity.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.appcommunity.R;
import com.garrolin.appcommunity.server.entity.BlogComment;
import com.garrolin.libservice.utils.DateUtils;
import com.previewlibrary.GPreviewBuilder;
import com.garrolin.libservice.component.HeaderView;
import com.garrolin.libservice.component.preview.ImagePreview;
import com.garrolin.libservice.component.preview.PreviewActivity;
import com.garrolin.libservice.component.preview.PreviewFragment;
import com.garrolin.libbase.base.adapter.BaseMultiAdapter;
import com.garrolin.libservice.util.text.TextFormatUtils;

import java.util.ArrayList;
import java.util.List;

public class BlogCommentAdapter extends BaseMultiAdapter<BlogComment, BaseViewHolder> implements LoadMoreModule {

    /**
     * Post owner's id, compared with getCmUserId on every bind; it stays 0 until setOwnerId is
     * called, so until then only comments whose user id is 0 get the owner badge.
     */
    private int ownerId;
    /**
     * Preview state shared by every row: each tap builds a new imagePreview and refills list with
     * just that one entry, so the preview starts with one image at index 0.
     */
    private ImagePreview imagePreview;
    private List<ImagePreview> list = new ArrayList<>();
    /**
     * View-type codes returned by getItemType; createViewHolderForType treats any value other than
     * TYPE_COMMENT as a reply.
     */
    public static final int TYPE_COMMENT = 1;
    public static final int TYPE_REPLY = 2;

    /**
     * Read only when a row is bound, so rows already on screen keep their badges until they are
     * bound again.
     */
    public void setOwnerId(int id) {
        ownerId = id;
    }

    public BlogCommentAdapter(Context context) {
        super(context);
        // Registers these ids so that taps on them reach the child-click listener instead of the
        // row's item click; the expand id only exists in reply rows.
        addChildClickViewIds(R.id.tv_reply, R.id.rl_like, R.id.iv_option, R.id.tv_expand);
    }

    @Override
    protected BaseViewHolder createViewHolderForType(ViewGroup parent, int viewType) {
        // Comment rows use item_blog_comment, and every other type, including TYPE_REPLY, inflates
        // item_blog_reply.
        if (viewType == TYPE_COMMENT) {
            return new ViewHolder(createItemView(R.layout.item_blog_comment, parent));
        }
        return new ReplyViewHolder(createItemView(R.layout.item_blog_reply, parent));
    }

    @Override
    protected int getItemType(int position) {
        // A second-level comment, such as a reply under a top-level comment, gets TYPE_REPLY and
        // the reply layout; everything else is a top-level comment.
        return getItem(position).isSecondComment() ? TYPE_REPLY : TYPE_COMMENT;
    }

    @Override
    protected void convertItem(BaseViewHolder holder, BlogComment item) {
        // The holder class, set by createViewHolderForType from the item type, decides which
        // branch fills the row.
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.tvName.setText(item.getNickName());
            viewHolder.tvContent.setText(item.getReplyContent());
            viewHolder.ivHead.setUrl(item.getUserImgUrl(), item.getFrame(), String.valueOf(item.getCmUserId()), true);
            // Zero likes shows the plain label 点赞 rather than the number 0; any other count goes
            // through formatCount.
            viewHolder.tvCount.setText(item.getThumbNum() == 0 ? "点赞" : TextFormatUtils.formatCount(item.getThumbNum()));
            viewHolder.tvTime.setText(DateUtils.formatRelativeTime(item.getCreateTime()));
            viewHolder.tvOwner.setVisibility(item.getCmUserId() == ownerId ? View.VISIBLE : View.GONE);
            // Selected state mirrors whether the current user has liked this comment.
            viewHolder.tvCount.setSelected(item.isLike());
            // getUrls must return a non-null list here, and only its first URL is shown as a
            // thumbnail even when several are attached.
            if (item.getUrls().isEmpty()) {
                viewHolder.ivCommentExtra.setVisibility(View.GONE);
            } else {
                viewHolder.ivCommentExtra.setVisibility(View.VISIBLE);
                Glide.with(context).load(item.getUrls().get(0).getFileUrl()).into(viewHolder.ivCommentExtra);
            }
            // The listener is set again on every bind so that a recycled row previews its current
            // comment's image and not the image of the item it showed before.
            viewHolder.ivCommentExtra.setOnClickListener(v -> {
                // The preview opens only for exactly one image; with two or more attached, a tap
                // does nothing.
                if (item.getUrls() != null && item.getUrls().size() == 1) {
                    Rect bounds = new Rect();
                    // The thumbnail's on-screen rectangle lets the scaling preview grow out of the
                    // spot where the image sits.
                    viewHolder.ivCommentExtra.getGlobalVisibleRect(bounds);
                    imagePreview = new ImagePreview(item.getUrls().get(0).getFileUrl());
                    imagePreview.setBounds(bounds);
                    list.clear();
                    list.add(imagePreview);
                    // context is cast to Activity, so this adapter must be built with an Activity
                    // context or the tap throws ClassCastException.
                    GPreviewBuilder.from((Activity) context)
                            .setData(list)
                            .setIsScale(true)
                            .setUserFragment(PreviewFragment.class)
                            .setSingleFling(true)
                            .setCurrentIndex(0)
                            .setType(GPreviewBuilder.IndicatorType.Number)
                            .to(PreviewActivity.class)
                            .start();
                }
            });
            //如果是作者，显示作者
            if (ownerId == item.getCmUserId()) {
                // The owner badge wins, so a comment by the post owner never shows the author
                // badge as well.
                viewHolder.tvAuthor.setVisibility(View.GONE);
                viewHolder.tvOwner.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tvOwner.setVisibility(View.GONE);
                // For anyone else the author badge follows isAuthor; both badges are set on every
                // bind because recycled holders keep the previous row's visibility.
                if (item.isAuthor()) {
                    viewHolder.tvAuthor.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.tvAuthor.setVisibility(View.GONE);
                }
            }
        } else {
            // Reply rows use the same fields as comments, plus a reply-to target and an expand
            // link for replies not yet shown.
            ReplyViewHolder viewHolder = (ReplyViewHolder) holder;
            viewHolder.tvName.setText(item.getNickName());
            viewHolder.tvContent.setText(item.getReplyContent());
            viewHolder.ivHead.setUrl(item.getUserImgUrl(), item.getFrame(), String.valueOf(item.getCmUserId()), true);
            viewHolder.tvCount.setText(item.getThumbNum() == 0 ? "点赞" : TextFormatUtils.formatCount(item.getThumbNum()));
            viewHolder.tvTime.setText(DateUtils.formatRelativeTime(item.getCreateTime()));
            viewHolder.tvCount.setSelected(item.isLike());
            //回复自己时不显示回复对象
            if (!TextUtils.isEmpty(item.getLastNickName())) {
                if (TextUtils.equals(item.getLastNickName(), item.getNickName())) {
                    viewHolder.ivReplyTo.setVisibility(View.GONE);
                    viewHolder.tvReplyTo.setVisibility(View.GONE);
                    //如果是作者，显示作者
                    if (ownerId == item.getCmUserId()) {
                        viewHolder.tvAuthor.setVisibility(View.GONE);
                        viewHolder.tvOwner.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.tvOwner.setVisibility(View.GONE);
                        if (item.isAuthor()) {
                            viewHolder.tvAuthor.setVisibility(View.VISIBLE);
                        } else {
                            viewHolder.tvAuthor.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // When the reply names another user, both badges are hidden and the row shows
                    // the target instead.
                    viewHolder.ivReplyTo.setVisibility(View.VISIBLE);
                    viewHolder.tvReplyTo.setVisibility(View.VISIBLE);
                    viewHolder.tvReplyTo.setText(item.getLastNickName());
                    viewHolder.tvAuthor.setVisibility(View.GONE);
                    viewHolder.tvOwner.setVisibility(View.GONE);
                }
            } else {
                // With no reply target at all, the badges follow the same owner-then-author rule
                // as top-level comments.
                viewHolder.ivReplyTo.setVisibility(View.GONE);
                viewHolder.tvReplyTo.setVisibility(View.GONE);
                //如果是作者，显示作者
                if (ownerId == item.getCmUserId()) {
                    viewHolder.tvAuthor.setVisibility(View.GONE);
                    viewHolder.tvOwner.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.tvOwner.setVisibility(View.GONE);
                    if (item.isAuthor()) {
                        viewHolder.tvAuthor.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.tvAuthor.setVisibility(View.GONE);
                    }
                }
            }
            // restNum counts replies not yet shown; with restNum 3 and isShowExact true the link
            // reads 展开3条评论, otherwise it reads 展开更多, and the tap is handled through the tv_expand
            // child-click id.
            if (item.getRestNum() > 0) {
                viewHolder.tvExpand.setVisibility(View.VISIBLE);
                if (item.isShowExact()) {
                    viewHolder.tvExpand.setText("展开" + item.getRestNum() + "条评论");
                } else {
                    viewHolder.tvExpand.setText("展开更多");
                }
            } else {
                viewHolder.tvExpand.setVisibility(View.GONE);
            }
            // The thumbnail and single-image preview work as in the comment branch, and the
            // listener again replaces the one the recycled view carried.
            if (item.getUrls().isEmpty()) {
                viewHolder.ivCommentExtra.setVisibility(View.GONE);
            } else {
                viewHolder.ivCommentExtra.setVisibility(View.VISIBLE);
                Glide.with(context).load(item.getUrls().get(0).getFileUrl()).into(viewHolder.ivCommentExtra);
            }
            viewHolder.ivCommentExtra.setOnClickListener(v -> {
                if (item.getUrls() != null && item.getUrls().size() == 1) {
                    Rect bounds = new Rect();
                    viewHolder.ivCommentExtra.getGlobalVisibleRect(bounds);
                    imagePreview = new ImagePreview(item.getUrls().get(0).getFileUrl());
                    imagePreview.setBounds(bounds);
                    list.clear();
                    list.add(imagePreview);
                    GPreviewBuilder.from((Activity) context)
                            .setData(list)
                            .setIsScale(true)
                            .setUserFragment(PreviewFragment.class)
                            .setSingleFling(true)
                            .setCurrentIndex(0)
                            .setType(GPreviewBuilder.IndicatorType.Number)
                            .to(PreviewActivity.class)
                            .start();
                }
            });
        }
    }

    public static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.view_line)
        View viewLine;
        @BindView(R.id.iv_head)
        HeaderView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_owner)
        TextView tvOwner;
        @BindView(R.id.tv_author)
        TextView tvAuthor;
        /**
         * Not filled in convertItem; its taps arrive through the iv_option child-click id.
         */
        @BindView(R.id.iv_option)
        ImageView ivOption;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_reply)
        TextView tvReply;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.iv_comment_extra)
        ImageView ivCommentExtra;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for reply rows; unlike ViewHolder it has the reply-to arrow, the target name and the
     * expand link, and it has no divider view.
     */
    public static class ReplyViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_head)
        HeaderView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_reply_to)
        ImageView ivReplyTo;
        @BindView(R.id.tv_reply_to)
        TextView tvReplyTo;
        @BindView(R.id.tv_owner)
        TextView tvOwner;
        @BindView(R.id.tv_author)
        TextView tvAuthor;
        @BindView(R.id.iv_option)
        ImageView ivOption;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_reply)
        TextView tvReply;
        @BindView(R.id.tv_count)
        TextView tvCount;
        /**
         * Tappable through the tv_expand child-click id registered in the adapter constructor.
         */
        @BindView(R.id.tv_expand)
        TextView tvExpand;
        @BindView(R.id.iv_comment_extra)
        ImageView ivCommentExtra;

        public ReplyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
