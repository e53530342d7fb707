/*
 * Shows a LibraryFrame's recommended items in a rounded, auto-rotating banner with a rectangle
 * indicator, sized from the screen width. A tap on a slide is passed, with the frame, to the
 * listener when one is set.
 */
package com.garrolin.apphome.component.library;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.garrolin.apphome.R;
import com.garrolin.apphome.ui.adapter.banner.LibraryBannerAdapter;
import com.garrolin.apphome.ui.interfaces.OnJumpListener;
import com.garrolin.libservice.server.entity.home.LibraryFrame;
import com.garrolin.libservice.server.entity.home.LibraryItem;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述: 首页banner
 */
public class LibraryBannerSimpleView extends BaseLibraryView {
    @BindView(R.id.banner)
    Banner<LibraryItem, LibraryBannerAdapter> mBanner;

    private LibraryBannerAdapter mBannerAdapter;
    private List<LibraryItem> mDatas;
    private LibraryFrame mFrame;
    private Activity mActivity;
    private int bannerHeight;

    /**
     * The context must be an Activity that is also a LifecycleOwner, because of the casts here and
     * in initView.
     */
    public LibraryBannerSimpleView(Context context, LibraryFrame frame, OnJumpListener listener) {
        super(context, null, 0);
        this.mFrame = frame;
        this.mActivity = (Activity) context;
        this.mDatas = new ArrayList<>();
        this.listener = listener;
    }

    @Override
    protected void initView() {
        // Uses the same 126/357 scaling on the width less 18dp; a 1080px screen at density 3
        // yields 362px.
        bannerHeight = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(18)) * 126 / 357;
        // Only the height changes. The cast requires the banner's layout params to be
        // MarginLayoutParams.
        ViewGroup.MarginLayoutParams llp = (ViewGroup.MarginLayoutParams) mBanner.getLayoutParams();
        llp.height = bannerHeight;
        mBanner.setLayoutParams(llp);
        mBannerAdapter = new LibraryBannerAdapter(getContext());
        mBanner.setAdapter(mBannerAdapter)
                .addBannerLifecycleObserver((LifecycleOwner) mActivity)
                .setIndicator(new RectangleIndicator(mActivity))
                .setLoopTime(4000)
                .setBannerRound(SizeUtils.dp2px(8))
                .setOnBannerListener((data, position) -> {
                    LibraryItem item = (LibraryItem) data;
                    // The listener is checked at tap time, so a null listener just leaves the
                    // slides inert.
                    if (listener == null) {
                        return;
                    }
                    listener.onJump(item, mFrame);
                });
        // Clearing before adding avoids duplicates if initView runs again. The frame and its list
        // must be non-null.
        mDatas.clear();
        mDatas.addAll(mFrame.getRecommendContentList());
        mBanner.setDatas(mDatas);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_library_banner_simple;
    }
}
