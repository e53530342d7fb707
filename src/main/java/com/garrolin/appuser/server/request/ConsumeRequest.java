package com.garrolin.appuser.server.request;

/**
 * Request body for one page of spending details, naming the page number, the page size and the
 * order whose details are wanted. All values are fixed at construction.
 */
public class ConsumeRequest {
    private int pageNo;
    private int pageSize;
    private int orderId;

    public ConsumeRequest(int pageNo, int pageSize, int orderId) {
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.orderId = orderId;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getOrderId() {
        return orderId;
    }
}
