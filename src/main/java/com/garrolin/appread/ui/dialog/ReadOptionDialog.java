/*
 * Offers four reader options in a bottom sheet whose layout comes from the current background
 * style in ReadSettings, so that layout must contain every id in OPTION_IDS. Each tap dismisses
 * the sheet and passes the tapped view's id to OnOptionListener, which decides what the option
 * does.
 */
package com.garrolin.appread.ui.dialog;

import android.content.Context;
import android.widget.TextView;

import com.garrolin.appread.render.ReadSettings;
import com.garrolin.appread.R;
import com.garrolin.libbase.base.dialog.BaseBottomDialog;

/**
 * 阅读器更多选项：刷新本章、书籍详情、自动购买开关、吐槽开关；布局随背景风格
 */
public class ReadOptionDialog extends BaseBottomDialog {
    /**
     * Every id here gets the same click handler, so adding an option means adding its id here and
     * to the layout.
     */
    private static final int[] OPTION_IDS = {R.id.tv_refresh, R.id.tv_detail, R.id.tv_auto, R.id.tv_segment};
    private final boolean autoSubscribe;
    private final OnOptionListener listener;

    public ReadOptionDialog(Context context, boolean autoSubscribe, OnOptionListener listener) {
        super(context);
        this.autoSubscribe = autoSubscribe;
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return ReadSettings.getInstance().getBgStyle().getReadOptionDialog();
    }

    /**
     * The two labels name the action a tap would take, the opposite of the current state: with
     * autoSubscribe true the label offers to turn auto-buy off.
     */
    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_auto)).setText(autoSubscribe ? "关闭自动购买" : "开启自动购买");
        ((TextView) findViewById(R.id.tv_segment)).setText(ReadSettings.getInstance().isReadSegment() ? "关闭吐槽" : "开启吐槽");
    }

    @Override
    public void initListener() {
        for (int id : OPTION_IDS) {
            findViewById(id).setOnClickListener(v -> {
                dismiss();
                listener.onOption(v.getId());
            });
        }
    }

    @Override
    public void initData() {
    }

    public interface OnOptionListener {
        void onOption(int viewId);
    }
}
