/* Stand-in for MagicIndicator's LinePagerIndicator (not served by any Maven registry): a rounded
 * line under the selected title that slides with the pager. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.core.graphics.ColorUtils;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.Arrays;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mMode;
    private float mLineHeight;
    private float mLineWidth;
    private float mRoundRadius;
    private Interpolator mStartInterpolator = new LinearInterpolator();
    private Interpolator mEndInterpolator = new LinearInterpolator();
    private List<Integer> mColors;
    private List<PositionData> mPositions;
    private int mPosition;
    private float mOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        mLineHeight = UIUtil.dip2px(context, 3);
        mLineWidth = UIUtil.dip2px(context, 10);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mPositions == null || mPositions.isEmpty()) {
            return;
        }
        int from = Math.max(0, Math.min(mPosition, mPositions.size() - 1));
        int to = Math.min(from + 1, mPositions.size() - 1);
        PositionData a = mPositions.get(from);
        PositionData b = mPositions.get(to);
        mRect.left = left(a) + (left(b) - left(a)) * mStartInterpolator.getInterpolation(mOffset);
        mRect.right = right(a) + (right(b) - right(a)) * mEndInterpolator.getInterpolation(mOffset);
        mRect.top = getHeight() - mLineHeight;
        mRect.bottom = getHeight();
        if (mColors != null && !mColors.isEmpty()) {
            int c1 = mColors.get(from % mColors.size());
            int c2 = mColors.get(to % mColors.size());
            mPaint.setColor(ColorUtils.blendARGB(c1, c2, mOffset));
        }
        canvas.drawRoundRect(mRect, mRoundRadius, mRoundRadius, mPaint);
    }

    private float left(PositionData p) {
        if (mMode == MODE_EXACTLY) {
            return p.horizontalCenter() - mLineWidth / 2;
        }
        return mMode == MODE_WRAP_CONTENT ? p.mContentLeft : p.mLeft;
    }

    private float right(PositionData p) {
        if (mMode == MODE_EXACTLY) {
            return p.horizontalCenter() + mLineWidth / 2;
        }
        return mMode == MODE_WRAP_CONTENT ? p.mContentRight : p.mRight;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mPosition = position;
        mOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        mPositions = dataList;
        invalidate();
    }

    /**
     * Any int is stored, and an unknown mode draws like MODE_MATCH_EDGE. The library's setMode
     * throws IllegalArgumentException for anything but the three constants.
     */
    public void setMode(int mode) {
        mMode = mode;
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
    }

    public void setRoundRadius(float roundRadius) {
        mRoundRadius = roundRadius;
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        mStartInterpolator = startInterpolator == null ? new LinearInterpolator() : startInterpolator;
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        mEndInterpolator = endInterpolator == null ? new LinearInterpolator() : endInterpolator;
    }

    public void setColors(Integer... colors) {
        mColors = Arrays.asList(colors);
    }
}
