/*
 * Shows one user's bookshelf as a paged list with no state view and opens a work when its row is
 * tapped. Load-more raises the inherited page counter and tag 33 events reset it to 1.
 * onNovelResult and onError use the counter to replace, append or roll back. There is no retry
 * control, so a failed first page leaves the rows that were already shown.
 */
package com.garrolin.appcommunity.ui.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garrolin.appcommunity.R;
import com.garrolin.appcommunity.presenter.UserShellPresenter;
import com.garrolin.appcommunity.ui.adapter.WorksAdapter;
import com.garrolin.appcommunity.ui.contract.UserShellContract;
import com.garrolin.libbase.base.fragment.BasePresenterFragment;
import com.garrolin.libbase.holder.TaggedValue;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libservice.server.entity.read.NovelFrame;

import java.util.List;

/**
 * A user's shelf on their home page, paged; event 33 reloads from page 1.
 */
public class UserShellFragment extends BasePresenterFragment<UserShellPresenter> implements UserShellContract.IView {
    @BindView(R.id.rvList)
    MyRecyclerView rvList;
    private WorksAdapter mAdapter;
    int userId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_shell;
    }

    @Override
    protected boolean isEventEnabled() {
        return true;
    }

    @Override
    protected void initView() {
        mAdapter = new WorksAdapter(getActivity());
        rvList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        rvList.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mAdapter.setOnItemClickListener((adapter, view, position) ->
                WorksAdapter.open(mAdapter.getItem(position), "用户主页书架"));
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // The page is raised before the request, and an empty or failed page lowers it again.
            page++;
            getPresenter().loadUserShell(userId, page);
        });
    }

    @Override
    protected void initData() {
        super.initData();
        getPresenter().loadUserShell(userId, page);
    }

    @Override
    public void onNovelResult(List<NovelFrame> novelDetails) {
        // This is captured before any rollback. An empty page 2 drops the counter to 1 but still
        // passes false below, whereas the other user lists check after the rollback.
        boolean firstPage = page == 1;
        if (firstPage) {
            mAdapter.setList(novelDetails);
        } else if (novelDetails.isEmpty()) {
            page--;
        } else {
            mAdapter.addData(novelDetails);
        }
        // Example: page 1 with 8 works sets the list and ends load-more with true. Page 2 with 15
        // works appends them and keeps load-more open.
        if (novelDetails.size() < 15) {
            mAdapter.getLoadMoreModule().loadMoreEnd(firstPage);
        } else {
            mAdapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void onError() {
        // Only a later-page failure is handled here: the counter goes back one step and load-more
        // is marked as failed.
        if (page > 1) {
            page--;
            mAdapter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    protected void onEvent(TaggedValue event) {
        super.onEvent(event);
        // Tag 33 restarts at page 1, so onNovelResult replaces the whole shelf.
        if (event.getTag() == 33) {
            page = 1;
            getPresenter().loadUserShell(userId, page);
        }
    }
}
