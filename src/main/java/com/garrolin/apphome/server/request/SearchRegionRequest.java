/*
 * Carries the query for one page of a search recommendation region. Unlike MoreRequest, the region
 * id is an int; page number and page size are fixed in the constructor.
 */
package com.garrolin.apphome.server.request;

public class SearchRegionRequest {
    /**
     * 推荐位Id
     */
    private int regionId;
    /**
     * 分页页数
     */
    private int pageNo;
    /**
     * 分页数量
     */
    private int pageSize;

    public SearchRegionRequest(int regionId, int pageNo, int pageSize) {
        this.regionId = regionId;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    public int getRegionId() {
        return regionId;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }
}
