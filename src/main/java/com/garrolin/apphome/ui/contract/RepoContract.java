/*
 * Contract for a filtered book listing. The model loads the filter parameters, and it loads pages
 * of results for filter values passed as strings plus an int page. The view has a list callback
 * and an error callback for each request, receiving RepoParam and NovelFrame lists.
 */
package com.garrolin.apphome.ui.contract;

import com.garrolin.apphome.server.entity.RepoParam;
import com.garrolin.apphome.server.entity.result.RepoParamResult;
import com.garrolin.apphome.server.entity.result.RepoResult;
import com.garrolin.libbase.base.interfaces.IBaseModel;
import com.garrolin.libbase.base.interfaces.IBaseView;
import com.garrolin.libservice.server.entity.read.NovelFrame;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface RepoContract {
    interface IView extends IBaseView {
        void onParams(List<RepoParam> result);
        void onParamsError(Throwable throwable);

        void onRepo(List<NovelFrame> result);
        void onRepoError(Throwable throwable);
    }

    interface IModel extends IBaseModel {
        Observable<RepoParamResult> getParams();

        Observable<RepoResult> getRepo(String classifyId, String paid, String fictionStatus, String wordsNumType, String sort,
                              String bookType, int page);
    }
}
