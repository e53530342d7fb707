/*
 * Supplies the network calls behind a user's blog list: it fetches one page of that user's blogs
 * and sends a like. Each call builds a CommunityApi proxy from RetrofitFactory and returns the
 * Observable without subscribing, so nothing is sent until the caller subscribes.
 */
package com.dalratix.rdxs.community.ui.model;

import com.dalratix.rdxs.community.server.CommunityApi;
import com.dalratix.rdxs.community.server.entity.Blog;
import com.dalratix.rdxs.community.ui.contract.UserBlogContract;
import com.garrolin.libservice.server.impl.bean.NullResult;
import com.garrolin.rb.libbase.http.RetrofitFactory;
import com.garrolin.rb.libbase.http.entity.ListResult;
import com.garrolin.rb.libbase.http.entity.ServerResult;
import com.garrolin.rb.libbase.utils.MapToJsonUtil;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class UserBlogModel implements UserBlogContract.IModel {
    @Override
    public Observable<ServerResult<ListResult<Blog>>> getUserBlog(int id, int page) {
        // The page number is passed through, followed by a fixed 15.
        return RetrofitFactory.getInstance().create(CommunityApi.class).getUserBlog(id, page, 15);
    }

    @Override
    public Observable<ServerResult<NullResult>> likeComment(int id, String code) {
        // The body is a JSON object made from this map, with the id under targetId and the code
        // string under levelCode.
        Map<String, Object> map = new HashMap<>();
        map.put("targetId", id);
        map.put("levelCode", code);
        return RetrofitFactory.getInstance().create(CommunityApi.class)
                .likeComment(MapToJsonUtil.MapToJson(map));
    }
}
