package com.garrolin.appuser.server.request;

/**
 * Request body for one page of coupons belonging to an account, with the page number, page size
 * and account fixed at construction.
 */
public class CouponRequest {
    private int pageNo;
    private int pageSize;
    private int accountId;

    public CouponRequest(int pageNo, int pageSize, int accountId) {
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.accountId = accountId;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getAccountId() {
        return accountId;
    }
}
