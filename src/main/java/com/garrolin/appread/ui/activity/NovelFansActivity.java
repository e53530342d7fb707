/*
 * Shows a novel's fan ranking as two swipeable tabs, each hosting a fan-list fragment obtained
 * through ARouter, above a row showing the current user's own rank entry. The novel id arrives
 * through injected extras, and initListeners asks the presenter for the weekly entry (countType
 * 3). Switching tabs then either reuses the entry cached for that tab's countType or requests it.
 * onRankMine caches each response by countType and renders it only when it matches the visible
 * tab. Page tracking uses the passed novel name or, failing that, the book name from the first
 * response that carries one.
 */
package com.garrolin.appread.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.garrolin.appread.R;
import com.garrolin.appread.R2;
import com.garrolin.appread.component.FansRankView;
import com.garrolin.appread.presenter.NovelFansPresenter;
import com.garrolin.appread.server.entity.RankMine;
import com.garrolin.appread.ui.contract.NovelFansContract;
import com.garrolin.libbase.base.activity.BasePresenterActivity;
import com.garrolin.libservice.component.common.ScaleBoldPagerTitleView;
import com.garrolin.libservice.component.user.HeaderView;
import com.garrolin.libservice.component.user.SmallGender;
import com.garrolin.libservice.component.user.SmallLevel;
import com.garrolin.libservice.component.user.SmallVip;
import com.garrolin.libservice.track.UmengEventTracker;
import com.garrolin.libservice.server.entity.community.UserFans;
import com.garrolin.libservice.ui.adapter.FragmentPagerTabAdapter;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * 作品粉丝排行
 */
@Route(path = "/read/novel/fans")
public class NovelFansActivity extends BasePresenterActivity<NovelFansPresenter> implements NovelFansContract.IView {

    @BindView(R2.id.iv_back)
    ImageView ivBack;
    @BindView(R2.id.tv_info)
    TextView tvInfo;
    @BindView(R2.id.rl_bg)
    RelativeLayout rlBg;
    @BindView(R2.id.tab_rank)
    MagicIndicator tabRank;
    @BindView(R2.id.rl_bar)
    RelativeLayout rlBar;
    @BindView(R2.id.view_pager)
    ViewPager viewPager;
    /**
     * ivMine through tvValueMine form the user row that showMine refills from a RankMine whenever
     * the tab or its data changes.
     */
    @BindView(R2.id.iv_mine)
    HeaderView ivMine;
    @BindView(R2.id.tv_loss)
    TextView tvLoss;
    @BindView(R2.id.tv_rank)
    TextView tvRank;
    @BindView(R2.id.view_gender_mine)
    SmallGender viewGenderMine;
    @BindView(R2.id.tv_name)
    TextView tvName;
    @BindView(R2.id.view_level)
    SmallLevel viewLevel;
    @BindView(R2.id.view_vip)
    SmallVip viewVip;
    @BindView(R2.id.view_rank_mine)
    FansRankView viewRankMine;
    @BindView(R2.id.tv_value_mine)
    TextView tvValueMine;

    /**
     * Filled from the novel_id extra by the ARouter injector and passed unchanged to both
     * fragments and to every presenter request; it stays null if the extra was absent.
     */
    @Autowired(name = "novel_id")
    String novelId;
    /**
     * Optional display name used for page tracking; when it is empty, tracking waits for the book
     * name returned with a rank entry.
     */
    @Autowired(name = "novel_name")
    String novelName;
    private FragmentPagerTabAdapter<Fragment> tabAdapter;
    /**
     * Per-tab cache of the user's entry: weekRankMine holds countType 3 (tab 0) and monthRankMine
     * holds countType 1 (tab 1). Null means not yet received, which triggers a request when that
     * tab is selected.
     */
    private RankMine weekRankMine, monthRankMine;
    /**
     * Set from the first response with a non-empty book name; after that, later responses neither
     * overwrite it nor trigger tracking.
     */
    private String bookName;

    @Override
    protected void initComponents() {
        super.initComponents();
        // Resets the immersion bar and makes the status bar transparent with light icons, so the
        // page background shows behind it.
        ImmersionBar.with(this).reset().statusBarDarkFont(false).statusBarColor(R.color.color_trans).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.read_activity_novel_fans;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // Requests the weekly entry up front because tab 0 is current before the page-change
        // listener is added, so that listener is never told about the first page.
        getPresenter().loadRankMine(novelId, 3);
        if(!TextUtils.isEmpty(novelName)){
            UmengEventTracker.onPageCountWithSecond("粉丝榜",novelName);
        }
    }

    @Override
    protected void initViews() {
        // The adapter must exist before initFragments fills it and initViewPager attaches it, so
        // this order has to stay.
        tabAdapter = new FragmentPagerTabAdapter<>(getSupportFragmentManager());
        initFragments();
        initViewPager();
    }

    @OnClick({R2.id.iv_back, R2.id.tv_info})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_info) {
            ARouter.getInstance().build("/service/web").withString("url", "/explain/fans").navigation();
        }
    }

    /**
     * Clearing first keeps a repeated call from duplicating tabs. The add order fixes the mapping
     * used elsewhere: index 0 hosts countType 3 and index 1 hosts countType 1.
     */
    private void initFragments() {
        tabAdapter.clearFragments();
        Fragment fragment = (Fragment) ARouter.getInstance().build("/read/novel/fans_fragment")
                .withInt("countType", 3)
                .withString("novel_id", novelId)
                .navigation();
        tabAdapter.addFragment(fragment, "周榜");
        fragment = (Fragment) ARouter.getInstance().build("/read/novel/fans_fragment")
                .withInt("countType", 1)
                .withString("novel_id", novelId).navigation();
        tabAdapter.addFragment(fragment, "总榜");
    }

    private void initViewPager() {
        // A limit of 2 covers both pages, so neither fragment is destroyed when swiping between
        // tabs.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(tabAdapter);
        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setScrollPivotX(0.9f);
        navigator.setBackgroundColor(getResources().getColor(R.color.color_trans));
        navigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return tabAdapter.getTabs() == null ? 0 : tabAdapter.getTabs().size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 28));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setColors(Color.parseColor("#ffffff"));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ScaleBoldPagerTitleView titleView = new ScaleBoldPagerTitleView(context);
                titleView.setText(tabAdapter.getTabs().get(index).getTabTitle());
                titleView.setTextSize(20);
                // Normal and selected colors are both white, so the tabs differ only by the title
                // view's scaling: the 0.85 minimum applied to 20sp gives 17sp.
                titleView.setMinScale(0.85f);
                titleView.setPadding(SizeUtils.dp2px(20), 0, SizeUtils.dp2px(20), 0);
                titleView.setNormalColor(ContextCompat.getColor(NovelFansActivity.this, R.color.color_white));
                titleView.setSelectedColor(ContextCompat.getColor(NovelFansActivity.this, R.color.color_white));
                // Tapping a title moves the pager, and the MagicIndicator follows through the
                // ViewPagerHelper binding below.
                titleView.setOnClickListener(v -> selectPage(index, v));
                return titleView;
            }

            private void selectPage(int index, View v) {
                viewPager.setCurrentItem(index);
            }
        });
        tabRank.setNavigator(navigator);
        ViewPagerHelper.bind(tabRank, viewPager);
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Position 0 is the weekly tab (countType 3); any other position is treated as the
                // countType 1 tab.
                if (position == 0) {
                    rlBg.setBackgroundColor(ContextCompat.getColor(NovelFansActivity.this, R.color.color_rank_week));
                    // A cached entry is shown at once; a missing one is requested, and onRankMine
                    // displays it on arrival only if this tab is still selected.
                    if (weekRankMine == null) {
                        getPresenter().loadRankMine(novelId, 3);
                    } else {
                        showMine(weekRankMine);
                    }
                } else {
                    rlBg.setBackgroundColor(ContextCompat.getColor(NovelFansActivity.this, R.color.color_rank_month));
                    if (monthRankMine == null) {
                        getPresenter().loadRankMine(novelId, 1);
                    } else {
                        showMine(monthRankMine);
                    }
                }
            }
        });
    }

    @Override
    public void onRank(List<UserFans> dataList) {
    }

    @Override
    public void onRankMine(int countType, RankMine rankMine) {
        // countType 3 is the weekly rank, anything else the total rank
        if (countType == 3) {
            // For example, if the user swipes to tab 1 before the initial weekly response arrives,
            // that response is cached here but not shown; returning to tab 0 then shows it from
            // the cache without a new request.
            weekRankMine = rankMine;
        } else {
            monthRankMine = rankMine;
        }
        // The response just received is shown only if it belongs to the selected tab.
        if ((countType == 3) == (viewPager.getCurrentItem() == 0)) {
            showMine(rankMine);
        }
        // Runs on each response until a non-empty book name is seen. Tracking fires here only when
        // no novel_name was given, so the page is tracked either in initListeners or here, not
        // both.
        if(TextUtils.isEmpty(bookName)){
            bookName = rankMine.getBookName();
            if (TextUtils.isEmpty(novelName)) {
                UmengEventTracker.onPageCountWithSecond("粉丝榜",bookName);
            }
        }
    }

    @Override
    public void onRankError(Throwable e) {

    }

    /**
     * Renders one cached or fresh entry into the user row; rankMine must be non-null, since every
     * line dereferences it.
     */
    private void showMine(RankMine rankMine) {
        tvName.setText(rankMine.getNickName());
        ivMine.setHeader(rankMine.getImgUrl(), rankMine.getFrame(), String.valueOf(rankMine.getCmUserId()), true);
        viewGenderMine.setGender(rankMine.getSex());
        viewLevel.setLevel(rankMine.getReaderLevelCode());
        viewVip.setVip(rankMine.getVipLevelCode());
        viewRankMine.setFansLevel(rankMine.getFansLevelName(), rankMine.getFansLevelCode());
        tvValueMine.setText(String.valueOf(rankMine.getFansValue()));
        // Rank 0 shows tvLoss and hides tvRank; any other value, e.g. 12, shows tvRank with the
        // text 12.
        if (rankMine.getRank() == 0) {
            tvLoss.setVisibility(View.VISIBLE);
            tvRank.setVisibility(View.GONE);
        } else {
            tvRank.setVisibility(View.VISIBLE);
            tvLoss.setVisibility(View.GONE);
            tvRank.setText(String.valueOf(rankMine.getRank()));
        }
    }
}
