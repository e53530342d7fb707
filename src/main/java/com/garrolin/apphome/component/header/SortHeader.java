/*
 * Shows the chosen sort option and a tip text. Tapping the option opens SortValueDialog placed at
 * the option's on-screen top, and the index picked there becomes the new selection. setValues
 * supplies the options, the starting position and the tip. Only picks made in the dialog reach
 * OnSortChangeListener.
 */
package com.garrolin.apphome.component.header;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrolin.apphome.R;
import com.garrolin.apphome.R2;
import com.garrolin.apphome.server.entity.SortValue;
import com.garrolin.apphome.ui.dialog.SortValueDialog;
import com.garrolin.libbase.base.view.BaseView;
import com.garrolin.libservice.popup.helper.DialogHelper;

import java.util.ArrayList;
import java.util.List;

public class SortHeader extends BaseView {
    @BindView(R2.id.tv_value)
    TextView tvValue;
    @BindView(R2.id.tv_tip)
    TextView tvTip;

    /**
     * The option shown in tvValue and passed to the dialog as its current pick; null until
     * setValues succeeds.
     */
    private SortValue selectedValue;
    private String tipText;
    /**
     * Private copy filled by setValues, so later changes to the caller's list do not affect the
     * dialog.
     */
    private List<SortValue> values = new ArrayList<>();
    private OnSortChangeListener changeListener;

    public SortHeader(Context context) {
        this(context, null);
    }

    public SortHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SortHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_header_sort;
    }

    @Override
    protected void initView() {
        // Re-applies whatever setValues stored; with nothing stored, showValue leaves both texts
        // unchanged.
        showValue(selectedValue, tipText);
    }

    /**
     * Ignored when the list is null or empty or when tvTip is not bound yet. position must be
     * within the list, or ArrayList.get throws IndexOutOfBoundsException. The listener is not
     * notified here.
     */
    public void setValues(List<SortValue> values, String tipText, int position) {
        if (values != null && !values.isEmpty() && tvTip != null) {
            this.values.clear();
            this.values.addAll(values);
            SortValue value = this.values.get(position);
            this.selectedValue = value;
            this.tipText = tipText;
            showValue(value, tipText);
        }
    }

    private void showValue(SortValue value, String tipText) {
        if (value != null) {
            tvValue.setText(value.getText());
        }
        if (!TextUtils.isEmpty(tipText)) {
            tvTip.setText(tipText);
        }
    }

    @OnClick(R2.id.tv_value)
    public void onClick() {
        // If tvValue is not bound, the rectangle stays at zero and the dialog gets a top of 0.
        Rect rect = new Rect();
        if (tvValue != null) {
            tvValue.getGlobalVisibleRect(rect);
        }
        SortValueDialog dialog = new SortValueDialog(getContext(), selectedValue, rect.top, values,
                (position) -> selectValue(position));
        DialogHelper.showDialog(getContext(), dialog);
    }

    /**
     * An index at or beyond the list size is ignored. A valid one updates the text and then
     * notifies the listener.
     */
    private void selectValue(int index) {
        if (values != null && index < values.size()) {
            selectedValue = values.get(index);
            tvValue.setText(selectedValue.getText());
            if (changeListener != null) {
                changeListener.onSortChange(selectedValue);
            }
        }
    }

    public void setOnSortChangeListener(OnSortChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    public interface OnSortChangeListener {
        void onSortChange(SortValue sortValue);
    }
}
