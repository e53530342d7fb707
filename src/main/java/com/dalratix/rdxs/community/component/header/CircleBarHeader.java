package com.dalratix.rdxs.community.component.header;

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
import com.dalratix.rdxs.R;
import com.dalratix.rdxs.community.component.BarFollowButton;
import com.dalratix.rdxs.community.server.entity.CircleDetail;
import com.garrolin.rb.libbase.ui.view.BaseView;
import com.garrolin.rb.libbase.utils.StringUtils;

/**
 * Compact circle header: name, follower and post counts, and the cover with 2dp rounded corners.
 */
public class CircleBarHeader extends BaseView {
    @BindView(R.id.tv_tag_bar)
    TextView tvTagBar;
    @BindView(R.id.tv_desc_bar)
    TextView tvDescBar;
    @BindView(R.id.follow_tiny)
    BarFollowButton followTiny;
    @BindView(R.id.view_tag)
    ImageView viewTag;
    private CircleDetail circleDetail;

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

    }

    /**
     * circleDetail must not be null, and the views must be bound before this is called.
     */
    public void setCircleDetail(CircleDetail circleDetail) {
        this.circleDetail = circleDetail;
        tvTagBar.setText(circleDetail.getBookName());
        // Both counts go through StringUtils.formatNumber and are separated by four spaces.
        tvDescBar.setText("关注：" + StringUtils.formatNumber(circleDetail.getFansNum())
                + "    帖子：" + StringUtils.formatNumber(circleDetail.getPostNum()));
        // The cover is cropped first and then rounded, so the corners apply to the cropped image.
        // The placeholder shows while it loads.
        Glide.with(getContext())
                .load(circleDetail.getImgUrl())
                .placeholder(R.mipmap.font_zhanwei)
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(2))))
                .into(viewTag);
    }
}
