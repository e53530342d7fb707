/*
 * Bookstore home-page requests: rank configuration, classification lists, rank lists, channel
 * lists by level, and the store tab content. Each method creates a HomeApi from the shared
 * RetrofitFactory and passes its String arguments through unchanged, in declaration order. It
 * returns the Observable of Response as it is, so callers read the status and the body themselves.
 * Paging here always puts pageNum before pageSize.
 */
package com.dalratix.rdxs.service.impl;

import com.dalratix.rdxs.service.api.HomeApi;
import com.dalratix.rdxs.service.bean.BookClassifyGetBookClassifyListByParamsBean;
import com.dalratix.rdxs.service.bean.BookShopBean;
import com.dalratix.rdxs.service.bean.ChannelGetChannelListByLevelIdBean;
import com.dalratix.rdxs.service.bean.ConfigRankConfigListBean;
import com.dalratix.rdxs.service.bean.GetRankListBean;
import com.dalratix.rdxs.service.services.HomeService;
import com.garrolin.rb.libbase.http.RetrofitFactory;

import io.reactivex.Observable;

import retrofit2.Response;

public class HomeImpl implements HomeService {

    /**
     * 点击查看榜单跳转
     */
    @Override
    public Observable<Response<ConfigRankConfigListBean>> ConfigRankConfigList() {
        // Sends no parameters; the rank configuration is whatever the server returns.
        return RetrofitFactory.getInstance().create(HomeApi.class)
                .ConfigRankConfigList();
    }

    /**
     * 分类列表
     */
    @Override
    public Observable<Response<BookClassifyGetBookClassifyListByParamsBean>> BookClassifyGetBookClassifyListByParams(String classifyCode,
                                                                                                                     String pageNum,
                                                                                                                     String pageSize) {
        // classifyCode selects the classification. Paging stays as Strings, so a caller paging by
        // number converts first: page 2 with size 20 is sent as "2" and "20".
        return RetrofitFactory.getInstance().create(HomeApi.class)
                .BookClassifyGetBookClassifyListByParams(classifyCode,
                        pageNum,
                        pageSize);
    }

    /**
     * 书城榜单列表
     */
    @Override
    public Observable<Response<GetRankListBean>> GetRankList(String rankType,
                                                             String pageNum,
                                                             String pageSize,
                                                             String serialState) {
        // serialState comes last, after the paging pair; all four go by position to
        // HomeApi.GetRankList.
        return RetrofitFactory.getInstance().create(HomeApi.class)
                .GetRankList(rankType,
                        pageNum,
                        pageSize,
                        serialState);
    }

    /**
     * 根据渠道等级id获取渠道列表
     */
    @Override
    public Observable<Response<ChannelGetChannelListByLevelIdBean>> ChannelGetChannelListByLevelId(String channelLevelId) {
        // Only the level id is sent.
        return RetrofitFactory.getInstance().create(HomeApi.class)
                .ChannelGetChannelListByLevelId(channelLevelId);
    }

    /**
     * 书城Tab页
     */
    @Override
    public Observable<Response<BookShopBean>> BookShop(String channelId,
                                                       String isManBookGuide,
            String businessBookType) {
        // channelId, isManBookGuide and businessBookType are forwarded in this order, all as
        // Strings.
        return RetrofitFactory.getInstance().create(HomeApi.class)
                .BookShop(channelId,
                        isManBookGuide, businessBookType);
    }
}
