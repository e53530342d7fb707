/*
 * Loads one page of novels for a tag and hands the list, or the error, to the view.
 */
package com.dalratix.rdxs.community.ui.presenter;

import com.dalratix.rdxs.community.ui.contract.TagNovelContract;
import com.dalratix.rdxs.community.ui.model.TagNovelModel;
import com.garrolin.rb.libbase.base.presenter.BaseRxPresenter;

public class TagNovelPresenter extends BaseRxPresenter<TagNovelContract.IView, TagNovelContract.IModel> {

    public TagNovelPresenter(TagNovelContract.IView iView, TagNovelContract.IModel iModel) {
        super(iView, iModel);
    }

    public TagNovelPresenter(TagNovelContract.IView iView) {
        this(iView, new TagNovelModel());
    }

    /**
     * The list is forwarded without a null check, and the raw throwable reaches onError so the
     * view decides how to report it. Before that, the model's stream goes through
     * bindToLifecycle() and then applyScheduler().
     */
    public void getTagNovel(String id, int page) {
        getModel().getTagNovel(id, page).compose(bindToLifecycle()).compose(applyScheduler()).subscribe(novelResult -> getView().onNovelResult(novelResult.getList()), throwable -> getView().onError(throwable));
    }

}
