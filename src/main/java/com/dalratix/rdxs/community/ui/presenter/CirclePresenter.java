/*
 * Loads a circle's header, pages through its blogs and likes a blog in that list, all through
 * CircleModel. The header and the list report failures through separate callbacks, onError and
 * onListError. Each request is composed with bindToLifecycle and applyScheduler before it is
 * subscribed.
 */
package com.dalratix.rdxs.community.ui.presenter;

import com.dalratix.rdxs.community.server.entity.Blog;
import com.dalratix.rdxs.community.server.entity.CircleDetail;
import com.dalratix.rdxs.community.ui.contract.CircleContract;
import com.dalratix.rdxs.community.ui.model.CircleModel;
import com.garrolin.libservice.server.impl.bean.NullResult;
import com.garrolin.rb.libbase.base.presenter.BaseRxPresenter;
import com.garrolin.rb.libbase.http.entity.ListResult;

import io.reactivex.functions.Consumer;

public class CirclePresenter extends BaseRxPresenter<CircleContract.IView, CircleContract.IModel> {
    public CirclePresenter(CircleContract.IView view, CircleContract.IModel model) {
        super(view, model);
    }

    public CirclePresenter(CircleContract.IView view) {
        this(view, new CircleModel());
    }

    public void getCircle(String id) {
        getModel().getCircle(id)
                .compose(bindToLifecycle())
                .compose(applyScheduler())
                .subscribe(new Consumer<CircleDetail>() {
                    @Override
                    public void accept(CircleDetail circleDetail) throws Exception {
                        // The view gets the CircleDetail exactly as it was emitted.
                        getView().onResult(circleDetail);
                    }
                }, e -> getView().onError());
    }

    public void getBlog(String id, int page, int type, int status, boolean isMine, boolean showMore) {
        // isMine becomes the last argument: true sends 3 and false sends 2. id, page, type and
        // status pass through unchanged.
        getModel().getBlog(id, page, type, status, isMine ? 3 : 2)
                .compose(bindToLifecycle())
                .compose(applyScheduler())
                .subscribe(new Consumer<ListResult<Blog>>() {
                    @Override
                    public void accept(ListResult<Blog> blogListResult) throws Exception {
                        // showMore is handed to onListResult along with the page's list.
                        getView().onListResult(blogListResult.getList(), showMore);
                    }
                }, e -> getView().onListError());
    }

    public void likeBlog(int id, int index) {
        // A blog like sends code "1" with the id; index only returns to onLikeBlogSucc to identify
        // the row.
        getModel().likeComment(id, "1")
                .compose(bindToLifecycle())
                .compose(applyScheduler())
                .subscribe(new Consumer<NullResult>() {
                    @Override
                    public void accept(NullResult nullResult) throws Exception {
                        getView().onLikeBlogSucc(index);
                    }
                }, e -> getView().onLikeError(e));
    }
}
