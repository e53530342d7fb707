/*
 * Builds paged requests for the shelf list and for novel search, passes them to the shared
 * CommunityApiServer instance, and returns its Observable unchanged.
 */
package com.garrolin.appcommunity.model;

import com.garrolin.appcommunity.server.CommunityApiServer;
import com.garrolin.appcommunity.server.result.SearchListResult;
import com.garrolin.appcommunity.server.result.ShellListResult;
import com.garrolin.appcommunity.ui.contract.BlogBookContract;
import com.garrolin.libservice.server.request.PageRequest;
import com.garrolin.libservice.server.request.SearchRequest;

import io.reactivex.rxjava3.core.Observable;

public class BlogBookModel implements BlogBookContract.IModel {

    @Override
    public Observable<ShellListResult> getShell(int page) {
        // The page number goes first and the constant 15 second.
        return CommunityApiServer.get().getShell(new PageRequest(page, 15));
    }

    @Override
    public Observable<SearchListResult> search(int page, String keyword) {
        // SearchRequest takes the keyword first and the page second, so the argument order differs
        // from this method's own parameters.
        return CommunityApiServer.get().searchNovel(new SearchRequest(keyword,page,15));
    }
}
