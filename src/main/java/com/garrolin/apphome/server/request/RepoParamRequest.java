/*
 * Holds a classify id with a page number and page size for a paged request; the id is a String and
 * both paging values are ints. The constructor sets all three and setters overwrite single fields.
 */
package com.garrolin.apphome.server.request;

public class RepoParamRequest {
    /**
     * 分类Id
     */
    private String classifyId;
    /**
     * 分页页数
     */
    private int pageNo;
    /**
     * 分页数量
     */
    private int pageSize;

    /**
     * Zero or negative paging values are stored unchanged.
     */
    public RepoParamRequest(String classifyId, int pageNo, int pageSize) {
        this.classifyId = classifyId;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    public String getClassifyId() {
        return classifyId;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setClassifyId(String classifyId) {
        this.classifyId = classifyId;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
