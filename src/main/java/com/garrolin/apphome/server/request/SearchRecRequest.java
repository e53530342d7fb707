/*
 * Carries the page type of a search recommendation query, fixed in the constructor.
 */
package com.garrolin.apphome.server.request;

public class SearchRecRequest {
    /**
     * 页面类型
     */
    private String pageType;

    public SearchRecRequest(String pageType) {
        this.pageType = pageType;
    }

    public String getPageType() {
        return pageType;
    }
}
