/*
 * Shows a paragraph's comment thread in a bottom sheet with the paragraph text, a paged list and a
 * send box, but loads nothing itself. Clicks, like taps, long presses and load-more go out through
 * onDialogListListener, and sends go through OnSendListener. The host pushes results back with
 * setComments, removeComment, addThumb and reset. The page, paragraphIndex and segment fields are
 * shared: setComments overwrites them and the listeners read them, so load-more asks for page + 1
 * of the paragraph that was last set.
 */
package com.garrolin.appread.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.appread.R;
import com.garrolin.appread.server.entity.reading.ParaComment;
import com.garrolin.libbase.base.dialog.BaseBottomDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 段评（吐槽）弹窗：段落原文、评论列表（点赞、长按删除或举报、加载更多）和发表框
 */
public class SegmentCommentDialog extends BaseBottomDialog {
    /**
     * Size of a full page; a shorter page marks the end of the list.
     */
    private static final int PAGE_SIZE = 20;
    private int paragraphIndex;
    private String segment;
    private final OnSendListener sendListener;
    private CommentAdapter adapter;
    /**
     * The last page applied by setComments; it starts at 1 and reset puts it back there.
     */
    private int page = 1;

    public SegmentCommentDialog(Context context, int paragraphIndex, String segment, OnDialogListListener listListener, OnSendListener sendListener) {
        super(context);
        this.paragraphIndex = paragraphIndex;
        this.segment = segment;
        this.onDialogListListener = listListener;
        this.sendListener = sendListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.read_dialog_segment_comment;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_segment)).setText(segment);
        RecyclerView list = findViewById(R.id.rv_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CommentAdapter();
        list.setAdapter(adapter);
        // Registers the like area so that taps on it reach the child-click listener set in
        // initListener.
        adapter.addChildClickViewIds(R.id.ll_like);
    }

    @Override
    public void initListener() {
        adapter.setOnItemClickListener((a, view, position) ->
                onDialogListListener.onItemClick(position, adapter.getItem(position).getCommentId()));
        // The like area is the only child view registered, so view.getId() here is R.id.ll_like;
        // the trailing 0 is passed as is.
        adapter.setOnItemChildClickListener((a, view, position) ->
                onDialogListListener.onItemChildClick(position, adapter.getItem(position).getCommentId(), view.getId(), 0));
        adapter.setOnItemLongClickListener((a, view, position) -> {
            ParaComment comment = adapter.getItem(position);
            onDialogListListener.onItemLongClick(position, comment.getCommentId(), paragraphIndex, String.valueOf(comment.getCmUserId()), segment);
            return true;
        });
        // Asks for the page after the last one applied, for example page 3 once setComments has
        // delivered page 2.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> onDialogListListener.onLoadMore(paragraphIndex, page + 1, segment));
        findViewById(R.id.tv_send).setOnClickListener(v -> {
            EditText input = findViewById(R.id.et_content);
            String content = input.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                ToastUtils.showShort("请输入吐槽内容");
                return;
            }
            // The box is cleared as soon as non-empty text is handed to the listener, whatever the
            // send's outcome.
            input.setText("");
            sendListener.onSend(content, paragraphIndex, segment);
        });
    }

    @Override
    public void initData() {
    }

    /**
     * Applies one page of results: page 1 replaces the list and later pages append. It does
     * nothing if called before initView has built the adapter. The count label shows the total
     * passed in, not the number of rows loaded.
     */
    public void setComments(List<ParaComment> comments, int page, int total, int paragraphIndex, String segment) {
        if (adapter == null) {
            return;
        }
        this.page = page;
        this.paragraphIndex = paragraphIndex;
        this.segment = segment;
        if (page == 1) {
            adapter.setList(comments);
        } else {
            adapter.addData(comments);
        }
        ((TextView) findViewById(R.id.tv_count)).setText(total + "条吐槽");
        // The empty view follows the adapter's full data, not just this page, so an empty page 2
        // after a full page 1 keeps it hidden.
        findViewById(R.id.tv_empty).setVisibility(adapter.getData().isEmpty() ? VISIBLE : GONE);
        // For example, 12 comments end load-more, while 20 leave it open for another page.
        if (comments.size() < PAGE_SIZE) {
            adapter.getLoadMoreModule().loadMoreEnd(true);
        } else {
            adapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    /**
     * Out-of-range positions, such as an index taken before a reload, are ignored instead of
     * throwing.
     */
    public void removeComment(int position) {
        if (adapter != null && position >= 0 && position < adapter.getData().size()) {
            adapter.removeAt(position);
        }
    }

    /**
     * Turns the like of the comment at position on or off.
     */
    public void addThumb(int position) {
        if (adapter != null && position >= 0 && position < adapter.getData().size()) {
            ParaComment comment = adapter.getItem(position);
            boolean thumb = comment.isThumb();
            // The like flag is stored as the text "1" or "0". This flips it, and the next line
            // moves the count by one in the matching direction.
            comment.setIsThumb(thumb ? "0" : "1");
            // Math.max stops the count from going below zero: un-liking at 0 leaves 0, not -1.
            comment.setThumbNum(Math.max(0, comment.getThumbNum() + (thumb ? -1 : 1)));
            adapter.notifyItemChanged(position);
        }
    }

    /**
     * Empties the list and sets page back to 1, but paragraphIndex and segment keep their values
     * until the next setComments.
     */
    public void reset() {
        page = 1;
        if (adapter != null) {
            adapter.setList(new ArrayList<>());
        }
    }

    private static class CommentAdapter extends BaseQuickAdapter<ParaComment, BaseViewHolder> implements LoadMoreModule {
        CommentAdapter() {
            super(R.layout.read_item_segment_comment);
        }

        @Override
        protected void convert(BaseViewHolder holder, ParaComment item) {
            holder.setText(R.id.tv_name, item.getNickName());
            holder.setText(R.id.tv_content, item.getCommentContent());
            holder.setText(R.id.tv_time, item.getCreateTime());
            // A count of zero shows an empty label instead of "0".
            holder.setText(R.id.tv_like, item.getThumbNum() == 0 ? "" : String.valueOf(item.getThumbNum()));
            holder.getView(R.id.ll_like).setSelected(item.isThumb());
            Glide.with(getContext()).load(item.getUserImgUrl()).apply(RequestOptions.circleCropTransform())
                    .into((ImageView) holder.getView(R.id.iv_head));
        }
    }

    public interface OnSendListener {
        void onSend(String content, int paragraphIndex, String segment);
    }
}
