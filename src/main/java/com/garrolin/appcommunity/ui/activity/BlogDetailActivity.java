/*
 * Shows one post, its header and a paged, sortable comment list, and lets the user like, share,
 * comment, reply, pin, delete or report. initData asks the presenter for the detail and the first
 * comment page, and the presenter answers through the IView callbacks, which fill mDetail, the
 * header and the adapter. The page counter initialState and the sort flag mSortHot are shared by
 * refresh, load-more, sort change, pin and delete, each of which resets or advances them before
 * requesting. Post actions do nothing until onBlogDetail has set mDetail. Adding an image runs
 * picker, compression, upload and then setPic on the open comment dialog.
 */
package com.garrolin.appcommunity.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.appcommunity.R;
import com.garrolin.appcommunity.manager.UploadManager;
import com.garrolin.appcommunity.presenter.BlogDetailPresenter;
import com.garrolin.appcommunity.server.entity.BlogComment;
import com.garrolin.appcommunity.server.entity.BlogDetail;
import com.garrolin.appcommunity.server.entity.UploadItem;
import com.garrolin.appcommunity.ui.adapter.BlogCommentAdapter;
import com.garrolin.appcommunity.ui.contract.BlogDetailContract;
import com.garrolin.appcommunity.ui.dialog.BlogCommentDialog;
import com.garrolin.appcommunity.ui.header.BlogHeader;
import com.garrolin.libbase.base.activity.BasePresenterActivity;
import com.garrolin.libbase.base.application.BaseApplication;
import com.garrolin.libbase.holder.TaggedValue;
import com.garrolin.libbase.prefs.UserPrefs;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;
import com.garrolin.libservice.helper.manager.FastLoginHelper;
import com.garrolin.libservice.helper.manager.OssConfigManager;
import com.garrolin.libservice.helper.manager.UserAccessChecker;
import com.garrolin.libservice.helper.manager.UserInfoManager;
import com.garrolin.libservice.popup.helper.DialogHelper;
import com.garrolin.libservice.ui.dialog.CommonSelectDialog;
import com.garrolin.libservice.ui.dialog.ReportDialog;
import com.garrolin.libservice.util.Glide4Engine;
import com.garrolin.libservice.util.event.EventBusHelper;
import com.garrolin.libservice.util.text.TextFormatUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Post detail screen showing the post header, a paged comment list and like, comment, reply,
 * report, delete and pin actions. CancelAdapt opts this activity out of AutoSize screen adaptation.
 */
@Route(path = "/community/blog/detail")
public class BlogDetailActivity extends BasePresenterActivity<BlogDetailPresenter> implements BlogDetailContract.IView,
        CancelAdapt, BlogHeader.OnSortResetListener {
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_like)
    TextView tvLike;
    @BindView(R.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R.id.mFreshView)
    MyRefreshLayout mFreshView;
    /**
     * The post id used by every detail, comment, share and report request on this screen.
     */
    @Autowired(name = "postId")
    int postId;
    /**
     * Consumed once: the first page-one result with fromNotice set scrolls past the header and
     * clears this, so later refreshes keep their position.
     */
    @Autowired(name = "scroll")
    boolean scroll;
    @Autowired(name = "fromNotice")
    boolean fromNotice;
    /**
     * When it is non-empty and fromNotice is set, loadDetail asks the presenter to locate this
     * comment, passing levelCode with it.
     */
    @Autowired(name = "commentId")
    String commentId;
    @Autowired(name = "levelCode")
    String levelCode;
    /**
     * The most recently opened comment dialog. onAddComment and the upload callback touch it only
     * while it is still showing.
     */
    private BlogCommentDialog mCommentDialog;
    /**
     * Type codes for the comment dialog: "1" comments on the post, "2" on a first-level comment,
     * "3" on a second-level reply.
     */
    public static final String COMMENT_BLOG = "1";
    public static final String COMMENT_COMMENT = "2";
    public static final String COMMENT_REPLY = "3";

    /**
     * Matches the Matisse picker's result in onActivityResult.
     */
    private static final int REQUEST_CODE_CHOOSE = 1001;
    private BlogDetail mDetail;
    private BlogCommentAdapter mAdapter;
    /**
     * Starts as hot sort. Every comments request passes it, and only onSortChange changes it.
     */
    private boolean mSortHot = true;
    /**
     * Stays false until checkBan answers, and never changes for logged-out users, whom openDialog
     * sends through the access check instead.
     */
    private boolean commentBan;
    /**
     * Created on the first detail result and reused afterwards, so the header view is set on the
     * adapter only once.
     */
    private BlogHeader mHeader;

    @Override
    protected void initViews() {
        mAdapter = new BlogCommentAdapter(this);
        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvList.setAdapter(mAdapter);
        // A zero change duration lets the like toggles, which call notifyItemChanged, redraw at
        // once without the default change animation.
        if (rvList.getItemAnimator() != null) {
            rvList.getItemAnimator().setChangeDuration(0);
        }
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        mAdapter.setOnItemChildClickListener((adapter, view, pos) -> {
            BlogComment item = mAdapter.getItem(pos);
            int id = view.getId();
            if (id == R.id.tv_reply) {
                // pos + 1 is the insert index onAddComment later receives, so a new reply lands
                // directly below the tapped comment. A reply to a second-level comment uses type
                // "3".
                openDialog(item.getReplyId(), item.isSecondComment() ? COMMENT_REPLY : COMMENT_COMMENT, pos + 1, item.getNickName());
            } else if (id == R.id.rl_like) {
                if (checkLogin()) {
                    // The last argument is true for first-level comments and false for replies.
                    getPresenter().likeComment2(item.getReplyId(), pos, !item.isSecondComment());
                }
            } else if (id == R.id.tv_expand) {
                // The presenter loads the hidden replies, and onExpand inserts them after pos.
                getPresenter().loadReply(item.getLevelId(), item.getReplyId(), pos, item.getRestNum());
            } else if (id == R.id.iv_option) {
                showCommentOption(item, pos);
            }
        });
        mFreshView.setOnRefreshListener(refreshLayout -> {
            // Pull-to-refresh restarts at page one, so onComments replaces the list instead of
            // appending to it.
            initialState = 1;
            loadDetail();
        });
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // Advances the page before the request. onComments undoes this on an empty page and
            // onCommentsError on a failure, so the next load-more retries the same page.
            initialState++;
            getPresenter().loadComments(postId, initialState, mSortHot, true);
        });
    }

    @Override
    protected void initData() {
        super.initData();
        loadDetail();
        // The ban check needs a logged-in user id. When it is skipped, commentBan stays false.
        if (UserPrefs.getInstance().isLogin()) {
            getPresenter().checkBan(UserInfoManager.getInstance().getCmUserId2());
        }
    }

    private void loadDetail() {
        // Asks the presenter to locate a comment only when the screen came from a notice and
        // commentId is non-empty.
        getPresenter().loadBlogDetail(postId, initialState, mSortHot, fromNotice && !TextUtils.isEmpty(commentId),
                commentId, levelCode);
    }

    /**
     * Returns false and opens fast login when nobody is logged in. Callers act only on true.
     */
    private boolean checkLogin() {
        if (!UserPrefs.getInstance().isLogin()) {
            FastLoginHelper.getInstance().navigateFastLogin();
            return false;
        }
        return true;
    }

    private boolean isOwner() {
        // Compares the ids as strings because the detail's id is not a string while the manager's
        // is. Returns false before the detail has loaded.
        return mDetail != null && TextUtils.equals(String.valueOf(mDetail.getCmUserId()), UserInfoManager.getInstance().getCmUserId2());
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (mDetail == null) {
            return;
        } else if (id == R.id.tv_comment) {
            // Insert index 0 puts a new top-level comment at the start of the adapter data.
            openDialog(mDetail.getPostId(), COMMENT_BLOG, 0, null);
        } else if (id == R.id.tv_share) {
            getPresenter().shareBlog(mDetail.getPostId(), 0);
        } else if (id == R.id.tv_like) {
            if (checkLogin()) {
                if (mDetail.isLike()) {
                    getPresenter().removeLike(mDetail.getPostId());
                } else {
                    getPresenter().likeBlog(mDetail.getPostId());
                }
            }
        } else if (id == R.id.iv_option) {
            boolean mine = isOwner();
            // Picking the second option (tv_other) always shares. The first option deletes the
            // post for its owner and opens a report dialog for anyone else.
            DialogHelper.show(this, new CommonSelectDialog(this, mine ? "删除帖子" : "举报", "分享", false, which -> {
                if (which == com.garrolin.libservice.R.id.tv_other) {
                    getPresenter().shareBlog(mDetail.getPostId(), 0);
                } else if (mine) {
                    getPresenter().deleteBlog(mDetail.getPostId());
                } else {
                    DialogHelper.show(this, new ReportDialog(this,
                            reason -> getPresenter().reportBlog(mDetail.getPostId(), 1, 0, reason)));
                }
            }));
        }
    }

    /**
     * 楼主可置顶一级评论并删除任何评论；自己的评论可删除；其他人的评论可举报
     */
    private void showCommentOption(BlogComment item, int pos) {
        boolean mine = TextUtils.equals(String.valueOf(item.getCmUserId()), UserInfoManager.getInstance().getCmUserId2());
        // Only the post owner on a first-level comment gets the pin layout. For example, the owner
        // sees pin-or-unpin plus delete, the author of a reply sees delete plus reply, and any
        // other user sees report plus reply.
        boolean pin = isOwner() && !item.isSecondComment();
        String option = pin ? (item.isTop() ? "取消置顶" : "置顶评论") : (mine || isOwner() ? "删除评论" : "举报");
        String other = pin ? "删除评论" : "回复";
        DialogHelper.show(this, new CommonSelectDialog(this, option, other, false, which -> {
            // Any click other than the second option counts as the first option.
            boolean isOption = which != com.garrolin.libservice.R.id.tv_other;
            if (pin && isOption) {
                if (item.isTop()) {
                    getPresenter().removeTop2(item.getReplyId(), pos);
                } else {
                    getPresenter().setTopComment(item.getReplyId(), pos, item, mAdapter.getData());
                }
            } else if (pin || (isOption && (mine || isOwner()))) {
                getPresenter().deleteComment2(item.getReplyId(), item.getLevelCode(), pos, item);
            } else if (isOption) {
                DialogHelper.show(this, new ReportDialog(this,
                        reason -> getPresenter().reportBlog(postId, item.getLevelCode(), item.getReplyId(), reason)));
            } else {
                openDialog(item.getReplyId(), item.isSecondComment() ? COMMENT_REPLY : COMMENT_COMMENT, pos + 1, item.getNickName());
            }
        }));
    }

    @Override
    public void onDetailError(Throwable e) {
        // Stops the refresh spinner even on failure so the pull gesture can be used again.
        mFreshView.finishRefresh();
        ToastUtils.showShort(e.getMessage());
    }

    @Override
    public void onBlogDetail(BlogDetail detail) {
        this.mDetail = detail;
        // The adapter receives the author id so it can mark the post owner's comments.
        mAdapter.setOwnerId(detail.getCmUserId());
        updateBar();
        if (mHeader == null) {
            mHeader = new BlogHeader(this, detail);
            mAdapter.setHeaderView(mHeader);
            mHeader.setOnSortResetListener(this);
        } else {
            // On a refresh the existing header is updated in place instead of adding a second
            // header.
            mHeader.setDetail(detail);
        }
    }

    private void updateBar() {
        tvLike.setSelected(mDetail.isLike());
        // A zero count shows the plain label. Otherwise the count is formatted by TextFormatUtils.
        tvLike.setText(mDetail.getThumbNum() > 0 ? TextFormatUtils.formatCount(mDetail.getThumbNum()) : "点赞");
        tvShare.setText(mDetail.getShareNum() > 0 ? TextFormatUtils.formatCount(mDetail.getShareNum()) : "分享");
    }

    @Override
    public void onComments(List<BlogComment> commentList, boolean isMore) {
        mFreshView.finishRefresh();
        // Page one replaces the list. A later page that comes back empty undoes the page
        // increment, and a non-empty one is appended.
        if (initialState == 1) {
            mAdapter.setList(formatList(commentList));
            if (scroll && fromNotice) {
                scroll = false;
                ((LinearLayoutManager) rvList.getLayoutManager()).scrollToPositionWithOffset(mAdapter.getHeaderLayoutCount(), 0);
            }
        } else if (commentList.isEmpty()) {
            initialState--;
        } else {
            mAdapter.addData(formatList(commentList));
        }
        // Fewer than 15 items marks the last page. For example, a page of 15 keeps load-more on,
        // while a page of 7 ends it. The end flag is true only when page one itself was empty.
        if (commentList.size() < 15) {
            mAdapter.getLoadMoreModule().loadMoreEnd(initialState == 1 && commentList.isEmpty());
        } else {
            mAdapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    /**
     * 一级评论后面跟着它已展开的回复
     */
    private List<BlogComment> formatList(List<BlogComment> comments) {
        List<BlogComment> list = new ArrayList<>();
        for (BlogComment comment : comments) {
            list.add(comment);
            // Flattens each comment and its loaded replies into one list. For example, A with
            // replies a1 and a2, followed by B with none, gives A, a1, a2, B.
            list.addAll(comment.getReplyList());
        }
        return list;
    }

    @Override
    public void onCommentsError(Throwable e) {
        mFreshView.finishRefresh();
        // A failure on page one only stops the refresh. A later page is rolled back and the
        // load-more footer shows the failure.
        if (initialState > 1) {
            initialState--;
            mAdapter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public void onExpand(List<BlogComment> commentList, int pos, int restNum) {
        // pos can be stale by the time the replies arrive, so the clear is skipped when it is out
        // of range.
        if (pos < mAdapter.getData().size() && pos >= 0) {
            mAdapter.getItem(pos).setRestNum(0);
            mAdapter.notifyItemChanged(pos + mAdapter.getHeaderLayoutCount());
        }
        if (!commentList.isEmpty()) {
            // The last inserted reply carries the count still hidden. For example, with restNum 10
            // and 3 replies returned, it is set to 7.
            commentList.get(commentList.size() - 1).setRestNum(restNum - commentList.size());
            commentList.get(commentList.size() - 1).setShowExact(false);
            // Inserted at pos + 1, directly after the expanded item.
            mAdapter.addData(pos + 1, commentList);
        }
    }

    @Override
    public void onLikeBlogSucc() {
        // Updates the count locally instead of reloading the detail.
        if (mDetail != null) {
            mDetail.addThumb();
            updateBar();
        }
    }

    @Override
    public void onLikeError(Throwable e) {
        ToastUtils.showShort(e.getMessage());
    }

    @Override
    public void onRemoveLike() {
        if (mDetail != null) {
            mDetail.removeThumb();
            updateBar();
        }
    }

    @Override
    public void onRemoveFailed(Throwable e) {
        ToastUtils.showShort(e.getMessage());
    }

    @Override
    public void onLikeComment(int pos, boolean isHeader, String replyId) {
        // Both the position and the reply id must match, so a list that was reloaded while the
        // request ran is not toggled at the wrong row.
        if (pos >= 0 && pos < mAdapter.getData().size()
                && TextUtils.equals(String.valueOf(mAdapter.getItem(pos).getReplyId()), replyId)) {
            BlogComment item = mAdapter.getItem(pos);
            // The local like state flips according to the item's current state, and the row is
            // redrawn at its offset behind the header.
            if (item.isLike()) {
                item.setIsThumb("0");
                item.removeThumb();
            } else {
                item.setIsThumb("1");
                item.addThumb();
            }
            mAdapter.notifyItemChanged(pos + mAdapter.getHeaderLayoutCount());
        }
    }

    @Override
    public void onLikeCommentError(Throwable e, int position, String replyId) {
        ToastUtils.showShort(e.getMessage());
    }

    @Override
    public void onShareSucc(int position) {
        // A successful share raises the share count shown in the bottom bar.
        if (mDetail != null) {
            mDetail.addShare();
            updateBar();
        }
    }

    @Override
    public void onReportSucc() {
        ToastUtils.showShort("举报成功,系统将会核实处理");
    }

    @Override
    public void onReportError(Throwable e) {
        ToastUtils.showShort(e.getMessage());
    }

    @Override
    public void onTopSucc(int position, BlogComment comment, List<BlogComment> comments) {
        ToastUtils.showShort("置顶成功");
        // Reloads page one in the current sort so the list shows the order after pinning.
        onSortChange(mSortHot);
    }

    @Override
    public void onTopFail(Throwable e) {
        ToastUtils.showShort(e.getMessage());
    }

    @Override
    public void onRemoveTopSucc(int position) {
        onSortChange(mSortHot);
    }

    @Override
    public void onRemoveTopFail(Throwable e) {
        ToastUtils.showShort(e.getMessage());
    }

    @Override
    public void onCommentBan(boolean isBan) {
        commentBan = isBan;
    }

    @Override
    public void onAddComment(BlogComment comment, int pos) {
        // The insert index is clamped to the data size, so an index from a longer list cannot go
        // out of bounds.
        mAdapter.addData(Math.min(pos, mAdapter.getData().size()), comment);
        if (mHeader != null) {
            // Updates the header's comment count.
            mHeader.addComment();
        }
        if (mCommentDialog != null && mCommentDialog.isShow()) {
            mCommentDialog.dismiss();
        }
    }

    @Override
    public void onDeleteBlogSucc() {
        ToastUtils.showShort("删除成功");
        EventBusHelper.post(new TaggedValue<>(16));
        finish();
    }

    @Override
    public void onDeleteError(Throwable e) {
        ToastUtils.showShort(e.getMessage());
    }

    @Override
    public void onDeleteSucc(int position, int levelCode, BlogComment comment) {
        ToastUtils.showShort("删除成功");
        // A deleted comment is not removed row by row. The detail and page one are reloaded
        // instead.
        initialState = 1;
        loadDetail();
    }

    private void openDialog(int replyId, String type, int pos, String nickName) {
        // The access check runs first and the ban check second, and either one can stop the dialog
        // from opening.
        if (!UserAccessChecker.getInstance().checkAccess(this)) {
            return;
        }
        if (commentBan) {
            ToastUtils.showShort("您已被禁言");
            return;
        }
        mCommentDialog = new BlogCommentDialog(this, replyId, type, pos, nickName, new BlogCommentDialog.OnInputListener() {
            @Override
            public void onComment(String msg, UploadItem item, int replyId, int pos, String type) {
                // A top-level comment sends an empty reply id. Any other type sends the target's
                // reply id as a string.
                getPresenter().submitComment(msg, postId, COMMENT_BLOG.equals(type) ? "" : String.valueOf(replyId), item, pos);
            }

            @Override
            public void upload() {
                openAlbum();
            }
        });
        DialogHelper.showBottom(this, mCommentDialog);
    }

    @Override
    public void onSortChange(boolean isHot) {
        this.mSortHot = isHot;
        // A sort change reloads only the comments, not the detail, starting again at page one.
        initialState = 1;
        getPresenter().loadComments(postId, initialState, mSortHot, false);
    }

    private void openAlbum() {
        @SuppressLint("CheckResult") RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    // If permission is denied, nothing happens and no picker opens.
                    if (!granted) return;
                    Matisse.from(BlogDetailActivity.this)
                            .choose(MimeType.of(MimeType.JPEG, MimeType.PNG), false)
                            .countable(true)
                            .maxSelectable(1)
                            .imageEngine(new Glide4Engine())
                            .showSingleMediaType(true)
                            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                            .thumbnailScale(0.85f)
                            .forResult(REQUEST_CODE_CHOOSE);
                }, throwable -> {
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CHOOSE) {
            List<String> paths = Matisse.obtainPathResult(data);
            // The picker allows one image, so only the first path is used.
            if (paths == null || paths.isEmpty()) return;
            // The item starts with the local path. The upload success replaces it with the hosted
            // URL.
            final UploadItem uploadItem = new UploadItem(paths.get(0), 0);
            Luban.with(this)
                    .load(paths.get(0))
                    .ignoreBy(100)
                    .setTargetDir(getCacheDir().getAbsolutePath())
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {
                            UploadManager.getInstance().uploadPic(BaseApplication.getContext(), 0, file, new UploadManager.OnUploadListener() {
                                @Override
                                public void onSuccess(int requestCode, String path, String ext) {
                                    // The hosted URL is the configured image host followed by the
                                    // returned ext.
                                    final String filePath = OssConfigManager.getInstance().getImageHost() + ext;
                                    // Each upload result is posted to the UI thread before it
                                    // touches the dialog or shows a toast.
                                    runOnUiThread(() -> {
                                        // If the dialog was closed during the upload, the uploaded
                                        // image is dropped.
                                        if (mCommentDialog != null && mCommentDialog.isShow()) {
                                            uploadItem.setFile_path(filePath);
                                            mCommentDialog.setPic(uploadItem);
                                        }
                                    });
                                }

                                @Override
                                public void onFailure(int requestCode) {
                                    runOnUiThread(() -> ToastUtils.showShort("图片上传失败"));
                                }

                                @Override
                                public void onProgress(int requestCode, long currentSize, long totalSize) {
                                }
                            });
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A compression failure shows the same toast as an upload failure.
                            runOnUiThread(() -> ToastUtils.showShort("图片上传失败"));
                        }
                    }).launch();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_blog_detail;
    }
}
