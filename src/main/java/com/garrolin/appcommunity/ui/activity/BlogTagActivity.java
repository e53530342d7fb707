/*
 * Lets the user search tags, pick up to three of them or create a missing one, then sends the
 * chosen list out over the event bus. Typing or the search key sends a keyword and page number to
 * the presenter, which answers through onResult or onError. Results fill the list adapter, whose
 * header offers to create the typed keyword as a tag. Tapping a result moves it into the
 * horizontal selection adapter, and setDoneEnable keeps the done button in step with that
 * selection. The inherited initialState field is the page counter shared by search, load-more and
 * the result callbacks.
 */
package com.garrolin.appcommunity.ui.activity;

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

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.garrolin.appcommunity.R;
import com.garrolin.libservice.ui.dialog.CuteDialog;
import com.garrolin.appcommunity.component.header.AddTagHeader;
import com.garrolin.libservice.server.entity.read.TagItem;
import com.garrolin.appcommunity.ui.adapter.BlogTagAdapter;
import com.garrolin.appcommunity.ui.adapter.PublishTagAdapter;
import com.garrolin.appcommunity.ui.adapter.deco.AttachmentDecoration;
import com.garrolin.appcommunity.ui.contract.BlogTagContract;
import com.garrolin.appcommunity.presenter.BlogTagPresenter;
import com.garrolin.libservice.popup.helper.DialogHelper;
import com.garrolin.libbase.base.activity.BasePresenterActivity;
import com.garrolin.libbase.base.dialog.BaseCenterDialog;
import com.garrolin.libbase.holder.TaggedValue;
import com.garrolin.libservice.util.event.EventBusHelper;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

@Route(path = "/community/blog/tag")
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
     * Tags to show as already selected; initData copies them into the selection when the list is
     * non-empty.
     */
    List<TagItem> tags;
    /**
     * Search results; mHeader is attached above them.
     */
    private BlogTagAdapter mAdapter;
    /**
     * Selected tags, shown horizontally with delete buttons; its contents are what the done button
     * posts.
     */
    private PublishTagAdapter tagAdapter;
    private AddTagHeader mHeader;
    /**
     * Trimmed current keyword, reused by load-more so that later pages query the same text.
     */
    private String mKey;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_blog_tag;
    }

    @Override
    protected void initViews() {
        mHeader = new AddTagHeader(this);
        mAdapter = new BlogTagAdapter(this);
        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvList.setAdapter(mAdapter);
        // The header's createTag(key) offers to create that keyword, and createTag(null) hides the
        // offer.
        mAdapter.setHeaderView(mHeader);

        tagAdapter = new PublishTagAdapter(this);
        rvTags.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rvTags.setAdapter(tagAdapter);
        rvTags.addItemDecoration(new AttachmentDecoration());
        etSearch.requestFocus();
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // Pull-to-refresh sends no request; it clears the search box, keyword, page and results,
        // then stops the spinner at once.
        mFreshView.setOnRefreshListener(refreshLayout -> {
            etSearch.setText("");
            mKey = "";
            initialState = 1;
            mAdapter.setList(new ArrayList<>());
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
                // Each non-empty edit starts a fresh page-1 search, so results follow every
                // keystroke; clearing the text empties the list without a request.
                if (!TextUtils.isEmpty(editable.toString()) && editable.toString().length() > 0) {
                    ivClose.setVisibility(View.VISIBLE);
                    mKey = etSearch.getEditableText().toString().trim();
                    initialState = 1;
                    goSearch(initialState, mKey, false);

                } else {
                    ivClose.setVisibility(View.GONE);
                    mKey = "";
                    initialState = 1;
                    mAdapter.setList(new ArrayList<>());
                    mHeader.createTag(null);

                }
            }
        });
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Blank input sends no request.
                if (TextUtils.isEmpty(etSearch.getEditableText().toString().trim())) {
                    return false;
                }
                mKey = etSearch.getEditableText().toString().trim();
                initialState = 1;
                goSearch(initialState, mKey, false);
                KeyboardUtils.hideSoftInput(this);
            }
            // Returning false leaves the action unconsumed, so the default editor handling still
            // runs.
            return false;
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Tapping a result adds it to the selection, subject to the limit and duplicate checks
            // in addTagData.
            addTagData(mAdapter.getItem(position));
        });
        tagAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_delete) {
                // After removal the label visibility and the done button are re-evaluated; at zero
                // tags the button is dimmed and disabled.
                tagAdapter.removeAt(position);
                if (tagAdapter.getData().isEmpty()) {
                    tvTags.setVisibility(View.GONE);
                } else {
                    tvTags.setVisibility(View.VISIBLE);
                }
                setDoneEnable();
            }
        });
        mHeader.setOnCreateListener((key, tagName) -> {
            // Success comes back in onCreateSucc, failure in onCreateError.
            getPresenter().createTag2(tagName, key);
        });
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // The page is advanced before the request; onResult steps it back if that page comes
            // back empty.
            initialState++;
            goSearch(initialState, mKey, false);
        });
    }

    private void goSearch(int page, String mKey, boolean isSearchFirst) {
        getPresenter().loadTags(page, mKey, isSearchFirst);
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
                initialState = 1;
                mAdapter.setList(new ArrayList<>());
                mHeader.createTag(null);
                break;
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_done:
                // Posts a new list holding the selected tags under event code 9, then closes the
                // screen.
                EventBusHelper.post(new TaggedValue<>(9, new ArrayList<>(tagAdapter.getData())));
                finish();
                break;
        }
    }

    @Override
    public void onResult(List<TagItem> tagItems, String key, boolean isSearchFirst) {
        // Page-1 responses replace the list and reset the header; later pages append.
        mAdapter.setKeyWord(key);
        mFreshView.finishRefresh();
        if (initialState == 1) {
            if (tagItems.isEmpty()) {
                mAdapter.setList(new ArrayList<>());
                mAdapter.getLoadMoreModule().loadMoreEnd(true);
                mHeader.createTag(key);
            } else {
                mAdapter.setList(tagItems);
                // Set when a tag has just been created: the first result is added to the
                // selection.
                if (isSearchFirst) {
                    addTagData(tagItems.get(0));
                }
                // offer to create the tag unless the first result matches the key exactly
                if (!TextUtils.equals(tagItems.get(0).getOriginName(), key)) {
                    mHeader.createTag(key);
                } else {
                    mHeader.createTag(null);
                }
                // Pages hold up to 15 items, so a full page of 15 keeps load-more active, while a
                // page of, say, 7 is treated as the last one.
                if (tagItems.size() < 15) {
                    mAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    mAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        } else {
            if (tagItems.isEmpty()) {
                // An empty later page undoes the increment: with the page at 3 and nothing
                // returned, it goes back to 2, so the next load-more asks for page 3 again.
                initialState--;
                mAdapter.getLoadMoreModule().loadMoreEnd();
            } else {
                mAdapter.addData(tagItems);
                if (tagItems.size() < 15) {
                    mAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    mAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        }
    }

    @Override
    public void onError() {
        mFreshView.finishRefresh();
        // On page 1 only the refresh spinner stops; on later pages load-more is also ended.
        if (initialState != 1) {
            mAdapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void onCreateError(Throwable e) {
        // Messages containing the checked substring are shown in a dialog whose buttons do
        // nothing; other messages appear as a toast; a null throwable shows nothing.
        if (e != null && !TextUtils.isEmpty(e.getMessage()) && e.getMessage().contains("标签")) {
            DialogHelper.showDialog(this, new CuteDialog(this, "温馨提示", e.getMessage(), new BaseCenterDialog.OnCommonListener() {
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
        initialState = 1;
        // Repeats the current keyword from page 1 with isSearchFirst set, so the first result is
        // added to the selection.
        goSearch(initialState, mKey, true);
        KeyboardUtils.hideSoftInput(this);
    }

    /**
     * Done is usable only while at least one tag is selected.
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

    /**
     * Replaces the whole selection without the three-tag limit or the duplicate check that
     * addTagData applies.
     */
    public void setTags(List<TagItem> tags) {
        tagAdapter.setList(tags);
        if (tagAdapter.getData().isEmpty()) {
            tvTags.setVisibility(View.GONE);
        } else {
            tvTags.setVisibility(View.VISIBLE);
        }
        setDoneEnable();
    }

    public void addTagData(TagItem item) {
        // The limit is checked before duplicates: with three tags selected, any tap only shows the
        // toast.
        if (tagAdapter.getData().size() == 3) {
            ToastUtils.showShort("最多可以选择三个标签哦~");
            return;
        }
        // Tags are matched by tagId, so a tag that is already selected is ignored without a
        // message.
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
