/*
 * Fetches one page of a user's shelf entries as NovelFrame items from CommunityApi and returns the
 * Observable for the caller to subscribe to.
 */
package com.dalratix.rdxs.community.ui.model;

import com.dalratix.rdxs.community.server.CommunityApi;
import com.dalratix.rdxs.community.server.entity.book.NovelFrame;
import com.dalratix.rdxs.community.ui.contract.UserShellContract;
import com.garrolin.rb.libbase.http.RetrofitFactory;
import com.garrolin.rb.libbase.http.entity.ListResult;
import com.garrolin.rb.libbase.http.entity.ServerResult;

import io.reactivex.Observable;

public class UserShellModel implements UserShellContract.IModel {
    @Override
    public Observable<ServerResult<ListResult<NovelFrame>>> getUserShell(int id, int page) {
        // Uses the same argument order as the user blog list: the page first, then a fixed 15.
        return RetrofitFactory.getInstance().create(CommunityApi.class).getUserShell(id, page, 15);
    }
}
