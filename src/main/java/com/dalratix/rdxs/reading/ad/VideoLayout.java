/*
 * Hosts a supplied video view inside the fl_video frame and tints the tv_tip text to match the
 * reader's current page style, read from ReadSettingManager. insertAd detaches the video view from
 * any earlier parent before adding it, so one view can be moved between containers.
 */
package com.dalratix.rdxs.reading.ad;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.dalratix.rdxs.R;
import com.dalratix.rdxs.reading.manager.ReadSettingManager;
import com.garrolin.rb.libbase.base.view.BaseView;

public class VideoLayout  extends BaseView {

    /**
     * These three fields are assigned by VideoLayout_ViewBinding and set to null again by its
     * unbind.
     */
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.fl_video)
    FrameLayout flVideo;
    @BindView(R.id.tv_free)
    TextView tvFree;

    /**
     * Both shorter constructors chain to the three-argument one, with null attributes and a
     * default style of 0.
     */
    public VideoLayout(Context context) {
        this(context, null);
    }

    public VideoLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        // The layout must contain tv_tip, fl_video and tv_free with these view types, because the
        // binder looks each of them up as required.
        return R.layout.view_video_layout;
    }

    @Override
    protected void initView() {
    }

    /**
     * Android throws if a view that already has a parent is added again, so the view is detached
     * first. Calling this twice adds the video view to fl_video again rather than replacing what
     * is already there.
     */
    public void insertAd(View videoView) {
        removeParent(videoView);
        flVideo.addView(videoView);
        // A page style not listed here leaves the tip colour unchanged.
        switch (ReadSettingManager.getInstance().getPageStyle()) {
            case BG_WHITE:
                tvTip.setTextColor(ContextCompat.getColor(getContext(), R.color.color_read_time_white));
                break;

            case BG_NIGHT:
                tvTip.setTextColor(ContextCompat.getColor(getContext(), R.color.color_read_time_night));
                break;

            case BG_YELLOW:
                tvTip.setTextColor(ContextCompat.getColor(getContext(), R.color.color_read_time_yellow));
                break;

            case BG_GREEN:
                tvTip.setTextColor(ContextCompat.getColor(getContext(), R.color.color_read_time_green));
                break;

            case BG_BLUE:
                tvTip.setTextColor(ContextCompat.getColor(getContext(), R.color.color_read_time_blue));
                break;
        }
    }

    /**
     * A null child or one with no parent is ignored.
     */
    public void removeParent(View child) {
        if (child == null) return;
        try {
            // If the parent is not a ViewGroup, the cast throws and the exception is only printed,
            // so the child stays where it was.
            ViewGroup parent = (ViewGroup) child.getParent();
            if (parent == null) {
                return;
            }
            parent.removeView(child);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }
}
