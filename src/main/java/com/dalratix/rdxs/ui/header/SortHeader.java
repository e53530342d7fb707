/*
 * A sort header used inside a category. setValue stores a list of sort options and shows the first
 * option plus an optional tip. Tapping the value opens a SortValueDialog placed at the value's
 * on-screen top. Picking an entry updates the shown text and mCurrent, then notifies the
 * registered listener; initView, setValue and the dialog callback all share mList, mCurrent and
 * mTip.
 */
package com.dalratix.rdxs.ui.header;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalratix.rdxs.R;
import com.dalratix.rdxs.server.entiity.sort.SortValue;
import com.dalratix.rdxs.ui.dialog.SortValueDialog;
import com.dalratix.rdxs.util.manager.DialogHelper;
import com.garrolin.rb.libbase.ui.view.BaseView;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类内头部排序
 */
public class SortHeader extends BaseView {
    @BindView(R.id.tv_value)
    TextView tvValue;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    private List<SortValue> mList = new ArrayList<>();
    private SortValue mCurrent;
    private String mTip;
    public SortHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SortHeader(Context context) {
        this(context,null);
    }

    public SortHeader(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.header_sort;
    }

    @Override
    protected void initView() {
        initValue(mCurrent,mTip);
    }


    public void setValue(List<SortValue> list, String tip) {
        // A null or empty list keeps the old options. A null tvTip means the views are not bound
        // yet, so the call is dropped before initValue touches them.
        if (list == null || list.isEmpty() || tvTip == null)
            return;
        mList.clear();
        mList.addAll(list);
        // The first option becomes the selection; for options [A, B] the header shows A.
        mCurrent = mList.get(0);
        mTip = tip;
        initValue(mCurrent,mTip);
    }

    private void initValue(SortValue itemInfo, String tip) {
        if (itemInfo != null) {
            tvValue.setText(itemInfo.getText());
        }
        if (!TextUtils.isEmpty(tip)) {
            tvTip.setText(tip);
        }
    }

    @OnClick(R.id.tv_value)
    public void onClick() {
        Rect rect = new Rect();
        // If tvValue is unbound, rect keeps its default zero top, and the dialog is given 0.
        if (tvValue != null) {
            tvValue.getGlobalVisibleRect(rect);
        }
        DialogHelper.showPosition(getContext(), new SortValueDialog(getContext(), rect.top, mList, position -> {
            // Out-of-range picks are ignored; with 2 options, position 3 returns here.
            if (mList == null || position >= mList.size())
                return;
            mCurrent = mList.get(position);
            tvValue.setText(mCurrent.getText());
            if (onSortChangeListener != null) {
                onSortChangeListener.onSortChange(mCurrent);
            }
        }));
    }

    private OnSortChangeListener onSortChangeListener;

    public void setOnSortChangeListener(OnSortChangeListener onSortChangeListener) {
        this.onSortChangeListener = onSortChangeListener;
    }


    public interface OnSortChangeListener {
        void onSortChange(SortValue itemInfo);
    }
}
