/*
 * The message list for channel 5, reached through the /msg/cc route with the title 活动消息. The
 * constructor sets the channel id before any lifecycle method runs.
 */
package com.garrolin.appmsg.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garrolin.appmsg.presenter.MsgListPresenter;

/**
 * 活动消息消息
 */
@Route(path = "/msg/cc")
public class MsgCCActivity extends MsgListActivity<MsgListPresenter> {

    public MsgCCActivity() {
        channelId = 5;
    }

    @Override
    protected String getTitleText() {
        return "活动消息";
    }
}
