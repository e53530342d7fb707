/*
 * A reading view that draws book pages through a replaceable page-turn animation and routes
 * touches either to that animation, to a segment-click listener or to a centre-tap callback. A
 * size change marks the view prepared and forwards the size to the loader. resetPageAnim builds
 * the animation for the current ReadSettings page mode, and drawCurrentPage and drawNextPage have
 * the loader render into the animation's next bitmap. The animation calls back through
 * mPageAnimListener, which notifies the TouchListener and moves the loader. setTouchListener,
 * createPageLoader and resetPageAnim need to run before touches arrive, because onTouchEvent uses
 * all three without null checks; detaching clears the loader and the animation.
 */
package com.garrolin.appread.component.reading;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrolin.appread.component.reading.animation.CoverPageAnimation;
import com.garrolin.appread.component.reading.animation.HorizonPageAnimation;
import com.garrolin.appread.component.reading.animation.NonePageAnimation;
import com.garrolin.appread.component.reading.animation.PageAnimation;
import com.garrolin.appread.component.reading.animation.SimulationPageAnimation;
import com.garrolin.appread.component.reading.animation.VerticalCoverAnimation;
import com.garrolin.appread.component.reading.animation.VerticalPageAnimation;
import com.garrolin.appread.render.ReadSettings;
import com.garrolin.appread.server.entity.reading.PageMode;
import com.garrolin.appread.server.entity.reading.PageStyle;
import com.garrolin.appread.server.entity.reading.SegmentClick;
import com.garrolin.libservice.server.entity.read.Chapter;

import java.util.List;

public class PageView extends FrameLayout {
    public static final String TAG = "PageView";

    private int mViewWidth;
    private int mViewHeight;

    /**
     * Becomes true once the finger passes the touch slop within a gesture and is reset on each
     * ACTION_DOWN.
     */
    private boolean isMove;
    /**
     * 初始化参数
     */
    private int mStartX;
    private int mStartY;

    /**
     * Holds the TouchListener.onTouch result from the last ACTION_DOWN; while false, the move and
     * up events of that gesture are consumed with no effect.
     */
    private boolean canTouch = true;
    private PageAnimation mPageAnim;
    /**
     * Built lazily on the first tap from the size at that moment and not rebuilt afterwards; for
     * 1080x1920 it is (216, 384, 864, 1536).
     */
    private RectF mCenterRect = null;
    /**
     * While true, gestures never reach the animation and every tap calls center, wherever it
     * lands.
     */
    private boolean isListen = false;
    /**
     * Set on the first size change and never cleared, including on detach.
     */
    private boolean isPrepare;


    public void setOnSegmentClickListener(OnSegmentClickListener onSegmentClickListener) {
        this.onSegmentClickListener = onSegmentClickListener;
    }

    private OnSegmentClickListener onSegmentClickListener;
    //点击监听
    private TouchListener mTouchListener;
    //初始化书籍
    private PageLoader mPageLoader;

    public PageView(@NonNull Context context) {
        this(context, null);
    }

    public PageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // FrameLayout skips onDraw by default; clearing this flag lets onDraw paint the animation.
        setWillNotDraw(false);
    }

    public void setListen(boolean listen) {
        isListen = listen;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewWidth = w;
        mViewHeight = h;
        // The animation is not rebuilt here; it keeps the size that resetPageAnim gave it.
        isPrepare = true;
        if (mPageLoader != null) {
            mPageLoader.onSizeChanged(w, h);
        }
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mPageAnim != null) {
            // Nothing is painted until resetPageAnim has created an animation.
            mPageAnim.draw(canvas);
        }
    }

    public PageLoader createPageLoader(String bookId, Chapter chapter) {
        // Only the first call creates the loader; later calls return it and ignore bookId and
        // chapter.
        if (mPageLoader != null) {
            return mPageLoader;
        }
        // The new loader is bound to this view, so it can ask the view for bitmaps to draw into.
        mPageLoader = new LocalPageLoader(this, bookId, chapter);
        // 判断是否 PageView 已经初始化完成
        if (mViewWidth != 0 || mViewHeight != 0) {
            // 初始化 PageLoader 的屏幕大小
            mPageLoader.onSizeChanged(mViewWidth, mViewHeight);
        }
        return mPageLoader;
    }

    void resetPageAnim() {
        // Animations are built with the view size, so nothing happens before layout.
        if (mViewWidth == 0 || mViewHeight == 0) {
            return;
        }
        PageMode pageMode = ReadSettings.getInstance().getPageMode();
        //初始化翻页动画
        switch (pageMode) {
            case NONE:
                mPageAnim = new NonePageAnimation(mViewWidth, mViewHeight, this, mPageAnimListener);
                break;
            case SIMULATION:
                mPageAnim = new SimulationPageAnimation(mViewWidth, mViewHeight, this, mPageAnimListener);
                break;
            case VERTICAL:
                mPageAnim = new VerticalCoverAnimation(mViewWidth, mViewHeight, this, mPageAnimListener);
                break;
            default:
                mPageAnim = new CoverPageAnimation(mViewWidth, mViewHeight, this, mPageAnimListener);
                break;
        }
    }

    public boolean isPrepared() {
        return this.isPrepare;
    }

    public void setPageStyle(PageStyle pageStyle) {
        // getBgColor returns a colour resource id, which is resolved through the context's
        // resources.
        setBackgroundColor(getContext().getResources().getColor(pageStyle.getBgColor()));
    }

    public void drawCurrentPage(boolean isUpdate) {
        // Before the first size change nothing is drawn; after it, mPageLoader must already exist
        // or this call fails.
        if (!isPrepare) {
            return;
        }
        // If no animation exists, the loader receives a null bitmap.
        mPageLoader.drawPage(getNextBitmap(), isUpdate);
    }

    public void drawNextPage() {
        if (!isPrepare) {
            return;
        }
        // Slide and vertical animations swap their bitmaps first, so getNextBitmap below returns
        // the buffer that was swapped in; other animation types are drawn into with no swap.
        if (mPageAnim instanceof HorizonPageAnimation) {
            ((HorizonPageAnimation) mPageAnim).swapBitmaps();
        } else if (mPageAnim instanceof VerticalPageAnimation) {
            ((VerticalPageAnimation) mPageAnim).swapBitmaps();
        }
        mPageLoader.drawPage(getNextBitmap(), false);
    }

    public Bitmap getNextBitmap() {
        if (mPageAnim == null) {
            return null;
        }
        return mPageAnim.getNextBitmap();
    }

    public Bitmap getBgBitmap() {
        if (mPageAnim == null) {
            return null;
        }
        return mPageAnim.getBgBitmap();
    }

    /**
     * The hasPrev and hasNext callbacks are not pure queries: each notifies the TouchListener and
     * moves the loader, even when the answer is false.
     */
    private PageAnimation.OnPageChangeListener mPageAnimListener = new PageAnimation.OnPageChangeListener() {
        @Override
        public boolean hasPrev() {
            return hasPrevPage();
        }

        @Override
        public boolean hasNext() {
            return hasNextPage();
        }

        @Override
        public void pageCancel() {
            PageView.this.pageCancel();
        }
    };

    /**
     * Notifies the listener first, then has the loader restore the current page after an aborted
     * turn.
     */
    private void pageCancel() {
        mTouchListener.cancel();
        mPageLoader.updateCurrentPage();
    }

    /**
     * The listener hears nextPage before the loader is asked, so it is called even when there is
     * no next page.
     */
    private boolean hasNextPage() {
        mTouchListener.nextPage();
        return mPageLoader.nextPage();
    }

    private boolean hasPrevPage() {
        mTouchListener.prePage();
        return mPageLoader.prevPage();
    }


    /**
     * Returns true whether or not a page was actually turned.
     */
    public boolean autoPrevPage() {
        startPageAnim(PageAnimation.Direction.PRE);
        return true;
    }

    /**
     * 自动翻阅下一页
     */
    public boolean autoNextPage() {
        startPageAnim(PageAnimation.Direction.NEXT);
        return true;
    }

    /**
     * 开始翻页动画
     */
    private void startPageAnim(PageAnimation.Direction direction) {
        // Does nothing at all until a touch listener and an animation have both been set.
        if (mTouchListener == null || mPageAnim == null) return;
        //取消另一个动画
        abortAnimation();
        // NEXT starts at the bottom-right corner and PRE at the bottom-left; for 1080x1920 these
        // are (1080, 1920) and (0, 1920).
        if (direction == PageAnimation.Direction.NEXT) {
            //x,y的起始位置
            int x = mViewWidth;
            int y = mViewHeight;

            mPageAnim.setStartPoint(x, y);
            //设置点击点
            mPageAnim.setTouchPoint(x, y);
            // 判断是否下一页存在
            Boolean hasNext = hasNextPage();

            mPageAnim.setDirection(direction);
            // With no next page, the start point and direction stay set but the animation is not
            // started.
            if (!hasNext) {
                return;
            }
        } else {
            //x,y的起始位置
            int x = 0;
            int y = mViewHeight;

            mPageAnim.setStartPoint(x, y);

            mPageAnim.setTouchPoint(x, y);

            mPageAnim.setDirection(direction);
            // 判断是否上一页存在
            Boolean hasPre = hasPrevPage();
            if (!hasPre) {
                return;
            }
        }
        // postInvalidate triggers a redraw, and computeScroll then advances the animation frame by
        // frame.
        mPageAnim.startAnim();
        postInvalidate();
    }

    /**
     * 取消页面的动画
     */
    public void abortAnimation() {
        // Needs an animation already built; it is called with no null check.
        mPageAnim.abortAnim();
    }

    public boolean isRunning() {
        if (mPageAnim == null) {
            return false;
        }
        return mPageAnim.isRunning();
    }

    @Override
    public void computeScroll() {
        //进行滑动
        if (mPageAnim != null) {
            // Runs on every draw pass, so each frame moves the running animation one step.
            mPageAnim.scrollAnim();
        }
        super.computeScroll();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        //如果Window不显示了，则取消动画
        if (mPageAnim != null) {
            // The animation is stopped before clear runs.
            mPageAnim.abortAnim();
            mPageAnim.clear();
        }

        // After detaching, createPageLoader builds a new loader on the next call.
        mPageLoader = null;
        mPageAnim = null;
    }

    /**
     * Uses strict inequalities, so touches on a rectangle's edge miss; the first hit in list order
     * wins, and null means no hit. Callers pass raw screen coordinates, so the rectangles are
     * compared in screen space.
     */
    private SegmentClick isCommentClicked(int x, int y) {
        SegmentClick segmentClick = null;
        if (!mPageLoader.getSegmentClicks().isEmpty()) {
            List<SegmentClick> commentClicks = mPageLoader.getSegmentClicks();
            for (int i = 0; i < commentClicks.size(); i++) {
                Rect rect = commentClicks.get(i).getRect();
                if (x > rect.left && x < rect.right && y > rect.top && y < rect.bottom) {
                    segmentClick = commentClicks.get(i);
                    break;
                }
            }
        }
        return segmentClick;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        // ACTION_DOWN always gets through, so every new gesture asks the listener again.
        if (!canTouch && event.getAction() != MotionEvent.ACTION_DOWN) {
            return true;
        }

        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mStartX = x;
                mStartY = y;
                isMove = false;
                canTouch = mTouchListener.onTouch();
                if (!isListen) {
                    // Outside listen mode the down event reaches the animation before it is known
                    // whether the gesture is a tap.
                    mPageAnim.onTouchEvent(event);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // 判断是否大于最小滑动值。
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                // Once set, the flag stays true for the rest of the gesture, even if the finger
                // moves back.
                if (!isMove) {
                    isMove = Math.abs(mStartX - event.getX()) > slop || Math.abs(mStartY - event.getY()) > slop;
                }
                // 如果滑动了，则进行翻页。
                if (isMove && !isListen) {
                    mPageAnim.onTouchEvent(event);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!isMove) {
                    //设置中间区域范围
                    if (mCenterRect == null) {
                        // Integer division keeps a fifth-width margin on every side.
                        mCenterRect = new RectF(mViewWidth / 5, mViewHeight / 5, mViewWidth * 4 / 5, mViewHeight * 4 / 5);
                    }
                    if (isListen) {
                        if (mTouchListener != null) {
                            mTouchListener.center();
                        }
                        return true;
                    }
                    // Segments are checked before the centre, so a segment inside the centre
                    // rectangle wins while segment reading is on.
                    SegmentClick seg = isCommentClicked((int) event.getRawX(), (int) event.getRawY());
                    if (seg != null && ReadSettings.getInstance().isReadSegment() && onSegmentClickListener != null) {
                        onSegmentClickListener.onDialogClick(seg);
                        return true;
                    }
                    if (mCenterRect.contains(x, y)) {
                        if (mTouchListener != null) {
                            mTouchListener.center();
                        }
                        return true;
                    }
                }
                // Drags, and taps outside the centre that hit no segment, reach the animation on
                // release.
                if (!isListen) {
                    mPageAnim.onTouchEvent(event);
                }
                break;
        }
        // Every event is consumed, so parents never receive this view's touches.
        return true;
    }

    /*****************************************Public Method***********************************************/

    public void setTouchListener(TouchListener touchListener) {
        mTouchListener = touchListener;
    }

    /**********************************interface**************************************/
    public interface OnSegmentClickListener {
        void onDialogClick(SegmentClick click);
    }

    /**
     * onTouch decides whether the gesture is handled, center reports a centre tap, prePage and
     * nextPage run before the loader moves, and cancel runs when a turn is aborted.
     */
    public interface TouchListener {
        boolean onTouch();

        void center();

        void prePage();

        void nextPage();

        void cancel();
    }
}
