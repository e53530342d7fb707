/*
 * Centered dialog offering an app update from UpdateInfo: it shows the version and notes, and
 * labels the cancel button as exit when the update is forced. On confirm it swaps the buttons for
 * a progress bar. Callers then push download progress through setProgress or updateProgress, and
 * reaching 100 closes the dialog unless the update is forced.
 */
package com.garrolin.libservice.component.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garrolin.libbase.base.dialog.BaseCenterDialog;
import com.garrolin.libservice.R;
import com.garrolin.libservice.server.entity.common.UpdateInfo;

/**
 * 版本更新：新版本号与说明；确认后显示下载进度，强制更新时取消按钮为“退出”
 */
public class UpdateDialog extends BaseCenterDialog {

    private final UpdateInfo info;
    /**
     * These three views are looked up in initView and stay null until then, which setProgress
     * checks.
     */
    private ProgressBar pbUpdate;
    private TextView tvProgress;
    private View llButtons;

    public UpdateDialog(@NonNull Context context, UpdateInfo info, OnCommonListener listener) {
        super(context);
        this.info = info;
        this.onCommonListener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_update;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText(getContext().getString(R.string.shared_update_title, info.getVersion()));
        ((TextView) findViewById(R.id.tv_content)).setText(info.getContent());
        ((TextView) findViewById(R.id.tv_cancel)).setText(info.forceShow() ? R.string.shared_update_exit : R.string.shared_update_later);
        pbUpdate = findViewById(R.id.pb_update);
        tvProgress = findViewById(R.id.tv_progress);
        llButtons = findViewById(R.id.ll_buttons);
    }

    @Override
    public void initListener() {
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dismiss();
            if (onCommonListener != null) {
                onCommonListener.onCancel();
            }
        });
        findViewById(R.id.tv_yes).setOnClickListener(v -> {
            // Progress 0 switches to the progress layout before the listener starts its work, and
            // the dialog stays open.
            setProgress(0);
            if (onCommonListener != null) {
                onCommonListener.onConfirm();
            }
        });
    }

    @Override
    public void initData() {
    }

    /** 显示下载进度（0-100），下载完成后非强制更新时关闭 */
    public void setProgress(int progress) {
        // Calls made before initView has bound the views are ignored.
        if (pbUpdate == null) {
            return;
        }
        llButtons.setVisibility(GONE);
        pbUpdate.setVisibility(VISIBLE);
        tvProgress.setVisibility(VISIBLE);
        pbUpdate.setProgress(progress);
        tvProgress.setText(getContext().getString(R.string.shared_update_progress, progress));
        // Example: progress 100 on a non-forced update dismisses the dialog, while a forced one
        // stays open at 100% with its buttons hidden. Any value above 100 also counts as done.
        if (progress >= 100 && !info.forceShow()) {
            dismiss();
        }
    }

    public void updateProgress(int progress) {
        setProgress(progress);
    }
}
