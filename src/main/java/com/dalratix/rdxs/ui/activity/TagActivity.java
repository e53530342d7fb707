/*
 * Lists books for one classification in pages, with pull-to-refresh and load-more. afterViews
 * creates the presenter, resets paging to page 1 of 10, builds the adapter over listBook and
 * requests the first page filtered by firstClassify. onRefresh and onLoadMore request again with
 * the page reset or advanced. The presenter answers through GetBookListByParamsReturn, which
 * replaces the list on page 1 and appends otherwise, or through GetBookListByParamsOnerrowReturn,
 * which steps the page back. Both callbacks stop the refresh and load-more indicators. Tapping a
 * book row opens the book detail route.
 */
package com.dalratix.rdxs.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalratix.rdxs.R;
import com.dalratix.rdxs.adapter.ClassificationTwoAdapter;
import com.dalratix.rdxs.iview.TagIView;
import com.dalratix.rdxs.presenter.TagPresenter;
import com.dalratix.rdxs.service.bean.BookListByParamsBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.garrolin.rb.libbase.ui.activity.BaseMvpActivity;
import com.garrolin.rb.libbase.ui.controlview.MyScrollView;

import java.util.ArrayList;
import java.util.List;

public class TagActivity extends BaseMvpActivity<TagPresenter> implements TagIView, BaseQuickAdapter.OnItemChildClickListener, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.aTag_Recycle_Book)
    RecyclerView aTag_Recycle_Book;

    ClassificationTwoAdapter classificationTwoAdapter;

    /**
     * The adapter holds this same list instance. It is therefore changed in place by the callbacks
     * and never reassigned after initAdapter.
     */
    List<BookListByParamsBean.DataBean.BookListBean> listBook;

    @BindView(R.id.aTag_Txt_Txt1)
    TextView aTag_Txt_Txt1;

    /**
     * Filled from the intent extras by TagActivity$$ARouter$$Autowired. It is sent as the last
     * filter argument of every book query.
     */
    String firstClassify;

    String firstClassifyName;

    @BindView(R.id.aTag_Refresh)
    SmartRefreshLayout aTag_Refresh;
    /**
     * pageNo counts from 1; pageSize is always 10 in the code shown.
     */
    int pageNo;
    int pageSize;

    @Override
    public void afterViews() {
        mPresenter = new TagPresenter(this);
        mPresenter.mView = this;
        aTag_Refresh.setOnRefreshListener(this);
        aTag_Refresh.setOnLoadMoreListener(this);
        aTag_Txt_Txt1.setText(firstClassifyName);
        // initData must run before initAdapter so that the adapter receives the list instance the
        // callbacks later fill.
        initData();
        initAdapter();
        // The first argument is null and the next four string filters are empty; only the page
        // number, page size and firstClassify vary between requests.
        mPresenter.GetBookListByParams(null, "", "", "", "", String.valueOf(pageNo), String.valueOf(pageSize), firstClassify);
    }

    private void initAdapter() {
        classificationTwoAdapter = new ClassificationTwoAdapter(R.layout.item_classificationtwo_layout, listBook,this);
        classificationTwoAdapter.setOnItemChildClickListener(this);
        // Vertical scrolling is disabled in the layout manager, so the RecyclerView does not
        // scroll its own rows.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        aTag_Recycle_Book.setLayoutManager(linearLayoutManager);
        aTag_Recycle_Book.setAdapter(classificationTwoAdapter);
    }
    @BindView(R.id.noHaveDate_Layout)
    RelativeLayout noHaveDate_Layout;
    @BindView(R.id.aTag_ScrllView)
    MyScrollView aTag_ScrllView;

    private void initData() {
        listBook = new ArrayList<>();
        pageNo = 1;
        pageSize = 10;
    }

    @OnClick(R.id.aTag_Img_Back)
    public void aTag_Img_Back() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tag;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh restarts from page 1, which makes the result callback clear the list before
        // adding the new rows.
        pageNo = 1;
        pageSize = 10;
        mPresenter.GetBookListByParams(null, "", "", "", "", String.valueOf(pageNo), String.valueOf(pageSize), firstClassify);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page number advances before the request is sent. If the request fails, the error
        // callback steps it back: page 3 failing returns pageNo to 2, so the next load-more asks
        // for 3 again.
        pageNo++;
        mPresenter.GetBookListByParams(null, "", "", "", "", String.valueOf(pageNo), String.valueOf(pageSize), firstClassify);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.iClassificationTwo_Layout_All://书籍列表
                // position indexes listBook directly, which holds the same rows in the same order
                // as the adapter.
                ARouter.getInstance().build("/home/bookdetail")
                        .withString("source_page","标签页")
                        .withString("source_page_title","标签页_"+firstClassifyName)
                        .withString("bookIds",String.valueOf(listBook.get(position).getBookId()))
                        .navigation();
                break;
        }
    }

    @Override
    public void GetBookListByParamsReturn(BookListByParamsBean bookListByParamsBean) {
        // Page 1 replaces the list and later pages append to it. For example, a refresh after
        // pages 1–3 are loaded clears the 30 rows and then adds at most 10.
        if (pageNo == 1) {
            listBook.clear();
        }
        listBook.addAll(bookListByParamsBean.getData().getBookList());
        // The empty view checks the whole list, not just this page, so an empty later page leaves
        // the books already loaded visible.
        if (listBook.size()==0){
            //无数据
            noHaveDate_Layout.setVisibility(View.VISIBLE);
        }else {
            noHaveDate_Layout.setVisibility(View.GONE);
        }
        classificationTwoAdapter.notifyDataSetChanged();
        // Both finish calls run whichever gesture started the request, so either indicator stops.
        aTag_Refresh.finishRefresh();
        aTag_Refresh.finishLoadMore();
    }

    @Override
    public void GetBookListByParamsOnerrowReturn() {
        // Page 1 is never decremented, which keeps pageNo at 1 or above.
        if (pageNo > 1) {
            pageNo--;
        }
        aTag_Refresh.finishRefresh();
        aTag_Refresh.finishLoadMore();
    }
}
