/*
 * Shows one user's profile page. initData asks the presenter for the page of mUserId, which the
 * ARouter syringe copies from the intent. onUserPage stores the result, stops the refresh spinner,
 * fills the profile view and the header, then rebuilds the tab fragments and both tab indicators.
 * Follow taps from either the profile view or the header go through goFollow, which sets
 * isFollowing until one of the four follow or unfollow callbacks clears it. While isFollowing is
 * set, further taps are ignored. An app-bar offset listener swaps the transparent and opaque top
 * bars and the status-bar style, and shows a pinned tab bar near full collapse.
 */
package com.dalratix.rdxs.community.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.dalratix.rdxs.R;
import com.dalratix.rdxs.community.component.HomePageView;
import com.dalratix.rdxs.community.component.dialog.CommonBottomDialog;
import com.dalratix.rdxs.community.component.dialog.HomePageOptionDialog;
import com.dalratix.rdxs.community.component.header.HomePageHeader;
import com.dalratix.rdxs.community.manager.PublishManager;
import com.dalratix.rdxs.community.server.entity.UserPage;
import com.dalratix.rdxs.community.ui.contract.HomePageContract;
import com.dalratix.rdxs.community.ui.presenter.HomePagePresenter;
import com.dalratix.rdxs.component.title.BoldTransitionPagerTitleView;
import com.dalratix.rdxs.read.widget.page.ScreenUtils;
import com.dalratix.rdxs.ui.fragment.adapter.FragmentPagerTabAdapter;
import com.dalratix.rdxs.util.manager.DialogHelper;
import com.dalratix.rdxs.util.manager.UserManager;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.garrolin.rb.libbase.base.activity.BasePresenterActivity;
import com.garrolin.rb.libbase.base.dialog.BaseBottomDialog;
import com.garrolin.rb.libbase.ui.widgets.refresh.MyRefreshLayout;

import me.jessyan.autosize.internal.CancelAdapt;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * 用户页
 */
public class HomePageActivity extends BasePresenterActivity<HomePagePresenter> implements
        HomePageContract.IView, CancelAdapt {
    /**
     * Package-private so that the ARouter syringe in the same package can assign it before
     * initData reads it.
     */
    String mUserId;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_option)
    ImageView ivOption;
    @BindView(R.id.rl_bar_trans)
    RelativeLayout rlBarTrans;
    @BindView(R.id.iv_back_dark)
    ImageView ivBackDark;
    @BindView(R.id.viewBar)
    HomePageHeader viewBar;
    @BindView(R.id.rl_bar_info)
    LinearLayout rlBarInfo;
    @BindView(R.id.rl_tab)
    RelativeLayout llTab;
    @BindView(R.id.rl_tab_bar)
    RelativeLayout rlTabBar;
    @BindView(R.id.rl_bar)
    RelativeLayout rlBar;
    @BindView(R.id.viewHomePage)
    HomePageView viewHomePage;
    @BindView(R.id.tab)
    MagicIndicator tab;
    @BindView(R.id.tab_bar)
    MagicIndicator tabBar;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;
    @BindView(R.id.mFreshView)
    MyRefreshLayout mFreshView;
    @BindView(R.id.iv_add)
    ImageView ivAdd;

    /**
     * The last page delivered to onUserPage; goFollow ignores taps while it is still null.
     */
    private UserPage mUserPage;
    /**
     * True while a follow or unfollow request is outstanding; set in goFollow and cleared by each
     * of the four follow callbacks.
     */
    private boolean isFollowing;
    private FragmentPagerTabAdapter<Fragment> mAdapter;
    /**
     * The selected page, kept current by tab clicks and page changes, and reapplied when
     * initViewPager rebinds the pager after a reload.
     */
    private int mIndex;
    /**
     * Scroll distance in px past which the transparent bar gives way to the opaque info bar; set
     * in initView.
     */
    private int HEIGHT_SHOW_BAR;       //距离顶部距离
    /**
     * Remaining collapse range in px below which the pinned tab bar is shown.
     */
    private int HEIGHT_SHOW_INDICATOR; //距离顶部距离
    /**
     * Read again from the app bar on every offset change.
     */
    private int SCROLL_TOTAL;        //总滑动长度

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_page_new;
    }

    @Override
    protected void findView() {
        super.findView();
        ImmersionBar.with(this)
                .reset()
                .statusBarDarkFont(false)
                .statusBarColor(R.color.transparent)
                .init();
        // Created here so that the adapter already exists when the first onUserPage fills it.
        mAdapter = new FragmentPagerTabAdapter<>(getSupportFragmentManager());
    }

    @Override
    protected void initView() {
        // Integer arithmetic, multiplying before dividing. On a 1080 px wide, 3x screen with a 72
        // px status bar: 1080*160/375 = 460, minus 66 (22dp) minus 72, gives 322 px.
        HEIGHT_SHOW_BAR = ScreenUtils.getScreenWidth() * 160 / 375 - SizeUtils.dp2px(22) - ImmersionBar.getStatusBarHeight(this);
        // A 44dp bar plus the status bar, e.g. 132 + 72 = 204 px on the same 3x screen.
        HEIGHT_SHOW_INDICATOR = SizeUtils.dp2px(44) + ImmersionBar.getStatusBarHeight(this);
    }

    @Override
    protected void initListener() {
        super.initListener();
        viewHomePage.setOnFollowListener(follow -> {
            goFollow();
        });
        // The header's callback arguments are ignored; both listeners share goFollow and its
        // guards.
        viewBar.setOnFollowClickListener((name, position) -> {
            goFollow();
        });
        // Pull-to-refresh reloads the page. With no user id nothing is requested, so the spinner
        // is stopped at once rather than left waiting for a callback that never comes.
        mFreshView.setOnRefreshListener(refreshLayout -> {
            if (!TextUtils.isEmpty(mUserId)) {
                getPresenter().getUserPage(mUserId);
            } else {
                mFreshView.finishRefresh();
            }
        });
        // AppBarLayout reports 0 when fully expanded and more negative offsets as it collapses.
        // With HEIGHT_SHOW_BAR 322, an offset of -400 gives -78, which selects the white bar with
        // dark status icons.
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            /*
             * 头部栏切换
             */
            if (HEIGHT_SHOW_BAR + verticalOffset < 0) {
                // The visibility checks make each switch run once per crossing, instead of
                // re-initialising ImmersionBar on every scroll frame.
                if (rlBarTrans.getVisibility() == View.VISIBLE) {
                    rlBarTrans.setVisibility(View.GONE);
                    rlBarInfo.setVisibility(View.VISIBLE);
                    ImmersionBar.with(this).statusBarColor(R.color.color_white).statusBarDarkFont(true).init();
                }
            } else {
                if (rlBarTrans.getVisibility() == View.GONE) {
                    rlBarTrans.setVisibility(View.VISIBLE);
                    rlBarInfo.setVisibility(View.GONE);
                    ImmersionBar.with(this).statusBarColor(R.color.transparent).statusBarDarkFont(false).init();
                }
            }

            /*
             * 导航栏切换
             */
            SCROLL_TOTAL = appBarLayout.getTotalScrollRange();
            // verticalOffset + SCROLL_TOTAL is the collapse distance still left. For example,
            // range 600 at offset -450 leaves 150, which is under 204, so the pinned tab bar
            // shows.
            if (verticalOffset + SCROLL_TOTAL < HEIGHT_SHOW_INDICATOR) {
                if (rlTabBar.getVisibility() == View.GONE) {
                    rlTabBar.setVisibility(View.VISIBLE);
                }
            } else {
                if (rlTabBar.getVisibility() == View.VISIBLE) {
                    rlTabBar.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The option menu appears only on other users' pages, and the add button only on one's
        // own. TextUtils.equals treats two nulls as equal, so a null id matching a null signed-in
        // id counts as self.
        ivOption.setVisibility(TextUtils.equals(mUserId, UserManager.getInstance().getUserId()) ? View.GONE : View.VISIBLE);
        ivAdd.setVisibility(TextUtils.equals(mUserId, UserManager.getInstance().getUserId()) ? View.VISIBLE : View.GONE);
        viewHomePage.setSelf(TextUtils.equals(mUserId, UserManager.getInstance().getUserId()));
        // Sent even when mUserId is empty, unlike the refresh listener, which skips that case.
        getPresenter().getUserPage(mUserId);
    }

    /**
     * Unfollowing asks for confirmation in a bottom dialog, while following is sent at once.
     * isFollowing is set only when a request actually goes out, so cancelling the dialog leaves
     * later taps working.
     */
    private void goFollow() {
        if (isFollowing) return;
        if (mUserPage == null) return;
        if (mUserPage.isFollow()) {
            DialogHelper.showBottom(HomePageActivity.this, new CommonBottomDialog(HomePageActivity.this,
                    "确定不再关注了吗", "不再关注", "取消",
                    new BaseBottomDialog.OnCommonListener() {
                        @Override
                        public void onConfirm() {
                            isFollowing = true;
                            getPresenter().removeFollow(mUserId);
                        }

                        @Override
                        public void onCancel() {
                        }
                    }));
        } else {
            isFollowing = true;
            getPresenter().follow(mUserId);
        }
    }

    private void initViewPager() {
        // initFragment always adds exactly two pages, so this keeps both alive offscreen.
        viewPager.setOffscreenPageLimit(mAdapter.getCount());
        viewPager.setAdapter(mAdapter);
        // Both the in-header tab row and the pinned tab bar get their own navigator over the same
        // pager.
        initTab(tab);
        initTab(tabBar);
        // Restores the tab that was selected before a reload, since this runs after every
        // onUserPage.
        viewPager.setCurrentItem(mIndex);
        viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mIndex = position;
            }
        });
    }

    /**
     * Clears the adapter, then adds two pages: a works fragment keyed by authorId for authors, or
     * a bookshelf keyed by userId for others, followed by a posts fragment keyed by userId. Each
     * ARouter path must resolve to a Fragment, or the cast throws.
     */
    private void initFragment(boolean author, int userId, String authorId) {
        mAdapter.clear();
        if (author) {
            Fragment novelFragment = (Fragment) ARouter.getInstance()
                    .build("/home/fragment_user_novel")
                    .withString("authorId", authorId)
                    .navigation();
            mAdapter.add(novelFragment, "作品");
        } else {
            Fragment bookFragment = (Fragment) ARouter.getInstance()
                    .build("/home/fragment_user_shell")
                    .withInt("userId", userId)
                    .navigation();
            mAdapter.add(bookFragment, "书架");

        }
        Fragment blogFragment = (Fragment) ARouter.getInstance()
                .build("/home/fragment_user_blog")
                .withInt("userId", userId)
                .navigation();
        mAdapter.add(blogFragment, "帖子");
    }

    private void initTab(MagicIndicator magicIndicator) {
        // setScrollPivotX(0.9f) keeps the selected title near the right edge when the navigator
        // scrolls.
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.9f);
        commonNavigator.setBackgroundColor(getResources().getColor(R.color.transparent));
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Shows zero tabs when the adapter has no title list.
                return mAdapter.getTitles() == null ? 0 : mAdapter.getTitles().size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                BoldTransitionPagerTitleView simplePagerTitleView = new BoldTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mAdapter.getTitles().get(index).getTabTitle());
                simplePagerTitleView.setTextSize(17);
                simplePagerTitleView.setPadding(SizeUtils.dp2px(54), 0, SizeUtils.dp2px(54), 0);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(HomePageActivity.this, R.color.text_title));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(HomePageActivity.this, R.color.text_style));
                // mIndex is updated before switching pages, so a later rebuild returns to this
                // tab.
                simplePagerTitleView.setOnClickListener(v -> {
                    mIndex = index;
                    viewPager.setCurrentItem(mIndex);
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 22dp width rather than the title's
                // width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 22));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setColors(Color.parseColor("#FF2E5A"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binding both indicators to the same pager keeps them in step during swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    public void onUserPage(UserPage userPage) {
        mUserPage = userPage;
        mFreshView.finishRefresh();
        viewHomePage.setUser(userPage);
        viewBar.setUserPage(userPage);
        // The page's role id is passed as authorId for the works fragment.
        initFragment(userPage.isAuthor(), userPage.getCmUserId(), userPage.getRoleId());
        // Must follow initFragment, because the offscreen limit and the tab titles read the
        // adapter just filled.
        initViewPager();
    }

    @Override
    public void onUserError() {
        mFreshView.finishRefresh();
    }

    @Override
    public void onFollowSucc() {
        // The follow state is pushed to both the profile view and the header so they stay in step.
        isFollowing = false;
        viewHomePage.setFollow(true);
        viewBar.setFollow(true);
    }

    @Override
    public void onFollowError(String msg) {
        // On failure, both views are set back to not following.
        isFollowing = false;
        viewHomePage.setFollow(false);
        viewBar.setFollow(false);
    }

    @Override
    public void onRemoveFollow() {
        isFollowing = false;
        viewHomePage.setFollow(false);
        viewBar.setFollow(false);
    }

    @Override
    public void onRemoveFollowError(String msg) {
        // On failure, both views are set back to following.
        isFollowing = false;
        viewHomePage.setFollow(true);
        viewBar.setFollow(true);
    }

    @OnClick({R.id.iv_back, R.id.iv_option, R.id.iv_back_dark, R.id.iv_add, R.id.ll_bar})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.iv_back_dark:
                finish();
                break;
            case R.id.iv_option:
                // Shows the option dialog with no shadow and no animation.
                new XPopup.Builder(this)
                        .hasShadowBg(false)
                        .popupAnimation(PopupAnimation.NoAnimation)
                        .asCustom(new HomePageOptionDialog(HomePageActivity.this, () -> {

                        }))
                        .show();
                break;
            case R.id.iv_add:
                // The publish screen opens only if PublishManager allows it for this activity.
                if (PublishManager.getInstance().canPublish(this)) {
                    ARouter.getInstance().build("/home/publish").navigation();
                }
                break;
        }
    }

}
