/*
 * Holds one author id string, set by the constructor and read back through a getter; there is no
 * setter, so it never changes afterwards.
 */
package com.garrolin.appcommunity.server.request;

public class AuthorRequest {
    private String authorId;

    public AuthorRequest(String authorId) {
        this.authorId = authorId;
    }

    public String getAuthorId() {
        return authorId;
    }
}
