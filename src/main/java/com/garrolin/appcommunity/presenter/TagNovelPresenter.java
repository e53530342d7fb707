/*
 * Loads one page of novels for a tag and passes the list to the view, or passes any error to
 * onError.
 */
package com.garrolin.appcommunity.presenter;

import com.garrolin.appcommunity.model.TagNovelModel;
import com.garrolin.appcommunity.ui.contract.TagNovelContract;
import com.garrolin.libbase.base.presenter.BasePresenter;
import com.garrolin.libservice.server.impl.bean.ListResult;

public class TagNovelPresenter extends BasePresenter<TagNovelContract.IView, TagNovelContract.IModel> {
    public TagNovelPresenter(TagNovelContract.IView view) {
        this(view, new TagNovelModel());
    }

    public TagNovelPresenter(TagNovelContract.IView view, TagNovelContract.IModel model) {
        super(view, model);
    }

    public void loadNovels(String tagId, int page) {
        getModel().getTagNovel(tagId, page).compose(bindToLifecycle())
                .subscribe(result -> novelResult(result), throwable -> novelError(throwable));
    }

    private void novelResult(ListResult result) throws Throwable {
        // The page number is not echoed back, and the data is forwarded without a null check.
        getView().onNovelResult(result.getData());
    }

    private void novelError(Throwable throwable) throws Throwable {
        getView().onError(throwable);
    }
}
