/*
 * Pairs a model that sends a PublishBuilder and returns a PostResult Observable with a view that
 * is told of success, failure or a message.
 */
package com.garrolin.appcommunity.ui.contract;

import com.garrolin.appcommunity.server.entity.PublishBuilder;
import com.garrolin.appcommunity.server.result.PostResult;
import com.garrolin.libbase.base.interfaces.IBaseModel;
import com.garrolin.libbase.base.interfaces.IBaseView;

import io.reactivex.rxjava3.core.Observable;

public interface PublishContract {
    interface IModel extends IBaseModel {
        Observable<PostResult> publish(PublishBuilder builder);
    }

    interface IView extends IBaseView {
        /**
         * Success carries an isFoul flag, while failure carries nothing.
         */
        void onPublishSucc(boolean isFoul);

        void onPublishFailed();

        void showMessage(String msg);
    }
}
