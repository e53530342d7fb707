/*
 * Shows a titled gallery section: a banner with a side-peek gallery effect that auto-rotates every
 * 4 s, a blurred, rounded background of the current item, and that item's name and author.
 * initView derives all sizes from the screen width. Each page change updates mCurBanner, and
 * setCurrent redraws the background and text from it. A tap on a slide is forwarded with
 * libraryFrame to the listener, and tapping the more label routes to /home/more with the section's
 * title, page and id.
 */
package com.garrolin.apphome.component.library;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.garrolin.apphome.R;
import com.garrolin.apphome.ui.adapter.banner.BannerGalleryAdapter;
import com.garrolin.apphome.ui.interfaces.OnJumpListener;
import com.garrolin.libservice.server.entity.home.LibraryFrame;
import com.garrolin.libservice.server.entity.home.LibraryItem;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述: 首页gallery
 */
public class LibraryGalleryView extends BaseLibraryView {
    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.banner)
    Banner<LibraryItem, BannerGalleryAdapter> mBanner;
    @BindView(R.id.tv_novel)
    TextView tvNovel;
    @BindView(R.id.tv_author)
    TextView tvAuthor;
    @BindView(R.id.rl_gallery)
    RelativeLayout rlGallery;

    private String mPage;
    private String mTitle;
    /**
     * The item whose image and text are currently shown. It is set to the first item in initView
     * and updated on each page selection.
     */
    private LibraryItem mCurBanner;
    private List<LibraryItem> mDatas = new ArrayList<>();
    private int mId;
    private Activity mActivity;
    private LibraryFrame libraryFrame;
    private int leftItemWidth;
    private int bannerPadding;
    private int mWidth;
    private int mHeight;

    /**
     * The list must be non-null, because its items are copied into mDatas. The activity must be a
     * LifecycleOwner for the cast in initView.
     */
    public LibraryGalleryView(Context context, List<LibraryItem> list, Activity activity, String page, String title, int id, LibraryFrame libraryFrame, OnJumpListener listener) {
        super(context, null, 0);
        this.mPage = page;
        this.mDatas.addAll(list);
        this.mActivity = activity;
        this.mTitle = title;
        this.mId = id;
        this.listener = listener;
        this.libraryFrame = libraryFrame;
    }

    @Override
    protected void initView() {
        tvTitle.setText(mTitle);
        // Computes the side widths by scaling the width less 18dp by 83/357 and 18/357. At 1080px
        // and density 3, 1026 × 83 / 357 = 238px and 1026 × 18 / 357 = 51px.
        leftItemWidth = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(18)) * 83 / 357;
        bannerPadding = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(18)) * 18 / 357;
        // 图片宽
        mWidth = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(18)) * 156 / 357;
        // 图片高
        mHeight = mWidth * 208 / 156;

        mBanner.setAdapter(new BannerGalleryAdapter(mActivity))
                .addBannerLifecycleObserver((LifecycleOwner) mActivity)
                .setBannerGalleryEffect(SizeUtils.px2dp(leftItemWidth), SizeUtils.px2dp(bannerPadding), 0.8f)
                .isAutoLoop(true)
                .setLoopTime(4000)
                .setOnBannerListener((data, position) -> {
                    // Data that is not a LibraryItem is ignored before the cast, and a null
                    // listener leaves taps inert.
                    if (!(data instanceof LibraryItem)) {
                        return;
                    }
                    LibraryItem item = (LibraryItem) data;
                    if (listener == null) {
                        return;
                    }
                    listener.onJump(item, libraryFrame);
                });
        mBanner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (mDatas == null) {
                    return;
                }
                // Positions past the end of mDatas are dropped, so an out-of-range index never
                // reaches get.
                if (position >= mDatas.size()) {
                    return;
                }
                mCurBanner = mDatas.get(position);
                setCurrent();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        ViewGroup.LayoutParams params = rlBg.getLayoutParams();
        // Adds 136dp (24 + 81 + 29 + 2) to the image height. With the 597px example at density 3,
        // that gives 597 + 408 = 1005px.
        params.height = mHeight + SizeUtils.dp2px(24 + 81 + 29 + 2);
        rlBg.setLayoutParams(params);

        // An empty list sets no data and picks no current item, so the background and text stay as
        // laid out.
        if (mDatas != null && !mDatas.isEmpty()) {
            mBanner.setDatas(mDatas);

            mCurBanner = mDatas.get(0);
            setCurrent();
        }
    }

    private void setCurrent() {
        // Nothing is drawn until an item has been chosen.
        if (mCurBanner == null) {
            return;
        }
        // Appends a blur processing query to the image URL, rounds the corners by 8dp and
        // cross-fades over 900 ms into ivBg.
        Glide.with(getContext())
                .load(mCurBanner.getImgUrl() + "?x-oss-process=image/blur,r_50,s_50")
                .apply(new RequestOptions().transform(new RoundedCorners(SizeUtils.dp2px(8))))
                .transition(DrawableTransitionOptions.withCrossFade(900))
                .into(ivBg);
        tvNovel.setText(mCurBanner.getContentName());
        tvAuthor.setText(mCurBanner.getAuthorName());
    }

    @OnClick({R.id.tv_more})
    public void onClick(View view) {
        switch (view.getId()) {
            // Passes the title, the page and the region id under the keys MoreActivity reads.
            case R.id.tv_more:
                ARouter.getInstance()
                        .build("/home/more")
                        .withString("title", mTitle)
                        .withString("page", mPage)
                        .withInt("regionId", mId)
                        .navigation();
                break;
            default:

                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_layout_gallery;
    }

    public interface OnBannerClickListener {
        void onBannerClick(String title, int position, LibraryItem info);
    }
}
