/*
 * Shows a list of users with avatar, nickname, bio and follow button, and hides the button on the
 * current user's own row. open navigates to a user's page. setFollow writes a follow result back
 * into one row after checking that the row still belongs to that user.
 */
package com.garrolin.appcommunity.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.appcommunity.R;
import com.garrolin.appcommunity.component.FollowButton;
import com.garrolin.libbase.base.adapter.BaseAdapter;
import com.garrolin.libservice.helper.manager.UserInfoManager;
import com.garrolin.libservice.server.entity.user.UserPage;

/**
 * 粉丝、关注的用户：头像、昵称、简介和关注按钮（自己不显示按钮）
 */
public class CommunityFansAdapter extends BaseAdapter<UserPage, BaseViewHolder> implements LoadMoreModule {

    public CommunityFansAdapter(@NonNull Context context) {
        super(context, R.layout.item_community_fans);
        // Child clicks are reported only for the follow button.
        addChildClickViewIds(R.id.view_follow);
    }

    @Override
    protected void convertItem(BaseViewHolder holder, UserPage item) {
        Glide.with(context).load(item.getImgUrl()).apply(RequestOptions.circleCropTransform())
                .into((ImageView) holder.getView(R.id.iv_head));
        holder.setText(R.id.tv_name, item.getNickName());
        // An empty or null bio shows a placeholder line.
        holder.setText(R.id.tv_desc, TextUtils.isEmpty(item.getNotes()) ? "这个人很懒，什么都没有写" : item.getNotes());
        FollowButton follow = holder.getView(R.id.view_follow);
        follow.setFollow(item);
        // Hidden when the row's user id, as a string, equals the current user's id, so users are
        // never offered a button to follow themselves.
        holder.setGone(R.id.view_follow, TextUtils.equals(String.valueOf(item.getCmUserId()),
                UserInfoManager.getInstance().getCmUserId2()));
    }

    public static void open(UserPage user) {
        // The user id is sent as a string extra under user_id.
        ARouter.getInstance().build("/community/user/page")
                .withString("user_id", String.valueOf(user.getCmUserId()))
                .navigation();
    }

    /**
     * 关注结果回到列表：只改同一用户的那一行
     */
    public static void setFollow(CommunityFansAdapter adapter, int position, String userId, boolean follow) {
        // Checking the id as well as the range stops a position that now points at a different
        // user from changing that user's row. On a mismatch nothing changes.
        if (position >= 0 && position < adapter.getData().size()
                && TextUtils.equals(String.valueOf(adapter.getItem(position).getCmUserId()), userId)) {
            // The follow state is stored as the string "1" or "0".
            adapter.getItem(position).setIsAtt(follow ? "1" : "0");
            adapter.notifyItemChanged(position);
        }
    }
}
