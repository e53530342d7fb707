/*
 * Request that carries a page type code as an int; it is the only request class here with a
 * setter.
 */
package com.garrolin.libservice.server.request;

public class PopRequest {
    private int pageType;

    public PopRequest(int pageType) {
        this.pageType = pageType;
    }

    public int getPageType() {
        return pageType;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }
}
