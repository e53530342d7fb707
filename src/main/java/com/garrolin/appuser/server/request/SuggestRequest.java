package com.garrolin.appuser.server.request;

/**
 * Carries feedback text and the user's mail address, both set once in the constructor.
 */
public class SuggestRequest {
    private String feedbackContent;
    private String userMail;

    public SuggestRequest(String feedbackContent, String userMail) {
        this.feedbackContent = feedbackContent;
        this.userMail = userMail;
    }

    public String getFeedbackContent() {
        return feedbackContent;
    }

    public String getUserMail() {
        return userMail;
    }
}
