/*
 * Lists the circles a user follows, page by page, and lets the view drop one of them. Both
 * requests go through CircleFollowModel with the base presenter's lifecycle and scheduler
 * composition. Results come back through onResult or onRemoveSucc, and failures through an error
 * path.
 */
package com.dalratix.rdxs.community.ui.presenter;

import com.dalratix.rdxs.community.server.entity.TagCircle;
import com.dalratix.rdxs.community.ui.contract.CircleFollowContract;
import com.dalratix.rdxs.community.ui.model.CircleFollowModel;
import com.garrolin.rb.libbase.base.presenter.BaseRxPresenter;
import com.garrolin.rb.libbase.http.entity.ListResult;

import io.reactivex.functions.Consumer;

public class CircleFollowPresenter extends BaseRxPresenter<CircleFollowContract.IView, CircleFollowContract.IModel> {
    public CircleFollowPresenter(CircleFollowContract.IView view, CircleFollowContract.IModel model) {
        super(view, model);
    }

    public CircleFollowPresenter(CircleFollowContract.IView view) {
        this(view, new CircleFollowModel());
    }

    public void getFollows(int id, int page) {
        getModel().getFollows(id, page)
                .compose(bindToLifecycle())
                .compose(applyScheduler())
                .subscribe(new Consumer<ListResult<TagCircle>>() {
                    @Override
                    public void accept(ListResult<TagCircle> tagCircleListResult) throws Exception {
                        // A null result or null list sends nothing to the view; failures pass the
                        // Throwable to onError.
                        if (tagCircleListResult != null && tagCircleListResult.getList() != null)
                            getView().onResult(tagCircleListResult.getList());
                    }
                }, e -> getView().onError(e));
    }

    public void removeFollow(int id, int position) {
        // The int id is converted to a String for the model's follow call. On success, position
        // goes back to onRemoveSucc; on failure, a fixed message is shown instead of the exception
        // text.
        getModel().follow(String.valueOf(id))
                .compose(bindToLifecycle())
                .compose(applyScheduler())
                .subscribe(nullResult -> getView().onRemoveSucc(position),
                        e -> getView().showMessage("取消关注失败！"));
    }
}
