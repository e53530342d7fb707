package com.dalratix.rdxs.community.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dalratix.rdxs.R;
import com.dalratix.rdxs.community.component.dialog.CuteDialog;
import com.dalratix.rdxs.community.component.header.AddTagHeader;
import com.dalratix.rdxs.community.server.entity.blog.TagItem;
import com.dalratix.rdxs.community.ui.adapter.BlogTagAdapter;
import com.dalratix.rdxs.community.ui.adapter.PublishTagAdapter;
import com.dalratix.rdxs.community.ui.adapter.decoration.AttachmentDecoration;
import com.dalratix.rdxs.community.ui.contract.BlogTagContract;
import com.dalratix.rdxs.community.ui.presenter.BlogTagPresenter;
import com.dalratix.rdxs.util.manager.DialogHelper;
import com.garrolin.rb.libbase.base.activity.BasePresenterActivity;
import com.garrolin.rb.libbase.base.dialog.BaseCenterDialog;
import com.garrolin.rb.libbase.eventbus.Event;
import com.garrolin.rb.libbase.eventbus.EventBusUtil;
import com.garrolin.rb.libbase.ui.widgets.refresh.MyRecyclerView;
import com.garrolin.rb.libbase.ui.widgets.refresh.MyRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * Tag picker for a post. It searches tags by key, offers to create a tag that has no exact match,
 * keeps up to three picks, and returns them on Done.
 */
public class BlogTagActivity extends BasePresenterActivity<BlogTagPresenter> implements CancelAdapt, BlogTagContract.IView {
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_done)
    TextView tvDone;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R.id.mFreshView)
    MyRefreshLayout mFreshView;
    @BindView(R.id.tv_tags)
    TextView tvTags;
    @BindView(R.id.rv_tags)
    MyRecyclerView rvTags;
    /**
     * Package-visible so the injector can fill it from the "tags" extra before initData runs. Null
     * or empty means nothing is preselected.
     */
    List<TagItem> tags;
    private BlogTagAdapter mAdapter;
    private PublishTagAdapter tagAdapter;
    private AddTagHeader mHeader;
    private String mKey;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_blog_tag;
    }

    @Override
    protected void initView() {
        mHeader = new AddTagHeader(this);
        mAdapter = new BlogTagAdapter(this);
        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvList.setAdapter(mAdapter);
        mAdapter.setHeaderView(mHeader);

        tagAdapter = new PublishTagAdapter(this);
        rvTags.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rvTags.setAdapter(tagAdapter);
        rvTags.addItemDecoration(new AttachmentDecoration());
        etSearch.requestFocus();
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Pulling to refresh does not reload. It clears the search text, the results and the
        // create offer, then stops the spinner.
        mFreshView.setOnRefreshListener(refreshLayout -> {
            etSearch.setText("");
            mKey = "";
            mPage = 1;
            mAdapter.setNewData(new ArrayList<>());
            mHeader.createTag(null);
            mFreshView.finishRefresh();
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged ( CharSequence charSequence, int i, int i1, int i2){

            }

            @Override
            public void onTextChanged ( CharSequence charSequence, int i, int i1, int i2){

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit that leaves text searches again from page 1. Clearing the text resets
                // the results and hides the create offer.
                if (!TextUtils.isEmpty(editable.toString()) && editable.toString().length() > 0) {
                    ivClose.setVisibility(View.VISIBLE);
                    // The key is trimmed, so whitespace-only input still searches, with an empty
                    // key.
                    mKey = etSearch.getEditableText().toString().trim();
                    mPage = 1;
                    goSearch(mPage, mKey, false);

                } else {
                    ivClose.setVisibility(View.GONE);
                    mKey = "";
                    mPage = 1;
                    mAdapter.setNewData(new ArrayList<>());
                    mHeader.createTag(null);

                }
            }
        });
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (TextUtils.isEmpty(etSearch.getEditableText().toString().trim())) {
                    // Blank input is ignored. Both paths return false, so the IME may still run
                    // its default action.
                    return false;
                }
                mKey = etSearch.getEditableText().toString().trim();
                mPage = 1;
                goSearch(mPage, mKey, false);
                KeyboardUtils.hideSoftInput(this);
            }
            return false;
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            addTagData(mAdapter.getItem(position));
        });
        tagAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_delete) {
                tagAdapter.removeData(position);
                if (tagAdapter.getData().isEmpty()) {
                    tvTags.setVisibility(View.GONE);
                } else {
                    tvTags.setVisibility(View.VISIBLE);
                }
                setDoneEnable();
            }
        });
        // The header reports (key, tagName), but the presenter takes them as (tagName, key).
        mHeader.setOnCreateListener((key, tagName) -> {
            getPresenter().createTag(tagName, key);
        });
    }

    /**
     * These parameters shadow the fields of the same name, so callers pass the field values in
     * explicitly.
     */
    private void goSearch(int mPage, String mKey, boolean isSearchFirst) {
        getPresenter().searchTags(mPage, mKey, isSearchFirst);
    }

    @Override
    protected void initData() {
        super.initData();
        if (tags != null && !tags.isEmpty()) {
            setTags(tags);
        }
    }

    @OnClick({R.id.iv_close, R.id.tv_cancel, R.id.tv_done})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                etSearch.setText("");
                mKey = "";
                mPage = 1;
                mAdapter.setNewData(new ArrayList<>());
                mHeader.createTag(null);
                break;
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_done:
                // Posts the selected tags under event code 9 and then closes. Cancel closes
                // without posting.
                EventBusUtil.sendEvent(new Event<>(9, tagAdapter.getData()));
                finish();
                break;
        }
    }

    @Override
    public void onResult(List<TagItem> tagItems, String key, boolean isSearchFirst) {
        mAdapter.setKeyWord(key);
        mFreshView.finishRefresh();
        // Page 1 replaces the list and later pages append. A page with fewer than 15 items marks
        // the end of loading.
        if (mPage == 1) {
            if (tagItems.isEmpty()) {
                mAdapter.setNewData(new ArrayList<>());
                mAdapter.loadMoreEnd(true);
                mHeader.createTag(key);
            } else {
                mAdapter.setNewData(tagItems);
                if (isSearchFirst) {
                    // Only onCreateSucc searches with isSearchFirst true, so the top result of
                    // that search is selected automatically.
                    addTagData(tagItems.get(0));
                }
                // offer to create the tag unless the first result matches the key exactly
                if (!TextUtils.equals(tagItems.get(0).getOriginName(), key)) {
                    mHeader.createTag(key);
                } else {
                    mHeader.createTag(null);
                }
                if (tagItems.size() < 15) {
                    mAdapter.loadMoreEnd();
                } else {
                    mAdapter.loadMoreComplete();
                }
            }
        } else {
            if (tagItems.isEmpty()) {
                // Step the page back, because this page held nothing.
                mPage--;
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.addData(tagItems);
                if (tagItems.size() < 15) {
                    mAdapter.loadMoreEnd();
                } else {
                    mAdapter.loadMoreComplete();
                }
            }
        }
    }

    @Override
    public void onError() {
        mFreshView.finishRefresh();
        // On page 1 the current list is left as it is; only paging is stopped.
        if (mPage != 1) {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void onCreateError(Throwable e) {
        // A message containing "标签" is shown in a dialog whose buttons do nothing. Any other
        // non-null error becomes a toast, and a null error is ignored.
        if (e != null && !TextUtils.isEmpty(e.getMessage()) && e.getMessage().contains("标签")) {
            DialogHelper.showCenter(this, new CuteDialog(this, "温馨提示", e.getMessage(), new BaseCenterDialog.OnCommonListener() {
                @Override
                public void onConfirm() {

                }

                @Override
                public void onCancel() {

                }
            }));
        } else if (e != null) {
            ToastUtils.showShort(e.getMessage());
        }
    }

    @Override
    public void onCreateSucc(String s) {
        ToastUtils.showShort("创建成功！");
        // Runs the current key again from page 1 with isSearchFirst set, so the tag just created
        // is picked.
        mPage = 1;
        goSearch(mPage, mKey, true);
        KeyboardUtils.hideSoftInput(this);
    }

    /**
     * Done is disabled and half transparent while nothing is selected.
     */
    private void setDoneEnable() {
        if (tagAdapter.getData().size() == 0) {
            tvDone.setAlpha(0.5f);
            tvDone.setEnabled(false);
        } else {
            tvDone.setAlpha(1.0f);
            tvDone.setEnabled(true);
        }
    }

    public void setTags(List<TagItem> tags) {
        tagAdapter.setNewData(tags);
        if (tagAdapter.getData().isEmpty()) {
            tvTags.setVisibility(View.GONE);
        } else {
            tvTags.setVisibility(View.VISIBLE);
        }
        setDoneEnable();
    }

    public void addTagData(TagItem item) {
        // The cap is tested before duplicates, so a fourth pick only shows the toast.
        if (tagAdapter.getData().size() == 3) {
            ToastUtils.showShort("最多可以选择三个标签哦~");
            return;
        }
        // Duplicates are matched by tag id, not by name. Picking an already selected tag again
        // does nothing.
        for (int i = 0; i < tagAdapter.getData().size(); i++) {
            if (TextUtils.equals(tagAdapter.getItem(i).getTagId(), item.getTagId())) {
                return;
            }
        }
        tagAdapter.addData(item);
        if (tagAdapter.getData().isEmpty()) {
            tvTags.setVisibility(View.GONE);
        } else {
            tvTags.setVisibility(View.VISIBLE);
        }
        setDoneEnable();
    }
}
