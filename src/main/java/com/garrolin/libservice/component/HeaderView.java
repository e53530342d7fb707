/*
 * Circular avatar view with an optional overlay frame image, inset by a margin read from XML
 * attributes. The constructor reads the margin, and initView applies it to the avatar and installs
 * the click handler. setUrl loads both images with Glide and stores the user id and enable flag
 * that the click handler reads later.
 */
package com.garrolin.libservice.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.garrolin.libservice.R;
import com.garrolin.libservice.R2;
import com.garrolin.rb.libbase.base.view.BaseView;

public class HeaderView extends BaseView {

    @BindView(R2.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R2.id.iv_frame)
    ImageView ivFrame;

    /**
     * Inset in pixels applied to all four avatar margins; stays 0 when no attributes are given.
     */
    private float mInnerMargin;

    private String user_id;

    private OnHeaderClickListener onHeaderClickListener;
    /**
     * Chooses the click path: true opens the user page for user_id, false forwards the click to
     * onHeaderClickListener.
     */
    private boolean enable = true;

    public void setOnHeaderClickListener(OnHeaderClickListener onHeaderClickListener) {
        this.onHeaderClickListener = onHeaderClickListener;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public HeaderView(Context context) {
        this(context, null);
    }

    public HeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(attrs);
    }

    private void initAttrs(AttributeSet set) {
        // Views created in code pass null attrs, so mInnerMargin keeps its default of 0.
        if (set == null) return;
        TypedArray array = getContext().obtainStyledAttributes(set, R.styleable.HeaderView);
        // When the attribute is absent, the fallback 16 is used as-is in pixels, not converted
        // from dp.
        mInnerMargin = array.getDimension(R.styleable.HeaderView_inner_margin, 16);
        array.recycle();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_head;
    }

    @Override
    protected void initView() {
        setOnClickListener(v -> {
            // Navigation passes user_id as a string extra and is skipped for an empty or null id.
            if (!enable) {
                if (onHeaderClickListener != null) {
                    onHeaderClickListener.onHeadClick();
                }
            } else if (!TextUtils.isEmpty(user_id))
                ARouter.getInstance().build("/community/user/page").withString("user_id", user_id).navigation();
        });
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) ivAvatar.getLayoutParams();
        // The cast truncates, so a margin of 16.8px becomes 16px.
        params.topMargin = (int) mInnerMargin;
        params.bottomMargin = (int) mInnerMargin;
        params.leftMargin = (int) mInnerMargin;
        params.rightMargin = (int) mInnerMargin;
        ivAvatar.setLayoutParams(params);

    }

    public void setUrl(String url, String frame, String user_id, boolean enable) {
        this.enable = enable;
        // An empty url leaves whatever image the avatar already shows.
        if (!TextUtils.isEmpty(url) && ivAvatar != null) {
            Glide.with(getContext()).load(url).apply(new RequestOptions().transform(new CenterCrop(), new CircleCrop())).transition(DrawableTransitionOptions.withCrossFade()).into(ivAvatar);
        }
        if (ivAvatar != null) {
            if (!TextUtils.isEmpty(frame)) {
                ivFrame.setVisibility(VISIBLE);
                Glide.with(getContext()).load(frame).transition(DrawableTransitionOptions.withCrossFade()).into(ivFrame);
            } else {
                // INVISIBLE rather than GONE keeps the frame's space in the layout.
                ivFrame.setVisibility(INVISIBLE);
            }
        }
        // Only a non-empty id replaces the stored one, so passing null or "" keeps the previous
        // id.
        if (!TextUtils.isEmpty(user_id))
            this.user_id = user_id;

    }

    public interface OnHeaderClickListener {
        void onHeadClick();
    }
}
