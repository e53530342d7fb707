/*
 * Shows a positioned dialog with a vertical list of sort options. The card sits a caller-supplied
 * distance from the top, and the entry whose value text matches the current selection is
 * highlighted. The constructor only stores its inputs, and initViews, which runs once the views
 * are bound, applies the margin, fills the adapter and marks the selection. Tapping a row reports
 * its position to the OnSortListener and closes the dialog.
 */
package com.garrolin.apphome.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrolin.apphome.R;
import com.garrolin.apphome.R2;
import com.garrolin.apphome.server.entity.SortValue;
import com.garrolin.apphome.ui.adapter.SortValueAdapter;
import com.garrolin.libbase.base.dialog.BasePositionDialog;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SortValueDialog extends BasePositionDialog {

    @BindView(R2.id.viewCard)
    CardView viewCard;
    @BindView(R2.id.rv_list)
    MyRecyclerView rvList;
    private SortValueAdapter adapter;
    /**
     * Holds its own list filled from the caller's list, so adding to or removing from the caller's
     * list afterwards does not change what the adapter shows.
     */
    private List<SortValue> sortValues = new ArrayList<>();
    private SortValue selectedValue;
    private OnSortListener listener;
    private int topMargin;

    public SortValueDialog(@NonNull Context context, SortValue selectedValue, int topMargin, List<SortValue> sortValues, OnSortListener listener) {
        super(context, null);
        this.topMargin = topMargin;
        this.sortValues.addAll(sortValues);
        this.selectedValue = selectedValue;
        this.listener = listener;
    }

    /**
     * Reports and dismisses only when a listener is set, so with no listener a tap leaves the
     * dialog open. The position is the row index in sortValues, which follows the order of the
     * list the caller passed in.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (listener != null) {
            listener.onSortValue(position);
            dismiss();
        }
    }

    public interface OnSortListener {
        void onSortValue(int position);
    }

    @Override
    protected void initViews() {
        // The cast requires the card's parent to give it margin-capable layout params. The top
        // margin is in pixels, so a value of 120 moves the card down 120 pixels.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) viewCard.getLayoutParams();
        layoutParams.topMargin = topMargin;
        viewCard.setLayoutParams(layoutParams);
        adapter =  new SortValueAdapter(getContext());
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rvList.setAdapter(adapter);
        if (sortValues != null) {
            adapter.setList(sortValues);
            if (!this.sortValues.isEmpty()) {
                // Matching compares getValue text, not object identity, and a null selectedValue
                // selects nothing. The loop does not stop at the first match, so with duplicate
                // values setSelectedPosition is called once per match, with the highest index
                // last.
                for (int i = 0; i < sortValues.size(); i++) {
                    if (selectedValue != null && TextUtils.equals(selectedValue.getValue(), sortValues.get(i).getValue())) {
                        adapter.setSelectedPosition(i);
                    }
                }
            }
        }
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_dialog_sort_value;
    }
}
