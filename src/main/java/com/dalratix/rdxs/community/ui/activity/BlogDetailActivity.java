package com.dalratix.rdxs.community.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.dalratix.rdxs.R;
import com.dalratix.rdxs.community.component.dialog.BlogCommentDialog;
import com.dalratix.rdxs.community.manager.OssManager;
import com.dalratix.rdxs.community.manager.UploadManager;
import com.dalratix.rdxs.community.server.entity.UploadItem;
import com.dalratix.rdxs.community.server.entity.blog.BlogComment;
import com.dalratix.rdxs.community.server.entity.blog.BlogDetail;
import com.dalratix.rdxs.community.ui.adapter.BlogCommentAdapter;
import com.dalratix.rdxs.community.ui.contract.BlogDetailContract;
import com.dalratix.rdxs.community.ui.header.BlogHeader;
import com.dalratix.rdxs.community.ui.presenter.BlogDetailPresenter;
import com.dalratix.rdxs.community.util.CommentHelper;
import com.dalratix.rdxs.community.util.FilePathUtil;
import com.dalratix.rdxs.community.util.ImageUtil;
import com.dalratix.rdxs.util.manager.DialogHelper;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.garrolin.libservice.util.Glide4Engine;
import com.garrolin.rb.libbase.base.activity.BasePresenterActivity;
import com.garrolin.rb.libbase.common.BaseApplication;
import com.garrolin.rb.libbase.ui.widgets.refresh.MyRecyclerView;
import com.garrolin.rb.libbase.ui.widgets.refresh.MyRefreshLayout;
import com.garrolin.rb.libbase.utils.StringUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Post detail screen showing the post header, a paged comment list and like, comment and reply
 * actions. CancelAdapt opts this activity out of AutoSize screen adaptation.
 */
public class BlogDetailActivity extends BasePresenterActivity<BlogDetailPresenter> implements BlogDetailContract.IView, CancelAdapt, BlogHeader.OnSortResetListener {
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
     * Filled from the "postId" intent extra by the ARouter injector. It stays 0 when the extra is
     * absent.
     */
    int postId;
    private BlogCommentDialog mCommentDialog;
    /**
     * Type codes for the comment dialog and presenter: "1" comments on the post, "2" on a
     * first-level comment, "3" on a second-level reply.
     */
    public static final String COMMENT_BLOG = "1";
    public static final String COMMENT_COMMENT = "2";
    public static final String COMMENT_REPLY = "3";

    private List<String> mPaths;
    private static final int REQUEST_CODE_CHOOSE = 1001;
    private BlogDetail mDetail;
    private BlogCommentAdapter mAdapter;
    private boolean mSortHot;
    private BlogHeader mHeader;

    public BlogDetailActivity() {
        // Comments start sorted by hot; the header's sort toggle changes this.
        mSortHot = true;
    }

    @Override
    protected void initView() {
        mAdapter = new BlogCommentAdapter(this);
        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvList.setAdapter(mAdapter);
        if (rvList.getItemAnimator() != null) {
            // A zero change duration stops the cross-fade flicker when a row is refreshed after a
            // like or an expand.
            rvList.getItemAnimator().setChangeDuration(0);
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        mAdapter.setOnItemChildClickListener((adapter, view, pos) -> {
            BlogComment item = mAdapter.getItem(pos);
            switch (view.getId()) {
                case R.id.tv_reply:
                    if (item.isSecondComment()) {
                        // The dialog gets the adapter position, which includes the header rows.
                        // Like and expand use the plain data index instead.
                        openDialog(item.getReplyId(), COMMENT_REPLY, pos + mAdapter.getHeaderLayoutCount(), item.getNickName());
                    } else {
                        openDialog(item.getReplyId(), COMMENT_COMMENT, pos + mAdapter.getHeaderLayoutCount(), item.getNickName());
                    }
                    break;
                case R.id.rl_like:
                    // The last argument is true only for first-level comments.
                    getPresenter().likeComment(item.getReplyId(), pos, !item.isSecondComment());
                    break;
                case R.id.tv_expand:
                    getPresenter().getReply(item.getLevelId(), item.getReplyId(), pos, mAdapter.getItem(pos).getRestNum());
                    break;
                default:
                    break;
            }
        });
        mFreshView.setOnRefreshListener(refreshLayout -> {
            // A refresh restarts at page 1 and reloads the whole post detail.
            mPage = 1;
            getPresenter().getBlogDetail(postId, mPage, mSortHot);
        });
        mAdapter.setOnLoadMoreListener(() -> {
            // The page is incremented before the request. onComments steps it back if the page
            // comes back empty.
            mPage++;
            getPresenter().getComment(postId, mPage, mSortHot, false);
        }, rvList);
    }

    @Override
    protected void initData() {
        super.initData();
        getPresenter().getBlogDetail(postId, mPage, mSortHot);
    }

    @OnClick({R.id.tv_comment, R.id.tv_share, R.id.tv_like})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_comment:
                if (mDetail != null) {
                    // Ignored until the detail has loaded. Post-level comments target the post id
                    // with position 0.
                    openDialog(mDetail.getPostId(), COMMENT_BLOG, 0, null);
                }
                break;
            case R.id.tv_share:
                break;
            case R.id.tv_like:
                // Only liking is sent; tapping an already-liked post does nothing.
                if (mDetail != null && !mDetail.isLike()) {
                    getPresenter().likeBlog(postId);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void onDetailError() {

    }

    @Override
    public void onBlogDetail(BlogDetail detail) {
        this.mDetail = detail;
        mAdapter.setOwnerId(detail.getCmUserId());
        tvLike.setSelected(detail.isLike());
        // A zero count shows the text label instead of a number.
        tvLike.setText(detail.getThumbNum() > 0 ? StringUtils.formatNumber(detail.getThumbNum()) : "点赞");
        tvShare.setText(detail.getShareNum() > 0 ? StringUtils.formatNumber(detail.getShareNum()) : "分享");
        // The header is created on the first load only. Later refreshes update it in place so no
        // second header is added.
        if (mHeader == null) {
            mHeader = new BlogHeader(this, detail);
            mAdapter.setHeaderView(mHeader);
            mHeader.setOnSortResetListener(this);
        } else {
            mHeader.setDetail(detail);
        }
    }

    @Override
    public void onComments(List<BlogComment> commentList, boolean isMore) {
        mFreshView.finishRefresh();
        // Page 1 replaces the list and is run through CommentHelper.formatList. Later pages are
        // appended as they arrive.
        if (mPage == 1) {
            if (commentList.isEmpty()) {
                mAdapter.setNewData(new ArrayList<>());
                // Passing true hides the "no more" footer when there are no comments at all.
                mAdapter.loadMoreEnd(true);
            } else {
                mAdapter.setNewData(CommentHelper.formatList(commentList));
                // A page of fewer than 15 items is treated as the last one. For example, 14 items
                // ends paging, while 15 allows another load.
                if (commentList.size() < 15) {
                    mAdapter.loadMoreEnd();
                } else {
                    mAdapter.loadMoreComplete();
                }
            }
        } else {
            if (commentList.isEmpty()) {
                // Undoes the increment made by the load-more listener, so the next load asks for
                // the same page again.
                mPage--;
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.addData(commentList);
                if (commentList.size() < 15) {
                    mAdapter.loadMoreEnd();
                } else {
                    mAdapter.loadMoreComplete();
                }
            }
        }
    }

    @Override
    public void onCommentsError() {

    }

    @Override
    public void onExpand(List<BlogComment> commentList, int pos, int restNum) {
        // The tapped item's rest count is cleared only when pos is still a valid data index.
        if (pos < mAdapter.getData().size() && pos >= 0) {
            mAdapter.getItem(pos).setRestNum(0);
            mAdapter.notifyItemChanged(pos + mAdapter.getHeaderLayoutCount());
        }
        // Expects a non-empty list. The last loaded reply carries the remaining count: restNum 10
        // with 3 loaded leaves 7.
        commentList.get(commentList.size() - 1).setRestNum(restNum - commentList.size());
        commentList.get(commentList.size() - 1).setShowExact(false);
        mAdapter.addData(pos + mAdapter.getHeaderLayoutCount(), commentList);
    }

    @Override
    public void onLikeBlogSucc() {
        // Updates the local state after success instead of re-fetching the post.
        tvLike.setSelected(true);
        if (mDetail != null) {
            mDetail.addThumb();
            tvLike.setText(mDetail.getThumbNum() > 0 ? StringUtils.formatNumber(mDetail.getThumbNum()) : "点赞");
        }
    }

    @Override
    public void onLikeError(Throwable e) {

    }

    @Override
    public void onLikeComment(int pos) {
        if (pos >= 0 && pos < mAdapter.getData().size()) {
            // Marks the comment liked ("1") and bumps its count locally.
            mAdapter.getItem(pos).setIsThumb("1");
            mAdapter.getItem(pos).addThumb();
            mAdapter.notifyItemChanged(pos + mAdapter.getHeaderLayoutCount());
        }
    }

    @Override
    public void onAddComment(BlogComment comment, int pos) {
        mAdapter.addData(pos, comment);
        // Increments the header's comment count.
        mHeader.addComment();
    }

    private void openDialog(int replyId, String type, int pos, String nickName) {
        // Each call builds a new dialog and replaces mCommentDialog, so an upload result goes to
        // the latest dialog.
        mCommentDialog = new BlogCommentDialog(this, replyId, type, pos, nickName, new BlogCommentDialog.OnInputListener() {
            @Override
            public void onComment(String msg, UploadItem item, int replyId, int pos, String type) {
                getPresenter().comment(type, pos, msg, item, replyId);
            }

            @Override
            public void upload() {
                openAlum();
            }
        });
        DialogHelper.showBottom(this, mCommentDialog);
    }

    @Override
    public void onSortChange(boolean isHot) {
        this.mSortHot = isHot;
        mPage = 1;
        // A sort change restarts paging from page 1.
        getPresenter().getComment(postId, mPage, mSortHot, true);
    }

    private void openAlum() {
        @SuppressLint("CheckResult") RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    // the picker is opened whatever the permission result
                    Matisse.from(BlogDetailActivity.this)
                            .choose(MimeType.of(MimeType.JPEG, MimeType.PNG), false)
                            .countable(true)
                            .maxSelectable(1)
                            .theme(R.style.Matisse_Custom)
                            .imageEngine(new Glide4Engine())
                            .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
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
        // Only results from the image picker opened in openAlum are handled here.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CHOOSE) {
            mPaths = Matisse.obtainPathResult(data);
            // Nothing happens when nothing was picked. Only the first path is used, matching
            // maxSelectable(1).
            if (mPaths.isEmpty()) return;
            // When ImageUtil.judgeImage returns true for the picked path, the image is dropped.
            if (ImageUtil.judgeImage(mPaths.get(0), false)) {
                return;
            }
            // The item starts with the local path. Its file_path is set only after the upload
            // succeeds.
            final UploadItem uploadItem = new UploadItem(mPaths.get(0), 0);
            Luban.with(this)
                    .load(mPaths.get(0))
                    .ignoreBy(100)                                  // 忽略不压缩图片的大小
                    .setTargetDir(FilePathUtil.getForumCacheDir()) // 缓存压缩图片路径
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(File file) {
                            // The compressed file is uploaded, not the original.
                            UploadManager.getInstance().uploadPic(BaseApplication.getContext(), 0, file, new UploadManager.OnUploadListener() {
                                @Override
                                public void onSuccess(int requestCode, String path, String ext) {
                                    // The stored path is the OssManager header followed by the
                                    // returned ext.
                                    final String filePath = OssManager.getInstance().getHeader() + ext;
                                    // The upload callback may arrive off the main thread, so the
                                    // dialog is touched on the UI thread.
                                    runOnUiThread(() -> {
                                        // If the dialog was closed meanwhile, the uploaded picture
                                        // is not attached.
                                        if (mCommentDialog != null && mCommentDialog.isShow()) {
                                            uploadItem.setFile_path(filePath);
                                            mCommentDialog.setPic(uploadItem);
                                        }
                                    });
                                }

                                @Override
                                public void onFailure(int requestCode) {

                                }

                                @Override
                                public void onProgress(int requestCode, long currentSize, long totalSize) {

                                }
                            });
                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    }).launch();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_blog_detail;
    }
}
