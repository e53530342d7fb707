/*
 * A narrower edit contract. The model only submits a profile update (nick, sex, year, id, intro,
 * frameId) as an Observable. The view hears back through a success callback or a failure callback
 * with a message.
 */
package com.dalratix.rdxs.community.ui.contract;

import com.garrolin.libservice.server.impl.bean.NullResult;
import com.garrolin.rb.libbase.base.interfaces.IBaseModel;
import com.garrolin.rb.libbase.base.interfaces.IBaseView;
import com.garrolin.rb.libbase.http.entity.ServerResult;

import io.reactivex.Observable;

/**
 * 编辑资料
 */

public interface EditInfoContract {

    interface IModel extends IBaseModel {

        Observable<ServerResult<NullResult>> updateUser(String nick, int sex, String year, String id, String intro, int frameId);
    }

    interface IView extends IBaseView {

        void onEditSucc();

        void onEditFailed(String msg);
    }
}
