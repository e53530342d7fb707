/*
 * Lets the user pick a book. With an empty search box it pages through the shelf list, and
 * otherwise it pages through search results for the trimmed text. Every text change resets paging
 * to page 1 and starts a fresh request, and load-more raises the inherited page counter
 * initialState. onResult drops any answer that no longer matches the current box contents. Picking
 * a row posts it as a TaggedValue on the event bus and closes the screen.
 */
package com.garrolin.appcommunity.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garrolin.appcommunity.R;
import com.garrolin.appcommunity.component.header.BlogBookHeader;
import com.garrolin.appcommunity.presenter.BlogBookPresenter;
import com.garrolin.appcommunity.ui.adapter.BlogBookAdapter;
import com.garrolin.appcommunity.ui.contract.BlogBookContract;
import com.garrolin.libbase.base.activity.BasePresenterActivity;
import com.garrolin.libbase.holder.TaggedValue;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libservice.server.entity.read.NovelFrame;
import com.garrolin.libservice.util.event.EventBusHelper;

import java.util.List;

/**
 * 发帖关联书籍：默认列出书架，输入关键字搜索；选中后回到发帖页
 */
@Route(path = "/community/blog/book")
public class BlogBookActivity extends BasePresenterActivity<BlogBookPresenter> implements BlogBookContract.IView {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.rv_list)
    MyRecyclerView rvList;

    private BlogBookAdapter mAdapter;
    private BlogBookHeader mHeader;
    /**
     * Current trimmed search text, where empty means shelf mode. onResult compares replies against
     * it to discard stale ones.
     */
    private String mKey = "";

    @Override
    protected int getLayoutId() {
        return R.layout.community_activity_blog_book;
    }

    @Override
    protected void initViews() {
        mAdapter = new BlogBookAdapter(this);
        mHeader = new BlogBookHeader(this);
        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvList.setAdapter(mAdapter);
        // The header is shown only in shelf mode; onResult toggles it per reply.
        mAdapter.setHeaderView(mHeader);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on every edit, including the clear done by the close icon, so each change
                // issues a new page-1 request.
                mKey = s.toString().trim();
                ivClose.setVisibility(TextUtils.isEmpty(mKey) ? View.GONE : View.VISIBLE);
                initialState = 1;
                load();
            }
        });
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            initialState++;
            load();
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Tag 10 and the chosen NovelFrame go to whoever listens on the bus; the screen then
            // finishes.
            EventBusHelper.post(new TaggedValue<>(10, mAdapter.getItem(position)));
            finish();
        });
        // First load: mKey is still empty here, so this requests the shelf.
        load();
    }

    private void load() {
        if (TextUtils.isEmpty(mKey)) {
            getPresenter().loadShell(initialState);
        } else {
            getPresenter().searchBooks(initialState, mKey);
        }
    }

    public void onClick(View view) {
        if (view.getId() == R.id.iv_close) {
            etSearch.setText("");
        } else if (view.getId() == R.id.tv_cancel) {
            finish();
        }
    }

    @Override
    public void onResult(List<NovelFrame> novels, boolean isSearch, String keyword) {
        // Example: typing "ab" and then clearing leaves mKey empty, so a late search reply
        // (isSearch true) fails the first test, true != false, and is dropped. A reply for "a"
        // that arrives after the box reads "ab" fails the keyword test instead.
        if (isSearch != !TextUtils.isEmpty(mKey) || (isSearch && !TextUtils.equals(keyword, mKey))) {
            return;
        }
        mHeader.setVisibility(isSearch ? View.GONE : View.VISIBLE);
        mAdapter.setKey(keyword);
        // Page 1 replaces the list. An empty later page undoes the increment, so the next
        // load-more retries that same page number.
        if (initialState == 1) {
            mAdapter.setList(novels);
        } else if (novels.isEmpty()) {
            initialState--;
        } else {
            mAdapter.addData(novels);
        }
        // 15 is treated as a full page: a shorter reply ends load-more, and a full one allows the
        // next page. The argument is true only while page 1 is shown.
        if (novels.size() < 15) {
            mAdapter.getLoadMoreModule().loadMoreEnd(initialState == 1);
        } else {
            mAdapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void onError() {
        // Only load-more failures roll back the page counter and mark the footer failed; a page-1
        // failure leaves the current list unchanged.
        if (initialState > 1) {
            initialState--;
            mAdapter.getLoadMoreModule().loadMoreFail();
        }
    }
}
