/*
 * Header view whose only behavior is a tap on the rl_go area, which opens the screen registered at
 * the ARouter path "/home/rank"; SearchHeader_ViewBinding wires the click.
 */
package com.garrolin.apphome.component.header;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.apphome.R;
import com.garrolin.apphome.R2;
import com.garrolin.libbase.base.view.BaseView;

public class SearchHeader extends BaseView {
    @BindView(R2.id.rl_go)
    RelativeLayout rlGo;

    public SearchHeader(@NonNull Context context) {
        this(context, null);
    }

    public SearchHeader(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchHeader(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_header_search;
    }

    /**
     * Nothing to prepare: the layout carries no data and the click needs no state.
     */
    @Override
    protected void initView() {

    }

    /**
     * Navigates with no extras, so the target screen opens in its default state.
     */
    @OnClick(R2.id.rl_go)
    public void onClick() {
        ARouter.getInstance().build("/home/rank")
                .navigation();
    }
}
