/*
 * Drives a channel's message list and the jump check for a single comment. Each public method
 * subscribes to a model stream bound to the presenter's lifecycle and forwards the outcome to the
 * view. Each request reports errors through its own view callback, onListError or onMsgJumpError,
 * so the view can tell which call failed.
 */
package com.garrolin.appmsg.presenter;

import com.garrolin.appmsg.model.MsgListModel;
import com.garrolin.appmsg.server.entity.MsgItem;
import com.garrolin.appmsg.server.entity.MsgJump;
import com.garrolin.appmsg.ui.contract.MsgListContract;
import com.garrolin.libbase.mvp.presenter.BasePresenter;
import com.garrolin.libservice.server.impl.bean.ListResult;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * 消息列表的presenter
 */
public class MsgListPresenter extends BasePresenter<MsgListContract.IView, MsgListContract.IModel> {
    public MsgListPresenter(MsgListContract.IView iView) {
        super(iView, new MsgListModel());
    }

    public MsgListPresenter(MsgListContract.IView iView, MsgListContract.IModel iModel) {
        super(iView, iModel);
    }

    /**
     * 获取消息列表
     */
    public void loadLikes(int channelId, int pageNo) {
        getModel().getLike(channelId, pageNo)
                .compose(bindToLifecycle())
                .subscribe(new Consumer<ListResult<MsgItem>>() {
                    @Override
                    public void accept(ListResult<MsgItem> result) throws Throwable {
                        // A null result or null data is dropped silently: the view gets neither
                        // onList nor onListError.
                        if (result != null && result.getData() != null) {
                            getView().onList(result.getData());
                        }
                    }
                }, throwable -> onListError(throwable));
    }

    /**
     * 跳转检测
     */
    public void checkJump(int commentId, String levelCode, String authorId) {
        getModel().msgJump(commentId, levelCode)
                .compose(bindToLifecycle())
                .subscribe(new Consumer<MsgJump>() {
                    @Override
                    public void accept(MsgJump jump) throws Throwable {
                        // levelCode, authorId and commentId are echoed back from this call's own
                        // arguments; authorId is never sent to the server and travels only to the
                        // view.
                        getView().onMsgJump(jump, levelCode, authorId, commentId);
                    }
                }, throwable -> onJumpError(throwable));
    }

    private void onListError(Throwable throwable) throws Throwable {
        getView().onListError(throwable);
    }

    private void onJumpError(Throwable throwable) throws Throwable {
        getView().onMsgJumpError(throwable);
    }
}
