package com.dalratix.rdxs.community.ui.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.dalratix.rdxs.R;
import com.dalratix.rdxs.community.server.entity.book.NovelFrame;
import com.dalratix.rdxs.community.ui.adapter.WorksAdapter;
import com.dalratix.rdxs.community.ui.contract.UserShellContract;
import com.dalratix.rdxs.community.ui.presenter.UserShellPresenter;
import com.garrolin.rb.libbase.base.fragment.BasePresenterFragment;
import com.garrolin.rb.libbase.ui.widgets.refresh.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the books on a user's shelf page by page. This layout has no state view, so the empty
 * state is an empty list.
 */
public class UserShellFragment extends BasePresenterFragment<UserShellPresenter> implements UserShellContract.IView {

    @BindView(R.id.rvList)
    MyRecyclerView rvList;
    private WorksAdapter mAdapter;
    int userId;

    @Override
    protected void initView() {
        mAdapter = new WorksAdapter(getActivity());
        rvList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        rvList.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // A null item is skipped so a stale position cannot navigate without a book id.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            NovelFrame item = mAdapter.getItem(position);
            if (item != null) {
                ARouter.getInstance().build("/home/bookdetail")
                        .withString("source_page", "用户主页书架")
                        .withString("bookIds", item.getBookId()).navigation();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Only the starting page is requested here. No load-more listener is registered in this
        // class.
        getPresenter().getUserShell(userId, mPage);
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showShort(msg);
    }

    /**
     * Page size is 15, so a shorter page means the end. An empty first page just clears the list
     * and hides the footer.
     */
    @Override
    public void onNovelResult(List<NovelFrame> novelDetails) {
        if (mPage == 1) {
            if (novelDetails.isEmpty()) {
                mAdapter.setNewData(new ArrayList<>());
                mAdapter.loadMoreEnd(true);
            } else {
                mAdapter.setNewData(novelDetails);
                if (novelDetails.size() < 15) mAdapter.loadMoreEnd();
                else mAdapter.loadMoreComplete();
            }
        } else {
            if (novelDetails.isEmpty()) {
                // Rolls the page back to the last page that had data.
                mPage--;
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.addData(novelDetails);
                if (novelDetails.size() < 15) mAdapter.loadMoreEnd();
                else mAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void onError() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_shell;
    }
}
