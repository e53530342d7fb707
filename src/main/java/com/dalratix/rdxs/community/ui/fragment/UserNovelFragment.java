package com.dalratix.rdxs.community.ui.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalratix.rdxs.R;
import com.dalratix.rdxs.community.server.entity.book.NovelFrame;
import com.dalratix.rdxs.community.ui.adapter.WorksAdapter;
import com.dalratix.rdxs.community.ui.adapter.decoration.NovelDecoration;
import com.dalratix.rdxs.community.ui.contract.UserNovelContract;
import com.dalratix.rdxs.community.ui.presenter.UserNovelPresenter;
import com.dalratix.rdxs.component.StateView;
import com.garrolin.rb.libbase.base.fragment.BasePresenterFragment;
import com.garrolin.rb.libbase.ui.widgets.refresh.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists an author's works. They arrive in one request with no paging.
 */
public class UserNovelFragment extends BasePresenterFragment<UserNovelPresenter> implements UserNovelContract.IView {

    @BindView(R.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R.id.stateView)
    StateView stateView;
    private WorksAdapter mAdapter;
    String authorId;

    @Override
    protected void initView() {
        mAdapter = new WorksAdapter(getActivity());
        rvList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        rvList.setAdapter(mAdapter);
        rvList.addItemDecoration(new NovelDecoration());
    }

    @Override
    protected void initListener() {
        super.initListener();
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The item is fetched again for each use. The null check keeps a stale position from
            // navigating.
            if (mAdapter.getItem(position) != null)
                ARouter.getInstance().build("/home/bookdetail")
                        .withString("source_page", "作者主页作品")
                        .withString("bookIds", mAdapter.getItem(position).getBookId()).navigation();
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The author id is a string and comes only from the "authorId" argument.
        getPresenter().getAuthorNovel(authorId);
    }

    /**
     * All works arrive at once, so loading always ends here.
     */
    @Override
    public void onNovelSucc(List<NovelFrame> frames) {
        stateView.showContent();
        if (frames.isEmpty()) {
            mAdapter.setNewData(new ArrayList<>());
            // Passing true hides the footer, because the empty state view is shown instead.
            mAdapter.loadMoreEnd(true);
            stateView.showEmpty();
        } else {
            mAdapter.setNewData(frames);
            // Without true the "no more" footer stays visible below the list.
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onNovelFailed(Throwable e) {
        // Any failure replaces the whole list with the error state, because there are no partial
        // pages.
        stateView.showError(e);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_novel;
    }
}
