/*
 * Displays one novel's fan ranking a page at a time: initData asks the presenter for the current
 * page, loadMore bumps the inherited page counter and asks again, and the presenter answers
 * through onRank or onRankError. On the first page the whole result goes to the header and the
 * entries after the third fill the list, while later pages are appended. The adapter is built in
 * initView and read in initListener, so initView must run first. A page with fewer than 10
 * results, or none, ends paging, and onRankError rolls page back after a failed later page.
 */
package com.garrolin.appread.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.appbar.AppBarLayout;
import com.garrolin.appread.R;
import com.garrolin.appread.R2;
import com.garrolin.appread.component.header.RankFooter;
import com.garrolin.appread.component.header.RankHeader;
import com.garrolin.appread.presenter.NovelFansPresenter;
import com.garrolin.appread.server.entity.RankMine;
import com.garrolin.appread.ui.adapter.FansRankAdapter;
import com.garrolin.appread.ui.contract.NovelFansContract;
import com.garrolin.libbase.base.fragment.BasePresenterFragment;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libservice.server.entity.community.UserFans;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/read/novel/fans_fragment")
public class NovelFansFragment extends BasePresenterFragment<NovelFansPresenter> implements NovelFansContract.IView {
    /**
     * Filled from the route arguments and passed unchanged, together with novelId, to every
     * loadRank call.
     */
    @Autowired(name = "countType")
    int countType;
    @Autowired(name = "novel_id")
    String novelId;

    @BindView(R2.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R2.id.mHeader)
    RankHeader mHeader;
    @BindView(R2.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R2.id.rl_empty)
    RelativeLayout rlEmpty;
    /**
     * Created in initView; initListener dereferences it, so registering the load-more listener
     * before initView would throw NullPointerException.
     */
    private FansRankAdapter adapter;
    /**
     * A single footer instance, created in initView and attached only when the first page is
     * short.
     */
    private RankFooter footer;

    @Override
    protected int getLayoutId() {
        return R.layout.read_fragment_novel_fans;
    }

    @Override
    protected void initParams() {
        super.initParams();
    }

    @Override
    protected void initData() {
        super.initData();
        getPresenter().loadRank(novelId, countType, page);
    }

    @Override
    protected void initListener() {
        super.initListener();
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::loadMore);
    }

    @Override
    protected void initView() {
        adapter = new FansRankAdapter(getActivity());
        rvList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        rvList.setAdapter(adapter);
        footer = new RankFooter(getActivity());
    }

    private void loadMore() {
        page++;
        getPresenter().loadRank(novelId, countType, page);
    }

    @Override
    public void onRankMine(int countType, RankMine mine) {

    }

    @Override
    public void onRank(List<UserFans> result) {
        // Clearing footers first means re-adding the footer on a short first page never stacks a
        // second copy, and later pages show none.
        adapter.removeAllFooterView();
        // Example: 12 results put all 12 in the header and entries 4 to 12 (nine rows) in the
        // list, then loadMoreComplete. 5 results put entries 4 and 5 in the list and end paging
        // with the footer. 2 results leave the list as it was and show the empty view.
        if (page == 1) {
            if (result.isEmpty()) {
                adapter.setList(new ArrayList<>());
                adapter.loadMoreEnd();
                mHeader.setList(new ArrayList<>());
                rlEmpty.setVisibility(View.VISIBLE);
                // Assumes the AppBarLayout's first child exists and carries
                // AppBarLayout.LayoutParams; otherwise the cast throws.
                AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) appBarLayout.getChildAt(0).getLayoutParams();
                params.setScrollFlags(0); // 禁止头部折叠滚动
                appBarLayout.getChildAt(0).setLayoutParams(params);
            } else {
                mHeader.setList(result);
                // The first three entries are shown only by the header, so the list gets a view of
                // result from index 3 onward.
                if (result.size() > 3) {
                    adapter.setList(result.subList(3, result.size()));
                } else {
                    rlEmpty.setVisibility(View.VISIBLE);
                    AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) appBarLayout.getChildAt(0).getLayoutParams();
                    params.setScrollFlags(0); // 禁止头部折叠滚动
                    appBarLayout.getChildAt(0).setLayoutParams(params);
                }
                // Fewer than 10 results is taken as the last page: paging ends with its loading
                // view hidden, the list background turns transparent and the footer closes the
                // ranking.
                if (result.size() < 10) {
                    adapter.loadMoreEndGone(true);
                    if (getActivity() != null) {
                        rvList.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.color_trans));
                    }
                    adapter.addFooterView(footer);
                } else adapter.loadMoreComplete();
            }
        } else {
            if (result.isEmpty()) {
                // An empty later page undoes the increment from loadMore, so page stays on the
                // last page that returned data.
                page--;
                adapter.loadMoreEnd();
                // Clears the background 300 ms later rather than at once; the helper re-checks
                // getActivity because by then the fragment may have been detached.
                rvList.postDelayed(this::hideListBackground, 300);
            } else {
                adapter.addData(result);
                // A short later page ends paging like an empty one but keeps the added rows and
                // the page counter.
                if (result.size() < 10) {
                    adapter.loadMoreEnd();
                    rvList.postDelayed(this::hideListBackgroundLoaded, 300);
                } else adapter.loadMoreComplete();
            }

        }
    }

    /**
     * Both helpers run from postDelayed, so each checks for a null activity before resolving the
     * color.
     */
    private void hideListBackground() {
        if (getActivity() != null)
            rvList.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.color_trans));
    }
    private void hideListBackgroundLoaded() {
        if (getActivity() != null)
            rvList.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.color_trans));
    }

    @Override
    public void onRankError(Throwable e) {
        // A failed first page changes nothing on screen; only later pages roll back and mark
        // load-more as failed so it can be retried.
        if (page > 1) {
            // Undo the increment from loadMore so a retry asks for the same page again.
            page--;
            adapter.getLoadMoreModule().loadMoreFail();
        }
    }
}
