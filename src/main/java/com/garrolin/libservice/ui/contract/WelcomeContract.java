/*
 * Declares the welcome screen's view and model. The model requests channels for a cover string,
 * the LibraryResult for an int channel, a LoginActive record and a BiliResult, each as an
 * Observable. The view receives the matching results; onActiveError and onBiliError carry no
 * Throwable, messages arrive through showMessage, preload data arrives as level and cohort
 * strings, and goHome needs no arguments.
 */
package com.garrolin.libservice.ui.contract;

import com.garrolin.libbase.base.interfaces.IBaseModel;
import com.garrolin.libbase.base.interfaces.IBaseView;
import com.garrolin.libservice.server.entity.LoginActive;
import com.garrolin.libservice.server.entity.home.Channel;
import com.garrolin.libservice.server.entity.home.ChannelResult;
import com.garrolin.libservice.server.entity.home.LibraryResult;
import com.garrolin.libservice.server.entity.read.BiliLink;
import com.garrolin.libservice.server.entity.read.result.BiliResult;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface WelcomeContract {

    interface IView extends IBaseView {
        //预加载数据
        void onPreloadData(String level, String cohort);

        //提示信息
        void showMessage(String error);

        //频道列表
        void onChannelList(String channel, List<Channel> list, ChannelResult result);

        //激活回调
        void onActiveSucc(LoginActive active);

        //激活失败
        void onActiveError();

        //获取链接成功
        void onBiliSucc(BiliLink biliLink);

        //获取链接失败
        void onBiliError();

        //跳转首页
        void goHome();
    }

    interface IModel extends IBaseModel {
        //频道列表
        Observable<ChannelResult> getChannel(String cover);

        //频道类别
        Observable<LibraryResult> getChannelResult(int channel);

        //激活回调
        Observable<LoginActive> loginActive();

        //获取链接
        Observable<BiliResult> biliLink();

    }

}
