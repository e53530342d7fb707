/*
 * The message list for channel 3, reached through the /msg/action route with the title 动态. The
 * constructor sets the channel id before any lifecycle method can run.
 */
package com.garrolin.appmsg.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garrolin.appmsg.presenter.MsgListPresenter;

/**
 * 动态消息
 */
@Route(path = "/msg/action")
public class ActionsActivity extends MsgListActivity<MsgListPresenter> {

    public ActionsActivity() {
        channelId = 3;
    }

    @Override
    protected String getTitleText() {
        return "动态";
    }
}
