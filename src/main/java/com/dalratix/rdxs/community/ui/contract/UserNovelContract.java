package com.dalratix.rdxs.community.ui.contract;

import com.dalratix.rdxs.community.server.entity.book.NovelFrame;
import com.garrolin.rb.libbase.base.interfaces.IBaseModel;
import com.garrolin.rb.libbase.base.interfaces.IBaseView;
import com.garrolin.rb.libbase.http.entity.ListResult;
import com.garrolin.rb.libbase.http.entity.ServerResult;

import io.reactivex.Observable;

import java.util.List;

/**
 * Author works contract; the id is a String and there is no page parameter, so all works come in
 * one request.
 */
public interface UserNovelContract {
    interface IModel extends IBaseModel{
        Observable<ServerResult<ListResult<NovelFrame>>> getAuthorWorks(String authorId);
    }

    interface IView extends IBaseView{
        void onNovelSucc(List<NovelFrame> novels);

        void onNovelFailed(Throwable e);
    }
}
