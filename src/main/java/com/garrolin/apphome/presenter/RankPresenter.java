/*
 * Feeds the rank screen from three independent model calls: tab configs, a tab's classify
 * parameters, and the ranked novel list for a set of filters. Tab and novel loads report failures
 * to the view, while a failed parameter load ends with no callback. The calls share no state.
 */
package com.garrolin.apphome.presenter;

import com.garrolin.apphome.model.RankModel;
import com.garrolin.apphome.server.entity.result.SortNovelResult;
import com.garrolin.apphome.server.entity.result.SortParamResult;
import com.garrolin.apphome.server.entity.result.SortResult;
import com.garrolin.apphome.ui.contract.RankContract;
import com.garrolin.libbase.base.presenter.BasePresenter;

import io.reactivex.rxjava3.functions.Consumer;

public class RankPresenter extends BasePresenter<RankContract.IView, RankContract.IModel> {

    public RankPresenter(RankContract.IView view) {
        // Defaults to RankModel; the other constructor takes any IModel.
        this(view, new RankModel());
    }

    public RankPresenter(RankContract.IView view, RankContract.IModel iModel) {
        super(view, iModel);
    }

    public void loadSortParams(int tabId) {
        getModel().getSortParam(tabId)
                .compose(bindToLifecycle())
                .subscribe(new Consumer<SortParamResult>() {
                    @Override
                    public void accept(SortParamResult result) throws Exception {
                        // A null classify list skips onParams, and errors from this load go to an
                        // empty consumer.
                        if (result != null && result.getClassifyList() != null) {
                            getView().onParams(result.getClassifyList());
                        }
                    }
                }, throwable -> {
                });
    }

    public void loadSortTab() {
        getModel().getSortTab()
                .compose(bindToLifecycle())
                .subscribe(this::handleSortTab, this::handleSortTabError);
    }

    public void loadSortNovel(String charging, String fullFlg, String rankType, int statusFlg) {
        // statusFlg becomes its decimal string before reaching the model, e.g. 2 becomes "2"; the
        // other filters pass unchanged.
        getModel().getSortNovel(charging, fullFlg, rankType, String.valueOf(statusFlg))
                .compose(bindToLifecycle())
                .subscribe(this::handleSortNovel, this::handleSortNovelError);
    }

    private void handleSortNovel(SortNovelResult result) throws Throwable {
        if (result != null) {
           // Only the result is checked, so onSortNovel receives the rank list as returned, which
           // may be null.
           getView().onSortNovel(result.getRankList());
        }
    }

    private void handleSortNovelError(Throwable throwable) throws Throwable {
        getView().onSortNovelError(throwable);
    }

    private void handleSortTab(SortResult result) throws Throwable {
        if (result != null) {
            // A null config list ends here without calling either view method.
            if (result.getRankConfigList() != null) {
                getView().onSortTab(result.getRankConfigList());
            }
        }
    }

    private void handleSortTabError(Throwable throwable) throws Throwable {
        getView().onSortError(throwable);
    }

}
