/*
 * Combines frame selection with profile editing. The model fetches the list of frames, loads a
 * user page and submits a profile update that carries a frameId. Each request has a matching
 * success and error callback on the view, so a presenter can load both the user and the frame list
 * and then save a chosen frame.
 */
package com.dalratix.rdxs.community.ui.contract;

import com.dalratix.rdxs.community.server.entity.UserFrame;
import com.dalratix.rdxs.community.server.entity.UserPage;
import com.garrolin.libservice.server.impl.bean.NullResult;
import com.garrolin.rb.libbase.base.interfaces.IBaseModel;
import com.garrolin.rb.libbase.base.interfaces.IBaseView;
import com.garrolin.rb.libbase.http.entity.ListResult;
import com.garrolin.rb.libbase.http.entity.ServerResult;

import io.reactivex.Observable;

import java.util.List;

public interface HeaderFrameContract {

    interface IModel extends IBaseModel {

        /**
         * Frames arrive wrapped in a ListResult, but the view's onListResult takes a plain List,
         * so the list must be unwrapped before the view is called.
         */
        Observable<ServerResult<ListResult<UserFrame>>> getFrames();

        Observable<ServerResult<NullResult>> updateUser(String nick, int sex, String year, String id, String intro, int frameId);

        Observable<ServerResult<UserPage>> getUserPage(String userId);
    }

    interface IView extends IBaseView {

        void onUserPage(UserPage page);

        void onUserError();

        void onListResult(List<UserFrame> frames);

        void onListError();

        void onEditSucc();

        void onEditFailed(String msg);
    }
}
