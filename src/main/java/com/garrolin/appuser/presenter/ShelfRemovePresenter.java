/*
 * Lists the bookshelf for removal and sends the selected IDs to be removed. Each step is a
 * lifecycle-bound request that ends by hiding the loading indicator, except a shelf load that
 * returns no list.
 */
package com.garrolin.appuser.presenter;

import com.garrolin.appuser.model.ShelfRemoveModel;
import com.garrolin.appuser.server.entity.result.ShellResult;
import com.garrolin.appuser.ui.contract.ShelfRemoveContract;
import com.garrolin.libbase.mvp.presenter.BasePresenter;
import com.garrolin.libservice.server.impl.bean.NullResult;

import org.json.JSONArray;

/**
 * @Description 书架移除
 */
public class ShelfRemovePresenter extends BasePresenter<ShelfRemoveContract.IView, ShelfRemoveContract.IModel> {
    public ShelfRemovePresenter(ShelfRemoveContract.IView rootView) {
        this(rootView, new ShelfRemoveModel());
    }

    public ShelfRemovePresenter(ShelfRemoveContract.IView rootView, ShelfRemoveContract.IModel model) {
        super(rootView, model);
    }

    /**
     * canShelf controls only whether loading is shown. isMulti is not sent to the model; it is
     * carried through to onShelfSucc with the list.
     */
    public void loadShell(boolean canShelf, boolean isMulti) {
        if (canShelf) {
            getView().onLoading(true);
        }
        getModel().getShell()
                .compose(bindToLifecycle())
                .subscribe(result -> handleShelfSucc(isMulti, result), throwable -> handleShelfError(throwable));
    }

    public void manageShell2(JSONArray idList) {
        // The JSONArray of IDs goes to manageShell unchanged. This method never shows the loading
        // indicator itself, yet both outcomes below hide it.
        getModel().manageShell(idList)
                .compose(bindToLifecycle())
                .subscribe(result -> handleRemoveSucc(result), throwable -> handleRemoveError(throwable));
    }

    private void handleShelfSucc(boolean isMulti, ShellResult result) throws Throwable {
        // With a null result or null rack list, neither onShelfSucc nor onLoading(false) runs.
        if(null != result && null != result.getBookRackList()){
            getView().onShelfSucc(result.getBookRackList(), isMulti);
            getView().onLoading(false);
        }
    }

    private void handleShelfError(Throwable throwable) throws Throwable {
        // The throwable is dropped; the view only learns that the shelf failed to load.
        getView().onShelfError();
        getView().onLoading(false);
    }

    private void handleRemoveSucc(NullResult result) throws Throwable {
        // The NullResult is not read. The caller decides how to refresh the list after
        // onRemoveSucc.
        getView().onRemoveSucc();
        getView().onLoading(false);
    }

    private void handleRemoveError(Throwable throwable) throws Throwable {
        // The failure details are discarded before onRemoveError is called.
        getView().onRemoveError();
        getView().onLoading(false);
    }
}
