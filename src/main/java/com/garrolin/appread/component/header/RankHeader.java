/*
 * Horizontal strip of three equal-width columns for the top three fans of a list: first place in
 * the middle, second on the left, third on the right. The constructor creates the columns once and
 * stores them by place rather than by screen position. setList clears each column and rebuilds its
 * avatar, rank label, clickable name, fan-level tag and fan value. A list with fewer than three
 * entries leaves the remaining places empty.
 */
package com.garrolin.appread.component.header;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garrolin.appread.component.FansRankView;
import com.garrolin.libservice.server.entity.community.UserFans;

import java.util.List;

/**
 * 粉丝榜前三名，第一名居中
 */
public class RankHeader extends LinearLayout {
    /**
     * Column order on screen: second, first, third.
     */
    private static final int[] PLACES = {1, 0, 2};
    /**
     * Indexed by place, with 0 for first, not by screen position.
     */
    private final LinearLayout[] columns = new LinearLayout[3];

    public RankHeader(Context context) {
        this(context, null);
    }

    public RankHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Bottom gravity lines up the columns at their base, because first place has a taller
        // avatar.
        setGravity(Gravity.BOTTOM);
        setPadding(0, SizeUtils.dp2px(16), 0, SizeUtils.dp2px(16));
        for (int i = 0; i < 3; i++) {
            LinearLayout column = new LinearLayout(context);
            column.setOrientation(VERTICAL);
            column.setGravity(Gravity.CENTER_HORIZONTAL);
            // A weight of 1 with zero width gives each column a third of the strip.
            addView(column, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            // Views are added left to right, so screen column i is stored at PLACES[i]: left
            // becomes place 1, middle place 0, right place 2.
            columns[PLACES[i]] = column;
        }
    }

    public void setList(List<UserFans> list) {
        for (int place = 0; place < 3; place++) {
            LinearLayout column = columns[place];
            // Old views are removed before each rebuild, so repeated calls never stack entries.
            column.removeAllViews();
            // A null list empties all three columns; a shorter list empties the places past its
            // end.
            if (list == null || place >= list.size()) {
                continue;
            }
            UserFans fans = list.get(place);
            Context context = getContext();
            ImageView head = new ImageView(context);
            // First place gets a 64 dp avatar, the others 52 dp.
            int size = SizeUtils.dp2px(place == 0 ? 64 : 52);
            column.addView(head, new LayoutParams(size, size));
            Glide.with(context).load(fans.getImgUrl()).apply(RequestOptions.circleCropTransform()).into(head);
            // Ranks shown are one-based: place 0 shows "NO.1".
            TextView rank = text(context, "NO." + (place + 1), 12);
            column.addView(rank);
            TextView name = text(context, fans.getNickName(), 14);
            // Only the name opens the user page; cmUserId is sent as a string under "user_id".
            name.setOnClickListener(v -> ARouter.getInstance().build("/community/user/page")
                    .withString("user_id", String.valueOf(fans.getCmUserId()))
                    .withBoolean("fromAuthor", fans.fromAuthor())
                    .navigation());
            column.addView(name);
            FansRankView level = new FansRankView(context);
            level.setFansLevel(fans.getFansLevelName(), fans.getFansLevelCode());
            column.addView(level);
            column.addView(text(context, "粉丝值 " + fans.getFansValue(), 12));
        }
    }

    /**
     * Builds a centered, single-line white label at the given sp size.
     */
    private TextView text(Context context, String text, int sp) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(sp);
        view.setTextColor(Color.WHITE);
        view.setSingleLine(true);
        view.setGravity(Gravity.CENTER);
        return view;
    }
}
