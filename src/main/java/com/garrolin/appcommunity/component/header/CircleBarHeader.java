/*
 * Compact header bar for a circle. setCircleDetail fills in the circle's name, its fan and post
 * counts and its cover image, and sets the follow button from the detail. A tap on the follow
 * button passes the stored detail's book id, as a string, with 0 to the OnFollowClickListener. The
 * click handler here leaves the button's state alone; setFollowed or a new setCircleDetail call
 * updates it.
 */
package com.garrolin.appcommunity.component.header;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.garrolin.appcommunity.R;
import com.garrolin.appcommunity.ui.interfaces.OnFollowClickListener;
import com.garrolin.appcommunity.component.FollowButton;
import com.garrolin.appcommunity.server.entity.CircleDetail;
import com.garrolin.libbase.base.view.BaseView;
import com.garrolin.libservice.util.text.TextFormatUtils;

public class CircleBarHeader extends BaseView {
    @BindView(R.id.tv_tag_bar)
    TextView tvTagBar;
    @BindView(R.id.tv_desc_bar)
    TextView tvDescBar;
    @BindView(R.id.follow_tiny)
    FollowButton followTiny;
    @BindView(R.id.view_tag)
    ImageView viewTag;
    /**
     * Last detail passed to setCircleDetail; the follow click reads its book id.
     */
    private CircleDetail circleDetail;
    private OnFollowClickListener onFollowClickListener;

    public CircleBarHeader(Context context) {
        this(context, null);
    }

    public CircleBarHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleBarHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.header_circle_bar;
    }

    @Override
    protected void initView() {
        followTiny.setOnClickListener(v -> {
            // Taps are ignored until both a listener and a circle detail have been set.
            if (onFollowClickListener != null && circleDetail != null) {
                // 0 is passed as the second argument on every tap from this header.
                onFollowClickListener.onListenClick(String.valueOf(circleDetail.getBookId()), 0);
            }
        });
    }

    public void setOnFollowClickListener(OnFollowClickListener onFollowClickListener) {
        this.onFollowClickListener = onFollowClickListener;
    }

    /**
     * Views must already be bound; followTiny is used without a null check.
     */
    public void setFollowed(boolean followed) {
        followTiny.setFollow(followed);
    }

    /**
     * circleDetail must not be null, since its name is read right away, and views must already be
     * bound.
     */
    public void setCircleDetail(CircleDetail circleDetail) {
        this.circleDetail = circleDetail;
        tvTagBar.setText(circleDetail.getBookName());
        // Both counts go through TextFormatUtils.formatCount and are separated by four spaces.
        tvDescBar.setText("关注：" + TextFormatUtils.formatCount(circleDetail.getFansNum())
                + "    帖子：" + TextFormatUtils.formatCount(circleDetail.getPostNum()));
        // Loads the cover with a placeholder, center-cropped and then rounded by 2dp converted to
        // pixels, e.g. about 6px on a screen of density 3.
        Glide.with(getContext())
                .load(circleDetail.getImgUrl())
                .placeholder(R.mipmap.font_zhanwei)
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(2))))
                .into(viewTag);
        // Follow state from the detail overrides any earlier setFollowed call.
        followTiny.setFollow(circleDetail.isFollowed());
    }
}
