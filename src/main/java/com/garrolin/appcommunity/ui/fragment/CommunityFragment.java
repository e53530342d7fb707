/*
 * Shows community channels as tabs above a ViewPager, with one routed child fragment per channel.
 * initData asks the presenter for the channels and third info, and pull-to-refresh asks for the
 * channels again. The presenter answers through onChannelResult or onChannelFailed, and both stop
 * the refresh spinner. A non-empty result refills the adapter in initFragment and then rebuilds
 * the pager and the tab navigator in initViewPager. mIndex carries the selected tab across these
 * rebuilds. The status bar is styled when the fragment is created, resumed or shown again, and the
 * add button opens the publish route after an access check.
 */
package com.garrolin.appcommunity.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.garrolin.appcommunity.R;
import com.garrolin.appcommunity.server.entity.CommunityChannel;
import com.garrolin.appcommunity.ui.contract.CommunityContract;
import com.garrolin.appcommunity.presenter.CommunityPresenter;
import com.garrolin.libservice.component.magic.ScaleTransitionPagerTitleView;
import com.garrolin.libservice.ui.adapter.FragmentPagerTabAdapter;
import com.garrolin.libbase.base.fragment.BasePresenterFragment;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;
import com.garrolin.libservice.helper.manager.UserAccessChecker;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class CommunityFragment extends BasePresenterFragment<CommunityPresenter> implements CommunityContract.IView {

    @BindView(R.id.tab_community)
    MagicIndicator tabCommunity;
    @BindView(R.id.vp_community)
    ViewPager vpCommunity;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.mFreshView)
    MyRefreshLayout mFreshView;

    private FragmentPagerTabAdapter<Fragment> mAdapter;
    /**
     * Position of the selected tab. Title clicks and page selection write it, and initViewPager
     * reads it back after each reload so the pager returns to the same position.
     */
    private int mIndex;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_community;
    }

    @Override
    protected void initComponents() {
        super.initComponents();
        ImmersionBar.with(this).
                fitsSystemWindows(true).
                statusBarColor(R.color.color_trans).
                statusBarDarkFont(true).
                init();
    }

    @Override
    protected void initView() {
        // The adapter is created once on the child fragment manager, so this fragment owns the
        // channel pages; each channel result clears and refills it.
        mAdapter = new FragmentPagerTabAdapter<>(getChildFragmentManager());
    }

    @Override
    protected void initListener() {
        super.initListener();
        // A pull refresh reloads only the channel list, not the third info.
        mFreshView.setOnRefreshListener(refreshLayout -> getPresenter().loadChannel());
    }

    @Override
    protected void initData() {
        super.initData();
        getPresenter().loadChannel();
        getPresenter().loadThirdInfo();
    }

    @Override
    public void onChannelResult(List<CommunityChannel> channelList) {
        mFreshView.finishRefresh();
        // An empty list leaves the current tabs and pages as they are.
        if (!channelList.isEmpty()) {
            initFragment(channelList);
            initViewPager();
        }
    }

    @Override
    public void onChannelFailed(Throwable e) {
        mFreshView.finishRefresh();
    }

    private void initViewPager() {
        // The offscreen limit equals the page count, so with 5 channels all 5 child fragments stay
        // alive and are not recreated on swipe.
        vpCommunity.setOffscreenPageLimit(mAdapter.getCount());
        vpCommunity.setAdapter(mAdapter);
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setScrollPivotX(0.9f);
        commonNavigator.setBackgroundColor(getResources().getColor(R.color.color_trans));
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns zero when the adapter has no tab list, so the navigator then builds no
                // titles.
                return mAdapter.getTabs() != null ? mAdapter.getTabs().size() : 0;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView colorTransitionPagerTitleView = new ScaleTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setText(mAdapter.getTabs().get(index).getTabTitle());
                colorTransitionPagerTitleView.setTextSize(19);
                // The first title gets 16dp on the left and the others 12dp, so the row starts a
                // little further in; every title has 12dp on the right.
                if (index == 0) {
                    colorTransitionPagerTitleView.setPadding(SizeUtils.dp2px(16), 0, SizeUtils.dp2px(12), 0);
                } else {
                    colorTransitionPagerTitleView.setPadding(SizeUtils.dp2px(12), 0, SizeUtils.dp2px(12), 0);
                }
                colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(getActivity(), R.color.text_title));
                colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(getActivity(), R.color.text_style));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The index is stored before the pager moves; the page listener below then
                        // writes the same value again.
                        mIndex = index;
                        vpCommunity.setCurrentItem(mIndex);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 2));
                linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 22));
                linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 2));
                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                linePagerIndicator.setColors(Color.parseColor("#FF2E5A"));
                return linePagerIndicator;
            }
        });
        tabCommunity.setNavigator(commonNavigator);
        // initViewPager runs on every successful load, so old listeners are removed first;
        // otherwise each refresh would stack another indicator binding and another mIndex
        // listener.
        vpCommunity.clearOnPageChangeListeners();
        ViewPagerHelper.bind(tabCommunity, vpCommunity);
        // The saved tab is restored before the listener is added, so this jump does not pass
        // through that listener.
        vpCommunity.setCurrentItem(mIndex);
        vpCommunity.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mIndex = position;
            }
        });
    }

    private Fragment createFragment(int id, int type) {
        // Each child comes from the ARouter path with the channel id and its list position as
        // extras; the cast assumes the route resolves to a Fragment.
        return (Fragment) ARouter.getInstance().
                build("/community/fragment/community_child").
                withInt("channel", id).
                withInt("index", type).navigation();
    }

    private void initFragment(List<CommunityChannel> channelList) {
        if (channelList != null && channelList.size() > 0) {
            // Clearing first makes each reload replace the tabs rather than append to them;
            // channel i becomes page i with its channel name as the title.
            mAdapter.clear();
            for (int i = 0; i < channelList.size(); i++) {
                Fragment fragment = createFragment(channelList.get(i).getChannelId(), i);
                mAdapter.addFragment(fragment, channelList.get(i).getChannelName());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Status bar styling is applied again while the tab is shown.
        if (!isHidden()) {
            ImmersionBar.with(this).
                    statusBarColor(R.color.color_trans).
                    statusBarDarkFont(true).
                    init();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Show and hide transactions do not call onResume, so the status bar is styled again here
        // whenever the fragment becomes visible.
        if (!hidden) {
            ImmersionBar.with(this).
                    statusBarColor(R.color.color_trans).
                    statusBarDarkFont(true).
                    init();
        }
    }

    @OnClick({R.id.iv_add})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_add) {
            // The publish screen opens only if checkAccess returns true.
            if (UserAccessChecker.getInstance().checkAccess(getActivity()))
                ARouter.getInstance().build("/community/publish").navigation();
        }
    }
}
