/*
 * Notice requests: channel lists chosen by action name and position, paged notices within a
 * channel, and a jump check. Each is forwarded to a MessageApi from the shared RetrofitFactory,
 * with no change to the arguments or the results.
 */
package com.dalratix.rdxs.service.impl;

import com.dalratix.rdxs.service.api.MessageApi;
import com.dalratix.rdxs.service.bean.IsJumpBean;
import com.dalratix.rdxs.service.bean.ListNoticesBean;
import com.dalratix.rdxs.service.bean.NoticeChannelListBean;
import com.dalratix.rdxs.service.services.MessageService;
import com.garrolin.rb.libbase.http.RetrofitFactory;

import io.reactivex.Observable;

import retrofit2.Response;

public class MessageImpl implements MessageService {


    /**
     * 根据 标签获取 消息渠道列表
     *  @param actionName
     * @param channelPosition*/
    @Override
    public Observable<Response<NoticeChannelListBean>> getNoticeChannelList(String actionName, String channelPosition) {
        // actionName comes before channelPosition, matching MessageApi.getNoticeChannelList.
        return RetrofitFactory.getInstance().create(MessageApi.class)
                .getNoticeChannelList(actionName,channelPosition);
    }


    /**
     * 条件查询消息
     */
    @Override
    public Observable<Response<ListNoticesBean>> listNotices(String channelId,String pageNum, String pageSize) {
        // channelId comes before the paging strings, pageNum first.
        return RetrofitFactory.getInstance().create(MessageApi.class)
                .listNotices(channelId,pageNum,pageSize);
    }

    /**
     * 是否类型跳转
     */
    @Override
    public Observable<Response<IsJumpBean>> isJump(int isJump) {
        // isJump is the only int argument in this class and is passed as given.
        return RetrofitFactory.getInstance().create(MessageApi.class)
                .isJump(isJump);
    }
}
