/*
 * Request body for a purchase, carrying view type, consume type, book id, product id and purchase
 * count, each a string set once in the constructor with no setters. All five parameters share the
 * String type, so swapping two still compiles; keep to the declared argument order.
 */
package com.garrolin.appread.server.request;

/**
 * 购买章节
 */
public class BuyRequest {
    private String viewType;
    private String consumeType;
    private String bookId;
    private String productId;
    private String buyCount;

    public BuyRequest(String viewType, String consumeType, String bookId, String productId, String buyCount) {
        this.viewType = viewType;
        this.consumeType = consumeType;
        this.bookId = bookId;
        this.productId = productId;
        this.buyCount = buyCount;
    }

    public String getViewType() {
        return viewType;
    }

    public String getConsumeType() {
        return consumeType;
    }

    public String getBookId() {
        return bookId;
    }

    public String getProductId() {
        return productId;
    }

    public String getBuyCount() {
        return buyCount;
    }
}
