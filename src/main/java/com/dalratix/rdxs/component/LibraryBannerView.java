/*
 * Builds a home-page banner section from a LibraryFrame. initView sizes a background container and
 * a rotating banner from the screen width, fills the banner with the frame's recommended items,
 * and keeps a blurred copy of the current item's image behind it. Each page change swaps that
 * background with a 900 ms cross-fade. A tap on a slide forwards the item, together with the
 * frame, to the OnJumpListener if one is set.
 */
package com.dalratix.rdxs.component;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.lifecycle.LifecycleOwner;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.dalratix.rdxs.R;
import com.dalratix.rdxs.adapter.banner.LibraryBannerAdapter;
import com.dalratix.rdxs.component.listener.OnJumpListener;
import com.dalratix.rdxs.server.entiity.library.LibraryFrame;
import com.dalratix.rdxs.server.entiity.library.LibraryItem;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述: 首页banner
 */
public class LibraryBannerView extends BaseLibraryView {
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;
    @BindView(R.id.banner)
    Banner<LibraryItem, LibraryBannerAdapter> mBanner;

    private LibraryBannerAdapter mBannerAdapter;
    /**
     * Items shown by the banner. onPageSelected indexes into this list by page position, so it
     * must hold the same items, in the same order, as were passed to setDatas.
     */
    private List<LibraryItem> mDatas;
    private LibraryFrame mFrame;
    private Activity mActivity;

    private int bannerHeight;

    /**
     * The context is cast to Activity here and to LifecycleOwner in initView, so it must be an
     * Activity that is also a LifecycleOwner, or a ClassCastException follows.
     */
    public LibraryBannerView(Context context, LibraryFrame frame, OnJumpListener onJumpListener) {
        super(context, null, 0);
        this.mFrame = frame;
        this.mActivity = (Activity) context;
        this.mDatas = new ArrayList<>();
        this.onJumpListener = onJumpListener;
    }

    @Override
    protected void initView() {
        // Takes the screen width less 18dp and scales it by 126/357; multiplying before dividing
        // keeps integer precision. Example: a 1080px screen at density 3 gives (1080 − 54) × 126 /
        // 357 = 362px.
        bannerHeight = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(18)) * 126 / 357;
        ViewGroup.LayoutParams rlp = rlBg.getLayoutParams();
        // The banner starts 96dp plus the status bar below the top, so this height lets the
        // background run 10dp past the banner's bottom edge.
        rlp.height = bannerHeight + SizeUtils.dp2px(106) + ImmersionBar.getStatusBarHeight(mActivity);
        rlBg.setLayoutParams(rlp);
        ViewGroup.MarginLayoutParams llp = (ViewGroup.MarginLayoutParams) mBanner.getLayoutParams();
        llp.height = bannerHeight;
        llp.topMargin = SizeUtils.dp2px(82 + 14) + ImmersionBar.getStatusBarHeight(mActivity);
        mBanner.setLayoutParams(llp);
        mBannerAdapter = new LibraryBannerAdapter(getContext());
        mBanner.setAdapter(mBannerAdapter)
                .addBannerLifecycleObserver((LifecycleOwner) mActivity)
                .setIndicator(new RectangleIndicator(mActivity))
                .setLoopTime(4000)
                .setBannerRound(SizeUtils.dp2px(8))
                .addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        Glide.with(getContext())
                                .load(mDatas.get(position).getImgUrl() + "?x-oss-process=image/blur,r_50,s_50")
                                .transition(DrawableTransitionOptions.withCrossFade(900))
                                .into(ivBg);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                })
                .setOnBannerListener((data, position) -> {
                    LibraryItem item = (LibraryItem) data;
                    if (onJumpListener == null) {
                        return;
                    }
                    onJumpListener.onJump(item, mFrame);
                });
        // Clearing first keeps a repeated initView from appending the items twice. The frame and
        // its recommended list must be non-null for addAll.
        mDatas.clear();
        mDatas.addAll(mFrame.getRecommendContentList());
        mBanner.setDatas(mDatas);
        // Sets the blurred background for the first item, since onPageSelected handles later
        // pages; an empty list leaves the background unset.
        if (!mDatas.isEmpty()) {
            Glide.with(getContext())
                    .load(mDatas.get(0).getImgUrl() + "?x-oss-process=image/blur,r_50,s_50")
                    .into(ivBg);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_library_banner;
    }
}
