/*
 * Row of clickable chips for a post: an optional book-name chip first, then one chip per tag. Each
 * chip opens a screen through ARouter. setTags rebuilds the whole row on every call, and addChip
 * gives every chip the same text style, background and spacing.
 */
package com.garrolin.appcommunity.component;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.appcommunity.R;
import com.garrolin.libservice.server.entity.community.Blog;
import com.garrolin.libservice.server.entity.read.TagItem;

import java.util.List;

/**
 * 帖子关联的书籍和标签，点书籍进书籍圈子，点标签进标签详情
 */
public class TagView extends LinearLayout {

    public TagView(Context context) {
        this(context, null);
    }

    public TagView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    public void setTags(String bookName, List<TagItem> tags, Blog blog) {
        // Removing the old chips first lets setTags be called again for another post without
        // earlier chips staying in the row.
        removeAllViews();
        if (!TextUtils.isEmpty(bookName)) {
            // The book chip wraps the name in 《》 and opens the circle route with the post's bookId
            // as a string. blog must be non-null whenever bookName is set, because the lambda
            // reads it on click.
            addChip("《" + bookName + "》", () -> ARouter.getInstance().build("/community/tag/circle")
                    .withString("novel_id", String.valueOf(blog.getBookId()))
                    .navigation());
        }
        // A null tag list adds no chips. Each tag chip sends tagId along with the tag's origin
        // name, not the tagName it displays.
        if (tags != null) {
            for (TagItem tag : tags) {
                addChip(tag.getTagName(), () -> ARouter.getInstance().build("/community/tag/detail")
                        .withString("tagId", tag.getTagId())
                        .withString("tagName", tag.getOriginName())
                        .navigation());
            }
        }
    }

    private void addChip(String text, Runnable onClick) {
        TextView chip = new TextView(getContext());
        chip.setText(text);
        chip.setTextSize(12);
        chip.setTextColor(getResources().getColor(R.color.community_tag_text));
        chip.setBackgroundResource(R.drawable.community_bg_tag);
        chip.setPadding(16, 6, 16, 6);
        chip.setOnClickListener(v -> onClick.run());
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Margins and padding are raw pixel values.
        params.rightMargin = 16;
        addView(chip, params);
    }
}
