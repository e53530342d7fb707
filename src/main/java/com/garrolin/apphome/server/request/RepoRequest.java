/*
 * Collects the filter, sort and paging values of one paged request: six String filters and two int
 * paging values. The constructor sets all eight at once and each setter replaces one field. No
 * value is parsed, range-checked or compared with another, so empty, null or inconsistent input is
 * stored as given.
 */
package com.garrolin.apphome.server.request;

public class RepoRequest {
    /**
     * 一级分类Id
     */
    private String firstClassify;
    /**
     * Kept as text; nothing here parses it or relates it to endWord.
     */
    private String startWord;
    private String endWord;
    /**
     * 完结状态
     */
    private String endState;
    /**
     * 收费状态
     */
    private String isFee;
    /**
     * 排序类型
     */
    private String rankType;
    /**
     * 分页页数
     */
    private int pageNo;
    /**
     * 分页数量
     */
    private int pageSize;

    /**
     * The first six arguments are all String, in the order firstClassify, startWord, endWord,
     * endState, isFee, rankType, so two of them swapped still compile; pageNo and pageSize come
     * last as ints.
     */
    public RepoRequest(String firstClassify, String startWord, String endWord, String endState, String isFee, String rankType, int pageNo, int pageSize) {
        this.firstClassify = firstClassify;
        this.startWord = startWord;
        this.endWord = endWord;
        this.endState = endState;
        this.isFee = isFee;
        this.rankType = rankType;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    public String getEndState() {
        return endState;
    }

    public String getEndWord() {
        return endWord;
    }

    public String getFirstClassify() {
        return firstClassify;
    }

    public String getIsFee() {
        return isFee;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getRankType() {
        return rankType;
    }

    public String getStartWord() {
        return startWord;
    }

    public void setEndState(String endState) {
        this.endState = endState;
    }

    public void setEndWord(String endWord) {
        this.endWord = endWord;
    }

    public void setFirstClassify(String firstClassify) {
        this.firstClassify = firstClassify;
    }

    public void setIsFee(String isFee) {
        this.isFee = isFee;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setRankType(String rankType) {
        this.rankType = rankType;
    }

    public void setStartWord(String startWord) {
        this.startWord = startWord;
    }
}
