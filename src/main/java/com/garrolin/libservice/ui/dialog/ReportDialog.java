/*
 * Bottom sheet listing report reasons from a string array. Tapping one closes the sheet and
 * reports that reason's 1-based number, while cancel only closes it.
 */
package com.garrolin.libservice.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garrolin.libbase.base.dialog.BaseBottomDialog;
import com.garrolin.libservice.R;

/**
 * 举报理由选择，选中后回调理由序号（从1开始）
 */
public class ReportDialog extends BaseBottomDialog {

    private final OnReportListener listener;

    public ReportDialog(@NonNull Context context, OnReportListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_report;
    }

    @Override
    public void initView() {
        ViewGroup reasons = findViewById(R.id.ll_reasons);
        String[] items = getContext().getResources().getStringArray(R.array.shared_report_reasons);
        for (int i = 0; i < items.length; i++) {
            // A fresh copy is made on each pass, so each click lambda keeps its own number: the
            // third string reports 3.
            final int reason = i + 1;
            // Inflated against the container without attaching, so the row gets the container's
            // layout params, then added explicitly below. An empty array yields no rows.
            TextView item = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_report_reason, reasons, false);
            item.setText(items[i]);
            item.setOnClickListener(v -> {
                // Dismissing before the callback means the listener runs with the sheet already
                // closing.
                dismiss();
                if (listener != null) {
                    listener.onReport(reason);
                }
            });
            reasons.addView(item);
        }
    }

    @Override
    public void initListener() {
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }

    @Override
    public void initData() {
    }

    public interface OnReportListener {
        void onReport(int reason);
    }
}
