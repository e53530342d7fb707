/*
 * Shared screen for message lists: it shows one channel's items in a refreshable, paged list, and
 * the subclass supplies the title and the adapter style. Page requests go through the presenter's
 * loadLikes with channelId and the page counter initialState. Results come back to onList or
 * onListError, which update the adapter, the state view and the counter. Tapping an item either
 * asks the presenter to check a comment jump, answered through onMsgJump or onMsgJumpError, or
 * hands the item's jump data to JumpManager. channelId must hold its final value before
 * initListeners sends the first request.
 */
package com.garrolin.appmsg.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.garrolin.appmsg.R;
import com.garrolin.appmsg.presenter.MsgListPresenter;
import com.garrolin.appmsg.server.entity.MsgItem;
import com.garrolin.appmsg.server.entity.MsgJump;
import com.garrolin.appmsg.ui.adapter.MsgCommentAdapter;
import com.garrolin.appmsg.ui.adapter.MsgNoticeAdapter;
import com.garrolin.appmsg.ui.contract.MsgListContract;
import com.garrolin.libbase.base.activity.BasePresenterActivity;
import com.garrolin.libbase.base.adapter.BaseAdapter;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;
import com.garrolin.libservice.component.common.BarView;
import com.garrolin.libservice.component.common.StateView;
import com.garrolin.libservice.helper.manager.JumpManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 五个消息列表的共同页面：点赞、评论的条目先做跳转检测再打开帖子，其余条目按跳转类型打开
 */
public abstract class MsgListActivity<P extends MsgListPresenter> extends BasePresenterActivity<P> implements MsgListContract.IView {
    @BindView(R.id.barView)
    BarView barView;
    @BindView(R.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R.id.stateView)
    StateView stateView;
    @BindView(R.id.mFreshView)
    MyRefreshLayout mFreshView;

    /**
     * Filled from the "channelId" Intent extra; a subclass constructor can set a default that
     * stays when the extra is missing.
     */
    @Autowired(name = "channelId")
    int channelId;

    /**
     * Either MsgCommentAdapter or MsgNoticeAdapter, picked once in initViews; the click handling,
     * load-more and list callbacks all go through it.
     */
    private BaseAdapter<MsgItem, BaseViewHolder> listAdapter;

    /**
     * 页面标题
     */
    protected abstract String getTitleText();

    /**
     * 点赞、评论列表为true
     */
    protected boolean isCommentList() {
        // false selects MsgNoticeAdapter and the JumpManager click path; overriding with true
        // switches both to the comment path.
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.msg_activity_list;
    }

    @Override
    protected void initViews() {
        barView.setTitle(getTitleText());
        // initData registers its listeners on this adapter, so the adapter must exist before
        // initData runs.
        listAdapter = isCommentList() ? new MsgCommentAdapter(this) : new MsgNoticeAdapter(this);
        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvList.setAdapter(listAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        listAdapter.setOnItemClickListener(this::onItemClick);
        listAdapter.getLoadMoreModule().setOnLoadMoreListener(this::onLoadMore);
        mFreshView.setOnRefreshListener(this::onRefresh);
        // Retry from the state view reloads page 1, the same as a pull-to-refresh.
        stateView.setOnStateListener(() -> onRefresh(mFreshView));
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // Requests the page held in initialState; onList treats a value of 1 as a fresh list
        // rather than an appended page.
        getPresenter().loadLikes(channelId, initialState);
    }

    private void onRefresh(RefreshLayout layout) {
        // Resetting to 1 makes onList replace the list instead of appending to it.
        initialState = 1;
        getPresenter().loadLikes(channelId, initialState);
    }

    private void onLoadMore() {
        // Advances the page before the request; onList or onListError step it back when that page
        // comes back empty or fails.
        initialState++;
        getPresenter().loadLikes(channelId, initialState);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MsgItem item = listAdapter.getItem(position);
        if (isCommentList()) {
            // Comment-style items never use JumpManager; the presenter checks the target first,
            // and the answer arrives in onMsgJump or onMsgJumpError.
            getPresenter().checkJump(item.getCommentId(), item.getLevelCode(), String.valueOf(item.getCmUserId()));
        } else if (item.canJump()) {
            // Items whose canJump is false are ignored; the jump type, parameter and URL are
            // passed on with "消息" and the screen title.
            JumpManager.getInstance().handleJump(item.getConnType(), item.getJumpParam(), item.getConnUrl(), "消息", getTitleText());
        }
    }

    @Override
    public void onList(List<MsgItem> list) {
        // Stops the refresh spinner for both refreshes and load-more results.
        mFreshView.finishRefresh();
        // Page 1 replaces the whole list; an empty page 1 shows the empty state and returns before
        // the load-more flags are touched.
        if (initialState == 1) {
            listAdapter.setList(list);
            if (list.isEmpty()) {
                stateView.showEmpty();
                return;
            }
            stateView.showContent();
        } else if (list.isEmpty()) {
            // An empty later page sets the counter back, for example from 3 to 2, so the next
            // load-more asks for page 3 again; the size check below then ends load-more.
            initialState--;
        } else {
            listAdapter.addData(list);
        }
        // 不足一页即最后一页
        if (list.size() < 15) {
            // A short page, for example 9 items, ends load-more; exactly 15 leaves it open, so one
            // more page is tried, and that page may come back empty.
            listAdapter.setLoadMoreEnd(false);
        } else {
            listAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onListError(Throwable throwable) {
        mFreshView.finishRefresh();
        // With nothing on screen, the error state replaces the list; otherwise the items stay and
        // only the load-more footer shows the failure.
        if (listAdapter.getData().isEmpty()) {
            listAdapter.setList(new ArrayList<>());
            stateView.showError(throwable);
        } else {
            // Rolls back the failed page so a retry asks for it again; the counter is never taken
            // below 1.
            if (initialState > 1) {
                initialState--;
            }
            listAdapter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public void onMsgJump(MsgJump jump, String levelCode, String authorId, int commentId) {
        // A null answer is handled the same way as a deleted target.
        if (jump != null && jump.canJump()) {
            // Opens the post detail scrolled toward the comment, with commentId converted to a
            // string.
            ARouter.getInstance().build("/community/blog/detail")
                    .withInt("postId", jump.getPostId())
                    .withString("commentId", String.valueOf(commentId))
                    .withString("levelCode", levelCode)
                    .withBoolean("fromNotice", true)
                    .withBoolean("scroll", true)
                    .navigation();
        } else {
            ToastUtils.showShort("该内容已被删除");
        }
    }

    @Override
    public void onMsgJumpError(Throwable throwable) {
        // The throwable's message is shown as a short toast.
        ToastUtils.showShort(throwable.getMessage());
    }
}
