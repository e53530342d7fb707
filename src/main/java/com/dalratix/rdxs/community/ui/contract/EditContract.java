/*
 * Pairs a model with a view for the detailed profile editor. The model loads a user page and
 * submits profile updates, each as an Observable of ServerResult. The view receives the loaded
 * page, a load failure, or the edit outcome, and a failed edit comes with a message.
 */
package com.dalratix.rdxs.community.ui.contract;

import com.dalratix.rdxs.community.server.entity.UserPage;
import com.garrolin.libservice.server.impl.bean.NullResult;
import com.garrolin.rb.libbase.base.interfaces.IBaseModel;
import com.garrolin.rb.libbase.base.interfaces.IBaseView;
import com.garrolin.rb.libbase.http.entity.ServerResult;

import io.reactivex.Observable;

/**
 * 详细编辑资料
 */

public interface EditContract {

    interface IModel extends IBaseModel {

        Observable<ServerResult<UserPage>> getUserPage(String userId);

        Observable<ServerResult<NullResult>> updateUser(String nick, int sex, String year, String id, String intro, int frameId);
    }

    interface IView extends IBaseView {

        void onUserPage(UserPage page);

        void onUserError();

        void onEditSucc();

        void onEditFailed(String msg);
    }
}
