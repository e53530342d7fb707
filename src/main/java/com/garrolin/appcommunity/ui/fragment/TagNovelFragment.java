/*
 * Loads a tag's books page by page through the presenter's loadNovels, called from initData,
 * load-more, the state view's retry and tag 22. onNovelResult and onError share the page counter
 * with those callers. Page 1 replaces the list or shows the empty or error view, later pages
 * append, and an empty or failed later page puts the counter back.
 */
package com.garrolin.appcommunity.ui.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.garrolin.appcommunity.R;
import com.garrolin.appcommunity.presenter.TagNovelPresenter;
import com.garrolin.appcommunity.ui.adapter.WorksAdapter;
import com.garrolin.appcommunity.ui.adapter.deco.NovelDecoration;
import com.garrolin.appcommunity.ui.contract.TagNovelContract;
import com.garrolin.libbase.base.fragment.BasePresenterFragment;
import com.garrolin.libbase.holder.TaggedValue;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libservice.component.common.StateView;
import com.garrolin.libservice.server.entity.read.NovelFrame;

import java.util.List;

/**
 * Books under a tag, paged; a tap opens the book, event 22 reloads from page 1.
 */
public class TagNovelFragment extends BasePresenterFragment<TagNovelPresenter> implements TagNovelContract.IView {
    @BindView(R.id.rvList)
    MyRecyclerView rvList;
    @BindView(R.id.stateView)
    StateView stateView;
    /**
     * TagNovelFragment$$ARouter$$Autowired fills this field, and it is null when the argument is
     * missing.
     */
    String tagId;
    private WorksAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tag_novel;
    }

    @Override
    protected boolean isEventEnabled() {
        return true;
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
        mAdapter.setOnItemClickListener((adapter, view, position) ->
                WorksAdapter.open(mAdapter.getItem(position), "标签详情书籍"));
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // The page is raised before the request, so onNovelResult can tell a later page from
            // page 1.
            page++;
            getPresenter().loadNovels(tagId, page);
        });
        stateView.setOnStateListener(() -> {
            page = 1;
            getPresenter().loadNovels(tagId, page);
        });
    }

    @Override
    protected void initData() {
        super.initData();
        getPresenter().loadNovels(tagId, page);
    }

    @Override
    public void onNovelResult(List<NovelFrame> novelList) {
        // Content is shown first so that a result clears an earlier error or empty view. An empty
        // page 1 then switches back to the empty view.
        stateView.showContent();
        if (page == 1) {
            mAdapter.setList(novelList);
            if (novelList.isEmpty()) {
                stateView.showEmpty();
            }
        } else if (novelList.isEmpty()) {
            page--;
        } else {
            mAdapter.addData(novelList);
        }
        // A full page is 15 books: 15 lets another load-more run, and fewer ends paging. Example:
        // page 2 with 4 books appends them and ends paging.
        if (novelList.size() < 15) {
            mAdapter.getLoadMoreModule().loadMoreEnd(page == 1);
        } else {
            mAdapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void onError(Throwable e) {
        if (page == 1) {
            stateView.showError(e);
        } else {
            // Undoes the increment from the load-more listener, so the next attempt requests the
            // same page.
            page--;
            mAdapter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    protected void onEvent(TaggedValue event) {
        super.onEvent(event);
        if (event.getTag() == 22) {
            page = 1;
            getPresenter().loadNovels(tagId, page);
        }
    }
}
