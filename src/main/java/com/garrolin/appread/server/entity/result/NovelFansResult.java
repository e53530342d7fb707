/*
 * Response wrapper exposing fansRankList, the UserFans rows of a work's fan ranking.
 */
package com.garrolin.appread.server.entity.result;

import com.garrolin.libservice.server.entity.community.UserFans;
import java.util.List;

/**
 * 作品粉丝榜
 */
public class NovelFansResult {
    private List<UserFans> fansRankList;

    public List<UserFans> getFansRankList() {
        return fansRankList;
    }
}
