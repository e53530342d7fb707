/*
 * Carries the four query values of a ranking request, all as strings, set together by the
 * constructor and changeable one at a time through setters. Nothing here checks or converts a
 * value, so pageNo stays text and a null passed in is kept.
 */
package com.garrolin.apphome.server.request;

public class RankRequest {
    /**
     * 排行榜类型
     */
    private String rankCode;
    /**
     * 排行时间的类型
     */
    private String countType;
    /**
     * 分类Id
     */
    private String classifyId;
    /**
     * 分页参数
     */
    private String pageNo;

    /**
     * The argument order is rankCode, countType, classifyId, pageNo; all four are String, so
     * swapping two still compiles.
     */
    public RankRequest(String rankCode, String countType, String classifyId, String pageNo) {
        this.rankCode = rankCode;
        this.countType = countType;
        this.classifyId = classifyId;
        this.pageNo = pageNo;
    }

    public String getClassifyId() {
        return classifyId;
    }

    public String getCountType() {
        return countType;
    }

    public String getPageNo() {
        return pageNo;
    }

    public String getRankCode() {
        return rankCode;
    }

    public void setClassifyId(String classifyId) {
        this.classifyId = classifyId;
    }

    public void setCountType(String countType) {
        this.countType = countType;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public void setRankCode(String rankCode) {
        this.rankCode = rankCode;
    }
}
