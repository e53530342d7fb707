/*
 * Backs a user's follow list with three requests: fetch a page of followed users, unfollow, and
 * follow. Each builds a CommunityApi proxy from RetrofitFactory and returns the Observable for the
 * caller to subscribe to. The two write calls send a JSON body built from a map.
 */
package com.dalratix.rdxs.community.ui.model;

import com.dalratix.rdxs.community.server.CommunityApi;
import com.dalratix.rdxs.community.server.entity.UserPage;
import com.dalratix.rdxs.community.ui.contract.UserFollowContract;
import com.garrolin.libservice.server.impl.bean.NullResult;
import com.garrolin.rb.libbase.http.RetrofitFactory;
import com.garrolin.rb.libbase.http.entity.ListResult;
import com.garrolin.rb.libbase.http.entity.ServerResult;
import com.garrolin.rb.libbase.utils.MapToJsonUtil;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class UserFollowModel implements UserFollowContract.IModel {
    @Override
    public Observable<ServerResult<ListResult<UserPage>>> getFollows(int id, int page) {
        // The argument order differs from the blog and shelf calls: here the fixed 15 comes before
        // the page number.
        return RetrofitFactory.getInstance().create(CommunityApi.class)
                .getFollow(id, 15, page);
    }

    @Override
    public Observable<ServerResult<NullResult>> removeFollow(int cmUserId) {
        Map<String, Object> map = new HashMap<>();
        // A zero id leaves the map empty, so the JSON body carries no cmUserId key at all; follow
        // below behaves the same way.
        if (cmUserId != 0)
            map.put("cmUserId", cmUserId);
        return RetrofitFactory.getInstance().create(CommunityApi.class)
                .removeFollow(MapToJsonUtil.MapToJson(map));
    }

    @Override
    public Observable<ServerResult<NullResult>> follow(int cmUserId) {
        Map<String, Object> map = new HashMap<>();
        if (cmUserId != 0)
            map.put("cmUserId", cmUserId);
        return RetrofitFactory.getInstance().create(CommunityApi.class)
                .followUser(MapToJsonUtil.MapToJson(map));
    }
}
