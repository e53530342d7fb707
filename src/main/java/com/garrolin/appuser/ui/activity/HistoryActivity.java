/*
 * Shows the reading history with pull-to-refresh and load-more, using the inherited initialState
 * field as the page number. Tapping a record loads that book's chapters, and onChapters then opens
 * the recorded chapter. Each record's child buttons either add the book to the shelf or delete the
 * record. Delete and shelf results find items by record or book id instead of the position first
 * passed. After each list change, an empty-state header is shown only when no records remain.
 */
package com.garrolin.appuser.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.appuser.R;
import com.garrolin.appuser.component.HistoryEmptyHeader;
import com.garrolin.appuser.presenter.HistoryPresenter;
import com.garrolin.appuser.server.entity.ReadHistory;
import com.garrolin.appuser.ui.adapter.HistoryAdapter;
import com.garrolin.appuser.ui.contract.HistoryContract;
import com.garrolin.libbase.base.activity.BasePresenterActivity;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;
import com.garrolin.libservice.server.entity.read.Chapter;
import com.garrolin.libservice.utils.ChapterUtils;

import java.util.List;

/**
 * 阅读记录：点书继续阅读，可加入书架或删除记录；没有记录时显示去书城的空页
 */
@Route(path = "/user/history")
public class HistoryActivity extends BasePresenterActivity<HistoryPresenter> implements HistoryContract.IView {
    private MyRefreshLayout mFreshView;
    private HistoryAdapter adapter;
    private HistoryEmptyHeader emptyHeader;

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_history;
    }

    @Override
    protected void initViews() {
        mFreshView = findViewById(R.id.mFreshView);
        MyRecyclerView rvList = findViewById(R.id.rv_list);
        adapter = new HistoryAdapter(this);
        // Built once and reused; showEmpty attaches or removes this same view.
        emptyHeader = new HistoryEmptyHeader(this);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        super.initData();
        // The assignment inside the call resets the page and requests page 1.
        mFreshView.setOnRefreshListener(layout -> getPresenter().loadHistory(initialState = 1));
        // Pre-increment asks for the page after the last one, for example 2 after page 1.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> getPresenter().loadHistory(++initialState));
        adapter.setOnItemClickListener((a, view, position) -> {
            ReadHistory item = adapter.getItem(position);
            getPresenter().loadChapters(item.getBookId(), item.getBookName(), item.isLocal(), item.getReadChapterId());
        });
        adapter.setOnItemChildClickListener(this::onChildClick);
        getPresenter().loadHistory(initialState);
    }

    private void onChildClick(com.chad.library.adapter.base.BaseQuickAdapter a, View view, int position) {
        ReadHistory item = adapter.getItem(position);
        if (view.getId() == R.id.tv_shelf) {
            getPresenter().addShell3(item.getBookId(), position);
        } else {
            getPresenter().deleteHistory2(item.getRecordId(), item.getBookId(), position);
        }
    }

    @Override
    public void onHistory(List<ReadHistory> list) {
        mFreshView.finishRefresh();
        if (initialState == 1) {
            adapter.setList(list);
        } else {
            adapter.addData(list);
        }
        // An empty later page steps the counter back so it matches the last page that had data.
        if (list.isEmpty() && initialState > 1) {
            initialState--;
        }
        // 15 is the page size, so a shorter page ends load-more.
        if (list.size() < 15) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
        showEmpty();
    }

    private void showEmpty() {
        // Removing all headers first stops the empty header from being added twice.
        adapter.removeAllHeaderView();
        if (adapter.getData().isEmpty()) {
            adapter.addHeaderView(emptyHeader);
        }
    }

    @Override
    public void onHistoryError(Throwable e) {
        mFreshView.finishRefresh();
        // Only a failed load-more rolls the page back and marks load-more as failed; a failed
        // first page only shows the message.
        if (initialState > 1) {
            initialState--;
            adapter.getLoadMoreModule().loadMoreFail();
        }
        ToastUtils.showShort(e.getMessage());
    }

    @Override
    public void onDelete(int position, int recordId) {
        // Searches by recordId instead of trusting position, and removes only the first match; if
        // none matches, only the empty header is updated.
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).getRecordId() == recordId) {
                adapter.removeAt(i);
                break;
            }
        }
        showEmpty();
    }

    @Override
    public void onDeleteError(Throwable e, int recordId) {
        ToastUtils.showShort(e.getMessage());
    }

    @Override
    public void onAddShell(int position, int bookId) {
        // Marks every record of that book as on the shelf, not just the tapped one, then redraws
        // the whole list.
        for (ReadHistory item : adapter.getData()) {
            if (item.getBookId() == bookId) {
                item.setIsRack("1");
            }
        }
        adapter.notifyDataSetChanged();
        ToastUtils.showShort("已加入书架");
    }

    @Override
    public void onAddShellError(Throwable e, int bookId) {
        ToastUtils.showShort(e.getMessage());
    }

    @Override
    public void onChapters(List<Chapter> list, int bookId, String bookName, boolean isLocal, int chapterId) {
        // Opens the chapter recorded in the history, using the chapter list just loaded.
        ChapterUtils.openChapter(bookId, list, isLocal, bookName, chapterId);
    }

    @Override
    public void onChapterError(Throwable e) {
        ToastUtils.showShort(e.getMessage());
    }
}
