/*
 * Loads the message channel list through the model and hands it to the view. loadChannels
 * subscribes to the model's msgChannel stream and sends a non-null payload to onChannel and any
 * error to onError. buildChannelList reorders a channel list: it keeps the first two entries by
 * position, then adds the rest newest first by latest-message time, skipping channel ids 1 and 2.
 */
package com.garrolin.appmsg.presenter;

import com.garrolin.appmsg.model.MsgModel;
import com.garrolin.appmsg.server.entity.MsgChannel;
import com.garrolin.appmsg.ui.contract.MsgContract;
import com.garrolin.libbase.mvp.presenter.BasePresenter;
import com.garrolin.libservice.server.impl.bean.ListResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 消息频道列表的presenter
 */
public class MsgChannelPresenter extends BasePresenter<MsgContract.IView, MsgContract.IModel> {
    /**
     * Builds its own MsgModel; the two-argument constructor takes any IModel instead.
     */
    public MsgChannelPresenter(MsgContract.IView iView) {
        super(iView, new MsgModel());
    }

    public MsgChannelPresenter(MsgContract.IView iView, MsgContract.IModel iModel) {
        super(iView, iModel);
    }

    /**
     * 获取消息频道列表
     */
    public void loadChannels() {
        getModel().msgChannel(1)
                .compose(bindToLifecycle())
                .subscribe(result -> onChannelsLoaded(result), throwable -> onChannelError(throwable));
    }

    private void onChannelsLoaded(ListResult<MsgChannel> result) throws Throwable {
        // A null result or null data produces no view callback at all, neither onChannel nor
        // onError.
        if (result != null && result.getData() != null) {
            getView().onChannel(result.getData());
        }
    }

    private void onChannelError(Throwable error) throws Throwable {
        getView().onError(error);
    }

    /**
     * 组装消息频道的顺序
     * 前两个保持原顺序放在最前面
     * 其余的（排除频道1和2）按更新时间从新到旧
     */
    private List<MsgChannel> buildChannelList(List<MsgChannel> list) {
        List<MsgChannel> channelList = new ArrayList<>();
        if (!list.isEmpty()) {
            // With a single entry nothing is placed up front; that entry reaches the output only
            // through the loop below, when its id is neither 1 nor 2.
            if (list.size() >= 2) {
                channelList.add(list.get(0));
                channelList.add(list.get(1));
            }
            // Sorts the caller's list in place, newest first by getLastTimeInt, so the caller sees
            // the new order too; a channel whose time is empty or unparsable counts as 0 and sinks
            // to the end.
            Collections.sort(list, (o1, o2) -> o2.getLastTimeInt() - o1.getLastTimeInt());
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getChannelId() != 1 && list.get(i).getChannelId() != 2) {
                    channelList.add(list.get(i));
                }
            }
        }
        return channelList;
    }
}
