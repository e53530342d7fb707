/*
 * System-notice list reached at /msg/yy; it defaults to channel 4 and keeps the notice adapter,
 * because isCommentList stays false.
 */
package com.garrolin.appmsg.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garrolin.appmsg.presenter.MsgListPresenter;

/**
 * 系统通知消息
 */
@Route(path = "/msg/yy")
public class MsgYYActivity extends MsgListActivity<MsgListPresenter> {

    public MsgYYActivity() {
        channelId = 4;
    }

    @Override
    protected String getTitleText() {
        return "系统通知";
    }
}
