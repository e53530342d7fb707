/*
 * Connects a fan-ranking screen to its data source. The model pages through a novel's fan ranking
 * and fetches a separate RankMine entry by type, and the view receives the page, an error, or a
 * rank along with that entry.
 */
package com.garrolin.appread.ui.contract;

import com.garrolin.appread.server.entity.RankMine;
import com.garrolin.appread.server.entity.result.NovelFansResult;
import com.garrolin.appread.server.entity.result.RankMineResult;
import com.garrolin.libbase.base.interfaces.IBaseModel;
import com.garrolin.libbase.base.interfaces.IBaseView;
import com.garrolin.libservice.server.entity.community.UserFans;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

/**
 * Description:粉丝契约类
 */
public interface NovelFansContract {
    interface IModel extends IBaseModel {
        Observable<NovelFansResult> getRank(String novelId, int page, int pageSize);

        Observable<RankMineResult> getRankMine(String novelId, int type);
    }

    interface IView extends IBaseView {
        void onRank(List<UserFans> list);

        void onRankError(Throwable e);

        /**
         * The rank number arrives as its own argument beside the RankMine object rather than being
         * read from it.
         */
        void onRankMine(int rank, RankMine rankMine);

    }
}
