/*
 * Shows a tabbed screen of channels, with one child fragment per channel in a ViewPager and a
 * MagicIndicator tab strip above it. Channels are first read from a cached JSON string in
 * ConfigStore. When that cache is empty, cannot be parsed or lists no channels, the presenter's
 * loadChannels is used instead, and it answers through onChannelList or onChannelsFailed. The
 * first non-empty list fills tabAdapter and builds the tabs, which happens only once. Later
 * results, such as a pull-to-refresh, keep the tabs and post an EventBus TaggedValue tagged 18
 * that carries currentPosition. currentPosition, channels and pageName are shared by tab clicks,
 * page changes, refresh and tracking.
 */
package com.garrolin.apphome.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.garrolin.apphome.R;
import com.garrolin.apphome.presenter.LibraryPresenter;
import com.garrolin.apphome.ui.activity.HomeActivity;
import com.garrolin.apphome.ui.contract.LibraryContract;
import com.garrolin.libbase.base.fragment.BasePresenterFragment;
import com.garrolin.libbase.holder.TaggedValue;
import com.garrolin.libbase.prefs.ConfigStore;
import com.garrolin.libbase.util.gson.GsonUtil;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;
import com.garrolin.libservice.component.common.StateView;
import com.garrolin.libservice.component.magic.ScaleTransitionPagerTitleView;
import com.garrolin.libservice.track.UmengEventTracker;
import com.garrolin.libservice.server.entity.home.Channel;
import com.garrolin.libservice.server.entity.home.ChannelResult;
import com.garrolin.libservice.ui.adapter.FragmentPagerTabAdapter;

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

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：书城
 */
@Route(path = "/home/fragment/library")
public class LibraryFragment extends BasePresenterFragment<LibraryPresenter> implements LibraryContract.IView {
    @BindView(R.id.vp_shop)
    ViewPager vpShop;
    @BindView(R.id.tab_shop)
    MagicIndicator tabShop;
    @BindView(R.id.tv_search_option)
    TextView tvSearchOption;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.mFreshView)
    MyRefreshLayout mFreshView;
    @BindView(R.id.stateView)
    StateView stateView;
    /**
     * Created in initParams and must exist before onChannelList or onChannelsFailed run. Its count
     * of zero is what marks the tabs as not yet built.
     */
    private FragmentPagerTabAdapter<Fragment> tabAdapter;
    /**
     * Copy of the last non-empty list given to fillChannels, so index i here matches tab i.
     * onRefresh reads it to find the current channel's name.
     */
    private List<Channel> channels = new ArrayList<>();
    /**
     * Index of the selected tab, written by tab clicks and by page changes. It starts at 0, so the
     * first build opens the first tab.
     */
    private int currentPosition;
    private String pageName;
    private CommonNavigator navigator;

    /**
     * Resolves the child route and passes the channel id, its index, its title and the page name
     * as arguments. The cast requires the route to yield a Fragment.
     */
    private Fragment createChannelFragment(int channel, int position, String title, String page) {
        return (Fragment) ARouter.getInstance()
                .build("/home/fragment/libraryChild")
                .withInt("channel", channel)
                .withInt("index", position)
                .withString("channelName", title)
                .withString("page", page)
                .navigation();
    }

    /**
     * 填充频道列表
     *
     * @param list 频道列表
     */
    private void fillChannels(List<Channel> list, String pageName) {
        // A null or empty list changes nothing, so the adapter stays empty and onChannelList then
        // skips setupTabs.
        if (list != null && list.size() > 0) {
            tabAdapter.clearFragments();
            this.pageName = pageName;
            channels.clear();
            channels.addAll(list);
            // Fragments are added in list order, so the tab title at i, the fragment at i and
            // channels.get(i) all describe the same channel.
            for (int i = 0; i < list.size(); i++) {
                Fragment fragment = createChannelFragment(list.get(i).getChannelId(), i, list.get(i).getChannelName(), pageName);
                tabAdapter.addFragment(fragment, list.get(i).getChannelName());
            }
        }
    }

    /**
     * 设置选项卡
     */
    private void setupTabs(String page) {
        // Keeps one page on each side of the current page alive.
        vpShop.setOffscreenPageLimit(1);
        vpShop.setAdapter(tabAdapter);
        navigator = new CommonNavigator(getActivity());
        navigator.setScrollPivotX(0.77f);
        navigator.setBackgroundColor(getResources().getColor(R.color.color_trans));
        navigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // Reports zero tabs when the adapter has no tab list, so the navigator builds
                // nothing.
                return tabAdapter.getTabs() == null ? 0 : tabAdapter.getTabs().size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(tabAdapter.getTabs().get(position).getTabTitle());
                simplePagerTitleView.setTextSize(22);
                simplePagerTitleView.setMinScale(0.77f);
                // The first tab gets 16dp of left padding and every other tab gets 12dp, while all
                // tabs get 12dp on the right.
                if (position == 0) {
                    simplePagerTitleView.setPadding(SizeUtils.dp2px(16), 0, SizeUtils.dp2px(12), 0);
                } else {
                    simplePagerTitleView.setPadding(SizeUtils.dp2px(12), 0, SizeUtils.dp2px(12), 0);
                }
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(getActivity(), R.color.text_333));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(getActivity(), R.color.text_title));
                // The position is captured per title view, so each click selects its own tab.
                simplePagerTitleView.setOnClickListener(view -> selectTab(position,view));
                return simplePagerTitleView;
            }

            // Stores the position before moving the pager, so currentPosition is already correct
            // if onPageSelected then fires.
            private void selectTab(int position, View view) {
                currentPosition = position;
                vpShop.setCurrentItem(currentPosition);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                indicator.setLineWidth(UIUtil.dip2px(context, 38));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#FFE404"));
                return indicator;
            }
        });
        tabShop.setNavigator(navigator);
        // Links pager scrolling and page selection to the indicator, so the strip follows swipes.
        ViewPagerHelper.bind(tabShop, vpShop);
        // Tracking is sent here once for the starting tab, because the listener added below
        // reports only later page selections.
        vpShop.setCurrentItem(currentPosition);
        UmengEventTracker.trackChannel(page, tabAdapter.getPageTitle(currentPosition).toString());
        vpShop.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The same page name captured at setup is used for every later tracked selection.
                currentPosition = position;
                UmengEventTracker.trackChannel(page, tabAdapter.getPageTitle(currentPosition).toString());
            }
        });
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initParams() {
        super.initParams();
        // The same status bar setup is applied again in onHiddenChanged and onResume.
        ImmersionBar.with(this).statusBarColor(R.color.color_bg).statusBarDarkFont(true).init();
        tabAdapter = new FragmentPagerTabAdapter<>(getChildFragmentManager());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_fragment_library;
    }

    @Override
    protected void initData() {
        super.initData();
        // A cache hit builds the tabs without a network call.
        String channelCache = ConfigStore.getInstance().getPreloadChannel();
        if (TextUtils.isEmpty(channelCache)) {
            getPresenter().loadChannels();
        } else {
            try {
                ChannelResult result = GsonUtil.fromJsonString(channelCache, ChannelResult.class);
                // A null result, a null channel list or an empty one all fall back to loading from
                // the presenter.
                if (null == result || null == result.getChannelList() || result.getChannelList().isEmpty()) {
                    getPresenter().loadChannels();
                } else {
                    onChannelList(result.getPage(), result.getChannelList());
                }
            } catch (Exception e) {
                getPresenter().loadChannels();
            }

        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        mFreshView.setOnRefreshListener(layout -> onRefresh(layout));
        stateView.setOnStateListener(() -> retryLoad());
    }

    /**
     * Reloads the channels and tracks the channel on screen. Tracking happens only after tabs were
     * built, because before that channels is empty and pageName is unset, so the guard fails.
     */
    private void onRefresh(RefreshLayout layout) {
        getPresenter().loadChannels();
        if (null != tabAdapter && currentPosition < channels.size() && !TextUtils.isEmpty(pageName)) {
            UmengEventTracker.trackChannel(pageName, channels.get(currentPosition).getChannelName());
        }
    }

    private void retryLoad() {
        getPresenter().loadChannels();
    }

    /**
     * Ends both the state view's loading display and any running refresh before deciding what to
     * do with the list.
     */
    @Override
    public void onChannelList(String pageName, List<Channel> list) {
        stateView.showContent();
        mFreshView.finishRefresh();
        // Tabs are built only while the adapter is empty, so later lists, including cached ones,
        // never replace existing tabs.
        if (tabAdapter.getCount() == 0) {
            fillChannels(list, pageName);
            // Needed because fillChannels adds nothing for an empty list, and setupTabs would
            // otherwise read a title at position 0 that does not exist.
            if (tabAdapter.getCount() > 0) {
                setupTabs(pageName);
            }
        } else {
            // With tabs already shown, the refresh result is passed on as an event tagged 18 that
            // carries the selected tab's index.
            EventBus.getDefault().post(new TaggedValue<>(18, currentPosition));
        }
    }

    @Override
    public void onChannelsFailed(Throwable e) {
        // The error view is shown only when there are no tabs. Otherwise the tabs stay and the
        // same tagged event as a successful refresh is posted.
        if (tabAdapter.getCount() == 0) {
            stateView.showError(e);
        } else {
            EventBus.getDefault().post(new TaggedValue<>(18, currentPosition));
        }
        mFreshView.finishRefresh();
    }

    @OnClick({R.id.rl_search})
    public void onClick(View view) {
        if (view.getId() == R.id.rl_search) {
            // Opens the search screen with a "from" argument naming this screen.
            ARouter.getInstance().build("/home/search").withString("from", "书城").navigation();
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reapplies the status bar style each time the fragment becomes visible again.
        if (!hidden) {
            ImmersionBar.with(this).statusBarColor(R.color.color_bg).statusBarDarkFont(true).init();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onPageStart in onResume under the same page name.
        MobclickAgent.onPageEnd("MainLibrary");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The host activity must be a HomeActivity, since the cast would otherwise throw. The bar
        // is restyled only when that activity's current tab is 1.
        if (getActivity() != null && ((HomeActivity) getActivity()).getCurrentTab() == 1) {
            ImmersionBar.with(this).statusBarColor(R.color.color_bg).statusBarDarkFont(true).init();
        }
        MobclickAgent.onPageStart("MainLibrary");
    }
}
