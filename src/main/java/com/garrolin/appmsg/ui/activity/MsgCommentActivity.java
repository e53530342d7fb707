/*
 * The message list for channel 2, reached through the /msg/comment route with the title 评论. It
 * sets the channel id in its constructor and returns true from isCommentList.
 */
package com.garrolin.appmsg.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garrolin.appmsg.presenter.MsgListPresenter;

/**
 * 评论消息
 */
@Route(path = "/msg/comment")
public class MsgCommentActivity extends MsgListActivity<MsgListPresenter> {

    public MsgCommentActivity() {
        channelId = 2;
    }

    @Override
    protected String getTitleText() {
        return "评论";
    }

    @Override
    protected boolean isCommentList() {
        return true;
    }
}
