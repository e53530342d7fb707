/*
 * Shows a user's profile page: a collapsing header, two title bar variants, a tab strip pinned on
 * scroll, and a ViewPager of the user's fragments, plus follow, report and image preview actions.
 * The page is requested from the presenter in initListeners, on pull-to-refresh and on an event
 * tagged 20. The result comes back in onUserPage, which stores it in userPage and fills the header
 * views. The first result builds the tabs and binds both indicator strips to the one ViewPager,
 * and later results post a sticky event instead. Follow requests go through the presenter behind
 * the followPending flag, which every follow callback clears.
 */
package com.garrolin.appcommunity.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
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

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.garrolin.appcommunity.R;
import com.garrolin.appcommunity.R2;
import com.garrolin.appcommunity.component.HomePageView;
import com.garrolin.appcommunity.component.header.HomePageHeader;
import com.garrolin.appcommunity.presenter.HomePagePresenter;
import com.garrolin.appcommunity.ui.contract.HomePageContract;
import com.garrolin.appcommunity.ui.dialog.HomePageOptionDialog;
import com.garrolin.libbase.base.activity.BasePresenterActivity;
import com.garrolin.libbase.base.dialog.BaseBottomDialog;
import com.garrolin.libbase.holder.TaggedValue;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;
import com.garrolin.libservice.component.common.BoldTransitionPagerTitleView;
import com.garrolin.libservice.component.common.CommonBottomDialog;
import com.garrolin.libservice.component.preview.ImagePreview;
import com.garrolin.libservice.component.preview.PreviewActivity;
import com.garrolin.libservice.component.preview.PreviewFragment;
import com.garrolin.libservice.popup.helper.DialogHelper;
import com.garrolin.libservice.util.event.EventBusHelper;
import com.garrolin.libservice.helper.manager.UserAccessChecker;
import com.garrolin.libservice.helper.manager.UserInfoManager;
import com.garrolin.libservice.server.entity.user.UserPage;
import com.garrolin.libservice.track.UmengEventTracker;
import com.garrolin.libservice.ui.adapter.FragmentPagerTabAdapter;
import com.garrolin.libservice.ui.dialog.ReportDialog;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

@Route(path = "/community/user/page")
public class HomePageActivity extends BasePresenterActivity<HomePagePresenter> implements HomePageContract.IView {
    @BindView(R2.id.iv_back)
    ImageView ivBack;
    @BindView(R2.id.iv_option)
    ImageView ivOption;
    @BindView(R2.id.rl_bar_trans)
    RelativeLayout rlBarTrans;
    @BindView(R2.id.iv_back_dark)
    ImageView ivBackDark;
    @BindView(R2.id.viewBar)
    HomePageHeader viewBar;
    @BindView(R2.id.rl_bar_info)
    LinearLayout rlBarInfo;
    @BindView(R2.id.rl_tab)
    RelativeLayout llTab;
    @BindView(R2.id.rl_tab_bar)
    RelativeLayout rlTabBar;
    @BindView(R2.id.rl_bar)
    RelativeLayout rlBar;
    @BindView(R2.id.viewHomePage)
    HomePageView viewHomePage;
    @BindView(R2.id.tab)
    MagicIndicator tab;
    @BindView(R2.id.tab_bar)
    MagicIndicator tabBar;
    @BindView(R2.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R2.id.viewPager)
    ViewPager viewPager;
    @BindView(R2.id.coordinator)
    CoordinatorLayout coordinator;
    @BindView(R2.id.mFreshView)
    MyRefreshLayout mFreshView;
    @BindView(R2.id.iv_add)
    ImageView ivAdd;
    /**
     * Null when the route carried no "user_id" extra; the self checks compare it with
     * TextUtils.equals, which accepts null.
     */
    @Autowired(name = "user_id")
    String userId;
    /**
     * When true, showing the own-page or other-user controls waits for onUserPage and uses the
     * loaded page's id. When false, initListeners decides it at once from userId.
     */
    @Autowired(name = "isAuthor")
    boolean isAuthor;

    private FragmentPagerTabAdapter<Fragment> tabAdapter;
    /**
     * Index of the selected page. Page changes and tab clicks keep it current, and onUserPage
     * reads it to choose which sticky event to post on a reload.
     */
    private int currentTab;
    /**
     * Pixel thresholds set in initViews and compared against the app bar's vertical offset;
     * totalScrollRange is reread on every offset change.
     */
    private int transBarOffset, tabBarOffset, totalScrollRange;

    /**
     * Reused for each preview and holds exactly the one tapped image.
     */
    private final List<ImagePreview> previewList = new ArrayList<>();
    private ImagePreview imagePreview;
    /**
     * Set just before addFollow or removeFollow is called and cleared by each of the four follow
     * callbacks, so a second tap cannot start an overlapping request.
     */
    private boolean followPending;

    /**
     * Null until the first onUserPage, and toggleFollow does nothing while it is null; a failed
     * reload leaves the previous page in place.
     */
    private UserPage userPage;

    @Override
    protected int getLayoutId() {
        return R.layout.community_activity_homepage;
    }

    @Override
    protected void initComponents() {
        super.initComponents();
        // Starts with a transparent status bar and light icons over the expanded header;
        // onAppBarOffset flips both once the header scrolls away.
        ImmersionBar.with(this).reset().statusBarDarkFont(false).statusBarColor(R.color.color_trans).init();
        tabAdapter = new FragmentPagerTabAdapter<>(getSupportFragmentManager());
        // The page view is counted with a second label chosen by whether the routed userId equals
        // the logged-in user's id.
        UmengEventTracker.onPageCountWithSecond("用户主页", TextUtils.equals(userId, UserInfoManager.getInstance().getCmUserId2()) ? "个人主页" : "他人主页");
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // For a non-author route the routed userId is enough to tell the own page (add button
        // shown, options hidden) from another user's page.
        if (!isAuthor) {
            ivOption.setVisibility(TextUtils.equals(userId, UserInfoManager.getInstance().getCmUserId2()) ? View.GONE : View.VISIBLE);
            ivAdd.setVisibility(TextUtils.equals(userId, UserInfoManager.getInstance().getCmUserId2()) ? View.VISIBLE : View.GONE);
            viewHomePage.setSelf(TextUtils.equals(userId, UserInfoManager.getInstance().getCmUserId2()));
        }
        // The answer arrives in onUserPage on success or onUserError on failure.
        getPresenter().loadUserPage(userId, isAuthor);
    }

    @Override
    protected void initData() {
        super.initData();
        viewHomePage.setOnHeaderClickListener((rect, url) -> openImagePreview(rect, url));
        viewHomePage.setOnFollowListener(this::onFollowClick);
        viewBar.setOnFollowClickListener(this::onHeaderFollowClick);
        mFreshView.setOnRefreshListener(this::onRefresh);
        // The cast selects the OnOffsetChangedListener overload for the lambda.
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) ->
                onAppBarOffset(appBarLayout, verticalOffset));
    }

    @Override
    protected void initViews() {
        // The header is taken as 160/375 of the screen width, less 22dp and the status bar. For
        // example, with width 1080, density 3 and a 72px status bar: 1080*160/375 = 460 after
        // integer division, then 460-66-72 = 322. Multiplying before dividing keeps the truncation
        // to one step.
        transBarOffset = ScreenUtils.getScreenWidth() * 160 / 375 - SizeUtils.dp2px(22) - ImmersionBar.getStatusBarHeight(this);
        // The height of the pinned bar area: 44dp plus the status bar, e.g. 132+72 = 204px.
        tabBarOffset = SizeUtils.dp2px(44) + ImmersionBar.getStatusBarHeight(this);
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void onEventMessage(TaggedValue event) {
        super.onEventMessage(event);
        // Only tag 20 triggers a reload here; other tags are left to the base class.
        if (event.getTag() == 20) {
            getPresenter().loadUserPage(userId, isAuthor);
        }
    }

    // Swaps the transparent and solid title bars and shows the pinned tab bar once the header scrolls away
    private void onAppBarOffset(AppBarLayout appBarLayout, int verticalOffset) {
        // verticalOffset is 0 when fully expanded and grows more negative while collapsing. With
        // transBarOffset 322, an offset of -323 switches to the solid bar. The visibility checks
        // make the bar and status bar change only on a crossing, not on every scroll event.
        if (transBarOffset + verticalOffset < 0) {
            if (rlBarTrans.getVisibility() == View.VISIBLE) {
                rlBarTrans.setVisibility(View.GONE);
                rlBarInfo.setVisibility(View.VISIBLE);
                ImmersionBar.with(this).statusBarColor(R.color.color_white).statusBarDarkFont(true).init();
            }
        } else {
            if (rlBarTrans.getVisibility() == View.GONE) {
                rlBarTrans.setVisibility(View.VISIBLE);
                rlBarInfo.setVisibility(View.GONE);
                ImmersionBar.with(this).statusBarColor(R.color.color_trans).statusBarDarkFont(false).init();
            }
        }
        // The pinned tab bar appears once the remaining scroll is below tabBarOffset. For example,
        // range 900 and offset -700 leave 200 < 204, so it shows.
        totalScrollRange = appBarLayout.getTotalScrollRange();
        if (totalScrollRange + verticalOffset < tabBarOffset) {
            if (rlTabBar.getVisibility() == View.GONE) {
                rlTabBar.setVisibility(View.VISIBLE);
            }
        } else {
            if (rlTabBar.getVisibility() == View.VISIBLE) {
                rlTabBar.setVisibility(View.GONE);
            }
        }
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // Without a user id nothing can be loaded, so the refresh indicator is just stopped.
        if (!TextUtils.isEmpty(userId)) {
            getPresenter().loadUserPage(userId, isAuthor);
        } else {
            mFreshView.finishRefresh();
        }
    }

    /**
     * Both follow listeners ignore their arguments and act on userPage's follow state.
     */
    private void onHeaderFollowClick(String userId, int flag) {
        toggleFollow();
    }

    private void onFollowClick(boolean follow) {
        toggleFollow();
    }


    private void toggleFollow() {
        if (followPending) return;
        if (null == userPage) return;
        // Unfollowing asks for confirmation first. followPending is set only on confirm, so
        // cancelling leaves everything unchanged.
        if (userPage.isFollow()) {
            DialogHelper.show(this, new CommonBottomDialog(
                    this,
                    "确定不再关注了吗",
                    "不再关注",
                    "取消",
                    new BaseBottomDialog.OnCommonListener() {
                        @Override
                        public void onConfirm() {
                            followPending = true;
                            // The request uses the loaded page's numeric id, not the routed userId
                            // string.
                            getPresenter().removeFollow(String.valueOf(userPage.getCmUserId()));
                        }

                        @Override
                        public void onCancel() {

                        }
                    }));
        } else {
            // A banned user gets a toast and no request, and followPending stays false.
            if (userPage.isBan()) {
                ToastUtils.showShort("用户已注销，无法关注");
                return;
            }
            followPending = true;
            getPresenter().addFollow(String.valueOf(userPage.getCmUserId()));
        }
    }

    /**
     * Builds a one-item preview starting at the tapped image's bounds so the preview can scale
     * from it, which is why the current index is 0.
     */
    private void openImagePreview(Rect rect, String imageUrl) {
        imagePreview = new ImagePreview(imageUrl);
        imagePreview.setBounds(rect);
        previewList.clear();
        previewList.add(imagePreview);
        com.previewlibrary.GPreviewBuilder.from(this)
                .setData(previewList)
                .setIsScale(true)
                .setUserFragment(PreviewFragment.class)
                .setSingleFling(true)
                .setCurrentIndex(0)
                .setType(com.previewlibrary.GPreviewBuilder.IndicatorType.Number)
                .to(PreviewActivity.class).start();
    }

    @OnClick({R2.id.iv_back, R2.id.iv_option, R2.id.iv_back_dark, R2.id.iv_add, R2.id.ll_bar})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back_dark || id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_option) {
            // The options popup only exposes reporting, routed to showReportDialog.
            new XPopup.Builder(this)
                    .hasShadowBg(false)
                    .popupAnimation(PopupAnimation.NoAnimation)
                    .asCustom(new HomePageOptionDialog(this,
                            () -> showReportDialog()))
                    .show();
        } else if (id == R.id.iv_add) {
            // The publish screen opens only when the access check passes.
            if (UserAccessChecker.getInstance().checkAccess(this)) {
                ARouter.getInstance().build("/community/publish").navigation();
            }
        }
    }

    /**
     * Clears the adapter and adds exactly two tabs. Index 0 is a novels tab keyed by roleId for
     * authors, or a shelf tab keyed by the numeric userId otherwise. Index 1 is always the blog
     * tab. The flag and ids come from the loaded page, not the route.
     */
    private void addTabFragments(boolean isAuthor, int userId, String roleId) {
        tabAdapter.clear();
        if (isAuthor) {
            Object fragment2 = ARouter.getInstance()
                    .build("/community/user/novel")
                    .withString("authorId", roleId)
                    .navigation();
            tabAdapter.addTab((Fragment) fragment2, "作品");
        } else {
            Object fragment2 = ARouter.getInstance()
                    .build("/community/user/shell")
                    .withInt("userId", userId)
                    .navigation();
            tabAdapter.addTab((Fragment) fragment2, "书架");
        }
        Object fragment2 = ARouter.getInstance()
                .build("/community/user/blog")
                .withInt("userId", userId)
                .navigation();
        tabAdapter.addTab((Fragment) fragment2, "帖子");
    }

    private void setupViewPager() {
        // A limit equal to the tab count keeps every fragment alive, so swiping never recreates
        // one.
        viewPager.setOffscreenPageLimit(tabAdapter.getCount());
        viewPager.setAdapter(tabAdapter);
        // Both strips share one pager, so the header strip and the pinned strip always show the
        // same selection.
        bindNavigator(tab);
        bindNavigator(tabBar);
        // currentTab is 0 on the first load, since it only changes through page selection or tab
        // clicks.
        viewPager.setCurrentItem(currentTab);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentTab = position;
            }
        });
    }

    private void bindNavigator(MagicIndicator magicIndicator) {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.9f);
        commonNavigator.setBackgroundColor(ContextCompat.getColor(this, R.color.color_trans));
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // A null tab list counts as zero tabs.
                return tabAdapter.getTabs() == null ? 0 : tabAdapter.getTabs().size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                indicator.setLineWidth(UIUtil.dip2px(context, 22));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setColors(Color.parseColor("#FFE404"));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                BoldTransitionPagerTitleView tabView = new BoldTransitionPagerTitleView(context);
                // Titles come from the adapter's tabs in the same order as the pages, so index i
                // matches page i.
                tabView.setText(tabAdapter.getTabs().get(i).getTabTitle());
                tabView.setTextSize(17);
                tabView.setPadding(SizeUtils.dp2px(54), 0, SizeUtils.dp2px(54), 0);
                tabView.setNormalColor(ContextCompat.getColor(HomePageActivity.this, R.color.text_333));
                tabView.setSelectedColor(ContextCompat.getColor(HomePageActivity.this, R.color.text_title));
                tabView.setOnClickListener(v -> {
                    onTabClick(i, v);
                });
                return tabView;
            }

            private void onTabClick(int position, View view) {
                currentTab = position;
                viewPager.setCurrentItem(currentTab);
            }
        });
        // ViewPagerHelper forwards the pager's scroll and selection events to the strip.
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    public void onUserPage(UserPage page) {
        userPage = page;
        mFreshView.finishRefresh();
        viewHomePage.setUser(page);
        viewBar.setUserPage(page);
        // Tabs are built only on the first result. Later results keep the fragments and post a
        // sticky event instead: 32 or 33 for tab 0, depending on the page's author flag, and 34
        // for any other tab.
        if (tabAdapter.getCount() == 0) {
            addTabFragments(page.isAuthor(), page.getCmUserId(), page.getRoleId());
            setupViewPager();
        } else {
            if (currentTab == 0) {
                if (page.isAuthor()) {
                    EventBusHelper.postSticky(new TaggedValue<>(32));
                } else {
                    EventBusHelper.postSticky(new TaggedValue<>(33));
                }
            } else {
                EventBusHelper.postSticky(new TaggedValue<>(34));
            }
        }
        // For author routes the self check runs only now, using the loaded page's id turned into a
        // string for the comparison.
        if (isAuthor) {
            ivOption.setVisibility(TextUtils.equals(String.valueOf(page.getCmUserId()), UserInfoManager.getInstance().getCmUserId2()) ? View.GONE : View.VISIBLE);
            ivAdd.setVisibility(TextUtils.equals(String.valueOf(page.getCmUserId()), UserInfoManager.getInstance().getCmUserId2()) ? View.VISIBLE : View.GONE);
            viewHomePage.setSelf(TextUtils.equals(String.valueOf(page.getCmUserId()), UserInfoManager.getInstance().getCmUserId2()));
        }
    }

    @Override
    public void onUserError() {
        mFreshView.finishRefresh();
    }

    @Override
    public void onFollowSucc() {
        followPending = false;
        viewHomePage.setFollow(true);
        viewBar.setFollow(true);
    }

    @Override
    public void onFollowError(String msg) {
        // Follow failures show the server message; unfollow failures below revert silently.
        followPending = false;
        viewHomePage.setFollow(false);
        viewBar.setFollow(false);
        ToastUtils.showShort(msg);
    }

    @Override
    public void onRemoveFollow() {
        followPending = false;
        viewHomePage.setFollow(false);
        viewBar.setFollow(false);
    }

    @Override
    public void onRemoveFollowError(String msg) {
        followPending = false;
        viewHomePage.setFollow(true);
        viewBar.setFollow(true);
    }

    /**
     * The reason picked in ReportDialog is passed on to reportUser.
     */
    private void showReportDialog() {
        DialogHelper.show(HomePageActivity.this, new ReportDialog(HomePageActivity.this, this::reportUser));
    }

    private void reportUser(int reason) {
        // Reports the loaded page's user id, or the routed id before the page has loaded.
        getPresenter().report(userPage != null ? String.valueOf(userPage.getCmUserId()) : userId, 5, 0, reason);
    }

    @Override
    public void onReportError(Throwable e) {
        ToastUtils.showShort("举报失败，请稍后再试");
    }

    @Override
    public void onReportSucc() {
        ToastUtils.showShort("举报成功,系统将会核实处理");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause so each visit is timed as one page view.
        MobclickAgent.onPageStart("UserHomePage");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("UserHomePage");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results so share flows started through UMShareAPI receive their callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

}
