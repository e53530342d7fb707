/*
 * Centered popup showing an ad image that Glide loads from the PopAd, with a placeholder shown
 * until it arrives. Tapping the close icon dismisses the popup. Tapping the image, only when the
 * ad allows a jump, dismisses it and passes the ad's link type, parameter, URL, a fixed source
 * label and the ad name to JumpManager.
 */
package com.garrolin.libservice.component.dialog;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.garrolin.libbase.base.dialog.BaseCenterDialog;
import com.garrolin.libservice.R;
import com.garrolin.libservice.helper.manager.JumpManager;
import com.garrolin.libservice.server.entity.common.PopAd;

/**
 * 弹窗广告：点击图片按广告的跳转设置跳转，右上角关闭
 */
public class AdDialog extends BaseCenterDialog {

    private final PopAd popAd;

    public AdDialog(@NonNull Context context, PopAd popAd) {
        super(context);
        this.popAd = popAd;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_ad;
    }

    @Override
    public void initView() {
        Glide.with(getContext()).load(popAd.getImgUrl()).placeholder(R.drawable.shared_ic_image).into((ImageView) findViewById(R.id.iv_ad));
    }

    @Override
    public void initListener() {
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        findViewById(R.id.iv_ad).setOnClickListener(v -> {
            // Ads that cannot jump ignore image taps and stay open; only the close icon removes
            // them.
            if (popAd.canJump()) {
                dismiss();
                JumpManager.getInstance().handleJump(popAd.getConnType(), popAd.getJumpParam(), popAd.getConnUrl(), "弹窗", popAd.getPopName());
            }
        });
    }

    @Override
    public void initData() {
    }
}
