/*
 * Extends the shared post type with the first page of comments and an optional top comment;
 * getList returns the stored list unchanged, so it may be null.
 */
package com.garrolin.appcommunity.server.entity;

import com.garrolin.libservice.server.entity.community.Blog;

import java.util.List;

/**
 * 帖子详情，list为第一页评论；从消息进入时topComment为消息对应的评论
 */
public class BlogDetail extends Blog {
    private List<BlogComment> list;
    private BlogComment topComment;

    public List<BlogComment> getList() {
        return list;
    }

    public BlogComment getTopComment() {
        return topComment;
    }
}
