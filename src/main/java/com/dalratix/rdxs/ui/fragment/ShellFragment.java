/*
 * Shows the user's bookshelf as a list or a three-column grid, together with reading minutes, a
 * sign-in entry and a pop-up ad. ShellPresenter loads the data and calls back onShelfSucc,
 * onReadTimeSucc and onAdSucc, which fill the adapter and views. onResume, pull-to-refresh and an
 * event with code 3 each ask it to reload the shelf and the read time. Tapping a book fetches its
 * chapters through ChapterHelper before opening the reader, and other screens open through ARouter
 * paths. initView must create the adapter before initListener attaches handlers to it, and
 * findView must create the decoration and header that setMode and onShelfSucc use.
 */
package com.dalratix.rdxs.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.dalratix.rdxs.HomeActivity;
import com.dalratix.rdxs.R;
import com.dalratix.rdxs.adapter.ShelfAdapter;
import com.dalratix.rdxs.adapter.decoration.ShellDecoration;
import com.dalratix.rdxs.reading.helper.ChapterHelper;
import com.dalratix.rdxs.reading.utils.UmUtil;
import com.dalratix.rdxs.server.entiity.ReadTime;
import com.dalratix.rdxs.server.entiity.Shell;
import com.dalratix.rdxs.server.entiity.shell.PopAd;
import com.dalratix.rdxs.service.bean.ChapterListByBookIdBean;
import com.dalratix.rdxs.ui.contract.ShellContract;
import com.dalratix.rdxs.ui.dialog.AdDialog;
import com.dalratix.rdxs.ui.dialog.ShelfOptionDialog;
import com.dalratix.rdxs.ui.header.ShellHeader;
import com.dalratix.rdxs.ui.presenter.ShellPresenter;
import com.dalratix.rdxs.util.DataTimeUtils;
import com.dalratix.rdxs.util.manager.DialogHelper;
import com.dalratix.rdxs.util.manager.HawkManger;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.orhanobut.hawk.Hawk;
import com.umeng.analytics.MobclickAgent;
import com.garrolin.rb.libbase.base.fragment.BasePresenterFragment;
import com.garrolin.rb.libbase.eventbus.Event;
import com.garrolin.rb.libbase.eventbus.EventBusUtil;
import com.garrolin.rb.libbase.ui.widgets.refresh.MyRecyclerView;
import com.garrolin.rb.libbase.ui.widgets.refresh.MyRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ShellFragment extends BasePresenterFragment<ShellPresenter> implements ShellContract.IView {

    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.mFreshView)
    MyRefreshLayout mFreshView;
    @BindView(R.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R.id.rl_sign)
    RelativeLayout rlSign;
    @BindView(R.id.tv_read_time)
    TextView tvReadTime;
    @BindView(R.id.rl_bar)
    RelativeLayout rlBar;
    @BindView(R.id.view_dot)
    View viewDot;

    /**
     * One adapter serves both modes; setMode switches its type instead of replacing it.
     */
    private ShelfAdapter mAdapter;
    /**
     * Kept as a field so switching back to grid reuses the same three-column manager, while list
     * mode gets a new LinearLayoutManager each time.
     */
    private GridLayoutManager gridLayoutManager;
    private ShellDecoration mDecoration;
    /**
     * Set as the adapter header only while the shelf is empty.
     */
    private ShellHeader mHeader;
    /**
     * Placeholder item appended to every non-empty shelf; it stays null until the first onResume
     * creates it.
     */
    private Shell mItemAdd;

    /**
     * Read-time failures are ignored, so the last shown minutes stay in place.
     */
    @Override
    public void onReadTimeError() {

    }

    @Override
    protected void findView() {
        super.findView();
        // White status bar with dark icons; onHiddenChanged and onResume repeat this call so the
        // setting returns when the fragment is shown again.
        ImmersionBar.with(this).statusBarColor(R.color.color_white).statusBarDarkFont(true).init();
        // Kept as one instance because setMode adds or removes this exact object; a new instance
        // could not be removed.
        mDecoration = new ShellDecoration();
        mHeader = new ShellHeader(getActivity());
    }


    @Override
    protected void initView() {
        initAdapter();
    }

    @Override
    protected void initListener() {
        super.initListener();
        //书架条目点击事件
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Shell shell = mAdapter.getItem(position);
            if (shell == null) {
                return;
            }
            // The placeholder item opens nothing; it only sends an event with code 6.
            if (shell.isBtnAdd()) {
                EventBusUtil.sendEvent(new Event<>(6));
                return;
            }
            // The loading indicator stays up until the chapter list or an error arrives.
            showLoading(true);
            ChapterHelper.getChapters(String.valueOf(shell.getBookId()), new ChapterHelper.OnChapterPreloadListener() {
                @Override
                public void onChapterList(List<ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean> chapters) {
                    // Hidden through onLoading, which acts only when the host's current tab is 0,
                    // whereas onError below hides it directly.
                    onLoading(false);
                    // Falls back to index 0 when no chapter matches the saved one. Example:
                    // chapter ids 10, 11, 12 with read chapter 12 give listIndex 2, while a read
                    // chapter of 99 gives 0, so the book opens at its first chapter.
                    int listIndex = 0;
                    //遍历章节，匹配到最新保存的章节位置
                    for (int i=0;i< chapters.size();i++) {
                        if (chapters.get(i).getChapterId() == shell.getReadChapterId()) {
                            listIndex = i;
                            break;
                        }
                    }
                    // onShelf is always true here because the book was picked from the shelf;
                    // isLocal and the name come from the item.
                    ARouter.getInstance().build("/home/reading").withString("bookId", String.valueOf(shell.getBookId()))
                            .withSerializable("chapter", chapters.get(listIndex))
                            .withBoolean("isLocal",shell.isLocal())
                            .withString("bookName",shell.getBookName()).withBoolean("onShelf",true).navigation();

                }

                @Override
                public void onFirstChapter(ChapterListByBookIdBean.DataBean.BookChapterBean.ChapterListBean chapter) {

                }

                @Override
                public void onError(String code) {
                    showLoading(false);
                }

                @Override
                public void onFirstChapterError(String code) {

                }
            });
        });
        //书架长按事件
        mAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            // A long press on the placeholder is consumed but does nothing; on a book it opens the
            // remove screen with the pressed position.
            if (mAdapter.getItem(position).isBtnAdd()) {
                return true;
            }
            ARouter.getInstance().build("/home/activity_shelf_remove").withInt("index", position).navigation();
            return true;
        });

        //书架下拉刷新
        mFreshView.setOnRefreshListener(refreshLayout -> {
            //加载书籍列表
            getPresenter().getBookShelf(true);
            //加载阅读时间
            getPresenter().getReadTime();
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Only the ad is requested here; the shelf and the read time load in onResume.
        getPresenter().getAd();
    }

    private void initAdapter() {
        mAdapter = new ShelfAdapter(getActivity());
        gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        // Starts in the layout stored by HawkManger. The adapter must already exist, since setMode
        // does nothing while mAdapter is null.
        setMode(HawkManger.getInstance().isShellVertical());
        rvList.setAdapter(mAdapter);
        // Change animations run with zero duration, so item updates redraw without that animation.
        if (rvList.getItemAnimator() != null)
            rvList.getItemAnimator().setChangeDuration(0);
    }

    /**
     * vertical selects a linear list with adapter type 1 and no decoration; otherwise it uses the
     * saved grid with type 2 and the spacing decoration.
     */
    private void setMode(boolean vertical) {
        if (mAdapter != null) {
            if (vertical) {
                rvList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
                mAdapter.setType(1);
                rvList.removeItemDecoration(mDecoration);
            } else {
                rvList.setLayoutManager(gridLayoutManager);
                mAdapter.setType(2);
                rvList.addItemDecoration(mDecoration);
            }
        }
    }

    @Override
    public void onShelfSucc(List<Shell> shellList) {
        mFreshView.finishRefresh();
        // A null or empty result clears the list and shows the header, so not even the placeholder
        // appears.
        if (shellList == null || shellList.isEmpty()) {
            mAdapter.setNewData(new ArrayList<>());
            mAdapter.addHeaderView(mHeader);
        } else {
            //添加一个固定书籍条目
            shellList.add(mItemAdd);
            mAdapter.setNewData(shellList);
            mAdapter.removeHeaderView(mHeader);
        }
    }

    @Override
    public void onShelfError() {
        mFreshView.finishRefresh();
    }

    @Override
    public void onReadTimeSucc(ReadTime readTime) {
        tvReadTime.setText(String.valueOf(readTime.getMinute()));
        // An isReceive value of "0" hides the dot and any other value shows it; getIsReceive must
        // not return null here.
        if (readTime.getIsReceive().equals("0")) {
            viewDot.setVisibility(View.GONE);
        } else {
            viewDot.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoading(boolean show) {
        // Loading is shown or hidden only when the host is HomeActivity and its current tab is 0,
        // so loads stay silent while another tab is current.
        if (getActivity() instanceof HomeActivity) {
            int current = ((HomeActivity) getActivity()).getCurrent();
            if (current == 0) {
                showLoading(show);

            }
        }
    }

    @Override
    public void onAdSucc(PopAd popAd) {
        // When canPop is true the ad shows every time and no time is recorded. Otherwise it shows
        // only when the time stored under actionShell (0 if none) is not in the same period as now
        // per getPromptFrequency, and the new time is then saved.
        if (popAd.canPop()) {
            //弹窗广告
            DialogHelper.showCenter(getActivity(), new AdDialog(getActivity(), popAd));
        } else {
            //上一次弹窗时间
            long actionTime = Hawk.get("actionShell", 0L);
            if (!DataTimeUtils.isSameData(System.currentTimeMillis(), actionTime, popAd.getPromptFrequency())) {
                //弹窗广告
                DialogHelper.showCenter(getActivity(), new AdDialog(getActivity(), popAd));
                Hawk.put("actionShell", System.currentTimeMillis());
            }
        }
    }

    @OnClick({R.id.iv_search, R.id.iv_more, R.id.rl_sign})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                //书架搜索
                UmUtil.goSearchFromShell();
                ARouter.getInstance().build("/home/search").navigation();
                break;
            case R.id.iv_more:
                //书架选项
                new XPopup.Builder(getActivity())
                        .hasShadowBg(false)
                        .popupAnimation(PopupAnimation.NoAnimation)
                        .asCustom(new ShelfOptionDialog(getActivity(), new ShelfOptionDialog.OnOptionClickListener() {
                            @Override
                            public void onMangeClick() {
                                ARouter.getInstance().build("/home/activity_shelf_remove").navigation();
                            }

                            @Override
                            public void onRecordClick() {
                                ARouter.getInstance().build("/home/readhistroy").navigation();
                            }

                            @Override
                            public void onLayoutClick(boolean vertical) {
                                setMode(vertical);
                            }
                        })).show();
                break;
            case R.id.rl_sign:
                // Opens the web screen with tag BookShelf, isShowTab 1 and page sign.
                ARouter.getInstance().build("/home/jsweb").withString("webTag","BookShelf").withString("isShowTab","1")
                        .withString("htmlurl", "sign").navigation();
                break;
        }
    }

    @Override
    protected void receiveEvent(Event event) {
        // Code 3 reloads the shelf and the read time 300 ms later, posted through tvReadTime; this
        // path passes false where refresh and onResume pass true.
        if (event.getCode() == 3) {
            //刷新书架和阅读时间
            tvReadTime.postDelayed(() -> {
                getPresenter().getBookShelf(false);
                getPresenter().getReadTime();
            }, 300);
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Returning true makes receiveEvent get events.
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shell;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The status bar is reapplied only when the fragment becomes visible.
        if(!hidden){

            ImmersionBar.with(this).statusBarColor(R.color.color_white).statusBarDarkFont(true).init();

        }

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("bookcitypage");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Created once and reused on later resumes; it must exist before onShelfSucc appends it.
        if (mItemAdd == null) {
            mItemAdd = new Shell(-100);
        }
        // Every resume reloads the shelf and the reading time.
        getPresenter().getBookShelf(true);
        getPresenter().getReadTime();
        MobclickAgent.onPageStart("bookcitypage");

        // Casts without an instanceof check, so the host here must be a HomeActivity; the status
        // bar is reapplied only when its current tab is 0.
        int current = ((HomeActivity) getActivity()).getCurrent();
        if(current==0){

            ImmersionBar.with(this).statusBarColor(R.color.color_white).statusBarDarkFont(true).init();

        }


    }
}
