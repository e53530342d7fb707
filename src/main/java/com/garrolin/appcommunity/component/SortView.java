/*
 * Horizontal pair of text items, hot and newest, with exactly one selected at a time. The
 * constructor builds both items; taps and setSortHot move the selection. sortHot holds the current
 * choice. The listener hears only taps that change it, never calls to setSortHot.
 */
package com.garrolin.appcommunity.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrolin.appcommunity.R;

/**
 * 热门、最新排序切换
 */
public class SortView extends LinearLayout {
    private final TextView tvHot;
    private final TextView tvNew;
    /**
     * Starts true, matching the setSortHot(true) call at the end of the constructor.
     */
    private boolean sortHot = true;
    private OnViewSortClickListener onViewSortClickListener;

    public SortView(Context context) {
        this(context, null);
    }

    public SortView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SortView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
        // Both tvHot and tvNew must be assigned before setSortHot runs, because it styles both.
        // addItem only wires a click lambda that reads them later.
        tvHot = addItem("热门", true);
        tvNew = addItem("最新", false);
        setSortHot(true);
    }

    private TextView addItem(String text, boolean hot) {
        TextView item = new TextView(getContext());
        item.setText(text);
        item.setTextSize(13);
        // Padding is in raw pixels and text size in sp; neither comes from dimension resources.
        item.setPadding(24, 12, 24, 12);
        item.setOnClickListener(v -> {
            // A tap on the already selected item does nothing. For example, tapping the newest
            // item while hot calls setSortHot(false) and then onSortClick(false).
            if (sortHot != hot) {
                setSortHot(hot);
                if (onViewSortClickListener != null) {
                    onViewSortClickListener.onSortClick(hot);
                }
            }
        });
        addView(item);
        return item;
    }

    public void setSortHot(boolean hot) {
        sortHot = hot;
        tvHot.setSelected(hot);
        tvNew.setSelected(!hot);
        tvHot.setTextColor(getResources().getColor(hot ? R.color.community_text_dark : R.color.community_text_gray));
        tvNew.setTextColor(getResources().getColor(hot ? R.color.community_text_gray : R.color.community_text_dark));
    }

    public void setOnViewSortClickListener(OnViewSortClickListener onViewSortClickListener) {
        this.onViewSortClickListener = onViewSortClickListener;
    }

    public interface OnViewSortClickListener {
        void onSortClick(boolean isHot);
    }
}
