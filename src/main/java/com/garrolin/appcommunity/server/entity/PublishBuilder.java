/*
 * Collects the parts of a new post through chained setters and turns them into a PublishRequest in
 * build(). Tags become one comma-joined id string, and images become a JSON array of URL, width
 * and height. build reads each image's file_path, which stays null until setFile_path is called
 * after the upload.
 */
package com.garrolin.appcommunity.server.entity;

import android.text.TextUtils;

import com.garrolin.appcommunity.server.request.PublishRequest;
import com.garrolin.libservice.server.entity.read.TagItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 发帖内容：文字、图片、标签（最多三个）和关联书籍
 */
public class PublishBuilder {
    private String content;
    private final List<TagItem> tags = new ArrayList<>();
    private final List<UploadItem> images = new ArrayList<>();
    private String bookId;

    public PublishBuilder setContent(String content) {
        this.content = content;
        return this;
    }

    /**
     * Copies the items into the builder's own list, so later changes to the caller's list do not
     * affect the builder; passing null throws from addAll.
     */
    public PublishBuilder setTags(List<TagItem> tags) {
        this.tags.clear();
        this.tags.addAll(tags);
        return this;
    }

    public PublishBuilder setImages(List<UploadItem> images) {
        this.images.clear();
        this.images.addAll(images);
        return this;
    }

    public PublishBuilder setBookId(String bookId) {
        this.bookId = bookId;
        return this;
    }

    /**
     * Two tags with ids "5" and "9" give "5,9", and no tags give an empty string rather than null.
     */
    public PublishRequest build() {
        List<String> tagIds = new ArrayList<>();
        for (TagItem tag : tags) {
            tagIds.add(tag.getTagId());
        }
        JSONArray media = new JSONArray();
        for (UploadItem image : images) {
            try {
                // Width and height are sent as strings; a JSONException drops only that image, and
                // the rest are still added.
                media.put(new JSONObject().put("fileUrl", image.getFile_path())
                        .put("width", String.valueOf(image.getWidth()))
                        .put("height", String.valueOf(image.getHeight())));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // With no images, both media arguments are null rather than "[]"; with at least one image,
        // the flag is "1".
        return new PublishRequest(content, TextUtils.join(",", tagIds), bookId,
                media.length() > 0 ? media.toString() : null, media.length() > 0 ? "1" : null);
    }
}
