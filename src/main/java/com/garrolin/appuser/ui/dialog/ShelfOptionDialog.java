/*
 * Positioned menu for the shelf with three entries: reading history, layout switch and shelf
 * management. A tap closes the menu and then calls the matching listener method. The layout entry
 * flips the stored UiPrefs flag before reporting it.
 */
package com.garrolin.appuser.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garrolin.appuser.R;
import com.garrolin.libbase.base.dialog.BasePositionDialog;
import com.garrolin.libbase.prefs.UiPrefs;

/**
 * 书架右上角的更多菜单：阅读记录、切换列表/宫格（保存到 UiPrefs）、书架管理
 */
public class ShelfOptionDialog extends BasePositionDialog {
    private final OnOptionClickListener listener;

    public ShelfOptionDialog(Context context, OnOptionClickListener listener) {
        // No item listener is given to the base; taps are routed through this dialog's own
        // listener instead.
        super(context, null);
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_dialog_shelf_option;
    }

    @Override
    protected void initViews() {
        ((TextView) findViewById(R.id.tv_layout)).setText(UiPrefs.getInstance().isShellVertical() ? "宫格模式" : "列表模式");
        findViewById(R.id.tv_record).setOnClickListener(this::onClick);
        findViewById(R.id.tv_layout).setOnClickListener(this::onClick);
        findViewById(R.id.tv_manage).setOnClickListener(this::onClick);
    }

    private void onClick(View view) {
        // The menu is closed before the listener runs, whatever was tapped.
        dismiss();
        int id = view.getId();
        if (id == R.id.tv_record) {
            listener.onRecordClick();
        } else if (id == R.id.tv_layout) {
            // The flag is flipped and saved first, so the listener gets and finds the new value.
            boolean vertical = !UiPrefs.getInstance().isShellVertical();
            UiPrefs.getInstance().setShellVertical(vertical);
            listener.onLayoutClick(vertical);
        } else {
            // Any tap other than record or layout, i.e. the manage entry, lands here.
            listener.onMangeClick();
        }
    }

    public interface OnOptionClickListener {
        void onRecordClick();

        void onLayoutClick(boolean isVertical);

        void onMangeClick();
    }
}
