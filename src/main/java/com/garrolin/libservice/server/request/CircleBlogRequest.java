/*
 * Circle post page query; the type and rank codes are passed as ints with no checks here.
 */
package com.garrolin.libservice.server.request;

/**
 * 圈子帖子列表，circleType 1 书籍圈 2 标签圈，rankType 3 热门 2 最新
 */
public class CircleBlogRequest {
    private String circleId;
    private int circleType;
    private int pageNo;
    private int pageSize;
    private int rankType;

    /**
     * Arguments go circleId, circleType, pageNo, pageSize, rankType; the last four are all ints,
     * so a swap compiles without warning.
     */
    public CircleBlogRequest(String circleId, int circleType, int pageNo, int pageSize, int rankType) {
        this.circleId = circleId;
        this.circleType = circleType;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.rankType = rankType;
    }

    public String getCircleId() {
        return circleId;
    }

    public int getCircleType() {
        return circleType;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getRankType() {
        return rankType;
    }
}
