/* Stand-in for NineGridImageView (com.jaeger.ninegridimageview), which no registry serves: up
 * to nine images in a grid of three columns (two for four images, one larger cell for one). */
package com.jaeger.ninegridimageview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class NineGridImageView<T> extends ViewGroup {
    private static final int MAX_SIZE = 9;
    private final List<ImageView> mImageViews = new ArrayList<>();
    private final int mGap;
    private NineGridImageViewAdapter<T> mAdapter;
    private ItemImageClickListener<T> mItemImageClickListener;
    private List<T> mImgDataList;
    private int mColumnCount = 1;
    private int mCellSize;

    public NineGridImageView(Context context) {
        this(context, null);
    }

    public NineGridImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The gap is fixed at 4dp and attrs are not read, while the library takes the gap from a
        // layout attribute.
        mGap = (int) (4 * context.getResources().getDisplayMetrics().density);
    }

    public void setAdapter(NineGridImageViewAdapter<T> adapter) {
        mAdapter = adapter;
    }

    public void setItemImageClickListener(ItemImageClickListener<T> listener) {
        mItemImageClickListener = listener;
    }

    /**
     * spanType is ignored here; the library uses it to choose a layout that spans cells, while
     * this stub always uses its plain grid.
     */
    public void setImagesData(List<T> lists, int spanType) {
        removeAllViews();
        mImgDataList = lists;
        if (lists == null || lists.isEmpty() || mAdapter == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        int count = Math.min(lists.size(), MAX_SIZE);
        mColumnCount = count == 4 ? 2 : Math.min(count, 3);
        while (mImageViews.size() < count) {
            final int index = mImageViews.size();
            final ImageView imageView = mAdapter.generateImageView(getContext());
            imageView.setOnClickListener(v -> {
                if (mItemImageClickListener != null) {
                    mItemImageClickListener.onItemImageClick(getContext(), imageView, index, mImgDataList);
                }
            });
            mImageViews.add(imageView);
        }
        for (int i = 0; i < count; i++) {
            addView(mImageViews.get(i));
            mAdapter.onDisplayImage(getContext(), mImageViews.get(i), lists.get(i));
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();
        if (count == 0) {
            setMeasuredDimension(width, 0);
            return;
        }
        int inner = width - getPaddingLeft() - getPaddingRight();
        mCellSize = (inner - 2 * mGap) / 3;
        if (count == 1) {
            mCellSize = mCellSize * 2 + mGap;
        }
        int rows = (count + mColumnCount - 1) / mColumnCount;
        int spec = MeasureSpec.makeMeasureSpec(mCellSize, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(spec, spec);
        }
        setMeasuredDimension(width, rows * mCellSize + (rows - 1) * mGap + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int left = getPaddingLeft() + (i % mColumnCount) * (mCellSize + mGap);
            int top = getPaddingTop() + (i / mColumnCount) * (mCellSize + mGap);
            child.layout(left, top, left + mCellSize, top + mCellSize);
        }
    }
}
