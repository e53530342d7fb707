/*
 * Serves the launch screen. It fetches the channel list and a channel's first page so they can be
 * preloaded, and it calls the two requests without arguments. Each method returns the
 * ServiceApiServer Observable, so the order and combination of calls is up to the caller.
 */
package com.garrolin.libservice.mvp.model;

import com.garrolin.libservice.server.api.ServiceApiServer;
import com.garrolin.libservice.server.entity.LoginActive;
import com.garrolin.libservice.server.entity.home.ChannelResult;
import com.garrolin.libservice.server.entity.home.LibraryResult;
import com.garrolin.libservice.server.entity.home.request.ChannelRequest;
import com.garrolin.libservice.server.entity.home.request.LibraryRequest;
import com.garrolin.libservice.server.entity.read.result.BiliResult;
import com.garrolin.libservice.ui.contract.WelcomeContract;

import io.reactivex.rxjava3.core.Observable;

/**
 * 启动页：激活、推广书籍与书城频道预加载
 */
public class WelcomeModel implements WelcomeContract.IModel {

    @Override
    public Observable<ChannelResult> getChannel(String cover) {
        // The cover argument becomes the ChannelRequest pageType.
        return ServiceApiServer.get().getChannel(new ChannelRequest(cover));
    }

    /**
     * The channel id usually comes from a Channel in the ChannelResult that getChannel returns.
     */
    @Override
    public Observable<LibraryResult> getChannelResult(int channel) {
        // Same request as the library tab, so its first page can be shown from the preload.
        return ServiceApiServer.get().getChannelData(new LibraryRequest(channel, 1, 100));
    }

    @Override
    public Observable<LoginActive> loginActive() {
        // Takes no request body.
        return ServiceApiServer.get().loginActive();
    }

    @Override
    public Observable<BiliResult> biliLink() {
        // Takes no request body and returns a BiliResult.
        return ServiceApiServer.get().biliLink();
    }
}
