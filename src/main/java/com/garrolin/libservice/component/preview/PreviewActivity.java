/*
 * Preview screen that reuses the library's preview activity and hides the status bar through
 * ImmersionBar after the base onCreate has run.
 */
package com.garrolin.libservice.component.preview;

import android.os.Bundle;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.previewlibrary.GPreviewActivity;

/**
 * 图片预览页：全屏显示，隐藏状态栏
 */
public class PreviewActivity extends GPreviewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_STATUS_BAR).init();
    }
}
