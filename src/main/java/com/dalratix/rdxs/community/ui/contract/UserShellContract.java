package com.dalratix.rdxs.community.ui.contract;

import com.dalratix.rdxs.community.server.entity.book.NovelFrame;
import com.garrolin.rb.libbase.base.interfaces.IBaseModel;
import com.garrolin.rb.libbase.base.interfaces.IBaseView;
import com.garrolin.rb.libbase.http.entity.ListResult;
import com.garrolin.rb.libbase.http.entity.ServerResult;

import io.reactivex.Observable;

import java.util.List;

/**
 * User shelf contract, paged by page number; onError takes no argument, so the cause is not passed
 * to the view.
 */
public interface UserShellContract {
    interface IModel extends IBaseModel{
        Observable<ServerResult<ListResult<NovelFrame>>> getUserShell(int userId,int page);
    }

    interface IView extends IBaseView{
        void onNovelResult(List<NovelFrame> shells);

        void showMessage(String message);

        void onError();
    }
}
