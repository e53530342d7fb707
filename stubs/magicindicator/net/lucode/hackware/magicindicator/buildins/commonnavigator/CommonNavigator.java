/* Stand-in for MagicIndicator's CommonNavigator (not served by any Maven registry): a horizontally
 * scrolling row of the adapter's title views with its indicator drawn under them. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends FrameLayout {
    private final HorizontalScrollView mScrollView;
    private final LinearLayout mTitleContainer;
    private final FrameLayout mIndicatorContainer;
    private final List<PositionData> mPositions = new ArrayList<>();
    private IPagerIndicator mIndicator;
    private float mScrollPivotX = 0.5f;
    private int mCurrentIndex;
    private int mScrollState = ViewPager.SCROLL_STATE_IDLE;
    private boolean mScrolledSinceSelected;

    public CommonNavigator(Context context) {
        super(context);
        mScrollView = new HorizontalScrollView(context);
        mScrollView.setHorizontalScrollBarEnabled(false);
        mScrollView.setFillViewport(true);
        FrameLayout holder = new FrameLayout(context);
        mIndicatorContainer = new FrameLayout(context);
        mTitleContainer = new LinearLayout(context);
        holder.addView(mIndicatorContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        holder.addView(mTitleContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        mScrollView.addView(holder, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(mScrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setScrollPivotX(float scrollPivotX) {
        mScrollPivotX = scrollPivotX;
    }

    /**
     * Unlike the library, no data set observer is registered, so the titles are built once here.
     * Later adapter changes show only after setAdapter is called again.
     */
    public void setAdapter(CommonNavigatorAdapter adapter) {
        mTitleContainer.removeAllViews();
        mIndicatorContainer.removeAllViews();
        mPositions.clear();
        mIndicator = null;
        if (adapter == null) {
            return;
        }
        Context context = getContext();
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            View title = (View) adapter.getTitleView(context, i);
            mTitleContainer.addView(title, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        mIndicator = adapter.getIndicator(context);
        if (mIndicator instanceof View) {
            mIndicatorContainer.addView((View) mIndicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        mCurrentIndex = Math.max(0, Math.min(mCurrentIndex, count - 1));
        onPageSelected(mCurrentIndex);
    }

    private IPagerTitleView getPagerTitleView(int index) {
        return (IPagerTitleView) mTitleContainer.getChildAt(index);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        mPositions.clear();
        for (int i = 0; i < mTitleContainer.getChildCount(); i++) {
            View v = mTitleContainer.getChildAt(i);
            PositionData data = new PositionData();
            data.mLeft = v.getLeft();
            data.mRight = v.getRight();
            data.mContentLeft = v.getLeft() + v.getPaddingLeft();
            data.mContentRight = v.getRight() - v.getPaddingRight();
            // The library gets text bounds from title views that report them; this stub measures
            // the text of any TextView itself and uses padding bounds for other views.
            if (v instanceof TextView) {
                TextView tv = (TextView) v;
                int half = (int) (tv.getPaint().measureText(tv.getText().toString()) / 2);
                int center = (data.mContentLeft + data.mContentRight) / 2;
                data.mContentLeft = center - half;
                data.mContentRight = center + half;
            }
            mPositions.add(data);
        }
        if (mIndicator != null) {
            mIndicator.onPositionDataProvide(mPositions);
        }
        if (mScrollState == ViewPager.SCROLL_STATE_IDLE) {
            show(mCurrentIndex, 0, 0);
        }
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mScrolledSinceSelected = true;
        show(position, positionOffset, positionOffsetPixels);
    }

    private void show(int position, float positionOffset, int positionOffsetPixels) {
        int count = mTitleContainer.getChildCount();
        if (count == 0) {
            return;
        }
        position = Math.max(0, Math.min(position, count - 1));
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = getPagerTitleView(i);
            if (i == position) {
                // The direction flag is always true here, while the library passes the real scroll
                // direction to onLeave and onEnter.
                title.onLeave(i, count, positionOffset, true);
            } else if (i == position + 1) {
                title.onEnter(i, count, positionOffset, true);
            } else {
                title.onLeave(i, count, 1f, true);
            }
        }
        if (mIndicator != null) {
            mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        if (mPositions.size() == count) {
            float from = mPositions.get(position).horizontalCenter();
            float to = mPositions.get(Math.min(position + 1, count - 1)).horizontalCenter();
            // The strip always centres on the pivot here. In the library, pivot scrolling happens
            // only when it is enabled, which it is not by default.
            float x = from + (to - from) * positionOffset - mScrollView.getWidth() * mScrollPivotX;
            mScrollView.scrollTo((int) x, 0);
        }
    }

    public void onPageSelected(int position) {
        mCurrentIndex = position;
        int count = mTitleContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            if (i == position) {
                getPagerTitleView(i).onSelected(i, count);
            } else {
                getPagerTitleView(i).onDeselected(i, count);
            }
        }
        if (mIndicator != null) {
            mIndicator.onPageSelected(position);
        }
        if (mScrollState == ViewPager.SCROLL_STATE_IDLE) {
            show(position, 0, 0);
        } else {
            // a settling pager reports its scroll from the next frame on; if none comes, jump
            mScrolledSinceSelected = false;
            postOnAnimation(() -> postOnAnimation(() -> {
                if (!mScrolledSinceSelected) {
                    show(mCurrentIndex, 0, 0);
                }
            }));
        }
    }

    public void onPageScrollStateChanged(int state) {
        mScrollState = state;
        if (mIndicator != null) {
            mIndicator.onPageScrollStateChanged(state);
        }
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            show(mCurrentIndex, 0, 0);
        }
    }
}
