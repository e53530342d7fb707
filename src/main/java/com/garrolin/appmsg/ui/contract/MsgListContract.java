/*
 * MVP contract behind MsgListActivity. The model pages items for a channel and checks a comment's
 * jump target. The view receives the list, list errors, the jump answer and jump errors.
 */
package com.garrolin.appmsg.ui.contract;

import com.garrolin.appmsg.server.entity.MsgItem;
import com.garrolin.appmsg.server.entity.MsgJump;
import com.garrolin.libbase.base.interfaces.IBaseModel;
import com.garrolin.libbase.base.interfaces.IBaseView;
import com.garrolin.libservice.server.impl.bean.ListResult;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface MsgListContract {
    interface IView extends IBaseView {
        void onList(List<MsgItem> list);

        void onListError(Throwable throwable);

        /**
         * Carries levelCode, authorId and commentId back with the answer; MsgListActivity uses
         * commentId and levelCode when it builds its route.
         */
        void onMsgJump(MsgJump jump, String levelCode, String authorId, int commentId);

        void onMsgJumpError(Throwable throwable);
    }

    interface IModel extends IBaseModel {
        /**
         * pageNo is the page counter the activity keeps, starting at 1 on refresh.
         */
        Observable<ListResult<MsgItem>> getLike(int channelId, int pageNo);

        Observable<MsgJump> msgJump(int commentId, String levelCode);
    }
}
