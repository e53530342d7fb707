/*
 * Shows the user's bookshelf as a list or a three-column grid and keeps it in step with a
 * ShelfPresenter. Each resume, pull-to-refresh, retry or tag-3 event asks the presenter for the
 * shelf and the reading time. Results come back through onShelf, onShelfError, onReadTime and
 * onAd. The view keeps one shared sentinel "add" entry, addItem, which is appended after the books
 * on every successful load. Clicking a book shows a loading state while ChapterManager loads its
 * chapters. The options popup switches layouts or opens the history and manage screens.
 */
package com.garrolin.appuser.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.orhanobut.hawk.Hawk;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.garrolin.appuser.R;
import com.garrolin.appuser.R2;
import com.garrolin.appuser.presenter.ShelfPresenter;
import com.garrolin.appuser.component.header.ShelfErrorHeader;
import com.garrolin.appuser.component.header.ShelfHeader;
import com.garrolin.appuser.server.entity.ReadTime;
import com.garrolin.appuser.server.entity.Shelf;
import com.garrolin.appuser.ui.adapter.ShelfAdapter;
import com.garrolin.appuser.ui.adapter.deco.ShellDecoration;
import com.garrolin.appuser.ui.contract.ShelfContract;
import com.garrolin.appuser.ui.dialog.ShelfOptionDialog;
import com.garrolin.libbase.base.fragment.BasePresenterFragment;
import com.garrolin.libbase.holder.TaggedValue;
import com.garrolin.libbase.prefs.UiPrefs;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;
import com.garrolin.libservice.component.dialog.AdDialog;
import com.garrolin.libservice.popup.helper.DialogHelper;
import com.garrolin.libservice.helper.manager.ChapterManager;
import com.garrolin.libservice.server.entity.common.PopAd;
import com.garrolin.libservice.track.UmengEventTracker;
import com.garrolin.libservice.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @ClassName ShelfFragment
 * @Description 书架页面
 */
@Route(path = "/user/fragment/shelf")
public class ShelfFragment extends BasePresenterFragment<ShelfPresenter> implements ShelfContract.IView {

    /**
     * Filled in by ShelfFragment_ViewBinding's constructor and set back to null by its unbind.
     */
    @BindView(R2.id.iv_bg)
    ImageView ivBg;
    @BindView(R2.id.iv_more)
    ImageView ivMore;
    @BindView(R2.id.iv_search)
    ImageView ivSearch;
    @BindView(R2.id.rl_bar)
    RelativeLayout rlBar;
    @BindView(R2.id.tv_read_time)
    TextView tvReadTime;
    @BindView(R2.id.view_dot)
    View viewDot;
    @BindView(R2.id.rl_sign)
    RelativeLayout rlSign;
    @BindView(R2.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R2.id.mFreshView)
    MyRefreshLayout mFreshView;

    /**
     * Created in initRecycler; initListener dereferences it, so the recycler must be set up before
     * listeners are attached.
     */
    private ShelfAdapter adapter;
    /**
     * Kept as a field so switching back to grid mode reuses the same three-column manager.
     */
    private GridLayoutManager gridLayoutManager;
    /**
     * The same instance is needed so removeItemDecoration in list mode can find the one added in
     * grid mode.
     */
    private ShellDecoration decoration;
    /**
     * header is shown for an empty shelf; errorHeader is shown when a load fails while nothing is
     * displayed.
     */
    private ShelfHeader header;
    private ShelfErrorHeader errorHeader;
    /**
     * Sentinel entry appended to the end of each list handed to the adapter; it is created lazily
     * in onResume and reused afterwards.
     */
    private Shelf addItem;

    @Override
    protected void initView() {
        super.initView();
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_trans)
                .statusBarDarkFont(true)
                .init();

        decoration = new ShellDecoration();
        header = new ShelfHeader(getActivity());
        // The error header gets retry as its callback, so the user can reload without pulling to
        // refresh.
        errorHeader = new ShelfErrorHeader(getActivity(), this::retry);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_fragment_shelf;
    }

    @Override
    protected void initData() {
        super.initData();

        // The ad is requested once during data setup; the result arrives in onAd.
        getPresenter().loadAd();
    }

    @Override
    protected void initListener() {
        super.initListener();

        adapter.setOnItemClickListener(this::onBookClick);
        adapter.setOnItemLongClickListener(this::onBookLongClick);
        mFreshView.setOnRefreshListener(this::onRefresh);

    }

    @Override
    protected void initWidget() {
        initRecycler();
    }

    @Override
    protected boolean isEventEnabled() {
        return true;
    }

    @Override
    protected void onEvent(TaggedValue data) {
        // Tag-3 events reload the shelf and reading time after 300 ms, posted on tvReadTime's
        // handler.
        if (data.getTag() == 3) {
            tvReadTime.postDelayed(this::reloadDelayed, 300);
        }
    }

    private void initRecycler() {
        adapter = new ShelfAdapter(getActivity());

        gridLayoutManager = new GridLayoutManager(getActivity(), 3);

        // 设置书架布局
        setLayoutMode(UiPrefs.getInstance().isShellVertical());


        rvList.setAdapter(adapter);
        // A zero change duration makes updated items redraw at once, without the default
        // cross-fade.
        if (rvList.getItemAnimator() != null) rvList.getItemAnimator().setChangeDuration(0);
    }

    /**
     * 重试
     */
    private void retry() {
        // Passes false, whereas onResume and pull-to-refresh pass true.
        getPresenter().loadShelf(false);
    }

    // ++++++ 监听 ++++++

    private void onBookClick(BaseQuickAdapter adapter, View view, int position) {
        Shelf item = this.adapter.getItem(position);
        // Guards against a position with no item.
        if (item == null) return;
        // 如果是添加按钮
        if (item.isBtnAdd()) {
            // The add entry posts a tag-6 event for another listener instead of loading chapters.
            EventBus.getDefault().post(new TaggedValue<>(6));
            return;
        }
        // The loading state stays up until ChapterManager calls onEnd, which hides it whether or
        // not an error string is given.
        showLoading(true);
        ChapterManager.getInstance().loadChapters(String.valueOf(item.getBookId()), item.isLocal(), true, new ChapterManager.OnChaptersListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd(String error) {
                showLoading(false);
            }
        });
    }

    private boolean onBookLongClick(BaseQuickAdapter adapter, View view, int position) {
        Shelf item = this.adapter.getItem(position);
        // A long press on the add entry is consumed but does nothing.
        if (item.isBtnAdd()) return true;
        // Opens the removal screen with the pressed position as "index"; the manage option in the
        // popup opens the same route without an index.
        ARouter.getInstance()
                .build("/user/shelf_remove")
                .withInt("index", position)
                .navigation();
        return true;
    }

    private void onRefresh(RefreshLayout refreshlayout) {
        // Pull-to-refresh reloads both the shelf and the reading time, and records a page-count
        // event.
        this.getPresenter().loadShelf(true);
        this.getPresenter().loadReadTime();
        UmengEventTracker.onPageCountWithSecond("主页", "书架");
    }

    /**
     * 稍微延迟后再加载
     */
    private void reloadDelayed() {
        this.getPresenter().loadShelf(false);
        this.getPresenter().loadReadTime();
    }

    // ++++++ 逻辑 ++++++

    /**
     * 设置书架布局
     */
    private void setLayoutMode(boolean isVertical) {
        // Returns early when the adapter is not built yet, because the layout type is stored on
        // the adapter.
        if (adapter == null) return;
        if (isVertical) {
            // List mode builds a new LinearLayoutManager each time; layout type 1 for list and 2
            // for grid tells the adapter which item form to use.
            rvList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            adapter.setLayoutType(1);
            rvList.removeItemDecoration(decoration);
        } else {
            rvList.setLayoutManager(gridLayoutManager);
            adapter.setLayoutType(2);
            rvList.addItemDecoration(decoration);
        }
    }

    @Override
    public void onShelf(List<Shelf> data) {
        // Stops the refresh spinner and clears any earlier empty or error header before showing
        // the new result.
        mFreshView.finishRefresh();
        adapter.removeAllHeaderView();
        // With no books, the adapter gets only the add entry plus the empty header. With 3 books,
        // the list gets 4 items, the last being the add entry.
        if (data == null || data.isEmpty()) {
            List<Shelf> list = new ArrayList<>();
            list.add(addItem);
            adapter.setList(list);
            adapter.addHeaderView(header);
        } else {
            data.add(addItem);
            adapter.setList(data);
        }
    }

    @Override
    public void onShelfError(Throwable t) {
        ToastUtils.showShort(t.getMessage());
        mFreshView.finishRefresh();
        // The error view replaces the content only when the adapter holds no items; books already
        // shown stay, and only the toast appears.
        if (adapter.getData().isEmpty()) {
            adapter.removeAllHeaderView();
            adapter.setList(new ArrayList<>());
            adapter.addHeaderView(errorHeader);
            errorHeader.showError(t);
        }
    }

    @Override
    public void onReadTime(ReadTime time) {
        // Shows the minute count as text; the dot is hidden when isReceive is "0" and shown for
        // any other value.
        tvReadTime.setText(String.valueOf(time.getMinute()));
        if (time.getIsReceive().equals("0")) {
            viewDot.setVisibility(View.GONE);
        } else {
            viewDot.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onReadTimeError() {

    }

    @Override
    public void onAd(PopAd data) {
        // Ads that canPop show at once. Otherwise an ad shows only when now and the time stored
        // under "actionShell" are not in the same unit, per DateUtils.isSameUnit and
        // getPromptFrequency. Showing it stores the current time under that key.
        if (data.canPop()) {
            DialogHelper.showDialog(getActivity(), new AdDialog(getActivity(), data));
        } else {
            long lastTime = Hawk.get("actionShell", 0L);
            if (!DateUtils.isSameUnit(System.currentTimeMillis(), lastTime, data.getPromptFrequency())) {
                DialogHelper.showDialog(getActivity(), new AdDialog(getActivity(), data));
                Hawk.put("actionShell", System.currentTimeMillis());
            }
        }
    }

    @Override
    public void onLoading(boolean isLoading) {

    }

    @OnClick({R2.id.rl_sign, R2.id.iv_more, R2.id.iv_search})
    public void onClick(View view) {
        // The annotation lists R2 ids, but the runtime comparison uses R ids.
        int id = view.getId();
        if (id == R.id.rl_sign) {
            ARouter.getInstance().build("/service/web").withString("url", "/sign").navigation();
        } else if (id == R.id.iv_more) {
            // The options popup has no shadow and no animation; its three callbacks open history,
            // switch the layout, or open the manage screen.
            new XPopup.Builder(getActivity())
                    .hasShadowBg(false)
                    .popupAnimation(PopupAnimation.NoAnimation)
                    .asCustom(new ShelfOptionDialog(getActivity(), new ShelfOptionDialog.OnOptionClickListener() {
                        @Override
                        public void onRecordClick() {
                            ARouter.getInstance()
                                    .build("/user/history")
                                    .navigation();
                        }

                        @Override
                        public void onLayoutClick(boolean isVertical) {
                            // Only changes the current view; initRecycler reads the saved mode
                            // from UiPrefs.
                            setLayoutMode(isVertical);
                        }

                        @Override
                        public void onMangeClick() {
                            ARouter.getInstance()
                                    .build("/user/shelf_remove")
                                    .navigation();
                        }
                    }))
                    .show();
        } else if (id == R.id.iv_search) {
            ARouter.getInstance().build("/home/search").withString("from", "书架").navigation();
        }

    }

    // ++++++ 生命周期 ++++++

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Re-applies the transparent status bar with dark font each time the fragment becomes
        // visible again.
        if (!hidden) {
            ImmersionBar.with(this)
                    .statusBarColor(R.color.color_trans)
                    .statusBarDarkFont(true)
                    .init();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Created before the first loadShelf so the shelf callbacks have an entry to append.
        if (addItem == null) {
            addItem = new Shelf(-100);
        }
        // Every resume reloads the shelf with true and refreshes the reading time.
        this.getPresenter().loadShelf(true);
        this.getPresenter().loadReadTime();
        // Status bar styling on resume happens only when the saved home index is 0.
        if (UiPrefs.getInstance().getHomeIndex() == 0) {
            ImmersionBar.with(this)
                    .statusBarColor(R.color.color_trans)
                    .statusBarDarkFont(true)
                    .init();
        }
        // Paired with onPageEnd in onPause under the same "MainShelf" name.
        MobclickAgent.onPageStart("MainShelf");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MainShelf");
    }
}
