/*
 * Request body with an int comment id and an int report type; ParaCommentRequest, by contrast,
 * carries its comment id as a string.
 */
package com.garrolin.appread.server.request;

/**
 * 举报段评
 */
public class ReportCommentRequest {
    private int commentId;
    private int reportType;

    public ReportCommentRequest(int commentId, int reportType) {
        this.commentId = commentId;
        this.reportType = reportType;
    }

    public int getCommentId() {
        return commentId;
    }

    public int getReportType() {
        return reportType;
    }
}
