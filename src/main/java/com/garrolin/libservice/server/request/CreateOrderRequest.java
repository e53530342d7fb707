/*
 * Mutable holder for the four string fields of an order-creation request, with plain getters and
 * setters.
 */
package com.garrolin.libservice.server.request;

public class CreateOrderRequest {
    private String viewType;
    private String gearId;
    private String payChannel;
    private String bookId;

    /**
     * The argument order is viewType, gearId, payChannel, bookId. All four are strings, so swapped
     * arguments still compile, and nulls are stored without checks.
     */
    public CreateOrderRequest(String viewType, String gearId, String payChannel, String bookId) {
        this.viewType = viewType;
        this.gearId = gearId;
        this.payChannel = payChannel;
        this.bookId = bookId;
    }

    public String getBookId() {
        return bookId;
    }

    public String getGearId() {
        return gearId;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public String getViewType() {
        return viewType;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setGearId(String gearId) {
        this.gearId = gearId;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
    }
}
