/*
 * Creates tags and searches existing ones through CommunityApiServer, returning its Observables
 * unchanged.
 */
package com.garrolin.appcommunity.model;

import com.garrolin.appcommunity.server.CommunityApiServer;
import com.garrolin.appcommunity.server.request.CreateTagRequest;
import com.garrolin.appcommunity.ui.contract.BlogTagContract;
import com.garrolin.libservice.server.entity.read.TagItem;
import com.garrolin.libservice.server.impl.bean.ListResult;
import com.garrolin.libservice.server.impl.bean.NullResult;
import com.garrolin.libservice.server.request.SearchRequest;

import io.reactivex.rxjava3.core.Observable;

public class BlogTagModel implements BlogTagContract.IModel {
    @Override
    public Observable<NullResult> createTag(String content, String url) {
        // CreateTagRequest takes the url before the content, the reverse of this method's
        // parameter order.
        return CommunityApiServer.get().createTag(new CreateTagRequest(url,content));
    }

    @Override
    public Observable<ListResult<TagItem>> getTags(int size, String tag) {
        // The search text goes first, then size in the place BlogBookModel uses for the page
        // number, then the constant 15.
        return CommunityApiServer.get().searchTag(new SearchRequest(tag,size,15));
    }
}
