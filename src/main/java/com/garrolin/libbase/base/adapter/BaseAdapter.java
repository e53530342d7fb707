package com.garrolin.libbase.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import f.b.a.d_2;
import f.b.a.e_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Holders are always built as plain BaseViewHolder and cast to VH unchecked, so VH must accept a
 * BaseViewHolder instance.
 */
public abstract class BaseAdapter<E, VH extends BaseViewHolder> extends BaseQuickAdapter<E, BaseViewHolder> {
    protected Context context;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    private boolean emptyEnabled;
    private boolean loadEnd;

    public BaseAdapter(@NonNull Context context, int layoutId) {
        this(context, layoutId, null);
        this.notifyDataSetChanged();
    }

    public BaseAdapter(@NonNull Context context, int layoutId, @e_2 List<E> dataList) {
        super(layoutId, dataList);
        this.context = context;
    }

    @Override
    @d_2
    protected BaseViewHolder E(@d_2 ViewGroup parent, int viewType) {
        // viewType is inflated directly as a layout resource. attachToRoot is false, so the
        // parent's layout params apply without adding the view.
        return super.D(LayoutInflater.from(context).inflate(viewType, parent, false));
    }

    @Override
    @d_2
    protected BaseViewHolder D(@d_2 View view) {
        return new BaseViewHolder(view);
    }

    @Override
    protected void A(@d_2 BaseViewHolder helper, E item) {
        // Unchecked cast; see the VH rule on the class.
        convertItem((VH) helper, item);
    }

    protected abstract void convertItem(VH holder, E item);

    public void clear() {
        l1(new ArrayList<>());
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        if (k0() != null)
            k0().setAdapter(this);
    }

    public View createItemView(int layoutResId, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(layoutResId, parent, false);
    }

    public void removeItem(@IntRange(from = 0) int location) {
        B0(location);
        notifyItemRemoved(location + W());
        z(0);
    }

    public void removeItems(List<? extends E> datas) {
        // Null or empty input is ignored. Nothing is notified here, so callers must notify
        // themselves.
        if (datas != null && datas.size() > 0)
            J().removeAll(datas);
    }

    public void removeItemRange(@IntRange(from = 0) int positionStart, List<? extends E> datas) {
        removeItems(datas);
        // Notifies datas.size() items from positionStart, so the removed items must be contiguous
        // from there. removeAll drops every equal element, so duplicates remove more than
        // datas.size() items.
        notifyItemRangeRemoved(positionStart + W(), datas.size());
        z(0);
    }

    public void removeHeaderView() {
        if (P() != null && P().getChildCount() > 0) {
            P().removeAllViews();
        }
    }

    private void applyHeaderHeight(View headerLayout, View header) {
        setViewHeight(headerLayout, k0().getHeight() - header.getHeight());
        header.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        layoutListener = null;

    }

    private void adjustHeaderHeight() {
        if (P() != null && P().getChildCount() > 0) {
            View headerLayout = P();
            if (W() > 0) {
                if (this.layoutListener != null) {
                    return;
                }

                View header = V();
                int headerH = header.getHeight();

                if (headerH == 0) {
                    this.layoutListener = () -> {
                        applyHeaderHeight(headerLayout, header);
                    };
                    header.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
                } else {
                    setViewHeight(headerLayout, k0().getHeight() - headerH);
                }
            } else {
                setViewHeight(headerLayout, -1);
            }
        }
    }

    private void setViewHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(-1, -1);
        }

        params.height = height;
        view.setLayoutParams(params);
    }


    public boolean isLoadEnd() {
        return loadEnd;
    }

    public boolean isEmptyEnabled() {
        return emptyEnabled;
    }

    public void resetLoadMoreState() {
        d0().z();
    }

    public void showLoadMoreEnd() {
        setLoadMoreEnd(false);
    }

    public void setLoadMoreEnd(boolean inLoadMore) {
        d0().B(inLoadMore);
        // emptyEnabled mirrors the flag passed on; showLoadMoreEnd always passes false.
        emptyEnabled = inLoadMore;
        // loadEnd stays true until setLoadMoreComplete clears it. resetLoadMoreState leaves it
        // unchanged.
        loadEnd = true;
    }

    public void setLoadMoreComplete(boolean isComplete) {
        d0().H(isComplete);
        loadEnd = false;
    }

    public boolean isEmpty() {
        return J().isEmpty();
    }

}
