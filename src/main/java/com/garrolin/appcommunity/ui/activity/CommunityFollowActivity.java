/*
 * Builds a two-page tab screen for the user in userId. Each page is a fragment obtained from an
 * ARouter route with that user id, and a MagicIndicator strip above the ViewPager shows their
 * titles. The navigator adapter reads titles and count from tabAdapter, and ViewPagerHelper keeps
 * the strip and pager in step. For this to work, the fragments must be added before the navigator
 * is set.
 */
package com.garrolin.appcommunity.ui.activity;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.garrolin.appcommunity.R;
import com.garrolin.libbase.base.activity.BaseActivity;
import com.garrolin.libservice.component.common.BarView;
import com.garrolin.libservice.component.common.BoldTransitionPagerTitleView;
import com.garrolin.libservice.ui.adapter.FragmentPagerTabAdapter;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * 关注：关注的用户和关注的圈子两个页签
 */
@Route(path = "/community/follow")
public class CommunityFollowActivity extends BaseActivity {
    @BindView(R.id.barView)
    BarView barView;
    @BindView(R.id.tab)
    MagicIndicator tab;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Read in initViews when building the fragments, so it must already hold the injected value by
     * then.
     */
    @Autowired(name = "user_id")
    int userId;

    private FragmentPagerTabAdapter<Fragment> tabAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.community_activity_follow;
    }

    @Override
    protected void initViews() {
        barView.setTitle("关注");
        tabAdapter = new FragmentPagerTabAdapter<>(getSupportFragmentManager());
        // navigation() returns a plain Object, and this cast expects the route to give a Fragment.
        tabAdapter.addFragment((Fragment) ARouter.getInstance().build("/community/follow/user")
                .withInt("user_id", userId).navigation(), "用户");
        tabAdapter.addFragment((Fragment) ARouter.getInstance().build("/community/follow/circle")
                .withInt("user_id", userId).navigation(), "圈子");
        // The pager gets the adapter only after both fragments are added, so it starts with two
        // pages.
        viewPager.setAdapter(tabAdapter);
        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count follows the adapter's tab list, which has two entries here.
                return tabAdapter.getTabs().size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                BoldTransitionPagerTitleView titleView = new BoldTransitionPagerTitleView(context);
                titleView.setText(tabAdapter.getTabs().get(index).getTabTitle());
                titleView.setTextSize(17);
                // 24 dp of side padding separates the titles.
                titleView.setPadding(SizeUtils.dp2px(24), 0, SizeUtils.dp2px(24), 0);
                // Unselected titles use text_333 and the selected one uses text_title.
                titleView.setNormalColor(ContextCompat.getColor(CommunityFollowActivity.this, R.color.text_333));
                titleView.setSelectedColor(ContextCompat.getColor(CommunityFollowActivity.this, R.color.text_title));
                // Tapping a title jumps the pager to that index.
                titleView.setOnClickListener(v -> viewPager.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY makes the line a fixed 22 dp wide instead of matching the title
                // width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 22));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setColors(Color.parseColor("#FFE404"));
                return indicator;
            }
        });
        tab.setNavigator(navigator);
        // Forwards pager scroll and selection to the strip, so the line follows swipes.
        ViewPagerHelper.bind(tab, viewPager);
    }
}
