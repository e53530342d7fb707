/*
 * Text view that draws the follow state of a user. setFollow(boolean) sets selection, label, text
 * color and background together. setFollow(UserPage) reuses it, then swaps the label when the
 * follow is mutual.
 */
package com.garrolin.appcommunity.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.garrolin.appcommunity.R;
import com.garrolin.libservice.server.entity.user.UserPage;

/**
 * 关注按钮：未关注、已关注、互相关注
 */
public class FollowButton extends AppCompatTextView {

    public FollowButton(Context context) {
        this(context, null);
    }

    public FollowButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FollowButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        // Starts in the not-followed look, so a button that never receives data still shows the
        // follow label.
        setFollow(false);
    }

    public void setFollow(boolean follow) {
        setSelected(follow);
        setText(follow ? "已关注" : "+ 关注");
        setTextColor(getResources().getColor(follow ? R.color.community_text_gray : R.color.color_white));
        setBackgroundResource(follow ? R.drawable.community_bg_followed : R.drawable.community_bg_follow);
    }

    public void setFollow(UserPage page) {
        setFollow(page.isFollow());
        // The mutual state changes only the text. Color, background and selection stay those of
        // the followed look, because setFollow(true) ran just before.
        if (page.isFollow() && page.isFans()) {
            setText("互相关注");
        }
    }
}
