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
 * Like BaseAdapter, but all binding goes through convertPayloads. VH must accept a plain
 * BaseViewHolder, since the cast to VH is unchecked.
 */
public abstract class BasePayloadAdapter<E, VH extends BaseViewHolder> extends BaseQuickAdapter<E, BaseViewHolder> {
    protected Context context;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    private boolean emptyEnabled;
    private boolean loadEnd;

    public BasePayloadAdapter(@NonNull Context context, int layoutId) {
        this(context, layoutId, null);
        this.notifyDataSetChanged();
    }

    public BasePayloadAdapter(@NonNull Context context, int layoutId, @e_2 List<E> dataList) {
        super(layoutId, dataList);
        this.context = context;
    }

    @Override
    @d_2
    protected BaseViewHolder E(@d_2 ViewGroup parent, int viewType) {
        // viewType is inflated directly as a layout resource, with attachToRoot false.
        return super.D(LayoutInflater.from(context).inflate(viewType, parent, false));
    }

    @Override
    @d_2
    protected BaseViewHolder D(@d_2 View view) {
        return new BaseViewHolder(view);
    }

    @Override
    protected void A(@d_2 BaseViewHolder helper, E item) {
        // A full bind passes null payloads, so convertPayloads must treat null as a full bind.
        convertPayloads((VH) helper, item, null);
    }

    @Override
    protected void B(@d_2 BaseViewHolder holder, E item, @d_2 List<?> payloads) {
        super.B(holder, item, payloads);
        // Runs after super.B with the list received here. Subclasses tell this call apart from a
        // full bind because payloads is not null.
        convertPayloads((VH) holder, item, payloads);
    }

    /**
     * payloads is null for a full bind and a list for a partial one.
     */
    protected abstract void convertPayloads(VH holder, E item, List<?> payloads);

    public void clear() {
        l1(new ArrayList<>());
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        if (k0() != null)
            k0().setAdapter(this);
    }

    public void removeItem(@IntRange(from = 0) int location) {
        B0(location);
        notifyItemRemoved(location + W());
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
        // emptyEnabled mirrors the flag passed on; showLoadMoreEnd always passes false.
        d0().B(inLoadMore);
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
