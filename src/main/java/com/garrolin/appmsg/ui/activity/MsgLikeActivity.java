/*
 * The message list for channel 1, reached through the /msg/like route with the title 点赞. It sets
 * the channel id in its constructor and returns true from isCommentList.
 */
package com.garrolin.appmsg.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garrolin.appmsg.presenter.MsgListPresenter;

/**
 * 点赞消息
 */
@Route(path = "/msg/like")
public class MsgLikeActivity extends MsgListActivity<MsgListPresenter> {

    public MsgLikeActivity() {
        channelId = 1;
    }

    @Override
    protected String getTitleText() {
        return "点赞";
    }

    @Override
    protected boolean isCommentList() {
        return true;
    }
}
