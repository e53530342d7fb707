/*
 * Exposes three lists through plain getters. Nothing here sets them, so each may be null when the
 * populating code leaves it out, and callers should check before iterating.
 */
package com.garrolin.appcommunity.server.result;

import com.garrolin.appcommunity.server.entity.ChannelJump;
import com.garrolin.libservice.server.entity.community.Blog;

import java.util.List;

/**
 * 频道帖子：帖子列表、推荐位和置顶帖
 */
public class BlogResult {
    private List<Blog> list;
    private List<ChannelJump> recomList;
    private List<Blog> sortList;

    public List<Blog> getList() {
        return list;
    }

    public List<ChannelJump> getRecomList() {
        return recomList;
    }

    public List<Blog> getSortList() {
        return sortList;
    }
}
