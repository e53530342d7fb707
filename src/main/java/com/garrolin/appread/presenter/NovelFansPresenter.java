/*
 * Loads a book's fan ranking list and the current user's own ranking entry from the model and
 * forwards them to the view. Each request goes through bindToLifecycle() and then a private
 * handler that drops null results.
 */
package com.garrolin.appread.presenter;

import com.garrolin.appread.data.api.NovelFansModel;
import com.garrolin.appread.server.entity.result.NovelFansResult;
import com.garrolin.appread.server.entity.result.RankMineResult;
import com.garrolin.appread.ui.contract.NovelFansContract;
import com.garrolin.libbase.mvp.presenter.BasePresenter;

/**
 * @Description: 作品粉丝排行榜
 */
public class NovelFansPresenter extends BasePresenter<NovelFansContract.IView, NovelFansContract.IModel> {

    public NovelFansPresenter(NovelFansContract.IView view) {
        this(view, new NovelFansModel());
    }

    public NovelFansPresenter(NovelFansContract.IView iView, NovelFansContract.IModel iModel) {
        super(iView, iModel);
    }

    /**
     * Failures reach the view through onRankError, while a null result or null ranking list is
     * ignored.
     */
    public void loadRank(String bookId, int page, int tab) {
        getModel().getRank(bookId, page, tab)
                .compose(bindToLifecycle())
                .subscribe(result -> handleRank(result), throwable -> handleRankError(throwable));
    }

    /**
     * The type argument is captured by the success lambda and echoed to onRankMine, so the view
     * can match each answer to the request it made.
     */
    public void loadRankMine(String bookId, int type) {
        getModel().getRankMine(bookId, type)
                .compose(bindToLifecycle())
                .subscribe(result -> handleRankMine(type, result), throwable -> {

                });
    }

    private void handleRank(NovelFansResult result) throws Throwable {
        if (result == null || result.getFansRankList() == null) return;
        getView().onRank(result.getFansRankList());
    }

    private void handleRankError(Throwable throwable) throws Throwable {
        getView().onRankError(throwable);
    }

    private void handleRankMine(int type, RankMineResult result) throws Throwable {
        // Returns without notifying the view when the result or its rank info is null.
        if (result == null || result.getRankInfo() == null) return;
        getView().onRankMine(type, result.getRankInfo());
    }
}
