/*
 * Shows a library screen: a pager of channel tabs whose pages are child fragments built from a
 * router path, with a line indicator, a pull-to-refresh wrapper and a state view for load errors.
 * initData asks the presenter for channels and, 2.5 seconds later, for update info, and the
 * presenter answers through onChannelList, onChannelsFailed and onUpdate. The first non-empty
 * channel list builds the fragments and wires the pager, while later lists only post an event.
 * onUpdate decides whether to show an update dialog; every branch that shows none, and the
 * dialogs' cancel buttons, request a popup ad, which onPopup then shows or gates by frequency.
 */
package com.dalratix.rdxs.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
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

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.dalratix.rdxs.HomeActivity;
import com.dalratix.rdxs.R;
import com.dalratix.rdxs.component.StateView;
import com.dalratix.rdxs.component.title.ScaleTransitionPagerTitleView;
import com.dalratix.rdxs.reading.utils.UmUtil;
import com.dalratix.rdxs.server.entiity.library.Channel;
import com.dalratix.rdxs.server.entiity.library.UpdateInfo;
import com.dalratix.rdxs.server.entiity.shell.PopAd;
import com.dalratix.rdxs.ui.contract.LibraryContract;
import com.dalratix.rdxs.ui.dialog.AdDialog;
import com.dalratix.rdxs.ui.dialog.UpdateDialog;
import com.dalratix.rdxs.ui.fragment.adapter.FragmentPagerTabAdapter;
import com.dalratix.rdxs.ui.presenter.LibraryPresenter;
import com.dalratix.rdxs.util.DataTimeUtils;
import com.dalratix.rdxs.util.manager.DialogHelper;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.orhanobut.hawk.Hawk;
import com.umeng.analytics.MobclickAgent;
import com.garrolin.rb.libbase.base.dialog.BaseCenterDialog;
import com.garrolin.rb.libbase.base.fragment.BasePresenterFragment;
import com.garrolin.rb.libbase.common.AppManager;
import com.garrolin.rb.libbase.eventbus.Event;
import com.garrolin.rb.libbase.eventbus.EventBusUtil;
import com.garrolin.rb.libbase.ui.widgets.refresh.MyRefreshLayout;
import com.garrolin.rb.libbase.utils.ApkInfoUtil;
import com.garrolin.rb.libbase.utils.PhoneRom;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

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
     * Holds the child fragments and their titles; a count of zero is how onChannelList and
     * onChannelsFailed tell a first load from a refresh.
     */
    private FragmentPagerTabAdapter<Fragment> mAdapter;

    private CommonNavigator commonNavigator;
    /**
     * Selected tab index, updated by title clicks and page changes, and carried in the events
     * posted on page selection and on refresh.
     */
    private int mIndex;
    /**
     * Created in initView but attached to a navigator only in initViewPager, so getCount reads
     * whatever titles mAdapter holds at that time.
     */
    private CommonNavigatorAdapter darkAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_library;
    }

    @Override
    protected void findView() {
        super.findView();
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_F8F8F8)
                .statusBarDarkFont(true)
                .init();
        // The child fragment manager makes the channel pages belong to this fragment rather than
        // to the activity.
        mAdapter = new FragmentPagerTabAdapter<>(getChildFragmentManager());

    }

    @Override
    protected void initView() {
        // While commonNavigator is still null this only stores false in mTrans and returns.
        setTransparent(false);
        darkAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Null titles yield zero tabs instead of a NullPointerException.
                return mAdapter.getTitles() == null ? 0 : mAdapter.getTitles().size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ScaleTransitionPagerTitleView clipPagerTitleView = new ScaleTransitionPagerTitleView(context);
                clipPagerTitleView.setText(mAdapter.getTitles().get(index).getTabTitle());
                clipPagerTitleView.setTextSize(22);
                clipPagerTitleView.setMinScale(0.77f);
                // The first title gets 16dp of left padding instead of 12dp, so the tab row starts
                // further from the screen edge.
                if (index == 0) {
                    clipPagerTitleView.setPadding(SizeUtils.dp2px(16), 0, SizeUtils.dp2px(12), 0);
                } else {
                    clipPagerTitleView.setPadding(SizeUtils.dp2px(12), 0, SizeUtils.dp2px(12), 0);
                }
                clipPagerTitleView.setNormalColor(ContextCompat.getColor(getActivity(), R.color.color_333333));
                clipPagerTitleView.setSelectedColor(ContextCompat.getColor(getActivity(), R.color.text_title));
                // A click sets mIndex and moves the pager; the page-change listener from
                // initViewPager then sets mIndex again and reports the selection.
                clipPagerTitleView.setOnClickListener(v -> {
                    mIndex = index;
                    vpShop.setCurrentItem(mIndex);
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws a line of the fixed 24dp width under the selected title, 4dp
                // tall with 4dp rounded corners.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                indicator.setLineWidth(UIUtil.dip2px(context, 24));
                indicator.setRoundRadius(UIUtil.dip2px(context, 4));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#FFE404"));
                return indicator;
            }


        };
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Pull-to-refresh and the state view's retry both re-request channels, whose result
        // arrives in onChannelList or onChannelsFailed.
        mFreshView.setOnRefreshListener(refreshLayout -> getPresenter().getChannel());
        stateView.setOnStateListener(() -> getPresenter().getChannel());
    }

    @Override
    protected void initData() {
        super.initData();
        getPresenter().getChannel();
        // Posting on a view runs the update check on the main thread 2500 ms after the channel
        // request.
        tvSearchOption.postDelayed(() -> {
            getPresenter().getUpdate();
        }, 2500);

    }

    /**
     * A null or empty list leaves the adapter untouched, so onChannelList then skips pager setup.
     * For channels A (id 5) and B (id 9), this clears the adapter and adds two pages titled A and
     * B, created with channel 5, index 0 and channel 9, index 1.
     */
    private void initFragment(List<Channel> list, String page) {
        if (list != null && list.size() > 0) {
            mAdapter.clear();
            for (int i = 0; i < list.size(); i++) {
                Fragment fragment = createFragment(list.get(i).getChannelId(), i, list.get(i).getChannelName(),page);
                mAdapter.add(fragment, list.get(i).getChannelName());
            }
        }
    }

    private void initViewPager(String page, List<Channel> list) {
        // A limit of 1 keeps one neighbouring page on each side alive.
        vpShop.setOffscreenPageLimit(1);
        vpShop.setAdapter(mAdapter);
        commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setScrollPivotX(0.77f);
        commonNavigator.setBackgroundColor(getResources().getColor(R.color.transparent));
        commonNavigator.setAdapter(darkAdapter);
        tabShop.setNavigator(commonNavigator);
        // Binds the indicator to pager scrolling so the line follows swipes.
        ViewPagerHelper.bind(tabShop, vpShop);
        // Restores the stored index, which is 0 unless a title was clicked earlier.
        vpShop.setCurrentItem(mIndex);
        // The listener keeps the list and page from the first load; list.get(mIndex) relies on
        // that list matching the adapter's order and length.
        vpShop.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){
            @Override
            public void onPageSelected(int position) {
                mIndex = position;
                // Reports the chosen channel to analytics, then posts event code 17 with the new
                // index for listeners elsewhere.
                UmUtil.libraryCount(page,list.get(mIndex));
                EventBusUtil.sendEvent(new Event<>(17, mIndex));
            }
        });
    }

    /**
     * The position argument receives the channel id from initFragment. The cast assumes the route
     * resolves to a Fragment.
     */
    private Fragment createFragment(int position, int index, String name, String page){
        return (Fragment) ARouter.getInstance().build("/home/fragment_library_child")
                .withInt("channel", position)
                .withInt("index", index)
                .withString("channelName",name)
                .withString("page",page)
                .navigation();
    }

    @Override
    public void onChannelList(String page, List<Channel> list) {
        // Content is shown and the refresh spinner stopped before either branch runs.
        stateView.showContent();
        mFreshView.finishRefresh();
        if (mAdapter.getCount() == 0) {
            initFragment(list,page);
            if (mAdapter.getCount() > 0) {
                initViewPager(page,list);
            }
        } else {
            // With pages already built, a refreshed list is not applied here; only event code 18
            // with the current index is posted.
            EventBusUtil.sendEvent(new Event<>(18, mIndex));
        }
    }

    @Override
    public void onChannelsFailed(Throwable e) {
        // The error screen appears only when no tabs exist, so a failed refresh keeps the pages
        // already shown.
        if (mAdapter.getCount() == 0) {
            stateView.showError(e);
        }
        mFreshView.finishRefresh();
    }

    @Override
    public void onUpdate(UpdateInfo appUpdate) {
        // Missing info or an empty version skips straight to the popup request.
        if (appUpdate != null && !TextUtils.isEmpty(appUpdate.getVersion())) {
            int compare = ApkInfoUtil.compareVersion(ApkInfoUtil.appGetVersion(getActivity()), appUpdate.getVersion());
            // Only a result of -1 leads to a dialog; any other comparison result goes to the popup
            // request.
            if (compare == -1) {
                // A forced prompt shows on every check, ignoring the saved time, and its cancel
                // button exits the app.
                if (appUpdate.forceShow()) {
                    DialogHelper.showCenter(getActivity(), new UpdateDialog(getActivity(), appUpdate, new BaseCenterDialog.OnCommonListener() {
                        @Override
                        public void onCancel() {
                            AppManager.getInstance().appExit();
                            getPresenter().getPop();
                        }

                        @Override
                        public void onConfirm() {
                            update(appUpdate);
                        }
                    }), new SimpleCallback() {
                        @Override
                        public void onDismiss(BasePopupView popupView) {
                        }
                    });
                }else{

                    // The time of the last optional prompt is read from Hawk, defaulting to 0 when
                    // none was saved; the dialog shows unless isSameData matches now and that time
                    // for the prompt frequency.
                    long hhmm = Hawk.get("actionUpdate",0L);
                    boolean show = !DataTimeUtils.isSameData(System.currentTimeMillis(), hhmm, appUpdate.getPromptFrequency());
                    if(show){
                        DialogHelper.showCenter(getActivity(), new UpdateDialog(getActivity(), appUpdate, new BaseCenterDialog.OnCommonListener() {
                            @Override
                            public void onCancel() {

                                getPresenter().getPop();
                            }

                            @Override
                            public void onConfirm() {
                                update(appUpdate);

                            }
                        }), new SimpleCallback() {
                            @Override
                            public void onDismiss(BasePopupView popupView) {
                            }
                        });
                        // Saved once the dialog is shown, so the next frequency check counts from
                        // this prompt.
                        Hawk.put("actionUpdate",System.currentTimeMillis());
                    }else{
                        getPresenter().getPop();
                    }
                }
            } else {
                getPresenter().getPop();
            }
        } else {
            getPresenter().getPop();
        }
    }

    /**
     * The review flag picks an app-store route; otherwise the update path is opened as a URI.
     */
    private void update(UpdateInfo appUpdate){

        if(appUpdate.isReview()){
            try {
                String applicationMarket = PhoneRom.goToAppMarket();
                // An empty market result falls back to the update path; any exception on this
                // route is printed and swallowed.
                if(!applicationMarket.equals("")){
                    Uri uri = Uri.parse("market://details?id=com.garrolin.rb");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.setPackage(PhoneRom.goToAppMarket());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }else{
                    Uri uri = Uri.parse(appUpdate.getPath());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // The resolveActivity check avoids ActivityNotFoundException when nothing
                    // handles the URI.
                    if(intent.resolveActivity(getActivity().getPackageManager()) != null){
                        startActivity(intent);
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        }else{
            Uri uri = Uri.parse(appUpdate.getPath());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if(intent.resolveActivity(getActivity().getPackageManager()) != null){
                startActivity(intent);
            }
        }

    }

    @Override
    public void onPopup(PopAd ad) {
        // canPop shows the ad every time; otherwise the same frequency gate as optional updates
        // applies, with its own "actionLibrary" key.
        if (ad.canPop()) {
            DialogHelper.showCenter(getActivity(), new AdDialog(getActivity(), ad));
        } else {
            long hhmm = Hawk.get("actionLibrary",0L);
            boolean show = !DataTimeUtils.isSameData(System.currentTimeMillis(), hhmm, ad.getPromptFrequency());
            if(show){
                DialogHelper.showCenter(getActivity(), new AdDialog(getActivity(), ad));
                Hawk.put("actionLibrary",System.currentTimeMillis());
            }
        }
    }


    @OnClick({R.id.rl_search})
    public void onClick(View view) {
        if (view.getId() == R.id.rl_search) {
            UmUtil.goSearchFromLibrary();
            ARouter.getInstance().build("/home/search").navigation();
        }
    }

    private boolean mTrans = true;

    /**
     * Returns early until initViewPager has built the navigator; after that it resets the search
     * background and status bar.
     */
    private void setTransparent(boolean trans) {
        mTrans = trans;
        if (commonNavigator == null) {
            return;
        }
        rlSearch.setBackgroundResource(R.drawable.home_bg_shop_search);
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_F8F8F8)
                .statusBarDarkFont(true)
                .init();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reapplies the status bar style when the fragment is shown again, since shown and hidden
        // fragments share the activity window.
        if (!hidden) {
            ImmersionBar.with(this)
                    .statusBarColor(R.color.color_F8F8F8)
                    .statusBarDarkFont(true)
                    .init();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Pairs with onPageEnd in onPause, so analytics time this page while it is resumed.
        MobclickAgent.onPageStart("bookcasepage");
        // 真正的显示
        if (((HomeActivity)getActivity()).getCurrent() == 1) {
            // Applied only when the host's getCurrent returns 1; the cast requires the host to be
            // HomeActivity.
            ImmersionBar.with(this)
                    .statusBarColor(R.color.color_F8F8F8)
                    .statusBarDarkFont(true)
                    .init();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("bookcasepage");
    }
}
