/*
 * Header for a library section that shows the frame's name and icon. Tapping the "more" text opens
 * the "/home/more" route with the frame's name, the page and the region id. bindData must run
 * before any tap on that text, because onClick reads frame's values.
 */
package com.garrolin.apphome.component.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.apphome.R;
import com.garrolin.apphome.R2;
import com.garrolin.libbase.base.view.BaseView;
import com.garrolin.libbase.util.image.ImageLoader;
import com.garrolin.libservice.server.entity.home.LibraryFrame;

public class LibraryTitleView extends BaseView {

    @BindView(R2.id.iv_icon)
    ImageView ivIcon;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_more)
    TextView tvMore;

    private LibraryFrame frame;
    private String page;

    public LibraryTitleView(Context context) {
        this(context, null);
    }

    public LibraryTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so inflation from XML and creation in code share the same
     * BaseView setup.
     */
    public LibraryTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_library_title;
    }

    @Override
    protected void initView() {
    }

    public void bindData(LibraryFrame frame, String page) {
        this.frame = frame;
        this.page = page;
        // A non-null tvMore signals that the views are bound. Before that, frame and page are
        // still stored for onClick, but nothing is shown.
        if (tvMore != null) {
            tvTitle.setText(frame.getName());
            ImageLoader.with(getContext()).load(this.frame.getIcon()).into(ivIcon);
        }
    }

    @OnClick({R2.id.tv_more})
    public void onClick(View view) {
        int id = view.getId();
        // The id check limits the handler to tv_more, which is the only view wired to it.
        if (id == R.id.tv_more) {
            ARouter.getInstance().build("/home/more")
                    .withString("title", frame.getName())
                    .withString("page", page)
                    .withInt("regionId", frame.getRegionId()).navigation();
        }
    }
}
