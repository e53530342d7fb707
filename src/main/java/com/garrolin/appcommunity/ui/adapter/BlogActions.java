/*
 * Shared handling for rows in a post list: opening a post, turning a row's like, share and
 * more-options taps into Handler calls, and applying results back to the adapter. onLike, onDelete
 * and onShare update the row at a given data position and ignore positions outside the list.
 */
package com.garrolin.appcommunity.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.appcommunity.R;
import com.garrolin.libservice.helper.manager.UserInfoManager;
import com.garrolin.libservice.popup.helper.DialogHelper;
import com.garrolin.libservice.server.entity.community.Blog;
import com.garrolin.libservice.ui.dialog.CommonSelectDialog;
import com.garrolin.libservice.ui.dialog.ReportDialog;

/**
 * 帖子列表的共同操作：点赞/取消、更多（删除或举报）、分享，以及结果回到列表
 */
public final class BlogActions {

    /**
     * Callbacks carry the post id and the row's data position, so a result can be applied back to
     * the same row. report takes the chosen reason instead of a position.
     */
    public interface Handler {
        void like(int postId, int position);

        void unlike(int postId, int position);

        void delete(int postId, int position);

        void report(int postId, int reason);

        void share(int postId, int position);
    }

    private BlogActions() {
    }

    /**
     * Null posts are ignored. Otherwise the detail screen opens with the post id.
     */
    public static void open(Blog blog) {
        if (blog != null) {
            ARouter.getInstance().build("/community/blog/detail")
                    .withInt("postId", blog.getPostId())
                    .navigation();
        }
    }

    /**
     * 帖子条目里的点赞、更多、分享
     */
    public static void onChildClick(Activity activity, BlogAdapter adapter, View view, int position, Handler handler) {
        // position indexes the adapter's data and is passed unchanged to every Handler call.
        Blog blog = adapter.getItem(position);
        int id = view.getId();
        if (id == R.id.rl_like) {
            // The current like state decides the call: a post that is already liked gets unliked.
            if (blog.isThumb()) {
                handler.unlike(blog.getPostId(), position);
            } else {
                handler.like(blog.getPostId(), position);
            }
        } else if (id == R.id.tv_share) {
            handler.share(blog.getPostId(), position);
        } else if (id == R.id.iv_option) {
            // Ownership is decided by comparing the author's id, as a string, with the current
            // user's id. The owner is offered delete, anyone else report, and both are offered
            // share.
            boolean mine = TextUtils.equals(String.valueOf(blog.getCmUserId()), UserInfoManager.getInstance().getCmUserId2());
            DialogHelper.show(activity, new CommonSelectDialog(activity, mine ? "删除帖子" : "举报", "分享", false, which -> {
                // The secondary option is share. The primary option deletes for the owner, or else
                // opens the report dialog, whose chosen reason is sent with the post id.
                if (which == com.garrolin.libservice.R.id.tv_other) {
                    handler.share(blog.getPostId(), position);
                } else if (mine) {
                    handler.delete(blog.getPostId(), position);
                } else {
                    DialogHelper.show(activity, new ReportDialog(activity, reason -> handler.report(blog.getPostId(), reason)));
                }
            }));
        }
    }

    /**
     * Out-of-range positions are ignored.
     */
    public static void onLike(BlogAdapter adapter, int position, boolean like) {
        if (position >= 0 && position < adapter.getData().size()) {
            if (like) {
                adapter.getItem(position).addThumb();
            } else {
                adapter.getItem(position).removeThumb();
            }
            // The header count is added because notifyItemChanged takes an adapter position; with
            // one header, data position 2 refreshes row 3.
            adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
        }
    }

    public static void onDelete(BlogAdapter adapter, int position) {
        if (position >= 0 && position < adapter.getData().size()) {
            // Removes the row only while the position is still inside the data.
            adapter.removeAt(position);
        }
    }

    public static void onShare(BlogAdapter adapter, int position) {
        if (position >= 0 && position < adapter.getData().size()) {
            // Only raises the share count locally, then refreshes the row at its header-offset
            // position.
            adapter.getItem(position).addShare();
            adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
        }
    }
}
