/*
 * Loads one page of novels for a tag through CommunityApiServer.
 */
package com.garrolin.appcommunity.model;

import com.garrolin.appcommunity.server.CommunityApiServer;
import com.garrolin.appcommunity.server.request.TagNovelRequest;
import com.garrolin.appcommunity.ui.contract.TagNovelContract;
import com.garrolin.libservice.server.entity.read.NovelFrame;
import com.garrolin.libservice.server.impl.bean.ListResult;

import io.reactivex.rxjava3.core.Observable;

public class TagNovelModel implements TagNovelContract.IModel{
    @Override
    public Observable<ListResult<NovelFrame>> getTagNovel(String tagId, int page) {
        // The tag id, page and constant 15 go into TagNovelRequest in that order.
        return CommunityApiServer.get().getTagNovel(new TagNovelRequest(tagId,page,15));
    }
}
