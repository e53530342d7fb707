/*
 * Shows every work by one author in a single unpaged list and opens a work when its row is tapped.
 * The author id from the routing arguments goes unchanged to every load: the first one in
 * initData, the state view retry, and each tag 32 event. Each successful load replaces the whole
 * list.
 */
package com.garrolin.appcommunity.ui.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garrolin.appcommunity.R;
import com.garrolin.appcommunity.presenter.UserNovelPresenter;
import com.garrolin.appcommunity.ui.adapter.WorksAdapter;
import com.garrolin.appcommunity.ui.adapter.deco.NovelDecoration;
import com.garrolin.appcommunity.ui.contract.UserNovelContract;
import com.garrolin.libbase.base.fragment.BasePresenterFragment;
import com.garrolin.libbase.holder.TaggedValue;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libservice.component.common.StateView;
import com.garrolin.libservice.server.entity.read.NovelFrame;

import java.util.List;

/**
 * An author's works on the author's home page, all in one page; event 32 reloads them.
 */
public class UserNovelFragment extends BasePresenterFragment<UserNovelPresenter> implements UserNovelContract.IView {
    @BindView(R.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R.id.stateView)
    StateView stateView;
    private WorksAdapter mAdapter;
    /**
     * Read as a string, so it stays null when the argument key is absent.
     */
    String authorId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_novel;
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
        rvList.addItemDecoration(new NovelDecoration());
    }

    @Override
    protected void initListener() {
        super.initListener();
        mAdapter.setOnItemClickListener((adapter, view, position) ->
                WorksAdapter.open(mAdapter.getItem(position), "作者主页作品"));
        stateView.setOnStateListener(() -> getPresenter().loadAuthorNovel(authorId));
    }

    @Override
    protected void initData() {
        super.initData();
        getPresenter().loadAuthorNovel(authorId);
    }

    @Override
    public void onNovelSucc(List<NovelFrame> frames) {
        stateView.showContent();
        mAdapter.setList(frames);
        // The whole list arrives in one response, so load-more is closed at once, with true passed
        // as for a first page.
        mAdapter.getLoadMoreModule().loadMoreEnd(true);
        // An empty result still calls setList, which clears older rows, and then the empty state
        // replaces the content.
        if (frames.isEmpty()) {
            stateView.showEmpty();
        }
    }

    @Override
    public void onNovelFailed(Throwable e) {
        // Any failed load shows the error state, including a reload that happens after content was
        // shown.
        stateView.showError(e);
    }

    @Override
    protected void onEvent(TaggedValue event) {
        super.onEvent(event);
        // Tag 32 reloads without clearing the list first; the rows change only when onNovelSucc
        // arrives.
        if (event.getTag() == 32) {
            getPresenter().loadAuthorNovel(authorId);
        }
    }
}
