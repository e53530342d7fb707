package com.dalratix.rdxs.community.ui.contract;

import com.dalratix.rdxs.community.server.entity.blog.TagItem;
import com.garrolin.libservice.server.impl.bean.NullResult;
import com.garrolin.rb.libbase.base.interfaces.IBaseModel;
import com.garrolin.rb.libbase.base.interfaces.IBaseView;
import com.garrolin.rb.libbase.http.entity.ListResult;
import com.garrolin.rb.libbase.http.entity.ServerResult;

import io.reactivex.Observable;

import java.util.List;

public interface BlogTagContract {

    interface IModel extends IBaseModel {

        /**
         * Tags are paged and filtered by keyword.
         */
        Observable<ServerResult<ListResult<TagItem>>> getTags(int page, String keyword);

        Observable<ServerResult<NullResult>> createTag(String keyword, String id);
    }

    interface IView extends IBaseView {

        void onError();

        /**
         * The keyword is handed back with its results, and isLast marks the final page.
         */
        void onResult(List<TagItem> items, String keyword, boolean isLast);

        /**
         * Returns the keyword the tag was created from.
         */
        void onCreateSucc(String keyword);

        void showMessage(String msg);

        void onCreateError(Throwable e);
    }
}
