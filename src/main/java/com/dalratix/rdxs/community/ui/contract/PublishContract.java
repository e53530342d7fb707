package com.dalratix.rdxs.community.ui.contract;

import com.dalratix.rdxs.community.server.entity.PostResult;
import com.dalratix.rdxs.community.server.request.PublishRequest;
import com.garrolin.rb.libbase.base.interfaces.IBaseModel;
import com.garrolin.rb.libbase.base.interfaces.IBaseView;
import com.garrolin.rb.libbase.http.entity.ServerResult;

import io.reactivex.Observable;

public interface PublishContract {

    interface IModel extends IBaseModel {

        /**
         * The whole post goes in one PublishRequest.
         */
        Observable<ServerResult<PostResult>> publish(PublishRequest publishRequest);
    }

    interface IView extends IBaseView {

        /**
         * Tells the view whether the published post was private.
         */
        void onPublishSucc(boolean isPrivate);

        void onPublishFailed();

        void showMessage(String msg);
    }
}
