/*
 * Carries the query for one page of a recommendation slot: the slot id as a string, a page number
 * and a page size. All three are set once in the constructor and have only getters.
 */
package com.garrolin.apphome.server.request;

public class MoreRequest {
    /**
     * 推荐位Id
     */
    private String regionId;
    /**
     * 分页页数
     */
    private int pageNo;
    /**
     * 分页数量
     */
    private int pageSize;

    public MoreRequest(String regionId, int pageNo, int pageSize) {
        this.regionId = regionId;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    public String getRegionId() {
        return regionId;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }
}
