package com.dalratix.rdxs.community.ui.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.dalratix.rdxs.R;
import com.dalratix.rdxs.community.server.entity.book.NovelFrame;
import com.dalratix.rdxs.community.ui.adapter.WorksAdapter;
import com.dalratix.rdxs.community.ui.adapter.decoration.NovelDecoration;
import com.dalratix.rdxs.community.ui.contract.TagNovelContract;
import com.dalratix.rdxs.community.ui.presenter.TagNovelPresenter;
import com.dalratix.rdxs.component.StateView;
import com.garrolin.rb.libbase.base.fragment.BasePresenterFragment;
import com.garrolin.rb.libbase.ui.widgets.refresh.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Books for one tag, fetched 15 per page. Tapping a book opens its detail page.
 */
public class TagNovelFragment extends BasePresenterFragment<TagNovelPresenter> implements TagNovelContract.IView {

    @BindView(R.id.rvList)
    MyRecyclerView rvList;
    @BindView(R.id.stateView)
    StateView stateView;

    String tagId;

    private WorksAdapter mAdapter;
    private int mPage = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tag_novel;
    }

    @Override
    protected void initView() {
        mAdapter = new WorksAdapter(getActivity());
        rvList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rvList.setAdapter(mAdapter);
        rvList.addItemDecoration(new NovelDecoration());
    }

    @Override
    protected void initListener() {
        super.initListener();
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mAdapter.getItem(position) != null)
                ARouter.getInstance().build("/home/bookdetail").
                        withString("source_page","标签详情书籍").
                        withString("bookIds", mAdapter.getItem(position).getBookId()).
                        navigation();
        });

        mAdapter.setOnLoadMoreListener(() -> {
            // Advances the page before requesting, so a result can tell whether it belongs to the
            // first page.
            mPage++;
            getPresenter().getTagNovel(tagId, mPage);
        }, rvList);
    }

    @Override
    protected void initData() {
        super.initData();
        getPresenter().getTagNovel(tagId, mPage);
    }

    @Override
    public void showMessage(String str) {
        ToastUtils.showShort(str);
    }

    @Override
    public void onNovelResult(List<NovelFrame> novelList) {
        stateView.showContent();
        // Page 1 replaces the list and later pages append. Fewer than 15 books marks the last
        // page; for example, 4 books on page 2 stops loading.
        if (mPage == 1) {
            if (novelList.isEmpty()) {
                mAdapter.setNewData(new ArrayList<NovelFrame>());
                // Passing true hides the load-more footer when the tag has no books.
                mAdapter.loadMoreEnd(true);
                stateView.showEmpty();
            } else {
                mAdapter.setNewData(novelList);
                if (novelList.size() < 15)
                    mAdapter.loadMoreEnd();
                else
                    mAdapter.loadMoreComplete();
            }
        } else {
            if (novelList.isEmpty()) {
                // Steps back so mPage stays on the last page that returned books.
                mPage--;
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.addData(novelList);
                if (novelList.size() < 15)
                    mAdapter.loadMoreEnd();
                else
                    mAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // A first-page failure shows the error view; later failures only end loading.
        if (mPage == 1) {
            stateView.showError(e);
        } else {
            mAdapter.loadMoreEnd();
        }
    }
}
