/*
 * Shows one tag's detail page. The tag id from the launch intent drives a presenter request, and
 * each TagDetail result refreshes the background, the expanded header and the collapsed bar
 * header; the first result also builds the tab pager. Later results, such as those from
 * pull-to-refresh, keep the existing tabs and instead post a sticky event chosen by the visible
 * tab. Follow clicks from both headers go to the presenter, and a busy flag blocks repeats until a
 * success or error callback updates the model and both headers.
 */
package com.garrolin.appcommunity.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.previewlibrary.GPreviewBuilder;
import com.garrolin.appcommunity.R;
import com.garrolin.appcommunity.R2;
import com.garrolin.appcommunity.component.SortView;
import com.garrolin.appcommunity.component.header.TagBarHeader;
import com.garrolin.appcommunity.component.header.TagDetailHeader;
import com.garrolin.appcommunity.presenter.TagDetailPresenter;
import com.garrolin.appcommunity.server.entity.TagDetail;
import com.garrolin.appcommunity.ui.contract.TagDetailContract;
import com.garrolin.appcommunity.ui.interfaces.OnFollowClickListener;
import com.garrolin.libbase.base.activity.BasePresenterActivity;
import com.garrolin.libbase.base.dialog.BaseBottomDialog;
import com.garrolin.libbase.holder.TaggedValue;
import com.garrolin.libbase.util.image.GlideUtils;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;
import com.garrolin.libservice.component.common.BoldTransitionPagerTitleView;
import com.garrolin.libservice.component.common.CommonBottomDialog;
import com.garrolin.libservice.component.preview.ImagePreview;
import com.garrolin.libservice.component.preview.PreviewActivity;
import com.garrolin.libservice.component.preview.PreviewFragment;
import com.garrolin.libservice.popup.helper.DialogHelper;
import com.garrolin.libservice.util.event.EventBusHelper;
import com.garrolin.libservice.helper.manager.UserAccessChecker;
import com.garrolin.libservice.server.entity.read.TagItem;
import com.garrolin.libservice.track.UmengEventTracker;
import com.garrolin.libservice.ui.adapter.FragmentPagerTabAdapter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

@Route(path = "/community/tag/detail")
public class TagDetailActivity extends BasePresenterActivity<TagDetailPresenter> implements TagDetailContract.IView,
        OnFollowClickListener {
    @BindView(R2.id.iv_bg)
    ImageView ivBg;
    @BindView(R2.id.iv_left)
    ImageView ivLeft;
    @BindView(R2.id.viewBar)
    TagBarHeader viewBar;
    @BindView(R2.id.rl_bar)
    RelativeLayout rlBar;
    @BindView(R2.id.viewDetail)
    TagDetailHeader viewDetail;
    @BindView(R2.id.viewTab)
    MagicIndicator viewTab;
    @BindView(R2.id.viewSort)
    SortView viewSort;
    @BindView(R2.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R2.id.viewPager)
    ViewPager viewPager;
    @BindView(R2.id.mFreshView)
    MyRefreshLayout mFreshView;
    @Autowired(name = "tagId")
    String tagId;
    @Autowired(name = "tagName")
    String tagName;
    /**
     * Starts empty; a count of zero is how onTagResult tells the first result apart from later
     * refreshes.
     */
    private FragmentPagerTabAdapter<Fragment> tabAdapter;
    /**
     * Index of the visible page, updated both by title clicks and by page swipes; with two tabs, 0
     * is the books page and 1 the posts page.
     */
    private int currentTabIndex;
    /**
     * Stays empty until the first result with a non-empty name, so the page-count event is sent at
     * most once per screen.
     */
    private String tagTitle;
    private ImagePreview previewImage;
    /**
     * Reused for every preview; it is cleared before each add so the preview always opens with
     * exactly one image.
     */
    private List<ImagePreview> previewList = new ArrayList<>();
    private TagDetail tagDetail;
    /**
     * True while a follow or unfollow request is in flight; onListenClick ignores clicks until one
     * of the four result callbacks resets it.
     */
    private boolean followRequesting;
    /**
     * 排序
     */
    public boolean sortOrder = true;


    @Override
    protected void initComponents() {
        super.initComponents();
        // Resets the status bar to light icons over the color_trans color, so the header image
        // shows through behind it.
        ImmersionBar.with(this).reset().statusBarDarkFont(false).statusBarColor(R.color.color_trans).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.community_activity_tag_detail;
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // The detail request needs tagId, which is filled in from the intent extras before the
        // screen is built.
        getPresenter().getTagDetail(tagId);
    }

    @Override
    protected void initData() {
        super.initData();
        appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            // The bar header shows only when the app bar is collapsed by exactly 84dp. On a 3x
            // screen that means a verticalOffset of -252; any other offset, including partial
            // scrolls, hides it.
            if (verticalOffset + SizeUtils.dp2px(84) == 0) {
                viewBar.setVisibility(View.VISIBLE);
            } else {
                viewBar.setVisibility(View.GONE);
            }
        });
        // Both headers share this activity as their follow listener, so a click from either one
        // ends up in onListenClick.
        viewDetail.setOnFollowClickListener(this);
        viewBar.setOnFollowClickListener(this);
        mFreshView.setOnRefreshListener(refreshLayout -> {
            // Refreshing reloads the whole detail, and onTagResult then ends the refresh
            // animation; onError ends it on failure.
            getPresenter().getTagDetail(tagId);
        });
        viewSort.setOnViewSortClickListener(isAsc -> {
            sortOrder = isAsc;
            // Posts sticky event value 7 after storing the new order, so a listener that registers
            // later still receives it and can read sortOrder.
            EventBusHelper.postSticky(new TaggedValue<>(7));
        });
        viewDetail.setOnImageClickListener((srcRect, imagePath) -> {
            // The clicked view's screen rect is stored as the preview bounds, so the preview can
            // scale from and back to that spot.
            previewImage = new ImagePreview(imagePath);
            previewImage.setBounds(srcRect);
            previewList.clear();
            previewList.add(previewImage);
            // 打开大图预览
            GPreviewBuilder.from(TagDetailActivity.this)
                    .setData(previewList)
                    .setIsScale(true)
                    .setUserFragment(PreviewFragment.class)
                    .setSingleFling(true)
                    .setCurrentIndex(0)
                    .setType(GPreviewBuilder.IndicatorType.Number).to(PreviewActivity.class)
                    .start();
        });
    }

    @Override
    protected void initViews() {
        // Uses the support fragment manager, so the tab fragments belong to this activity.
        tabAdapter = new FragmentPagerTabAdapter<>(getSupportFragmentManager());
    }

    @OnClick({R2.id.iv_left, R2.id.iv_add})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.iv_left) {
            finish();
        } else if (i == R.id.iv_add) {
            // Publishing needs a loaded detail and a passing access check; if either fails the
            // click does nothing here.
            if (tagDetail != null && UserAccessChecker.getInstance().checkAccess(this)) {
                ARouter.getInstance().build("/community/publish")
                        .withSerializable("fromTag", new TagItem(tagDetail.getTagId(), tagDetail.getOriginName(),
                                "2"))
                        .navigation();
            }
        }
    }

    @Override
    public void onError() {
        mFreshView.finishRefresh();
    }

    @Override
    public void onFollowError() {
        // A failed follow leaves the tag unfollowed, so both headers are set back to the
        // not-followed state.
        followRequesting = false;
        updateFollowState(false);
    }

    @Override
    public void onFollowSucc() {
        followRequesting = false;
        updateFollowState(true);
    }

    @Override
    public void onListenClick(String id, int position) {
        // Drops the click while a request is pending or before the first detail has arrived,
        // because the follow state is read from tagDetail.
        if (followRequesting || tagDetail == null) {
            return;
        }
        // Following starts at once; unfollowing first asks for confirmation in a bottom dialog,
        // and only confirming sends the request and sets the busy flag.
        if (!tagDetail.isFollowed()) {
            followRequesting = true;
            getPresenter().followTag(id);
        } else {
            DialogHelper.show(TagDetailActivity.this, new CommonBottomDialog(this, "确定不再关注了吗",
                    "不再关注", "取消", new BaseBottomDialog.OnCommonListener() {
                @Override
                public void onConfirm() {
                    followRequesting = true;
                    getPresenter().removeFollow(id);
                }

                @Override
                public void onCancel() {

                }
            }));
        }
    }

    @Override
    public void onRemoveError() {
        // A failed unfollow restores the followed state, mirroring onFollowError.
        followRequesting = false;
        updateFollowState(true);
    }

    @Override
    public void onRemoveSucc() {
        followRequesting = false;
        updateFollowState(false);
    }

    @Override
    public void onTagResult(TagDetail tagDetail) {
        this.tagDetail = tagDetail;
        // tagName is replaced by the server's name before setupTabs runs, so the books fragment
        // receives that value instead of the one from the intent.
        this.tagName = tagDetail.getTagName();
        mFreshView.finishRefresh();
        // Uses the image URL with a fixed processing suffix when one is present. Otherwise it
        // falls back to the tag's color string, which Color.parseColor must be able to read. With
        // neither value, the background is left as it is.
        if (!TextUtils.isEmpty(tagDetail.getImgUrl())) {
            GlideUtils.with(this)
                    .load(tagDetail.getImgUrl() + "?x-oss-process=image/blur,r_30,s_30")
                    .into(ivBg);
        } else if (!TextUtils.isEmpty(tagDetail.getColor())) {
            ivBg.setBackgroundColor(Color.parseColor(tagDetail.getColor()));
        }
        viewDetail.setDetail(tagDetail);
        viewBar.setDetail(tagDetail);
        // The tabs are built only once. If bookNum is 0 on the first result, the screen keeps only
        // the posts tab even when later refreshes report books.
        if (tabAdapter.getCount() == 0) {
            setupTabs(tagDetail.getBookNum() > 0 ? true : false, tagDetail.getTagId());
            initViewPager();
        } else {
            // With one tab, or with two tabs and the second one visible, the visible page is the
            // posts fragment and value 21 is posted. Value 22 is posted only when the books tab is
            // visible.
            if (tabAdapter.getCount() == 1) {
                EventBusHelper.postSticky(new TaggedValue<>(21));
            } else {
                if (currentTabIndex == 0) {
                    EventBusHelper.postSticky(new TaggedValue<>(22));
                } else {
                    EventBusHelper.postSticky(new TaggedValue<>(21));
                }
            }

        }
        if (TextUtils.isEmpty(tagTitle)) {
            tagTitle = tagDetail.getTagName();
            UmengEventTracker.onPageCountWithSecond("标签详情", tagTitle);
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShort(message);
    }

    private void setupTabs(boolean showBookFirst, String tagId) {
        // Clears the adapter first, so calling this again cannot add the same tabs twice.
        tabAdapter.clear();
        // When present, the books fragment is added first and takes index 0, which moves the posts
        // fragment to index 1.
        if (showBookFirst) {
            Fragment asFragment2 = (Fragment) ARouter.getInstance().build("/community/tag/novel")
                    .withString("tagId", tagId)
                    .withString("tagName", tagName).navigation();
            tabAdapter.addFragment(asFragment2, "书籍");
        }
        Fragment orderFragment = (Fragment) ARouter.getInstance().build("/community/tag/blog")
                .withString("tagId", tagId).navigation();
        tabAdapter.addFragment(orderFragment, "帖子");
    }

    private void initViewPager() {
        // Sets the offscreen limit to the tab count so every tab fragment stays alive while the
        // user switches tabs.
        viewPager.setOffscreenPageLimit(tabAdapter.getCount());
        viewPager.setAdapter(tabAdapter);

        CommonNavigator navigator = new CommonNavigator(this);
        // Moves the scroll pivot toward the right edge, which the indicator uses when it scrolls
        // to a selected title.
        navigator.setScrollPivotX(0.9F);
        //设置背景色
        navigator.setBackgroundColor(getResources().getColor(R.color.color_trans));
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Reads the size from the adapter's tab list and treats a null list as zero
                // titles.
                return tabAdapter.getTabList() == null ? 0 : tabAdapter.getTabList().size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int tabIndex) {
                BoldTransitionPagerTitleView titleView = new BoldTransitionPagerTitleView(context);
                titleView.setText(tabAdapter.getTabList().get(tabIndex).getTabTitle());
                titleView.setTextSize(17);
                // The first title has no padding and later titles get 54dp on both sides, which
                // spreads two titles apart.
                if (tabIndex == 0) {
                    titleView.setPadding(0, 0, 0, 0);
                } else {
                    titleView.setPadding(SizeUtils.dp2px(54), 0, SizeUtils.dp2px(54), 0);
                }
                titleView.setNormalColor(ContextCompat.getColor(TagDetailActivity.this, R.color.text_333));
                titleView.setSelectedColor(ContextCompat.getColor(TagDetailActivity.this, R.color.text_title));
                titleView.setOnClickListener(v ->
                        selectTab(tabIndex, v));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineHeight(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 2.0));
                linePagerIndicator.setLineWidth(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 22.0));
                linePagerIndicator.setRoundRadius(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 2.0));
                linePagerIndicator.setColors(Color.parseColor("#FFE404"));
                return linePagerIndicator;
            }

            private void selectTab(int tabIndex, View view) {
                // The index is stored before the pager moves; onPageSelected then sets the same
                // value again.
                currentTabIndex = tabIndex;
                viewPager.setCurrentItem(currentTabIndex);
            }
        });
        viewTab.setNavigator(navigator);
        ViewPagerHelper.bind(viewTab, viewPager);
        // currentTabIndex is 0 here on the first build, so the pager opens on the first tab.
        viewPager.setCurrentItem(currentTabIndex);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentTabIndex = position;
                // The sort control appears only on page 1, which is the posts page when two tabs
                // exist.
                if (currentTabIndex == 1) {
                    viewSort.setVisibility(View.VISIBLE);
                } else {
                    viewSort.setVisibility(View.GONE);
                }
            }
        });
        // With a single tab the posts page sits at index 0 and no later page change can reach
        // index 1, so the sort control is shown here once.
        if (tabAdapter.getCount() == 1) {
            viewSort.setVisibility(View.VISIBLE);
        }
    }

    private void updateFollowState(boolean followed) {
        // Updates the model when it exists, using status "2" for followed and "1" for not
        // followed, and always updates both headers so they stay in step.
        if (followed) {
            if (tagDetail != null) {
                tagDetail.setAttStatus("2");
                tagDetail.addFollow(true);
            }
            viewDetail.setFollowed(true);
            viewBar.setFollowed(true);
        } else {
            if (tagDetail != null) {
                tagDetail.setAttStatus("1");
                tagDetail.addFollow(false);
            }
            viewDetail.setFollowed(false);
            viewBar.setFollowed(false);
        }
    }

    public boolean getSortOrder() {
        return sortOrder;
    }
}
