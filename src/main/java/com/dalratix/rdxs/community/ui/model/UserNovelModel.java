/*
 * Fetches the works listed under an author through CommunityApi.authorNovel and hands back the
 * Observable without subscribing.
 */
package com.dalratix.rdxs.community.ui.model;

import com.dalratix.rdxs.community.server.CommunityApi;
import com.dalratix.rdxs.community.server.entity.book.NovelFrame;
import com.dalratix.rdxs.community.ui.contract.UserNovelContract;
import com.garrolin.rb.libbase.http.RetrofitFactory;
import com.garrolin.rb.libbase.http.entity.ListResult;
import com.garrolin.rb.libbase.http.entity.ServerResult;

import io.reactivex.Observable;

public class UserNovelModel implements UserNovelContract.IModel {
    @Override
    public Observable<ServerResult<ListResult<NovelFrame>>> getAuthorWorks(String id) {
        // The id is a String here and is sent after the fixed arguments 1 and 99; callers get no
        // paging control.
        return RetrofitFactory.getInstance().create(CommunityApi.class)
                .authorNovel(1, 99, id);
    }
}
