package com.dalratix.rdxs.community.ui.contract;

import com.dalratix.rdxs.community.server.entity.book.NovelFrame;
import com.garrolin.rb.libbase.base.interfaces.IBaseModel;
import com.garrolin.rb.libbase.base.interfaces.IBaseView;
import com.garrolin.rb.libbase.http.entity.ListResult;
import com.garrolin.rb.libbase.http.entity.ServerResult;

import io.reactivex.Observable;

import java.util.List;

/**
 * Tag novel list contract, paged by page number; errors carry the Throwable so the view can show
 * it.
 */
public interface TagNovelContract {
    interface IModel extends IBaseModel{
        Observable<ServerResult<ListResult<NovelFrame>>> getTagNovel(String tagId,int page);
    }

    interface IView extends IBaseView{
        void onNovelResult(List<NovelFrame> novelFrames);

        void onError(Throwable e);

        void showMessage(String message);
    }
}
