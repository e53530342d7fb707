/*
 * Merges two blog lists by postId through one lazily created shared instance, reached with
 * double-checked locking on the volatile field.
 */
package com.garrolin.libservice.util.blog;

import com.garrolin.libservice.server.entity.community.Blog;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class BlogMerger {
    public static final String TAG = "b";
    public static volatile BlogMerger instance = null;

    private BlogMerger() {
    }

    public static BlogMerger getInstance() {
        if (instance == null) {
            synchronized (BlogMerger.class) {
                if (instance == null) {
                    instance = new BlogMerger();
                }
            }
        }
        return instance;
    }

    /**
     * Equal postIds compare as 0, so the TreeSet below treats them as the same blog.
     */
    private Comparator<Blog> comparator = (blog, other) -> {
        if (blog.getPostId() > other.getPostId())
            return 1;
        if (blog.getPostId() < other.getPostId())
            return -1;
        return 0;
    };

    private Set<Blog> blogSet;

    /**
     * Returns only the blogs of list2 whose postId is in neither list1 nor earlier in list2, in
     * list2 order. For example, ids 1,2 and 2,3,3,4 give 3,4. The set is rebuilt on each call.
     */
    public List<Blog> mergeUnique(List<Blog> list1, List<Blog> list2) {
        blogSet = new TreeSet<>(comparator);
        blogSet.addAll(list1);
        List<Blog> merged = new ArrayList<>();
        boolean addSuccess;
        for (Blog blog : list2) {
            addSuccess = blogSet.add(blog);
            if (addSuccess)
                merged.add(blog);
        }
        return merged;
    }
}
