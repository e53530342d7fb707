/*
 * Response wrapper exposing one RankMine value held in rankInfo.
 */
package com.garrolin.appread.server.entity.result;

import com.garrolin.appread.server.entity.RankMine;

/**
 * 我的粉丝排名
 */
public class RankMineResult {
    private RankMine rankInfo;

    public RankMine getRankInfo() {
        return rankInfo;
    }
}
