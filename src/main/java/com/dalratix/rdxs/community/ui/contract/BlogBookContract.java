package com.dalratix.rdxs.community.ui.contract;

import com.dalratix.rdxs.community.server.entity.book.NovelFrame;
import com.dalratix.rdxs.community.server.entity.book.SearchListResult;
import com.dalratix.rdxs.community.server.entity.book.ShellListResult;
import com.garrolin.rb.libbase.base.interfaces.IBaseModel;
import com.garrolin.rb.libbase.base.interfaces.IBaseView;
import com.garrolin.rb.libbase.http.entity.ServerResult;

import io.reactivex.Observable;

import java.util.List;

public interface BlogBookContract {

    interface IModel extends IBaseModel {

        /**
         * Both calls are paged by page number. A search also sends the keyword.
         */
        Observable<ServerResult<ShellListResult>> getShell(int page);

        Observable<ServerResult<SearchListResult>> search(int page, String keyword);
    }

    interface IView extends IBaseView {

        void onError();

        /**
         * The keyword is handed back with the page of results, and isLast marks the final page.
         */
        void onResult(List<NovelFrame> novels, boolean isLast,String keyword);
    }
}
